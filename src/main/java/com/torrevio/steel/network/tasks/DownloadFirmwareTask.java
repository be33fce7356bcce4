/*
 * Downloads a file with an HTTP GET that carries a token authorization header and writes it into
 * the app's cache directory under the given filename. As a Callable, call() is meant to run on an
 * executor thread, and an interrupt, such as cancelling its Future, stops the copy between
 * 4096-byte reads. A non-200 response, any exception or an interrupt gives null instead of the
 * File. Errors are logged, not thrown.
 */
package com.torrevio.steel.network.tasks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.utilities.LogHelperFacade;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

public class DownloadFirmwareTask implements Callable<File> {
    private final String urlStr;
    private final Context context;
    private final String token;
    private final String filename;
    private static final int MSG_PROGRESS_VALUE = 1;
    private static final String TAG = DownloadFirmwareTask.class.getSimpleName();

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PROGRESS_VALUE:
                    break;
            }
        }
    };

    public DownloadFirmwareTask(Context context, String urlStr, String token, String filename) {
        this.context = context;
        this.urlStr = urlStr;
        this.token = token;
        this.filename = filename;
    }

    @Override
    public File call() {
        URL url;
        HttpURLConnection connection = null;
        InputStream input = null;
        OutputStream output = null;
        try {
            url = new URL(urlStr);
            connection = (HttpURLConnection) url.openConnection();
            STLFacade.getInstance();
            // The server expects the scheme word "token" followed by a space and the raw token
            // value.
            connection.setRequestProperty("AUTHORIZATION", "token " + token);
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            connection.connect();

            // Any status other than 200, including redirects and 206, ends the task with null
            // before a cache file is created.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                LogHelperFacade.e(TAG, "Server returned HTTP " + connection.getResponseCode() + " " + connection.getResponseMessage());
                return null;
            }

            connection.getContentLength();

            input = connection.getInputStream();
            // The file is created directly in the cache directory, so a download with the same
            // filename overwrites the earlier file.
            File file = new File(context.getCacheDir(), filename);
            output = new FileOutputStream(file);

            byte data[] = new byte[4096];
            int count;
            while ((count = input.read(data)) != -1) {
                // The interrupt flag is checked once per chunk, so cancellation takes effect after
                // the current read returns; the bytes already written stay in the cache file.
                if (Thread.currentThread().isInterrupted()) {
                    input.close();
                    return null;
                }
                output.write(data, 0, count);
            }
            LogHelperFacade.d(TAG, "download firmware finished.");
            return file;
        } catch (Exception e) {
            // Exceptions such as a malformed URL or a dropped connection are logged here, and
            // control falls through to the final return null.
            LogHelperFacade.e(TAG, "Exception", e);
        } finally {
            // Both streams are closed before the connection is disconnected, and close failures
            // are ignored so that disconnect still runs.
            try {
                if (output != null) {
                    output.close();
                }
                if (input != null) {
                    input.close();
                }
            } catch (IOException ignored) {
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }
}
