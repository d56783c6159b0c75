/*
 * Offers an update in a dialog and, on confirm, downloads the apk with OkHttp into the app's
 * external download folder, then opens the system installer on it. updateApp shows the dialog with
 * version, time, size and notes; download runs the request off the main thread; done moves back to
 * the main thread to either start the installer through a FileProvider uri or show a failure
 * toast.
 */
package com.belnenor.app.upload;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * App升级: asks first, then downloads the apk from the given url into the app's download folder and
 * opens the installer on it.
 */
public class AppUpdate {
    /**
     * MIME type that marks the file as a package for the installer.
     */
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
        // AlertDialog needs an activity-themed context here; the negative button only dismisses.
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
        // The application context outlives the dialog's screen, so the callbacks hold it instead.
        final Context app = context.getApplicationContext();
        // Always the same file name, so a new download overwrites the previous one.
        final File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        Toast.makeText(app, "正在下载新版本…", Toast.LENGTH_SHORT).show();
        new OkHttpClient().newCall(new Request.Builder().url(apkUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                done(app, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes both the response and the file, also when an exception
                // is thrown.
                try (Response r = response; OutputStream out = new FileOutputStream(apk)) {
                    if (!r.isSuccessful()) {
                        // A non-2xx answer is turned into an IOException so it ends in the same
                        // failure path as a broken transfer.
                        throw new IOException("HTTP " + r.code());
                    }
                    // Reads the whole body into memory before writing it out.
                    out.write(r.body().bytes());
                    done(app, apk);
                } catch (IOException e) {
                    done(app, null);
                }
            }
        });
    }

    /**
     * On the main thread: opens the installer on the downloaded file, or says the download failed.
     */
    private void done(final Context app, final File apk) {
        // OkHttp callbacks run on a background thread, so the toast and startActivity are posted
        // to the main looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (apk == null) {
                    Toast.makeText(app, "下载失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent install = new Intent(Intent.ACTION_VIEW);
                // The authority must match a FileProvider declared as packageName +
                // ".fileprovider", and the file must lie in a path that provider shares.
                install.setDataAndType(FileProvider.getUriForFile(app, app.getPackageName() + ".fileprovider", apk), APK_TYPE);
                // NEW_TASK is needed because an application context starts the activity; the read
                // grant lets the installer open the content uri.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                app.startActivity(install);
            }
        });
    }
}
