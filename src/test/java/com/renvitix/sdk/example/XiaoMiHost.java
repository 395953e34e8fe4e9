/*
 * Runs a scripted session on Robolectric. It builds one BasePlayerActivity and, from system
 * properties, optionally gives the device a Xiaomi account and the app an ad appId. It then builds
 * all four agents and performs the -Dcalls entries in order. A call starting with "activity." goes
 * to the activity or its controller; any other is looked up by reflection on the named agent and
 * invoked with its comma-separated text arguments. Everything logged, including the messages the
 * game would receive, is printed between the "> call" and "< call" lines, so the output reads as a
 * trace. The activity and agents are shared by all calls, so a later call sees whatever an earlier
 * one left.
 */
package com.renvitix.sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Bundle;

import com.chillyroomsdk.sdkbridge.BasePlayerActivity;
import com.renvitix.sdk.agent.XiaoMiAccountAgent;
import com.renvitix.sdk.agent.XiaoMiAdAgent;
import com.renvitix.sdk.agent.XiaoMiPayAgent;
import com.renvitix.sdk.agent.XiaoMiSpecialAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * The start: plays the game's part on Robolectric's Android host and runs the agent calls in -Dcalls,
 * each AGENT.METHOD or AGENT.METHOD:ARG,ARG; -Daccount is the device's Xiaomi account, -DappId the
 * app's XiaoMiAd_appId meta-data.
 */
@RunWith(RobolectricTestRunner.class)
public class XiaoMiHost {

    @Test
    public void run() throws Exception {
        // Set first so that logs written while the activity is set up and the agents are built are
        // printed too.
        ShadowLog.stream = System.out;
        ActivityController<BasePlayerActivity> controller = Robolectric.buildActivity(BasePlayerActivity.class).setup();
        BasePlayerActivity activity = controller.get();
        if (System.getProperty("account") != null) {
            // "com.xiaomi" is the type MiCommplatform.miLogin reads, so this name becomes the uid
            // of a successful login.
            shadowOf(AccountManager.get(activity)).addAccount(new Account(System.getProperty("account"), "com.xiaomi"));
        }
        if (System.getProperty("appId") != null) {
            // Replaces any meta-data the package had with a bundle holding only XiaoMiAd_appId,
            // the name SdkConfig builds for AndroidSdkType.XiaoMiAd and the key "appId".
            ApplicationInfo app = shadowOf(activity.getPackageManager())
                    .getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo;
            app.metaData = new Bundle();
            app.metaData.putString("XiaoMiAd_appId", System.getProperty("appId"));
        }
        // All agents are built up front and the BaseAgent constructor registers each one's
        // lifecycle callback, so the activity.* calls reach every agent, even one never called by
        // name.
        Map<String, Object> agents = Map.of("account", new XiaoMiAccountAgent(), "pay", new XiaoMiPayAgent(),
                "ad", new XiaoMiAdAgent(), "special", new XiaoMiSpecialAgent());
        // Whitespace separates calls, so arguments cannot contain spaces; with no -Dcalls,
        // splitting "" yields one empty call, which is reported as no such agent or method.
        for (String call : System.getProperty("calls", "").trim().split("\\s+")) {
            System.out.println("> " + call);
            // These four names skip the reflective lookup; any other "activity." call falls
            // through and is reported as missing, as no agent is named "activity".
            switch (call) {
                case "activity.newIntent": controller.newIntent(new Intent()); continue;
                case "activity.configurationChange": controller.configurationChange(new Configuration(activity.getResources().getConfiguration())); continue;
                // Called directly rather than through the controller, with request code 1,
                // RESULT_OK and an empty intent or empty arrays, so only BasePlayerActivity's
                // forwarding to the callbacks runs.
                case "activity.activityResult": activity.onActivityResult(1, Activity.RESULT_OK, new Intent()); continue;
                case "activity.permissionsResult": activity.onRequestPermissionsResult(1, new String[0], new int[0]); continue;
            }
            // Limit 2 keeps any further colons in the arguments, and the -1 limit below keeps
            // trailing empty ones. So "pay.doPay:o1,gems,Gems,1299," gives five arguments, the
            // last empty, and "account.init:" gives one empty argument, while "account.init" gives
            // none and so matches no one-parameter init.
            String[] parts = call.split(":", 2);
            String[] name = parts[0].split("\\.", 2);
            String[] args = parts.length > 1 ? parts[1].split(",", -1) : new String[0];
            Object agent = agents.get(name[0]);
            Method method = null;
            // getMethods includes public inherited methods such as BaseAdAgent.callSyncAdConfigs;
            // a method must match by name and argument count, and when overloads share both, the
            // last one found wins.
            for (Method m : agent == null || name.length < 2 ? new Method[0] : agent.getClass().getMethods()) {
                if (m.getName().equals(name[1]) && m.getParameterCount() == args.length) method = m;
            }
            if (method == null) {
                System.out.println("no such agent or method: " + call);
                continue;
            }
            Object[] values = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                // Only boolean parameters are converted, with parseBoolean giving false for
                // anything but "true" in any case; every other argument is passed as its String.
                values[i] = method.getParameterTypes()[i] == boolean.class ? Boolean.parseBoolean(args[i]) : args[i];
            }
            try {
                // Methods returning void print "returned null".
                System.out.println("< " + call + " returned " + method.invoke(agent, values));
            } catch (InvocationTargetException e) {
                // The agent's own exception is printed, such as NumberFormatException for a
                // non-numeric amount, and the run goes on with the next call.
                System.out.println("< " + call + " threw " + e.getCause());
            }
        }
        // ShadowProcess only records Process.killProcess, so the run reaches this line and reports
        // whether a call such as special.callShowExitDialog asked to end the process.
        System.out.println("process killed: " + ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
