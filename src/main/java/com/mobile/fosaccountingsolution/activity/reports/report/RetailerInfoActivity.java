/*
 * Shows a list of retailers fetched from a server, lets the user filter the loaded rows locally or
 * search on the server, and exports the latest response as an Excel or PDF file that can also be
 * shared. The view binding, activity, list, adapter, response, progress dialog and filter text are
 * static fields. This lets the static request and export methods and the nested bottom sheet
 * fragment work on the same screen state. Every reload path clears dataItems and then calls
 * retailerList, which posts the parameters from getParamValue and appends the result. Exports
 * start from openDownloadDialog and write into a Reports folder under external storage.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.mobile.fosaccountingsolution.adapter.retailer.AdapterRetailer;
import com.mobile.fosaccountingsolution.databinding.ActivityRetailerinfoBinding;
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
 * One onClick handles the toolbar's back, filter, PDF and share icons, because each of them is
 * registered with this activity as listener.
 */
public class RetailerInfoActivity extends AppCompatActivity implements View.OnClickListener {

    static String TAG = "RetailerInfoActivity";
    /**
     * Static so the static request callback and the nested fragment can reach the views; onCreate
     * replaces it with the binding of the newest instance.
     */
    static ActivityRetailerinfoBinding binding;
    /**
     * Set in initComponent and used as the context for Retrofit, preferences, dialogs, toasts and
     * intents in the static methods, so it must be set before retailerList runs.
     */
    static Activity activity;

    /**
     * Latest parsed server response; both exports read its data list rather than dataItems, so
     * they never contain the blank header item that the on-screen list starts with.
     */
    static RetailerListResponse retailerListResponse;
    /**
     * Backing list shared with the adapter; onResponse only appends, so every caller clears it
     * before requesting again.
     */
    static ArrayList<RetailerListResponse.DataItem> dataItems;
    static AdapterRetailer adapterRetailerList;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Progress dialog of the latest request; both the success and the failure callback dismiss it.
     */
    static Dialog dialog;
    /**
     * Sent as CurrentPageNo; nothing in this class changes it, so every request asks for page 1.
     */
    static int pageno = 1;
    /**
     * Server-side search text sent as GlobalSearch; the bottom sheet sets it and its reset button
     * sets it back to an empty string.
     */
    static String filtertext = "";

    /**
     * Static so the fragment's own click handler can dismiss the sheet through it.
     */
    static FilterBottomSheetFragment filterBottomSheetFragment;

