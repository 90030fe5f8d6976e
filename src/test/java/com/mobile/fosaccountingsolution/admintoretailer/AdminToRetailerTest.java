/*
 * Drives the bank collection and inventory transfer screens, lists and add screens, against the
 * in-process server. It checks the rows, dialogs, toasts and snackbars the app shows as well as
 * the server's orders and ledger balances. Tests usually seed collections with pendingCollection,
 * open a list from a dashboard card with openList, and act on rows through their confirmation
 * dialogs. They then read the outcome from the result dialog and the server state. Add-screen
 * tests pick a retailer through the retailer sheet, add lines through bottom sheets and place the
 * order. closeResultAndReturn then hands a result back to the list so that it reloads. Balances
 * are read for retailer 1 and item 1, which as the assertions show start at 1000 outstanding and
 * 10 in stock.
 */
package com.mobile.fosaccountingsolution.admintoretailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.fosaccountingsolution.AppTestBase;
import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.activity.order.AddOrderAdmintoRetailerInventoryActivity;
import com.mobile.fosaccountingsolution.activity.order.AddOrderAdmintoRetailerOutstandingActivity;
import com.mobile.fosaccountingsolution.activity.order.AddOrderFostoRetailerInventoryActivity;
import com.mobile.fosaccountingsolution.activity.order.AddOrderFostoRetailerOutstandingActivity;
import com.mobile.fosaccountingsolution.activity.other.MainActivity;
import com.mobile.fosaccountingsolution.activity.reports.admintoretailerinventory.AdminToRetailerInventoryActivity;
import com.mobile.fosaccountingsolution.activity.reports.admintoretailerinventory.AdminToRetailerInventoryOrderListActivity;
import com.mobile.fosaccountingsolution.activity.reports.admintoretaileroutstanding.AdminToRetailerOrderListActivity;
import com.mobile.fosaccountingsolution.activity.reports.admintoretaileroutstanding.AdminToRetailerOutstandingActivity;
import com.mobile.fosaccountingsolution.fragment.dialogfragment.RetailerBottomSheetFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.ZoneOffset;

import fosserver.State;

/** Bank collections and inventory transfers between the office and a retailer. */
public class AdminToRetailerTest extends AppTestBase {

    /**
     * The seeded retailer 1's display name, as the retailer sheet and the order details show it.
     */
    private static final String RETAILER = "Shree Ganesh Stores";

    @Test
    public void bankCollectionIsCreatedPending() {
        MainActivity main = home();
        AdminToRetailerOutstandingActivity list = openList(main, R.id.cvAdminToRetailerBankCollection, AdminToRetailerOutstandingActivity.class);
        click(list.findViewById(R.id.fabAdd));
        AddOrderAdmintoRetailerOutstandingActivity add = next(list, AddOrderAdmintoRetailerOutstandingActivity.class);
        settle();
        // The retailer is picked before a line is added, because the add button refuses with a
        // toast while no retailer is chosen.
        pickRetailer(add);

        click(add.findViewById(R.id.btnAddItem));
        AddOrderAdmintoRetailerOutstandingActivity.FilterBottomSheetFragment sheet =
                sheet(add, AddOrderAdmintoRetailerOutstandingActivity.FilterBottomSheetFragment.class);
        // As the assertions below show, bank position 1 is stored as bankId "2" and payment type
        // position 2 as "upi".
        sheet.binding.spinnerBankName.setSelection(1);
        sheet.binding.spinnerPaymenttype.setSelection(2);
        type(sheet.binding.etAmount, "300");
        click(sheet.binding.btnAddItem);
        assertEquals(1, rows(add.findViewById(R.id.rv)));
        // the line's columns follow the header: Item, Amount, Bank, Payment Type, Remark
        ViewGroup line = (ViewGroup) row(add.findViewById(R.id.rv), 0);
        // Column 1 of the line is the amount.
        assertEquals("300", ((TextView) line.getChildAt(1)).getText().toString());
        // the add screen has nothing to export or share
        assertEquals(View.GONE, add.findViewById(R.id.iv_pdf).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.iv_share).getVisibility());

