/*
 * Shows one retailer's outstanding statement for a single item as a paged list fetched from the
 * server, with a date-range filter and PDF export. initComponent reads the intent extras, wires
 * the list, pull-to-refresh and endless scroll, then asks for page 1.
 * retailerOutStandingCrDrOperation posts the map from getParamValue and, on success, either
 * appends the page to the shared list or, when isPrint is set, writes a PDF through generatePdf,
 * addTitlePage and createTable. State lives in static fields shared with the nested
 * FilterBottomSheetFragment, which writes stime, etime and isApplyDate before starting its own
 * reloads. activity and dataItem must be set before any request, because getParamValue and the PDF
 * code read them.
 */
package com.mobile.fosaccountingsolution.activity.reports.itemwiseretailer;

import android.annotation.SuppressLint;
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
import androidx.annotation.Nullable;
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
import com.mobile.fosaccountingsolution.response.itemquantity.ItemQuantityResponse;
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

public class ItemWiseRetailerOutstandingStatementActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static, so the static request and PDF methods and the nested fragment can reach the
     * activity's views.
     */
    static ActivityRetaileritemstatementlistBinding binding;
    /**
     * Kept so the fragment's own click handler can dismiss itself through this field.
     */
    static FilterBottomSheetFragment filterBottomSheetFragment;
    static AdapterRetailerOutstandingStatment adapterRetailerOutstandingStatement;
    /**
     * Last parsed server response; onLoadMore reads its max page and generatePdf reads its data
     * rows.
     */
    static RetailerOutstandingStatementResponse retailerOutstandingStatementResponse;
    /**
     * Backing list shared with the adapter; every first-page load clears it before the call, and
     * each successful list response appends to it.
     */
    static ArrayList<RetailerOutstandingStatementResponse.DataItem> dataItems;
    /**
     * Item whose statement is shown, taken from the intent; it supplies ItemId for requests, the
     * toolbar title and the PDF name and heading.
     */
    static ItemQuantityResponse.DataItem dataItem;
    static String retailerid = "";
    static Activity activity;
    /**
     * Blocking progress dialog, created only for requests whose from argument is "1".
     */
    static Dialog dialog;
    /**
     * Milliseconds set by the date picker; requests send them divided by 1000 as seconds, so
     * 86400000 becomes "86400".
     */
    public static Long stime, etime;
    static String TAG = "RetailerItemListActivity";
    /**
     * Last page requested for the list; first loads reset it to 1 and onLoadMore raises it by one.
     */
    static int pageno = 1;
    /**
     * Whether a date range is in force; it drives the filter icon, the ApplyDate request field and
     * the dates sent with later pages.
     */
    static Boolean isApplyDate = false;
    /**
     * When true, the next successful response is turned into a PDF instead of being added to the
     * list; every list-loading path sets it back to false.
     */
    static Boolean isPrint = false;
    private LinearLayoutManager linearLayoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRetaileritemstatementlistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initComponent();
    }

    private void initComponent() {
        activity = ItemWiseRetailerOutstandingStatementActivity.this;

        try {
            // An exception while reading the extras is swallowed, so the static fields keep
            // whatever they held before.
            dataItem = (ItemQuantityResponse.DataItem) getIntent().getSerializableExtra("DataItem");
            retailerid = getIntent().getStringExtra(Constant.RETAILER_ID);
        } catch (Exception ignored) {
        }

        // Title reads the outstanding label followed by the item name in brackets.
        binding.toolbar.tvUsername.setText(getString(R.string.outstanding) + " (" + dataItem.getItemName() + ")");
        binding.toolbar.ivFilter.setVisibility(View.VISIBLE);
        binding.toolbar.ivPdf.setVisibility(View.VISIBLE);
        binding.toolbar.ivBack.setOnClickListener(this);
        binding.toolbar.ivFilter.setOnClickListener(this);
        binding.toolbar.ivPdf.setOnClickListener(this);

        // A new list and adapter on each create; later clear and addAll calls reach the screen
        // only through notifyDataSetChanged on this adapter.
        dataItems = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(binding.rv.getContext());
        adapterRetailerOutstandingStatement = new AdapterRetailerOutstandingStatment(activity, dataItems);
        binding.rv.setLayoutManager(linearLayoutManager);
        binding.rv.setAdapter(adapterRetailerOutstandingStatement);
        binding.swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After a 100 ms delay the spinner is stopped and, if online, page 1 is reloaded
                // with the date filter cleared, the same reset the filter sheet performs.
                binding.swiperefresh.postDelayed(new Runnable() {
                                                     @Override
                                                     public void run() {
                                                         binding.swiperefresh.setRefreshing(false);
                                                         if (AppUtilsCommon.getInternetStatus(ItemWiseRetailerOutstandingStatementActivity.this)) {
                                                             dataItems.clear();
                                                             isApplyDate = false;
                                                             isPrint = false;
                                                             // The assignment pageno = 1 resets the static
                                                             // counter and also passes 1 as the page argument.
                                                             retailerOutStandingCrDrOperation("1", pageno = 1, true, "first", "", "", "20");
                                                         }
                                                     }
                                                 }
                        , 100);
            }
        });
        binding.swiperefresh.setColorSchemeResources(R.color.md_theme_light_primary, R.color.md_theme_light_primary);
        binding.rv.setOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                try {
                    // The next page is requested only while the server's max page exceeds the
                    // current one, so with max page "3" and pageno 3 nothing is sent; a missing
                    // response or a non-numeric max page throws, and the catch below logs it.
                    if (Integer.parseInt(retailerOutstandingStatementResponse.getMaxPage()) > pageno) {
                        if (AppUtilsCommon.getInternetStatus(ItemWiseRetailerOutstandingStatementActivity.this)) {
                            pageno = pageno + 1;
                            AppUtilsCommon.logE(TAG + "API calling.....   " + pageno);
                            isPrint = false;
                            // Dates go in seconds only when a filter is applied, so later pages
                            // use the same range as page 1.
                            retailerOutStandingCrDrOperation("2", pageno, true, "next", isApplyDate ? String.valueOf(stime / 1000) : "", isApplyDate ? String.valueOf(etime / 1000) : "", "20");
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
                // The scroll-to-top button shows once the first visible row is at position 3 or
                // beyond.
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

        if (AppUtilsCommon.getInternetStatus(this)) {
            dataItems.clear();
            isApplyDate = false;
            isPrint = false;
            retailerOutStandingCrDrOperation("1", pageno = 1, true, "first", "", "", "20");
        }

    }

    /**
     * Sends one statement request; from "1" shows the blocking dialog, any other value the inline
     * progress bar, and the response handler hides whichever was shown by testing from again. The
     * pageno parameter shadows the static field, so this method never changes the stored page
     * counter.
     */
    public static void retailerOutStandingCrDrOperation(String from, int pageno, Boolean ispageload, String pagename,
                                                        String fromdate, String enddate, String pagesize) {
        // The filter icon is switched to filled or outline from isApplyDate before each request.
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
        } else {
            binding.progress.setVisibility(View.VISIBLE);
        }
        RequestInterface req = RetrofitClient.getClient(activity).create(RequestInterface.class);
        // The API version constant and the parameter map from getParamValue form the request; the
        // call runs asynchronously and returns at once.
        Call<ResponseBody> call = req.RetailerOutStandingCrDrOperation(Constant.VERSION, getParamValue(pageno, ispageload, pagename, fromdate, enddate, pagesize));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (from.equalsIgnoreCase("1")) {
                    dialog.dismiss();
                } else {
                    binding.progress.setVisibility(View.GONE);
                }
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                try {
                    // A null body makes this throw, which lands in the catch below and shows the
                    // generic error snackbar.
                    String jsonst = response.body().string();
                    retailerOutstandingStatementResponse = new Gson().fromJson(jsonst, RetailerOutstandingStatementResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);
                    // RELOGIN logs the user out with the server message, FALSE shows that message,
                    // TRUE uses the data, and any other value shows the generic error.
                    if (retailerOutstandingStatementResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(activity, retailerOutstandingStatementResponse.getErrorMsg());
                    } else if (retailerOutstandingStatementResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(activity, retailerOutstandingStatementResponse.getErrorMsg());
                    } else if (retailerOutstandingStatementResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        // A print request builds the PDF instead of filling the list
                        if (isPrint) {
                            // The print path leaves the list and adapter untouched; with no rows
                            // nothing is written and no message is shown.
                            if (retailerOutstandingStatementResponse.getData().size() > 0)
                                generatePdf();
                        } else {
                            // Pages are appended in arrival order; since first loads clear the
                            // list before calling, it holds pages 1 through pageno.
                            dataItems.addAll(retailerOutstandingStatementResponse.getData());
                            adapterRetailerOutstandingStatement.notifyDataSetChanged();
                        }
                    } else {
                        AppUtilsCommon.showSnackbar(activity, Constant.ERROR);
                    }
                } catch (Exception e) {
                    AppUtilsCommon.logE(TAG + "Exception   " + e);
                    e.printStackTrace();
                    // The adapter is refreshed even on failure so it matches whatever the list
                    // already holds.
                    adapterRetailerOutstandingStatement.notifyDataSetChanged();
                    AppUtilsCommon.showSnackbar(activity, Constant.ERROR);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AppUtilsCommon.logE(TAG + "t   " + t);
                // On network failure only the dialog is dismissed and the cause is logged; the
                // user sees no message.
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds the request body from login preferences, the static item and retailer ids, paging and
     * date arguments and isApplyDate; most other keys are sent as empty strings, and rows are
     * asked for sorted by id, newest first.
     */
    static HashMap<String, Object> getParamValue(int pageno, Boolean ispageload, String pagename, String fromdate,
                                                 String enddate, String pagesize) {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", Constant.OPERATION_TYPE_SELECT);
        jsonParams.put("IsAllocate", PrefManager.getPref(activity, PrefManager.PREF_ISALLOCATED));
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
        jsonParams.put("RetailerId", retailerid);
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
        jsonParams.put("OrderColumnName", "id");
        jsonParams.put("OrderType", "desc");
        jsonParams.put("Active", "");
        jsonParams.put("ApplyDate", isApplyDate);
        jsonParams.put("Password", "");
        // Keep the login token out of the log
        HashMap<String, Object> loggedParams = new HashMap<>(jsonParams);
        loggedParams.put("Token", "***");
        AppUtilsCommon.logE(TAG + "jsonParams   " + loggedParams);
        return jsonParams;
    }

    @Override
    public void onClick(View v) {
        // Three independent checks; each toolbar view matches at most one of them.
        if (v == binding.toolbar.ivBack) {
            finish();
        }
        if (v == binding.toolbar.ivFilter) {
            openFilterDialog();
        }
        if (v == binding.toolbar.ivPdf) {
            // Both branches mark the next response for printing and ask for page 1 with
            // Constant.PAGESIZE instead of 20, adding dates in seconds only when a filter is
            // applied; the list is not cleared and pageno is left unchanged.
            if (isApplyDate) {
                isPrint = true;
                retailerOutStandingCrDrOperation("1", 1, true, "first", String.valueOf(stime / 1000), String.valueOf(etime / 1000), Constant.PAGESIZE);
            } else {
                isPrint = true;
                retailerOutStandingCrDrOperation("1", 1, true, "first", "", "", Constant.PAGESIZE);
            }
        }
    }

    void openFilterDialog() {
        // A new sheet is created on each tap and stored statically so it can dismiss itself later.
        filterBottomSheetFragment = new FilterBottomSheetFragment();
        filterBottomSheetFragment.show(getSupportFragmentManager(), FilterBottomSheetFragment.class.getName());
    }


    /**
     * Writes the rows of the last response into a PDF under Documents/<folder>/Reports on API 30
     * and above, or under the external storage root otherwise. The file name is the item name with
     * spaces removed, "_Statement", a ddMMyyyy_hhmmss stamp and ".pdf", so an item named Blue Pen
     * gives BluePen_Statement followed by the stamp. hh is the 12-hour clock, so a morning and an
     * evening stamp on the same day can look alike.
     */
    static void generatePdf() {
        if (retailerOutstandingStatementResponse.getData().size() <= 0) {
            Toast.makeText(activity, "No data found..", Toast.LENGTH_SHORT).show();
        } else {
            try {
                SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy_hhmmss");
                String finaldt = df.format(new Date());
                String filenm = dataItem.getItemName().replace(" ", "") + "_Statement" + finaldt + ".pdf";
                File bonrixNewFolder;
                String mainFolder = "/" + Constant.FOLDER_NAME;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    bonrixNewFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + mainFolder);
                } else {
                    bonrixNewFolder = new File(Environment.getExternalStorageDirectory() + "/" + mainFolder);
                }
                // mkdir creates only this last directory level, and its result is ignored.
                bonrixNewFolder.mkdir();

                File myNewFolder = new File(bonrixNewFolder + "/" + "Reports");
                myNewFolder.mkdir();

                Log.e("TAG", "Folder Created ");
                Document document = new Document();
                // The writer must be attached before open so that content added afterwards is
                // written to this file.
                PdfWriter.getInstance(document, new FileOutputStream(bonrixNewFolder + "/" + "Reports/" + filenm));
                document.open();
                AppUtilsCommon.addMetaData(document);
                addTitlePage(document);
                createTable(document);
                // Closing the document finishes the file; only then are the toast and the
                // notification carrying the file path shown.
                document.close();
                Toast.makeText(activity, "Pdf download successfully", Toast.LENGTH_SHORT).show();
                AppUtilsCommon.sendNotification1(activity, dataItem.getItemName() + " Statement report download successfully.", bonrixNewFolder + "/" + "Reports/" + filenm);
            } catch (Exception e) {
                Log.e("TAG", "print Exception  " + e);
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds a centred heading made of the item name and "Statement Report", with one blank line
     * above and three below.
     */
    static void addTitlePage(Document document)
            throws DocumentException {
        Paragraph preface = new Paragraph();
        AppUtilsCommon.addEmptyLine(preface, 1);
        preface.add(new Paragraph(dataItem.getItemName() + "  Statement Report", AppUtilsCommon.catFont));
        preface.setAlignment(Element.ALIGN_CENTER);
        AppUtilsCommon.addEmptyLine(preface, 1);
        AppUtilsCommon.addEmptyLine(preface, 2);
        document.add(preface);
    }

    static void createTable(Document subCatPart)
            throws BadElementException {
        // Six columns; the header cells below and the cells of each data row must keep the same
        // order so values line up under their titles.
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
        // The first row is marked as a header, so iText repeats it at the top of each page the
        // table spans.
        table.setHeaderRows(1);

        // This loop variable shadows the static dataItem; here it is one statement row of the last
        // response, that is, the single page fetched at Constant.PAGESIZE.
        for (RetailerOutstandingStatementResponse.DataItem dataItem : retailerOutstandingStatementResponse.getData()) {
            PdfPCell sc1 = new PdfPCell(new Phrase(dataItem.getItemName(), AppUtilsCommon.smallBold));
            sc1.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sc1);

            PdfPCell sc2 = new PdfPCell(new Phrase(dataItem.getTransfer(), AppUtilsCommon.smallBold));
            sc2.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sc2);

            PdfPCell sc3 = new PdfPCell(new Phrase(dataItem.getOpening(), AppUtilsCommon.smallBold));
            sc3.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sc3);

            PdfPCell sc4 = new PdfPCell(new Phrase(dataItem.getClosing(), AppUtilsCommon.smallBold));
            sc4.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sc4);

            PdfPCell sc5 = new PdfPCell(new Phrase(dataItem.getCrDrType(), AppUtilsCommon.smallBold));
            sc5.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sc5);

            PdfPCell sc6 = new PdfPCell(new Phrase(dataItem.getDate(), AppUtilsCommon.smallBold));
            sc6.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sc6);

        }
        // If adding the table fails, the error is only printed; generatePdf still closes the
        // document and reports success.
        try {
            subCatPart.add(table);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Bottom sheet for picking a date range; it reads and writes the outer activity's static
     * fields, and its own binding field hides the outer static binding.
     */
    public static class FilterBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {
        private DialogBottomfilterBinding binding;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = DialogBottomfilterBinding.inflate(inflater);
            initComponentDialog();
            return binding.getRoot();
        }

        private void initComponentDialog() {
            // When a filter is active, both fields are refilled from stime and etime, formatted in
            // UTC so the day shown matches the UTC-midnight value the picker returned.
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
            // Reset closes the sheet, clears the filter and reloads page 1, just like
            // pull-to-refresh.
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
                // Apply proceeds only when neither date field still shows the select-date
                // placeholder text.
                if (binding.tvFromDate.getText().toString().equalsIgnoreCase(getString(R.string.selectdate))) {
                    Toast.makeText(activity, "Select from date", Toast.LENGTH_SHORT).show();
                } else if (binding.tvEndDate.getText().toString().equalsIgnoreCase(getString(R.string.selectdate))) {
                    Toast.makeText(activity, "Select end date", Toast.LENGTH_SHORT).show();
                } else {
                    filterBottomSheetFragment.dismiss();
                    if (AppUtilsCommon.getInternetStatus(activity)) {
                        dataItems.clear();
                        isApplyDate = true;
                        isPrint = false;
                        // isApplyDate is set before the request so the filled icon and the
                        // ApplyDate field already reflect the new filter.
                        retailerOutStandingCrDrOperation("1", pageno = 1, true, "first", String.valueOf(stime / 1000), String.valueOf(etime / 1000), "20");
                    }
                }
            }
        }

        /**
         * Opens a date picker whose chosen value is UTC-midnight milliseconds; fltype 1 stores it
         * in stime and 2 in etime, and the text view shows it as dd-MM-yyyy in UTC so the
         * displayed day matches the stored value.
         */
        private void openDatePicker(EditText tvDate, int fltype) {
            MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
            final MaterialDatePicker<Long> materialDatePicker = builder.build();

            materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onPositiveButtonClick(Long selection) {
                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    calendar.setTimeInMillis(selection);
                    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    if (fltype == 1) {
                        stime = selection;
                    } else if (fltype == 2) {
                        etime = selection;
                    }
                    tvDate.setText(format.format(calendar.getTime()));
                }
            });
            // The picker is shown on the host activity's fragment manager, not on this sheet's
            // child manager.
            materialDatePicker.show(getActivity().getSupportFragmentManager(), "MATERIAL_DATE_PICKER");
        }
    }
}
