/*
 * Drives the app through Robolectric from launch to the map, list, search, favourites and
 * site-detail screens, and checks what each shows against the backend that Backend.start brings up
 * with its seeded sites. Each test calls startApp, or starts one activity through host, then reads
 * views by id and waits with host.await until asynchronous answers arrive. Session logs a user in
 * first, wherever the app must start signed in. Location and seed overrides go through system
 * properties that tearDown clears, so each test starts from the default seed and position. The
 * helpers at the end turn lists, maps and markers into plain values that assertions can compare,
 * and fake the touches and drags a user would make.
 */
package com.torsanor.app.renwochong.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.torsanor.app.renwochong.MainActivity;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.bean.MapMarker;
import com.torsanor.app.renwochong.citypicker.CityPickerActivity;
import com.torsanor.app.renwochong.host.Backend;
import com.torsanor.app.renwochong.host.Host;
import com.torsanor.app.renwochong.ui.activity.ChargingStationPriceDetailActivity;
import com.torsanor.app.renwochong.ui.activity.FavoriteSiteList;
import com.torsanor.app.renwochong.ui.activity.HistoryRecordActivity;
import com.torsanor.app.renwochong.ui.activity.LoginActivity;
import com.torsanor.app.renwochong.ui.activity.MessageActivity;
import com.torsanor.app.renwochong.ui.activity.PlugListActivity;
import com.torsanor.app.renwochong.ui.activity.SiteAroundInfoListActivity;
import com.torsanor.app.renwochong.ui.activity.SiteCommentListActivity;
import com.torsanor.app.renwochong.ui.activity.SiteInfoActivity;
import com.torsanor.app.renwochong.ui.activity.SiteListActivity;
import com.torsanor.app.renwochong.ui.activity.SitePriceActivity;
import com.torsanor.app.renwochong.ui.activity.StartChargingActivity;
import com.torsanor.app.renwochong.ui.dialog.MyDialogCancel;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.dc.app.model.site.SiteDto;

