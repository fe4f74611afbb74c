/*
 * Drives the invoice screens under Robolectric: picking paid orders by month in an expandable
 * chooser, filling and confirming the application form, and following the result into the history
 * pager and its detail screens. Before every test setUp starts a backend and logs a user in, and
 * each test then reaches its screens from MainActivity's Mine tab through Host clicks. The backend
 * decides an application only after a delay, so the tests that need an issued invoice wait with
 * awaitTheReview before they open or reopen the history. The helpers read the chooser's data
 * through its BillAdapter, read dialogs and the download request through Robolectric shadows, and
 * find rows and texts by walking view trees.
 */
package com.torsanor.app.renwochong.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.dc.app.model.invoice.ChildBean;
import com.dc.app.model.invoice.GroupBean;
import com.google.android.material.tabs.TabLayout;
import com.torsanor.app.renwochong.MainActivity;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.host.Backend;
import com.torsanor.app.renwochong.host.Host;
import com.torsanor.app.renwochong.ui.activity.AddressActivity;
import com.torsanor.app.renwochong.ui.activity.BillFailActivity;
import com.torsanor.app.renwochong.ui.activity.BillHistoryActivity;
import com.torsanor.app.renwochong.ui.activity.BillIngActivity;
import com.torsanor.app.renwochong.ui.activity.BillOpenSuccessActivity;
import com.torsanor.app.renwochong.ui.activity.BillSuccessActivity;
import com.torsanor.app.renwochong.ui.activity.BillTypeActivity;
import com.torsanor.app.renwochong.ui.activity.InvoiceApplyActivity;
import com.torsanor.app.renwochong.ui.activity.InvoiceChooseOrderActivity;
import com.torsanor.app.renwochong.ui.activity.PdfActivity;
import com.torsanor.app.renwochong.ui.activity.ShowImgActivity;
import com.torsanor.app.renwochong.ui.activity.UpdateMbActivity;
import com.torsanor.app.renwochong.ui.adapter.BillAdapter;
import com.torsanor.app.renwochong.ui.dialog.MyDialogApplyInvoice;
import com.torsanor.app.renwochong.utils.AppDataUtils;

