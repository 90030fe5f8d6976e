/*
 * Shows a date-wise list of collection totals fetched from the server, with an optional date-range
 * filter and export of the list to an .xls sheet or a PDF that can also be shared. onCreate wires
 * the views and calls retailerList, whose callback fills the shared dataItems list, sums the rows
 * into the total label and keeps the parsed response for the exporters. Most state lives in static
 * fields so that static methods and the nested FilterBottomSheetFragment can reach the current
 * activity, its binding and the list. The filter sheet stores picked dates in stime and etime,
 * then reloads through retailerList with those values in seconds; refresh, reset and returning
 * results reload with no dates. generateExcel and generatePdf read rows from the last parsed
 * response rather than from dataItems, then optionally hand the file to a share chooser.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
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
import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.adapter.report.AdapterAdminToFosCollection;
import com.mobile.fosaccountingsolution.databinding.ActivityAdmintofoscollectionreportBinding;
import com.mobile.fosaccountingsolution.databinding.DialogBottomfilterBinding;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;
import com.mobile.fosaccountingsolution.response.report.AdminToFosCollectionResponse;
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

public class AdminToFosCollectionReportActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Prefix for the log lines this screen writes.
     */
    static String TAG = AdminToFosCollectionReportActivity.class.getSimpleName();
    /**
     * Set in initComponent; static methods and the filter fragment use it as their Context, so it
     * must be set before the first retailerList call.
     */
    static Activity activity;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Static so the static loaders and getTotal can write to the views; the fragment has its own
     * field of the same name that hides this one inside it.
     */
    static ActivityAdmintofoscollectionreportBinding binding;
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced; after a successful load, index 0 holds a null placeholder ahead of the
     * server rows.
     */
    static ArrayList<AdminToFosCollectionResponse.DataItem> dataItems;
    static AdapterAdminToFosCollection adapterAdminToFosCollection;
    /**
     * Progress dialog for the running request, dismissed in both callback paths.
     */
    static Dialog dialog;
    /**
     * Last parsed server reply; the exporters read rows from it, and it is overwritten on every
     * parsed reply, including ones whose message is not TRUE.
     */
    static AdminToFosCollectionResponse adminToFosCollectionResponse;
    /**
     * Picked dates in epoch milliseconds from the date picker, null until the user picks one; they
     * survive resets and are shown again the next time the sheet opens.
     */
    public static Long stime, etime;
    /**
     * Kept so the fragment's own click handler can dismiss the sheet it belongs to.
     */
    static FilterBottomSheetFragment filterBottomSheetFragment;
    static String filtertext = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAdmintofoscollectionreportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initComponent();
    }

    private void initComponent() {
        // Must come first, as retailerList and getParamValue read this static reference.
        activity = this;
        binding.toolbar.tvUsername.setText(getString(R.string.todaycollection));
        binding.toolbar.ivFilter.setVisibility(View.VISIBLE);
        binding.toolbar.ivPdf.setVisibility(View.VISIBLE);
        binding.toolbar.ivShare.setVisibility(View.VISIBLE);
        binding.toolbar.ivFilter.setBackgroundResource(R.drawable.ic_filter);

        dataItems = new ArrayList<>();
        binding.toolbar.ivPdf.setOnClickListener(this);
        binding.toolbar.ivShare.setOnClickListener(this);
        binding.toolbar.ivBack.setOnClickListener(this);
        binding.toolbar.ivFilter.setOnClickListener(this);
        linearLayoutManager = new LinearLayoutManager(binding.rv.getContext());
        // The adapter gets the same list object, so later clear, add and addAll calls followed by
        // notifyDataSetChanged are what update the screen.
        adapterAdminToFosCollection = new AdapterAdminToFosCollection(this, dataItems);
        binding.rv.setLayoutManager(linearLayoutManager);
        binding.rv.setAdapter(adapterAdminToFosCollection);
        binding.swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden after 100 ms and the list reloads with no date filter, so
                // pulling to refresh drops any applied range.
                binding.swiperefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.swiperefresh.setRefreshing(false);
                        if (AppUtilsCommon.getInternetStatus(AdminToFosCollectionReportActivity.this)) {
                            // Cleared first because a successful reply only appends; without it
                            // the old rows would stay above the new ones.
                            dataItems.clear();
                            retailerList("", "", "false");
                        }
                    }
                }, 100); // time in milliseconds
            }
        });
        binding.swiperefresh.setColorSchemeResources(R.color.md_theme_light_primary, R.color.md_theme_light_primary);
        // When offline nothing is requested and the list stays empty, so the export buttons do
        // nothing.
        if (AppUtilsCommon.getInternetStatus(this)) {
            dataItems.clear();
            retailerList("", "", "false");
        }
    }

    /**
     * Sends the report request asynchronously and fills dataItems in the callback. fromdate and
     * enddate are epoch seconds as text or empty, and isapplydate is "true" only for a filtered
     * load. Callers clear dataItems first, since this method only appends.
     */
    public static void retailerList(String fromdate, String enddate, String isapplydate) {
        dialog = AppUtilsCommon.showDialogProgressBarNew(activity);
        RequestInterface req = RetrofitClient.getClient(activity).create(RequestInterface.class);
        // The request carries the version constant and the parameter map built by getParamValue.
        Call<ResponseBody> call = req.Report(Constant.VERSION, getParamValue(fromdate, enddate, isapplydate));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismissed before parsing so the dialog closes even when parsing throws below.
                dialog.dismiss();
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                String jsonst;
                try {
                    // On an HTTP error the body can be null. The resulting exception is caught
                    // below, which redraws the list and shows a generic error.
                    jsonst = response.body().string();
                    adminToFosCollectionResponse = new Gson().fromJson(jsonst, AdminToFosCollectionResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);
                    // The reply's message picks the branch: RELOGIN logs the user out, FALSE shows
                    // the server's error text, TRUE loads rows, and any other value shows a
                    // generic error.
                    if (adminToFosCollectionResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(activity, adminToFosCollectionResponse.getErrorMsg());
                    } else if (adminToFosCollectionResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(activity, adminToFosCollectionResponse.getErrorMsg());
                    } else if (adminToFosCollectionResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        // Null placeholder at index 0 ahead of the rows; getTotal starts summing
                        // at 1 to skip it, and the exporters never meet it because they read the
                        // response. It also keeps the list non-empty after a load with zero rows,
                        // so the export buttons still run and write only the header.
                        dataItems.add(null);
                        // Rows come from the first element of the outer data list; an empty outer
                        // list throws here and lands in the catch below.
                        dataItems.addAll(adminToFosCollectionResponse.getData().get(0).getData());
                        getTotal(dataItems);
                        adapterAdminToFosCollection.notifyDataSetChanged();
                    } else {
                        AppUtilsCommon.showSnackbar(activity, Constant.ERROR);
                    }
                } catch (Exception e) {
                    AppUtilsCommon.logE(TAG + "Exception   " + e);
                    e.printStackTrace();
                    // Redraws the list so the adapter matches whatever was appended before the
                    // exception.
                    adapterAdminToFosCollection.notifyDataSetChanged();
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
     * Sums the Total field of every row after the placeholder and writes it, prefixed with the
     * currency string and a space, to tvTotal. For totals "100.5" and "200" the label ends in
     * "300.5"; a whole sum such as 300 prints as "300.0" because it is a float. Any unparsable or
     * null total throws, the empty catch swallows it, and the label keeps its previous text.
     */
    private static void getTotal(ArrayList<AdminToFosCollectionResponse.DataItem> dataItems) {
        try {
            float total = 0;
            for (int i = 1; i < dataItems.size(); i++) {
                total = total + Float.parseFloat(dataItems.get(i).getTotal());
            }
            binding.tvTotal.setText(activity.getString(R.string.currency) + " " + total);
        } catch (Exception e) {

        }
    }

    /**
     * Builds the request body. Only the auth values, operation type, source, date range and
     * ApplyDate carry data; FosId repeats the login id and every other key is sent empty or fixed.
     * Paging is fixed to page 1 of Constant.PAGESIZE, ordered by id descending, so only that first
     * page is ever requested.
     */
    static HashMap<String, Object> getParamValue(String fromdate, String enddate, String isapplydate) {
        HashMap<String, Object> jsonParams = new HashMap<String, Object>();
        jsonParams.put("Token", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", Constant.OPERATION_TYPE_ADMIN_COLLECTION_TO_FOS_TOTAL_DATEWISE);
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
        // FromDate and EndDate are empty for unfiltered loads and epoch seconds from the filter
        // sheet otherwise.
        jsonParams.put("FromDate", fromdate);
        jsonParams.put("EndDate", enddate);
        jsonParams.put("PageSize", Constant.PAGESIZE);
        jsonParams.put("CurrentPageNo", "1");
        jsonParams.put("AutoNo", "-1");
        jsonParams.put("OrderColumnName", "id");
        jsonParams.put("SearchSource", "");
        jsonParams.put("OrderType", "desc");
        jsonParams.put("Active", "");
        // Callers pass "true" only together with both dates, and "false" with empty dates.
        jsonParams.put("ApplyDate", isapplydate);
        jsonParams.put("Password", "");
        AppUtilsCommon.logE(TAG + "jsonParams   " + jsonParams);
        return jsonParams;
    }

    @Override
    public void onClick(View v) {
        // Separate if checks rather than else-if; each view matches at most one of them.
        if (v == binding.toolbar.ivBack) {
            finish();
        }
        if (v == binding.toolbar.ivFilter) {
            openFilterDialog();
        }

        if (v == binding.toolbar.ivPdf) {
            // An empty string marks a plain download; the share string makes the export also open
            // a share chooser.
            openDownloadDialog("");
        }

        if (v == binding.toolbar.ivShare) {
            openDownloadDialog(getString(R.string.share));
        }
    }

    /**
     * Shows a dialog with cancel, PDF and Excel buttons, relabelled for share or download
     * depending on from, and passes from on to the chosen exporter.
     */
    private void openDownloadDialog(String from) {
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_download, null);
        materialAlertDialogBuilder.setView(view);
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
                // Needs a loaded list; after a failed or offline load the list is empty and the
                // tap only closes the dialog.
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
     * Writes the loaded rows into a new .xls workbook under the app folder's Reports directory
     * and, when from is the share string, offers the file through a share chooser.
     */
    private void generateExcel(String from) {
        if (dataItems.size() > 0) {
            try {
                FileOutputStream fos = null;
                try {
                    // The name holds day, month, year, an underscore, then hour, minute and
                    // second, so exports made in different seconds get different files.
                    SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy_hhmmss");
                    String finaldt = df.format(new Date());
                    String filenm = "AdminToFosCollection" + finaldt + ".xls";
                    String mainFolder = "/" + Constant.FOLDER_NAME;
                    File bonrixNewFolder;
                    // From Android 11 (API 30) the app folder sits under the public Documents
                    // directory; below that it sits at the root of external storage.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        bonrixNewFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + mainFolder);
                    } else {
                        bonrixNewFolder = new File(Environment.getExternalStorageDirectory() + "/" + mainFolder);
                    }
                    // mkdir creates a single level and just returns false if the folder already
                    // exists, so repeat exports reuse it.
                    bonrixNewFolder.mkdir();
                    File myNewFolder = new File(bonrixNewFolder + "/Reports");
                    myNewFolder.mkdir();
                    // HSSFWorkbook produces the binary .xls format that matches the file
                    // extension.
                    Workbook wb = new HSSFWorkbook();
                    // cs styles the header row with a solid fill and centred text; cellStyle
                    // left-aligns the data cells.
                    CellStyle cs = wb.createCellStyle();
                    cs.setFillForegroundColor((short) 50);
                    cs.setFillPattern(CellStyle.SOLID_FOREGROUND);
                    cs.setAlignment(CellStyle.ALIGN_CENTER);
                    CellStyle cellStyle = wb.createCellStyle();
                    cellStyle.setAlignment(CellStyle.ALIGN_LEFT);
                    // The sheet is named after the file.
                    Sheet sheet1 = wb.createSheet(filenm);
                    Row row = sheet1.createRow(0);
                    Cell c = row.createCell(0);
                    c.setCellValue("Date");
                    c.setCellStyle(cs);
                    Cell c1 = row.createCell(1);
                    c1.setCellValue("Total(Rs)");
                    c1.setCellStyle(cs);
                    // Widths are in 1/256 of a character, so 20 * 375 = 7500 gives columns about
                    // 29 characters wide.
                    sheet1.setColumnWidth(0, (20 * 375));
                    sheet1.setColumnWidth(1, (20 * 375));
                    sheet1.setColumnWidth(2, (20 * 375));
                    // Row 0 is the header, so data row i goes to sheet row k = i + 1.
                    int k = 1;
                    for (int i = 0; i < adminToFosCollectionResponse.getData().get(0).getData().size(); i++) {
                        Row row1 = sheet1.createRow(k);
                        for (int j = 0; j < 2; j++) {
                            Cell c2 = row1.createCell(j);
                            c2.setCellStyle(cellStyle);
                            if (j == 0) {
                                c2.setCellValue(adminToFosCollectionResponse.getData().get(0).getData().get(i).getDate());
                            }
                            if (j == 1) {
                                // Totals are written as text cells holding the strings the server
                                // sent.
                                c2.setCellValue(adminToFosCollectionResponse.getData().get(0).getData().get(i).getTotal());
                            }
                        }
                        sheet1.setColumnWidth(i, (20 * 375));
                        k++;
                    }
                    // The file is opened only after the workbook is built; the finally block below
                    // flushes and closes it.
                    fos = new FileOutputStream(bonrixNewFolder + "/Reports/" + filenm);
                    wb.write(fos);
                    Toast.makeText(this, "Excel Sheet Generated", Toast.LENGTH_SHORT).show();
                    AppUtilsCommon.sendNotification1(activity, "Admin To Fos Collection Excel download successfully.", bonrixNewFolder + "/Reports/" + filenm);
                    try {
                        if (from.equalsIgnoreCase(activity.getString(R.string.share))) {
                            File f = new File(bonrixNewFolder + "/Reports/" + filenm);
                            // FileProvider turns the file into a content URI other apps can read;
                            // the authority must match a provider declared by the app, otherwise
                            // this throws and the catch below only logs it.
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
                    // An I/O failure while creating or writing the file only prints the stack
                    // trace; no message reaches the user.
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

    /**
     * Builds a PDF with a title and a two-column table of the loaded rows in the same Reports
     * folder, then shares it when from is the share string. Any failure while creating the file or
     * document is logged and the method returns without telling the user.
     */
    static void generatePdf(String from) {
        if (dataItems.size() > 0) {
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
                Document document = new Document();
                // The writer has to be bound to the document before open(); a folder that could
                // not be created makes the stream throw here and jumps to the outer catch.
                PdfWriter.getInstance(document, new FileOutputStream(bonrixNewFolder + "/Reports/" + filenm));
                document.open();
                AppUtilsCommon.addMetaData(document);
                addTitlePage(document);
                createTable(document);
                // close() finishes and writes out the PDF; the toast and notification only follow
                // once it returns.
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

    /**
     * Adds one paragraph holding the centred report heading, padded above and below with
     * AppUtilsCommon.addEmptyLine.
     */
    static void addTitlePage(Document document) throws DocumentException {
        Paragraph preface = new Paragraph();
        AppUtilsCommon.addEmptyLine(preface, 1);
        preface.add(new Paragraph("Today Collection Report", AppUtilsCommon.catFont));
        preface.setAlignment(Paragraph.ALIGN_CENTER);
        AppUtilsCommon.addEmptyLine(preface, 1);
        AppUtilsCommon.addEmptyLine(preface, 2);
        document.add(preface);
    }

    /**
     * Builds a full-width two-column table: a dark grey header row followed by one row per server
     * record with its date and total centred.
     */
    static void createTable(Document subCatPart) throws BadElementException {
        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100);
        PdfPCell c1 = new PdfPCell(new Phrase("Date", AppUtilsCommon.subFont));
        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
        c1.setBackgroundColor(BaseColor.DARK_GRAY);
        table.addCell(c1);
        c1 = new PdfPCell(new Phrase("Total(Rs)", AppUtilsCommon.subFont));
        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
        c1.setBackgroundColor(BaseColor.DARK_GRAY);
        table.addCell(c1);
        // Marks the first row as the header so it repeats at the top of each page when the table
        // runs over several pages.
        table.setHeaderRows(1);
        for (AdminToFosCollectionResponse.DataItem dataItem : adminToFosCollectionResponse.getData().get(0).getData()) {
            PdfPCell sc1 = new PdfPCell(new Phrase(dataItem.getDate(), AppUtilsCommon.smallBold));
            sc1.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sc1);

            PdfPCell sc2 = new PdfPCell(new Phrase(dataItem.getTotal(), AppUtilsCommon.smallBold));
            sc2.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sc2);
        }
        // A DocumentException from adding the table is only printed, so generatePdf still closes
        // the file and reports success.
        try {
            subCatPart.add(table);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning result reloads the list without dates, whatever the request code.
        if (AppUtilsCommon.getInternetStatus(this)) {
            dataItems.clear();
            retailerList("", "", "false");
        }
    }

    /**
     * A new sheet is created per tap and stored in the static field so its own buttons can dismiss
     * it.
     */
    void openFilterDialog() {
        filterBottomSheetFragment = new FilterBottomSheetFragment();
        filterBottomSheetFragment.show(getSupportFragmentManager(), FilterBottomSheetFragment.class.getName());
    }

    /**
     * Bottom sheet for picking a from date and an end date. As a static nested class it reaches
     * the activity only through the outer static fields; stime and etime carry the picks between
     * openings of the sheet.
     */
    public static class FilterBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {
        /**
         * Hides the activity's static binding; inside this class, binding means the sheet's own
         * views.
         */
        private DialogBottomfilterBinding binding;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = DialogBottomfilterBinding.inflate(inflater);
            initComponentDialog();
            return binding.getRoot();
        }

        /**
         * Shows the saved dates, if any, then wires the clicks. While stime or etime is null,
         * unboxing it for setTimeInMillis throws and the empty catch leaves the layout's default
         * texts.
         */
        private void initComponentDialog() {
            try {
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                // Formatting in UTC keeps the shown day equal to the picked day, since the picker
                // returns midnight UTC; a zone behind UTC would show the day before.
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
            if (v == binding.tvFromDate) {
                openDatePicker(binding.tvFromDate, 1);
            }
            if (v == binding.tvEndDate) {
                openDatePicker(binding.tvEndDate, 2);
            }
            // Reset reloads without dates but leaves stime and etime set, so the sheet shows them
            // again next time it opens.
            if (v == binding.btnReset) {
                filterBottomSheetFragment.dismiss();
                dataItems.clear();
                retailerList("", "", "false");
            }
            if (v == binding.btnApply) {
                // A field still showing the selectdate placeholder text counts as not picked.
                if (binding.tvFromDate.getText().toString().equalsIgnoreCase(getString(R.string.selectdate))) {
                    Toast.makeText(activity, "Select from date", Toast.LENGTH_SHORT).show();
                } else if (binding.tvEndDate.getText().toString().equalsIgnoreCase(getString(R.string.selectdate))) {
                    Toast.makeText(activity, "Select end date", Toast.LENGTH_SHORT).show();
                } else {
                    filterBottomSheetFragment.dismiss();
                    dataItems.clear();
                    // Dates go out as whole epoch seconds: a pick of 86400000 ms becomes "86400".
                    retailerList(String.valueOf(stime / 1000), String.valueOf(etime / 1000), "true");
                }
            }
        }

        /**
         * Opens a Material date picker on the activity's fragment manager; on confirm, flag 1
         * stores the pick in stime and flag 2 in etime, and the field shows it as dd-MM-yyyy.
         */
        private void openDatePicker(EditText tvDate, int flag) {
            MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
            MaterialDatePicker<Long> materialDatePicker = builder.build();
            materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
                @Override
                public void onPositiveButtonClick(Long selection) {
                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    calendar.setTimeInMillis(selection);
                    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                    // Same UTC formatting as in initComponentDialog, so the field and a later
                    // reopening of the sheet show the same day.
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    if (flag == 1) {
                        stime = selection;
                    } else if (flag == 2) {
                        etime = selection;
                    }
                    tvDate.setText(format.format(calendar.getTime()));
                }
            });
            materialDatePicker.show(getActivity().getSupportFragmentManager(), "MATERIAL_DATE_PICKER");
        }
    }
}
