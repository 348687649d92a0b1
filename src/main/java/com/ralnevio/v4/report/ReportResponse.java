/*
 * Holds the parsed reply; a missing err leaves errorCode at -1.
 */
package com.ralnevio.v4.report;

public class ReportResponse {
	public int errorCode = -1;
	public boolean result = false;
	public int version = -1;

	@Override
	public String toString() {
		return "ResponseExtra [code=" + this.errorCode + ", result="
				+ this.result + ", version=" + this.version + "]";
	}
}
