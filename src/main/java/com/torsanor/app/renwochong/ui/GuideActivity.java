/*
 * Activity that is its own click listener, with onClick doing nothing.
 */
package com.torsanor.app.renwochong.ui;

import android.app.Activity;
import android.view.View;

public class GuideActivity extends Activity implements View.OnClickListener {

    @Override
    public void onClick(View v) {

    }


}
