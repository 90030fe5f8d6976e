/*
 * Shows a paged, date-filterable statement for one item of one retailer, and can export the same
 * statement to a PDF. The item comes from the Serializable "DataItem" intent extra. All state
 * lives in static fields shared by the activity, its bottom-sheet filter and the network callback:
 * the binding, the current page, the list behind the adapter, the last parsed response, the
 * isApplyDate and isPrint flags, and the stime/etime range. Every load goes through
 * retailerItemCrDrOperation, which builds its body with getParamValue. On success it either
 * appends rows to the list or, when isPrint is set, passes the response to generatePdf, which
 * writes a title and a table to external storage.
 */
package com.mobile.fosaccountingsolution.activity.reports.retailer;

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
import com.mobile.fosaccountingsolution.adapter.retailer.AdapterRetailerItemListStatment;
import com.mobile.fosaccountingsolution.databinding.ActivityRetaileritemstatementlistBinding;
import com.mobile.fosaccountingsolution.databinding.DialogBottomfilterBinding;
import com.mobile.fosaccountingsolution.design.EndlessRecyclerOnScrollListener;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;
import com.mobile.fosaccountingsolution.response.retailer.RetailerItemListResponse;
import com.mobile.fosaccountingsolution.response.retailer.RetailerItemListStatementItem;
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

