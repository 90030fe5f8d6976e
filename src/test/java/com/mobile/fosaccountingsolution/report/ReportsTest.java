/*
 * Tests each screen in the Reports tab against the fake server: collections seeds approved and
 * pending retailer collections by calling the server directly with the logged-in session, and open
 * walks the Reports tab to a report and waits for its reply. Shown rows are then compared field by
 * field, and each export is downloaded through the screen's download dialog, read back with iText
 * or Apache POI, and compared with what the screen showed. main must be set through home() before
 * session or open is used. Exports are written to a shared Reports folder, and newest() picks the
 * latest file of a kind, so each export must be read right after it is made.
 */
package com.mobile.fosaccountingsolution.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.mobile.fosaccountingsolution.AppTestBase;
import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.activity.other.MainActivity;
import com.mobile.fosaccountingsolution.activity.reports.report.AdminToFosCollectionReportActivity;
import com.mobile.fosaccountingsolution.activity.reports.report.RetailerInfoActivity;
import com.mobile.fosaccountingsolution.activity.reports.report.TodayCollectionItemWiseReportActivity;
import com.mobile.fosaccountingsolution.activity.reports.report.TodayCollectionReportActivity;
import com.mobile.fosaccountingsolution.activity.reports.report.TodayCollectionRetailerItemWiseReportActivity;
import com.mobile.fosaccountingsolution.activity.reports.report.TotalOutstandingActivity;
import com.mobile.fosaccountingsolution.fragment.dialogfragment.RetailerDownloadBottomSheetFragment;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import fosserver.State;

/** The reports menu's screens, computed by the server from the collections the test makes. */
public class ReportsTest extends AppTestBase {

    private static final String GANESH = "Shree Ganesh Stores", LAXMI = "Laxmi Traders";
    /**
     * FIVE_DAYS_AGO is epoch seconds of UTC midnight for the date five days before today in
     * State.ZONE; it is sent as a collection date in seconds and multiplied by 1000 for the
     * pickers' millisecond fields.
     */
    private static final long FIVE_DAYS_AGO = LocalDate.now(State.ZONE).minusDays(5).atStartOfDay(ZoneOffset.UTC).toEpochSecond();

    /**
     * Set by home() in every test; session() reads the login token through it and open() taps rows
     * on it.
     */
    private MainActivity main;

    @Test
    public void todayCollectionListsEachRetailersCollectionAndExports() throws Exception {
        collections();
        TodayCollectionReportActivity a = open(R.id.rltvTodayCollection, TodayCollectionReportActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv);
        // Row 0 is a heading row, so three rows are two retailers who collected today.
        assertEquals(3, rows(rv));
        List<List<String>> shown = Arrays.asList(
                cells(row(rv, 1), R.id.tvName, R.id.tvMobilenumber, R.id.tvTotalCollection, R.id.tvOutstanding),
                cells(row(rv, 2), R.id.tvName, R.id.tvMobilenumber, R.id.tvTotalCollection, R.id.tvOutstanding));
        // The GANESH retailer collected 300 + 200 = 500 today; the 50 from five days ago is not
        // counted, and 1450 is its outstanding.
        assertEquals(Arrays.asList(GANESH, "9000000001", "500", "1450"), shown.get(0));
        // The LAXMI retailer shows only the approved 150; the pending 100 is left out.
        assertEquals(Arrays.asList(LAXMI, "9000000002", "150", "600"), shown.get(1));
        assertEquals(1450, server.state.sum(State.RETAILER_OUTSTANDING, "1"), 0.001);
        // The total is 500 + 150 = 650, formatted by total() as a float.
        assertEquals(total(650), text(a, R.id.tvTotal));

        // pdf() joins the extracted lines with spaces, so one table row reads as its cells
        // separated by single spaces.
        assertTrue(pdf(a, R.id.iv_pdf).contains(GANESH + " 9000000001 500 1450"));
        // Both lists leave out the heading, so the export's data rows must match the two shown
        // rows cell for cell.
        assertEquals(shown, xls(a, R.id.iv_pdf));
    }

