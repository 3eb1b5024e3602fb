/*
 * Looks up the one download whose id is kept in Constants.APK_UPDATE_DOWNLOAD_ID whenever a
 * broadcast arrives. A finished file goes to MethodStatusUtils.installApk, and a failed download
 * shows a toast. The receiver then unregisters itself, so each registration handles a single
 * delivery.
 */
package com.example.ourom.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.example.ourom.R;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.StringUtils;

public class ApkDownloadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(Constants.APK_UPDATE_DOWNLOAD_ID);
        Cursor cursor = downloadManager.query(query);
        if (cursor != null) {
            // An empty cursor means DownloadManager holds no row for that id. Pending, running and
            // paused downloads also fall through without action, yet the receiver is still
            // unregistered below.
            if (cursor.moveToFirst()) {
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                if(status == DownloadManager.STATUS_SUCCESSFUL) {
                    Uri uriForDownloadedFile = downloadManager.getUriForDownloadedFile(Constants.APK_UPDATE_DOWNLOAD_ID);
                    if (uriForDownloadedFile != null) {
                        MethodStatusUtils.installApk(context, uriForDownloadedFile);
                    }
                } else if (status == DownloadManager.STATUS_FAILED) {
                    StringUtils.showToast(context.getString(R.string.systemupdatefragment_download_fail));
                }
            }
            cursor.close();
        }
        // Unregistering throws when the receiver was not registered through this context, so the
        // exception is swallowed.
        try {
            context.unregisterReceiver(this);
        } catch (Exception ignored) {}
    }
}
