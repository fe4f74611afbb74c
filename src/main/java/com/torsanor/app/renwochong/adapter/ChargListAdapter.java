/*
 * Binds a list of charging sites to list rows and lets a row's map area start navigation in an
 * installed map app. getView inflates or reuses a row, keeps its child views in a ViewHolder2
 * stored as the row's tag, then fills in name, price, image, address, labels, service hours,
 * distance and gun counts from the Charg at that position. A click on the map area checks which of
 * three map packages are installed. It then calls gaodeMap, baiduMap or openTencent directly,
 * opens showDialog to pick one, or shows a notice. The launchers and the dialog all check packages
 * through isAvilible.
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
import com.torsanor.app.renwochong.bean.Charg;
import com.torsanor.app.renwochong.bean.PlugStatusBiList;
import com.torsanor.app.renwochong.ui.dialog.MyDialogTishi;

import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChargListAdapter extends ArrayAdapter<Charg> {
    private int newResourceId;
    List<Charg> cbargList;
    List<PlugStatusBiList> plugStatusBiLists;
    private double laty;
    private double latx;
    private String mAddress = "";
    /**
     * Written by each map-area click before that same click reads it; it ends true when at least
     * one of the three map packages is installed.
     */
    boolean hasMap = false;
    List<String> list;

    //自定义的构造方法
    public ChargListAdapter(Context context, int resource,
                            List<Charg> objects, List<PlugStatusBiList> lists

    ) {
        // super keeps objects as the adapter's data, so getItem(position) below reads from this
        // same list.
        super(context, resource, objects);
        newResourceId = resource;
        cbargList = objects;
        plugStatusBiLists = lists;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder;
        View view;
        //复用缓存的视图
        if (convertView != null) {
            view = convertView;
            // A recycled row already carries its ViewHolder2 as tag, so the findViewById lookups
            // run only once per inflated row.
            holder = (ViewHolder2) view.getTag();

        } else {
            holder = new ViewHolder2();
            // Passing parent with attachToRoot false gives the row the list's layout params
            // without adding it; the ListView adds the returned view itself.
            view = LayoutInflater.from(getContext()).inflate(R.layout.charglist_item, parent, false);
            Log.d("CityAdapter", "test context" + getContext());

            // If a lookup throws, the holder keeps null fields and the later binding fails inside
            // the outer try.
            try {
                //充电桩名称
                holder.chargingname = (TextView) view.findViewById(R.id.chargingname);
                //充电站头部图片
                holder.headImg = view.findViewById(R.id.headImg);
                //费用
                holder.chargKw = view.findViewById(R.id.chargKw);
                //详细地址
                holder.chargAddress = view.findViewById(R.id.chargAddress);
                //电站类型 对外开放
                holder.chargTypeOpen = view.findViewById(R.id.chargTypeOpen);
                //停车费
                holder.chargTypeFree = view.findViewById(R.id.chargTypeFree);
                //服务时间
                holder.chargTypeTime = view.findViewById(R.id.chargTypeTime);
                //直流可用充电枪
                holder.chargZl = view.findViewById(R.id.chargZl);
                //直流总充电枪
                holder.chargZlAll_tv = view.findViewById(R.id.chargZlAll_tv);
                //交流总充电枪
                holder.chargJlAll_tv = view.findViewById(R.id.chargJlAll_tv);
                //交流可用充电枪
                holder.chargJl = view.findViewById(R.id.chargJl);
                //距离
                holder.chargLocation = view.findViewById(R.id.chargLocation);
                //导航跳转
                holder.mapLayout = view.findViewById(R.id.mapLayout);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // The tag must be set here so the convertView branch can get the holder back on reuse.
            view.setTag(holder);
        }

        // Every binding step sits in this try; an exception stops the remaining steps for this
        // row, but the row is still returned, partly filled.
        try {
            //充电桩名称
            holder.chargingname.setText(getItem(position).getSiteName());
            //价格
            try {
                // Four fixed decimal places: a price of 1.2 shows as 1.2000 and 0.85 as 0.8500.
                DecimalFormat format = new DecimalFormat("0.0000");
                String price = format.format(Double.valueOf(getItem(position).getCurrentPrice()));
                holder.chargKw.setText(price);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //头部图片
            try {
                // getImages is read as a JSON array of objects with a url key; the loop leaves
                // jsonStr at the last url, or null when the array is empty.
                JSONArray imageLists = new JSONArray(getItem(position).getImages());
                String jsonStr = null;
                //取最后一个元素的url
                for (int i = 0; i < imageLists.length(); i++) {
                    JSONObject str = imageLists.getJSONObject(i);
                    jsonStr = str.getString("url");
                }


                // noimg is both the placeholder and the error image, so it shows while loading and
                // when the url cannot be loaded.
                Glide.with(getContext()).setDefaultRequestOptions(
                        new RequestOptions().centerCrop()
                                .error(R.drawable.noimg)
                                .placeholder(R.drawable.noimg).fitCenter())
                        .load(jsonStr).into(holder.headImg);

            } catch (Exception e) {
                e.printStackTrace();

            }
            //地址
            holder.chargAddress.setText(getItem(position).getCityName()+getItem(position).getAreaName()+getItem(position).getAddress());
            //电站类型
            try {
                // Only scope codes 1 to 3 set a label. Any other value, or null, clears the text,
                // so a reused row does not keep its earlier label.
                if("1".equals(getItem(position).getScope())){
                    holder.chargTypeOpen.setText("对外开放");

                }else if("2".equals(getItem(position).getScope())){
                    holder.chargTypeOpen.setText("内部使用");
                }else if("3".equals(getItem(position).getScope())){
                    holder.chargTypeOpen.setText("园区使用");
                }else {
                    holder.chargTypeOpen.setText("");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            //停车费说明
            try {
                // Only codes 0 to 3 set a label. Any other value clears a reused row's earlier
                // text.
                if("0".equals(getItem(position).getParkFeeType())){
                    holder.chargTypeFree.setText("未知");
                }else if("1".equals(getItem(position).getParkFeeType())){
                    holder.chargTypeFree.setText("停车收费");
                }else if("2".equals(getItem(position).getParkFeeType())){
                    holder.chargTypeFree.setText("停车免费");
                }else if("3".equals(getItem(position).getParkFeeType())){
                    holder.chargTypeFree.setText("限时免费");
                }else {
                    holder.chargTypeFree.setText("");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            //服务时间 周末显示节假日时间
            holder.chargTypeTime.setText(getItem(position).getServiceWorkdayTime());

            // getWeek maps Calendar's day number to a weekday name; Saturday and Sunday show the
            // holiday hours, other days the workday hours, replacing the text set just above.
            String week = getWeek();
            if ("星期日".equals(week) || "星期六".equals(week)){
                holder.chargTypeTime.setText(getItem(position).getServiceHolidayTime());

            }else {
                holder.chargTypeTime.setText(getItem(position).getServiceWorkdayTime());

            }

            //计算距离 当前位置
            holder.chargLocation.setText("");
            // These fields and the click listener are cleared before the location is parsed, so if
            // parsing throws, a recycled row shows blanks and keeps no navigation target from the
            // row it showed before.
            holder.chargZl.setText("");
            holder.chargZlAll_tv.setText("");
            holder.chargJl.setText("");
            holder.chargJlAll_tv.setText("");
            holder.mapLayout.setOnClickListener(null);
            // The device position comes from the shared APP instance; the site location is a
            // comma-separated string whose part before the comma becomes the LatLng latitude.
            LatLng latLng = new LatLng(APP.getInstance().getLat(), APP.getInstance().getLon());
            // A location with no comma makes indexOf return -1, so substring(0, -1) throws and the
            // rest of this row is skipped.
            String nowLat = getItem(position).getLocation().substring(0,getItem(position).getLocation().indexOf(","));

            // nowLon keeps the comma: for "31.2,121.5" it is ",121.5", and temp drops the comma to
            // give "121.5".
            String nowLon = getItem(position).getLocation().substring(getItem(position).getLocation().indexOf(","));
            String temp = nowLon.substring(1,nowLon.length());
            LatLng targetLatLng = new LatLng(Double.valueOf(nowLat), Double.valueOf(temp));

            //距离
            float distance = AMapUtils.calculateLineDistance(latLng, targetLatLng);

            // calculateLineDistance returns metres, so dividing by 1000 gives kilometres: 1534.6 m
            // shows as 1.53km.
            DecimalFormat format = new DecimalFormat("0.00");
            String tempDistance = format.format(distance / 1000);
            holder.chargLocation.setText(tempDistance + "km");

            //统计充电桩可用直流数
            holder.chargZl.setText("直流" + getItem(position).getDeviceCount().getFreeGunOfDc() );
            //总的直流充电桩数
            holder.chargZlAll_tv.setText("/" + getItem(position).getDeviceCount().getChargerCountOfDc() );

            //统计充电桩可用交流数
            holder.chargJl.setText("交流" + getItem(position).getDeviceCount().getFreeGunOfAc());
            //总的交流充电桩数
            holder.chargJlAll_tv.setText("/" + getItem(position).getDeviceCount().getChargerCountOfAc());

            //跳转第三方地图导航APP
            holder.mapLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //判断是否安装高德地图
                    if (isAvilible(getContext(), "com.autonavi.minimap")){
                        // hasMap is true when any of the three packages is found, checked in a
                        // fixed order; each isAvilible call rescans the full installed package
                        // list.
                        hasMap = true;
                    }else {
                        //判断是否安装百度地图
                        if (isAvilible(getContext(), "com.baidu.BaiduMap")){
                            hasMap = true;
                        }else {
                            //判断是否安装腾讯地图
                            if (isAvilible(getContext(), "com.tencent.map")){
                                hasMap = true;
                            }else {
                                hasMap = false;
                            }
                        }
                    }
                    //提取目标经度 纬度
                    String log = (getItem(position).getLocation().substring(0,getItem(position).getLocation().indexOf(",")));
                    // nowLon is captured from the binding above; its length equals that of the
                    // comma-led tail of the same location, so this substring just drops the comma.
                    // log and lat hold the parts before and after the comma and are passed in that
                    // order.
                    String lat = (getItem(position).getLocation().substring(getItem(position).getLocation().indexOf(","))).substring(1,nowLon.length());

                    //只安装了一种地图时直接打开，否则弹出选择框
                    if (isAvilible(getContext(), "com.autonavi.minimap") &&
                            !isAvilible(getContext(), "com.baidu.BaiduMap")&&
                            !isAvilible(getContext(), "com.tencent.map")){
                        // These three branches cover exactly one app installed and open that app
                        // at once without a chooser.
                        gaodeMap(Double.valueOf(log),Double.valueOf(lat));
                    }else if(!isAvilible(getContext(), "com.autonavi.minimap") &&
                            !isAvilible(getContext(), "com.baidu.BaiduMap") &&
                            isAvilible(getContext(), "com.tencent.map")){
                        openTencent(Double.valueOf(log),Double.valueOf(lat));
                    }else if(!isAvilible(getContext(), "com.autonavi.minimap") &&
                            isAvilible(getContext(), "com.baidu.BaiduMap") &&
                            !isAvilible(getContext(), "com.tencent.map")){
                        baiduMap(Double.valueOf(log),Double.valueOf(lat));
                    }else {
                        // Reached with two or more apps installed (hasMap true) or with none
                        // (hasMap false); only the first case offers the chooser dialog.
                        if (hasMap){
                            try {
                                showDialog(getContext(), R.layout.map_navgation_sheet,Double.valueOf(log),Double.valueOf(lat));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else {
                            // With no map app installed, a notice dialog is shown, and its confirm
                            // button only dismisses it.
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
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("CityAdapter", "getView is called");
        return view;
    }

    /**
     * 获取当前小时
     */
    public int getDate() {
        // 获得当前时间
        Time t = new Time();
        // setToNow fills the Time fields from the current local time; only the hour, 0 to 23, is
        // returned.
        t.setToNow();
        int year = t.year;
        int month = t.month;
        int date = t.monthDay;
        return t.hour;
    }

    public int getMinute() {
        // 获得当前时间
        Time t = new Time();
        // Works like getDate but returns the minute, 0 to 59.
        t.setToNow();
        int year = t.year;
        int month = t.month;
        int date = t.monthDay;
        int hour = t.hour;
        return t.minute;
    }

    /**
     * 获取星期
     */
    public static String getWeek() {
        String Week = "";

        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, which is the order of the
        // checks below; getView compares the result with the Saturday and Sunday strings.
        Calendar c = Calendar.getInstance();
        int wek=c.get(Calendar.DAY_OF_WEEK);

        if (wek == 1) {
            Week = "星期日";
        }
        if (wek == 2) {
            Week ="星期一";

        }
        if (wek == 3) {
            Week = "星期二";
        }
        if (wek == 4) {
            Week += "星期三";
        }
        if (wek ==5 ) {
            Week ="星期四";
        }
        if (wek == 6) {
            Week ="星期五";
        }
        if (wek == 7) {
            Week = "星期六";
        }
        return Week;
    }

    /**
     * Holds one row's child views so getView can bind them without repeated lookups; one instance
     * lives in each inflated row's tag.
     */
    public class ViewHolder2 {
        //充电桩名称
        public TextView chargingname;
        //头图
        public ImageView headImg;
        //电价
        public TextView chargKw;
        //详细地址
        public TextView chargAddress;
        //电站类型 对外开放
        public TextView chargTypeOpen;
        //停车费
        public TextView chargTypeFree;
        //服务时间
        public TextView chargTypeTime;
        //直流可用充电枪
        public TextView chargZl;
        //直流总充电枪
        public TextView chargZlAll_tv;
        //交流总充电枪
        public TextView chargJlAll_tv;
        //交流可用充电枪
        public TextView chargJl;
        //导航跳转
        public LinearLayout mapLayout;
        //距离
        public TextView chargLocation;

    }

    public void showDialog(Context context, int layout,Double lngs,Double lats) {
        // The chooser layout is inflated with no parent and becomes the whole dialog content.
        View view = View.inflate(context, layout, null);
        // 定义Dialog布局和参数
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // A transparent window background lets only the inflated layout show, and the window is
        // centred on screen.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();

        dialog.getWindow().setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);

        // Each app's button is made visible only if its package is installed; click handlers are
        // still attached to all three buttons below.
        if (isAvilible(context,"com.autonavi.minimap")){
            view.findViewById(R.id.gaode_btn).setVisibility(View.VISIBLE);
        }
        if (isAvilible(context,"com.baidu.BaiduMap")){
            view.findViewById(R.id.baidus_btn).setVisibility(View.VISIBLE);
        }
        if (isAvilible(context,"com.tencent.map")){
            view.findViewById(R.id.tencent_btn).setVisibility(View.VISIBLE);
        }
        // 显示
        dialog.show();

        // Listeners are attached after show, which still takes effect because they are only read
        // on click; each button launches its app with the same coordinate pair, then dismisses the
        // dialog.
        view.findViewById(R.id.baidus_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baiduMap(lngs,lats);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.gaode_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gaodeMap(lngs,lats);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tencent_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTencent(lngs,lats);
                dialog.dismiss();
            }
        });



    }

    /*
     * 判断是否安装了指定包名的app
     */
    private boolean isAvilible(Context context, String packageName) {
        // 获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        // 用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfos != null) {
            // getInstalledPackages(0) returns basic info per package; the names are copied into a
            // list and searched with contains, so every call walks the whole list.
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        // 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

    /**
     * 百度地图
     */
    public void baiduMap(Double laty, Double latx) {
        if (this.isAvilible(getContext(), "com.baidu.BaiduMap")) {// 传入指定应用包名
            // The first argument goes before the comma of destination and the second after it, in
            // driving mode: 31.2 and 121.5 give destination=31.2,121.5.
            Intent intent = new Intent();
            //将功能Scheme以URI的方式传入data
            intent.setData(Uri.parse("baidumap://map/direction?destination="+laty+","+latx+"&mode=driving"));
            getContext().startActivity(intent);
        } else {// 未安装
            // Reached when the package check fails at launch time; the user gets a long toast
            // instead of a navigation screen.
            Toast.makeText(getContext(), "您尚未安装百度地图", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 高德地图
     */
    private void gaodeMap(Double laty, Double latx) {
        //判断是否安装高德地图
        if (isAvilible(getContext(), "com.autonavi.minimap")) {
            // laty fills dlat and latx fills dlon in the amapuri route string built below.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            //将功能Scheme以URI的方式传入data
            String uri = "amapuri://route/plan/?dlat=" + laty + "&dlon=" + latx + "&d&dev=0&t=0";
            intent.setPackage("com.autonavi.minimap");
            try {
                // The activity started is the one Intent.getIntent parses from the uri string; a
                // URISyntaxException is only printed, and nothing opens.
                Intent intent1 = Intent.getIntent(uri);
                getContext().startActivity(intent1);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(getContext(), "您尚未安装高德地图", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 腾讯地图
     */
    private void openTencent(double laty,double latx){

        if (isAvilible(getContext(), "com.tencent.map")) {
            // The route runs from the user's current position, given as from with fromcoord 0,0,
            // to tocoord laty,latx in that order.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("qqmap://map/routeplan?type=bus&from=我的位置&fromcoord=0,0&tocoord="+laty+","+latx+"&policy=1&referer=myapp"));
            getContext().startActivity(intent);
        }else{
            Toast.makeText(getContext(), "您尚未安装腾讯地图", Toast.LENGTH_LONG).show();
        }
    }

}