import gateway.Gateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** Invoices over paid charging orders, from the Mine tab; the history by state. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {

    /**
     * Timeout in milliseconds for the host.await and host.awaitTop calls; awaitTheReview uses its
     * own longer wait.
     */
    private static final long WAIT = 5000;

    /**
     * JUnit 4 makes a new instance for each test, so no Host state carries over from one test to
     * the next.
     */
    private final Host host = new Host();
    private Gateway gateway;

    @Before
    public void setUp() {
        // The gateway from this call is what logIn below is given.
        gateway = Backend.start();
        // Set before any activity starts, so the screens opened later see the agreement as already
        // given.
        AppDataUtils.instance().setPrivacyAgreed(true);
        Session.logIn(gateway, "13800000001");
    }

    // ---------------------------------------------------------------- the job

    @Test
    public void paidOrdersAreInvoicedWithTheDefaultTitleAndTheInvoiceShowsInTheHistory() {
        InvoiceChooseOrderActivity choose = openChooser();
        // The order numbers are read from the screen rather than fixed, so the test needs at least
        // two paid orders visible after openChooser expanded the months.
        List<String> shown = texts(choose.findViewById(R.id.elv), R.id.ordernumber);
        View first = order(choose, shown.get(0));
        View second = order(choose, shown.get(1));
        host.click(first.findViewById(R.id.cb));
        host.click(second.findViewById(R.id.cb));
        // Amounts are added as BigDecimal, so the scale carries over: 12.50 plus 7.30 gives 19.80
        // with toPlainString, which matches the way the screen writes money.
        String total = new BigDecimal(text(first, R.id.orderMoney)).add(new BigDecimal(text(second, R.id.orderMoney))).toPlainString();
        assertEquals(total, text(choose, R.id.tvMoney));
        // tvSum shows the number of chosen orders as plain text.
        assertEquals("2", text(choose, R.id.tvSum));

        host.click(R.id.ok_tv);
        InvoiceApplyActivity apply = host.awaitTop(InvoiceApplyActivity.class, WAIT);
        // The form shows the same total followed by a space and the currency suffix.
        assertEquals(total + " 元", text(apply, R.id.money_tv));
        // the default title of the user fills the form
        assertTrue(host.await(() -> "上海示例科技有限公司".equals(text(apply, R.id.ttmc_edit)), WAIT));
        assertEquals("91310000MA1FL0XX1A", text(apply, R.id.shuihao_edit));
        assertEquals("invoice@example.com", text(apply, R.id.email_edit));

        host.click(R.id.submitBtn);
        // dialog() returns only a dialog that is showing, so this check stays false until the
        // confirmation appears.
        assertTrue(host.await(() -> dialog() instanceof MyDialogApplyInvoice, WAIT));
        // The confirmation text repeats the title name taken from the form.
        assertTrue(text(dialog().findViewById(R.id.tv_des)).contains("上海示例科技有限公司"));
        host.click(R.id.tv_confirm);
        host.awaitTop(BillOpenSuccessActivity.class, WAIT);

        // under review first
        host.click(R.id.backindexBtn);
        BillHistoryActivity history = host.awaitTop(BillHistoryActivity.class, WAIT);
        // Tab 1 lists applications under review, and right after submitting the new one is found
        // there by its amount.
        assertTrue(host.await(() -> texts(page(history, 1), R.id.billPrice).equals(List.of(total)), WAIT));
        // List rows are opened with host.clickRow, while buttons and other views use host.click.
        host.clickRow(row(page(history, 1), R.id.billPrice, total));
        BillIngActivity ing = host.awaitTop(BillIngActivity.class, WAIT);
        assertEquals("上海示例科技有限公司", text(ing, R.id.tt_tv));
        assertEquals(total, text(ing, R.id.money_tv));
        host.back();

        // issued by the stand-in's review; the history opened again shows it
        host.back();
        // The history is opened again after the wait rather than looked at in place, so its pages
        // load the decided state.
        awaitTheReview();
        host.top(BillTypeActivity.class);
        host.click(R.id.billhistory);
        BillHistoryActivity again = host.awaitTop(BillHistoryActivity.class, WAIT);
        assertTrue(host.await(() -> texts(page(again, 0), R.id.billPrice).contains(total), WAIT));
        // Tab 1 is empty now: the application has moved from under review to issued.
        assertEquals(List.of(), texts(page(again, 1), R.id.billPrice));
        host.clickRow(row(page(again, 0), R.id.billPrice, total));
        BillSuccessActivity issued = host.awaitTop(BillSuccessActivity.class, WAIT);
        assertEquals("上海示例科技有限公司", text(issued, R.id.tt_tv));
        assertEquals(View.VISIBLE, issued.findViewById(R.id.tv_download_receipt).getVisibility());

        // the download is handed to the system's DownloadManager (which does not download here)
        host.click(R.id.tv_download_receipt);
        // The requested URL ends in /files/invoice/<id>.pdf, where invoiceId cuts the id out of
        // the jpgUrl extra; a jpgUrl ending in /701.jpg gives 701.
        assertTrue(downloadRequested().endsWith("/files/invoice/" + invoiceId(issued) + ".pdf"));
        // the PDF opens in the app's viewer (whose native pdfium can't load under Robolectric: it
        // draws no page here)
        host.click(R.id.seefp);
        PdfActivity pdf = host.awaitTop(PdfActivity.class, WAIT);
        // Only the viewer's title is checked, not any rendered page.
        assertEquals("发票", text(pdf, R.id.title_name));
    }

    @Test
    public void aPaperInvoiceTakesTheMailingAddressAndIsShownAsAPicture() {
        InvoiceApplyActivity apply = applyForFirstOrder();
        // Choosing radio2 first shows a notice dialog, and the radio is asserted checked only
        // after that dialog is confirmed.
        host.click(R.id.radio2);
        // the notice about postage, then the fields of a special invoice
        assertTrue(text(dialog().findViewById(R.id.tv_des)).contains("200元免邮"));
        host.click(R.id.tv_confirm);
        assertTrue(((RadioButton) apply.findViewById(R.id.radio2)).isChecked());
        assertEquals("纸质发票", text(apply, R.id.billtype_text));
        // type looks each id up through host.find and sets its text directly, so the four
        // special-invoice fields are filled without key events.
        type(R.id.bankname_edit, "招商银行上海分行");
        type(R.id.bankno_edit, "6225880000000001");
        type(R.id.qyaddress_edit, "上海市黄浦区人民大道100号");
        type(R.id.qyphone_edit, "021-60000000");

        host.click(R.id.shaddress_layout);
        host.awaitTop(AddressActivity.class, WAIT);
        type(R.id.name_tv, "李四");
        type(R.id.phone_tv, "13800000009");
        host.click(R.id.submitBtn);
        // Submitting the address before a region has been picked gives this toast and leaves
        // AddressActivity on top.
        assertEquals("请选择省市区", Host.latestToast());
        host.click(R.id.city_tv);
        // The region picker is an AlertDialog, and its positive button accepts the picker's
        // current choice.
        host.click(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE)); // 北京市 北京市 朝阳区
        type(R.id.detailaddress_tv, "建国路1号");
        host.click(R.id.submitBtn);

        host.top(InvoiceApplyActivity.class);
        assertEquals("李四", text(apply, R.id.sjr_name));
        // The form joins the region parts and the street detail with no separators between them.
        assertEquals("北京市北京市朝阳区建国路1号", text(apply, R.id.address_sjdz));
        host.click(R.id.submitBtn);
        assertTrue(host.await(() -> dialog() instanceof MyDialogApplyInvoice, WAIT));
        host.click(R.id.tv_confirm);
        host.awaitTop(BillOpenSuccessActivity.class, WAIT);

        // The wait happens before the history is opened, so its first load already contains the
        // issued special invoice.
        awaitTheReview();
        host.click(R.id.backindexBtn);
        BillHistoryActivity history = host.awaitTop(BillHistoryActivity.class, WAIT);
        // The new invoice is found among the issued ones by its bill name.
        assertTrue(host.await(() -> texts(page(history, 0), R.id.billName).contains("企业专票"), WAIT));
        host.clickRow(row(page(history, 0), R.id.billName, "企业专票"));
        BillSuccessActivity issued = host.awaitTop(BillSuccessActivity.class, WAIT);
        // mailed on paper: no PDF to download, the picture of the invoice instead
        assertEquals(View.GONE, issued.findViewById(R.id.tv_download_receipt).getVisibility());
        host.click(R.id.seefp);
        ShowImgActivity picture = host.awaitTop(ShowImgActivity.class, WAIT);
        // The picture arrives after ShowImgActivity opens, so the drawable is awaited rather than
        // checked once.
        assertTrue(host.await(() -> ((ImageView) picture.findViewById(R.id.imgs)).getDrawable() != null, WAIT));
    }

    @Test
    public void aSavedTitleIsPickedFromTheListAndEditedThere() {
        InvoiceApplyActivity apply = applyForFirstOrder();
        // righttt opens a popup listing the saved titles, and the list is read from that popup's
        // content view.
        host.click(R.id.righttt);
        assertTrue(host.await(() -> Host.popup() != null, WAIT));
        ListView titles = Host.popup().getContentView().findViewById(R.id.listview);
        // Each row shows the title name in name_tv and its kind in address_tv; two saved titles
        // are expected, in this order.
        assertEquals(List.of("上海示例科技有限公司", "张三"), texts(titles, R.id.name_tv));
        assertEquals(List.of("企业普票", "个人普票"), texts(titles, R.id.address_tv));
        host.clickRow(row(titles, R.id.name_tv, "张三"));
        // Picking a row closes the popup and fills the form: a personal title checks radio0, hides
        // the tax-number layout and brings its own email.
        assertNull(Host.popup());
        assertEquals("张三", text(apply, R.id.ttmc_edit));
        assertTrue(((RadioButton) apply.findViewById(R.id.radio0)).isChecked());
        assertEquals(View.GONE, apply.findViewById(R.id.shuihao_layout).getVisibility());
        assertEquals("zhangsan@example.com", text(apply, R.id.email_edit));

        host.click(R.id.righttt);
        assertTrue(host.await(() -> Host.popup() != null, WAIT));
        titles = Host.popup().getContentView().findViewById(R.id.listview);
        // The update_mb view inside the row opens that title in UpdateMbActivity instead of
        // choosing it.
        host.click(row(titles, R.id.name_tv, "张三").findViewById(R.id.update_mb));
        UpdateMbActivity edit = host.awaitTop(UpdateMbActivity.class, WAIT);
        assertEquals("张三", text(edit, R.id.ttmc_edit));
        assertTrue(((RadioButton) edit.findViewById(R.id.radio0)).isChecked());
        // Only the name is changed before saving; the personal kind picked in radio0 is kept.
        type(R.id.ttmc_edit, "张三丰");
        host.click(R.id.submitBtn);

        // back on the form, which loads the default title again: the edited one, saved as default
        host.awaitTop(InvoiceApplyActivity.class, WAIT);
        assertTrue(host.await(() -> "张三丰".equals(text(apply, R.id.ttmc_edit)), WAIT));
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void theTotalFollowsTheChosenOrders() {
        InvoiceChooseOrderActivity choose = openChooser();
        List<String> shown = texts(choose.findViewById(R.id.elv), R.id.ordernumber);
        BigDecimal a = new BigDecimal(text(order(choose, shown.get(0)), R.id.orderMoney));
        BigDecimal b = new BigDecimal(text(order(choose, shown.get(1)), R.id.orderMoney));

        host.click(R.id.ok_tv);
        // Submitting with nothing chosen gives this toast and leaves the chooser on top.
        assertEquals("您还没有选择需要开票的订单", Host.latestToast());
        host.top(InvoiceChooseOrderActivity.class);

        // The taps trace a, then a plus b, then b alone once the first box is unticked, with the
        // count following each tap.
        host.click(order(choose, shown.get(0)).findViewById(R.id.cb));
        assertTotal(choose, 1, a);
        host.click(order(choose, shown.get(1)).findViewById(R.id.cb));
        assertTotal(choose, 2, a.add(b));
        host.click(order(choose, shown.get(0)).findViewById(R.id.cb));
        assertTotal(choose, 1, b);

        // all of them, then none
        List<BigDecimal> all = amounts(choose, null);
        // cbAll is tapped twice: the first tap chooses every order, the second clears them all,
        // leaving a count of 0 and a total of 0.00 through setScale(2).
        host.click(R.id.cbAll);
        assertTotal(choose, all.size(), sum(all));
        host.click(R.id.cbAll);
        assertTotal(choose, 0, BigDecimal.ZERO);

        // a month's box takes all its orders
        String month = texts(choose.findViewById(R.id.elv), R.id.tvNameGroup).get(0);
        host.click(row(choose.findViewById(R.id.elv), R.id.tvNameGroup, month).findViewById(R.id.cbGroup));
        assertTotal(choose, amounts(choose, month).size(), sum(amounts(choose, month)));

        // the amount chosen goes on to the application
        String total = text(choose, R.id.tvMoney);
        host.click(R.id.ok_tv);
        assertEquals(total + " 元", text(host.awaitTop(InvoiceApplyActivity.class, WAIT), R.id.money_tv));
    }

    @Test
    public void anEmptyTitleOrEmailIsRefusedBeforeAnyApplication() {
        InvoiceApplyActivity apply = applyForFirstOrder();
        // with the saved titles loaded, submitting goes straight to the checks of the application
        host.click(R.id.righttt);
        assertTrue(host.await(() -> Host.popup() != null, WAIT));
        Host.popup().dismiss();

        // A title made only of a space is refused as empty, so the name is trimmed before it is
        // checked.
        type(R.id.ttmc_edit, " ");
        host.click(R.id.submitBtn);
        assertEquals("请填写抬头名称", Host.latestToast());
        type(R.id.ttmc_edit, "上海示例科技有限公司");
        type(R.id.email_edit, "");
        host.click(R.id.submitBtn);
        assertEquals("请填写邮箱", Host.latestToast());
        // invoice@example has no dot after the @ and is refused as a malformed address.
        type(R.id.email_edit, "invoice@example");
        host.click(R.id.submitBtn);
        assertEquals("请填写正确的邮箱地址", Host.latestToast());
        // a company title also needs its tax number
        type(R.id.email_edit, "invoice@example.com");
        // The title is a company one, so clearing the tax number alone is enough to get this
        // refusal.
        type(R.id.shuihao_edit, "");
        host.click(R.id.submitBtn);
        assertEquals("请填写纳税人识别号", Host.latestToast());

        // None of the four refusals opened the confirmation dialog, and the submit button is still
        // enabled afterwards.
        assertNull(dialog());
        assertTrue(apply.findViewById(R.id.submitBtn).isEnabled());
        host.top(InvoiceApplyActivity.class);
    }

    @Test
    public void anEmailWithAOneLetterNameIsAccepted() {
        // the user gives a@example.com for the electronic invoice: the confirmation comes, not the refusal
        applyForFirstOrder();
        // Only the email is changed here; everything else keeps the default title loaded by
        // applyForFirstOrder.
        type(R.id.email_edit, "a@example.com");
        host.click(R.id.submitBtn);
        assertTrue(host.await(() -> dialog() instanceof MyDialogApplyInvoice, WAIT));
    }

    @Test
    public void eachHistoryTabAsksForItsStatus() {
        openInvoices();
        host.click(R.id.billhistory);
        BillHistoryActivity history = host.awaitTop(BillHistoryActivity.class, WAIT);
        // Tab order is 0 issued, 1 under review and 2 rejected, as the checks below show.
        TabLayout tabs = history.findViewById(R.id.myTab);
        assertEquals("已开票", tabs.getTabAt(0).getText().toString());

        // issued: the seed's invoice 701
        assertTrue(host.await(() -> texts(page(history, 0), R.id.billName).size() == 1, WAIT));
        host.clickRow(row(page(history, 0), R.id.billName, "企业普票"));
        assertEquals("上海示例科技有限公司", text(host.awaitTop(BillSuccessActivity.class, WAIT), R.id.tt_tv));
        host.back();

        // under review: none
        tabs.getTabAt(1).select();
        // settle follows the tab selection so that page 1's fragment can be made before it is
        // looked up.
        host.settle();
        // An empty tab hides its listview, so this checks its visibility rather than counting
        // rows.
        assertTrue(host.await(() -> page(history, 1) != null
                && page(history, 1).findViewById(R.id.listview).getVisibility() == View.GONE, WAIT));

        // rejected: the seed's application 702 with a tax number of five digits
        tabs.getTabAt(2).select();
        assertTrue(host.await(() -> texts(page(history, 2), R.id.billName).size() == 1, WAIT));
        host.clickRow(row(page(history, 2), R.id.billName, "企业普票"));
        BillFailActivity failed = host.awaitTop(BillFailActivity.class, WAIT);
        // The rejected application shows its title name and its five-digit tax number on
        // BillFailActivity.
        assertEquals("上海示例科技", text(failed, R.id.tt_tv));
        assertEquals("12345", text(failed, R.id.sbh_tv));
    }

    // ---------------------------------------------------------------- helpers

    /** The chooser with its first shown order picked, then the form with the default title loaded. */
    private InvoiceApplyActivity applyForFirstOrder() {
        InvoiceChooseOrderActivity choose = openChooser();
        // The first order number shown is ticked, then ok_tv leads to the application form.
        host.click(order(choose, texts(choose.findViewById(R.id.elv), R.id.ordernumber).get(0)).findViewById(R.id.cb));
        host.click(R.id.ok_tv);
        InvoiceApplyActivity apply = host.awaitTop(InvoiceApplyActivity.class, WAIT);
        // Returns only after the default title has filled ttmc_edit, so whatever the caller types
        // comes after that fill.
        assertTrue(host.await(() -> "上海示例科技有限公司".equals(text(apply, R.id.ttmc_edit)), WAIT));
        return apply;
    }

    /** The amounts of the chooser's orders, of one month or (null) of all. */
    private static List<BigDecimal> amounts(Activity choose, String month) {
        // Reads the BillAdapter for every group, expanded or not; a null month takes all groups,
        // any other value only the groups whose name equals it.
        BillAdapter adapter = (BillAdapter) ((ExpandableListView) choose.findViewById(R.id.elv)).getExpandableListAdapter();
        List<BigDecimal> out = new ArrayList<>();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            if (month == null || month.equals(((GroupBean) adapter.getGroup(g)).getGroupName())) {
                for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                    // getInvoiceAmount must hold a decimal string, or the BigDecimal constructor
                    // throws NumberFormatException.
                    out.add(new BigDecimal(((ChildBean) adapter.getChild(g, c)).getInvoiceAmount()));
                }
            }
        }
        return out;
    }

    private static BigDecimal sum(List<BigDecimal> amounts) {
        // An empty list sums to BigDecimal.ZERO.
        return amounts.stream().reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    private static void assertTotal(Activity choose, int count, BigDecimal total) {
        assertEquals(String.valueOf(count), text(choose, R.id.tvSum));
        // setScale(2) with no rounding mode turns 19.8 into 19.80 and throws ArithmeticException
        // if a total ever has more than two decimals.
        assertEquals(total.setScale(2).toPlainString(), text(choose, R.id.tvMoney));
    }

    /**
     * Sets the text directly on whatever host.find returns for the id, whether on the activity or
     * in a dialog, with no key events.
     */
    private void type(int id, String text) {
        ((EditText) host.find(id)).setText(text);
    }

    /** The URL of the download the screen handed to the system's DownloadManager. */
    private static String downloadRequested() {
        // Exactly one download request must have been made for the test to pass.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) Host.app().getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        // The request's id is not known here, so ids 0, 1 and 2 are tried in turn and the first
        // one found wins.
        for (long id = 0; id < 3; id++) {
            if (downloads.getRequest(id) != null) {
                return shadowOf(downloads.getRequest(id)).getUri().toString();
            }
        }
        throw new AssertionError("no download");
    }

    private static String invoiceId(Activity issued) {
        String jpg = issued.getIntent().getStringExtra("jpgUrl");
        // Takes the text between the last slash and the last dot of jpgUrl; a URL ending in
        // /701.jpg gives 701.
        return jpg.substring(jpg.lastIndexOf('/') + 1, jpg.lastIndexOf('.'));
    }

    /** The main screen's Mine tab and its invoice entry. */
    private void openInvoices() {
        host.start(new Intent(Host.app(), MainActivity.class));
        host.click(R.id.ll_bottomMenu_mine);
        host.click(R.id.bill);
        host.awaitTop(BillTypeActivity.class, WAIT);
    }

    /** The stand-in decides an application about 3 s after it came (Store.INVOICE_REVIEW_MILLIS). */
    private void awaitTheReview() {
        // A condition that never holds turns await into a plain wait of 3200 ms, a little over the
        // review delay, and its result is ignored.
        host.await(() -> false, 3200);
    }

    /** The main screen's Mine tab, its invoice entry, then "按订单开票" with its orders loaded. */
    private InvoiceChooseOrderActivity openChooser() {
        openInvoices();
        host.click(R.id.billFor);
        InvoiceChooseOrderActivity choose = host.awaitTop(InvoiceChooseOrderActivity.class, WAIT);
        // Waits until at least one month group is shown, since openMonths expands only the groups
        // that exist when it runs.
        assertTrue(host.await(() -> !texts(choose.findViewById(R.id.elv), R.id.tvNameGroup).isEmpty(), WAIT));
        openMonths(choose);
        return choose;
    }

    /** The row of an order in the chooser (its month opened first: InvoiceTest opens them all). */
    private View order(Activity choose, String orderNo) {
        // Only an order whose row is currently laid out can be found, which is why openChooser
        // expands every month first.
        return row(choose.findViewById(R.id.elv), R.id.ordernumber, orderNo);
    }

    /** Opens every month of the chooser by a tap on its row. */
    private void openMonths(Activity choose) {
        ExpandableListView elv = choose.findViewById(R.id.elv);
        // The group count is read on each pass, and every expansion shifts the flat positions of
        // the later groups, so the position is worked out inside the loop for each g.
        for (int g = 0; g < elv.getExpandableListAdapter().getGroupCount(); g++) {
            if (!elv.isGroupExpanded(g)) {
                int flat = elv.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g));
                // The flat position minus the first visible position gives the child index; this
                // needs the group row to be on screen at that moment.
                host.clickRow(elv.getChildAt(flat - elv.getFirstVisiblePosition()));
            }
        }
    }

    private static Dialog dialog() {
        // Only the most recent dialog is considered, and only while it is showing; once it is
        // dismissed this gives null.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The view of a pager's page (FragmentPagerAdapter names each page's fragment by position). */
    private static View page(Activity a, int position) {
        // The pager is found here by its id, viewPage, unlike the CouponVinCardTest version that
        // searches the whole window.
        ViewPager pager = a.findViewById(R.id.viewPage);
        Fragment f = ((FragmentActivity) a).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + position);
        return f == null ? null : f.getView();
    }

    /** The texts of the shown views with this id under root, in screen order. */
    private static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View v, int id, List<String> out) {
        // Both GONE and INVISIBLE views are skipped, so hidden fields such as the tax-number
        // layout contribute no texts.
        if (v == null || v.getVisibility() != View.VISIBLE) {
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

    /** The row of a list under root that shows this text in the view with this id. */
    private static View row(View root, int id, String text) {
        // Only AbsListView lists are searched, and only their attached rows, so the text must be
        // on screen to be found.
        AbsListView list = root instanceof AbsListView ? (AbsListView) root : list(root);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i), id).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text);
    }

    private static AbsListView list(View v) {
        // Depth-first search for the first AbsListView under v; returns null when there is none.
        if (v instanceof AbsListView) {
            return (AbsListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                AbsListView l = list(((ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    private static String text(View v) {
        // The view must be a TextView; EditText qualifies since it extends TextView.
        return ((TextView) v).getText().toString();
    }

    private static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    private static String text(Activity a, int id) {
        // Looks the id up from the activity directly, without going through host.find.
        return text(a.findViewById(id));
    }
}
