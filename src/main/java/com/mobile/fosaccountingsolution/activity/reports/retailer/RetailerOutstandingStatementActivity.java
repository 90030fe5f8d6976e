/*
 * Shows one retailer item's outstanding statement as a paged list, with a date filter in a bottom
 * sheet and a PDF export. All state is held in static fields that the activity, the nested filter
 * fragment and the static helpers share. retailerOutStandingCrDrOperation builds its request body
 * with getParamValue and enqueues a Retrofit call. It parses the JSON reply with Gson and then
 * either appends the rows to the list adapter or, when isPrint is set, passes them to generatePdf,
 * which writes a title and a six-column iText table. initComponent must run first, because it sets
 * activity, dataItem, dataItems and the adapter that the static methods read.
 */
package com.mobile.fosaccountingsolution.activity.reports.retailer;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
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
import com.mobile.fosaccountingsolution.adapter.retailer.AdapterRetailerOutstandingStatment;
import com.mobile.fosaccountingsolution.databinding.ActivityRetaileritemstatementlistBinding;
import com.mobile.fosaccountingsolution.databinding.DialogBottomfilterBinding;
import com.mobile.fosaccountingsolution.design.EndlessRecyclerOnScrollListener;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;
import com.mobile.fosaccountingsolution.response.retailer.RetailerOutstandingResponse;
import com.mobile.fosaccountingsolution.response.retailer.RetailerOutstandingStatementResponse;
import com.mobile.fosaccountingsolution.utils.AppUtilsCommon;
import com.mobile.fosaccountingsolution.utils.Constant;
import com.mobile.fosaccountingsolution.utils.RequestInterface;
import com.mobile.fosaccountingsolution.utils.RetrofitClient;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetailerOutstandingStatementActivity extends AppCompatActivity implements View.OnClickListener {
    static String TAG = "RetailerItemListActivity";
    /**
     * Set in initComponent and used as the Context for every static helper, dialog, toast and
     * preference read.
     */
    static Activity activity;
    static ActivityRetaileritemstatementlistBinding binding;
    static Dialog dialog;
    /**
     * The one list the adapter was built with, so clearing it or adding to it and then calling
     * notifyDataSetChanged is how the screen updates.
     */
    static ArrayList<RetailerOutstandingStatementResponse.DataItem> dataItems;
    static AdapterRetailerOutstandingStatment adapterRetailerOutstandingStatement;
    /**
     * Last page requested. First load, refresh, Reset and Apply set it back to 1, and onLoadMore
     * raises it by one while it is below MaxPage.
     */
    static int pageno = 1;
    static FilterBottomSheetFragment filterBottomSheetFragment;
    /**
     * isApplyDate records whether a date filter is active; it picks the filter icon, adds the date
     * bounds when paging and is sent as ApplyDate. isPrint sends the next successful reply to the
     * PDF writer instead of the list.
     */
    static Boolean isApplyDate = false, isPrint = false;
    /**
     * Most recent parsed reply. onLoadMore reads its MaxPage and generatePdf reads its rows; after
     * a print request the list reply is put back here.
     */
    static RetailerOutstandingStatementResponse retailerOutstandingStatementResponse;
    /**
     * Picker selections in epoch milliseconds (UTC midnight). They are divided by 1000 before
     * being sent, so the server gets seconds.
     */
    public static Long stime, etime;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The row passed in under the "DataItem" extra. It supplies the title name, the ItemId and the
     * RetailerId of every request.
     */
    static RetailerOutstandingResponse.DataItem dataItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =
                ActivityRetaileritemstatementlistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initComponent();
    }

    private void initComponent() {
        activity = this;

        try {
            dataItem = (RetailerOutstandingResponse.DataItem) this.getIntent().getSerializableExtra("DataItem");
        } catch (Exception e) {
        }


        // Shows the item name from the passed row in the toolbar title, next to the outstanding
        // label.
        binding.toolbar.tvUsername.setText(getString(R.string.outstanding) + " (" + dataItem.getItemName() + ")");
        binding.toolbar.ivFilter.setVisibility(View.VISIBLE);
        binding.toolbar.ivPdf.setVisibility(View.VISIBLE);
        binding.toolbar.ivBack.setOnClickListener(this);
        binding.toolbar.ivFilter.setOnClickListener(this);
        binding.toolbar.ivPdf.setOnClickListener(this);

        dataItems = new ArrayList<>();

        linearLayoutManager = new LinearLayoutManager(binding.rv.getContext());
        adapterRetailerOutstandingStatement =
                new AdapterRetailerOutstandingStatment(RetailerOutstandingStatementActivity.this, dataItems);
        binding.rv.setLayoutManager(linearLayoutManager);
        binding.rv.setAdapter(adapterRetailerOutstandingStatement);

        binding.swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Stops the swipe spinner after 100 ms, then reloads page 1 with no filter and
                // with the blocking dialog ("1"). The list is cleared first, so the reply replaces
                // the list instead of being added to it.
                binding.swiperefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.swiperefresh.setRefreshing(false);
                        if (AppUtilsCommon.getInternetStatus(RetailerOutstandingStatementActivity.this)) {
                            dataItems.clear();
                            isApplyDate = false;
                            isPrint = false;

                            // The expression pageno = 1 resets the static counter and also passes
                            // 1 as the argument. Without the reset, later scroll loads would
                            // continue from the old page.
                            RetailerOutstandingStatementActivity.retailerOutStandingCrDrOperation("1", pageno = 1, true,
                                    "first",  "", "", "20");
                        }
                    }
                }, 100);
            }
        });
        // Configure the refreshing colors
        binding.swiperefresh.setColorSchemeResources(R.color.md_theme_light_primary,
                R.color.md_theme_light_primary);

        // The current_page value given by the listener is ignored. Paging follows the static
        // pageno, which stays in line with the reloads above.
        binding.rv.setOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                try {
                    // MaxPage comes back as a string. With "3", scrolling asks for page 2 and then
                    // page 3, then stops. A missing reply or a value that is not a number ends up
                    // in the catch and is only logged.
                    if (Integer.parseInt(retailerOutstandingStatementResponse.getMaxPage()) > pageno) {
                        if (AppUtilsCommon.getInternetStatus(RetailerOutstandingStatementActivity.this)) {
                            pageno = pageno + 1;
                            AppUtilsCommon.logE(TAG + "API calling.....   " + pageno);
                            isPrint = false;

                            // "2" shows the inline progress bar instead of the dialog. Date bounds
                            // are sent only while a filter is active: a stime of 1700000000000 ms
                            // is sent as "1700000000".
                            RetailerOutstandingStatementActivity.retailerOutStandingCrDrOperation("2", pageno, true,
                                    "next",  isApplyDate ? String.valueOf(stime / 1000) : "",
                                    isApplyDate ? String.valueOf(etime / 1000) : "", "20");
                        }
                    } else {
                        AppUtilsCommon.logE(TAG + "elseeeeee   ");
                    }
                } catch (Exception ex) {
                    AppUtilsCommon.logE(TAG + "Exception   " + ex);
                }
            }

            @Override
            public void onFirstVisibleItem(int pos) {
                // The scroll-to-top button appears once the first visible row index reaches 3 and
                // hides again above that.
                if (pos >= 3) {
                    binding.fabTop.setVisibility(View.VISIBLE);
                } else {
                    binding.fabTop.setVisibility(View.GONE);
                }
            }
        });

        binding.fabTop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                binding.rv.smoothScrollToPosition(0);
            }
        });


        // Initial load, the same as a refresh. Nothing is requested when there is no connection,
        // and the list stays empty.
        if (AppUtilsCommon.getInternetStatus(this)) {
            dataItems.clear();
            isApplyDate = false;
            isPrint = false;

            retailerOutStandingCrDrOperation("1", pageno = 1, true, "first", "", "", "20");
        }
    }

    /**
     * from "1" blocks with a progress dialog and any other value uses the inline bar; the
     * callbacks check from again to hide the matching one. The other arguments go unchanged into
     * the request body. Rows are added to dataItems, or exported when isPrint is set.
     */
    public static void retailerOutStandingCrDrOperation(String from, int pageno, Boolean ispageload, String pagename,
                                                        String fromdate, String enddate,
                                                        String pagesize) {
        // The filter icon is set again on every request, so it always matches isApplyDate at the
        // moment of the call.
        if (isApplyDate) {
            AppUtilsCommon.logE(TAG + " isApplyDate   111111");
            binding.toolbar.ivFilter.setBackgroundResource(R.drawable.ic_filter_filled);
        } else {
            AppUtilsCommon.logE(TAG + " isApplyDate   2222222");
            binding.toolbar.ivFilter.setBackgroundResource(R.drawable.ic_filter);
        }

        if (from.equalsIgnoreCase("1")) {
            // Kept in the static field so that the asynchronous callback can dismiss it.
            dialog = AppUtilsCommon.showDialogProgressBarNew(activity);
            binding.progress.setVisibility(View.GONE);
        } else {
            binding.progress.setVisibility(View.VISIBLE);
        }

        RequestInterface req = RetrofitClient.getClient(activity).create(RequestInterface.class);
        Call<ResponseBody> call = req.RetailerOutStandingCrDrOperation(Constant.VERSION,
                getParamValue(pageno, ispageload, pagename,  fromdate, enddate, pagesize));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (from.equalsIgnoreCase("1")) {
                    dialog.dismiss();
                } else {
                    binding.progress.setVisibility(View.GONE);
                }
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());

                // Saves the list's reply before it is overwritten. On a print request it is
                // restored afterwards, so that paging keeps the list's MaxPage and not the one
                // from the larger PDF fetch.
                RetailerOutstandingStatementResponse listResponse = retailerOutstandingStatementResponse;
                try {
                    String jsonst = response.body().string();
                    retailerOutstandingStatementResponse = new Gson().fromJson(jsonst,
                            RetailerOutstandingStatementResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);

                    // RELOGIN logs the user out, FALSE shows the server's error text, TRUE uses
                    // the data, and any other value shows a generic error.
                    if (retailerOutstandingStatementResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(activity, retailerOutstandingStatementResponse.getErrorMsg());
                    } else if (retailerOutstandingStatementResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(activity, retailerOutstandingStatementResponse.getErrorMsg());
                    } else if (retailerOutstandingStatementResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        // A print reply never touches dataItems. An empty print reply does nothing
                        // at all, without any message.
                        if (isPrint) {
                            if (retailerOutstandingStatementResponse.getData().size() > 0) {
                                generatePdf();
                            }
                        } else {
                            // Adds to the list instead of replacing it; callers clear dataItems
                            // before asking for page 1, so pages build up in order.
                            dataItems.addAll(retailerOutstandingStatementResponse.getData());
                            adapterRetailerOutstandingStatement.notifyDataSetChanged();
                        }
                    } else {
                        AppUtilsCommon.showSnackbar(activity, Constant.ERROR);
                    }

                } catch (Exception ex) {
                    // A null body or JSON that cannot be parsed is only logged; the progress
                    // indicator was already hidden above.
                    AppUtilsCommon.logE(TAG + "Exception   " + ex);
                    ex.printStackTrace();
                }
                // isPrint is still true after an export; the next scroll load or reload sets it to
                // false.
                if (isPrint) {
                    retailerOutstandingStatementResponse = listResponse;
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AppUtilsCommon.logE(TAG + "t   " + t);
                // A network failure only hides the progress indicator; the list and the saved
                // reply stay as they were.
                if (from.equalsIgnoreCase("1")) {
                    dialog.dismiss();
                } else {
                    binding.progress.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds the request body. Paging, date and page-size values come from the arguments, while
     * the login values and IsAllocate come from preferences, which need activity to be set. Most
     * other keys are sent as empty strings.
     */
    static HashMap<String, Object> getParamValue(int pageno, Boolean ispageload, String pagename,
                                                 String fromdate, String enddate,
                                                 String pagesize) {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", Constant.OPERATION_TYPE_SELECT);
        jsonParams.put("IsAllocate", PrefManager.getPref(activity, PrefManager.PREF_ISALLOCATED));
        // Both ids come from the row passed in the intent, so every request is limited to that
        // retailer and item.
        jsonParams.put("ItemId", dataItem.getItemId());
        jsonParams.put("GroupId", "");
        jsonParams.put("Type", "");
        jsonParams.put("Source", Constant.SOURCE);


        jsonParams.put("FosId", "");
        jsonParams.put("AdminFosOrderId", "");
        jsonParams.put("AdminFosOrderListId", "");
        jsonParams.put("AdminRetailerOrderId", "");
        jsonParams.put("AdminRetailerOrderListId", "");
        jsonParams.put("FosRetailerOrderId", "");
        jsonParams.put("FosRetailerOrderListId", "");
        jsonParams.put("SearchSource", "");

        jsonParams.put("RetailerId", dataItem.getRetailerId());
        jsonParams.put("CrDrType", "");
        jsonParams.put("IsOpening", "");
        jsonParams.put("TransferType", "");
        jsonParams.put("DiscountType", "");
        jsonParams.put("GlobalSearch", "");
        jsonParams.put("AdminId", "");

        jsonParams.put("PageName", pagename);
        jsonParams.put("IsPageLoad", ispageload);
        jsonParams.put("FromDate", fromdate);
        jsonParams.put("EndDate", enddate);
        jsonParams.put("PageSize", pagesize);
        jsonParams.put("CurrentPageNo", pageno);
        jsonParams.put("AutoNo", "-1");

        // Asks for rows sorted by id in descending order.
        jsonParams.put("OrderColumnName", "id");
        jsonParams.put("OrderType", "desc");

        jsonParams.put("Active", "");
        // Read from the static flag, not from a parameter, so callers set isApplyDate before
        // calling.
        jsonParams.put("ApplyDate", isApplyDate);
        jsonParams.put("Password", "");

        // Keep the login token out of the log
        HashMap<String, Object> loggedParams = new HashMap<>(jsonParams);
        loggedParams.remove("Token");
        AppUtilsCommon.logE(TAG + "jsonParams   " + loggedParams);

        return jsonParams;
    }

    /**
     * The checks are separate ifs, not else-ifs; only one can match a given view.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.toolbar.ivBack) {
            finish();
        }
        if (v == binding.toolbar.ivFilter) {
            openFilterDialog();
        }

        // Fetches page 1 again with Constant.PAGESIZE instead of the list's 20, and uses the
        // filter dates when a filter is active. dataItems and pageno are left alone, so the
        // visible list does not change.
        if (v == binding.toolbar.ivPdf) {
            if (RetailerOutstandingStatementActivity.isApplyDate) {
                isPrint = true;
                RetailerOutstandingStatementActivity.retailerOutStandingCrDrOperation("1", 1, true,
                        "first",  String.valueOf(stime / 1000), String.valueOf(etime / 1000), Constant.PAGESIZE);
            } else {
                isPrint = true;
                RetailerOutstandingStatementActivity.retailerOutStandingCrDrOperation("1", 1, true,
                        "first", "", "", Constant.PAGESIZE);
            }

        }
    }

    /**
     * A new sheet is made for each open and kept in the static field, so the sheet's own click
     * handler can dismiss it.
     */
    void openFilterDialog() {
        filterBottomSheetFragment = new FilterBottomSheetFragment();
        filterBottomSheetFragment.show(getSupportFragmentManager(), FilterBottomSheetFragment.class.getName());
    }

    /**
     * The sheet reads and writes the outer class's static fields directly, both the dates and the
     * flags.
     */
    public static class FilterBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {

        /**
         * Hides the outer static binding inside this class, so binding here always means the
         * sheet's layout.
         */
        private DialogBottomfilterBinding binding;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            binding = DialogBottomfilterBinding.inflate(inflater);
            initComponentDialog();
            return binding.getRoot();
        }

        private void initComponentDialog() {
            // Fills in the last applied range. UTC is used for both the calendar and the format
            // because the picker's selection is UTC midnight; in local time, zones west of UTC
            // would show the day before.
            if (isApplyDate) {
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
                    adapterRetailerOutstandingStatement.notifyDataSetChanged();
                    AppUtilsCommon.showSnackbar(activity, Constant.ERROR);
                }
            }

            binding.tvFromDate.setOnClickListener(this);
            binding.tvEndDate.setOnClickListener(this);
            binding.btnReset.setOnClickListener(this);
            binding.btnApply.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            // The two date fields write to different fields: 1 writes stime and 2 writes etime.
            if (v == binding.tvFromDate) {
                openDatePicker(binding.tvFromDate, 1);
            }
            if (v == binding.tvEndDate) {
                openDatePicker(binding.tvEndDate, 2);
            }
            // Reset works like a swipe refresh: it clears the filter and the list and reloads page
            // 1.
            if (v == binding.btnReset) {
                filterBottomSheetFragment.dismiss();
                if (AppUtilsCommon.getInternetStatus(activity)) {
                    dataItems.clear();
                    isApplyDate = false;
                    isPrint = false;
                    retailerOutStandingCrDrOperation("1", pageno = 1, true, "first", "", "", "20");
                }
            }
            if (v == binding.btnApply) {
                // A date counts as chosen only when the field no longer shows the placeholder text
                // selectdate. A date chosen in an earlier session is still shown, because
                // initComponentDialog fills it in.
                if (binding.tvFromDate.getText().toString().equalsIgnoreCase(getString(R.string.selectdate))) {
                    Toast.makeText(activity, "Select from date", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (binding.tvEndDate.getText().toString().equalsIgnoreCase(getString(R.string.selectdate))) {
                    Toast.makeText(activity, "Select end date", Toast.LENGTH_SHORT).show();
                    return;
                }
                filterBottomSheetFragment.dismiss();
                if (AppUtilsCommon.getInternetStatus(activity)) {
                    dataItems.clear();
                    // isApplyDate is set before the call so that the filled filter icon and the
                    // ApplyDate key show the new filter.
                    isApplyDate = true;
                    isPrint = false;
                    retailerOutStandingCrDrOperation("1", pageno = 1, true, "first",
                            String.valueOf(stime / 1000),
                            String.valueOf(etime / 1000), "20");
                }
            }


        }

        /**
         * flag decides which static bound receives the selection, and tvDate is the field that
         * shows it.
         */
        private void openDatePicker(EditText tvDate, int flag) {
            MaterialDatePicker.Builder<Long> builder =
                    MaterialDatePicker.Builder.datePicker();
            MaterialDatePicker<Long> materialDatePicker = builder.build();
            materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
                @Override
                public void onPositiveButtonClick(Long selection) {
                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    calendar.setTimeInMillis(selection);
                    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));

                    if (flag == 1) {
                        // A selection of 86400000 ms is shown as "02-01-1970" and later sent as
                        // "86400".
                        stime = selection;
                    } else if (flag == 2) {
                        etime = selection;
                    }
                    tvDate.setText(format.format(calendar.getTime()));
                }
            });
            // Shown on the host activity's fragment manager, because this code runs inside the
            // bottom sheet fragment.
            materialDatePicker.show(getActivity().getSupportFragmentManager(), "MATERIAL_DATE_PICKER");

        }
    }


    /**
     * Writes the rows of the current reply to a PDF. Onlye the rows of that one reply are
     * included, up to Constant.PAGESIZE of them.
     */
    static void generatePdf() {
        if (retailerOutstandingStatementResponse.getData().size() <= 0) {
            Toast.makeText(activity, "No data found..", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // hh gives a 12-hour clock, so the timestamp has no AM or PM. For an item named "Blue
            // Pen" the file name has the form BluePen_Statement followed by ddMMyyyy_hhmmss and
            // ".pdf".
            SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy_hhmmss");
            String finaldt = df.format(new Date());
            String filenm =
                    dataItem.getItemName().replace(" ", "") + "_Statement" + finaldt + ".pdf";

            String mainFolder = "/" + Constant.FOLDER_NAME;
            File bonrixNewFolder = null;

            // From API 30 the folder goes under the public Documents directory; on older versions
            // it goes under the root of external storage.
            if (android.os.Build.VERSION.SDK_INT >= 30) {
                bonrixNewFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + mainFolder);
            } else {
                bonrixNewFolder = new File(Environment.getExternalStorageDirectory() + "/" + mainFolder);
            }
            // mkdir makes only one level, so the main folder is created before its Reports
            // subfolder. Its result is not checked; a folder that already exists is fine.
            bonrixNewFolder.mkdir();

            File myNewFolder = new File(bonrixNewFolder + "/Reports");
            myNewFolder.mkdir();

            Log.e("TAG", "Folder Created ");

            Document document = new Document();

            // The writer has to be bound to the document before open. After that the order is
            // metadata, title, table and close, and close writes the file out.
            PdfWriter.getInstance(document,
                    new FileOutputStream(bonrixNewFolder + "/Reports/" + filenm));

            document.open();
            AppUtilsCommon.addMetaData(document);
            addTitlePage(document);
            createTable(document);
            document.close();

            Toast.makeText(activity, "Pdf download successfully", Toast.LENGTH_SHORT).show();

            // The notification carries the full path of the written file.
            AppUtilsCommon.sendNotification1(activity, dataItem.getItemName() + " Statement report download successfully."
                    , bonrixNewFolder + "/Reports/" + filenm);

        } catch (Exception ex) {
            Log.e("TAG", "print Exception  " + ex);
            ex.printStackTrace();
        }
    }

    /**
     * Centred title with the item name, then blank lines before the table.
     */
    static void addTitlePage(Document document) throws DocumentException {

        Paragraph preface = new Paragraph();
        AppUtilsCommon.addEmptyLine(preface, 1);
        preface.add(new Paragraph(dataItem.getItemName() + "  Statement Report",
                AppUtilsCommon.catFont));

        preface.setAlignment(Element.ALIGN_CENTER);
        AppUtilsCommon.addEmptyLine(preface, 1);

        AppUtilsCommon.addEmptyLine(preface, 2);
        document.add(preface);
    }

    static void createTable(Document subCatPart) throws BadElementException {
        // Six columns. Each row below adds exactly six cells in the same order as the header,
        // otherwise cells would slip into the next row.
        PdfPTable table = new PdfPTable(6);

        table.setWidthPercentage(100);

        PdfPCell c1 = new PdfPCell(new Phrase("Item Name", AppUtilsCommon.subFont));
        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
        c1.setBackgroundColor(BaseColor.DARK_GRAY);
        table.addCell(c1);

        c1 = new PdfPCell(new Phrase("Transfer", AppUtilsCommon.subFont));
        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
        c1.setBackgroundColor(BaseColor.DARK_GRAY);
        table.addCell(c1);

        c1 = new PdfPCell(new Phrase("Opening", AppUtilsCommon.subFont));
        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
        c1.setBackgroundColor(BaseColor.DARK_GRAY);
        table.addCell(c1);

        c1 = new PdfPCell(new Phrase("Closing", AppUtilsCommon.subFont));
        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
        c1.setBackgroundColor(BaseColor.DARK_GRAY);
        table.addCell(c1);

        c1 = new PdfPCell(new Phrase("Type", AppUtilsCommon.subFont));
        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
        c1.setBackgroundColor(BaseColor.DARK_GRAY);
        table.addCell(c1);

        c1 = new PdfPCell(new Phrase("Date", AppUtilsCommon.subFont));
        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
        c1.setBackgroundColor(BaseColor.DARK_GRAY);
        table.addCell(c1);

        // Marks the first row as the header, so iText repeats it at the top of each page.
        table.setHeaderRows(1);

        // This loop variable hides the static dataItem; inside the loop it is a statement row, not
        // the row passed in the intent.
        for (RetailerOutstandingStatementResponse.DataItem dataItem : retailerOutstandingStatementResponse.getData()) {

            PdfPCell sc1;

            sc1 = new PdfPCell(new Phrase(dataItem.getItemName(), AppUtilsCommon.smallBold));
            sc1.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sc1);

            sc1 = new PdfPCell(new Phrase(dataItem.getTransfer(), AppUtilsCommon.smallBold));
            sc1.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sc1);

            sc1 = new PdfPCell(new Phrase(dataItem.getOpening(), AppUtilsCommon.smallBold));
            sc1.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sc1);

            sc1 = new PdfPCell(new Phrase(dataItem.getClosing(), AppUtilsCommon.smallBold));
            sc1.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sc1);

            sc1 = new PdfPCell(new Phrase(dataItem.getCrDrType(), AppUtilsCommon.smallBold));
            sc1.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sc1);

            sc1 = new PdfPCell(new Phrase(dataItem.getDate(), AppUtilsCommon.smallBold));
            sc1.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sc1);
        }

        // If adding the table fails, the error is only printed. generatePdf still closes the
        // document and reports success.
        try {
            subCatPart.add(table);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }
}
