// Stand-in for Umeng push (the served 6.0.1 lacks the calls the code makes, and the push service is remote): handles an arriving message: a notification message is shown in the status bar (channel
// "upush_default"), a custom message goes to dealWithCustomMessage.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    static final String CHANNEL_ID = "upush_default";

    public void handleMessage(Context context, UMessage msg) {
        if (UMessage.DISPLAY_TYPE_CUSTOM.equals(msg.display_type)) {
            dealWithCustomMessage(context, msg);
        } else {
            dealWithNotificationMessage(context, msg);
        }
    }

    /** A custom message is the app's own business: nothing is shown for it. */
    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    public void dealWithNotificationMessage(Context context, UMessage msg) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "通知", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Notification notification = getNotification(context, msg);
        if (notification == null) {
            return;
        }
        notification.defaults |= getNotificationDefaults(context, msg);
        if (notification.contentIntent == null) {
            notification.contentIntent = PendingIntent.getActivity(context, msg.hashCode(),
                    UmengNotificationClickHandler.intentFor(context, msg), PendingIntent.FLAG_IMMUTABLE);
        }
        PushAgent.getInstance(context).show(manager, notification);
    }

    /** The default notification: title, text and ticker of the message. */
    public Notification getNotification(Context context, UMessage msg) {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
        return builder.setContentTitle(msg.title)
                .setContentText(msg.text)
                .setTicker(msg.ticker)
                .setSmallIcon(getSmallIconId(context, msg))
                .setAutoCancel(true)
                .build();
    }

    /** Lights and vibration, and the sound unless sound was turned off (setNotificationPlaySound(2)). */
    public int getNotificationDefaults(Context context, UMessage msg) {
        int defaults = Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE;
        if (PushAgent.getInstance(context).getNotificationPlaySound() != PushAgent.NOTIFICATION_PLAY_SDK_DISABLE) {
            defaults |= Notification.DEFAULT_SOUND;
        }
        return defaults;
    }

    /** Drawable "umeng_push_notification_default_small_icon" of the resource package, else the app icon. */
    public int getSmallIconId(Context context, UMessage msg) {
        String resourcePackage = PushAgent.getInstance(context).getResourcePackageName();
        int id = context.getResources().getIdentifier("umeng_push_notification_default_small_icon", "drawable",
                resourcePackage != null ? resourcePackage : context.getPackageName());
        if (id == 0) {
            id = context.getApplicationInfo().icon;
        }
        return id != 0 ? id : android.R.drawable.sym_def_app_icon;
    }
}
