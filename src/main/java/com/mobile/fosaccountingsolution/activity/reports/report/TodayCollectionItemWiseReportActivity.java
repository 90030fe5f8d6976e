/*
 * Loads the current user's item-wise collection rows from a report endpoint, shows them in a
 * searchable list with a running total, and exports them as an XLS or PDF file that can be shared.
 * Most state is held in static fields: the activity, the binding, the list and its adapter, the
 * progress dialog and the chosen date range. The nested bottom-sheet fragment uses these fields to
 * start a reload itself. Every load goes through retailerList, which builds its body with
 * getParamValue, appends the returned rows to dataItems, recomputes the total and redraws the
 * list. retailerList appends rather than replaces, so each caller clears dataItems first. Both
 * exports read the same dataItems list.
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.card.MaterialCardView;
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
import com.mobile.fosaccountingsolution.adapter.report.AdapterTodayCollectionItemWise;
import com.mobile.fosaccountingsolution.databinding.ActivityTodaycollectionItemwiseReport2Binding;
import com.mobile.fosaccountingsolution.databinding.DialogBottomfilterBinding;
import com.mobile.fosaccountingsolution.databinding.DialogItemwiseTotalBinding;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;
import com.mobile.fosaccountingsolution.response.report.TodayCollectionItemwiseResponse;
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
import java.util.Map;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One onClick handles all four toolbar icons, so each icon registers this activity as its listener
 * in initComponent.
 */
public class TodayCollectionItemWiseReportActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set in initComponent. The static methods and the filter fragment use it as their context, so
     * none of them may run before onCreate.
     */
    static Activity activity;
    static ActivityTodaycollectionItemwiseReport2Binding binding;
    static String TAG = "TodayCollectionItemWiseReportActivity";
    static AdapterTodayCollectionItemWise adapterTodayCollection;
    /**
     * The rows shown, searched, totalled and exported. Created once in initComponent and handed to
     * the adapter, then cleared and refilled on each reload.
     */
    static ArrayList<TodayCollectionItemwiseResponse.DataItem> dataItems;
    /**
     * Progress dialog of the latest request. Each retailerList call replaces it, and its callback
     * dismisses whatever this field holds at that moment.
     */
    static Dialog dialog;
    static int pageno = 1;
    static TodayCollectionItemwiseResponse todayCollectionResponse;
    private LinearLayoutManager linearLayoutManager;
    static FilterBottomSheetFragment filterBottomSheetFragment;
    /**
     * Epoch milliseconds of the picked from and end days, as returned by the date picker. Both are
     * null until a day is picked, and Apply turns them into seconds.
     */
    public static Long stime, etime;
    static String filtertext = "";
    private DialogItemwiseTotalBinding dialogItemwiseTotalBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initComponent, which reads the toolbar and list views
        // through it.
        binding = ActivityTodaycollectionItemwiseReport2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initComponent();
    }

    private void initComponent() {
        // Assigned first because the initial retailerList call below reads this field for its
        // dialog and preferences.
        activity = this;
        setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.tvUsername.setText(getString(R.string.todaycollection_itemwise));
        binding.toolbar.ivFilter.setVisibility(View.VISIBLE);
        binding.toolbar.ivPdf.setVisibility(View.VISIBLE);
        binding.toolbar.ivShare.setVisibility(View.VISIBLE);
        binding.toolbar.ivFilter.setBackgroundResource(R.drawable.ic_date2);
        binding.toolbar.ivPdf.setOnClickListener(this);
        binding.toolbar.ivShare.setOnClickListener(this);
        binding.toolbar.ivBack.setOnClickListener(this);
        binding.toolbar.ivFilter.setOnClickListener(this);
        // The list is created before the adapter so the adapter is built around this instance.
        dataItems = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(binding.rv.getContext());
        adapterTodayCollection = new AdapterTodayCollectionItemWise(this, dataItems);
        binding.rv.setLayoutManager(linearLayoutManager);
        binding.rv.setAdapter(adapterTodayCollection);

        initSearch();

        binding.swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once and the reload shows its own progress
                // dialog instead. Offline, nothing is cleared and the current rows stay.
                binding.swiperefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.swiperefresh.setRefreshing(false);
                        if (AppUtilsCommon.getInternetStatus(TodayCollectionItemWiseReportActivity.this)) {
                            dataItems.clear();
                            // A refresh always reloads without a date range, even if a filter was
                            // applied earlier.
                            retailerList("", "", false);
                        }
                    }
                }, 100);
            }
        });
        binding.swiperefresh.setColorSchemeResources(R.color.md_theme_light_primary, R.color.md_theme_light_primary);

        // Initial load without dates. Offline, the list stays empty.
        if (AppUtilsCommon.getInternetStatus(activity)) {
            dataItems.clear();
            retailerList("", "", false);
        }
    }

    /**
     * Styles the toolbar search view and routes typed text to the adapter's Filter. Open and close
     * events are ignored.
     */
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
                // Filtering is skipped while there are no rows. The query is trimmed, so "  tea "
                // filters as "tea".
                if (dataItems != null && dataItems.size() > 0) {
                    String query = newText.trim();
                    adapterTodayCollection.getFilter().filter(query);
                }
                return false;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        // Binds the search view to the menu's search action so that this action opens it.
        binding.toolbar.searchView.setMenuItem(menu.findItem(R.id.action_search));
        return true;
    }

    /**
     * fromdate and enddate are epoch seconds as strings, or empty with isapplydate false for an
     * unfiltered load. The request runs asynchronously and its result is handled in the callback
     * below. New rows are appended, so callers clear dataItems before calling.
     */
    public static void retailerList(String fromdate, String enddate, boolean isapplydate) {
        dialog = AppUtilsCommon.showDialogProgressBarNew(activity);
        RequestInterface req = RetrofitClient.getClient(activity).create(RequestInterface.class);
        Call<ResponseBody> call = req.Report(Constant.VERSION, getParamValue(fromdate, enddate, isapplydate));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismissed first so that every outcome of a received response closes the progress
                // dialog.
                dialog.dismiss();
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                try {
                    // Retrofit leaves body() null for an unsuccessful HTTP status. The resulting
                    // exception lands in the catch below, which shows the generic error.
                    String jsonst = response.body().string();
                    todayCollectionResponse = new Gson().fromJson(jsonst, TodayCollectionItemwiseResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);
                    // The response message is matched without regard to case. The relogin value
                    // logs the user out, false shows the server's error text, true loads the rows,
                    // and any other value shows a generic error.
                    if (todayCollectionResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(activity, todayCollectionResponse.getErrorMsg());
                    } else if (todayCollectionResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(activity, todayCollectionResponse.getErrorMsg());
                    } else if (todayCollectionResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        // Only the first entry of the outer data array is read. An empty array or
                        // null body throws, and the catch below redraws the list and shows a
                        // generic error.
                        dataItems.addAll(todayCollectionResponse.getData().get(0).getData());
                        // The total is recomputed over the whole list after the new rows are
                        // added.
                        getTotal(dataItems);
                        adapterTodayCollection.notifyDataSetChanged();
                    } else {
                        AppUtilsCommon.showSnackbar(activity, Constant.ERROR);
                    }
                } catch (Exception e) {
                    AppUtilsCommon.logE(TAG + "Exception   " + e);
                    e.printStackTrace();
                    adapterTodayCollection.notifyDataSetChanged();
                    AppUtilsCommon.showSnackbar(activity, Constant.ERROR);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AppUtilsCommon.logE(TAG + "t   " + t);
                dialog.dismiss();
            }
        });
    }

    /**
     * Adds every row's totalTransfer as a float and writes it after the currency symbol. For
     * example "150.50" and "49.5" give 200.0, shown as the currency text followed by " 200.0". A
     * null or non-numeric value throws on that row, so the label keeps its previous text.
     */
    private static void getTotal(ArrayList<TodayCollectionItemwiseResponse.DataItem> dataItems) {
        float total = 0;
        try {
            for (int i = 0; i < dataItems.size(); i++) {
                total = total + Float.parseFloat(dataItems.get(i).getTotalTransfer());
            }
            AppUtilsCommon.logE(TAG + "  total   " + total);
            binding.tvOutstanding.setText(activity.getString(R.string.currency) + " " + total);
        } catch (Exception e) {
            AppUtilsCommon.logE(TAG + "  Exception   " + e);
        }
    }


    /**
     * Builds the request body. Token and login id come from preferences, and the login id is also
     * sent as FosId. The body always asks for the first page of Constant.PAGESIZE rows ordered by
     * id descending. Every unused filter is sent as an empty string. The dates are passed through
     * unchanged, and ApplyDate tells the server whether to use them.
     */
    static HashMap<String, Object> getParamValue(String fromdate, String enddate, boolean isapplydate) {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", Constant.OPERATION_TYPE_TODAY_COLLECTION_ITEMWISE);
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
        jsonParams.put("ApplyDate", isapplydate);
        jsonParams.put("Password", "");
        AppUtilsCommon.logE(TAG + "jsonParams   " + jsonParams);
        return jsonParams;
    }


    @Override
    public void onClick(View v) {
        // The checks run independently and each compares against one toolbar view. Share passes
        // the localized share text, which openDownloadDialog compares to choose its labels.
        if (v == binding.toolbar.ivBack) {
            finish();
        }
        if (v == binding.toolbar.ivFilter) {
            openFilterDialog();
        }
        if (v == binding.toolbar.ivPdf) {
            openDownloadDialog("");
        }
        if (v == binding.toolbar.ivShare) {
            openDownloadDialog(getString(R.string.share));
        }
        MaterialCardView cvTodayCollection = binding.cvTodayCollection;
    }

    /**
     * Builds a dialog with a close button and sums totalTransfer per item name. For example, rows
     * "Tea" 10 and "Tea" 5 give Tea=15.0. The sums are only written to the log. A value that fails
     * to parse stops the loop silently, but the dialog stays open.
     */
    private void openItemwiseDetailsDialog() {
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(this);
        dialogItemwiseTotalBinding = DialogItemwiseTotalBinding.inflate(getLayoutInflater());
        View viewlayout = dialogItemwiseTotalBinding.getRoot();
        materialAlertDialogBuilder.setView(viewlayout);
        AlertDialog image_d = materialAlertDialogBuilder.show();

        HashMap<String, Double> hashMap = new HashMap<>();
        hashMap.clear();
        try {
            // Sum the collection totals per item name
            for (TodayCollectionItemwiseResponse.DataItem dataItem : dataItems) {
                String key = dataItem.getItemName();
                Double value = Double.parseDouble(dataItem.getTotalTransfer());
                if (hashMap.containsKey(key)) {
                    // Add the current value to the existing value
                    Double currentSum = hashMap.get(key);
                    hashMap.put(key, currentSum + value);
                } else {
                    // Insert the key-value pair
                    hashMap.put(key, value);
                }
            }
            for (Map.Entry<String, Double> entry : hashMap.entrySet()) {
                String key = entry.getKey();
                Double value = entry.getValue();
                Log.e(TAG, "Key: " + key + ", Value: " + value);
            }
        } catch (Exception e) {
        }


        dialogItemwiseTotalBinding.btnClose.setOnClickListener(n -> {
            image_d.dismiss();
        });
    }

    /**
     * from is either empty, meaning save only, or the share string, meaning save and then share.
     * Only the labels differ. Both export buttons close the dialog and do nothing when there are
     * no rows.
     */
    private void openDownloadDialog(String from) {
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(this);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_download, null);
        materialAlertDialogBuilder.setView(view);
        AlertDialog image_d = materialAlertDialogBuilder.show();
        Button btnCancel = view.findViewById(R.id.btnCancel);
        Button btnDownloadPdf = view.findViewById(R.id.btnDownloadPdf);
        Button btnDownloadXls = view.findViewById(R.id.btnDownloadXls);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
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

    /**
     * Writes the rows to a timestamped .xls file under the app folder's Reports subfolder, then
     * shares it if from is the share string. The stream is flushed and closed in finally,
     * including after an error.
     */
    private void generateExcel(String from) {
        if (dataItems.size() <= 0) {
            Toast.makeText(activity, "No data found..", Toast.LENGTH_SHORT).show();
            return;
        }
        FileOutputStream fos = null;
        try {
            SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy_hhmmss");
            String finaldt = df.format(new Date());
            String filenm = "TodayCollection" + finaldt + ".xls";
            File bonrixNewFolder;
            String mainFolder = "/" + Constant.FOLDER_NAME;
            // From Android 11 the folder goes under the public Documents directory, and on older
            // versions under the storage root. The result of mkdir is ignored, so an existing
            // folder is reused.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                bonrixNewFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + mainFolder);
            } else {
                bonrixNewFolder = new File(Environment.getExternalStorageDirectory() + "/" + mainFolder);
            }
            bonrixNewFolder.mkdir();
            File myNewFolder = new File(bonrixNewFolder + "/Reports");
            myNewFolder.mkdir();
            // HSSFWorkbook writes the binary .xls format, which matches the file extension. The
            // header style is centred with a solid lime fill.
            Workbook wb = new HSSFWorkbook();
            CellStyle cs = wb.createCellStyle();
            cs.setFillForegroundColor(HSSFColor.LIME.index);
            cs.setFillPattern(CellStyle.SOLID_FOREGROUND);
            cs.setAlignment(CellStyle.ALIGN_CENTER);

            CellStyle cellStyle = wb.createCellStyle();
            cellStyle.setAlignment(CellStyle.ALIGN_LEFT);

            Sheet sheet1 = null;
            // The sheet is named after the file name.
            sheet1 = wb.createSheet(filenm);

            Row row = sheet1.createRow((short) 0);
            Cell c = null;
            c = row.createCell(0);
            c.setCellValue("Name");
            c.setCellStyle(cs);
            Cell c1 = row.createCell(1);
            c1.setCellValue("Item Name");
            c1.setCellStyle(cs);
            c1 = row.createCell(2);
            c1.setCellValue("Total Collection");
            c1.setCellStyle(cs);
            sheet1.setColumnWidth(0, (15 * 500));
            sheet1.setColumnWidth(1, (15 * 500));
            sheet1.setColumnWidth(2, (15 * 500));

            // Data starts at row 1 because row 0 holds the header, so list item i goes to sheet
            // row i+1.
            int k = 1;
            for (int i = 0; i < dataItems.size(); i++) {
                Row row1 = sheet1.createRow((short) k);
                for (int j = 0; j < 3; j++) {
                    Cell c2 = row1.createCell(j);
                    c2.setCellStyle(cellStyle);
                    if (j == 0) {
                        c2.setCellValue(dataItems.get(i).getName());
                    }
                    if (j == 1) {
                        c2.setCellValue(dataItems.get(i).getItemName());
                    }
                    if (j == 2) {
                        // The total is written as a text cell, exactly as the server returned it.
                        c2.setCellValue(dataItems.get(i).getTotalTransfer());
                    }
                }
                sheet1.setColumnWidth(i, (15 * 500));
                k++;
            }


            // The path is rebuilt from the same folder and name that the notification and the
            // share step use.
            fos = new FileOutputStream(bonrixNewFolder + "/Reports/" + filenm);
            wb.write(fos);
            Toast.makeText(TodayCollectionItemWiseReportActivity.this, "Excel Sheet Generated", Toast.LENGTH_SHORT).show();
            AppUtilsCommon.sendNotification1(activity, "Today Collection Excel download successfully.", bonrixNewFolder + "/Reports/" + filenm);
            try {
                // The file is shared through the app's FileProvider authority as a content URI. A
                // failure here is only logged and does not undo the saved file.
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
        } catch (IOException io) {
            io.printStackTrace();
        } catch (Exception e) {
            Log.e(TAG, " excel exception " + e);
        } finally {
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same flow as generateExcel, but it writes a PDF with a title and a three-column table. The
     * file name uses its own prefix and the same timestamp pattern. Any error is logged, and no
     * message is shown.
     */
    static void generatePdf(String from) {
        if (dataItems.size() <= 0) {
            Toast.makeText(activity, "No data found..", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy_hhmmss");
            String finaldt = df.format(new Date());
            String filenm = "fosoutstanding" + finaldt + ".pdf";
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

            // iText requires this order. The writer is attached before open, content is added
            // between open and close, and close finishes the file. By iText's default, close also
            // closes the output stream.
            Document document = new Document();
            PdfWriter.getInstance(document, new FileOutputStream(bonrixNewFolder + "/Reports/" + filenm));
            document.open();
            AppUtilsCommon.addMetaData(document);

            // Create the title page
            addTitlePage(document);
            createTable(document);

            // Close the document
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

    }

    /**
     * Adds a centred paragraph holding a blank line, the report title and more blank spacing
     * before the table.
     */
    static void addTitlePage(Document document) throws DocumentException {

        Paragraph preface = new Paragraph();
        // We add one empty line
        AppUtilsCommon.addEmptyLine(preface, 1);
        // Lets write a big header
        preface.add(new Paragraph("Today Collection Report", AppUtilsCommon.catFont));

        preface.setAlignment(Element.ALIGN_CENTER);
        AppUtilsCommon.addEmptyLine(preface, 1);
        AppUtilsCommon.addEmptyLine(preface, 2);
        document.add(preface);
    }

    /**
     * Builds a full-width table with three columns: retailer name, item name and total.
     * setHeaderRows(1) repeats the grey header row on every page the table spans. The table has
     * one row per entry of dataItems.
     */
    static void createTable(Document subCatPart) throws BadElementException {
        PdfPCell c1 = null;
        PdfPTable table = new PdfPTable(3);
        table.setWidthPercentage(100);
        c1 = new PdfPCell(new Phrase("Retailer Name", AppUtilsCommon.subFont));
        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
        c1.setBackgroundColor(BaseColor.DARK_GRAY);
        table.addCell(c1);
        c1 = new PdfPCell(new Phrase("Item Name", AppUtilsCommon.subFont));
        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
        c1.setBackgroundColor(BaseColor.DARK_GRAY);
        table.addCell(c1);
        c1 = new PdfPCell(new Phrase("Total Collection", AppUtilsCommon.subFont));
        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
        c1.setBackgroundColor(BaseColor.DARK_GRAY);
        table.addCell(c1);
        table.setHeaderRows(1);
        for (TodayCollectionItemwiseResponse.DataItem dataItem : dataItems) {
            PdfPCell sc1 = new PdfPCell(new Phrase(dataItem.getName(), AppUtilsCommon.smallBold));
            sc1.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sc1);
            PdfPCell sc2 = new PdfPCell(new Phrase(dataItem.getItemName(), AppUtilsCommon.smallBold));
            sc2.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sc2);
            PdfPCell sc3 = new PdfPCell(new Phrase(dataItem.getTotalTransfer(), AppUtilsCommon.smallBold));
            sc3.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sc3);
        }
        try {
            // An add failure is only printed, so the caller still closes the document and the file
            // may hold just the title page.
            subCatPart.add(table);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any result returning to this activity clears the list and reloads it without dates, provided
     * the device is online.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (AppUtilsCommon.getInternetStatus(this)) {
            dataItems.clear();
            retailerList("", "", false);
        }
    }


    /**
     * A new sheet is created for each open and stored in the static field so its own onClick can
     * dismiss it.
     */
    void openFilterDialog() {
        filterBottomSheetFragment = new FilterBottomSheetFragment();
        filterBottomSheetFragment.show(getSupportFragmentManager(), FilterBottomSheetFragment.class.getName());
    }

    /**
     * A static nested class, so it holds no reference to the activity instance. It reads and
     * writes the outer static fields instead and starts reloads through retailerList.
     */
    public static class FilterBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {
        private DialogBottomfilterBinding binding;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = DialogBottomfilterBinding.inflate(inflater);
            initComponentDialog();

            return binding.getRoot();
        }

        /**
         * Shows the last picked days in the two labels. If stime is null, unboxing throws and both
         * labels keep their layout text. If only etime is null, just the from label is filled.
         * Formatting in UTC keeps the day the picker returned, so it does not shift by the
         * device's offset.
         */
        private void initComponentDialog() {
            try {
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                Calendar calendar1 = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                calendar.setTimeInMillis(stime);
                binding.tvFromDate.setText(format.format(calendar.getTime()));
                calendar1.setTimeInMillis(etime);
                binding.tvEndDate.setText(format.format(calendar1.getTime()));
            } catch (Exception e) {
            }
            binding.tvFromDate.setOnClickListener(this);
            binding.tvEndDate.setOnClickListener(this);
            binding.btnReset.setOnClickListener(this);
            binding.btnApply.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Flag 1 sets the from date and flag 2 sets the end date.
            if (v == binding.tvFromDate) {
                openDatePicker(binding.tvFromDate, 1);
            }
            if (v == binding.tvEndDate) {
                openDatePicker(binding.tvEndDate, 2);
            }

            // Reset reloads without a date range but leaves stime and etime as they are, so the
            // sheet shows them again next time.
            if (v == binding.btnReset) {
                filterBottomSheetFragment.dismiss();
                dataItems.clear();
                retailerList("", "", false);
            }
            if (v == binding.btnApply) {
                // Apply is refused while a label still shows the placeholder "select date" text.
                if (binding.tvFromDate.getText().toString().equalsIgnoreCase(getString(R.string.selectdate))) {
                    Toast.makeText(activity, "Select from date", Toast.LENGTH_SHORT).show();
                } else if (binding.tvEndDate.getText().toString().equalsIgnoreCase(getString(R.string.selectdate))) {
                    Toast.makeText(activity, "Select end date", Toast.LENGTH_SHORT).show();
                } else {
                    filterBottomSheetFragment.dismiss();
                    dataItems.clear();
                    // Milliseconds become seconds, for example 1700006400000 becomes "1700006400".
                    // Both values are the midnight of their picked day.
                    retailerList(String.valueOf(stime / 1000), String.valueOf(etime / 1000), true);
                }
            }
        }

        /**
         * flag chooses which static field the picked value goes to, and tvDate shows the picked
         * day as dd-MM-yyyy.
         */
        private void openDatePicker(EditText tvDate, int flag) {
            MaterialDatePicker.Builder<Long> builder;
            builder = MaterialDatePicker.Builder.datePicker();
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
                    tvDate.setText(format.format(calendar.getTime()));
                }
            });
            // The picker uses the host activity's fragment manager, so the sheet must still be
            // attached to an activity when this runs.
            materialDatePicker.show(getActivity().getSupportFragmentManager(), "MATERIAL_DATE_PICKER");
        }

    }

}
