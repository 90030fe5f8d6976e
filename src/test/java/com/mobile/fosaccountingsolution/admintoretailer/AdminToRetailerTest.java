package com.mobile.fosaccountingsolution.admintoretailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.fosaccountingsolution.AppTestBase;
import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.activity.order.AddOrderAdmintoRetailerInventoryActivity;
import com.mobile.fosaccountingsolution.activity.order.AddOrderAdmintoRetailerOutstandingActivity;
import com.mobile.fosaccountingsolution.activity.other.MainActivity;
import com.mobile.fosaccountingsolution.activity.reports.admintoretailerinventory.AdminToRetailerInventoryActivity;
import com.mobile.fosaccountingsolution.activity.reports.admintoretailerinventory.AdminToRetailerInventoryOrderListActivity;
import com.mobile.fosaccountingsolution.activity.reports.admintoretaileroutstanding.AdminToRetailerOrderListActivity;
import com.mobile.fosaccountingsolution.activity.reports.admintoretaileroutstanding.AdminToRetailerOutstandingActivity;
import com.mobile.fosaccountingsolution.fragment.dialogfragment.RetailerBottomSheetFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import fosserver.State;

/** Issue 9: bank collections and inventory transfers between the office and a retailer. */
public class AdminToRetailerTest extends AppTestBase {

    private static final String RETAILER = "Shree Ganesh Stores";

    @Test
    public void bankCollectionIsCreatedPending() {
        MainActivity main = login();
        AdminToRetailerOutstandingActivity list = openList(main, R.id.cvAdminToRetailerBankCollection, AdminToRetailerOutstandingActivity.class);
        click(list.findViewById(R.id.fabAdd));
        AddOrderAdmintoRetailerOutstandingActivity add = next(list, AddOrderAdmintoRetailerOutstandingActivity.class);
        settle();
        pickRetailer(add);

        click(add.findViewById(R.id.btnAddItem));
        AddOrderAdmintoRetailerOutstandingActivity.FilterBottomSheetFragment sheet =
                sheet(add, AddOrderAdmintoRetailerOutstandingActivity.FilterBottomSheetFragment.class);
        sheet.binding.spinnerBankName.setSelection(1);
        sheet.binding.spinnerPaymenttype.setSelection(2);
        type(sheet.binding.etAmount, "300");
        click(sheet.binding.btnAddItem);
        RecyclerView lines = add.findViewById(R.id.rv);
        assertEquals(1, rows(lines));

        type(add.findViewById(R.id.etOrdername), "Bank deposit");
        click(add.findViewById(R.id.btnPlaceOrder));
        assertEquals("Order placed successfully", resultText());
        closeResultAndReturn(list, add);

        RecyclerView rv = list.findViewById(R.id.rv);
        waitFor("the new order in the list", () -> rows(rv) == 1);
        assertEquals("Pending", text(row(rv, 0), R.id.tvStatus));
        State.Order o = server.state.orders.get(0);
        assertEquals(State.ATRO, o.kind);
        assertEquals(State.PENDING, o.status);
        assertEquals("1", o.retailerId);
        assertEquals(1, o.lines.size());
        assertEquals("1", o.lines.get(0).itemId);
        assertEquals(300, o.lines.get(0).amount, 0.001);
        assertEquals("2", o.lines.get(0).bankId);
        assertEquals(1000, server.state.balance(State.RETAILER_OUTSTANDING, "1", "1"), 0.001);
    }

    // ---------------------------------------------------------------- helpers

    private <T extends Activity> T openList(MainActivity main, int card, Class<T> screen) {
        click(main.findViewById(card));
        T list = next(main, screen);
        settle();
        return list;
    }

    /** Waits until the newest progress dialog is gone, i.e. the screen's request was answered. */
    private static void settle() {
        waitFor("the request to be answered", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d == null || !d.isShowing() || !(d.getClass() == Dialog.class);
        });
    }

    /** Opens the retailer sheet and taps the seeded retailer 1. */
    private void pickRetailer(AppCompatActivity add) {
        click(add.findViewById(R.id.etSelectRetailer));
        RetailerBottomSheetFragment sheet = sheet(add, RetailerBottomSheetFragment.class);
        RecyclerView rv = sheet.getView().findViewById(R.id.retaileRecyclerview);
        View row = null;
        for (int i = 0; row == null && i < rows(rv); i++)
            if (text(row(rv, i), R.id.tvName).equals(RETAILER)) row = row(rv, i);
        assertNotNull(row);
        click(row);
        assertEquals(RETAILER, ((EditText) add.findViewById(R.id.etSelectRetailer)).getText().toString());
        settle();
    }

    private static <T extends DialogFragment> T sheet(AppCompatActivity a, Class<T> type) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        T f = type.cast(a.getSupportFragmentManager().findFragmentByTag(type.getName()));
        assertNotNull(type.getSimpleName() + " shown", f);
        return f;
    }

    /** The text of the add screen's result dialog (dialog_successfail). */
    private static String resultText() {
        waitFor("the result dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvResponse) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvResponse)).getText().toString();
    }

    /** Presses OK on the result dialog, which closes the add screen; the list gets its result. */
    private static void closeResultAndReturn(Activity list, Activity add) {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel));
        assertTrue(add.isFinishing());
        shadowOf(list).receiveResult(new Intent(list, add.getClass()), Activity.RESULT_CANCELED, null);
        settle();
    }

    private static void yes() {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, h);
        return h.itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** True when some TextView under the activity's window (a snackbar, say) shows the text. */
    private static boolean shows(Activity a, String s) {
        return shows(a.getWindow().getDecorView(), s);
    }

    private static boolean shows(View v, String s) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(s)) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (shows(((ViewGroup) v).getChildAt(i), s)) return true;
        return false;
    }
}
