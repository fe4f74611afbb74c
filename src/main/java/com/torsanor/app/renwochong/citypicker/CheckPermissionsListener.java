/*
 * Callback that reports a permission check as granted or as denied, with the denied names.
 */
package com.torsanor.app.renwochong.citypicker;

import java.util.List;

public interface CheckPermissionsListener {
    void onGranted();

    void onDenied(List<String> deniedList);
}
