/*
 * Drives the screens for orders from the FOS to the office, for items (inventory) and for payments
 * (outstanding), under Robolectric against the HTTP server provided by AppTestBase. Each test
 * either seeds orders straight into server.state or places them through the add screens. It then
 * checks both what the screens show (rows, dialogs, toasts, snackbars) and what the server stored
 * (order kind, status, lines and balances). Helpers at the end cover navigation, dialog lookup,
 * confirmation and result delivery, so the tests read as user steps.
 */
package com.mobile.fosaccountingsolution.fostoadmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.fosaccountingsolution.AppTestBase;
import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.activity.order.AddOrderFostoAdminInventoryActivity;
import com.mobile.fosaccountingsolution.activity.order.AddOrderFostoAdminOutstandingActivity;
import com.mobile.fosaccountingsolution.activity.other.MainActivity;
import com.mobile.fosaccountingsolution.activity.reports.fostoadmininventory.FosToAdminInventoryActivity;
import com.mobile.fosaccountingsolution.activity.reports.fostoadmininventory.FosToAdminInventoryOrderListActivity;
import com.mobile.fosaccountingsolution.activity.reports.fostoadminoutstanding.FosToAdminOutstandingActivity;
import com.mobile.fosaccountingsolution.utils.Constant;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.LocalDate;
import java.time.ZoneOffset;

import fosserver.State;

/** Orders from the FOS to the office, items (inventory) and payments (outstanding). */
public class FosToAdminOrdersTest extends AppTestBase {

    // ------------------------------------------------------------ inventory

    @Test
    public void inventoryOrderIsCreatedAndListed() {
        FosToAdminInventoryActivity list = openInventoryList();
        // Starting from zero rows proves that the order listed at the end was created by this
        // test.
        assertEquals(0, rows(list.findViewById(R.id.rv)));

        AddOrderFostoAdminInventoryActivity add = openAddInventory(list);
        // Spinner position 1 is the item shown as "Recharge Voucher 200" and sent as item id "2",
        // as the assertions on the line and the stored order confirm.
        addItem(add, 1, "5", "1000");
        RecyclerView lines = add.findViewById(R.id.rv);
        assertEquals(1, rows(lines));
        assertEquals("Recharge Voucher 200", text(row(lines, 0), R.id.tvItemname));

        type(add.findViewById(R.id.etOrdername), "Return vouchers");
        // The day is taken in State.ZONE, so formatting it with State.DAY gives the same string
        // the server stores.
        LocalDate day = LocalDate.now(State.ZONE).minusDays(2);
        click(add.findViewById(R.id.etOrderDate));
        pickDay(add, day);
        click(add.findViewById(R.id.btnPlaceOrder));
        // Placing the order is asynchronous, so the result is read from the dialog once it appears
        // rather than right after the click.
        View result = resultDialog(R.id.tvResponse);
        assertEquals("Order placed successfully", text(result, R.id.tvResponse));
        click(result.findViewById(R.id.btnCancel));
        // Closing the result dialog also finishes the add screen.
        assertTrue(add.isFinishing());

        // Index 0 is this order because the state held none before.
        State.Order o = server.state.orders.get(0);
        assertEquals(State.FTAI, o.kind);
        assertEquals("Return vouchers", o.name);
        assertEquals(day.format(State.DAY), o.date);
        assertEquals("2", o.lines.get(0).itemId);
        assertEquals(5, o.lines.get(0).qty, 0);
        assertEquals(1000, o.lines.get(0).amount, 0);
        assertEquals(State.PENDING, o.status);

        // The list only learns of the new order after the add screen returns, so the result is
        // delivered first and the test then waits for the row.
        returnTo(list, AddOrderFostoAdminInventoryActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv);
        waitFor("the new order listed", () -> rows(rv) == 1);
        assertEquals("Return vouchers", text(row(rv, 0), R.id.tvOrdername));
        assertEquals("Pending", text(row(rv, 0), R.id.tvStatus));
    }

