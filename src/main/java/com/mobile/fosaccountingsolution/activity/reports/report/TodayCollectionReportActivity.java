/*
 * Loads the signed-in user's collection report from the server, shows it as a list with a summed
 * total, narrows it by a picked date range, and writes it to a PDF or XLS file that can also be
 * shared. onCreate binds the layout, and initComponent wires the toolbar, list, search and swipe
 * refresh before starting the first load through the static retailerList. Its callback appends a
 * blank header item and the rows of the first response group to the shared dataItems list, which
 * the adapter also holds, and then recomputes the total. The filter sheet stores picked dates in
 * stime and etime and reloads through the same method. Every caller clears dataItems before
 * loading, and both exports read the last parsed todayCollectionResponse rather than the list.
 */
package com.mobile.fosaccountingsolution.activity.reports.report;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.itextpdf.text.BadElementException;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.adapter.report.AdapterTodayCollection;
import com.mobile.fosaccountingsolution.databinding.ActivityAdmintofoscollectionreportBinding;
import com.mobile.fosaccountingsolution.databinding.DialogBottomfilterBinding;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;
import com.mobile.fosaccountingsolution.response.report.TodayCollectionResponse;
import com.mobile.fosaccountingsolution.utils.AppUtilsCommon;
import com.mobile.fosaccountingsolution.utils.Constant;
import com.mobile.fosaccountingsolution.utils.RequestInterface;
import com.mobile.fosaccountingsolution.utils.RetrofitClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen that lists today's collection per retailer, shows its total, and exports it as PDF or
 * XLS. It has no layout of its own and uses the collection report layout. Most state is static so
 * that the static loader and the nested filter sheet can reach it.
 */
