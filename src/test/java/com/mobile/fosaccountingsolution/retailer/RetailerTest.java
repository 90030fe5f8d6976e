/*
 * Drives the retailer screens from the dashboard cards under Robolectric. Each test checks the
 * rendered rows and dialogs, and then the orders, retailers and ledger balances the in-process
 * server holds. Most tests open the list with openList and call operations for a row's dialog. Its
 * buttons lead to order dialogs or to the item, outstanding and statement screens. dialogWith
 * finds the dialog to act on, and resultText reads the outcome. The seed gives retailer 1 stock of
 * 10 and 5 of items 1 and 2 and an outstanding of 1000 on each. Tests set the server's autoApprove
 * flag and the static Constant.PAGESIZE; the one that changes PAGESIZE restores it in a finally
 * block.
 */
package com.mobile.fosaccountingsolution.retailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.mobile.fosaccountingsolution.AppTestBase;
import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.activity.other.MainActivity;
import com.mobile.fosaccountingsolution.activity.reports.itemwiseretailer.ItemWiseRetailerStatementActivity;
import com.mobile.fosaccountingsolution.activity.reports.retailer.AddRetailerActivity;
import com.mobile.fosaccountingsolution.activity.reports.retailer.RetailerItemListActivity;
import com.mobile.fosaccountingsolution.activity.reports.retailer.RetailerItemStatementActivity;
import com.mobile.fosaccountingsolution.activity.reports.retailer.RetailerListActivity;
import com.mobile.fosaccountingsolution.activity.reports.retailer.RetailerOutstandingActivity;
import com.mobile.fosaccountingsolution.activity.reports.retailer.RetailerOutstandingStatementActivity;
import com.mobile.fosaccountingsolution.activity.reports.retailer.RetailerPaymentCollectionActivity;
import com.mobile.fosaccountingsolution.utils.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;

import fosserver.State;

/** The retailer list, adding a retailer, the per-retailer orders, items, outstanding and statements. */
public class RetailerTest extends AppTestBase {

    @Test
    public void listSearchesLocallyAndOnTheServer() {
        RetailerListActivity list = openList(R.id.cvRetailer);
        RecyclerView rv = list.findViewById(R.id.rv);
        // Four seeded retailers, and this card shows the add button.
        assertEquals(4, rows(rv));
        assertEquals(View.VISIBLE, list.findViewById(R.id.fabAdd).getVisibility());
        View first = row(rv, 0);
        assertEquals("Shree Ganesh Stores\n(9000000001)", text(first, R.id.tvName));
        // Qty sums the retailer's stock, 10 + 5 = 15; the outstanding line sums 1000 + 1000 =
        // 2000.
        assertEquals("Qty: 15", text(first, R.id.tvItemSum));
        assertEquals("Outstanding: " + list.getString(R.string.currency) + " 2000", text(first, R.id.tvOutstandingSum));

        // the filter sheet searches on the server: empty is refused, a text reloads, reset clears it
        // (done first: once the local filter has run, the rows no longer follow server reloads)
        View sheet = openSheet(list, RetailerListActivity.FilterBottomSheetFragment.class);
        click(sheet.findViewById(R.id.btnApply));
        // An empty search is refused with a toast before anything reloads.
        assertEquals("Enter valid search", ShadowToast.getTextOfLatestToast());
        type(sheet.findViewById(R.id.etSearch), "om sai");
        click(sheet.findViewById(R.id.btnApply));
        // Lowercase "om sai" still finds Om Sai Mart, so the server's match ignores case.
        waitFor("server search", () -> rows(rv) == 1);
        assertEquals("Om Sai Mart\n(9000000003)", text(row(rv, 0), R.id.tvName));
        sheet = openSheet(list, RetailerListActivity.FilterBottomSheetFragment.class);
        // The reopened sheet still holds the last query.
        assertEquals("om sai", ((EditText) sheet.findViewById(R.id.etSearch)).getText().toString());
        click(sheet.findViewById(R.id.btnReset));
        // Reset drops the query, and the server reload brings back all four.
        waitFor("search reset", () -> rows(rv) == 4);

        // the toolbar's search item opens the search field; typing filters the loaded rows
        Toolbar toolbar = list.findViewById(R.id.toolbar);
        // performIdentifierAction returns true once the menu item's action ran.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_search, 0));
        MaterialSearchView search = list.findViewById(R.id.search_view);
        assertEquals(View.VISIBLE, search.getVisibility());
        // Child 0 of the search view is used as its query field, and child 1 as its close control
        // further down.
        EditText query = (EditText) search.getChildAt(0);
        // The local filter matches mobile numbers too; only Laxmi Traders has this one.
        type(query, "9000000002");
        waitFor("local search", () -> rows(rv) == 1);
        assertEquals("Laxmi Traders\n(9000000002)", text(row(rv, 0), R.id.tvName));
        type(query, "");
        // Clearing the query brings back all four loaded rows.
        waitFor("search cleared", () -> rows(rv) == 4);
        // its close control gives the toolbar back
        click(search.getChildAt(1));
        assertEquals(View.GONE, search.getVisibility());
    }

