/*
 * Sits in MiCommplatform's package so tests can set its package-private payCode.
 */
package com.xiaomi.gamecenter.sdk;

/** Tests only: sets what the billing stand-in answers to a payment. */
public class BillingAnswer {

    public static void set(int code) {
        MiCommplatform.payCode = code;
    }
}
