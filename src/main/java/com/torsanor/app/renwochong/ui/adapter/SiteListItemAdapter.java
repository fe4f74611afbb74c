/*
 * An ArrayAdapter turns a list of charging-site records into rows that show name, image, price,
 * discount and coupon tags, address, plug counts, parking fee, business type and the distance from
 * the device. It also starts navigation to a site in one of three map apps. getView builds a
 * ViewHolder2 once per new row, stores it in the row's tag, and binds every field again on each
 * call, because recycled rows keep their old visibility and text. A tap on a row's navi area
 * checks which map apps are installed. It then opens the only one found, shows a chooser dialog
 * when several are found, or shows a notice when there are none.
 */
package com.torsanor.app.renwochong.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.convert.SiteConvert;
import com.torsanor.app.renwochong.ui.dialog.MyDialogTishi;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.torsanor.app.renwochong.utils.CouponDisplayUtils;
import com.torsanor.app.renwochong.utils.DisplayUtils;
import com.torsanor.app.renwochong.utils.PriceUtils;
import com.torsanor.app.renwochong.utils.UserScoreDisplayUtils;
import com.dc.app.model.site.ChargePrice;
import com.dc.app.model.site.SiteDto;

import java.math.BigDecimal;
import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The site list passed to the constructor is the adapter's backing data, so getItem(position) in
 * getView reads from it.
 */
public class SiteListItemAdapter extends ArrayAdapter<SiteDto> {

    private static final String TAG = "SiteListItemAdapter";

    /**
     * Set by showDialog and read by the chooser's click listeners when a button is pressed, not
     * when the dialog is built, so each tap uses the last value showDialog stored.
     */
    private Double lat;

    /**
     * Written by every navi tap. It is true when at least one of the three map packages is
     * installed, and it decides between the chooser dialog and the notice.
     */
    boolean hasMap = false;

    /**
     * Holds the resource id given to the constructor. getView inflates R.layout.site_list_item
     * directly instead.
     */
    private int newResourceId;
    Context context;
    /**
     * Refers to the same list object handed to the ArrayAdapter superclass.
     */
    List<SiteDto> cbargList;
    private String mAddress = "";

    /**
     * The context is kept for Glide loads. The list becomes the adapter's data through super.
     */
    public SiteListItemAdapter(Context context, int resource, List<SiteDto> objects) {
        super(context, resource, objects);
        this.context = context;
        newResourceId = resource;
        this.cbargList = objects;
    }

