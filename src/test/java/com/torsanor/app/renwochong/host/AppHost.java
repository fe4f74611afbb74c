package com.torsanor.app.renwochong.host;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.annotation.GraphicsMode;

/**
 * The start command's Android host (not a test: its name does not match Surefire's patterns).
 * RunApp hands it to JUnitCore; it launches the launcher activity (or app.activity), follows each
 * screen that starts another, plays the steps of app.script, prints every screen it shows and
 * writes a screenshot of the last one.
 * <p>
 * app.script: steps separated by ';' - click:ID, type:ID=TEXT, wait:MILLIS, back, allow/deny (the
 * permission request of the screen on top), smscode:ID=PHONE (types the SMS code the stand-in last
 * sent to PHONE), start:CLASS?KEY=VALUE&... (starts that activity with string extras, as another
 * screen would), camera:PATH (the picture the host's camera sees: a PNG or JPEG file).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    private static final long SETTLE_MILLIS = 3000;

    @Test
    public void launch() throws Exception {
        Host host = new Host();
        host.setOnShown(a -> System.out.println(">> started " + a.getClass().getName()));
        String name = System.getProperty("app.activity", "");
        if (name.isEmpty()) {
            host.launch();
        } else {
            host.start(new Intent().setClassName(Host.app(), name));
        }
        pause(host);
        host.print(System.out);
        for (String step : System.getProperty("app.script", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            System.out.println(">> step " + step);
            run(host, step);
            pause(host);
            host.print(System.out);
        }
        String png = System.getProperty("app.screenshot");
        if (png != null && !png.isEmpty() && host.top() != null) {
            host.screenshot(png);
            System.out.println(">> screenshot of " + host.top().getClass().getSimpleName() + " -> " + png);
        }
    }

    /** Lets timers and network answers arrive, as a user would wait for the screen. */
    private static void pause(Host host) {
        host.advance(SETTLE_MILLIS);
        host.await(() -> false, 1500);
    }

    private static void run(Host host, String step) {
        Activity top = host.top();
        if (step.equals("back")) {
            host.back();
        } else if (step.equals("allow") || step.equals("deny")) {
            host.answerPermissions(step.equals("allow"));
        } else if (step.startsWith("wait:")) {
            host.advance(Long.parseLong(step.substring(5)));
        } else if (step.startsWith("click:")) {
            host.click(id(top, step.substring(6)));
        } else if (step.startsWith("smscode:")) {
            String[] kv = step.substring(8).split("=", 2);
            ((TextView) host.find(id(top, kv[0]))).setText(lastSmsCode(kv[1]));
        } else if (step.startsWith("start:")) {
            String[] target = step.substring(6).split("\\?", 2);
            Intent intent = new Intent().setClassName(Host.app(), target[0]);
            if (target.length > 1) {
                for (String extra : target[1].split("&")) {
                    String[] kv = extra.split("=", 2);
                    intent.putExtra(kv[0], kv.length > 1 ? kv[1] : "");
                }
            }
            host.start(intent);
        } else if (step.startsWith("camera:")) {
            System.setProperty("rwc.camera.picture", step.substring(7));
        } else if (step.startsWith("type:")) {
            String[] kv = step.substring(5).split("=", 2);
            View v = host.find(id(top, kv[0]));
            ((TextView) v).setText(kv.length > 1 ? kv[1] : "");
        } else {
            throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /** The SMS code that the stand-in RunApp started (outside the sandbox) last sent to the phone. */
    private static String lastSmsCode(String phone) {
        Object gateway = System.getProperties().get("rwc.gateway");
        try {
            return (String) gateway.getClass().getMethod("lastSmsCode", String.class).invoke(gateway, phone);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int id(Activity a, String name) {
        int id = a.getResources().getIdentifier(name, "id", a.getPackageName());
        if (id == 0) {
            throw new IllegalArgumentException("no id " + name);
        }
        return id;
    }
}
