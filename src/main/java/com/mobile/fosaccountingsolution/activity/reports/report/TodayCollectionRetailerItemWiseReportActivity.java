/*
 * Lists collection totals per retailer and item, fetched through the report request, and exports
 * one chosen retailer's rows to a PDF or XLS file that can also be shared. Most state lives in
 * static fields (the binding, the activity, the row list, the progress dialog, the filter sheet
 * and the picked date range), so the static request and export methods and the nested filter sheet
 * can all reach it. Each load clears the shared list first; retailerList then posts the map from
 * getParamValue and, on success, appends the server rows, sums them in getTotal and refreshes the
 * adapter. The PDF and share icons open a retailer picker whose callback narrows the rows to one
 * id and opens a download dialog, which calls generatePdf or generateExcel. The nested bottom
 * sheet stores picked dates in stime and etime and reloads with them as epoch seconds.
 */
package com.mobile.fosaccountingsolution.activity.reports.report;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.mobile.fosaccountingsolution.adapter.report.AdapterTodayCollectionRetailerItemWise;
import com.mobile.fosaccountingsolution.databinding.ActivityTodaycollectionItemwiseReportBinding;
import com.mobile.fosaccountingsolution.databinding.DialogBottomfilterBinding;
import com.mobile.fosaccountingsolution.fragment.dialogfragment.RetailerBottomSheetFragment;
import com.mobile.fosaccountingsolution.fragment.dialogfragment.RetailerDownloadBottomSheetFragment;
import com.mobile.fosaccountingsolution.interfaces.GetRetailerDownloadCallBack;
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
import java.util.List;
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
 * Implements View.OnClickListener for the toolbar icons, and GetRetailerDownloadCallBack so the
 * retailer picker sheet can hand back the chosen row.
 */
public class TodayCollectionRetailerItemWiseReportActivity extends AppCompatActivity implements View.OnClickListener, GetRetailerDownloadCallBack {


    /**
     * Last parsed server response; replaced on every parse in retailerList.
     */
    static TodayCollectionItemwiseResponse todayCollectionResponse;
    static String TAG = "TodayCollectionItemWiseReportActivity";
    /**
     * Shared row list. The adapter is built on this same list in initComponent, so it is filled in
     * place and then notified. Every reload path clears it first, because retailerList only
     * appends.
     */
    static ArrayList<TodayCollectionItemwiseResponse.DataItem> dataItems;
    static AdapterTodayCollectionRetailerItemWise adapterTodayCollection;
    /**
     * Static so that static methods such as getTotal can write the summary; replaced on each
     * onCreate.
     */
    static ActivityTodaycollectionItemwiseReportBinding binding;
    /**
     * Held statically so the static methods and the nested filter sheet can show dialogs, read
     * preferences and start intents; set in initComponent before the first request.
     */
    @SuppressLint("StaticFieldLeak")
    static Activity activity;
    /**
     * Progress dialog of the request in flight; each retailerList call overwrites it and both
     * callbacks dismiss it.
     */
    static Dialog dialog;
    /**
     * Kept so the sheet can dismiss itself from its own click handler.
     */
    static FilterBottomSheetFragment filterBottomSheetFragment;
    /**
     * Start and end of the filter range in epoch milliseconds; null until a date is picked, and a
     * reset leaves them set.
     */
    public static Long stime, etime;
    /**
     * True when the share icon opened the retailer picker, false for the PDF icon; read in
     * getSelectedRetailer to label and route the download dialog.
     */
    boolean isPrint = false;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Picker sheet opened from the PDF or share icon; dismissed in getSelectedRetailer once a
     * retailer is chosen.
     */
    private RetailerDownloadBottomSheetFragment retailerDownloadBottomSheetFragment;

    /**
     * Returns every row whose id equals the given id, in list order, so a retailer with several
     * items yields several rows. An empty list or no match gives an empty list. The parameter
     * named personName is that id.
     */
    public static List<TodayCollectionItemwiseResponse.DataItem> isPersonNamePresent(List<TodayCollectionItemwiseResponse.DataItem> personList, int personName) {
        List<TodayCollectionItemwiseResponse.DataItem> resultList = new ArrayList<>();
        for (TodayCollectionItemwiseResponse.DataItem person : personList) {
            if (person.getId() == personName) {
                resultList.add(person);
            }
        }
        return resultList;

    }

