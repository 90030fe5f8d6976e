/*
 * Shows a paged statement of credit and debit entries for one item, lets the user narrow it to a
 * date range, and exports the fetched rows to a PDF. State lives in static fields, so the
 * activity, the static request method and its callback, the static nested filter sheet and the PDF
 * builders all read and write the same list, page counter, filter flag, date bounds and last
 * response. Every fetch goes through itemCrDrOperation. Its callback either appends rows to the
 * adapter's list or, when isPrint is set, hands the response to generatePdf, which writes a title
 * and a six-column table. Each fresh load clears the list and resets the page to 1 before the
 * call, so later pages fetched by onLoadMore append in order.
 */
package com.mobile.fosaccountingsolution.activity.reports.itemquantity;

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
import com.mobile.fosaccountingsolution.adapter.itemquantity.AdapterItemQuantityStatementOutstanding;
import com.mobile.fosaccountingsolution.databinding.ActivityStatementBinding;
import com.mobile.fosaccountingsolution.databinding.DialogBottomfilterBinding;
import com.mobile.fosaccountingsolution.design.EndlessRecyclerOnScrollListener;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;
import com.mobile.fosaccountingsolution.response.itemquantity.ItemQuantityResponse;
import com.mobile.fosaccountingsolution.response.itemquantity.StatementOutstandingResponse;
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

/**
 * The static fields are shared by the activity, its static filter sheet and the static request and
 * PDF methods. onCreate reassigns binding, activity and the list each time the screen is built, so
 * the static code always works on the latest instance.
 */