    @Test
    public void allocatedCardListsOnlyAllocatedRetailersWithoutAdd() {
        RetailerListActivity list = openList(R.id.cvAllocatedRetailer);
        RecyclerView rv = list.findViewById(R.id.rv);
        // Three of the four seeded retailers are allocated. The loop checks they appear in seed
        // order by name.
        assertEquals(3, rows(rv));
        for (int i = 0; i < 3; i++)
            assertTrue(text(row(rv, i), R.id.tvName).startsWith(server.state.retailers.get(i).name + "\n"));
        assertFalse(server.state.retailers.get(3).allocated);
        // This card offers no add button.
        assertEquals(View.GONE, list.findViewById(R.id.fabAdd).getVisibility());
    }

    @Test
    public void addedRetailerWithChosenItemsAppearsInTheList() {
        RetailerListActivity list = openList(R.id.cvRetailer);
        click(list.findViewById(R.id.fabAdd));
        AddRetailerActivity add = next(list, AddRetailerActivity.class);
        settle();

        // "Selected Items" opens the item picker over the GetDistinct items
        click(add.findViewById(R.id.rbSelected));
        // The picker is the fragment of this sheet class on the add screen.
        View picker = sheet(add, AddRetailerActivity.FilterBottomSheetFragment.class).getView();
        RecyclerView items = picker.findViewById(R.id.recyclerview);
        // The picker shows one checkbox row per server item.
        assertEquals(server.state.items.size(), rows(items));
        assertEquals("Recharge Voucher 100", text(row(items, 0), R.id.checkbox));
        // Rows 0 and 2 are ticked; the stored itemIds below show they are items "1" and "3".
        click(row(items, 0).findViewById(R.id.checkbox));
        click(row(items, 2).findViewById(R.id.checkbox));
        click(picker.findViewById(R.id.btnAddItem));

        fillRetailer(add, "Sai Krupa Agency", "9000000005");
        click(add.findViewById(R.id.btnAddItem));
        assertEquals("Retailer Sai Krupa Agency added successfully", resultText());
        // Index 4: the new retailer is stored after the four seeded ones.
        State.Retailer r = server.state.retailers.get(4);
        assertEquals("Sai Krupa Agency", r.name);
        assertEquals("9000000005", r.mobile);
        assertEquals(java.util.List.of("1", "3"), r.itemIds);

        // Dismissing the result dialog with cancel finishes the add screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel));
        assertTrue(add.isFinishing());
        // The add screen's result is handed to the list by hand through receiveResult, and the
        // list's reload then shows the fifth row.
        shadowOf(list).receiveResult(new Intent(list, AddRetailerActivity.class), Activity.RESULT_CANCELED, null);
        RecyclerView rv = list.findViewById(R.id.rv);
        waitFor("the new retailer listed", () -> rows(rv) == 5);
        // The new retailer is listed last.
        assertEquals("Sai Krupa Agency\n(9000000005)", text(row(rv, 4), R.id.tvName));

        // the next retailer gets only its own pick
        click(list.findViewById(R.id.fabAdd));
        add = next(list, AddRetailerActivity.class);
        settle();
        click(add.findViewById(R.id.rbSelected));
        picker = sheet(add, AddRetailerActivity.FilterBottomSheetFragment.class).getView();
        // Only row 1 is ticked. The first retailer's picks must not carry over, so itemIds is just
        // ["2"].
        click(row(picker.findViewById(R.id.recyclerview), 1).findViewById(R.id.checkbox));
        click(picker.findViewById(R.id.btnAddItem));
        fillRetailer(add, "Sai Krupa Two", "9000000006");
        click(add.findViewById(R.id.btnAddItem));
        assertEquals("Retailer Sai Krupa Two added successfully", resultText());
        assertEquals(java.util.List.of("2"), server.state.retailers.get(5).itemIds);
    }

