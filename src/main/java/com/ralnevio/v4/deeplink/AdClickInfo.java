/*
 * Holds the click id and destination link read from the "clickid" and "dstlink" keys of a JSON
 * object; a null object leaves both fields null.
 */
package com.ralnevio.v4.deeplink;

import java.io.Serializable;

import org.json.JSONObject;

public class AdClickInfo implements Serializable {
	private String dstLink;
	private String clickId;

	public AdClickInfo(JSONObject dataObject) {
		if (dataObject == null) {
			return;
		}
		clickId = dataObject.optString("clickid");
		dstLink = dataObject.optString("dstlink");
	}

	public String getClickId() {
		return clickId;
	}

	public String getDstLink() {
		return dstLink;
	}
}
