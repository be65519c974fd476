package com.neusoft.ebpp.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.neusoft.ebpp.AppDriver;
import com.neusoft.ebpp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void theFirstStartShowsTheSplashPagesBeforeTheLoginFormLaterStartsGoStraightToIt() throws Exception {
        AppDriver app = AppDriver.launch();
        StartActivity start = app.top(StartActivity.class);
        assertTrue(app.text(R.id.copyright).contains(String.valueOf(Calendar.getInstance().get(Calendar.YEAR))));

        // After 2 seconds the start screen hands over to the splash pages and finishes itself.
        app.waitFor(Duration.ofSeconds(2));
        app.top(SplashActivity.class);
        assertTrue(start.isFinishing());
        ((ViewPager) app.find(R.id.splash_view_pager)).setCurrentItem(1);
        app.settle().tap(R.id.splash_enter).top(LoginActivity.class);
        assertEquals("", app.text(R.id.edt_password));

        // A second launch skips the splash pages and goes straight to login.
        app = AppDriver.launch().waitFor(Duration.ofSeconds(2));
        app.top(LoginActivity.class);
    }
}