    @Test
    public void itemPickersAddedTwiceSendEachItemOnce() {
        RetailerListActivity list = openList(R.id.cvRetailer);
        click(list.findViewById(R.id.fabAdd));
        AddRetailerActivity add = next(list, AddRetailerActivity.class);
        settle();
        // Each pair is a picker's "selected" button and its "all" counterpart, once for stock
        // items and once for outstanding items.
        for (int[] group : new int[][]{{R.id.rbSelected, R.id.rbAll}, {R.id.rbSelectedOutstanding, R.id.rbAllOutstanding}}) {
            click(add.findViewById(group[0]));
            // The picker just shown is the newest fragment of the add screen.
            DialogFragment picker = (DialogFragment) add.getSupportFragmentManager().getFragments().get(add.getSupportFragmentManager().getFragments().size() - 1);
            click(row(picker.requireView().findViewById(R.id.recyclerview), 0).findViewById(R.id.checkbox));
            click(picker.requireView().findViewById(R.id.btnAddItem));
            // chosen again: the picker still shows the tick, and its add sends the list it shows
            click(add.findViewById(group[1]));
            click(add.findViewById(group[0]));
            picker = (DialogFragment) add.getSupportFragmentManager().getFragments().get(add.getSupportFragmentManager().getFragments().size() - 1);
            click(picker.requireView().findViewById(R.id.btnAddItem));
        }
        fillRetailer(add, "Sai Krupa Agency", "9000000005");
        click(add.findViewById(R.id.btnAddItem));
        assertEquals("Retailer Sai Krupa Agency added successfully", resultText());
        // Both lists hold item "1" once, despite two adds each.
        assertEquals(java.util.List.of("1"), server.state.retailers.get(4).itemIds);
        assertEquals(java.util.List.of("1"), server.state.retailers.get(4).outStandingItemIds);
    }

    @Test
    public void cashAndBankCollectionFromTheRetailerDialog() {
        RetailerListActivity list = openList(R.id.cvRetailer);

        // collect cash: pending (auto-approve off), split over the retailer's outstanding items
        click(operations(list, 0).findViewById(R.id.btnFostoRetailer));
        Dialog cash = dialogWith(R.id.etAmount);
        // The dialog comes prefilled with the retailer of row 0.
        assertEquals("Shree Ganesh Stores", ((EditText) cash.findViewById(R.id.etSelectRetailer)).getText().toString());
        type(cash.findViewById(R.id.etOrdername), "Cash visit");
        type(cash.findViewById(R.id.etAmount), "1200");
        click(cash.findViewById(R.id.btnPlaceOrder));
        assertEquals("Order placed successfully", resultText());
        State.Order o = lastOrder();
        assertEquals(State.FTRO, o.kind);
        assertEquals(State.PENDING, o.status);
        assertEquals("1", o.retailerId);
        assertEquals("Cash visit", o.name);
        // 1200 is split in item order: item 1's whole 1000, then the remaining 200 against item 2.
        assertEquals(2, o.lines.size());
        assertEquals(1000, o.lines.get(0).amount, 0.001);
        assertEquals(200, o.lines.get(1).amount, 0.001);
        // Still pending, so the ledger is untouched: 1000 + 1000 = 2000.
        assertEquals(2000, server.state.sum(State.RETAILER_OUTSTANDING, "1"), 0.001);

        // bank collection, auto-approved: the bank and payment lists arrive after the dialog
        // opens and fill its spinners; the per-item result list shows
        server.state.autoApprove = true;
        click(operations(list, 0).findViewById(R.id.btnBankCollection));
        Dialog bank2 = dialogWith(R.id.spinnerBankName);
        Spinner banks = bank2.findViewById(R.id.spinnerBankName);
        // The adapter stays null until the bank list reply arrives.
        waitFor("the bank list", () -> banks.getAdapter() != null);
        assertEquals(2, banks.getAdapter().getCount());
        // Index 1 is the second bank, stored as bank id "2"; payment type index 2 is stored as
        // "upi".
        banks.setSelection(1);
        ((Spinner) bank2.findViewById(R.id.spinnerPaymenttype)).setSelection(2);
        type(bank2.findViewById(R.id.etAmount), "400");
        click(bank2.findViewById(R.id.btnPlaceOrder));
        assertEquals("Order approved successfully", resultText());
        // The result dialog lists each order line with its item and remark.
        View line = row(ShadowDialog.getLatestDialog().findViewById(R.id.rvItem), 0);
        assertEquals("Recharge Voucher 100", text(line, R.id.tvOrdername));
        assertEquals("Success", text(line, R.id.tvRemark));
        o = lastOrder();
        assertEquals(State.ATRO, o.kind);
        assertEquals(State.APPROVE, o.status);
        assertEquals("2", o.lines.get(0).bankId);
        assertEquals("upi", o.lines.get(0).paymentTypeId);
        // Approved at once: item 1's outstanding drops from 1000 by 400 to 600.
        assertEquals(600, server.state.balance(State.RETAILER_OUTSTANDING, "1", "1"), 0.001);
    }

