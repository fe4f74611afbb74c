/*
 * Routes the app at launch: after showing ac_welcome it opens WelcomeGuideActivity while the
 * first_open preference is true, which is also the default when it is unset, and EnterHomeActivity
 * otherwise, finishing itself in both cases.
 */
package com.torsanor.app.renwochong.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.ui.activity.WelcomeGuideActivity;
import com.torsanor.app.renwochong.utils.SharedPreferencesUtil;

/***
 * 入口Activity
 *
 */

public class WelcomeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_welcome);
		if (SharedPreferencesUtil.getBoolean(this, "first_open", true)) {
          startActivity(new Intent(WelcomeActivity.this, WelcomeGuideActivity.class));
		  finish();
		} else {
		  startActivity(new Intent(WelcomeActivity.this, EnterHomeActivity.class));
		   finish();
		}
	}
}
