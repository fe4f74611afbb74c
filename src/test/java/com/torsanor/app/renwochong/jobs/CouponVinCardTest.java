/*
 * Drives the coupon, VIN, car-plate and charging-card screens under Robolectric, opening each from
 * MainActivity's Mine tab and acting on it only through Host clicks, then asserting on the rows,
 * dialogs, toasts and intents that follow. setUp starts a backend and logs a user in before every
 * test, and the helpers read the backend only through Session with the token that login stored.
 * Most checks are built from three helpers: page finds a ViewPager page by its fragment tag, texts
 * collects the visible TextView texts with one id in tree order, and row finds the list row
 * holding a given text. Because lists and dialogs appear after the action rather than at once,
 * those checks are wrapped in host.await with the shared timeout.
 */
package com.torsanor.app.renwochong.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.torsanor.app.renwochong.MainActivity;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.host.Backend;
import com.torsanor.app.renwochong.host.Host;
import com.torsanor.app.renwochong.ui.activity.CardRecordOrderActivity;
import com.torsanor.app.renwochong.ui.activity.CardScopeActivity;
import com.torsanor.app.renwochong.ui.activity.ChargingCardActivity;
import com.torsanor.app.renwochong.ui.activity.CouponListActivity;
import com.torsanor.app.renwochong.ui.activity.MyCarInfoActivity;
import com.torsanor.app.renwochong.ui.activity.MyCarsActivity;
import com.torsanor.app.renwochong.ui.activity.SettingActivity;
import com.torsanor.app.renwochong.ui.activity.SiteInfoActivity;
import com.torsanor.app.renwochong.ui.activity.SiteListActivity;
import com.torsanor.app.renwochong.ui.activity.StartChargingActivity;
import com.torsanor.app.renwochong.ui.activity.VinActivity;
import com.torsanor.app.renwochong.ui.activity.VinRecordOrderActivity;
import com.torsanor.app.renwochong.ui.activity.VinScopeActivity;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.dc.app.model.site.SiteDto;
import com.fasterxml.jackson.databind.JsonNode;

import gateway.Gateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Coupons, cars and VINs, charging cards: from the Mine tab through the real screens
 * against the backend stand-in (seed user 13800000001), then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp") // tall enough for every row of these short lists to be laid out
public class CouponVinCardTest {

    /**
     * Timeout in milliseconds given to each host.await and host.awaitTop call in this class.
     */
    private static final long WAIT = 5000;

    /**
     * JUnit 4 makes a new test-class instance for each test method, so every test gets its own
     * Host.
     */
    private final Host host = new Host();
    private Gateway gateway;

