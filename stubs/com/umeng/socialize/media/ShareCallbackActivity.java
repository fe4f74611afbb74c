// Stand-in for Umeng share (not served): the activity a sharing app returns to. Shares here go through the system chooser, whose result ShareAction gets itself, so this activity only closes.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class ShareCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
