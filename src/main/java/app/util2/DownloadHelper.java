/*
 * Downloads a file through the system download manager into the public Downloads folder. On
 * Android 10 and above it enqueues at once. On older versions it first asks for storage write
 * permission through Dexter: a grant enqueues the download, and a denial shows a dialog that can
 * open this app's system settings page.
 */
package app.util2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import logging.Logger;

public class DownloadHelper {

    /**
     * Only forwards to showPermissionDialog.
     */
    static void showSettingsPrompt(Context context, String permDialogTitle, String permDialogMsg, String permDialogOKBtn, String permDialogCancel) {
        showPermissionDialog(context, permDialogTitle, permDialogMsg, permDialogOKBtn, permDialogCancel);
    }

    public static void startDownload(Context context, String url, String title, String message, String permDialogTitle, String permDialogMsg, String permDialogOKBtn, String permDialogCancel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 and above: download without asking for the storage permission
            enqueueDownload(context, url, title, message);
        } else {
            // onSameThread makes Dexter deliver these callbacks on the calling thread.
            Dexter.withContext(context)
                    .withPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                            enqueueDownload(context, url, title, message);
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                            showSettingsPrompt(context, permDialogTitle, permDialogMsg, permDialogOKBtn, permDialogCancel);
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                            // Continues to the system prompt without showing an extra explanation
                            // first.
                            permissionToken.continuePermissionRequest();
                        }
                    }).onSameThread().check();
        }
    }

    /**
     * The title serves both as the notification title and as the saved file name.
     */
    public static void enqueueDownload(Context context, String url, String title, String message) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(title);
        request.setDescription(message);
        // Allows both mobile and Wi-Fi.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setVisibleInDownloadsUi(true);
        // The notification stays visible during the download and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title);
        // The toast appears only if enqueue succeeds; a failure is logged, and nothing is shown to
        // the user.
        if (downloadManager != null) {
            try {
                downloadManager.enqueue(request);
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Logger.e(e);
            }
        }
    }


    private static void onSettingsClicked(Context context, DialogInterface dialog, int i) {
        dialog.dismiss();
        openAppSettings(context);
    }

    private static void onCancelClicked(DialogInterface dialog, int i) {
        dialog.dismiss();
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException; the result comes
     * back with Constants.REQUEST_CODE_SETTINGS.
     */
    private static void openAppSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        ((Activity) context).startActivityForResult(intent, Constants.REQUEST_CODE_SETTINGS);
    }

    /**
     * The positive button closes the dialog and opens the settings page; the negative button only
     * closes it.
     */
    private static void showPermissionDialog(Context context, String permDialogTitle, String permDialogMsg, String permDialogOKBtn, String permDialogCancel) {
        new AlertDialog.Builder(context)
                .setTitle(permDialogTitle)
                .setMessage(permDialogMsg)
                .setPositiveButton(permDialogOKBtn, (dialogInterface, id) -> onSettingsClicked(context, dialogInterface, id))
                .setNegativeButton(permDialogCancel, (dialogInterface, id) -> onCancelClicked(dialogInterface, id)).show();
    }

}
