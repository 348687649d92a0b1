/*
 * Interprets the server's reply to a batch of stored reports and updates the local report store to
 * match. parseResponse reads err, result and ver from the reply JSON. handleResponse then calls
 * reportFailed when the code is -1 or 1001, and reportSuccess for any other code. Each path
 * touches the database only while NetworkUtils reports a network, then notifies the optional
 * callback.
 */
package com.ralnevio.v4.report;

import com.ralnevio.database.ReportDatabase;
import com.ralnevio.util.NetworkUtils;
import com.ralnevio.util.PBLog;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ReportRequest {
	protected ReportDatabase database;
	private String json;
	private final static String TAG = "b";
	protected ReportCallback callback;

	public ReportRequest(String response, ReportDatabase database) {
		this.json = response;
		this.database = database;
	}

	/**
	 * 将当前的reportId变成字符串
	 */
	private String joinIds(Long[] reportId) {
		// Used only for log lines; ids 3 and 7 give "3 7 " with a trailing space.
		if (reportId == null)
			return "";
		StringBuilder sb = new StringBuilder();
		for (Long id : reportId) {
			sb.append(id + " ");
		}
		return sb.toString();
	}

	/**
	 * 解析上报接口回调数据
	 */
	public ReportResponse parseResponse() {
		ReportResponse response = new ReportResponse();

		// Missing keys keep ReportResponse defaults, and malformed JSON is printed and leaves them
		// too, so errorCode stays -1 and is treated as a failure.
		try {
			JSONObject json = new JSONObject(this.json);
			if (json.has("err")) {
				response.errorCode = json.getInt("err");
			}
			if (json.has("result")) {
				response.result = json.getBoolean("result");
			}
			if (json.has("ver")) {
				response.version = json.getInt("ver");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return response;
	}

	/**
	 * 上报失败，需要把标记设置为继续上报状态
	 */
	protected void reportFailed(int errorCode, Long... reportId) {
		PBLog.d(TAG, "report to server failed change reportData status " + this.joinIds(reportId));
		// Offline, the rows keep their current status, but the callback is still told of the
		// failure.
		if (NetworkUtils.isNetworkAvailable()) {//判断当前是否有网络
			this.database.updateStatus(4, reportId);
		}
		if(null!=this.callback){
			this.callback.onFailed(errorCode, reportId);
		}
	}

	public void setCallback(ReportCallback callback) {
		this.callback = callback;
	}

	public final void handleResponse(ReportResponse response,
			Long... reportId) {
		int ec = response.errorCode;
		PBLog.d(TAG, "response : " + response.toString());
		// 删除当前上报成功的数据
		if (ec == -1 || ec == 1001) {
			// 如果是这种错，就不删除
			this.reportFailed(response.errorCode, reportId);
		} else {
			this.reportSuccess(reportId);
		}
				
	}

	protected void reportSuccess(Long... reportId) {
		PBLog.d(TAG, "report to server success delete report " + this.joinIds(reportId));
		if (NetworkUtils.isNetworkAvailable()) {
			// deleteReported takes no ids, so which rows it removes is up to the database, not to
			// reportId.
			this.database.deleteReported();
		}
		if(null!=this.callback){
			this.callback.onSuccess(reportId);
		}
		
	}
	
	
	
}
