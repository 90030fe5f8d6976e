/*
 * Drives the FOS's own outstanding ledger, item-quantity list and item-wise retailer screens under
 * Robolectric, always starting from the dashboard. Each test checks both the rows a screen shows
 * and what the in-process server state holds afterwards. Tests seed or change ledger entries
 * through server.state.post before opening a screen. Because rows arrive from the server, every
 * assertion on a list first waits on the RecyclerView's row count. The helpers chain:
 * openItemWiseList opens the list, openRetailerSheet opens a sheet on it, and openOperations opens
 * a retailer's dialog from that sheet. ledger reads the server's entries directly, so expected
 * counts follow the seed rather than fixed numbers.
 */
package com.mobile.fosaccountingsolution.ownstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mobile.fosaccountingsolution.AppTestBase;
import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.activity.other.MainActivity;
import com.mobile.fosaccountingsolution.activity.reports.itemquantity.ItemQuantityActivity;
import com.mobile.fosaccountingsolution.activity.reports.itemquantity.ItemQuantityStatementActivity;
import com.mobile.fosaccountingsolution.activity.reports.itemwiseretailer.ItemWiseListActivity;
import com.mobile.fosaccountingsolution.activity.reports.itemwiseretailer.ItemWiseRetailerOutstandingStatementActivity;
import com.mobile.fosaccountingsolution.activity.reports.itemwiseretailer.ItemWiseRetailerStatementActivity;
import com.mobile.fosaccountingsolution.activity.reports.outstanding.OutstandingActivity;
import com.mobile.fosaccountingsolution.fragment.dialogfragment.ItemWiseRetailerBottomSheetFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.List;
import java.util.stream.Collectors;

import fosserver.State;

/** The FOS's own outstanding, item quantity and item-wise retailers with their statements. */
public class OwnStockTest extends AppTestBase {

    @Test
    public void outstandingStatementShowsLedgerAndDateFilterNarrowsIt() {
        // today's money movements on top of the seeded openings (three days back)
        server.state.post(State.FOS_OUTSTANDING, "1", "1", 250, "collection", "0", "cash");
        // Item 3 with a negative amount posts a debit. With the credit above, two entries join the
        // two seeded openings, which gives the 4 asserted below.
        server.state.post(State.FOS_OUTSTANDING, "", "3", -100, "payment", "1", "cheque");
        MainActivity main = home();
        click(main.findViewById(R.id.cvOutstanding));
        OutstandingActivity screen = next(main, OutstandingActivity.class);
        RecyclerView rv = screen.findViewById(R.id.rv);
        // A null item filter counts entries of every item in the account, so the wait matches the
        // seed plus the two posts.
        int all = ledger(State.FOS_OUTSTANDING, null).size();
        waitFor("outstanding rows", () -> rows(rv) == all);
        assertEquals(4, all);

        // Newest first: row 0 is the payment posted last (a debit), row 1 the collection posted
        // before it.
        View debit = row(rv, 0), credit = row(rv, 1);
        assertEquals("Recharge Voucher 100", text(credit, R.id.tvItemname));
        assertEquals("250", text(credit, R.id.tvAmount));
        // Closing is the item's running balance after the entry. Item 1's seeded 1500 plus the 250
        // credit gives 1750.
        assertEquals(screen.getString(R.string.currency) + " 1750", text(credit, R.id.tvClosing));
        assertEquals("Cr", text(credit, R.id.tvCrDrType));
        assertEquals(R.drawable.ic_credit, icon(credit));
        assertEquals("SIM Card", text(debit, R.id.tvItemname));
        assertEquals("Dr", text(debit, R.id.tvCrDrType));
        assertEquals("Type: cheque", text(debit, R.id.tvPaymentType));
        assertEquals("State Bank of India", text(debit, R.id.tvBank));
        assertEquals(R.drawable.ic_debit, icon(debit));

        // Apply without picked dates is refused; with today picked only today's entries remain
        View sheet = openFilter(screen);
        // Apply with empty date fields only raises the toast; the next line shows the list keeps
        // all its rows.
        click(sheet.findViewById(R.id.btnApply));
        assertEquals("Select from date", ShadowToast.getTextOfLatestToast());
        assertEquals(all, rows(rv));
        // Sets the screen's static from and to selections directly, as the picker would. Both are
        // today, so only entries dated today can pass.
        OutstandingActivity.stime = OutstandingActivity.etime = todayUtcMillis();
        pickDates(sheet);
        click(sheet.findViewById(R.id.btnApply));
        // Two rows remain: today's payment and collection. The seeded openings, dated three days
        // back, drop out.
        waitFor("filtered rows", () -> rows(rv) == 2);
        // Still newest first after filtering: the payment above the collection.
        assertEquals("Dr", text(row(rv, 0), R.id.tvCrDrType));
        assertEquals("Cr", text(row(rv, 1), R.id.tvCrDrType));
    }

