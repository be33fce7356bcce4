/*
 * Uploads the access counters stored in Realm as a WorkManager job. doWork reads every stored
 * counter, packs each into one AccessCounterRequest and starts the upload. It returns success as
 * soon as the upload has been started, or failure if reading or starting throws. Only a successful
 * server reply removes rows, and it removes exactly the ids that were sent.
 */
package com.torrevio.steelsdk.workers;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.torrevio.steel.network.models.AccessCounter;
import com.torrevio.steel.network.models.request.AccessCounterRequest;
import com.torrevio.steel.realm.realmdaos.AccessCounterRealmDao;
import com.torrevio.steel.realm.realmmodels.AccessCounterRealmModel;

import java.util.ArrayList;

public class STLSyncAccessCounterWorker extends Worker {

    private static final String TAG = "STLSyncAccessCounterWorker";

    /**
     * Public tag attached by addTag, so scheduled jobs of this worker can be looked up or
     * cancelled by tag.
     */
    public static final String TAG_WORK_ACCESS_COUNTER = "ACCESS_COUNTER_WORK";

    private final Constraints networkContraint;
    private final OneTimeWorkRequest workRequest;
    private final Context context;
    private static final String CHANNEL_ID = "SCKWorkerManager VERBOSE_NOTIFICATION";
    private static final int NOTIFICATION_ID = 1;

    /**
     * Builds a one-time request for this class that needs a connected network and carries the tag.
     */
    public STLSyncAccessCounterWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        networkContraint = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        workRequest = new OneTimeWorkRequest.Builder(STLSyncAccessCounterWorker.class)
                .setConstraints(networkContraint)
                .addTag(TAG_WORK_ACCESS_COUNTER)
                .build();
    }

    /**
     * Any exception from Realm or from building the request is logged and turned into
     * Result.failure, which WorkManager does not retry.
     */
    @NonNull
    @Override

    public Result doWork() {
        try {
            sendAccessCounterToServer();
            return Result.success();
        } catch (Exception e) {
            Log.e(TAG, "doWork() in background error: " + e.getMessage());
            return Result.failure();
        }
    }

    /**
     * Send access counter to server
     */

    private void sendAccessCounterToServer() {

        AccessCounterRequest acBody = new AccessCounterRequest();
        // Holds the ids of exactly the rows added to this request. With no stored rows, both the
        // request and this list stay empty and syncToServer is still called.
        final ArrayList<Long> sentIds = new ArrayList<>();
        for (AccessCounterRealmModel model : AccessCounterRealmDao.selectAll()) {
            AccessCounter opValue = new AccessCounter(model.getBtcode(), model.getDatetime(),
                    model.getAccessCounter());
            acBody.addAccessCounter(opValue);
            sentIds.add(model.getId());
        }

        // The sent counters are deleted only when the server reports success; otherwise they stay
        // in Realm for the next run, as do counters stored meanwhile. The worker's Result never
        // depends on this callback.
        acBody.syncToServer((success, obj, err) -> {
            if (success) {
                AccessCounterRealmDao.delete(sentIds.toArray(new Long[0]));
            }
        });
    }

}
