// Stand-in for Xiaomi's game-center SDK: an order to pay.
package com.xiaomi.gamecenter.sdk.entry;

public class MiBuyInfo {

    private String purchaseName;
    private String cpOrderId;
    private String cpUserInfo;
    private int amount;

    public void setPurchaseName(String purchaseName) {
        this.purchaseName = purchaseName;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setCpUserInfo(String cpUserInfo) {
        this.cpUserInfo = cpUserInfo;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    @Override
    public String toString() {
        return "cpOrderId=" + cpOrderId + " purchaseName=" + purchaseName + " amount=" + amount;
    }
}
