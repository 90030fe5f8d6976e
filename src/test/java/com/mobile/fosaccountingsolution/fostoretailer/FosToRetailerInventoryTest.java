/*
 * Robolectric tests that drive the FOS-to-retailer item order screens against a fake server, whose
 * `server.state` each test both seeds and inspects. A test usually seeds orders with
 * `pendingOrder` before `openList`, so that the first load already shows them. It then acts
 * through the list, the add screen, the item sheet or the filter sheet. Before each next request
 * it waits for the progress dialog to close. It checks the dialogs and rows, and then the server's
 * order status and the FOS stock, retailer stock and outstanding balances.
 */
package com.mobile.fosaccountingsolution.fostoretailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.activity.order.AddOrderFostoRetailerInventoryActivity;
import com.mobile.fosaccountingsolution.activity.reports.fostoretailerinventory.FosToRetailerInventoryActivity;
import com.mobile.fosaccountingsolution.activity.reports.fostoretailerinventory.FosToRetailerInventoryOrderListActivity;
import com.mobile.fosaccountingsolution.response.addorder.FosItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneOffset;

import fosserver.State;

/** FOS → retailer item orders: list, filters, new order, approve / cancel / reconsider, revert, lines. */
public class FosToRetailerInventoryTest extends FosToRetailerScreens {

    @Test
    public void createOrderIsListedPending() {
        // The row count is taken only after loading finishes, so that the later reload can be
        // checked as exactly one more row.
        FosToRetailerInventoryActivity list = openList();
        RecyclerView rv = list.findViewById(R.id.rv);
        waitFor("list loaded", () -> !progressShowing());
        int before = rows(rv);

        AddOrderFostoRetailerInventoryActivity add = openAdd(list, AddOrderFostoRetailerInventoryActivity.class);
        // a line added for another retailer is dropped when the retailer changes
        pickRetailer(add, "Shree Ganesh Stores");
        addItem(add, "Recharge Voucher 100", "2");
        pickRetailer(add, "Laxmi Traders");
        addItem(add, "SIM Card", "4");
        type(add.findViewById(R.id.etOrdername), "SIM refill");
        click(add.findViewById(R.id.btnPlaceOrder));

        Dialog result = waitForDialogWith(R.id.tvResponse);
        assertEquals("Order placed successfully", text(result, R.id.tvResponse));
        click(result.findViewById(R.id.btnCancel));
        assertTrue(add.isFinishing());

        // The newest order is last in server state. It belongs to retailer "2" and has a single
        // SIM line, because the voucher line was dropped with the first retailer. Quantity 4 for
        // amount 200 gives a unit price of 50. FOS stock of item 3 is still 200, since a pending
        // order moves no stock.
        State.Order o = server.state.orders.get(server.state.orders.size() - 1);
        assertEquals(State.FTRI, o.kind);
        assertEquals("2", o.retailerId);
        assertEquals(State.PENDING, o.status);
        assertEquals(1, o.lines.size());
        assertEquals("3", o.lines.get(0).itemId);
        assertEquals(4, o.lines.get(0).qty, 0.001);
        assertEquals(200, o.lines.get(0).amount, 0.001);
        assertEquals(200, server.state.balance(State.FOS_STOCK, "", "3"), 0.001);

        // Delivering the add screen's result to the list makes the list reload. The new order then
        // appears in row 0, so the list is ordered newest first.
        shadowOf(list).receiveResult(new Intent(list, AddOrderFostoRetailerInventoryActivity.class), Activity.RESULT_CANCELED, null);
        waitFor("list reloaded", () -> rows(rv) == before + 1);
        View row = row(rv, 0);
        assertEquals("SIM refill", text(row, R.id.tvOrdername));
        assertEquals(State.PENDING, text(row, R.id.tvStatus));
    }

