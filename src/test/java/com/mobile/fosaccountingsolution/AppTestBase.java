/*
 * Before each test it points FileProvider at the shadow storage, grants notifications and starts
 * FosServer; after each test it stops that server. Subclasses then drive screens with the helpers.
 * type and click change views, next follows a started activity, and waitFor and settle pump the
 * main looper while replies arrive. row, text, rows, sheet and pickDay read or operate lists,
 * sheets and date pickers. login and home chain these into a full sign-in with the seeded user.
 */
package com.mobile.fosaccountingsolution;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.mobile.fosaccountingsolution.activity.login.LoginActivity;
import com.mobile.fosaccountingsolution.activity.other.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Map;
import java.util.function.BooleanSupplier;

import fosserver.FosServer;

/**
 * Starts the server replacement on the port of the app's base_url setting for each test, and
 * drives screens the way the app joins them: replies arrive on the main looper, which is idled
 * until the expected state shows (bounded).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Set by startServer and stopped by stopServer, one instance per test.
     */
    protected FosServer server;

    /**
     * On a device Documents lies under the external storage root that provider_paths.xml shares;
     * Robolectric keeps the two apart, and FileProvider caches the root of an earlier test.
     */
    @Before
    public void documentsUnderExternalStorage() throws Exception {
        // Points the shadow's public directories at the external storage root.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Reflection reaches the private static cache, and emptying it forces paths to be resolved
        // again against this test's directories.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** As after the user's yes to the main screen's notification request, which NotificationTest checks. */
    @Before
    public void notificationsAllowed() {
        // Granted on the application's shadow, so every activity in the test finds the permission
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @Before
    public void startServer() throws Exception {
        String baseUrl = RuntimeEnvironment.getApplication().getString(R.string.base_url);
        // Uri.getPort gives -1 when base_url has no explicit port, so the setting must name one.
        int port = Uri.parse(baseUrl).getPort();
        // Another build on this machine may hold the port for one of its tests: wait for it.
        long end = System.currentTimeMillis() + 600000;
        while (true) {
            try {
                // Only an UncheckedIOException from start is retried; any other exception fails
                // the setup at once.
                server = FosServer.start(port);
                return;
            } catch (UncheckedIOException e) {
                // After 600000 ms, ten minutes, the last failure is rethrown; until then attempts
                // are 200 ms apart.
                if (System.currentTimeMillis() > end)
                    throw e;
                Thread.sleep(200);
            }
        }
    }

    @After
    public void stopServer() {
        // Frees the port for the next test or for another build waiting in startServer.
        server.stop();
    }

    /** Idles the main looper until cond holds; network replies come from OkHttp's thread. */
    protected static void waitFor(String what, BooleanSupplier cond) {
        // Fifteen seconds in all; each round runs everything posted to the main looper, then
        // checks cond.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean())
                return;
            try {
                // The short sleep gives OkHttp's thread time to post the next reply before the
                // looper is idled again.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Waits for the activity to start another one and starts that one as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        // A one-element array, so the lambda can hand the intent out.
        Intent[] intent = new Intent[1];
        waitFor(expected.getSimpleName() + " to be started", () -> {
            // getNextStartedActivity removes the intent it returns, so each started activity is
            // seen once.
            intent[0] = shadowOf(from).getNextStartedActivity();
            return intent[0] != null;
        });
        assertNotNull(intent[0].getComponent());
        if (!intent[0].getComponent().getClassName().equals(expected.getName()))
            fail("started " + intent[0].getComponent().getClassName() + ", expected " + expected.getName());
        // setup runs create, start, postCreate, resume and visible, so the returned activity is on
        // screen as after a real launch.
        return Robolectric.buildActivity(expected, intent[0]).setup().get();
    }

    protected static void type(EditText field, String text) {
        // setText fires any TextWatchers the screen has set, as typing the whole text at once
        // would.
        field.setText(text);
    }

    protected static void click(View view) {
        // performClick runs the listener at once, and idling afterwards runs what it posted;
        // requests it starts still need waitFor or settle.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out around this position and returns its row view. */
    protected static View row(RecyclerView rv, int position) {
        // A test's RecyclerView has no size of its own, so it is measured and laid out at 1080 by
        // 1920 pixels to create row holders; scrolling first brings the position into that area.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, h);
        return h.itemView;
    }

    protected static String text(View parent, int id) {
        // Casts to TextView, which also covers EditText and buttons; a missing id throws
        // NullPointerException.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Dialog parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The bottom sheet of this type that the screen shows, found by its class name as tag. */
    protected static <T extends DialogFragment> T sheet(AppCompatActivity a, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        // Screens must show their sheets with the class's full name as tag for this lookup to find
        // them.
        T f = type.cast(a.getSupportFragmentManager().findFragmentByTag(type.getName()));
        assertNotNull(type.getSimpleName() + " shown", f);
        return f;
    }

    protected static int rows(RecyclerView rv) {
        // A list whose adapter is not set yet counts as empty.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Picks the day in the screen's date picker and confirms it, as a tap on the day and OK does. */
    protected static void pickDay(AppCompatActivity a, LocalDate day) {
        shadowOf(Looper.getMainLooper()).idle();
        // The picker must be shown with this tag, and its selector is read from the arguments
        // under the key the Material library uses.
        MaterialDatePicker<?> picker = (MaterialDatePicker<?>) a.getSupportFragmentManager()
                .findFragmentByTag("MATERIAL_DATE_PICKER");
        DateSelector<?> selector = picker.requireArguments().getParcelable("DATE_SELECTOR_KEY");
        // The picker keeps days as UTC midnight in epoch milliseconds, so the day is converted at
        // UTC to match what a tap on it selects.
        selector.select(day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli());
        // Tapping confirm runs the screen's positive-button listener, and click then idles the
        // looper.
        click(picker.requireDialog().findViewById(com.google.android.material.R.id.confirm_button));
    }

    /** Logs in with the seeded FOS user through the login screen and returns the main screen. */
    protected MainActivity login() {
        // A fresh login screen on each call; the user and password must match what FosServer
        // seeds.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        return loginAs(login, "fos", "fos@123");
    }

    /**
     * Logs in and waits for the dashboard's reply, which also stores page sizes, status lists and
     * revert flags (its views show "0" from the layout until then).
     */
    protected MainActivity home() {
        MainActivity main = login();
        settle();
        return main;
    }

    /** Waits until no progress dialog (AppUtilsCommon.showDialogProgressBarNew) shows: every call is answered. */
    protected static void settle() {
        // Scans every dialog shown so far. A dialog counts only if it is showing and its content's
        // first child is a ProgressBar, the shape showDialogProgressBarNew builds. If a screen
        // never dismisses one, this times out after 15 seconds.
        waitFor("the requests to be answered", () -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing()
                && ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0) instanceof ProgressBar));
    }

    protected MainActivity loginAs(LoginActivity login, String user, String password) {
        EditText etUser = login.findViewById(R.id.etUsername);
        EditText etPassword = login.findViewById(R.id.etPassword);
        type(etUser, user);
        type(etPassword, password);
        click(login.findViewById(R.id.btnLogin));
        // Fails unless the login click leads to MainActivity within waitFor's time.
        return next(login, MainActivity.class);
    }
}
