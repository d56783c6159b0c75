package com.belnenor.app.upload;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

/**
 * App升级: asks first, then downloads the apk from the given url (system DownloadManager) and
 * opens the installer on it.
 */
public class AppUpdate {
    private static final String APK_TYPE = "application/vnd.android.package-archive";
    private Context context;
    private String version;
    private String time;
    private String content;
    private String size;

    public AppUpdate(Context context, String version, String time, String content, String size) {
        this.context = context;
        this.version = version;
        this.time = time;
        this.content = content;
        this.size = size;
    }

    public void updateApp(final String apkUrl) {
        new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + version)
                .setMessage("更新时间：" + time + "\n大小：" + size + "\n" + content)
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(apkUrl);
                    }
                })
                .show();
    }

    private void download(String apkUrl) {
        final Context app = context.getApplicationContext();
        final DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
        request.setTitle("下载新版本 " + version);
        request.setMimeType(APK_TYPE);
        request.setDestinationInExternalFilesDir(app, Environment.DIRECTORY_DOWNLOADS, "update.apk");
        final long downloadId = manager.enqueue(request);
        Toast.makeText(app, "正在下载新版本…", Toast.LENGTH_SHORT).show();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                    return;
                }
                app.unregisterReceiver(this);
                Uri apk = manager.getUriForDownloadedFile(downloadId);
                if (apk == null) {
                    Toast.makeText(app, "下载失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(apk, APK_TYPE);
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                app.startActivity(install);
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }
}