    @Test
    public void itemOrdersFromTheRetailerDialog() {
        server.state.autoApprove = true;
        RetailerListActivity list = openList(R.id.cvRetailer);

        // FOS to retailer inventory: item, unit price from the server, amount = price x quantity
        click(operations(list, 0).findViewById(R.id.btnFostoRetailerInventory));
        Dialog give = dialogWith(R.id.spinnerItemname);
        // The unit price is filled in only after the server replies; 100 is item 1's price.
        waitFor("the unit price", () -> text(give, R.id.etUnitPrice).equals("100"));
        type(give.findViewById(R.id.etQuantity), "4");
        // 4 x 100 = 400.0, filled in as the quantity is typed.
        assertEquals("400.0", text(give, R.id.etAmount));
        click(give.findViewById(R.id.btnPlaceOrder));
        assertEquals("Order approved successfully", resultText());
        assertEquals(State.FTRI, lastOrder().kind);
        // Stock leaves the FOS (100 - 4 = 96) for the retailer (10 + 4 = 14), who now owes 1000 +
        // 400 = 1400.
        assertEquals(96, server.state.balance(State.FOS_STOCK, "", "1"), 0.001);
        assertEquals(14, server.state.balance(State.RETAILER_STOCK, "1", "1"), 0.001);
        assertEquals(1400, server.state.balance(State.RETAILER_OUTSTANDING, "1", "1"), 0.001);

        // retailer to admin inventory: final on create, the result row shows the item
        click(operations(list, 0).findViewById(R.id.btnAdminInventoryTransfer));
        Dialog back = dialogWith(R.id.spinnerItemname);
        waitFor("the unit price", () -> text(back, R.id.etUnitPrice).equals("100"));
        type(back.findViewById(R.id.etQuantity), "3");
        click(back.findViewById(R.id.btnPlaceOrder));
        assertEquals("Order approved successfully", resultText());
        assertEquals("Recharge Voucher 100", text(row(ShadowDialog.getLatestDialog().findViewById(R.id.rvItem), 0), R.id.tvOrdername));
        assertEquals(State.ATRI, lastOrder().kind);
        // Returning 3 gives stock 14 - 3 = 11 and outstanding 1400 - 300 = 1100.
        assertEquals(11, server.state.balance(State.RETAILER_STOCK, "1", "1"), 0.001);
        assertEquals(1100, server.state.balance(State.RETAILER_OUTSTANDING, "1", "1"), 0.001);
    }

    @Test
    public void anotherItemInTheOrderDialogIsPricedAtItsOwnPrice() {
        RetailerListActivity list = openList(R.id.cvRetailer);
        click(operations(list, 0).findViewById(R.id.btnFostoRetailerInventory));
        Dialog give = dialogWith(R.id.spinnerItemname);
        waitFor("the unit price", () -> text(give, R.id.etUnitPrice).equals("100"));
        // The quantity stays 4 while the item changes.
        type(give.findViewById(R.id.etQuantity), "4");
        ((Spinner) give.findViewById(R.id.spinnerItemname)).setSelection(1);
        waitFor("the second item's price", () -> text(give, R.id.etUnitPrice).equals("200"));
        // The second item's price reply recomputes the amount: 200 x 4 = 800.0.
        assertEquals("800.0", text(give, R.id.etAmount));
    }

