/*
 * Asks the user for an OTP in a bottom sheet and passes the entered text to the GetOtpCallBack
 * given at construction. initComponentDialog routes both buttons to onClick. Cancel closes the
 * sheet. Submit either warns about an empty field or closes the sheet and hands over the code.
 */
package com.mobile.fosaccountingsolution.fragment.dialogfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.databinding.OtpBottomSheetBinding;
import com.mobile.fosaccountingsolution.interfaces.GetOtpCallBack;

public class OtpBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener{
    private OtpBottomSheetBinding binding;
    private String TAG = "OtpBottomSheetFragment";
    GetOtpCallBack getOtpCallBack;
    public OtpBottomSheetFragment(GetOtpCallBack getOtpCallBack){
        this.getOtpCallBack=getOtpCallBack;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OtpBottomSheetBinding.inflate(inflater);
        initComponentDialog();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        return binding.getRoot();
    }

    public void initComponentDialog() {
        binding.btnCancel.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
    }



    @Override
    public void onClick(View view) {
        if (view==binding.btnCancel){
            dismiss();
        }
        // An empty field shows a toast and keeps the sheet open for another try. Otherwise dismiss
        // is called first and the callback then receives the text as a String.
        if (view==binding.btnSubmit){
            if (TextUtils.isEmpty(binding.etOtp.getText())){
                Toast.makeText(getActivity(),getString(R.string.enterotp),Toast.LENGTH_SHORT).show();
            }else {
                dismiss();
                getOtpCallBack.getotp(binding.etOtp.getText().toString());
            }
        }
    }
}
