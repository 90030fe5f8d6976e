/*
 * Shows a paged list of outstanding entries for the logged-in user, optionally limited to one
 * retailer and a date range, and can export a page of entries to a PDF file. Every request goes
 * through outStandingCrDrOperation, which builds the body with getParamValue and posts it with
 * Retrofit. When the reply's message matches TRUE, the rows are either appended to the shared list
 * or, when isPrint is set, passed to generatePdf. The activity, its filter bottom sheet and the
 * static helpers share state through static fields: the binding, the activity, the page number,
 * the date flags, the picked times and the last reply. Callers set isApplyDate and isPrint, and
 * clear dataItems when needed, before each request, because the request and its callback read
 * them.
 */
package com.mobile.fosaccountingsolution.activity.reports.outstanding;

import static com.mobile.fosaccountingsolution.utils.AppUtilsCommon.logE;
import static com.mobile.fosaccountingsolution.utils.Constant.ERROR;
import static com.mobile.fosaccountingsolution.utils.Constant.FALSE;
import static com.mobile.fosaccountingsolution.utils.Constant.FOLDER_NAME;
import static com.mobile.fosaccountingsolution.utils.Constant.OPERATION_TYPE_SELECT;
import static com.mobile.fosaccountingsolution.utils.Constant.PAGESIZE;
import static com.mobile.fosaccountingsolution.utils.Constant.RELOGIN;
import static com.mobile.fosaccountingsolution.utils.Constant.RETAILER_ID;
import static com.mobile.fosaccountingsolution.utils.Constant.SOURCE;
import static com.mobile.fosaccountingsolution.utils.Constant.TRUE;
import static com.mobile.fosaccountingsolution.utils.Constant.VERSION;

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
import com.mobile.fosaccountingsolution.adapter.outstanding.AdapterStatementOutstanding;
import com.mobile.fosaccountingsolution.databinding.ActivityOustandingBinding;
import com.mobile.fosaccountingsolution.databinding.DialogBottomfilterBinding;
import com.mobile.fosaccountingsolution.design.EndlessRecyclerOnScrollListener;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;
import com.mobile.fosaccountingsolution.response.outstanding.OutstandingResponse;
import com.mobile.fosaccountingsolution.utils.AppUtilsCommon;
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
 * Hosts the list, the toolbar actions and the infinite scroll, and reacts to the toolbar's back,
 * filter and PDF icons through its own onClick.
 */
