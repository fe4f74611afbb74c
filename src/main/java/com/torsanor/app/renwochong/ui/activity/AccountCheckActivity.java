/*
 * Shows an account verification screen whose layout and views are injected by xUtils annotations.
 * initView sets a fixed title, and one annotated handler either closes the screen or moves on to
 * SetpassActivity. The other ActivityDirector hooks are left empty.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.account_check)
public class AccountCheckActivity extends ActivityDirector {

	@ViewInject(R.id.title_name)
	TextView title_name;

	@ViewInject(R.id.back_img)
	LinearLayout back_img;

	@ViewInject(R.id.next)
	Button next;

	@Override
	public void initView() {
        title_name.setText("账户验证");
	}

	/**
	 * xUtils routes clicks on both listed ids to this private method, and any other id falls
	 * through the switch with no effect.
	 */
	@Event(value = {R.id.back_img,R.id.next})
	private void clickEvent(final View v) {
		switch (v.getId()){
			case R.id.back_img:finish();break;
			// Navigation is handed to the parent's skipIntent, and the meaning of the boolean is
			// decided there.
			case R.id.next:skipIntent(SetpassActivity.class,true);break;
		}
	}

	@Override
	public void getDataLoc() {

	}

	@Override
	public void getDataNet() {

	}

	@Override
	public void initData() {

	}

	@Override
	public void setViewClickListener() {

	}

	@Override
	public void showView() {

	}

}
