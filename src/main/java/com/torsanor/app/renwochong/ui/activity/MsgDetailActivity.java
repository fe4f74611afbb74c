/*
 * Detail view for one push message passed in as the PushBean extra "infos". It shows the message's
 * picture and text, then loads the message's URL in an AgentWeb view placed inside contentLayout.
 * The web view's pause, resume and destroy calls are forwarded from the activity lifecycle, and
 * only when a view was actually created.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.bean.PushBean;
import com.torsanor.app.renwochong.databinding.AcMsgDetailBinding;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;

public class MsgDetailActivity extends ActivityDirector {


    private AcMsgDetailBinding binding;

    ImageView mesImage;

    TextView msg_tv;

    private PushBean pushBean;

    /**
     * Stays null when the intent carries no PushBean, which is why every lifecycle override checks
     * it first.
     */
    private AgentWeb agentWeb;

    LinearLayout contentLayout;

    @Override
    public ViewBinding initViewBinding() {
        binding = AcMsgDetailBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initData() {
        if (this.getIntent()!=null){
            this.pushBean = (PushBean) this.getIntent().getSerializableExtra("infos");

            if (pushBean!=null){
                // The app icon is used both while the picture loads and when it fails, so a null
                // or broken picture URL still shows an image.
                Glide.with(this)
                        .setDefaultRequestOptions(
                                new RequestOptions()
                                        .centerCrop()
                                        // 设置异常使用图片
                                        .error(R.drawable.icoc_app)
                                        // 替代Placeholder显示
                                        .placeholder(R.drawable.icoc_app)
                                        .fitCenter()
                                        .dontAnimate()

                        )
                        .load(pushBean.getPictureUrl())
                        .into(binding.mesImage);

                // checkFieldInfo turns a missing message into empty text instead of a blank or
                // literal placeholder.
                binding.msgTv.setText(checkFieldInfo(pushBean.getMsg()));

                // 清除 AgentWeb 磁盘缓存
                AgentWebConfig.clearDiskCache(this);

                // The web view fills contentLayout.
                agentWeb = AgentWeb.with(this)
                        .setAgentWebParent(binding.contentLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//这里是你的父布局,也可以传入父容器View
                        .useDefaultIndicator()
                        .createAgentWeb()
                        .ready()
                        .go(pushBean.getUrl());

            }
        }
    }

    @Override
    public void initView() {
        mesImage = binding.mesImage;
        msg_tv = binding.msgTv;
        contentLayout = binding.contentLayout;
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
    public String checkFieldInfo(String infos) {
        // Treats both null and the literal string "null", as some JSON serialisers emit for
        // missing fields, as empty. For example, "null" gives "" while "Hi" gives "Hi".
        return infos == null || infos.equals("null") ? "" : infos;
    }

    @Override
    public void setViewClickListener() {

    }

    @Override
    public String title() {
        return "消息详情";
    }

    @Override
    protected void onPause() {
        if (agentWeb != null) {
            // The web view is paused before super.onPause. In onResume below, it resumes before
            // super.onResume runs.
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();

    }

    @Override
    protected void onResume() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
