// Stand-in for AgentWeb (not served): clears the web views' disk cache of the app.
package com.just.agentweb;

import android.content.Context;

import java.io.File;

public class AgentWebConfig {
    private static final String[] CACHE_DIRS = {"org.chromium.android_webview", "WebView", "webviewCache", "agentweb-cache"};

    public static void clearDiskCache(Context context) {
        for (String name : CACHE_DIRS) {
            delete(new File(context.getCacheDir(), name));
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