    @Test
    public void itemWiseCollectionListsEachItemAndExports() throws Exception {
        collections();
        TodayCollectionItemWiseReportActivity a = open(R.id.rltvItemwiseCollection, TodayCollectionItemWiseReportActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv);
        // This screen has no heading row: the three rows are items 1, 2 and 3 with today's
        // approved collections.
        assertEquals(3, rows(rv));
        assertEquals(Arrays.asList("Recharge Voucher 100", "300"), cells(row(rv, 0), R.id.tvItemName, R.id.tvTotalCollection));
        assertEquals(Arrays.asList("Recharge Voucher 200", "200"), cells(row(rv, 1), R.id.tvItemName, R.id.tvTotalCollection));
        assertEquals(Arrays.asList("SIM Card", "150"), cells(row(rv, 2), R.id.tvItemName, R.id.tvTotalCollection));
        assertEquals(total(650), text(a, R.id.tvOutstanding));

        // Each exported row repeats the item name in two columns before the amount, in the PDF and
        // in the sheet alike.
        assertTrue(pdf(a, R.id.iv_pdf).contains("SIM Card SIM Card 150"));
        List<List<String>> sheet = xls(a, R.id.iv_pdf);
        assertEquals(3, sheet.size());
        assertEquals(Arrays.asList("Recharge Voucher 100", "Recharge Voucher 100", "300"), sheet.get(0));
    }

    @Test
    public void retailerItemWiseCollectionExportsThePickedRetailersRows() throws Exception {
        collections();
        TodayCollectionRetailerItemWiseReportActivity a = open(R.id.rltvAdminToFosItemwiseCollection, TodayCollectionRetailerItemWiseReportActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv);
        // One row per retailer and item pair, with no heading; the name cell carries the mobile
        // number in parentheses on a second line.
        assertEquals(3, rows(rv));
        assertEquals(Arrays.asList(GANESH + "\n(9000000001)", "Recharge Voucher 100", "300"),
                cells(row(rv, 0), R.id.tvName, R.id.tvItemName, R.id.tvTotalCollection));
        assertEquals(Arrays.asList(LAXMI + "\n(9000000002)", "SIM Card", "150"),
                cells(row(rv, 2), R.id.tvName, R.id.tvItemName, R.id.tvTotalCollection));
        assertEquals(total(650), text(a, R.id.tvOutstanding));

        // The sheet lists each retailer once; the export holds only the picked retailer's rows.
        pickRetailer(a, R.id.iv_pdf, GANESH, 2);
        // Button 0 because tapping the retailer in the sheet has already opened the download
        // dialog.
        String pdf = pdf(a, 0);
        // The picked retailer's second item appears in the export, while the other retailer's name
        // does not appear anywhere in it.
        assertTrue(pdf, pdf.contains(GANESH + " Recharge Voucher 200 200"));
        assertFalse(pdf, pdf.contains(LAXMI));
        // The sheet is opened again, because a new retailer pick is needed for each export.
        pickRetailer(a, R.id.iv_pdf, GANESH, 2);
        assertEquals(Arrays.asList(Arrays.asList(GANESH, "Recharge Voucher 100", "300"), Arrays.asList(GANESH, "Recharge Voucher 200", "200")),
                xls(a, 0));
    }

    @Test
    public void adminToFosCollectionListsEachDaysTotalAndExports() throws Exception {
        collections();
        AdminToFosCollectionReportActivity a = open(R.id.rltvAdminToFosCollection, AdminToFosCollectionReportActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv);
        assertEquals(3, rows(rv));
        // Row 0 is the heading; rows 1 and 2 are today's total and the total from five days ago.
        List<List<String>> shown = Arrays.asList(cells(row(rv, 1), R.id.tvDate, R.id.tvTotal), cells(row(rv, 2), R.id.tvDate, R.id.tvTotal));
        assertEquals(Arrays.asList(State.today(), "650"), shown.get(0));
        // Dates are shown as LocalDate.toString gives them, year-month-day, in State.ZONE.
        assertEquals(Arrays.asList(LocalDate.now(State.ZONE).minusDays(5).toString(), "50"), shown.get(1));
        // The overall total covers both days: 650 + 50 = 700.
        assertEquals(total(700), text(a, R.id.tvTotal));

        assertTrue(pdf(a, R.id.iv_pdf).contains(State.today() + " 650"));
        assertEquals(shown, xls(a, R.id.iv_pdf));
    }

