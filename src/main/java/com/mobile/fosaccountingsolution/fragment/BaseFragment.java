/*
 * Parent class for HomeFragment and ReportFragment that adds nothing; onActivityCreated only calls
 * the Fragment version.
 */
package com.mobile.fosaccountingsolution.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
