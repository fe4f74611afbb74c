/*
 * Hosts the app's main screen: four tab fragments in a swipeable pager, a bottom menu kept in step
 * with the pager, and a scan button. Each tab, the scan and the programmatic tab switch other than
 * the map tab must pass the login check before they act. A scan result is sorted by its text. Plug
 * codes go to a REST plug lookup, whose status picks either the charging choice screen or an info
 * dialog. Codes of the form A plus five digits go to an account lookup that opens the point
 * purchase screen. A static flag and a delayed handler message make the back key ask for a second
 * press before the process is killed.
 */
package com.torsanor.app.renwochong;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.torsanor.app.renwochong.biz.LoginService;
import com.torsanor.app.renwochong.databinding.ActivityMainBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.activity.BuyCommPointActivity;
import com.torsanor.app.renwochong.ui.activity.ChargingChooseActivity;
import com.torsanor.app.renwochong.ui.activity.ScanBaseActivity;
import com.torsanor.app.renwochong.ui.activity.ScanChargeActivity;
import com.torsanor.app.renwochong.ui.dialog.MyDialogFp;
import com.torsanor.app.renwochong.ui.fragment.FragmentAdapter;
import com.torsanor.app.renwochong.ui.fragment.MainMembershipFragment;
import com.torsanor.app.renwochong.ui.fragment.MainOrderFragment;
import com.torsanor.app.renwochong.ui.fragment.MainSiteMapFragment;
import com.torsanor.app.renwochong.ui.fragment.MainUcFragment;
import com.torsanor.app.renwochong.utils.ActivityCollector;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.torsanor.app.renwochong.utils.CollectionUtils;
import com.torsanor.app.renwochong.utils.CustomScrollViewPager;
import com.torsanor.app.renwochong.utils.DialogUtils;
import com.torsanor.app.renwochong.utils.LoadingUtils;
import com.torsanor.app.renwochong.utils.PlugNoUtils;
import com.torsanor.app.renwochong.utils.StatusBarHelper;
import com.torsanor.app.renwochong.utils.ToastUtils;
import com.dc.app.model.device.PlugInfo;
import com.dc.app.model.dto.res.DeviceObjRes;
import com.dc.app.model.user.AccountBasicInfo;
import com.dc.app.model.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Registers itself as the pager's page listener, so a swipe updates the bottom menu the same way a
 * menu tap does.
 */
public class MainActivity extends FragmentActivity implements ViewPager.OnPageChangeListener {

    private static final String TAG = MainActivity.class.getSimpleName();

    private CustomScrollViewPager mViewPager;
    private FragmentAdapter mMainMenuAdapter;
    /**
     * The three lists are parallel, and index i means the same tab in each: 0 map, 1 membership, 2
     * orders, 3 user centre. Reordering one without the others breaks menu highlighting.
     */
    private ArrayList<Fragment> mFragments;
    private ArrayList<TextView> tv_menus;
    private ArrayList<ImageView> imgv_menus;

    private LocationManager lm;

    private LinearLayout ll_bottomMenu_scan;

    /**
     * Request code passed to ActivityCompat.requestPermissions together with LOCATIONGPS when GPS
     * is on but fine location is not granted.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;
    private static final int PRIVATE_CODE = 1315;//开启GPS权限
    /**
     * Static, so it belongs to the class rather than to one activity instance. It is true only
     * during the two-second window after the first back press.
     */
    private static boolean isExit = false;

    private static final int REQUEST_CODE = 2333;

    private ActivityMainBinding binding;

    List<PlugInfo> chargingOrderList;

    private List<AccountBasicInfo> scanBuyList;

    /**
     * Coarse and fine location are always requested as a pair.
     */
    final static String LOCATIONGPS[] = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Created in initView. Its input type is Void, so it is launched with null.
     */
    private ActivityResultLauncher<Void> scanLauncher;

    /**
     * Kept as a field as well as in mFragments so the permission callback can call showGPSContacts
     * on it directly.
     */
    private MainSiteMapFragment siteMapFragment;

