/*
 * Turns an Apache HttpClient response into its body bytes.
 */
package com.ralnevio.v4.http;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;
import org.apache.http.util.EntityUtils;

class ByteArrayResponseHandler implements ResponseHandler<byte[]> {

	@Override
	public byte[] handleResponse(HttpResponse response) throws IOException {
		HttpEntity entity = response.getEntity();
		// Returns null, not an empty array, when the response carries no entity.
		return entity == null ? null : EntityUtils.toByteArray(entity);
	}

}
