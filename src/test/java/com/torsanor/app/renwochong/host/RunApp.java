package com.torsanor.app.renwochong.host;

import gateway.Gateway;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command: starts the backend stand-in, points the app at it and runs the app under
 * Robolectric through AppHost.
 *   java -cp <test class path> com.torsanor.app.renwochong.host.RunApp [activity-class] [screenshot.png] [script]
 */
public final class RunApp {
    public static void main(String[] args) throws Exception {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        if (args.length > 0 && !args[0].isEmpty()) {
            System.setProperty("app.activity", args[0]);
        }
        if (args.length > 1) {
            System.setProperty("app.screenshot", args[1]);
        }
        if (args.length > 2) {
            System.setProperty("app.script", args[2]);
        }
        Gateway gateway = Gateway.start(Integer.getInteger("gateway.port", 0));
        System.setProperty("rwc.api.base", gateway.baseUrl());
        // for the script's smscode step, which runs inside the Robolectric sandbox
        System.getProperties().put("rwc.gateway", gateway);
        System.out.println(">> backend stand-in at " + gateway.baseUrl());
        Result r = new JUnitCore().run(Request.method(AppHost.class, "launch"));
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
