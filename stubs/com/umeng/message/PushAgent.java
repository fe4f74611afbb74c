// Stand-in for Umeng push (the served 6.0.1 lacks the calls the code makes, and the push service is remote): keeps the settings and handlers, registers locally (the device token is made on this machine
// and kept in its preferences), and lets the host deliver a message as the push service would:
// PushAgent.deliver(context, message) hands it to the message handler on the main thread, and
// PushAgent.click(context, message) to the notification click handler, as a tap would.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

import java.security.SecureRandom;
import java.util.ArrayDeque;

public class PushAgent {
    public static final int NOTIFICATION_PLAY_SERVER = 0;
    public static final int NOTIFICATION_PLAY_SDK_ENABLE = 1;
    public static final int NOTIFICATION_PLAY_SDK_DISABLE = 2;

    private static PushAgent instance;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private String appKey;
    private String messageSecret;
    private String resourcePackageName;
    private boolean notificationOnForeground = true;
    private boolean pullUpEnable;
    private int displayNotificationNumber;
    private int notificationPlaySound = NOTIFICATION_PLAY_SERVER;
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler();
    private String registrationId;
    private int nextNotificationId = 1;
    private final ArrayDeque<Integer> shownIds = new ArrayDeque<>();

    private PushAgent(Context context) {
        this.context = context;
    }

    /** One agent per application. */
    public static synchronized PushAgent getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new PushAgent(app);
        }
        return instance;
    }

    public static void setup(Context context, String appKey, String messageSecret) {
        PushAgent agent = getInstance(context);
        agent.appKey = appKey;
        agent.messageSecret = messageSecret;
    }

    /** Answers on the main thread: the device token, or a failure when setup gave no app key. */
    public void register(final UPushRegisterCallback callback) {
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(messageSecret)) {
            MAIN.post(() -> callback.onFailure("-1", "app key or message secret not set, call PushAgent.setup first"));
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("upush_local", Context.MODE_PRIVATE);
        String token = prefs.getString("device_token", null);
        if (token == null) {
            byte[] bytes = new byte[22];
            new SecureRandom().nextBytes(bytes);
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) hex.append(String.format("%02x", b));
            token = hex.toString();
            prefs.edit().putString("device_token", token).apply();
        }
        final String deviceToken = token;
        MAIN.post(() -> {
            registrationId = deviceToken;
            callback.onSuccess(deviceToken);
        });
    }

    /** The device token, or "" before registration is done. */
    public String getRegistrationId() {
        return registrationId == null ? "" : registrationId;
    }

    /**
     * Delivers a message as the push service would, to the message handler on the main thread.
     * Returns false, delivering nothing, while the app has not registered.
     */
    public static boolean deliver(Context context, UMessage message) {
        PushAgent agent = getInstance(context);
        if (agent.registrationId == null) {
            return false;
        }
        MAIN.post(() -> agent.messageHandler.handleMessage(agent.context, message));
        return true;
    }

    /** A tap on the message's notification: the click handler runs on the main thread. */
    public static void click(Context context, UMessage message) {
        PushAgent agent = getInstance(context);
        MAIN.post(() -> agent.notificationClickHandler.handleMessage(agent.context, message));
    }

    /** Posts a notification, removing the oldest ones beyond the display number (0: no limit). */
    void show(NotificationManager manager, Notification notification) {
        int id = nextNotificationId++;
        manager.notify(id, notification);
        shownIds.addLast(id);
        while (displayNotificationNumber > 0 && shownIds.size() > displayNotificationNumber) {
            manager.cancel(shownIds.removeFirst());
        }
    }

    public void setResourcePackageName(String resourcePackageName) {
        this.resourcePackageName = resourcePackageName;
    }

    public String getResourcePackageName() {
        return resourcePackageName;
    }

    /** Kept: notifications show whether or not the app is in front. */
    public void setNotificationOnForeground(boolean notificationOnForeground) {
        this.notificationOnForeground = notificationOnForeground;
    }

    public boolean isNotificationOnForeground() {
        return notificationOnForeground;
    }

    /** Kept: being woken by other apps needs the push service, which is not here. */
    public void setPullUpEnable(boolean pullUpEnable) {
        this.pullUpEnable = pullUpEnable;
    }

    public boolean isPullUpEnable() {
        return pullUpEnable;
    }

    public void setDisplayNotificationNumber(int number) {
        this.displayNotificationNumber = number;
    }

    public void setNotificationPlaySound(int mode) {
        this.notificationPlaySound = mode;
    }

    public int getNotificationPlaySound() {
        return notificationPlaySound;
    }

    public void setMessageHandler(UmengMessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler notificationClickHandler) {
        this.notificationClickHandler = notificationClickHandler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }
}
