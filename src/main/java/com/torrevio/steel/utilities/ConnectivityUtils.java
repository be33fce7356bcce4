/*
 * Tells whether the device has any network in the CONNECTED state. On every negative outcome it
 * also notifies an optional ResponseCallback with a connection error before returning false. On
 * success it just returns true and sends no callback.
 */
package com.torrevio.steel.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import com.torrevio.steel.callbacks.ResponseCallback;
import com.torrevio.steel.network.models.ResponseObject;

public class ConnectivityUtils
{
    private static final String TAG = ConnectivityUtils.class.getSimpleName();

    public ConnectivityUtils()
    {
    }

    /**
     * Returns true at the first connected network found. A null context, a missing
     * ConnectivityManager, or no connected network each log, call responseCallback with false, no
     * data and buildConnectionError(), then return false.
     */
    public static <T> boolean connectionIsOn(Context context, ResponseCallback<T> responseCallback)
    {

        if (context == null)
        {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: null context");

            if (responseCallback != null)
                responseCallback.requestCallback(false, null, ResponseObject.buildConnectionError());

            return false;
        }

        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connMgr == null)
        {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");

            if (responseCallback != null)
                responseCallback.requestCallback(false, null, ResponseObject.buildConnectionError());

            return false;
        }

        // From API 21 it walks Network objects and looks up each one's NetworkInfo, which may be
        // null; older releases use getAllNetworkInfo directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Network[] networks = connMgr.getAllNetworks();

            if (networks != null)
            {
                for (Network network : networks)
                {
                    NetworkInfo networkInfo = connMgr.getNetworkInfo(network);

                    if (networkInfo != null && networkInfo.getState().equals(NetworkInfo.State.CONNECTED))
                        return true;
                }
            }
        }
        else
        {
            NetworkInfo[] networkInfos = connMgr.getAllNetworkInfo();

            if (networkInfos != null)
            {
                for (NetworkInfo networkInfo : networkInfos)
                {
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED)
                        return true;
                }
            }
        }


        LogHelperFacade.w(TAG, "cannot call server, connection is turned off");

        if (responseCallback != null)
            responseCallback.requestCallback(false, null, ResponseObject.buildConnectionError());

        return false;

    }

    /**
     * Form without a callback, so failures only log.
     */
    public static boolean connectionIsOn(Context context)
    {
        return connectionIsOn(context, null);
    }


}
