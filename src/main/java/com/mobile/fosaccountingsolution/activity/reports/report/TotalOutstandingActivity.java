/*
 * Shows a list of retailers with their outstanding amounts, loaded from a server through Retrofit,
 * keeps a grand total in a text view, and exports the loaded rows to a PDF (iText) or an XLS
 * workbook (Apache POI) that can also be shared. Most state sits in static fields (activity,
 * binding, row list, adapter, last parsed response, filter text), so the static request method,
 * the export helpers and the nested bottom sheet can all reach it. Each reload clears the list,
 * then retailerList builds its body with getParamValue, parses the JSON reply, appends rows,
 * recomputes the total and notifies the adapter. The bottom sheet sets the text sent as
 * GlobalSearch, while the toolbar search only filters rows already loaded.
 */
package com.mobile.fosaccountingsolution.activity.reports.report;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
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
import com.mobile.fosaccountingsolution.adapter.retailer.AdapterRetailerList2;
import com.mobile.fosaccountingsolution.databinding.ActivityRetailerlist2Binding;
import com.mobile.fosaccountingsolution.databinding.DialogBottomfilterGlobalsearchBinding;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;
import com.mobile.fosaccountingsolution.response.retailer.RetailerListResponse;
import com.mobile.fosaccountingsolution.utils.AppUtilsCommon;
import com.mobile.fosaccountingsolution.utils.Constant;
import com.mobile.fosaccountingsolution.utils.RequestInterface;
import com.mobile.fosaccountingsolution.utils.RetrofitClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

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
 * Screen controller that also serves as the click listener for the toolbar icons; onCreate must
 * run before any static method here, because they all read the static activity and binding.
 */
public class TotalOutstandingActivity extends AppCompatActivity implements View.OnClickListener {

    static String TAG = "RetailerListActivity";
    /**
     * Context for the static request, parameter and export methods; set in initComponent before
     * the first request is sent.
     */
    static Activity activity;
    /**
     * Shared view binding; the nested fragment declares its own binding field, which hides this
     * one inside that class.
     */
    static ActivityRetailerlist2Binding binding;
    /**
     * Last parsed server reply, stored whatever its ResponseMsg; the exports read their rows from
     * here, not from dataItems, so they hold only the latest page.
     */
    static RetailerListResponse retailerListResponse;
    /**
     * Backing list that the adapter wraps; retailerList only appends to it, so every reload path
     * clears it first.
     */
    static ArrayList<RetailerListResponse.DataItem> dataItems;
    static AdapterRetailerList2 adapterRetailerList;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Not reassigned anywhere in this class, so every request here asks for page 1.
     */
    static int pageno = 1;
    /**
     * Sent as GlobalSearch; empty until the bottom sheet applies a search, and set back to empty
     * by its Reset button.
     */
    static String filtertext = "";

