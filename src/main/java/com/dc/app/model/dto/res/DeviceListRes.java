/*
 * Groups list response types for plug data. Each nested class fixes ListResponse's type argument
 * to one plug model, and extending ListRes makes the shared list types reachable through this
 * class too.
 */
package com.dc.app.model.dto.res;

import com.dc.app.model.device.PlugDto;
import com.dc.app.model.device.PlugStatusBi;
import com.dc.app.model.dto.base.ListResponse;

public class DeviceListRes extends ListRes {
    public static class PlugList extends ListResponse<PlugDto> {}
    public static class PlugStatusBiList extends ListResponse<PlugStatusBi> {}
}
