/*
 * Shows the reports menu: onCreateView inflates the layout, and initComponent puts the app version
 * into a label and makes this fragment the click listener of every report row. onClick starts the
 * activity tied to the tapped row. Nothing is fetched or stored here.
 */
package com.mobile.fosaccountingsolution.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mobile.fosaccountingsolution.activity.reports.itemquantity.ItemQuantityActivity;
import com.mobile.fosaccountingsolution.activity.reports.report.AdminToFosCollectionReportActivity;
import com.mobile.fosaccountingsolution.activity.reports.report.RetailerInfoActivity;
import com.mobile.fosaccountingsolution.activity.reports.report.TodayCollectionItemWiseReportActivity;
import com.mobile.fosaccountingsolution.activity.reports.report.TodayCollectionReportActivity;
import com.mobile.fosaccountingsolution.activity.reports.report.TodayCollectionRetailerItemWiseReportActivity;
import com.mobile.fosaccountingsolution.activity.reports.report.TotalOutstandingActivity;
import com.mobile.fosaccountingsolution.databinding.FragmentReportBinding;
import com.mobile.fosaccountingsolution.utils.AppUtilsCommon;

public class ReportFragment extends BaseFragment implements View.OnClickListener {

    private String TAG = "DashboardFragment";
    private FragmentReportBinding binding;
    private ImageView profile_image;

    public ReportFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without the container; the fragment manager attaches the root that is returned.
        binding = FragmentReportBinding.inflate(inflater);

        initComponent();

        return binding.getRoot();
    }


    /**
     * Must run after the binding is set, because it writes the version label and registers
     * listeners on binding views.
     */
    private void initComponent() {
        // The version text comes from AppUtilsCommon.getAppVersion1 and has a fixed label in front
        // of it.
        binding.tvVersion.setText("App version: "+AppUtilsCommon.getAppVersion1());
        binding.rltvMyRetailer.setOnClickListener(this);
        binding.rltvTodayCollection.setOnClickListener(this);
        binding.rltvAdminToFosItemwiseCollection.setOnClickListener(this);
        binding.rltvTotalOutstanding.setOnClickListener(this);
        binding.rltvAdminToFosCollection.setOnClickListener(this);
        binding.rltvFundTransfer.setOnClickListener(this);
        binding.rltvItemwiseCollection.setOnClickListener(this);
    }


    /**
     * Matches the tapped row by reference; the rows are separate views, so each tap starts at most
     * one activity even though the checks are separate ifs.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.rltvMyRetailer) {
            startActivity(new Intent(getActivity(), RetailerInfoActivity.class));
        }
        if (v == binding.rltvTotalOutstanding) {
            startActivity(new Intent(getActivity(), TotalOutstandingActivity.class));
        }
        if (v == binding.rltvTodayCollection) {
            startActivity(new Intent(getActivity(), TodayCollectionReportActivity.class));
        }
        if (v == binding.rltvAdminToFosItemwiseCollection) {
           startActivity(new Intent(getActivity(), TodayCollectionRetailerItemWiseReportActivity.class));
        }
        if (v == binding.rltvAdminToFosCollection) {
            startActivity(new Intent(getActivity(), AdminToFosCollectionReportActivity.class));
        }
        if (v == binding.rltvFundTransfer) {
            startActivity(new Intent(getActivity(), ItemQuantityActivity.class));
        }
        if (v == binding.rltvItemwiseCollection) {

            startActivity(new Intent(getActivity(), TodayCollectionItemWiseReportActivity.class));
        }
    }
}