    @Test
    public void autoApprovedInventoryOrderShowsEachItemResult() {
        // With auto-approval on, the server approves at placement, so the result dialog carries
        // one outcome per line instead of a plain confirmation.
        server.state.autoApprove = true;
        AddOrderFostoAdminInventoryActivity add = openAddInventory(openInventoryList());
        addItem(add, 1, "5", "1000");
        // Position 3 is "Data Pack 500". With 1000 units this line comes back as "Insufficient
        // stock", while the first line succeeds.
        addItem(add, 3, "1000", "500000");
        type(add.findViewById(R.id.etOrdername), "Return");
        click(add.findViewById(R.id.btnPlaceOrder));

        View result = resultDialog(R.id.tvResponse);
        assertEquals("Order approved; 1 item(s) failed", text(result, R.id.tvResponse));
        RecyclerView items = result.findViewById(R.id.rvItem);
        assertEquals(2, rows(items));
        assertEquals("Recharge Voucher 200", text(row(items, 0), R.id.tvOrdername));
        assertEquals("Success", text(row(items, 0), R.id.tvRemark));
        assertEquals("Data Pack 500", text(row(items, 1), R.id.tvOrdername));
        assertEquals("Insufficient stock", text(row(items, 1), R.id.tvRemark));
        assertEquals(State.APPROVE, server.state.orders.get(0).status);
        // Only the successful line's item is checked. The order as a whole is still APPROVE even
        // though one line failed.
        assertEquals(75, server.state.balance(State.FOS_STOCK, "", "2"), 0);
    }

    @Test
    public void inventoryListFiltersByStatusAndDateAndPages() {
        // ISO text ten days back, the same form utcMillis parses later.
        String old = LocalDate.now().minusDays(10).toString();
        // 22 pending one-unit orders of item 1: orders 1–2 are cancelled, orders 1–3 are dated ten
        // days back, and the rest are dated today.
        for (int i = 1; i <= 22; i++) {
            State.Order o = inventoryOrder("Order " + i, "1", 1);
            if (i <= 2) o.status = State.CANCEL;
            if (i <= 3) o.date = old;
        }
        FosToAdminInventoryActivity list = openInventoryList();
        RecyclerView rv = list.findViewById(R.id.rv);
        // The first request returns 20 of the 22 orders, newest first, so "Order 22" is on top.
        assertEquals(20, rows(rv));
        assertEquals("Order 22", text(row(rv, 0), R.id.tvOrdername));
        // Scrolling to the end triggers the next page request, which adds the remaining two
        // orders.
        rv.scrollBy(0, 100000);
        waitFor("the second page", () -> rows(rv) == 22);

        // status only: a page-2 request here would come back empty
        View filter = openFilter(list);
        RadioGroup statuses = filter.findViewById(R.id.radioGroup);
        // The filter offers one radio button per status the server knows.
        assertEquals(State.STATUSES.size(), statuses.getChildCount());
        for (int i = 0; i < statuses.getChildCount(); i++)
            if (((RadioButton) statuses.getChildAt(i)).getText().toString().equals(State.CANCEL))
                statuses.getChildAt(i).performClick();
        click(filter.findViewById(R.id.btnApply));
        settle();
        // Only orders 1 and 2 are cancelled.
        assertEquals(2, rows(rv));
        assertEquals(State.CANCEL, text(row(rv, 0), R.id.tvStatus));

        // Clearing the filter reloads the unfiltered first page of 20.
        click(list.findViewById(R.id.iv_clear_filter));
        settle();
        assertEquals(20, rows(rv));

        // dates only: both are needed, then the range is applied
        filter = openFilter(list);
        // The range is set straight on the static fields instead of through the picker. The typed
        // label only has to differ from the placeholder for Apply to accept it.
        FosToAdminInventoryActivity.stime = utcMillis(old);
        type(filter.findViewById(R.id.tvFromDate), "from");
        click(filter.findViewById(R.id.btnApply));
        // With only the start date given, Apply refuses and names the missing end date.
        assertEquals("Select end date", ShadowToast.getTextOfLatestToast());
        FosToAdminInventoryActivity.etime = utcMillis(LocalDate.now().minusDays(5).toString());
        type(filter.findViewById(R.id.tvEndDate), "end");
        click(filter.findViewById(R.id.btnApply));
        settle();
        // Ten days back to five days back covers only orders 1–3, and newest first puts "Order 3"
        // on top.
        assertEquals(3, rows(rv));
        assertEquals("Order 3", text(row(rv, 0), R.id.tvOrdername));
        click(list.findViewById(R.id.iv_clear_filter));
        settle();
    }

