/*
 * Builds the shared Retrofit the first time it is asked for and returns that same instance
 * afterwards. Every API interface created from it therefore shares one OkHttp client, its timeouts
 * and the Gson converter.
 */
package com.mobile.fosaccountingsolution.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.fosaccountingsolution.R;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the app's REST server, whose address is the base_url string resource.
 * Replies are handed to the callbacks on the main thread, as on a device.
 */
public class RetrofitClient {

    /**
     * Static, so it lives for the process; the context passed on any later call is not used.
     */
    private static Retrofit retrofit;

    public static Retrofit getClient(Context context) {
        if (retrofit == null) {
            Handler main = new Handler(Looper.getMainLooper());
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.base_url))
                    .client(client)
                    .callbackExecutor(main::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
