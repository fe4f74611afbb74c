/*
 * Opening screen that asks for storage and audio permissions. Five seconds after initData runs, it
 * opens LoginActivity and finishes itself. The delayed task is posted on the shared main handler,
 * so onDestroy has to remove it, or it would still run after this screen was gone.
 */
package com.torsanor.app.renwochong.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import androidx.core.app.ActivityCompat;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.utils.HandlerUtil;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_start)
public class StartActivity extends ActivityDirector {
	
	String token, refreshToken, password;
	private TextView tvTime;

	@Override
	public void showView() {
	}

	@Override
	public void setViewClickListener() {
	}

	@Override
	public void getDataNet() {
	}

	@Override
	public void initView() {

		open(StartActivity.this);

	}

	/**
	 * Request code passed to requestPermissions; no code here reads a result for it.
	 */
	private static int REQUEST_PERMISSION_CODE = 3;

	private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
			"android.permission.WRITE_EXTERNAL_STORAGE", Manifest.permission.RECORD_AUDIO};


	private Runnable startRunnable;

	@Override
	public void initData() {
		// LoginActivity opens after 5000 ms whatever the answer to the permission prompt, unless
		// this screen is destroyed first, and finish removes this screen from the back stack.
		startRunnable = new Runnable() {
			@Override
			public void run() {
				Intent intent=new Intent(StartActivity.this,LoginActivity.class);
				startActivity(intent);
				finish();//关闭当前启动页
			}
		};
		HandlerUtil.getMainHandler().postDelayed(startRunnable,5000);
	}

	@Override
	protected void onDestroy() {
		// startRunnable is null if initData never ran, and then there is nothing to remove.
		if (startRunnable != null) {
			HandlerUtil.getMainHandler().removeCallbacks(startRunnable);
		}
		super.onDestroy();
	}

	public void open(Activity context) {

		// Runs only on API levels above LOLLIPOP; older devices skip the check entirely.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
			// Checks each permission in turn and stops at nothing; each denied entry leads to a
			// request for the whole array.
			for (int i = 0; i < PERMISSIONS_STORAGE.length; i++) {
				// 缺少任一权限时请求全部权限
				int writePermission = ActivityCompat.checkSelfPermission(context, PERMISSIONS_STORAGE[i]);
				if (writePermission != PackageManager.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions(context, PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE);
				}
			}
		}
	}


	@Override
	public Object getValue(Enum key) {
		return null;
	}

	@Override
	public void getDataLoc() {

	}




	@Override
	public void updateUI(Object obj, Enum key) {

	}

	@Override
	public void showTitle() {

	}
}
