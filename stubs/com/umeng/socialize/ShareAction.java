// Stand-in for Umeng share (not served): open() shows a plain share board of the display list; share() opens the system share chooser
// (Intent.ACTION_SEND) with the web page's title, description and URL. The listener hears onStart,
// then onResult once an app was chosen to take the share, or onError when none can.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {
    private static final String ACTION_CHOSEN = "com.umeng.socialize.SHARE_TARGET_CHOSEN";
    private final Activity activity;
    private SHARE_MEDIA[] displayList = SHARE_MEDIA.values();
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /** The share board: a picked entry goes to the board listener, or is shared at once without one. */
    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = displayList[i].getShowWord();
        }
        new AlertDialog.Builder(activity)
                .setItems(names, (dialog, which) -> {
                    SHARE_MEDIA picked = displayList[which];
                    if (boardListener != null) {
                        boardListener.onclick(new SnsPlatform(picked), picked);
                    } else {
                        setPlatform(picked).share();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public void share() {
        if (callback != null) {
            callback.onStart(platform);
        }
        StringBuilder text = new StringBuilder();
        if (web != null) {
            if (web.getTitle() != null) text.append(web.getTitle()).append('\n');
            if (web.getDescription() != null) text.append(web.getDescription()).append('\n');
            text.append(web.toUrl());
        }
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text.toString());
        if (web != null && web.getTitle() != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
        }
        Context app = activity.getApplicationContext();
        final SHARE_MEDIA media = platform;
        final UMShareListener listener = callback;
        BroadcastReceiver chosen = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                app.unregisterReceiver(this);
                if (listener != null) {
                    listener.onResult(media);
                }
            }
        };
        IntentFilter filter = new IntentFilter(ACTION_CHOSEN);
        if (Build.VERSION.SDK_INT >= 33) {
            app.registerReceiver(chosen, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            app.registerReceiver(chosen, filter);
        }
        PendingIntent onChosen = PendingIntent.getBroadcast(app, 0,
                new Intent(ACTION_CHOSEN).setPackage(app.getPackageName()),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        try {
            activity.startActivity(Intent.createChooser(send, null, onChosen.getIntentSender()));
        } catch (ActivityNotFoundException e) {
            app.unregisterReceiver(chosen);
            if (listener != null) {
                listener.onError(media, e);
            }
        }
    }
}