    @Test
    public void totalOutstandingAddsUpEachRetailersOutstandingAndExports() throws Exception {
        collections();
        TotalOutstandingActivity a = open(R.id.rltvTotalOutstanding, TotalOutstandingActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv);
        // Four rows, one per retailer, and no heading, since row 0 is already a retailer.
        assertEquals(4, rows(rv));
        assertEquals(Arrays.asList(GANESH, "15", "1450"), cells(row(rv, 0), R.id.tvName, R.id.tvItemSum, R.id.tvOutstandingSum));
        assertEquals(Arrays.asList(LAXMI, "20", "600"), cells(row(rv, 1), R.id.tvName, R.id.tvItemSum, R.id.tvOutstandingSum));
        // 2050 is the outstanding summed over every retailer and item on the server, and the
        // footer must show the same figure.
        assertEquals(2050, server.state.sum(State.RETAILER_OUTSTANDING, null), 0.001);
        assertEquals(total(2050), text(a, R.id.tvOutstanding));

        // The export puts the outstanding before the item count, the other way round from the
        // screen's columns.
        assertTrue(pdf(a, R.id.iv_pdf).contains(LAXMI + " 600 20"));
        List<List<String>> sheet = xls(a, R.id.iv_pdf);
        assertEquals(4, sheet.size());
        assertEquals(Arrays.asList(GANESH, "1450", "15"), sheet.get(0));
    }

    @Test
    public void myRetailersListsTheRetailersAndExports() throws Exception {
        // Only a login happens here; the retailer list does not depend on any collection.
        main = home();
        RetailerInfoActivity a = open(R.id.rltvMyRetailer, RetailerInfoActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv);
        // The extra row is the heading drawn above one row per retailer.
        assertEquals(server.state.retailers.size() + 1, rows(rv));
        assertEquals(Arrays.asList(GANESH, "9000000001", "ganesh@example.com"), cells(row(rv, 1), R.id.tvName, R.id.tvMobilenumber, R.id.tvEmail));

        String pdf = pdf(a, R.id.iv_pdf);
        assertTrue(pdf, pdf.contains("9000000004"));
        List<List<String>> sheet = xls(a, R.id.iv_pdf);
        // The sheet has one row per retailer and no heading; each row carries eight text columns,
        // with the name twice and the status last.
        assertEquals(4, sheet.size());
        assertEquals(Arrays.asList(GANESH, "9000000001", GANESH, "ganesh@example.com", "27AAAAA0001A1Z1", "Shop 4, MG Road, Pune", "Maharashtra", "Active"),
                sheet.get(0));
    }

    @Test
    public void searchNarrowsTheLoadedRows() {
        collections();
        TodayCollectionReportActivity today = open(R.id.rltvTodayCollection, TodayCollectionReportActivity.class);
        RecyclerView rv = today.findViewById(R.id.rv);
        // Lower-case text still finds the retailer, so the filter ignores case.
        search(today, "laxmi");
        // Row 0 stays the header, so the one match is drawn below it.
        assertEquals(2, rows(rv));
        assertEquals(LAXMI, text(row(rv, 1), R.id.tvName));
        // Clearing the search brings back every loaded row without a new request.
        search(today, "");
        assertEquals(3, rows(rv));
        // Each report is finished before the next one opens, so the next screen is started from
        // the main activity.
        today.finish();

        // The retailer item-wise filter also recomputes the total over the matching rows.
        TodayCollectionRetailerItemWiseReportActivity itemWise = open(R.id.rltvAdminToFosItemwiseCollection, TodayCollectionRetailerItemWiseReportActivity.class);
        RecyclerView rv2 = itemWise.findViewById(R.id.rv);
        // "voucher" matches retailer 1's two voucher rows, and the footer becomes 300 + 200 = 500.
        search(itemWise, "voucher");
        assertEquals(2, rows(rv2));
        assertEquals(total(500), text(itemWise, R.id.tvOutstanding));
        itemWise.finish();

        RetailerInfoActivity retailers = open(R.id.rltvMyRetailer, RetailerInfoActivity.class);
        RecyclerView rv3 = retailers.findViewById(R.id.rv);
        // The search also matches mobile numbers.
        search(retailers, "9000000003");
        assertEquals(2, rows(rv3));
        assertEquals("Om Sai Mart", text(row(rv3, 1), R.id.tvName));
    }

