/*
 * Receives Firebase Cloud Messaging callbacks. For each message with a data payload, it copies six
 * keys into static fields, stores them as a row through DBDataSource, and then posts a system
 * notification. The decoded img value picks the form: text containing "N/A" gives a plain
 * notification, and anything else gives one with a custom expanded layout. Both forms open
 * SplashActivity when tapped and share notification id 0, so a new message replaces the one shown.
 * Token refreshes are written to preferences through PrefManager.
 */
package com.mobile.fosaccountingsolution.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.activity.other.SplashActivity;
import com.mobile.fosaccountingsolution.db.DBDataSource;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;

import java.net.URLDecoder;

public class MyFirebaseMessagingService extends FirebaseMessagingService
{
    Context context = this;
    private static final String TAG = "MyFirebaseMessagingService";
    private DBDataSource dbDataSource;
    /**
     * Static, so these fields hold the latest message for the whole process and each message
     * overwrites them; handleDataMessage sets them before saving.
     */
    public static String title, message,tag, timestamp,popup,image;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
        Log.e(TAG, "From: " + remoteMessage.getFrom());

        // A notification payload is only logged here; nothing in this class displays it.
        if (remoteMessage.getNotification() != null)
        {
            Log.e(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        // Only data payloads go on to be stored and shown, and the catch keeps a failure in one
        // message from escaping this callback.
        if (remoteMessage.getData().size() > 0)
        {
            Log.e(TAG, "Data Payload: " + remoteMessage.getData().toString());
            try
            {
                handleDataMessage(remoteMessage);
            }
            catch (Exception e)
            {
                Log.e(TAG, "Exception: " + e.getMessage());
            }
        }
    }

    private void handleDataMessage(RemoteMessage data)
    {
        try
        {
            // Map.get returns null for a missing key. A null img makes URLDecoder.decode throw,
            // and the inner catch logs that after the row is already saved, so no notification is
            // posted.
            title = data.getData().get("title");
            message = data.getData().get("message");
            tag = data.getData().get("tag");
            timestamp = data.getData().get("timestamp");
            popup = data.getData().get("popup");
            image = data.getData().get("img");

            Log.e(TAG, "title  "+title);
            Log.e(TAG, "message  "+message);
            Log.e(TAG, "tag  "+tag);
            Log.e(TAG, "timestamp  "+timestamp);
            Log.e(TAG, "popup  "+popup);
            Log.e(TAG, "image  "+image);

            try
            {
                // The database is opened once per service instance; every message is saved.
                if(dbDataSource==null)
                {
                    dbDataSource=new DBDataSource(this);
                    dbDataSource.open();
                }
                dbDataSource.saveNotification(title, message, tag, timestamp,popup,image);
                Log.e(TAG, "Notification inserted in Database ");
                // The single-argument decode uses the platform default charset and turns %XX
                // escapes and '+' into characters; for example, "N%2FA" decodes to "N/A" and
                // selects the plain notification.
                if(URLDecoder.decode(image).contains("N/A"))
                {
                    sendNotification1(title,message);
                }
                else
                {
                    sendNotificationImage(title,message,image);
                }
            }
            catch (Exception e)
            {
                Log.e(TAG, "Exception " + e);
            }
        }
        catch (Exception e)
        {
            Log.e(TAG, "Json Exception: " + e.getMessage());
        }
    }


    /**
     * Posts a text-only notification with the default sound, which dismisses itself when tapped.
     */
    private void sendNotification1(String title, String msg)
    {
        Intent intent = new Intent(this, SplashActivity.class);
        // CLEAR_TOP means that if SplashActivity is already in the task, the activities above it
        // are cleared instead of another copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent;
        // From API level S a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is used
        // there; older versions get FLAG_ONE_SHOT, which lets the intent fire only once.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S)
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE  );
        else
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT );
        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentTitle(title)
                        .setContentText(msg)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            // Creating a channel whose id already exists leaves the user's settings for it in
            // place, so repeating this on every message does not reset them.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        // The fixed id 0 makes each call replace whatever notification this service last posted
        // rather than adding another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }




    /**
     * Follows the same flow as sendNotification1, but adds a custom expanded view inflated from
     * notification_row with the message title set in it.
     */
    private void sendNotificationImage(String title, String msg,String img)
    {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S)
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        else
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT );
        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_row);
        contentView.setImageViewResource(R.id.img, R.mipmap.app_icon);
        contentView.setTextViewText(R.id.title, title);
        contentView.setImageViewResource(R.id.img,  R.mipmap.app_icon);
        Bitmap remote_picture = null;
        contentView.setImageViewBitmap(R.id.img, remote_picture);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentTitle(title)
                        .setContentText(msg)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setCustomBigContentView(contentView)
                        .setContentIntent(pendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    /**
     * Called when Firebase issues a new registration token; here the token is only persisted
     * through sendRegistrationToServer.
     */
    @Override
    public void onNewToken(String token)
    {
        Log.e(TAG, "Refreshed token received");
        sendRegistrationToServer(token);
    }

    private void scheduleJob()
    {
    }

    private void handleNow()
    {
        Log.d(TAG, "Short lived task is done.");
    }

    private void sendRegistrationToServer(String token)
    {
        // Uses the application context, so saving the value does not depend on this service
        // instance.
        PrefManager.savePref(getApplicationContext(), PrefManager.PREF_FCMTOKEN, token);
    }
}
