/*
 * Binds each charging-site row of a list: row views are recycled through a holder kept in the
 * view's tag. Each row is filled with the site's name and first image, its distance from the
 * location stored on the app, and the price for the current time period. It also shows the
 * address, access and parking labels, idle and total DC and AC plug counts from a second list read
 * at the same position, and opening hours chosen by weekday. Tapping the map area opens the one
 * installed map app directly, shows a chooser when several are installed, or shows a notice when
 * none are. Installed apps are found by scanning the package manager's package list on each check.
 */
package com.torsanor.app.renwochong.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.bean.ChargList;
import com.torsanor.app.renwochong.bean.PlugStatusBiList;
import com.torsanor.app.renwochong.ui.dialog.MyDialogTishi;

import java.math.BigDecimal;
import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Holds the site records (through the base adapter) and a second list of plug counts; both are
 * indexed by the same row position.
 */
public class ChargMainListAdapter extends ArrayAdapter<ChargList> {
    private int newResourceId;
    Context context;
    List<ChargList> cbargList;
    List<PlugStatusBiList> plugStatusBiLists;

    /**
     * The resource id is passed to the base adapter and kept in a field, but getView inflates its
     * own fixed row layout.
     */
    public ChargMainListAdapter(Context context,
                                int newReourceId,
                                List<ChargList> cbargList,
                                List<PlugStatusBiList> plugStatusBiLists){
        super(context ,newReourceId,cbargList);
        this.context=context;
        newResourceId=newReourceId;
        this.cbargList=cbargList;
        this.plugStatusBiLists=plugStatusBiLists;
    }
    List<String> list;
    private String mAddress="";
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        final ViewHolder2 viewHolder;
        // A new row is inflated only when there is no view to recycle; its looked-up child views
        // are cached in a holder stored as the view's tag, so recycled rows skip findViewById.
        if (convertView==null) {
            viewHolder = new ViewHolder2();
            view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.charglist_item, null);
            getContext();
            try {
                viewHolder.chargingname = (TextView) view.findViewById(R.id.chargingname);
                viewHolder.headImg = (ImageView) view.findViewById(R.id.headImg);
                viewHolder.chargKw = (TextView) view.findViewById(R.id.chargKw);
                viewHolder.chargAddress = (TextView) view.findViewById(R.id.chargAddress);
                viewHolder.chargTypeOpen = (TextView) view.findViewById(R.id.chargTypeOpen);
                viewHolder.chargTypeFree = (TextView) view.findViewById(R.id.chargTypeFree);
                viewHolder.chargTypeTime = (TextView) view.findViewById(R.id.chargTypeTime);
                viewHolder.chargZl = (TextView) view.findViewById(R.id.chargZl);
                viewHolder.chargZlAll_tv = (TextView) view.findViewById(R.id.chargZlAll_tv);
                viewHolder.chargJl = (TextView) view.findViewById(R.id.chargJl);
                viewHolder.chargJlAll_tv = (TextView) view.findViewById(R.id.chargJlAll_tv);
                viewHolder.chargLocation = (TextView) view.findViewById(R.id.chargLocation);
                viewHolder.mapLayout = (LinearLayout) view.findViewById(R.id.mapLayout);
                view.setTag(viewHolder);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            view = convertView;
            viewHolder = (ViewHolder2) view.getTag();
        }
            // Distance is shown only when the app's GPS flag is on, using the latitude and
            // longitude the app object holds.
            if (APP.getInstance().isIsopenGps()) {
                try {
                    LatLng latLngnow = new LatLng(APP.getInstance().getLat(), APP.getInstance().getLon());
                    // Site coordinates are strings parsed with Double.valueOf. A missing position
                    // or a parse failure is caught and the row shows "--km".
                    LatLng latLngto = new LatLng(Double.valueOf(getItem(position).getPosition().getLat()), Double.valueOf(getItem(position).getPosition().getLng()));
                    double lat = Double.valueOf(getItem(position).getPosition().getLat()).doubleValue();
                    double lng = Double.valueOf(getItem(position).getPosition().getLng()).doubleValue();
                     mAddress = getItem(position).getPosition().getAddress();
                    // The straight-line distance comes back in metres and is shown in kilometres
                    // with two decimals, e.g. 1234 m gives 1.234 and is shown as "1.23km".
                    float distance = AMapUtils.calculateLineDistance(latLngnow, latLngto);
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");//格式化小数
                    String distanceValue = decimalFormat.format(distance / 1000);//返回的距离
                    viewHolder.chargLocation.setText(distanceValue + "km");
                } catch (Exception e) {
                    e.printStackTrace();
                    viewHolder.chargLocation.setText("--km");
                }
            } else {
                viewHolder.chargLocation.setText("--km");
            }
            try {
                // The first image URL is loaded with noimg as placeholder and error image. A null
                // or empty image list throws, and the catch clears any pending load on the
                // recycled view and shows noimg.
                final RequestOptions requestOptions = new RequestOptions();
                requestOptions.centerCrop()
                        .error(R.drawable.noimg)
                        .placeholder(R.drawable.noimg).fitCenter();
                //Glide设置默认加载图片的选项
                Glide.with(context).setDefaultRequestOptions(requestOptions).load(getItem(position).getImages().get(0)).into(viewHolder.headImg);
            } catch (Exception e) {
                e.printStackTrace();
                Glide.with(context).clear(viewHolder.headImg);
                viewHolder.headImg.setImageResource(R.drawable.noimg);
            }
            viewHolder.chargingname.setText(getItem(position).getSiteName());
            try {
                // The current time is turned into an HHMM number and compared with each period's
                // start and end strings, e.g. 14:05 becomes "1405" and then 1405.0. A period
                // "2200" to "0600" wraps, so it matches only from 22:00 through 06:00.
                Time now = new Time();
                now.setToNow();
                int date = now.hour;
                int minute = now.minute;
                // The price is reset first because the row may be recycled and still show another
                // site's price.
                viewHolder.chargKw.setText("--");
                for (int i = 0; i < getItem(position).getChargePrice().getItemList().size(); i++) {
                    String startTime = getItem(position).getChargePrice().getItemList().get(i).getStartTime();
                    String endTime = getItem(position).getChargePrice().getItemList().get(i).getEndTime();
                    Double DateDouble = new Double(0);
                    // Hours and minutes are zero-padded to two digits, so 9:07 gives "0907" and
                    // then 907.0, which compares correctly with a start time written as "0900".
                    DateDouble = Double.valueOf((date < 10 ? "0" + date : String.valueOf(date)) + (minute < 10 ? "0" + minute : String.valueOf(minute)));
                    boolean b1 = DateDouble >= Double.valueOf(startTime);//大于等于
                    boolean b2 = DateDouble <= Double.valueOf(endTime);//小于等于
                    // Both bounds are inclusive and the loop does not stop at a match. A period
                    // whose end is before its start wraps past midnight. When periods share a
                    // boundary, the later item in the list wins. When no period matches, chargKw
                    // shows "--".
                    boolean bs = Double.valueOf(startTime) <= Double.valueOf(endTime) ? (b1 & b2) : (b1 | b2);
                    if (bs) {
                        DecimalFormat decimalFormat = new DecimalFormat("0.0000");//格式化小数
                        String num = getItem(position).getChargePrice().getItemList().get(i).getElecPrice();
                        String num1 = getItem(position).getChargePrice().getItemList().get(i).getServPrice();
                        // The shown price is energy price plus service price with four decimals,
                        // e.g. "0.8" and "0.4" give 1.2000000000000002, shown as "1.2000". A
                        // non-numeric string throws and the row falls back to "--".
                        String s = decimalFormat.format(Double.valueOf(num) + Double.valueOf(num1));
                        viewHolder.chargKw.setText("" + s);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                viewHolder.chargKw.setText("--");
            }
            // Address is city name, district name and street address joined with no separator; a
            // site with no position shows an empty address.
            if (getItem(position).getPosition() != null) {
                viewHolder.chargAddress.setText(getItem(position).getPosition().getCityName() + getItem(position).getPosition().getDistrictName() + getItem(position).getPosition().getAddress());
            } else {
                viewHolder.chargAddress.setText("");
            }
            // Only codes 1, 2 and 3 set a label; any other value clears the recycled text.
            if ("1".equals(getItem(position).getScope())) {//1公共2内部3园区
                viewHolder.chargTypeOpen.setText("对外开放");
            } else if ("2".equals(getItem(position).getScope())) {
                viewHolder.chargTypeOpen.setText("内部使用");
            } else if ("3".equals(getItem(position).getScope())) {
                viewHolder.chargTypeOpen.setText("园区使用");
            } else {
                viewHolder.chargTypeOpen.setText("");
            }
            // Plug counts come from the second list at the same position as the site, so the two
            // lists must be in the same order and at least as long. An exception here is only
            // logged, and the four texts are left as they were.
            try {
                viewHolder.chargZl.setText("直流" + plugStatusBiLists.get(position).getDcIdle());
                viewHolder.chargZlAll_tv.setText("/" + plugStatusBiLists.get(position).getDcTotal());
                viewHolder.chargJl.setText("交流" + plugStatusBiLists.get(position).getAcIdle());
                viewHolder.chargJlAll_tv.setText("/" + plugStatusBiLists.get(position).getAcTotal());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Codes 0 to 3 map to labels; other codes clear the text.
            if ("0".equals(getItem(position).getParkFeeType())) {//0未知1停车收费2停车免费3限时免费
                viewHolder.chargTypeFree.setText("未知");
            } else if ("1".equals(getItem(position).getParkFeeType())) {
                viewHolder.chargTypeFree.setText("停车收费");
            } else if ("2".equals(getItem(position).getParkFeeType())) {
                viewHolder.chargTypeFree.setText("停车免费");
            } else if ("3".equals(getItem(position).getParkFeeType())) {
                viewHolder.chargTypeFree.setText("限时免费");
            } else {
                viewHolder.chargTypeFree.setText("");
            }
            // Saturday and Sunday show the holiday opening hours; all other days show the workday
            // hours.
            String week = getWeek();
            if ("星期日".equals(week) || "星期六".equals(week)) {
                viewHolder.chargTypeTime.setText(getItem(position).getWorkTimeHoliday());
            } else {
                viewHolder.chargTypeTime.setText(getItem(position).getWorkTimeWorkDay());
            }
            // The listener reads the site by the position captured for this bind, so a recycled
            // row gets a new listener on every call.
            viewHolder.mapLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A site with no position has no destination, so the tap does nothing.
                    if (getItem(position).getPosition() == null) {
                        return;
                    }
                    // The hasMap field records whether at least one of the three map apps is
                    // installed; it decides between the chooser and the notice below.
                    if (isAvilible(getContext(), "com.autonavi.minimap")) {//传入指定应用包名
                        hasMap = true;
                    } else if (isAvilible(getContext(), "com.baidu.BaiduMap")) {//传入指定应用包名
                        hasMap = true;
                    } else if (isAvilible(getContext(), "com.tencent.map")) {//传入指定应用包名
                        hasMap = true;
                    } else {
                        hasMap = false;//不需要导航
                    }
                    // The three blocks that follow each open one app directly, and only when that
                    // app is the only one of the three installed. Each returns, so control reaches
                    // the chooser only when two or more apps are installed.
                    if (isAvilible(getContext(), "com.autonavi.minimap")) {//传入指定应用包名
                        if (!isAvilible(getContext(), "com.baidu.BaiduMap") && (!isAvilible(getContext(), "com.tencent.map"))) {
                            gaodeMap(Double.valueOf(getItem(position).getPosition().getLat()), Double.valueOf(getItem(position).getPosition().getLng()));
                            return;
                        }
                    }
                    if (!isAvilible(getContext(), "com.autonavi.minimap")) {//传入指定应用包名
                        if (!isAvilible(getContext(), "com.baidu.BaiduMap")) {
                            if (isAvilible(getContext(), "com.tencent.map")) {
                                openTencent(Double.valueOf(getItem(position).getPosition().getLat()), Double.valueOf(getItem(position).getPosition().getLng()));
                                return;
                            }
                        }
                    }
                    if (!isAvilible(getContext(), "com.autonavi.minimap")) {//传入指定应用包名
                        if (isAvilible(getContext(), "com.baidu.BaiduMap")) {
                            if (!isAvilible(getContext(), "com.tencent.map")) {
                                baiduMap(Double.valueOf(getItem(position).getPosition().getLat()), Double.valueOf(getItem(position).getPosition().getLng()));
                                return;
                            }
                        }
                    }
                    // A true hasMap here means at least two apps are installed, so the user picks
                    // one from the dialog; otherwise none are installed and a one-button notice is
                    // shown.
                    if (hasMap) {//手动选择导航软件
                        showDialog(getContext(), R.layout.map_navgation_sheet, Double.valueOf(getItem(position).getPosition().getLat()), Double.valueOf(getItem(position).getPosition().getLng()));
                    } else {//未安装地图
                        final MyDialogTishi roundCornerDialog = new MyDialogTishi(getContext());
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
        Log.d("CityAdapter", "getView is called");
        return view;
    }
    /*两浮点数相加*/
    public static double add(double str1, double str2) {
        BigDecimal a1 = new BigDecimal(Double.toString(str1));
        BigDecimal a2 = new BigDecimal(Double.toString(str2));
        BigDecimal result = a1.add(a2);
        return result.doubleValue(); //在浮点数相加问题中BigDecimal类可以隐藏此问题
    }
    /**
     * Caches one row's child views. It is created only with a newly inflated row and reused
     * through the view tag afterwards.
     */
    public class ViewHolder2 {
        public TextView chargingname;//充电站名字
        public TextView chargKw;//电量单价
        public TextView chargAddress;//地址
        public TextView chargTypeOpen;//开放范围
        public TextView chargTypeFree;//停车费用
        public TextView chargTypeTime;//工作时间
        public TextView chargZl;//直流口数量
        public TextView chargJl;//交流口数量
        public ImageView headImg;
        public TextView chargZlAll_tv;//直流口数量总数
        public TextView chargJlAll_tv;//交流口数量总数
        public TextView chargLocation;//距离
        public LinearLayout mapLayout;//地图布局

    }
    private Double lat;
    private Double lng;

    /**
     * Calendar numbers days from 1 for Sunday to 7 for Saturday; each maps to its weekday name,
     * and any other value returns an empty string.
     */
    public static String getWeek() {
        String Week = "";
        Calendar cal = Calendar.getInstance();
        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                Week += "星期日";
                break;
            case 2:
                Week += "星期一";
                break;
            case 3:
                Week += "星期二";
                break;
            case 4:
                Week += "星期三";
                break;
            case 5:
                Week += "星期四";
                break;
            case 6:
                Week += "星期五";
                break;
            case 7:
                Week += "星期六";
                break;
            default:
                break;
        }
        return Week;
    }
    /**
     * 高德地图
     */
    private void gaodeMap(Double latx, Double laty) {
        if (isAvilible(getContext(), "com.autonavi.minimap")) {//传入指定应用包名
            String gaodeUri = "";
            Intent intent;
            intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setPackage("com.autonavi.minimap");
            try {
                gaodeUri = "amapuri://route/plan/?dlat=" + latx + "&dlon=" + laty + "&" + "d&dev=0&t=0";
                intent = Intent.getIntent(gaodeUri);
                getContext().startActivity(intent);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(getContext(), "您尚未安装高德地图", Toast.LENGTH_LONG).show();
        }

    }
    /**
     * 百度地图
     */
    public void baiduMap(Double lng, Double lat) {
        if (isAvilible(getContext(), "com.baidu.BaiduMap")) {//传入指定应用包名
            Intent intent = new Intent();
            intent.setData(Uri.parse("baidumap://map/direction?destination=" + lng + "," + lat + "&mode=driving"));
            getContext().startActivity(intent); //启动调用
        } else {//未安装
            Toast.makeText(getContext(), "您尚未安装百度地图", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Opens a route plan from a fixed current-location label with placeholder start coordinates to
     * the given destination. If the app is not installed, only a toast is shown.
     */
    private void openTencent(double lat, double lng) {
        if (isAvilible(getContext(), "com.tencent.map")) {//传入指定应用包名
            Intent intent = new Intent("android.intent.action.VIEW",
                    android.net.Uri.parse("qqmap://map/routeplan?type=bus"
                            + "&from=" + "我的位置"
                            + "&fromcoord=" + "0,0"
                            + "&tocoord=" + lat
                            + "," + lng
                            + "&policy=1" + "&referer=myapp"));
            getContext().startActivity(intent);
        } else {//未安装
            Toast.makeText(getContext(), "您尚未安装腾讯地图", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Stores the lat argument in the lat field, which the button listeners read later. It inflates
     * the sheet layout into a centred dialog with a transparent background and makes a button
     * visible for each installed app.
     */
    public void showDialog(Context context, int resouce, final Double lng, final Double lat) {
        this.lat=lat;
        View view = View.inflate(context, resouce, null);
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        dialog.getWindow().setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        if (isAvilible(context, "com.autonavi.minimap")) {//传入指定应用包名
            view.findViewById(R.id.gaode_btn).setVisibility(View.VISIBLE);
        }
        if (isAvilible(context, "com.baidu.BaiduMap")) {//传入指定应用包名
            view.findViewById(R.id.baidus_btn).setVisibility(View.VISIBLE);
        }
        if (isAvilible(context, "com.tencent.map")) {//传入指定应用包名
            view.findViewById(R.id.tencent_btn).setVisibility(View.VISIBLE);
        }
        dialog.show();
        // Each button opens its app with the lng argument and the stored lat field, then closes
        // the dialog.
        view.findViewById(R.id.baidus_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baiduMap(lng, ChargMainListAdapter.this.lat);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.gaode_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gaodeMap(lng, ChargMainListAdapter.this.lat);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tencent_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTencent(lng, ChargMainListAdapter.this.lat);
                dialog.dismiss();
            }
        });
    }
    /**
     * Collects every installed package name and tests for the given one, so every call queries the
     * package manager again. A null package list gives false.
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
        return pName.contains(packageName);//判断包名是否存在
    }
     /**
      * Written only by the map-area click listener, just before it is read in the same click.
      */
     boolean hasMap=false;
}
