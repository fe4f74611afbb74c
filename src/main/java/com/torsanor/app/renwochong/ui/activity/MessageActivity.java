/*
 * Shows the message centre: two tabs, each backed by a fragment, plus handling for incoming push
 * data. A tapped push notification arrives through onMessage, where its JSON "extra" object is
 * parsed into a PushBean, stamped with the current time and stored through the push DAO. EventBus
 * RefershBean events arrive through onEvent. Both paths refresh every fragment and then switch
 * tabs by message type. initView must have filled fragmentList before either path runs, since both
 * walk that list.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.bean.PushBean;
import com.torsanor.app.renwochong.bean.RefershBean;
import com.torsanor.app.renwochong.databinding.ChargingcardBinding;
import com.torsanor.app.renwochong.ui.adapter.PushPageAdapter;
import com.torsanor.app.renwochong.ui.fragment.ConsultActiveFragment;
import com.torsanor.app.renwochong.ui.fragment.MsgFragment;
import com.torsanor.app.renwochong.utils.AppDatabase;
import com.dc.app.model.utils.JsonUtils;
import com.google.android.material.tabs.TabLayout;
import com.umeng.message.UmengNotifyClickActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MessageActivity extends UmengNotifyClickActivity {
    private static final String TAG = "MessageActivity";

    private View back_img;

    private TextView title_name;
    private List<Fragment> fragmentList;
    private List<String> list_Title;
    private ViewPager viewpager;
    private TabLayout tablayout;

    /**
     * Only assigned inside initViewBinding. onCreate inflates the same layout by resource id and
     * looks its views up with findViewById instead.
     */
    private ChargingcardBinding binding;

    public ViewBinding initViewBinding() {
        binding = ChargingcardBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chargingcard);

        back_img = findViewById(R.id.back_img);
        title_name = (TextView) findViewById(R.id.title_name);

        viewpager = (ViewPager) findViewById(R.id.viewPage);
        tablayout = (TabLayout) findViewById(R.id.myTab);


        // Only back_img gets this listener, so the switch always matches and the screen closes.
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.back_img:
                        finish();
                        break;
                }
            }
        });

        initView();

        // Reads every stored PushBean and logs them as JSON. The result is used for logging only.
        List<PushBean> all = AppDatabase.getInstance(APP.getInstance()).pushBeanDao().getAll();

        Log.d(TAG, JsonUtils.toJsonString(all));

    }


    /**
     * Expects a "body" extra holding a JSON object whose "extra" member maps onto PushBean. A
     * missing or empty body, or a body with no "extra" key, leaves the screen unchanged.
     */
    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);

        if (intent!=null){
            String body = intent.getStringExtra("body");

            if (body!=null&&!body.isEmpty()){
                try {
                    JSONObject jsonObject = new JSONObject(body);

                    if (jsonObject.has("extra")){
                        JSONObject extra = jsonObject.getJSONObject("extra");

                        PushBean parse = JsonUtils.parse(extra.toString(), PushBean.class);

                        if (parse!=null){
                            Log.d(TAG, JsonUtils.toJsonString(parse));
                            // The receive time is set before insertAll, so the stored row carries
                            // it. It holds milliseconds since the epoch as a decimal string.
                            parse.setNowTime(String.valueOf(System.currentTimeMillis()));
                            // Stores the message before the fragments refresh, so refresh() can
                            // read the new row if the fragments load from this database.
                            AppDatabase.getInstance(APP.getInstance()).pushBeanDao().insertAll(parse);

                            // push来了
                            for (Fragment fragment : fragmentList) {
                                if (fragment instanceof ConsultActiveFragment){
                                    ((ConsultActiveFragment)fragment).refresh();
                                }

                                if (fragment instanceof MsgFragment){
                                    ((MsgFragment) fragment).refresh();
                                }
                            }

                            // Type "5" selects tab 0, the ConsultActiveFragment page. Any other
                            // non-null type falls through to tab 1, the MsgFragment page. A null
                            // type refreshes the fragments but leaves the current tab as it is.
                            if (parse.getType() != null){
                                if (parse.getType().equals("5")){
                                    if (tablayout!=null){
                                        if (tablayout.getTabAt(0) != null) {
                                            tablayout.getTabAt(0).select();
                                            return;
                                        }
                                    }
                                }

                                if (tablayout!=null){
                                    if (tablayout.getTabAt(1) != null) {
                                        tablayout.getTabAt(1).select();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any JSON, parsing or database failure is logged and ends handling. A failure
                    // before insertAll stores nothing and refreshes nothing.
                    Log.e(TAG, "Failed to handle push message", e);
                    return;
                }
            }
        }

    }

    /**
     * Fragments and titles are added in matching order, so tab index 0 is ConsultActiveFragment
     * and tab index 1 is MsgFragment. onMessage and onEvent depend on that order when they select
     * tabs.
     */
    public void initView() {
        title_name.setText("消息中心");
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();
        fragmentList.add(new ConsultActiveFragment());
        fragmentList.add(new MsgFragment());
        list_Title.add("资讯活动");
        list_Title.add("我的消息");
        viewpager.setAdapter(new PushPageAdapter(getFragmentManager(), fragmentList, list_Title));
        // Makes the TabLayout take its tabs and titles from the adapter, which is why getTabAt(0)
        // and getTabAt(1) exist afterwards.
        tablayout.setupWithViewPager(viewpager);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because the subscriber is sticky, the most recent RefershBean posted before this
        // registration is delivered straight away. That lets a refresh that happened while the
        // screen was stopped still take effect.
        EventBus.getDefault().register(this); //注册
    }


    @Override
    public void onStop() {
        super.onStop();
        // Paired with the registration in onStart, so events are only received while the activity
        // is visible.
        EventBus.getDefault().unregister(this);
    }

    //定义一个EventBus的方法,用于获取到EventBus发送过来的数据
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(RefershBean eventBean) {
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof ConsultActiveFragment){
                ((ConsultActiveFragment)fragment).refresh();
            }

            if (fragment instanceof MsgFragment){
                ((MsgFragment) fragment).refresh();
            }
        }

        // A null event or a null type still refreshes both fragments but keeps the current tab.
        // For example, type "3" selects tab 1 and type "5" selects tab 0.
        if (eventBean != null && eventBean.getType() != null) {
            // 类型 5 切到资讯活动页，其余切到我的消息页
            if (eventBean.getType().equals("5")){
                if (tablayout!=null){
                    if (tablayout.getTabAt(0) != null) {
                        tablayout.getTabAt(0).select();
                        return;
                    }
                }
            }

            if (tablayout!=null){
                if (tablayout.getTabAt(1) != null) {
                    tablayout.getTabAt(1).select();
                    return;
                }
            }
        }
    }


}
