/*
 * Result hook; ActivityDirector calls okFinish for RESULT_OK with request code 153.
 */
package com.torsanor.app.renwochong.app.ActivityBuilder;

import android.content.Intent;

public interface ListenerHelper {
    public void okFinish(Intent data);
}