    @Before
    public void setUp() {
        // The backend has to be running before logIn, which is handed the gateway returned here.
        gateway = Backend.start();
        // Stored in AppDataUtils before any activity is started, so every screen opened later
        // reads the agreement as already given.
        AppDataUtils.instance().setPrivacyAgreed(true);
        Session.logIn(gateway, "13800000001");
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void couponTabsShowTheCouponsByStateAndTheScopeOpensTheSiteList() {
        // Tabs 0 and 1 are read through their pager fragments, and texts keeps screen order, so
        // the expected lists fix the order of the coupons as well as which ones are there.
        CouponListActivity coupons = openFromMine(R.id.ll_coupon, CouponListActivity.class);
        assertTrue(host.await(() -> amounts(coupons, 0).equals(List.of("5.00", "3.00", "2.00")), WAIT));
        assertTrue(host.await(() -> amounts(coupons, 1).equals(List.of("10.00")), WAIT));
        View used = row(page(coupons, 1), R.id.tv_coupon_amount, "10.00");
        // The used coupon in tab 1 shows a different label on its scope button than the usable
        // ones do.
        assertEquals("关联订单", text(used, R.id.bn_available_sites));

        // a coupon without a site list has no scope to show
        host.click(row(page(coupons, 0), R.id.tv_coupon_amount, "5.00").findViewById(R.id.ll_bn_available_sites));
        // The 5.00 coupon has no site list, so its scope tap only raises a toast, and host.top
        // then confirms the coupon list is still on top.
        assertEquals("无可用场站", Host.latestToast());
        host.top(CouponListActivity.class);

        host.click(row(page(coupons, 0), R.id.tv_coupon_amount, "3.00").findViewById(R.id.ll_bn_available_sites));
        Intent opened = host.top(SiteListActivity.class).getIntent();
        // The site ids travel as a String array extra; the two boolean extras are read with true
        // as the default, so the assertFalse checks fail unless the screen put false explicitly.
        assertArrayEquals(new String[]{"S310101001", "S310106002"}, opened.getStringArrayExtra("siteIds"));
        assertFalse(opened.getBooleanExtra("showSearchBar", true));
        assertFalse(opened.getBooleanExtra("showFilter", true));
    }

    @Test
    public void theCouponTabsKeepTheirStatesWhenTheScreenIsMadeAgain() {
        openFromMine(R.id.ll_coupon, CouponListActivity.class);
        // a configuration change (a turn, another language) makes the screen again from its saved state
        CouponListActivity coupons = (CouponListActivity) host.recreate();
        assertTrue(host.await(() -> amounts(coupons, 1).equals(List.of("10.00")), WAIT));
    }

    @Test
    public void aCommCouponWithoutACommNameKeepsTheLimitPrefix() {
        CouponListActivity coupons = openFromMine(R.id.ll_coupon, CouponListActivity.class);
        assertTrue(host.await(() -> amounts(coupons, 0).equals(List.of("5.00", "3.00", "2.00")), WAIT));
        // The whole text of tv_coupon_accounts on the 5.00 row is compared, so both the prefix and
        // the separator between the account kinds are fixed.
        assertEquals("限个人账户、商会会员使用", text(row(page(coupons, 0), R.id.tv_coupon_amount, "5.00"), R.id.tv_coupon_accounts));
    }

    @Test
    public void claimingOnASiteDetailAddsTheCouponToTheList() {
        // SiteInfoActivity is started directly, bypassing the site list, with the site id,
        // distance and address supplied as string extras.
        Intent intent = new Intent(Host.app(), SiteInfoActivity.class);
        intent.putExtra("rwcSiteId", "S310106002");
        intent.putExtra("distance", "1.20");
        intent.putExtra("address", "南京西路1618号停车场B1");
        host.start(intent);
        // isShown is true only when the view and every one of its ancestors are visible, so this
        // waits until the coupon entry is actually on screen.
        assertTrue(host.await(() -> isShown(R.id.ll_coupon_activity), WAIT));

        host.click(R.id.ll_coupon_activity);
        // The coupon popup has to be open before host.click can find its claim button.
        assertNotNull(Host.popup());
        host.click(R.id.tv_get_coupon);
        assertTrue(host.await(() -> "领取成功".equals(dialogText(R.id.tv_title)), WAIT));
        // A successful claim closes the popup and shows a result dialog; dialogText returns null
        // until that dialog's title view exists.
        assertEquals(null, Host.popup());

        host.click(R.id.tv_cancel); // "查看优惠券"
        CouponListActivity coupons = host.top(CouponListActivity.class);
        // The claimed 5.00 coupon lands third, between 3.00 and 2.00, and the ordered comparison
        // checks exactly that position.
        assertTrue(host.await(() -> amounts(coupons, 0).equals(List.of("5.00", "3.00", "5.00", "2.00")), WAIT));
    }

    @Test
    public void unbindingAVinMovesItToTheStoppedTabAndItsRecordsAndScopeShowItsOrdersAndSites() {
        VinActivity vins = openFromMine(R.id.vin, VinActivity.class);
        // Both tabs must be filled before acting, because rowTexts gives an empty list while a
        // page's fragment has no view yet.
        assertTrue(host.await(() -> rowTexts(vins, 0, R.id.cardNum).equals(List.of("沪A12345"))
                && rowTexts(vins, 1, R.id.cardNum).equals(List.of("沪B67890")), WAIT));

        // The cardState view is the row's action button; tapping it opens a confirmation dialog,
        // and the tv_confirm tap that follows confirms it.
        host.click(row(page(vins, 0), R.id.cardNum, "沪A12345").findViewById(R.id.cardState)); // "VIN码解绑"
        host.click(R.id.tv_confirm);
        assertTrue(host.await(() -> "解绑成功".equals(dialogText(R.id.tv_des)), WAIT));
        // This second tv_confirm closes the result dialog rather than confirming anything.
        host.click(R.id.tv_confirm);
        // The VinActivity now on top is fetched again, and later reads go through again rather
        // than vins.
        VinActivity again = host.top(VinActivity.class);
        // After the unbind tab 0 is empty and tab 1 holds both VINs, with the just-unbound one
        // listed first.
        assertTrue(host.await(() -> rowTexts(again, 0, R.id.cardNum).isEmpty()
                && rowTexts(again, 1, R.id.cardNum).equals(List.of("沪A12345", "沪B67890")), WAIT));

        // The same row view serves both the records tap and the scope tap, with host.back() in
        // between.
        View row = row(page(again, 1), R.id.cardNum, "沪A12345");
        host.click(row.findViewById(R.id.recordTv));
        VinRecordOrderActivity records = host.awaitTop(VinRecordOrderActivity.class, WAIT);
        // The records screen shows the VIN number in card_no_tv, not the plate that was used to
        // find the row.
        assertEquals("LSVAU2180N2183451", text(records, R.id.card_no_tv));
        assertEquals("停用", text(records, R.id.card_status_tv));
        assertTrue(host.await(() -> texts(records.findViewById(R.id.rv_order_list), R.id.ordernumber)
                .equals(List.of("20240227193000006")), WAIT));
        host.back();

        host.click(row.findViewById(R.id.scopeTv));
        VinScopeActivity scope = host.awaitTop(VinScopeActivity.class, WAIT);
        assertEquals("沪A12345", text(scope, R.id.card_no_tv));
        assertTrue(host.await(() -> siteNames(scope)
                .equals(List.of("人民广场地下停车场充电站", "静安寺商圈充电站", "虹口足球场专用充电站")), WAIT));
    }

    @Test
    public void editingACarPlateFromTheSettingsSavesItForTheCar() {
        openFromMine(R.id.setLayout, SettingActivity.class);
        host.click(R.id.llCarData);
        MyCarsActivity cars = host.top(MyCarsActivity.class);
        assertTrue(host.await(() -> texts(cars.findViewById(R.id.lv_cars), R.id.tvCarNo).equals(List.of("沪A12345")), WAIT));

        // Tapping llCarItem inside the found row opens the car's details in MyCarInfoActivity.
        host.click(row(cars.findViewById(R.id.lv_cars), R.id.tvCarNo, "沪A12345").findViewById(R.id.llCarItem));
        MyCarInfoActivity info = host.top(MyCarInfoActivity.class);
        assertEquals("沪A12345", text(info, R.id.car_info_tvCarNo));
        // Each back tap removes the last character: 沪A12345 becomes 沪A1234 and then 沪A123, and
        // keying 6 and D afterwards gives 沪A1236D.
        host.click(R.id.car_info_ivCarNoBack);
        host.click(R.id.car_info_ivCarNoBack);
        // Digits and letters sit on separate keypads, so each key is looked up by its text within
        // its own keypad list.
        key(info, R.id.car_info_rvCarNoNum, "6");
        key(info, R.id.car_info_rvCarNoEn, "D");
        assertEquals("沪A1236D", text(info, R.id.car_info_tvCarNo));
        host.click(R.id.car_info_bnSaveCar);

        host.awaitTop(MyCarsActivity.class, WAIT);
        // host.top() without a class returns whatever is on top, and it is read only after
        // awaitTop has confirmed that this is MyCarsActivity.
        assertTrue(host.await(() -> texts(host.top().findViewById(R.id.lv_cars), R.id.tvCarNo).equals(List.of("沪A1236D")), WAIT));
    }

    @Test
    public void reportingACardLostMovesItToTheLostTabAndItsRecordsAndScopeShowItsOrdersAndSites() {
        ChargingCardActivity cards = openFromMine(R.id.charingcard, ChargingCardActivity.class);
        // Tab 0 holds the active card and tab 1 the lost one before anything is changed.
        assertTrue(host.await(() -> rowTexts(cards, 0, R.id.cardNum).equals(List.of("8800112233"))
                && rowTexts(cards, 1, R.id.cardNum).equals(List.of("8800112244")), WAIT));

        // active is kept across the records and scope visits and reused for the report-lost tap at
        // the end.
        View active = row(page(cards, 0), R.id.cardNum, "8800112233");
        host.click(active.findViewById(R.id.recordTv));
        CardRecordOrderActivity records = host.awaitTop(CardRecordOrderActivity.class, WAIT);
        assertEquals("8800112233", text(records, R.id.card_no_tv));
        assertEquals("已激活", text(records, R.id.card_status_tv));
        assertTrue(host.await(() -> texts(records.findViewById(R.id.rv_order_list), R.id.ordernumber)
                .equals(List.of("20240228080000005")), WAIT));
        host.back();

        host.click(row(page(cards, 1), R.id.cardNum, "8800112244").findViewById(R.id.scopeTv));
        CardScopeActivity scope = host.awaitTop(CardScopeActivity.class, WAIT);
        assertEquals("8800112244", text(scope, R.id.card_no_tv));
        // The scope screen of the lost card also shows a name in card_name_tv next to the card
        // number.
        assertEquals("浦江充电服务", text(scope, R.id.card_name_tv));
        assertTrue(host.await(() -> siteNames(scope).equals(List.of("陆家嘴滨江充电站")), WAIT));
        host.back();

        host.click(active.findViewById(R.id.cardState)); // "卡挂失"
        host.click(R.id.tv_confirm);
        assertTrue(host.await(() -> "挂失成功".equals(dialogText(R.id.tv_des)), WAIT));
        host.click(R.id.tv_confirm);
        ChargingCardActivity again = host.top(ChargingCardActivity.class);
        // Once reported lost, both cards sit in tab 1, the newly lost card first.
        assertTrue(host.await(() -> rowTexts(again, 0, R.id.cardNum).isEmpty()
                && rowTexts(again, 1, R.id.cardNum).equals(List.of("8800112233", "8800112244")), WAIT));
    }

    @Test
    public void theChargingScreenSetsThePlateOfItsOrder() {
        // The order is created through Session on plug 0101000301 rather than through the UI, and
        // its number is passed to the charging screen in the orderNo extra.
        String orderNo = startCharging("0101000301");
        host.start(new Intent(Host.app(), StartChargingActivity.class).putExtra("orderNo", orderNo));
        StartChargingActivity charging = host.top(StartChargingActivity.class);
        // Both the button label and the plate have to appear, which shows the order's car has
        // loaded before the plate is edited.
        assertTrue(host.await(() -> "修改".equals(text(charging, R.id.tvAddCar))
                && "沪A12345".equals(text(charging, R.id.carNo_tv)), WAIT));

        host.click(R.id.car_layout);
        MyCarInfoActivity info = host.top(MyCarInfoActivity.class);
        // One back tap and the key 9 turn 沪A12345 into 沪A12349, the plate the charging screen
        // should show once saved.
        host.click(R.id.car_info_ivCarNoBack);
        key(info, R.id.car_info_rvCarNoNum, "9");
        host.click(R.id.car_info_bnSaveCar);

        // Saving returns to StartChargingActivity, the screen the editor was opened from, and not
        // to the car list.
        host.awaitTop(StartChargingActivity.class, WAIT);
        assertTrue(host.await(() -> "沪A12349".equals(text(host.top(), R.id.carNo_tv)), WAIT));
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void activatingAVinOrACardMovesItToTheActiveTab() {
        VinActivity vins = openFromMine(R.id.vin, VinActivity.class);
        // Tab 1 holds the stopped VIN that is bound again below.
        assertTrue(host.await(() -> rowTexts(vins, 1, R.id.cardNum).equals(List.of("沪B67890")), WAIT));
        host.click(row(page(vins, 1), R.id.cardNum, "沪B67890").findViewById(R.id.cardState)); // "VIN码绑定"
        host.click(R.id.tv_confirm);
        assertTrue(host.await(() -> "激活成功".equals(dialogText(R.id.tv_des)), WAIT));
        host.click(R.id.tv_confirm);
        VinActivity again = host.top(VinActivity.class);
        assertTrue(host.await(() -> rowTexts(again, 0, R.id.cardNum).equals(List.of("沪A12345", "沪B67890"))
                && rowTexts(again, 1, R.id.cardNum).isEmpty(), WAIT));
        // The back press must land on MainActivity, whose Mine tab still offers the card entry
        // tapped next.
        host.back();
        host.top(MainActivity.class);

        host.click(R.id.charingcard);
        ChargingCardActivity cards = host.awaitTop(ChargingCardActivity.class, WAIT);
        assertTrue(host.await(() -> rowTexts(cards, 1, R.id.cardNum).equals(List.of("8800112244")), WAIT));
        host.click(row(page(cards, 1), R.id.cardNum, "8800112244").findViewById(R.id.cardState)); // "卡解挂"
        host.click(R.id.tv_confirm);
        assertTrue(host.await(() -> "激活成功".equals(dialogText(R.id.tv_des)), WAIT));
        host.click(R.id.tv_confirm);
        ChargingCardActivity cardsAgain = host.top(ChargingCardActivity.class);
        // The reactivated card is added after the active one in tab 0, and tab 1 is left empty.
        assertTrue(host.await(() -> rowTexts(cardsAgain, 0, R.id.cardNum).equals(List.of("8800112233", "8800112244"))
                && rowTexts(cardsAgain, 1, R.id.cardNum).isEmpty(), WAIT));
    }

    @Test
    public void anExpiredCouponShowsOnlyUnderTheExpiredTab() {
        // the 8.00 coupon is stored as ENABLE, but its validity ended two days ago
        CouponListActivity coupons = openFromMine(R.id.ll_coupon, CouponListActivity.class);
        // The expected 8.00 coupon appears in tab 2 only, so the list sorts coupons by their
        // validity date as well as by their stored state.
        assertTrue(host.await(() -> amounts(coupons, 2).equals(List.of("8.00")), WAIT));
        assertFalse(amounts(coupons, 0).contains("8.00"));
        assertFalse(amounts(coupons, 1).contains("8.00"));
        View expired = row(page(coupons, 2), R.id.tv_coupon_amount, "8.00");
        // An expired row hides its scope button and shows a status image instead; isShown checks
        // the ancestors too.
        assertFalse(expired.findViewById(R.id.ll_bn_available_sites).isShown());
        assertTrue(expired.findViewById(R.id.iv_coupon_status).isShown());
    }

    @Test
    public void aPlateIsCheckedBeforeItIsSaved() {
        openFromMine(R.id.setLayout, SettingActivity.class);
        host.click(R.id.llCarData);
        host.top(MyCarsActivity.class);
        host.click(R.id.ac_my_cars_bnAddNewCar);
        MyCarInfoActivity info = host.top(MyCarInfoActivity.class);

        // an empty plate offers only the provinces and is not saved
        assertEquals(View.VISIBLE, info.findViewById(R.id.car_info_rvCarNoZh).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.car_info_rvCarNoEn).getVisibility());
        host.click(R.id.car_info_bnSaveCar);
        // Saving an empty plate changes nothing visible: the same editor instance stays on top.
        assertEquals(info, host.top());

        // after the province: letters and digits, nine characters at most
        key(info, R.id.car_info_rvCarNoZh, "沪");
        // The province keypad hides once a province has been keyed.
        assertEquals(View.GONE, info.findViewById(R.id.car_info_rvCarNoZh).getVisibility());
        for (String k : new String[]{"C", "1", "2", "3", "4", "5", "6", "7", "8"}) {
            // k.matches("[A-Z]") sends C to the letter keypad and the digits to the number keypad;
            // of these nine keys the last one, 8, is not taken, so the plate stops at nine
            // characters.
            key(info, k.matches("[A-Z]") ? R.id.car_info_rvCarNoEn : R.id.car_info_rvCarNoNum, k);
        }
        assertEquals("沪C1234567", text(info, R.id.car_info_tvCarNo));

        // the backend turns down a plate of the wrong form; the screen stays with its message
        host.click(R.id.car_info_bnSaveCar);
        // The refusal comes back from the backend, so the toast is awaited rather than read at
        // once.
        assertTrue(host.await(() -> "请输入正确的车牌号".equals(Host.latestToast()), WAIT));
        assertEquals(info, host.top());

        // Two back taps shorten 沪C1234567 to 沪C12345, which the backend accepts; the list then
        // shows the new plate after the existing one.
        host.click(R.id.car_info_ivCarNoBack);
        host.click(R.id.car_info_ivCarNoBack);
        host.click(R.id.car_info_bnSaveCar);
        host.awaitTop(MyCarsActivity.class, WAIT);
        assertTrue(host.await(() -> texts(host.top().findViewById(R.id.lv_cars), R.id.tvCarNo)
                .equals(List.of("沪A12345", "沪C12345")), WAIT));
    }

    // ---------------------------------------------------------------- helpers

    /** The main screen's Mine tab, then one of its entries. */
    private <T extends Activity> T openFromMine(int entry, Class<T> screen) {
        // MainActivity is started fresh on each call, so the path to the entry never depends on
        // what an earlier step left on screen.
        host.start(new Intent(Host.app(), MainActivity.class));
        host.click(R.id.ll_bottomMenu_mine);
        host.click(entry);
        // Returns the screen instance once it is on top, for the caller to assert on.
        return host.awaitTop(screen, WAIT);
    }

    /** Starts charging on the plug for the logged-in user, as the charging screens ask the stand-in to. */
    private static String startCharging(String plugNo) {
        // Uses the token that the login in setUp stored in AppDataUtils, so this works only after
        // setUp has run.
        return Session.startCharging(AppDataUtils.instance().getToken(), plugNo, "PERSONAL", null);
    }

    private static JsonNode call(String path, String json) {
        return Session.call(AppDataUtils.instance().getToken(), path, json);
    }

    /** The view of a pager's page (FragmentPagerAdapter names each page's fragment by position). */
    private static View page(Activity a, int position) {
        // The pager is found by walking the window rather than by id; page needs one on screen,
        // since it calls getId on the result.
        ViewPager pager = pager(a);
        Fragment f = ((FragmentActivity) a).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + position);
        return f == null ? null : f.getView();
    }

