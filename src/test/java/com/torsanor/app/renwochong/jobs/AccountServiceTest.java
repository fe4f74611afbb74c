/*
 * Robolectric tests that drive the app's account, settings, message, service-centre and
 * fault-report screens through Host, each against the Gateway backend returned by Backend.start.
 * Most tests begin with mineTab, which logs a phone in through Session, launches the app past its
 * consent and start screens and opens the Mine tab. Taps, typing and clock moves go through Host,
 * and each result is checked twice: on the screen, and in what the gateway recorded (SMS codes,
 * balances, uploads, fault reports). Push messages are handed in with PushAgent.deliver after
 * forgetMessages empties the message store. The helpers at the end find rows by a label's text,
 * walk view trees and read the dialogs and outgoing intents that Host captured.
 */
package com.torsanor.app.renwochong.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.room.Room;
import android.webkit.WebView;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.fasterxml.jackson.databind.JsonNode;
import com.torsanor.app.renwochong.bean.PushBean;
import com.torsanor.app.renwochong.ui.activity.ChatActivity;
import com.torsanor.app.renwochong.ui.activity.FaultReportChooseOrderActivity;
import com.torsanor.app.renwochong.ui.activity.FaultReportChoosePlugActivity;
import com.torsanor.app.renwochong.ui.activity.FaultReportChooseSiteActivity;
import com.torsanor.app.renwochong.ui.activity.FaultReportMainActivity;
import com.torsanor.app.renwochong.ui.activity.MsgDetailActivity;
import com.torsanor.app.renwochong.ui.activity.MyCarsActivity;
import com.torsanor.app.renwochong.ui.activity.FaultReportSubmitActivity;
import com.torsanor.app.renwochong.ui.activity.OrderDetailActivity;
import com.torsanor.app.renwochong.ui.activity.PayConfirmActivity;
import com.torsanor.app.renwochong.ui.activity.StartChargingActivity;
import com.torsanor.app.renwochong.ui.activity.WebViewActivity;
import com.torsanor.app.renwochong.ui.adapter.FaultReportImageAdapter;
import com.torsanor.app.renwochong.ui.adapter.ConsultAdapter;
import com.torsanor.app.renwochong.ui.adapter.MsgAdapter;
import com.torsanor.app.renwochong.utils.AppDatabase;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import com.torsanor.app.renwochong.MainActivity;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.citypicker.CityPickerActivity;
import com.torsanor.app.renwochong.db.AbstractSiteInfoDataBase;
import com.torsanor.app.renwochong.host.Backend;
import com.torsanor.app.renwochong.host.Host;
import com.torsanor.app.renwochong.ui.activity.AboutUsActivity;
import com.torsanor.app.renwochong.ui.activity.AccountActivity;
import com.torsanor.app.renwochong.ui.activity.BillTypeActivity;
import com.torsanor.app.renwochong.ui.activity.ChargingCardActivity;
import com.torsanor.app.renwochong.ui.activity.CouponListActivity;
import com.torsanor.app.renwochong.ui.activity.CusDeregisterActivity;
import com.torsanor.app.renwochong.ui.activity.CustomerServiceCenterActivity;
import com.torsanor.app.renwochong.ui.activity.EnterHomeActivity;
import com.torsanor.app.renwochong.ui.activity.LoginActivity;
import com.torsanor.app.renwochong.ui.activity.MessageActivity;
import com.torsanor.app.renwochong.ui.activity.OrderListActivity;
import com.torsanor.app.renwochong.ui.activity.PersonDataActivity;
import com.torsanor.app.renwochong.ui.activity.SettingActivity;
import com.torsanor.app.renwochong.ui.activity.UpNameActivity;
import com.torsanor.app.renwochong.ui.activity.UpPhoneActivity;
import com.torsanor.app.renwochong.ui.activity.VinActivity;
import com.torsanor.app.renwochong.ui.activity.WalletDetailActivity;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.torsanor.app.renwochong.utils.CustomScrollViewPager;
import com.yalantis.ucrop.UCropActivity;