    @Test
    public void itemQuantityRowOpensItsStatement() {
        // Moves 7 of item 1 out of the FOS stock, so the seeded 100 becomes 93.
        server.state.post(State.FOS_STOCK, "", "1", -7, "FOS to admin items", "0", "");
        MainActivity main = home();
        click(main.findViewById(R.id.cvItemQuantity));
        ItemQuantityActivity list = next(main, ItemQuantityActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv);
        // One row per server item.
        waitFor("item rows", () -> rows(rv) == server.state.items.size());
        View first = row(rv, 0);
        assertEquals("Recharge Voucher 100", text(first, R.id.tvItemname));
        assertEquals("93", text(first, R.id.tvOutstanding));
        // The server balance agrees with the list: 100 - 7 = 93.
        assertEquals(93, server.state.balance(State.FOS_STOCK, "", "1"), 0);

        click(first.findViewById(R.id.btnView));
        ItemQuantityStatementActivity statement = next(list, ItemQuantityStatementActivity.class);
        TextView title = statement.findViewById(R.id.tvUsername);
        assertEquals(statement.getString(R.string.statement) + " (Recharge Voucher 100)", title.getText().toString());
        RecyclerView srv = statement.findViewById(R.id.rv);
        // Only item 1's stock entries belong to this statement: the opening and the outgoing 7.
        waitFor("statement rows", () -> rows(srv) == ledger(State.FOS_STOCK, "1").size());
        assertEquals(2, rows(srv));
        // Newest first: the outgoing 7 (Dr, closing 93) sits above the opening credit of 100.
        View out = row(srv, 0), opening = row(srv, 1);
        assertEquals("7", text(out, R.id.tvAmount));
        assertEquals("Dr", text(out, R.id.tvCrDrType));
        assertEquals(statement.getString(R.string.currency) + " 93", text(out, R.id.tvClosing));
        assertEquals("100", text(opening, R.id.tvAmount));
        assertEquals(R.drawable.ic_credit, icon(opening));

        // the reports menu's fund-transfer row opens the same list
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.navReport);
        // Runs the main looper's pending work so the report menu's views exist before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        click(main.findViewById(R.id.rltvFundTransfer));
        // Reaching the activity is the whole check; its rows are not inspected.
        next(main, ItemQuantityActivity.class);
    }

    @Test
    public void itemWiseRetailerOrderShowsInItsStatements() {
        // With autoApprove set the server approves each order as it is placed, so balances move at
        // once and the result dialog reports approval.
        server.state.autoApprove = true;
        ItemWiseListActivity list = openItemWiseList();
        DialogFragment sheet = openRetailerSheet(list);
        RecyclerView retailers = sheet.getDialog().findViewById(R.id.retaileRecyclerview);
        // All four seeded retailers are listed for the item before the search narrows them.
        assertEquals(4, rows(retailers));
        type(sheet.getDialog().findViewById(R.id.etSearch), "Laxmi");
        waitFor("search", () -> rows(retailers) == 1);
        assertEquals("Rs 0", text(row(retailers, 0), R.id.tvOutstanding));

        Dialog menu = openOperations(retailers);
        click(menu.findViewById(R.id.btnFostoRetailerInventory));
        Dialog order = ShadowDialog.getLatestDialog();
        // The unit price comes from the server; openOperations has already waited for that reply.
        assertEquals("100", ((EditText) order.findViewById(R.id.etUnitPrice)).getText().toString());
        type(order.findViewById(R.id.etQuantity), "5");
        // Amount is price times quantity, filled in as the quantity is typed: 100 x 5 = 500.0.
        assertEquals("500.0", ((EditText) order.findViewById(R.id.etAmount)).getText().toString());
        click(order.findViewById(R.id.btnPlaceOrder));
        assertEquals("Order approved successfully", result());
        // After approval, FOS stock is 100 - 5 = 95, retailer 2 holds 5 and owes 5 x 100 = 500.
        assertEquals(95, server.state.balance(State.FOS_STOCK, "", "1"), 0);
        assertEquals(5, server.state.balance(State.RETAILER_STOCK, "2", "1"), 0);
        assertEquals(500, server.state.balance(State.RETAILER_OUTSTANDING, "2", "1"), 0);
        // the FOS's own stock entry names the retailer, for the FOS's statements
        List<State.Entry> fos = ledger(State.FOS_STOCK, "1");
        // The newest FOS_STOCK entry for item 1 is the one this order created.
        assertEquals("Laxmi Traders", server.state.retailerName(fos.get(fos.size() - 1).retailerId));

        // A fresh operation dialog is opened for each screen reached from the sheet.
        click(openOperations(retailers).findViewById(R.id.btnStatement));
        ItemWiseRetailerStatementActivity stock = next(list, ItemWiseRetailerStatementActivity.class);
        RecyclerView srv = stock.findViewById(R.id.rv);
        // The retailer's only stock entry for the item is this order's credit of 5.
        waitFor("stock statement", () -> rows(srv) == 1);
        assertEquals("5", text(row(srv, 0), R.id.tvAmount));
        assertEquals("Cr", text(row(srv, 0), R.id.tvCrDrType));
        assertEquals(stock.getString(R.string.currency) + " 5", text(row(srv, 0), R.id.tvClosing));

        click(openOperations(retailers).findViewById(R.id.btnOutstanding));
        ItemWiseRetailerOutstandingStatementActivity money = next(list, ItemWiseRetailerOutstandingStatementActivity.class);
        RecyclerView mrv = money.findViewById(R.id.rv);
        // The outstanding statement likewise has one entry, the 500 credit.
        waitFor("outstanding statement", () -> rows(mrv) == 1);
        assertEquals("Cr", text(row(mrv, 0), R.id.tvCrDrType));
        assertEquals(money.getString(R.string.currency) + " 500", text(row(mrv, 0), R.id.tvClosing));
    }

    @Test
    public void itemWiseSheetCollectReturnAndBankOrdersMoveTheBalances() {
        server.state.autoApprove = true;
        ItemWiseListActivity list = openItemWiseList();
        DialogFragment sheet = openRetailerSheet(list);
        RecyclerView retailers = sheet.getDialog().findViewById(R.id.retaileRecyclerview);
        type(sheet.getDialog().findViewById(R.id.etSearch), "Ganesh");
        waitFor("search", () -> rows(retailers) == 1);

        // cash collected from the retailer becomes the FOS's own outstanding
        click(openOperations(retailers).findViewById(R.id.btnFostoRetailer));
        Dialog cash = ShadowDialog.getLatestDialog();
        // Shows the FOS's own outstanding before anything is collected.
        assertEquals(list.getString(R.string.myoutstanding) + ": Rs 2000", ((TextView) cash.findViewById(R.id.tvMyOutstanding)).getText().toString());
        type(cash.findViewById(R.id.etAmount), "300");
        // offline: the dialog stays open with the entry and says why, and nothing is sent
        ShadowConnectivityManager network = shadowOf(list.getSystemService(ConnectivityManager.class));
        // Keeps the current network info so it can be put back after the offline attempt.
        NetworkInfo online = list.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        // A null active network is the offline case.
        network.setActiveNetworkInfo(null);
        int orders = server.state.orders.size();
        click(cash.findViewById(R.id.btnPlaceOrder));
        assertTrue(cash.isShowing());
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        // The order count is unchanged, so no order reached the server.
        assertEquals(orders, server.state.orders.size());
        network.setActiveNetworkInfo(online);
        click(cash.findViewById(R.id.btnPlaceOrder));
        assertEquals("Order approved successfully", result());
        // Collecting 300 lowers retailer 1's item 1 outstanding from 1000 to 700 and raises the
        // FOS's own from 1500 to 1800.
        assertEquals(700, server.state.balance(State.RETAILER_OUTSTANDING, "1", "1"), 0);
        assertEquals(1800, server.state.balance(State.FOS_OUTSTANDING, "", "1"), 0);

        // a return of more than the retailer holds is refused; one it holds goes through
        returnItems(retailers, "20");
        // The server's refusal shows as a snackbar on the list, not in a result dialog, so the
        // wait is on the snackbar.
        waitFor("refusal", () -> snackbar(list) != null);
        assertEquals("Insufficient stock of Recharge Voucher 100: the retailer holds 10", snackbar(list));
        // The refused return leaves the retailer's 10 in place.
        assertEquals(10, server.state.balance(State.RETAILER_STOCK, "1", "1"), 0);
        returnItems(retailers, "4");
        assertEquals("Order approved successfully", result());
        // A return of 4 at unit price 100 leaves stock at 10 - 4 = 6 and outstanding at 700 - 400
        // = 300.
        assertEquals(6, server.state.balance(State.RETAILER_STOCK, "1", "1"), 0);
        assertEquals(300, server.state.balance(State.RETAILER_OUTSTANDING, "1", "1"), 0);

        // a bank collection lowers the retailer's outstanding only
        click(openOperations(retailers).findViewById(R.id.btnBankCollection));
        Dialog bank = ShadowDialog.getLatestDialog();
        type(bank.findViewById(R.id.etAmount), "100");
        click(bank.findViewById(R.id.btnPlaceOrder));
        assertEquals("Order approved successfully", result());
        // A bank collection of 100 takes the retailer's outstanding from 300 to 200; the FOS's
        // 1800 is unchanged.
        assertEquals(200, server.state.balance(State.RETAILER_OUTSTANDING, "1", "1"), 0);
        assertEquals(1800, server.state.balance(State.FOS_OUTSTANDING, "", "1"), 0);
        // The stored order's first line records bank id "1", though the test picked no bank in the
        // dialog.
        assertEquals("1", server.state.orders.get(server.state.orders.size() - 1).lines.get(0).bankId);
    }

    @Test
    public void statementPdfIsWrittenAndItsNotificationOpensIt() throws Exception {
        ItemWiseListActivity list = openItemWiseList();
        DialogFragment sheet = openRetailerSheet(list);
        RecyclerView retailers = sheet.getDialog().findViewById(R.id.retaileRecyclerview);
        click(openOperations(retailers).findViewById(R.id.btnStatement));
        ItemWiseRetailerStatementActivity statement = next(list, ItemWiseRetailerStatementActivity.class);
        RecyclerView srv = statement.findViewById(R.id.rv);
        // No order is placed here, so the statement holds only the seeded opening.
        waitFor("statement rows", () -> rows(srv) == 1);

        // The test expects the PDF in this folder under the shared Documents directory.
        File reports = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                "Fos Accounting Solution/Reports");
        click(statement.findViewById(R.id.iv_pdf));
        // A one-element array lets the polling lambda hand out the file it found, since captured
        // locals must be effectively final.
        File[] pdf = new File[1];
        waitFor("pdf file", () -> {
            File[] files = reports.listFiles((d, n) -> n.startsWith("RechargeVoucher100_statement") && n.endsWith(".pdf"));
            pdf[0] = files == null || files.length == 0 ? null : files[0];
            // Also waits for a non-empty file, so a file that exists but has no bytes yet keeps
            // the wait going.
            return pdf[0] != null && pdf[0].length() > 0;
        });
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(pdf[0])) {
            assertEquals(4, in.read(head));
        }
        // A PDF file begins with the bytes %PDF.
        assertEquals("%PDF", new String(head, "US-ASCII"));

        NotificationManager nm = (NotificationManager) statement.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        assertEquals(1, posted.size());
        // Tapping the notification must open this same file through the FileProvider URI for that
        // authority.
        assertEquals(FileProvider.getUriForFile(statement, "com.mobile.fosaccountingsolution.provider", pdf[0]),
                shadowOf(posted.get(0).contentIntent).getSavedIntent().getData());
    }

    // ---------------------------------------------------------------- helpers

    private ItemWiseListActivity openItemWiseList() {
        // Opens the item-wise list from the dashboard and returns once it shows one row per server
        // item.
        MainActivity main = home();
        click(main.findViewById(R.id.cvItemWiseRetailerList));
        ItemWiseListActivity list = next(main, ItemWiseListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv);
        waitFor("item rows", () -> rows(rv) == server.state.items.size());
        return list;
    }

    /** Opens the retailer sheet of the first item (Recharge Voucher 100) and waits for its list. */
    private DialogFragment openRetailerSheet(ItemWiseListActivity list) {
        RecyclerView rv = list.findViewById(R.id.rv);
        click(row(rv, 0).findViewById(R.id.btnView));
        // The sheet is found under the tag equal to its class name.
        DialogFragment sheet = (DialogFragment) list.getSupportFragmentManager()
                .findFragmentByTag(ItemWiseRetailerBottomSheetFragment.class.getName());
        assertNotNull(sheet);
        TextView title = sheet.getDialog().findViewById(R.id.tvUsername);
        assertEquals("Recharge Voucher 100", title.getText().toString());
        RecyclerView retailers = sheet.getDialog().findViewById(R.id.retaileRecyclerview);
        // Any retailer row is enough; callers check exact counts themselves.
        waitFor("retailer rows", () -> rows(retailers) > 0);
        return sheet;
    }

    /** Taps the first retailer shown and returns its operation dialog once the unit price arrived. */
    private Dialog openOperations(RecyclerView retailers) {
        click(row(retailers, 0).findViewById(R.id.lineMain));
        Dialog menu = ShadowDialog.getLatestDialog();
        assertNotNull(menu.findViewById(R.id.btnStatement));
        // the price request shows the plain progress dialog until its reply
        waitFor("unit price", () -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d.getClass() == Dialog.class && d.isShowing()));
        return menu;
    }

    /** Places a return of qty items from the retailer to the office through the sheet's menu. */
    private void returnItems(RecyclerView retailers, String qty) {
        // Each return opens a new operation dialog, since the tap on it opens the order dialog.
        click(openOperations(retailers).findViewById(R.id.btnAdminInventoryTransfer));
        Dialog d = ShadowDialog.getLatestDialog();
        type(d.findViewById(R.id.etQuantity), qty);
        click(d.findViewById(R.id.btnPlaceOrder));
    }

    /** Waits for the order's result dialog and returns its message. */
    private static String result() {
        // Also requires that the newest dialog is showing, so an older closed result dialog is not
        // read.
        waitFor("order result", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tvResponse) != null
                && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvResponse)).getText().toString();
    }

    private static String snackbar(Activity a) {
        // Null when no snackbar is on screen; the wait for a refusal depends on this.
        TextView t = a.findViewById(com.google.android.material.R.id.snackbar_text);
        return t == null ? null : t.getText().toString();
    }

    private static View openFilter(Activity screen) {
        click(screen.findViewById(R.id.iv_filter));
        DialogFragment f = (DialogFragment) ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentByTag(OutstandingActivity.FilterBottomSheetFragment.class.getName());
        assertNotNull(f);
        // Returns the sheet's root view so callers can reach its buttons and fields.
        return f.getView();
    }

    /** Shows the picked day in both fields, as the date picker's callback does. */
    private static void pickDates(View sheet) {
        // Today's date in dd-MM-yyyy form, the text the sheet's date fields hold.
        String day = LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        ((EditText) sheet.findViewById(R.id.tvFromDate)).setText(day);
        ((EditText) sheet.findViewById(R.id.tvEndDate)).setText(day);
    }

    /** The picker's selection for today: UTC midnight in milliseconds. */
    private static Long todayUtcMillis() {
        // Takes today's date in the server's zone and pins it to UTC midnight, so the value is a
        // whole multiple of 86,400,000 ms.
        return LocalDate.now(State.ZONE).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
    }

    private List<State.Entry> ledger(String account, String itemId) {
        // A null itemId keeps the entries of every item in the account; otherwise only that
        // item's.
        return server.state.ledger.stream()
                .filter(e -> e.account.equals(account) && (itemId == null || e.itemId.equals(itemId)))
                .collect(Collectors.toList());
    }

    private static int icon(View row) {
        // Gives the drawable resource the row icon's background was created from, so tests compare
        // it with R.drawable ids.
        return shadowOf(row.findViewById(R.id.ivOperator).getBackground()).getCreatedFromResId();
    }
}
