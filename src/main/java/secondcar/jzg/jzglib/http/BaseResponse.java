/*
 * Holds a response payload that may arrive as either data or Data; getData prefers data and falls
 * back to Data, while setData writes only data.
 */
package secondcar.jzg.jzglib.http;

import com.google.gson.annotations.SerializedName;

public class BaseResponse<T> extends ResponseJson {

	@SerializedName("data")
	private T data;
	public T Data;


	public T getData() {
		if (data != null) {
			return data;
		}
		return Data;
	}

	public void setData(T data) {
		this.data = data;
	}
}