public class ItemQuantityStatementActivity extends AppCompatActivity implements View.OnClickListener {
    public static String TAG = "ItemQuantityStatementActivity";
    /**
     * The item whose statement is shown, read from the launching intent's "DataItem" extra. Its id
     * goes into every request, and its name goes into the toolbar title, the PDF title and the PDF
     * file name.
     */
    static ItemQuantityResponse.DataItem dataItem;
    static ActivityStatementBinding binding;
    static Activity activity;
    /**
     * Last page requested for the on-screen list. Every fresh load resets it to 1, and onLoadMore
     * raises it by one before each next-page call.
     */
    static int pageno = 1;
    /**
     * True while a date range is applied. It picks the filter icon, is sent as ApplyDate, and
     * decides whether onLoadMore and the PDF request pass stime and etime.
     */
    static Boolean isApplyDate = false;
    /**
     * When true, the next successful response goes to generatePdf instead of the list, and the
     * response that was current before it is put back afterwards.
     */
    static Boolean isPrint = false;
    /**
     * Start and end of the chosen range in epoch milliseconds, as returned by the date picker.
     * Requests send them divided by 1000 as seconds, so 1704067200000 is sent as "1704067200".
     */
    public static Long stime;
    public static Long etime;
    /**
     * Rows that back the adapter. The adapter is built on this same list object in initComponent,
     * so later loads clear and append to it in place and do not replace it.
     */
    static ArrayList<StatementOutstandingResponse.DataItem> dataItems;
    static AdapterItemQuantityStatementOutstanding adapterItemQuantityStatementOutstanding;
    /**
     * Last response used for the list. onLoadMore reads its maximum page and generatePdf reads its
     * rows. It is null until the first response arrives, so a scroll before then throws inside
     * onLoadMore's try and is only logged.
     */
    static StatementOutstandingResponse statementOutstandingResponse;
    static FilterBottomSheetFragment filterBottomSheetFragment;
    /**
     * Progress dialog shown by calls whose origin is "1" and dismissed by the same call's
     * callback.
     */
    static Dialog dialog;
    private LinearLayoutManager linearLayoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStatementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initComponent();
    }

    private void initComponent() {
        activity = this;
        try {
            dataItem = (ItemQuantityResponse.DataItem) getIntent().getSerializableExtra("DataItem");
        } catch (Exception ignored) {

        }
        binding.toolbar.tvUsername.setText(getString(R.string.statement) + " (" + dataItem.getItemName() + ")");
        binding.toolbar.ivFilter.setVisibility(View.VISIBLE);
        binding.toolbar.ivPdf.setVisibility(View.VISIBLE);
        binding.toolbar.ivBack.setOnClickListener(this);
        binding.toolbar.ivFilter.setOnClickListener(this);
        binding.toolbar.ivPdf.setOnClickListener(this);

        dataItems = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(binding.rv.getContext());
        adapterItemQuantityStatementOutstanding = new AdapterItemQuantityStatementOutstanding(this, dataItems);
        binding.rv.setLayoutManager(linearLayoutManager);
        binding.rv.setAdapter(adapterItemQuantityStatementOutstanding);
        binding.swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden after 100 ms. If the device is online, the list is then
                // reloaded from page 1 with any date filter dropped.
                binding.swiperefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.swiperefresh.setRefreshing(false);
                        if (AppUtilsCommon.getInternetStatus(ItemQuantityStatementActivity.this)) {
                            dataItems.clear();
                            isApplyDate = false;
                            isPrint = false;
                            // pageno = 1 both resets the static counter and passes 1 as the page
                            // argument.
                            itemCrDrOperation("1", pageno = 1, true, "first", "", "", PrefManager.getPref(ItemQuantityStatementActivity.this, PrefManager.FosItemCrDrPageSize));
                        }
                    }
                }, 100);
            }
        });
        binding.swiperefresh.setColorSchemeResources(R.color.md_theme_light_primary, R.color.md_theme_light_primary);

        // The scroll listener drives paging. It also toggles the jump-to-top button from the first
        // visible position.
        binding.rv.setOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                AppUtilsCommon.logE(TAG + "current_page   " + statementOutstandingResponse.getMaxPage());
                AppUtilsCommon.logE(TAG + "current_page   " + current_page);
                try {
                    // The next page is fetched only while the server's maximum page is above
                    // pageno. For example, with a maximum page of "3" and pageno at 3, nothing is
                    // called. A non-numeric value throws and is only logged.
                    if (Integer.parseInt(statementOutstandingResponse.getMaxPage()) > pageno) {
                        if (AppUtilsCommon.getInternetStatus(ItemQuantityStatementActivity.this)) {
                            pageno += 1;
                            AppUtilsCommon.logE(TAG + "API calling.....   " + pageno);
                            isPrint = false;
                            // Origin "2" shows the inline progress bar instead of the blocking
                            // dialog. When a filter is applied, the same date bounds as the first
                            // page are sent again so the pages stay consistent.
                            itemCrDrOperation("2", pageno, true, "next", isApplyDate ? String.valueOf(stime / 1000) : "", isApplyDate ? String.valueOf(etime / 1000) : "", PrefManager.getPref(ItemQuantityStatementActivity.this, PrefManager.FosItemCrDrPageSize));
                        }
                    } else {
                        AppUtilsCommon.logE(TAG + "elseeeeee   ");
                    }
                } catch (Exception e) {
                    AppUtilsCommon.logE(TAG + "Exception   " + e);
                }
            }

            @Override
            public void onFirstVisibleItem(int pos) {
                // The jump-to-top button appears once the first visible row is at position 3 or
                // later, and hides again above that.
                if (pos >= 3) {
                    binding.fabTop.setVisibility(View.VISIBLE);
                } else {
                    binding.fabTop.setVisibility(View.GONE);
                }
            }
        });
        binding.fabTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rv.smoothScrollToPosition(0);
            }
        });
        // First load when the screen is created. It is skipped when offline, which leaves the list
        // empty until a refresh.
        if (AppUtilsCommon.getInternetStatus(this)) {
            dataItems.clear();
            isApplyDate = false;
            isPrint = false;
            itemCrDrOperation("1", pageno = 1, true, "first", "", "", PrefManager.getPref(this, PrefManager.FosItemCrDrPageSize));
        }
    }

    /**
     * Sends one statement request and routes its result. Origin "1" uses a modal progress dialog
     * and any other origin uses the inline bar, and the callback hides whichever one was shown.
     * The filter icon is redrawn first so it matches isApplyDate. A TRUE message appends rows or
     * prints them, a relogin message logs the user out, FALSE shows the server's error text, and
     * any other message shows the generic error.
     */
    static void itemCrDrOperation(String from, int pageno, Boolean ispageload, String pagename, String fromdate, String enddate, String pagesize) {
        AppUtilsCommon.logE(TAG + " isApplyDate   " + isApplyDate);
        if (isApplyDate) {
            AppUtilsCommon.logE(TAG + " isApplyDate   111111");
            binding.toolbar.ivFilter.setBackgroundResource(R.drawable.ic_filter_filled);
        } else {
            AppUtilsCommon.logE(TAG + " isApplyDate   2222222");
            binding.toolbar.ivFilter.setBackgroundResource(R.drawable.ic_filter);
        }
        if (from.equalsIgnoreCase("1")) {
            dialog = AppUtilsCommon.showDialogProgressBarNew(activity);
            binding.progress.setVisibility(View.GONE);
        } else
            binding.progress.setVisibility(View.VISIBLE);

        RequestInterface req = RetrofitClient.getClient(activity).create(RequestInterface.class);
        // The body map is built from the current static state at call time, including isApplyDate
        // and dataItem.
        Call<ResponseBody> call = req.ItemCrDrOperation(Constant.VERSION, getParamValue(pageno, ispageload, pagename, fromdate, enddate, pagesize));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The indicator is hidden before parsing, so it goes away even when the body later
                // fails to parse.
                if (from.equalsIgnoreCase("1")) {
                    dialog.dismiss();
                } else
                    binding.progress.setVisibility(View.GONE);

                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                try {
                    String jsonst = response.body().string();
                    // The whole body is parsed into the static response, which generatePdf and
                    // onLoadMore later read. A null body or bad JSON ends in the catch below, which
                    // redraws the list and shows a generic error.
                    StatementOutstandingResponse previous = statementOutstandingResponse;
                    statementOutstandingResponse = new Gson().fromJson(jsonst, StatementOutstandingResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);
                    if (statementOutstandingResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(activity, statementOutstandingResponse.getErrorMsg());
                    } else if (statementOutstandingResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(activity, statementOutstandingResponse.getErrorMsg());
                    } else if (statementOutstandingResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        // A print request must not touch the list, so its rows go straight to the
                        // PDF. An empty result writes no file and shows no message here.
                        if (isPrint) {
                            if (statementOutstandingResponse.getData().size() > 0) {
                                generatePdf();
                            }
                        } else {
                            // Rows are appended, not replaced, so pages accumulate in the order
                            // they arrive. Callers clear the list before any page-1 load.
                            dataItems.addAll(statementOutstandingResponse.getData());
                            adapterItemQuantityStatementOutstanding.notifyDataSetChanged();
                        }
                    } else {
                        AppUtilsCommon.showSnackbar(activity, Constant.ERROR);
                    }
                    // Putting the saved response back makes onLoadMore keep using the list's own
                    // maximum page and not the print request's.
                    if (isPrint) {
                        statementOutstandingResponse = previous;
                    }
                } catch (Exception e) {
                    AppUtilsCommon.logE(TAG + "Exception   " + e);
                    e.printStackTrace();
                    adapterItemQuantityStatementOutstanding.notifyDataSetChanged();
                    AppUtilsCommon.showSnackbar(activity, Constant.ERROR);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AppUtilsCommon.logE(TAG + "t   " + t);
                // On a network failure only the indicator is hidden. No message is shown, and the
                // list stays as it was.
                if (from.equalsIgnoreCase("1")) {
                    dialog.dismiss();
                } else
                    binding.progress.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Builds the request body. It holds the login token and id from preferences, the item id,
     * paging, the date bounds and sort fields, and sends every unused filter as an empty string.
     * FosId repeats the login id. It asks for ordering by the id column, descending.
     */
    static HashMap<String, Object> getParamValue(int pageno, Boolean ispageload, String pagename, String fromdate, String enddate, String pagesize) {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", Constant.OPERATION_TYPE_SELECT);
        jsonParams.put("ItemId", dataItem.getItemId());
        jsonParams.put("GroupId", "");
        jsonParams.put("Type", "");
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("FosId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("AdminFosOrderId", "");
        jsonParams.put("AdminFosOrderListId", "");
        jsonParams.put("AdminRetailerOrderId", "");
        jsonParams.put("AdminRetailerOrderListId", "");
        jsonParams.put("FosRetailerOrderId", "");
        jsonParams.put("FosRetailerOrderListId", "");
        jsonParams.put("SearchSource", "");
        jsonParams.put("RetailerId", "");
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
        // The page number comes from the argument and not the static counter. This is why print
        // requests can ask for page 1 without moving the list's paging.
        jsonParams.put("CurrentPageNo", pageno);
        jsonParams.put("AutoNo", "-1");
        jsonParams.put("OrderColumnName", "id");
        jsonParams.put("OrderType", "desc");
        jsonParams.put("Active", "");
        // ApplyDate is read from the static flag and not from a parameter, so callers must set
        // isApplyDate before calling.
        jsonParams.put("ApplyDate", isApplyDate);
        jsonParams.put("Password", "");
        // keep the login token out of the log
        HashMap<String, Object> logParams = new HashMap<>(jsonParams);
        logParams.put("Token", "***");
        AppUtilsCommon.logE(TAG + "jsonParams   " + logParams);
        return jsonParams;
    }


    @Override
    public void onClick(View v) {
        // Each toolbar control is tested separately, and a click matches at most one of them.
        if (v == binding.toolbar.ivBack) {
            finish();
        }
        if (v == binding.toolbar.ivFilter) {
            openFilterDialog();
        }
        // The PDF request always starts at page 1 with Constant.PAGESIZE rather than the list's
        // saved page size. It carries the date bounds only when a filter is applied, and it leaves
        // the list and pageno unchanged.
        if (v == binding.toolbar.ivPdf) {
            if (isApplyDate) {
                isPrint = true;
                itemCrDrOperation("1", 1, true, "first", String.valueOf(stime / 1000), String.valueOf(etime / 1000), Constant.PAGESIZE);
            } else {
                isPrint = true;
                itemCrDrOperation("1", 1, true, "first", "", "", Constant.PAGESIZE);
            }
        }
    }

    /**
     * A new sheet is made on every open and stored in the static field, so the sheet's own click
     * handlers can dismiss it.
     */
    void openFilterDialog() {
        filterBottomSheetFragment = new FilterBottomSheetFragment();
        filterBottomSheetFragment.show(getSupportFragmentManager(), FilterBottomSheetFragment.class.getName());
    }

    /**
     * Bottom sheet for choosing a date range. It writes the picked bounds into the outer static
     * stime and etime, and it reloads the list through the outer static itemCrDrOperation.
     */
    public static class FilterBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {
        private DialogBottomfilterBinding binding;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = DialogBottomfilterBinding.inflate(inflater);
            initComponentDialog();
            return binding.getRoot();
        }

        private void initComponentDialog() {
            // When a filter is already applied, the stored bounds are shown again as dd-MM-yyyy in
            // UTC, the same zone the picker handler formats in, so the displayed day matches the
            // one picked. For example, 1704067200000 shows as 01-01-2024.
            if (isApplyDate) {
                try {
                    final SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    final Calendar calendar1 = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    calendar.setTimeInMillis(stime);
                    binding.tvFromDate.setText(format.format(calendar.getTime()));

                    calendar1.setTimeInMillis(etime);
                    binding.tvEndDate.setText(format.format(calendar1.getTime()));
                } catch (Exception ignored) {

                }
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
            // Reset dismisses the sheet, drops the filter and reloads page 1 without dates.
            if (v == binding.btnReset) {
                filterBottomSheetFragment.dismiss();
                dataItems.clear();
                isApplyDate = false;
                isPrint = false;
                itemCrDrOperation("1", pageno = 1, true, "first", "", "", PrefManager.getPref(activity, PrefManager.FosItemCrDrPageSize));
            }
            if (v == binding.btnApply) {
                // The field still showing the placeholder string means no date was picked, so
                // Apply stops with a toast until both fields have a date.
                if (binding.tvFromDate.getText().toString().equalsIgnoreCase(getString(R.string.selectdate))) {
                    Toast.makeText(activity, "Select from date", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (binding.tvEndDate.getText().toString().equalsIgnoreCase(getString(R.string.selectdate))) {
                    Toast.makeText(activity, "Select end date", Toast.LENGTH_SHORT).show();
                    return;
                }
                filterBottomSheetFragment.dismiss();
                dataItems.clear();
                // The flag is set before the call, so the filter icon, the ApplyDate field and
                // later onLoadMore calls all see the range.
                isApplyDate = true;
                isPrint = false;
                itemCrDrOperation("1", pageno = 1, true, "first", String.valueOf(stime / 1000), String.valueOf(etime / 1000), PrefManager.getPref(activity, PrefManager.FosItemCrDrPageSize));
            }
        }

        /**
         * Flag 1 stores the selection as stime and flag 2 as etime. The field then shows that same
         * instant formatted as a UTC day.
         */
        private void openDatePicker(EditText tvDate, final int flag) {
            final MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
            final MaterialDatePicker<Long> materialDatePicker = builder.build();
            materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
                @Override
                public void onPositiveButtonClick(Long selection) {
                    final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    calendar.setTimeInMillis(selection);
                    final SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    if (flag == 1) {
                        stime = selection;
                    } else if (flag == 2) {
                        etime = selection;
                    }
                    tvDate.setText(format.format(calendar.getTime()));

                }
            });
            // The picker is shown through the host activity's fragment manager, so it opens on top
            // of the sheet.
            materialDatePicker.show(getActivity().getSupportFragmentManager(), "MATERIAL_DATE_PICKER");
        }

    }

    /**
     * Writes the current response's rows to a PDF file, or shows "No data found.." when there are
     * none. The file sits in the Reports subfolder of FOLDER_NAME, under the public Documents
     * directory on API 30 and later or under the storage root before that. Any error along the way
     * is only logged.
     */
    static void generatePdf() {
        if (statementOutstandingResponse.getData().size() > 0) {
            try {
                // The file name is the item name without spaces, then "_statement", then this
                // timestamp. For item "Blue Ink" at 4:15:30 pm on 15 March 2024 this gives
                // BlueInk_statement15032024_041530.pdf, because hh is the 12-hour hour.
                SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy_hhmmss");
                String finaldt = df.format(new Date());
                String filenm = dataItem.getItemName().replace(" ", "") + "_statement" + finaldt + ".pdf";
                String mainFolder = "/" + Constant.FOLDER_NAME;

                File bonrixNewFolder;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    bonrixNewFolder = new File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOCUMENTS)
                            + "/" + mainFolder);
                } else {

                    bonrixNewFolder = new File(Environment.getExternalStorageDirectory()
                            + "/" + mainFolder);
                }


                // mkdir results are ignored, so an already existing folder is simply reused.
                bonrixNewFolder.mkdir();

                File myNewFolder = new File(bonrixNewFolder + "/Reports");
                myNewFolder.mkdir();
                Log.e("TAG", "Folder Created ");

                Document document = new Document();

                // The writer must be attached before open(), and close() finishes the file. The
                // title and table added between them form the document body.
                PdfWriter.getInstance(document, new FileOutputStream(bonrixNewFolder + "/Reports/" + filenm));
                document.open();
                AppUtilsCommon.addMetaData(document);
                addTitlePage(document);
                createTable(document);

                document.close();

                // On success the user gets a toast and a notification that carries the full path
                // of the written file.
                Toast.makeText(activity, "Pdf download successfully", Toast.LENGTH_SHORT).show();

                AppUtilsCommon.sendNotification1(activity, dataItem.getItemName() + " Statement report download successfully.", bonrixNewFolder + "/Reports/" + filenm);

            } catch (Exception e) {
                Log.e("TAG", "print Exception  " + e);
                e.printStackTrace();
            }
        } else {
            Toast.makeText(activity, "No data found..", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adds a centred title made of the item name and the statement label, padded with blank lines
     * from AppUtilsCommon.
     */
    static void addTitlePage(Document document) throws DocumentException {
        Paragraph preface = new Paragraph();
        AppUtilsCommon.addEmptyLine(preface, 1);
        preface.add(new Paragraph(dataItem.getItemName() + " " + activity.getString(R.string.statement), AppUtilsCommon.catFont));
        preface.setAlignment(Element.ALIGN_CENTER);
        AppUtilsCommon.addEmptyLine(preface, 1);
        AppUtilsCommon.addEmptyLine(preface, 2);
        document.add(preface);
    }

    /**
     * Builds a six-column, full-width table. The dark grey header row is marked with
     * setHeaderRows(1) so it repeats on each page. Each data row fills its cells in header order,
     * so Transfer falls under "Item Quantity" and CrDrType under "Type".
     */
    static void createTable(Document subCatPart) throws BadElementException {

        PdfPTable table = new PdfPTable(6);
        table.setWidthPercentage(100);
        PdfPCell c1 = new PdfPCell(new Phrase("Item Name", AppUtilsCommon.subFont));
        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
        c1.setBackgroundColor(BaseColor.DARK_GRAY);
        table.addCell(c1);
        c1 = new PdfPCell(new Phrase("Item Quantity", AppUtilsCommon.subFont));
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
        table.setHeaderRows(1);

        // Rows come from the same response that generatePdf checked as non-empty, so the table
        // always has at least one data row.
        for (StatementOutstandingResponse.DataItem dataItem1 : statementOutstandingResponse.getData()) {
            PdfPCell sc1 = new PdfPCell(new Phrase(dataItem1.getItemName(), AppUtilsCommon.smallBold));
            sc1.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sc1);

            PdfPCell sc2 = new PdfPCell(new Phrase(dataItem1.getTransfer(), AppUtilsCommon.smallBold));
            sc2.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sc2);

            PdfPCell sc3 = new PdfPCell(new Phrase(dataItem1.getOpening(), AppUtilsCommon.smallBold));
            sc3.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sc3);

            PdfPCell sc4 = new PdfPCell(new Phrase(dataItem1.getClosing(), AppUtilsCommon.smallBold));
            sc4.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sc4);

            PdfPCell sc5 = new PdfPCell(new Phrase(dataItem1.getCrDrType(), AppUtilsCommon.smallBold));
            sc5.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sc5);

            PdfPCell sc6 = new PdfPCell(new Phrase(dataItem1.getDate(), AppUtilsCommon.smallBold));
            sc6.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sc6);

        }

        // A failure to add the table is only printed. generatePdf still closes the file and
        // reports success.
        try {
            subCatPart.add(table);
        } catch (DocumentException e) {
            e.printStackTrace();
        }

    }
}
