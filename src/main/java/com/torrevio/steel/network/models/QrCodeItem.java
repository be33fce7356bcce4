package com.torrevio.steel.network.models;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.torrevio.steel.enums.QrCodeCommand;

import io.realm.RealmObject;

@SuppressWarnings("unused")
public class QrCodeItem extends RealmObject implements Parcelable
{
	private static final String TAG = QrCodeItem.class.getSimpleName();

	/**
	 * Builds items through the Parcel constructor, which reads the fields in the same order
	 * writeToParcel writes them.
	 */
	public static final Creator<QrCodeItem> CREATOR = new Creator<QrCodeItem>()
	{
		@Override
		public QrCodeItem createFromParcel(Parcel in)
		{
			return new QrCodeItem(in);
		}

		@Override
		public QrCodeItem[] newArray(int size)
		{
			return new QrCodeItem[size];
		}
	};
	protected String tiny_url;
	protected String code;
	protected String qrcode;
	protected String qrcode_image_data;
	protected String command_code;

	/**
	 * Read order must match writeToParcel: tiny_url, code, qrcode, qrcode_image_data,
	 * command_code.
	 */
	protected QrCodeItem(Parcel in)
	{
		this.tiny_url = in.readString();
		this.code = in.readString();
		this.qrcode = in.readString();
		this.qrcode_image_data = in.readString();
		this.command_code = in.readString();
	}

	/**
	 * No-argument constructor, which Realm needs to create instances.
	 */
	public QrCodeItem(){}

	public String getCode()
	{
		return code;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * verifica se è stato definito un comando da eseguire se il qrcode viene scansito.
	 *
	 * @return true se è stato definito un comando, false altrimenti
	 */
	public boolean hasCommand()
	{
		return command_code != null;
	}

	/**
	 * verifica se esiste un'immagine contenuta in formato base64
	 * nella risposta.
	 *
	 * @return true se è presente un'immagine altrimenti false
	 */
	public boolean hasBitmapData()
	{
		return qrcode_image_data != null;
	}

	/**
	 * genera un oggetto che rappresenta l'immagine di un qrcode
	 * se settato all'interno de QrCodeItem.
	 *
	 * @return oggetto generato
	 */
	public Bitmap qrcodeBitmap()
	{
		if (!hasBitmapData()) return null;
		else
		{
			// Base64.decode throws IllegalArgumentException on malformed input, and
			// decodeByteArray returns null when the bytes are not an image.
			byte[] decodedString = Base64.decode(qrcode_image_data, Base64.DEFAULT);
			return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
		}
	}

	/**
	 * resetta il codice, il qrcode e l'immagine del qrcode.
	 */
	public void reset()
	{
		// tiny_url and command_code are kept.
		this.code = null;
		this.qrcode = null;
		this.qrcode_image_data = null;
	}

	public String getTinyUrl()
	{
		return tiny_url;
	}

	public void setTinyUrl(String tinyUrl)
	{
		this.tiny_url = tinyUrl;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	public String getQrcode()
	{
		return qrcode;
	}

	public void setQrcode(String qrcode)
	{
		this.qrcode = qrcode;
	}

	public String getQrcodeImageData()
	{
		return qrcode_image_data;
	}

	public void setQrcodeImageData(String qrcode_image_data)
	{
		this.qrcode_image_data = qrcode_image_data;
	}

	public QrCodeCommand getCommandCodeEnum()
	{
		// valueOf throws when command_code is null or not a QrCodeCommand name, so check
		// hasCommand first.
		return QrCodeCommand.valueOf(command_code);
	}

	public void setCommandCode(QrCodeCommand qrCodeCommand)
	{
		// Stores the enum name, so that getCommandCodeEnum can map it back.
		this.command_code = qrCodeCommand.name();
	}

	public String getCommandCode()
	{
		return command_code;
	}

	public void setCommandCode(String commandCode)
	{
		this.command_code = commandCode;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// Write order must match the Parcel constructor's read order.
		dest.writeString(this.tiny_url);
		dest.writeString(this.code);
		dest.writeString(this.qrcode);
		dest.writeString(this.qrcode_image_data);
		dest.writeString(this.command_code);
	}
}