public class RetailerItemStatementActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static so the static request method, its callback and the filter fragment can reach the
     * views; each onCreate replaces it.
     */
    static ActivityRetaileritemstatementlistBinding binding;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The item being viewed; getParamValue takes ItemId and RetailerId from it, and the PDF uses
     * its name for the title and file name, so it must be set before any request.
     */
    static RetailerItemListResponse.DataItem dataItem;
    static Activity activity;
    static String TAG = "RetailerItemListActivity";
    /**
     * Last page requested; every first-page load sets it back to 1, and onLoadMore compares it
     * with the max page of the last list response.
     */
    static int pageno = 1;
    static Dialog dialog;
    static AdapterRetailerItemListStatment adapterRetailerItemList;
    /**
     * The same list instance is handed to the adapter, so responses append to it in place;
     * first-page loads clear it first so rows are not duplicated.
     */
    static ArrayList<RetailerItemListStatementItem.DataItem> dataItems;
    /**
     * Last parsed response; onLoadMore reads its max page and generatePdf reads its rows, which is
     * why print responses are swapped back out after use.
     */
    static RetailerItemListStatementItem retailerItemListStatementItem;
    static FilterBottomSheetFragment filterBottomSheetFragment;
    // isPrint: the next response is rendered to a PDF instead of the list
    static Boolean isApplyDate = false, isPrint = false;
    /**
     * Millisecond values from the date picker; requests send them divided by 1000 as seconds, e.g.
     * 86400000 becomes "86400".
     */
    public static Long stime, etime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRetaileritemstatementlistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initComponent();
    }

    private void initComponent() {
        activity = this;
        try {
            dataItem = (RetailerItemListResponse.DataItem) getIntent().getSerializableExtra("DataItem");
        } catch (Exception e) {
        }
        binding.toolbar.tvUsername.setText(getString(R.string.statement) + " (" + dataItem.getItemName() + ")");
        binding.toolbar.ivFilter.setVisibility(View.VISIBLE);
        binding.toolbar.ivPdf.setVisibility(View.VISIBLE);
        binding.toolbar.ivBack.setOnClickListener(this);
        binding.toolbar.ivFilter.setOnClickListener(this);
        binding.toolbar.ivPdf.setOnClickListener(this);

        dataItems = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(binding.rv.getContext());
        adapterRetailerItemList = new AdapterRetailerItemListStatment(RetailerItemStatementActivity.this, dataItems);
        binding.rv.setLayoutManager(linearLayoutManager);
        binding.rv.setAdapter(adapterRetailerItemList);

        binding.swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh waits 100 ms, hides the spinner, then reloads page 1 with the date
                // filter and print flag cleared, so a pull-to-refresh also drops any applied
                // range.
                binding.swiperefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.swiperefresh.setRefreshing(false);

                        if (AppUtilsCommon.getInternetStatus(RetailerItemStatementActivity.this)) {
                            dataItems.clear();
                            isApplyDate = false;
                            isPrint = false;
                            // pageno = 1 resets the static field and passes 1; "1" selects the
                            // blocking dialog, "first" is the page name, dates are empty and 20
                            // rows are requested.
                            retailerItemCrDrOperation("1", pageno = 1, true, "first", "", "", "20");
                        }
                    }
                }, 100);
            }
        });
        binding.swiperefresh.setColorSchemeResources(R.color.md_theme_light_primary, R.color.md_theme_light_primary);

        binding.rv.setOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                try {
                    // The max page arrives as a string; if the response is still null or the value
                    // is not numeric, the exception is caught below and no page is requested. With
                    // max page "3" and pageno 3, paging stops.
                    if (Integer.parseInt(retailerItemListStatementItem.getMaxPage()) > pageno) {
                        // pageno is static; every first-page load sets it back to 1.
                        if (AppUtilsCommon.getInternetStatus(RetailerItemStatementActivity.this)) {
                            pageno = pageno + 1;
                            AppUtilsCommon.logE(TAG + "API calling.....   " + pageno);
                            // Paging always loads list rows, never a PDF, keeping any active date
                            // range, so only the print flag is cleared before the request.
                            isPrint = false;
                            if (isApplyDate)
                                retailerItemCrDrOperation("2", pageno, true, "next", String.valueOf(stime / 1000), String.valueOf(etime / 1000), "20");
                            else
                                retailerItemCrDrOperation("2", pageno, true, "next", "", "", "20");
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
                // The scroll-to-top button appears once the first visible row index reaches 3 and
                // hides again above that.
                if (pos >= 3)
                    binding.fabTop.setVisibility(View.VISIBLE);
                else
                    binding.fabTop.setVisibility(View.GONE);
            }
        });
        binding.fabTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rv.smoothScrollToPosition(0);
            }
        });

        // The initial load uses the same reset-and-fetch sequence as the pull-to-refresh.
        if (AppUtilsCommon.getInternetStatus(this)) {
            dataItems.clear();
            isApplyDate = false;
            isPrint = false;
            retailerItemCrDrOperation("1", pageno = 1, true, "first", "", "", "20");
        }
    }

    /**
     * from "1" shows a blocking progress dialog (first page, filter, PDF), any other value shows
     * the inline progress bar used for paging. The remaining arguments pass straight to
     * getParamValue. In the reply, RELOGIN logs out, FALSE shows the server message, TRUE appends
     * rows or builds the PDF, and any other value shows a generic error.
     */
    public static void retailerItemCrDrOperation(final String from, int pageno, Boolean ispageload, String pagename,
                                                 String fromdate, String enddate, String pagesize) {
        // The filter icon is filled while a date range applies, reflecting the flag at the moment
        // of the call.
        if (isApplyDate) {
            AppUtilsCommon.logE(TAG + " isApplyDate   111111");
            binding.toolbar.ivFilter.setBackgroundResource(R.drawable.ic_filter_filled);
        } else {
            AppUtilsCommon.logE(TAG + " isApplyDate   2222222");
            binding.toolbar.ivFilter.setBackgroundResource(R.drawable.ic_filter);
        }
        if (from.equalsIgnoreCase("1")) {
            // Kept in a static field so the callback can dismiss the same dialog.
            dialog = AppUtilsCommon.showDialogProgressBarNew(activity);
            binding.progress.setVisibility(View.GONE);
        } else
            binding.progress.setVisibility(View.VISIBLE);
        RequestInterface req = RetrofitClient.getClient(activity).create(RequestInterface.class);
        Call<ResponseBody> call = req.RetailerItemCrDrOperation(Constant.VERSION,
                getParamValue(pageno, ispageload, pagename, fromdate, enddate, pagesize));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismisses whichever indicator was shown, chosen by the same from value captured
                // in the closure.
                if (from.equalsIgnoreCase("1"))
                    dialog.dismiss();
                else
                    binding.progress.setVisibility(View.GONE);
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                // Saved so that a print response, parsed into the shared field below, can be put
                // back afterwards.
                RetailerItemListStatementItem previous = retailerItemListStatementItem;
                try {
                    // A non-success reply gives a null body; the resulting exception lands in the
                    // catch block and shows the generic error.
                    String jsonst = response.body().string();
                    retailerItemListStatementItem = new Gson().fromJson(jsonst, RetailerItemListStatementItem.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);
                    if (retailerItemListStatementItem.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(activity, retailerItemListStatementItem.getErrorMsg());
                    } else if (retailerItemListStatementItem.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(activity, retailerItemListStatementItem.getErrorMsg());
                    } else if (retailerItemListStatementItem.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        // A print response produces a PDF only when it has rows; an empty one
                        // creates no file and shows no message from this branch.
                        if (isPrint) {
                            if (retailerItemListStatementItem.getData().size() > 0) {
                                generatePdf();
                            }
                        } else {
                            // Rows are appended after the existing ones; first-page callers have
                            // already cleared the list.
                            dataItems.addAll(retailerItemListStatementItem.getData());
                            adapterRetailerItemList.notifyDataSetChanged();
                        }
                    } else {
                        AppUtilsCommon.showSnackbar(activity, Constant.ERROR);
                    }
                    // Restores the previous list response so paging keeps comparing against the
                    // list's max page. This runs on every print reply, including RELOGIN and
                    // FALSE. isPrint itself stays true until the next list load clears it.
                    if (isPrint)
                        retailerItemListStatementItem = previous;
                } catch (Exception e) {
                    AppUtilsCommon.logE(TAG + "Exception   " + e);
                    e.printStackTrace();
                    // Redraws the list with whatever rows it held before the failed parse.
                    adapterRetailerItemList.notifyDataSetChanged();
                    AppUtilsCommon.showSnackbar(activity, Constant.ERROR);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a transport failure only the progress indicator is cleared; the list and the
                // stored response are left as they were.
                AppUtilsCommon.logE(TAG + "t   " + t);
                if (from.equalsIgnoreCase("1"))
                    dialog.dismiss();
                else
                    binding.progress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds the request body. Only the page, paging flags, dates, page size and ApplyDate vary
     * per call; item and retailer ids come from dataItem, credentials from preferences, and every
     * other key is a constant or an empty string. It reads static state, so dataItem and
     * isApplyDate must be set before it runs.
     */
    static HashMap<String, Object> getParamValue(int pageno, Boolean ispageload, String pagename,
                                                 String fromdate, String enddate, String pagesize) {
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
        // Asks the server to sort by the id column in descending order.
        jsonParams.put("AutoNo", "-1");
        jsonParams.put("OrderColumnName", "id");
        jsonParams.put("OrderType", "desc");
        jsonParams.put("Active", "");
        // Mirrors isApplyDate at build time; callers pass empty dates whenever it is false.
        jsonParams.put("ApplyDate", isApplyDate);
        jsonParams.put("Password", "");
        AppUtilsCommon.logE(TAG + "jsonParams   " + jsonParams);
        return jsonParams;
    }

    @Override
    public void onClick(View v) {
        // Separate checks, but a view can match only one of them.
        if (v == binding.toolbar.ivBack) {
            finish();
        }
        if (v == binding.toolbar.ivFilter) {
            openFilterDialog();
        }
        if (v == binding.toolbar.ivPdf) {
            // The export asks for page 1 with Constant.PAGESIZE instead of 20 and keeps any active
            // range. It passes a literal 1, so pageno and the shown list are not touched.
            if (isApplyDate) {
                isPrint = true;
                retailerItemCrDrOperation("1", 1, true, "first", String.valueOf(stime / 1000), String.valueOf(etime / 1000), Constant.PAGESIZE);
            } else {
                isPrint = true;
                retailerItemCrDrOperation("1", 1, true, "first", "", "", Constant.PAGESIZE);
            }
        }
    }

    void openFilterDialog() {
        // A new sheet each time; the static reference lets the sheet's own click handler dismiss
        // itself.
        filterBottomSheetFragment = new FilterBottomSheetFragment();
        filterBottomSheetFragment.show(getSupportFragmentManager(), FilterBottomSheetFragment.class.getName());
    }

    /**
     * Static nested fragment, so it has no reference to the activity instance; it reaches the
     * screen's state through the outer static fields and calls.
     */
    public static class FilterBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {
        /**
         * Shadows the outer static binding; inside this fragment, binding means the sheet's views.
         */
        private DialogBottomfilterBinding binding;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = DialogBottomfilterBinding.inflate(inflater);
            initComponentDialog();
            return binding.getRoot();
        }

        private void initComponentDialog() {
            try {
                // Pre-fills the labels with the active range, formatted in UTC like the picker's
                // selection, so the shown day matches the day picked.
                if (isApplyDate) {
                    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    Calendar calendar1 = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    calendar.setTimeInMillis(stime);
                    binding.tvFromDate.setText(format.format(calendar.getTime()));
                    calendar1.setTimeInMillis(etime);
                    binding.tvEndDate.setText(format.format(calendar1.getTime()));
                }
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
            // Reset clears the filter and reloads page 1 unfiltered; stime and etime keep their
            // values but are no longer sent.
            if (v == binding.btnReset) {
                filterBottomSheetFragment.dismiss();
                if (AppUtilsCommon.getInternetStatus(activity)) {
                    dataItems.clear();
                    isApplyDate = false;
                    isPrint = false;
                    retailerItemCrDrOperation("1", pageno = 1, true, "first", "", "", "20");
                }
            }
            if (v == binding.btnApply) {
                // Apply needs both labels changed from the placeholder text, which only happens
                // after a date is picked.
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
                    isApplyDate = true;
                    isPrint = false;
                    // Reloads page 1 with the selected millisecond values sent as seconds and
                    // ApplyDate true.
                    retailerItemCrDrOperation("1", pageno = 1, true, "first", String.valueOf(stime / 1000), String.valueOf(etime / 1000), "20");
                }
            }
        }

        /**
         * flag 1 writes stime and flag 2 writes etime as soon as a date is confirmed, before Apply
         * is pressed; any later request that reads them while isApplyDate is true uses the new
         * values.
         */
        private void openDatePicker(EditText tvDate, int flag) {
            MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
            final MaterialDatePicker<Long> materialDatePicker = builder.build();
            materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onPositiveButtonClick(Long selection) {
                    // The picker's selection is handled in UTC, so the calendar and formatter both
                    // use UTC to avoid shifting the day.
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
            // Shown through the host activity's fragment manager rather than the sheet's.
            materialDatePicker.show(getActivity().getSupportFragmentManager(), "MATERIAL_DATE_PICKER");
        }
    }

    /**
     * Called from the callback while retailerItemListStatementItem still holds the print response;
     * it is restored only after this returns. The file name removes spaces from the item name and
     * adds a timestamp, e.g. "Red Pen" gives "RedPen_statement" plus the ddMMyyyy_hhmmss time; the
     * hh field is a 12-hour clock with no AM/PM marker.
     */
    static void generatePdf() {
        if (retailerItemListStatementItem.getData().size() <= 0) {
            Toast.makeText(activity, "No data found..", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy_hhmmss");
            String finaldt = df.format(new Date());
            String filenm = dataItem.getItemName().replace(" ", "") + "_statement" + finaldt + ".pdf";
            String mainFolder = "/" + Constant.FOLDER_NAME;
            File bonrixNewFolder;
            // From Android 11 the folder goes under the public Documents directory, otherwise
            // under the external storage root.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                bonrixNewFolder = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOCUMENTS) + "/" + mainFolder);
            } else {
                bonrixNewFolder = new File(Environment.getExternalStorageDirectory() + "/" + mainFolder);
            }
            // mkdir results are ignored; each call creates a single level, and the Reports folder
            // depends on this parent existing.
            bonrixNewFolder.mkdir();
            File myNewFolder = new File(bonrixNewFolder + "/" + "Reports");
            myNewFolder.mkdir();
            Log.e("TAG", "Folder Created ");

            Document document = new Document();
            // The writer must be attached before the document is opened.
            PdfWriter.getInstance(document, new FileOutputStream(bonrixNewFolder + "/Reports/" + filenm));
            document.open();
            AppUtilsCommon.addMetaData(document);
            addTitlePage(document);
            createTable(document);
            // Closing finishes writing the file; the toast and notification follow only if no step
            // above threw.
            document.close();
            Toast.makeText(activity, "Pdf download successfully", Toast.LENGTH_SHORT).show();
            AppUtilsCommon.sendNotification1(activity, dataItem.getItemName() + " Statement report download successfully.",
                    bonrixNewFolder + "/Reports/" + filenm);
        } catch (Exception e) {
            Log.e("TAG", "print Exception  " + e);
            e.printStackTrace();
        }
    }

    /**
     * Adds the centred statement title, with one blank line above it and three below.
     */
    static void addTitlePage(Document document) throws DocumentException {
        Paragraph preface = new Paragraph();
        AppUtilsCommon.addEmptyLine(preface, 1);
        preface.add(new Paragraph(dataItem.getItemName() + " Statement", AppUtilsCommon.catFont));
        preface.setAlignment(Element.ALIGN_CENTER);
        AppUtilsCommon.addEmptyLine(preface, 1);
        AppUtilsCommon.addEmptyLine(preface, 2);
        document.add(preface);
    }

    /**
     * Six-column table at full page width; setHeaderRows(1) repeats the header row on every page.
     */
    static void createTable(Document subCatPart) throws BadElementException {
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
        table.setHeaderRows(1);

        PdfPCell sc1, sc2, sc3, sc4, sc5, sc6;
        // The loop variable shadows the static dataItem; each entry adds one row in header order,
        // with CrDrType under "Type".
        for (RetailerItemListStatementItem.DataItem dataItem : retailerItemListStatementItem.getData()) {
            sc1 = new PdfPCell(new Phrase(dataItem.getItemName(), AppUtilsCommon.smallBold));
            sc1.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sc1);
            sc2 = new PdfPCell(new Phrase(dataItem.getTransfer(), AppUtilsCommon.smallBold));
            sc2.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sc2);
            sc3 = new PdfPCell(new Phrase(dataItem.getOpening(), AppUtilsCommon.smallBold));
            sc3.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sc3);
            sc4 = new PdfPCell(new Phrase(dataItem.getClosing(), AppUtilsCommon.smallBold));
            sc4.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sc4);
            sc5 = new PdfPCell(new Phrase(dataItem.getCrDrType(), AppUtilsCommon.smallBold));
            sc5.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sc5);
            sc6 = new PdfPCell(new Phrase(dataItem.getDate(), AppUtilsCommon.smallBold));
            sc6.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sc6);
        }
        // A failure to add the table is printed and swallowed, so generatePdf still closes the
        // file and reports success.
        try {
            subCatPart.add(table);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }
}