    /**
     * Progress dialog of the latest request; a new request replaces the reference, and the
     * callbacks dismiss whichever dialog is stored when they run.
     */
    static Dialog dialog;
    /**
     * Kept so the fragment's own click handler can dismiss the sheet that is showing.
     */
    static FilterBottomSheetFragment filterBottomSheetFragment;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initComponent, which wires every view through it.
        binding = ActivityRetailerlist2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initComponent();
    }

    private void initComponent() {
        // Must come before the first retailerList call, since the request and its parameters use
        // this context.
        activity = this;
        setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.tvUsername.setText(getString(R.string.outstanding));
        // The PDF and share icons both open the download dialog and differ only in the mode string
        // passed to it.
        binding.toolbar.ivFilter.setVisibility(View.GONE);
        binding.toolbar.ivPdf.setVisibility(View.VISIBLE);
        binding.toolbar.ivShare.setVisibility(View.VISIBLE);
        binding.toolbar.ivPdf.setOnClickListener(this);
        binding.toolbar.ivShare.setOnClickListener(this);
        binding.toolbar.ivBack.setOnClickListener(this);
        binding.toolbar.ivFilter.setOnClickListener(this);

        // The adapter keeps this same list instance, so clear, addAll and notifyDataSetChanged
        // keep the screen in step with it.
        dataItems = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(binding.rv.getContext());
        adapterRetailerList = new AdapterRetailerList2(TotalOutstandingActivity.this, dataItems);
        binding.rv.setLayoutManager(linearLayoutManager);
        binding.rv.setAdapter(adapterRetailerList);

        initSearch();

        binding.swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After a 100 ms delay the spinner is hidden first; the reload then runs only when
                // online, and the list is cleared so the appended rows are not doubled.
                binding.swiperefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.swiperefresh.setRefreshing(false);
                        if (AppUtilsCommon.getInternetStatus(TotalOutstandingActivity.this)) {
                            dataItems.clear();
                            retailerList("1", pageno, true, "first");
                        }
                    }
                }, 100);
            }
        });
        binding.swiperefresh.setColorSchemeResources(R.color.md_theme_light_primary, R.color.md_theme_light_primary);

        // First load; when offline the list stays empty until a swipe refresh.
        if (AppUtilsCommon.getInternetStatus(this)) {
            dataItems.clear();
            retailerList("1", pageno, true, "first");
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
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The search text is handed to the adapter's Filter, which works on rows already
                // loaded; nothing is sent to the server, and typing does nothing while the list is
                // empty.
                AppUtilsCommon.logE(TAG + "  dataItems  " + dataItems.size());
                if (dataItems != null && dataItems.size() > 0) {
                    String filter = newText.trim();
                    adapterRetailerList.getFilter().filter(filter);
                }

                return false;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        // Links the menu item to the search view so the toolbar action opens it.
        binding.toolbar.searchView.setMenuItem(menu.findItem(R.id.action_search));
        return true;
    }
    /**
     * Shows a progress dialog and sends the request asynchronously; the callbacks run later, so
     * callers must clear dataItems beforehand. The reply's ResponseMsg is compared without case:
     * RELOGIN logs the user out, FALSE shows the server's error text, TRUE appends the rows and
     * refreshes the total, and any other value shows a generic error.
     */
    public static void retailerList(String from, int pageno, Boolean ispageload, String pagename) {
        dialog = AppUtilsCommon.showDialogProgressBarNew(activity);
        RequestInterface req = RetrofitClient.getClient(activity).create(RequestInterface.class);
        Call<ResponseBody> call = req.RetailerList(Constant.VERSION, getParamValue(pageno, ispageload, pagename));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialog.dismiss();

                // Logs the final request URL for debugging.
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                try {
                    // Any exception from here on, including a null body or a missing ResponseMsg,
                    // ends in the catch, which redraws the list and shows a generic error.
                    String jsonst = response.body().string();
                    retailerListResponse = new Gson().fromJson(jsonst, RetailerListResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);
                    if (retailerListResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(activity, retailerListResponse.getErrorMsg());
                    } else if (retailerListResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(activity, retailerListResponse.getErrorMsg());
                    } else if (retailerListResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        // Rows are appended, and getTotal then sums the whole list, not only the
                        // rows in this reply.
                        dataItems.addAll(retailerListResponse.getData());
                        getTotal(dataItems);
                        adapterRetailerList.notifyDataSetChanged();
                    } else {
                        AppUtilsCommon.showSnackbar(activity, Constant.ERROR);
                    }
                } catch (Exception e) {
                    AppUtilsCommon.logE(TAG + "Exception   " + e);
                    e.printStackTrace();
                    adapterRetailerList.notifyDataSetChanged();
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

    // Sums the outstanding amounts; an unparsable value leaves the shown total untouched
    private static void getTotal(ArrayList<RetailerListResponse.DataItem> dataItems) {
        // Float addition over every row; for values "100" and "50.5" the label reads the currency
        // string, a space, then "150.5", and an empty list gives "0.0".
        float sum = 0;
        try {
            for (int i = 0; i < dataItems.size(); i++) {
                sum = sum + Float.parseFloat(dataItems.get(i).getOutStandingsum());
            }
            binding.tvOutstanding.setText(activity.getString(R.string.currency) + " " + sum);
        } catch (Exception e) {
        }
    }

    /**
     * Builds the request body from stored login values, the current filter text and the caller's
     * paging values. LoginId and FosId both come from the same preference, the date fields are
     * left empty, ApplyDate is "false", and rows are ordered by id in descending order.
     */
    static HashMap<String, Object> getParamValue(int pageno, Boolean ispageload, String pagename) {
        HashMap<String, Object> jsonParams = new HashMap<String, Object>();
        jsonParams.put("Token", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", Constant.OPERATION_TYPE_SELECT);
        jsonParams.put("IsAllocate", "false");
        jsonParams.put("FosId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("Source", Constant.SOURCE);

        jsonParams.put("GlobalSearch", filtertext);
        jsonParams.put("PageName", pagename);
        jsonParams.put("IsPageLoad", ispageload);
        jsonParams.put("FromDate", "");
        jsonParams.put("EndDate", "");
        jsonParams.put("PageSize", Constant.PAGESIZE);
        jsonParams.put("CurrentPageNo", pageno);
        jsonParams.put("AutoNo", "-1");
        jsonParams.put("OrderColumnName", "id");
        jsonParams.put("SearchSource", "");
        jsonParams.put("OrderType", "desc");
        jsonParams.put("Active", "");
        jsonParams.put("ApplyDate", "false");
        jsonParams.put("Password", "");

        // The login token is kept out of the log
        HashMap<String, Object> loggedParams = new HashMap<String, Object>(jsonParams);
        loggedParams.remove("Token");
        AppUtilsCommon.logE(TAG + "jsonParams   " + loggedParams);
        return jsonParams;
    }

    @Override
    public void onClick(View v) {
        // Separate checks rather than else-if; each icon matches at most one branch.
        if (v == binding.toolbar.ivBack) {
            finish();
        }
        if (v == binding.toolbar.ivFilter) {
            openFilterDialog();
        }
        if (v == binding.toolbar.ivPdf) {
            // An empty mode string selects download labels; the share string selects share labels
            // and sharing after export.
            openDownloadDialog("");
        }
        if (v == binding.toolbar.ivShare) {
            openDownloadDialog(getString(R.string.share));
        }
    }

    private void openDownloadDialog(String from) {
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_download, null);
        materialAlertDialogBuilder.setView(view);
        final AlertDialog dialog = materialAlertDialogBuilder.show();

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        Button btnCancel = view.findViewById(R.id.btnCancel);
        Button btnDownloadPdf = view.findViewById(R.id.btnDownloadPdf);
        Button btnDownloadXls = view.findViewById(R.id.btnDownloadXls);

        // Any mode other than the share string falls through to the download labels.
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
                dialog.dismiss();
            }
        });
        btnDownloadPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog closes without any output when the last response has no rows, so the
                // export methods only run with data.
                if (retailerListResponse != null && retailerListResponse.getData() != null && retailerListResponse.getData().size() > 0) {
                    generatePdf(from);
                }
            }
        });
        btnDownloadXls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (retailerListResponse != null && retailerListResponse.getData() != null && retailerListResponse.getData().size() > 0) {
                    generateExcel(from);
                }
            }
        });
    }

    /**
     * Makes the report folders, writes a header row plus one row per item of the last response
     * into a new workbook, saves it, then posts a toast and a notification and, in share mode,
     * opens a share chooser.
     */
    private void generateExcel(String from) {
        if (retailerListResponse.getData().size() > 0) {
            File bonrixNewFolder;
            File myNewFolder;

            String filenm;
            Workbook wb;
            Sheet sheet1;
            String finaldt;

            FileOutputStream fos = null;

            try {
                try {
                    //Create date//
                    SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy_hhmmss");
                    finaldt = df.format(new Date());
                    filenm = "Outstanding" + finaldt + ".xls";
                    String mainFolder = "/" + Constant.FOLDER_NAME;
                    // For Excel Folder
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        bonrixNewFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + mainFolder);
                    } else {
                        bonrixNewFolder = new File(Environment.getExternalStorageDirectory() + "/" + mainFolder);
                    }
                    // mkdir builds only the last level and its result is ignored; if the folder
                    // cannot be made, opening the output stream throws and the IOException catch
                    // below handles it.
                    bonrixNewFolder.mkdir();
                    myNewFolder = new File(bonrixNewFolder + "/" + "Reports");
                    myNewFolder.mkdir();

                    // HSSF writes the binary .xls format, which matches the file extension.
                    wb = new HSSFWorkbook();
                    //Cell style for header row

                    CellStyle cs = wb.createCellStyle();
                    cs.setFillForegroundColor((short) 50);
                    cs.setFillPattern((short) CellStyle.SOLID_FOREGROUND);
                    cs.setAlignment((short) CellStyle.ALIGN_CENTER);

                    CellStyle cs1 = wb.createCellStyle();
                    cs1.setAlignment((short) CellStyle.ALIGN_LEFT);

                    // The sheet takes the file name as its title.
                    sheet1 = wb.createSheet(filenm);

                    // Generate column headings
                    Row row = sheet1.createRow(0);

                    Cell c = row.createCell(0);
                    c.setCellValue("Name");
                    c.setCellStyle(cs);

                    c = row.createCell(1);
                    c.setCellValue("Outstanding(Rs)");
                    c.setCellStyle(cs);

                    c = row.createCell(2);
                    c.setCellValue("Items(QTY)");
                    c.setCellStyle(cs);

                    // POI widths are in 1/256 of a character, so 5 * 1500 = 7500 gives about 29
                    // characters for each column.
                    sheet1.setColumnWidth(0, (5 * 1500));
                    sheet1.setColumnWidth(1, (5 * 1500));
                    sheet1.setColumnWidth(2, (5 * 1500));

                    // Row 0 holds the headings, so data item i goes into row i + 1.
                    int index = 1;
                    for (int i = 0; i < retailerListResponse.getData().size(); i++) {
                        row = sheet1.createRow(index);
                        for (int j = 0; j < 3; j++) {
                            c = row.createCell(j);
                            c.setCellStyle(cs1);
                            if (j == 0) {
                                c.setCellValue(retailerListResponse.getData().get(i).getName());
                            }
                            if (j == 1) {
                                // Amount and quantity are stored as text, exactly as received, not
                                // as numeric cells.
                                c.setCellValue(retailerListResponse.getData().get(i).getOutStandingsum());
                            }
                            if (j == 2) {
                                c.setCellValue(retailerListResponse.getData().get(i).getItemSum());
                            }
                        }
                        sheet1.setColumnWidth(i, (5 * 1500));
                        index++;
                    }

                    // The same folder and file path are rebuilt for the stream, the notification
                    // and the share step.
                    fos = new FileOutputStream(bonrixNewFolder + "/" + "Reports" + "/" + filenm);
                    wb.write(fos);

                    Toast.makeText(this, "Excel Sheet Generated", Toast.LENGTH_SHORT).show();
                    AppUtilsCommon.sendNotification1(activity, "Total Outstanding Excel download successfully.", bonrixNewFolder + "/" + "Reports" + "/" + filenm);

                    //Share excel//
                    try {
                        if (from.equalsIgnoreCase(activity.getString(R.string.share))) {
                            File f = new File(bonrixNewFolder + "/" + "Reports" + "/" + filenm);
                            // The file is exposed through the FileProvider authority, which the
                            // receiving app needs in order to read it.
                            Uri photoURI = FileProvider.getUriForFile(activity, "com.mobile.fosaccountingsolution.provider", f);
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
                            shareIntent.setType("text/*");
                            activity.startActivity(Intent.createChooser(shareIntent, "Share with..."));
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Share Exception  " + e);
                    }
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                } finally {
                    if (null != fos) {
                        try {
                            fos.flush();
                            fos.close();

                        } catch (IOException e) {
                            e.printStackTrace();

                        }
                    }
                }
            } catch (Exception ex) {
                Log.e(TAG, " excel exception " + ex);

            }
        } else {
            // Reached only when the last response has an empty row list.
            Toast.makeText(activity, "No data found..", Toast.LENGTH_SHORT).show();
        }
    }


    //------------------------Create Pdf------------------------------------//
    static void generatePdf(String from) {
        // Static, so it works through the stored activity; the file layout matches the Excel
        // export, but the name starts with "totaloutstanding" and ends in .pdf.
        if (retailerListResponse.getData().size() > 0) {
            try {
                SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy_hhmmss");
                String finaldt = df.format(new Date());

                String filenm = "totaloutstanding" + finaldt + ".pdf";

                String mainFolder = "/" + Constant.FOLDER_NAME;
                // For Pdf Folder
                File bonrixNewFolder;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    bonrixNewFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + mainFolder);
                } else {
                    bonrixNewFolder = new File(Environment.getExternalStorageDirectory() + "/" + mainFolder);
                }
                bonrixNewFolder.mkdir();
                File myNewFolder = new File(bonrixNewFolder + "/" + "Reports");
                myNewFolder.mkdir();

                Log.e("TAG", "Folder Created ");

                Document document = new Document();
                // The writer must be attached before open; content is added in order (metadata,
                // title, table), and close writes out the finished document.
                PdfWriter.getInstance(document, new FileOutputStream(bonrixNewFolder + "/" + "Reports" + "/" + filenm));
                document.open();
                AppUtilsCommon.addMetaData(document);
                addTitlePage(document);
                createTable(document);
                document.close();
                Toast.makeText(activity, "Pdf download successfully", Toast.LENGTH_SHORT).show();
                AppUtilsCommon.sendNotification1(activity, "Outstanding report download successfully.", bonrixNewFolder + "/" + "Reports" + "/" + filenm);

                //Share pdf//
                try {
                    // Sharing runs only in share mode and only after the file is complete, using
                    // the same FileProvider authority as the Excel export.
                    if (from.equalsIgnoreCase(activity.getString(R.string.share))) {
                        File f = new File(bonrixNewFolder + "/" + "Reports" + "/" + filenm);
                        Uri photoURI = FileProvider.getUriForFile(activity, "com.mobile.fosaccountingsolution.provider", f);
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
                        shareIntent.setType("text/*");
                        activity.startActivity(Intent.createChooser(shareIntent, "Share with..."));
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

    //////////////////////////////Pdf Header///////////////////////
    static void addTitlePage(Document document) throws DocumentException {
        // Layout is a blank line, the title, a blank line, the total and a blank line; the total
        // is copied from the on-screen label, so it covers all loaded rows, not only those in the
        // table.
        Paragraph preface = new Paragraph();
        AppUtilsCommon.addEmptyLine(preface, 1);
        preface.add(new Paragraph("Total Outstanding Report", AppUtilsCommon.catFont));
        preface.setAlignment(Element.ALIGN_CENTER);
        AppUtilsCommon.addEmptyLine(preface, 1);
        preface.add(new Paragraph("Total Outstanding Amount : " + binding.tvOutstanding.getText(), AppUtilsCommon.smallBold));
        AppUtilsCommon.addEmptyLine(preface, 1);
        document.add(preface);
    }

    //-----------------------------PDF table-----------------------------------------------//

    static void createTable(Document document) throws BadElementException {
        //Create Table//
        PdfPTable table = new PdfPTable(3);
        // Three columns span the full page width.
        table.setWidthPercentage(100);

        PdfPCell c1 = new PdfPCell(new Phrase("Retailer Name", AppUtilsCommon.subFont));
        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
        c1.setBackgroundColor(BaseColor.DARK_GRAY);
        table.addCell(c1);

        c1 = new PdfPCell(new Phrase("Outstanding\n(Rs)", AppUtilsCommon.subFont));
        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
        c1.setBackgroundColor(BaseColor.DARK_GRAY);
        table.addCell(c1);

        c1 = new PdfPCell(new Phrase("Items\n(QTY)", AppUtilsCommon.subFont));
        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
        c1.setBackgroundColor(BaseColor.DARK_GRAY);
        table.addCell(c1);

        // The first row is marked as a header, so iText repeats it at the top of each page.
        table.setHeaderRows(1);

        // One table row per item of the last response, with name, amount and quantity in the same
        // order as the headings.
        for (RetailerListResponse.DataItem dataItem : retailerListResponse.getData()) {
            PdfPCell cell1 = new PdfPCell(new Phrase(dataItem.getName(), AppUtilsCommon.smallBold));
            cell1.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(cell1);

            PdfPCell cell2 = new PdfPCell(new Phrase(dataItem.getOutStandingsum(), AppUtilsCommon.smallBold));
            cell2.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(cell2);

            PdfPCell cell3 = new PdfPCell(new Phrase(dataItem.getItemSum(), AppUtilsCommon.smallBold));
            cell3.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(cell3);
        }

        // A failure to add the table is caught here, so generatePdf still closes the document and
        // reports success.
        try {
            document.add(table);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (AppUtilsCommon.getInternetStatus(TotalOutstandingActivity.this)) {
            dataItems.clear();
            retailerList("1", pageno, true, "first");
        }
    }


    void openFilterDialog() {
        // A new sheet is made on each open and stored so its buttons can dismiss it.
        filterBottomSheetFragment = new FilterBottomSheetFragment();
        filterBottomSheetFragment.show(
                getSupportFragmentManager(), FilterBottomSheetFragment.class.getName());
    }

    /**
     * Static nested sheet that edits the server-side search; it reaches the activity's list,
     * filter text and request method through the outer static fields.
     */
    public static class FilterBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {
        private DialogBottomfilterGlobalsearchBinding binding;

        @Override
        public View onCreateView(LayoutInflater inflater,
                                 ViewGroup container, Bundle savedInstanceState) {
            binding = DialogBottomfilterGlobalsearchBinding.inflate(inflater);
            initComponentDialog();
            return binding.getRoot();
        }

        private void initComponentDialog() {
            // Fills the field with the last applied search so it can be edited.
            if (!TextUtils.isEmpty(filtertext)) {
                binding.etSearch.setText(filtertext);
            }
            binding.btnReset.setOnClickListener(this);
            binding.btnApply.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v == binding.btnReset) {
                filterBottomSheetFragment.dismiss();
                // The filter is cleared only when online; when offline the sheet closes and the
                // old filter stays.
                if (AppUtilsCommon.getInternetStatus(activity)) {
                    filtertext = "";
                    dataItems.clear();
                    retailerList("1", pageno, true, "first");
                }
            }
            if (v == binding.btnApply) {
                // The text is stored before the empty check, so an empty Apply clears the filter
                // without reloading, and text made only of spaces passes the check and is sent as
                // it is.
                filtertext = binding.etSearch.getText().toString();
                if (TextUtils.isEmpty(binding.etSearch.getText())) {
                    Toast.makeText(activity, "Enter valid search", Toast.LENGTH_SHORT).show();
                } else {
                    filterBottomSheetFragment.dismiss();
                    if (AppUtilsCommon.getInternetStatus(activity)) {
                        dataItems.clear();
                        retailerList("1", pageno, true, "first");
                    }
                }
            }
        }
    }
}
