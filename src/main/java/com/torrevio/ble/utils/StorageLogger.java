/*
 * Appends timestamped lines to a text file on external storage through a lazily created singleton.
 * getInstance must run first, because it sets the static file that deleteLog and writeLog both
 * use. Once the file grows past the size limit, writeLog deletes it instead of writing, so the
 * next call starts a fresh file.
 */
package com.torrevio.ble.utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StorageLogger {
    private static final String filename = "Log.txt";
    private static final String TAG = "StorageLogger";
    private static File logFile;
    public static SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss.SSS"); // logs dateFormat
    public static SimpleDateFormat sdf_hour = new SimpleDateFormat("HH:mm:ss.SSS"); //logs dateFormat - hours

    public static boolean enableScanLog = false;

    //max size of log files, in megabytes
    public static int logMaxSize = 5;

    private static StorageLogger INSTANCE;

    /**
     * The finally block creates the instance even when file creation throws, so logFile is always
     * set once INSTANCE exists; createNewFile leaves an existing log untouched.
     */
    public static StorageLogger getInstance(){
        if(null == INSTANCE){
            try {
                logFile = new File("/sdcard/" + filename);
                logFile.createNewFile();
            } catch (FileNotFoundException e) {
                LogHelperLib.e(TAG, "cannot find log on storage", e);

            } catch (IOException e) {
                LogHelperLib.e(TAG, "cannot create log on storage", e);

            } finally {
                INSTANCE = new StorageLogger();
            }
        }
        return INSTANCE;
    }

    public void deleteLog(){
        try {
            LogHelperLib.d(TAG, "deleted log file on storage? " + (logFile.delete()));
        } catch (Exception e) {
            LogHelperLib.e(TAG, "cannot delete log on storage", e);
        }
    }

    public void writeLog(String message, String action){
        try {
            // The limit is in bytes: with logMaxSize 5 it is 5 * 1024 * 1024 = 5,242,880. The
            // message that triggers deletion is dropped, not written.
            if(logFile.length() > logMaxSize * 1024 * 1024) {
                deleteLog();
            } else {
                if(!logFile.exists() && !logFile.createNewFile()) {
                    LogHelperLib.e(TAG, "cannot create new log on storage at path: "+logFile.getAbsolutePath());
                }

                // Opening in append mode keeps earlier lines in the file.
                FileOutputStream fos = new FileOutputStream(logFile, true);
                try {
                    OutputStreamWriter osw = new OutputStreamWriter(fos);
                    // Each line reads "timestamp | action | message", ends with CRLF and uses the
                    // platform default encoding.
                    osw.append(String.format("%s | %s | %s\r\n", sdf.format(new Date()), action, message));
                    osw.close();
                } finally {
                    fos.close();
                }
            }
        } catch (IOException e) {
            LogHelperLib.e(TAG, "cannot write log on storage", e);
        }
    }
}
