// Stand-in for Xiaomi's game-center service: signs in the device's Xiaomi account; billing answers unpaid.
package com.xiaomi.gamecenter.sdk;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.gamecenter.sdk.entry.MiReportOrder;

import java.util.UUID;

public class MiCommplatform {

    private static final String TAG = "MiCommplatform";
    private static final MiCommplatform instance = new MiCommplatform();
    /** What a payment answers: unpaid; only code among the tests sets another. */
    static int payCode = -1;
    private boolean userAgreed;

    public static MiCommplatform getInstance() {
        return instance;
    }

    public void onUserAgreed(Activity activity) {
        userAgreed = true;
    }

    /**
     * Signs in the device's first account of type com.xiaomi with no UI; the real SDK runs its own
     * login screen.
     */
    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        Account[] accounts = AccountManager.get(activity).getAccountsByType("com.xiaomi");
        if (!userAgreed || accounts.length == 0) {
            listener.finishLoginProcess(-1, null);
        } else {
            listener.finishLoginProcess(0, new MiAccountInfo(accounts[0].name, UUID.randomUUID().toString()));
        }
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        Log.i(TAG, "miUniPay " + buyInfo);
        listener.finishPayProcess(payCode);
    }

    public void miReportOrder(MiReportOrder order) {
        Log.i(TAG, "miReportOrder " + order);
    }

    /**
     * Answers without showing any exit dialog.
     */
    public void miAppExit(Activity activity, OnExitListner listener) {
        listener.onExit(10001);
    }
}
