/*
 * Holds a fault report submission with site id, order number, evse number list, image strings and
 * description, using Lombok chained setters.
 */
package com.dc.app.model.site.params;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.util.List;

@Data
@Accessors(chain = true)
@ToString
public class SubmitFaultReportParam {

    private String siteId;
    private String orderNo;

    private List<String> evseNoList;
    private List<String> faultImages;
    private String faultDesc;


}
