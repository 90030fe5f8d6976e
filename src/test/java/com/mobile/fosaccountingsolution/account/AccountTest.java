/*
 * Tests account flows end to end against the in-process server from the base class: dashboard
 * figures and stored settings, login validation, the profile page, changing and recovering a
 * password, logout and an expired session. Each test builds activities with Robolectric and drives
 * them through the base helpers click, type, next, waitFor and settle. It then checks both the
 * screen and the server's State, whose fields it reads and changes directly. Private helpers open
 * the more page, the forgot screen and the OTP sheet, seed orders into the server, and search a
 * window's view tree for a message such as a snackbar.
 */
package com.mobile.fosaccountingsolution.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mobile.fosaccountingsolution.AppTestBase;
import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.activity.login.ChangPasswordActivity;
import com.mobile.fosaccountingsolution.activity.login.ForgotPasswordActivity;
import com.mobile.fosaccountingsolution.activity.login.LoginActivity;
import com.mobile.fosaccountingsolution.activity.other.MainActivity;
import com.mobile.fosaccountingsolution.activity.other.MyProfileActivity;
import com.mobile.fosaccountingsolution.activity.other.SplashActivity;
import com.mobile.fosaccountingsolution.fragment.dialogfragment.OtpBottomSheetFragment;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import fosserver.State;

public class AccountTest extends AppTestBase {

    /**
     * This number must belong to a seeded user, because the recovery test looks it up with
     * userByMobile and expects the server to accept it.
     */
    private static final String MOBILE = "9876543210";