    @Test
    public void approveMovesStockFromFosToRetailer() {
        // Item 1 is priced at 100, so this order is worth 3000. Approving 30 units takes the FOS
        // stock of item 1 from 100 down to 70.
        State.Order o = pendingOrder("Vouchers for Ganesh", "1", "1", 30);
        FosToRetailerInventoryActivity list = openList();

        confirm(rowOf(list, "Vouchers for Ganesh").findViewById(R.id.btnApprove));
        Dialog result = waitForDialogWith(R.id.tvMessage);
        assertEquals("Order approved successfully", text(result, R.id.tvMessage));
        // The approval dialog lists one row per order line, with the item name and that line's
        // outcome.
        View line = row(result.findViewById(R.id.rvPresnt), 0);
        assertEquals("Recharge Voucher 100", text(line, R.id.tvOrdername));
        assertEquals("Success", text(line, R.id.tvRemark));

        assertEquals(State.APPROVE, o.status);
        assertEquals(70, server.state.balance(State.FOS_STOCK, "", "1"), 0.001);
        assertEquals(40, server.state.balance(State.RETAILER_STOCK, "1", "1"), 0.001);
        assertEquals(4000, server.state.balance(State.RETAILER_OUTSTANDING, "1", "1"), 0.001);
    }

    @Test
    public void cancelThenReconsider() {
        State.Order o = pendingOrder("Data packs", "2", "4", 2);
        FosToRetailerInventoryActivity list = openList();
        View row = rowOf(list, "Data packs");

        // Cancel and reconsider act on a pending order, so the FOS stock of item 4 stays at its
        // seeded 40.
        cancelThenReconsider(row, o);
        assertEquals(40, server.state.balance(State.FOS_STOCK, "", "4"), 0.001);
    }

    @Test
    public void revertReconsiderThenRevertRestoresStock() {
        State.Order o = pendingOrder("SIMs for Om Sai", "3", "3", 50);
        FosToRetailerInventoryActivity list = openList();
        View row = rowOf(list, "SIMs for Om Sai");
        // Approving 50 of item 3 drops FOS stock from 200 to 150.
        confirm(row.findViewById(R.id.btnApprove));
        waitForDialogWith(R.id.tvMessage).dismiss();
        assertEquals(150, server.state.balance(State.FOS_STOCK, "", "3"), 0.001);

        // The revert controls appear only on an approved order.
        assertEquals(View.VISIBLE, row.findViewById(R.id.lineRevert).getVisibility());
        // Revert-reconsider changes only the status. The stock stays at 150 until the actual
        // revert.
        confirm(row.findViewById(R.id.btnRevertConsider));
        Dialog result = waitForDialogWith(R.id.tvMessage);
        assertEquals("Order sent for revert reconsideration", text(result, R.id.tvMessage));
        result.dismiss();
        assertEquals(State.REVERT_RECONSIDER, o.status);
        assertEquals(150, server.state.balance(State.FOS_STOCK, "", "3"), 0.001);

        // Reverting returns the 50 units to the FOS (150 to 200) and clears the retailer's stock
        // and outstanding amount for item 3.
        confirm(row.findViewById(R.id.btnRevert));
        result = waitForDialogWith(R.id.tvMessage);
        assertEquals("Order reverted successfully", text(result, R.id.tvMessage));
        assertEquals("Reverted", text(row(result.findViewById(R.id.rvPresnt), 0), R.id.tvRemark));
        assertEquals(State.REVERT, o.status);
        assertEquals(200, server.state.balance(State.FOS_STOCK, "", "3"), 0.001);
        assertEquals(0, server.state.balance(State.RETAILER_STOCK, "3", "3"), 0.001);
        assertEquals(0, server.state.balance(State.RETAILER_OUTSTANDING, "3", "3"), 0.001);

        // The second argument is the row count expected after the reload, here the single seeded
        // order.
        reload(list, 1);
        row = rowOf(list, "SIMs for Om Sai");
        assertEquals(State.REVERT, text(row, R.id.tvStatus));
        // Once reverted, the order offers no revert controls.
        assertEquals(View.GONE, row.findViewById(R.id.lineRevert).getVisibility());
    }

