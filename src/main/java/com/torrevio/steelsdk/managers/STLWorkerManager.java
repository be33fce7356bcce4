/*
 * Wraps a WorkManager instance to enqueue one-off workers and to watch or cancel work by tag.
 */
package com.torrevio.steelsdk.managers;

import androidx.lifecycle.LiveData;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;

import java.util.List;

public class STLWorkerManager {

    private final WorkManager mWorkManager;

    public STLWorkerManager() {
        // Initialize WorkManager
        mWorkManager = WorkManager.getInstance();
    }

    public WorkManager getWorkManager() {
        return mWorkManager;
    }

    /**
     * Each call builds and enqueues a new independent one-time request with default settings;
     * calling twice runs the worker twice.
     */
    public void enqueueWork(Class<? extends Worker> aClass) {
        // Create a OneTimeWorkRequest for the given worker
        OneTimeWorkRequest extractRequest = OneTimeWorkRequest.from(aClass);

        // Starts the work request
        mWorkManager.enqueue(extractRequest);
    }

    /**
     * Lookup is by tag, not by unique work name; the LiveData updates as matching work changes
     * state.
     */
    public LiveData<List<WorkInfo>> getInfo(String workName) {
        return mWorkManager.getWorkInfosByTagLiveData(workName);
    }

    /**
     * Cancels every request carrying this tag.
     */
    public void cancelWork(String workName) {
        mWorkManager.cancelAllWorkByTag(workName);
    }
}
