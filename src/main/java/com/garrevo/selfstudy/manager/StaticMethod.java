/*
 * Gathers stateless static helpers that every screen calls with its own Activity. They cover a
 * connectivity check that also tells the user, intent launches for screens, browser, dialer and
 * sharing, progress and alert dialogs, drawer open and close, and the soft keyboard. Nothing is
 * stored between calls.
 */
package com.garrevo.selfstudy.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Html;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.garrevo.selfstudy.R;

/** Small helpers that every screen shares: dialogs, navigation, network check and keyboard. */
public class StaticMethod {

    /** Tells whether the device is online; if not, says so to the user. */
    public static boolean CheckInternet(Activity activity) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated like having no active network, so the method
        // shows the toast and returns false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            return true;
        }
        Toast.makeText(activity, activity.getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show();
        return false;
    }

    public static void redirect2Activity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    public static void redirectWithText(Activity activity, Class<?> cls, String text) {
        Intent intent = new Intent(activity, cls);
        // The receiving activity must read the extra under the key "string".
        intent.putExtra("string", text);
        activity.startActivity(intent);
    }

    public static ProgressDialog displayDialog(Activity activity, String message) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        // The dialog cannot be dismissed by back or outside taps, so the caller must keep the
        // returned dialog and dismiss it itself.
        progressDialog.setCancelable(false);
        progressDialog.show();
        return progressDialog;
    }

    public static void errorAlert(Activity activity, String message) {
        alert(activity, activity.getString(R.string.error), message).show();
    }

    public static void noticeAlert(Activity activity, String message) {
        // The title is a fixed English string, while the other dialogs take theirs from resources.
        alert(activity, "Notice", message).show();
    }

    /** The caller adds its own button and shows the dialog. */
    public static AlertDialog.Builder successAlert(Activity activity, String message) {
        // Html.fromHtml renders markup tags in the message. No button is set and the dialog is not
        // shown here, so both are left to the caller.
        return new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.success))
                .setMessage(Html.fromHtml(message))
                .setCancelable(false);
    }

    /**
     * Returns a builder that is not yet shown. errorAlert and noticeAlert call show on it.
     */
    private static AlertDialog.Builder alert(Activity activity, String title, String message) {
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(Html.fromHtml(message))
                .setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    public static void displayToast(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    public static void openWebView(Activity activity, String url) {
        // ACTION_VIEW lets the system choose the app that handles the URL. If none does,
        // startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void openDialer(Activity activity, String number) {
        // ACTION_DIAL opens the dialer with the number filled in without placing the call, so no
        // call permission is needed.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    public static void onClickMenu(DrawerLayout drawerLayout) {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    public static void onClickNavLogo(DrawerLayout drawerLayout) {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    public static void onClickShare(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "Study with " + activity.getString(R.string.app_name)
                + ": https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // The chooser lets the user pick the target app each time instead of reusing a default.
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }

    public static void showKeyboard(Activity activity, EditText editText) {
        // The field gets focus first because the input method attaches to the focused view.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden through the field's window token. With no flags, it hides whether
        // it was opened implicitly or explicitly.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