    @Test
    public void orderLinesOfAnOrder() {
        State.Order o = pendingOrder("Mixed", "1", "2", 3);
        // A second line is added straight to server state, so the lines screen must show 2 rows.
        // The first line is 3 of item 2 at 200 each, giving the "600" shown below.
        o.lines.add(line("3", 10, 500));
        FosToRetailerInventoryActivity list = openList();

        RecyclerView rv = openLines(list, "Mixed", FosToRetailerInventoryOrderListActivity.class, 2);
        View first = row(rv, 0);
        assertEquals("Recharge Voucher 200", text(first, R.id.tvItemname));
        assertEquals("Qty: 3", text(first, R.id.tvQty));
        assertEquals("600", text(first, R.id.tvAmount));
        assertEquals("SIM Card", text(row(rv, 1), R.id.tvItemname));
    }

    @Test
    public void approvingMoreThanTheFosHoldsShowsTheItemFailure() {
        // The FOS holds only 40 of item 4. Asking for 41 fails that line, and the whole approval
        // is refused with nothing moved.
        State.Order o = pendingOrder("Too many", "1", "4", 41);
        FosToRetailerInventoryActivity list = openList();

        confirm(rowOf(list, "Too many").findViewById(R.id.btnApprove));
        Dialog result = waitForDialogWith(R.id.tvMessage);
        assertEquals("Order not approved", text(result, R.id.tvMessage));
        View line = row(result.findViewById(R.id.rvPresnt), 0);
        assertEquals("Data Pack 500", text(line, R.id.tvOrdername));
        assertEquals("Insufficient stock", text(line, R.id.tvRemark));
        assertEquals(State.PENDING, o.status);
        assertEquals(40, server.state.balance(State.FOS_STOCK, "", "4"), 0.001);
        assertEquals(0, server.state.balance(State.RETAILER_STOCK, "1", "4"), 0.001);
    }

    @Test
    public void filterByStatusAndByDate() {
        pendingOrder("Today", "1", "1", 1);
        // The second order is backdated 7 days and approved directly in state, so each filter
        // below matches only this order.
        State.Order old = pendingOrder("Last week", "2", "3", 1);
        old.date = LocalDate.now(State.ZONE).minusDays(7).format(State.DAY);
        old.status = State.APPROVE;
        FosToRetailerInventoryActivity list = openList();
        RecyclerView rv = list.findViewById(R.id.rv);
        waitFor("all orders", () -> rows(rv) == 2 && !progressShowing());

        View sheet = openFilter(list, FosToRetailerInventoryActivity.FilterBottomSheetFragment.class);
        // With no status and no date chosen, Apply refuses with a from-date toast. Once a status
        // is checked, Apply goes through without dates.
        click(sheet.findViewById(R.id.btnApply));
        assertEquals("Select from date", ShadowToast.getTextOfLatestToast());
        // The sheet builds one radio button for each status the server defines.
        assertEquals(State.STATUSES.size(), ((RadioGroup) sheet.findViewById(R.id.radioGroup)).getChildCount());
        checkStatus(sheet, State.APPROVE);
        click(sheet.findViewById(R.id.btnApply));
        waitFor("approved only", () -> rows(rv) == 1 && !progressShowing());
        assertEquals("Last week", text(row(rv, 0), R.id.tvOrdername));
        // Reloading brings back both orders, so the status filter does not stick after a reload.
        reload(list, 2);

        sheet = openFilter(list, FosToRetailerInventoryActivity.FilterBottomSheetFragment.class);
        // The range runs from 8 days ago to 6 days ago, at UTC midnight, which brackets the order
        // backdated 7 days.
        long from = LocalDate.now(ZoneOffset.UTC).minusDays(8).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        long end = LocalDate.now(ZoneOffset.UTC).minusDays(6).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        pickDates(sheet, from, end);
        // Besides being picked in the sheet, the range is written into the activity's static
        // `stime` and `etime` as the same milliseconds.
        FosToRetailerInventoryActivity.stime = from;
        FosToRetailerInventoryActivity.etime = end;
        click(sheet.findViewById(R.id.btnApply));
        waitFor("last week only", () -> rows(rv) == 1 && !progressShowing());
        assertEquals("Last week", text(row(rv, 0), R.id.tvOrdername));
        reload(list, 2);
    }

