/*
 * Shared steps for the FOS-to-retailer test classes, built on AppTestBase's click, type, text,
 * rows, row, next, home and waitFor. The seeding helpers write orders straight into the test
 * server's State and return the stored object. Tests can therefore change a seeded order in place
 * and check its status after a screen action. The screen helpers find sheets through the fragment
 * manager by class-name tag, and find dialogs through Robolectric's record of the latest dialog.
 * Most helpers end by waiting for progressShowing to turn false, because screen actions finish
 * asynchronously behind a progress dialog.
 */
package com.mobile.fosaccountingsolution.fostoretailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.fosaccountingsolution.AppTestBase;
import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.activity.other.MainActivity;
import com.mobile.fosaccountingsolution.fragment.dialogfragment.RetailerBottomSheetFragment;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import fosserver.State;

/** What the FOS-to-retailer order tests share: reaching the screens, rows, dialogs and sheets. */
abstract class FosToRetailerScreens extends AppTestBase {

    /** Logs in, waits for the dashboard (it stores the status lists and revert flags) and opens a card. */
    <T extends Activity> T openFromDashboard(int card, Class<T> screen) {
        MainActivity main = home();
        click(main.findViewById(card));
        // Waits for the card's screen to start from the dashboard and returns it.
        return next(main, screen);
    }

    /** A pending order of the logged-in FOS with one line, as CREATE stores it. */
    State.Order pendingOrder(String kind, String name, String retailerId, String itemId, double qty, double amount) {
        State.Order o = new State.Order();
        o.kind = kind;
        o.name = name;
        o.createdBy = "1";
        o.retailerId = retailerId;
        o.lines.add(line(itemId, qty, amount));
        // addOrder hands back the stored order. Tests change its status or date in place, and the
        // server lists the change on the next load.
        return server.state.addOrder(o);
    }

    static State.Line line(String itemId, double qty, double amount) {
        State.Line l = new State.Line();
        l.itemId = itemId;
        l.qty = qty;
        l.amount = amount;
        l.status = "Pending";
        return l;
    }

    /** Starts the add screen from the list's add button and waits for its retailers. */
    static <T extends Activity> T openAdd(Activity list, Class<T> screen) {
        click(list.findViewById(R.id.fabAdd));
        T add = next(list, screen);
        // Waiting here keeps pickRetailer from opening the sheet before the retailer load has
        // finished.
        waitFor("retailers loaded", () -> !progressShowing());
        return add;
    }

    /** The list row showing this order name, once the list has loaded. */
    static View rowOf(Activity list, String orderName) {
        RecyclerView rv = list.findViewById(R.id.rv);
        // Requiring at least one row makes an empty list keep waiting instead of failing at once
        // with no order found.
        waitFor("list loaded", () -> rows(rv) > 0 && !progressShowing());
        for (int i = 0; i < rows(rv); i++) {
            View row = row(rv, i);
            // Matches the exact order name; the first match wins.
            if (text(row, R.id.tvOrdername).equals(orderName)) return row;
        }
        throw new AssertionError("no order " + orderName);
    }

    /** Opens the order's lines screen from its row and waits for n lines. */
    static RecyclerView openLines(Activity list, String orderName, Class<? extends Activity> screen, int n) {
        click(rowOf(list, orderName).findViewById(R.id.btnViewOrderList));
        RecyclerView rv = next(list, screen).findViewById(R.id.rv);
        // Only exactly n lines ends the wait.
        waitFor("lines", () -> rows(rv) == n);
        return rv;
    }

    /** Reloads a main list through its clear-filter icon and waits for n rows. */
    static void reload(Activity list, int n) {
        RecyclerView rv = list.findViewById(R.id.rv);
        // The clear-filter icon drops any filter and reloads from the first page, which the paging
        // tests rely on.
        click(list.findViewById(R.id.iv_clear_filter));
        waitFor(n + " rows", () -> rows(rv) == n && !progressShowing());
    }

