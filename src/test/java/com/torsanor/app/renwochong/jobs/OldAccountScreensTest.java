/*
 * Checks the older account screens one job at a time against the backend. Each test begins logged
 * in as PHONE and opens its first screen through open(), passing any extras that screen expects.
 * It then drives the screen with tap, type and pick, and waits with until, which polls for up to 5
 * s. Results are checked three ways: against what the gateway reports (balanceOf, lastSmsCode),
 * against Session.call answers made with the same token, or against the texts shown. The helpers
 * at the end search the top activity's window: texts collects every view with an id, and inRow
 * finds the list row showing a given text.
 */
package com.torsanor.app.renwochong.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.bean.IdList;
import com.torsanor.app.renwochong.host.Backend;
import com.torsanor.app.renwochong.host.Host;
import com.torsanor.app.renwochong.ui.AccountActivity;
import com.torsanor.app.renwochong.ui.AddressActivity;
import com.torsanor.app.renwochong.ui.AuthorizeAccountActivity;
import com.torsanor.app.renwochong.ui.BillApplyForActivity;
import com.torsanor.app.renwochong.ui.BillChooseActivity;
import com.torsanor.app.renwochong.ui.BillOpenSuccessActivity;
import com.torsanor.app.renwochong.ui.BillTypeActivity;
import com.torsanor.app.renwochong.ui.CashoutActivity;
import com.torsanor.app.renwochong.ui.CasoutDetailActivity;
import com.torsanor.app.renwochong.ui.CasoutMoneyActivity;
import com.torsanor.app.renwochong.ui.ChargingCardActivity;
import com.torsanor.app.renwochong.ui.DrawBackActivity;
import com.torsanor.app.renwochong.ui.DrawBackReasonActivity;
import com.torsanor.app.renwochong.ui.DrawBackRecordActivity;
import com.torsanor.app.renwochong.ui.DrawbackSuccessActivity;
import com.torsanor.app.renwochong.ui.EquityAccountActivity;
import com.torsanor.app.renwochong.ui.PersonDataActivity;
import com.torsanor.app.renwochong.ui.ScanBuyActivity;
import com.torsanor.app.renwochong.ui.ScanInverstActivity;
import com.torsanor.app.renwochong.ui.ScanWalletActivity;
import com.torsanor.app.renwochong.ui.SettingActivity;
import com.torsanor.app.renwochong.ui.UpNameActivity;
import com.torsanor.app.renwochong.ui.UpPhoneActivity;
import com.torsanor.app.renwochong.ui.VinActivity;
import com.torsanor.app.renwochong.ui.VinRecordOrderActivity;
import com.torsanor.app.renwochong.ui.VinScopeActivity;
import com.torsanor.app.renwochong.ui.WalletDetailActivity;

