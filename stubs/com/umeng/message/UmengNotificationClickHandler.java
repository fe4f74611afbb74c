// Stand-in for Umeng push (the served 6.0.1 lacks the calls the code makes, and the push service is remote): handles a tap on a pushed notification by its after_open: open the app, a page, or an activity.
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void handleMessage(Context context, UMessage msg) {
        if (UMessage.NOTIFICATION_GO_URL.equals(msg.after_open)) {
            openUrl(context, msg);
        } else if (UMessage.NOTIFICATION_GO_ACTIVITY.equals(msg.after_open)) {
            openActivity(context, msg);
        } else if (UMessage.NOTIFICATION_GO_CUSTOM.equals(msg.after_open)) {
            dealWithCustomAction(context, msg);
        } else {
            launchApp(context, msg);
        }
    }

    public void launchApp(Context context, UMessage msg) {
        start(context, launchIntent(context));
    }

    public void openUrl(Context context, UMessage msg) {
        if (!TextUtils.isEmpty(msg.url)) {
            start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(msg.url)));
        }
    }

    public void openActivity(Context context, UMessage msg) {
        if (!TextUtils.isEmpty(msg.activity)) {
            start(context, new Intent().setClassName(context, msg.activity));
        }
    }

    /** A custom action is the app's own business. */
    public void dealWithCustomAction(Context context, UMessage msg) {
    }

    /** Told when the user swipes the notification away; the notification is already gone. */
    public void dismissNotification(Context context, UMessage msg) {
    }

    /** The activity a tap on this message's notification opens. */
    static Intent intentFor(Context context, UMessage msg) {
        Intent intent;
        if (UMessage.NOTIFICATION_GO_URL.equals(msg.after_open) && !TextUtils.isEmpty(msg.url)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(msg.url));
        } else if (UMessage.NOTIFICATION_GO_ACTIVITY.equals(msg.after_open) && !TextUtils.isEmpty(msg.activity)) {
            intent = new Intent().setClassName(context, msg.activity);
        } else {
            intent = launchIntent(context);
        }
        if (msg.getRaw() != null) {
            intent.putExtra("body", msg.getRaw().toString());
        }
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    private static Intent launchIntent(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return intent != null ? intent : new Intent(Intent.ACTION_MAIN).setPackage(context.getPackageName());
    }

    private static void start(Context context, Intent intent) {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
