/*
 * Displays one zoomable image whose address comes from the imgUrls intent extra. The back button
 * closes the screen and the next button opens SetpassActivity.
 */
package com.torsanor.app.renwochong.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.utils.ZoomImageView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_showimg)
public class ShowImgActivity extends ActivityDirector {

	@ViewInject(R.id.back_img)
	Button back_img;
	@ViewInject(R.id.next)
	Button next;
	@ViewInject(R.id.title_name)
	TextView title_name;
	@ViewInject(R.id.imgs)
	ZoomImageView imgs;
	private String urls;

	
	@Override
	public void showTitle() {
	}


	@Override
	public void initData() {

	}

	@Override
	public void initView() {
		title_name.setText("发票");
		try {
			urls = getIntent().getStringExtra("imgUrls");
			// Only an empty string shows the noimg drawable. A missing extra gives null, which
			// fails this check and is passed to Glide as the source.
			if ("".equals(urls)) {
				Glide.with(this).load(R.drawable.noimg).into(imgs);
			}else{
				Glide.with(this).load(urls).into(imgs);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	@Override
	public void setViewClickListener() {

	}

	@Override
	public Object getValue(Enum key) {
		return null;
	}

	@Override
	public void getDataNet() {

	}

	@Override
	public void getDataLoc() {
	}

	@Override
	public void showView() {
	}

	@Override
	public void updateUI(Object obj, Enum key) {
	}

	@Event({R.id.back_img, R.id.next })
	private void clickEvent(View v) {
		switch (v.getId()) {
		case R.id.back_img:
			finish();
			break;
		case R.id.next:
			// Opens SetpassActivity through skipIntent, passing false as given.
			skipIntent(SetpassActivity.class,false);
			break;
		}
	}

	
}
