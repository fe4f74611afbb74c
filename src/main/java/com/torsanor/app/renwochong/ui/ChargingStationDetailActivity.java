/*
 * Shows one charging station's details and its charger list, keyed by the siteId passed in the
 * launching Intent. getDataNet calls getSiteInfo, whose success handler fills the detail views and
 * then starts two more requests: getPlugStatusBiList for DC/AC totals and idle counts, applied on
 * the main thread through cwjHandler, and chargerList, which fills the list tab. chargStationLists
 * holds the loaded station and must be filled before map navigation does anything. favorboolean
 * holds the favor value that the next setFavorSite call sends. Clicks open a map app, open the
 * price detail screen or toggle the favorite.
 */
package com.torsanor.app.renwochong.ui;

import com.torsanor.app.renwochong.http.URLUtils;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.adapter.ChargStationListAdapter;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.bean.ChargStationList;
import com.torsanor.app.renwochong.bean.ChargeItemList;
import com.torsanor.app.renwochong.bean.ChargeStationDetailList;
import com.torsanor.app.renwochong.bean.PlugStatusBiList;
import com.torsanor.app.renwochong.utils.AsyncHttpUtil;
import com.torsanor.app.renwochong.ui.dialog.MyDialogTishi;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nicodelee.utils.JsonUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_chargstation_detail)
public class ChargingStationDetailActivity extends ActivityDirector{
    @ViewInject(R.id.title_name)
    TextView title_name;
    @ViewInject(R.id.back_img)
    Button back_img;
    @ViewInject(R.id.shoucang_img)
    ImageView shoucang_img;

    @ViewInject(R.id.tabhost)
    TabHost tab;

    @ViewInject(R.id.station_img)
    ImageView station_img;
    @ViewInject(R.id.siteName_tv)
    TextView siteName_tv;//站名
    @ViewInject(R.id.address_tvkm)
    TextView address_tvkm;//km
    @ViewInject(R.id.type_tv)
    TextView type_tv;//类型
    @ViewInject(R.id.scope_tv)
    TextView scope_tv;//开放范围
    @ViewInject(R.id.ziying_tv)
    TextView ziying_tv;//自营非自营
    @ViewInject(R.id.online_tv)
    TextView online_tv;//在线
    @ViewInject(R.id.address_tv)
    TextView address_tv;//地址
    @ViewInject(R.id.yyf_tv)
    TextView yyf_tv;//运营方

    @ViewInject(R.id.time_tv)
    TextView time_tv;//价格时间
    @ViewInject(R.id.df_price_tv)
    TextView df_price_tv;//充电价格
/**
 * Filled by updateUIs from the first plug status entry: zl_tv and zl_kv_tv take the DC total and
 * idle counts, while jl_tv and jl_kx_tv take the AC ones.
 */
@ViewInject(R.id.zl_tv)
TextView zl_tv;//总量
    @ViewInject(R.id.zl_kv_tv)
    TextView zl_kv_tv;//空闲
    @ViewInject(R.id.jl_tv)
    TextView jl_tv;//总量
    @ViewInject(R.id.jl_kx_tv)
    TextView jl_kx_tv;//空闲
    @ViewInject(R.id.priceDetail)
    TextView priceDetail;
    @ViewInject(R.id.yyf_layout)
    LinearLayout yyf_layout;

