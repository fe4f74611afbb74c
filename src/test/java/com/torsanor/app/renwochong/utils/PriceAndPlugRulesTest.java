/*
 * Checks the pure helpers in PlugNoUtils, PriceUtils, OrderFeeUtils and DateUtil against fixed
 * inputs, with no Android runtime. The template factory wraps PriceItem slots into a ChargePrice,
 * and the item factory fills one slot with start and end strings plus electricity and service
 * prices.
 */
package com.torsanor.app.renwochong.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dc.app.model.site.ChargePrice;
import com.dc.app.model.site.PriceItem;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;

/** The rules that the site, scan and pay screens rest on: plug codes, prices, fees and dates. */
public class PriceAndPlugRulesTest {

    @Test
    public void aPlugNumberIsTakenFromEachKindOfCodeAndAnythingElseIsLeftToTheBackend() {
        // The expected value is the part between the scheme and the first dot, with the spaces and
        // the trailing slash ignored.
        assertEquals("0101000101", PlugNoUtils.parsePlugNo(" hlht://0101000101.MA01/ "));
        assertEquals("1001", PlugNoUtils.parsePlugNo("https://x.example/scan/c/1001/?from=sticker"));
        assertEquals("A10001", PlugNoUtils.parsePlugNo("A10001"));
        // A fragment link and a scheme with nothing after it both give null.
        assertNull(PlugNoUtils.parsePlugNo("https://x.example/#/10-01"));
        assertNull(PlugNoUtils.parsePlugNo("hlht://"));
    }

    @Test
    public void pricesShowTwoToFourDecimalsAndARangeOverAllTemplates() {
        assertEquals("1.20", PriceUtils.formatPriceDisplayB(new BigDecimal("1.2"), "--"));
        // Extra digits are cut to four places, so 1.23456 shows as 1.2346.
        assertEquals("1.2346", PriceUtils.formatPriceDisplayB("1.23456"));
        assertEquals("--", PriceUtils.formatPriceDisplayB("免费"));
        ChargePrice dc = template(item("0000", "1200", "0.5", "0.3"), item("1200", "2400", "1.0", "0.5"));
        ChargePrice site = template(item("0000", "2400", "0.6", "0.6"));
        // Each slot's price is electricity plus service: 0.5+0.3=0.8 and 1.0+0.5=1.5. The null
        // template is skipped, and the site's 1.2 lies inside that range.
        assertEquals("0.80~1.50", PriceUtils.formatPriceRange(Arrays.asList(dc, null), site));
        // With only the site template, the lowest and highest are both 1.20, so a single value is
        // shown.
        assertEquals("1.20", PriceUtils.formatPriceRange(null, site));
        assertEquals("--", PriceUtils.formatPriceRange(Collections.singletonList(template()), null));
    }

    @Test
    public void theLowestPriceIsTheCheapestTemplateNowAndSlotsNotCoveringNowDoNotCount() {
        ChargePrice allDay = template(item("0000", "2400", "0.9", "0.4"));
        ChargePrice never = template(item("0000", "0000", "0.1", "0.1"), item("xx", "2400", "0.1", "0.1"));
        // One slot runs from 0000 to 0000 and the other starts at xx, so neither covers now.
        assertNull(PriceUtils.getCurrentPrice(never));
        // The never template gives nothing, so the minimum comes from allDay: 0.9+0.4=1.3.
        assertEquals(0, new BigDecimal("1.3").compareTo(PriceUtils.getMinPrice(Arrays.asList(never, allDay), null)));
        // The site template also counts, and its 0.6+0.6=1.2 beats 1.3.
        assertEquals(0, new BigDecimal("1.2").compareTo(PriceUtils.getMinPrice(
                Collections.singletonList(allDay), template(item("0000", "2400", "0.6", "0.6")))));
    }

    @Test
    public void anOrdersFeeAddsWhatIsKnownAndShowsDashesWhenNothingIs() {
        assertEquals("--", OrderFeeUtils.formatTotalFee(null, null));
        assertEquals("1.20", OrderFeeUtils.formatTotalFee(new BigDecimal("1.2"), null));
        // 1.005+1=2.005 is expected as 2.01, so halves round up at two places.
        assertEquals("2.01", OrderFeeUtils.formatTotalFee(new BigDecimal("1.005"), BigDecimal.ONE));
        assertEquals("2023-05-17", DateUtil.formatDateToYyyyMMdd("2023-05-17 14:30:00"));
        // Input that does not match the date-time pattern comes back unchanged.
        assertEquals("17/05/2023", DateUtil.formatDateToYyyyMMdd("17/05/2023"));
    }

    private static ChargePrice template(PriceItem... items) {
        ChargePrice price = new ChargePrice();
        price.setItemList(Arrays.asList(items));
        return price;
    }

    /**
     * Prices go through new BigDecimal(String), so the test strings are exact decimals.
     */
    private static PriceItem item(String start, String end, String elec, String serv) {
        PriceItem item = new PriceItem();
        item.setStartTime(start);
        item.setEndTime(end);
        item.setElecPrice(new BigDecimal(elec));
        item.setServPrice(new BigDecimal(serv));
        return item;
    }
}
