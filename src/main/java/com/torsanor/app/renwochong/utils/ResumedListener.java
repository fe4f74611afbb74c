/*
 * Declares a package-private callback with a single no-argument resume notification.
 */
package com.torsanor.app.renwochong.utils;

interface ResumedListener {
    void onResumed();
}