import cn.bingoogolapple.qrcode.zbar.ZBarView;
import gateway.Gateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The OLD screens of the wallet, refunds, invoices, VINs, charging cards, accounts and profile
 * (ui/*.java, fragment/, adapter/): each opens with the extras its OLD caller sends and does its
 * job against the backend stand-in. There is no OLD home screen, so each test starts at the OLD
 * screen that leads into the job.
 */
@RunWith(RobolectricTestRunner.class)
public class OldAccountScreensTest {

    /**
     * The gateway holds this user's balance in cents, 26850, which the screens show as "268.50".
     */
    private static final String PHONE = "13800000001";

    private final Host host = new Host();
    private Gateway gateway;

    @Before
    public void logIn() {
        // The gateway has to exist before Session.logIn, which takes it as an argument.
        gateway = Backend.start();
        Session.logIn(gateway, PHONE);
        // the OLD "mine" tab (fragment.PersonalFragment) keeps the phone of the profile in APP
        APP.getInstance().setPhoneNum(PHONE);
    }

    @Test
    public void refundIsRefusedWhileAnOrderIsUnpaid() {
        open(DrawBackActivity.class);
        // Waiting for the balance means the screen has its data before the refund button is
        // tapped.
        assertTrue(until(() -> "268.50".equals(text(R.id.account_tv))));
        tap(R.id.drawbackBtn);
        host.top(DrawBackReasonActivity.class);

        // The first tap comes before any reason is picked, so it must produce the "choose a
        // reason" toast. The next taps pick a reason, submit, and confirm the dialog.
        tap(R.id.drawbackBtn);
        assertEquals("请先选择或输入退款原因", Host.latestToast());
        tap(R.id.dzgz_tv);
        tap(R.id.drawbackBtn);
        tap(R.id.tv_confirm);

        // text() returns null until the dialog view exists; String.valueOf turns that null into
        // "null", so the poll does not throw.
        assertTrue(until(() -> String.valueOf(text(R.id.tv_des)).contains("未结算订单")));
        host.top(DrawBackReasonActivity.class);
        // A refused refund leaves the balance at its full 26850 cents.
        assertEquals(Long.valueOf(26850), gateway.balanceOf(PHONE));
    }

    @Test
    public void refundWithItsReasonReturnsTheRefundableBalanceAndShowsInTheRecords() {
        // Paying the open order through the API first removes the unpaid-order block. The balance
        // is read after that payment; for example, 26850 cents becomes "268.50" through
        // movePointLeft(2).
        api("charging/payChargeOrder", "{\"orderNo\":\"20240303201000003\"}");
        String balance = new BigDecimal(gateway.balanceOf(PHONE)).movePointLeft(2).toPlainString();

        open(DrawBackActivity.class);
        assertTrue(until(() -> balance.equals(text(R.id.account_tv))));
        tap(R.id.drawbackBtn);
        // Choosing this reason enables the free-text field, and reason_text carries the typed
        // reason.
        tap(R.id.qtwt_tv);
        type(R.id.reason_text, "不再使用");
        tap(R.id.drawbackBtn);
        tap(R.id.tv_confirm);

        host.awaitTop(DrawbackSuccessActivity.class, 5000);
        // A successful refund returns the whole refundable balance, so the gateway balance drops
        // to 0.
        assertEquals(Long.valueOf(0), gateway.balanceOf(PHONE));
        tap(R.id.startBtn);
        host.top(DrawBackRecordActivity.class);
        // one record a pay channel of the top-ups, all with the reason given
        assertTrue(until(() -> !texts(R.id.typename_tv).isEmpty()));
        BigDecimal refunded = BigDecimal.ZERO;
        // The record amounts are summed as BigDecimal, and BigDecimal.equals compares scale too.
        // Two-decimal parts such as 200.00 and 68.50 sum to 268.50, which matches a balance
        // written with two decimals.
        for (String money : texts(R.id.money_tv)) {
            refunded = refunded.add(new BigDecimal(money));
        }
        assertEquals(new BigDecimal(balance), refunded);
        assertEquals(List.of("不再使用", "不再使用"), texts(R.id.typename_tv));
        assertEquals(List.of("待处理", "待处理"), texts(R.id.isdraw_tv));
    }

    @Test
    public void invoiceIsAppliedForTheChosenOrdersWithTheDefaultTitle() {
        open(BillTypeActivity.class);
        tap(R.id.billFor);
        host.top(BillChooseActivity.class);
        assertTrue(until(() -> ((AdapterView<?>) host.find(R.id.elv)).getAdapter() != null));
        // cbAll selects every order in the list, so tvMoney must show a total other than "0.00".
        tap(R.id.cbAll);
        String money = text(R.id.tvMoney);
        assertFalse("0.00".equals(money));

        tap(R.id.ok_tv);
        host.top(BillApplyForActivity.class);
        // The total chosen on the previous screen is carried over to the application unchanged.
        assertEquals(money, text(R.id.money_tv));
        assertTrue(until(() -> "上海示例科技有限公司".equals(text(R.id.ttmc_edit))));
        assertTrue(((RadioButton) host.find(R.id.radio1)).isChecked());
        tap(R.id.submitBtn);

        host.awaitTop(BillOpenSuccessActivity.class, 5000);
        // Reopening the chooser after a successful application shows the no-data view, because the
        // chosen orders no longer appear.
        open(BillChooseActivity.class);
        assertTrue(until(() -> host.find(R.id.nodata).getVisibility() == View.VISIBLE));
    }

    @Test
    public void addressChecksItsFieldsInOrderAndHandsTheAddressBack() {
        // BillApplyForActivity is started directly with the extras its chooser sends: "money" as a
        // string and "lists" as a parcelable list of IdList order ids.
        IdList order = new IdList();
        order.setId("20240301093000001");
        ArrayList<IdList> lists = new ArrayList<>();
        lists.add(order);
        Intent apply = new Intent(Host.app(), BillApplyForActivity.class).putExtra("money", "30.64")
                .putParcelableArrayListExtra("lists", lists);
        host.start(apply);
        assertTrue(until(() -> "上海示例科技有限公司".equals(text(R.id.ttmc_edit))));
        tap(R.id.radio2);
        tap(R.id.tv_confirm);
        tap(R.id.shaddress_layout);
        host.top(AddressActivity.class);

        // Each row holds the toast expected, the id name of the field, and the text to type. A
        // null id marks the region, which is chosen through the city_tv picker by accepting it
        // with its positive button. The rows follow the order the screen checks fields: each
        // submit shows the first empty field's toast, and the test then fills that field.
        String[][] fields = {{"请填写收件人姓名", "name_tv", "张三"}, {"请填写收件人电话", "phone_tv", "13800000001"},
                {"请填写省市区", null, null}, {"请填写街道", "address_tv", "人民大道"}, {"请填写邮编", "youbian_tv", "200001"},
                {"请填写详细地址", "detailaddress_tv", "120号"}};
        for (String[] field : fields) {
            tap(R.id.submitBtn);
            assertEquals(field[0], Host.latestToast());
            if (field[1] == null) {
                tap(R.id.city_tv);
                tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
            } else {
                // getIdentifier turns an id name such as "phone_tv" into its R.id value at run
                // time.
                type(Host.app().getResources().getIdentifier(field[1], "id", Host.app().getPackageName()), field[2]);
            }
        }
        tap(R.id.submitBtn);

        host.top(BillApplyForActivity.class);
        // The address handed back joins the region accepted from the picker with the street and
        // the detail typed.
        assertEquals("北京市北京市朝阳区人民大道120号", text(R.id.address_sjdz));
        assertEquals("张三", text(R.id.sjr_name));
    }

    @Test
    public void walletStatementOfTheMonthFollowsTheChosenAccount() {
        open(WalletDetailActivity.class);
        // The expected amounts come from this month's statement for the same account, so the test
        // does not depend on the date it runs.
        JsonNode personal = statement("PERSONAL", "34474");
        assertTrue(until(() -> (personal.get("usedAmount").asText() + "元").equals(text(R.id.outMoney_tv))));
        assertEquals(personal.get("rechargeAmount").asText() + "元", text(R.id.inverst_tv));

        tap(R.id.accountType);
        pick("商户会员-申城新能源");
        JsonNode member = statement("COMMERCIAL", "20001");
        // The member account's amounts are shown with a different unit suffix from the personal
        // account's 元.
        assertTrue(until(() -> (member.get("usedAmount").asText() + "代金币").equals(text(R.id.outMoney_tv))));
        assertEquals("申城新能源", text(R.id.account_tv));

        tap(R.id.accountType);
        pick("授信账户-上海示例物...");
        // Choosing the credit account hides the top-up row.
        assertEquals(View.GONE, host.find(R.id.inver_layout).getVisibility());
    }

    @Test
    public void vinListShowsBothListsAndOpensARecordAndTheScope() {
        open(VinActivity.class);
        assertTrue(until(() -> texts(R.id.cardNum).containsAll(List.of("沪A12345", "沪B67890"))));

        // inRow returns the record button of the row that shows this VIN.
        tap(inRow("沪A12345", R.id.recordTv));
        host.awaitTop(VinRecordOrderActivity.class, 5000);
        assertTrue(until(() -> texts(R.id.ordernumber).contains("20240227193000006")));
        host.back();

        tap(inRow("沪A12345", R.id.scopeTv));
        host.awaitTop(VinScopeActivity.class, 5000);
        // the VIN's commercial has three sites
        assertTrue(until(() -> ((ListView) host.find(R.id.listview)).getAdapter() != null));
        // The list carries header views, so its adapter is a HeaderViewListAdapter. Counting the
        // wrapped adapter leaves the headers out, giving 3 sites.
        assertEquals(3, ((HeaderViewListAdapter) ((ListView) host.find(R.id.listview)).getAdapter()).getWrappedAdapter().getCount());
        assertTrue(texts(R.id.chargingname).contains("静安寺商圈充电站"));
    }

    @Test
    public void chargingCardReportedLostMovesToTheLostList() {
        open(ChargingCardActivity.class);
        assertTrue(until(() -> texts(R.id.cardNum).contains("8800112233")));

        // Tapping the card state asks for confirmation. The success dialog then needs its own
        // confirm tap before the list is checked again.
        tap(inRow("8800112233", R.id.cardState));
        tap(R.id.tv_confirm);
        assertTrue(until(() -> "挂失成功".equals(text(R.id.tv_des))));
        tap(R.id.tv_confirm);

        host.top(ChargingCardActivity.class);
        // Both listed cards are expected to show the lost state once the list reloads.
        assertTrue(until(() -> texts(R.id.cardStatus).equals(List.of("已挂失", "已挂失"))));
    }

    @Test
    public void defaultPayAccountIsShownAndChanged() {
        pickTheMemberAccountAsDefault();
        assertEquals(PHONE, text(R.id.phone_tv));
    }

    @Test
    public void defaultPayAccountPickedBelowAThirdPartyAccountIsThePickedOne() {
        // a user whose 第三方账户 is listed before the member account picks the member account and it is the default
        Session.logIn(gateway, "13500000003");
        pickTheMemberAccountAsDefault();
    }

    /** On the account screen, with 个人账户 the default, picks the member account; the screen opened again shows it. */
    private void pickTheMemberAccountAsDefault() {
        // The default account is read once the screen has loaded it. Picking a new default must
        // produce the success toast, and reopening the screen must show the new one.
        open(AccountActivity.class);
        assertTrue(until(() -> "个人账户".equals(text(R.id.peraccount))));

        tap(R.id.peraccount);
        pick("商户会员-申城新能源");
        assertTrue(until(() -> "设置成功".equals(Host.latestToast())));

        host.back();
        open(AccountActivity.class);
        assertTrue(until(() -> "申城新能源".equals(text(R.id.peraccount))));
    }

    @Test
    public void phoneNumberIsChangedWithTheSmsCodeSentToTheNewNumber() {
        open(AccountActivity.class);
        tap(R.id.updatePhone);
        host.top(UpPhoneActivity.class);
        type(R.id.phone_edit, "13700000077");
        tap(R.id.getCode);
        // The code is sent asynchronously, so the test polls until the gateway has one for the new
        // number.
        assertTrue(until(() -> gateway.lastSmsCode("13700000077") != null));
        type(R.id.codeEdit, gateway.lastSmsCode("13700000077"));
        tap(R.id.loginBtn);

        host.awaitTop(AccountActivity.class, 5000);
        assertEquals("13700000077", APP.getInstance().getPhoneNum());
        // The balance of 26850 cents is now found under the new number, so it is the same account
        // that changed phone.
        assertEquals(Long.valueOf(26850), gateway.balanceOf("13700000077"));
    }

    @Test
    public void nicknameEditedOnItsOwnScreenIsSavedByTheProfile() {
        open(SettingActivity.class);
        tap(R.id.personData);
        host.top(PersonDataActivity.class);
        assertTrue(until(() -> "电车张三".equals(text(R.id.name_tv))));

        tap(R.id.name_layout);
        host.top(UpNameActivity.class);
        assertEquals("电车张三", text(R.id.name_tv));
        type(R.id.name_tv, "充电达人");
        tap(R.id.saveBtn);

        host.top(PersonDataActivity.class);
        assertEquals("充电达人", text(R.id.name_tv));
        // The saved nickname is confirmed through the profile API, polled because saving is
        // asynchronous.
        assertTrue(until(() -> "充电达人".equals(api("v2/cus/getCusInfo", "{}").get("nickname").asText())));
    }

    @Test
    public void bankCardIsAddedAndChosenForACashOut() {
        // CashoutActivity is opened with the "personAccount" extra, the balance as text.
        open(CashoutActivity.class, "personAccount", "268.50");
        assertTrue(until(() -> texts(R.id.bankName).equals(List.of("招商银行"))));
        tap(R.id.addbankCard);
        type(R.id.userName_tv, "张三");
        type(R.id.bankName_tv, "工商银行");
        type(R.id.cardNo_tv, "6222020000005678");
        tap(R.id.submitBtn);

        host.awaitTop(CashoutActivity.class, 5000);
        assertTrue(until(() -> texts(R.id.bankName).equals(List.of("招商银行", "工商银行"))));
        // The bank row is activated through host.clickRow instead of tap, on the row that shows
        // the new bank.
        host.clickRow(inRow("工商银行", R.id.bankName));
        host.top(CasoutMoneyActivity.class);
        assertEquals("当前账户余额为268.50元", text(R.id.money_tv));
        type(R.id.cashout_edit, "100");
        tap(R.id.submitBtn);
        host.top(CasoutDetailActivity.class);
        // The bank label ends with the card's last four digits: 6222020000005678 gives 5678.
        assertEquals("工商银行(5678)", text(R.id.bank_tv));
    }

    @Test
    public void theFirstPressOfTheLightButtonTurnsTheFlashlightOn() {
        open(ScanWalletActivity.class);
        // The camera permission is granted before the scanner view is used.
        host.answerPermissions(true);
        ZBarView scanner = (ZBarView) host.find(R.id.zbarview);
        tap(R.id.button_led);
        assertTrue(scanner.isFlashlightOn());
        tap(R.id.button_led);
        assertFalse(scanner.isFlashlightOn());
    }

    @Test
    public void merchantCodeScannedForPurchaseLeadsToTheMerchantsTopUp() throws Exception {
        open(ScanWalletActivity.class);
        host.answerPermissions(true);
        // The code is drawn as a 240 by 240 bitmap, black where the BitMatrix bit is set and white
        // elsewhere, then handed to the scanner as if the camera had read it.
        BitMatrix code = new QRCodeWriter().encode("A10001", BarcodeFormat.QR_CODE, 240, 240);
        Bitmap picture = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                picture.setPixel(x, y, code.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        ((ZBarView) host.find(R.id.zbarview)).decodeQRCode(picture);

        host.awaitTop(ScanBuyActivity.class, 5000);
        assertTrue(text(R.id.txt_content).contains("申城新能源"));
        tap(R.id.nextBtn);
        ScanInverstActivity topUp = host.top(ScanInverstActivity.class);
        // The top-up screen receives the merchant's account id and type as string extras, the same
        // pair used for the member statement above.
        assertEquals("20001", topUp.getIntent().getStringExtra("accountId"));
        assertEquals("COMMERCIAL", topUp.getIntent().getStringExtra("accountType"));
    }

    @Test
    public void creditAndMerchantAccountListsShowTheUsersAccounts() {
        open(AuthorizeAccountActivity.class);
        assertTrue(until(() -> texts(R.id.name).equals(List.of("上海示例物流有限公司"))));
        assertEquals("1650.00元", texts(R.id.accountPrice).get(0));

        open(EquityAccountActivity.class);
        assertTrue(until(() -> texts(R.id.name).equals(List.of("申城新能源", "浦江充电服务"))));
        assertEquals("150.00", texts(R.id.price).get(0));
        // The second merchant's row shows the stop icon.
        assertEquals(View.VISIBLE, inRow("浦江充电服务", R.id.stopit_img).getVisibility());
    }

    // ------------------------------------------------------------------ helpers

    private void open(Class<? extends Activity> screen, String... extras) {
        Intent intent = new Intent(Host.app(), screen);
        // Extras are read as key, value pairs. A trailing key without a value is skipped, because
        // the loop needs i + 1 < length: ("a", "1", "b") adds only a = "1".
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        host.start(intent);
    }

    /** A tap as a user makes it: xUtils drops a click that follows the one before within 300 ms. */
    private void tap(int id) {
        // The condition is never true, so await simply lets 320 ms pass, just over the 300 ms
        // window.
        host.await(() -> false, 320);
        host.click(id);
    }

    private void tap(View v) {
        host.await(() -> false, 320);
        host.click(v);
    }

    private boolean until(BooleanSupplier condition) {
        // Returns false once 5000 ms pass without the condition holding, so assertTrue around it
        // fails on timeout.
        return host.await(condition, 5000);
    }

    private String text(int id) {
        View v = host.find(id);
        // A missing view gives null instead of an exception, so polls can run before the screen
        // has built the view.
        return v == null ? null : ((TextView) v).getText().toString();
    }

    private void type(int id, String text) {
        ((TextView) host.find(id)).setText(text);
    }

    /** The texts of every shown view with this id on the top screen, in layout order. */
    private List<String> texts(int id) {
        List<String> out = new ArrayList<>();
        // The search starts at the top activity's decor view, so views in dialog windows, which
        // have their own windows, are not included.
        for (View v : views(host.top().getWindow().getDecorView(), id, new ArrayList<>())) {
            out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    /**
     * Walks the tree depth first, parent before children and children in index order, adding each
     * view with the id.
     */
    private static List<View> views(View v, int id, List<View> found) {
        if (v.getId() == id) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                views(((ViewGroup) v).getChildAt(i), id, found);
            }
        }
        return found;
    }

    /** The view with this id in the list row that shows the text. */
    private View inRow(String text, int id) {
        List<View> rows = new ArrayList<>();
        // The first row holding a TextView with exactly this text wins; if none does, the test
        // fails with an AssertionError.
        collectRows(host.top().getWindow().getDecorView(), rows);
        for (View row : rows) {
            if (hasText(row, text)) {
                return row.findViewById(id);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static void collectRows(View v, List<View> rows) {
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                // Only direct children of a ListView count as rows and are not searched further
                // down. Any other ViewGroup is descended into.
                if (g instanceof ListView) {
                    rows.add(g.getChildAt(i));
                } else {
                    collectRows(g.getChildAt(i), rows);
                }
            }
        }
    }

    private static boolean hasText(View v, String text) {
        // The whole text must match, not just part of it.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Chooses the option with this label in the picker on top and confirms it. */
    private void pick(String label) {
        // Polls until the newest AlertDialog exists and is showing, so a picker that opens
        // asynchronously is not missed.
        assertTrue(until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ListView options = picker.getListView();
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            // Options are compared by the String.valueOf of each adapter item. The child at the
            // same index is clicked, then the positive button through tap with its wait.
            if (label.equals(String.valueOf(options.getAdapter().getItem(i)))) {
                options.performItemClick(options.getChildAt(i), i, i);
                tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
                return;
            }
        }
        throw new AssertionError("no option " + label);
    }

    /** This month's statement of an account as the stand-in gives it. */
    private JsonNode statement(String type, String accountId) {
        // Calendar.MONTH counts from 0, hence the + 1; %02d pads it, so March gives MONTH 2, then
        // "03".
        Calendar now = Calendar.getInstance();
        return api("v2/cus/wallet/getMonthlyWalletDetail", String.format("{\"userId\":\"%s\",\"accountId\":\"%s\",\"accountType\":\"%s\","
                        + "\"year\":\"%d\",\"month\":\"%02d\"}", APP.getInstance().getCusId(), accountId, type,
                now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1));
    }

    /** Calls the stand-in as the logged-in user and returns the answer's data. */
    private JsonNode api(String path, String json) {
        // The call carries the token stored in APP, so it acts as the logged-in user.
        return Session.call(APP.getInstance().getToken(), path, json);
    }
}