    @Test
    public void dashboardShowsServerNumbersAndStoresSettings() {
        // today/all counts differ per kind, so a count shown on the wrong card shows
        order(State.FTRO, State.PENDING, State.today());
        // The past date puts an order only in the All count, while State.today() puts it in both
        // the Today and the All count.
        order(State.FTRO, State.APPROVE, "2020-01-01");
        order(State.FTRI, State.PENDING, State.today());
        order(State.FTRI, State.CANCEL, State.today());
        order(State.FTAO, State.PENDING, "2020-01-01");
        order(State.ATRO, State.APPROVE, State.today());
        order(State.ATRI, State.PENDING, "2020-01-01");
        order(State.ATRI, State.REVERT, "2020-01-01");
        order(State.ATRI, State.APPROVE, "2020-01-01");
        // The orders are added before home() so that the dashboard's first load already includes
        // them.
        MainActivity main = home();

        // The expected totals are recomputed from the server's own ledger: every retailer adds to
        // the retailer outstanding and quantity, and allocated retailers also add to the allocated
        // totals.
        State s = server.state;
        // Amount cards are expected to carry the currency string plus a space, while quantity and
        // count cards are not.
        String cur = main.getString(R.string.currency) + " ";
        double os = 0, qty = 0;
        int allocated = 0;
        double allocOs = 0, allocQty = 0;
        for (State.Retailer r : s.retailers) {
            os += s.sum(State.RETAILER_OUTSTANDING, r.id);
            qty += s.sum(State.RETAILER_STOCK, r.id);
            if (r.allocated) {
                allocated++;
                allocOs += s.sum(State.RETAILER_OUTSTANDING, r.id);
                allocQty += s.sum(State.RETAILER_STOCK, r.id);
            }
        }
        // Expected text is formatted with State.num, so these checks pass only when the app's
        // formatting gives the same strings.
        assertEquals(cur + State.num(s.sum(State.FOS_OUTSTANDING, null)), text(main, R.id.tvOutstanding));
        assertEquals(State.num(s.sum(State.FOS_STOCK, null)), text(main, R.id.tvItemQuantity));
        assertEquals(cur + State.num(os), text(main, R.id.tvRetailerOutstanding));
        assertEquals(State.num(qty), text(main, R.id.tvRetailerQty));
        assertEquals(String.valueOf(allocated), text(main, R.id.tvAllocatedRetailerCount));
        assertEquals(cur + State.num(allocOs), text(main, R.id.tvAllocatedRetailerOutstanding));
        assertEquals(State.num(allocQty), text(main, R.id.tvAllocatedRetailerQty));

        // Traced from the seeded orders: FTRO has one order today and one in the past, giving 1
        // and 2. Both FTRI orders are today, giving 2 and 2 even though one is cancelled, so
        // status does not filter the counts. FTAO has one past order (0 and 1), FTAI has none,
        // ATRO has one today (1 and 1), and ATRI has three past orders (0 and 3).
        assertEquals("1", text(main, R.id.tvFostoRetailerOutstandingToday));
        assertEquals("2", text(main, R.id.tvFostoRetailerOutstandingAll));
        assertEquals("2", text(main, R.id.tvFostoRetailerInventoryToday));
        assertEquals("2", text(main, R.id.tvFostoRetailerInventoryAll));
        assertEquals("0", text(main, R.id.tvFosToAdminOutstandingToday));
        assertEquals("1", text(main, R.id.tvFosToAdminOutstandingAll));
        assertEquals("0", text(main, R.id.tvFosToAdminInventoryToday));
        assertEquals("0", text(main, R.id.tvFosToAdminInventoryAll));
        assertEquals("1", text(main, R.id.tvAdmintoRetailerBankCollectionToday));
        assertEquals("1", text(main, R.id.tvAdmintoRetailerBankCollectionAll));
        assertEquals("0", text(main, R.id.tvAdmintoRetailerInventoryToday));
        assertEquals("3", text(main, R.id.tvAdmintoRetailerInventoryAll));

        // The settings the server sent must have been stored in PrefManager under their keys, and
        // each is compared with the server's value.
        assertEquals(s.fosToRetailerItemRevert, PrefManager.getPref(main, PrefManager.FosToRetailerItemRevert));
        assertEquals(s.fosToRetailerOutStandingRevert, PrefManager.getPref(main, PrefManager.FosToRetailerOutStandingRevert));
        assertEquals(s.fosOutStandingPageSize, PrefManager.getPref(main, PrefManager.FosOutStandingPageSize));
        assertEquals(s.fosItemCrDrPageSize, PrefManager.getPref(main, PrefManager.FosItemCrDrPageSize));
        // All four status lists must equal State.STATUSES. The key is passed as the assertion
        // message so that a failure names the list.
        for (String key : Arrays.asList(PrefManager.PREF_ADMIN_TO_RETAILER_OUTSTANDING_STATUS,
                PrefManager.PREF_RETAILER_TO_FOS_OUTSTANDING_STATUS, PrefManager.PREF_RETAILER_TO_ADMIN_INVENTORY_STATUS,
                PrefManager.PREF_RETAILER_TO_FOS_INVENTORY_STATUS))
            assertEquals(key, State.STATUSES, PrefManager.getList(main, key));
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPassword() {
        // This screen is built directly rather than reached from the splash screen, so the test
        // does not depend on the login state.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText user = login.findViewById(R.id.etUsername);
        EditText password = login.findViewById(R.id.etPassword);
        // On an empty form the username is checked first, and its error is set on the field
        // itself.
        click(login.findViewById(R.id.btnLogin));
        assertEquals(login.getString(R.string.enterusername), String.valueOf(user.getError()));
        type(user, "fos");
        click(login.findViewById(R.id.btnLogin));
        assertEquals(login.getString(R.string.enterpassword), String.valueOf(password.getError()));

        // With both fields filled, the refusal has to come from the server, so the test waits for
        // its message instead of reading a field error.
        type(password, "wrong");
        click(login.findViewById(R.id.btnLogin));
        waitFor("the server's message", () -> shows(login, "Invalid user name or password"));
        // A refused login must start nothing, keep the login screen open, leave the login flag
        // unset and create no session on the server.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertFalse(PrefManager.getBoolPref(login, PrefManager.PREF_LOGIN));
        assertTrue(server.state.sessions.isEmpty());
    }

    @Test
    public void myProfileShowsTheUser() {
        MainActivity main = more();
        click(main.findViewById(R.id.rltvMyprofile));
        MyProfileActivity profile = next(main, MyProfileActivity.class);
        // The profile fields are filled by a server reply, so the test waits until the username is
        // no longer empty.
        waitFor("profile", () -> !text(profile, R.id.etUsername).isEmpty());
        State.User u = server.state.userByName("fos");
        assertEquals(u.userName, text(profile, R.id.etUsername));
        assertEquals(u.company, text(profile, R.id.etComapanyname));
        assertEquals(u.mobile, text(profile, R.id.etMobileNumber));
        assertEquals(u.email, text(profile, R.id.etEmail));
    }

    @Test
    public void changePasswordThenNewLogsInAndOldDoesNot() {
        MainActivity main = more();
        click(main.findViewById(R.id.rltvChangePassword));
        ChangPasswordActivity change = next(main, ChangPasswordActivity.class);
        type(change.findViewById(R.id.etPassword), "fos@123");
        type(change.findViewById(R.id.etNewPassword), "new@456");
        click(change.findViewById(R.id.btnChangepassword));
        // A successful change sends the user back to login instead of back to the main screen.
        LoginActivity login = next(change, LoginActivity.class);
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());
        // The server itself must now hold the new password.
        assertEquals("new@456", server.state.userByName("fos").password);
        assertFalse(PrefManager.getBoolPref(login, PrefManager.PREF_LOGIN));

        type(login.findViewById(R.id.etUsername), "fos");
        type(login.findViewById(R.id.etPassword), "fos@123");
        click(login.findViewById(R.id.btnLogin));
        // The old password is refused by the server's message and no activity is started.
        waitFor("old password refused", () -> shows(login, "Invalid user name or password"));
        assertNull(shadowOf(login).getNextStartedActivity());
        // The same login screen then accepts the new password and sets the login flag.
        loginAs(login, "fos", "new@456");
        assertTrue(PrefManager.getBoolPref(login, PrefManager.PREF_LOGIN));
    }

