/*
 * Abstract base activity that sets the content view from a layout id or a ViewBinding, wires a
 * shared back button and title, then runs the subclass's setup hooks through InitBuilderImpl in a
 * fixed order. Each instance is registered with ActivityCollector, and resume and pause are
 * forwarded to MobclickAgent. refreshPage feeds paged lists into a BaseQuickAdapter and keeps
 * isHasMore and loadedCount between calls, so a refresh must come before any load-more. It also
 * offers a dialog that launches an installed map app for navigation, and routes RESULT_OK activity
 * results by request code.
 */
package com.torsanor.app.renwochong.app.ActivityBuilder.Impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.BuildHelper;
import com.torsanor.app.renwochong.app.ActivityBuilder.InitBuilder;
import com.torsanor.app.renwochong.app.BaseAct;
import com.torsanor.app.renwochong.utils.ActivityCollector;
import com.torsanor.app.renwochong.utils.CollectionUtils;
import com.umeng.analytics.MobclickAgent;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public abstract class ActivityDirector extends BaseAct implements BuildHelper {

    // 拍照
    public static final int SELECT_CAMER = 3099;
    // 相册
    public static final int SELECT_PICTURE = (SELECT_CAMER - 1099);
    /**
     * Path handed to afterSelect when a SELECT_CAMER result arrives.
     */
    String imgPath;

    /**
     * Page length; a refresh or load-more that yields fewer new rows than this ends paging by
     * clearing isHasMore.
     */
    protected int pageSize = 10;

    //当前是否是最后一页
    protected boolean isHasMore = true;

    // Row count passed to the previous refreshPage call.
    private int loadedCount;

    /**
     * Found only in the binding's root; stays null when the content comes only from getResourceId,
     * and title() is then not shown.
     */
    TextView tvTitleName;

    public static final int REFRESH_FLAG = 0; // 刷新
    public static final int LOAD_MORE_FLAG = 1; // 加载更多

    private static final String TAG = ActivityDirector.class.getSimpleName();
    /**
     * Created in onCreate and used once to run the setup hooks on this activity.
     */
    private InitBuilder initBuilder;
    /**
     * Request code whose result carries a Bitmap in the "data" extra.
     */
    private static final int PHOTO_PICKED_WITH_DATA = 3021;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any content view exists, so overrides cannot look up views yet.
        beforeInit();
        int resourceId = getResourceId();
        // The default -1 skips this; a positive id sets the layout, but a non-null binding below
        // replaces it with a second setContentView.
        if (resourceId > 0) {
            setContentView(resourceId);
        }
        ViewBinding binding = initViewBinding();
        if (binding != null) {
            View rootView = binding.getRoot();
            setContentView(rootView);

            // 通用处理
            View backImg = rootView.findViewById(R.id.back_img);
            if (backImg != null) {
                backImg.setOnClickListener(v -> onClickBack());
            }
            tvTitleName = (TextView) rootView.findViewById(R.id.title_name);
        }

        // Runs initData, initView, setViewClickListener, getDataLoc, showView and getDataNet in
        // that order, after the content view is in place.
        initBuilder = new InitBuilderImpl();
        initBuilder.initAct(this);
        ActivityCollector.addActivity(this);
        MobclickAgent.setDebugMode(true);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // MobclickAgent does not catch uncaught exceptions here; page views are collected
        // automatically, with onResume and onPause reporting each session.
        MobclickAgent.setCatchUncaughtExceptions(false);

        // Set after the setup hooks have run, so title() may use data loaded in initData.
        if (tvTitleName != null && title() != null) {
            tvTitleName.setText(title());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

    }

    /**
     * Posts to the UI thread so callers may pass results straight from a background callback.
     * REFRESH_FLAG replaces the list and resets paging; LOAD_MORE_FLAG expects getList to hold
     * every row loaded so far, since setNewData replaces the adapter's data. Any other flag only
     * stops the swipe spinner.
     */
    @Override
    public void refreshPage(final int flag, final List getList,
                            final BaseQuickAdapter adapter, final SwipeRefreshLayout mSwipeLayout,
                            final RecyclerView recyclerView) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (flag == REFRESH_FLAG) {
                    isHasMore = true;
                    // Baseline for the next LOAD_MORE_FLAG call to measure how many rows it added.
                    loadedCount = CollectionUtils.size(getList);
                    // Null or empty result: the adapter gets a fresh empty list and setEmpty shows
                    // the empty view.
                    if (CollectionUtils.isNullOrEmpty(getList)) {
                        isHasMore = false;
                        adapter.setNewData(new ArrayList<>());
                        adapter.notifyDataSetChanged();
                        setEmpty(adapter, recyclerView);
                    } else {
                        // Short first page, e.g. 7 rows with pageSize 10: no more pages, and the
                        // footer view marks the end of the list.
                        if (CollectionUtils.size(getList) < pageSize) {
                            isHasMore = false;
                            adapter.setNewData(getList);
                            adapter.notifyDataSetChanged();
                            View footView = getLayoutInflater().inflate(R.layout.footer, recyclerView, false);
                            adapter.setFooterView(footView);
                        } else {
                            // A full page drops any footer left by an earlier short refresh.
                            adapter.removeAllFooterView();
                            adapter.setNewData(getList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else if (flag == LOAD_MORE_FLAG) {
                    if (CollectionUtils.isNullOrEmpty(getList)) {
                        // An empty load-more keeps the rows already shown and leaves loadedCount
                        // unchanged.
                        isHasMore = false;
                        adapter.notifyDataSetChanged();
                    } else {
                        // Example: after a 10-row refresh, a load-more with 18 rows gives added =
                        // 8, under pageSize 10, so isHasMore becomes false; with 20 rows, added =
                        // 10 and paging continues.
                        int added = CollectionUtils.size(getList) - loadedCount;
                        loadedCount = CollectionUtils.size(getList);
                        adapter.setNewData(getList);
                        adapter.notifyDataSetChanged();
                        // The check is on the rows added by this page, not on getList's whole size.
                        if (added < pageSize) {
                            isHasMore = false;
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                // Null is allowed for screens without pull-to-refresh.
                if (mSwipeLayout != null) {
                    mSwipeLayout.setRefreshing(false);
                }
            }
        });
    }

    protected void setEmpty(BaseQuickAdapter adapter, RecyclerView recyclerView) {
        // Inflated against the RecyclerView's parent so its layout params fit there; the adapter
        // is then attached again with a vertical LinearLayoutManager.
        View inflate = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        adapter.setEmptyView(inflate);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Coordinates from the latest showDialog call; the dialog's click listeners read these fields
     * only when tapped.
     */
    private Double lat;
    private Double lng;

    //弹出地图导航选择框
    public void showDialog(Context context, int layoutId, Double lng, Double lat) {
        this.lng = lng;
        this.lat = lat;
        View view = View.inflate(context, layoutId, null);
        final Dialog dialog = new Dialog(context, R.style.dialog); // 创建Dialog并设置样式主题
        dialog.setContentView(view); // 设置布局
        Window window = dialog.getWindow();
        // Fully transparent background, so only the inflated layout is visible.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        window.setBackgroundDrawable(dw);
        WindowManager.LayoutParams params = window.getAttributes();//获取界面
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);//居中显示
        // Each map button is made visible only when isAvilible finds its package; click listeners
        // are attached to all three buttons either way.
        if (isAvilible(this, "com.autonavi.minimap")) {
            view.findViewById(R.id.gaode_btn).setVisibility(View.VISIBLE);
        }
        if (isAvilible(this, "com.baidu.BaiduMap")) {
            view.findViewById(R.id.baidus_btn).setVisibility(View.VISIBLE);
        }
        if (isAvilible(this, "com.tencent.map")) {
            view.findViewById(R.id.tencent_btn).setVisibility(View.VISIBLE);
        }
        dialog.show();
        //百度地图
        view.findViewById(R.id.baidus_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //调用百度地图定位插件
                baiduMap(ActivityDirector.this.lng, ActivityDirector.this.lat);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.gaode_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //调用高德地图定位插件
                gaodeMap(ActivityDirector.this.lng, ActivityDirector.this.lat);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tencent_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //调用腾讯地图定位插件
                openTencent(ActivityDirector.this.lng, ActivityDirector.this.lat);
                dialog.dismiss();
            }
        });
    }

    //打开百度地图(导航)
    public void baiduMap(Double lng, Double lat) {
        // Falls back to a long toast when the package is not installed.
        if (isAvilible(this, "com.baidu.BaiduMap")) {//传入指定应用包名
            Intent intent = new Intent();
            // The destination is written as lng,lat in that order.
            intent.setData(Uri.parse("baidumap://map/direction?destination=" + lng + "," + lat + "&mode=driving"));//启动百度导航
            startActivity(intent); //启动调用
        } else {//未安装
            Toast.makeText(this, "您尚未安装百度地图", Toast.LENGTH_LONG).show();
        }
    }

    //打开高德地图(导航)
    private void gaodeMap(Double lng, Double lat) {
        if (isAvilible(this, "com.autonavi.minimap")) {
            final Intent intent = new Intent();
            intent.setAction(intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setPackage("com.autonavi.minimap");
            try {
                // Intent.getIntent parses the URI string; a URISyntaxException is only logged and
                // nothing is started.
                Intent intent1 = Intent.getIntent("amapuri://route/plan/?dlat=" + lng + "&dlon=" + lat + "&d&dev=0&t=0");
                startActivity(intent1);
            } catch (URISyntaxException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        } else {
            Toast.makeText(this, "您尚未安装高德地图", Toast.LENGTH_LONG).show();
        }

    }

    // 打开腾讯地图(导航)
    private void openTencent(double dlat, double dlon) {
        if (isAvilible(this, "com.tencent.map")) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("qqmap://map/routeplan?type=bus" + "&from=" + "我的位置" +
                    "&fromcoord=" + "0,0" + "&tocoord=" + dlat + "," + dlon +
                    "&policy=" + "1" + "&referer=" + "myapp"));
            startActivity(intent); //启动腾讯地图
        } else {
            Toast.makeText(this, "您尚未安装腾讯地图", Toast.LENGTH_LONG).show();
        }

    }

    //检测地图应用是否安装
    private boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfos != null) {
            // Collects every installed package name, then a contains check gives the result; a
            // null list leaves the names empty, so the result is false.
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored; only OK results are routed by request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 153:
                    // Request code 153 hands its data to the okFinish hook.
                    okFinish(data);
                    break;
                case SELECT_PICTURE:
                    data.getData();
                    break;
                case PHOTO_PICKED_WITH_DATA:
                    // Reads a Bitmap from the "data" extra and only prints it.
                    Bitmap bitmap = data.getParcelableExtra("data");
                    System.out.println(bitmap);
                    System.out.println("set new photo");
                    break;
                case SELECT_CAMER:
                    // Passes the stored imgPath to afterSelect, whose default shows it as a short
                    // toast.
                    afterSelect(imgPath);
                    break;
            }
        }
    }

    /**
     * Overridable; by default it only shows the path in a short toast.
     */
    public void afterSelect(String path) {
        showShortToast(path);
    }

    /**
     * 空值或"null"时返回空字符串
     */
    public String checkFieldInfo(String string) {
        if (string == null || string.equals("null")) {
            return "";
        }
        return string;
    }

    public void onClickBack() {
        finish();
    }

    /**
     * Override to return a binding; when non-null, its root becomes the content view and is
     * searched for back_img and title_name.
     */
    protected ViewBinding initViewBinding() {
        return null;
    }

    /**
     * Override with a layout id; values of 0 or less set no layout.
     */
    protected int getResourceId() {
        return -1;
    }

    /**
     * Non-null text is shown in title_name once the setup hooks have run; null leaves the title as
     * the layout has it.
     */
    protected String title() {
        return null;
    }

    /**
     * Empty default, so subclasses override it only when they need the early step.
     */
    @Override
    public void beforeInit() {

    }

    /**
     * Empty default, called with the data of a RESULT_OK result for request code 153.
     */
    @Override
    public void okFinish(Intent data) {

    }
}