    /** Opens the list's filter sheet (shown under its class name) and returns its view. */
    static View openFilter(AppCompatActivity list, Class<? extends Fragment> sheet) {
        click(list.findViewById(R.id.iv_filter));
        // The sheet is shown under its class name as its tag; a missing fragment fails here.
        Fragment f = list.getSupportFragmentManager().findFragmentByTag(sheet.getName());
        assertNotNull(f);
        return f.getView();
    }

    static void checkStatus(View sheet, String status) {
        RadioGroup statuses = sheet.findViewById(R.id.radioGroup);
        for (int i = 0; i < statuses.getChildCount(); i++)
            if (((RadioButton) statuses.getChildAt(i)).getText().toString().equals(status)) {
                click(statuses.getChildAt(i));
                return;
            }
        throw new AssertionError("no status " + status);
    }

    /** Fills the date fields the way the picker's callback does (UTC day, dd-MM-yyyy). */
    static void pickDates(View sheet, long from, long end) {
        SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy");
        // UTC keeps a midnight-UTC instant on its own calendar day whatever the JVM's zone. For
        // example, from = 00:00 UTC eight days back is written as that day in dd-MM-yyyy.
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        type(sheet.findViewById(R.id.tvFromDate), f.format(new Date(from)));
        type(sheet.findViewById(R.id.tvEndDate), f.format(new Date(end)));
    }

    /** Cancels the pending order through its row, then sends it for reconsideration. */
    static void cancelThenReconsider(View row, State.Order o) {
        confirm(row.findViewById(R.id.btnCancel));
        // Cancel reports by toast rather than a dialog, so the wait polls the latest toast text.
        waitFor("cancel toast", () -> "Order cancelled successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(State.CANCEL, o.status);

        confirm(row.findViewById(R.id.btnReconsider));
        waitFor("reconsider toast", () -> "Order sent for reconsideration".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(State.RECONSIDER, o.status);
    }

    /** Presses the row button and answers Yes in its confirmation. */
    static void confirm(View button) {
        click(button);
        Dialog d = ShadowDialog.getLatestDialog();
        // Fails if the button opened no confirmation, or opened a dialog that is not an
        // AlertDialog.
        assertTrue(d instanceof AlertDialog && d.isShowing());
        click(((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The text of the snackbar showing on the screen, or null. */
    static String snackbar(Activity screen) {
        // Looks under the decor view, so a snackbar anywhere in the window is found; returns null
        // when none is showing.
        TextView t = screen.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return t == null ? null : t.getText().toString();
    }

    /** Whether a progress dialog (a plain Dialog, not an AlertDialog) is still up. */
    static boolean progressShowing() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Any showing dialog that is not an AlertDialog counts, so confirmations never look like
        // progress. This relies on the progress dialog being the latest one.
        return d != null && d.isShowing() && !(d instanceof AlertDialog);
    }

    static Dialog waitForDialogWith(int id) {
        // The one-element array lets the lambda hand the found dialog back.
        Dialog[] found = new Dialog[1];
        waitFor("dialog with " + id, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // Only the latest dialog is checked; it must be showing and contain the given view id,
            // which is how a result dialog is told apart.
            if (d != null && d.isShowing() && d.findViewById(id) != null) {
                found[0] = d;
                return true;
            }
            return false;
        });
        return found[0];
    }

    static void pickRetailer(AppCompatActivity add, String name) {
        click(add.findViewById(R.id.etSelectRetailer));
        // Clicking the retailer field opens the retailer sheet, found by its class-name tag.
        Fragment sheet = add.getSupportFragmentManager().findFragmentByTag(RetailerBottomSheetFragment.class.getName());
        assertNotNull(sheet);
        RecyclerView rv = sheet.getView().findViewById(R.id.retaileRecyclerview);
        for (int i = 0; i < rows(rv); i++) {
            View row = row(rv, i);
            if (text(row, R.id.tvName).equals(name)) {
                click(row);
                // Choosing a retailer starts a load; waiting for it keeps later item or amount
                // steps from racing it.
                waitFor("retailer's items", () -> !progressShowing());
                return;
            }
        }
        throw new AssertionError("no retailer " + name);
    }

}