    @ViewInject(R.id.workTimeWorkDay_tv)
    TextView workTimeWorkDay_tv;//周一-周五营业时间
    @ViewInject(R.id.holidayTimeWorkDay_tv)
    TextView holidayTimeWorkDay_tv;//周末营业时间
    @ViewInject(R.id.phone_tv)
    TextView phone_tv;//电话
    @ViewInject(R.id.parkFee_tv)
    TextView parkFee_tv;//停车费
    @ViewInject(R.id.fptgf_tv)
    TextView fptgf_tv;//发票提供方
    @ViewInject(R.id.listview)
    ListView listview;
    /**
     * Rebuilt each time chargerList gets a non-empty result.
     */
    private ChargStationListAdapter adapter;
    private ArrayAdapter<String> mArrayAdapter;
    /**
     * Holds the station returned by getSiteInfo. On success it is replaced by a one-element list,
     * and every read takes element 0. Until then it is empty, and the map click returns without
     * doing anything.
     */
    private List<ChargStationList> chargStationLists;
    /**
     * Replaced from the OkHttp callback thread and read by updateUIs on the main thread; only
     * element 0 is shown.
     */
    private List<PlugStatusBiList> plugStatusBiListList;
    /**
     * Taken from the launching Intent and sent as the station key to getSiteInfo, setFavorSite and
     * the price detail screen.
     */
    String siteId;
    String distance ;
    String addressStr;
    LatLng latLng1;//起点位置
    LatLng latLng2;//终点位置
    /**
     * Created while the activity is constructed on the main thread, so it uses the main looper.
     * Posting mUpdateResults to it moves view updates off the OkHttp worker thread.
     */
    final Handler cwjHandler = new Handler();
    /**
     * Holds the favor value to send next, the opposite of the current state. It is false when the
     * station is already favored, so the next tap removes it, and true otherwise.
     */
    private boolean favorboolean = false;
    /**
     * Set on each map click to whether at least one of the three map packages is installed. It is
     * read only when zero or more than one of them is present.
     */
    boolean hasMap = false;
    boolean hasBd = false;
    boolean hasGd = false;
    boolean hasTx = false;
    @Override
    public void initData() {

        // setup() must run before addTab because this TabHost comes from the layout rather than
        // from a TabActivity. The two tabs show the details pane and the charger list pane.
        tab.setup();
        tab.addTab(tab.newTabSpec("tab1")
                .setIndicator("电站详情",null)
                .setContent(R.id.tab1));
        tab.addTab(tab.newTabSpec("tab2")
                .setIndicator("充电桩列表",null)
                .setContent(R.id.tab2));
        // A missing extra leaves the matching field null.
        Intent intent=getIntent();
        siteId=intent.getStringExtra("siteId");
        distance=intent.getStringExtra("distance");
        addressStr=intent.getStringExtra("address");
        // Both lists start empty, so code that runs before the requests return finds empty lists
        // instead of null.
        chargStationLists=new ArrayList<>();
        plugStatusBiListList=new ArrayList<>();
    }

