/*
 * Shows the credit/debit statement of one item for one retailer as a paged list loaded from the
 * server, with a date filter and export of the result to a PDF file. The item and retailer id come
 * from the launching intent, and requests start from initComponent, the refresh and scroll
 * listeners, the toolbar and the filter sheet. All of them go through retailerItemCrDrOperation,
 * which builds its body with getParamValue. Its callback either appends the page to the shared
 * list or, when isPrint is set, writes the response out through generatePdf, addTitlePage and
 * createTable. State lives in static fields so the static methods and the static nested filter
 * fragment can reach it, so onCreate must set binding and activity before any request runs.
 */
package com.mobile.fosaccountingsolution.activity.reports.itemwiseretailer;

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
import com.mobile.fosaccountingsolution.response.itemquantity.ItemQuantityResponse;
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

/**
 * Also listens for clicks on the back, filter and PDF toolbar icons.
 */
public class ItemWiseRetailerStatementActivity extends AppCompatActivity implements View.OnClickListener {

    static String TAG = "RetailerItemListActivity";
    /**
     * Set in onCreate, then read by the static request callback and the filter sheet, so each new
     * instance replaces the one they draw on.
     */
    static ActivityRetaileritemstatementlistBinding binding;
    /**
     * Blocking progress dialog opened for requests with from "1"; the same request's callback
     * dismisses it.
     */
    static Dialog dialog;
    /**
     * Context for the static methods: preferences, the Retrofit client, toasts and snackbars.
     */
    static Activity activity;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Last list page requested; set back to 1 on first load, refresh, reset and apply, and raised
     * by load-more. The PDF request sends page 1 without touching it.
     */
    static int pageno = 1;
    /**
     * Shows dataItems; the list is cleared and appended in place, so the adapter keeps the same
     * instance.
     */
    static AdapterRetailerItemListStatment adapterRetailerItemList;
    static ArrayList<RetailerItemListStatementItem.DataItem> dataItems;
    /**
     * Last parsed list response; its MaxPage decides whether load-more runs. A PDF response is put
     * back to the earlier value once it has been handled.
     */
    static RetailerItemListStatementItem retailerItemListStatementItem;
    /**
     * Kept static so the sheet's own buttons can dismiss it.
     */
    static FilterBottomSheetFragment filterBottomSheetFragment;
    /**
     * isApplyDate says stime/etime filter the list, is sent as ApplyDate and picks the filter
     * icon; isPrint sends the next TRUE response to the PDF instead of the list.
     */
    static Boolean isApplyDate = false, isPrint = false;
    /**
     * Milliseconds from the date picker, sent to the server divided by 1000, e.g. 86400000 becomes
     * "86400".
     */
    public static Long stime, etime;
    /**
     * Item passed in the intent; its name titles the screen and the PDF, and its ItemId goes in
     * every request.
     */
    static ItemQuantityResponse.DataItem dataItem;
    /**
     * Sent as RetailerId in every request.
     */
    static String retailedId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initComponent, which wires every view through it.
        binding = ActivityRetaileritemstatementlistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initComponent();
    }

    private void initComponent() {
        // Set first, since the request methods read it for context.
        activity = this;
        // Errors reading the extras are swallowed, but the title below dereferences dataItem, so
        // the intent must carry a "DataItem" extra.
        try {
            dataItem = (ItemQuantityResponse.DataItem) getIntent().getSerializableExtra("DataItem");
            retailedId = getIntent().getStringExtra(Constant.RETAILER_ID);
        } catch (Exception e) {

        }
        binding.toolbar.tvUsername.setText(getString(R.string.statement) + " (" + dataItem.getItemName() + ")");
        binding.toolbar.ivFilter.setVisibility(View.VISIBLE);
        binding.toolbar.ivPdf.setVisibility(View.VISIBLE);
        binding.toolbar.ivBack.setOnClickListener(this);
        binding.toolbar.ivFilter.setOnClickListener(this);
        binding.toolbar.ivPdf.setOnClickListener(this);

        // A fresh list and adapter per instance; the static fields let later callbacks append to
        // this same list.
        dataItems = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(binding.rv.getContext());
        adapterRetailerItemList = new AdapterRetailerItemListStatment(this, dataItems);
        binding.rv.setLayoutManager(linearLayoutManager);
        binding.rv.setAdapter(adapterRetailerItemList);

        binding.swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is hidden after 100 ms, and the request then shows its own
                // blocking dialog because it passes from "1".
                binding.swiperefresh.postDelayed(new Runnable() {
                    public void run() {
                        binding.swiperefresh.setRefreshing(false);
                        // Fetching data from server
                        if (AppUtilsCommon.getInternetStatus(ItemWiseRetailerStatementActivity.this)) {
                            // Refresh drops the date filter and print mode; "pageno = 1" both
                            // resets the static counter and passes 1 as the page.
                            dataItems.clear();
                            isApplyDate = false;
                            isPrint = false;
                            retailerItemCrDrOperation("1", pageno = 1, true, "first", "", "", "20");
                        }
                    }
                }, 100);
            }
        });

        binding.swiperefresh.setColorSchemeResources(R.color.md_theme_light_primary, R.color.md_theme_light_primary);

        // Loads further pages as the list nears its end and toggles the scroll-to-top button.
        binding.rv.setOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                try {
                    // Runs only while the server's MaxPage exceeds the last page, e.g. MaxPage "3"
                    // and pageno 3 stops. With no response yet, or a non-numeric MaxPage, the
                    // exception is caught and logged.
                    if (Integer.parseInt(retailerItemListStatementItem.getMaxPage()) > pageno) {
                        if (AppUtilsCommon.getInternetStatus(ItemWiseRetailerStatementActivity.this)) {
                            pageno = pageno + 1;
                            AppUtilsCommon.logE(TAG + "API calling.....   " + pageno);
                            isPrint = false;
                            // from "2" uses the inline progress bar instead of the dialog, and the
                            // active date filter is kept by sending stime and etime in seconds.
                            retailerItemCrDrOperation("2", pageno, true, "next",
                                    isApplyDate ? String.valueOf(stime / 1000) : "",
                                    isApplyDate ? String.valueOf(etime / 1000) : "", "20");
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
                // The button shows once the first visible row index reaches 3.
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

        // First load, on the same terms as a refresh; with no connection the list stays empty.
        if (AppUtilsCommon.getInternetStatus(this)) {
            dataItems.clear();
            isApplyDate = false;
            isPrint = false;
            retailerItemCrDrOperation("1", pageno = 1, true, "first", "", "", "20");
        }
    }

    /**
     * Sends one list request and handles its answer. A from of "1" uses the blocking dialog, any
     * other value the inline progress bar. The pageno parameter shadows the static counter, so the
     * static value stays as the caller left it. Needs activity, binding and dataItem already set.
     */
    public static void retailerItemCrDrOperation(String from, int pageno, Boolean ispageload, String pagename,
                                                 String fromdate, String enddate,String pagesize) {

        // The icon shows the filter state at the moment of each request.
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
        // The body is the map from getParamValue; Constant.VERSION is passed alongside it.
        Call<ResponseBody> call = req.RetailerItemCrDrOperation(Constant.VERSION,
                getParamValue(pageno, ispageload, pagename, fromdate, enddate,pagesize));

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Hides whichever progress view the request opened, as onFailure also does.
                if (from.equalsIgnoreCase("1"))
                    dialog.dismiss();
                else
                    binding.progress.setVisibility(View.GONE);
                String jsonst = "";
                // Held so a PDF request does not replace the response whose MaxPage drives paging.
                RetailerItemListStatementItem previous = retailerItemListStatementItem;
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());

                try {
                    // Retrofit gives a null body for unsuccessful HTTP codes, so this throws and
                    // the catch shows the generic error.
                    jsonst = response.body().string();
                    retailerItemListStatementItem = new Gson().fromJson(jsonst, RetailerItemListStatementItem.class);

                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);
                    // The message is checked against RELOGIN first, then FALSE, then TRUE. Any
                    // other value only shows the generic error. A null message throws, and the
                    // catch below redraws the list and shows the generic error.
                    if (retailerItemListStatementItem.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(activity, retailerItemListStatementItem.getErrorMsg());
                    } else if (retailerItemListStatementItem.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(activity, retailerItemListStatementItem.getErrorMsg());
                    } else if (retailerItemListStatementItem.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        // In print mode an empty data list does nothing, so generatePdf's own "No
                        // data found" toast is not reached from here.
                        if (isPrint) {
                            if (retailerItemListStatementItem.getData().size() > 0) {
                                // generatePdf reads retailerItemListStatementItem, which still
                                // holds this response until the finally block runs.
                                generatePdf();
                            }
                        } else {
                            // Appends, so pages pile up in order until something clears the list.
                            dataItems.addAll(retailerItemListStatementItem.getData());
                            adapterRetailerItemList.notifyDataSetChanged();
                        }
                    } else {
                        AppUtilsCommon.showSnackbar(activity, Constant.ERROR);
                    }
                } catch (Exception e) {
                    AppUtilsCommon.logE(TAG + "Exception   " + e);
                    e.printStackTrace();
                    adapterRetailerItemList.notifyDataSetChanged();
                    AppUtilsCommon.showSnackbar(activity, Constant.ERROR);
                } finally {
                    // Runs after generatePdf, so the PDF uses the new response while paging keeps
                    // the earlier one; isPrint itself stays set until the next list request clears
                    // it.
                    if (isPrint) {
                        retailerItemListStatementItem = previous;
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AppUtilsCommon.logE(TAG + "t   " + t);
                if (from.equalsIgnoreCase("1"))
                    dialog.dismiss();
                else
                    binding.progress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds the request body. Most fields are sent as empty strings, IsAllocate is false, AutoNo
     * is "-1", and rows are ordered by id descending. Token and LoginId come from saved
     * preferences, and ItemId and RetailerId from the intent values.
     */
    static HashMap<String, Object> getParamValue(int pageno, Boolean ispageload, String pagename,
                                                 String fromdate, String enddate,String pagesize) {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", Constant.OPERATION_TYPE_SELECT);
        jsonParams.put("IsAllocate", false);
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
        jsonParams.put("RetailerId", retailedId);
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
        // Taken from the static flag and not from a parameter, so callers must set isApplyDate
        // before the request.
        jsonParams.put("ApplyDate", isApplyDate);
        jsonParams.put("Password", "");

        AppUtilsCommon.logE(TAG + "jsonParams   " + jsonParams);
        return jsonParams;
    }


    @Override
    public void onClick(View v) {
        // The checks are separate ifs, but each view matches at most one.
        if (v == binding.toolbar.ivBack) {
            finish();
        }

        if (v == binding.toolbar.ivFilter) {
            openFilterDialog();
        }

        // Asks for page 1 with Constant.PAGESIZE rows instead of 20, under the current filter;
        // isPrint makes the callback write a PDF and leave the list as it is.
        if (v == binding.toolbar.ivPdf) {
            if (isApplyDate) {
                isPrint = true;
                // Fetching data from server
                retailerItemCrDrOperation("1", 1, true, "first",
                        String.valueOf(stime / 1000), String.valueOf(etime / 1000), Constant.PAGESIZE);
            } else {
                isPrint = true;
                // Fetching data from server
                retailerItemCrDrOperation("1", 1, true, "first", "", "", Constant.PAGESIZE);
            }

        }
    }

    void openFilterDialog() {
        // A new sheet each time, kept in the static field so its buttons can dismiss it.
        filterBottomSheetFragment = new FilterBottomSheetFragment();
        filterBottomSheetFragment.show(getSupportFragmentManager(), FilterBottomSheetFragment.class.getName());
    }

    /**
     * Date-range sheet that reads and writes the outer static state. Its own binding field hides
     * the activity's static binding, so "binding" here means the sheet's views.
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
            // When a filter is active, the saved range is shown in dd-MM-yyyy. UTC is used because
            // the picker's values are UTC midnights. Errors here leave the placeholder labels.
            if (isApplyDate) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    Calendar c1 = Calendar.getInstance(TimeZone.getTimeZone("UTC"));

                    c.setTimeInMillis(stime);
                    binding.tvFromDate.setText(sdf.format(c.getTime()));

                    c1.setTimeInMillis(etime);
                    binding.tvEndDate.setText(sdf.format(c1.getTime()));

                } catch (Exception e) {

                }

            }

            binding.tvFromDate.setOnClickListener(this);
            binding.tvEndDate.setOnClickListener(this);
            binding.btnReset.setOnClickListener(this);
            binding.btnApply.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Flag 1 stores into stime, flag 2 into etime.
            if (v == binding.tvFromDate) {
                openDatePicker(binding.tvFromDate, 1);
            }

            if (v == binding.tvEndDate) {
                openDatePicker(binding.tvEndDate, 2);
            }

            if (v == binding.btnReset) {
                // Reset closes the sheet and, only with a connection, reloads page 1 with no
                // filter.
                filterBottomSheetFragment.dismiss();

                if (AppUtilsCommon.getInternetStatus(activity)) {
                    dataItems.clear();
                    isApplyDate = false;
                    isPrint = false;
                    retailerItemCrDrOperation("1", pageno = 1, true, "first", "", "", "20");
                }
            }

            if (v == binding.btnApply) {
                // A date counts as chosen once the label no longer reads the R.string.selectdate
                // placeholder, so a range shown from an earlier filter passes.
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
                    // Set before the request so the icon and the ApplyDate field both show the
                    // filter.
                    isApplyDate = true;
                    isPrint = false;
                    // The range goes out in seconds; the list is cleared first, so the result
                    // replaces it.
                    retailerItemCrDrOperation("1", pageno = 1, true, "first",
                            String.valueOf(stime / 1000), String.valueOf(etime / 1000), "20");
                }
            }
        }

        /**
         * The picker gives a UTC-midnight millisecond value, stored into stime or etime by flag
         * and shown in the label.
         */
        private void openDatePicker(final EditText tvDate, final int flag) {
            final MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
            final MaterialDatePicker<Long> materialDatePicker = builder.build();
            materialDatePicker.addOnPositiveButtonClickListener(
                    new MaterialPickerOnPositiveButtonClickListener<Long>() {
                        @Override
                        public void onPositiveButtonClick(Long selection) {
                            Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                            c.setTimeInMillis(selection);
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

                            // Any other flag only updates the label.
                            if (flag == 1) {
                                stime = selection;
                            } else if (flag == 2) {
                                etime = selection;
                            }

                            tvDate.setText(sdf.format(c.getTime()));
                        }
                    });
            // Shown on the host activity's fragment manager, which needs the sheet to still be
            // attached.
            materialDatePicker.show(getActivity().getSupportFragmentManager(), "MATERIAL_DATE_PICKER");
        }
    }

    /**
     * Writes retailerItemListStatementItem to a PDF under the app folder, so it must run while
     * that field holds the print response. The write order is open, metadata, title, table, close.
     * Any exception is logged with no toast.
     */
    static void generatePdf() {
        if (retailerItemListStatementItem.getData().size() <= 0) {
            Toast.makeText(activity, "No data found..", Toast.LENGTH_SHORT).show();
            return;
        }
        try {

            // hh is the hour on a 12-hour clock with no AM/PM marker.
            SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy_hhmmss");
            String finaldt = df.format(new Date());
            // Spaces are removed from the item name, e.g. "Blue Pen" gives "BluePen_statement"
            // plus the stamp and ".pdf".
            String filenm = dataItem.getItemName().replace(" ", "")+"_statement" + finaldt + ".pdf";

            File bonrixNewFolder = null;
            String mainFolder = "/" + Constant.FOLDER_NAME;

            // From API 30 the folder goes under the public Documents directory, otherwise under
            // the external storage root.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                bonrixNewFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + mainFolder);
            } else {
                bonrixNewFolder = new File(Environment.getExternalStorageDirectory() + "/" + mainFolder);
            }
            // mkdir makes one level and its result is ignored; if the folder is missing, the
            // stream below throws and the catch logs it.
            bonrixNewFolder.mkdir();


            File myNewFolder = new File(bonrixNewFolder + "/Reports");
            myNewFolder.mkdir();

            Log.e("TAG", "Folder Created ");

            Document document = new Document();
            // The writer holds the stream, and document.close() flushes and closes it.
            PdfWriter.getInstance(document, new FileOutputStream(bonrixNewFolder + "/Reports/" + filenm));
            document.open();
            AppUtilsCommon.addMetaData(document);
            addTitlePage(document);
            createTable(document);
            document.close();
            Toast.makeText(activity, "Pdf download successfully", Toast.LENGTH_SHORT).show();

            AppUtilsCommon.sendNotification1(activity,
                    dataItem.getItemName() + " Statement report download successfully.",
                    bonrixNewFolder+"/Reports/" + filenm);

        } catch (Exception e) {
            Log.e("TAG", "print Exception  " + e);
            e.printStackTrace();
        }
    }

    /**
     * Puts a centered heading of the item name plus " Statement" in catFont, with empty lines from
     * addEmptyLine around it.
     */
    static void addTitlePage(Document document) throws DocumentException {
        Paragraph preface = new Paragraph();
        // We add one empty line
        AppUtilsCommon.addEmptyLine(preface, 1);
        // Lets write a big header
        preface.add(new Paragraph(dataItem.getItemName() + " Statement", AppUtilsCommon.catFont));
        preface.setAlignment(Element.ALIGN_CENTER);

        AppUtilsCommon.addEmptyLine(preface, 1);
        AppUtilsCommon.addEmptyLine(preface, 2);
        document.add(preface);
    }

    /**
     * Builds a full-width table of six columns: a dark grey header row, then one row per entry,
     * six cells each, so every row is complete.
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

        // Marks the first row as the header, which is repeated when the table runs onto another
        // page.
        table.setHeaderRows(1);

        // This loop variable hides the static dataItem inside the loop.
        for (RetailerItemListStatementItem.DataItem dataItem : retailerItemListStatementItem.getData()) {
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

            // The "Type" column shows the entry's CrDrType.
            PdfPCell sc5 = new PdfPCell(new Phrase(dataItem.getCrDrType(), AppUtilsCommon.smallBold));
            sc5.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sc5);

            PdfPCell sc6 = new PdfPCell(new Phrase(dataItem.getDate(), AppUtilsCommon.smallBold));
            sc6.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sc6);
        }

        // A failure to add the table is printed here and does not reach generatePdf's catch.
        try {
            subCatPart.add(table);
        } catch (DocumentException e) {
            e.printStackTrace();
        }

    }
}