    @Test
    public void changePasswordRefusesEmptyOrWrongCurrentAndEmptyNew() {
        MainActivity main = more();
        click(main.findViewById(R.id.rltvChangePassword));
        ChangPasswordActivity change = next(main, ChangPasswordActivity.class);
        EditText current = change.findViewById(R.id.etPassword);
        EditText fresh = change.findViewById(R.id.etNewPassword);
        click(change.findViewById(R.id.btnChangepassword));
        // Three bad submits in turn each set an error on one field; afterwards nothing is started
        // and the server keeps the old password.
        assertEquals(change.getString(R.string.entepassword), String.valueOf(current.getError()));
        type(current, "not-mine");
        type(fresh, "new@456");
        click(change.findViewById(R.id.btnChangepassword));
        assertEquals(change.getString(R.string.passwordmismatch), String.valueOf(current.getError()));
        type(current, "fos@123");
        type(fresh, "");
        click(change.findViewById(R.id.btnChangepassword));
        assertEquals(change.getString(R.string.enternewpassword), String.valueOf(fresh.getError()));
        assertNull(shadowOf(change).getNextStartedActivity());
        assertEquals("fos@123", server.state.userByName("fos").password);
    }

    @Test
    public void forgotPasswordWithOtpReturnsToLogin() {
        ForgotPasswordActivity forgot = forgot();
        type(forgot.findViewById(R.id.etMobileNumber), MOBILE);
        click(forgot.findViewById(R.id.btnChangepassword));
        // The sheet only appears after the server accepts the number and issues an OTP.
        OtpBottomSheetFragment sheet = sheet(forgot);
        // The test reads the OTP from the server's state, where the request stored it under the
        // number.
        String otp = server.state.otps.get(MOBILE);
        assertNotNull(otp);
        type(sheet.requireView().findViewById(R.id.etOtp), otp);
        click(sheet.requireView().findViewById(R.id.btnSubmit));
        next(forgot, LoginActivity.class);
        assertEquals("Your password has been sent to your registered mobile number", ShadowToast.getTextOfLatestToast());
        // A used OTP is removed, and the password sent to the number is the user's current one.
        assertFalse(server.state.otps.containsKey(MOBILE));
        assertEquals(server.state.userByMobile(MOBILE).password, server.state.sentPasswords.get(MOBILE));
    }

