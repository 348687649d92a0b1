package com.ralnevio.data;

import com.ralnevio.database.DatabaseAnno;

/**
 * One row of download_complete_t, written by its trigger when a download row is removed.
 */
public class DownloadCompleteInfo {
	/**
	 * Public fields filled from the row; no checks or defaults apply here.
	 */
	@DatabaseAnno
	public String packageName;
	@DatabaseAnno
	public String url;
	@DatabaseAnno
	public String fileName;
	@DatabaseAnno
	public String adInfo;
}
