/*
 * Shows the More tab. It inflates its layout, writes the version text and routes taps on three
 * rows. onClick matches each row by identity against the binding's views, so one listener serves
 * all three.
 */
package com.mobile.fosaccountingsolution.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mobile.fosaccountingsolution.activity.login.ChangPasswordActivity;
import com.mobile.fosaccountingsolution.activity.other.MyProfileActivity;
import com.mobile.fosaccountingsolution.databinding.FragmentMoreBinding;
import com.mobile.fosaccountingsolution.utils.AppUtilsCommon;

/**
 * More menu. It shows the app version and opens the profile and change-password screens or logs
 * out.
 */
public class MoreFragment extends BaseFragment implements View.OnClickListener {

    private FragmentMoreBinding binding;

    public MoreFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without the container; the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMoreBinding.inflate(inflater);

        initComponent();

        return binding.getRoot();
    }

    private void initComponent() {
        // The version comes from a constant in AppUtilsCommon, so it reads "App version: 1.0"
        // whatever the installed package says.
        binding.tvVersion.setText("App version: " + AppUtilsCommon.getAppVersion1());
        binding.rltvMyprofile.setOnClickListener(this);
        binding.rltvChangePassword.setOnClickListener(this);
        binding.rltvLogout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.rltvMyprofile) {
            startActivity(new Intent(getActivity(), MyProfileActivity.class));
        }
        if (v == binding.rltvChangePassword) {
            startActivity(new Intent(getActivity(), ChangPasswordActivity.class));
        }
        if (v == binding.rltvLogout) {
            // An empty message makes logOut skip its toast; it still clears the login preferences
            // and clears the task down to the login screen.
            AppUtilsCommon.logOut(getActivity(), "");
        }
    }
}