    @Test
    public void itemsAndStatementFromTheRetailerDialog() {
        // Retailer 1's item 1 stock drops from 10 to 6.
        server.state.post(State.RETAILER_STOCK, "1", "1", -4, "sold back", "0", "");
        RetailerListActivity list = openList(R.id.cvRetailer);

        click(operations(list, 0).findViewById(R.id.btnItems));
        RetailerItemListActivity items = next(list, RetailerItemListActivity.class);
        RecyclerView rv = items.findViewById(R.id.rv);
        // One row per server item.
        waitFor("item rows", () -> rows(rv) == server.state.items.size());
        View first = row(rv, 0);
        assertEquals("Recharge Voucher 100", text(first, R.id.tvItemName));
        assertEquals("Qty: 6", text(first, R.id.tvQty));

        click(first.findViewById(R.id.btnItem));
        RetailerItemStatementActivity statement = next(items, RetailerItemStatementActivity.class);
        assertEquals(statement.getString(R.string.statement) + " (Recharge Voucher 100)", text(statement, R.id.tvUsername));
        RecyclerView srv = statement.findViewById(R.id.rv);
        waitFor("statement rows", () -> rows(srv) == 2);
        // Newest first: the 4 sold back (Dr, closing 6) above the opening credit of 10.
        View debit = row(srv, 0), credit = row(srv, 1);
        assertEquals("4", text(debit, R.id.tvAmount));
        assertEquals("Dr", text(debit, R.id.tvCrDrType));
        assertEquals(statement.getString(R.string.currency) + " 6", text(debit, R.id.tvClosing));
        assertEquals("10", text(credit, R.id.tvAmount));
        assertEquals("Cr", text(credit, R.id.tvCrDrType));

        // Statement: every item of the retailer, titled with the retailer's name
        click(operations(list, 0).findViewById(R.id.btnStatement));
        ItemWiseRetailerStatementActivity all = next(list, ItemWiseRetailerStatementActivity.class);
        assertEquals(all.getString(R.string.statement) + " (Shree Ganesh Stores)", text(all, R.id.tvUsername));
        RecyclerView arv = all.findViewById(R.id.rv);
        // Three rows in total: item 1's opening and its sale, plus item 2's stock of 5.
        waitFor("statement rows of all items", () -> rows(arv) == 3);
        assertEquals("Recharge Voucher 100", text(row(arv, 0), R.id.tvItemname));
        assertEquals("Recharge Voucher 200", text(row(arv, 1), R.id.tvItemname));
        assertEquals("5", text(row(arv, 1), R.id.tvAmount));
    }

    @Test
    public void outstandingOpensItsStatement() {
        // Item 2's outstanding of 1000 becomes 700.
        server.state.post(State.RETAILER_OUTSTANDING, "1", "2", -300, "paid", "0", "cash");
        RetailerListActivity list = openList(R.id.cvRetailer);

        click(operations(list, 0).findViewById(R.id.btnOutstanding));
        RetailerOutstandingActivity outstanding = next(list, RetailerOutstandingActivity.class);
        assertEquals(outstanding.getString(R.string.outstanding) + " (Shree Ganesh Stores)", text(outstanding, R.id.tvUsername));
        RecyclerView rv = outstanding.findViewById(R.id.rv);
        waitFor("outstanding rows", () -> rows(rv) == server.state.items.size());
        View second = row(rv, 1);
        assertEquals("Recharge Voucher 200", text(second, R.id.tvItemName));
        // Row 1 is item 2, showing 1000 - 300 = 700.
        assertEquals("Outstanding: " + outstanding.getString(R.string.currency) + " 700", text(second, R.id.tvOustanding));

        click(second.findViewById(R.id.btnItem));
        RetailerOutstandingStatementActivity statement = next(outstanding, RetailerOutstandingStatementActivity.class);
        RecyclerView srv = statement.findViewById(R.id.rv);
        // Only item 2's entries: the opening and the 300 payment.
        waitFor("statement rows", () -> rows(srv) == 2);
        // Newest first: the payment, closing at 700, above the opening credit.
        assertEquals("Dr", text(row(srv, 0), R.id.tvCrDrType));
        assertEquals(statement.getString(R.string.currency) + " 700", text(row(srv, 0), R.id.tvClosing));
        assertEquals("Cr", text(row(srv, 1), R.id.tvCrDrType));
    }

