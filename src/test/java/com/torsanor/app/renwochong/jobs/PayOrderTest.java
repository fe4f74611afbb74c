/*
 * Exercises paying, listing, detailing and commenting on orders under Robolectric, mostly from a
 * real launch (privacy agreement, splash, MainActivity) through tabs, dialogs and activities via
 * Host, while the Gateway from Backend.start() is read for order status and balances. Fees depend
 * on the time of day of the seeded sessions, so amounts are parsed from screen text by yuan into
 * BigDecimal and compared with each other; fen turns yuan into integer fen to match balanceOf.
 * Order-tab pages are located by walking fragment managers, and rows are read by binding every
 * adapter position, so rows off screen count too. charge and api create sessions directly through
 * Session.call with the token kept in AppDataUtils.
 */
package com.torsanor.app.renwochong.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;
import com.torsanor.app.renwochong.MainActivity;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.host.Backend;
import com.torsanor.app.renwochong.host.Host;
import com.torsanor.app.renwochong.ui.activity.NongHangPayResultActivity;
import com.torsanor.app.renwochong.ui.activity.OrderCommentActivity;
import com.torsanor.app.renwochong.ui.activity.OrderCommentSuccessActivity;
import com.torsanor.app.renwochong.ui.activity.OrderDetailActivity;
import com.torsanor.app.renwochong.ui.activity.OrderJcjttSuccessActivity;
import com.torsanor.app.renwochong.ui.activity.OrderListActivity;
import com.torsanor.app.renwochong.ui.activity.OrderPaySuccessActivity;
import com.torsanor.app.renwochong.ui.activity.PayConfirmActivity;
import com.torsanor.app.renwochong.ui.activity.PayConfirmPriceDetailActivity;
import com.torsanor.app.renwochong.ui.activity.PayMoreActivity;
import com.torsanor.app.renwochong.ui.activity.SiteCommentListActivity;
import com.torsanor.app.renwochong.ui.activity.SiteInfoActivity;
import com.torsanor.app.renwochong.ui.activity.StartChargingActivity;
import com.torsanor.app.renwochong.ui.dialog.MyDialogCancel;
import com.torsanor.app.renwochong.ui.dialog.MyDialogImg;
import com.torsanor.app.renwochong.ui.dialog.MyDialogPay;
import com.torsanor.app.renwochong.ui.fragment.MainOrderFragment;
import com.torsanor.app.renwochong.ui.fragment.OrderListAllFragment;
import com.torsanor.app.renwochong.ui.fragment.OrderListChargingFragment;
import com.torsanor.app.renwochong.ui.fragment.OrderListPaidFragment;
import com.torsanor.app.renwochong.ui.fragment.OrderListPayingFragment;
import com.torsanor.app.renwochong.utils.AppDataUtils;

import gateway.Gateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.Supplier;

/**
 * Pay a finished order, order lists and detail, comment on an order: from the main
 * screen through the real screens against the backend stand-in, then the rules they rest on. Fees
 * follow the time of day of the seed's sessions, so amounts are checked against each other and
 * against the stand-in's balances rather than as fixed figures.
 */
@RunWith(RobolectricTestRunner.class)
public class PayOrderTest {

    /**
     * Milliseconds of real time that each host.await may poll before giving up.
     */
    private static final long WAIT = 10000;
    /** 13800000001's unpaid order: 45 kWh at 陆家嘴滨江充电站, the 5.00 coupon fits it. */
    private static final String UNPAID = "20240303201000003";
    /** 13800000001's paid DC order at 人民广场 (S310101001), paid with a 10.00 coupon, not commented. */
    private static final String PAID = "20240301093000001";

    /**
     * A new Host for each test, as JUnit 4 builds a new instance per test method.
     */
    private final Host host = new Host();
    private Gateway gateway;

