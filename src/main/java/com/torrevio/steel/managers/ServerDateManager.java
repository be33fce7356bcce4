/*
 * Keeps an estimate of server time as an offset from the device clock, so callers can read
 * server-adjusted time without a network call each time. getNow adds the static offset to the
 * device clock. On the first call, or whenever a listener is passed, it first loads the date and
 * offset cached in the app account's user data, then queues a fetch through STLFacade on a
 * single-thread executor if a connection is up. The reply is posted to a main-thread Handler,
 * which recomputes the offset, writes both values back to the account and calls the latest
 * listener. setContext must run first: it supplies the context that caching and fetching need, and
 * it registers the time-change receiver and network callback that terminate later unregisters.
 */
package com.torrevio.steel.managers;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.utilities.CalendarHelper;
import com.torrevio.steel.utilities.ConnectivityUtils;
import com.torrevio.steel.utilities.LogHelperFacade;

import hirondelle.date4j.DateTime;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ServerDateManager {

    private static final String TAG = ServerDateManager.class.getSimpleName();

    private static final String SERVER_DATE_KEY = "SERVER_DATE_KEY";
    private static final String TIME_DIFFERENCE = "TIME_DIFFERENCE";



    /**
     * Created on the first getInstance call; the network callback and the time-change receiver
     * reach the manager through getInstance rather than through an outer reference.
     */
    private static ServerDateManager INSTANCE = null;

    /**
     * Server time minus device time, in milliseconds; positive when the server is ahead. It starts
     * at 0, so getNow equals device time until a cached or fetched value arrives.
     */
    private static long timeDifference;

    private Context context;

    private final ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Holds only the listener from the latest getServerDate call; a newer request replaces it
     * before an older fetch returns, so the older listener is not called.
     */
    private IServerDateListener listener;
    /**
     * Null until the first getNow; after that it holds device time, a cached date, a fetched date,
     * or the epoch after resetLastUpdateDate, which isLastUpdateDateTrusted treats as untrusted.
     */
    private DateTime serverDateTime = null;
    private ConnectivityManager connectivityManager;

    public static ServerDateManager getInstance() {
        if (INSTANCE==null)
            INSTANCE = new ServerDateManager();
        return INSTANCE;
    }

    public interface IServerDateListener {
        void gotServerDate(boolean success, DateTime serverDate);
    }

    /**
     * Double-brace initialisation: an anonymous IntentFilter subclass whose initializer adds both
     * actions the receiver checks.
     */
    private static final IntentFilter timeChangeIntentFilter = new IntentFilter() {
        {
            addAction(Intent.ACTION_TIMEZONE_CHANGED);
            addAction(Intent.ACTION_TIME_CHANGED);
        }
    };

    /**
     * Needs setContext to have run, since context and connectivityManager are set only there.
     */
    public void terminate() {
        context.unregisterReceiver(timeChangeReceiver);
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }

    public void setContext(Context context) {
        this.context = context;
        context.registerReceiver(timeChangeReceiver, timeChangeIntentFilter);
        connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // From API 24 the callback follows the default network; older versions watch any network
        // with internet capability instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        else {
            NetworkRequest request = new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build();
            connectivityManager.registerNetworkCallback(request, networkCallback);
        }
    }


    public Date getServerDateNow() {
        return CalendarHelper.convertDateTimeToDateWithTime(getNow());
    }

    /**
     * Runs on the executor thread and only starts the STLFacade request; the reply reaches the
     * main thread through mHandler.
     */
    private class GetServerTimeTask implements Runnable {

        /**
         * Bound to the main looper, so the state update and the listener below run on the main
         * thread, whichever thread the STLFacade callback uses.
         */
        private final Handler mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {

                int what = msg.what;
                switch (what) {
                    // Success and failure both arrive with this code; a null obj marks failure.
                    case MSG_RESULT_OK:
                        DateTime serverDateTime = (DateTime) msg.obj;
                        if (serverDateTime != null) {
                            // Locks the same monitor as the synchronized getNow and setServerDate,
                            // so a reader never sees a new date with an old offset.
                            synchronized (ServerDateManager.this) {
                            Calendar calendar = Calendar.getInstance();
                            try {
                                calendar.setTimeInMillis(serverDateTime.getMilliseconds());
                                LogHelperFacade.d(TAG, "get NTP server datetime UPDATED date: " + serverDateTime);
                                ServerDateManager.this.serverDateTime = DateTime.forCalendar(calendar);
                            } catch (Exception e) {
                                LogHelperFacade.e(TAG, "Exception: " + e);
                                Calendar now = Calendar.getInstance();
                                ServerDateManager.this.serverDateTime = DateTime.forCalendar(now);
                            }
                            Date date = new Date();
                            // For example, a server 5,000 ms ahead of the device gives 5000, so
                            // getNow returns device time plus 5 s.
                            timeDifference = ServerDateManager.this.serverDateTime.getMilliseconds() - date.getTime();

                            ServerDateManager.this.saveServerDate();
                            }
                            // Called outside the lock with the received DateTime, not the copy
                            // rebuilt from the Calendar.
                            if (ServerDateManager.this.listener != null) {
                                ServerDateManager.this.listener.gotServerDate(true, serverDateTime);
                            }
                        } else {
                            LogHelperFacade.e(TAG, "cannot get server date");
                            if (ServerDateManager.this.listener != null) {
                                // On failure the listener gets false with device time, and the
                                // held offset stays as it was.
                                ServerDateManager.this.listener.gotServerDate(false, DateTime.now(TimeZone.getDefault()));
                            }
                        }
                }
            }


        };
        private static final int MSG_RESULT_OK = 1;

        public GetServerTimeTask() {
        }

        @Override
        public void run() {
            // Failure or a null result sends a null object, so the handler takes its failure
            // branch and the held offset and cached date are kept.
            STLFacade.getInstance().getServerTime((successFlag,serverTime,err) -> {
                DateTime dateTime = null;
                if (successFlag && serverTime != null) {
                        dateTime = serverTime.getDateTime();
                }
                boolean received = dateTime != null;

                if (dateTime == null) {
                    dateTime = DateTime.now(TimeZone.getDefault());
                }


                Message msg = mHandler.obtainMessage(MSG_RESULT_OK, received ? dateTime : null);

                mHandler.sendMessage(msg);
            });

        }
    }



    /**
     * Sets the held date to the epoch and stores "0" under the date key; the stored offset and
     * timeDifference are kept. The next forced getNow reloads that "0", so the date stays
     * untrusted until a fetch succeeds.
     */
    public void resetLastUpdateDate() {
        try {
            LogHelperFacade.d(TAG + " #ServerDate", "resetting Last update date time");
            AccountManager accountManager = AccountManager.get(context);
            Account account = STLFacade.getInstance().getAppAccount();
            // A null account is only logged and the method goes on; any exception from the account
            // calls is caught below.
            if (account == null) {
                LogHelperFacade.w(TAG, "ILLEGAL STATE: main account is NULL, cannot save server date");
            }


            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(0);
            serverDateTime = DateTime.forCalendar(calendar);

            accountManager.setUserData(account, SERVER_DATE_KEY, String.valueOf(0));

        }
        catch (Exception e) {
            LogHelperFacade.e(TAG, "cannot save server date into account, exception: "+e.getMessage());
        }
    }


    /**
     * Returns false when no date is held yet, or when the date equals the epoch set by
     * resetLastUpdateDate or loaded from a stored "0". The epoch value here is built the same way,
     * so equals compares like with like.
     */
    public boolean isLastUpdateDateTrusted() {
        if (serverDateTime==null) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: lastUpdateDateTime");
            return false;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(0);
        DateTime dateTime = DateTime.forCalendar(calendar);
        return !serverDateTime.equals(dateTime);
    }

    /**
     * Refreshes only when no date is held or a listener is supplied; otherwise it only applies the
     * current offset. The fetch is asynchronous, so this return still uses the cached or previous
     * offset, and the listener hears of the fetched date later.
     */
    public synchronized DateTime getNow(TimeZone timeZone, IServerDateListener listener) {

        LogHelperFacade.d(TAG + " #ServerDate", "getNow");
        if(serverDateTime == null || listener != null)  {
            LogHelperFacade.d(TAG + " #ServerDate", "getting server date time now");
            // Uses the device time, so a non-null value remains when no cached date is found.
            serverDateTime =  DateTime.forCalendar(Calendar.getInstance());


            // The cache load runs before the fetch is queued and runs even offline, so the
            // placeholder is replaced by stored values where they exist.
            loadCachedServerDate();
            getServerDate(listener);
        }

        Date date = new Date();

        Calendar calendarNow = Calendar.getInstance();
        // For example, device time 12:00:00.000 with timeDifference 2500 gives 12:00:02.500.
        calendarNow.setTimeInMillis(date.getTime() + timeDifference);


        // With no zone the result carries the calendar's default-zone fields; otherwise the same
        // instant is expressed in the given zone.
        if(timeZone == null) {
            return DateTime.forCalendar(calendarNow);
        }
        else{
            return DateTime.forInstant(calendarNow.getTimeInMillis(), timeZone);
        }
    }



    public synchronized DateTime getNow() {
        // The null resolves to the one-argument listener overload, so this call never forces a
        // refresh once a date is held.
        return getNow(null);
    }


    public synchronized DateTime getNow(IServerDateListener listener) {
        return getNow(null, listener);
    }

    /**
     * Milliseconds elapsed since the held date, with both sides read in the same zone. For
     * example, a date held at 10:00:00 and an adjusted now of 10:05:00 give 300000. Calling getNow
     * first also fills serverDateTime if it was still null.
     */
    public long getTimeFromNTPServerUpdate(TimeZone timeZone) {
        DateTime serverDate = getNow(null);
        return serverDate.getMilliseconds(timeZone) - serverDateTime.getMilliseconds(timeZone);
    }



    /**
     * Called from the handler inside its lock; stores the date in milliseconds and the offset as
     * decimal strings, and returns after logging when the date, context or account is missing.
     */
    private void saveServerDate() {
        if(serverDateTime == null) {
            LogHelperFacade.e(TAG + " #ServerDate", "ILLEGAL STATE: null serverDateTime. saveServerDate skipping...");
            return;
        }

        if(context == null) {
            LogHelperFacade.e(TAG + " #ServerDate", "ILLEGAL STATE: null context. saveServerDate skipping...");
            return;
        }

        try {
            AccountManager accountManager = AccountManager.get(context);
            Account account = STLFacade.getInstance().getAppAccount();
            if (account == null) {
                LogHelperFacade.e(TAG + " #ServerDate",  "ILLEGAL STATE: main account is NULL, cannot save server date");
                return;
            }


            accountManager.setUserData(account, SERVER_DATE_KEY, String.valueOf(serverDateTime.getMilliseconds()));
            accountManager.setUserData(account, TIME_DIFFERENCE, String.valueOf(timeDifference));
        } catch (Exception e) {
            LogHelperFacade.e(TAG + " #ServerDate", "cannot save server date into account, exception: "+e.getMessage());
        }
    }

    /**
     * Replaces getNow's device-time placeholder with the stored date and, when present, the stored
     * offset. Returns early when the context, account or stored date is missing, leaving the
     * placeholder and offset unchanged.
     */
    private void loadCachedServerDate() {

        if (this.context == null) {
            LogHelperFacade.e(TAG, "ILLEGAL STATE: null context. loadCachedServerDate skipping...");
            return;
        }

        AccountManager accountManager = AccountManager.get(this.context);
        Account account = STLFacade.getInstance().getAppAccount();
        if (account == null) {
            LogHelperFacade.e(TAG, "main account is NULL, cannot get saved server date");
            return;
        }
        String serverDateTimestampString = accountManager.getUserData(account, SERVER_DATE_KEY);
        if (serverDateTimestampString == null) {
            LogHelperFacade.e(TAG, "ILLEGAL STATE: serverDateTimestampString is NULL");
            return;
        }
        // Only the offset parse below is inside a try; a non-numeric stored date throws out of
        // this method and out of getNow.
        long serverDateTimestamp = Long.parseLong(serverDateTimestampString);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(serverDateTimestamp);
        this.serverDateTime = DateTime.forCalendar(calendar);

        LogHelperFacade.d( TAG, "loadCachedServerDate: serverDateTime "+ serverDateTime);

        Date date = new Date();

        try {
            long timeDiff;
            String val = accountManager.getUserData(account, TIME_DIFFERENCE);
            // With no stored offset the value is 0, so getNow returns plain device time.
            if(val == null) {
                val = "0";
            }
            else {
                val = accountManager.getUserData(account, TIME_DIFFERENCE);
            }

            timeDiff = Long.parseLong(val);

            timeDifference = timeDiff;
            LogHelperFacade.d(TAG + " #ServerDate", "loadCachedServerDate: timeDifference " + timeDifference);
            LogHelperFacade.d(TAG + " #ServerDate", "loadCachedServerDate: serverDateTime.getMilliseconds() "+ serverDateTime.getMilliseconds());
            LogHelperFacade.d(TAG + " #ServerDate", "loadCachedServerDate: date.getTime() " + date.getTime());
        } catch (Exception ex) {
            LogHelperFacade.e(TAG, ex.getMessage());
        }


        // Offline no fetch will follow, so the update intent goes out now, after the cached values
        // are in place.
        if(!ConnectivityUtils.connectionIsOn(this.context)) {
            Intent intent = new Intent("kFacadePeripheralUpdatedNotification");
            intent.setPackage(context.getPackageName());
            this.context.sendBroadcast(intent);
        }
    }

    /**
     * Returns without setting the listener field when the context is missing or the connection is
     * off, so such a listener is not called.
     */
    private void getServerDate(IServerDateListener listener) {

        if (context == null) {
            LogHelperFacade.e(TAG, "ILLEGAL STATE: " + TAG + " null context. getServerDate skipping...");
            return;
        }

        if (!ConnectivityUtils.connectionIsOn(context)) {
            LogHelperFacade.w(TAG, "cannot get NTP server date because connection is turned off");
            return;
        }

        // Set before the task is queued, so the handler finds it when the reply arrives.
        this.listener = listener;

        GetServerTimeTask getServerTimeTask = new GetServerTimeTask();

        executorService.execute(getServerTimeTask);
    }

    /**
     * Takes seconds, not milliseconds: 90 becomes 90,000 ms. Updates the date and offset in memory
     * only; nothing is saved to the account and no listener is called.
     */
    public synchronized void setServerDate(Long serverTime) {
        if(serverTime == null) {
            return;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(serverTime * 1000);
        this.serverDateTime = DateTime.forCalendar(calendar);
        Date date = new Date();
        timeDifference = this.serverDateTime.getMilliseconds() - date.getTime();
    }

    /**
     * Each newly available network calls getNow without a listener, which fetches only if no date
     * is held yet.
     */
    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            ServerDateManager.getInstance().getNow();
        }
    };

    /**
     * On a device clock or zone change, getNow with a listener forces a cache reload and a fetch.
     * When the reply arrives, success or not, the update intent is sent to this app's package;
     * offline, the cache load sends that intent instead, if a stored date is found.
     */
    private final BroadcastReceiver timeChangeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogHelperFacade.d(TAG, "timeChangeReceiver called");
            if (action.equals(Intent.ACTION_TIME_CHANGED) || action.equals(Intent.ACTION_TIMEZONE_CHANGED)) {
                LogHelperFacade.d(TAG, "timeChanged");
                ServerDateManager.getInstance().getNow(((successFlag, serverDate) -> {
                    LogHelperFacade.d(TAG, "updating UI");

                    Intent updateIntent = new Intent("kFacadePeripheralUpdatedNotification");
                    updateIntent.setPackage(context.getPackageName());
                    context.sendBroadcast(updateIntent);
                }));
            }

        }
    };

}