    @Test
    public void pagedScreensAskForPageOneAgainAfterPageTwo() {
        // Openings for items 3 and 4 give retailer 1 an outstanding on all four items. Item 2's 21
        // payments make its statement 22 rows long.
        server.state.post(State.RETAILER_OUTSTANDING, "1", "3", 100, "opening", "0", "");
        server.state.post(State.RETAILER_OUTSTANDING, "1", "4", 100, "opening", "0", "");
        for (int i = 0; i < 21; i++)
            server.state.post(State.RETAILER_OUTSTANDING, "1", "2", -10, "part " + i, "0", "cash");
        String pageSize = Constant.PAGESIZE;
        Constant.PAGESIZE = "2"; // four rows each: two pages
        // The page size is static, so finally restores it even if a wait fails, keeping other
        // tests on the usual value.
        try {
            // Each screen must reach all 4 rows over two pages, and, rebuilt from its intent, show
            // all 4 again from page one.
            RetailerListActivity list = reopened(openList(R.id.cvRetailer), 4);
            assertEquals("Shree Ganesh Stores\n(9000000001)", text(row(list.findViewById(R.id.rv), 0), R.id.tvName));
            click(operations(list, 0).findViewById(R.id.btnItems));
            reopened(next(list, RetailerItemListActivity.class), 4);
            // With outstanding now on all four items, the collection screen also has four rows.
            reopened(openPaymentCollection(list), 4);
            click(operations(list, 0).findViewById(R.id.btnOutstanding));
            RetailerOutstandingActivity outstanding = reopened(next(list, RetailerOutstandingActivity.class), 4);

            // the statement pages by 20; after page two its PDF still gets every row
            Constant.PAGESIZE = pageSize;
            click(row(outstanding.findViewById(R.id.rv), 1).findViewById(R.id.btnItem));
            RetailerOutstandingStatementActivity statement = next(outstanding, RetailerOutstandingStatementActivity.class);
            RecyclerView srv = statement.findViewById(R.id.rv);
            waitFor("statement page one", () -> rows(srv) == 20);
            // Scrolling far past the end brings in the next page.
            srv.scrollBy(0, 100000);
            // Page two adds the last 2 of the 22 rows: the opening plus 21 payments.
            waitFor("statement page two", () -> rows(srv) == 22);
            click(statement.findViewById(R.id.iv_pdf));
            // Success shows only as a toast.
            waitFor("the PDF", () -> "Pdf download successfully".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            Constant.PAGESIZE = pageSize;
        }
    }

    @Test
    public void statementPagesOnAfterItsPdf() {
        // Item 2's opening plus these 21 payments make 22 statement rows.
        for (int i = 0; i < 21; i++)
            server.state.post(State.RETAILER_OUTSTANDING, "1", "2", -10, "part " + i, "0", "cash");
        RetailerListActivity list = openList(R.id.cvRetailer);
        click(operations(list, 0).findViewById(R.id.btnOutstanding));
        RetailerOutstandingActivity outstanding = next(list, RetailerOutstandingActivity.class);
        RecyclerView rv = outstanding.findViewById(R.id.rv);
        waitFor("the items", () -> rows(rv) == 4);
        click(row(rv, 1).findViewById(R.id.btnItem));
        RetailerOutstandingStatementActivity statement = next(outstanding, RetailerOutstandingStatementActivity.class);
        RecyclerView srv = statement.findViewById(R.id.rv);
        waitFor("statement page one", () -> rows(srv) == 20);
        click(statement.findViewById(R.id.iv_pdf));
        waitFor("the PDF", () -> "Pdf download successfully".equals(ShadowToast.getTextOfLatestToast()));
        // After the PDF, scrolling must still load page two.
        srv.scrollBy(0, 100000);
        waitFor("statement page two", () -> rows(srv) == 22);
    }

    @Test
    public void paymentCollectionOfTwoCheckedRows() {
        RetailerPaymentCollectionActivity collection = openPaymentCollection(openList(R.id.cvRetailer));
        RecyclerView rv = collection.findViewById(R.id.rv);
        // Only items 1 and 2 have an outstanding, so there are two rows.
        waitFor("rows with an outstanding", () -> rows(rv) == 2);

        click(row(rv, 0).findViewById(R.id.cbCollection));
        click(row(rv, 1).findViewById(R.id.cbCollection));
        // Row 0 collects 250 of its 1000; row 1 keeps its full 1000.
        type(row(rv, 0).findViewById(R.id.etOutstanding), "250");
        // scrolled away and back: the row is bound again and keeps the typed amount
        rv.getAdapter().notifyDataSetChanged();
        assertEquals("250.0", text(row(rv, 0), R.id.etOutstanding));
        type(row(rv, 1).findViewById(R.id.etRemark), "part");
        TextView total = collection.findViewById(R.id.btnTotalCollection);
        // 250 + 1000 = 1250.0.
        assertEquals("Total Collection : 1250.0", total.getText().toString());
        click(total);
        assertEquals("Order placed successfully", resultText());
        State.Order o = lastOrder();
        assertEquals(State.FTRO, o.kind);
        assertEquals("1", o.retailerId);
        assertEquals(2, o.lines.size());
        assertEquals("1", o.lines.get(0).itemId);
        assertEquals(250, o.lines.get(0).amount, 0.001);
        assertEquals("2", o.lines.get(1).itemId);
        assertEquals(1000, o.lines.get(1).amount, 0.001);
        // The remark typed in row 1 travels with its line.
        assertEquals("part", o.lines.get(1).remark);

        // its add button opens the screen again for the same retailer
        click(collection.findViewById(R.id.fabAdd));
        RetailerPaymentCollectionActivity again = next(collection, RetailerPaymentCollectionActivity.class);
        assertEquals(again.getString(R.string.outstanding) + " (Shree Ganesh Stores)", text(again, R.id.tvUsername));
    }

    @Test
    public void paymentCollectionWorksAgainAfterItsCopyCloses() {
        RetailerPaymentCollectionActivity collection = openPaymentCollection(openList(R.id.cvRetailer));
        RecyclerView rv = collection.findViewById(R.id.rv);
        waitFor("rows with an outstanding", () -> rows(rv) == 2);
        click(collection.findViewById(R.id.fabAdd));
        RetailerPaymentCollectionActivity again = next(collection, RetailerPaymentCollectionActivity.class);
        waitFor("the copy's rows", () -> rows(again.findViewById(R.id.rv)) == 2);
        // The copy is finished and the first screen resumed by hand, as a return to it would. Its
        // submit must then still work.
        again.finish();
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(collection);

        click(row(rv, 0).findViewById(R.id.cbCollection));
        click(collection.findViewById(R.id.btnTotalCollection));
        assertEquals("Order placed successfully", resultText());
        // Row 0 was left unedited, so it collects its full 1000.
        assertEquals(1000, lastOrder().lines.get(0).amount, 0.001);
    }

    @Test
    public void emptyRequiredFieldsAndServerRefusalsAreShown() {
        RetailerListActivity list = openList(R.id.cvRetailer);

        // collect cash without an amount
        click(operations(list, 0).findViewById(R.id.btnFostoRetailer));
        Dialog cash = dialogWith(R.id.etAmount);
        click(cash.findViewById(R.id.btnPlaceOrder));
        // The missing amount is flagged on the field itself, and the dialog stays open.
        assertEquals(list.getString(R.string.enteramount), ((EditText) cash.findViewById(R.id.etAmount)).getError().toString());
        assertTrue(cash.isShowing());

        // returning more stock than the retailer holds: the server's refusal shows on the list
        click(operations(list, 0).findViewById(R.id.btnAdminInventoryTransfer));
        Dialog back = dialogWith(R.id.spinnerItemname);
        waitFor("the unit price", () -> text(back, R.id.etUnitPrice).equals("100"));
        // 11 exceeds the 10 the retailer holds.
        type(back.findViewById(R.id.etQuantity), "11");
        click(back.findViewById(R.id.btnPlaceOrder));
        waitFor("the refusal", () -> shows(list, "Insufficient stock of Recharge Voucher 100: the retailer holds 10"));
        // The refused order is not stored.
        assertTrue(server.state.orders.isEmpty());

        // add retailer: an empty user name is refused; a taken mobile number is refused by the server
        click(list.findViewById(R.id.fabAdd));
        AddRetailerActivity add = next(list, AddRetailerActivity.class);
        settle();
        // The user name is empty, and the mobile number is Laxmi Traders'; the local check must
        // fire first.
        fillRetailer(add, "", "9000000002");
        click(add.findViewById(R.id.btnAddItem));
        assertEquals(add.getString(R.string.enterusername), ((EditText) add.findViewById(R.id.etUsername)).getError().toString());
        type(add.findViewById(R.id.etUsername), "Another Shop");
        click(add.findViewById(R.id.btnAddItem));
        // The server refuses the taken number, and the retailer count stays at four.
        waitFor("the refusal", () -> shows(add, "Retailer with this user name or mobile number already exists"));
        assertEquals(4, server.state.retailers.size());

        // a payment collection with nothing checked is not sent
        RetailerPaymentCollectionActivity collection = openPaymentCollection(list);
        RecyclerView rv = collection.findViewById(R.id.rv);
        waitFor("rows", () -> rows(rv) == 2);
        click(collection.findViewById(R.id.btnTotalCollection));
        // Nothing is checked, so the toast shows and no order is sent.
        assertEquals("Select outstanding", ShadowToast.getTextOfLatestToast());
        assertTrue(server.state.orders.isEmpty());
    }

    // ---------------------------------------------------------------- helpers

    /** Logs in, waits for the dashboard and opens the retailer list through the card. */
    private RetailerListActivity openList(int card) {
        MainActivity main = home();
        click(main.findViewById(card));
        RetailerListActivity list = next(main, RetailerListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv);
        // Any row is enough; tests check exact counts themselves.
        waitFor("retailer rows", () -> rows(rv) > 0);
        return list;
    }

    /** Opens the operation dialog of a retailer row. */
    private static Dialog operations(RetailerListActivity list, int position) {
        // Settles pending work before the row's order button is tapped. The dialog that opens is
        // recognised by its statement button.
        settle();
        click(row(list.findViewById(R.id.rv), position).findViewById(R.id.btnAddOrder));
        return dialogWith(R.id.btnStatement);
    }

    /**
     * No control opens the payment collection screen: it is started with the retailer the list
     * dialog hands to its sibling, the outstanding screen.
     */
    private static RetailerPaymentCollectionActivity openPaymentCollection(RetailerListActivity list) {
        click(operations(list, 0).findViewById(R.id.btnOutstanding));
        // Takes the intent the outstanding button started off Robolectric's queue and reuses its
        // "DataItem" extra.
        Intent outstanding = shadowOf(list).getNextStartedActivity();
        Serializable retailer = outstanding.getSerializableExtra("DataItem");
        assertNotNull(retailer);
        // setup() takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(RetailerPaymentCollectionActivity.class,
                new Intent(list, RetailerPaymentCollectionActivity.class).putExtra("DataItem", retailer)).setup().get();
    }

