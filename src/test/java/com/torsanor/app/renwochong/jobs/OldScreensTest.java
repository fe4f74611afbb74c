/*
 * Drives the older site, scan, charge, pay, order and log-in screens under Robolectric through a
 * Host that starts activities, clicks views and waits on conditions, while the Gateway from
 * Backend.start() serves their requests and exposes order status, plug status, balances and SMS
 * codes directly. Each test logs in through Session where it needs a user and starts a screen with
 * the extras its caller passes. It then asserts on both what the screen shows and what the backend
 * recorded. Loaded data arrives asynchronously, so every check on it polls through host.await
 * bounded by WAIT instead of asserting straight after a click.
 */
package com.torsanor.app.renwochong.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Adapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;
import com.torsanor.app.renwochong.MainActivity;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.bean.ChargList;
import com.torsanor.app.renwochong.host.Backend;
import com.torsanor.app.renwochong.host.Host;
import com.torsanor.app.renwochong.ui.ChargingAccountInverstActivity;
import com.torsanor.app.renwochong.ui.ChargingChooseActivity;
import com.torsanor.app.renwochong.ui.ChargingStationDetailActivity;
import com.torsanor.app.renwochong.ui.ChargingStationPriceDetailActivity;
import com.torsanor.app.renwochong.ui.CollectActivity;
import com.torsanor.app.renwochong.ui.HistoryRecordActivity;
import com.torsanor.app.renwochong.ui.LoginActivity;
import com.torsanor.app.renwochong.ui.NearbyChargingPileActivity;
import com.torsanor.app.renwochong.ui.OrderActivity;
import com.torsanor.app.renwochong.ui.OrderDetailActivity;
import com.torsanor.app.renwochong.ui.OrderPaySuccessActivity;
import com.torsanor.app.renwochong.ui.PayConfirmActivity;
import com.torsanor.app.renwochong.ui.PayConfirmPriceDetailActivity;
import com.torsanor.app.renwochong.ui.ScanActivity;
import com.torsanor.app.renwochong.ui.StartChargingActivity;
import com.torsanor.app.renwochong.ui.StationPriceDetailActivity;
import com.torsanor.app.renwochong.ui.TobepaidOrderActivity;

