/*
 * Base server reply carrying an error code, message text or resource id, and response time; an
 * error_code of 0 means success. The static builders create error replies of any subclass by
 * reflection, reading localized texts through the facade's context. isValid and isNotValid test a
 * reply without failing on null.
 */
package com.torrevio.steel.network.models;

import com.torrevio.network.R;
import com.torrevio.steel.enums.ServerError;
import com.torrevio.steel.network.STLFacade;

@SuppressWarnings("unused")
public class ResponseObject
{
	public Integer error_code;
	public String error_message;
	public Integer error_message_res;
	public Long response_time;
	public String json;

	/**
	 * This also resets response_time to 0.
	 */
	public void setResult( int error_code, String error_message)
	{
		this.error_code = error_code;
		this.error_message = error_message;
		this.response_time = 0L;
	}

	/**
	 * The code comes from ServerError, and the text comes from a string resource.
	 */
	public static ResponseObject buildConnectionError()
	{
		return buildWithError(ServerError.No_internet_connection.getCode(), STLFacade.getInstance().getContext().getString(R.string.alert_no_internet_connection));
	}

	public static ResponseObject buildGenericError()
	{
		return buildWithError(ServerError.Generic_error.getCode(), STLFacade.getInstance().getContext().getString(R.string.alert_server_error_generic_error));
	}
	public static ResponseObject buildWithError( Integer error_code, String error_message)
	{
		return buildWithError(error_code, error_message, ResponseObject.class);
	}

	public static ResponseObject buildWithError( Integer error_code, String error_message, Integer error_message_res)
	{
		return buildWithError(error_code, error_message, error_message_res, ResponseObject.class);
	}

	public static <T extends ResponseObject> T buildWithError( Integer error_code, String error_message, Class<T> clz)
	{
		return buildWithError(error_code, error_message, null, clz);
	}

	public static ResponseObject buildWithError( ServerError error)
	{
		return buildWithError(error.getCode(), STLFacade.getInstance().getContext().getString(error.getMessageResId()));
	}

	/**
	 * Creates T through its no-argument constructor. If creation fails, the exception is swallowed
	 * and null is returned, so every builder in this class can return null.
	 */
	public static <T extends ResponseObject> T buildWithError( Integer error_code, String error_message, Integer error_message_res, Class<T> clz)
	{
		try{
			T t = clz.newInstance();
			t.error_code = error_code;
			t.error_message = error_message;
			t.error_message_res = error_message_res;

			return t;
		}
		catch (Exception ex){
			return null;
		}
	}

	/**
	 * Returns true only for a non-null reply whose error_code is exactly 0. A fresh instance has a
	 * null code and so counts as invalid.
	 */
	public static boolean isValid(ResponseObject responseObject)
	{
		return responseObject != null && responseObject.error_code != null && responseObject.error_code == 0;
	}

	public static boolean isNotValid(ResponseObject responseObject)
	{
		return !isValid(responseObject);
	}

	/**
	 * error_message_res and json are left out of this text.
	 */
	@Override
	public String toString()
	{
		return "ResponseObject{" +
			"error_code=" + error_code +
			", error_message='" + error_message + '\'' +
			", response_time=" + response_time +
			'}';
	}

	public ResponseObject getResult(){
		return this;
	}
}
