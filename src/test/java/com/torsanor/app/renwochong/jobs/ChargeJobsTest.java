package com.torsanor.app.renwochong.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dc.app.model.event.OrderEvent;
import com.fasterxml.jackson.databind.JsonNode;
import com.github.mikephil.charting.charts.LineChart;
import com.torsanor.app.renwochong.MainActivity;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.host.Backend;
import com.torsanor.app.renwochong.host.Host;
import com.torsanor.app.renwochong.ui.activity.BuyCommPointActivity;
import com.torsanor.app.renwochong.ui.activity.ChargingAccountInverstActivity;
import com.torsanor.app.renwochong.ui.activity.ChargingChooseActivity;
import com.torsanor.app.renwochong.ui.activity.PayConfirmActivity;
import com.torsanor.app.renwochong.ui.activity.ScanChargeActivity;
import com.torsanor.app.renwochong.ui.activity.SiteInfoActivity;
import com.torsanor.app.renwochong.ui.activity.StartChargingActivity;
import com.torsanor.app.renwochong.utils.AppDataUtils;

import gateway.Gateway;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Scan a plug, choose the account and start charging, watch and stop: from the main
 * screen's scan button through the real screens against the backend stand-in (seed user
 * 13800000001), then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp") // tall enough for the whole account list to be laid out
public class ChargeJobsTest {

    private static final long WAIT = 10000;

    private final Host host = new Host();
    private Gateway gateway;

    @Before
    public void setUp() {
        gateway = Backend.start();
        AppDataUtils.instance().setPrivacyAgreed(true);
        Session.logIn(gateway, "13800000001");
    }