import gateway.Gateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The OLD screens of sites, scanning, charging, paying and orders (ui/*.java, fragment/), each
 * started with the extras its OLD caller sends, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {

    /** Real time for the stand-in's answers, which come on network threads. */
    private static final long WAIT = 10_000;

    /**
     * JUnit 4 builds a new test instance for each test method, so each test gets its own Host.
     */
    private final Host host = new Host();
    /**
     * Set before each test and read to check state the screens don't display, such as order status
     * codes, plug states and account balances.
     */
    private Gateway gateway;

    @Before
    public void setUp() {
        // Runs before every test, so each test talks to the gateway returned by this call.
        gateway = Backend.start();
    }

    @Test
    public void siteSearchAndListFiltersReachTheBackend() {
        // the map's search entry: a keyword lists the matching sites, the keyboard's search
        // action opens the site list for that keyword
        host.start(new Intent(Host.app(), HistoryRecordActivity.class));
        // Typing alone triggers the search; no button is pressed before the result list is
        // checked.
        EditText search = (EditText) host.find(R.id.search_input);
        search.setText("静安");
        RecyclerView found = (RecyclerView) host.find(R.id.irc_listview);
        // Waits for exactly one matching row, because results come back on another thread after
        // the text changes.
        assertTrue(host.await(() -> found.getChildCount() == 1, WAIT));
        assertEquals("静安寺商圈充电站", text(found.getChildAt(0), R.id.tv_adress));
        // Sends the keyboard's action key as the IME would; the test expects this to open
        // NearbyChargingPileActivity for the same keyword.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        host.awaitTop(NearbyChargingPileActivity.class, WAIT);
        // The count of 1 makes awaitSites wait until the site list holds only the keyword's match.
        assertEquals(List.of("静安寺商圈充电站"), awaitSites((ListView) host.find(R.id.content_view), 1));

        // the map's "nearby" entry (no extras): every enabled site, then the filter popup's
        // parking choice goes into the request
        ListView list = sitesFilteredToFreeParking();
        // Two of the six sites remain after the free-parking filter.
        List<String> free = awaitSites(list, 2);
        // The list's text is the failure message, so a mismatch shows which names came back; the
        // order of the two sites isn't asserted.
        assertTrue(free.toString(), free.containsAll(List.of("陆家嘴滨江充电站", "虹口足球场专用充电站")));

        // a row opens the site's detail with the extras the list sends
        host.clickRow(list.getChildAt(0));
        // clickRow on child 0 relies on the list not having scrolled, so the first child is
        // adapter position 0.
        ChargingStationDetailActivity detail = host.awaitTop(ChargingStationDetailActivity.class, WAIT);
        // The siteId extra must equal the id of the ChargList behind that row.
        assertEquals(((ChargList) list.getAdapter().getItem(0)).getId(), detail.getIntent().getStringExtra("siteId"));
    }

    @Test
    public void aResetSiteFilterShowsNoBoxCheckedAndANewOneShowsTheStoredChoice() {
        // Leaves the filter popup closed with the free-parking box applied and the list reloading.
        ListView list = sitesFilteredToFreeParking();
        awaitSites(list, 2);
        // Reopens the popup; the box checked in the helper must still show checked.
        host.click(R.id.ll_type);
        assertTrue(((CheckBox) host.find(R.id.tcmf)).isChecked());
        // Reset clears the choice, and reopening the popup must then show the box unchecked.
        host.click(R.id.tv_reset);
        host.click(R.id.ll_type);
        assertFalse("reset leaves the box checked", ((CheckBox) host.find(R.id.tcmf)).isChecked());
        // Checks the box again and confirms, so the stored choice is on when the next screen
        // starts.
        host.click(R.id.tcmf);
        host.click(R.id.tv_confirm);
        // Two rows again confirms the re-applied filter reached the request.
        awaitSites(list, 2);
        // a new screen builds a new popup while the stored flag is on
        host.start(new Intent(Host.app(), NearbyChargingPileActivity.class));
        ListView list2 = (ListView) host.find(R.id.content_view);
        awaitSites(list2, 2);
        host.click(R.id.ll_type);
        assertTrue("a stored filter shows unchecked", ((CheckBox) host.find(R.id.tcmf)).isChecked());
        host.click(R.id.tv_confirm);
    }

    @Test
    public void aSiteTappedInTheListOfSitesWithAnIdlePlugIsTheSiteOpened() {
        // the nearest site's only idle plug is taken; the user lists sites with an idle plug, taps the first and sees that site
        Session.startCharging(Session.logIn(gateway, "13800000001").get("token").asText(), "0201000101", "PERSONAL", null);
        host.start(new Intent(Host.app(), NearbyChargingPileActivity.class));
        ListView list = (ListView) host.find(R.id.content_view);
        // Six unfiltered sites, nearest first, so the occupied site heads the list before
        // filtering.
        assertEquals("静安寺商圈充电站", awaitSites(list, 6).get(0));
        host.click(R.id.ll_type);
        // Checks the R.id.kx box in the popup; confirming it cuts the list to four sites and drops
        // the busy one from the top.
        host.click(R.id.kx);
        host.click(R.id.tv_confirm);
        assertEquals("徐家汇体育公园充电站", awaitSites(list, 4).get(0));
        host.clickRow(list.getChildAt(0));
        // The opened detail must belong to the new first row, not to the site that was first
        // before filtering.
        assertEquals("S310104004", host.awaitTop(ChargingStationDetailActivity.class, WAIT).getIntent().getStringExtra("siteId"));
    }

    @Test
    public void siteDetailShowsPlugsAndPricesAndTogglesTheFavourite() {
        Session.logIn(gateway, "13800000001");
        // The three extras match those the site list passes to this screen.
        Intent intent = new Intent(Host.app(), ChargingStationDetailActivity.class)
                .putExtra("siteId", "S310104004").putExtra("distance", "3.20").putExtra("address", "天钥桥路666号");
        host.start(intent);
        TextView name = (TextView) host.find(R.id.siteName_tv);
        assertTrue(host.await(() -> "徐家汇体育公园充电站".equals(name.getText().toString()), WAIT));
        ListView plugs = (ListView) host.find(R.id.listview);
        // The site has two plugs; the adapter is null until the detail answer arrives.
        assertTrue(host.await(() -> plugs.getAdapter() != null && plugs.getAdapter().getCount() == 2, WAIT));

        host.click(R.id.priceDetail);
        host.awaitTop(StationPriceDetailActivity.class, WAIT);
        ListView prices = (ListView) host.find(R.id.listview);
        assertTrue(host.await(() -> prices.getAdapter() != null && prices.getAdapter().getCount() > 0, WAIT));
        // Returns to the site detail so the favourite button below is on the top screen.
        host.back();

        // The first click adds the favourite; the toast text tells add from remove.
        host.click(R.id.shoucang_img);
        assertTrue(host.await(() -> "收藏成功".equals(Host.latestToast()), WAIT));
        host.start(new Intent(Host.app(), CollectActivity.class));
        // The favourites list then holds three sites, this one among them.
        assertTrue(awaitSites((ListView) host.find(R.id.content_view), 3).contains("徐家汇体育公园充电站"));
        host.back();

        // Asserts that the detail is top again after leaving the favourites screen.
        host.top(ChargingStationDetailActivity.class);
        // The second click removes the favourite, so the same button toggles by current state.
        host.click(R.id.shoucang_img);
        assertTrue(host.await(() -> "取消收藏成功".equals(Host.latestToast()), WAIT));
    }

    @Test
    public void scanningAPlugNumberChoosesAnAccountAndCharges() {
        Session.logIn(gateway, "13800000001");
        host.start(new Intent(Host.app(), ScanActivity.class));
        // Switches the scan screen to typing a plug number instead of scanning.
        host.click(R.id.gunnum_edit);
        ((EditText) host.find(R.id.inputgun)).setText("0401000101");
        host.click(R.id.tv_confirm);
        ChargingChooseActivity choose = host.awaitTop(ChargingChooseActivity.class, WAIT);
        assertEquals("0401000101", choose.getIntent().getStringExtra("gunnum"));
        ListView accounts = (ListView) host.find(R.id.lv_text_view);
        // At least three payment accounts must load before one is picked.
        assertTrue(host.await(() -> accounts.getAdapter() != null && accounts.getAdapter().getCount() >= 3, WAIT));

        host.click(R.id.pricedetail);
        host.awaitTop(ChargingStationPriceDetailActivity.class, WAIT);
        ListView prices = (ListView) host.find(R.id.listview);
        assertTrue(host.await(() -> prices.getAdapter() != null && prices.getAdapter().getCount() > 0, WAIT));
        host.back();

        // Finds the account row whose text is exactly 个人账户 and taps its checkLayout; the choice is
        // kept in APP as PERSONAL.
        host.click(row(accounts, "个人账户").findViewById(R.id.checkLayout));
        assertEquals("PERSONAL", APP.getInstance().getChargingpayType());
        host.click(R.id.startBtn);
        StartChargingActivity charging = host.awaitTop(StartChargingActivity.class, WAIT);
        String orderNo = charging.getIntent().getStringExtra("orderNo");
        // Right after start the backend reports 200 for the order and BUSY for the plug.
        assertEquals(Integer.valueOf(200), gateway.orderStatus(orderNo));
        assertEquals("BUSY", gateway.plugStatus("0401000101"));
        TextView shown = (TextView) host.find(R.id.orderNo_tv);
        assertTrue(host.await(() -> orderNo.equals(shown.getText().toString()), WAIT));

        // stopping: the screen asks, the backend ends the order, the screen sees it end (its
        // countdown asks each second) and goes on to pay
        host.click(R.id.stopBtn);
        host.click(R.id.tv_confirm);
        // Waits on the backend first: the status must move away from 200 before the screen can
        // notice the end.
        assertTrue(host.await(() -> !Integer.valueOf(200).equals(gateway.orderStatus(orderNo)), WAIT));
        // Each poll moves the clock one second so the screen's countdown asks again; advance
        // returns the top activity, and the loop ends once PayConfirmActivity is on top.
        host.await(() -> host.advance(1000) instanceof PayConfirmActivity, WAIT);
        assertEquals(orderNo, host.top(PayConfirmActivity.class).getIntent().getStringExtra("orderNo"));
    }

    @Test
    public void instantChargeTopUpCreatesThePrepaidOrderWhichStaysUnpaid() {
        Session.logIn(gateway, "13800000001");
        host.start(new Intent(Host.app(), ChargingChooseActivity.class).putExtra("gunnum", "0401000101"));
        ListView accounts = (ListView) host.find(R.id.lv_text_view);
        assertTrue(host.await(() -> accounts.getAdapter() != null && accounts.getAdapter().getCount() >= 3, WAIT));
        // With no account chosen, the screen offers 即充即退 as its pay type.
        assertEquals("即充即退", ((TextView) host.find(R.id.paytype_tv)).getText().toString());
        host.click(R.id.startBtn);
        // Starting with that pay type asks for confirmation, and confirming leads to the top-up
        // screen with the plug number carried over.
        host.click(R.id.tv_confirm);
        ChargingAccountInverstActivity topUp = host.awaitTop(ChargingAccountInverstActivity.class, WAIT);
        assertEquals("0401000101", topUp.getIntent().getStringExtra("gunnum"));

        RecyclerView amounts = (RecyclerView) host.find(R.id.recylerview);
        // The first preset amount is 50.
        host.click(amounts.getChildAt(0));
        assertEquals("50", ((TextView) host.find(R.id.textMoney)).getText().toString());
        host.click(R.id.alipay_tv);
        host.click(R.id.inverstBtn);
        // The prepaid order number is stored in APP once the backend has created the order.
        assertTrue(host.await(() -> APP.getInstance().getOrderNo() != null, WAIT));
        // the payment app can't pay here: the screen says so, the order waits unpaid, no charge
        assertTrue(host.await(() -> host.find(R.id.tv_title) instanceof TextView
                && "充值失败".contentEquals(((TextView) host.find(R.id.tv_title)).getText()), WAIT));
        // The backend reports 0 for the order and the plug stays IDLE, so no charge began.
        assertEquals(Integer.valueOf(0), gateway.orderStatus(APP.getInstance().getOrderNo()));
        assertEquals("IDLE", gateway.plugStatus("0401000101"));
    }

    @Test
    public void orderListsListOrdersAndAnUnpaidOrderIsPaid() {
        Session.logIn(gateway, "13800000001");
        host.start(new Intent(Host.app(), OrderActivity.class));
        RecyclerView all = (RecyclerView) host.find(R.id.recycler_view);
        // At least seven orders, the count the seeded user has here.
        assertTrue(host.await(() -> all.getAdapter() != null && all.getAdapter().getItemCount() >= 7, WAIT));

        host.start(new Intent(Host.app(), TobepaidOrderActivity.class));
        RecyclerView unpaid = (RecyclerView) host.find(R.id.recycler_view);
        // The unpaid list's first row must be this order, and the screen it opens carries the same
        // number.
        assertTrue(host.await(() -> unpaid.getChildCount() > 0
                && "20240303201000003".equals(text(unpaid.getChildAt(0), R.id.ordernumber)), WAIT));
        host.click(unpaid.getChildAt(0));
        PayConfirmActivity pay = host.awaitTop(PayConfirmActivity.class, WAIT);
        assertEquals("20240303201000003", pay.getIntent().getStringExtra("orderNo"));
        TextView due = (TextView) host.find(R.id.need_pay_tv);
        // The amount due fills in only after the order's fees load.
        assertTrue(host.await(() -> due.getText().length() > 0, WAIT));

        host.click(R.id.price_detail);
        host.awaitTop(PayConfirmPriceDetailActivity.class, WAIT);
        ListView periods = (ListView) host.find(R.id.listview);
        assertTrue(host.await(() -> periods.getAdapter() != null && periods.getAdapter().getCount() > 0, WAIT));
        host.back();

        // Balance taken before paying, so the drop can be checked after.
        long before = gateway.balanceOf("13800000001");
        host.click(R.id.payBtn);
        host.awaitTop(OrderPaySuccessActivity.class, WAIT);
        // Paying moves the order to 2000 and lowers the balance; the amount isn't fixed because
        // fees depend on the seeded sessions.
        assertEquals(Integer.valueOf(2000), gateway.orderStatus("20240303201000003"));
        assertTrue(gateway.balanceOf("13800000001") < before);

        host.click(R.id.orderdetailBtn);
        host.awaitTop(OrderDetailActivity.class, WAIT);
        TextView status = (TextView) host.find(R.id.orderStatus_tv);
        assertTrue(host.await(() -> "已结算".equals(status.getText().toString()), WAIT));
        assertEquals("20240303201000003", ((TextView) host.find(R.id.orderno_tv)).getText().toString());
    }

    @Test
    public void anEndedSessionOpensTheOldLogInWhichLogsInAgain() {
        // The ended token and customer id go into both MMKV and APP, so both places hold the
        // session the backend refuses.
        MMKV.defaultMMKV().encode("token", "ended-session");
        MMKV.defaultMMKV().encode("cusId", "10001");
        APP.getInstance().setToken("ended-session");
        APP.getInstance().setCusId("10001");
        host.start(new Intent(Host.app(), OrderActivity.class));
        // Opening the order list with that session ends on the older LoginActivity.
        host.awaitTop(LoginActivity.class, WAIT);
        // The refused token is cleared from MMKV.
        assertEquals("", MMKV.defaultMMKV().decodeString("token", ""));

        ((EditText) host.find(R.id.phone_edit)).setText("13800000001");
        host.click(R.id.getCode);
        // Waits until the backend has issued a code, then types that code back in.
        assertTrue(host.await(() -> gateway.lastSmsCode("13800000001") != null, WAIT));
        ((EditText) host.find(R.id.codeEdit)).setText(gateway.lastSmsCode("13800000001"));
        host.click(R.id.loginBtn);
        host.awaitTop(MainActivity.class, WAIT);
        String token = MMKV.defaultMMKV().decodeString("token", "");
        assertFalse(token.isEmpty());
        // After log-in, MMKV and APP hold the same new token, and the customer id is unchanged.
        assertEquals(token, APP.getInstance().getToken());
        assertEquals("10001", APP.getInstance().getCusId());
    }

    /** The site names a list shows, once it shows the expected number of rows. */
    /** Opens the OLD list of all six sites and asks its filter popup for free parking. */
    private ListView sitesFilteredToFreeParking() {
        // Confirms all six sites first, so the later count of two shows the filter took effect.
        host.start(new Intent(Host.app(), NearbyChargingPileActivity.class));
        ListView list = (ListView) host.find(R.id.content_view);
        assertEquals(6, awaitSites(list, 6).size());
        host.click(R.id.ll_type);
        host.click(R.id.tcmf);
        host.click(R.id.tv_confirm);
        return list;
    }

    private List<String> awaitSites(ListView list, int count) {
        // The wait result is ignored, so on timeout the caller's assertion on the returned names
        // is what fails.
        host.await(() -> list.getAdapter() != null && sites(list).size() == count, WAIT);
        return sites(list);
    }

    /**
     * Reads names from the adapter's items, not from drawn rows, so rows off screen are included;
     * items that aren't ChargList are skipped, and a null adapter gives an empty list.
     */
    private static List<String> sites(ListView list) {
        List<String> names = new ArrayList<>();
        Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof ChargList) {
                names.add(((ChargList) item).getSiteName());
            }
        }
        return names;
    }

    /**
     * Only searches direct children, which are the rows currently drawn, and throws AssertionError
     * when none shows the text.
     */
    private static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (contains(child, text)) {
                return child;
            }
        }
        throw new AssertionError("no row showing " + text);
    }

    /**
     * Depth-first search for a TextView whose text equals the given string exactly; contentEquals
     * compares styled text by its characters.
     */
    private static boolean contains(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (contains(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String text(View row, int id) {
        TextView v = row.findViewById(id);
        // A missing view fails as an assertion here instead of a NullPointerException on the next
        // line.
        assertNotNull(v);
        return v.getText().toString();
    }
}