import gateway.Gateway;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Find a charging site on the map or in a list, search and filter it, keep favourites and
 * read a site's detail, from the main screen through the real screens against the backend
 * stand-in (six sites in Shanghai, the user at People's Square by default); then the rules they
 * rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class SiteJobsTest {

    /**
     * Limit passed to every host.await that waits on a network answer; the same number covers list
     * loads, detail loads and toasts.
     */
    private static final long NETWORK = 10000;

    /**
     * Site names exactly as the cards and rows print them; tests compare them with tv_site_name
     * and chargingname and build expected orders from them.
     */
    private static final String RENMIN = "人民广场地下停车场充电站";
    private static final String JINGAN = "静安寺商圈充电站";
    private static final String LUJIAZUI = "陆家嘴滨江充电站";
    private static final String XUJIAHUI = "徐家汇体育公园充电站";
    private static final String HONGKOU = "虹口足球场专用充电站";
    private static final String SHIBO = "世博园区充电站";

    /**
     * A new Host per test instance, since JUnit 4 creates one instance for each test; it owns the
     * activity stack, the clock and the intents sent outside the app.
     */
    private final Host host = new Host();
    private Gateway gateway;

    @Before
    public void setUp() {
        // Kept because Session.logIn reads the SMS code that this gateway last issued for the
        // phone.
        gateway = Backend.start();
    }

    @After
    public void tearDown() {
        // Clearing these lets the next test fall back to the default seed and user position; a
        // test that sets one and fails would otherwise leak it.
        System.clearProperty("gateway.seed");
        System.clearProperty("rwc.location.lat");
        System.clearProperty("rwc.location.lng");
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void theMapCentresOnTheUserShowsEverySiteAndTheCardOfTheTappedOne() {
        // the location stand-in puts the user next to Jing'an Temple
        System.setProperty("rwc.location.lat", "31.2240");
        // Set before startApp so the map's first location fix already uses this point.
        System.setProperty("rwc.location.lng", "121.4460");
        MainActivity main = startApp();
        MapView map = main.findViewById(R.id.map_view);
        View card = main.findViewById(R.id.v_site_info);

        assertEquals(31.2240, map.getMap().getMyLocation().getLatitude(), 1e-6);
        assertEquals(121.4460, map.getMap().getMyLocation().getLongitude(), 1e-6);
        // Six site markers, one per seeded site; city or province markers are left out by
        // siteMarkers.
        assertTrue(host.await(() -> siteMarkers(map).size() == 6, NETWORK));
        assertEquals(new TreeSet<>(Arrays.asList("S310101001", "S310106002", "S310115003", "S310104004",
                "S310109005", "S310115006")), siteMarkers(map));
        // the site nearest to the user is chosen, and the map centred on it
        assertTrue(host.await(() -> card.getVisibility() == View.VISIBLE && JINGAN.equals(text(card, R.id.tv_site_name)), NETWORK));
        // Gives the camera time to finish moving to the chosen site before its target is read.
        host.advance(1600);
        // The expected target is the chosen site's own position, not the user's: 31.2235 against
        // the user's 31.2240.
        assertEquals(31.2235, map.getMap().getCameraPosition().target.latitude, 1e-6);
        assertEquals(121.4453, map.getMap().getCameraPosition().target.longitude, 1e-6);

        // Panning puts the other site under the map's centre, so the tap lands on its marker.
        tapMapAt(map, 31.2397, 121.4998);
        assertTrue(host.await(() -> LUJIAZUI.equals(text(card, R.id.tv_site_name)), NETWORK));
        // The expected text comes from the same AMap distance call the app uses, so it differs
        // from the card only if the formatting does.
        assertEquals(km(31.2240, 121.4460, 31.2397, 121.4998), text(card, R.id.tv_distance));
        assertEquals("0", text(card, R.id.tv_dc_plug_num_idle));
        assertEquals("1", text(card, R.id.tv_dc_plug_num_total));
        assertEquals("2", text(card, R.id.tv_ac_plug_num_idle));
        assertEquals("2", text(card, R.id.tv_ac_plug_num_total));
        // the lower of its two price templates now: AC 0.72 / 1.18, general 0.90 / 1.40 (08:00-22:00)
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // The card shows the lower of the two templates at the current hour: at 10 it compares AC
        // 1.18 with general 1.40 and shows 1.18; at 23 it compares 0.72 with 0.90 and shows 0.72.
        String price = hour >= 8 && hour < 22 ? "1.18" : "0.72";
        assertTrue(host.await(() -> price.equals(text(card, R.id.tv_price)), NETWORK));
        assertEquals("元/kW·h起", text(card, R.id.tv_price_unit));

        host.click(card);
        // The card opens the detail by site id, passed in the rwcSiteId extra.
        assertEquals("S310115003", host.top(SiteInfoActivity.class).getIntent().getStringExtra("rwcSiteId"));
        host.back();

        // the other buttons: messages, and the chat once logged in
        host.click(main.findViewById(R.id.ll_message));
        host.top(MessageActivity.class);
        host.back();
        host.click(main.findViewById(R.id.iv_cs));
        // No user is logged in in this test, so the chat button leads to the log-in screen.
        host.top(LoginActivity.class);
    }

    @Test
    public void theListIsSearchedByKeywordAndNarrowedByTheFilter() {
        MainActivity main = startApp();
        host.click(main.findViewById(R.id.ll_site_list));
        SiteListActivity list = host.top(SiteListActivity.class);
        // The row count settles at six once the list's first load arrives.
        assertTrue(host.await(() -> rows(list).size() == 6, NETWORK));
        // each row with the idle/total plugs of its site
        assertEquals(Arrays.asList(RENMIN, "1", "3", "1", "2"), Arrays.asList(rowText(list, 0, R.id.chargingname),
                rowText(list, 0, R.id.tv_dc_plug_num_idle), rowText(list, 0, R.id.tv_dc_plug_num_total),
                rowText(list, 0, R.id.tv_ac_plug_num_idle), rowText(list, 0, R.id.tv_ac_plug_num_total)));

        // a touch on the search box opens the search
        touch(list.findViewById(R.id.search_input));
        // Touching the search box opens a separate search screen instead of typing in place.
        HistoryRecordActivity search = host.top(HistoryRecordActivity.class);
        TextView input = search.findViewById(R.id.search_input);
        input.setText("浦东");
        RecyclerView hints = search.findViewById(R.id.irc_listview);
        // Two hints for this keyword; the adapter can still be null until the first answer
        // arrives, hence the null check.
        assertTrue(host.await(() -> hints.getAdapter() != null && hints.getAdapter().getItemCount() == 2, NETWORK));
        // Enter submits the keyword; the search screen then opens a new list screen that carries
        // it.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        host.settle();

        SiteListActivity found = host.top(SiteListActivity.class);
        // The new list shows the keyword in its own search box.
        assertEquals("浦东", text(found.getWindow().getDecorView(), R.id.search_input));
        assertTrue(host.await(() -> names(found).equals(Arrays.asList(LUJIAZUI, SHIBO)), NETWORK));

        // only online sites
        host.click(R.id.ll_site_filter);
        host.click(R.id.cb_site_online);
        host.click(R.id.tv_confirm);
        // Of the two keyword hits, only this site stays once the online box is ticked.
        assertTrue(host.await(() -> names(found).equals(Arrays.asList(LUJIAZUI)), NETWORK));

        // the search keeps its history
        touch(found.findViewById(R.id.search_input));
        GridView history = host.top(HistoryRecordActivity.class).findViewById(R.id.lv);
        // The last keyword searched is the first entry of the history grid.
        assertEquals("浦东", history.getAdapter().getItem(0));
    }

    @Test
    public void theSearchHintsShowTheNearestFirstAndNothingForAKeywordWithoutSites() {
        // the user types 浦东 in the map's search box, then a word no site has: first the nearer site on top, then no hints
        MainActivity main = startApp();
        // Waiting for the card's name ensures the map's position and sites are loaded before hints
        // are ranked by distance.
        assertTrue(host.await(() -> RENMIN.equals(text(main.findViewById(R.id.v_site_info), R.id.tv_site_name)), NETWORK));
        host.click(main.findViewById(R.id.ll_search_bar));
        HistoryRecordActivity search = host.top(HistoryRecordActivity.class);
        TextView input = search.findViewById(R.id.search_input);
        RecyclerView hints = search.findViewById(R.id.irc_listview);
        input.setText("浦东");
        assertTrue(host.await(() -> hints.getChildCount() == 2, NETWORK));
        // The child under the top-left corner is the first row, which is the nearer of the two
        // matching sites to the default position.
        assertEquals(LUJIAZUI, text(hints.findChildViewUnder(0, 0), R.id.tv_adress));
        input.setText("杭州");
        // A keyword no site contains leaves the adapter empty rather than null, so its item count
        // reaches 0.
        assertTrue(host.await(() -> hints.getAdapter().getItemCount() == 0, NETWORK));
    }

    @Test
    public void aFavouriteToggledOnTheDetailJoinsAndLeavesTheFavouritesList() {
        // Logging in before startApp means the app finds the stored token and starts signed in.
        Session.logIn(gateway, "13700000077"); // a new user: no favourites, no orders
        MainActivity main = startApp();
        View card = main.findViewById(R.id.v_site_info);
        assertTrue(host.await(() -> RENMIN.equals(text(card, R.id.tv_site_name)), NETWORK));

        host.click(card);
        SiteInfoActivity detail = host.top(SiteInfoActivity.class);
        View favourite = detail.findViewById(R.id.iv_favorite);
        assertTrue(host.await(() -> RENMIN.equals(text(detail.getWindow().getDecorView(), R.id.tv_site_name)), NETWORK));
        // A new user's detail starts unselected; the click then waits for the favourite call
        // before the icon turns selected.
        assertFalse(favourite.isSelected());
        host.click(favourite);
        assertTrue(host.await(() -> favourite.isSelected(), NETWORK));
        assertEquals("收藏成功", Host.latestToast());
        host.back();

        host.click(main.findViewById(R.id.ll_favorite));
        FavoriteSiteList favourites = host.top(FavoriteSiteList.class);
        // The list reloads from the backend on open, so it now holds just the site just
        // favourited.
        assertTrue(host.await(() -> names(favourites).equals(Arrays.asList(RENMIN)), NETWORK));

        host.clickRow(((ListView) favourites.findViewById(R.id.content_view)).getChildAt(0));
        SiteInfoActivity again = host.top(SiteInfoActivity.class);
        View unfavourite = again.findViewById(R.id.iv_favorite);
        // Opened from the favourites list, the detail starts selected, because the site is already
        // a favourite.
        assertTrue(host.await(unfavourite::isSelected, NETWORK));
        host.click(unfavourite);
        assertTrue(host.await(() -> !unfavourite.isSelected(), NETWORK));
        assertEquals("取消收藏成功", Host.latestToast());
        host.back();

        // back on the list, which reloads: nothing left, so the empty view
        host.top(FavoriteSiteList.class);
        // After back, the list reloads; with no favourites left it swaps the list for the empty
        // view.
        assertTrue(host.await(() -> favourites.findViewById(R.id.noData_tv).getVisibility() == View.VISIBLE, NETWORK));
        assertEquals(View.GONE, favourites.findViewById(R.id.refresh_view).getVisibility());
    }

    @Test
    public void aFavouriteAddedAfterAnEmptyListShowsWhenTheListComesBack() {
        // the user sees no favourites, favourites a site, comes back to the list: the site is shown
        Session.logIn(gateway, "13700000077"); // a new user: no favourites
        // Started straight from an intent, with no map in between, so no phone position is ever
        // stored.
        FavoriteSiteList favourites = (FavoriteSiteList) host.start(new Intent(Host.app(), FavoriteSiteList.class)); // as the map's button starts it
        assertTrue(host.await(() -> favourites.findViewById(R.id.noData_tv).getVisibility() == View.VISIBLE, NETWORK));

        // the empty list leads nowhere: the site is opened over it as the map's card opens it
        SiteInfoActivity detail = (SiteInfoActivity) host.start(new Intent(Host.app(), SiteInfoActivity.class).putExtra("rwcSiteId", "S310101001"));
        View favourite = detail.findViewById(R.id.iv_favorite);
        assertTrue(host.await(() -> RENMIN.equals(text(detail.getWindow().getDecorView(), R.id.tv_site_name)), NETWORK));
        host.click(favourite);
        assertTrue(host.await(favourite::isSelected, NETWORK));
        // Going back returns to the same list instance, not a new one, so the next checks are on
        // the reload of that same object.
        host.back();

        assertEquals(favourites, host.top());
        // Both the list being visible and the name are waited for, since the reload flips the
        // empty view back to the list only after the answer.
        assertTrue(host.await(() -> favourites.findViewById(R.id.refresh_view).getVisibility() == View.VISIBLE
                && names(favourites).equals(Arrays.asList(RENMIN)), NETWORK));
        assertEquals(View.GONE, favourites.findViewById(R.id.noData_tv).getVisibility());

        // no map was opened, so the phone's position is not known: the site still opens
        assertNull(AppDataUtils.instance().getLat());
        host.clickRow(((ListView) favourites.findViewById(R.id.content_view)).getChildAt(0));
        // With no position known, the row passes "-" as the distance, and the detail still opens.
        assertEquals("-", host.top(SiteInfoActivity.class).getIntent().getStringExtra("distance"));
    }

    @Test
    public void theDetailShowsTheSitesSectionsAndEachPlugsPrices() {
        MainActivity main = startApp();
        View card = main.findViewById(R.id.v_site_info);
        assertTrue(host.await(() -> RENMIN.equals(text(card, R.id.tv_site_name)), NETWORK));
        host.click(card);
        SiteInfoActivity detail = host.top(SiteInfoActivity.class);
        View page = detail.getWindow().getDecorView();

        // The DC summary is the first value awaited; the other header fields come in the same
        // answer and are read at once.
        assertTrue(host.await(() -> "1空闲 | 3总".equals(text(page, R.id.tv_dc_summary)), NETWORK));
        assertEquals(RENMIN, text(page, R.id.tv_site_name));
        assertEquals("人民大道120号地下二层", text(page, R.id.tv_address));
        // The default user position is People's Square, where this site stands, so the distance
        // formats to 0.00km.
        assertEquals("0.00km", text(page, R.id.tv_distance));
        assertEquals("1空闲 | 2总", text(page, R.id.tv_ac_summary));
        // Five plug cells: the 3 DC plugs and 2 AC plugs counted in the summaries above.
        assertTrue(host.await(() -> ((ViewGroup) page.findViewById(R.id.gv_plugs)).getChildCount() == 5, NETWORK));
        // prices: the DC template's eight periods of the day in the chart
        assertTrue(host.await(() -> ((ViewGroup) page.findViewById(R.id.gv_price)).getChildCount() == 8, NETWORK));
        assertEquals("满30减5", text(page, R.id.tv_coupon_activity_name));
        assertEquals("00:00-24:00(周一到周五)\n00:00-24:00(周六、周日)", text(page, R.id.tv_open_time));
        assertEquals("021-60000101", text(page, R.id.tv_service_phone));
        assertEquals("申城新能源", text(page, R.id.tv_op_name));
        assertTrue(host.await(() -> "客户评价 (3)".equals(text(page, R.id.tv_comment_total)), NETWORK));
        assertTrue(host.await(() -> count(page, R.id.rv_comment) == 3, NETWORK));
        assertTrue(host.await(() -> count(page, R.id.lv_site_around_info) == 3, NETWORK));
        View around = page.findViewById(R.id.around_view);
        host.click(around.findViewById(R.id.ll_store));
        // Each tab of the around view swaps the list: shops give 1 place here, food gives 3.
        assertTrue(host.await(() -> count(page, R.id.lv_site_around_info) == 1, NETWORK));
        host.click(around.findViewById(R.id.ll_food));
        assertTrue(host.await(() -> count(page, R.id.lv_site_around_info) == 3, NETWORK));

        // the plugs, and the price of one of them
        host.click(R.id.tv_more);
        PlugListActivity plugs = host.top(PlugListActivity.class);
        RecyclerView plugRows = plugs.findViewById(R.id.rv_plugs);
        assertTrue(host.await(() -> count(plugs.getWindow().getDecorView(), R.id.rv_plugs) == 3, NETWORK));
        // The price link of the first plug row opens its price detail, with the plug number in the
        // plugNo extra.
        host.click(plugRows.getChildAt(0).findViewById(R.id.ll_price));
        ChargingStationPriceDetailActivity plugPrice = host.top(ChargingStationPriceDetailActivity.class);
        assertEquals("0101000101", plugPrice.getIntent().getStringExtra("plugNo"));
        assertEquals(RENMIN, text(plugPrice.getWindow().getDecorView(), R.id.tv_site_name));
        RecyclerView periods = plugPrice.findViewById(R.id.rv_price_items);
        assertTrue(host.await(() -> count(plugPrice.getWindow().getDecorView(), R.id.rv_price_items) == 8, NETWORK));
        assertEquals("00:00~08:00", text(periods.getChildAt(0), R.id.tv_time));
        // The total of a period is energy plus service price: 0.32 + 0.60 = 0.92.
        assertEquals("0.92", text(periods.getChildAt(0), R.id.tv_price_total));
        assertEquals("0.32元/kW·h", text(periods.getChildAt(0), R.id.tv_elec_price));
        assertEquals("0.60元/kW·h", text(periods.getChildAt(0), R.id.tv_serv_price));
        host.back();
        // Two backs: the price detail, then the plug list, leaving the site detail on top.
        host.back();

        // the site's prices, DC and AC
        host.click(R.id.ll_more_price);
        SitePriceActivity prices = host.top(SitePriceActivity.class);
        View pricePage = prices.getWindow().getDecorView();
        // Read without waiting, since the site prices screen shows the prices straight away; DC
        // has 8 periods.
        assertEquals(8, count(pricePage, R.id.rv_price_items));
        host.click(R.id.bn_ac_price);
        // The AC button switches the same list to the AC template's 3 periods.
        assertEquals(3, count(pricePage, R.id.rv_price_items));
        host.back();

        host.click(R.id.ll_more_comment);
        SiteCommentListActivity comments = host.top(SiteCommentListActivity.class);
        RecyclerView commentRows = comments.findViewById(R.id.rv_plugs);
        // More than one child is awaited so the list has drawn its answer before the first row's
        // text is read.
        assertTrue(host.await(() -> commentRows.getChildCount() > 1 && "4号桩一直故障，希望尽快修复"
                .equals(text(commentRows.getChildAt(0), R.id.tv_content)), NETWORK));
        host.back();

        host.click(R.id.ll_more_site_around_info);
        RecyclerView places = host.top(SiteAroundInfoListActivity.class).findViewById(R.id.rv_list);
        assertTrue(host.await(() -> places.getChildCount() > 1 && "人民广场美食街".equals(text(places.getChildAt(0), R.id.tv_name)), NETWORK));
        host.back();

        // navigation hands over to the map app on the phone
        PackageInfo mapApp = new PackageInfo();
        mapApp.packageName = "com.autonavi.minimap";
        mapApp.applicationInfo = new ApplicationInfo();
        mapApp.applicationInfo.packageName = mapApp.packageName;
        // Installing a package with this name makes the app find a map app and send the route
        // intent there.
        shadowOf(Host.app().getPackageManager()).installPackage(mapApp);
        host.click(R.id.ll_navi);
        // The last intent the app sent outside itself is the route request.
        Intent navigation = host.outside().get(host.outside().size() - 1);
        // The destination in the URI is the site's position, 31.2304 by 121.4737.
        assertEquals("amapuri://route/plan/?dlat=31.2304&dlon=121.4737&d&dev=0&t=0", navigation.getDataString());
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void zoomingOutShowsTheProvinceAndZoomingBackInTheCity() {
        MainActivity main = startApp();
        MapView map = main.findViewById(R.id.map_view);
        assertTrue(host.await(() -> siteMarkers(map).size() == 6, NETWORK));
        // moveCamera changes the zoom directly; settle then runs the app's reaction to the camera
        // change.
        map.getMap().moveCamera(CameraUpdateFactory.zoomTo(5)); // as a user pinches the map
        host.settle();
        // At zoom 5 only province markers remain, one set with a single type in it.
        assertEquals(Set.of(MapMarker.MARKER_TYPE_PROVINCE), markerTypes(map));
        map.getMap().moveCamera(CameraUpdateFactory.zoomTo(8));
        host.settle();
        // At zoom 8 the province markers give way to city markers only.
        assertEquals(Set.of(MapMarker.MARKER_TYPE_CITY), markerTypes(map));
    }

    @Test
    public void aCityPickedMovesTheMapThere() {
        MainActivity main = startApp();
        View card = main.findViewById(R.id.v_site_info);
        assertTrue(host.await(() -> RENMIN.equals(text(card, R.id.tv_site_name)), NETWORK));
        host.click(main.findViewById(R.id.ll_city));
        CityPickerActivity picker = host.top(CityPickerActivity.class);
        ((TextView) picker.findViewById(R.id.et_search)).setText("杭州");
        // Lets the picker's search run before its first result row is read.
        host.advance(200);
        host.clickRow(((ListView) picker.findViewById(R.id.listview_search_result)).getChildAt(0));

        host.top(MainActivity.class);
        // The condition never holds, so this only waits out the full 1500; the result is ignored
        // on purpose.
        host.await(() -> false, 1500);
        // Further time for the camera to reach the picked city before its target is read.
        host.advance(2000);
        MapView map = main.findViewById(R.id.map_view);
        assertEquals("杭州市", text(card, R.id.tv_city));
        // The camera target is the picked city's centre, not any site's position.
        assertEquals(30.2741, map.getMap().getCameraPosition().target.latitude, 1e-6);
        assertEquals(120.1551, map.getMap().getCameraPosition().target.longitude, 1e-6);
    }

    @Test
    public void aChargingOrderOpensItsScreenAndShowsTheMapsBanner() {
        // The token from the log-in answer is reused to start the order in the same session.
        String token = Session.logIn(gateway, "13800000001").get("token").asText();
        // The order exists before the app launches, so the app finds it as soon as it starts.
        String orderNo = startCharging(token, "0301000201", "PERSONAL", "10001");
        // the location was allowed on an earlier start
        shadowOf((Application) Host.app()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // startApp is not used here: with the permissions already granted there is no location
        // dialog to answer.
        host.launch();
        host.click(R.id.bn_agree);
        host.advance(2500);

        // the one order in progress is opened once, and the banner leads back to it
        StartChargingActivity charging = host.awaitTop(StartChargingActivity.class, NETWORK);
        assertEquals(orderNo, charging.getIntent().getStringExtra("orderNo"));
        host.back();
        MainActivity main = host.top(MainActivity.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.charging_rela).getVisibility());
        // The banner counts the orders in progress, here the single one started above.
        assertEquals("1", text(main.findViewById(R.id.charging_rela), R.id.chargNum));
        host.click(main.findViewById(R.id.charging_rela));
        assertEquals(orderNo, host.top(StartChargingActivity.class).getIntent().getStringExtra("orderNo"));
    }

    @Test
    public void theFiltersFieldsNarrowTheListAndAreKept() {
        MainActivity main = startApp();
        host.click(main.findViewById(R.id.ll_site_list));
        SiteListActivity list = host.top(SiteListActivity.class);
        assertTrue(host.await(() -> rows(list).size() == 6, NETWORK));

        // AC plugs, free or limited-free parking, run by the operator itself
        host.click(R.id.ll_site_filter);
        // All four boxes are ticked in one open of the filter and confirmed together.
        for (int box : new int[]{R.id.cb_ac, R.id.cb_park_free, R.id.cb_park_limited_free, R.id.cb_op_zi_ying}) {
            host.click(box);
        }
        host.click(R.id.tv_confirm);
        // Two sites match all four boxes at once, in list order.
        assertTrue(host.await(() -> names(list).equals(Arrays.asList(RENMIN, HONGKOU)), NETWORK));
        // and public ones only
        host.click(R.id.ll_site_filter);
        host.click(R.id.cb_public_site);
        host.click(R.id.tv_confirm);
        // Ticking the public box keeps the earlier boxes, narrowing the two sites to one.
        assertTrue(host.await(() -> names(list).equals(Arrays.asList(RENMIN)), NETWORK));

        // kept for the next visit
        host.back();
        host.click(main.findViewById(R.id.ll_site_list));
        SiteListActivity next = host.top(SiteListActivity.class);
        assertTrue(host.await(() -> names(next).equals(Arrays.asList(RENMIN)), NETWORK));
        host.click(R.id.ll_site_filter);
        // The box ticked earlier is still ticked, and an untouched one still clear.
        assertTrue(((android.widget.CheckBox) host.find(R.id.cb_public_site)).isChecked());
        assertFalse(((android.widget.CheckBox) host.find(R.id.cb_dc)).isChecked());
        // the other operators' sites come back once their boxes are ticked
        host.click(R.id.cb_op_non_zi_ying);
        host.click(R.id.tv_confirm);
        // Ticking the other operators' box brings back one more site that the earlier boxes admit.
        assertTrue(host.await(() -> names(next).equals(Arrays.asList(RENMIN, LUJIAZUI)), NETWORK));
    }

    @Test
    public void theListIsSortedByDistanceOrPriceAndLimitedToTheRadius() {
        MainActivity main = startApp();
        host.click(main.findViewById(R.id.ll_site_list));
        SiteListActivity list = host.top(SiteListActivity.class);
        // By default the rows are ordered by distance from the default user position.
        assertTrue(host.await(() -> names(list).equals(Arrays.asList(RENMIN, LUJIAZUI, JINGAN, HONGKOU, SHIBO, XUJIAHUI)), NETWORK));

        host.click(R.id.ll_address);
        // The sort choices are in a popup list; the second entry sorts by price.
        ListView sorts = Host.popup().getContentView().findViewById(R.id.listView);
        assertEquals("价格最低", text(sorts.getChildAt(1), R.id.tv_time));
        host.click(sorts.getChildAt(1).findViewById(R.id.tv_time));
        assertEquals("价格最低", text(list.getWindow().getDecorView(), R.id.near_tv));
        // Waits for the order to change, and for all six rows to be back, before reading the
        // prices.
        assertTrue(host.await(() -> !names(list).equals(Arrays.asList(RENMIN, LUJIAZUI, JINGAN, HONGKOU, SHIBO, XUJIAHUI))
                && names(list).size() == 6, NETWORK));
        List<Double> prices = new ArrayList<>();
        for (View row : rows(list)) {
            prices.add(Double.valueOf(text(row, R.id.tv_cur_price)));
        }
        List<Double> sorted = new ArrayList<>(prices);
        // null sorts in natural order, so equal lists mean the shown prices rise or stay level row
        // by row.
        sorted.sort(null);
        assertEquals(sorted, prices);

        // within 3 km of the user
        host.click(R.id.ll_filter_distance);
        ((SeekBar) host.find(R.id.seekbar)).setProgress(6);
        // The label pins how the bar maps to distance: progress 6 reads as 3 km.
        assertEquals("距离3km", text(list.getWindow().getDecorView(), R.id.tv_distance));
        host.click(R.id.okBtn);
        // Compared as sets, since only membership within the radius is checked, not order.
        assertTrue(host.await(() -> new TreeSet<>(names(list)).equals(new TreeSet<>(Arrays.asList(RENMIN, LUJIAZUI, JINGAN))), NETWORK));
    }

    @Test
    public void pullingUpLoadsTheNextPageUntilTheLastOne() throws IOException {
        // 80 more sites north of Hongkou: 86 in all, more than the list's page of 80
        ObjectMapper json = new ObjectMapper();
        // The test reads the seed file from the working directory and extends it instead of using
        // the default seed.
        ObjectNode seed = (ObjectNode) json.readTree(new File("stubs/gateway/seed.json"));
        ArrayNode sites = (ArrayNode) seed.get("sites");
        // The fifth seeded site is the template copied for every added site.
        JsonNode hongkou = sites.get(4);
        for (int i = 1; i <= 80; i++) {
            ObjectNode site = hongkou.deepCopy();
            // Ids S310109901 to S310109980, two digits by %02d so each id stays the same length.
            site.put("id", String.format("S3101099%02d", i));
            site.put("siteName", "北外滩" + i + "号充电站");
            ((ObjectNode) site.get("position")).put("lat", 31.30 + i * 0.001);
            for (JsonNode plug : site.get("plugs")) {
                ((ObjectNode) plug).put("plugNo", String.format("99%02d", i) + plug.get("plugNo").asText().substring(4));
            }
            // Each copy's plug numbers have their first four characters replaced by 99 and the
            // site's two digits, so no plug number repeats.
            sites.add(site);
        }
        File bigger = File.createTempFile("seed", ".json");
        bigger.deleteOnExit();
        json.writeValue(bigger, seed);
        // The property makes the next Backend.start load the bigger seed; tearDown clears it.
        System.setProperty("gateway.seed", bigger.getPath());
        Backend.start();

        MainActivity main = startApp();
        host.click(main.findViewById(R.id.ll_site_list));
        SiteListActivity list = host.top(SiteListActivity.class);
        ListView rows = list.findViewById(R.id.content_view);
        // The first page holds 80 rows, and no footer has been added yet.
        assertTrue(host.await(() -> rows.getCount() == 80, NETWORK));
        assertEquals(0, rows.getFooterViewsCount());

        pullUpAtTheEnd(list);
        // 86 sites plus one footer, since a ListView's count includes its footers.
        assertTrue(host.await(() -> rows.getCount() == 86 + 1, NETWORK));
        assertEquals(1, rows.getFooterViewsCount());
        // Position 85 is the last site, the 80th copy, so the second page appends after the first
        // instead of replacing it.
        assertEquals("北外滩80号充电站", ((SiteDto) rows.getItemAtPosition(85)).getSiteName());

        // past the last page nothing is added twice
        pullUpAtTheEnd(list);
        // Gives any second load time to arrive, so the count below would show a duplicated page.
        host.await(() -> false, 1500);
        assertEquals(86 + 1, rows.getCount());
        assertEquals(1, rows.getFooterViewsCount());
    }

    @Test
    public void aSiteTheBackendDoesNotKnowShowsItsMessage() {
        // Clears earlier toasts so latestToast can only match one raised by this screen.
        ShadowToast.reset();
        // Opened directly with an id the seed does not hold; no app launch or log-in is needed.
        host.start(new Intent(Host.app(), SiteInfoActivity.class).putExtra("rwcSiteId", "S310199999"));
        assertTrue(host.await(() -> "场站不存在".equals(Host.latestToast()), NETWORK));
    }

    // ---------------------------------------------------------------- helpers

    /** Launch, agree, splash, then allow the location the map asks for. */
    private MainActivity startApp() {
        // Order matters: launch, then agree, then wait out the splash, then answer the map's
        // location dialog.
        host.launch();
        host.click(R.id.bn_agree);
        host.advance(2500);
        // the map explains why it wants the location; agreeing asks for it
        host.click(shown(MyDialogCancel.class).findViewById(R.id.tv_confirm));
        // The assertion also proves a permission request was pending when the dialog was
        // confirmed.
        assertTrue(host.answerPermissions(true));
        // Lets the map react to the granted permission before its screen is returned.
        host.advance(500);
        return host.top(MainActivity.class);
    }

    /** The shown dialog of this type. */
    private static Dialog shown(Class<? extends Dialog> type) {
        // Only dialogs still showing count, since ShadowDialog also keeps dialogs that were
        // dismissed; with none, the test fails with the type's name.
        return ShadowDialog.getShownDialogs().stream().filter(d -> type.isInstance(d) && d.isShowing())
                .findFirst().orElseThrow(() -> new AssertionError("no " + type.getSimpleName() + " shown"));
    }

    /**
     * Assumes the id names a TextView inside root; otherwise the cast or the lookup fails the
     * test.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The number of rows a RecyclerView shows. */
    private static int count(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // Counts adapter items, not drawn children, and gives 0 while no adapter is set.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Each site row of a list screen as its adapter draws it, scrolled into view or not. */
    private static List<View> rows(Activity screen) {
        ListView list = screen.findViewById(R.id.content_view);
        List<View> rows = new ArrayList<>();
        // The adapter is checked on each pass, so a list without one gives an empty result.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            // Passing null as the old view makes the adapter build each row afresh, so rows
            // outside the screen are included.
            View row = list.getAdapter().getView(i, null, list);
            // Views without a site name, such as footers, are left out, so a footer never counts
            // as a site.
            if (row != null && row.findViewById(R.id.chargingname) != null) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static String rowText(Activity screen, int row, int id) {
        return text(rows(screen).get(row), id);
    }

    private static List<String> names(Activity screen) {
        List<String> names = new ArrayList<>();
        for (View row : rows(screen)) {
            names.add(text(row, R.id.chargingname));
        }
        return names;
    }

    /** The distance the app shows between two points. */
    private static String km(double lat1, double lng1, double lat2, double lng2) {
        float metres = AMapUtils.calculateLineDistance(new LatLng(lat1, lng1), new LatLng(lat2, lng2));
        // Metres to kilometres with two decimals: 2500 metres gives 2.50km.
        return new DecimalFormat("0.00").format(metres / 1000) + "km";
    }

    /** The ids of the sites that have a marker on the map. */
    private static Set<String> siteMarkers(MapView map) {
        Set<String> ids = new TreeSet<>();
        for (Marker marker : map.getMap().getMapScreenMarkers()) {
            MapMarker mapMarker = (MapMarker) marker.getObject();
            // Markers with no MapMarker object, or of city or province type, are skipped.
            if (mapMarker != null && MapMarker.MARKER_TYPE_SITE.equals(mapMarker.getType())) {
                ids.add(mapMarker.getId());
            }
        }
        return ids;
    }

    /** The kinds of marker (site, city, province) on the map. */
    private static Set<Integer> markerTypes(MapView map) {
        // A TreeSet keeps one entry per type, so six site markers still give a single value.
        Set<Integer> types = new TreeSet<>();
        for (Marker marker : map.getMap().getMapScreenMarkers()) {
            types.add(((MapMarker) marker.getObject()).getType());
        }
        return types;
    }

    /** Pans the map to a point, as a user drags it, and taps what is drawn there. */
    private void tapMapAt(MapView map, double lat, double lng) {
        map.getMap().moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(lat, lng)));
        host.settle();
        // a marker stands on its point
        float x = map.getWidth() / 2f;
        // The tap lands a little above the centre, where the marker's body is drawn: 5 dp, which
        // at density 2 is 10 pixels.
        float y = map.getHeight() / 2f - 5 * map.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Up 50 ms after down at the same point makes a tap rather than a drag.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        host.settle();
    }

    /** A finger put down on the view (the search box reacts to the touch itself). */
    private void touch(View view) {
        long now = SystemClock.uptimeMillis();
        // A single down event is enough, as the search box opens the search on the touch itself.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        host.settle();
    }

    /** Scrolls the list to its end and drags it further up, as a user asks for more. */
    private void pullUpAtTheEnd(Activity screen) {
        ListView rows = screen.findViewById(R.id.content_view);
        // Selecting the last row scrolls the list to its end, which the pull needs to count as
        // asking for more.
        rows.setSelection(rows.getCount() - 1);
        host.advance(200);
        // The pull goes to the refresh container, not the list inside it.
        pullUp(screen.findViewById(R.id.refresh_view));
        // the list waits two seconds before it asks
        host.advance(2100);
    }

    /** A finger dragged up the view from its lower part. */
    private void pullUp(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // Starting at 80% of the height leaves room to drag up: for a view 800 high, from 640 to
        // 340.
        float y = view.getHeight() * 0.8f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of 30 pixels, 20 ms apart, for 300 pixels in all.
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, MotionEvent.ACTION_MOVE, x, y - 30 * i, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 250, MotionEvent.ACTION_UP, x, y - 300, 0));
        host.settle();
    }

    /** Starts charging in the session of the token, as the app asks the backend to; returns the order. */
    private static String startCharging(String token, String plugNo, String accountType, String accountId) {
        // Delegates to Session so the order is started the same way as in the other job tests.
        return Session.startCharging(token, plugNo, accountType, accountId);
    }

    /** GET without a body, else a JSON POST; returns the answer's data. */
    private static JsonNode call(String token, String path, String body) {
        return Session.call(token, path, body);
    }
}