    /**
     * Depth-first search that returns the first ViewPager in child order, or null when the tree
     * has none.
     */
    private static ViewPager pager(View v) {
        if (v instanceof ViewPager) {
            return (ViewPager) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewPager p = pager(((ViewGroup) v).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }

    private static ViewPager pager(Activity a) {
        return pager(a.getWindow().getDecorView());
    }

    private static List<String> rowTexts(Activity a, int position, int id) {
        View page = page(a, position);
        // An empty list stands for a page that has no view yet, so awaited conditions simply stay
        // false until the page loads.
        return page == null ? List.of() : texts(page, id);
    }

    private static List<String> amounts(Activity a, int position) {
        return rowTexts(a, position, R.id.tv_coupon_amount);
    }

    /** The names of the sites a scope screen lists (its rows past the screen's end included). */
    private static List<String> siteNames(Activity a) {
        android.widget.ListAdapter adapter = ((android.widget.ListView) a.findViewById(R.id.listview)).getAdapter();
        List<String> out = new ArrayList<>();
        // A null adapter gives an empty list, and items that are not SiteDto are skipped.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof SiteDto) {
                out.add(((SiteDto) adapter.getItem(i)).getSiteName());
            }
        }
        return out;
    }

    /** The texts of the shown views with this id under root, in screen order. */
    private static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View v, int id, List<String> out) {
        // GONE subtrees are skipped, but INVISIBLE views are still collected; InvoiceTest's
        // version skips anything that is not VISIBLE.
        if (v == null || v.getVisibility() == View.GONE) {
            return;
        }
        if (v.getId() == id && v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /** The list row (a direct child of the list) holding a view with this id and text. */
    private static View row(View list, int id, String text) {
        // A ListView or RecyclerView is used as given; any other ViewGroup, such as a pager page,
        // is searched for the first list inside it.
        View l = list instanceof ViewGroup && !(list instanceof android.widget.AbsListView)
                && !(list instanceof androidx.recyclerview.widget.RecyclerView) ? firstList(list) : list;
        ViewGroup g = (ViewGroup) l;
        // Only the rows that are currently attached as children are searched, so a row scrolled
        // out of view is not found and the AssertionError below is thrown.
        for (int i = 0; i < g.getChildCount(); i++) {
            if (texts(g.getChildAt(i), id).contains(text)) {
                return g.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text);
    }

    private static View firstList(View v) {
        // Depth-first search for the first AbsListView or RecyclerView; returns null when there is
        // none.
        if (v instanceof android.widget.AbsListView || v instanceof androidx.recyclerview.widget.RecyclerView) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View l = firstList(((ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        // The id must name a TextView under root, since the result is cast and read with no check.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private String dialogText(int id) {
        // Used for views inside dialogs; returns null when the view is missing or is not a
        // TextView, so await conditions stay false instead of throwing.
        View v = host.find(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    private boolean isShown(int id) {
        View v = host.find(id);
        return v != null && v.isShown();
    }

    /** Taps a key of one of the plate keypads. */
    private void key(Activity a, int keypad, String key) {
        // Each keypad is a list whose rows show one key in icoi_tv_car_no, and the row carrying
        // that key's text is the one clicked.
        host.click(row(a.findViewById(keypad), R.id.icoi_tv_car_no, key));
    }

}
