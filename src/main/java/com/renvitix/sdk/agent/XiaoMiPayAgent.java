/*
 * Routes purchases from the game through Xiaomi's unified payment and reports the result back
 * through the shared pay-agent base class. doPay builds a MiBuyInfo from the order, starts the
 * payment, and maps the result code to a success, cancel or fail message. On success it also sends
 * the current user id to the game and reports the order to Xiaomi as delivered. isPayable always
 * answers true.
 */
package com.renvitix.sdk.agent;

import com.chillyroomsdk.sdkbridge.BasePlayerActivity;
import com.chillyroomsdk.sdkbridge.pay.BasePayAgent;
import com.chillyroomsdk.sdkbridge.util.LogUtil;
import com.unity3d.player.UnityPlayer;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.gamecenter.sdk.entry.MiReportOrder;

import org.json.JSONException;
import org.json.JSONObject;

public class XiaoMiPayAgent extends BasePayAgent {

    public void initPay(String params) {
        LogUtil.Log("test", "initPay");
        sendSdkInitSuccess("");
    }


    @Override
    public void doPay(final String orderId, final String productId, String purchaseName, String amount, String privateData) {
        LogUtil.Log("test", "doPay");
        // The user id is read when payment starts, so the success payload carries that id even if
        // the user changes before the callback.
        final String uid =  BasePlayerActivity.userInfo.UserId;
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        miBuyInfo.setPurchaseName(purchaseName);
        miBuyInfo.setCpOrderId(orderId);
        miBuyInfo.setCpUserInfo("");
        // amount is parsed as an int and divided by 100 with integer division, so "1999" becomes
        // 19; a non-numeric string throws NumberFormatException before any payment starts.
        miBuyInfo.setAmount(Integer.parseInt(amount) / 100);
        MiCommplatform.getInstance().miUniPay(UnityPlayer.currentActivity, miBuyInfo, new OnPayProcessListener() {
            @Override
            public void finishPayProcess(int code) {

                switch (code) {
                    // -18006 sends nothing, so the game gets neither success nor failure for it.
                    case -18006:
                        break;
                    case 0:
                        // 充值成功
                        JSONObject res = new JSONObject();
                        // If adding uid fails, the exception is only printed and success is still
                        // sent with whatever the object holds.
                        try {
                            res.put("uid", uid);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The game is told of success before the order is reported to Xiaomi as
                        // delivered.
                        sendPaySuccess(orderId, productId, res.toString());
                        MiReportOrder order = new MiReportOrder();
                        order.setCpOrderId(orderId);
                        order.setDelivery(true);
                        order.setErrMsg("发货成功");
                        MiCommplatform.getInstance().miReportOrder(order);
                        break;
                    case -18004:
                        // 已取消
                        sendPayCancel(orderId, productId, "");
                        break;
                    default:
                        // 充值失败
                        sendPayFail(orderId, productId, "");
                        break;
                }
            }
        });

    }

    @Override
    public boolean isPayable(String params) {
        LogUtil.Log("test", "isPayable");
        return true;
    }

    @Override
    public void onUnPayable(String params) {
        LogUtil.Log("test", "onUnPayable");
    }

}
