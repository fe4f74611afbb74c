/*
 * Fills a map popup card with one charging site's details and handles its two tap targets. The
 * constructor inflates the card layout into this view, caches its child views and wires the search
 * bar and the navigation row. updateSite must run before navigation does anything, because it
 * stores the site and the callback. It then sets the image, HLHT badge, price, discount and coupon
 * tags, scope, parking fee, DC/AC plug counts and the distance from the stored device location.
 * updateSitePrice and setCity can later overwrite the price and city text on their own.
 */
package com.torsanor.app.renwochong.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.ui.activity.HistoryRecordActivity;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.torsanor.app.renwochong.utils.CollectionUtils;
import com.torsanor.app.renwochong.utils.CouponDisplayUtils;
import com.torsanor.app.renwochong.utils.DisplayUtils;
import com.torsanor.app.renwochong.utils.PriceUtils;
import com.torsanor.app.renwochong.utils.UserScoreDisplayUtils;
import com.dc.app.model.site.ChargePrice;
import com.dc.app.model.site.SiteDto;

import java.text.DecimalFormat;
import java.util.List;

public class PopSiteInfoView extends LinearLayout {
    private static final String TAG = PopSiteInfoView.class.getSimpleName();

    TextView tvCity;
    ImageView ivSiteImage;
    ImageView ivHlht;
    TextView tvSiteName;
    TextView tvPrice;
    TextView tvPriceUnit;
    TextView tvServFeeDiscountTag;
    TextView tvCouponTag;
    TextView tvScope;
    TextView tvPark;
    LinearLayout llDcPlug;
    TextView tvDcPlugNumIdle;
    TextView tvDcPlugNumTotal;
    LinearLayout llAcPlug;
    TextView tvAcPlugNumIdle;
    TextView tvAcPlugNumTotal;
    TextView tvDistance;
    TextView tvParkFeeDesc;

    /**
     * Holds the last site and callback passed to updateSite; onClickNavi reads them when the
     * navigation row is tapped.
     */
    private SiteDto site;
    private OnClickNavi naveCallback;

    public PopSiteInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListener(initView());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    private View initView() {
        // Inflating with this as root attaches the layout's children to this LinearLayout, so the
        // returned view is this view itself and the lookups below search its new children.
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.pop_site_info, this);
        tvCity = view.findViewById(R.id.tv_city);
        ivSiteImage = view.findViewById(R.id.iv_site_image);
        ivHlht = view.findViewById(R.id.iv_hlht);
        tvSiteName = view.findViewById(R.id.tv_site_name);
        tvPrice = view.findViewById(R.id.tv_price);
        tvPriceUnit = view.findViewById(R.id.tv_price_unit);
        tvServFeeDiscountTag = view.findViewById(R.id.tv_serv_fee_discount);
        tvCouponTag = view.findViewById(R.id.tv_coupon_tag);
        tvScope = view.findViewById(R.id.tv_scope);
        tvPark = view.findViewById(R.id.tv_park);
        llDcPlug = view.findViewById(R.id.ll_dc_plug);
        tvDcPlugNumIdle = view.findViewById(R.id.tv_dc_plug_num_idle);
        tvDcPlugNumTotal = view.findViewById(R.id.tv_dc_plug_num_total);
        llAcPlug = view.findViewById(R.id.ll_ac_plug);
        tvAcPlugNumIdle = view.findViewById(R.id.tv_ac_plug_num_idle);
        tvAcPlugNumTotal = view.findViewById(R.id.tv_ac_plug_num_total);
        tvDistance = view.findViewById(R.id.tv_distance);
        tvParkFeeDesc = view.findViewById(R.id.tv_park_fee_desc);

        // Stays hidden until updateSite finds a member discount to show.
        tvServFeeDiscountTag.setVisibility(View.GONE);

