/*
 * Runs the FOS-to-retailer cash collection screens against the test server, checking list rows,
 * dialogs and outstanding balances after each action. On approval, a collection moves money a
 * retailer owes on an item (RETAILER_OUTSTANDING, keyed by retailer and item) to the FOS's
 * outstanding (FOS_OUTSTANDING, retailer ""). Pending, cancelled and reconsidered collections move
 * nothing. Orders are seeded with collection, which wraps the shared pendingOrder with a zero
 * quantity and a cash payment type. Tests set a seeded order's status directly to reach a state
 * without going through the screens.
 */
package com.mobile.fosaccountingsolution.fostoretailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.activity.order.AddOrderFostoRetailerOutstandingActivity;
import com.mobile.fosaccountingsolution.activity.reports.fostoretaileroutstanding.FosToRetailerOrderListActivity;
import com.mobile.fosaccountingsolution.activity.reports.fostoretaileroutstanding.FosToRetailerOutstandingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import fosserver.State;

/** FOS → retailer cash collection: list, filters, new order, approve / cancel / reconsider, revert, lines. */
public class FosToRetailerOutstandingTest extends FosToRetailerScreens {

    @Test
    public void createCollectionIsListedPending() {
        FosToRetailerOutstandingActivity list = openList();
        RecyclerView rv = list.findViewById(R.id.rv);
        waitFor("list loaded", () -> !progressShowing());
        // The row count is read after loading ends, so the reload can be checked as exactly one
        // more row.
        int before = rows(rv);

        AddOrderFostoRetailerOutstandingActivity add = openAdd(list, AddOrderFostoRetailerOutstandingActivity.class);
        // Shree Ganesh Stores is stored as retailer id "1".
        pickRetailer(add, "Shree Ganesh Stores");
        type(add.findViewById(R.id.etOrdername), "Ganesh cash");
        type(add.findViewById(R.id.etAmount), "1500");
        click(add.findViewById(R.id.btnPlaceOrder));

        Dialog result = waitForDialogWith(R.id.tvResponse);
        assertEquals("Order placed successfully", text(result, R.id.tvResponse));
        click(result.findViewById(R.id.btnCancel));
        assertTrue(add.isFinishing());

        State.Order o = server.state.orders.get(server.state.orders.size() - 1);
        assertEquals(State.FTRO, o.kind);
        assertEquals("1", o.retailerId);
        assertEquals(State.PENDING, o.status);
        assertEquals(1500, o.total(), 0.001);
        // A pending collection leaves retailer 1's outstanding, summed over its items, at the full
        // 2000.
        assertEquals(2000, server.state.sum(State.RETAILER_OUTSTANDING, "1"), 0.001);

        // This delivers the add screen's result to the list, which makes the list reload with the
        // new collection on top.
        shadowOf(list).receiveResult(new Intent(list, AddOrderFostoRetailerOutstandingActivity.class), Activity.RESULT_CANCELED, null);
        waitFor("list reloaded", () -> rows(rv) == before + 1);
        View row = row(rv, 0);
        assertEquals("Ganesh cash", text(row, R.id.tvOrdername));
        assertEquals(State.PENDING, text(row, R.id.tvStatus));
    }

    @Test
    public void approveMovesMoneyFromRetailerToFos() {
        // 600 of the 750 that retailer 2 owes on item 3.
        State.Order o = collection("Laxmi cash", "2", "3", 600);
        FosToRetailerOutstandingActivity list = openList();

        confirm(rowOf(list, "Laxmi cash").findViewById(R.id.btnApprove));
        Dialog result = waitForDialogWith(R.id.tvMessage);
        assertEquals("Order approved successfully", text(result, R.id.tvMessage));
        View line = row(result.findViewById(R.id.rvPresnt), 0);
        assertEquals("SIM Card", text(line, R.id.tvOrdername));
        assertEquals("Success", text(line, R.id.tvRemark));
        result.dismiss();

        assertEquals(State.APPROVE, o.status);
        // 750 - 600 = 150 is left with the retailer, and the FOS's 500 rises to 1100.
        assertEquals(150, server.state.balance(State.RETAILER_OUTSTANDING, "2", "3"), 0.001);
        assertEquals(1100, server.state.balance(State.FOS_OUTSTANDING, "", "3"), 0.001);

        // An approved collection offers no more actions; a newer pending one still does.
        reload(list, 1);
        View approved = rowOf(list, "Laxmi cash");
        assertEquals(View.GONE, approved.findViewById(R.id.btnApprove).getVisibility());
        assertEquals(View.GONE, approved.findViewById(R.id.btnCancel).getVisibility());
        assertEquals(View.GONE, approved.findViewById(R.id.lineRevert).getVisibility());
        // A new pending collection is seeded after the approval and appears on the next reload.
        collection("Ganesh cash", "1", "1", 100);
        reload(list, 2);
        View pending = rowOf(list, "Ganesh cash");
        assertEquals(View.VISIBLE, pending.findViewById(R.id.btnApprove).getVisibility());
        assertEquals(View.VISIBLE, pending.findViewById(R.id.btnCancel).getVisibility());
        assertEquals(View.VISIBLE, pending.findViewById(R.id.btnReconsider).getVisibility());
    }

