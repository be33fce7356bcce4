/*
 * A PUK code record, plus static helpers that post, list and delete PUK codes on the server. The
 * post and delete helpers first check their arguments, and all three then check connectivity. On
 * any failed check they report false through the callback, if one is given, before a request is
 * made. Otherwise each builds a request, sends it through the shared Retrofit client with the
 * facade's auth headers, and passes the result to an STLRCallback. That callback's onRetry calls
 * the same helper again with the same arguments.
 */
package com.torrevio.steel.network.models;

import android.text.TextUtils;

import com.torrevio.steel.callbacks.ResponseCallback;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.generic.STLRCallback;
import com.torrevio.steel.network.generic.STLRetrofit;
import com.torrevio.steel.network.models.request.PinCodeRequest;
import com.torrevio.steel.network.models.request.PukCodesRequest;
import com.torrevio.steel.utilities.ConnectivityUtils;
import com.torrevio.steel.utilities.LogHelperFacade;

import java.util.List;

@SuppressWarnings("unused")
public class PukCode
{
	private static final String TAG = PukCode.class.getSimpleName();

	public String id;
	public String code;
	public String peripheral_id;
	public String btcode;
	public String user_id;

	private static final String url_pukCodes = "/puk_codes";
	/**
	 * This is the per-item path, filled with the peripheral id; for example, 42 gives
	 * "/puk_codes/42".
	 */
	private static final String url_pukCodesSetOrDelete = url_pukCodes + "/%s";

	@Override
	public String toString()
	{
		return "{" +
			"id : '" + this.id + "'" +
			", code :'" + this.code + "'" +
			", peripheral_id :'" + this.peripheral_id + "'" +
			", btcode: " + btcode +
			", user_id :'" + this.user_id + "'}";
	}

	/**
	 * The request carries btcode as the clear code. The code argument is used only in the argument
	 * check and is passed on to retries.
	 */
	public static void postPukCodeCallback(final Integer peripheralId, final String code, final String btcode, ResponseCallback<ResponseObject> callback)
	{
		// Null is tested first, so the unboxing in the comparison cannot throw.
		if (peripheralId == null || peripheralId <= 0) {
			LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: peripheralId");
			if (callback != null) callback.requestCallback(false, null, null);
			return;
		}
		// The call fails only when both are empty; for example, code "1234" with a null btcode
		// still goes ahead.
		if (TextUtils.isEmpty(code) && TextUtils.isEmpty(btcode)) {
			LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: code");
			if (callback != null) callback.requestCallback(false, null, null);
			return;
		}

		STLFacade facade = STLFacade.getInstance();
		// When offline, the callback gets false and a connection-error reply instead of null.
		if (!ConnectivityUtils.connectionIsOn(facade.getContext())) {
			LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
			if (callback != null) callback.requestCallback(false, null, ResponseObject.buildConnectionError());
			return;
		}

		PinCodeRequest req = new PinCodeRequest();
		req.setPeripheralId(String.valueOf(peripheralId));
		req.setClearCode(btcode);

		// Because onRetry re-enters this method, the argument and connectivity checks run again on
		// every retry.
		STLRetrofit.getClient().postPukCodes(url_pukCodes, facade.authHeaders(), req).enqueue(new STLRCallback<ResponseObject>(callback, "postPukCodes")
		{
			@Override
			public void onRetry()
			{
				postPukCodeCallback(peripheralId, code, btcode, callback);
			}
		});
	}

	/**
	 * This helper has no argument check. A null or empty btcodes list simply leaves the btcodes
	 * filter unset on the request.
	 */
	public static void getPukCodesCallback(final List<String> btcodes, ResponseCallback<PukCodes> callback)
	{
		STLFacade facade = STLFacade.getInstance();
		if (!ConnectivityUtils.connectionIsOn(facade.getContext())) {
			LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
			if (callback != null) callback.requestCallback(false, null, ResponseObject.buildConnectionError());
			return;
		}

		LogHelperFacade.d(TAG, "getPukCodeCallback with url: " + url_pukCodes);

		PukCodesRequest req = new PukCodesRequest();
		// The codes are joined with commas; for example, ["A1", "B2"] becomes "A1,B2".
		if(btcodes != null && btcodes.size() > 0)
			req.setBtcodes(TextUtils.join(",",btcodes));

		// The request's id and btcodes go to getPukCodes as separate arguments, not as the request
		// object.
		STLRetrofit.getClient().getPukCodes(url_pukCodes, facade.authHeaders(), req.id, req.btcodes).enqueue(new STLRCallback<PukCodes>(callback, "getPukCodeCallback")
		{
			@Override
			public void onRetry()
			{
				getPukCodesCallback(btcodes, callback);
			}
		});
	}

	/**
	 * The peripheral id both fills the per-item path and is set as the request id.
	 */
	public static void deletePukCodeCallback(final Integer peripheralId, ResponseCallback<ResponseObject> callback)
	{
		if (peripheralId == null || peripheralId <= 0) {
			LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: pukId");
			if (callback != null) callback.requestCallback(false, null, null);
			return;
		}

		STLFacade facade = STLFacade.getInstance();
		if (!ConnectivityUtils.connectionIsOn(facade.getContext())) {
			LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
			if (callback != null) callback.requestCallback(false, null, ResponseObject.buildConnectionError());
			return;
		}

		// Formatting an Integer with %s gives its decimal text.
		String url = String.format(url_pukCodesSetOrDelete, peripheralId);

		PukCodesRequest req = new PukCodesRequest();
		req.setId(String.valueOf(peripheralId));

		STLRetrofit.getClient().deletePukCode(url, facade.authHeaders(), req).enqueue(new STLRCallback<ResponseObject>(callback, "deletePukCodeCallback")
		{
			@Override
			public void onRetry()
			{
				deletePukCodeCallback(peripheralId, callback);
			}
		});
	}
}