    @Test
    public void dateRangeNarrowsTheReport() {
        collections();
        TodayCollectionReportActivity a = open(R.id.rltvTodayCollection, TodayCollectionReportActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv);

        // Apply is refused until both days are picked.
        TodayCollectionReportActivity.stime = null;
        // stime and etime are static fields, so both are cleared before testing the refusal.
        TodayCollectionReportActivity.etime = null;
        click(a.findViewById(R.id.iv_filter));
        TodayCollectionReportActivity.FilterBottomSheetFragment sheet = sheet(a, TodayCollectionReportActivity.FilterBottomSheetFragment.class);
        click(sheet.getView().findViewById(R.id.btnApply));
        assertEquals("Select from date", ShadowToast.getTextOfLatestToast());
        assertEquals(3, rows(rv));

        // The days picked as the picker's callback sets them: only the collection of five days ago.
        TodayCollectionReportActivity.stime = FIVE_DAYS_AGO * 1000;
        TodayCollectionReportActivity.etime = (FIVE_DAYS_AGO + 86400) * 1000;
        // The day fields only need to be non-empty for Apply to pass; the range itself comes from
        // stime and etime.
        pickDays(sheet);
        click(sheet.getView().findViewById(R.id.btnApply));
        // settle waits for the filtered request's reply before the rows are counted.
        settle();
        // Heading plus one row: only the 50 collected five days ago falls in the range.
        assertEquals(2, rows(rv));
        assertEquals(Arrays.asList(GANESH, "50"), cells(row(rv, 1), R.id.tvName, R.id.tvTotalCollection));
        assertEquals(total(50), text(a, R.id.tvTotal));

        // Reset goes back to today's collections.
        click(a.findViewById(R.id.iv_filter));
        // The sheet is looked up again because the filter sheet is shown anew on every tap.
        sheet = sheet(a, TodayCollectionReportActivity.FilterBottomSheetFragment.class);
        click(sheet.getView().findViewById(R.id.btnReset));
        settle();
        // Reset brings back today's list and its total of 650.
        assertEquals(3, rows(rv));
        assertEquals(total(650), text(a, R.id.tvTotal));
        a.finish();

        // The item-wise screen sends ApplyDate as a boolean.
        TodayCollectionItemWiseReportActivity itemWise = open(R.id.rltvItemwiseCollection, TodayCollectionItemWiseReportActivity.class);
        click(itemWise.findViewById(R.id.iv_filter));
        TodayCollectionItemWiseReportActivity.FilterBottomSheetFragment sheet2 = sheet(itemWise, TodayCollectionItemWiseReportActivity.FilterBottomSheetFragment.class);
        // Here start and end are the same midnight, and that day's collection is still returned.
        TodayCollectionItemWiseReportActivity.stime = FIVE_DAYS_AGO * 1000;
        TodayCollectionItemWiseReportActivity.etime = FIVE_DAYS_AGO * 1000;
        pickDays(sheet2);
        click(sheet2.getView().findViewById(R.id.btnApply));
        settle();
        RecyclerView rv2 = itemWise.findViewById(R.id.rv);
        // No heading on this screen: the one row is item 1 with the 50 from that day.
        assertEquals(1, rows(rv2));
        assertEquals(Arrays.asList("Recharge Voucher 100", "50"), cells(row(rv2, 0), R.id.tvItemName, R.id.tvTotalCollection));
    }

