/*
 * Renders a charging-site summary card inside a LinearLayout. The constructor inflates the layout
 * and wires the favorite and navigation clicks. initView must then supply the owning
 * SiteInfoActivity, and updateView fills the card from a SiteDto and stores it as the current
 * site. The click handlers read that stored site, so before updateView a favorite click does
 * nothing past the login check and a navigation click returns at once. Favoriting sends the
 * flipped flag through RestClient and changes the stored DTO and the icon only in the success
 * callback. Distance is a straight-line figure measured from the app's cached location.
 */
package com.torsanor.app.renwochong.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.biz.LoginService;
import com.torsanor.app.renwochong.biz.NaviService;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.activity.SiteInfoActivity;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.torsanor.app.renwochong.utils.DisplayUtils;
import com.torsanor.app.renwochong.utils.ToastUtils;
import com.dc.app.model.site.SiteDto;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class SiteInfoSummaryView extends LinearLayout {

    private static final String TAG = SiteInfoSummaryView.class.getSimpleName();
    private static final int LAYOUT_RESOURCE_ID = R.layout.v_site_info_summary;

    /**
     * Bound once in initViewX. Each updateView call rewrites their text and visibility, so the
     * shown values come from the latest site.
     */
    TextView   tvSiteName;
    ImageView  ivFavorite;
    TextView   tvType;
    TextView   tvScope;
    TextView   tvStatus;
    TextView   tvOpType;
    LinearLayout llCredit;
    LinearLayout llCreditWxpay;
    LinearLayout llCreditAlipay;
    LinearLayout llSiteService;
    LinearLayout llToilet;
    LinearLayout llStore;
    LinearLayout llRestroom;
    TextView   tvAddress;
    TextView tvDistance;

    /**
     * The last site passed to updateView, null until then. Both click handlers check it before
     * acting.
     */
    private SiteDto site;
    private SiteInfoActivity activity;
    /**
     * Created with the view, but it receives its activity only in initView.
     */
    private NaviService naviService = new NaviService();

    public SiteInfoSummaryView(Context context, AttributeSet attrs){
        super(context, attrs);
        // initViewX must run first: it binds every field and returns the inflated root, on which
        // initListener looks up the clickable views.
        initListener(initViewX());
    }

    private View initViewX(){
        // Inflating with this view as the parent attaches the layout's children directly to it, so
        // the findViewById calls below search them. The returned root is this view itself.
        View rootView = LayoutInflater.from(this.getContext())
                .inflate(LAYOUT_RESOURCE_ID, this);
        tvSiteName = (TextView) findViewById(R.id.tv_site_name);
        ivFavorite = (ImageView) findViewById(R.id.iv_favorite);
        tvType = (TextView) findViewById(R.id.tv_type);
        tvScope = (TextView) findViewById(R.id.tv_scope);
        tvStatus = (TextView) findViewById(R.id.tv_status);
        tvOpType = (TextView) findViewById(R.id.tv_op_type);
        llCredit = (LinearLayout) findViewById(R.id.ll_credit);
        llCreditWxpay = (LinearLayout) findViewById(R.id.ll_credit_wxpay);
        llCreditAlipay = (LinearLayout) findViewById(R.id.ll_credit_alipay);
        llSiteService = (LinearLayout) findViewById(R.id.ll_site_service);
        llToilet = (LinearLayout) findViewById(R.id.ll_toilet);
        llStore = (LinearLayout) findViewById(R.id.ll_store);
        llRestroom = (LinearLayout) findViewById(R.id.ll_restroom);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        tvDistance = (TextView) findViewById(R.id.tv_distance);
        // Credit rows stay hidden until updateView finds a matching pay channel.
        llCreditWxpay.setVisibility(View.GONE);
        llCreditAlipay.setVisibility(View.GONE);
        return rootView;
    }

    private void initListener(View rootView){
        // 收藏
        rootView.findViewById(R.id.iv_favorite).setOnClickListener(v -> {
            onClickFavorite();
        });

        // 导航
        rootView.findViewById(R.id.ll_navi).setOnClickListener(v -> {
            onClickNavigate();
        });
    }

    /**
     * Must be called before any click is handled, since favorite requests, toasts and navigation
     * all use this activity.
     */
    public void initView(SiteInfoActivity activity) {
        this.activity = activity;
        naviService.setActivity(activity);
    }

    public void updateView(SiteDto site) {
        this.site = site;
        tvSiteName.setText(site.getSiteName());

        // Boolean.TRUE.equals treats a null favor flag as not favorited.
        if(Boolean.TRUE.equals(site.getFavor())){
            ivFavorite.setSelected(true);
        } else {
            ivFavorite.setSelected(false);
        }

        tvType.setText(DisplayUtils.formatSiteCusType(site.getType()));

        // Scope, business type and status each follow the same pattern. The tag is hidden when its
        // formatted text equals the fixed label compared here, and shown otherwise. The text is
        // set either way.
        String scope = DisplayUtils.formatSiteScope(site.getScope());
        if("未知".equals(scope)){
            tvScope.setVisibility(View.GONE);
        } else {
            tvScope.setVisibility(View.VISIBLE);
        }
        tvScope.setText(scope);

        String bizType = DisplayUtils.formatSiteBizType(site.getBizType());
        if("未知".equals(bizType)){
            tvOpType.setVisibility(View.GONE);
        } else {
            tvOpType.setVisibility(View.VISIBLE);
        }
        tvOpType.setText(bizType);

        String status = DisplayUtils.formatSiteStatus(site.getStatus());
        if("未知".equals(status)){
            tvStatus.setVisibility(View.GONE);
        } else {
            tvStatus.setVisibility(View.VISIBLE);
        }
        tvStatus.setText(status);

        // Both credit rows start hidden; a null channel list shows neither of them.
        llCreditWxpay.setVisibility(View.GONE);
        llCreditAlipay.setVisibility(View.GONE);
        // Matching is case-insensitive, and unknown channel names are ignored. For example, a list
        // of "wx_credit" and "CASH" shows only the ll_credit_wxpay row.
        if(site.getPayChannelTypes() != null){
            for(String payChannelType : site.getPayChannelTypes()){
                if("WX_CREDIT".equalsIgnoreCase(payChannelType)){
                    llCreditWxpay.setVisibility(View.VISIBLE);
                } else if("ALIPAY_CREDIT".equalsIgnoreCase(payChannelType)){
                    llCreditAlipay.setVisibility(View.VISIBLE);
                }
            }
        }

        tvAddress.setText(site.getPosition().getAddress());

        updateDistanceView(site);

        showSiteServiceView(site);
    }

    /**
     * 显示场站周边服务信息（如 厕所、商店、休息室等）
     */
    private void showSiteServiceView(SiteDto site) {
        // serviceInfo is a comma-separated list, and a null or empty value hides the whole service
        // block. Otherwise the three rows are reset, then shown per matching token,
        // case-insensitively. For example, "toilet,STORE" shows the toilet and store rows and
        // leaves the restroom row hidden.
        if(TextUtils.isEmpty(site.getServiceInfo())){
            llSiteService.setVisibility(View.GONE);
        } else {
            llSiteService.setVisibility(View.VISIBLE);
            llToilet.setVisibility(View.GONE);
            llStore.setVisibility(View.GONE);
            llRestroom.setVisibility(View.GONE);
            try {
                String[] infos = site.getServiceInfo().split(",");
                for(String info : infos){
                    if("TOILET".equalsIgnoreCase(info)){
                        llToilet.setVisibility(View.VISIBLE);
                    } else if("STORE".equalsIgnoreCase(info)){
                        llStore.setVisibility(View.VISIBLE);
                    } else if("RESTROOM".equalsIgnoreCase(info)){
                        llRestroom.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e){}
        }
    }

    private void updateDistanceView(SiteDto site) {
        try {
            // Reads the cached user location. If either coordinate is null, the distance shows as
            // "--km".
            Double lat = AppDataUtils.instance().getLat();
            Double lng = AppDataUtils.instance().getLng();
            if(lat != null && lng != null) {
                LatLng p1 = new LatLng(lat,lng);
                double
                        lat2 = site.getPosition().getLat().doubleValue(),
                        lng2 = site.getPosition().getLng().doubleValue();
                LatLng p2 = new LatLng(lat2, lng2);
                // calculateLineDistance returns meters, which are divided by 1000 and formatted to
                // two decimals. For example, 1500 m becomes "1.50km".
                float distance = AMapUtils.calculateLineDistance(p1, p2);
                String distanceText = (new DecimalFormat("0.00")).format(distance /1000f);
                tvDistance.setText(distanceText + "km");
            } else {
                tvDistance.setText("--km");
            }
        } catch (Exception e){
            Log.w(TAG, e.getMessage(), e);
            tvDistance.setText("--km");
        }
    }

    public void onClickFavorite(){
        Log.i(TAG, "点击场站‘收藏’按钮");
        // checkAndOpenLoginPage gates the toggle. When it returns false, no request is sent.
        if(LoginService.instance().checkAndOpenLoginPage(activity)){
            setFavorSite();
        }
    }

    public void onClickNavigate(){
        Log.i(TAG, "点击场站‘导航’按钮");
        if(site == null){
            return;
        }
        // The navigation target is the stored site's coordinates, not the user's location.
        double lat = site.getPosition().getLat().doubleValue(), lng = site.getPosition().getLng().doubleValue();
        naviService.onClickNavigate(lat, lng);
    }

    public void setFavorSite(){
        if(site == null){
            return;
        }
        // The request asks for the opposite of the current flag, with null counting as not
        // favorited. A null or false favor therefore sends favor=true.
        final boolean favor = !Boolean.TRUE.equals(site.getFavor());
        Map<String, Object> params = new HashMap<>();
        params.put("favor", favor);
        params.put("siteId", site.getId());

        // The stored site and icon change only in the success callback. A failed request leaves
        // the favorite state as it was and just shows the error text from the failure response.
        RestClient.setFavorSite(
                TAG,
                activity,
                params,
                response -> {
                    activity.runOnUiThread(() -> {
                        // Updating the DTO here matters because the next click computes its
                        // requested flag from this value.
                        site.setFavor(favor);
                        if(favor) {
                            ivFavorite.setSelected(true);
                            ToastUtils.showToast(activity, "收藏成功");
                        } else {
                            ivFavorite.setSelected(false);
                            ToastUtils.showToast(activity, "取消收藏成功");
                        }
                    });
                },
                response -> {
                    activity.runOnUiThread(() -> {
                        ToastUtils.showToast(activity, response.getError());
                    });
                }
        );
    }
}