    /**
     * Binds a row: it either creates and caches the views or reuses the cached holder, then fills
     * each field from the SiteDto at this position. Any exception is logged and the row comes back
     * as far as it was bound.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder2 viewHolder2 = null;
        try {
            // Only a new row pays for inflation and findViewById. A recycled row gets its holder
            // back from the tag.
            if (convertView == null) {
                viewHolder2 = new ViewHolder2();
                // Inflates with a null parent, so the row's root layout params come from the list
                // view, not from the XML parent.
                convertView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.site_list_item, null);

                Context context = getContext();

                try {
                    viewHolder2.chargingname = (TextView) convertView.findViewById(R.id.chargingname);

                    //电站主图
                    viewHolder2.headImg = (ImageView) convertView.findViewById(R.id.headImg);
                    viewHolder2.headImgHlhtTag = (ImageView) convertView.findViewById(R.id.headImg_hlht);
                    //电站当前默认显示价格
                    viewHolder2.tvCurPrice = (TextView) convertView.findViewById(R.id.tv_cur_price);
                    //电站当前默认显示价格单位
                    viewHolder2.tvPriceSuffix = (TextView) convertView.findViewById(R.id.tv_price_suffix);

                    //服务费折扣标签
                    viewHolder2.tvServFeeDiscountTag = (TextView) convertView.findViewById(R.id.tv_serv_fee_discount);
                    //活动标签
                    viewHolder2.tvCouponTag = (TextView) convertView.findViewById(R.id.tv_coupon_tag);

                    //电站地址
                    viewHolder2.chargAddress = (TextView) convertView.findViewById(R.id.chargAddress);

                    //电站类型
                    viewHolder2.chargTypeOpen = (TextView) convertView.findViewById(R.id.tv_scope);

                    viewHolder2.tvParkFee = (TextView) convertView.findViewById(R.id.tv_park);
                    viewHolder2.tvParkFeeDesc = (TextView) convertView.findViewById(R.id.tv_park_fee_desc);

                    //直流相关
                    viewHolder2.llDcPlug = (LinearLayout) convertView.findViewById(R.id.ll_dc_plug);
                    //交流相关
                    viewHolder2.llAcPlug = (LinearLayout) convertView.findViewById(R.id.ll_ac_plug);

                    //直流空闲
                    viewHolder2.chargZl = (TextView) convertView.findViewById(R.id.tv_dc_plug_num_idle);
                    //直流总数
                    viewHolder2.chargZlAll_tv = (TextView) convertView.findViewById(R.id.tv_dc_plug_num_total);
                    //交流空闲
                    viewHolder2.chargJl = (TextView) convertView.findViewById(R.id.tv_ac_plug_num_idle);
                    //交流总数
                    viewHolder2.chargJlAll_tv = (TextView) convertView.findViewById(R.id.tv_ac_plug_num_total);

                    viewHolder2.tvDistance = (TextView) convertView.findViewById(R.id.tv_distance);

                    viewHolder2.llNavi = (LinearLayout) convertView.findViewById(R.id.ll_navi);

                    // This finds the same tv_scope view as chargTypeOpen. When bizType is
                    // non-empty, the text set later replaces the scope text. When it is empty, the
                    // whole view is hidden.
                    viewHolder2.tvBizType = (TextView) convertView.findViewById(R.id.tv_scope);

                    // The holder is saved only if every lookup succeeded. If a lookup threw, the
                    // next reuse of this view gets a null tag.
                    convertView.setTag(viewHolder2);
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            } else {
                // Reuses the holder saved when this row view was first inflated.
                viewHolder2 = (ViewHolder2) convertView.getTag();
            }

            final SiteDto site = getItem(position);
            // Distance needs both the device fix and the site position. Any failure there is
            // logged and the distance shows "--km".
            if (APP.getInstance().isIsopenGps()) {       //打开定位开关, 需要 计算 站点 距离
                // A null stored coordinate or a missing site position throws here, and the catch
                // turns that into "--km".
                try {
                    Double lat = AppDataUtils.instance().getLat();
                    Double lng = AppDataUtils.instance().getLng();

                    //当前定位坐标
                    LatLng latLng1 = new LatLng(lat, lng);

                    //获取充电站得feature
                    double LatLng_lat = site.getPosition().getLat().doubleValue();
                    double LatLng_lng = site.getPosition().getLng().doubleValue();
                    LatLng latLng2 = new LatLng(LatLng_lat, LatLng_lng);
                    mAddress = site.getPosition().getAddress();
                    //得到两者之间的直线距离 ,单位为米
                    float distance = AMapUtils.calculateLineDistance(latLng1, latLng2);
                    // calculateLineDistance gives metres, which are turned into kilometres with
                    // two decimals. For example, 2500 m becomes 2.5 and shows as "2.50km".
                    DecimalFormat df = new DecimalFormat("0.00");
                    String distanceStr = df.format(distance / 1000F);
                    viewHolder2.tvDistance.setText(distanceStr + "km");

                } catch (Exception e) {
                    Log.e(TAG, e.getMessage(), e);
                    viewHolder2.tvDistance.setText("--km");
                }
            } else {
                viewHolder2.tvDistance.setText("--km");
            }
            //显示站点图片
            try {
                List<String> images = site.getImages();
                if (images != null && images.size() > 0) {
                    // Only the first image is loaded, with 10-pixel rounded corners. noimg is
                    // shown while it loads and if it fails.
                    RequestOptions options1 = RequestOptions.bitmapTransform(new RoundedCorners(10));
                    Glide.with(this.context).setDefaultRequestOptions(new RequestOptions().centerCrop().error(R.drawable.noimg).placeholder(R.drawable.noimg).fitCenter())
                            .load(images.get(0)).apply(options1).into(viewHolder2.headImg);
                } else {
                    // Clearing cancels any Glide request still pending for this recycled
                    // ImageView. Otherwise an earlier row's image could arrive later and replace
                    // the placeholder.
                    Glide.with(this.context).clear(viewHolder2.headImg);
                    viewHolder2.headImg.setImageResource(R.drawable.noimg);
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }

            //电站名字
            viewHolder2.chargingname.setText(site.getSiteName());
            //电站默认显示价格
            try {
                ChargePrice chargePrice = site.getChargePrice();
                // A price is computed only when the site has at least one price item. If the list
                // is null or empty, or PriceUtils throws, the row shows "--".
                if (chargePrice != null && chargePrice.getItemList() != null && chargePrice.getItemList().size() >= 1) {
                    BigDecimal curMinPrice = PriceUtils.getCurrentPrice(site.getChargePrice());
                    viewHolder2.tvCurPrice.setText(PriceUtils.formatPriceDisplayB(curMinPrice, "--"));
                } else {
                    viewHolder2.tvCurPrice.setText("--");
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
                viewHolder2.tvCurPrice.setText("--");
            }
            // When the site sends no unit, the suffix falls back to yuan per kWh.
            if (!TextUtils.isEmpty(site.getUnit())) {
                viewHolder2.tvPriceSuffix.setText(site.getUnit());
            } else {
                viewHolder2.tvPriceSuffix.setText("元/度");
            }

            // TextUtils.isEmpty treats null like "". Both hide the tag, so a recycled row never
            // keeps a tag from an earlier site.
            String discountDisplay = UserScoreDisplayUtils.formatShortDiscountDisplay(site.getUserScoreSettingList());
            if (TextUtils.isEmpty(discountDisplay)) {
                viewHolder2.tvServFeeDiscountTag.setVisibility(View.GONE);
            } else {
                viewHolder2.tvServFeeDiscountTag.setText(discountDisplay);
                viewHolder2.tvServFeeDiscountTag.setVisibility(View.VISIBLE);
            }

            // Coupon activities follow the same rule: the tag is shown only when the formatter
            // returns text.
            String couponDisplay = CouponDisplayUtils.formatShortCouponRule4SiteList(site.getActivityAllList());
            if (TextUtils.isEmpty(couponDisplay)) {
                viewHolder2.tvCouponTag.setVisibility(View.GONE);
            } else {
                viewHolder2.tvCouponTag.setText(couponDisplay);
                viewHolder2.tvCouponTag.setVisibility(View.VISIBLE);
            }

            //设置充电站的地址以及站点类型
            String siteAddress = site.getPosition().getCityName() + site.getPosition().getDistrictName() + site.getPosition().getAddress();
            // City, district and street address are joined with no separator.
            viewHolder2.chargAddress.setText(siteAddress);
            viewHolder2.chargTypeOpen.setText(DisplayUtils.formatSiteScope(site.getScope()));

            try {
                // A plug row is shown only when its total is at least 1. A null or zero total
                // hides the whole row. Idle and total counts fall back to "-" when displayLong
                // gets no value.
                if (site.getDcTotal() != null && site.getDcTotal() >= 1) {
                    viewHolder2.llDcPlug.setVisibility(View.VISIBLE);
                    viewHolder2.chargZl.setText(DisplayUtils.displayLong(site.getDcIdle(), "-"));
                    viewHolder2.chargZlAll_tv.setText(DisplayUtils.displayLong(site.getDcTotal(), "-"));
                } else {
                    viewHolder2.llDcPlug.setVisibility(View.GONE);
                }
                if (site.getAcTotal() != null && site.getAcTotal() >= 1) {
                    viewHolder2.llAcPlug.setVisibility(View.VISIBLE);
                    viewHolder2.chargJl.setText(DisplayUtils.displayLong(site.getAcIdle(), "-"));
                    viewHolder2.chargJlAll_tv.setText(DisplayUtils.displayLong(site.getAcTotal(), "-"));
                } else {
                    viewHolder2.llAcPlug.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }

            // Only types "1" (charged) and "3" (free for a limited time) set this to true. Type
            // "2" shows "免费" but never shows the fee description.
            boolean showPark = false;
            // Reset on each bind because a recycled row may have been hidden by type "0". A null or
            // unknown type is hidden like "0".
            viewHolder2.tvParkFee.setVisibility(View.VISIBLE);
//                1-收费 2-免费 3-限时免停车费
            if ("0".equals(site.getParkFeeType())) {
                viewHolder2.tvParkFee.setVisibility(View.GONE);
            } else if ("1".equals(site.getParkFeeType())) {
                showPark = true;
                viewHolder2.tvParkFee.setText("收费");
            } else if ("2".equals(site.getParkFeeType())) {
                showPark = false;
                viewHolder2.tvParkFee.setText("免费");
            } else if ("3".equals(site.getParkFeeType())) {
                showPark = true;
                viewHolder2.tvParkFee.setText("限时免");
            } else {
                viewHolder2.tvParkFee.setVisibility(View.GONE);
            }

            // The description line needs both a paying park type and a non-empty description. For
            // example, type "3" with description "2h free" shows "停车费: 2h free".
            String parkFeeDesc = site.getParkFeeDesc();
            if (!showPark || TextUtils.isEmpty(parkFeeDesc)) {
                viewHolder2.tvParkFeeDesc.setVisibility(View.GONE);
            } else {
                viewHolder2.tvParkFeeDesc.setVisibility(View.VISIBLE);
                viewHolder2.tvParkFeeDesc.setText("停车费: " + parkFeeDesc);
            }

            // An empty result from SiteConvert hides both the text and the image badge. The badge
            // appears only when the raw bizType is exactly "HLHT".
            String bizType = SiteConvert.siteBizType(site.getBizType());
            if (TextUtils.isEmpty(bizType)) {
                viewHolder2.tvBizType.setVisibility(View.GONE);
                viewHolder2.headImgHlhtTag.setVisibility(View.GONE);
            } else {
                viewHolder2.tvBizType.setVisibility(View.VISIBLE);
                viewHolder2.tvBizType.setText(bizType);
                if ("HLHT".equals(site.getBizType())) {
                    viewHolder2.headImgHlhtTag.setVisibility(View.VISIBLE);
                } else {
                    viewHolder2.headImgHlhtTag.setVisibility(View.GONE);
                }
            }

            // A new listener is set on every bind, so a recycled row navigates to its current site
            // rather than an earlier one.
            viewHolder2.llNavi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each isAvilible call scans the full installed-package list. hasMap ends up
                    // true when any one of the three apps is present.
                    if (isAvilible(getContext(), "com.autonavi.minimap")) {
                        hasMap = true;
                    } else if (isAvilible(getContext(), "com.baidu.BaiduMap")) {
                        hasMap = true;
                    } else if (isAvilible(getContext(), "com.tencent.map")) {
                        hasMap = true;
                    } else {
                        hasMap = false;
                    }

                    // sLongitude takes the site's lat value and sLatitude its lng value. Each map
                    // method receives them in that order as its first and second argument.
                    double sLongitude = site.getPosition().getLat().doubleValue();
                    double sLatitude = site.getPosition().getLng().doubleValue();

                    // The three branches cover the cases where exactly one app is installed, and
                    // that app opens directly. Two or three apps fall through to the chooser,
                    // because hasMap is then true.
                    if (isAvilible(getContext(), "com.autonavi.minimap") && !isAvilible(getContext(), "com.baidu.BaiduMap") && !isAvilible(getContext(), "com.tencent.map")) {
                        gaodeMap(sLongitude, sLatitude);
                    } else if (!isAvilible(getContext(), "com.autonavi.minimap") && !isAvilible(getContext(), "com.baidu.BaiduMap") && isAvilible(getContext(), "com.tencent.map")) {
                        openTencent(sLongitude, sLatitude);
                    } else if (!isAvilible(getContext(), "com.autonavi.minimap") && isAvilible(getContext(), "com.baidu.BaiduMap") && !isAvilible(getContext(), "com.tencent.map")) {
                        baiduMap(sLongitude, sLatitude);
                    } else if (hasMap) {
                        showDialog(getContext(), R.layout.map_navgation_sheet, sLongitude, sLatitude);
                    } else {
                        // No map app is installed: a one-button notice asks the user to install
                        // one, and confirming only dismisses it.
                        MyDialogTishi roundCornerDialog = new MyDialogTishi(getContext());
                        roundCornerDialog.setMessage("您还未安装地图导航工具,请先安装再使用导航功能");
                        roundCornerDialog.setConfirmText("确定");
                        roundCornerDialog.setConfirmListener(new MyDialogTishi.ConfirmListener() {
                            @Override
                            public void onConfirmClick() {
                                roundCornerDialog.dismiss();
                            }
                        });
                        roundCornerDialog.show();
                    }

                }
            });

            Log.d(TAG, "getView is called");

        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }

        return convertView;
    }

    /**
     * Reads the current system time and returns only the hour, 0 to 23. The year, month and day
     * are read but not returned.
     */
    public int getDate() {
        Time t = new Time();
        t.setToNow(); // 取得系统时间。
        int year = t.year;
        int month = t.month;
        int date = t.monthDay;
        return t.hour; // 0-23
    }

