/*
 * Request parameter holding a list of site ID strings.
 */
package com.dc.app.model.device.params;

import java.util.List;
import lombok.Data;

@Data
public class ListDeviceParam {
    /**
     * 站点ID编码
     */
    private List<String> siteIdList;

    /**
     * Replaces the void setter Lombok would generate and returns this, so calls can be chained.
     */
    public ListDeviceParam setSiteIdList(List<String> siteIdList) {
        this.siteIdList = siteIdList;
        return this;
    }
}
