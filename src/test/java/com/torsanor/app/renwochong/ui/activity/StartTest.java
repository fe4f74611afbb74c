/*
 * Drives the app's first screens under Robolectric through a Host that launches the app, returns
 * the top activity and clicks views by id. After each step the tests read the privacy flag and
 * launch count from the AppDataUtils singleton, checking the agree path, the decline path and the
 * already-agreed path.
 */
package com.torsanor.app.renwochong.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.host.Host;
import com.torsanor.app.renwochong.utils.AppDataUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start of the app, privacy consent and the splash. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * JUnit builds a new StartTest for each test method, so each test gets its own Host.
     */
    private final Host host = new Host();

    @Test
    public void firstLaunchShowsTheAgreementAndAgreeingGoesOn() {
        host.launch();
        WelcomeGuideActivity guide = host.top(WelcomeGuideActivity.class);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.ll_agreement).getVisibility());
        assertFalse(AppDataUtils.instance().isPrivacyAgreed());

        host.click(R.id.bn_agree);

        host.top(EnterHomeActivity.class);
        assertTrue(AppDataUtils.instance().isPrivacyAgreed());
        // One launch followed by agreeing counts as exactly one launch.
        assertEquals(Long.valueOf(1), AppDataUtils.instance().getLaunchNum());
    }

    @Test
    public void notAgreeingLeavesTheApp() {
        host.launch();
        host.click(R.id.bn_not_agree);
        // A null top activity is taken to mean no activity is left, so declining closes the app
        // instead of moving on.
        assertNull(host.top());
        assertFalse(AppDataUtils.instance().isPrivacyAgreed());
    }

    @Test
    public void laterLaunchGoesStraightToTheSplash() {
        AppDataUtils.instance().setPrivacyAgreed(true);
        host.launch();
        host.top(EnterHomeActivity.class);
        assertEquals(Long.valueOf(1), AppDataUtils.instance().getLaunchNum());
    }
}