    /** Waits for all n rows (the screen pages on by itself), then opens it again with its intent: all n again. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T reopened(T screen, int n) {
        RecyclerView rv = screen.findViewById(R.id.rv);
        waitFor(n + " rows", () -> rows(rv) == n);
        // A fresh instance from the same intent must load from page one again, not carry on from
        // the old instance's page.
        T again = (T) Robolectric.buildActivity(screen.getClass(), screen.getIntent()).setup().get();
        RecyclerView rv2 = again.findViewById(R.id.rv);
        waitFor(n + " rows again", () -> rows(rv2) == n);
        return again;
    }

    /**
     * Only the name and mobile vary; the mobile goes into both number fields.
     */
    private static void fillRetailer(AddRetailerActivity add, String name, String mobile) {
        type(add.findViewById(R.id.etUsername), name);
        type(add.findViewById(R.id.etPassword), "ret@123");
        type(add.findViewById(R.id.etCompanyname), "Sai Krupa Agency");
        type(add.findViewById(R.id.etMobileNumber), mobile);
        type(add.findViewById(R.id.etWMobileNumber), mobile);
        type(add.findViewById(R.id.etEmail), "saikrupa@example.com");
        type(add.findViewById(R.id.etGst), "27AAAAA0005A1Z5");
        type(add.findViewById(R.id.etTransactionPassword), "1234");
        type(add.findViewById(R.id.etState), "Maharashtra");
        type(add.findViewById(R.id.etAddress), "3 Temple Road, Pune");
    }