    static void addTitlePage(Document document)
            throws DocumentException {

        // The heading goes into one centered paragraph, which is added to the document once at the
        // end.
        Paragraph preface = new Paragraph();

        AppUtilsCommon.addEmptyLine(preface, 1);
        preface.add(new Paragraph("Today Collection Report", AppUtilsCommon.catFont));
        preface.setAlignment(Element.ALIGN_CENTER);

        AppUtilsCommon.addEmptyLine(preface, 1);
        AppUtilsCommon.addEmptyLine(preface, 2);
        document.add(preface);

    }

    static void createTable(Document subCatPart, List<TodayCollectionItemwiseResponse.DataItem> dataItems)
            throws BadElementException {
        // Three columns sharing the full page width: retailer, item and amount.
        PdfPTable table = new PdfPTable(3);
        table.setWidthPercentage(100);

        PdfPCell c1;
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

        // Marks the first row as a header, so iText repeats it at the top of each page the table
        // spans.
        table.setHeaderRows(1);

        // One body row per data item; the amount is printed as the raw string from the server,
        // unformatted.
        for (TodayCollectionItemwiseResponse.DataItem dataItem1 : dataItems) {


            PdfPCell sc1 = new PdfPCell(new Phrase(dataItem1.getName(), AppUtilsCommon.smallBold));
            sc1.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sc1);


            PdfPCell sc2 = new PdfPCell(new Phrase(dataItem1.getItemName(), AppUtilsCommon.smallBold));
            sc2.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sc2);