    @Override
    public void initView() {
        title_name.setText("电站详情");
    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {
        // Network loading starts only here. Every other request on this screen is chained from
        // getSiteInfo's success handler or started by a click.
        getSiteInfo();
    }

    @Override
    public void setViewClickListener() {

    }

    @Override
    public Object getValue(Enum anEnum) {
        return null;
    }

    @Override
    public void updateUI(Object obj, Enum anEnum) {

    }
    @Override
    public void showView() {

    }

    @Override
    public void showTitle() {

    }
    /**
     * xUtils routes clicks on the four listed view ids to this method.
     */
    @Event({R.id.back_img,R.id.map_layout,R.id.priceDetail,R.id.shoucang_img})
    private void clickEvent(View view) {
        switch (view.getId()){
            case R.id.back_img:
                finish();
                break;
            case R.id.map_layout:
                // No station is loaded yet, so there are no coordinates to navigate to.
                if (chargStationLists.isEmpty()) {
                    break;
                }
                // The chain stops at the first installed package, so hasMap is true when any of
                // the three is present.
                if (isAvilible(ChargingStationDetailActivity.this, "com.autonavi.minimap")) {
                    hasMap = true;
                } else if (isAvilible(ChargingStationDetailActivity.this, "com.baidu.BaiduMap")) {
                    hasMap = true;
                } else if (isAvilible(ChargingStationDetailActivity.this, "com.tencent.map")) {
                    hasMap = true;
                } else {
                    hasMap = false;
                }
                // Exactly one installed app is opened directly: gaodeMap when only
                // com.autonavi.minimap is present, openTencent when only com.tencent.map is
                // present, and baiduMap when only com.baidu.BaiduMap is present. Each gets the
                // station's lat and lng parsed from strings. Any other combination falls through
                // to the else branch. For example, with the Baidu and Tencent packages installed,
                // none of the three tests matches and hasMap is true, so the chooser sheet is
                // shown. With no package installed, the install prompt is shown.
                if (isAvilible(ChargingStationDetailActivity.this, "com.autonavi.minimap") && !isAvilible(ChargingStationDetailActivity.this, "com.baidu.BaiduMap") && !isAvilible(ChargingStationDetailActivity.this, "com.tencent.map")) {
                    gaodeMap(Double.valueOf(chargStationLists.get(0).getPosition().getLat()),Double.valueOf(chargStationLists.get(0).getPosition().getLng()));
                } else if (!isAvilible(ChargingStationDetailActivity.this, "com.autonavi.minimap") && !isAvilible(ChargingStationDetailActivity.this, "com.baidu.BaiduMap") && isAvilible(ChargingStationDetailActivity.this, "com.tencent.map")) {
                    openTencent(Double.valueOf(chargStationLists.get(0).getPosition().getLat()),Double.valueOf(chargStationLists.get(0).getPosition().getLng()));
                } else if (!isAvilible(ChargingStationDetailActivity.this, "com.autonavi.minimap") && isAvilible(ChargingStationDetailActivity.this, "com.baidu.BaiduMap") && !isAvilible(ChargingStationDetailActivity.this, "com.tencent.map")) {
                    baiduMap(Double.valueOf(chargStationLists.get(0).getPosition().getLat()),Double.valueOf(chargStationLists.get(0).getPosition().getLng()));
                } else {
                    if (hasMap) {
                        showDialog(ChargingStationDetailActivity.this, R.layout.map_navgation_sheet,  Double.valueOf(chargStationLists.get(0).getPosition().getLat()),Double.valueOf(chargStationLists.get(0).getPosition().getLng()));
                    } else {
                        // The prompt's only button closes it; the local is final so that the
                        // listener can reach the dialog.
                        final MyDialogTishi roundCornerDialog = new MyDialogTishi(this);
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
                break;
            case R.id.priceDetail:
                // Only the siteId is handed to the price detail screen.
                Bundle bundle=new Bundle();
                bundle.putString("siteId",siteId);
                skipIntent(StationPriceDetailActivity.class,bundle,false);
                break;
            case R.id.shoucang_img:
                // Changing the favorite needs a login token. Comparing against "" first means a
                // null token does not throw. An empty or null token sends the user to
                // LoginActivity and closes this screen.
                if (!"".equals(APP.getInstance().getToken()) && APP.getInstance().getToken() != null) {
                    setFavorSite();
                } else {
                    startActivity(new Intent(this,LoginActivity.class));
                    finish();
                }

                break;
        }
    }


    //百度调起地图
    @Override
    public void baiduMap(Double lat,Double log) {
        //先判断手机有没有安装百度地图
        if (isAvilible(this, "com.baidu.BaiduMap")) {
            // Builds a baidumap direction URI with the destination in lat,lng order and driving
            // mode. For example, lat 31.2 and lng 121.5 give destination=31.2,121.5.
            Intent intent = new Intent();
            intent.setData(Uri.parse("baidumap://map/direction?destination=" + lat + "," + log + "&mode=driving"));
            startActivity(intent); //启动调用
        } else {
            Toast.makeText(this, "您尚未安装百度地图", Toast.LENGTH_LONG).show();
        }
    }

    private void gaodeMap(Double lat,Double log) {
        // Intent.getIntent parses the amapuri route-plan URI, with the station as dlat and dlon,
        // into the Intent that is started. A malformed URI only prints its stack trace, and no
        // screen opens.
        if (isAvilible(this, "com.autonavi.minimap")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setPackage("com.autonavi.minimap");
            try {
                startActivity(Intent.getIntent("amapuri://route/plan/?dlat=" + lat + "&dlon=" + log + "&d" + "&dev=0&t=0"));
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "您尚未安装高德地图", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * 打开腾讯地图
     */
    private void openTencent(double lat,double log) {
        // The qqmap route-plan URI carries the station as tocoord in lat,lng order. If the package
        // is missing, only a toast is shown.
        if (isAvilible(this, "com.tencent.map")) {
            Intent intent = new Intent("android.intent.action.VIEW",
                    android.net.Uri.parse("qqmap://map/routeplan?type=bus&from=我的位置&fromcoord=0,0&tocoord=" + lat + "," + log + "&policy=1&referer=myapp"));
            startActivity(intent);
        } else {
            Toast.makeText(this, "您尚未安装腾讯地图", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 判断手机是否安装某个应用
     */
    private boolean isAvilible(Context context, String packageName) {
        // 获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
        // 用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        // 将包名逐一取出，存入packageNames中
        if (installedPackages != null) {
            // Collects every installed package name and then checks for membership, so each call
            // walks the whole package list. A null list from the package manager counts as not
            // installed.
            for (int i = 0; i < installedPackages.size(); i++) {
                String packName = installedPackages.get(i).packageName;
                packageNames.add(packName);
            }
        }
        // 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * Fetches the station by siteId. The start and failure callbacks are empty, so a failed
     * request leaves the views as the layout set them. On status 0 the handler fills the details
     * tab in order and then chains the plug status and charger list requests.
     */
    public void getSiteInfo(){
        RequestParams requestParams=new RequestParams();
        requestParams.add("siteId",siteId);


        AsyncHttpUtil.ParamsGet(this, URLUtils.BASE_URL + "v2/site/getSiteInfo", requestParams, new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostStart() {
            }
            @Override
            public void onPostFailure(Throwable arg, String error_msg) {
            }
            @Override
            public void onPostSuccess(int status, Object data) {
                try {
                    if(status==0){
                        // The response data is mapped into a ChargStationList, and the list is
                        // replaced with that single station, which every later read takes as
                        // element 0.
                        ChargStationList mlist=JsonUtils.getObjectMapper().convertValue(data, ChargStationList.class);
                        chargStationLists=new ArrayList<>();
                        chargStationLists.add(mlist);
                        //展示图片
                        try {
                            // Loads the first image URL, showing the noimg drawable while loading
                            // and on error. The inner catch keeps a missing or empty image list
                            // from stopping the rest of the fill-in.
                            Glide.with(ChargingStationDetailActivity.this).setDefaultRequestOptions(new RequestOptions().centerCrop().error(R.drawable.noimg).placeholder(R.drawable.noimg).fitCenter()).load(chargStationLists.get(0).getImages().get(0)).into(station_img);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //展示km
                        if (APP.getInstance().isIsopenGps()) {
                            // Computes the straight-line distance in metres from the app's stored
                            // position to the station, then shows it in km with two decimals. For
                            // example, 1500 m gives 1.5, printed as 1.50km. Without GPS the text
                            // is --km.
                            latLng1 = new LatLng(APP.getInstance().getLat(), APP.getInstance().getLon());
                            latLng2 = new LatLng(Double.valueOf(chargStationLists.get(0).getPosition().getLat()), Double.valueOf(chargStationLists.get(0).getPosition().getLng()));
                            float distance = AMapUtils.calculateLineDistance(latLng1, latLng2);//单位是米
                            DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                            String p = decimalFormat.format(distance / 1000.0f);        //format 返回的是字符串
                            address_tvkm.setText(p + "km");
                        } else {
                            address_tvkm.setText("--km");
                        }
                        //展示电站类型
                        if ("1".equals(chargStationLists.get(0).getType())) {
                            // Type codes 1 to 4 map to labels. Any other code, null included,
                            // leaves type_tv as the layout set it.
                            type_tv.setText("公共");
                        } else if ("2".equals(chargStationLists.get(0).getType())) {
                            type_tv.setText("公交");
                        } else if ("3".equals(chargStationLists.get(0).getType())) {
                            type_tv.setText("物流");
                        } else if ("4".equals(chargStationLists.get(0).getType())) {
                            type_tv.setText("混合");
                        }

                        //开放范围
                        if ("0".equals(chargStationLists.get(0).getScope())) {
                            // Scope codes 0 to 3 map to labels. Any other code leaves scope_tv
                            // unchanged.
                            scope_tv.setText("未知");
                        } else if ("1".equals(chargStationLists.get(0).getScope())) {
                            scope_tv.setText("对外开放");
                        } else if ("2".equals(chargStationLists.get(0).getScope())) {
                            scope_tv.setText("内部使用  ");
                        } else if ("3".equals(chargStationLists.get(0).getScope())) {
                            scope_tv.setText("特殊人群");
                        }

                        //自营还是非自营
                        try {
                            // Unlike type and scope, an unrecognised or null bizType hides the
                            // view. Each labelled block has its own try, so an exception inside it
                            // skips only that block.
                            if ("UNKNOW".equals(chargStationLists.get(0).getBizType())) {
                                ziying_tv.setText("未知");
                            } else if ("SELF".equals(chargStationLists.get(0).getBizType())) {
                                ziying_tv.setText("自营");
                            } else if ("NON_SELF".equals(chargStationLists.get(0).getBizType())) {
                                ziying_tv.setText("非自营  ");
                            } else {
                                ziying_tv.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        //设备状态
                        try {
                            // Status strings map to labels. Any other value, null included, hides
                            // online_tv.
                            if ("UNKNOW".equals(chargStationLists.get(0).getStatus())) {
                                online_tv.setText("已删除");
                            } else if ("OPENING".equals(chargStationLists.get(0).getStatus())) {
                                online_tv.setText("待上线");
                            } else if ("ONLINE".equals(chargStationLists.get(0).getStatus())) {
                                online_tv.setText("在线");
                            } else if ("UNAVAILABLE".equals(chargStationLists.get(0).getStatus())) {
                                online_tv.setText("维护中");
                            } else {
                                online_tv.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        //运营方设置
                        try {
                            // Only an exact empty bizName hides the operator row. Any other value,
                            // null included, shows the row with that text.
                            if ("".equals(chargStationLists.get(0).getBizName())) {
                                yyf_layout.setVisibility(View.GONE);

                            } else {
                                yyf_layout.setVisibility(View.VISIBLE);
                                yyf_tv.setText(chargStationLists.get(0).getBizName());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            //获取当前小时
                            Time now = new Time();
                            now.setToNow();
                            int h = now.hour;
                            //获取当前分钟
                            int m = now.minute;
                            // Finds the price period that contains the current time by turning
                            // both into HHMM numbers. At 09:05, d is 905, so an item with
                            // startTime 0800 and endTime 1200 matches because 800 <= 905 <= 1200.
                            // The view then shows (08:00-12:00)： with elecPrice plus servPrice to
                            // four decimals; for example, 0.8 and 0.4 give 1.2000. Bounds are
                            // inclusive and the loop does not stop at a match, so with overlapping
                            // periods the last match wins. With no match, both views keep their
                            // layout text.
                            for (int i = 0; i < chargStationLists.get(0).getChargePrice().getItemList().size(); i++) {
                                String startTime = chargStationLists.get(0).getChargePrice().getItemList().get(i).getStartTime();
                                String endTime = chargStationLists.get(0).getChargePrice().getItemList().get(i).getEndTime();
                                //先判断展示当前时刻的价格
                                Double d = Double.valueOf((h < 10 ? "0" + h : String.valueOf(h)) + (m < 10 ? "0" + m : String.valueOf(m)));
                                boolean b1 = d >= Double.valueOf(startTime);
                                boolean b2 = d <= Double.valueOf(endTime);
                                if (b1 & b2) {
                                    // substring(0, 2) and (2, 4) split a four-digit time into
                                    // hours and minutes. A shorter string throws, and the catch
                                    // ends the whole loop.
                                    String startTime1 = chargStationLists.get(0).getChargePrice().getItemList().get(i).getStartTime().substring(0, 2) + ":" + chargStationLists.get(0).getChargePrice().getItemList().get(i).getStartTime().substring(2, 4);
                                    String endTime1 = chargStationLists.get(0).getChargePrice().getItemList().get(i).getEndTime().substring(0, 2) + ":" + chargStationLists.get(0).getChargePrice().getItemList().get(i).getEndTime().substring(2, 4);
                                    DecimalFormat df = new DecimalFormat("0.0000");
                                    String df1=chargStationLists.get(0).getChargePrice().getItemList().get(i).getElecPrice();
                                    String df2=chargStationLists.get(0).getChargePrice().getItemList().get(i).getServPrice();
                                    Double sum1=Double.valueOf(df1);
                                    Double sum2=Double.valueOf(df2);
                                    String p = df.format(sum1+sum2);//取4位小数
                                    time_tv.setText( "("+startTime1 + "-" + endTime1 + ")："  );
                                    df_price_tv.setText(""+p);
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // These statements have no try of their own. An exception here goes to the
                        // outer catch and skips everything after it, including the plug status and
                        // charger requests. The address joins province, city, district and street
                        // without separators.
                        siteName_tv.setText(chargStationLists.get(0).getSiteName());
                        address_tv.setText("地址："+chargStationLists.get(0).getPosition().getProvinceName()+chargStationLists.get(0).getPosition().getCityName()+chargStationLists.get(0).getPosition().getDistrictName()+chargStationLists.get(0).getPosition().getAddress());
                        // The plug status request takes a list of station ids. chargStationLists
                        // holds one station here, so the list has one id.
                        List<String>datas = new ArrayList<>();
                        for(int i=0;i< chargStationLists.size();i++){
                            datas.add(chargStationLists.get(i).getId());
                        }
                        getPlugStatusBiList(datas);
                        // Both follow-up requests start back to back and complete independently,
                        // in either order.
                        chargerList(chargStationLists.get(0).getId());

                        //工作日和周末
                         getWeek();
                         // The same two opening-hour strings are shown whatever the current day,
                         // tagged with the weekday and weekend ranges.
                         workTimeWorkDay_tv.setText(chargStationLists.get(0).getWorkTimeWorkDay()+"(周一到周五)");
                         holidayTimeWorkDay_tv.setText(chargStationLists.get(0).getWorkTimeHoliday()+"(周六、周日)");
                         phone_tv.setText(chargStationLists.get(0).getPhone());

                        try {
                            // Park fee type 0 is unknown, 1 is paid and 2 is free. Anything else,
                            // null included, is shown as limited-time free. Types 1 and other
                            // append parkFeeDesc in brackets unless it is exactly empty.
                            if ("0".equals(chargStationLists.get(0).getParkFeeType())) {
                                parkFee_tv.setText("未知");
                            } else if ("1".equals(chargStationLists.get(0).getParkFeeType())) {
                                if ("".equals(chargStationLists.get(0).getParkFeeDesc())) {
                                    parkFee_tv.setText("停车收费");
                                } else {
                                    parkFee_tv.setText("停车收费(" + chargStationLists.get(0).getParkFeeDesc() + ")");
                                }
                            } else if ("2".equals(chargStationLists.get(0).getParkFeeType())) {
                                parkFee_tv.setText("停车免费");
                            } else {
                                if ("".equals(chargStationLists.get(0).getParkFeeDesc())) {
                                    parkFee_tv.setText("限时免费");
                                } else {
                                    parkFee_tv.setText("限时免费("+chargStationLists.get(0).getParkFeeDesc()+")");
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            fptgf_tv.setText(chargStationLists.get(0).getInvoiceDesc());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                       //收藏情况
                       if("true".equals(chargStationLists.get(0).getFavor())){
                           //已收藏
                           shoucang_img.setBackground(getResources().getDrawable(R.drawable.hascang));
                           // The favor flag arrives as the string "true". A favored station gets
                           // the filled icon, and favorboolean is set to false so the next tap
                           // sends favor=false. Any other value gets the empty icon and true.
                           favorboolean=false;
                       }else {
                           //没收藏
                           shoucang_img.setBackground(getResources().getDrawable(R.drawable.shoucang));
                           favorboolean=true;
                       }
                    }else {
                        // A non-zero status shows the raw data as a toast, and no view is filled.
                        showShortToast(""+data);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Sends favorboolean as favor together with siteId. The icon and flag change only after a
     * status 0 reply, so a failed or rejected request leaves both as they were, and the next tap
     * resends the same value.
     */
    public void setFavorSite(){
        RequestParams requestParams=new RequestParams();
        requestParams.add("favor",favorboolean+"");
        requestParams.add("siteId",siteId);


        AsyncHttpUtil.ParamsGet(this, URLUtils.BASE_URL + "v2/site/setFavorSite", requestParams, new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostStart() {
                showShortToast("onPostStart");
            }

            @Override
            public void onPostFailure(Throwable arg, String error_msg) {
                showShortToast(""+arg);
            }

            @Override
            public void onPostSuccess(int status, Object data) {
                Log.e("---------00000",data+"==="+status);
                try {
                    if(status==0){
                        // If favorboolean is true, a favor was just added: show the filled icon
                        // and set the flag so the next tap removes it. The else branch does the
                        // reverse.
                        if(favorboolean){
                            shoucang_img.setBackground(getResources().getDrawable(R.drawable.hascang));
                            favorboolean=false;
                            showShortToast("收藏成功");
                        }else {
                            shoucang_img.setBackground(getResources().getDrawable(R.drawable.shoucang));
                            favorboolean=true;
                            showShortToast("取消收藏成功");
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posted to cwjHandler, so updateUIs touches the views on the main thread.
     */
    final Runnable mUpdateResults=new Runnable(){

        @Override
        public void run() {
            updateUIs();
        }
    };
    /**
     * Shows DC and AC totals and idle counts from the first status entry. With an empty list,
     * get(0) throws, and the catch leaves the views unchanged.
     */
    private void updateUIs() {

        try {

            zl_tv.setText(plugStatusBiListList.get(0).getDcTotal());
            zl_kv_tv.setText(plugStatusBiListList.get(0).getDcIdle());
            jl_tv.setText(plugStatusBiListList.get(0).getAcTotal());
            jl_kx_tv.setText(plugStatusBiListList.get(0).getAcIdle());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * POSTs {"siteIdList": [...]} as JSON with session headers read from APP. The enqueued
     * callback runs on an OkHttp worker thread, not the main thread. If building the request
     * throws, the outer catch only prints the trace and no request is sent.
     */
    public void getPlugStatusBiList(List<String> list){
            try {
                OkHttpClient okHttpClient = new OkHttpClient();
                Map map = new HashMap();
                map.put("siteIdList",list);
                String gsonMap = new Gson().toJson(map);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),gsonMap);

                final Request request=new Request.Builder().url(URLUtils.BASE_URL + "v2/iot/device/getPlugStatusBiList")
                        .addHeader("Content-type","application/json")
                        .addHeader("client", APP.getInstance().getClient())
                        .addHeader("appCommId",APP.getInstance().getAppCommId())
                        .addHeader("appVersion",APP.getInstance().getAppVersion())
                        .addHeader("token",APP.getInstance().getToken())
                        .addHeader("cusId",APP.getInstance().getCusId())
                        .addHeader("appId",APP.getInstance().getAppId())
                        .post(requestBody).build();
                Call call = okHttpClient.newCall(request);
                call.enqueue(new okhttp3.Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        System.out.println("---111"+e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if(response.code()>=200){
                            response.code();
                        }
                        System.out.print("---111Success");
                        try {
                            // A response body can be read only once, so it is read into a string
                            // and then parsed. status is cast to Integer, and the data array is
                            // mapped only when the raw text contains "data".
                            String string = new String(response.body().string());
                            JSONObject jo=JSONObject.parseObject(string);
                            int status=(Integer)jo.get("status");
                            String error=(String)jo.get("error");
                            if(status==0){
                                if(string.contains("data")){
                                    // The parsed array replaces plugStatusBiListList. The update
                                    // is then handed to cwjHandler, so the views change on the
                                    // main thread and not on this callback thread.
                                    PlugStatusBiList[] listRetult=JsonUtils.getObjectMapper().convertValue(jo.get("data"),PlugStatusBiList[].class);
                                    plugStatusBiListList=new ArrayList<>();
                                    plugStatusBiListList.addAll(Arrays.asList(listRetult));

                                    //更新数据
                                    new Thread() {
                                        @Override
                                        public void run() {
                                            cwjHandler.post(mUpdateResults);
                                        }
                                    }.start();

                                }
                            }else {
                                showShortToast(""+error);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
    }


    //电站充电桩查询
    public void chargerList(String id) {

        // Requests page 1 with up to 500 chargers for the station, so chargers beyond the first
        // 500 are not fetched.
        RequestParams params = new RequestParams();
        params.add("siteId", id);
        params.add("_size",  "500");
        params.add("_index", "1");
        AsyncHttpUtil.ParamsGet(ChargingStationDetailActivity.this, URLUtils.BASE_URL + "site/charger/list", params, new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostStart() {

            }

            @Override
            public void onPostFailure(Throwable arg, String error_msg) {

            }

            @Override
            public void onPostSuccess(int status, Object data) {
                try {

                    List<ChargeStationDetailList> chargedata = new ArrayList<>();
                    List<ChargeStationDetailList> chargedata1 = new ArrayList<>();
                    // data must be a List, or the cast throws and only the stack trace is printed.
                    // An empty result shows a toast and keeps any previous adapter.
                    List batchLists = (List) data;
                    ChargeStationDetailList[] chargeLists = JsonUtils.getObjectMapper().convertValue(batchLists, ChargeStationDetailList[].class);

                    chargedata.addAll(Arrays.asList(chargeLists));

                    chargedata1 = chargedata;
                    if (chargedata1.size() == 0) {
                        Toast.makeText(ChargingStationDetailActivity.this,"暂无充电桩数据",Toast.LENGTH_SHORT).show();
                    } else {
                        // A new adapter is built for each non-empty result and replaces the
                        // previous one on the list view.
                        adapter = new ChargStationListAdapter(ChargingStationDetailActivity.this, R.layout.chargstation_item, chargedata1);
                        listview.setAdapter(adapter);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }



    /**
     * Adding through BigDecimal values built from the decimal strings avoids binary rounding:
     * add(0.1, 0.2) returns 0.3, while 0.1 + 0.2 as doubles gives 0.30000000000000004.
     */
    public static double add(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));

        return b1.add(b2).doubleValue();
    }





    /**
     * Calendar.DAY_OF_WEEK counts from 1 for Sunday to 7 for Saturday, so the switch maps each
     * value to its weekday name. With that 1 to 7 range, the empty-string default is not reached.
     */
    public static String getWeek() {
        Calendar cal = Calendar.getInstance();
        int week_index = cal.get(Calendar.DAY_OF_WEEK);
        switch (week_index) {
            case 1:
                return "星期日";
            case 2:
                return "星期一";
            case 3:
                return "星期二";
            case 4:
                return "星期三";
            case 5:
                return "星期四";
            case 6:
                return "星期五";
            case 7:
                return "星期六";
            default:
                return "";
        }
    }
}
