/*
 * Holds the single-object response type for plug info. It extends ObjRes so that ObjRes's nested
 * types can also be reached through this class.
 */
package com.dc.app.model.dto.res;

import com.dc.app.model.device.PlugInfo;
import com.dc.app.model.dto.base.ObjectResponse;

public class DeviceObjRes extends ObjRes {
    public static class PlugInfoRes extends ObjectResponse<PlugInfo> {}

}
