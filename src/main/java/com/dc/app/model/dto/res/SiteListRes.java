/*
 * List response types for site data covering sites, comments, charge prices and surrounding info.
 * Each one binds ListResponse to one site model, and the shared ListRes types are inherited.
 */
package com.dc.app.model.dto.res;

import com.dc.app.model.dto.base.ListResponse;
import com.dc.app.model.site.ChargePrice;
import com.dc.app.model.site.SiteAroundInfo;
import com.dc.app.model.site.SiteComment;
import com.dc.app.model.site.SiteDto;

public class SiteListRes extends ListRes {
    /**
     * Uses the same SiteDto element type as SiteObjRes.SiteInfoRes, but holds many sites instead
     * of one.
     */
    public static class SiteList extends ListResponse<SiteDto> {

    }

    public static class SiteCommentList extends ListResponse<SiteComment> {
    }

    public static class ChargePriceList extends ListResponse<ChargePrice> {
    }

    public static class SiteAroundInfoList extends ListResponse<SiteAroundInfo> {
    }
}