    @Test
    public void forgotPasswordRefusesEmptyOrUnknownMobileAndWrongOtp() {
        ForgotPasswordActivity forgot = forgot();
        EditText mobile = forgot.findViewById(R.id.etMobileNumber);
        click(forgot.findViewById(R.id.btnChangepassword));
        assertEquals(forgot.getString(R.string.entermobilenumber), String.valueOf(mobile.getError()));
        // This number is not registered, so the server refuses it and no OTP sheet is added.
        type(mobile, "9000000099");
        click(forgot.findViewById(R.id.btnChangepassword));
        waitFor("unknown mobile refused", () -> shows(forgot, "Mobile number is not registered"));
        assertNull(forgot.getSupportFragmentManager().findFragmentByTag(OtpBottomSheetFragment.class.getName()));

        type(mobile, MOBILE);
        click(forgot.findViewById(R.id.btnChangepassword));
        OtpBottomSheetFragment sheet = sheet(forgot);
        // An empty OTP is refused in the app with a toast, and the sheet stays open.
        click(sheet.requireView().findViewById(R.id.btnSubmit));
        assertEquals(forgot.getString(R.string.enterotp), ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isAdded());
        String otp = server.state.otps.get(MOBILE);
        // This makes sure the typed code differs from the real one: 222222 when the real code is
        // 111111, otherwise 111111.
        type(sheet.requireView().findViewById(R.id.etOtp), otp.equals("111111") ? "222222" : "111111");
        click(sheet.requireView().findViewById(R.id.btnSubmit));
        waitFor("wrong OTP refused", () -> shows(forgot, "Invalid OTP"));
        assertNull(shadowOf(forgot).getNextStartedActivity());
        // A wrong attempt does not use up the OTP; the server still holds the same code.
        assertEquals(otp, server.state.otps.get(MOBILE));
    }

    @Test
    public void logoutReturnsToLoginAndTheAppStartsThere() {
        MainActivity main = more();
        click(main.findViewById(R.id.rltvLogout));
        next(main, LoginActivity.class);
        // Logout finishes the main screen, clears the login flag and empties the token.
        assertTrue(main.isFinishing());
        assertFalse(PrefManager.getBoolPref(main, PrefManager.PREF_LOGIN));
        assertEquals("", PrefManager.getPref(main, PrefManager.PREF_LOGIN_TOKEN));
        // A fresh start now goes from the splash screen to login because the login flag is false.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        next(splash, LoginActivity.class);
    }

    @Test
    public void reloginReplyReturnsToLogin() {
        MainActivity main = more();
        // Clearing the server's sessions makes the app's token unknown. Selecting home then sends
        // a request whose reply sends the user back to login.
        server.state.sessions.clear();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.navHome);
        next(main, LoginActivity.class);
        assertEquals("Session expired, please login again", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
        assertFalse(PrefManager.getBoolPref(main, PrefManager.PREF_LOGIN));
        assertEquals("", PrefManager.getPref(main, PrefManager.PREF_LOGIN_TOKEN));
    }

    /** Logs in and opens the "more" page from the bottom navigation. */
    private MainActivity more() {
        MainActivity main = login();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.navMore);
        // The logout row exists only once the more page has been shown, so its presence shows the
        // switch has happened.
        waitFor("more page", () -> main.findViewById(R.id.rltvLogout) != null);
        return main;
    }

    private ForgotPasswordActivity forgot() {
        // Built without logging in; the forgot screen is reached through the login screen's link.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tvForgotPassword));
        return next(login, ForgotPasswordActivity.class);
    }

    private static OtpBottomSheetFragment sheet(ForgotPasswordActivity forgot) {
        // The one-element array lets the lambda hand the found fragment out, because a lambda can
        // only capture locals that are effectively final.
        OtpBottomSheetFragment[] sheet = new OtpBottomSheetFragment[1];
        waitFor("OTP sheet", () -> {
            sheet[0] = (OtpBottomSheetFragment) forgot.getSupportFragmentManager()
                    .findFragmentByTag(OtpBottomSheetFragment.class.getName());
            // The view is required as well as the fragment, so callers can use requireView() right
            // away.
            return sheet[0] != null && sheet[0].getView() != null;
        });
        return sheet[0];
    }

    private void order(String kind, String status, String date) {
        State.Order o = new State.Order();
        o.kind = kind;
        o.status = status;
        o.date = date;
        // The name comes from the kind and status so each seeded order can be told apart; the
        // createdBy value is fixed.
        o.name = kind + " " + status;
        o.createdBy = "1";
        // The order goes straight into the server's state, bypassing the app's add screens.
        server.state.addOrder(o);
    }

    /** Whether a view of the activity's window (a snackbar's too) shows this text. */
    private static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    private static boolean shows(View v, String text) {
        // The match is on the whole text, not a substring. contentEquals compares against the
        // CharSequence directly, so styled text matches too.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()))
            return true;
        // The search goes depth first through the children and stops at the first match.
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (shows(((ViewGroup) v).getChildAt(i), text))
                    return true;
        return false;
    }
}