public class TodayCollectionReportActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Prefix for every log line written here.
     */
    static String TAG = TodayCollectionReportActivity.class.getSimpleName();
    /**
     * Set in initComponent to the latest created screen; the static loader, total and export
     * methods use it as their context, so it must be assigned before any of them runs.
     */
    static Activity activity;
    private LinearLayoutManager linearLayoutManager;
    static ActivityAdmintofoscollectionreportBinding binding;
    /**
     * Shared with the adapter as the same list instance, so clearing or appending here changes
     * what the list shows once it is notified. After a successful load, index 0 holds the blank
     * header item.
     */
    static ArrayList<TodayCollectionResponse.DataItem> dataItems;
    static AdapterTodayCollection adapterTodayCollection;
    /**
     * Progress dialog of the most recent request; the response and failure callbacks both dismiss
     * whatever this points to.
     */
    static Dialog dialog;
    /**
     * Last successfully parsed response; generateExcel and createTable iterate its first data
     * group.
     */
    static TodayCollectionResponse todayCollectionResponse;
    /**
     * These hold the picker selections in UTC milliseconds. They stay null until a date is picked.
     */
    public static Long stime, etime;
    /**
     * Kept static so the sheet's own click handler can dismiss it before reloading.
     */
    static FilterBottomSheetFragment filterBottomSheetFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is assigned before initComponent because every step there reaches views
        // through it.
        binding = ActivityAdmintofoscollectionreportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initComponent();
    }

    private void initComponent() {
        // Assigned first, since retailerList and getParamValue, reached later in this method, read
        // it for the progress dialog and preferences.
        activity = this;
        setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.tvUsername.setText(getString(R.string.todaycollection));
        binding.toolbar.ivFilter.setVisibility(View.VISIBLE);
        binding.toolbar.ivPdf.setVisibility(View.VISIBLE);
        binding.toolbar.ivShare.setVisibility(View.VISIBLE);
        binding.toolbar.ivFilter.setBackgroundResource(R.drawable.ic_filter);

        // A fresh list each time the screen is created; the adapter built below receives this same
        // instance.
        dataItems = new ArrayList<>();
        binding.toolbar.ivPdf.setOnClickListener(this);
        binding.toolbar.ivShare.setOnClickListener(this);
        binding.toolbar.ivBack.setOnClickListener(this);
        binding.toolbar.ivFilter.setOnClickListener(this);
        linearLayoutManager = new LinearLayoutManager(binding.rv.getContext());
        adapterTodayCollection = new AdapterTodayCollection(this, dataItems);
        binding.rv.setLayoutManager(linearLayoutManager);
        binding.rv.setAdapter(adapterTodayCollection);

        initSearch();

        binding.swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped after 100 ms and the reload runs behind the modal
                // progress dialog instead. When there is no connection, the spinner just stops and
                // the old rows stay.
                binding.swiperefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.swiperefresh.setRefreshing(false);
                        if (AppUtilsCommon.getInternetStatus(TodayCollectionReportActivity.this)) {
                            // retailerList appends to dataItems, so the list is cleared first.
                            dataItems.clear();
                            retailerList("", "", "false");
                        }
                    }
                }, 100);
            }
        });
        binding.swiperefresh.setColorSchemeResources(R.color.md_theme_light_primary, R.color.md_theme_light_primary);
        // Without a connection nothing is loaded, so the list stays empty and the total label
        // keeps its layout text.
        if (AppUtilsCommon.getInternetStatus(this)) {
            dataItems.clear();
            retailerList("", "", "false");
        }
    }

    private void initSearch() {
        binding.toolbar.searchView.setHintTextColor(getResources().getColor(R.color.md_theme_light_primary));
        binding.toolbar.searchView.dismissSuggestions();
        binding.toolbar.searchView.setBackgroundColor(ContextCompat.getColor(this, R.color.md_theme_light_onPrimary));

        binding.toolbar.searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
            }

            @Override
            public void onSearchViewClosed() {
            }
        });
        binding.toolbar.searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                AppUtilsCommon.logE(TAG + "  dataItems  " + dataItems.size());
                // Only the loaded rows are filtered, by name or mobile number.
                if (dataItems != null && dataItems.size() > 0) {
                    String query = newText.trim();
                    // Trimming means "  98 " filters the same as "98"; returning false lets the
                    // search view handle the text as well.
                    adapterTodayCollection.getFilter().filter(query);
                }
                return false;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The search action must exist in the menu before the search view can be tied to it, which
        // is why setMenuItem follows the inflate.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        binding.toolbar.searchView.setMenuItem(menu.findItem(R.id.action_search));
        return true;
    }

    /**
     * Loads the report and appends the rows to dataItems. Empty dates with "false" ask for today's
     * report; the filter path passes epoch seconds with "true".
     */
    public static void retailerList(String fromdate, String enddate, String isapplydate) {
        // Shown before the call and dismissed in both callbacks, whether the request succeeds,
        // fails or the body cannot be parsed.
        dialog = AppUtilsCommon.showDialogProgressBarNew(activity);
        RequestInterface req = RetrofitClient.getClient(activity).create(RequestInterface.class);
        // enqueue runs the request off the main thread; Retrofit on Android delivers both
        // callbacks back on the main thread, so they can touch views directly.
        Call<ResponseBody> call = req.Report(Constant.VERSION, getParamValue(fromdate, enddate, isapplydate));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismissed before parsing so a parse error cannot leave the dialog on screen.
                dialog.dismiss();
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                String jsonst;
                try {
                    // On an HTTP error status Retrofit gives a null body, so this line throws and
                    // the catch below reports the generic error.
                    jsonst = response.body().string();
                    todayCollectionResponse = new Gson().fromJson(jsonst, TodayCollectionResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);
                    // The three outcomes are matched case-insensitively against the constants.
                    // RELOGIN signs the user out, FALSE shows the server's message, TRUE fills the
                    // list, and any other value shows the generic error. A null message throws and
                    // ends in the catch.
                    if (todayCollectionResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(activity, todayCollectionResponse.getErrorMsg());
                    } else if (todayCollectionResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(activity, todayCollectionResponse.getErrorMsg());
                    } else if (todayCollectionResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        // Empty first item, shown by the adapter as the list header. It is not
                        // null because the adapter's filter reads its name and mobile number.
                        TodayCollectionResponse.DataItem d = new TodayCollectionResponse.DataItem();
                        d.setName("");
                        d.setMobileNumber("");
                        dataItems.add(d);
                        // Only the first group of the response is used. An empty group list throws
                        // at get(0), which ends in the catch.
                        dataItems.addAll(todayCollectionResponse.getData().get(0).getData());
                        getTotal(dataItems);
                        adapterTodayCollection.notifyDataSetChanged();
                    } else {
                        AppUtilsCommon.showSnackbar(activity, Constant.ERROR);
                    }
                } catch (Exception e) {
                    AppUtilsCommon.logE(TAG + "Exception   " + e);
                    e.printStackTrace();
                    // The adapter is still notified here so the list matches whatever was added
                    // before the exception.
                    adapterTodayCollection.notifyDataSetChanged();
                    AppUtilsCommon.showSnackbar(activity, Constant.ERROR);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AppUtilsCommon.logE(TAG + "t   " + t);
                // A network failure only closes the dialog: no message is shown and the current
                // rows stay as they are.
                dialog.dismiss();
            }
        });
    }

    /**
     * The loop starts at 1 to skip the header item. If any collection fails to parse, the label
     * keeps its previous text.
     */
    private static void getTotal(ArrayList<TodayCollectionResponse.DataItem> dataItems) {
        try {
            // Sums in float. Two collections "150.50" and "49.5" give 200.0, and the label reads
            // the currency string, a space, then "200.0", because float-to-string keeps the ".0"
            // on whole amounts.
            float total = 0;
            for (int i = 1; i < dataItems.size(); i++) {
                total = total + Float.parseFloat(dataItems.get(i).getTodayCollection());
            }
            binding.tvTotal.setText(activity.getString(R.string.currency) + " " + total);
        } catch (Exception e) {
            AppUtilsCommon.logE(TAG + "  Exception   " + e);
        }
    }

    static HashMap<String, Object> getParamValue(String fromdate, String enddate, String isapplydate) {
        // Builds the JSON body for the Report call. Unused fields are sent as empty strings rather
        // than left out, and both LoginId and FosId come from the stored login id.
        HashMap<String, Object> jsonParams = new HashMap<String, Object>();
        jsonParams.put("Token", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", Constant.OPERATION_TYPE_TODAY_COLLECTION);
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("FosId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("ItemId", "");
        jsonParams.put("AdminId", "");
        jsonParams.put("BankId", "");
        jsonParams.put("BankBalanceId", "");
        jsonParams.put("RetailerId", "");
        jsonParams.put("ItemGroupId", "");
        jsonParams.put("SearchField", "");
        jsonParams.put("SearchField1", "");
        jsonParams.put("SearchField2", "");
        jsonParams.put("SearchField3", "");
        jsonParams.put("SearchField4", "");
        jsonParams.put("SearchField5", "");
        jsonParams.put("SearchField6", "");
        jsonParams.put("SearchField7", "");
        jsonParams.put("SearchField8", "");
        jsonParams.put("SearchField9", "");
        jsonParams.put("SearchField10", "");
        jsonParams.put("SearchField11", "");
        jsonParams.put("SearchField12", "");
        jsonParams.put("SearchField13", "");
        jsonParams.put("SearchField14", "");
        jsonParams.put("SearchField15", "");
        jsonParams.put("SearchField16", "");
        jsonParams.put("SearchField17", "");
        jsonParams.put("SearchField18", "");
        jsonParams.put("SearchField19", "");
        jsonParams.put("SearchField20", "");
        // Fixed paging: the first page of Constant.PAGESIZE rows, ordered by id descending. Only
        // that one page is ever requested.
        jsonParams.put("PageName", "first");
        jsonParams.put("IsPageLoad", "true");
        jsonParams.put("FromDate", fromdate);
        jsonParams.put("EndDate", enddate);
        jsonParams.put("PageSize", Constant.PAGESIZE);
        jsonParams.put("CurrentPageNo", "1");
        jsonParams.put("AutoNo", "-1");
        jsonParams.put("OrderColumnName", "id");
        jsonParams.put("SearchSource", "");
        jsonParams.put("OrderType", "desc");
        jsonParams.put("Active", "");
        // "true" makes the server apply FromDate and EndDate. With "false" the empty dates are
        // sent unchanged.
        jsonParams.put("ApplyDate", isapplydate);
        jsonParams.put("Password", "");
        AppUtilsCommon.logE(TAG + "jsonParams   " + jsonParams);
        return jsonParams;
    }

    @Override
    public void onClick(View v) {
        // Each check compares view identity, so at most one branch runs per click even though the
        // ifs are not chained.
        if (v == binding.toolbar.ivBack) {
            finish();
        }
        if (v == binding.toolbar.ivFilter) {
            openFilterDialog();
        }
        if (v == binding.toolbar.ivPdf) {
            // The empty string selects the download texts, and the share label selects the share
            // texts and the chooser after export.
            openDownloadDialog("");
        }
        if (v == binding.toolbar.ivShare) {
            openDownloadDialog(getString(R.string.share));
        }
    }

    /**
     * An empty "from" means download. The share label string switches the texts, and the same
     * value is passed on so the export shares the file afterwards.
     */
    private void openDownloadDialog(String from) {
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_download, null);
        materialAlertDialogBuilder.setView(view);
        // show() returns the dialog, which each button below needs so it can dismiss it before
        // acting.
        AlertDialog image_d = materialAlertDialogBuilder.show();
        Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
        Button btnDownloadPdf = (Button) view.findViewById(R.id.btnDownloadPdf);
        Button btnDownloadXls = (Button) view.findViewById(R.id.btnDownloadXls);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        if (from.equalsIgnoreCase(activity.getString(R.string.share))) {
            tvTitle.setText(getString(R.string.share));
            btnDownloadPdf.setText(getString(R.string.sharepdf));
            btnDownloadXls.setText(getString(R.string.shareexcel));
        } else {
            tvTitle.setText(getString(R.string.download));
            btnDownloadPdf.setText(getString(R.string.downloadodf));
            btnDownloadXls.setText(getString(R.string.exportxls));
        }
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                image_d.dismiss();
            }
        });
        btnDownloadPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                image_d.dismiss();
                // After a successful load the list holds at least the header item, so a load with
                // zero rows still passes this check and exports a table with only its column
                // titles.
                if (dataItems.size() > 0) {
                    generatePdf(from);
                }
            }
        });
        btnDownloadXls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                image_d.dismiss();
                if (dataItems.size() > 0) {
                    generateExcel(from);
                }
            }
        });
    }

    private void generateExcel(String from) {
        if (dataItems.size() > 0) {
            try {
                FileOutputStream fos = null;
                try {
                    // The current time in the file name, for example "TodayCollection" plus
                    // "ddMMyyyy_hhmmss" plus ".xls", gives each export made in a different second
                    // its own file.
                    SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy_hhmmss");
                    String finaldt = df.format(new Date());
                    String filenm = "TodayCollection" + finaldt + ".xls";
                    String mainFolder = "/" + Constant.FOLDER_NAME;
                    File bonrixNewFolder;
                    // From API 30 the files go under the public Documents directory, and below
                    // that under the storage root, each inside the app's folder.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        bonrixNewFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + mainFolder);
                    } else {
                        bonrixNewFolder = new File(Environment.getExternalStorageDirectory() + "/" + mainFolder);
                    }
                    // mkdir returns false when the folder already exists; the result is ignored,
                    // and the later stream open fails if the folder is still missing.
                    bonrixNewFolder.mkdir();
                    File myNewFolder = new File(bonrixNewFolder + "/Reports");
                    myNewFolder.mkdir();
                    // HSSF writes the binary .xls format, which matches the file extension.
                    Workbook wb = new HSSFWorkbook();
                    CellStyle cs = wb.createCellStyle();
                    // cs is the header style (solid fill, centred) and cellStyle the left-aligned
                    // style for data cells.
                    cs.setFillForegroundColor((short) 50);
                    cs.setFillPattern(CellStyle.SOLID_FOREGROUND);
                    cs.setAlignment(CellStyle.ALIGN_CENTER);
                    CellStyle cellStyle = wb.createCellStyle();
                    cellStyle.setAlignment(CellStyle.ALIGN_LEFT);
                    Sheet sheet1 = wb.createSheet(filenm);
                    Row row = sheet1.createRow(0);
                    Cell c = row.createCell(0);
                    c.setCellValue("Name");
                    c.setCellStyle(cs);
                    Cell c1 = row.createCell(1);
                    c1.setCellValue("Mobile Number");
                    c1.setCellStyle(cs);
                    c1 = row.createCell(2);
                    c1.setCellValue("Collection(Rs)");
                    c1.setCellStyle(cs);
                    c1 = row.createCell(3);
                    c1.setCellValue("Outstanding(Rs)");
                    c1.setCellStyle(cs);
                    // POI widths are in 1/256 of a character, so 20 * 375 = 7500 is about 29
                    // characters for each of the four columns.
                    sheet1.setColumnWidth(0, (20 * 375));
                    sheet1.setColumnWidth(1, (20 * 375));
                    sheet1.setColumnWidth(2, (20 * 375));
                    sheet1.setColumnWidth(3, (20 * 375));
                    // k is the sheet row being written. It starts at 1 below the title row and
                    // always equals i + 1.
                    int k = 1;
                    // The rows come from the response rather than from dataItems, so the header
                    // item is never written.
                    for (int i = 0; i < todayCollectionResponse.getData().get(0).getData().size(); i++) {
                        Row row1 = sheet1.createRow(k);
                        // Four cells per row in the same order as the titles. Each value goes in
                        // as the string the server sent, so the amounts are text cells in the
                        // sheet.
                        for (int j = 0; j < 4; j++) {
                            Cell c2 = row1.createCell(j);
                            c2.setCellStyle(cellStyle);
                            if (j == 0) {
                                c2.setCellValue(todayCollectionResponse.getData().get(0).getData().get(i).getName());
                            }
                            if (j == 1) {
                                c2.setCellValue(todayCollectionResponse.getData().get(0).getData().get(i).getMobileNumber());
                            }
                            if (j == 2) {
                                c2.setCellValue(todayCollectionResponse.getData().get(0).getData().get(i).getTodayCollection());
                            }
                            if (j == 3) {
                                c2.setCellValue(todayCollectionResponse.getData().get(0).getData().get(i).getOutStandingsum());
                            }
                        }
                        k++;
                    }
                    // The stream is opened only after the workbook is fully built, and the finally
                    // block below flushes and closes it.
                    fos = new FileOutputStream(bonrixNewFolder + "/Reports/" + filenm);
                    wb.write(fos);
                    Toast.makeText(this, "Excel Sheet Generated", Toast.LENGTH_SHORT).show();
                    AppUtilsCommon.sendNotification1(activity, "Today Collection Excel download successfully.", bonrixNewFolder + "/Reports/" + filenm);
                    try {
                        if (from.equalsIgnoreCase(activity.getString(R.string.share))) {
                            File f = new File(bonrixNewFolder + "/Reports/" + filenm);
                            // FileProvider turns the file into a content URI that the receiving
                            // app can read. It throws if the authority or the file's path is not
                            // declared for a provider, and the catch below only logs that.
                            Uri photoURI = FileProvider.getUriForFile(activity, "com.mobile.fosaccountingsolution.provider", f);
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            // NEW_TASK lets the chooser start even though the call goes through
                            // the static activity reference.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra(Intent.EXTRA_STREAM, photoURI);
                            intent.setType("text/*");
                            activity.startActivity(Intent.createChooser(intent, "Share with..."));
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Share Exception  " + e);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (null != fos) {
                            fos.flush();
                            fos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, " excel exception " + e);
            }
        } else {
            Toast.makeText(activity, "No data found..", Toast.LENGTH_SHORT).show();
        }
    }

    static void generatePdf(String from) {
        // Same empty check as the dialog, so a direct call with an empty list only shows the
        // toast.
        if (dataItems.size() > 0) {
            try {
                SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy_hhmmss");
                String finaldt = df.format(new Date());
                String filenm = "todaycollection" + finaldt + ".pdf";
                String mainFolder = "/" + Constant.FOLDER_NAME;
                File bonrixNewFolder;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    bonrixNewFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + mainFolder);
                } else {
                    bonrixNewFolder = new File(Environment.getExternalStorageDirectory() + "/" + mainFolder);
                }
                bonrixNewFolder.mkdir();
                File myNewFolder = new File(bonrixNewFolder + "/Reports");
                myNewFolder.mkdir();
                Log.e("TAG", "Folder Created ");
                // An iText Document created without a size uses A4 pages.
                Document document = new Document();
                // The writer binds the document to the file stream, and document.close() finishes
                // the PDF and closes that stream.
                PdfWriter.getInstance(document, new FileOutputStream(bonrixNewFolder + "/Reports/" + filenm));
                document.open();
                // Metadata, title and table must be added between open and close, because iText
                // rejects content once the document is closed.
                AppUtilsCommon.addMetaData(document);
                addTitlePage(document);
                createTable(document);
                document.close();
                Toast.makeText(activity, "Pdf download successfully", Toast.LENGTH_SHORT).show();
                AppUtilsCommon.sendNotification1(activity, "Today collection report download successfully.", bonrixNewFolder + "/Reports/" + filenm);
                try {
                    if (from.equalsIgnoreCase(activity.getString(R.string.share))) {
                        File f = new File(bonrixNewFolder + "/Reports/" + filenm);
                        Uri photoURI = FileProvider.getUriForFile(activity, "com.mobile.fosaccountingsolution.provider", f);
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra(Intent.EXTRA_STREAM, photoURI);
                        intent.setType("text/*");
                        activity.startActivity(Intent.createChooser(intent, "Share with..."));
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Share Exception  " + e);
                }
            } catch (Exception e) {
                Log.e("TAG", "print Exception  " + e);
                e.printStackTrace();
            }
        } else {
            Toast.makeText(activity, "No data found..", Toast.LENGTH_SHORT).show();
        }
    }

    static void addTitlePage(Document document) throws DocumentException {
        Paragraph preface = new Paragraph();
        // Spacing around the centred title: one blank line above it and three below it, added
        // through the shared helper.
        AppUtilsCommon.addEmptyLine(preface, 1);
        preface.add(new Paragraph("Today Collection Report", AppUtilsCommon.catFont));
        preface.setAlignment(Paragraph.ALIGN_CENTER);
        AppUtilsCommon.addEmptyLine(preface, 1);
        AppUtilsCommon.addEmptyLine(preface, 2);
        document.add(preface);
    }

    /**
     * Four-column table of the first response group; the header item is not involved here.
     */
    static void createTable(Document subCatPart) throws BadElementException {
        // Four columns of equal width spanning the full page width.
        PdfPTable table = new PdfPTable(4);
        table.setWidthPercentage(100);
        PdfPCell c1 = new PdfPCell(new Phrase("Name", AppUtilsCommon.subFont));
        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
        c1.setBackgroundColor(BaseColor.DARK_GRAY);
        table.addCell(c1);
        c1 = new PdfPCell(new Phrase("Mobile Number", AppUtilsCommon.subFont));
        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
        c1.setBackgroundColor(BaseColor.DARK_GRAY);
        table.addCell(c1);
        c1 = new PdfPCell(new Phrase("Collection(Rs)", AppUtilsCommon.subFont));
        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
        c1.setBackgroundColor(BaseColor.DARK_GRAY);
        table.addCell(c1);
        c1 = new PdfPCell(new Phrase("Outstanding(Rs)", AppUtilsCommon.subFont));
        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
        c1.setBackgroundColor(BaseColor.DARK_GRAY);
        table.addCell(c1);
        // The first row is marked as a header, so iText repeats the column titles on each page
        // when the table breaks.
        table.setHeaderRows(1);
        // Each item adds exactly four cells, so the cells fill the rows in order and every row
        // stays aligned with its title.
        for (TodayCollectionResponse.DataItem dataItem : todayCollectionResponse.getData().get(0).getData()) {
            PdfPCell sc1 = new PdfPCell(new Phrase(dataItem.getName(), AppUtilsCommon.smallBold));
            sc1.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sc1);
            PdfPCell sc2 = new PdfPCell(new Phrase(dataItem.getMobileNumber(), AppUtilsCommon.smallBold));
            sc2.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sc2);
            PdfPCell sc3 = new PdfPCell(new Phrase(dataItem.getTodayCollection(), AppUtilsCommon.smallBold));
            sc3.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sc3);
            PdfPCell sc4 = new PdfPCell(new Phrase(dataItem.getOutStandingsum(), AppUtilsCommon.smallBold));
            sc4.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sc4);
        }
        try {
            subCatPart.add(table);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    void openFilterDialog() {
        // A new sheet each time, tagged with its class name so it can be found again through the
        // fragment manager.
        filterBottomSheetFragment = new FilterBottomSheetFragment();
        filterBottomSheetFragment.show(getSupportFragmentManager(), FilterBottomSheetFragment.class.getName());
    }

    /**
     * Date-range sheet. It writes the shared static stime and etime and reloads through the static
     * retailerList.
     */
    public static class FilterBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {
        /**
         * The sheet's own binding, which hides the activity's static binding of the same name
         * inside this class.
         */
        private DialogBottomfilterBinding binding;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflated without a parent, because the bottom sheet dialog supplies the container.
            binding = DialogBottomfilterBinding.inflate(inflater);
            initComponentDialog();
            return binding.getRoot();
        }

        private void initComponentDialog() {
            try {
                // Before any pick, stime is null, unboxing throws, and the labels keep their
                // layout text.
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                // The formatter and calendars use UTC because picker selections are UTC midnights.
                // Formatting them in a zone west of UTC would show the previous day.
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                Calendar calendar1 = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                calendar.setTimeInMillis(stime);
                binding.tvFromDate.setText(format.format(calendar.getTime()));
                calendar1.setTimeInMillis(etime);
                binding.tvEndDate.setText(format.format(calendar1.getTime()));
            } catch (Exception e) {

            }
            // Listeners are attached after the try, so they work even when the dates above could
            // not be shown.
            binding.tvFromDate.setOnClickListener(this);
            binding.tvEndDate.setOnClickListener(this);
            binding.btnReset.setOnClickListener(this);
            binding.btnApply.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v == binding.tvFromDate) {
                openDatePicker(binding.tvFromDate, 1);
            }
            if (v == binding.tvEndDate) {
                openDatePicker(binding.tvEndDate, 2);
            }
            if (v == binding.btnReset) {
                // Reset reloads the unfiltered report but leaves stime and etime set, so the sheet
                // shows the last picks when it is opened again.
                filterBottomSheetFragment.dismiss();
                dataItems.clear();
                retailerList("", "", "false");
            }
            if (v == binding.btnApply) {
                // Whether a date was picked is judged by the label text: while a label still shows
                // the placeholder string, a toast names the missing date and nothing is loaded.
                if (binding.tvFromDate.getText().toString().equalsIgnoreCase(getString(R.string.selectdate))) {
                    Toast.makeText(activity, "Select from date", Toast.LENGTH_SHORT).show();
                } else if (binding.tvEndDate.getText().toString().equalsIgnoreCase(getString(R.string.selectdate))) {
                    Toast.makeText(activity, "Select end date", Toast.LENGTH_SHORT).show();
                } else {
                    filterBottomSheetFragment.dismiss();
                    dataItems.clear();
                    // Milliseconds are divided by 1000 because the request carries epoch seconds.
                    retailerList(String.valueOf(stime / 1000), String.valueOf(etime / 1000), "true");
                }
            }
        }

        private void openDatePicker(EditText tvDate, int flag) {
            // A plain single-date picker with no bounds and no preselected day.
            MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
            MaterialDatePicker<Long> materialDatePicker = builder.build();
            materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
                @Override
                public void onPositiveButtonClick(Long selection) {
                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    calendar.setTimeInMillis(selection);
                    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    if (flag == 1) {
                        stime = selection;
                    } else if (flag == 2) {
                        etime = selection;
                    }
                    // Changing the label is what makes the Apply check accept this date, so the
                    // label and the stored value are set together.
                    tvDate.setText(format.format(calendar.getTime()));
                }
            });
            // Shown through the host activity's fragment manager, with a fixed tag.
            materialDatePicker.show(getActivity().getSupportFragmentManager(), "MATERIAL_DATE_PICKER");
        }
    }
}
