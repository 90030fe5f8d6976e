/*
 * Static helpers that hold no state apart from three shared fonts. Network checks, the progress
 * dialog and snackbars support request handling. logOut resets the stored session through
 * PrefManager and restarts at the login screen. sendNotification1 turns a written file into a
 * tappable notification, and the font, metadata and empty-line helpers style iText documents.
 * Every method takes what it needs as arguments, so they can be called in any order.
 */
package com.mobile.fosaccountingsolution.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.material.snackbar.Snackbar;
import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.activity.login.LoginActivity;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;

import java.io.File;

/**
 * Helpers shared by every screen: logging, connectivity, progress and messages, logout, the
 * download notification and the iText pieces of the PDF exports.
 */
public class AppUtilsCommon {

    private static final String TAG = "FosAccounting";
    /**
     * Returned as is by getAppVersion1, so the shown version changes only when this constant does.
     */
    private static final String VERSION_NAME = "1.0";
    /**
     * Must equal the authority of the FileProvider declared for the app, or getUriForFile throws
     * IllegalArgumentException.
     */
    private static final String AUTHORITY = "com.mobile.fosaccountingsolution.provider";

    /**
     * Shared, mutable iText fonts; changing one, for example its size, affects every PDF built
     * afterwards.
     */
    public static Font catFont = new Font(Font.FontFamily.TIMES_ROMAN, 18, Font.BOLD);
    public static Font subFont = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD);
    public static Font smallBold = new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.BOLD);

    public static void logE(String msg) {
        // String.valueOf keeps a null msg from failing and logs it as the text "null".
        Log.e(TAG, String.valueOf(msg));
    }

    public static boolean getInternetStatus(Context context) {
        // A null context counts as offline rather than throwing.
        if (context == null)
            return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No active network, or one that is not yet connected, gives false.
        return info != null && info.isConnected();
    }

    /**
     * The dialog is shown before returning and cannot be cancelled by back or outside taps, so the
     * caller must keep the returned Dialog and dismiss it when the request ends. Its content view
     * is a bare ProgressBar, which is how the tests' settle recognises it.
     */
    public static Dialog showDialogProgressBarNew(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public static void showSnackbar(Context context, String msg) {
        // A snackbar needs a view inside an activity, so non-activity contexts and finishing
        // activities get no message at all.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing())
            return;
        View root = ((Activity) context).findViewById(android.R.id.content);
        // A null msg shows Constant.ERROR instead.
        Snackbar.make(root, msg == null ? Constant.ERROR : msg, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Ends the session (server relogin, logout, changed password) and opens the login screen.
     */
    public static void logOut(Context context, String msg) {
        if (msg != null && !msg.isEmpty())
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        // The login flag, token and login id are overwritten with false and empty strings.
        PrefManager.saveBoolPref(context, PrefManager.PREF_LOGIN, false);
        PrefManager.savePref(context, PrefManager.PREF_LOGIN_TOKEN, "");
        PrefManager.savePref(context, PrefManager.PREF_LOGIN_ID, "");
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK lets this start from a non-activity context, and CLEAR_TASK removes every
        // screen below, so back cannot return into the ended session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        // Finishing the caller is possible only when it is an activity.
        if (context instanceof Activity)
            ((Activity) context).finish();
    }

    public static String getAppVersion1() {
        return VERSION_NAME;
    }

    public static void toggleStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, color));
    }

    /**
     * Tells that an export was written; tapping it opens the file through the FileProvider.
     */
    public static void sendNotification1(Context context, String message, String filePath) {
        String channelId = context.getString(R.string.default_notification_channel_id);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist from Android O on; creating one whose id already exists does
        // not add a second channel, so this runs on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            manager.createNotificationChannel(new NotificationChannel(channelId, context.getString(R.string.download), NotificationManager.IMPORTANCE_DEFAULT));
        File file = new File(filePath);
        // Throws IllegalArgumentException if the file lies outside the paths the provider shares.
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        // The read grant lets the viewer open the content URI, and NEW_TASK is needed because the
        // intent starts from outside any activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        // From Android S a PendingIntent must state its mutability, so FLAG_IMMUTABLE is used
        // there; earlier versions use FLAG_ONE_SHOT, so the intent can be sent once.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_ONE_SHOT;
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, flags);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.download))
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // The current time in milliseconds, truncated to int, serves as the notification id, so
        // each export normally gets its own notification instead of replacing the last.
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }

    /**
     * Sets fixed title and subject, and puts Constant.FOLDER_NAME as both author and creator.
     */
    public static void addMetaData(Document document) {
        document.addTitle("Fos Accounting Solution");
        document.addSubject("Report");
        document.addAuthor(Constant.FOLDER_NAME);
        document.addCreator(Constant.FOLDER_NAME);
    }

    public static void addEmptyLine(Paragraph paragraph, int number) {
        // Each pass adds a paragraph holding one space, which renders as one blank line; zero or a
        // negative number adds nothing.
        for (int i = 0; i < number; i++)
            paragraph.add(new Paragraph(" "));
    }
}