    private State.Order lastOrder() {
        // The newest order the server stored. An empty order list makes this throw.
        return server.state.orders.get(server.state.orders.size() - 1);
    }

    /** The newest showing dialog that holds the view, once its progress dialogs are gone. */
    private static Dialog dialogWith(int id) {
        settle();
        Dialog found = null;
        // Dialogs shown later overwrite earlier matches, so the newest dialog holding the view
        // wins.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(id) != null) found = d;
        assertNotNull("a dialog with " + id, found);
        return found;
    }


    /** The text of the result dialog (dialog_successfail or dialog_retailersuccess). */
    private static String resultText() {
        // Requires the newest dialog to be showing and to hold the response view, so an earlier
        // operation or order dialog is not read.
        waitFor("the result dialog", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.tvResponse) != null;
        });
        return text(ShadowDialog.getLatestDialog(), R.id.tvResponse);
    }

    private static View openSheet(AppCompatActivity screen, Class<? extends DialogFragment> type) {
        // Opens the screen's filter sheet and returns its root view for the caller's taps.
        click(screen.findViewById(R.id.iv_filter));
        return sheet(screen, type).getView();
    }

    /** True when some TextView of the activity's window (a snackbar, say) shows the text. */
    private static boolean shows(Activity a, String s) {
        // Searches the whole window from the decor view, so a snackbar inside it counts too.
        return shows(a.getWindow().getDecorView(), s);
    }

    private static boolean shows(View v, String s) {
        // Exact text match, checked depth-first through every child.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(s)) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (shows(((ViewGroup) v).getChildAt(i), s)) return true;
        return false;
    }
}