import gateway.Gateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * The Mine tab, settings, profile and account, about; messages and push; customer service and the
 * fault report; web pages, each started from the main screen against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountServiceTest {

    /**
     * Timeout given to every host.await and host.awaitTop call here; those calls poll until their
     * condition holds or this budget runs out.
     */
    private static final long WAIT = 10000;

    /**
     * JUnit 4 builds a new test instance for each test method, so each test drives its own Host.
     */
    private final Host host = new Host();
    /**
     * Assigned in setUp; tests read the gateway's recorded state (SMS codes, balances, uploads,
     * fault reports) to confirm what the app sent.
     */
    private Gateway gateway;

    @Before
    public void setUp() {
        // Runs before each test; the figures the tests expect, such as the balance of 13800000001
        // or its seven orders, come from the data this backend starts with.
        gateway = Backend.start();
    }

    // ------------------------------------------------------------------ the jobs

    @Test
    public void theMineTabShowsTheUsersFiguresAndOpensEachLink() {
        // mineTab only returns once the phone label shows this number, so the figures read below
        // have already loaded.
        MainActivity main = mineTab("13800000001");
        assertEquals("张三", text(main, R.id.name_tv));
        // This is the same account that gateway.balanceOf reports as 26850 in the phone tests, so
        // the screen shows that value divided by 100 with two decimals.
        assertEquals("268.50", text(main, R.id.account_tv));
        // seed: one corporate credit account, two member cards, three coupons to use
        assertEquals("1", text(main, R.id.creditNum_tv));
        assertEquals("2", text(main, R.id.commNum));
        assertEquals("3", text(main, R.id.tv_couponNum));
        // seven orders: one unpaid, six settled, none charging
        assertEquals("7", text(main, R.id.allOrderNum));
        assertEquals("1", text(main, R.id.payNum));
        assertEquals("6", text(main, R.id.settledNum));
        // With no charging order, the counter view is hidden instead of showing 0.
        assertEquals(View.GONE, main.findViewById(R.id.chargingNum).getVisibility());
        // the score row shows once the user has score records
        assertTrue(host.await(() -> main.findViewById(R.id.ll_score).getVisibility() == View.VISIBLE, WAIT));

        // Pairs of a clickable view id and the screen it must open; Object[][] lets the loop hold
        // both ints and classes, which is why it casts.
        Object[][] links = {{R.id.msgImg, MessageActivity.class}, {R.id.setLayout, SettingActivity.class},
                {R.id.allorder, OrderListActivity.class}, {R.id.tobepaidorder, OrderListActivity.class},
                {R.id.moneydetail, WalletDetailActivity.class}, {R.id.charingcard, ChargingCardActivity.class},
                {R.id.vin, VinActivity.class}, {R.id.bill, BillTypeActivity.class},
                {R.id.ll_coupon, CouponListActivity.class}, {R.id.ll_cs, CustomerServiceCenterActivity.class}};
        for (Object[] link : links) {
            // Click, wait for the screen, go back, then require the same MainActivity instance on
            // top, so every later link is clicked from the main screen and not from a newly
            // created one.
            host.click(main.findViewById((Integer) link[0]));
            host.awaitTop((Class<? extends Activity>) link[1], WAIT);
            host.back();
            assertEquals(main, host.top(MainActivity.class));
        }
        // the balance switches to the membership tab
        host.click(main.findViewById(R.id.myAccount));
        // This entry opens no screen; it moves the main pager to page index 1.
        assertEquals(1, ((CustomScrollViewPager) main.findViewById(R.id.vp_main_menuContent)).getCurrentItem());
    }

    @Test
    public void profileEditsAreSavedToTheAccount() throws Exception {
        // The profile is reached from the Mine tab through the settings screen.
        mineTab("13800000001");
        host.click(R.id.setLayout);
        // openProfile waits until the name field is filled, so the seeded values below are read
        // after the profile has loaded.
        PersonDataActivity person = openProfile();
        assertEquals("男", text(person, R.id.sex_tv));
        assertEquals("高中", text(person, R.id.xl_tv));
        assertEquals("5000 元以上/月", text(person, R.id.sr_tv));

        // the nickname in its own screen, handed back to the profile
        host.click(R.id.name_layout);
        host.top(UpNameActivity.class);
        type(R.id.name_tv, "充电小张");
        host.click(R.id.saveBtn);
        // The save is confirmed by its toast; reopening the profile at the end checks that the
        // backend kept it.
        assertTrue(host.await(() -> "修改成功".equals(Host.latestToast()), WAIT));
        // sex from the bottom dialog, the city from the city picker, the degree from its picker
        host.click(R.id.sex_tv);
        host.click(R.id.man);
        host.click(R.id.cityLayout);
        host.top(CityPickerActivity.class);
        type(R.id.et_search, "杭州");
        // The first search result is taken; picking it returns to the profile with the city filled
        // in.
        host.clickRow(((ListView) host.find(R.id.listview_search_result)).getChildAt(0));
        assertEquals("杭州市", text(host.top(PersonDataActivity.class), R.id.city_tv));
        host.click(R.id.xl_layout);
        // The degree picker is the latest dialog; choosing entry index 5 and pressing OK is what
        // makes the reopened profile read 本科.
        AlertDialog degrees = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(degrees).clickOnItem(5);
        host.click(degrees.getButton(DialogInterface.BUTTON_POSITIVE));

        // a new picture from the album, cropped, uploaded with the stand-in's STS credentials
        host.click(R.id.headImg);
        // Confirms the dialog the head image opens; the permission request and the source list
        // follow.
        host.click(R.id.tv_confirm);
        // answerPermissions(true) grants the pending request, and the assertion fails if nothing
        // was requested.
        assertTrue(host.answerPermissions(true));
        // Entry index 1 of the source list is the album, as the gallery intent answered next
        // shows.
        pick(1);
        // The gallery intent is answered as the system would: RESULT_OK and a file Uri of the
        // generated PNG, which the app then sends to the crop screen.
        host.answerOutside(lastOutside(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        host.awaitTop(UCropActivity.class, WAIT);
        host.click(com.yalantis.ucrop.R.id.menu_crop);
        host.top(PersonDataActivity.class);
        // The backend's stored head-icon URL only contains the upload path once both the upload
        // and the profile update have finished.
        assertTrue(host.await(() -> pictureUrl().contains("/oss/rwc-upload/cus/headIcon/"), WAIT));

        // opened again, the profile shows what the stand-in stored
        host.back();
        PersonDataActivity again = openProfile();
        assertEquals("充电小张", text(again, R.id.name_tv));
        assertEquals("男", text(again, R.id.sex_tv));
        assertEquals("杭州市", text(again, R.id.city_tv));
        assertEquals("本科", text(again, R.id.xl_tv));
        // Fetching the stored URL proves that real bytes were uploaded and are served back.
        try (InputStream in = new URL(pictureUrl()).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    @Test
    public void thePhoneIsChangedWithTheCodeSentToTheNewNumber() {
        askForACodeOnTheNewPhone("13600000006");
        // The code is sent asynchronously; lastSmsCode stays null until the gateway has recorded
        // it.
        assertTrue(host.await(() -> gateway.lastSmsCode("13600000006") != null, WAIT));
        type(R.id.codeEdit, gateway.lastSmsCode("13600000006"));
        host.click(R.id.loginBtn);
        host.awaitTop(AccountActivity.class, WAIT);

        // The account keeps its money under the new number: 26850 now belongs to 13600000006, and
        // the old number has no account.
        assertEquals(Long.valueOf(26850), gateway.balanceOf("13600000006"));
        assertNull(gateway.balanceOf("13800000001"));
    }

    @Test
    public void theCodeButtonCountsDownOnceTheCodeIsSentAndThenOffersAnother() {
        UpPhoneActivity screen = askForACodeOnTheNewPhone("13600000006");
        // The success toast marks the moment the code was sent, which is when the countdown
        // starts.
        assertTrue(host.await(() -> "发送成功".equals(Host.latestToast()), WAIT));
        // Moving the clock forward by 61000 runs the countdown out; the button then shows its
        // retry label and can be tapped again.
        host.advance(61000);
        assertEquals("重新获取", text(screen, R.id.getCode));
        assertTrue(screen.findViewById(R.id.getCode).isClickable());
    }

    @Test
    public void deregisteringRemovesTheAccountAndStartsTheAppAgain() {
        // a new account: no orders, no money left
        mineTab("13700000003");
        // A fresh account with no orders and no balance, so deregistering is allowed.
        openAccount();
        host.click(R.id.ll_deregister);
        CusDeregisterActivity deregister = host.top(CusDeregisterActivity.class);
        assertEquals("13700000003", text(deregister, R.id.tv_phone));
        // Submit stays disabled until the agreement box is ticked.
        assertFalse(deregister.findViewById(R.id.bn_submit).isEnabled());
        host.click(R.id.cb_agree);
        host.click(R.id.bn_submit);
        // Confirms the final warning dialog; the app then returns to its start screen.
        host.click(R.id.tv_confirm);

        host.awaitTop(EnterHomeActivity.class, WAIT);
        assertEquals("", AppDataUtils.instance().getToken());
        // The gateway no longer knows the number once the account is removed.
        assertNull(gateway.balanceOf("13700000003"));
    }

    @Test
    public void aboutChecksTheVersionDownloadsTheNewPackageAndShares() {
        mineTab("13800000001");
        host.click(R.id.setLayout);
        host.click(R.id.abUs);
        AboutUsActivity about = host.top(AboutUsActivity.class);
        assertEquals("任我充V1.0.0", text(about, R.id.versionNameTv));

        // the stand-in offers version 2 over the app's 1
        host.click(R.id.newVersion);
        // dialogShows polls the latest dialog's tv_des text; the upgrade prompt appears only after
        // the version check returns.
        assertTrue(host.await(() -> dialogShows("是否进行版本升级?"), WAIT));
        host.click(R.id.tv_confirm);
        // The package is expected under this name in the app's external Downloads folder; the test
        // waits until it has bytes.
        File apk = new File(about.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "renwochong.apk");
        assertTrue(host.await(() -> apk.length() > 0, WAIT));
        // Once the download ends, the app hands the file to the system with the package-archive
        // MIME type; Host captures that intent in outside().
        assertTrue(host.await(() -> !host.outside().isEmpty()
                && "application/vnd.android.package-archive".equals(lastOutside().getType()), WAIT));

        // sharing goes to the system's chooser with the app's page
        host.click(R.id.personData);
        pick(1);
        Intent share = lastOutside().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("from=wechat"));
    }

    @Test
    public void theSettingsListTheCarsShowTheAgreementsAndClearTheCache() throws Exception {
        mineTab("13800000001");
        // Puts a 3 × 1024 × 1024 = 3145728-byte file in the cache so that settings reports a size
        // starting with 3.
        File cached = new File(Host.app().getCacheDir(), "pages/site.bin");
        cached.getParentFile().mkdirs();
        java.nio.file.Files.write(cached.toPath(), new byte[3 * 1024 * 1024]);
        host.click(R.id.setLayout);
        SettingActivity settings = host.top(SettingActivity.class);
        // The pattern accepts any single decimal after 3, so other small cache files do not fail
        // the test; the first argument shows the actual text on failure.
        assertTrue(text(settings, R.id.data_tv), text(settings, R.id.data_tv).matches("3\\.\\dM"));

        // the cars are the enabled VINs with a plate
        host.click(R.id.llCarData);
        MyCarsActivity cars = host.top(MyCarsActivity.class);
        // The list's adapter is set only after the cars have loaded, so its presence marks that
        // loading is done.
        assertTrue(host.await(() -> ((ListView) cars.findViewById(R.id.lv_cars)).getAdapter() != null, WAIT));
        ListView carList = cars.findViewById(R.id.lv_cars);
        // Only one of the user's VINs passes the rule in the comment above.
        assertEquals(1, carList.getCount());
        assertEquals("沪A12345", text(carList.getChildAt(0), R.id.tvCarNo));
        host.back();

        host.click(R.id.ll_user_privacy);
        WebViewActivity privacy = host.top(WebViewActivity.class);
        assertEquals("任我充隐私保护协议", text(privacy, R.id.title_name));
        assertEquals("https://www.docs.example/doc/34474/privacyAgreement.html",
                shadowOf((WebView) privacy.findViewById(R.id.web_view)).getLastLoadedUrl());
        host.back();

        // After confirmation, the size label resets to 0.0M and the seeded file is deleted.
        host.click(R.id.clearData);
        host.click(R.id.tv_confirm);
        assertEquals("缓存已清理", Host.latestToast());
        assertEquals("0.0M", text(settings, R.id.data_tv));
        assertFalse(cached.exists());
    }

    @Test
    public void aPushedNoticeIsListedUnderNewsAndOpensItsPage() throws Exception {
        MainActivity main = mineTab("13800000001");
        // The message store persists across tests in this JVM, so rows left by earlier tests are
        // cleared first.
        forgetMessages();
        // deliver returns whether the app took the message; type 5 in extra marks it as a notice.
        assertTrue(PushAgent.deliver(Host.app(), new UMessage(new JSONObject()
                .put("msg_id", "msg-notice-1")
                .put("display_type", "notification")
                .put("body", new JSONObject().put("title", "周末充电优惠").put("text", "服务费八折").put("after_open", "go_app"))
                .put("extra", new JSONObject().put("type", "5").put("title", "周末充电优惠")
                        .put("msg", "本周末全部站点服务费八折").put("url", "https://www.docs.example/notice/weekend.html")))));
        // Lets the app's handling of the message run before the message screen is opened.
        host.settle();
        host.click(main.findViewById(R.id.msgImg));
        MessageActivity messages = host.top(MessageActivity.class);
        // a notice (type 5) selects 资讯活动
        assertEquals(0, ((TabLayout) messages.findViewById(R.id.myTab)).getSelectedTabPosition());
        ListView news = null;
        // Of all ListViews in the screen, the one whose adapter is ConsultAdapter holds the
        // notices; if several match, the last one found is used.
        for (ListView list : views(messages.getWindow().getDecorView(), ListView.class)) {
            if (list.getAdapter() instanceof ConsultAdapter) {
                news = list;
            }
        }
        // listRow fails the test if no row has this title.
        View row = listRow(news, R.id.ordertitle, "周末充电优惠");
        assertEquals("本周末全部站点服务费八折", text(row, R.id.ordermsg));
        host.clickRow(row);
        MsgDetailActivity detail = host.top(MsgDetailActivity.class);
        assertEquals("本周末全部站点服务费八折", text(detail, R.id.msg_tv));
        // The detail screen loads the notice's url into a WebView inside content_layout; the first
        // WebView found there is checked.
        assertEquals("https://www.docs.example/notice/weekend.html",
                shadowOf(views(detail.findViewById(R.id.content_layout), WebView.class).get(0)).getLastLoadedUrl());
    }

    @Test
    public void loggingOutClearsTheSessionAndStartsTheAppAgain() {
        Context app = Host.app();
        // A saved search history entry, written before launch, so the test can check that logging
        // out clears it.
        app.getSharedPreferences("superservice_ly", Context.MODE_PRIVATE).edit().putString("linya_history", "人民广场").commit();
        mineTab("13800000001");
        // the map has kept the sites it showed
        AbstractSiteInfoDataBase sites = Room.databaseBuilder(app, AbstractSiteInfoDataBase.class, "siteInfoDataBase2")
                .allowMainThreadQueries().build();
        // Entering the main screen caches map sites, which logging out must remove.
        assertFalse(sites.getSiteInfoDao().getSites(true).isEmpty());
        host.click(R.id.setLayout);
        host.click(R.id.outLoginBtn);
        host.click(R.id.tv_confirm);

        host.top(EnterHomeActivity.class);
        assertEquals("", AppDataUtils.instance().getToken());
        // The stored customer id goes back to 0 after logout.
        assertEquals(Long.valueOf(0L), AppDataUtils.instance().getCusId());
        assertEquals("", app.getSharedPreferences("superservice_ly", Context.MODE_PRIVATE).getString("linya_history", null));
        assertTrue(sites.getSiteInfoDao().getSites(true).isEmpty());
        // started again, the Mine tab asks for a log-in
        host.advance(2500);
        host.click(host.top(MainActivity.class).findViewById(R.id.ll_bottomMenu_mine));
        host.top(LoginActivity.class);
    }

    @Test
    public void aPushedMessageIsStoredListedAndOpensItsOrder() throws Exception {
        MainActivity main = mineTab("13800000001");
        forgetMessages();
        // registered after the privacy consent, the app is handed a message as the push service would
        assertTrue(PushAgent.deliver(Host.app(), orderMessage("20240303201000003")));
        host.settle();
        // Exactly one row is expected because forgetMessages emptied the table before delivery.
        List<PushBean> stored = AppDatabase.getInstance(Host.app()).pushBeanDao().getAll();
        assertEquals(1, stored.size());
        assertEquals("20240303201000003", stored.get(0).getOrderNo());

        host.click(main.findViewById(R.id.msgImg));
        MessageActivity messages = host.top(MessageActivity.class);
        // an order message selects 我的消息
        assertEquals(1, ((TabLayout) messages.findViewById(R.id.myTab)).getSelectedTabPosition());
        View row = messageRow(messages, "20240303201000003");
        assertEquals("订单通知", ((TextView) row.findViewById(R.id.ordertitle)).getText().toString());
        // the order is unpaid: it opens the payment
        host.click(row.findViewById(R.id.showOrder));
        PayConfirmActivity pay = host.awaitTop(PayConfirmActivity.class, WAIT);
        assertEquals("20240303201000003", pay.getIntent().getStringExtra("orderNo"));
    }

    @Test
    public void aFaultIsReportedFromTheServiceCentre() throws Exception {
        MainActivity main = mineTab("13800000001");
        // Service centre, then issue reporting, then manual report opens the site list.
        host.click(main.findViewById(R.id.ll_cs));
        host.click(R.id.ll_issue);
        host.top(FaultReportMainActivity.class);
        host.click(R.id.ll_manual_report);
        FaultReportChooseSiteActivity sites = host.top(FaultReportChooseSiteActivity.class);
        // Sites load asynchronously; recyclerRow returns null until the row is attached, which
        // makes it usable for polling.
        assertTrue(host.await(() -> recyclerRow(sites, R.id.tv_site_name, "人民广场地下停车场充电站") != null, WAIT));
        host.click(recyclerRow(sites, R.id.tv_site_name, "人民广场地下停车场充电站"));

        // the broken plug, and the order charged there in the last seven days
        FaultReportChoosePlugActivity plugs = host.top(FaultReportChoosePlugActivity.class);
        assertEquals("人民广场地下停车场充电站", text(plugs, R.id.tv_site_name));
        assertTrue(host.await(() -> ((ListView) plugs.findViewById(R.id.lv_plug)).getAdapter() != null, WAIT));
        host.click(R.id.ll_choose_plug);
        // The plug is chosen by ticking the checkbox in the row whose plug number matches.
        host.click(listRow(plugs.findViewById(R.id.lv_plug), R.id.tv_plug_no, "0101000401").findViewById(R.id.cb_plug));
        host.click(R.id.ll_choose_order);
        FaultReportChooseOrderActivity orders = host.top(FaultReportChooseOrderActivity.class);
        assertTrue(host.await(() -> recyclerRow(orders, R.id.ordernumber, "20240301093000001") != null, WAIT));
        // Only orders from the chosen site are offered, so this order, charged at another site,
        // must be absent.
        assertNull(recyclerRow(orders, R.id.ordernumber, "20240303201000003")); // charged at another site
        host.click(recyclerRow(orders, R.id.ordernumber, "20240301093000001"));
        assertEquals("20240301093000001", text(host.top(FaultReportChoosePlugActivity.class), R.id.tv_order_no));
        host.click(R.id.btn_next);

        // a reason, a description and a picture from the album
        FaultReportSubmitActivity submit = host.top(FaultReportSubmitActivity.class);
        assertEquals("4号交流桩A枪", text(listRow(submit.findViewById(R.id.lv_plug_list), R.id.tv_plug_no, "0101000401"), R.id.tv_plug_name));
        host.click(listRow(submit.findViewById(R.id.gv_reasons), R.id.tv_reason, "充电桩故障").findViewById(R.id.checkbox));
        type(R.id.et_content, "插枪后无法启动");
        GridView images = submit.findViewById(R.id.gv_images);
        // The first grid cell is the add-picture cell; it leads through the same permission and
        // source-list steps as the profile picture.
        host.clickRow(images.getChildAt(0));
        assertTrue(host.answerPermissions(true));
        pick(1);
        host.answerOutside(lastOutside(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        // the picture is sent once its upload has come back with its address
        assertTrue(host.await(() -> ((FaultReportImageAdapter.Image) images.getItemAtPosition(0)).getUrl() != null, WAIT));
        // Upload keys are recorded by the gateway; fault pictures go under this prefix.
        assertTrue(gateway.uploads().stream().anyMatch(k -> k.startsWith("rwc-upload/yw/fr/")));
        host.click(R.id.btn_submit);
        assertTrue(host.await(() -> dialogShows("感谢您的反馈!"), WAIT));
        host.click(R.id.tv_confirm);
        host.top(MainActivity.class);

        // The first report the gateway recorded; the test starts with none.
        Map<String, Object> report = gateway.faultReports().get(0);
        assertEquals("S310101001", report.get("siteId"));
        assertEquals("20240301093000001", report.get("orderNo"));
        // The expected entry is the chosen plug number 0101000401 with its last two digits
        // dropped.
        assertEquals(List.of("01010004"), report.get("evseNoList"));
        // The description is each ticked reason followed by ";" and then the typed text: 充电桩故障 +
        // ";" + 插枪后无法启动.
        assertEquals("充电桩故障;插枪后无法启动", report.get("faultDesc"));
        List<?> pictures = (List<?>) report.get("faultImages");
        assertEquals(1, pictures.size());
        try (InputStream in = new URL((String) pictures.get(0)).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    @Test
    public void theServiceCentreOpensItsQuestionsTheChatAndTheHotline() {
        MainActivity main = mineTab("13800000001");
        host.click(main.findViewById(R.id.ll_cs));
        host.click(R.id.ll_qna);
        WebViewActivity questions = host.top(WebViewActivity.class);
        // The service centre's questions page opens in the shared WebViewActivity with its own
        // title.
        assertEquals("常见问题", text(questions, R.id.title_name));
        assertEquals("https://www.docs.example/doc/34474/qna.html", shadowOf((WebView) questions.findViewById(R.id.web_view)).getLastLoadedUrl());
        host.back();
        host.click(R.id.ll_cs);
        ChatActivity chat = host.top(ChatActivity.class);
        // Only the chat page's address prefix is checked.
        assertTrue(shadowOf((WebView) chat.findViewById(R.id.webView)).getLastLoadedUrl().startsWith("https://webchat.7moor.com/wapchat.html?accessId="));
        host.back();
        host.click(R.id.ll_400);
        // The hotline opens the dialler with the number as a tel: URI; it does not start a call.
        assertEquals(Intent.ACTION_DIAL, lastOutside().getAction());
        assertEquals("tel:400-000-0000", lastOutside().getDataString());
    }

    // ------------------------------------------------------------------ the rules

    @Test
    public void aNewPhoneMustBeWellFormedOtherThanTheOldAndConfirmedByItsCode() {
        mineTab("13800000001");
        openAccount();
        host.click(R.id.updatePhone);
        host.top(UpPhoneActivity.class);
        // the screen checks the number's form before it asks for a code
        type(R.id.phone_edit, "1380000000");
        host.click(R.id.getCode);
        assertEquals("手机号输入有误", Host.latestToast());
        // the stand-in refuses the number in use
        assertEquals("新手机号不能与原手机号相同", changePhoneTo("13800000001", null));
        // and a code other than the one sent
        assertEquals("验证码错误", changePhoneTo("13600000006", "000000"));
        host.top(UpPhoneActivity.class);
        // Neither refusal moved the account: the balance stays with the old number.
        assertEquals(Long.valueOf(26850), gateway.balanceOf("13800000001"));
        assertNull(gateway.balanceOf("13600000006"));
    }

    @Test
    public void aPushedOrderOpensTheScreenItsStateCallsFor() throws Exception {
        MainActivity main = mineTab("13800000001");
        forgetMessages();
        // A charging order is started directly through Session; its number is the third case.
        String charging = startCharging("0101000301");
        Object[][] cases = {{"20240303201000003", PayConfirmActivity.class}, {"20240301093000001", OrderDetailActivity.class},
                {charging, StartChargingActivity.class}};
        // All three messages are delivered before the list is opened, so the three rows are there
        // together.
        for (Object[] c : cases) {
            assertTrue(PushAgent.deliver(Host.app(), orderMessage((String) c[0])));
        }
        host.settle();
        host.click(main.findViewById(R.id.msgImg));
        MessageActivity messages = host.top(MessageActivity.class);
        for (Object[] c : cases) {
            // Each order's button opens the screen that fits its state; going back must return to
            // the message list for the next case.
            host.click(messageRow(messages, (String) c[0]).findViewById(R.id.showOrder));
            Activity opened = host.awaitTop((Class<? extends Activity>) c[1], WAIT);
            assertEquals(c[0], opened.getIntent().getStringExtra("orderNo"));
            host.back();
            host.top(MessageActivity.class);
        }
    }

    @Test
    public void aFaultReportNeedsAPlugOrADescription() {
        MainActivity main = mineTab("13800000001");
        host.click(main.findViewById(R.id.ll_cs));
        host.click(R.id.ll_issue);
        host.click(R.id.ll_manual_report);
        FaultReportChooseSiteActivity sites = host.top(FaultReportChooseSiteActivity.class);
        assertTrue(host.await(() -> recyclerRow(sites, R.id.tv_site_name, "静安寺商圈充电站") != null, WAIT));
        host.click(recyclerRow(sites, R.id.tv_site_name, "静安寺商圈充电站"));
        // skipped: no plug and no order
        host.click(R.id.tv_skip);
        FaultReportSubmitActivity submit = host.top(FaultReportSubmitActivity.class);
        assertEquals(View.GONE, submit.findViewById(R.id.ll_plugs).getVisibility());
        host.click(R.id.btn_submit);
        // With no reason and no text, the report is refused with a toast and nothing reaches the
        // gateway.
        assertTrue(host.await(() -> "请描述故障情况".equals(Host.latestToast()), WAIT));
        assertTrue(gateway.faultReports().isEmpty());
        // a ticked reason is a description
        host.click(listRow(submit.findViewById(R.id.gv_reasons), R.id.tv_reason, "车位被占用").findViewById(R.id.checkbox));
        host.click(R.id.btn_submit);
        assertTrue(host.await(() -> dialogShows("感谢您的反馈!"), WAIT));
        // A ticked reason alone passes: the description is the reason plus ";" with empty text
        // after it.
        assertEquals("车位被占用;", gateway.faultReports().get(0).get("faultDesc"));
        assertEquals("S310106002", gateway.faultReports().get(0).get("siteId"));
    }

    // ------------------------------------------------------------------ helpers

    /** Logs the phone in, starts the app to its main screen and opens the Mine tab. */
    private MainActivity mineTab(String phone) {
        // The session is set up before launch, so the app starts already logged in as this phone.
        Session.logIn(gateway, phone);
        host.launch();
        // Accepts the privacy consent shown at first start.
        host.click(R.id.bn_agree);
        // Moves the clock past the start screen so MainActivity is on top.
        host.advance(2500);
        MainActivity main = host.top(MainActivity.class);
        host.click(main.findViewById(R.id.ll_bottomMenu_mine));
        // The phone label fills only once the user info call has returned.
        assertTrue(host.await(() -> phone.equals(text(main, R.id.phone_tv)), WAIT));
        return main;
    }

    private PersonDataActivity openProfile() {
        host.click(R.id.personData);
        PersonDataActivity person = host.top(PersonDataActivity.class);
        // An empty name means the profile call has not returned yet.
        assertTrue(host.await(() -> text(person, R.id.name_tv).length() > 0, WAIT));
        return person;
    }

    /** From the Mine tab of 13800000001, opens the phone change screen and asks for a code on the new number. */
    private UpPhoneActivity askForACodeOnTheNewPhone(String phone) {
        // Always starts from 13800000001, the account whose balance the phone tests then follow.
        mineTab("13800000001");
        openAccount();
        host.click(R.id.updatePhone);
        UpPhoneActivity screen = host.top(UpPhoneActivity.class);
        type(R.id.phone_edit, phone);
        host.click(R.id.getCode);
        return screen;
    }

    private AccountActivity openAccount() {
        host.click(R.id.setLayout);
        host.click(R.id.account);
        AccountActivity account = host.top(AccountActivity.class);
        // The binding status label filling in marks that the account screen's data has loaded.
        assertTrue(host.await(() -> "未绑定".equals(text(account, R.id.tv_wx_status)), WAIT));
        return account;
    }

    /** A picture in the phone's album. */
    private static File picture() throws Exception {
        // Written into the app's external files dir each time it is called; the 120 × 90
        // single-colour PNG is enough for the crop and upload steps.
        File file = new File(Host.app().getExternalFilesDir(null), "album_1.png");
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3A8FD9);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The profile picture the stand-in keeps for the user. */
    private static String pictureUrl() {
        try {
            // Checked IOException is wrapped so the method can be called from the lambdas passed
            // to host.await.
            return call("v2/cus/getCusInfo", "{}").get("headIconUrl").asText();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Types the number, asks for a code and confirms with it (or with the given code); returns the answer shown. */
    private String changePhoneTo(String phone, String code) {
        type(R.id.phone_edit, phone);
        host.click(R.id.getCode);
        // Waits for the gateway to record a code for this number before confirming.
        assertTrue(host.await(() -> gateway.lastSmsCode(phone) != null, WAIT));
        // A null code means "use the code actually sent"; any other value is typed as given.
        type(R.id.codeEdit, code != null ? code : gateway.lastSmsCode(phone));
        host.click(R.id.loginBtn);
        // A one-element array lets the lambda hand the toast it saw back out.
        String[] shown = new String[1];
        assertTrue(host.await(() -> {
            shown[0] = Host.latestToast();
            // Skips the send-success toast and the format toast, so the wait ends only on the
            // answer to the confirmation.
            return shown[0] != null && !"发送成功".equals(shown[0]) && !"手机号输入有误".equals(shown[0]);
        }, WAIT));
        // Clearing toasts stops the next call from reading this answer again as its own.
        ShadowToast.reset();
        return shown[0];
    }

    /** A message the push service sends about an order (type 1), as its JSON comes. */
    private static UMessage orderMessage(String orderNo) throws JSONException {
        // msg_id is made from the order number, for example msg-20240303201000003, so messages
        // about different orders differ.
        return new UMessage(new JSONObject()
                .put("msg_id", "msg-" + orderNo)
                .put("display_type", "notification")
                .put("body", new JSONObject().put("title", "订单通知").put("text", "订单状态已更新").put("after_open", "go_app"))
                .put("extra", new JSONObject().put("type", "1").put("orderNo", orderNo).put("msg", "您的充电订单状态已更新")));
    }

    /** Empties the app's message store (push.db outlives a test in this JVM). */
    private static void forgetMessages() {
        // Raw SQL on the Room database's writable handle; it empties the table behind pushBeanDao.
        AppDatabase.getInstance(Host.app()).getOpenHelper().getWritableDatabase().execSQL("DELETE FROM pushinfo");
    }

    /** The row of 我的消息 for the order. */
    private View messageRow(MessageActivity messages, String orderNo) {
        // The order tab is the ListView whose adapter is MsgAdapter; the first one found is
        // searched.
        for (ListView list : views(messages.getWindow().getDecorView(), ListView.class)) {
            if (list.getAdapter() instanceof MsgAdapter) {
                return listRow(list, R.id.ordernum, orderNo);
            }
        }
        throw new AssertionError("no message list");
    }

    /** The shown row of the list whose view {@code id} reads {@code value}. */
    private View listRow(android.widget.AdapterView<?> list, int id, String value) {
        for (int i = 0; i < list.getCount(); i++) {
            // A position with an item but no child view is scrolled off screen; setSelection
            // brings it into view, and the clock advance lets layout run. Child index is position
            // minus first visible, so position 12 with 10 first visible is child 2.
            if (list.getItemAtPosition(i) != null && list.getChildAt(i - list.getFirstVisiblePosition()) == null) {
                list.setSelection(i);
                host.advance(100);
            }
            View row = list.getChildAt(i - list.getFirstVisiblePosition());
            TextView label = row == null ? null : row.findViewById(id);
            if (label != null && value.equals(label.getText().toString())) {
                return row;
            }
        }
        // Throws rather than returning null, unlike recyclerRow, so a missing row fails at once.
        throw new AssertionError("no row reading " + value);
    }

    /** The row of the screen's list (rv_list) whose view {@code id} reads {@code value}, or null. */
    private static View recyclerRow(Activity screen, int id, String value) {
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // Only attached children are searched, so rows not laid out are not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(id);
            if (label != null && value.equals(label.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Depth-first collection that includes root itself, with matches in tree order.
     */
    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new java.util.ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((android.view.ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** Starts charging on the plug with the user's own account, as the charging screens ask the backend to. */
    private static String startCharging(String plugNo) throws Exception {
        // Uses the token of the logged-in app session and returns the new charging order's number.
        return Session.startCharging(AppDataUtils.instance().getToken(), plugNo, "PERSONAL", "10001");
    }

    /** The stand-in's answer (data) to a call in the app's session: GET without a body, else POST JSON. */
    private static JsonNode call(String path, String json) throws java.io.IOException {
        return Session.call(AppDataUtils.instance().getToken(), path, json);
    }

    /** Taps an entry of the list dialog on top. */
    private void pick(int index) {
        // The latest dialog must be an AlertDialog with a list; settle lets the chosen entry's
        // handler run.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(index);
        host.settle();
    }

    private Intent lastOutside() {
        // The most recent intent the app sent outside; fails if none was captured.
        return host.outside().get(host.outside().size() - 1);
    }

    private boolean dialogShows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // A missing or dismissed dialog returns false so that polling carries on.
        if (d == null || !d.isShowing()) {
            return false;
        }
        // The app's dialogs put their message in tv_des; a dialog without it never matches.
        View message = d.findViewById(R.id.tv_des);
        return message instanceof TextView && text.equals(((TextView) message).getText().toString());
    }

    private void type(int id, String value) {
        ((EditText) host.find(id)).setText(value);
        host.settle();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        // Assumes the id exists and is a TextView; otherwise the test fails with an exception.
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
