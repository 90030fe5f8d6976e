/*
 * Drives the app under Robolectric from the splash screen through login to the main screen, then
 * prints the version label and every text view on the dashboard. It relies on the base test class
 * for the server and for the navigation helpers next, loginAs and settle, so it has to be run as a
 * JUnit test method.
 */
package com.mobile.fosaccountingsolution;

import android.widget.TextView;

import com.mobile.fosaccountingsolution.activity.login.LoginActivity;
import com.mobile.fosaccountingsolution.activity.other.MainActivity;
import com.mobile.fosaccountingsolution.activity.other.SplashActivity;
import com.mobile.fosaccountingsolution.databinding.FragmentHomeBinding;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/**
 * Not a test: the README's launcher. Starts the server replacement and the app under Robolectric,
 * goes from SplashActivity through login to the main screen and prints what the dashboard shows.
 * Run: mvn -q test -Dtest=Launcher (-Duser=... -Dpassword=... to log in as another user).
 */
public class Launcher extends AppTestBase {

    @Test
    public void run() throws Exception {
        // setup() takes the activity through create, start and resume, so the version label is
        // already filled when it is read.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println(((TextView) splash.findViewById(R.id.tvVersion)).getText());
        LoginActivity login = next(splash, LoginActivity.class);
        // Without the system properties it logs in with the seeded user's name and password.
        MainActivity main = loginAs(login, System.getProperty("user", "fos"), System.getProperty("password", "fos@123"));
        // Dashboard figures come from server replies, so pending work must finish before the views
        // are read.
        settle();
        System.out.println("Dashboard:");
        // The binding's public fields serve as the list of the home layout's views; each field
        // name matches its view id name, so getIdentifier turns it back into the view inside
        // MainActivity.
        for (Field f : FragmentHomeBinding.class.getFields()) {
            // Only names starting with tv are read, which skips cards, layouts and other views
            // that are not text views.
            if (f.getName().startsWith("tv"))
                System.out.println("  " + f.getName() + ": " + ((TextView) main.findViewById(main.getResources()
                        .getIdentifier(f.getName(), "id", main.getPackageName()))).getText());
        }
    }
}
