/*
 * Concrete ReportRequest with no added behaviour, so it can be instantiated.
 */
package com.ralnevio.v4.report;

import com.ralnevio.database.ReportDatabase;

public class ReportSender extends ReportRequest {

	public ReportSender(String response, ReportDatabase database) {
		super(response, database);
	}
}