    /**
     * Same as getDate, but returns the current minute, 0 to 59.
     */
    public int getMinute() {
        Time t = new Time();
        t.setToNow(); // 取得系统时间。
        int year = t.year;
        int month = t.month;
        int date = t.monthDay;
        int hour = t.hour; // 0-23
        return t.minute;
    }


    /**
     * dialog菜单
     */
    public void showDialog(Context context, int layout, final Double lng, final Double lat) {
        // Stores the second coordinate in the lat field. The button listeners below read that
        // field and the first coordinate through the final parameter lng.
        this.lat = lat;
        View inflate = View.inflate(context, layout, null);
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        // A transparent background lets the rounded corners of the sheet layout show instead of
        // the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(0));  //给窗口设置背景透明的颜色
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        dialog.getWindow().setAttributes(attributes);
        window.setGravity(Gravity.CENTER); //对话框位置设置为屏幕中间
        // Only the buttons for installed apps are made visible. This assumes the sheet layout
        // starts them hidden, so a missing app cannot be chosen.
        if (isAvilible(context, "com.autonavi.minimap")) {
            inflate.findViewById(R.id.gaode_btn).setVisibility(View.VISIBLE);
        }
        if (isAvilible(context, "com.baidu.BaiduMap")) {
            inflate.findViewById(R.id.baidus_btn).setVisibility(View.VISIBLE);
        }
        if (isAvilible(context, "com.tencent.map")) {
            inflate.findViewById(R.id.tencent_btn).setVisibility(View.VISIBLE);
        }
        // The listeners are attached after show(). That still works because a tap is delivered
        // only after this method returns.
        dialog.show();
        //使用百度地图导航
        inflate.findViewById(R.id.baidus_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button dismisses the dialog after starting its app. If the app has been
                // removed since, the map method shows a toast instead.
                baiduMap(lng, SiteListItemAdapter.this.lat);
                dialog.dismiss();
            }
        });
        //使用高德地图导航
        inflate.findViewById(R.id.gaode_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gaodeMap(lng, SiteListItemAdapter.this.lat);
                dialog.dismiss();
            }
        });
        //使用腾讯地图导航
        inflate.findViewById(R.id.tencent_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTencent(lng, SiteListItemAdapter.this.lat);
                dialog.dismiss();
            }
        });
    }

    /**
     * Collects every installed package name into a list, then checks for an exact match. If
     * getInstalledPackages returns null, the result is false.
     */
    private boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);
    }

    /**
     * 打开百度地图
     */
    public void baiduMap(Double lng, Double lat) {
        // Builds a driving-direction deep link whose destination is the first argument, a comma,
        // then the second. The intent has no explicit action, so Android resolves it by its URI.
        if (isAvilible(getContext(), "com.baidu.BaiduMap")) {
            Intent intent = new Intent();
            intent.setData(Uri.parse("baidumap://map/direction?destination=" + lng + "," + lat + "&mode=driving"));
            getContext().startActivity(intent); // 启动调用
        } else {
            Toast.makeText(getContext(), "您尚未安装百度地图", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * 打开高德地图
     */
    private void gaodeMap(Double longitude, Double latitude) {
        // 判断是否安装高德地图
        if (isAvilible(getContext(), "com.autonavi.minimap")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setPackage("com.autonavi.minimap");
            try {
                // The dlat query parameter gets the first argument and dlon gets the second. If
                // the string cannot be parsed, URISyntaxException is logged and nothing opens.
                Intent intents = Intent.getIntent("amapuri://route/plan/?dlat=" + longitude + "&dlon=" + latitude + "&d" +
                        "&dev=0&t=0");
                getContext().startActivity(intents); // 启动调用高德地图
            } catch (URISyntaxException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        } else {
            Toast.makeText(getContext(), "您尚未安装高德地图", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 打开腾讯地图
     */
    private void openTencent(double dlat, double dlon) {
        // Builds a route-plan deep link from the current location, labelled "我的位置", to tocoord,
        // written as the first and second arguments joined by a comma.
        if (isAvilible(getContext(), "com.tencent.map")) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("qqmap://map/routeplan?type=bus&from=我的位置&fromcoord=0,0&tocoord=" + dlat + "," + dlon +
                    "&policy=1&referer=myapp"));
            getContext().startActivity(intent);
        } else {
            Toast.makeText(getContext(), "您尚未安装腾讯地图", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Caches one row's views so that rebinding a recycled row needs no findViewById. One instance
     * is created per inflated view and stored in its tag.
     */
    public class ViewHolder2 {
        //电站名称
        public TextView chargingname;

        //电站主图
        public ImageView headImg;
        //互联互通标记
        public ImageView headImgHlhtTag;

        //当前价格
        public TextView tvCurPrice;
        //电站当前默认显示价格单位
        public TextView tvPriceSuffix;

        //服务费折扣标签
        public TextView tvServFeeDiscountTag;
        //活动标签
        public TextView tvCouponTag;

        //地址 站点类型
        public TextView chargAddress;
        /**
         * Points to the same tv_scope view as tvBizType, so both fields write to one TextView.
         */
        public TextView chargTypeOpen;

        public TextView tvParkFee;
        public TextView tvParkFeeDesc;

        /**
         * Package-private, unlike the other fields. These layouts wrap the idle and total count
         * TextViews, and getView hides a whole layout when its total is missing or below 1.
         */
        LinearLayout llDcPlug;
        LinearLayout llAcPlug;
        //直流可用数量
        public TextView chargZl;
        //直流数量
        public TextView chargZlAll_tv;

        //交流可用数量
        public TextView chargJl;
        //交流数量
        public TextView chargJlAll_tv;

        public TextView tvDistance;

        public LinearLayout llNavi;

        public TextView tvBizType;
    }

}
