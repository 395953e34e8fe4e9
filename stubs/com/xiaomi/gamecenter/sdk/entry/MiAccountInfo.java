// Stand-in for Xiaomi's game-center SDK: a signed-in account.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {

    private final String uid;
    private final String sessionId;

    public MiAccountInfo(String uid, String sessionId) {
        this.uid = uid;
        this.sessionId = sessionId;
    }
}
