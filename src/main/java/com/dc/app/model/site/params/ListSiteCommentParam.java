/*
 * Carries the filter for listing a site's comments: an open flag, a site id and a list of levels,
 * on top of BaseListParam.
 */
package com.dc.app.model.site.params;

import com.dc.app.model.dto.base.BaseListParam;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
public class ListSiteCommentParam extends BaseListParam {

    private Boolean open;

    private String siteId;

    private List<Integer> levelList;

    @Override
    public String toString() {
        // Prints only these three fields; inherited fields count in equals and hashCode through
        // callSuper but are left out here.
        return "ListSiteCommentParam(siteId=" + getSiteId() + ", open=" + getOpen() + ", levelList=" + getLevelList()
                + ")";
    }
}