    @Before
    public void setUp() {
        // Runs before every test; the gateway is then used to read order status and balances the
        // screens don't show.
        gateway = Backend.start();
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void theMapsUnpaidOrderDialogLeadsToPayingTheOrderLessItsCoupon() {
        Session.logIn(gateway, "13800000001");
        // For a user with an unpaid order, the map shows a MyDialogPay prompt right after the
        // splash.
        startApp();

        host.click(shownDialog(MyDialogPay.class).findViewById(R.id.tv_confirm));
        PayConfirmActivity pay = host.awaitTop(PayConfirmActivity.class, WAIT);
        assertEquals(UNPAID, text(pay, R.id.tv_orderNo));
        // the fitting coupon is chosen at once
        assertTrue(host.await(() -> "-5.00".equals(text(pay, R.id.tv_discount)), WAIT));
        assertEquals("45.000kW·h", text(pay, R.id.power_tv));
        // Electricity plus service fee must equal the order's original fee.
        BigDecimal total = yuan(text(pay, R.id.tv_orig_elec_fee)).add(yuan(text(pay, R.id.tv_orig_serv_fee)));
        assertEquals(total, yuan(text(pay, R.id.tv_order_orig_fee)));
        BigDecimal due = total.subtract(new BigDecimal("5.00"));
        // Compared as plain strings, so the scale must match too: 44.59 less 5.00 is 39.59, which
        // must be the exact text of tv_pay.
        assertEquals(due.toPlainString(), text(pay, R.id.tv_pay));

        long before = gateway.balanceOf("13800000001");
        host.click(R.id.payBtn);
        OrderPaySuccessActivity success = host.awaitTop(OrderPaySuccessActivity.class, WAIT);
        assertTrue(success.findViewById(R.id.tv_refund_prompt).isShown());
        assertEquals(Integer.valueOf(2000), gateway.orderStatus(UNPAID));
        // The balance must drop by exactly the amount due in fen, for example 39.59 is 3959.
        assertEquals(before - fen(due), (long) gateway.balanceOf("13800000001"));
    }

    @Test
    public void theOrderTabOpensAnOrdersDetailWithItsFeesCurveAndFeeBreakdown() {
        Session.logIn(gateway, "13800000001");
        MainActivity main = startApp();
        host.click(main.findViewById(R.id.ll_bottomMenu_order));
        // A Supplier, so each poll looks the list up again rather than keeping a view that may
        // have been replaced.
        Supplier<RecyclerView> all = () -> list(main, OrderListAllFragment.class);
        assertTrue(host.await(() -> orderNos(all.get()).size() == 7, WAIT));
        // Newest first, so the seeded unpaid order heads the list of seven.
        assertEquals(UNPAID, orderNos(all.get()).get(0));

        host.click(row(all.get(), PAID));
        OrderDetailActivity detail = host.awaitTop(OrderDetailActivity.class, WAIT);
        assertTrue(host.await(() -> PAID.equals(text(detail, R.id.orderno_tv)), WAIT));
        assertEquals("已结算", text(detail, R.id.orderStatus_tv));
        assertEquals("人民广场地下停车场充电站", text(detail, R.id.chargStation_tv));
        assertEquals("41.600kW·h", text(detail, R.id.charg_dl_tv));
        assertEquals("直流", text(detail, R.id.charg_type_tv));
        // paid: the fees less the score discount shown and the 10.00 coupon
        BigDecimal fees = yuan(text(detail, R.id.df_tv)).add(yuan(text(detail, R.id.fwf_tv)));
        // tv_discount carries its own sign and is added, while the coupon is subtracted: 40.00
        // plus -1.25 less 10.00 gives 28.75.
        BigDecimal paid = fees.add(yuan(text(detail, R.id.tv_discount))).subtract(new BigDecimal("10.00"));
        assertEquals(paid, yuan(text(detail, R.id.price_detail_tv)));
        // a DC session draws SOC and power
        assertEquals(2, ((LineChart) detail.findViewById(R.id.lineChart)).getLineData().getDataSetCount());
        // An uncommented paid order offers the comment button.
        assertTrue(detail.findViewById(R.id.bn_comment).isShown());

        host.click(R.id.price_detail);
        PayConfirmPriceDetailActivity breakdown = host.awaitTop(PayConfirmPriceDetailActivity.class, WAIT);
        assertEquals(PAID, text(breakdown, R.id.tv_orderNo));
        assertEquals(paid, yuan(text(breakdown, R.id.tv_pay_amount)));
        ListView periods = breakdown.findViewById(R.id.listview);
        assertTrue(host.await(() -> periods.getAdapter() != null && periods.getAdapter().getCount() > 0, WAIT));
        // The period rows add up to the fees before the discount and coupon, while the breakdown's
        // pay amount equals what was paid.
        assertEquals(fees, sumOfRows(periods));
    }

    @Test
    public void aCommentOnAPaidOrderShowsOnTheOrderAndInTheSitesComments() {
        Session.logIn(gateway, "13800000001");
        MainActivity main = startApp();
        host.click(main.findViewById(R.id.ll_bottomMenu_order));
        ((TabLayout) main.findViewById(R.id.myTab)).getTabAt(3).select();
        Supplier<RecyclerView> paid = () -> list(main, OrderListPaidFragment.class);
        assertTrue(host.await(() -> orderNos(paid.get()).contains(PAID), WAIT));
        // An uncommented paid order is tagged 待评论 in its row.
        assertEquals("待评论", text(row(paid.get(), PAID).findViewById(R.id.tv_tag_comment)));
        host.click(row(paid.get(), PAID));
        OrderDetailActivity detail = host.awaitTop(OrderDetailActivity.class, WAIT);
        assertTrue(host.await(() -> detail.findViewById(R.id.bn_comment).isShown(), WAIT));

        host.click(R.id.bn_comment);
        OrderCommentActivity comment = host.top(OrderCommentActivity.class);
        ((RatingBar) comment.findViewById(R.id.rb_rating)).setRating(4);
        // A rating of 4 is described as 满意.
        assertEquals("满意", text(comment, R.id.tv_rating_desc));
        ((EditText) comment.findViewById(R.id.et_content)).setText("车位宽敞，充电稳定");
        // The text has nine characters, so 191 remaining means a 200-character limit.
        assertEquals("还可以输入 191", text(comment, R.id.tv_text_num));
        host.click(R.id.bn_submit);

        host.awaitTop(OrderCommentSuccessActivity.class, WAIT);
        host.click(R.id.bn_order_detail);
        OrderDetailActivity rated = host.awaitTop(OrderDetailActivity.class, WAIT);
        // After submitting, the detail shows the comment block with one star character per rating
        // point and hides the comment button.
        assertTrue(host.await(() -> rated.findViewById(R.id.ll_comment).isShown(), WAIT));
        assertEquals("\u2b50\u2b50\u2b50\u2b50", text(rated, R.id.tv_stars));
        assertEquals("车位宽敞，充电稳定", text(rated, R.id.tv_post_content));
        assertFalse(rated.findViewById(R.id.bn_comment).isShown());

        // the site's page counts it (three before it) and its comments list it first
        RecyclerView comments = siteComments("S310101001", "客户评价 (4)");
        assertTrue(host.await(() -> column(comments, R.id.tv_content).size() == 4, WAIT));
        // The new comment comes first in the site's list.
        assertEquals("车位宽敞，充电稳定", column(comments, R.id.tv_content).get(0));
    }

    @Test
    public void aSitesCommentsBeyondTheFirstTwentyShowWhenTheListIsScrolled() {
        // the user opens the 21 comments of 陆家嘴 and scrolls to the end: all 21 are listed
        RecyclerView comments = siteComments("S310115003", "客户评价 (21)");
        // Twenty comments load before scrolling, and the twenty-first only after reaching the end.
        assertTrue(host.await(() -> column(comments, R.id.tv_content).size() == 20, WAIT));
        scrollToEnd(comments);
        assertTrue(host.await(() -> column(comments, R.id.tv_content).size() == 21, WAIT));
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void onlyFittingCouponsAreOfferedAndTheChosenOneLowersTheAmountPaid() {
        Session.logIn(gateway, "13800000001");
        MainActivity main = startApp();
        host.click(main.findViewById(R.id.ll_bottomMenu_order));
        ((TabLayout) main.findViewById(R.id.myTab)).getTabAt(2).select();
        Supplier<RecyclerView> unpaid = () -> list(main, OrderListPayingFragment.class);
        assertTrue(host.await(() -> orderNos(unpaid.get()).contains(UNPAID), WAIT));
        host.click(row(unpaid.get(), UNPAID));
        PayConfirmActivity pay = host.awaitTop(PayConfirmActivity.class, WAIT);
        // The amount fills in after the order loads; the coupon list is opened only after that.
        assertTrue(host.await(() -> text(pay, R.id.tv_pay).length() > 0, WAIT));

        // of the user's coupons, 3.00 is for other sites, 2.00 for member accounts, 8.00 has
        // expired and 10.00 is used
        host.click(R.id.ll_discount);
        ListView offered = (ListView) host.find(R.id.lv_coupon_list);
        // The backend returns five coupons for the user, and only one is offered.
        assertEquals(1, offered.getAdapter().getCount());
        View fivePound = offered.getChildAt(0);
        assertEquals("5.00", text(fivePound.findViewById(R.id.tv_coupon_amount)));
        host.clickRow(fivePound);
        // Choosing a coupon closes the list and puts its amount on the pay screen.
        assertFalse(offered.isShown());
        assertEquals("-5.00", text(pay, R.id.tv_discount));
        BigDecimal total = yuan(text(pay, R.id.tv_order_orig_fee));
        BigDecimal due = total.subtract(new BigDecimal("5.00"));
        assertEquals(due.toPlainString(), text(pay, R.id.tv_pay));

        host.click(R.id.price_detail);
        PayConfirmPriceDetailActivity breakdown = host.awaitTop(PayConfirmPriceDetailActivity.class, WAIT);
        // The breakdown shows the coupon with the 元 suffix and the lowered pay amount.
        assertEquals("-5.00元", text(breakdown, R.id.tv_discount));
        assertEquals(due, yuan(text(breakdown, R.id.tv_pay_amount)));
        ListView periods = breakdown.findViewById(R.id.listview);
        assertTrue(host.await(() -> periods.getAdapter() != null && periods.getAdapter().getCount() > 0, WAIT));
        // The period rows still add up to the fee before the coupon.
        assertEquals(total, sumOfRows(periods));
        host.back();

        long before = gateway.balanceOf("13800000001");
        host.click(R.id.payBtn);
        host.awaitTop(OrderPaySuccessActivity.class, WAIT);
        // Only the amount due after the coupon leaves the balance.
        assertEquals(before - fen(due), (long) gateway.balanceOf("13800000001"));
    }

    @Test
    public void aBalanceShortOfTheFeeLeadsToPayingTheRestWhichAlipayCannotTakeHere() {
        // 13900000002: 3.20 in the account, a larger unpaid order to be paid through Alipay
        Session.logIn(gateway, "13900000002");
        startApp();
        host.click(shownDialog(MyDialogPay.class).findViewById(R.id.tv_confirm));
        PayConfirmActivity pay = host.awaitTop(PayConfirmActivity.class, WAIT);
        assertTrue(host.await(() -> "-5.00".equals(text(pay, R.id.tv_discount)), WAIT));
        // The error line shows that the balance doesn't cover the fee.
        assertTrue(pay.findViewById(R.id.order_error_tv).isShown());
        BigDecimal total = yuan(text(pay, R.id.tv_order_orig_fee));

        host.click(R.id.payBtn);
        PayMoreActivity more = host.awaitTop(PayMoreActivity.class, WAIT);
        // the fee less the coupon less the balance
        BigDecimal rest = total.subtract(new BigDecimal("5.00")).subtract(new BigDecimal("3.20"));
        assertEquals(rest.toPlainString(), text(more, R.id.tv_amount));
        // The pay button enables only after the screen has loaded.
        assertTrue(host.await(() -> more.findViewById(R.id.bn_pay).isEnabled(), WAIT));

        host.click(R.id.bn_pay);
        MyDialogImg failed = shownDialog(MyDialogImg.class);
        assertEquals("支付失败", text(failed.findViewById(R.id.tv_title)));
        assertEquals("支付未成功，请稍后重试", text(failed.findViewById(R.id.tv_des)));
        host.click(failed.findViewById(R.id.tv_confirm));
        // Dismissing the failure keeps PayMoreActivity on top.
        host.top(PayMoreActivity.class);
        assertEquals(Integer.valueOf(800), gateway.orderStatus("20240302110000008"));
        // The order still reports 800, and the balance stays at 320 fen, so nothing was taken.
        assertEquals(Long.valueOf(320), gateway.balanceOf("13900000002"));
    }

    @Test
    public void eachOrderListShowsItsStatusesAndPagesAsTheListIsScrolled() {
        Session.logIn(gateway, "13800000001");
        // four short sessions left unpaid and one still charging: 12 orders in all
        List<String> started = new ArrayList<>();
        // Five sessions on the same plug; only the fifth is left running.
        for (int i = 0; i < 5; i++) {
            started.add(charge("0101000101", i < 4));
        }
        host.launch();
        host.click(R.id.bn_agree);
        // Moves the clock 2500 ms, past the splash.
        host.advance(2500);
        // with one session charging, the map opens its charging screen once
        host.awaitTop(StartChargingActivity.class, WAIT);
        host.back();
        MainActivity main = host.top(MainActivity.class);
        host.click(main.findViewById(R.id.ll_bottomMenu_order));
        // the tabs count the profile's charging and unpaid orders
        assertTrue(host.await(() -> "1".equals(count(main, 1)) && "5".equals(count(main, 2)), WAIT));

        Supplier<RecyclerView> all = () -> list(main, OrderListAllFragment.class);
        assertTrue(host.await(() -> orderNos(all.get()).size() == 10, WAIT));
        scrollToEnd(all.get());
        // Ten rows on the first page, and twelve after scrolling: seven seeded plus five new.
        assertTrue(host.await(() -> orderNos(all.get()).size() == 12, WAIT));
        // The last session started heads the list.
        assertEquals(started.get(4), orderNos(all.get()).get(0));

        Supplier<RecyclerView> charging = () -> list(main, OrderListChargingFragment.class);
        assertTrue(host.await(() -> orderNos(charging.get()).equals(List.of(started.get(4))), WAIT));
        assertEquals(List.of("充电中"), statuses(charging.get()));

        Supplier<RecyclerView> unpaid = () -> list(main, OrderListPayingFragment.class);
        assertTrue(host.await(() -> orderNos(unpaid.get()).size() == 5, WAIT));
        assertEquals(List.of("待支付", "待支付", "待支付", "待支付", "待支付"), statuses(unpaid.get()));

        Supplier<RecyclerView> paid = () -> list(main, OrderListPaidFragment.class);
        // Twelve orders less one charging and five unpaid leaves six in the paid list.
        assertTrue(host.await(() -> orderNos(paid.get()).size() == 6, WAIT));
        // settled, some of them invoiced already
        assertTrue(statuses(paid.get()).stream().allMatch(t -> t.equals("已结算") || t.equals("已开票")));

        // the Mine tab's "待支付" opens the same list on its own screen
        host.click(main.findViewById(R.id.ll_bottomMenu_mine));
        host.click(main.findViewById(R.id.tobepaidorder));
        OrderListActivity screen = host.awaitTop(OrderListActivity.class, WAIT);
        TabLayout tabs = screen.findViewById(R.id.myTab);
        // The Mine tab's entry opens a screen whose four tabs start on tab 2.
        assertTrue(host.await(() -> tabs.getTabCount() == 4 && tabs.getSelectedTabPosition() == 2, WAIT));
        // This screen's pages sit in its own fragment manager, not in a MainOrderFragment.
        Supplier<RecyclerView> screenUnpaid = () -> list(screen.getSupportFragmentManager().getFragments(), OrderListPayingFragment.class);
        assertTrue(host.await(() -> orderNos(screenUnpaid.get()).size() == 5, WAIT));
    }

    @Test
    public void aCommentWithoutARatingIsRefusedAndTheFormKept() {
        Session.logIn(gateway, "13800000001");
        // as the order detail opens it
        host.start(new Intent(Host.app(), OrderCommentActivity.class)
                .putExtra("siteId", "S310101001").putExtra("orderNo", PAID));
        OrderCommentActivity comment = host.top(OrderCommentActivity.class);
        ((RatingBar) comment.findViewById(R.id.rb_rating)).setRating(0);
        ((EditText) comment.findViewById(R.id.et_content)).setText("还行");
        host.click(R.id.bn_submit);

        assertTrue(host.await(() -> ShadowToast.showedToast("请选择评分"), WAIT));
        assertEquals(comment, host.top(OrderCommentActivity.class));
        assertEquals("还行", text(comment, R.id.et_content));
        host.start(new Intent(Host.app(), OrderDetailActivity.class).putExtra("orderNo", PAID));
        OrderDetailActivity detail = host.top(OrderDetailActivity.class);
        assertTrue(host.await(() -> PAID.equals(text(detail, R.id.orderno_tv)), WAIT));
        // The order stays uncommented, so its detail still offers the button.
        assertTrue(detail.findViewById(R.id.bn_comment).isShown());
    }

    @Test
    public void theBankAppsUnpaidOrFailedAnswerIsShownAndTheScreenCloses() {
        Session.logIn(gateway, "13800000001");
        NongHangPayResultActivity result = startFromTheBankApp("STT=9999&TokenID=ABC0123456789");
        // STT 9999 gives the 未支付 toast and a retry dialog; confirming the dialog finishes the
        // screen.
        assertTrue(ShadowToast.showedToast("未支付"));
        MyDialogCancel again = shownDialog(MyDialogCancel.class);
        assertEquals("检测到未支付成功,尝试再次支付!", text(again.findViewById(R.id.tv_des)));
        host.click(again.findViewById(R.id.tv_confirm));
        assertTrue(result.isFinishing());

        // the bank's message comes Base64-encoded with its padding cut off
        String msg = Base64.getEncoder().withoutPadding().encodeToString("余额不足".getBytes(StandardCharsets.UTF_8));
        // STT PA5002 gives the 支付未成功 toast, and the decoded Msg becomes the dialog text.
        result = startFromTheBankApp("STT=PA5002&Msg=" + msg + "&TokenID=ABC0123456789");
        assertTrue(ShadowToast.showedToast("支付未成功"));
        MyDialogCancel failed = shownDialog(MyDialogCancel.class);
        assertEquals("余额不足", text(failed.findViewById(R.id.tv_des)));
        host.click(failed.findViewById(R.id.tv_confirm));
        assertTrue(result.isFinishing());
    }

    @Test
    public void theResultScreensLeadToTheOrderDetailAndToTheComment() {
        Session.logIn(gateway, "13800000001");
        // as the charging screen opens them at the end of a session
        host.start(new Intent(Host.app(), OrderJcjttSuccessActivity.class).putExtra("orderNo", PAID));
        // The success screen's button opens the detail of the order number it was given.
        host.click(R.id.orderdetailBtn);
        OrderDetailActivity detail = host.awaitTop(OrderDetailActivity.class, WAIT);
        assertTrue(host.await(() -> PAID.equals(text(detail, R.id.orderno_tv)), WAIT));

        host.start(new Intent(Host.app(), OrderPaySuccessActivity.class)
                .putExtra("orderNo", PAID).putExtra("accountType", "PERSONAL"));
        host.click(R.id.bn_go_comment);
        OrderCommentActivity comment = host.top(OrderCommentActivity.class);
        assertEquals(PAID, comment.getIntent().getStringExtra("orderNo"));
        ((EditText) comment.findViewById(R.id.et_content)).setText("很好");
        // Submitted without touching the rating bar; the test expects it to succeed, unlike the
        // zero rating above.
        host.click(R.id.bn_submit);
        host.awaitTop(OrderCommentSuccessActivity.class, WAIT);
    }

    // ---------------------------------------------------------------- helpers

    /** Launch, agree to the privacy terms, wait out the splash. */
    private MainActivity startApp() {
        // Agreeing to the terms then moving the clock 2500 ms is needed before MainActivity is on
        // top.
        host.launch();
        host.click(R.id.bn_agree);
        host.advance(2500);
        return host.top(MainActivity.class);
    }

    /** The result screen as the bank app starts it: by component name with its answer. */
    private NongHangPayResultActivity startFromTheBankApp(String answer) {
        // Built from a ComponentName, as an outside app starts the screen, rather than from a
        // class in this package.
        Intent intent = new Intent().setComponent(new ComponentName("com.torsanor.app.renwochong",
                "com.torsanor.app.renwochong.ui.activity.NongHangPayResultActivity"));
        intent.putExtra("from_bankabc_param", answer);
        host.start(intent);
        return host.top(NongHangPayResultActivity.class);
    }

    /** The shown dialog of the type, once it shows. */
    private <T extends Dialog> T shownDialog(Class<T> type) {
        assertTrue(host.await(() -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> type.isInstance(d) && d.isShowing()), WAIT));
        // Several dialogs of the type may have shown; the reduce keeps the last one still showing.
        return type.cast(ShadowDialog.getShownDialogs().stream()
                .filter(d -> type.isInstance(d) && d.isShowing()).reduce((a, b) -> b).get());
    }

    /** The list of one page of the order tab, as it stands now (null while there is none). */
    private static RecyclerView list(MainActivity main, Class<? extends Fragment> page) {
        MainOrderFragment tab = orderTab(main);
        // Null while the order tab isn't ready; column then treats a null list as having no rows,
        // so polls just retry.
        return tab == null ? null : list(tab.getChildFragmentManager().getFragments(), page);
    }

    private static RecyclerView list(List<Fragment> pages, Class<? extends Fragment> page) {
        for (Fragment f : pages) {
            // Pages without a view yet are skipped.
            if (page.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(R.id.rv_order_list);
            }
        }
        return null;
    }

    private static MainOrderFragment orderTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only counts as ready once all four tabs and all four child pages exist.
            if (f instanceof MainOrderFragment && f.getView() != null
                    && ((TabLayout) f.getView().findViewById(R.id.myTab)).getTabCount() == 4
                    && f.getChildFragmentManager().getFragments().size() == 4) {
                return (MainOrderFragment) f;
            }
        }
        return null;
    }

    /** The count on a tab of the order tab, "" when it shows none (null while there is no tab). */
    private static String count(MainActivity main, int tab) {
        MainOrderFragment orders = orderTab(main);
        if (orders == null) {
            return null;
        }
        View custom = ((TabLayout) orders.getView().findViewById(R.id.myTab)).getTabAt(tab).getCustomView();
        View count = custom.findViewById(R.id.iv_tab_red);
        // The badge's text counts only while it is visible; a hidden badge gives "".
        return count.getVisibility() == View.VISIBLE ? text(count) : "";
    }

    /** The order numbers of the list's rows, in order. */
    private static List<String> orderNos(RecyclerView list) {
        return column(list, R.id.ordernumber);
    }

    private static List<String> statuses(RecyclerView list) {
        return column(list, R.id.orderStatus);
    }

    /**
     * The texts of one view of every row, each row drawn by the list's adapter as the list draws
     * it when scrolled to (the screen shows only the first few rows).
     */
    @SuppressWarnings("unchecked")
    private static List<String> column(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list == null ? null : list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // Every position is bound into a new holder, so off-screen rows are read even though
            // they aren't drawn.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            View cell = holder.itemView.findViewById(id);
            // Rows whose layout lacks the view, such as footers, are skipped.
            if (cell != null) {
                out.add(text(cell));
            }
        }
        return out;
    }

    private static View row(RecyclerView list, String orderNo) {
        // Only the rows currently drawn, since a click needs a real child; throws AssertionError
        // when none matches.
        for (int i = 0; i < list.getChildCount(); i++) {
            View cell = list.getChildAt(i).findViewById(R.id.ordernumber);
            if (cell != null && orderNo.equals(text(cell))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row for " + orderNo);
    }

    /** A user's swipe up to the end of the list. */
    private void scrollToEnd(RecyclerView list) {
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        // One second of clock time lets the smooth scroll finish and the next page's request go
        // out.
        host.advance(1000);
    }

    /** The total of the fee-breakdown rows ("38.27元" each), each drawn by the list's adapter. */
    private static BigDecimal sumOfRows(ListView rows) {
        BigDecimal sum = BigDecimal.ZERO;
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Each row is drawn fresh with no view to reuse, so rows off screen are summed as
            // well.
            View row = rows.getAdapter().getView(i, null, rows);
            sum = sum.add(yuan(text(row.findViewById(R.id.money_tv))));
        }
        return sum;
    }

    private static String text(Activity screen, int id) {
        return text(screen.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** "44.59元" or "-1.25元" as a number. */
    private static BigDecimal yuan(String text) {
        // Drops the 元 suffix and spaces, so "-1.25元" becomes -1.25.
        return new BigDecimal(text.replace("元", "").trim());
    }

    private static long fen(BigDecimal yuan) {
        // 39.59 becomes 3959; a value with more than two decimals throws ArithmeticException
        // instead of rounding.
        return yuan.movePointRight(2).longValueExact();
    }

    /**
     * A session on the plug through the stand-in's API, as the charging screens start and stop it:
     * stopped at once (left to pay) or left charging. Returns the order number.
     */
    private String charge(String plugNo, boolean stop) {
        // An idempotent token is fetched first and passed as token_value together with the user's
        // id when the order is added.
        String token = api("v2/token/getIdempotentToken", "{}").get("token").asText();
        String orderNo = api("v2/charge/idempotent/addChargeOrder?uid=" + AppDataUtils.instance().getCusId()
                + "&token_value=" + token, "{\"plugNo\":\"" + plugNo + "\",\"accountType\":\"PERSONAL\"}")
                .get("orderNo").asText();
        if (stop) {
            // Stopping straight away leaves the order to be paid; without it the session keeps
            // charging.
            api("charging/stopChargeThrift", "{\"orderNo\":\"" + orderNo + "\"}");
        }
        return orderNo;
    }

    private JsonNode api(String path, String json) {
        // Uses the token AppDataUtils holds now, so it only works after Session.logIn.
        return Session.call(AppDataUtils.instance().getToken(), path, json);
    }

    /** Opens the site's page, waits for its comment count and opens the list of its comments. */
    private RecyclerView siteComments(String siteId, String total) {
        // The site page takes its id in the rwcSiteId extra.
        host.start(new Intent(Host.app(), SiteInfoActivity.class).putExtra("rwcSiteId", siteId));
        View page = host.top(SiteInfoActivity.class).getWindow().getDecorView();
        // Waits for the count text, which shows only after the site's comments load.
        assertTrue(host.await(() -> total.equals(text(page.findViewById(R.id.tv_comment_total))), WAIT));
        host.click(R.id.ll_more_comment);
        return host.top(SiteCommentListActivity.class).findViewById(R.id.rv_plugs);
    }
}
