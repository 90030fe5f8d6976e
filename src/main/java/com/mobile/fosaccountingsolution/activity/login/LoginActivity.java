/*
 * Validates the username and password fields, posts them with the stored FCM token through the
 * login call, and branches on the response message. A RELOGIN message logs the user out and FALSE
 * shows the server's error text. TRUE saves the token, login id, username, password and a
 * logged-in flag to preferences, then opens MainActivity and closes this screen. The dialog field
 * is set when a request starts and is dismissed by whichever callback runs.
 */
package com.mobile.fosaccountingsolution.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.activity.other.MainActivity;
import com.mobile.fosaccountingsolution.databinding.ActivityLoginBinding;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;
import com.mobile.fosaccountingsolution.response.login.LoginResponse;
import com.mobile.fosaccountingsolution.utils.AppUtilsCommon;
import com.mobile.fosaccountingsolution.utils.Constant;
import com.mobile.fosaccountingsolution.utils.RequestInterface;
import com.mobile.fosaccountingsolution.utils.RetrofitClient;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login screen: checks both fields, posts them with the FCM token, stores the returned token and
 * login id and opens the main screen.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Inflated in onCreate before initComponent attaches any listener; every view lookup goes
     * through it.
     */
    ActivityLoginBinding binding;
    /**
     * Progress dialog of the request in flight; login() reassigns it on each call, so the
     * callbacks dismiss the latest one.
     */
    Dialog dialog;
    public static String TAG = LoginActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initComponent();
    }

    private void initComponent() {
        binding.btnLogin.setOnClickListener(this);
        binding.tvForgotPassword.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Two independent ifs; a view matches at most one of them.
        if (v == binding.tvForgotPassword) {
            startActivity(new Intent(this, ForgotPasswordActivity.class));
        }
        if (v == binding.btnLogin) {
            // Validation runs before the network check, so an empty field shows its error even
            // when offline; login() is called only when both checks pass.
            if (isValidate()) {
                if (AppUtilsCommon.getInternetStatus(this)) {
                    login();
                }
            }
        }
    }

    /**
     * The username is checked first and the method returns on the first empty field, so at most
     * one error shows per tap; whitespace-only text counts as filled because isEmpty only checks
     * length.
     */
    private boolean isValidate() {
        if (TextUtils.isEmpty(binding.etUsername.getText())) {
            binding.etUsername.setError(getString(R.string.enterusername));
            return false;
        } else if (TextUtils.isEmpty(binding.etPassword.getText())) {
            binding.etPassword.setError(getString(R.string.enterpassword));
            return false;
        }
        return true;
    }

    void login() {
        dialog = AppUtilsCommon.showDialogProgressBarNew(this);
        final RequestInterface req = RetrofitClient.getClient(this)
                .create(RequestInterface.class);
        final Call<ResponseBody> call = req.login(Constant.VERSION, getParamValue());
        // enqueue runs the request off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, so they can touch views directly.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismissed before parsing, so every branch below, including the catch, leaves no
                // dialog open.
                dialog.dismiss();
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                String jsonst;
                try {
                    // A null body throws here and falls into the catch, which shows the generic
                    // error.
                    jsonst = response.body().string();
                    LoginResponse loginResponse = new Gson().fromJson(jsonst, LoginResponse.class);
                    // Compared case-insensitively, so "true" and "TRUE" both take the success
                    // branch; a null message throws and also ends in the generic error.
                    if (loginResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(LoginActivity.this, loginResponse.getErrorMsg());
                    } else if (loginResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(LoginActivity.this, loginResponse.getErrorMsg());
                    } else if (loginResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        // Token and login id are stored before MainActivity starts, because later
                        // requests read them back from preferences.
                        PrefManager.savePref(LoginActivity.this, PrefManager.PREF_LOGIN_TOKEN, loginResponse.getToken());
                        PrefManager.savePref(LoginActivity.this, PrefManager.PREF_LOGIN_ID, loginResponse.getLoginId());
                        PrefManager.savePref(LoginActivity.this, PrefManager.PREF_USERNAME, binding.etUsername.getText().toString());
                        PrefManager.savePref(LoginActivity.this, PrefManager.PREF_PASSWORD, binding.etPassword.getText().toString());
                        PrefManager.saveBoolPref(LoginActivity.this, PrefManager.PREF_LOGIN, true);
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        // finish removes this screen so Back from the main screen does not return
                        // to it.
                        finish();
                    } else {
                        AppUtilsCommon.showSnackbar(LoginActivity.this, Constant.ERROR);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtilsCommon.showSnackbar(LoginActivity.this, Constant.ERROR);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure shows no message; it only logs and dismisses the dialog.
                AppUtilsCommon.logE(TAG + "t   " + t);
                dialog.dismiss();
            }
        });
    }

    HashMap<String, Object> getParamValue() {
        // TransactionPassword is always sent empty, and Fcm carries whatever token is stored in
        // preferences at this moment.
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("UserName", binding.etUsername.getText().toString());
        jsonParams.put("Password", binding.etPassword.getText().toString());
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("Fcm", PrefManager.getPref(this, PrefManager.PREF_FCMTOKEN));
        jsonParams.put("TransactionPassword", "");
        // Only the keys are logged; the values hold the password.
        AppUtilsCommon.logE(TAG + " jsonParams   " + jsonParams.keySet());
        return jsonParams;
    }

}
