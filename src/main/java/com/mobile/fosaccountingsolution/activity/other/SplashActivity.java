/*
 * Shows a full-screen splash with the app version, then routes the user after a short wait. A
 * background thread counts up to _splashTime milliseconds in 100 ms steps, and a tap clears
 * _active so the wait ends early. When the wait ends, the finally block closes the splash and
 * opens MainActivity if the stored login flag is set, otherwise LoginActivity.
 */
package com.mobile.fosaccountingsolution.activity.other;

import static com.mobile.fosaccountingsolution.utils.AppUtilsCommon.getAppVersion1;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.mobile.fosaccountingsolution.activity.login.LoginActivity;
import com.mobile.fosaccountingsolution.databinding.ActivitySplashBinding;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;

public class SplashActivity extends AppCompatActivity {

    /**
     * Shared between the UI thread, which clears it on a tap, and the splash thread, which checks
     * it every 100 ms.
     */
    protected boolean _active = true;
    /**
     * Maximum wait in milliseconds; with 100 ms steps the loop runs at most 20 times.
     */
    protected int _splashTime = 2000;
    private String TAG = "SplashScreen";
    ActivitySplashBinding binding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires the title feature to be requested before setContentView, which is why
        // this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadSplash();
    }

    //region LOAD SPALSH
    private void loadSplash() {
        binding.tvVersion.setText("App version: " + getAppVersion1());

        // thread for displaying the SplashScreen
        Thread splashTread = new Thread() {
            @Override
            public void run() {
                int waited = 0;
                try {
                    while (_active && (waited < _splashTime)) {
                        sleep(100);
                        // A tap during the sleep stops the count from growing, and the loop
                        // condition exits on the next check, so the splash closes within about 100
                        // ms of the tap.
                        if (_active) {
                            waited += 100;
                        }
                    }
                } catch (InterruptedException e) {
                    // do nothing
                } finally {
                    // Runs after a normal timeout, an early tap or an interrupt alike, so the app
                    // always leaves the splash.
                    finish();
                    if (PrefManager.getBoolPref(SplashActivity.this, PrefManager.PREF_LOGIN)) {
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    }
                    else
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                }
            }
        };
        splashTread.start();
    }
    //endregion

    //region onTouchEvent
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only finger-down clears the flag; returning true consumes every touch event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            _active = false;
        }
        return true;
    }
    //endregion
}
