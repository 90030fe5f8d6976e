/*
 * Shows the signed-in user's profile, read from the server. On creation the toolbar is set up and,
 * only when AppUtilsCommon reports a connection, getPersonalInfo posts the parameters built by
 * getParamValue. The asynchronous callback dismisses the shared progress dialog, parses the raw
 * body with Gson and branches on the response message: it logs out, shows the server error, or
 * fills the four text fields through updateViews. Offline, no request is made and the fields stay
 * as the layout leaves them.
 */
package com.mobile.fosaccountingsolution.activity.other;

import static com.mobile.fosaccountingsolution.utils.AppUtilsCommon.logE;
import static com.mobile.fosaccountingsolution.utils.AppUtilsCommon.logOut;
import static com.mobile.fosaccountingsolution.utils.AppUtilsCommon.showDialogProgressBarNew;
import static com.mobile.fosaccountingsolution.utils.AppUtilsCommon.showSnackbar;
import static com.mobile.fosaccountingsolution.utils.Constant.ERROR;
import static com.mobile.fosaccountingsolution.utils.Constant.FALSE;
import static com.mobile.fosaccountingsolution.utils.Constant.RELOGIN;
import static com.mobile.fosaccountingsolution.utils.Constant.TRUE;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.databinding.ActivityMyprofileBinding;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;
import com.mobile.fosaccountingsolution.response.login.MyProfileResponse;
import com.mobile.fosaccountingsolution.utils.AppUtilsCommon;
import com.mobile.fosaccountingsolution.utils.Constant;
import com.mobile.fosaccountingsolution.utils.RequestInterface;
import com.mobile.fosaccountingsolution.utils.RetrofitClient;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyProfileActivity extends AppCompatActivity implements View.OnClickListener {

    ActivityMyprofileBinding binding;
    public static String TAG = "ChangPasswordActivity";
    Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyprofileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        intComponent();
    }

    /**
     * Wires the back arrow to onClick and starts the profile request only when online; offline
     * there is no retry and no message here.
     */
    private void intComponent() {
        binding.toolbar.tvUsername.setText(getString(R.string.myprofile));
        binding.toolbar.ivBack.setOnClickListener(this);
        if (AppUtilsCommon.getInternetStatus(this))
            getPersonalInfo();
    }

    @Override
    public void onClick(View v) {
        // The back arrow closes the screen; a click from any other view does nothing.
        if (v == binding.toolbar.ivBack) {
            finish();
        }
    }

    void getPersonalInfo() {
        // The dialog is kept in a field because the callback runs later on the main thread and
        // must dismiss it whether the call succeeds or fails.
        dialog = showDialogProgressBarNew(MyProfileActivity.this);
        RequestInterface req = RetrofitClient.getClient(MyProfileActivity.this).create(RequestInterface.class);
        // The body is requested as a raw ResponseBody, so it can be logged as text before Gson
        // parses it.
        Call<ResponseBody> call = req.GetPersonalInfo(Constant.VERSION, getParamValue());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                dialog.dismiss();
                logE(TAG + "url   " + response.raw().request().url());
                try {
                    // For an unsuccessful HTTP status Retrofit leaves body() null, so this line
                    // throws; the catch below only prints the trace and the user sees no message.
                    String jsonst = response.body().string();
                    MyProfileResponse myProfileResponse = new Gson().fromJson(jsonst, MyProfileResponse.class);
                    logE("TAGjsonst   " + jsonst);
                    // The response message is compared without regard to case. RELOGIN ends the
                    // session through logOut, FALSE shows the server's error text, TRUE fills the
                    // profile, and any other value shows the generic ERROR text.
                    if (myProfileResponse.getResponseMsg().equalsIgnoreCase(RELOGIN)) {
                        logOut(MyProfileActivity.this, myProfileResponse.getErrorMsg());
                    } else if (myProfileResponse.getResponseMsg().equalsIgnoreCase(FALSE)) {
                        showSnackbar(MyProfileActivity.this, myProfileResponse.getErrorMsg());
                    } else if (myProfileResponse.getResponseMsg().equalsIgnoreCase(TRUE)) {
                        updateViews(myProfileResponse);
                    } else
                        showSnackbar(MyProfileActivity.this, ERROR);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure only closes the progress dialog; no message is shown and the
                // fields remain empty.
                dialog.dismiss();
            }
        });
    }

    /**
     * Reads only the first record of the data list. If the list is empty, get(0) throws inside the
     * caller's try, so the trace is printed and the screen stays blank.
     */
    private void updateViews(MyProfileResponse myProfileResponse) {
        binding.etComapanyname.setText(myProfileResponse.getData().get(0).getCompanyName());
        binding.etUsername.setText(myProfileResponse.getData().get(0).getUserName());
        binding.etMobileNumber.setText(myProfileResponse.getData().get(0).getMobileNumber());
        binding.etEmail.setText(myProfileResponse.getData().get(0).getEmail());
    }

    HashMap<String, Object> getParamValue() {
        HashMap<String, Object> jsonParams = new HashMap<String, Object>();
        // The token and login id are read from PrefManager, so the request identifies whichever
        // user is stored there.
        jsonParams.put("Token", PrefManager.getPref(this, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(MyProfileActivity.this, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("TransactionPassword", "");
        // only the keys are logged so the login token stays out of the log
        logE("TAG jsonParams   " + jsonParams.keySet());
        return jsonParams;
    }


}
