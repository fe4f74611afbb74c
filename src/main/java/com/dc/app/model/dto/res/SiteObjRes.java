/*
 * Single-object response types for one site's details, its comment summary and its price. Each one
 * binds ObjectResponse to one site model.
 */
package com.dc.app.model.dto.res;

import com.dc.app.model.dto.base.ObjectResponse;
import com.dc.app.model.site.Price;
import com.dc.app.model.site.SiteCommentsSummary;
import com.dc.app.model.site.SiteDto;

public class SiteObjRes extends ObjRes {

    /**
     * Holds one SiteDto, the single-item counterpart of SiteListRes.SiteList.
     */
    public static class SiteInfoRes extends ObjectResponse<SiteDto> {
    }

    public static class SiteCommentsSummaryRes extends ObjectResponse<SiteCommentsSummary> {
    }

    public static class PriceRes extends ObjectResponse<Price> {
    }
}