    @Test
    public void pagesOfTwentyAndReloadFromTheFirst() {
        // Orders 1 to 25 are seeded in sequence, so "Order 25" is the newest and sits at the top.
        for (int i = 1; i <= 25; i++) pendingOrder("Order " + i, "1", "3", 1);
        FosToRetailerInventoryActivity list = openList();
        RecyclerView rv = list.findViewById(R.id.rv);
        waitFor("first page", () -> rows(rv) == 20 && !progressShowing());
        assertEquals("Order 25", text(row(rv, 0), R.id.tvOrdername));

        // Scrolling far past the end triggers the next page, which holds the remaining 5 orders.
        rv.scrollBy(0, 100000);
        waitFor("second page", () -> rows(rv) == 25 && !progressShowing());
        assertEquals("Order 1", text(row(rv, 24), R.id.tvOrdername));

        // After a reload the list shows only the first page of 20 again, starting from the newest
        // order.
        reload(list, 20);
        assertEquals("Order 25", text(row(rv, 0), R.id.tvOrdername));
    }

    @Test
    public void newOrderNeedsRetailerAndItemsAndShowsServerRefusal() {
        FosToRetailerInventoryActivity list = openList();
        AddOrderFostoRetailerInventoryActivity add = openAdd(list, AddOrderFostoRetailerInventoryActivity.class);
        // Validation runs in a fixed order: the retailer first, then at least one line.
        click(add.findViewById(R.id.btnPlaceOrder));
        assertEquals("Select retailer", ShadowToast.getTextOfLatestToast());
        pickRetailer(add, "Shree Ganesh Stores");
        click(add.findViewById(R.id.btnPlaceOrder));
        assertEquals("Add items for order.", ShadowToast.getTextOfLatestToast());
        addItem(add, "Recharge Voucher 100", "2");
        // Leaving by the back button places nothing.
        click(add.findViewById(R.id.iv_back));

        // Left without placing: the next visit starts with no retailer and no lines.
        AddOrderFostoRetailerInventoryActivity again = openAdd(list, AddOrderFostoRetailerInventoryActivity.class);
        click(again.findViewById(R.id.btnPlaceOrder));
        assertEquals("Select retailer", ShadowToast.getTextOfLatestToast());
        pickRetailer(again, "Laxmi Traders");
        click(again.findViewById(R.id.btnPlaceOrder));
        assertEquals("Add items for order.", ShadowToast.getTextOfLatestToast());

        // A quantity of "0" passes the screen's own checks. The server refuses it with a snackbar
        // message, and no order is stored.
        addItem(again, "SIM Card", "0");
        click(again.findViewById(R.id.btnPlaceOrder));
        waitFor("refusal", () -> "Enter quantity for SIM Card".equals(snackbar(again)));
        assertEquals(0, server.state.orders.size());
    }

    @Test
    public void anotherItemDropsTheFirstItemsQuantityAndAmount() {
        AddOrderFostoRetailerInventoryActivity add = openAdd(openList(), AddOrderFostoRetailerInventoryActivity.class);
        pickRetailer(add, "Shree Ganesh Stores");
        click(add.findViewById(R.id.btnAddItem));
        AddOrderFostoRetailerInventoryActivity.FilterBottomSheetFragment sheet = (AddOrderFostoRetailerInventoryActivity.FilterBottomSheetFragment)
                add.getSupportFragmentManager().findFragmentByTag(AddOrderFostoRetailerInventoryActivity.FilterBottomSheetFragment.class.getName());
        // Item 1's price arrives as 100. Typing 4 fills the amount as "400.0".
        waitFor("first unit price", () -> sheet.binding.etUnitPrice.getText().toString().equals("100") && !progressShowing());
        type(sheet.binding.etQuantity, "4");
        assertEquals("400.0", sheet.binding.etAmount.getText().toString());
        // Picking the second item loads price 200 and empties the amount. The quantity is not
        // carried over into a new amount.
        sheet.binding.spinnerItemname.setSelection(1);
        waitFor("second unit price", () -> sheet.binding.etUnitPrice.getText().toString().equals("200") && !progressShowing());
        assertEquals("", sheet.binding.etAmount.getText().toString());
    }