            PdfPCell sc3 = new PdfPCell(new Phrase(dataItem1.getTotalTransfer(), AppUtilsCommon.smallBold));
            sc3.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sc3);

        }

        // If adding fails, the trace is printed and the method returns normally, so generatePdf
        // still closes the file and reports success.
        try {
            subCatPart.add(table);
        } catch (DocumentException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before initComponent, which reads it throughout.
        binding = ActivityTodaycollectionItemwiseReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initComponent();
    }

    private void initComponent() {
        // Must be set before retailerList, which uses it for the progress dialog, the Retrofit
        // client and the preference reads.
        activity = this;
        setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.tvUsername.setText(getString(R.string.retailer_item_today_collection));
        binding.toolbar.ivFilter.setVisibility(View.VISIBLE);
        binding.toolbar.ivPdf.setVisibility(View.VISIBLE);
        binding.toolbar.ivShare.setVisibility(View.VISIBLE);
        binding.toolbar.ivFilter.setBackgroundResource(R.drawable.ic_date2);
        binding.toolbar.ivPdf.setOnClickListener(this);
        binding.toolbar.ivShare.setOnClickListener(this);
        binding.toolbar.ivBack.setOnClickListener(this);
        binding.toolbar.ivFilter.setOnClickListener(this);
        binding.cvTodayCollection.setOnClickListener(this);
        // A fresh list on each creation; the adapter below is given this list.
        dataItems = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(binding.rv.getContext());
        adapterTodayCollection = new AdapterTodayCollectionRetailerItemWise(this, dataItems);
        binding.rv.setLayoutManager(linearLayoutManager);
        binding.rv.setAdapter(adapterTodayCollection);
        initSearch();
        // A pull stops the spinner after 100 ms and, when online, clears and reloads without a
        // date range, so any applied filter is dropped.
        binding.swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                binding.swiperefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.swiperefresh.setRefreshing(false);
                        if (AppUtilsCommon.getInternetStatus(TodayCollectionRetailerItemWiseReportActivity.this)) {
                            dataItems.clear();
                            retailerList("", "", false);
                        }
                    }
                }, 100L);
            }
        });
        binding.swiperefresh.setColorSchemeResources(R.color.md_theme_light_primary, R.color.md_theme_light_primary);

        // Initial unfiltered load; when offline, no request is made and the list stays empty.
        if (AppUtilsCommon.getInternetStatus(this)) {
            dataItems.clear();
            retailerList("", "", false);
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
        // Typing filters through the adapter's Filter, skipped while the list is empty. Both
        // callbacks return false so the search view keeps its default handling.
        binding.toolbar.searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                AppUtilsCommon.logE(TAG + "  dataItems  " + dataItems.size());
                if (dataItems != null && dataItems.size() > 0) {
                    String fil = newText.trim();
                    adapterTodayCollection.getFilter().filter(fil);
                }
                return false;
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_search,
                menu);

        // Binds the search view to the menu's search action so tapping it opens the search bar.
        binding.toolbar.searchView.setMenuItem(menu.findItem(R.id.action_search));

        return true;
    }

    /**
     * Loads rows for a range. Empty dates with isapplydate false fetch the unfiltered report; the
     * filter sheet passes epoch seconds with true. Rows are appended to dataItems, so every caller
     * clears it first.
     */
    public static void retailerList(String fromdate, String enddate, boolean isapplydate) {

        // Shown before the call and dismissed in both callbacks.
        dialog = AppUtilsCommon.showDialogProgressBarNew(activity);

        RequestInterface req = RetrofitClient.getClient(activity).create(RequestInterface.class);
        final Call<ResponseBody> call = req.Report(Constant.VERSION, getParamValue(fromdate, enddate, isapplydate));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                dialog.dismiss();
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                try {
                    // A null body, as on a non-2xx reply, throws here and lands in the catch
                    // below.
                    String jsonst = response.body().string();
                    todayCollectionResponse = new Gson().fromJson(jsonst, TodayCollectionItemwiseResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);
                    // The responseMsg field picks the branch, compared without case against the
                    // relogin, false and true constants; any other value shows a generic error.
                    if (todayCollectionResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(activity, todayCollectionResponse.getErrorMsg());
                    } else if (todayCollectionResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(activity, todayCollectionResponse.getErrorMsg());
                    } else if (todayCollectionResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        // Only the nested data of the first outer element is used. An empty body,
                        // an empty list or a missing field throws here and is caught below,
                        // which redraws the list and shows a generic error.
                        dataItems.addAll(todayCollectionResponse.getData().get(0).getData());
                        // Recomputes the summary total from the whole list before the adapter
                        // redraws.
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
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                AppUtilsCommon.logE(TAG + "t   " + t);
                dialog.dismiss();
            }
        });
    }

    /**
     * Sums totalTransfer over all rows as a float and writes it after the currency string. For
     * amounts "100.5" and "20" the text ends in " 120.5"; an empty list gives " 0.0". If any
     * amount fails to parse, the exception is logged and the text keeps its previous value.
     */
    public static void getTotal(ArrayList<TodayCollectionItemwiseResponse.DataItem> dataItems) {

        float total = 0;
        try {
            for (int i = 0; i < dataItems.size(); i++) {
                total += Float.parseFloat(dataItems.get(i).getTotalTransfer());
            }
            AppUtilsCommon.logE(TAG + "  total   " + total);
            binding.tvOutstanding.setText(activity.getString(R.string.currency) + " " + total);
        } catch (Exception e) {
            AppUtilsCommon.logE(TAG + "  Exception   " + e);
        }
    }

    /**
     * Builds the request body. LoginId and FosId both carry the stored login id. The request
     * always asks for page 1 with Constant.PAGESIZE rows, ordered by id descending, and every
     * other filter field is an empty string.
     */
    static HashMap<String, Object> getParamValue(String fromdate, String enddate, boolean isapplydate) {
        HashMap<String, Object> jsonParams = new HashMap<String, Object>();
        jsonParams.put("Token", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", Constant.OPERATION_TYPE_TODAY_COLLECTION_RETAILER_ITEMWISE);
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
        // Sent as a boolean, while IsPageLoad is sent as the string "true".
        jsonParams.put("ApplyDate", isapplydate);
        jsonParams.put("Password", "");
        // The login token is left out of the log
        HashMap<String, Object> loggedParams = new HashMap<String, Object>(jsonParams);
        loggedParams.remove("Token");
        AppUtilsCommon.logE(TAG + "jsonParams   " + loggedParams);
        return jsonParams;
    }

    @Override
    public void onClick(View v) {
        // Separate ifs rather than else-ifs; only one of them can match a given view.
        if (v == binding.toolbar.ivBack) {
            finish();
        }
        if (v == binding.toolbar.ivFilter) {
            openFilterDialog();
        }
        // The PDF and share icons both refuse an empty list, then open the retailer picker on the
        // full list; isPrint records which icon was used.
        if (v == binding.toolbar.ivPdf) {
            if (dataItems.size() == 0) {
                Toast.makeText(activity, "No data found", Toast.LENGTH_SHORT).show();
                return;
            }
            isPrint = false;
            // The sheet gets the full static list and this activity as its callback, so the pick
            // arrives in getSelectedRetailer.
            retailerDownloadBottomSheetFragment = new RetailerDownloadBottomSheetFragment(dataItems, this);
            retailerDownloadBottomSheetFragment.show(getSupportFragmentManager(), RetailerBottomSheetFragment.class.getName());
        }
        if (v == binding.toolbar.ivShare) {
            if (dataItems.size() == 0) {
                Toast.makeText(activity, "No data found", Toast.LENGTH_SHORT).show();
                return;
            }
            isPrint = true;
            retailerDownloadBottomSheetFragment = new RetailerDownloadBottomSheetFragment(dataItems, this);
            retailerDownloadBottomSheetFragment.show(getSupportFragmentManager(), RetailerBottomSheetFragment.class.getName());

        }
        if (v == binding.cvTodayCollection) {

        }
    }

    /**
     * Callback from the retailer picker. A null pick does nothing and leaves the sheet open.
     * Otherwise the rows with the picked id are passed on, with the share label when isPrint is
     * true and an empty label otherwise.
     */
    @Override
    public void getSelectedRetailer(TodayCollectionItemwiseResponse.DataItem fosRetailer) {
        if (fosRetailer != null) {
            retailerDownloadBottomSheetFragment.dismiss();

            if (isPrint)
                openDownloadDialog(getString(R.string.share), isPersonNamePresent(dataItems, fosRetailer.getId()));
            else
                openDownloadDialog("", isPersonNamePresent(dataItems, fosRetailer.getId()));
        }

    }

    /**
     * The from label sets the button texts here and, in the generators, decides whether a share
     * chooser follows the save. The list parameter hides the static field of the same name, so the
     * buttons export only the filtered rows.
     */
    private void openDownloadDialog(String from, List<TodayCollectionItemwiseResponse.DataItem> dataItems) {


        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_download, null);
        materialAlertDialogBuilder.setView(view);
        AlertDialog alertDialog = materialAlertDialogBuilder.show();
        Button btnCancel = view.findViewById(R.id.btnCancel);
        Button btnDownloadPdf = view.findViewById(R.id.btnDownloadPdf);
        Button btnDownloadXls = view.findViewById(R.id.btnDownloadXls);
        TextView tvTitle = view.findViewById(R.id.tvTitle);

        // Compared with the share string, so any other label, including the empty one, gives the
        // download texts.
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
                alertDialog.dismiss();
            }
        });
        btnDownloadPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // An empty filtered list closes the dialog without exporting.
                if (dataItems.size() > 0) {
                    generatePdf(from, dataItems);

                }
            }
        });

        btnDownloadXls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if (dataItems.size() > 0) {

                    generateExcel(from, dataItems);
                }
            }
        });
    }

    /**
     * Writes the rows as an .xls workbook in the app folder's Reports directory. The emptiness
     * check reads the static full list, not the parameter, so it stops only when nothing is
     * loaded.
     */
    private void generateExcel(String from, List<TodayCollectionItemwiseResponse.DataItem> dataItems) {


        if (TodayCollectionRetailerItemWiseReportActivity.dataItems.size() <= 0) {
            Toast.makeText(activity, "No data found..", Toast.LENGTH_SHORT).show();
            return;
        }

        FileOutputStream fos = null;
        try {
            // hh is a 12-hour field with no AM/PM marker, so 14:07:09 and 02:07:09 both stamp as
            // 020709.
            SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy_hhmmss");
            String finaldt = df.format(new Date());
            String fileNm = "TodayCollection" + finaldt + ".xls";
            String mainFolder = "/" + Constant.FOLDER_NAME;
            File bonrixNewFolder;
            // From API 30 the files go under the public Documents directory, otherwise under the
            // external storage root.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                bonrixNewFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + mainFolder);
            } else {
                bonrixNewFolder = new File(Environment.getExternalStorageDirectory() + "/" + mainFolder);
            }
            // mkdir creates one level only, so the app folder must exist before Reports is made;
            // on an existing folder it returns false without throwing.
            bonrixNewFolder.mkdir();
            File myNewFolder = new File(bonrixNewFolder + "/Reports");
            myNewFolder.mkdir();

            // HSSFWorkbook writes the binary .xls format; cs styles the header cells and cellStyle
            // every body cell.
            Workbook wb = new HSSFWorkbook();
            Cell c;
            CellStyle cs = wb.createCellStyle();
            cs.setFillForegroundColor((short) 50);
            cs.setFillPattern((short) 1);
            cs.setAlignment((short) 2);

            CellStyle cellStyle = wb.createCellStyle();
            cellStyle.setAlignment((short) 1);
            Sheet sheet1 = wb.createSheet(fileNm);
            // Generate column headings
            Row row = sheet1.createRow(0);
            c = row.createCell(0);
            c.setCellValue("Name");
            c.setCellStyle(cs);
            c = row.createCell(1);
            c.setCellValue("Item Name");
            c.setCellStyle(cs);
            c = row.createCell(2);
            c.setCellValue("Total Collection");
            c.setCellStyle(cs);

            // Widths are in 1/256 of a character, so 15 * 500 = 7500 is about 29 characters per
            // column.
            sheet1.setColumnWidth(0, (15 * 500));
            sheet1.setColumnWidth(1, (15 * 500));
            sheet1.setColumnWidth(2, (15 * 500));


            // Body rows start at 1, below the headings; each row holds name, item name and amount,
            // and the amount is stored as text.
            int rowIndex = 1;
            for (int i = 0; i < dataItems.size(); i++) {
                Row row1 = sheet1.createRow(rowIndex);
                for (int j = 0; j < 3; j++) {
                    Cell c1 = row1.createCell(j);
                    c1.setCellStyle(cellStyle);
                    if (j == 0) {
                        c1.setCellValue(dataItems.get(i).getName());
                    }
                    if (j == 1) {
                        c1.setCellValue(dataItems.get(i).getItemName());
                    }
                    if (j == 2) {
                        c1.setCellValue(dataItems.get(i).getTotalTransfer());
                    }
                }
                sheet1.setColumnWidth(i, (15 * 500));
                rowIndex++;
            }

            // The workbook is written in one pass; the finally block flushes and closes the stream
            // even when write throws.
            fos = new FileOutputStream(bonrixNewFolder + "/Reports/" + fileNm);
            wb.write(fos);
            Toast.makeText(this, "Excel Sheet Generated", Toast.LENGTH_SHORT).show();
            // The notification is given the saved file's path.
            AppUtilsCommon.sendNotification1(activity, "Today Collection Excel download successfully.", bonrixNewFolder + "/Reports/" + fileNm);
            try {
                // Only the share label opens the chooser; a failure there is logged and the saved
                // file stays in place.
                if (from.equalsIgnoreCase(activity.getString(R.string.share))) {
                    File f = new File(bonrixNewFolder + "/Reports/" + fileNm);
                    // The file is passed through the FileProvider authority as a content URI,
                    // which Android requires from API 24 when handing files to other apps.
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

        } catch (IOException e) {
            e.printStackTrace();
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
     * PDF counterpart of generateExcel, with the same folder logic and the same check on the full
     * static list, then the title and table drawn through iText.
     */
    static void generatePdf(String from, List<TodayCollectionItemwiseResponse.DataItem> dataItems) {
        if (TodayCollectionRetailerItemWiseReportActivity.dataItems.size() <= 0) {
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
            // Default page size and margins; the writer must be attached before open, and content
            // can only be added between open and close.
            Document document = new Document();

            // Location to save
            PdfWriter.getInstance(document, new FileOutputStream(bonrixNewFolder + "/Reports/" + filenm));
            // Open to write
            document.open();

            AppUtilsCommon.addMetaData(document);

            addTitlePage(document);

            createTable(document, dataItems);
            // Close
            document.close();
            // Success is reported whenever no exception escaped, including when createTable
            // swallowed a table error.
            Toast.makeText(activity, "Pdf download successfully", Toast.LENGTH_SHORT).show();
            AppUtilsCommon.sendNotification1(activity, "Today collection report download successfully.", bonrixNewFolder + "/Reports/" + filenm);
            try {
                // Sharing works as in generateExcel, with the same provider authority and chooser.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (AppUtilsCommon.getInternetStatus(this)) {
            dataItems.clear();
            retailerList("", "", false);
        }
    }

    void openFilterDialog() {
        // A new sheet each time; the static reference lets the sheet dismiss itself.
        filterBottomSheetFragment = new FilterBottomSheetFragment();
        filterBottomSheetFragment.show(getSupportFragmentManager(), FilterBottomSheetFragment.class.getName());

    }

    /**
     * Static nested sheet that edits the shared range in stime and etime and triggers reloads
     * through the outer static members.
     */
    public static class FilterBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {
        /**
         * Hides the outer static binding inside the sheet.
         */
        private DialogBottomfilterBinding binding;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // Views are wired before the root is handed to the fragment.
            binding = DialogBottomfilterBinding.inflate(inflater);
            initComponentDialog();
            return binding.getRoot();
        }

        private void initComponentDialog() {
            // Shows the last picked range in UTC. Before any pick stime is null and its unboxing
            // throws, so the catch leaves both fields with their layout text; if only the start
            // was picked, the start shows and the end does not. The listeners are set after the
            // try, so they are attached either way.
            try {
                final SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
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
            // Flag 1 writes the start time and flag 2 the end time.
            if (v == binding.tvFromDate) {
                openDatePicker(binding.tvFromDate, 1);
            }
            if (v == binding.tvEndDate) {
                openDatePicker(binding.tvEndDate, 2);
            }
            // Reset reloads without a range but keeps stime and etime, so the sheet shows the old
            // dates when reopened.
            if (v == binding.btnReset) {
                filterBottomSheetFragment.dismiss();
                dataItems.clear();
                retailerList("", "", false);
            }
            if (v == binding.btnApply) {
                // A date counts as unset while its text still equals the selectdate string.
                if (binding.tvFromDate.getText().toString().equalsIgnoreCase(getString(R.string.selectdate))) {
                    Toast.makeText(activity, "Select from date", Toast.LENGTH_SHORT).show();
                    return;
                } else if (binding.tvEndDate.getText().toString().equalsIgnoreCase(getString(R.string.selectdate))) {
                    Toast.makeText(activity, "Select end date", Toast.LENGTH_SHORT).show();
                    return;
                }
                filterBottomSheetFragment.dismiss();
                dataItems.clear();
                // Milliseconds are sent as whole epoch seconds: a pick of 1234567000 ms is sent as
                // "1234567".
                retailerList(String.valueOf(stime / 1000), String.valueOf(etime / 1000), true);
            }
        }


        /**
         * MaterialDatePicker returns the picked day as UTC midnight in milliseconds, so formatting
         * in UTC shows the same calendar day in any device time zone.
         */
        private void openDatePicker(EditText tvDate, int flag) {
            MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
            final MaterialDatePicker<Long> materialDatePicker = builder.build();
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
            // Shown on the hosting activity's fragment manager, not on this sheet's child manager.
            materialDatePicker.show(getActivity().getSupportFragmentManager(), "MATERIAL_DATE_PICKER");
        }

    }

}
