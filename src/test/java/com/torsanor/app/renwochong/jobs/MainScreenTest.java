/*
 * Drives the app from launch to MainActivity and checks the main screen, logged out and logged in.
 * Each test starts the backend with Backend.start(). startApp() launches, taps the privacy
 * agreement, then moves the host clock past the splash. The tests read the ViewPager index to tell
 * which bottom tab is open: 0 is the map, 1 the wallet, 2 the orders and 3 "mine". Host performs
 * the clicks, permission answers and clock moves, and records intents sent outside the app.
 * Session.logIn, called before startApp, makes the app start with a stored session.
 */
package com.torsanor.app.renwochong.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.torsanor.app.renwochong.MainActivity;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.host.Backend;
import com.torsanor.app.renwochong.host.Host;
import com.torsanor.app.renwochong.ui.activity.LoginActivity;
import com.torsanor.app.renwochong.ui.dialog.MyDialogFp;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.torsanor.app.renwochong.utils.CustomScrollViewPager;

import gateway.Gateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start up to the main screen, and its four tabs and scan button, logged out and logged in. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Timeout in milliseconds for host.await while a tab waits for backend answers to fill its
     * views; 10000 ms is twice the 5000 ms used for the location prompt.
     */
    private static final long NETWORK = 10000;

    private final Host host = new Host();
    private Gateway gateway;

    @Before
    public void setUp() {
        // The returned gateway is kept so Session.logIn can log a user in against it.
        gateway = Backend.start();
    }

    /** Launch, agree to the privacy terms, wait out the splash. */
    private MainActivity startApp() {
        // The agreement tap must come before the clock is advanced, or the splash would not go on
        // to MainActivity within the 2500 ms.
        host.launch();
        host.click(R.id.bn_agree);
        host.advance(2500);
        return host.top(MainActivity.class);
    }

    /**
     * The ViewPager's current item is the index of the open tab, so 0 means the map tab is shown.
     */
    private int page(MainActivity main) {
        return ((CustomScrollViewPager) main.findViewById(R.id.vp_main_menuContent)).getCurrentItem();
    }

    private String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void startOpensTheMapTabAndLocatesTheUserOnceAllowed() {
        MainActivity main = startApp();
        assertEquals(0, page(main));
        assertTrue(main.findViewById(R.id.iv_menu_sites).isSelected());
        assertEquals(View.VISIBLE, main.findViewById(R.id.map_view).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.login_rela).getVisibility());

        // the map explains why it wants the location, then asks for it
        assertEquals("为更好的为您提供查找充电站，计算充电站与您当前位置的距离，需要您授权使用地理定位功能。",
                ((TextView) host.find(R.id.tv_des)).getText().toString());
        // Confirming the explanation dialog triggers the system permission request;
        // answerPermissions(true) grants it and is asserted true.
        host.click(R.id.tv_confirm);
        assertTrue(host.answerPermissions(true));
        // Half a second on the host clock lets the granted location arrive before AppDataUtils is
        // read.
        host.advance(500);

        // The stored coordinates are compared within 1e-6 degrees.
        assertEquals(31.2304, AppDataUtils.instance().getLat(), 1e-6);
        assertEquals(121.4737, AppDataUtils.instance().getLng(), 1e-6);
    }

    @Test
    public void deniedLocationKeepsTheMapAndSaysWhy() {
        startApp();
        host.click(R.id.tv_confirm);
        assertTrue(host.answerPermissions(false));

        host.top(MainActivity.class);
        assertEquals("请先允许任我充获取您的位置权限！", ((TextView) host.find(R.id.tv_des)).getText().toString());
        // With the permission denied, no position is ever stored, so getLat stays null instead of
        // 0.
        assertEquals(null, AppDataUtils.instance().getLat());
    }

    @Test
    public void loggedOutTheOtherTabsAndScanOpenTheLogIn() {
        MainActivity main = startApp();
        // The same loop covers the three tabs and the scan button. After each one, back must
        // return to the same MainActivity instance, still on page 0, which shows the tap never
        // switched tabs while logged out.
        for (int id : new int[]{R.id.ll_bottomMenu_wallet, R.id.ll_bottomMenu_order,
                R.id.ll_bottomMenu_mine, R.id.ll_bottomMenu_scan}) {
            host.click(main.findViewById(id));
            host.top(LoginActivity.class);
            host.back();
            assertEquals(main, host.top(MainActivity.class));
            assertEquals(0, page(main));
        }
    }

    @Test
    public void loggedInEachTabShowsTheUsersData() {
        // Logging in before startApp means the very first start already has a token, so every tab
        // fills from the backend.
        Session.logIn(gateway, "13800000001");
        MainActivity main = startApp();

        host.click(main.findViewById(R.id.ll_bottomMenu_wallet));
        assertEquals(1, page(main));
        // 268.50 is the logged-in user's balance shown in yuan, with two decimals.
        assertTrue(host.await(() -> "268.50".equals(text(main, R.id.tv_personal_amount)), NETWORK));
        assertTrue(host.await(() -> ((RecyclerView) main.findViewById(R.id.rv_comm_accounts))
                .getAdapter().getItemCount() == 2, NETWORK));

        host.click(main.findViewById(R.id.ll_bottomMenu_order));
        assertEquals(2, page(main));
        TabLayout tabs = main.findViewById(R.id.myTab);
        // seed: 7 orders of this user, 1 of them unpaid
        assertTrue(host.await(() -> tabs.getTabCount() == 4 && tabs.getTabAt(2).getCustomView() != null
                && "1".equals(((TextView) tabs.getTabAt(2).getCustomView().findViewById(R.id.iv_tab_red)).getText().toString()), NETWORK));
        assertTrue(host.await(() -> {
            // The list is looked up again on every poll, because the orders fragment may not have
            // built it yet.
            RecyclerView list = main.findViewById(R.id.rv_order_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= 7;
        }, NETWORK));

        host.click(main.findViewById(R.id.ll_bottomMenu_mine));
        assertEquals(3, page(main));
        assertTrue(host.await(() -> "张三".equals(text(main, R.id.name_tv)), NETWORK));
        assertEquals("13800000001", text(main, R.id.phone_tv));
        // The order total of 7 and unpaid count of 1 on "mine" must agree with the order tab
        // checked above.
        assertEquals("7", text(main, R.id.allOrderNum));
        assertEquals("1", text(main, R.id.payNum));
        assertEquals("268.50", text(main, R.id.account_tv));
    }

    @Test
    public void notificationsOffAsksToOpenTheirSettings() {
        NotificationManager notifications = (NotificationManager) Host.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are turned off through the Robolectric shadow before launch, so the app's
        // check at start finds them disabled.
        shadowOf(notifications).setNotificationsEnabled(false);
        startApp();

        // shown under the map's location prompt
        Dialog notice = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof MyDialogFp).findFirst().get();
        assertTrue(notice.isShowing());
        assertEquals("尚未开启通知权限，点击去开启", ((TextView) notice.findViewById(R.id.tv_des)).getText().toString());
        host.click(notice.findViewById(R.id.tv_confirm));

        // The settings screen is outside the app, so the test reads the last intent the host
        // recorded as leaving it.
        Intent settings = host.outside().get(host.outside().size() - 1);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(Host.app().getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        // Tapping confirm both sends the settings intent and dismisses the notice.
        assertFalse(notice.isShowing());
    }
}
