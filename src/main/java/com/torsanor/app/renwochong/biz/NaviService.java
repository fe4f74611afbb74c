/*
 * Opens directions to a given latitude and longitude in whichever of three map apps is installed,
 * detected by package name. With exactly one installed it launches that app directly; with two or
 * three it shows a picker with a button per installed app; with none it shows a notice. Each
 * launcher rechecks that its app is installed and shows a toast otherwise. The activity from the
 * constructor or setActivity is used for every check, dialog and launch, so it must be set first.
 */
package com.torsanor.app.renwochong.biz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.ui.dialog.MyDialogTishi;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class NaviService
{
    private static final String TAG = NaviService.class.getSimpleName();

    private Activity activity;

    public NaviService(Activity activity) {
        this.activity = activity;
    }

    /**
     * Leaves activity null, so setActivity must be called before any other method.
     */
    public NaviService() {
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * 点击导航按钮
     */
    public void onClickNavigate(double lat,double lon)
    {
        Log.i(TAG, "点击场站‘导航’按钮");
        // True when at least one of the three map apps is installed.
        final boolean isHasMap;
        if (isAvilible(activity,"com.autonavi.minimap") || isAvilible(activity,"com.baidu.BaiduMap") || isAvilible(activity,"com.tencent.map")){
            isHasMap = true;
        }else {
            isHasMap = false;
        }

        // Each of the first three branches matches exactly one installed app; e.g. with only
        // com.tencent.map present the first test fails and the second passes, so Tencent Map opens
        // directly.
        if (isAvilible(activity,"com.autonavi.minimap")&&!isAvilible(activity,"com.baidu.BaiduMap")&&!isAvilible(activity,"com.tencent.map")){//高德地图
            gaodeMap(lat,lon);
        }else if(!isAvilible(activity,"com.autonavi.minimap")&&!isAvilible(activity,"com.baidu.BaiduMap")&&isAvilible(activity,"com.tencent.map")){//腾讯地图
            openTencent(lat,lon);
        }else if(!isAvilible(activity,"com.autonavi.minimap")&&isAvilible(activity,"com.baidu.BaiduMap")&&!isAvilible(activity,"com.tencent.map")){//百度
            baiduMap(lat,lon);
        }else if(isHasMap){//安装了多个地图
            showDialog(R.layout.map_navgation_sheet,lat,lon);
        }else {
            MyDialogTishi roundCornerDialog = new MyDialogTishi(activity);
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

    /**
     * activityLayoutId must contain gaode_btn, baidus_btn and tencent_btn views, since each is
     * looked up and given a listener unconditionally.
     */
    public void showDialog(int activityLayoutId, double lat, double lon) {

        View view = View.inflate(activity, activityLayoutId, null);
        final Dialog dialog = new Dialog(activity, R.style.dialog);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setAttributes(wl);
        dialog.setContentView(view);
        window.setGravity(Gravity.CENTER);
        // Only buttons for installed apps are made visible; the rest keep whatever visibility the
        // layout gives them.
        if (isAvilible(activity,"com.autonavi.minimap")){
            view.findViewById(R.id.gaode_btn).setVisibility(View.VISIBLE);
        }
        if (isAvilible(activity,"com.baidu.BaiduMap")){
            view.findViewById(R.id.baidus_btn).setVisibility(View.VISIBLE);
        }
        if (isAvilible(activity,"com.tencent.map")){
            view.findViewById(R.id.tencent_btn).setVisibility(View.VISIBLE);
        }
        dialog.show();

        // Each button launches its app with the same coordinates and then dismisses the dialog.
        view.findViewById(R.id.baidus_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baiduMap(lat,lon);
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.gaode_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gaodeMap(lat,lon);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tencent_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openTencent(lat,lon);
                dialog.dismiss();
            }
        });
    }

    /**
     * 判断是否安装目标应用
     * @param packageName 目标应用安装后的包名
     * @return 是否已安装目标应用
     */
    private boolean isAvilible(Context context, String packageName){
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //将包名逐一取出，存入packageNames中
        if(packageInfos != null){
            // Collects every installed package name and then checks membership; this full scan
            // repeats on each call, and onClickNavigate makes several calls per click.
            for(int i = 0; i < packageInfos.size(); i++){
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

    public void baiduMap(Double latitude ,Double longitude){
        if (isAvilible(activity, "com.baidu.BaiduMap")) {//传入指定应用包名
            Intent intent = new Intent();
            intent.setData(Uri.parse("baidumap://map/direction?destination="+latitude+","+longitude+"&mode=driving"));
            activity.startActivity(intent);         //启动调用
        } else {//未安装
            Toast.makeText(activity, "您尚未安装百度地图", Toast.LENGTH_LONG).show();
        }
    }

    private void gaodeMap(Double lat2,Double lon2){
        if (isAvilible(activity, "com.autonavi.minimap")){
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setPackage("com.autonavi.minimap");
            try {
                // The route is built from the amapuri URI, e.g. dlat=30.5&dlon=114.3 for the point
                // 30.5, 114.3.
                Intent routeIntent = Intent.getIntent(
                        "amapuri://route/plan/?dlat=" + lat2 + "&dlon=" + lon2 + "&d&dev=0&t=0");
                activity.startActivity(routeIntent);
            } catch (URISyntaxException e) {
                // A malformed URI is only logged; nothing is launched and the user sees no
                // message.
                Log.e(TAG, e.getMessage(), e);
            }
        }else {
            Toast.makeText(activity,"您尚未安装高德地图",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens Tencent Map route planning with type=bus and policy=1, the start labelled 我的位置 at
     * coordinates 0,0 and the destination at dlat,dlon.
     */
    private void openTencent(double dlat,double dlon) {
        if (isAvilible(activity,"com.tencent.map")){
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(
                    "qqmap://map/routeplan?type=bus"+
                            "&from="+"我的位置"+"&fromcoord="+0+","+0+
                            "&tocoord="+dlat+","+dlon+"&policy=1&referer=myapp"));
            activity.startActivity(intent);
        }else {
            Toast.makeText(activity,"您尚未安装腾讯地图",Toast.LENGTH_LONG).show();
        }
    }
}
