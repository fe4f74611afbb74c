/*
 * Robolectric tests drive the app's wallet screens the way a user would: start them with intents,
 * click and fill views through the shared Host, and wait for data that loads asynchronously.
 * Before each test, setUp starts the backend as a Gateway, marks privacy as agreed and logs in the
 * seed phone, keeping the session token in a field. Expected figures come from the screens' fixed
 * seed values, or from the gateway itself through balanceOf and the token-carrying call helper, so
 * the screens can be checked against the backend's own numbers. Private helpers find list rows by
 * their text, read dialogs, count rows, pick statement months and build statement requests.
 */
package com.torsanor.app.renwochong.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.torsanor.app.renwochong.MainActivity;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.host.Backend;
import com.torsanor.app.renwochong.host.Host;
import com.torsanor.app.renwochong.ui.activity.AccountInverstActivity;
import com.torsanor.app.renwochong.ui.activity.AddBankCardActivity;
import com.torsanor.app.renwochong.ui.activity.BuyCommPointActivity;
import com.torsanor.app.renwochong.ui.activity.BuyCommPointDiscountActivity;
import com.torsanor.app.renwochong.ui.activity.BuyCommPointPayActivity;
import com.torsanor.app.renwochong.ui.activity.CashoutActivity;
import com.torsanor.app.renwochong.ui.activity.CasoutDetailActivity;
import com.torsanor.app.renwochong.ui.activity.CasoutMoneyActivity;
import com.torsanor.app.renwochong.ui.activity.CommAccountListActivity;
import com.torsanor.app.renwochong.ui.activity.CorpAccountActivity;
import com.torsanor.app.renwochong.ui.activity.CusScoreDetailActivity;
import com.torsanor.app.renwochong.ui.activity.OrderListActivity;
import com.torsanor.app.renwochong.ui.activity.RefundActivity;
import com.torsanor.app.renwochong.ui.activity.RefundReasonActivity;
import com.torsanor.app.renwochong.ui.activity.RefundRecordListActivity;
import com.torsanor.app.renwochong.ui.activity.RefundSuccessActivity;
import com.torsanor.app.renwochong.ui.activity.ScanBuy2Activity;
import com.torsanor.app.renwochong.ui.activity.ScanChargeActivity;
import com.torsanor.app.renwochong.ui.activity.UpBankCardActivity;
import com.torsanor.app.renwochong.ui.activity.WalletDetailActivity;
import com.torsanor.app.renwochong.ui.fragment.WalletFragment;
import com.torsanor.app.renwochong.utils.AppDataUtils;