public class OutstandingActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static so that the static request method and the nested filter fragment can reach the views.
     * It is reassigned on every onCreate.
     */
    static ActivityOustandingBinding binding;
    private EditText etDepartment;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set in initComponent. It is used as the Context for dialogs, toasts, preferences and the
     * Retrofit client by the static methods and the fragment.
     */
    static Activity activity;
    static String TAG = "OutstandingActivity";
    /**
     * Last page requested for the list. It is reset to 1 by an assignment inside the call
     * arguments and raised by onLoadMore. The request method's own parameter of the same name
     * shadows it.
     */
    static int pageno = 1;
    /**
     * isApplyDate records whether the date filter is active and is sent as ApplyDate. isPrint
     * makes the next TRUE reply produce a PDF instead of filling the list.
     */
    static Boolean isApplyDate = false, isPrint = false;
    static String retailerid = "";
    /**
     * Holds the reply that paging reads getMaxPage from. A print reply replaces it only for the
     * time it takes to build the PDF.
     */
    static OutstandingResponse outstandingResponse;
    /**
     * Backing list handed to the adapter. Replies are appended to it, so it must be cleared before
     * any request for page 1.
     */
    static ArrayList<OutstandingResponse.DataItem> dataItems;
    static Dialog dialog;
    static AdapterStatementOutstanding adapterOutstanding;
    static FilterBottomSheetFragment filterBottomSheetFragment;
    /**
     * Start and end dates in epoch milliseconds, as returned by the Material date picker. They are
     * divided by 1000 before sending, so a selection of 86400000 is sent as "86400".
     */
    public static Long stime, etime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding must be inflated and set as the content view before initComponent, because
        // initComponent reads its views.
        super.onCreate(savedInstanceState);
        binding = ActivityOustandingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initComponent();
    }

    private void initComponent() {
        activity = OutstandingActivity.this;
        try {
            // If the extra is absent, getStringExtra returns null, and that null is what gets sent
            // as RetailerId. The catch replaces it with an empty string only when an exception is
            // thrown.
            retailerid = getIntent().getStringExtra(RETAILER_ID);
        } catch (Exception e) {
            retailerid = "";
        }
        binding.toolbar.tvUsername.setText(getString(R.string.outstanding));
        binding.toolbar.ivFilter.setVisibility(View.VISIBLE);
        binding.toolbar.ivPdf.setVisibility(View.VISIBLE);
        binding.toolbar.ivBack.setOnClickListener(this);
        binding.toolbar.ivFilter.setOnClickListener(this);
        binding.toolbar.ivPdf.setOnClickListener(this);
        // A fresh list and adapter are built on every create. The adapter and the request callback
        // share this list instance.
        dataItems = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(binding.rv.getContext());
        adapterOutstanding = new AdapterStatementOutstanding(OutstandingActivity.this, dataItems);
        binding.rv.setLayoutManager(linearLayoutManager);
        binding.rv.setAdapter(adapterOutstanding);
        binding.swiperefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Stops the spinner after a short delay and, when online, reloads page 1
                        // with no date filter. When offline, nothing is reloaded and the current
                        // rows stay.
                        binding.swiperefresh.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.swiperefresh.setRefreshing(false);
                                if (AppUtilsCommon.getInternetStatus(OutstandingActivity.this)) {
                                    // Cleared first because the reply is appended, so page 1 would
                                    // otherwise sit after the old rows.
                                    dataItems.clear();
                                    isApplyDate = false;
                                    isPrint = false;
                                    // Writing pageno = 1 inside the argument list resets the
                                    // static page counter and passes 1 in the same step. The page
                                    // size is read from preferences.
                                    outStandingCrDrOperation("1", pageno = 1, true, "first", "", "", PrefManager.getPref(OutstandingActivity.this, PrefManager.FosOutStandingPageSize));
                                }
                            }
                        }, 100);
                    }
                }
        );
        binding.swiperefresh.setColorSchemeResources(R.color.md_theme_light_primary, R.color.md_theme_light_primary);
        // The scroll listener asks for the next page and toggles the scroll-to-top button.
        binding.rv.setOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                try {
                    // Loads more only while the server's max page is above the last page fetched.
                    // For example, with a max page of "3" and pageno 3, no request is made. A null
                    // reply or a non-numeric max page throws and is only logged.
                    if (Integer.parseInt(outstandingResponse.getMaxPage()) > pageno) {
                        if (AppUtilsCommon.getInternetStatus(OutstandingActivity.this)) {
                            pageno++;
                            logE(TAG + "API calling.....   " + pageno);
                            // Cleared so that this page is appended to the list rather than
                            // treated as a print request.
                            isPrint = false;
                            // Passes "2" so that only the inline progress bar shows instead of the
                            // blocking dialog. When the date filter is on, the stored dates are
                            // resent in seconds so the next page matches the filtered first page.
                            outStandingCrDrOperation("2", pageno, true, "next",
                                    isApplyDate ? String.valueOf(stime / 1000) : "",
                                    isApplyDate ? String.valueOf(etime / 1000) : "",
                                    PrefManager.getPref(OutstandingActivity.this, PrefManager.FosOutStandingPageSize));
                        }
                    } else {
                        logE(TAG + "elseeeeee   ");
                    }
                } catch (Exception e) {
                    logE(TAG + "Exception   " + e);
                }
            }

            @Override
            public void onFirstVisibleItem(int pos) {
                // The button appears once the first visible row is at index 3 or more. Index 2
                // hides it, index 3 shows it.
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
        // Initial load of page 1 without a date filter. It is skipped when there is no connection.
        if (AppUtilsCommon.getInternetStatus(this)) {
            dataItems.clear();
            isApplyDate = false;
            isPrint = false;
            outStandingCrDrOperation("1", pageno = 1, true, "first", "", "", PrefManager.getPref(OutstandingActivity.this, PrefManager.FosOutStandingPageSize));

        }
    }

    /**
     * Sends one list request. The from value "1" means a full load with a blocking progress
     * dialog, and any other value uses the inline progress bar. The same choice is repeated in
     * both callbacks to hide whichever indicator was shown.
     */
    static void outStandingCrDrOperation(String from, int pageno, Boolean ispageload,
                                         String pagename, String fromdate, String enddate, String pagesize) {
        logE(TAG + " isApplyDate   " + isApplyDate);
        // The filter icon is chosen from the flag as it stands when the request starts, so callers
        // must set isApplyDate before calling.
        if (isApplyDate) {
            logE(TAG + " isApplyDate   111111");
            binding.toolbar.ivFilter.setBackgroundResource(R.drawable.ic_filter_filled);
        } else {
            logE(TAG + " isApplyDate   2222222");
            binding.toolbar.ivFilter.setBackgroundResource(R.drawable.ic_filter);
        }

        if (from.equalsIgnoreCase("1")) {
            dialog = AppUtilsCommon.showDialogProgressBarNew(activity);
            binding.progress.setVisibility(View.GONE);
        } else {
            binding.progress.setVisibility(View.VISIBLE);
        }
        RequestInterface req = RetrofitClient.getClient(activity).create(RequestInterface.class);
        // The request body map is built at this point, so it captures isApplyDate and retailerid
        // as they are now.
        Call<ResponseBody> call = req.OutStandingCrDrOperation(
                VERSION, getParamValue(pageno, ispageload, pagename, fromdate, enddate, pagesize));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (from.equalsIgnoreCase("1")) {
                    dialog.dismiss();
                } else {
                    binding.progress.setVisibility(View.GONE);
                }
                logE(TAG + "url   " + response.raw().request().url());
                try {
                    // A missing body or malformed JSON throws here and ends in the catch below, which
                    // redraws the list and shows a generic error.
                    String jsonst = response.body().string();
                    // The current reply is kept so a print request can put it back afterwards.
                    // This preserves the max page that paging relies on.
                    OutstandingResponse previousResponse = outstandingResponse;
                    outstandingResponse = new Gson().fromJson(jsonst, OutstandingResponse.class);
                    logE(TAG + "jsonst   " + jsonst);
                    // The message is compared against the RELOGIN, FALSE and TRUE constants,
                    // ignoring case. Any other value shows the generic error.
                    if (outstandingResponse.getResponseMsg().equalsIgnoreCase(RELOGIN)) {
                        AppUtilsCommon.logOut(activity, outstandingResponse.getErrorMsg());
                    } else if (outstandingResponse.getResponseMsg().equalsIgnoreCase(FALSE)) {
                        AppUtilsCommon.showSnackbar(activity, outstandingResponse.getErrorMsg());
                    } else if (outstandingResponse.getResponseMsg().equalsIgnoreCase(TRUE)) {
                        // In print mode the list is left untouched and a PDF is built only when
                        // the reply has rows.
                        if (isPrint) {
                            if (outstandingResponse.getData().size() > 0) {
                                generatePdf();
                            }
                        } else {
                            isPrint = false;
                            // Rows are appended, so successive pages build up in order. Every
                            // caller that starts from page 1 clears the list first.
                            dataItems.addAll(outstandingResponse.getData());
                            adapterOutstanding.notifyDataSetChanged();
                        }
                    } else {
                        AppUtilsCommon.showSnackbar(activity, ERROR);
                    }
                    // isPrint is still set here after a print request, whatever the reply's
                    // message was. That reply is dropped so later paging reads the list's own
                    // reply again.
                    if (isPrint) {
                        outstandingResponse = previousResponse;
                    }
                } catch (Exception e) {
                    logE(TAG + "Exception   " + e);
                    e.printStackTrace();
                    // Redraws the list and shows the generic error, so a failed parse leaves the
                    // rows already shown in place.
                    adapterOutstanding.notifyDataSetChanged();
                    AppUtilsCommon.showSnackbar(activity, ERROR);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                logE(TAG + "t   " + t);
                // A network failure only hides the progress indicator. It shows no message and
                // leaves the list as it was.
                if (from.equalsIgnoreCase("1")) {
                    dialog.dismiss();
                } else {
                    binding.progress.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds the request body. Only the login token and id, retailer, page name, page-load flag,
     * dates, page size, page number and the ApplyDate flag change between calls. The other keys
     * are sent with fixed values, and results are ordered by id, descending.
     */
    static HashMap<String, Object> getParamValue(int pageno, Boolean ispageload, String pagename, String fromdate,
                                                 String enddate, String pagesize) {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", OPERATION_TYPE_SELECT);
        jsonParams.put("IsAllocate", "");
        jsonParams.put("ItemId", "");
        jsonParams.put("GroupId", "");
        jsonParams.put("Type", "");
        jsonParams.put("Source", SOURCE);
        // FosId is filled from the same login id preference as LoginId.
        jsonParams.put("FosId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("SearchSource", "");
        jsonParams.put("RetailerId", retailerid);
        jsonParams.put("CrDrType", "");
        jsonParams.put("IsOpening", "");
        jsonParams.put("TransferType", "");
        jsonParams.put("GlobalSearch", "");
        jsonParams.put("AdminId", "");
        jsonParams.put("AdminRetailerOrderId", "");
        jsonParams.put("AdminRetailerOrderListId", "");
        jsonParams.put("AdminFosOrderId", "");
        jsonParams.put("FosRetailerOrderListId", "");
        jsonParams.put("FosRetailerOrderId", "");
        jsonParams.put("AdminRetailerOutStandingOrderListId", "");
        jsonParams.put("FosRetailerOutStandingOrderListId", "");
        jsonParams.put("FosRetailerOutStandingOrderId", "");
        jsonParams.put("AdminRetailerOutStandingOrderId", "");
        jsonParams.put("AdminFosOutStandingOrderId", "");
        jsonParams.put("BankId", "");
        jsonParams.put("PaymentType", "");
        jsonParams.put("PageName", pagename);
        jsonParams.put("IsPageLoad", ispageload);
        // Dates are passed in as strings of epoch seconds, or left empty when no filter is given.
        jsonParams.put("FromDate", fromdate);
        jsonParams.put("EndDate", enddate);
        jsonParams.put("PageSize", pagesize);
        jsonParams.put("CurrentPageNo", pageno);
        jsonParams.put("AutoNo", "-1");
        jsonParams.put("OrderColumnName", "id");
        jsonParams.put("OrderType", "desc");
        jsonParams.put("Active", "");
        // ApplyDate comes from the static flag, not from a parameter, so it must be set before the
        // request is made.
        jsonParams.put("ApplyDate", isApplyDate);
        jsonParams.put("Password", "");
        logE(TAG + "jsonParams   " + jsonParams);
        return jsonParams;
    }

    @Override
    public void onClick(View v) {
        // Three separate checks are used, and a click matches at most one of these views.
        if (v == binding.toolbar.ivBack) {
            finish();
        }
        if (v == binding.toolbar.ivFilter) {
            openFilterDialog();
        }
        if (v == binding.toolbar.ivPdf) {
            // Printing requests page 1 with the PAGESIZE constant instead of the preference page
            // size, and it applies the stored dates only when the filter is active. The list is
            // not cleared because a print reply never touches it. pageno is passed as a literal,
            // so the static counter keeps its value.
            if (isApplyDate) {
                isPrint = true;
                outStandingCrDrOperation("1", 1, true, "first",
                        String.valueOf(stime / 1000), String.valueOf(etime / 1000), PAGESIZE);
            } else {
                isPrint = true;
                outStandingCrDrOperation("1", 1, true, "first",
                        "", "", PAGESIZE);
            }
        }
    }

    /**
     * A new sheet is created on each open and stored statically so its own buttons can dismiss it.
     */
    void openFilterDialog() {
        filterBottomSheetFragment = new FilterBottomSheetFragment();
        filterBottomSheetFragment.show(getSupportFragmentManager(), FilterBottomSheetFragment.class.getName());
    }

    /**
     * Bottom sheet for choosing a date range. Apply reloads the list filtered by the range, and
     * Reset reloads it without a filter. It reads and writes the outer static fields directly.
     */
    public static class FilterBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {
        /**
         * This fragment's own binding, which hides the activity's static binding inside the
         * fragment.
         */
        private DialogBottomfilterBinding binding;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = DialogBottomfilterBinding.inflate(inflater);
            initComponentDialog();
            return binding.getRoot();
        }


        private void initComponentDialog() {
            // When a filter is active, the fields are prefilled from the stored times. The times
            // are formatted in UTC to match how the picker produced them. An error here is ignored
            // and leaves the fields unfilled.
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
            if (v == binding.btnReset) {
                // Reset dismisses the sheet and reloads page 1 with the date filter cleared.
                filterBottomSheetFragment.dismiss();
                dataItems.clear();
                isApplyDate = false;
                isPrint = false;
                outStandingCrDrOperation("1", pageno = 1, true, "first", "", "", PrefManager.getPref(activity, PrefManager.FosOutStandingPageSize));
            }
            if (v == binding.btnApply) {
                // Apply is blocked while either field still shows the placeholder text. The fields
                // change only through the picker, which also stores the matching time, so passing
                // this check means stime and etime are set.
                if (binding.tvFromDate.getText().toString().equalsIgnoreCase(getString(R.string.selectdate))) {
                    Toast.makeText(activity, "Select from date", Toast.LENGTH_SHORT).show();
                } else if (binding.tvEndDate.getText().toString().equalsIgnoreCase(getString(R.string.selectdate))) {
                    Toast.makeText(activity, "Select end date", Toast.LENGTH_SHORT).show();
                } else {
                    filterBottomSheetFragment.dismiss();
                    dataItems.clear();
                    // The flag is set before the call so the request sends ApplyDate as true and
                    // shows the filled filter icon.
                    isApplyDate = true;
                    isPrint = false;
                    // Times are converted from milliseconds to seconds. For example, 86400000 ms
                    // becomes "86400".
                    outStandingCrDrOperation("1", pageno = 1, true, "first",
                            String.valueOf(((stime) / 1000)),
                            String.valueOf(((etime) / 1000)),
                            PrefManager.getPref(activity, PrefManager.FosOutStandingPageSize));
                }
            }
        }

        /**
         * The flag picks which stored time the choice updates: 1 sets stime and 2 sets etime. The
         * text shown in the field is formatted in UTC so it matches the stored value.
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
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    if (flag == 1) {
                        stime = selection;
                    } else if (flag == 2) {
                        etime = selection;
                    }
                    tvDate.setText(format.format(calendar.getTime()));
                }
            });
            // The picker is shown through the host activity's fragment manager rather than this
            // fragment's own.
            materialDatePicker.show(getActivity().getSupportFragmentManager(), "MATERIAL_DATE_PICKER");
        }
    }

    /**
     * Writes the current reply's rows to a PDF in a Reports folder. It returns with a toast when
     * the reply has no rows.
     */
    static void generatePdf() {
        if (outstandingResponse.getData().size() <= 0) {
            Toast.makeText(activity, "No data found..", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // The pattern uses the 12-hour hh field, so the time in the file name has no AM or PM
            // marker.
            SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy_hhmmss");
            String finaldt = df.format(new Date());
            String filenm = "fosoutstanding" + finaldt + ".pdf";
            String mainFolder = "/" + FOLDER_NAME;
            File bonrixNewFolder;
            // On Android 11 (API 30) and above, the folder is placed under the public Documents
            // directory. Otherwise it is placed under the external storage root.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                bonrixNewFolder = new File(Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOCUMENTS) + "/" + mainFolder);
            } else {
                bonrixNewFolder = new File(Environment.getExternalStorageDirectory() + "/" + mainFolder);
            }
            // mkdir's result is ignored, so an existing folder is reused. A folder that cannot be
            // created shows up later as a failure to open the output stream.
            bonrixNewFolder.mkdir();
            File myNewFolder = new File(bonrixNewFolder + "/Reports");
            myNewFolder.mkdir();
            Log.e("TAG", "Folder Created ");
            Document document = new Document();
            // The writer must be attached before the document is opened. Content can only be added
            // between open and close, and close finishes the file.
            PdfWriter.getInstance(document, new FileOutputStream(bonrixNewFolder + "/Reports/" + filenm));

            document.open();
            AppUtilsCommon.addMetaData(document);
            addTitlePage(document);
            createTable(document);
            document.close();
            Toast.makeText(activity, "Pdf download successfully", Toast.LENGTH_SHORT).show();
            AppUtilsCommon.sendNotification1
                    (activity, "Outstanding report download successfully.", bonrixNewFolder + "/Reports/" + filenm);
        } catch (Exception e) {
            Log.e("TAG", "print Exception  " + e);
            e.printStackTrace();
        }
    }

    /**
     * Adds a centred title framed by blank lines. The spacing comes from the shared helper's
     * empty-line calls.
     */
    static void addTitlePage(Document document) throws DocumentException {
        Paragraph preface = new Paragraph();
        AppUtilsCommon.addEmptyLine(preface, 1);
        preface.add(new Paragraph("Fos Outstanding Report", AppUtilsCommon.catFont));
        preface.setAlignment(Element.ALIGN_CENTER);
        AppUtilsCommon.addEmptyLine(preface, 1);

        AppUtilsCommon.addEmptyLine(preface, 2);
        document.add(preface);
    }

    /**
     * Builds a six-column, full-width table with a dark header row and one row per reply item. The
     * cells are added in the same order as the headers.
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
        // Marks the first row as the header so it repeats on every PDF page the table spans.
        table.setHeaderRows(1);
        for (OutstandingResponse.DataItem dataItem : outstandingResponse.getData()) {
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
        // A failure to add the table is only printed. generatePdf then still closes the document
        // and reports success.
        try {
            subCatPart.add(table);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }
}