    /**
     * The binding is inflated and set as content before initComponent, because initComponent reads
     * its views straight away.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRetailerinfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initComponent();
    }


    /**
     * Wires the toolbar, list, search and pull-to-refresh, then starts the first load when the
     * device is online.
     */
    private void initComponent() {

        // Must come before the retailerList call at the end of this method, since getParamValue
        // and the callbacks read activity.
        activity = this;
        setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.tvUsername.setText(getString(R.string.retailerlist));
        binding.toolbar.ivFilter.setVisibility(View.GONE);
        binding.toolbar.ivPdf.setVisibility(View.VISIBLE);
        binding.toolbar.ivShare.setVisibility(View.VISIBLE);
        binding.toolbar.ivPdf.setOnClickListener(this);
        binding.toolbar.ivShare.setOnClickListener(this);
        binding.toolbar.ivBack.setOnClickListener(this);
        binding.toolbar.ivFilter.setOnClickListener(this);
        // The same list instance is passed to the adapter, so a later clear or add on dataItems
        // followed by notifyDataSetChanged is what updates the screen.
        dataItems = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(binding.rv.getContext());
        adapterRetailerList = new AdapterRetailer(RetailerInfoActivity.this, dataItems);
        binding.rv.setLayoutManager(linearLayoutManager);
        binding.rv.setAdapter(adapterRetailerList);

        initSearch();

        // Pull to refresh reloads the first page
        binding.swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // The refresh spinner is hidden after 100 ms, and loading is then shown by the
                // progress dialog of retailerList instead.
                binding.swiperefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.swiperefresh.setRefreshing(false);
                        if(AppUtilsCommon.getInternetStatus(RetailerInfoActivity.this)){
                            // Cleared first because onResponse appends; without it a refresh would
                            // show the old rows followed by a second copy.
                            dataItems.clear();
                            retailerList("1",pageno,true,"first");
                        }
                    }
                }, 100);
            }
        });
        // Scheme colors for animation
        binding.swiperefresh.setColorSchemeResources(
                R.color.md_theme_light_primary, R.color.md_theme_light_primary
        );

        // Offline on start, no request is made and the list stays empty until a refresh or filter
        // action.
        if(AppUtilsCommon.getInternetStatus(RetailerInfoActivity.this)){
            dataItems.clear();
            retailerList("1",pageno,true,"first");
        }
    }

    /**
     * Styles the toolbar search view and makes each text change filter the already loaded rows
     * through the adapter's Filter, with no server call.
     */
    private void initSearch() {

        binding.toolbar.searchView.setHintTextColor(this.getResources().getColor(
                R.color.md_theme_light_primary));
        binding.toolbar.searchView.dismissSuggestions();
        binding.toolbar.searchView.setBackgroundColor(ContextCompat.getColor(this,
                R.color.md_theme_light_onPrimary));
        binding.toolbar.searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
                //search view shown
            }

            @Override
            public void onSearchViewClosed() {

                //search view closed
            }
        });
        binding.toolbar.searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the search view itself; filtering
                // already happened while typing.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                //filter your data using the text
                AppUtilsCommon.logE(TAG + "  dataItems  " + dataItems.size());
                // Filtering is skipped until something is loaded; the text is trimmed, so "  abc "
                // filters the same as "abc".
                if (dataItems != null && dataItems.size() > 0) {
                    String text = newText.trim();
                    adapterRetailerList.getFilter().filter(text);
                }
                return false;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        // Links the search view to the action_search item of menu_search, so tapping that icon
        // opens the search bar.
        binding.toolbar.searchView.setMenuItem(menu.findItem(R.id.action_search));
        return true;
    }

    /**
     * Shows a progress dialog and posts the request with Constant.VERSION and the map from
     * getParamValue. On a TRUE response it appends one blank item plus the returned rows to
     * dataItems. Callers must clear dataItems first and must have set activity.
     */
    public static void retailerList(String from, int pageno, Boolean ispageload, String pagename) {

        dialog = AppUtilsCommon.showDialogProgressBarNew(activity);
        RequestInterface req = RetrofitClient.getClient(activity).create(RequestInterface.class);
        Call<ResponseBody> call = req.RetailerList(
                Constant.VERSION,
                getParamValue(pageno, ispageload, pagename)
        );

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismissed before parsing so the dialog goes away on every outcome, including an
                // exception below.
                dialog.dismiss();
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                try {
                    // For a non-2xx status Retrofit leaves body() null, and the resulting
                    // exception is handled by the catch below, which shows Constant.ERROR.
                    String jsonst = response.body().string();
                    retailerListResponse = (new Gson()).fromJson(jsonst, RetailerListResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);

                    // responseMsg selects the branch: RELOGIN logs the user out with the server's
                    // error text, FALSE shows that text, TRUE fills the list, and any other value
                    // shows the generic error.
                    if (retailerListResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(activity, retailerListResponse.getErrorMsg());
                    } else if (retailerListResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(activity, retailerListResponse.getErrorMsg());
                    } else if (retailerListResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        // Empty first item, shown by the adapter as the list header
                        RetailerListResponse.DataItem d = new RetailerListResponse.DataItem();
                        d.setName("");
                        d.setMobileNumber("");
                        d.setCompanyName("");
                        d.setEmail("");
                        d.setgST("");
                        d.setStateName("");
                        d.setAddress("");
                        d.setActive("");
                        dataItems.add(d);
                        dataItems.addAll(retailerListResponse.getData());
                        adapterRetailerList.notifyDataSetChanged();
                    } else {
                        AppUtilsCommon.showSnackbar(activity, Constant.ERROR);
                    }
                } catch (Exception e) {
                    AppUtilsCommon.logE(TAG + "Exception   " + e);
                    e.printStackTrace();
                    // Notifies even on failure so the adapter matches dataItems, which the caller
                    // has already cleared.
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

    /**
     * Builds the request body from saved login preferences, the current filter and the paging
     * arguments. The login id is sent both as LoginId and as FosId. ispageload and pageno go in as
     * Boolean and int, while the other flags are sent as strings.
     */
    static HashMap<String, Object> getParamValue(int pageno, Boolean ispageload, String pagename) {
        HashMap<String, Object> jsonParams = new HashMap<String, Object>();
        jsonParams.put("Token", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", Constant.OPERATION_TYPE_SELECT);
        jsonParams.put("IsAllocate", "false");
        jsonParams.put("FosId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("Source", Constant.SOURCE);
        // Current server-side filter; empty after a reset or before any search.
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

        // Keep the login token out of the log
        HashMap<String, Object> logParams = new HashMap<String, Object>(jsonParams);
        logParams.put("Token", "***");
        AppUtilsCommon.logE(TAG + "jsonParams   " + logParams);
        return jsonParams;
    }

    /**
     * Independent ifs rather than else-if; each view matches at most one of them, so exactly one
     * action runs per tap.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.toolbar.ivBack) {
            finish();
        }
        if (v == binding.toolbar.ivFilter) {
            openFilterDialog();
        }
        if (v == binding.toolbar.ivPdf) {
            // An empty string selects download mode; the share string selects share mode here and
            // in both generators.
            openDownloadDialog("");
        }
        if (v == binding.toolbar.ivShare) {
            openDownloadDialog(getString(R.string.share));
        }
    }

    /**
     * Opens a dialog with PDF, Excel and cancel buttons, relabelled for download or share
     * according to from. The from value is passed on unchanged to the chosen generator.
     */
    private void openDownloadDialog(String from) {

        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_download, null);
        materialAlertDialogBuilder.setView(view);
        // show() both builds and displays the dialog, and the returned instance is what each
        // button dismisses.
        final AlertDialog image_d = materialAlertDialogBuilder.show();
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        Button btnCancel = view.findViewById(R.id.btnCancel);
        Button btnDownloadPdf = view.findViewById(R.id.btnDownloadPdf);
        Button btnDownloadXls = view.findViewById(R.id.btnDownloadXls);

        // Compared case-insensitively against the same string resource that onClick passes for the
        // share icon.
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
                // With no response yet or an empty data list the tap only closes the dialog and no
                // file is written.
                if (retailerListResponse != null && retailerListResponse.getData() != null
                        && retailerListResponse.getData().size() > 0) {
                    generatePdf(from);
                }
            }
        });

        btnDownloadXls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                image_d.dismiss();
                if (retailerListResponse != null && retailerListResponse.getData() != null
                        && retailerListResponse.getData().size() > 0) {
                    generateExcel(from);
                }
            }
        });
    }

    /**
     * Writes the latest response's rows to a timestamped .xls file under Reports. It then posts a
     * notification with the file path and, in share mode, opens a share chooser for the file. A
     * write error is only logged, and the finally block closes the stream whether or not the write
     * succeeded.
     */
    private void generateExcel(String from) {
        if (retailerListResponse.getData().size() <= 0) {
            Toast.makeText(activity, "No data found..", Toast.LENGTH_SHORT).show();
        } else {
            Workbook wb = null;
            FileOutputStream fos = null;
            try {
                // Pattern gives day, month, year, then the hour in 12-hour form, minutes and
                // seconds; hh carries no AM/PM marker.
                SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy_hhmmss");
                String finaldt = df.format(new Date());
                String filenm = "RetailerInfo" + finaldt + ".xls";

                String mainFolder = "/" + Constant.FOLDER_NAME;
                File bonrixNewFolder = null;

                // From API 30 the app folder sits in the public Documents directory; on older
                // versions it sits at the external storage root.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    bonrixNewFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + mainFolder);
                }else {
                    bonrixNewFolder = new File((Environment.getExternalStorageDirectory()) + "/" + mainFolder);
                }

                // mkdir creates a single level and just returns false when the folder exists, so
                // the parent folder is made before Reports inside it.
                bonrixNewFolder.mkdir();
                File myNewFolder = new File(bonrixNewFolder + "/Reports");
                myNewFolder.mkdir();

                // HSSFWorkbook writes the binary .xls format, matching the file extension.
                wb = new HSSFWorkbook();
                CellStyle cs = wb.createCellStyle();
                // Header style uses a solid fill with palette index 50 and centred text; data
                // cells get the separate left-aligned style.
                cs.setFillForegroundColor((short) 50);
                cs.setFillPattern(CellStyle.SOLID_FOREGROUND);
                cs.setAlignment(CellStyle.ALIGN_CENTER);
                CellStyle cellStyle = wb.createCellStyle();
                cellStyle.setAlignment(CellStyle.ALIGN_LEFT);

                // The sheet is named after the file name.
                Sheet sheet1 = wb.createSheet(filenm);
                Row row = sheet1.createRow(0);
                Cell c = row.createCell(0);
                c.setCellValue("Name");
                c.setCellStyle(cs);

                Cell c1 = row.createCell(1);
                c1.setCellValue("Mobile Number");
                c1.setCellStyle(cs);

                c1 = row.createCell(2);
                c1.setCellValue("Company Name");
                c1.setCellStyle(cs);

                c1 = row.createCell(3);
                c1.setCellValue("Email Name");
                c1.setCellStyle(cs);

                c1 = row.createCell(4);
                c1.setCellValue("Gst");
                c1.setCellStyle(cs);

                c1 = row.createCell(5);
                c1.setCellValue("Address");
                c1.setCellStyle(cs);

                c1 = row.createCell(6);
                c1.setCellValue("State");
                c1.setCellStyle(cs);

                c1 = row.createCell(7);
                c1.setCellValue("Status");
                c1.setCellStyle(cs);

                // POI widths are in 1/256 of a character, so 15 * 500 = 7500 units is about 29
                // characters.
                sheet1.setColumnWidth(0, (15 * 500));
                sheet1.setColumnWidth(1, (15 * 500));
                sheet1.setColumnWidth(2, (15 * 500));

                // k starts at 1 because row 0 is the header, so data item i lands in row i + 1.
                int k = 1;
                for (int i = 0; i < retailerListResponse.getData().size(); i++) {
                    Row row1 = sheet1.createRow(k);
                    // Columns 0 to 7 follow the header order above: name, mobile, company, email,
                    // GST, address, state, status.
                    for (int j = 0; j < 8; j++) {
                        Cell c2 = row1.createCell(j);
                        c2.setCellStyle(cellStyle);

                        if (j == 0) {
                            c2.setCellValue(retailerListResponse.getData().get(i).getName());
                        }
                        if (j == 1) {
                            c2.setCellValue(retailerListResponse.getData().get(i).getMobileNumber());
                        }
                        if (j == 2) {
                            c2.setCellValue(retailerListResponse.getData().get(i).getCompanyName());
                        }
                        if (j == 3) {
                            c2.setCellValue(retailerListResponse.getData().get(i).getEmail());
                        }
                        if (j == 4) {
                            c2.setCellValue(retailerListResponse.getData().get(i).getGST());
                        }
                        if (j == 5) {
                            c2.setCellValue(retailerListResponse.getData().get(i).getAddress());
                        }
                        if (j == 6) {
                            c2.setCellValue(retailerListResponse.getData().get(i).getStateName());
                        }
                        if (j == 7) {
                            c2.setCellValue(retailerListResponse.getData().get(i).getActive());
                        }
                    }
                    sheet1.setColumnWidth(i, (15 * 500));
                    k++;
                }

                // The file is only created here, after the whole workbook is built in memory.
                fos = new FileOutputStream(bonrixNewFolder + "/Reports/" + filenm);
                wb.write(fos);

                Toast.makeText(this, "Excel Sheet Generated", Toast.LENGTH_SHORT).show();

                // The notification is given the full file path.
                AppUtilsCommon.sendNotification1(activity, "Retailer List Excel download successfully.", bonrixNewFolder + "/Reports/" + filenm);
                try {
                    if (from.equalsIgnoreCase(activity.getString(R.string.share))) {

                        File f = new File(bonrixNewFolder + "/Reports/" + filenm);
                        // The authority string must match a FileProvider declared in the manifest;
                        // otherwise getUriForFile throws and the inner catch only logs the error.
                        Uri photoURI = FileProvider.getUriForFile(activity, "com.mobile.fosaccountingsolution.provider", f);
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        // NEW_TASK lets the chooser start from the activity context stored in the
                        // static field.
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
                // flush and close run even after a failed write; a failure while closing is only
                // printed.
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
    }

    /**
     * Same folder and share handling as generateExcel, but it builds the PDF in a fixed order:
     * attach the writer, open, add metadata, add the title, add the table, close. Any exception is
     * logged and no success toast or notification follows.
     */
    static void generatePdf(String from) {
        if (retailerListResponse.getData().size() <= 0) {
            Toast.makeText(activity, "No data found..", Toast.LENGTH_SHORT).show();
        } else {
            try {
                SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy_hhmmss");
                String finaldt = df.format(new Date());
                String filenm = "fosoutstanding" + finaldt + ".pdf";

                String mainFolder = "/" + Constant.FOLDER_NAME;
                File bonrixNewFolder = null;

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    bonrixNewFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + mainFolder);
                }else {
                    bonrixNewFolder = new File((Environment.getExternalStorageDirectory()) + "/" + mainFolder);
                }

                bonrixNewFolder.mkdir();
                File myNewFolder = new File(bonrixNewFolder + "/Reports");
                myNewFolder.mkdir();
                Log.e("TAG", "Folder Created ");

                Document document = new Document();
                // The writer must be attached before document.open so that the content added
                // afterwards reaches the file.
                PdfWriter.getInstance(document, new FileOutputStream(bonrixNewFolder + "/Reports/" + filenm));
                document.open();
                AppUtilsCommon.addMetaData(document);
                addTitlePage(document);
                createTable(document);
                document.close();
                Toast.makeText(activity, "Pdf download successfully", Toast.LENGTH_SHORT).show();
                AppUtilsCommon.sendNotification1(activity, "Retailer List download successfully.", bonrixNewFolder + "/Reports/" + filenm);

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
    }

    /**
     * Centres the title paragraph with one blank line before it and 1 + 2 = 3 blank lines after
     * it.
     */
    static void addTitlePage(Document document) throws DocumentException {

        Paragraph preface = new Paragraph();
        AppUtilsCommon.addEmptyLine(preface, 1);
        preface.add(new Paragraph("Reatailer List", AppUtilsCommon.catFont));
        preface.setAlignment(Element.ALIGN_CENTER);

        AppUtilsCommon.addEmptyLine(preface, 1);
        AppUtilsCommon.addEmptyLine(preface, 2);

        document.add(preface);
    }

    /**
     * Eight columns are filled row by row, so each group of eight added cells forms one table row;
     * the header cells come first, then eight cells per retailer.
     */
    static void createTable(Document document) throws BadElementException {

        PdfPTable table = new PdfPTable(8);
        table.setWidthPercentage(100);
        PdfPCell c1 = new PdfPCell(new Phrase("Name", AppUtilsCommon.subFont));
        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
        c1.setBackgroundColor(BaseColor.DARK_GRAY);
        table.addCell(c1);

        PdfPCell c2 = new PdfPCell(new Phrase("Number", AppUtilsCommon.subFont));
        c2.setHorizontalAlignment(Element.ALIGN_CENTER);
        c2.setBackgroundColor(BaseColor.DARK_GRAY);
        table.addCell(c2);

        PdfPCell c3 = new PdfPCell(new Phrase("Company Name", AppUtilsCommon.subFont));
        c3.setHorizontalAlignment(Element.ALIGN_CENTER);
        c3.setBackgroundColor(BaseColor.DARK_GRAY);
        table.addCell(c3);

        PdfPCell c5 = new PdfPCell(new Phrase("Email", AppUtilsCommon.subFont));
        c5.setHorizontalAlignment(Element.ALIGN_CENTER);
        c5.setBackgroundColor(BaseColor.DARK_GRAY);
        table.addCell(c5);

        PdfPCell c6 = new PdfPCell(new Phrase("GST", AppUtilsCommon.subFont));
        c6.setHorizontalAlignment(Element.ALIGN_CENTER);
        c6.setBackgroundColor(BaseColor.DARK_GRAY);
        table.addCell(c6);


        PdfPCell c7 = new PdfPCell(new Phrase("Address", AppUtilsCommon.subFont));
        c7.setHorizontalAlignment(Element.ALIGN_CENTER);
        c7.setBackgroundColor(BaseColor.DARK_GRAY);
        table.addCell(c7);

        PdfPCell c8 = new PdfPCell(new Phrase("State", AppUtilsCommon.subFont));
        c8.setHorizontalAlignment(Element.ALIGN_CENTER);
        c8.setBackgroundColor(BaseColor.DARK_GRAY);
        table.addCell(c8);


        PdfPCell c9 = new PdfPCell(new Phrase("Status", AppUtilsCommon.subFont));
        c9.setHorizontalAlignment(Element.ALIGN_CENTER);
        c9.setBackgroundColor(BaseColor.DARK_GRAY);
        table.addCell(c9);

        // Marks the first row as header so iText repeats it on each page when the table breaks.
        table.setHeaderRows(1);

        // Here dataItems is the single item of the loop, which hides the static list; the rows
        // come from retailerListResponse, so there is no blank item.
        for (RetailerListResponse.DataItem dataItems : retailerListResponse.getData()) {

            PdfPCell sc1 = new PdfPCell(new Phrase(dataItems.getName(), AppUtilsCommon.smallBold));
            sc1.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sc1);

            PdfPCell sc2 = new PdfPCell(new Phrase(dataItems.getMobileNumber(), AppUtilsCommon.smallBold));
            sc2.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sc2);

            PdfPCell sc3 = new PdfPCell(new Phrase(dataItems.getCompanyName(), AppUtilsCommon.smallBold));
            sc3.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sc3);

            PdfPCell sc5 = new PdfPCell(new Phrase(dataItems.getEmail(), AppUtilsCommon.smallBold));
            sc5.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sc5);

            PdfPCell sc6 = new PdfPCell(new Phrase(dataItems.getGST(), AppUtilsCommon.smallBold));
            sc6.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sc6);

            PdfPCell sc7 = new PdfPCell(new Phrase(dataItems.getAddress(), AppUtilsCommon.smallBold));
            sc7.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sc7);

            PdfPCell sc8 = new PdfPCell(new Phrase(dataItems.getStateName(), AppUtilsCommon.smallBold));
            sc8.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sc8);

            PdfPCell sc9 = new PdfPCell(new Phrase(dataItems.getActive(), AppUtilsCommon.smallBold));
            sc9.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sc9);
        }
        // If adding the table fails, the error is only printed and the caller still closes the
        // document with just the title.
        try {
            document.add(table);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads page 1 after any returning activity, whatever its request or result code, provided
     * the device is online.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (AppUtilsCommon.getInternetStatus(RetailerInfoActivity.this)) {
            dataItems.clear();
            retailerList("1", pageno, true, "first");
        }
    }

    /**
     * A new sheet is created on each call and kept in the static field that the sheet's buttons
     * use to dismiss it.
     */
    void openFilterDialog() {
        filterBottomSheetFragment = new FilterBottomSheetFragment();
        filterBottomSheetFragment.show(getSupportFragmentManager(), FilterBottomSheetFragment.class.getName());
    }

    /**
     * Bottom sheet for the server-side search. It reads and writes the activity's static
     * filtertext and reloads through the static retailerList, so it has no reference to the
     * activity instance of its own.
     */
    public static class FilterBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {

        private DialogBottomfilterGlobalsearchBinding binding;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // Inflated without a parent; the bottom sheet dialog supplies the container.
            binding = DialogBottomfilterGlobalsearchBinding.inflate(inflater);
            initComponentDialog();
            return binding.getRoot();
        }

        private void initComponentDialog() {
            // Prefills the box with the active filter so reopening the sheet shows the current
            // search.
            if (!TextUtils.isEmpty(filtertext)) {
                binding.etSearch.setText(filtertext);
            }
            binding.btnReset.setOnClickListener(this);
            binding.btnApply.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reset dismisses the sheet, but filtertext is cleared and the list reloaded only when
            // online; offline the old filter stays in place.
            if (v == binding.btnReset) {
                filterBottomSheetFragment.dismiss();
                if (AppUtilsCommon.getInternetStatus(activity)) {
                    filtertext = "";
                    dataItems.clear();
                    retailerList("1", pageno, true, "first");
                }
            }
            if (v == binding.btnApply) {
                // Stored before the check, so applying an empty box already sets filtertext to
                // empty, though nothing reloads until a later request.
                filtertext = binding.etSearch.getText().toString();
                // TextUtils.isEmpty only tests for zero length, so text made of spaces passes and
                // is sent as the search.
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