    @Test
    public void cancelThenReconsider() {
        State.Order o = collection("Om Sai cash", "1", "2", 250);
        FosToRetailerOutstandingActivity list = openList();
        View row = rowOf(list, "Om Sai cash");

        cancelThenReconsider(row, o);
        // Cancel and reconsider leave retailer 1's 1000 on item 2 untouched.
        assertEquals(1000, server.state.balance(State.RETAILER_OUTSTANDING, "1", "2"), 0.001);
    }

    @Test
    public void revertOfferedForRevertReconsiderRestoresMoney() {
        // 700 of the 750 owed leaves 50 after approval.
        State.Order o = collection("Laxmi cash", "2", "3", 700);
        FosToRetailerOutstandingActivity list = openList();
        confirm(rowOf(list, "Laxmi cash").findViewById(R.id.btnApprove));
        waitForDialogWith(R.id.tvMessage).dismiss();
        assertEquals(50, server.state.balance(State.RETAILER_OUTSTANDING, "2", "3"), 0.001);

        // The list offers no revert on an approved collection; one sent back for revert
        // reconsideration shows it.
        o.status = State.REVERT_RECONSIDER;
        // The reload rebinds the row with the status set above.
        reload(list, 1);
        View row = rowOf(list, "Laxmi cash");
        assertEquals(View.VISIBLE, row.findViewById(R.id.lineRevert).getVisibility());
        confirm(row.findViewById(R.id.btnRevert));
        Dialog result = waitForDialogWith(R.id.tvMessage);
        assertEquals("Order reverted successfully", text(result, R.id.tvMessage));
        assertEquals("Reverted", text(row(result.findViewById(R.id.rvPresnt), 0), R.id.tvRemark));
        assertEquals(State.REVERT, o.status);
        // Revert gives the 700 back: 50 + 700 = 750 with the retailer, and 1200 - 700 = 500 with
        // the FOS.
        assertEquals(750, server.state.balance(State.RETAILER_OUTSTANDING, "2", "3"), 0.001);
        assertEquals(500, server.state.balance(State.FOS_OUTSTANDING, "", "3"), 0.001);
    }

    @Test
    public void orderLinesOfACollection() {
        State.Order o = collection("Ganesh cash", "1", "1", 1000);
        // A second line with no quantity: 300 on item 2.
        o.lines.add(line("2", 0, 300));
        FosToRetailerOutstandingActivity list = openList();

        RecyclerView rv = openLines(list, "Ganesh cash", FosToRetailerOrderListActivity.class, 2);
        View first = row(rv, 0);
        assertEquals("Recharge Voucher 100", text(first, R.id.tvItemname));
        assertEquals("1000", text(first, R.id.tvAmount));
        // The cash payment type set by the collection helper shows on the line.
        assertEquals("cash", text(first, R.id.tvPaymenttype));
        assertEquals("300", text(row(rv, 1), R.id.tvAmount));
    }

    @Test
    public void approvingMoreThanTheRetailerOwesShowsTheItemFailure() {
        collection("First", "2", "3", 600);
        // Two collections of 600 against 750 owed: the first fits, and the second no longer does
        // once the first is approved.
        State.Order second = collection("Second", "2", "3", 600);
        FosToRetailerOutstandingActivity list = openList();
        confirm(rowOf(list, "First").findViewById(R.id.btnApprove));
        waitForDialogWith(R.id.tvMessage).dismiss();

        confirm(rowOf(list, "Second").findViewById(R.id.btnApprove));
        Dialog result = waitForDialogWith(R.id.tvMessage);
        assertEquals("Order not approved", text(result, R.id.tvMessage));
        View line = row(result.findViewById(R.id.rvPresnt), 0);
        assertEquals("SIM Card", text(line, R.id.tvOrdername));
        assertEquals("Insufficient outstanding", text(line, R.id.tvRemark));
        // The refused collection stays pending, and the balances stay where the first approval
        // left them.
        assertEquals(State.PENDING, second.status);
        assertEquals(150, server.state.balance(State.RETAILER_OUTSTANDING, "2", "3"), 0.001);
        assertEquals(1100, server.state.balance(State.FOS_OUTSTANDING, "", "3"), 0.001);
    }

