/*
 * Shows one image, given by the imgUrls intent extra, in a zoomable view loaded with Glide. An
 * empty extra shows a bundled placeholder picture instead.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.util.Log;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcShowimgBinding;
import com.torsanor.app.renwochong.utils.ZoomImageView;

public class ShowImgActivity extends ActivityDirector {

    private static final String TAG = ShowImgActivity.class.getSimpleName();

    private AcShowimgBinding binding;

    @Override
    public ViewBinding initViewBinding() {

       return this.binding = AcShowimgBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {

    }


    ZoomImageView imgs;

    private String urls;

    @Override
    public void initView() {

        imgs = binding.imgs;
        try {
            urls = getIntent().getStringExtra("imgUrls");
            // Only an exactly empty string picks the placeholder. Any other value, including a
            // missing extra, takes the first branch and is handed to Glide as is.
            if (!"".equals(urls)) {

                Glide.with(this).load(urls).into(imgs);

            } else {
                Glide.with(this).load(R.drawable.noimg).into(imgs);
            }

        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    @Override
    public void setViewClickListener() {

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void showView() {

    }

    @Override
    public String title() {
        return "发票";
    }
}
