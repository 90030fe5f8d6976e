/*
 * Runs a two-step password reset keyed by a mobile number. The button posts the number with an
 * empty OTP. When the server answers TRUE with IsOtp "true", an OTP bottom sheet opens, and the
 * code it returns through getotp is posted in a second request built the same way. TRUE without an
 * OTP step shows the server text and opens LoginActivity. REGENERATE shows the text and closes the
 * sheet, RELOGIN goes to AppUtilsCommon.logOut, and FALSE or any other answer shows the server
 * text in a snackbar. The dialog and sheet fields are shared across the callbacks.
 */
package com.mobile.fosaccountingsolution.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.databinding.ActivityFogotpasswordBinding;
import com.mobile.fosaccountingsolution.fragment.dialogfragment.OtpBottomSheetFragment;
import com.mobile.fosaccountingsolution.interfaces.GetOtpCallBack;
import com.mobile.fosaccountingsolution.response.login.ForgotPasswordResponse;
import com.mobile.fosaccountingsolution.utils.AppUtilsCommon;
import com.mobile.fosaccountingsolution.utils.Constant;
import com.mobile.fosaccountingsolution.utils.RequestInterface;
import com.mobile.fosaccountingsolution.utils.RetrofitClient;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends AppCompatActivity implements View.OnClickListener, GetOtpCallBack {
    ActivityFogotpasswordBinding binding;
    Dialog dialog;
    public static String TAG = ForgotPasswordActivity.class.getSimpleName();
    /**
     * Null until the first TRUE answer with IsOtp and replaced by a new sheet on each such answer.
     * It is kept so that a REGENERATE answer can dismiss it.
     */
    OtpBottomSheetFragment otpBottomSheetFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFogotpasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initComponent();
    }

    private void initComponent() {
        binding.toolbar.tvUsername.setText(getString(R.string.forgot_password1));
        binding.toolbar.ivBack.setOnClickListener(this);
        binding.btnChangepassword.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.toolbar.ivBack) {
            finish();
        }
        if (v == binding.btnChangepassword) {
            if (isValidate()) {
                if (AppUtilsCommon.getInternetStatus(this)) {
                    // An empty OTP marks the first step, which asks the server to start the reset
                    // for this number.
                    forgotPassword("");
                }
            }
        }
    }

    /**
     * Only checks that the number is non-empty; length and format are left to the server.
     */
    private boolean isValidate() {
        if (TextUtils.isEmpty(binding.etMobileNumber.getText())) {
            binding.etMobileNumber.setError(getString(R.string.entermobilenumber));
            return false;
        }
        return true;
    }

    /**
     * Serves both steps. The same callback handles both replies, so the branch taken depends only
     * on the server's ResponseMsg and IsOtp, not on which step sent the request.
     */
    void forgotPassword(String otp) {
        dialog = AppUtilsCommon.showDialogProgressBarNew(this);
        final RequestInterface req = RetrofitClient.getClient(this)
                .create(RequestInterface.class);
        final Call<ResponseBody> call = req.ForgotPassword(Constant.VERSION, getParamValue(otp));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialog.dismiss();
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                String jsonst;
                try {
                    // Retrofit leaves body() null for an HTTP error status, so this throws into
                    // the catch, which only prints the stack trace.
                    jsonst = response.body().string();
                    ForgotPasswordResponse forgotPasswordResponse = new Gson().fromJson(jsonst, ForgotPasswordResponse.class);
                    AppUtilsCommon.logE("TAG" + "jsonst   " + jsonst);
                    if (forgotPasswordResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(ForgotPasswordActivity.this, forgotPasswordResponse.getErrorMsg());
                    } else if (forgotPasswordResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(ForgotPasswordActivity.this, forgotPasswordResponse.getErrorMsg());
                    } else if (forgotPasswordResponse.getResponseMsg().equalsIgnoreCase(Constant.REGENERATE)) {
                        AppUtilsCommon.showSnackbar(ForgotPasswordActivity.this, forgotPasswordResponse.getErrorMsg());
                        if (otpBottomSheetFragment != null) {
                            otpBottomSheetFragment.dismiss();
                        }
                    } else if (forgotPasswordResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        // Compared with the literal "true", ignoring case. A null IsOtp throws
                        // into the catch. setCancelable(false) stops back presses and outside taps
                        // from closing the sheet.
                        if (forgotPasswordResponse.getIsOtp().equalsIgnoreCase("true")) {
                            otpBottomSheetFragment = new OtpBottomSheetFragment(ForgotPasswordActivity.this);
                            otpBottomSheetFragment.setCancelable(false);
                            otpBottomSheetFragment.show(getSupportFragmentManager(), OtpBottomSheetFragment.class.getName());
                        } else {
                            Toast.makeText(ForgotPasswordActivity.this, forgotPasswordResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                            // The activity is not finished, so this screen stays on the back stack
                            // under LoginActivity.
                            startActivity(new Intent(ForgotPasswordActivity.this, LoginActivity.class));
                        }
                    } else {
                        // Unlike the change-password screen, an unrecognised answer shows the
                        // server's ErrorMsg, not Constant.ERROR.
                        AppUtilsCommon.showSnackbar(ForgotPasswordActivity.this, forgotPasswordResponse.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Only logs and closes the progress dialog; an open OTP sheet stays up for another
                // attempt.
                AppUtilsCommon.logE(TAG + "t   " + t);
                dialog.dismiss();
            }
        });
    }

    /**
     * ValidateValue carries the typed mobile number as entered. TransactionPassword is always
     * empty.
     */
    HashMap<String, Object> getParamValue(String otp) {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("ValidateValue", binding.etMobileNumber.getText().toString());
        jsonParams.put("ValidateOtp", otp);
        jsonParams.put("TransactionPassword", "");
        // Only the keys are logged; the values hold the OTP.
        AppUtilsCommon.logE("TAG" + " jsonParams   " + jsonParams.keySet());
        return jsonParams;
    }

    /**
     * GetOtpCallBack entry point; the activity passes itself to the sheet's constructor. Nothing
     * is sent when getInternetStatus returns false.
     */
    @Override
    public void getotp(String otp) {
        if (AppUtilsCommon.getInternetStatus(this)) {
            forgotPassword(otp);
        }
    }
}