    @After
    public void tearDown() {
        System.clearProperty("rwc.camera.picture");
        EventBus.getDefault().removeStickyEvent(OrderEvent.class);
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void scanningAPlugsCodeOpensTheChargingChoiceForThatPlug() throws Exception {
        scan("hlht://0101000101");

        ChargingChooseActivity choose = host.awaitTop(ChargingChooseActivity.class, WAIT);
        assertEquals("0101000101", choose.getIntent().getStringExtra("gunnum"));
        assertEquals("hlht://0101000101", choose.getIntent().getStringExtra("qrCode"));
        assertTrue(host.await(() -> "0101000101".equals(text(choose, R.id.charnum_tv))
                && "空闲".equals(text(choose, R.id.status_tv))
                && "人民广场地下停车场充电站".equals(text(choose, R.id.charname_tv)), WAIT));
    }

    @Test
    public void aPlugNumberOfTwelveCharactersOpensTheChargingChoiceToo() throws Exception {
        // the user scans a charger whose plug number has the usual 12 characters and sees its charging choice
        scan("hlht://050100030101");
        assertEquals("050100030101", host.awaitTop(ChargingChooseActivity.class, WAIT).getIntent().getStringExtra("gunnum"));
    }

    @Test
    public void scanningFromASitesPageOpensTheChargingChoiceToo() throws Exception {
        Host.pointCameraAt("hlht://0201000101");
        host.start(new Intent(Host.app(), SiteInfoActivity.class).putExtra("rwcSiteId", "S310106002"));
        host.click(R.id.ll_scan);
        allowTheCamera();

        ChargingChooseActivity choose = host.awaitTop(ChargingChooseActivity.class, WAIT);
        assertEquals("0201000101", choose.getIntent().getStringExtra("gunnum"));
        assertTrue(host.await(() -> "静安寺商圈充电站".equals(text(choose, R.id.charname_tv)), WAIT));
    }

    @Test
    public void prepayTopsUpFirstAndAnUnpaidTopUpCancelsTheOrder() {
        ChargingChooseActivity choose = typePlugNumber("0101000102");
        assertTrue(host.await(() -> "已插枪".equals(text(choose, R.id.status_tv)) && accountRows(choose) == 5, WAIT));
        host.click(row(choose, "即充即退"));
        assertEquals("即充即退", text(choose, R.id.paytype_tv));

        host.click(R.id.startBtn);
        assertEquals("即充即退，需先充值，最低需要充10元，充电结束后多余金额会立即退回到您的付款账户", dialogText(R.id.tv_title));
        host.click(R.id.tv_confirm);

        ChargingAccountInverstActivity topUp = host.awaitTop(ChargingAccountInverstActivity.class, WAIT);
        assertEquals("50", text(topUp, R.id.textMoney));
        // the site's channels, and the bank's discount on 50 yuan
        assertTrue(host.await(() -> topUp.findViewById(R.id.bn_confirm).isEnabled()
                && "立减2.00元".equals(text(topUp, R.id.tv_nong_hang_discount)), WAIT));
        for (int id : new int[]{R.id.ll_alipay, R.id.ll_wx_pay, R.id.ll_nong_hang, R.id.ll_ccb}) {
            assertEquals(View.VISIBLE, topUp.findViewById(id).getVisibility());
        }

        // Alipay can't pay here: the order made for the top-up is cancelled
        host.click(R.id.alipay_tv);
        host.click(R.id.bn_confirm);
        assertTrue(host.await(() -> "充值失败".equals(dialogText(R.id.tv_title)), WAIT));
        assertTrue(host.await(() -> call(AppDataUtils.instance().getToken(),
                "charging/getOrderListV3?_index=1&_size=10&status=100", "").size() == 1, WAIT));
        assertEquals("CONNECT", gateway.plugStatus("0101000102"));
        host.top(ChargingAccountInverstActivity.class);
    }

    @Test
    public void theBalanceStartsChargingAtOnceAndTheNumbersGrowUntilItIsStopped() throws Exception {
        ChargingChooseActivity choose = typePlugNumber("0101000101");
        assertTrue(host.await(() -> "个人账户 (268.50元)".equals(text(choose, R.id.paytype_tv)), WAIT));
        host.click(R.id.startBtn);

        StartChargingActivity charging = host.awaitTop(StartChargingActivity.class, WAIT);
        String orderNo = charging.getIntent().getStringExtra("orderNo");
        assertEquals(Integer.valueOf(200), gateway.orderStatus(orderNo));
        assertEquals("BUSY", gateway.plugStatus("0101000101"));
        assertTrue(host.await(() -> orderNo.equals(text(charging, R.id.orderNo_tv)), WAIT));
        assertEquals("1号直流桩A枪", text(charging, R.id.siteName_tv));
        assertEquals("60.00", text(charging, R.id.gl_tv));
        LineChart chart = charging.findViewById(R.id.lineChart);
        assertEquals(2, chart.getLineData().getDataSetCount()); // SOC and power

        // a push about the order refreshes the screen before its next poll
        String fee = text(charging, R.id.df_total_tv);
        Thread.sleep(1500);
        EventBus.getDefault().postSticky(new OrderEvent().setOrderNo(orderNo).setMsg("充电中"));
        assertTrue(host.await(() -> new BigDecimal(text(charging, R.id.df_total_tv))
                .compareTo(new BigDecimal(fee)) > 0, 3000));

        host.click(R.id.stopBtn);
        assertEquals("确定要停止充电吗?", dialogText(R.id.tv_des));
        host.click(R.id.tv_confirm);
        // the stop button's count-down asks for the order's state at once, then every second
        awaitAfterStop(() -> host.top() instanceof PayConfirmActivity);
        assertEquals(orderNo, host.top().getIntent().getStringExtra("orderNo"));
        assertEquals(Integer.valueOf(800), gateway.orderStatus(orderNo)); // left to pay from the balance
        assertEquals("IDLE", gateway.plugStatus("0101000101"));
    }

    @Test
    public void choosingOneOfTheCarsForTheSessionSetsItsPlate() {
        String token = AppDataUtils.instance().getToken();
        call(token, "vin/active", "{\"id\":302}"); // the user's second car
        String orderNo = startWith(token, "0101000101", "PERSONAL", "10001");
        host.start(new Intent(Host.app(), MainActivity.class));
        StartChargingActivity charging = host.awaitTop(StartChargingActivity.class, WAIT); // shown for the session
        assertTrue(host.await(() -> "选择".equals(text(charging, R.id.tvAddCar))
                && "沪A12345".equals(text(charging, R.id.carNo_tv)), WAIT));

        host.click(R.id.car_layout);
        ListView cars = (ListView) host.find(R.id.lvCars);
        assertEquals(2, cars.getCount());
        View second = cars.getChildAt(1).findViewById(R.id.bnCarNo);
        assertEquals("沪B67890", ((TextView) second).getText().toString());
        host.click(second);

        assertEquals("沪B67890", text(charging, R.id.carNo_tv));
        assertTrue(host.await(() -> "沪B67890".equals(call(token, "charging/orderInfo?orderNo=" + orderNo, null)
                .get("carNo").asText()), WAIT));
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void aBusyPlugIsRefusedAndAMerchantCodeOpensItsMembershipPurchase() throws Exception {
        scan("hlht://0101000201");
        assertTrue(host.await(() -> dialogShows("当前充电桩正在被使用中，请换一台充电桩重新扫码充电或联系站点工作人员"), WAIT));
        host.click(R.id.tv_confirm);
        host.top(MainActivity.class);

        scan("A10001");
        BuyCommPointActivity buy = host.awaitTop(BuyCommPointActivity.class, WAIT);
        assertEquals("申城新能源", buy.getIntent().getStringExtra("name"));
    }

    @Test
    public void aBalanceBelowTheAppsMinimumIsRefusedWithItsMessage() {
        // the merchant card pays for a session on the next plug: all of its balance is held for it
        startWith(AppDataUtils.instance().getToken(), "0101000101", "COMMERCIAL", "20001");
        host.start(new Intent(Host.app(), MainActivity.class));
        host.awaitTop(StartChargingActivity.class, WAIT); // the main screen shows that session first
        host.back();

        ChargingChooseActivity choose = typePlugNumber("0101000102");
        assertTrue(host.await(() -> accountRows(choose) == 5, WAIT));
        View card = row(choose, "申城新能源会员卡");
        assertEquals("0.00元", ((TextView) card.findViewById(R.id.tv_radio_price)).getText().toString());
        host.click(card);
        assertEquals("申城新能源 商户会员(0.00代金币)", text(choose, R.id.paytype_tv));

        host.click(R.id.startBtn);
        assertTrue(dialogShows("当前账户余额不足，若继续充电可更换支付账户！"));
        host.click(R.id.tv_confirm);
        host.top(ChargingChooseActivity.class);
        assertEquals("CONNECT", gateway.plugStatus("0101000102"));
    }

    @Test
    public void aPlugTakenMeanwhileIsRefusedAndTheRetrySendsAFreshToken() {
        ChargingChooseActivity choose = typePlugNumber("0101000101");
        assertTrue(host.await(() -> "个人账户 (268.50元)".equals(text(choose, R.id.paytype_tv)), WAIT));

        // another driver starts on this plug first
        String other = logInElsewhere("13900000002");
        String theirs = startWith(other, "0101000101", "COMMERCIAL", "20003");
        host.click(R.id.startBtn);
        assertTrue(host.await(() -> "充电枪正在使用中".equals(Host.latestToast()), WAIT));
        host.top(ChargingChooseActivity.class);

        // they stop; the plug is free again and a second tap starts (a token sent before is void)
        call(other, "charging/stopChargeThrift?orderNo=" + theirs, "");
        assertEquals("IDLE", gateway.plugStatus("0101000101"));
        host.click(R.id.startBtn);
        StartChargingActivity charging = host.awaitTop(StartChargingActivity.class, WAIT);
        assertEquals(Integer.valueOf(200), gateway.orderStatus(charging.getIntent().getStringExtra("orderNo")));
    }

    // ---------------------------------------------------------------- helpers

    /** Points the camera at a QR code of the text and scans it from the main screen. */
    private void scan(String code) throws Exception {
        Host.pointCameraAt(code);
        if (!(host.top() instanceof MainActivity)) {
            host.start(new Intent(Host.app(), MainActivity.class));
        }
        host.click(R.id.ll_bottomMenu_scan);
        allowTheCamera();
    }

    /** The scanner explains why it needs the camera and asks for it once; it then scans what it sees. */
    private void allowTheCamera() {
        if (Host.app().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            host.top(ScanChargeActivity.class);
            host.click(R.id.tv_confirm);
            assertTrue(host.answerPermissions(true));
        }
        host.await(() -> !(host.top() instanceof ScanChargeActivity), WAIT);
    }

    /** Types the plug number into the scanner opened from the main screen. */
    private ChargingChooseActivity typePlugNumber(String plugNo) {
        if (!(host.top() instanceof MainActivity)) {
            host.start(new Intent(Host.app(), MainActivity.class));
        }
        host.click(R.id.ll_bottomMenu_scan);
        host.top(ScanChargeActivity.class);
        host.click(R.id.gunnum_edit);
        ((EditText) host.find(R.id.inputgun)).setText(plugNo);
        host.click(R.id.tv_confirm);
        return host.awaitTop(ChargingChooseActivity.class, WAIT);
    }

    /**
     * Waits after a stop was confirmed: the charging screen then interrupts its UI thread, which is
     * the test's thread here (on a phone the looper takes no notice), so the flag is cleared.
     */
    private void awaitAfterStop(BooleanSupplier condition) {
        assertTrue(host.await(() -> {
            Thread.interrupted();
            return condition.getAsBoolean();
        }, WAIT));
    }

    private static int accountRows(ChargingChooseActivity choose) {
        return ((ListView) choose.findViewById(R.id.lv_text_view)).getChildCount();
    }

    /** The account row whose name reads the text. */
    private static View row(ChargingChooseActivity choose, String name) {
        ViewGroup list = choose.findViewById(R.id.lv_text_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_radio_text)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no account row " + name);
    }

    private static boolean dialogShows(String text) {
        return text.equals(dialogText(R.id.tv_des));
    }

    /** The text of the view in the dialog shown last (loading indicators come and go above it). */
    private static String dialogText(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) instanceof TextView) {
                return ((TextView) shown.get(i).findViewById(id)).getText().toString();
            }
        }
        return null;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Logs the phone in on another device and returns that session's token. */
    private String logInElsewhere(String phone) {
        call(null, "user/sendSms", "mobile=" + phone + "&nationalCode=86&type=6");
        return call(null, "user/loginOrRegister", "phoneNum=" + phone + "&nationalCode=86&type=6&sourceId=1&code="
                + gateway.lastSmsCode(phone)).get("token").asText();
    }

    /** Starts charging in the session of the token, as the app asks the backend to; returns the order. */
    private static String startWith(String token, String plugNo, String accountType, String accountId) {
        return Session.startCharging(token, plugNo, accountType, accountId);
    }

    /** GET without a body, else POST (JSON when the body is one); returns the answer's data. */
    private static JsonNode call(String token, String path, String body) {
        return Session.call(token, path, body);
    }
}