    @Test
    public void approvedInventoryOrderLowersFosStockAndReportsEachItem() {
        // One pending line of five units of item 1, plus a second line of 1000 units of item 4
        // that the server cannot fill.
        State.Order o = inventoryOrder("Return", "1", 5);
        State.Line more = new State.Line();
        more.itemId = "4";
        more.qty = 1000;
        more.amount = 500000;
        more.status = "Pending";
        o.lines.add(more);
        FosToAdminInventoryActivity list = openInventoryList();

        click(row(list.findViewById(R.id.rv), 0).findViewById(R.id.btnApprove));
        // Confirms the approval prompt; the server call only starts after Yes.
        yes();
        View result = resultDialog(R.id.tvMessage);
        assertEquals("Order approved; 1 item(s) failed", text(result, R.id.tvMessage));
        RecyclerView items = result.findViewById(R.id.rvPresnt);
        assertEquals(2, rows(items));
        assertEquals("Recharge Voucher 100", text(row(items, 0), R.id.tvOrdername));
        assertEquals("Success", text(row(items, 0), R.id.tvRemark));
        assertEquals("Data Pack 500", text(row(items, 1), R.id.tvOrdername));
        assertEquals("Insufficient stock", text(row(items, 1), R.id.tvRemark));

        assertEquals(State.APPROVE, o.status);
        // Item 1 drops by the approved five units: the cancelled-order test sees it unchanged at
        // 100, so 100 − 5 = 95. Item 4, whose line failed, reads 40.
        assertEquals(95, server.state.balance(State.FOS_STOCK, "", "1"), 0);
        assertEquals(40, server.state.balance(State.FOS_STOCK, "", "4"), 0);
        // Read from a newly built main screen, so the figure comes from a fresh dashboard load.
        assertEquals("415", dashboard(R.id.tvItemQuantity));
    }