    /**
     * Reports whether notifications are enabled for the whole app. It does not check per channel.
     */
    public static boolean checkNotifySetting(Context context) {
        NotificationManagerCompat notification = NotificationManagerCompat.from(context);
        return notification.areNotificationsEnabled();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are reached both through the binding and through findViewById on the same inflated
        // root.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        LoadingUtils.newInstance(this);
        ActivityCollector.addActivity(this);
        // Order matters. initView fills the menu lists and the pager that setMenuSelector in
        // initData uses. initData builds the adapter that initEvent attaches.
        initView();
        initData();
        initEvent();
        checkNotify();
    }

    private void initView() {

        tv_menus = new ArrayList<>();
        tv_menus.add(binding.tvMenuSites);
        tv_menus.add(binding.tvMenuMembership);
        tv_menus.add(binding.tvMenuOrders);
        tv_menus.add(binding.tvMenuUc);

        imgv_menus = new ArrayList<>();
        imgv_menus.add(binding.ivMenuSites);
        imgv_menus.add(binding.ivMenuMembership);
        imgv_menus.add(binding.ivMenuOrders);
        imgv_menus.add(binding.ivMenuUc);
        mViewPager = findViewById(R.id.vp_main_menuContent);
        ll_bottomMenu_scan = findViewById(R.id.ll_bottomMenu_scan);

        // Keeps up to two pages on each side of the current one alive. From tab 0, tabs 1 and 2
        // are retained, while tab 3 may be destroyed and recreated.
        mViewPager.setOffscreenPageLimit(2);
        // The scan callback passes the decoded text to postScanSuccess.
        scanLauncher = ScanBaseActivity
                .createScanLauncher4Activity(this, (result) -> postScanSuccess(result), ScanChargeActivity.class);

    }

