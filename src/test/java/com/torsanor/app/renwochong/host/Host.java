package com.torsanor.app.renwochong.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * Plays the Android host for the start command and the tests: starts activities, and then, as
 * Android would, each activity that the shown screen starts, keeps the back stack, delivers
 * activity results, finishes and destroys what finishes, and lets the main looper's clock run.
 */
public class Host {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Intent> intents = new ArrayDeque<>();
    private java.util.function.Consumer<Activity> onShown = a -> { };

    /** The last test's host: its screens stop when the next host starts, as when the user leaves the app. */
    private static Host last;

    public Host() {
        if (last != null && !last.stack.isEmpty()) {
            try {
                last.stack.peek().pause().stop();
            } catch (RuntimeException ignored) {
                // already stopped
            }
        }
        last = this;
    }

    /** Called with each screen the host starts, once it is set up. */
    public void setOnShown(java.util.function.Consumer<Activity> onShown) {
        this.onShown = onShown;
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the manifest's launcher activity, then follows what it starts. */
    public Activity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    public Activity start(Intent intent) {
        push(intent);
        return settle();
    }

    /** The activity on top of the back stack. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T top(Class<T> type) {
        Activity a = top();
        if (!type.isInstance(a)) {
            throw new AssertionError("expected " + type.getSimpleName() + " on top, found "
                    + (a == null ? "nothing" : a.getClass().getSimpleName()));
        }
        return (T) a;
    }

    /** Runs what is due on the main looper, then starts and finishes activities as Android would. */
    public Activity settle() {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!step()) {
                break;
            }
        }
        return top();
    }

    /** The top screen made again from its saved state, as Android does on a configuration change. */
    public Activity recreate() {
        stack.peek().recreate();
        return settle();
    }

    /** Lets the clock run (delayed posts, splash timers), settling on the way. */
    public Activity advance(long millis) {
        long step = 100;
        for (long t = 0; t < millis; t += step) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            settle();
        }
        return top();
    }

    /** Waits (real time, for the network threads) until the condition holds, settling meanwhile. */
    public boolean await(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            settle();
            if (condition.getAsBoolean()) {
                return true;
            }
            // Android's main looper pays no heed to an app interrupting the main thread
            Thread.interrupted();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        settle();
        return condition.getAsBoolean();
    }

    /** Waits until an activity of the given type is on top. */
    public <T extends Activity> T awaitTop(Class<T> type, long timeoutMillis) {
        await(() -> type.isInstance(top()), timeoutMillis);
        return top(type);
    }

    public Activity back() {
        Activity a = top();
        if (a != null) {
            a.onBackPressed();
        }
        return settle();
    }

    private static long lastClick;

    public Activity click(View v) {
        // a user's taps are some time apart; xUtils' @Event drops a tap within 300 ms of the last
        long early = lastClick + 350 - System.currentTimeMillis();
        if (early > 0) {
            try {
                Thread.sleep(early);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        lastClick = System.currentTimeMillis();
        if (!v.performClick()) {
            v.callOnClick();
        }
        return settle();
    }

    public Activity click(int id) {
        View v = find(id);
        if (v == null) {
            throw new AssertionError("no view " + name(id) + " on " + top().getClass().getSimpleName());
        }
        return click(v);
    }

    /** A view of the top screen or of its shown dialog. */
    public View find(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && d.findViewById(id) != null) {
            return d.findViewById(id);
        }
        android.widget.PopupWindow p = popup();
        if (p != null && p.getContentView().findViewById(id) != null) {
            return p.getContentView().findViewById(id);
        }
        return top().findViewById(id);
    }

    private ShadowActivity.PermissionsRequest answeredPermissions;

    /**
     * Answers the runtime-permission request of the screen on top as a user would ("allow" or
     * "deny"): the system grants the permissions or not, and the screen hears of it through
     * onRequestPermissionsResult, which also delivers ActivityResultLauncher results. Returns
     * false when no unanswered request is pending.
     */
    public boolean answerPermissions(boolean allow) {
        Activity a = top();
        ShadowActivity.PermissionsRequest request = a == null ? null : shadowOf(a).getLastRequestedPermission();
        if (request == null || request == answeredPermissions) {
            return false;
        }
        answeredPermissions = request;
        if (allow) {
            shadowOf((android.app.Application) app()).grantPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = a.checkSelfPermission(request.requestedPermissions[i]);
        }
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle();
        return true;
    }

    /** The popup window shown last, while it is showing. */
    public static android.widget.PopupWindow popup() {
        android.widget.PopupWindow p = shadowOf((android.app.Application) app()).getLatestPopupWindow();
        return p != null && p.isShowing() ? p : null;
    }

    /**
     * Turns a wheel (NumberPicker) to the value as a user's swipe would: the wheel tells its
     * listener of the change (setValueInternal is what the wheel runs while it scrolls).
     */
    public Activity turn(android.widget.NumberPicker wheel, int value) {
        try {
            java.lang.reflect.Method set = android.widget.NumberPicker.class
                    .getDeclaredMethod("setValueInternal", int.class, boolean.class);
            set.setAccessible(true);
            set.invoke(wheel, value, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return settle();
    }

    /** Taps the list row (of an AdapterView) that holds this view, as a user's tap on the row. */
    public Activity clickRow(View inRow) {
        View row = inRow;
        while (!(row.getParent() instanceof android.widget.AdapterView)) {
            row = (View) row.getParent();
        }
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        return settle();
    }

    /** Puts a QR code of the text before the host's camera. */
    public static void pointCameraAt(String text) throws Exception {
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage picture = new BufferedImage(code.getWidth(), code.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                picture.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("qrcode", ".png");
        file.deleteOnExit();
        ImageIO.write(picture, "png", file);
        System.setProperty("rwc.camera.picture", file.getPath());
    }

    public static String latestToast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }

    private boolean step() {
        boolean changed = false;
        Intent next = shadowOf((android.app.Application) app()).getNextStartedActivity();
        if (next != null) {
            if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!stack.isEmpty()) {
                    destroy(stack.pop());
                    intents.pop();
                }
            }
            push(next);
            changed = true;
        }
        if (stack.isEmpty()) {
            return changed;
        }
        // screens below the top that finished themselves while starting the next one
        java.util.Iterator<ActivityController<? extends Activity>> it = stack.iterator();
        java.util.Iterator<Intent> its = intents.iterator();
        it.next();
        its.next();
        while (it.hasNext()) {
            ActivityController<? extends Activity> c = it.next();
            its.next();
            if (c.get().isFinishing()) {
                destroy(c);
                it.remove();
                its.remove();
            }
        }
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            ActivityController<? extends Activity> done = stack.pop();
            Intent request = intents.pop();
            ShadowActivity shadow = shadowOf(done.get());
            destroy(done);
            if (!stack.isEmpty()) {
                try {
                    // delivered only when the screen below started this one for a result
                    shadowOf(stack.peek().get()).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
                } catch (RuntimeException notForResult) {
                    // started without a request code
                }
                stack.peek().restart().resume();
            }
            changed = true;
        }
        return changed;
    }

    /** An installed app is signed: gives the app's package a signing certificate, as Android has one. */
    private static void signed() {
        android.content.pm.PackageInfo info = shadowOf(app().getPackageManager())
                .getInternalMutablePackageInfo(app().getPackageName());
        if (info != null && info.signatures == null) {
            info.signatures = new android.content.pm.Signature[]{
                    new android.content.pm.Signature(app().getPackageName().getBytes(java.nio.charset.StandardCharsets.UTF_8))};
        }
    }

    private final java.util.List<Intent> outside = new java.util.ArrayList<>();

    /** Intents for screens of other apps (system settings...), which the host does not show. */
    public java.util.List<Intent> outside() {
        return outside;
    }

    /**
     * The other app (gallery, camera...) that the screen on top asked for a result with this
     * intent answers it, as Android delivers that app's result to the screen.
     */
    public Activity answerOutside(Intent request, int resultCode, Intent data) {
        shadowOf(top()).receiveResult(request, resultCode, data);
        return settle();
    }

    @SuppressWarnings("unchecked")
    private void push(Intent intent) {
        signed();
        if (intent.getComponent() == null && app().getPackageManager().resolveActivity(intent, 0) == null) {
            outside.add(intent);
            return;
        }
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : app().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity class " + name, e);
        }
        if (!stack.isEmpty() && !stack.peek().get().isFinishing()) {
            stack.peek().pause().stop();
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        stack.push(c);
        intents.push(intent);
        onShown.accept(c.get());
    }

    private void destroy(ActivityController<? extends Activity> c) {
        try {
            c.pause().stop().destroy();
        } catch (RuntimeException ignored) {
            // already paused or destroyed by the activity itself
        }
    }

    /** Prints the screen on top: its class, then each visible view with its id and text. */
    public void print(PrintStream out) {
        Activity a = top();
        if (a == null) {
            out.println("(no screen)");
            return;
        }
        out.println("== " + a.getClass().getName());
        dump(a.getWindow().getDecorView(), "  ", out);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            out.println("  -- dialog " + d.getClass().getSimpleName());
            dump(d.getWindow().getDecorView(), "    ", out);
        }
        String toast = latestToast();
        if (toast != null) {
            out.println("  -- last toast: " + toast);
        }
    }

    private static void dump(View v, String indent, PrintStream out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = v.getId() > 0 ? " #" + name(v.getId()) : "";
        String text = v instanceof TextView && ((TextView) v).getText().length() > 0
                ? " \"" + ((TextView) v).getText() + "\"" : "";
        out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ", out);
            }
        }
    }

    static String name(int id) {
        try {
            return app().getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return String.valueOf(id);
        }
    }

    /** Writes a PNG of the screen on top. */
    public void screenshot(String path) throws java.io.IOException {
        View root = top().getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