    @Test
    public void pagesAndFilterByStatusThenReset() {
        // Seeded first, so it is the oldest and comes last in the newest-first list.
        State.Order approved = collection("Approved one", "1", "1", 10);
        approved.status = State.APPROVE;
        // 21 pending collections make 22 in all: a page of 20 and a second page of 2.
        for (int i = 1; i <= 21; i++) collection("Cash " + i, "1", "1", 10);
        FosToRetailerOutstandingActivity list = openList();
        RecyclerView rv = list.findViewById(R.id.rv);
        waitFor("first page", () -> rows(rv) == 20 && !progressShowing());
        rv.scrollBy(0, 100000);
        waitFor("second page", () -> rows(rv) == 22 && !progressShowing());
        assertEquals("Approved one", text(row(rv, 21), R.id.tvOrdername));

        View sheet = openFilter(list, FosToRetailerOutstandingActivity.FilterBottomSheetFragment.class);
        checkStatus(sheet, State.APPROVE);
        click(sheet.findViewById(R.id.btnApply));
        waitFor("approved only", () -> rows(rv) == 1 && !progressShowing());
        assertEquals("Approved one", text(row(rv, 0), R.id.tvOrdername));

        // Reset drops the status too, and starts again from the first page.
        sheet = openFilter(list, FosToRetailerOutstandingActivity.FilterBottomSheetFragment.class);
        click(sheet.findViewById(R.id.btnReset));
        waitFor("status reset", () -> rows(rv) == 20 && !progressShowing());
        assertEquals("Cash 21", text(row(rv, 0), R.id.tvOrdername));
    }

    @Test
    public void newCollectionNeedsRetailerAndAmountAndShowsServerRefusal() {
        FosToRetailerOutstandingActivity list = openList();
        AddOrderFostoRetailerOutstandingActivity add = openAdd(list, AddOrderFostoRetailerOutstandingActivity.class);
        // Validation checks the retailer first, then the amount.
        click(add.findViewById(R.id.btnPlaceOrder));
        assertEquals("Select retailer", ShadowToast.getTextOfLatestToast());
        pickRetailer(add, "Laxmi Traders");
        click(add.findViewById(R.id.btnPlaceOrder));
        assertEquals("Enter order amount", ShadowToast.getTextOfLatestToast());

        // 5000 passes the screen's checks but exceeds the 750 Laxmi Traders owes. The server's
        // refusal text reaches a snackbar and no order is stored.
        type(add.findViewById(R.id.etAmount), "5000");
        click(add.findViewById(R.id.btnPlaceOrder));
        waitFor("refusal", () -> "Amount is more than the retailer's outstanding of Rs 750".equals(snackbar(add)));
        assertEquals(0, server.state.orders.size());
    }

    @Test
    public void autoApprovedCollectionShowsTheApprovalMessage() {
        // autoApprove makes the server approve the collection as it creates it.
        server.state.autoApprove = true;
        FosToRetailerOutstandingActivity list = openList();
        AddOrderFostoRetailerOutstandingActivity add = openAdd(list, AddOrderFostoRetailerOutstandingActivity.class);
        pickRetailer(add, "Laxmi Traders");
        type(add.findViewById(R.id.etAmount), "300");
        click(add.findViewById(R.id.btnPlaceOrder));

        Dialog result = waitForDialogWith(R.id.tvResponse);
        assertEquals("Order approved successfully", text(result, R.id.tvResponse));
        click(result.findViewById(R.id.btnCancel));
        assertTrue(add.isFinishing());
        assertEquals(State.APPROVE, server.state.orders.get(0).status);
        // 750 - 300 = 450 is left with the retailer, and the FOS's 500 + 300 = 800.
        assertEquals(450, server.state.balance(State.RETAILER_OUTSTANDING, "2", "3"), 0.001);
        assertEquals(800, server.state.balance(State.FOS_OUTSTANDING, "", "3"), 0.001);
    }

    // ---------------------------------------------------------------- helpers

    private FosToRetailerOutstandingActivity openList() {
        return openFromDashboard(R.id.cvFosToRetailerOutstanding, FosToRetailerOutstandingActivity.class);
    }

    /** A pending cash collection of one outstanding item, paid in cash. */
    private State.Order collection(String name, String retailerId, String itemId, double amount) {
        // Quantity is 0; the amount alone carries the collection.
        State.Order o = pendingOrder(State.FTRO, name, retailerId, itemId, 0, amount);
        // Every line is marked as paid in cash, which the lines screen then shows.
        for (State.Line l : o.lines) l.paymentTypeId = "cash";
        return o;
    }
}