    private void requsetPermission(){
        Log.i(TAG, "APP第 " + AppDataUtils.instance().getLaunchNum() + " 次启动");
        // The request runs only on launches 1, 6, 11 and so on. For example, launch 6 gives 6 % 5
        // == 1, while launch 7 gives 2 and skips.
        if(AppDataUtils.instance().getLaunchNum() % 5 == 1){
            //获取未允许的权限
            List<String> permissionList = new ArrayList<String>();
            for(String ps : LOCATIONGPS){
                if(ActivityCompat.checkSelfPermission(this,ps) != PackageManager.PERMISSION_GRANTED){
                    permissionList.add(ps);
                }
            }

            Log.i(TAG, "requsetPermission 请求的权限个数 " + permissionList.size());
            if(CollectionUtils.isNotEmpty(permissionList)){
                // The callback logs each result. It refreshes the map only when fine location
                // appears in the result map as granted; coarse alone does nothing.
                ActivityResultLauncher<String[]>  permissionLauncher = registerForActivityResult(
                        new ActivityResultContracts.RequestMultiplePermissions(),
                        result -> {
                            Log.i(TAG, "requsetPermission 请求权限返回结果个数 = " + result.size());
                            for(String pemission : result.keySet()){
                                Log.i(TAG, "requsetPermission 请求权限 " + pemission + " 结果 " + result.get(pemission));
                                if(Boolean.TRUE.equals(result.get(pemission))
                                        && Manifest.permission.ACCESS_FINE_LOCATION.equalsIgnoreCase(pemission)){
                                    siteMapFragment.showGPSContacts();
                                }
                            }
                });
                permissionLauncher.launch(permissionList.toArray(new String[permissionList.size()]));
            }
        }

        // This GPS check runs on every call, whatever the launch count above.
        lm = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if(ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ){
                // Reached only when the GPS provider is on but fine location is still denied.
                ActivityCompat.requestPermissions(this, LOCATIONGPS, BAIDU_READ_PHONE_STATE);
            }

        } else {
            //没有可用的位置提供器，弹出Toast提示用户
            Toast.makeText(this, "系统检测到未开启GPS定位服务,请开启", Toast.LENGTH_SHORT).show();
            // 跳转到手机原生设置页面
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // The result comes back through onActivityResult, which only delegates to super, so
            // nothing is re-checked on return.
            startActivityForResult(intent, PRIVATE_CODE);
        }
    }

    private void initData() {
        // The order added here sets the pager index of each tab and must match the menu lists.
        siteMapFragment = new MainSiteMapFragment();
        mFragments = new ArrayList<>();
        mFragments.add(siteMapFragment);
        mFragments.add(new MainMembershipFragment());
        mFragments.add(new MainOrderFragment());
        mFragments.add(new MainUcFragment());

        mMainMenuAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragments);
        StatusBarHelper.transparent(this);
        // Selects tab 0 before the adapter is attached in initEvent, so the pager receives an
        // initial item before it has pages.
        setMenuSelector(0);
    }

    private void initEvent() {
        binding.llBottomMenuMap.setOnClickListener(view -> onClickMenuMap());
        binding.llBottomMenuWallet.setOnClickListener(view -> onClickMenuWallet());
        binding.llBottomMenuOrder.setOnClickListener(view -> onClickMenuOrder());
        binding.llBottomMenuMine.setOnClickListener(view -> onClickMenuMine());
        binding.llBottomMenuScan.setOnClickListener(view -> onClickScan());

        // The adapter is set only after all four fragments exist.
        mViewPager.setAdapter(mMainMenuAdapter);
        mViewPager.setOnPageChangeListener(this);
    }

    /**
     * 首页
     *
     */
    public void onClickMenuMap() {
        // The map tab uses a transparent status bar and, unlike the other tabs, needs no login.
        StatusBarHelper.transparent(this);
        setMenuSelector(0);
    }

    /**
     * 钱包
     *
     */
    public void onClickMenuWallet() {
        // When the user is not logged in, checkAndOpenLoginPage returns false, and the tab stays
        // unchanged.
        if(!LoginService.instance().checkAndOpenLoginPage(this)){
            return;
        }
        // Tabs 1 to 3 use a green status bar instead of the map tab's transparent one.
        StatusBarHelper.green(this);
        setMenuSelector(1);
    }

    /**
     * 点击 订单 按钮
     *
     */
    public void onClickMenuOrder() {
        if(!LoginService.instance().checkAndOpenLoginPage(this)){
            return;
        }
        StatusBarHelper.green(this);
        setMenuSelector(2);
    }

    /**
     * 点击 我的 按钮
     */
    public void onClickMenuMine() {
        if(!LoginService.instance().checkAndOpenLoginPage(this)){
            return;
        }
        StatusBarHelper.green(this);
        setMenuSelector(3);
    }

    /**
     * 扫码充点击事件
     *
     */
    public void onClickScan(){
        // Scanning also requires login. An unauthenticated tap never opens the scanner.
        if(!LoginService.instance().checkAndOpenLoginPage(this)){
            return;
        }
        scanLauncher.launch(null);
    }

    /**
     * 改变底部tab图标
     *
     * @param position
     */
    public void setMenuSelector(int position) {
        // Clears every tab first, so exactly one tab is highlighted. The position must be 0 to 3,
        // or ArrayList.get throws IndexOutOfBoundsException.
        reSetSelected();
        tv_menus.get(position).setSelected(true);
        imgv_menus.get(position).setSelected(true);
        // If this changes the page, the pager calls onPageSelected, which calls back into this
        // method. The second setCurrentItem targets the page already shown, so no further callback
        // fires. Example: tapping orders from map goes 0 to 2, one callback, then stop.
        mViewPager.setCurrentItem(position);
    }

    /**
     * 点击底部导航栏，进入不同的界面
     *
     * @param j
     */
    public void setItme(int j) {
        // Only moves the pager. Menu highlighting follows through onPageSelected, but the status
        // bar colour is not changed here.
        if(!LoginService.instance().checkAndOpenLoginPage(this)){
            return;
        }
        mViewPager.setCurrentItem(j);
    }

    /**
     * 重置底部菜单样式
     */
    private void reSetSelected() {
        // Iterates by tv_menus.size() and indexes imgv_menus too, so both lists must have the same
        // length.
        for (int i = 0; i < tv_menus.size(); i++) {
            tv_menus.get(i).setSelected(false);
            imgv_menus.get(i).setSelected(false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is sent to the double-press exit logic instead of the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // First press sets the flag, shows a hint and schedules message 0 for 2000 ms later. A
        // second press before that message arrives kills the process.
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            // 利用handler延迟发送更改状态信息
            handler.sendEmptyMessageDelayed(0, 2000);
        } else {
            //实现退出整个APP
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
            finish();
        }
    }

    /**
     * Created with no Looper argument during field initialisation, so it uses the Looper of the
     * thread building the activity. Any message clears the flag, which ends the two-second window.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Override
    public void onBackPressed() {
        // Default back handling runs first, then the same double-press logic as the key path.
        super.onBackPressed();
        exit();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // This local variable hides the static double-press flag, which stays unchanged. An
            // intent delivered with the boolean extra exit set to true finishes this activity.
            boolean isExit = intent.getBooleanExtra("exit", false);
            if (isExit) {
                this.finish();
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the bottom menu in step when the user swipes between pages.
        setMenuSelector(position);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1 && grantResults.length > 0) {
            int grantResult = grantResults[0];
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void checkNotify(){
        // The dialog appears only when app notifications are disabled. Confirming dismisses it and
        // opens a settings page.
        if(!checkNotifySetting(MainActivity.this)){
            MyDialogFp roundCornerDialog = new MyDialogFp(MainActivity.this);
            roundCornerDialog.setMessage("尚未开启通知权限，点击去开启");
            roundCornerDialog.setConfirmText("确定");
            roundCornerDialog.setCancelText("取消");
            roundCornerDialog.setConfirmListener(new MyDialogFp.ConfirmListener() {
                @Override
                public void onConfirmClick() {
                    roundCornerDialog.dismiss();
                    // First tries the app notification settings page. If starting it throws, the
                    // catch block opens the app's general details page built from a package URI
                    // instead.
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                        intent.putExtra("android.intent.extra.CHANNEL_ID", getApplicationInfo().uid);

                        // These extra keys are sent next to the standard EXTRA_APP_PACKAGE extra
                        // on the same intent.
                        intent.putExtra("app_package", getPackageName());
                        intent.putExtra("app_uid", getApplicationInfo().uid);

                        startActivity(intent);

                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage(), e);
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                }
            });
            roundCornerDialog.show();
        }
    }

    private void postScanSuccess(String qrCodeContent){
        if(TextUtils.isEmpty(qrCodeContent)){
            Log.i(TAG, "qrCode is empty");
            return;
        }
        // matches() needs the whole string to fit: "A12345" matches, while "A1234", "A123456" and
        // "xA12345" do not.
        Pattern plugPattern = Pattern.compile("A\\d{5}");
        // The plug branch is tested first, and its contains checks match anywhere in the text. Any
        // text holding "pl", "cp", "cs" or "cn" goes to the plug lookup, even if it would also fit
        // the account pattern. "A12345" holds none of these, so it reaches the account branch.
        if(qrCodeContent.startsWith("https://www.echarging.net/scan/c/")
                || qrCodeContent.startsWith("https://qrcode.starcharge.com")
                || qrCodeContent.startsWith("hlht://")
                || qrCodeContent.contains("pl")
                || qrCodeContent.contains("cp")
                || qrCodeContent.contains("cs")
                || qrCodeContent.contains("cn")){
            String gunNo = PlugNoUtils.parsePlugNo(qrCodeContent);
            // A null number still goes to the lookup.
            getPlugInfoByScan(qrCodeContent, gunNo);
        }else if(plugPattern.matcher(qrCodeContent).matches()){
            Log.i(TAG, "识别到商户会员扫码购买二维码");
            getCommAccountInfoByScan(qrCodeContent);
        }else{
            // Text that fits neither branch only produces an info dialog, and no request is sent.
            DialogUtils.showInfo(this, "请扫描正确二维码或联系站点工作人员");
        }
    }

    /**
     * 根据二维码信息获取社区账户信息和会员信息
     * @param qrCodeStr
     */
    public void getCommAccountInfoByScan(String qrCodeStr){
        // Both callbacks are wrapped in runOnUiThread, so starting the activity and showing the
        // toast happen on the main thread.
        RestClient.getAccountInfoByScanCode(TAG, this, qrCodeStr, res -> runOnUiThread(() -> {
            AccountBasicInfo accountInfo = res.getData();
            Log.d(TAG, JsonUtils.toJsonString(accountInfo));
            Bundle bundle = new Bundle();
            bundle.putString("name",accountInfo.getCommName());
            bundle.putLong("commId", accountInfo.getCommId().intValue());
            bundle.putString("accountId",  accountInfo.getAccountId());
            bundle.putString("accountType", accountInfo.getAccountType());
            // Each payment flag is true only when the matching merchant id is non-empty. An empty
            // or null id disables that payment method on the purchase screen.
            bundle.putBoolean("rwcEnableWxPay",!TextUtils.isEmpty(accountInfo.getWxMchId()));
            bundle.putBoolean("rwcEnableAlipay",!TextUtils.isEmpty(accountInfo.getAlipayMchId()));
            Intent intent = new Intent(this, BuyCommPointActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);

        }), response -> runOnUiThread(() -> {
            ToastUtils.showToast(this, response.getError());
        }));
    }

    /**
     * Branch order decides the outcome. A plug with connSupport FALSE opens the charging choice
     * screen whatever its status. RECHARGE_END opens it only when constantCharge is TRUE;
     * otherwise it falls through to the replug dialog further down.
     */
    private void postGetPlugInfoSuccess(String qrCodeStr, PlugInfo plug){
        // Boolean.FALSE.equals does not throw on null, and a null connSupport simply goes on to
        // the status checks.
        if (Boolean.FALSE.equals(plug.getConnSupport())) {
            Bundle bundle = new Bundle();
            bundle.putString("gunnum",plug.getPlugNo());
            bundle.putString("qrCode",qrCodeStr);

            Intent intent = new Intent(this, ChargingChooseActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);

        } else if ("CONNECT".equals(plug.getStatus()) || "IDLE".equals(plug.getStatus()) || ("RECHARGE_END".equals(plug.getStatus()) && Boolean.TRUE.equals(plug.getConstantCharge()))) {
            Bundle bundle = new Bundle();
            bundle.putString("gunnum",plug.getPlugNo());
            bundle.putString("qrCode",qrCodeStr);

            Intent intent = new Intent(this, ChargingChooseActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);

        } else if ("BUSY".equals(plug.getStatus()) || "JOIN".equals(plug.getStatus()) ) {
            DialogUtils.showInfo(this, "当前充电桩正在被使用中，请换一台充电桩重新扫码充电或联系站点工作人员");
        } else if ("OFFLINE".equals(plug.getStatus()) || "OFF".equals(plug.getStatus())) {
            // The offline and maintenance messages put the plug number in parentheses in the text,
            // while the busy message does not.
            DialogUtils.showInfo(this, new StringBuffer().append("当前充电桩(").append(plug.getPlugNo()).append(")已离线，请换一台充电桩重新扫码充电或联系站点工作人员").toString());
        } else if ("ERROR".equals(plug.getStatus())) {
            DialogUtils.showInfo(this, new StringBuffer().append("当前充电桩(").append(plug.getPlugNo()).append(")正在维护中，请换一台充电桩重新扫码充电或联系站点工作人员").toString());
        } else if("RECHARGE_END".equals(plug.getStatus())){
            DialogUtils.showInfo(this, "请重新插拔枪后再启动充电");
        } else {
            DialogUtils.showInfo(this, "当前充电桩不可用，请换一台充点桩重新扫码充电或联系站点工作人员");
        }
    }

    public void getPlugInfoByScan(String qrCodeStr, String plugCode){
        // Both the raw QR text and the parsed plug number are sent. The plug number may be null
        // when parsing found none.
        Map<String, Object> map = new HashMap<>();
        map.put("qrCode", qrCodeStr);
        map.put("plugNo", plugCode);
        RestClient.getPlugInfo(TAG, this, map, res -> runOnUiThread(() -> {
            DeviceObjRes.PlugInfoRes response = res;
            PlugInfo plug = response.getData();
            postGetPlugInfoSuccess(qrCodeStr,plug);
        }), response -> runOnUiThread(() -> {
            // A failed lookup shows the server's error text in a dialog instead of a toast, unlike
            // the account lookup.
            DialogUtils.showInfo(this, response.getError());
        }));
    }
}
