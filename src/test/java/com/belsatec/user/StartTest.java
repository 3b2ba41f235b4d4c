/*
 * Walks the first launch from the splash screen through the guide and the agreement web page into
 * the main screen. It then launches the splash again to check that a second run skips straight to
 * main.
 */
package com.belsatec.user;

import android.content.Intent;
import android.os.Looper;

import com.belsatec.user.ui.activitys.GuideActivity;
import com.belsatec.user.ui.activitys.MainActivity;
import com.belsatec.user.ui.activitys.SplashActivity;
import com.belsatec.user.ui.activitys.WebViewActivity;
import com.belsatec.user.utils.SpUtils;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends BackendTest {

    /**
     * Opens the splash and waits until its three cached lists are stored. It then advances the
     * paused main looper by three seconds so any work the splash posted with a delay of up to that
     * long runs, and returns the intent the splash started.
     */
    private Intent splashOpens() {
        SplashActivity splash = open(SplashActivity.class);
        SpUtils sp = SpUtils.getmSpUtils(splash);
        waitFor(() -> sp.getObjectByInput("shop_citys") != null && sp.getObjectByInput("car_plate_list") != null
                && sp.getObjectByInput("city_list_data_car") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunGoesThroughGuideAndAgreementThenLaterRunsGoStraightToMain() {
        Intent guide = splashOpens();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());

        GuideActivity guideActivity = open(GuideActivity.class, guide);
        // The guide asks for three permissions at once.
        assertEquals(3, shadowOf(guideActivity).getLastRequestedPermission().requestedPermissions.length);
        guideActivity.findViewById(R.id.text_start).performClick();
        Intent agreement = shadowOf(guideActivity).getNextStartedActivity();
        assertEquals("1", agreement.getStringExtra("iss_guide"));

        WebViewActivity web = open(WebViewActivity.class, agreement);
        web.onBackPressed();
        next(web, MainActivity.class);

        // The second splash run finds the first-run state left by the guide and goes to main, and
        // by then main has cached the home data.
        assertEquals(MainActivity.class.getName(), splashOpens().getComponent().getClassName());
        assertNotNull(SpUtils.getmSpUtils(web).getObjectByInput("home_index_data"));
    }
}