    @Test
    public void cancelledInventoryOrderCannotBeApprovedUntilReconsidered() {
        State.Order o = inventoryOrder("Return", "1", 5);
        FosToAdminInventoryActivity list = openInventoryList();
        // The same row view is reused for the cancel, approve and reconsider steps, all on one
        // order.
        View row = row(list.findViewById(R.id.rv), 0);

        click(row.findViewById(R.id.btnCancel));
        yes();
        waitFor("cancelled", () -> "Order cancelled successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(State.CANCEL, o.status);

        click(row.findViewById(R.id.btnApprove));
        yes();
        // The refusal arrives as a snackbar and the FOS stock of item 1 stays at 100.
        waitFor("approval refused", () -> "The order is Cancel and cannot be approved".equals(snackbar(list)));
        assertEquals(100, server.state.balance(State.FOS_STOCK, "", "1"), 0);

        click(row.findViewById(R.id.btnReconsider));
        yes();
        waitFor("reconsidered", () -> "Order sent for reconsideration".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(State.RECONSIDER, o.status);
    }

    @Test
    public void inventoryOrderShowsItsDetails() {
        // The remark is set after seeding and still appears in the details, so the object addOrder
        // returns is the one the server serves.
        inventoryOrder("Return", "1", 5).remark = "damaged box";
        FosToAdminInventoryActivity list = openInventoryList();

        click(row(list.findViewById(R.id.rv), 0).findViewById(R.id.btnMore));
        View more = resultDialog(R.id.tvOrderName);
        assertEquals("Return", text(more, R.id.tvOrderName));
        assertEquals(State.PENDING, text(more, R.id.tvOrderStatus));
        assertEquals("Ravi Kumar", text(more, R.id.tvRetailerName));
        assertEquals("damaged box", text(more, R.id.tvRemark));
    }

    @Test
    public void inventoryOrderLinesAreListed() {
        State.Order o = inventoryOrder("Return", "1", 5);
        State.Line second = new State.Line();
        second.itemId = "3";
        second.qty = 7;
        second.amount = 350;
        // A line whose status is "True" is drawn in green, while the pending line shows its status
        // as text.
        second.status = "True";
        o.lines.add(second);
        FosToAdminInventoryActivity list = openInventoryList();

        click(row(list.findViewById(R.id.rv), 0).findViewById(R.id.btnViewOrderList));
        FosToAdminInventoryOrderListActivity lines = next(list, FosToAdminInventoryOrderListActivity.class);
        RecyclerView rv = lines.findViewById(R.id.rv);
        waitFor("the order's lines", () -> rows(rv) == 2);
        assertEquals("Recharge Voucher 100", text(row(rv, 0), R.id.tvItemname));
        assertEquals("Qty: 5", text(row(rv, 0), R.id.tvQty));
        // 500 is the amount inventoryOrder derives: 5 units × 100.
        assertEquals("500", text(row(rv, 0), R.id.tvAmount));
        assertEquals("Pending", text(row(rv, 0), R.id.tvStatus));
        assertEquals("SIM Card", text(row(rv, 1), R.id.tvItemname));
        assertEquals("Qty: 7", text(row(rv, 1), R.id.tvQty));
        assertEquals("350", text(row(rv, 1), R.id.tvAmount));
        assertEquals(lines.getColor(R.color.green), ((TextView) row(rv, 1).findViewById(R.id.tvStatus)).getCurrentTextColor());
    }

    // ------------------------------------------------------------ outstanding (payments)

    @Test
    public void paymentOrderIsCreatedAndListed() {
        FosToAdminOutstandingActivity list = openOutstandingList();
        click(list.findViewById(R.id.fabAdd));
        AddOrderFostoAdminOutstandingActivity add = next(list, AddOrderFostoAdminOutstandingActivity.class);
        // Waits for the add screen's spinners to load before selections are made.
        settle();
        ((Spinner) add.findViewById(R.id.spinnerBankName)).setSelection(1);
        ((Spinner) add.findViewById(R.id.spinnerPaymenttype)).setSelection(2);
        // The selections just made (bank 1, payment type 2) are expected to reach the server as
        // bank id "2" and payment type "upi".
        type(add.findViewById(R.id.etOrdername), "Deposit");
        type(add.findViewById(R.id.etTransfer), "700");
        click(add.findViewById(R.id.btnPlaceOrder));
        View result = resultDialog(R.id.tvResponse);
        assertEquals("Order placed successfully", text(result, R.id.tvResponse));
        click(result.findViewById(R.id.btnCancel));
        assertTrue(add.isFinishing());

        State.Order o = server.state.orders.get(0);
        assertEquals(State.FTAO, o.kind);
        // The order total is the sum of its lines, here the one transfer of 700.
        assertEquals(700, o.total(), 0);
        assertEquals("2", o.lines.get(0).bankId);
        assertEquals("upi", o.lines.get(0).paymentTypeId);

        returnTo(list, AddOrderFostoAdminOutstandingActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv);
        waitFor("the new payment listed", () -> rows(rv) == 1);
        assertEquals("Deposit", text(row(rv, 0), R.id.tvOrdername));
        assertEquals("Amount: Rs 700", text(row(rv, 0), R.id.tvOrderAmount));
        assertEquals("Pending", text(row(rv, 0), R.id.tvStatus));
    }

    @Test
    public void approvedPaymentLowersFosOutstanding() {
        // A payment order is built by hand because inventoryOrder fills an item and quantity.
        // Payment lines carry a bank and a payment type instead, with an empty item id.
        State.Order o = new State.Order();
        o.kind = State.FTAO;
        o.name = "Deposit";
        o.createdBy = "1";
        State.Line l = new State.Line();
        l.itemId = "";
        l.amount = 700;
        l.bankId = "1";
        l.paymentTypeId = "cash";
        l.status = "Pending";
        o.lines.add(l);
        server.state.addOrder(o);
        FosToAdminOutstandingActivity list = openOutstandingList();

        click(row(list.findViewById(R.id.rv), 0).findViewById(R.id.btnApprove));
        yes();
        View result = resultDialog(R.id.tvMessage);
        assertEquals("Order approved successfully", text(result, R.id.tvMessage));
        assertEquals("Success", text(row(result.findViewById(R.id.rvPresnt), 0), R.id.tvRemark));

        assertEquals(State.APPROVE, o.status);
        // The payment of 700 is reflected in the FOS outstanding sum, which the dashboard shows as
        // the figure at the end of its text.
        assertEquals(1300, server.state.sum(State.FOS_OUTSTANDING, ""), 0);
        assertTrue(dashboard(R.id.tvOutstanding).endsWith(" 1300"));
    }

    /** An HTTP error status has no body: the payment list shows the generic error. */
    @Test
    public void paymentListShowsAnErrorOnAnHttpErrorStatus() throws Exception {
        MainActivity main = home();
        // The normal server is stopped to free its port, and a replacement is bound to the same
        // loopback port so the app's requests reach it unchanged.
        server.stop();
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), server.port()), 0);
        failing.createContext("/", ex -> {
            // A length of -1 tells HttpServer to send the status with no body at all.
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        failing.start();
        try {
            click(main.findViewById(R.id.cvFosToAdminOutstanding));
            FosToAdminOutstandingActivity list = next(main, FosToAdminOutstandingActivity.class);
            waitFor("the error", () -> Constant.ERROR.equals(snackbar(list)));
            assertEquals(0, rows(list.findViewById(R.id.rv)));
        } finally {
            // Stopped in finally so the port is released even when an assertion fails.
            failing.stop(0);
        }
    }

    // ------------------------------------------------------------ validation

    @Test
    public void ordersWithoutRequiredFieldsAreRefused() {
        FosToAdminInventoryActivity list = openInventoryList();
        AddOrderFostoAdminInventoryActivity add = openAddInventory(list);
        EditText name = add.findViewById(R.id.etOrdername);
        // With an empty name, the click only sets an error on the field.
        click(add.findViewById(R.id.btnPlaceOrder));
        assertEquals(add.getString(R.string.enterordername), String.valueOf(name.getError()));
        type(name, "Return");
        click(add.findViewById(R.id.btnPlaceOrder));
        // With a name but no lines, the order is refused with a toast.
        assertEquals("Add items for order.", ShadowToast.getTextOfLatestToast());

        FosToAdminOutstandingActivity payments = openOutstandingList();
        click(payments.findViewById(R.id.fabAdd));
        AddOrderFostoAdminOutstandingActivity pay = next(payments, AddOrderFostoAdminOutstandingActivity.class);
        settle();
        EditText payName = pay.findViewById(R.id.etOrdername);
        EditText transfer = pay.findViewById(R.id.etTransfer);
        click(pay.findViewById(R.id.btnPlaceOrder));
        assertEquals(pay.getString(R.string.enterordername), String.valueOf(payName.getError()));
        type(payName, "Deposit");
        click(pay.findViewById(R.id.btnPlaceOrder));
        // The payment screen also requires a transfer amount once the name is filled.
        assertEquals(pay.getString(R.string.entertransfer), String.valueOf(transfer.getError()));

        // None of the refused attempts reached the server.
        assertTrue(server.state.orders.isEmpty());
    }

    // ------------------------------------------------------------ helpers

    private FosToAdminInventoryActivity openInventoryList() {
        MainActivity main = home();
        click(main.findViewById(R.id.cvFosToAdminInventory));
        FosToAdminInventoryActivity list = next(main, FosToAdminInventoryActivity.class);
        // Waits for the list's first load so callers can count rows at once.
        settle();
        return list;
    }

    private FosToAdminOutstandingActivity openOutstandingList() {
        MainActivity main = home();
        click(main.findViewById(R.id.cvFosToAdminOutstanding));
        FosToAdminOutstandingActivity list = next(main, FosToAdminOutstandingActivity.class);
        settle();
        return list;
    }

    private static AddOrderFostoAdminInventoryActivity openAddInventory(FosToAdminInventoryActivity list) {
        click(list.findViewById(R.id.fabAdd));
        AddOrderFostoAdminInventoryActivity add = next(list, AddOrderFostoAdminInventoryActivity.class);
        // Lets the add screen finish loading, including the item list its sheet needs.
        settle();
        return add;
    }

    /** Adds one line through the add-item sheet: the item at position, its quantity and amount. */
    private static void addItem(AddOrderFostoAdminInventoryActivity add, int position, String qty, String amount) {
        click(add.findViewById(R.id.btnAddItem));
        AddOrderFostoAdminInventoryActivity.FilterBottomSheetFragment sheet = (AddOrderFostoAdminInventoryActivity.FilterBottomSheetFragment)
                add.getSupportFragmentManager().findFragmentByTag(AddOrderFostoAdminInventoryActivity.FilterBottomSheetFragment.class.getName());
        // Four entries in the item spinner, so positions 1 and 3 used by the tests are valid.
        assertEquals(4, sheet.binding.spinnerItemname.getCount());
        sheet.binding.spinnerItemname.setSelection(position);
        type(sheet.binding.etQuantity, qty);
        type(sheet.binding.etAmount, amount);
        click(sheet.binding.btnAddItem);
    }

    /** A pending FOS→office item order of one line, placed directly in the server's state. */
    private State.Order inventoryOrder(String name, String itemId, double qty) {
        State.Order o = new State.Order();
        o.kind = State.FTAI;
        o.name = name;
        o.createdBy = "1";
        State.Line l = new State.Line();
        l.itemId = itemId;
        l.qty = qty;
        // Amount is a fixed 100 per unit, so five units give 500.
        l.amount = qty * 100;
        l.status = "Pending";
        o.lines.add(l);
        return server.state.addOrder(o);
    }


    /** Waits for a shown dialog holding the view id and returns its content. */
    private static View resultDialog(int id) {
        // A one-element array because the lambda can only capture effectively final locals but
        // must hand the view back.
        View[] found = new View[1];
        waitFor("dialog with " + id, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // Only a dialog still showing counts, so an earlier dismissed dialog holding the same
            // id is skipped until the new one appears.
            found[0] = d != null && d.isShowing() ? d.findViewById(id) : null;
            return found[0] != null;
        });
        // The root view is returned so callers can look up sibling views of the dialog, such as
        // its buttons or lists.
        return found[0].getRootView();
    }

