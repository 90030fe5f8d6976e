/*
 * Lets a signed-in user change their password. The back arrow closes the screen. The button runs
 * local checks, then a connection check, then posts the old and new passwords with the saved login
 * token and id. The server's ResponseMsg decides the outcome: a re-login or success answer calls
 * AppUtilsCommon.logOut, a false answer shows the server text in a snackbar, and anything else
 * shows the generic Constant.ERROR. The dialog field is shared by the request start and both
 * callbacks.
 */
package com.mobile.fosaccountingsolution.activity.login;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.databinding.ActivityChangepasswordBinding;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;
import com.mobile.fosaccountingsolution.response.login.ChangePasswordResponse;
import com.mobile.fosaccountingsolution.utils.AppUtilsCommon;
import com.mobile.fosaccountingsolution.utils.Constant;
import com.mobile.fosaccountingsolution.utils.RequestInterface;
import com.mobile.fosaccountingsolution.utils.RetrofitClient;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangPasswordActivity extends AppCompatActivity implements View.OnClickListener {
    ActivityChangepasswordBinding binding;
    /**
     * Holds the progress dialog of the latest request so that either callback can dismiss it.
     */
    Dialog dialog;
    public static String TAG = ChangPasswordActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangepasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initComponent();
    }

    private void initComponent() {
        binding.toolbar.tvUsername.setText(getString(R.string.changepassword));
        binding.toolbar.ivBack.setOnClickListener(this);
        binding.btnChangepassword.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The two checks are independent ifs, and a clicked view matches at most one of them.
        if (v == binding.toolbar.ivBack) {
            finish();
        }
        if (v == binding.btnChangepassword) {
            if (isValidate()) {
                if (AppUtilsCommon.getInternetStatus(this)) {
                    changePassword();
                }
            }
        }
    }

    /**
     * Stops at the first failing rule and sets an error on that field only. The old password must
     * equal the value saved under PREF_PASSWORD, ignoring case, so typing "Secret1" against a
     * saved "secret1" passes. The new password is only checked for being non-empty.
     */
    private boolean isValidate() {
        if (TextUtils.isEmpty(binding.etPassword.getText())) {
            binding.etPassword.setError(getString(R.string.entepassword));
            return false;
        } else if (!binding.etPassword.getText().toString().equalsIgnoreCase(PrefManager.getPref(this, PrefManager.PREF_PASSWORD))) {
            binding.etPassword.setError(getString(R.string.passwordmismatch));
            return false;
        } else if (TextUtils.isEmpty(binding.etNewPassword.getText())) {
            binding.etNewPassword.setError(getString(R.string.enternewpassword));
            return false;
        }
        return true;
    }

    void changePassword() {
        // Shown before the call is queued. It is dismissed first thing in onResponse or in
        // onFailure.
        dialog = AppUtilsCommon.showDialogProgressBarNew(this);
        final RequestInterface req = RetrofitClient.getClient(this)
                .create(RequestInterface.class);
        final Call<ResponseBody> call = req.ChangePassword(Constant.VERSION, getParamValue());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismissed before parsing, so the dialog closes even when the parsing below
                // throws.
                dialog.dismiss();
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                String jsonst;
                try {
                    // Retrofit leaves body() null for an HTTP error status, so this throws and the
                    // catch only prints the stack trace.
                    jsonst = response.body().string();
                    ChangePasswordResponse cancelOrderResponse = new Gson().fromJson(jsonst, ChangePasswordResponse.class);
                    AppUtilsCommon.logE("TAG" + "jsonst   " + jsonst);
                    // A null ResponseMsg would throw here and land in the same catch.
                    if (cancelOrderResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(ChangPasswordActivity.this, cancelOrderResponse.getErrorMsg());
                    } else if (cancelOrderResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(ChangPasswordActivity.this, cancelOrderResponse.getErrorMsg());
                    } else if (cancelOrderResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        Toast.makeText(ChangPasswordActivity.this, cancelOrderResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        // On success the server text is shown, then logOut is called with an empty
                        // message, the same helper used for the re-login answer.
                        AppUtilsCommon.logOut(ChangPasswordActivity.this, "");
                    } else {
                        AppUtilsCommon.showSnackbar(ChangPasswordActivity.this, Constant.ERROR);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure is only logged and no message is shown.
                AppUtilsCommon.logE(TAG + "t   " + t);
                dialog.dismiss();
            }
        });
    }

    /**
     * Reads both fields at call time, after isValidate has accepted them. TransactionPassword is
     * always sent as an empty string.
     */
    HashMap<String, Object> getParamValue() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(this, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(this, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("OldPassword", binding.etPassword.getText().toString());
        jsonParams.put("NewPassword", binding.etNewPassword.getText().toString());
        jsonParams.put("TransactionPassword", "");
        // Only the keys are logged; the values hold the token and passwords.
        AppUtilsCommon.logE("TAG" + " jsonParams   " + jsonParams.keySet());
        return jsonParams;
    }

}