        return view;
    }

    private void initListener(View view) {
        view.findViewById(R.id.ll_search_bar).setOnClickListener(v -> {
            onClickSearchBar();
        });
        view.findViewById(R.id.ll_navi).setOnClickListener(v -> {
            onClickNavi();
        });
    }

    /**
     * Each optional section is shown or hidden from dc's own data, so a card reused for another
     * site does not keep the previous site's tags, badge or plug rows.
     */
    public void updateSite(final SiteDto dc, OnClickNavi callback) {
        this.site = dc;
        this.naveCallback = callback;

        //站点图片
        if (dc.getImages() != null && dc.getImages().size() > 0) {
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.noimg)
                    .transform(new RoundedCorners(10));
            // Only the first image is loaded, with 10-pixel rounded corners; a failed load shows
            // the noimg drawable, the same as a site with no images.
            Glide.with(this.getContext()).load(dc.getImages().get(0)).centerCrop().fitCenter().apply(options).into(ivSiteImage);
        } else {
            ivSiteImage.setImageResource(R.drawable.noimg);
        }

        //HLHT标志
        if (TextUtils.isEmpty(dc.getBizType())) {
            ivHlht.setVisibility(View.GONE);
        } else if ("HLHT".equalsIgnoreCase(dc.getBizType())) {
            ivHlht.setVisibility(View.VISIBLE);
        } else {
            ivHlht.setVisibility(View.GONE);
        }

        tvSiteName.setText(dc.getSiteName());

        //价格
        tvPrice.setText(PriceUtils.formatPriceRange(null, dc.getChargePrice()));
        // The unit is reset to the plain form on every update; updateSitePrice may change it
        // afterwards.
        tvPriceUnit.setText("元/kW·h");

        //会员优惠
        String userDiscountDisplay = UserScoreDisplayUtils.formatShortDiscountDisplay(dc.getUserScoreSettingList());
        if (TextUtils.isEmpty(userDiscountDisplay)) {
            tvServFeeDiscountTag.setVisibility(View.GONE);
        } else {
            tvServFeeDiscountTag.setText(userDiscountDisplay);
            tvServFeeDiscountTag.setVisibility(View.VISIBLE);
        }

        //优惠劵
        String couponDisplay = CouponDisplayUtils.formatShortCouponRule4SiteList(dc.getActivityAllList());
        if (TextUtils.isEmpty(couponDisplay)) {
            tvCouponTag.setVisibility(View.GONE);
        } else {
            tvCouponTag.setText(couponDisplay);
            tvCouponTag.setVisibility(View.VISIBLE);
        }

        //开放范围
        tvScope.setText(DisplayUtils.formatSiteScope(dc.getScope()));

        //是否免费停车
        boolean isCharging = false;
        // Codes 1 (charged) and 3 (free for a limited time) count as charging, so only they can
        // show the fee description; code 2 and any unknown or null code leave isCharging false.
        if("1".equals(dc.getParkFeeType())) { //收费
            tvPark.setText("收费");
            isCharging = true;
        } else if("2".equals(dc.getParkFeeType())) {//免费
            tvPark.setText("免费");
            isCharging = false;
        } else if("3".equals(dc.getParkFeeType())) {//限时免
            tvPark.setText("限时免");
            isCharging = true;
        } else {
            tvPark.setText("未知");
        }

        String parkFeeDesc = dc.getParkFeeDesc();
        // The description line needs both a charging code and non-empty text; e.g. code "3" with
        // "5元/小时" shows "停车费: 5元/小时".
        if(isCharging && !TextUtils.isEmpty(parkFeeDesc)) {
            tvParkFeeDesc.setVisibility(VISIBLE);
            tvParkFeeDesc.setText("停车费: " + parkFeeDesc);
        }  else {
            tvParkFeeDesc.setVisibility(GONE);
        }

        // A plug row is shown only for a total of at least 1; a null or 0 total hides it, and the
        // idle count is then not read.
        if (dc.getDcTotal() != null && dc.getDcTotal() >= 1) {
            llDcPlug.setVisibility(View.VISIBLE);
            tvDcPlugNumIdle.setText(dc.getDcIdle().toString());
            tvDcPlugNumTotal.setText(dc.getDcTotal().toString());
        } else {
            llDcPlug.setVisibility(View.GONE);
        }

        if (dc.getAcTotal() != null && dc.getAcTotal() >= 1) {
            llAcPlug.setVisibility(View.VISIBLE);
            tvAcPlugNumIdle.setText(dc.getAcIdle().toString());
            tvAcPlugNumTotal.setText(dc.getAcTotal().toString());
        } else {
            llAcPlug.setVisibility(View.GONE);
        }

        updateDistance(dc);
    }

    /**
     * Shows the lowest price that PriceUtils.getMinPrice finds over the list and the site's own
     * price, with "--" handed to the formatter. With two or more list entries the unit gets the 起
     * suffix; a null, empty or single-entry list keeps the plain unit.
     */
    public void updateSitePrice(final SiteDto site, List<ChargePrice> siteChargePriceList) {
        String minChargingPrice = PriceUtils.formatPriceDisplayB(PriceUtils.getMinPrice(siteChargePriceList, site.getChargePrice()), "--");
        tvPrice.setText(minChargingPrice);

        if(CollectionUtils.isNotEmpty(siteChargePriceList) && siteChargePriceList.size() > 1) {
            tvPriceUnit.setText("元/kW·h起");
        } else {
            tvPriceUnit.setText("元/kW·h");
        }
    }

    private void updateDistance(final SiteDto site) {
        try {
            // The stored device location is unboxed into a LatLng, so a null coordinate, site
            // position or position field throws and lands in the catch, which logs it and clears
            // the distance text.
            Double lat = AppDataUtils.instance().getLat();
            Double lng = AppDataUtils.instance().getLng();

            // 定位终点和当前位置的距离
            LatLng startPoint = new LatLng(lat, lng);
            LatLng stopPoint = new LatLng(site.getPosition().getLat().doubleValue(), site.getPosition().getLng().doubleValue());
            float distance = AMapUtils.calculateLineDistance(startPoint, stopPoint);//单位米

            DecimalFormat df = new DecimalFormat("0.00");
            // calculateLineDistance returns meters, so dividing by 1000 gives km with two
            // decimals: 1530 m becomes "1.53km".
            String distanceStr = df.format(distance / 1000);//保留两位小数点
            tvDistance.setText(distanceStr + "km");
        }catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
            tvDistance.setText("");
        }
    }

    public void setCity(String city) {
        // A null or empty city is ignored, keeping whatever the card already shows.
        if(!TextUtils.isEmpty(city)) {
            tvCity.setText(city);
        }
    }

    public void onClickSearchBar() {
        // Opens the history screen using this view's context.
        Intent intent = new Intent(this.getContext(), HistoryRecordActivity.class);
        this.getContext().startActivity(intent);
    }

    public void onClickNavi() {
        // Before the first updateSite the callback is null, so a tap on the navigation row does
        // nothing.
        if(naveCallback != null) {
            naveCallback.callback(site);
        }
    }

    /**
     * Receives the site last set by updateSite when the navigation row is tapped.
     */
    public static interface OnClickNavi {
        public void callback(SiteDto dc);
    }

}