    /** Answers Yes in the confirmation dialog just shown. */
    private static void yes() {
        // Assumes the latest dialog is an AppCompat AlertDialog; any other dialog makes the cast
        // throw.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static View openFilter(AppCompatActivity list) {
        click(list.findViewById(R.id.iv_filter));
        // The sheet is looked up by the class-name tag it is shown with; assertNotNull fails early
        // if the click opened nothing.
        Fragment f = list.getSupportFragmentManager().findFragmentByTag(FosToAdminInventoryActivity.FilterBottomSheetFragment.class.getName());
        assertNotNull(f);
        // requireView throws if the sheet has not created its view yet.
        return f.requireView();
    }

    /** Delivers the return from the add screen as the system would. */
    private static void returnTo(Activity list, Class<? extends Activity> from) {
        // Delivers RESULT_CANCELED with no data to the list screen, as if the add screen had
        // closed.
        shadowOf(list).receiveResult(new Intent(list, from), Activity.RESULT_CANCELED, null);
    }

    private static String snackbar(Activity activity) {
        // Material's snackbar text view inside the window's decor view; null means no snackbar is
        // showing.
        TextView t = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return t == null ? null : t.getText().toString();
    }

    /** A dashboard figure as a fresh main screen shows it. */
    private static String dashboard(int id) {
        // setup() takes the new main screen through create, start and resume, so its dashboard
        // request is made before settle.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return text(main, id);
    }

    private static long utcMillis(String day) {
        // Midnight UTC of the day in epoch milliseconds, the same form a date picker selection
        // has.
        return LocalDate.parse(day).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
    }
}
