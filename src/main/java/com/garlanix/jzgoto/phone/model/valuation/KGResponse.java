/*
 * Carries a response with an error code, an error message, a timestamp, a signature, a body and a
 * sequence id. It implements Android Parcelable so it can be passed between components.
 * writeToParcel writes the six fields in one fixed order, and the Parcel constructor reads them
 * back in that same order.
 */
package com.garlanix.jzgoto.phone.model.valuation;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Desc KG响应信息
 */

public class KGResponse implements Parcelable {

	private int errorCode;
	private String errorMessage;
	private long timeStamp;
	private String sign;
	private String body;
	private String sequenceId;

	/**
	 * Reads int, String, long, String, String, String in exactly the order writeToParcel writes
	 * them. Reordering or adding a field on only one side misaligns every later read.
	 */
	protected KGResponse(Parcel in) {
		errorCode = in.readInt();
		errorMessage = in.readString();
		timeStamp = in.readLong();
		sign = in.readString();
		body = in.readString();
		sequenceId = in.readString();
	}

	/**
	 * Parcelable requires this public static CREATOR so the framework can rebuild objects and
	 * arrays of them.
	 */
	public static final Creator<KGResponse> CREATOR = new Creator<KGResponse>() {
		@Override
		public KGResponse createFromParcel(Parcel in) {
			return new KGResponse(in);
		}

		@Override
		public KGResponse[] newArray(int size) {
			return new KGResponse[size];
		}
	};

	/**
	 * Leaves errorCode and timeStamp at 0 and all the strings null until the setters are called.
	 */
	public KGResponse() {
	}

	public String getBody() {
		return body;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public String getSequenceId() {
		return sequenceId;
	}

	public String getSign() {
		return sign;
	}

	public long getTimeStamp() {
		return timeStamp;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public void setSequenceId(String sequenceId) {
		this.sequenceId = sequenceId;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written into the parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(errorCode);
		dest.writeString(errorMessage);
		dest.writeLong(timeStamp);
		dest.writeString(sign);
		dest.writeString(body);
		dest.writeString(sequenceId);
	}
}
