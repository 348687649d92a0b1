/*
 * Receives the ids of report rows once the server reply is handled.
 */
package com.ralnevio.v4.report;

public interface ReportCallback {
	
	public void onSuccess(Long... reportId);
	
	public void onFailed(int erp, Long... reportId);

}
