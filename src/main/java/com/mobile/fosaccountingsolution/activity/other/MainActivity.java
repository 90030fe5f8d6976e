/*
 * Hosts the page fragments in frameLayout and swaps them from the bottom navigation, which routes
 * every choice through loadFragment. On first creation it shows the home page and, on Android 13
 * and later, asks for the notification permission if it is not yet granted. The toolbar reuses a
 * shared layout whose back, filter, PDF and share icons are hidden here. The separate notification
 * icon opens NotificationActivity.
 */
package com.mobile.fosaccountingsolution.activity.other;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.databinding.ActivityMainBinding;
import com.mobile.fosaccountingsolution.fragment.HomeFragment;
import com.mobile.fosaccountingsolution.fragment.MoreFragment;
import com.mobile.fosaccountingsolution.fragment.ReportFragment;
import com.mobile.fosaccountingsolution.permissionutils.PermissionConstant;
import com.mobile.fosaccountingsolution.permissionutils.PermissionEnum;

/**
 * Main screen after login: a toolbar with a notification icon and a bottom navigation that
 * switches between the home, reports and more pages.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener,
        BottomNavigationView.OnNavigationItemSelectedListener {

    ActivityMainBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initComponent();
        // After recreation the fragment manager restores the shown page itself, so the home page
        // is added and the permission asked only on first creation.
        if (savedInstanceState == null) {
            loadFragment(new HomeFragment());
            askNotificationPermission();
        }
    }

    /** Push and download notifications are dropped on Android 13+ unless this is granted. */
    private void askNotificationPermission() {
        String permission = PermissionEnum.POST_NOTIFICATIONS.toString();
        // The SDK check comes first because this permission exists only from API 33; below that
        // nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission},
                    PermissionConstant.KEY_PERMISSION);
        }
    }

    private void initComponent() {
        binding.toolbar.tvUsername.setText(getString(R.string.app_name));
        binding.toolbar.ivBack.setVisibility(View.GONE);
        binding.toolbar.ivFilter.setVisibility(View.GONE);
        binding.toolbar.ivPdf.setVisibility(View.GONE);
        binding.toolbar.ivShare.setVisibility(View.GONE);
        binding.ivNotification.setOnClickListener(this);
        binding.bottomNavigation.setOnNavigationItemSelectedListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.ivNotification) {
            startActivity(new Intent(this, NotificationActivity.class));
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Each tap builds a new fragment, so a page's view state is not kept when switching back
        // to it.
        if (item.getItemId() == R.id.navHome) {
            loadFragment(new HomeFragment());
        } else if (item.getItemId() == R.id.navReport) {
            loadFragment(new ReportFragment());
        } else if (item.getItemId() == R.id.navMore) {
            loadFragment(new MoreFragment());
        }
        // Returning true marks the tapped item as selected, even for an id that none of the
        // branches match.
        return true;
    }

    private void loadFragment(Fragment fragment) {
        // replace removes whatever fragment is in frameLayout, so only one page is attached at a
        // time; the transaction is not put on the back stack, so Back leaves the activity rather
        // than stepping through pages.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, fragment)
                .commit();
    }
}
