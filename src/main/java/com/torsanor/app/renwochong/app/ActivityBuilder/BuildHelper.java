/*
 * Combines the init, before-init and result hooks a screen implements into one type.
 */
package com.torsanor.app.renwochong.app.ActivityBuilder;

public interface BuildHelper extends InitHelper, ViewShowHelper, ListenerHelper {
}
