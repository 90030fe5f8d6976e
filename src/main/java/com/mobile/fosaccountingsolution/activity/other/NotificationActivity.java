/*
 * Lists the notifications stored in the local database. onCreate inflates the layout and sets the
 * toolbar title and back arrow. getNotification then opens a DBDataSource on first use, reads its
 * rows and hands them to a NotificationAdapter shown in a vertical RecyclerView. An empty result
 * shows a toast instead of attaching an adapter.
 */
package com.mobile.fosaccountingsolution.activity.other;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.adapter.NotificationAdapter;
import com.mobile.fosaccountingsolution.databinding.ActivityNotificationBinding;
import com.mobile.fosaccountingsolution.db.DBDataSource;
import com.mobile.fosaccountingsolution.response.NotificationResponse;

import java.util.List;

public class NotificationActivity extends AppCompatActivity implements View.OnClickListener {
    ActivityNotificationBinding binding;
    NotificationAdapter notificationAdapter;
    public static String TAG = "NotificationActivity";

    private DBDataSource dbDataSource;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNotificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initComponent();
        getNotification();

    }

    /**
     * Any exception from opening or querying the database, including a null list, is only logged,
     * and the list stays empty on screen.
     */
    private void getNotification() {
        try {
            // The data source is created and opened once per activity instance, so a repeat call
            // reuses the open one.
            if (dbDataSource == null) {
                dbDataSource = new DBDataSource(this);
                dbDataSource.open();
            }
            List<NotificationResponse> tmp = dbDataSource.getInstrucation();
            // In the empty case no layout manager or adapter is set, so the RecyclerView draws
            // nothing and only the toast tells the user.
            if (tmp.size() <= 0) {
                Toast.makeText(this, "No Data for Filter...!!", Toast.LENGTH_SHORT).show();
            } else {
                notificationAdapter = new NotificationAdapter(NotificationActivity.this, tmp);
                binding.rv.setLayoutManager(new LinearLayoutManager(binding.rv.getContext()));
                binding.rv.setAdapter(notificationAdapter);
            }
            Log.e(TAG, "tmp  " + tmp.size());
        } catch (Exception e) {
            Log.e(TAG, "Exception  " + e);
        }
    }

    private void initComponent() {
        binding.toolbar.tvUsername.setText(getString(R.string.notification));
        binding.toolbar.ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.toolbar.ivBack) {
            finish();
        }
    }
}
