/*
 * Drives each Xiaomi agent on a Robolectric BasePlayerActivity and checks what it does through
 * Android's log, which ShadowLog captures. What an agent sends to the game appears under the tag
 * "Unity". What it hands to the Xiaomi SDK classes appears under those classes' own tags. Each
 * test starts from a freshly set-up activity, whose onCreate points UnityPlayer.currentActivity at
 * it for the agents to use. Assertions read the log with messages, which leaves it in place, or
 * with logged, which then clears every tag, so each logged call sees only what happened since the
 * previous one. Static state such as BasePlayerActivity.userInfo, canShowExitDialog and the
 * registered lifecycle callbacks is not reset by this class.
 */
package com.renvitix.sdk.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import com.chillyroomsdk.sdkbridge.BasePlayerActivity;
import com.xiaomi.gamecenter.sdk.BillingAnswer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class XiaoMiAgentsTest {

    private ActivityController<BasePlayerActivity> controller;

    @Before
    public void startGame() {
        // setup() takes the activity through create, start and resume, so currentActivity is set
        // before any agent is built in a test.
        controller = Robolectric.buildActivity(BasePlayerActivity.class).setup();
    }

    /** What reached the game ("Unity") or a stand-in's log under tag, one message a line. */
    private static String messages(String tag) {
        // Entries come in the order they were logged, joined with no trailing newline; with none
        // the result is the empty string, which the pay test relies on to show that no order
        // reached MiCommplatform.
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.joining("\n"));
    }

    /** The messages under tag; then clears the log. */
    private static String logged(String tag) {
        String text = messages(tag);
        // ShadowLog.clear drops the entries of every tag, not only this one, so after
        // logged("Unity") the messages under other tags are gone too.
        ShadowLog.clear();
        return text;
    }

    @Test
    public void accountInitLoginAndLogout() {
        XiaoMiAccountAgent agent = new XiaoMiAccountAgent();
        agent.init("");
        // Login is attempted before any Xiaomi account exists, so MiCommplatform.miLogin answers
        // -1 and the game is expected to get LoginFail after the init message.
        agent.callLogin("");
        assertEquals("SdkBridge.SdkInitSuccess: \nSdkBridge.LoginFail: ", logged("Unity"));
        // Adds an account of type "com.xiaomi", the only type miLogin looks up; the name of its
        // first such account becomes the uid.
        shadowOf(AccountManager.get(controller.get())).addAccount(new Account("alice", "com.xiaomi"));
        agent.callLogin("");
        // Only the start is compared because the session id miLogin hands back is a random UUID.
        assertTrue(logged("Unity").startsWith("SdkBridge.Login: {\"uid\":\"alice\","));
        agent.callLogout("");
        assertEquals("SdkBridge.Logout: ", logged("Unity"));
    }

    @Test
    public void newIntentReachesAccountCallback() {
        // The agent is not used again: building it is enough, since the BaseAgent constructor adds
        // its lifecycle callback to the static BasePlayerActivity.callbacks that onNewIntent
        // walks.
        new XiaoMiAccountAgent();
        controller.newIntent(new Intent());
        // contains rather than equals, because callbacks from agents built in earlier tests stay
        // in the static list and may log as well.
        assertTrue(logged("test").contains("onNewIntent"));
    }

    @Test
    public void payAnswersFailSuccessAndCancel() {
        XiaoMiPayAgent agent = new XiaoMiPayAgent();
        agent.initPay("");
        assertEquals("SdkBridge.SdkInitSuccess: ", logged("Unity"));
        // With MiCommplatform's default answer of -1 the payment goes unpaid; the test expects the
        // amount "1299" to reach MiBuyInfo as 12.
        agent.doPay("o1", "gems", "Gems", "1299", "");
        assertTrue(messages("MiCommplatform").endsWith("amount=12"));
        // Reading with logged here also clears the MiCommplatform entries, so the empty check
        // below concerns only the next call.
        assertEquals("SdkBridge.PayFail: {\"orderId\":\"o1\",\"productId\":\"gems\",\"payload\":\"\"}", logged("Unity"));
        // A non-numeric amount is expected to escape doPay as NumberFormatException, and the empty
        // log below shows this happens before miUniPay is reached.
        assertThrows(NumberFormatException.class, () -> agent.doPay("o2", "gems", "Gems", "abc", ""));
        assertEquals("", logged("MiCommplatform"));
        // The expected payload below carries this id as a JSON string, so BasePayAgent's
        // JSONObject escapes its quotes once more inside the outer object.
        BasePlayerActivity.userInfo.UserId = "u42";
        BillingAnswer.set(0);
        // With code 0 the order is expected to be reported to MiCommplatform as delivered, and
        // PaySuccess to reach the game.
        agent.doPay("o3", "gems", "Gems", "600", "");
        assertTrue(messages("MiCommplatform").endsWith("miReportOrder cpOrderId=o3 delivery=true errMsg=发货成功"));
        assertTrue(logged("Unity").startsWith("SdkBridge.PaySuccess: {\"orderId\":\"o3\",\"productId\":\"gems\",\"payload\":\"{\\\"uid\\\":\\\"u42\\\"}\""));
        // This code is expected to come back to the game as PayCancel rather than PayFail.
        BillingAnswer.set(-18004);
        agent.doPay("o4", "gems", "Gems", "600", "");
        // Restores the default unpaid answer before asserting, so a failing assertion cannot leave
        // the static payCode changed for later tests.
        BillingAnswer.set(-1);
        assertTrue(logged("Unity").startsWith("SdkBridge.PayCancel: {\"orderId\":\"o4\""));
    }

    @Test
    public void adInitTakesAppIdAndPersonalizedSetting() {
        Bundle metaData = new Bundle();
        // "XiaoMiAd_appId" is the name SdkConfig.preReadChannelParam builds for
        // AndroidSdkType.XiaoMiAd and the key "appId".
        metaData.putString("XiaoMiAd_appId", "2882303761");
        // Writing through Robolectric's mutable package info makes getApplicationInfo with
        // GET_META_DATA return this bundle.
        shadowOf(controller.get().getPackageManager())
                .getInternalMutablePackageInfo(controller.get().getPackageName()).applicationInfo.metaData = metaData;
        XiaoMiAdAgent agent = new XiaoMiAdAgent();
        // The setting is made before init; the test expects it logged at once and again after init
        // has logged the appId.
        agent.callSetAdPersonalized(false);
        agent.init("");
        String sdk = messages("MiMoNewSdk");
        assertTrue(sdk.startsWith("personalized ads false\ninit appId=2882303761 ") && sdk.endsWith("personalized ads false"));
        assertEquals("SdkBridge.SdkInitSuccess: ", logged("Unity"));
    }

    @Test
    public void adLoadsShowsOnceAndFailsAfter() {
        XiaoMiAdAgent agent = new XiaoMiAdAgent();
        // Showing before any load, and loading with an empty placement, are both expected to send
        // nothing to the game; MMAdRewardVideo answers an empty placement with a load error, so
        // the ad stays not ready.
        agent.callShowAd("slot1", "reward");
        agent.callLoadAd("", "reward");
        assertFalse(agent.callIsAdReady("", "reward"));
        agent.callLoadAd("slot1", "reward");
        assertTrue(agent.callIsAdReady("slot1", "reward"));
        assertEquals("", logged("Unity"));
        // MMRewardVideoAd.showAd calls its listener synchronously with shown, complete, reward and
        // closed; the game is expected to get no message for the reward.
        agent.callShowAd("slot1", "reward");
        assertEquals("SdkBridge.AdShow: \nSdkBridge.AdComplete: \nSdkBridge.AdClose: ", logged("Unity"));
        assertFalse(agent.callIsAdReady("slot1", "reward"));
        // A second show on the same placement without a new load is expected to end in AdFail.
        agent.callShowAd("slot1", "reward");
        assertEquals("SdkBridge.AdFail: ", logged("Unity"));
    }

    @Test
    public void specialEnablesExitDialogAndExitKillsProcess() {
        // The flag is static, so it is set false first to prove that this init sets it rather than
        // an earlier test.
        BasePlayerActivity.canShowExitDialog = false;
        XiaoMiSpecialAgent agent = new XiaoMiSpecialAgent();
        agent.init("");
        assertTrue(BasePlayerActivity.canShowExitDialog);
        assertEquals("SdkBridge.SdkInitSuccess: ", logged("Unity"));
        agent.callShowExitDialog();
        // MiCommplatform.miAppExit answers onExit at once with no dialog, and ShadowProcess
        // records the kill of this process instead of ending the run.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