    @Test
    public void pendingCollectionsAreNotReported() {
        main = home();
        // The collection is created but not approved, so none of the reports counts it.
        collect("2", "3", 100, 0, false);
        TodayCollectionRetailerItemWiseReportActivity a = open(R.id.rltvAdminToFosItemwiseCollection, TodayCollectionRetailerItemWiseReportActivity.class);
        assertEquals(0, rows(a.findViewById(R.id.rv)));
        // With nothing counted the footer reads total(0), the currency followed by 0.0.
        assertEquals(total(0), text(a, R.id.tvOutstanding));
        // With nothing listed there is no retailer to pick for an export.
        click(a.findViewById(R.id.iv_pdf));
        // The toast is shown instead of a retailer sheet.
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());
        // No fragment was added, which shows that no sheet was opened.
        assertEquals(0, a.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void shareSendsTheExportThroughTheFileProvider() throws Exception {
        collections();
        TodayCollectionReportActivity a = open(R.id.rltvTodayCollection, TodayCollectionReportActivity.class);
        // The share button opens the same style of dialog as download, titled with the share
        // string.
        click(a.findViewById(R.id.iv_share));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.share), ((TextView) d.findViewById(R.id.tvTitle)).getText().toString());
        click(d.findViewById(R.id.btnDownloadXls));
        // The XLS is written before it is shared, so the newest .xls is the file being sent.
        File f = newest(".xls");
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.mobile.fosaccountingsolution.provider", uri.getAuthority());
        // The content URI's path ends with the Reports folder and the file's name, so it points at
        // the file just written.
        assertTrue(uri.getPath(), uri.getPath().endsWith("/Fos Accounting Solution/Reports/" + f.getName()));
    }

    // ---------------------------------------------------------------- helpers

    /**
     * Logs in, then collects through the server: today 300 + 200 from Shree Ganesh Stores (items 1
     * and 2) and 150 from Laxmi Traders (item 3), approved; 100 more from Laxmi left pending; 50
     * from Shree Ganesh five days ago, approved.
     */
    private void collections() {
        // The arguments are retailer id, item id, amount, day (0 for today) and whether to
        // approve.
        main = home();
        collect("1", "1", 300, 0, true);
        collect("1", "2", 200, 0, true);
        collect("2", "3", 150, 0, true);
        // This second collection from retailer 2 is left pending, which is why the reports show
        // only 150 for it.
        collect("2", "3", 100, 0, false);
        collect("1", "1", 50, FIVE_DAYS_AGO, true);
    }

    private void collect(String retailerId, String itemId, double amount, long day, boolean approve) {
        JsonObject h = new JsonObject();
        h.addProperty("RetailerId", retailerId);
        h.addProperty("OrderName", "Collection");
        // A day of 0 sends an empty ClientOrderDate; collections made that way are the ones the
        // reports list as today's.
        h.addProperty("ClientOrderDate", day == 0 ? "" : String.valueOf(day));
        JsonObject line = new JsonObject();
        line.addProperty("ItemId", itemId);
        // The amount goes as the string form of a double, so 300 is sent as "300.0".
        line.addProperty("Transfer", String.valueOf(amount));
        JsonArray lines = new JsonArray();
        lines.add(line);
        JsonObject req = session();
        req.addProperty("OperationType", "CREATE");
        req.add("FosRetailerOutStandingOrderTblDTO", h);
        req.add("OutStandingOrderListDTOs", lines);
        JsonObject r = server.call("FosToRetailerOutStandingOrder", req);
        // A failed call shows the whole server reply as the assertion message.
        assertEquals(r.toString(), "true", r.get("ResponseMsg").getAsString());
        // A pending collection stops after CREATE and never reaches the approval call.
        if (!approve) return;
        JsonObject a = session();
        a.addProperty("OperationType", "APPROVE");
        // The CREATE reply's Data holds the new order's id, which APPROVE needs.
        a.addProperty("OrderId", r.get("Data").getAsInt());
        r = server.call("FosToRetailerOutStandingOrderApprovalOrCancel", a);
        assertEquals(r.toString(), "true", r.get("ResponseMsg").getAsString());
    }

    private JsonObject session() {
        JsonObject req = new JsonObject();
        // The token and login id are the ones stored at login, read through main, so main must be
        // set first.
        req.addProperty("Token", PrefManager.getPref(main, PrefManager.PREF_LOGIN_TOKEN));
        req.addProperty("LoginId", PrefManager.getPref(main, PrefManager.PREF_LOGIN_ID));
        return req;
    }

    /** Opens the Reports tab and taps the row; returns the report once its request was answered. */
    private <T extends Activity> T open(int reportRow, Class<T> screen) {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.navReport);
        // The tab's rows exist only once the main looper has run, so the tap would find nothing
        // before this.
        shadowOf(Looper.getMainLooper()).idle();
        click(main.findViewById(reportRow));
        T a = next(main, screen);
        // settle waits for the report's request to be answered, so callers can count rows at once.
        settle();
        return a;
    }


    private static String total(double amount) {
        // Casting to float gives the form the footers show: 650 becomes "650.0" after the currency
        // and a space.
        return RuntimeEnvironment.getApplication().getString(R.string.currency) + " " + (float) amount;
    }

    /** Opens the toolbar's search through its menu item and types the text. */
    private static void search(Activity a, String text) {
        // Clicking the menu item expands the toolbar search, and its first child is taken to be
        // the text field.
        shadowOf(a).clickMenuItem(R.id.action_search);
        ViewGroup searchView = a.findViewById(R.id.search_view);
        ((EditText) searchView.getChildAt(0)).setText(text);
        // Running the looper lets the filter apply before the caller counts rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills both day fields of the date sheet as the picker's positive button does; the caller sets stime/etime. */
    private static void pickDays(DialogFragment sheet) {
        ((EditText) sheet.getView().findViewById(R.id.tvFromDate)).setText("from");
        ((EditText) sheet.getView().findViewById(R.id.tvEndDate)).setText("to");
    }

    /** Taps the toolbar button that opens the retailer sheet and picks the retailer there. */
    private static void pickRetailer(AppCompatActivity a, int button, String name, int sheetRows) {
        click(a.findViewById(button));
        // The sheet fragment is added on the main looper, so it is searched for only after it has
        // run.
        shadowOf(Looper.getMainLooper()).idle();
        RetailerDownloadBottomSheetFragment sheet = null;
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof RetailerDownloadBottomSheetFragment) sheet = (RetailerDownloadBottomSheetFragment) f;
        assertNotNull("retailer sheet shown", sheet);
        RecyclerView rv = sheet.getView().findViewById(R.id.retaileRecyclerview);
        // sheetRows is how many retailers the sheet lists; each retailer appears once even when it
        // has several rows on the report.
        assertEquals(sheetRows, rows(rv));
        View row = null;
        // The loop stops at the first row whose name matches, and tapping that row opens the
        // download dialog.
        for (int i = 0; row == null && i < rows(rv); i++)
            if (text(row(rv, i), R.id.tvName).equals(name)) row = row(rv, i);
        assertNotNull(name, row);
        click(row.findViewById(R.id.lineMain));
    }

    /**
     * Downloads the PDF through the download dialog (opened by the toolbar button, or already open
     * when button is 0); checks the file and the download notification, and returns its text.
     */
    private static String pdf(Activity a, int button) throws Exception {
        // The notification count is taken before the download, so exactly one new notification is
        // required after it.
        int notified = notifications(a).size();
        if (button != 0) {
            assertEquals(View.VISIBLE, a.findViewById(button).getVisibility());
            click(a.findViewById(button));
        }
        // The newest dialog is taken to be the download dialog, opened either by the tap above or
        // by the retailer pick.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnDownloadPdf));
        File f = newest(".pdf");
        byte[] bytes = Files.readAllBytes(f.toPath());
        // The first four bytes must read %PDF, or the file is not a PDF.
        assertEquals("%PDF", new String(bytes, 0, 4, "ISO-8859-1"));
        assertEquals(notified + 1, notifications(a).size());
        PdfReader reader = new PdfReader(bytes);
        StringBuilder text = new StringBuilder();
        // iText numbers pages from 1, and every page's text is taken so multi-page reports are
        // compared in full.
        for (int p = 1; p <= reader.getNumberOfPages(); p++)
            text.append(PdfTextExtractor.getTextFromPage(reader, p)).append('\n');
        // Newlines become spaces so a table row can be matched as one space-separated string.
        return text.toString().replace('\n', ' ');
    }

    /** The same for the XLS; returns its data rows (after the heading row) as POI reads them back. */
    private static List<List<String>> xls(Activity a, int button) throws Exception {
        int notified = notifications(a).size();
        // Button 0 works as it does in pdf(): the download dialog is already open.
        if (button != 0) click(a.findViewById(button));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnDownloadXls));
        File f = newest(".xls");
        List<Notification> all = notifications(a);
        assertEquals(notified + 1, all.size());
        List<List<String>> rows = new ArrayList<>();
        try (FileInputStream in = new FileInputStream(f)) {
            Sheet sheet = new HSSFWorkbook(in).getSheetAt(0);
            // Row 0 holds the headings and is skipped; getLastRowNum is inclusive, so the last
            // data row is read too.
            for (int i = 1; i <= sheet.getLastRowNum(); i++) {
                Row r = sheet.getRow(i);
                List<String> cells = new ArrayList<>();
                // Every cell is read as a string, so the test expects the export to write all
                // cells as text; POI throws on a numeric cell read this way.
                for (Cell c : r) cells.add(c.getStringCellValue());
                rows.add(cells);
            }
        }
        return rows;
    }

    private static List<Notification> notifications(Context c) {
        // Every notification posted in this test, so callers compare counts from before and after
        // an export.
        return shadowOf((NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The newest export with this extension in Documents/Fos Accounting Solution/Reports. */
    private static File newest(String ext) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Fos Accounting Solution/Reports");
        // listFiles returns null when the folder does not exist, which the next assertion reports.
        File[] files = dir.listFiles((d, n) -> n.endsWith(ext));
        assertNotNull("no " + dir, files);
        assertTrue("no " + ext + " in " + dir, files.length > 0);
        File newest = files[0];
        // Because the comparison is >=, a file with the same modification time that comes later in
        // the list wins.
        for (File f : files) if (f.lastModified() >= newest.lastModified()) newest = f;
        return newest;
    }

    private static List<String> cells(View row, int... ids) {
        List<String> l = new ArrayList<>();
        // Texts are returned in the order of the ids given, so the caller's id order sets the
        // order of the cells.
        for (int id : ids) l.add(text(row, id));
        return l;
    }

}