        type(add.findViewById(R.id.etOrdername), "Bank deposit");
        click(add.findViewById(R.id.btnPlaceOrder));
        // The result dialog's text confirms the order; the helper waits for that dialog to exist.
        assertEquals("Order placed successfully", resultText());
        closeResultAndReturn(list, add);

        RecyclerView rv = list.findViewById(R.id.rv);
        // The list reloads after receiving the result, so the test waits for the new row.
        waitFor("the new order in the list", () -> rows(rv) == 1);
        assertEquals("Pending", text(row(rv, 0), R.id.tvStatus));
        // Being the only order, the new one is at index 0 of the server's list.
        State.Order o = server.state.orders.get(0);
        assertEquals(State.ATRO, o.kind);
        assertEquals(State.PENDING, o.status);
        assertEquals("1", o.retailerId);
        assertEquals(1, o.lines.size());
        assertEquals("1", o.lines.get(0).itemId);
        assertEquals(300, o.lines.get(0).amount, 0.001);
        assertEquals("2", o.lines.get(0).bankId);
        assertEquals("upi", o.lines.get(0).paymentTypeId);
        // A pending collection does not move the balance, so it is still the starting 1000.
        assertEquals(1000, server.state.balance(State.RETAILER_OUTSTANDING, "1", "1"), 0.001);
    }

    @Test
    public void approvingBankCollectionLowersOutstandingOrShowsWhyNot() {
        State.Order ok = pendingCollection(300);
        State.Order tooMuch = pendingCollection(900);
        AdminToRetailerOutstandingActivity list = openList(home(), R.id.cvAdminToRetailerBankCollection, AdminToRetailerOutstandingActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv);
        waitFor("both orders listed", () -> rows(rv) == 2);

        // Row 1 is the 300 collection: the later-added order is listed first, so row 0 holds the
        // 900 one. Approving it takes 1000 to 700.
        act(row(rv, 1), R.id.btnApprove);
        waitFor("the approval toast", () -> "Order approved successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The result dialog lists a remark per line; the first row carries the outcome for this
        // one-line order.
        assertEquals("Success", text(resultRow(), R.id.tvRemark));
        assertEquals(State.APPROVE, ok.status);
        assertEquals(700, server.state.balance(State.RETAILER_OUTSTANDING, "1", "1"), 0.001);

        // 900 is more than the 700 still owed on the item: the line fails and nothing moves.
        act(row(rv, 0), R.id.btnApprove);
        waitFor("the refusal toast", () -> "Order not approved".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Insufficient outstanding", text(resultRow(), R.id.tvRemark));
        // A refused approval leaves the order pending.
        assertEquals(State.PENDING, tooMuch.status);
        assertEquals(700, server.state.balance(State.RETAILER_OUTSTANDING, "1", "1"), 0.001);
    }

    @Test
    public void cancelledBankCollectionCannotBeApprovedUntilReconsidered() {
        State.Order o = pendingCollection(300);
        AdminToRetailerOutstandingActivity list = openList(home(), R.id.cvAdminToRetailerBankCollection, AdminToRetailerOutstandingActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv);
        waitFor("the order listed", () -> rows(rv) == 1);

        act(row(rv, 0), R.id.btnCancel);
        waitFor("the cancel toast", () -> "Order cancelled successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(State.CANCEL, o.status);

        // Once cancelled, approval is refused by a snackbar message and both the status and the
        // balance stay unchanged.
        act(row(rv, 0), R.id.btnApprove);
        waitFor("the refusal snackbar", () -> shows(list, "The order is Cancel and cannot be approved"));
        assertEquals(State.CANCEL, o.status);
        assertEquals(1000, server.state.balance(State.RETAILER_OUTSTANDING, "1", "1"), 0.001);

        // Reconsidering is the step that moves a cancelled order on, to RECONSIDER.
        act(row(rv, 0), R.id.btnReconsider);
        waitFor("the reconsider toast", () -> "Order sent for reconsideration".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(State.RECONSIDER, o.status);
    }

    @Test
    public void bankCollectionDetailsAndLinesOpen() {
        pendingCollection(300);
        AdminToRetailerOutstandingActivity list = openList(home(), R.id.cvAdminToRetailerBankCollection, AdminToRetailerOutstandingActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv);
        waitFor("the order listed", () -> rows(rv) == 1);

        click(row(rv, 0).findViewById(R.id.btnMore));
        // The details dialog is the latest one shown after tapping More.
        Dialog more = ShadowDialog.getLatestDialog();
        assertEquals("Deposit", ((TextView) more.findViewById(R.id.tvOrderName)).getText().toString());
        assertEquals(RETAILER, ((TextView) more.findViewById(R.id.tvRetailerName)).getText().toString());
        click(more.findViewById(R.id.btnClose));

        click(row(rv, 0).findViewById(R.id.btnViewOrderList));
        // The lines screen gets its order through intent extras, so its intent is first sent
        // through a Parcel to prove the extras survive it.
        AdminToRetailerOrderListActivity lines = nextParcelled(list, AdminToRetailerOrderListActivity.class);
        RecyclerView lrv = lines.findViewById(R.id.rv);
        waitFor("the order's lines", () -> rows(lrv) == 1);
        View line = row(lrv, 0);
        assertEquals("Recharge Voucher 100", text(line, R.id.tvItemname));
        assertEquals("300", text(line, R.id.tvAmount));
        // The payment type is shown as its stored id.
        assertEquals("cash", text(line, R.id.tvPaymenttype));
        assertEquals("Pending", text(line, R.id.tvStatus));
    }

    @Test
    public void bankCollectionsPageAndFilterByStatusAndDate() {
        // One approved order that is five days old plus 21 pending orders from today makes 22
        // orders. A page shows 20, so the second page brings the total to 22.
        State.Order old = pendingCollection(300);
        old.status = State.APPROVE;
        old.date = LocalDate.now(State.ZONE).minusDays(5).format(State.DAY);
        for (int i = 0; i < 21; i++) pendingCollection(10);
        AdminToRetailerOutstandingActivity list = openList(home(), R.id.cvAdminToRetailerBankCollection, AdminToRetailerOutstandingActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv);
        waitFor("the first page", () -> rows(rv) == 20);
        row(rv, 0); // lays the list out so that it can scroll
        // Scrolling far past the end reaches the bottom, which has to request the next page.
        rv.scrollBy(0, 100000);
        waitFor("the second page", () -> rows(rv) == 22);

        // A filtered list starts again at page 1: its one row would not be on page 2.
        View filter = openFilter(list);
        RadioGroup statuses = filter.findViewById(R.id.radioGroup);
        // Clicks the status button whose label equals APPROVE.
        for (int i = 0; i < statuses.getChildCount(); i++)
            if (((RadioButton) statuses.getChildAt(i)).getText().toString().equals(State.APPROVE))
                click(statuses.getChildAt(i));
        click(filter.findViewById(R.id.btnApply));
        settle();
        assertEquals(1, rows(rv));
        assertEquals(State.APPROVE, text(row(rv, 0), R.id.tvStatus));

        // Clearing the filter goes back to the unfiltered first page of 20.
        click(list.findViewById(R.id.iv_clear_filter));
        settle();
        assertEquals(20, rows(rv));

        // Picked days as the date picker hands them over: UTC midnight in milliseconds.
        filter = openFilter(list);
        LocalDate day = LocalDate.now(State.ZONE).minusDays(5);
        // The static range fields are set directly because the date picker is not driven. The
        // range from the day before to the day after covers only the five-day-old order, and the
        // typed text fills the visible fields.
        AdminToRetailerOutstandingActivity.stime = day.minusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        AdminToRetailerOutstandingActivity.etime = day.plusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        type(filter.findViewById(R.id.tvFromDate), day.minusDays(1).toString());
        type(filter.findViewById(R.id.tvEndDate), day.plusDays(1).toString());
        click(filter.findViewById(R.id.btnApply));
        settle();
        assertEquals(1, rows(rv));
        assertEquals(old.date, text(row(rv, 0), R.id.tvDate));
    }

    @Test
    public void inventoryTransferMovesRetailerStockAndOpensLines() {
        MainActivity main = home();
        AdminToRetailerInventoryActivity list = openList(main, R.id.cvAdminToRetatilerInventoryTransfer, AdminToRetailerInventoryActivity.class);
        click(list.findViewById(R.id.fabAdd));
        AddOrderAdmintoRetailerInventoryActivity add = next(list, AddOrderAdmintoRetailerInventoryActivity.class);
        settle();
        pickRetailer(add);
        // Two units at the unit price of 100 give a line of 200.
        addInventoryItem(add, "2");
        assertEquals(1, rows(add.findViewById(R.id.rv)));

        type(add.findViewById(R.id.etOrdername), "Return");
        click(add.findViewById(R.id.btnPlaceOrder));
        // A transfer is approved as soon as it is placed, so the dialog reports both steps.
        assertEquals("Order placed. Order approved successfully", resultText());
        closeResultAndReturn(list, add);

        RecyclerView rv = list.findViewById(R.id.rv);
        waitFor("the new transfer in the list", () -> rows(rv) == 1);
        // The name column joins the retailer and the order amount on a second line.
        assertEquals(RETAILER + "\nAmount: Rs 200", text(row(rv, 0), R.id.tvOrdername));
        assertEquals(State.APPROVE, text(row(rv, 0), R.id.tvStatus));
        // Stock drops from 10 by 2 to 8 and the outstanding amount drops from 1000 by 200 to 800.
        assertEquals(8, server.state.balance(State.RETAILER_STOCK, "1", "1"), 0.001);
        assertEquals(800, server.state.balance(State.RETAILER_OUTSTANDING, "1", "1"), 0.001);
        // transfers have no approval step: only More and View Order List show
        for (int id : new int[]{R.id.btnApprove, R.id.btnCancel, R.id.btnReconsider})
            assertEquals(View.GONE, row(rv, 0).findViewById(id).getVisibility());

        click(row(rv, 0).findViewById(R.id.btnMore));
        Dialog more = ShadowDialog.getLatestDialog();
        assertEquals("Return", ((TextView) more.findViewById(R.id.tvOrderName)).getText().toString());
        // A transfer is marked as admin approved.
        assertEquals("True", ((TextView) more.findViewById(R.id.tvAdminApproval)).getText().toString());
        click(more.findViewById(R.id.btnClose));

        click(row(rv, 0).findViewById(R.id.btnViewOrderList));
        AdminToRetailerInventoryOrderListActivity lines = nextParcelled(list, AdminToRetailerInventoryOrderListActivity.class);
        RecyclerView lrv = lines.findViewById(R.id.rv);
        waitFor("the transfer's lines", () -> rows(lrv) == 1);
        View line = row(lrv, 0);
        assertEquals("Recharge Voucher 100", text(line, R.id.tvItemname));
        assertEquals("Qty: 2", text(line, R.id.tvQty));
        assertEquals("200", text(line, R.id.tvAmount));
        assertEquals("True", text(line, R.id.tvStatus));
    }

    @Test
    public void addScreensRefuseWithoutRetailerOrBeyondStock() {
        MainActivity main = home();
        AdminToRetailerOutstandingActivity collections = openList(main, R.id.cvAdminToRetailerBankCollection, AdminToRetailerOutstandingActivity.class);
        click(collections.findViewById(R.id.fabAdd));
        AddOrderAdmintoRetailerOutstandingActivity addCollection = next(collections, AddOrderAdmintoRetailerOutstandingActivity.class);
        settle();
        // Without a retailer, both adding a line and placing the order are refused with the same
        // toast, even once the order name is typed.
        assertEquals("Select retailer", toastOf(addCollection.findViewById(R.id.btnAddItem)));
        type(addCollection.findViewById(R.id.etOrdername), "No retailer");
        assertEquals("Select retailer", toastOf(addCollection.findViewById(R.id.btnPlaceOrder)));

        // The retailer holds 10 of the item; a transfer of 20 is refused and nothing is stored.
        AdminToRetailerInventoryActivity transfers = openList(main, R.id.cvAdminToRetatilerInventoryTransfer, AdminToRetailerInventoryActivity.class);
        click(transfers.findViewById(R.id.fabAdd));
        AddOrderAdmintoRetailerInventoryActivity add = next(transfers, AddOrderAdmintoRetailerInventoryActivity.class);
        settle();
        pickRetailer(add);
        addInventoryItem(add, "20");
        click(add.findViewById(R.id.btnPlaceOrder));
        // The server refuses the transfer with a message that names the item and the quantity the
        // retailer holds.
        waitFor("the refusal snackbar", () -> shows(add, "Insufficient stock of Recharge Voucher 100: the retailer holds 10"));
        // Going back leaves the screen without storing anything.
        click(add.findViewById(R.id.iv_back));

        // Opened again, the screen starts with no retailer and no items.
        click(transfers.findViewById(R.id.fabAdd));
        AddOrderAdmintoRetailerInventoryActivity again = next(transfers, AddOrderAdmintoRetailerInventoryActivity.class);
        settle();
        assertEquals("Select retailer", toastOf(again.findViewById(R.id.btnAddItem)));
        // The new screen has no lines, so placing is refused before any request is made.
        assertEquals("Add items for order.", toastOf(again.findViewById(R.id.btnPlaceOrder)));
        settle();
        // The refused transfer left no order, and the stock is still 10.
        assertTrue(server.state.orders.isEmpty());
        assertEquals(10, server.state.balance(State.RETAILER_STOCK, "1", "1"), 0.001);
    }

    @Test
    public void addScreensKeepOnlyTheChosenRetailersLines() {
        MainActivity main = home();
        AdminToRetailerInventoryActivity transfers = openList(main, R.id.cvAdminToRetatilerInventoryTransfer, AdminToRetailerInventoryActivity.class);
        click(transfers.findViewById(R.id.fabAdd));
        AddOrderAdmintoRetailerInventoryActivity add = next(transfers, AddOrderAdmintoRetailerInventoryActivity.class);
        settle();
        pickRetailer(add, RETAILER);
        addInventoryItem(add, "2");
        // Switching to another retailer drops the lines added for the first one.
        pickRetailer(add, "Laxmi Traders");
        assertEquals(0, rows(add.findViewById(R.id.rv)));

        AdminToRetailerOutstandingActivity collections = openList(main, R.id.cvAdminToRetailerBankCollection, AdminToRetailerOutstandingActivity.class);
        click(collections.findViewById(R.id.fabAdd));
        AddOrderAdmintoRetailerOutstandingActivity addCollection = next(collections, AddOrderAdmintoRetailerOutstandingActivity.class);
        settle();
        pickRetailer(addCollection, RETAILER);
        click(addCollection.findViewById(R.id.btnAddItem));
        AddOrderAdmintoRetailerOutstandingActivity.FilterBottomSheetFragment sheet =
                sheet(addCollection, AddOrderAdmintoRetailerOutstandingActivity.FilterBottomSheetFragment.class);
        type(sheet.binding.etAmount, "300");
        click(sheet.binding.btnAddItem);
        // The same rule holds on the collection screen: its one line is gone once another retailer
        // is chosen.
        assertEquals(1, rows(addCollection.findViewById(R.id.rv)));
        pickRetailer(addCollection, "Laxmi Traders");
        assertEquals(0, rows(addCollection.findViewById(R.id.rv)));
    }

    /** Every add screen that picks a retailer, when its retailer list never came: the server is unreachable. */
    @Test
    public void retailerFieldWithoutTheRetailerListOpensNoSheet() throws ReflectiveOperationException {
        home();
        // The server is stopped after the dashboard has loaded, so every later request fails.
        server.stop();
        for (Class<? extends AppCompatActivity> screen : java.util.List.of(AddOrderAdmintoRetailerInventoryActivity.class,
                AddOrderAdmintoRetailerOutstandingActivity.class, AddOrderFostoRetailerInventoryActivity.class,
                AddOrderFostoRetailerOutstandingActivity.class)) {
            // the list is kept in a static field: none yet, as at the first opening in the app's process
            Field list = screen.getDeclaredField("addOrderResponse");
            list.setAccessible(true);
            // Field.set with a null target writes the static field, so each screen starts as if it
            // had never received the list.
            list.set(null, null);
            AppCompatActivity add = Robolectric.buildActivity(screen).setup().get();
            settle();
            click(add.findViewById(R.id.etSelectRetailer));
            settle();
            // The screen's simple name is the assertion message, so a failure names the screen.
            assertNull(screen.getSimpleName(), add.getSupportFragmentManager().findFragmentByTag(RetailerBottomSheetFragment.class.getName()));
        }
    }

    @Test
    public void dateFilterHoldsOnTheSecondPage() {
        State.Order old = pendingCollection(300);
        // Only the date changes here, so this order stays pending while falling outside today's
        // range.
        old.date = LocalDate.now(State.ZONE).minusDays(5).format(State.DAY);
        for (int i = 0; i < 21; i++) pendingCollection(10);
        AdminToRetailerOutstandingActivity list = openList(home(), R.id.cvAdminToRetailerBankCollection, AdminToRetailerOutstandingActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv);
        waitFor("the first page", () -> rows(rv) == 20);

        View filter = openFilter(list);
        LocalDate today = LocalDate.now(State.ZONE);
        // The range from yesterday to tomorrow covers the 21 orders of today and leaves out the
        // five-day-old one.
        AdminToRetailerOutstandingActivity.stime = today.minusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        AdminToRetailerOutstandingActivity.etime = today.plusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        type(filter.findViewById(R.id.tvFromDate), today.minusDays(1).toString());
        type(filter.findViewById(R.id.tvEndDate), today.plusDays(1).toString());
        click(filter.findViewById(R.id.btnApply));
        settle();
        assertEquals(20, rows(rv));
        row(rv, 0);
        rv.scrollBy(0, 100000);
        // Waits for any growth past the first page, so the count check below can tell the filtered
        // second page from an unfiltered one.
        waitFor("the second page", () -> rows(rv) > 20);
        // the 21 collections of the range, not the 5-day-old one of an unfiltered page
        assertEquals(21, rows(rv));
    }

    // ---------------------------------------------------------------- helpers

    /** A pending bank collection of retailer 1 on item 1, paid to bank 1 in cash, as CREATE stores it. */
    private State.Order pendingCollection(double amount) {
        State.Order o = new State.Order();
        o.kind = State.ATRO;
        o.name = "Deposit";
        o.createdBy = "1";
        o.retailerId = "1";
        State.Line l = new State.Line();
        l.itemId = "1";
        l.amount = amount;
        l.bankId = "1";
        l.paymentTypeId = "cash";
        // The line's status is stored as display text, not as a State constant.
        l.status = "Pending";
        o.lines.add(l);
        // The returned object is the one the server keeps: tests change its status or date
        // afterwards and the app sees those values.
        return server.state.addOrder(o);
    }

    /** The toast a click shows, or null when it shows none. */
    private static String toastOf(View button) {
        // Clearing earlier toasts makes a null result mean that this click showed none.
        ShadowToast.reset();
        click(button);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Presses a row button and answers Yes to its confirmation. */
    private static void act(View row, int button) {
        click(row.findViewById(button));
        // The confirmation is the latest dialog right after the row button is pressed.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The first row of the approval result dialog (dialog_showresult). */
    private static View resultRow() {
        // It waits until the latest dialog contains the result list, because the confirmation
        // dialog may still be the latest one for a while.
        waitFor("the result dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.rvPresnt) != null);
        return row(ShadowDialog.getLatestDialog().findViewById(R.id.rvPresnt), 0);
    }

    private static View openFilter(AdminToRetailerOutstandingActivity list) {
        click(list.findViewById(R.id.iv_filter));
        // Returns the filter sheet's view, which holds the status buttons, date fields and apply
        // button.
        return sheet(list, AdminToRetailerOutstandingActivity.FilterBottomSheetFragment.class).getView();
    }

    /** Adds the retailer's first item with the given quantity through the item sheet. */
    private static void addInventoryItem(AddOrderAdmintoRetailerInventoryActivity add, String qty) {
        click(add.findViewById(R.id.btnAddItem));
        AddOrderAdmintoRetailerInventoryActivity.FilterBottomSheetFragment sheet =
                sheet(add, AddOrderAdmintoRetailerInventoryActivity.FilterBottomSheetFragment.class);
        // The unit price is filled from the server, so quantity is typed only after it shows 100,
        // giving the line a known amount.
        waitFor("the unit price", () -> sheet.binding.etUnitPrice.getText().toString().equals("100"));
        type(sheet.binding.etQuantity, qty);
        click(sheet.binding.btnAddItem);
    }

    private <T extends Activity> T openList(MainActivity main, int card, Class<T> screen) {
        click(main.findViewById(card));
        T list = next(main, screen);
        settle();
        return list;
    }


    /** Starts what from started after its intent went through a Parcel, as the system hands it over. */
    private static <T extends Activity> T nextParcelled(Activity from, Class<T> screen) {
        Intent started = shadowOf(from).getNextStartedActivity();
        // Fails early if the click started some other screen.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        Parcel p = Parcel.obtain();
        started.writeToParcel(p, 0);
        // The read must start from position 0, where writing began.
        p.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        // The extras' class loader is set to the app's loader so that its own Parcelable types can
        // be read back.
        delivered.setExtrasClassLoader(screen.getClassLoader());
        return Robolectric.buildActivity(screen, delivered).setup().get();
    }

    /** Opens the retailer sheet and taps the seeded retailer 1. */
    private void pickRetailer(AppCompatActivity add) {
        pickRetailer(add, RETAILER);
    }

    private void pickRetailer(AppCompatActivity add, String name) {
        click(add.findViewById(R.id.etSelectRetailer));
        RetailerBottomSheetFragment sheet = sheet(add, RetailerBottomSheetFragment.class);
        RecyclerView rv = sheet.getView().findViewById(R.id.retaileRecyclerview);
        View row = null;
        // A linear search that stops at the first row whose name matches; the assertion after it
        // fails when no row matches.
        for (int i = 0; row == null && i < rows(rv); i++)
            if (text(row(rv, i), R.id.tvName).equals(name)) row = row(rv, i);
        assertNotNull(row);
        click(row);
        // The chosen retailer's name must appear in the field after the tap.
        assertEquals(name, ((EditText) add.findViewById(R.id.etSelectRetailer)).getText().toString());
        settle();
    }

    /** The text of the add screen's result dialog (dialog_successfail). */
    private static String resultText() {
        // getLatestDialog can be null before any dialog is shown, so the null check comes first.
        waitFor("the result dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvResponse) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvResponse)).getText().toString();
    }

    /** Presses OK on the result dialog, which closes the add screen; the list gets its result. */
    private static void closeResultAndReturn(Activity list, Activity add) {
        // Pressing this button dismisses the dialog and finishes the add screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel));
        assertTrue(add.isFinishing());
        // The shadow does not pass a result back on its own, so one is handed to the list by hand,
        // with RESULT_CANCELED and no data. The intent names the add screen's class so that it
        // matches the request the list started.
        shadowOf(list).receiveResult(new Intent(list, add.getClass()), Activity.RESULT_CANCELED, null);
        settle();
    }

    /** True when some TextView under the activity's window (a snackbar, say) shows the text. */
    private static boolean shows(Activity a, String s) {
        return shows(a.getWindow().getDecorView(), s);
    }

    private static boolean shows(View v, String s) {
        // Compares the whole text as a String, so partial matches do not count.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(s)) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (shows(((ViewGroup) v).getChildAt(i), s)) return true;
        return false;
    }
}