import gateway.Gateway;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/**
 * Membership tab and merchant credit, top-up, cash-out and bank cards, refunds,
 * the wallet statement: through the real screens against the backend stand-in (seed user
 * 13800000001), then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp") // tall enough for the membership tab's lists to be laid out
public class WalletTest {

    /**
     * The time limit passed to every await and awaitTop call in this class, so a slow load fails
     * the test instead of hanging it.
     */
    private static final long WAIT = 10000;
    /**
     * The seed user's phone, used both to log in and to read that user's balance from the gateway.
     */
    private static final String PHONE = "13800000001";

    /**
     * One Host per test instance; it owns the started screens, clicks, back presses, toasts and
     * permission answers that all the tests and helpers go through.
     */
    private final Host host = new Host();
    private Gateway gateway;
    private String token;

    /**
     * JUnit runs this before each test, so each test gets a freshly started backend and a token
     * from its own login.
     */
    @Before
    public void setUp() {
        gateway = Backend.start();
        // Marked before any screen is started, so no screen the tests open meets the privacy
        // agreement as not yet given.
        AppDataUtils.instance().setPrivacyAgreed(true);
        // The token is the "token" field of the login result, and call sends it with each direct
        // backend request.
        token = Session.logIn(gateway, PHONE).get("token").asText();
    }

    @After
    public void tearDown() {
        // System properties are JVM-wide, so clearing this one keeps a camera picture set for one
        // test from being seen by the next test in the same run.
        System.clearProperty("rwc.camera.picture");
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void theMembershipTabShowsTheUsersAccountsAndTheirDetails() {
        MainActivity main = membershipTab();
        // The personal balance matches the backend's 26850 held for this phone, divided by 100 and
        // formatted to two places (see aTopUpOfThePersonalAccountStaysUnpaid).
        assertEquals("268.50", text(main, R.id.tv_personal_amount));
        assertEquals("上海示例物流有限公司", text(main, R.id.tv_corp_name));
        assertEquals("2000.00元/月", text(main, R.id.tv_credit_amount));
        assertEquals("1650.00元", text(main, R.id.tv_available_amount));

        // row throws if no laid-out child reads the name, so this line also asserts that the
        // member card is listed.
        View member = row(main.findViewById(R.id.rv_comm_accounts), R.id.name, "申城新能源会员卡");
        assertEquals("150.00", text(member, R.id.price));
        assertEquals("Lv2", text(member, R.id.tv_level));
        // An active card shows its buy button, while the expired card below shows its stop image
        // and hides the buy button.
        assertTrue(member.findViewById(R.id.bn_buy).isShown());
        View expired = row(main.findViewById(R.id.rv_comm_accounts), R.id.name, "浦江充电服务会员卡");
        assertTrue(expired.findViewById(R.id.stopit_img).isShown());
        assertFalse(expired.findViewById(R.id.bn_buy).isShown());

        // the personal figures
        host.click(main.findViewById(R.id.tv_personal_amount));
        assertEquals("268.50", dialogText(R.id.tv_available_amount));
        assertEquals("0.00", dialogText(R.id.tv_frozen_amount));
        assertEquals("268.50", dialogText(R.id.tv_amount));
        // Confirming closes the figures dialog, so later lookups by id do not land in it.
        host.click(R.id.tv_confirm);

        // a member score scheme and its level
        View score = row(main.findViewById(R.id.rv_memberships), R.id.tv_name, "申城新能源会员积分");
        assertEquals("160", text(score, R.id.tv_available_score));
        host.click(score.findViewById(R.id.rl_score));
        CusScoreDetailActivity detail = host.top(CusScoreDetailActivity.class);
        // The detail screen fills its score after loading, so the test waits for it rather than
        // reading it at once.
        assertTrue(host.await(() -> "160".equals(text(detail, R.id.tv_score)), WAIT));
        assertEquals("Lv2", text(detail, R.id.tv_level));
        assertEquals("服务费9.5折", text(detail.findViewById(R.id.ll_levels), R.id.tv_discount));
    }

    @Test
    @Config(qualifiers = "+de-rDE")
    public void theMembershipTabShowsTheBalanceOnAPhoneThatWritesADecimalComma() {
        MainActivity main = membershipTab();
        // The same 26850 balance, formatted with a decimal comma, as the locale qualifier on this
        // test asks for.
        assertEquals("268,50", text(main, R.id.tv_personal_amount));
    }

    @Test
    public void theAccountListsOfTheMineScreenShowTheSameAccounts() {
        // started as ui.fragment.PersonalFragment starts them, with no extras
        CommAccountListActivity members = (CommAccountListActivity) host.start(new Intent(Host.app(), CommAccountListActivity.class));
        // Started with no extras, the list still loads both member cards, so the test waits until
        // two rows with a name have been laid out.
        assertTrue(host.await(() -> rowCount(members.findViewById(R.id.rv_acc_list), R.id.name) == 2, WAIT));
        assertEquals("150.00", text(row(members.findViewById(R.id.rv_acc_list), R.id.name, "申城新能源会员卡"), R.id.price));
        host.back();

        CorpAccountActivity credit = (CorpAccountActivity) host.start(new Intent(Host.app(), CorpAccountActivity.class));
        assertTrue(host.await(() -> rowCount(credit.findViewById(R.id.listview), R.id.name) == 1, WAIT));
        View corp = row(credit.findViewById(R.id.listview), R.id.name, "上海示例物流有限公司");
        // The corporate row shows the available 1650.00 and the monthly limit of 2000.00, the same
        // figures as the membership tab.
        assertEquals("1650.00元", text(corp, R.id.accountPrice));
        assertEquals("2000.00元/月", text(corp, R.id.price));
    }

    @Test
    public void scanningAMerchantsCodeOnTheMembershipTabBuysCreditThatStaysUnpaid() throws Exception {
        MainActivity main = membershipTab();
        // The scan-to-buy button on the membership tab leads through the scanner to the purchase
        // screen for merchant A10001.
        scanTheMerchantsCodeToBuy(main.findViewById(R.id.rl_comm_scan));
        host.click(R.id.nextBtn);

        // below the merchant's gift tiers there is no discount: the order is made at once
        BuyCommPointPayActivity pay = host.top(BuyCommPointPayActivity.class);
        assertEquals("购买代金币", text(pay, R.id.tv_order_title));
        host.click(amount(pay, "50元"));
        // Tapping the preset copies its amount into the amount field, so the field reads "50"
        // without any typing.
        assertEquals("50", text(pay, R.id.textMoney));
        host.click(R.id.tv_alipay);
        host.click(R.id.inverstBtn);

        // Alipay can't pay here: the order stays unpaid and the screen says so
        assertTrue(host.await(() -> "支付失败".equals(Host.latestToast()), WAIT));
        // A failed payment leaves the pay screen on top, with no move to a result screen.
        assertEquals(pay, host.top());
        host.back();
        host.top(MainActivity.class);
        // After going back, the member card still reads 150.00, so the failed order added no
        // credit.
        assertTrue(host.await(() -> "150.00".equals(text(row(main.findViewById(R.id.rv_comm_accounts), R.id.name,
                "申城新能源会员卡"), R.id.price)), WAIT));
    }

    @Test
    public void aMerchantsCodeScannedFromTheMainScreenOffersItsGiftAndStaysUnpaid() throws Exception {
        BuyCommPointPayActivity pay = scanTheMerchantsCodeFromTheMainScreen();
        host.click(amount(pay, "200元"));
        host.click(R.id.tv_alipay);
        host.click(R.id.inverstBtn);

        // 200 yuan reaches the merchant's second tier
        BuyCommPointDiscountActivity discount = host.awaitTop(BuyCommPointDiscountActivity.class, WAIT);
        // The two tiers are joined by the platform line separator; 200 meets the second tier, so
        // the gift is 30 and the total is 200 + 30 = 230.
        assertEquals("满100元送10代金币" + System.lineSeparator() + "满200元送30代金币", text(discount, R.id.tv_discount_title));
        assertEquals("会员充值满额赠送代金币，赠送部分不可退", text(discount, R.id.tv_description));
        assertEquals("200", text(discount, R.id.tv_amount_cost));
        assertEquals("30", text(discount, R.id.tv_amount_free));
        assertEquals("230", text(discount, R.id.tv_amount_total));
        host.click(R.id.ll_confirm);

        assertTrue(host.await(() -> "支付失败".equals(Host.latestToast()), WAIT));
        // The discount screen stays on top after the failure, just as the pay screen does below
        // the tiers.
        assertEquals(discount, host.top());
    }

    @Test
    public void aDotTypedAsTheCreditAmountIsKeptWithoutACrash() throws Exception {
        // the user scans a merchant's code and starts the amount with a dot: the screen stays
        BuyCommPointPayActivity pay = scanTheMerchantsCodeFromTheMainScreen();
        // A lone "." cannot be parsed as a number, so this checks that the screen keeps the text
        // and stays open instead of failing on it.
        fill(R.id.textMoney, ".");
        assertEquals(".", text(pay, R.id.textMoney));
        assertEquals(pay, host.top());
    }

    /** The user scans merchant A10001's code from the main screen and goes on to the amount. */
    private BuyCommPointPayActivity scanTheMerchantsCodeFromTheMainScreen() throws Exception {
        // The scanner is set to read A10001 before the main screen starts, so the scan from the
        // bottom menu decodes that merchant.
        Host.pointCameraAt("A10001");
        host.start(new Intent(Host.app(), MainActivity.class));
        host.click(R.id.ll_bottomMenu_scan);
        host.top(ScanChargeActivity.class);
        // The camera has to be allowed before the scan can run; the helper does nothing when
        // permission is already granted.
        allowTheCamera();
        // awaitTop is used because the purchase screen opens only after the scan result has been
        // handled.
        host.awaitTop(BuyCommPointActivity.class, WAIT);
        host.click(R.id.nextBtn);
        return host.top(BuyCommPointPayActivity.class);
    }

    @Test
    public void theWalletFragmentsScanToBuyOpensTheMerchantsPurchase() throws Exception {
        // ui.fragment.WalletFragment has no screen in the app: it is shown over the main screen
        MainActivity main = (MainActivity) host.start(new Intent(Host.app(), MainActivity.class));
        WalletFragment wallet = new WalletFragment();
        // commitNow runs the transaction at once, so the fragment's view exists when getView is
        // called on the next line.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, wallet).commitNow();
        scanTheMerchantsCodeToBuy(wallet.getView().findViewById(R.id.scanbuyview));
    }

    /** The user scans merchant A10001's code with a scan-to-buy button, up to the merchant's purchase. */
    private void scanTheMerchantsCodeToBuy(View button) throws Exception {
        Host.pointCameraAt("A10001");
        host.click(button);
        // The scan-to-buy button opens this scanner, while the main screen's scan opens
        // ScanChargeActivity; both lead to the same purchase screen.
        host.top(ScanBuy2Activity.class);
        allowTheCamera();
        BuyCommPointActivity buy = host.awaitTop(BuyCommPointActivity.class, WAIT);
        // contains is used because the merchant line is only part of the content text.
        assertTrue(text(buy, R.id.txt_content).contains("您将购买 申城新能源 商户代金币"));
    }

    @Test
    public void aTopUpOfThePersonalAccountStaysUnpaid() {
        // started as ui.fragment.WalletFragment starts it
        AccountInverstActivity topUp = (AccountInverstActivity) host.start(new Intent(Host.app(), AccountInverstActivity.class));
        host.click(amount(topUp, "100元"));
        assertEquals("100", text(topUp, R.id.textMoney));
        host.click(R.id.tv_alipay);
        host.click(R.id.inverstBtn);

        // isShowing matches the dialog's title or description, so this waits until a dialog
        // reading "充值失败" is shown.
        assertTrue(host.await(() -> isShowing("充值失败"), WAIT));
        assertEquals("金额自动返还到微信钱包或充值的银\n行卡请重新充值或稍后再试", dialogText(R.id.tv_des));
        host.click(R.id.tv_confirm);
        assertEquals(topUp, host.top());
        // The balance is read from the backend in hundredths: 26850 is the 268.50 shown, unchanged
        // by the failed top-up.
        assertEquals(Long.valueOf(26850), gateway.balanceOf(PHONE));
    }

    @Test
    public void bankCardsAreAddedAndEditedAndACashOutIsAskedFor() {
        // AddBankCardActivity has no caller in the app; it is started on its own
        host.start(new Intent(Host.app(), AddBankCardActivity.class));
        fill(R.id.userName_tv, "张三");
        fill(R.id.bankName_tv, "工商银行");
        fill(R.id.cardNo_tv, "6222020200112233");
        host.click(R.id.submitBtn);
        // A null top means the add screen finished and no other screen was left, since it was
        // started on its own.
        assertTrue(host.await(() -> host.top() == null, WAIT));

        // started as ui.fragment.WalletFragment starts it, with the balance it shows
        CashoutActivity cashout = (CashoutActivity) host.start(new Intent(Host.app(), CashoutActivity.class)
                .putExtra("personAccount", "268.50"));
        // Two rows: the card the seed user already has plus the one just added.
        assertTrue(host.await(() -> rowCount(cashout.findViewById(R.id.listview), R.id.bankName) == 2, WAIT));
        View added = row(cashout.findViewById(R.id.listview), R.id.bankName, "工商银行");
        // The row masks the number and keeps only its last three digits, 233 from
        // 6222020200112233.
        assertEquals("***** **** **** 233", text(added, R.id.bankNo));

        // edit a card from its row
        host.click(row(cashout.findViewById(R.id.listview), R.id.bankName, "招商银行").findViewById(R.id.edCard_tv));
        UpBankCardActivity edit = host.top(UpBankCardActivity.class);
        // The edit screen is filled from the row's card, the seed card ending in 1234.
        assertEquals("6214830000001234", text(edit, R.id.cardNo_tv));
        assertEquals("张三", text(edit, R.id.userName_tv));
        fill(R.id.bankName_tv, "招商银行上海分行");
        host.click(R.id.submitBtn);
        // Saving returns to the same cash-out screen instance instead of a new one.
        assertEquals(cashout, host.awaitTop(CashoutActivity.class, WAIT));
        // Still two rows after the edit, one of them with the new bank name, so the card was
        // changed in place and not added again.
        assertTrue(host.await(() -> rowCount(cashout.findViewById(R.id.listview), R.id.bankName) == 2
                && hasRow(cashout.findViewById(R.id.listview), R.id.bankName, "招商银行上海分行"), WAIT));

        // cash out to it
        host.clickRow(row(cashout.findViewById(R.id.listview), R.id.bankName, "招商银行上海分行"));
        CasoutMoneyActivity money = host.top(CasoutMoneyActivity.class);
        // The balance text comes from the personAccount extra given when cash-out was started.
        assertEquals("当前账户余额为268.50元", text(money, R.id.money_tv));
        fill(R.id.cashout_edit, "100");
        host.click(R.id.submitBtn);
        CasoutDetailActivity detail = host.top(CasoutDetailActivity.class);
        // The confirmation shows the bank name with the card's last four digits, 1234 of
        // 6214830000001234.
        assertEquals("招商银行上海分行(1234)", text(detail, R.id.bank_tv));
        assertEquals("100元", text(detail, R.id.cash_money));
        host.click(R.id.submitBtn);
        assertEquals(cashout, host.top());
    }

    @Test
    public void aMerchantBalanceIsRefundedWithAReasonAndShowsInTheRecords() {
        // A refund is refused while an order is unpaid (see aRefundIsRefusedWhileAnOrderIsUnpaid),
        // so the seed order is paid first through the backend.
        payTheUnpaidOrder();
        MainActivity main = membershipTab();
        host.click(row(main.findViewById(R.id.rv_comm_accounts), R.id.name, "申城新能源会员卡").findViewById(R.id.tv_refund));

        RefundActivity refund = host.top(RefundActivity.class);
        assertEquals("申城新能源 会员卡", text(refund, R.id.tv_account_name));
        assertTrue(host.await(() -> "150.00代金币".equals(text(refund, R.id.account_tv)), WAIT));
        // Of the 150.00 available, 10.00 is a non-refundable gift, which leaves 140.00 to refund.
        assertEquals("可用余额150.00代金币,不可退金额10.00代金币", text(refund, R.id.msg_tv));
        host.click(R.id.drawbackBtn);

        host.top(RefundReasonActivity.class);
        host.click(R.id.sftg_tv);
        host.click(R.id.drawbackBtn);
        assertEquals("是否确认提交退款申请?", dialogText(R.id.tv_title));
        host.click(R.id.tv_confirm);

        host.awaitTop(RefundSuccessActivity.class, WAIT);
        host.click(R.id.startBtn);
        RefundRecordListActivity records = host.top(RefundRecordListActivity.class);
        // The 140 comes back as two records, so the test waits until both rows are laid out.
        assertTrue(host.await(() -> rowCount(records.findViewById(R.id.recycler_view), R.id.money_tv) == 2, WAIT));
        // the refundable 140 goes back the way it was paid: 100 by Alipay, 40 by WeChat
        View alipay = row(records.findViewById(R.id.recycler_view), R.id.money_tv, "100.00");
        assertEquals("收费太贵", text(alipay, R.id.typename_tv));
        assertEquals("待处理", text(alipay, R.id.isdraw_tv));
        // This row has no other checks: row throws if no record reads 40.00.
        row(records.findViewById(R.id.recycler_view), R.id.money_tv, "40.00");

        // what is left is the gift, which can't be refunded
        host.back();
        assertEquals(refund, host.top());
        // After the refund, the available balance equals the non-refundable part, 10.00.
        assertTrue(host.await(() -> "可用余额10.00代金币,不可退金额10.00代金币".equals(text(refund, R.id.msg_tv)), WAIT));
        host.back();
        assertTrue(host.await(() -> "10.00".equals(text(row(main.findViewById(R.id.rv_comm_accounts), R.id.name,
                "申城新能源会员卡"), R.id.price)), WAIT));
    }

    @Test
    public void theStatementOfTheMineTabShowsThisMonthsMovements() {
        MainActivity main = (MainActivity) host.start(new Intent(Host.app(), MainActivity.class));
        host.click(main.findViewById(R.id.ll_bottomMenu_mine));
        host.click(main.findViewById(R.id.moneydetail));

        WalletDetailActivity statement = host.top(WalletDetailActivity.class);
        LocalDate today = LocalDate.now();
        // month gives the same "year-month" text that the statement's date view shows for today.
        assertEquals(month(today), text(statement, R.id.date_tv));
        // The expected figures are whatever the backend reports for this month's personal account,
        // so the check does not depend on the date the test runs.
        assertShows(statement, monthly("PERSONAL", null, today), "元");
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void aRefundIsRefusedWhileAnOrderIsUnpaid() {
        // the seed user has an order waiting for payment
        MainActivity main = membershipTab();
        // The refund link is found by id on the whole main screen, which is the first match when
        // more than one row has one.
        host.click(main.findViewById(R.id.tv_refund));
        RefundActivity refund = host.top(RefundActivity.class);
        assertTrue(host.await(() -> isShowing("您的账户有未结算订单，请将未结算订单都支付后再申请退款！"), WAIT));

        // past the warning, the backend refuses too
        shownDialog().onBackPressed();
        // With the order still unpaid, the refund screen shows the full 268.50 personal balance.
        assertTrue(host.await(() -> "268.50元".equals(text(refund, R.id.account_tv)), WAIT));
        host.click(R.id.drawbackBtn);
        host.top(RefundReasonActivity.class);
        host.click(R.id.dzgz_tv);
        host.click(R.id.drawbackBtn);
        host.click(R.id.tv_confirm);
        // The backend's refusal reads like the warning but without its final "！", so the two are
        // told apart by their text.
        assertTrue(host.await(() -> isShowing("您的账户有未结算订单，请将未结算订单都支付后再申请退款"), WAIT));
        host.top(RefundReasonActivity.class);
        // The refused refund leaves the 26850 balance untouched.
        assertEquals(Long.valueOf(26850), gateway.balanceOf(PHONE));

        // the warning leads to the orders to pay
        host.back();
        host.back();
        host.click(main.findViewById(R.id.tv_refund));
        assertTrue(host.await(() -> isShowing("您的账户有未结算订单，请将未结算订单都支付后再申请退款！"), WAIT));
        host.click(R.id.tv_confirm);
        OrderListActivity orders = host.top(OrderListActivity.class);
        // The order list is opened with its list type set to orders waiting for payment.
        assertEquals("待支付", orders.getIntent().getStringExtra("order_list_type"));
    }

    @Test
    public void aRefundNeedsAReasonAndOtherNeedsItsText() {
        payTheUnpaidOrder();
        host.start(new Intent(Host.app(), RefundActivity.class));
        // Paying the order lowers the balance, so the expected text is built from the backend's
        // balance after payment instead of a fixed number.
        String balance = String.format("%.2f元", gateway.balanceOf(PHONE) / 100.0);
        assertTrue(host.await(() -> balance.equals(text(host.top(), R.id.account_tv)), WAIT));
        host.click(R.id.drawbackBtn);
        RefundReasonActivity reason = host.top(RefundReasonActivity.class);

        host.click(R.id.drawbackBtn);
        // Submitting with no reason chosen or typed shows this toast and goes no further.
        assertEquals("请先选择或输入退款原因", Host.latestToast());

        // a second tap on the chosen reason takes it back
        host.click(R.id.yczw_tv);
        host.click(R.id.yczw_tv);
        // The second tap clears the selection, so the submit on the next line again has no reason
        // and opens no confirm dialog.
        assertFalse(reason.findViewById(R.id.yczw_tv).isSelected());
        host.click(R.id.drawbackBtn);
        assertNull(shownDialog());

        // "other" opens the text field, which blanks do not fill
        host.click(R.id.qtwt_tv);
        assertTrue(reason.findViewById(R.id.reason_text).isShown());
        // Only spaces do not count as a reason, so this behaves like an empty field.
        fill(R.id.reason_text, "   ");
        host.click(R.id.drawbackBtn);
        assertEquals("请先选择或输入退款原因", Host.latestToast());
        assertNull(shownDialog());

        fill(R.id.reason_text, "换车了");
        host.click(R.id.drawbackBtn);
        host.click(R.id.tv_confirm);
        host.awaitTop(RefundSuccessActivity.class, WAIT);
        // The stored tip joins the "other" label and the typed text with a colon; the first record
        // is the refund just made.
        assertEquals("其他问题:换车了", call("v2/cus/wallet/getRefundOrderRecord", "{\"start\":0,\"size\":10}")
                .get(0).get("refundTip").asText());
    }

    @Test
    public void theStatementSwitchesMonthAndAccount() {
        WalletDetailActivity statement = (WalletDetailActivity) host.start(new Intent(Host.app(), WalletDetailActivity.class));
        // the months of the seed's first personal and first merchant top-up
        LocalDate personalTopUp = LocalDate.now().minusDays(60);
        LocalDate merchantTopUp = LocalDate.now().minusDays(45);

        pickMonth(statement, personalTopUp);
        assertShows(statement, monthly("PERSONAL", null, personalTopUp), "元");
        // This row has no other checks: row throws if the personal top-up of +200.00元 is not
        // listed.
        row(statement.findViewById(R.id.listview), R.id.walletMoney, "+200.00元");

        // another account keeps the month, in the merchant's voucher coins
        host.click(R.id.accountType);
        // Only an AlertDialog has the list of accounts, so the test waits until that kind of
        // dialog is the one shown.
        assertTrue(host.await(() -> shownDialog() instanceof AlertDialog, WAIT));
        ListView accounts = ((AlertDialog) shownDialog()).getListView();
        host.clickRow(row(accounts, android.R.id.text1, "商户会员-申城新能源"));
        // button1 is the dialog's positive button, which applies the chosen account.
        host.click(android.R.id.button1);
        assertTrue(host.await(() -> "商户会员-申城新能源".equals(text(statement, R.id.account_tv)), WAIT));
        // Changing the account leaves the chosen month as it was.
        assertEquals(month(personalTopUp), text(statement, R.id.date_tv));
        // The merchant statement uses account 20001 and voucher coins as its unit, for the same
        // month as before.
        assertShows(statement, monthly("COMMERCIAL", "20001", personalTopUp), "代金币");

        // and another month keeps the account
        pickMonth(statement, merchantTopUp);
        assertShows(statement, monthly("COMMERCIAL", "20001", merchantTopUp), "代金币");
        row(statement.findViewById(R.id.listview), R.id.walletMoney, "+110.00代金币");

        // the earliest month the picker offers has no movements
        pickMonth(statement, LocalDate.of(2020, 1, 1));
        // The check is on the adapter count, not laid-out children, so an empty list is seen even
        // with nothing drawn.
        assertTrue(host.await(() -> ((ListView) statement.findViewById(R.id.listview)).getCount() == 0, WAIT));
        // With no movements, the top-up total reads zero in the account's unit.
        assertEquals("0.00代金币", text(statement, R.id.inverst_tv));
    }

    @Test
    public void bankCardFieldsAreCheckedByTheBackend() {
        host.start(new Intent(Host.app(), AddBankCardActivity.class));
        AddBankCardActivity add = host.top(AddBankCardActivity.class);
        host.click(R.id.submitBtn);
        // With every field empty, the bank name message comes first.
        assertTrue(host.await(() -> "请输入开户银行".equals(Host.latestToast()), WAIT));

        fill(R.id.bankName_tv, "工商银行");
        fill(R.id.cardNo_tv, "6222 0202");
        fill(R.id.userName_tv, "张三");
        host.click(R.id.submitBtn);
        // A number with a space and only eight digits is refused as a card number.
        assertTrue(host.await(() -> "请输入正确的银行卡号".equals(Host.latestToast()), WAIT));

        fill(R.id.cardNo_tv, "6214830000001234");
        host.click(R.id.submitBtn);
        // The seed card's number is refused as already added, and the add screen stays open.
        assertTrue(host.await(() -> "该银行卡已添加".equals(Host.latestToast()), WAIT));
        assertEquals(add, host.top());

        // an edit is checked the same way
        host.start(new Intent(Host.app(), UpBankCardActivity.class).putExtra("cardNo", "6214830000001234")
                .putExtra("bankName", "招商银行").putExtra("owerName", "张三").putExtra("id", "401"));
        UpBankCardActivity edit = host.top(UpBankCardActivity.class);
        fill(R.id.userName_tv, "");
        host.click(R.id.submitBtn);
        assertTrue(host.await(() -> "请输入持卡人姓名".equals(Host.latestToast()), WAIT));
        assertEquals(edit, host.top());
        // The list still holds only the seed card, so none of the refused attempts above stored
        // anything.
        assertEquals(1, call("v2/cus/bankCard/getBankCardList", null).size());
    }

    // ---------------------------------------------------------------- helpers

    /** The main screen, on its membership tab once the accounts are in. */
    private MainActivity membershipTab() {
        // The main screen is started only when it is not already on top, so tests that have it
        // open keep the same instance.
        if (!(host.top() instanceof MainActivity)) {
            host.start(new Intent(Host.app(), MainActivity.class));
        }
        MainActivity main = host.top(MainActivity.class);
        host.click(main.findViewById(R.id.ll_bottomMenu_wallet));
        // Built from the backend balance, so 26850 gives "268.50", and after an order is paid the
        // lower balance is expected; String.format uses the default locale, as the decimal-comma
        // test relies on.
        String personal = String.format("%.2f", gateway.balanceOf(PHONE) / 100.0);
        // The tab is ready once the balance matches and the lists hold two member cards, one score
        // scheme and one corporate account.
        assertTrue(host.await(() -> personal.equals(text(main, R.id.tv_personal_amount))
                && rowCount(main.findViewById(R.id.rv_comm_accounts), R.id.name) == 2
                && rowCount(main.findViewById(R.id.rv_memberships), R.id.tv_name) == 1
                && rowCount(main.findViewById(R.id.lv_corp_accounts), R.id.tv_corp_name) == 1, WAIT));
        return main;
    }

    /** Pays the seed user's unpaid order from the personal balance, as the pay screen has the backend do. */
    private void payTheUnpaidOrder() {
        // The order number is the seed user's unpaid order; the body is empty rather than null,
        // which call passes through as given.
        call("charging/payChargeOrder?orderNo=20240303201000003", "");
    }

    /** Picks the month in the statement's date picker, as a user turns its year and month wheels. */
    private void pickMonth(WalletDetailActivity statement, LocalDate month) {
        host.click(R.id.chooseDate);
        // The wheels are the parent of the first NumberPicker found in depth-first order under the
        // content view; the code takes child 0 as the year wheel and child 1 as the month wheel.
        ViewGroup wheels = (ViewGroup) find(host.find(android.R.id.content), NumberPicker.class).getParent();
        host.turn((NumberPicker) wheels.getChildAt(0), month.getYear());
        host.turn((NumberPicker) wheels.getChildAt(1), month.getMonthValue());
        host.click(android.R.id.button1);
        // The picker is closed with its positive button, and the statement's date view must show
        // the new month before the helper returns.
        assertTrue(host.await(() -> month(month).equals(text(statement, R.id.date_tv)), WAIT));
    }

    private static String month(LocalDate date) {
        // The month is zero-padded, so a month of 3 gives "-03" after the year.
        return String.format("%d-%02d", date.getYear(), date.getMonthValue());
    }

    /** The stand-in's statement of the account for the month. */
    private JsonNode monthly(String type, String accountId, LocalDate month) {
        // A null accountId is sent as JSON null and any other id as a string; year and month go as
        // strings, the month padded to two digits as on screen.
        return call("v2/cus/wallet/getMonthlyWalletDetail", "{\"accountType\":\"" + type + "\",\"accountId\":"
                + (accountId == null ? "null" : "\"" + accountId + "\"") + ",\"year\":\"" + month.getYear()
                + "\",\"month\":\"" + String.format("%02d", month.getMonthValue()) + "\"}");
    }

    /** The statement screen shows the stand-in's figures and each of its movements. */
    private void assertShows(WalletDetailActivity statement, JsonNode expected, String unit) {
        // Waits until both the top-up total with its unit and the number of rows match the
        // backend, since the screen loads them asynchronously.
        assertTrue(host.await(() -> (expected.get("rechargeAmount").asText() + unit).equals(text(statement, R.id.inverst_tv))
                && ((ListView) statement.findViewById(R.id.listview)).getCount() == expected.get("logs").size(), WAIT));
        assertEquals(expected.get("usedAmount").asText() + unit, text(statement, R.id.outMoney_tv));
        assertEquals(expected.get("refundAmount").asText() + unit, text(statement, R.id.cashout_tv));
        ListView list = statement.findViewById(R.id.listview);
        for (int i = 0; i < expected.get("logs").size(); i++) {
            JsonNode log = expected.get("logs").get(i);
            // getView(i, null, list) builds each position's view from the adapter, so movements
            // not laid out on screen are still checked.
            assertEquals("订单号: " + log.get("orderNo").asText(), text(list.getAdapter().getView(i, null, list), R.id.tv_order_no));
        }
    }

    private void allowTheCamera() {
        // Skipped when the camera is already granted; otherwise the explanation dialog is
        // confirmed and then the system request is answered with a grant.
        if (Host.app().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            host.click(R.id.tv_confirm); // it explains why it needs the camera, then asks for it
            assertTrue(host.answerPermissions(true));
        }
    }

    /** The preset amount with the label in the screen's amount grid. */
    private static View amount(android.app.Activity screen, String label) {
        // The preset amounts sit in the screen's grid; row throws if no cell reads the label.
        return row(screen.findViewById(R.id.recylerview), R.id.tv, label);
    }

    private void fill(int id, String value) {
        ((EditText) host.find(id)).setText(value);
    }

    private String dialogText(int id) {
        // Used for views in dialogs, read through the TextView that host.find returns for the id.
        return ((TextView) host.find(id)).getText().toString();
    }

    private static android.app.Dialog shownDialog() {
        // ShadowDialog keeps the latest dialog even after it is dismissed, so a dialog that is no
        // longer showing counts as none.
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private static boolean isShowing(String text) {
        android.app.Dialog d = shownDialog();
        // Both lookups are skipped when no dialog is showing, and a missing view simply fails its
        // instanceof test below.
        View des = d == null ? null : d.findViewById(R.id.tv_des);
        View title = d == null ? null : d.findViewById(R.id.tv_title);
        // && binds tighter than ||, so the text may match either the description or the title.
        return des instanceof TextView && text.equals(((TextView) des).getText().toString())
                || title instanceof TextView && text.equals(((TextView) title).getText().toString());
    }

    private static String text(android.app.Activity a, int id) {
        // Searches the whole window, dialogs not included, starting from the decor view.
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View in, int id) {
        View v = in.findViewById(id);
        // Returns null when the view is missing or is not a TextView, so callers compare with
        // expected.equals(...), which gives false on null instead of throwing.
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    /** The child row of the list whose view with the id reads the text. */
    private static View row(ViewGroup list, int id, String value) {
        // Only children that are laid out are searched, so a row that is not yet drawn is reported
        // missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (value.equals(text(row, id))) {
                return row;
            }
        }
        // Failing here doubles as the assertion where the returned row is not used.
        throw new AssertionError("no row reading " + value);
    }

    /**
     * Like row but returns false instead of throwing, so it can be part of a condition that is
     * still false while the list loads.
     */
    private static boolean hasRow(ViewGroup list, int id, String value) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (value.equals(text(list.getChildAt(i), id))) {
                return true;
            }
        }
        return false;
    }

    private static int rowCount(ViewGroup list, int id) {
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children without a view of the id, such as headers, are not counted.
            if (list.getChildAt(i).findViewById(id) != null) {
                n++;
            }
        }
        return n;
    }

    private static View find(View root, Class<?> type) {
        // Depth-first and pre-order: the root itself is checked before its children, and the first
        // match found is returned.
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        // null when nothing in the tree is of the type; pickMonth would then fail on getParent.
        return null;
    }

    /** POSTs to the stand-in in the test user's session (JSON when the body is one); returns the data. */
    private JsonNode call(String path, String body) {
        // The token from setUp identifies the logged-in seed user, so calls act on that user's
        // accounts.
        return Session.call(token, path, body);
    }
}
