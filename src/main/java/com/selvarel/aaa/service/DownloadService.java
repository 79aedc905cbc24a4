/*
 * Downloads a file named by the caller through the system DownloadManager into the public
 * Downloads directory, then offers it for installation. onStartCommand passes the "url" and "name"
 * extras to startDownload, which stores the file name and download id and registers
 * downloadReceiver for download-complete broadcasts. When a broadcast arrives, the receiver checks
 * the status of the stored id. On success it rebuilds the file path from fileName, opens the
 * package installer and stops the service. onDestroy then unregisters the receiver.
 */
package com.selvarel.aaa.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.File;

public class DownloadService extends Service {
    /**
     * downloadManager and downloadId are written in startDownload and read by the receiver; a
     * later start replaces the tracked id.
     */
    private DownloadManager downloadManager;
    private long downloadId;
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver's context is stored in the service field because installApk uses it to
            // get the package name and FileProvider URI.
            DownloadService.this.context = context;
            queryDownloadStatus();
        }

        // The complete broadcast fires for any download, so the query filters by the tracked id
        // and acts on that request's status only.
        private void queryDownloadStatus() {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor c = downloadManager.query(query);
            // An empty cursor, such as when the record is gone, leaves everything unchanged.
            if (c.moveToFirst()) {
                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                switch (status) {
                    case DownloadManager.STATUS_PAUSED:
                        break;
                    case DownloadManager.STATUS_PENDING:
                        break;
                    case DownloadManager.STATUS_RUNNING:
                        break;
                    case DownloadManager.STATUS_SUCCESSFUL:
                        // The path must match the destination set in startDownload; for example,
                        // name "app.apk" gives "<public Downloads>/app.apk".
                        String downloadName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                                .getAbsolutePath() + File.separator + fileName;
                        installApk(new File(downloadName));
                        break;
                    case DownloadManager.STATUS_FAILED:
                        break;
                }
            }
        }

        /**
         * 安装apk
         */
        protected void installApk(File apkfile) {
            // If the file is missing, the method returns without starting an installer or stopping
            // the service.
            if (!apkfile.exists()) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                uri = FileProvider.getUriForFile(context.getApplicationContext(),
                        context.getPackageName() + ".fileprovider", apkfile);
            } else {
                uri = Uri.parse("file://" + apkfile.toString());
            }

            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // This is the service's startActivity, called from a non-activity context, which is
            // why NEW_TASK was set above.
            startActivity(intent);
            // Stopping here leads to onDestroy, which unregisters the receiver.
            stopSelf();
        }
    };
    private Context context;
    private String fileName;

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Missing extras or failures inside startDownload are printed, and the service keeps
        // running.
        try {
            String url = intent.getStringExtra("url");
            String name = intent.getStringExtra("name");
            startDownload(url, name);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void startDownload(String url1, String name) {
        // fileName is set before the empty-URL check, so even an empty URL overwrites it.
        fileName = name;
        if (TextUtils.isEmpty(url1)) {
            return;
        }
        // 设置下载地址
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url1));
        // 不允许漫游时下载
        request.setAllowedOverRoaming(false);
        // The MIME type is guessed from the URL's file extension; an unknown extension gives null.
        String mimeString = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(url1));
        request.setMimeType(mimeString);

        // 下载时，通知栏显示途中
        request.setTitle(name);
        request.setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setVisibleInDownloadsUi(true);

        // 设置下载后文件存放的位置
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);

        // 将下载请求放入队列
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // The id returned by enqueue is the only link between this request and the receiver's
        // later query.
        downloadId = downloadManager.enqueue(request);
        //注册下载广播
        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

    }

    @Override
    public void onDestroy() {
        // downloadManager is set only where the receiver is registered
        if (downloadManager != null) {
            unregisterReceiver(downloadReceiver);
        }
        super.onDestroy();
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is used only through start intents.
        return null;
    }

}