    @Test
    public void autoApprovedOrderShowsItemResults() {
        // With `autoApprove` on, placing the order approves it straight away, and the placement
        // dialog reports each line.
        server.state.autoApprove = true;
        FosToRetailerInventoryActivity list = openList();
        AddOrderFostoRetailerInventoryActivity add = openAdd(list, AddOrderFostoRetailerInventoryActivity.class);
        pickRetailer(add, "Om Sai Mart");
        addItem(add, "Recharge Voucher 200", "5");
        // 50 of item 4 exceeds the FOS's 40, so only this line fails. The order is still approved,
        // with the first line's 5 units moved (FOS item 2 stock goes from 80 to 75).
        addItem(add, "Data Pack 500", "50");
        click(add.findViewById(R.id.btnPlaceOrder));

        Dialog result = waitForDialogWith(R.id.tvResponse);
        assertEquals("Order approved; 1 item(s) failed", text(result, R.id.tvResponse));
        RecyclerView items = result.findViewById(R.id.rvItem);
        assertEquals(2, rows(items));
        assertEquals("Success", text(row(items, 0), R.id.tvRemark));
        assertEquals("Data Pack 500", text(row(items, 1), R.id.tvOrdername));
        assertEquals("Insufficient stock", text(row(items, 1), R.id.tvRemark));
        assertEquals(State.APPROVE, server.state.orders.get(0).status);
        assertEquals(75, server.state.balance(State.FOS_STOCK, "", "2"), 0.001);
        assertEquals(5, server.state.balance(State.RETAILER_STOCK, "3", "2"), 0.001);
        assertEquals(40, server.state.balance(State.FOS_STOCK, "", "4"), 0.001);
    }

    // ---------------------------------------------------------------- helpers

    private FosToRetailerInventoryActivity openList() {
        return openFromDashboard(R.id.cvFosToRetailerInventory, FosToRetailerInventoryActivity.class);
    }

    /** A pending item order priced at the item's unit price. */
    private State.Order pendingOrder(String name, String retailerId, String itemId, double qty) {
        // The amount is quantity times the server's unit price. For example, 30 of item 1 at 100
        // gives 3000.
        return pendingOrder(State.FTRI, name, retailerId, itemId, qty, qty * server.state.item(itemId).unitPrice);
    }

    /** Adds a line through the item sheet: item, its unit price from the server, quantity. */
    private static void addItem(AddOrderFostoRetailerInventoryActivity add, String item, String qty) {
        click(add.findViewById(R.id.btnAddItem));
        AddOrderFostoRetailerInventoryActivity.FilterBottomSheetFragment sheet = (AddOrderFostoRetailerInventoryActivity.FilterBottomSheetFragment)
                add.getSupportFragmentManager().findFragmentByTag(AddOrderFostoRetailerInventoryActivity.FilterBottomSheetFragment.class.getName());
        assertNotNull(sheet);
        // the sheet asks the first item's price as it opens; a second request before that reply
        // would share its static progress dialog
        waitFor("first unit price", () -> sheet.binding.etUnitPrice.getText().length() > 0 && !progressShowing());
        Spinner spinner = sheet.binding.spinnerItemname;
        // The scan keeps the last matching position. The assertion, which uses the item name as
        // its message, fails if the spinner lacks that item.
        int pos = -1;
        for (int i = 0; i < spinner.getCount(); i++)
            if (item.equals(((FosItem) spinner.getItemAtPosition(i)).getName())) pos = i;
        assertTrue(item, pos >= 0);
        // The price is cleared only when the selection really changes, so the next wait sees the
        // new price arrive. When the selection is unchanged, no new request is sent and the price
        // already shown satisfies the wait.
        if (pos != spinner.getSelectedItemPosition()) sheet.binding.etUnitPrice.setText("");
        spinner.setSelection(pos);
        waitFor("unit price", () -> sheet.binding.etUnitPrice.getText().length() > 0 && !progressShowing());
        type(sheet.binding.etQuantity, qty);
        // This is the sheet's own add button, which adds the line to the order.
        click(sheet.binding.btnAddItem);
    }
}
