// Replacement for the SDK bridge's pay agent base: a pay event goes to the game as one JSON object.
package com.chillyroomsdk.sdkbridge.pay;

import com.chillyroomsdk.sdkbridge.BaseAgent;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BasePayAgent extends BaseAgent {

    public abstract void doPay(String orderId, String productId, String purchaseName, String amount, String privateData);

    public abstract boolean isPayable(String params);

    public abstract void onUnPayable(String params);

    private void sendPay(String event, String orderId, String productId, String payload) {
        try {
            send(event, new JSONObject().put("orderId", orderId).put("productId", productId).put("payload", payload).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    protected void sendPaySuccess(String orderId, String productId, String payload) {
        sendPay("PaySuccess", orderId, productId, payload);
    }

    protected void sendPayCancel(String orderId, String productId, String payload) {
        sendPay("PayCancel", orderId, productId, payload);
    }

    protected void sendPayFail(String orderId, String productId, String payload) {
        sendPay("PayFail", orderId, productId, payload);
    }
}
