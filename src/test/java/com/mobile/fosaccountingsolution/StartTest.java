/*
 * Smoke tests of the app's start: the splash screen must show a version and hand over to login,
 * and after a real login the dashboard's retailer count must equal the number of retailers the
 * server holds.
 */
package com.mobile.fosaccountingsolution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.mobile.fosaccountingsolution.activity.login.LoginActivity;
import com.mobile.fosaccountingsolution.activity.other.MainActivity;
import com.mobile.fosaccountingsolution.activity.other.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTestBase {

    @Test
    public void splashShowsVersionAndGoesToLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView version = splash.findViewById(R.id.tvVersion);
        // This checks only that the text contains the substring, so any prefix or suffix around it
        // passes.
        assertTrue(version.getText().toString().contains("1.0"));
        next(splash, LoginActivity.class);
    }

    @Test
    public void loginReachesDashboardWithServerCounts() {
        MainActivity main = login();
        TextView retailers = main.findViewById(R.id.tvRetailerCount);
        // The count arrives with a server reply after the view exists, so the test settles before
        // reading the text.
        settle();
        assertEquals(String.valueOf(server.state.retailers.size()), retailers.getText().toString());
    }
}
