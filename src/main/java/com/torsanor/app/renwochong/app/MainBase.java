/*
 * Base activity that takes over the back key. A press while exit.isExit() is false calls
 * doExitInThreeSecond, and a press while it is true finishes the activity. Every other key goes to
 * the superclass.
 */
package com.torsanor.app.renwochong.app;

import android.view.KeyEvent;

import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.nicodelee.utils.IsExit;

public abstract class MainBase extends ActivityDirector {

    private IsExit exit = new IsExit();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            pressAgainExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void pressAgainExit() {
        if (exit.isExit()) {
            finish();
        } else {
            exit.doExitInThreeSecond();
        }
    }
}
