package com.ralnevio.engine;

import com.ralnevio.database.DatabaseAnno;

/**
 * One row of the download table: an ad's app file, where it goes and how far it got.
 */
public class DownloadData {
	/**
	 * Made by the database; the mapper never writes it back.
	 */
	@DatabaseAnno(IntegerPrimaryKey = true)
	public long id;
	@DatabaseAnno
	public String file_name;
	@DatabaseAnno
	public String file_path;
	@DatabaseAnno
	public String url;
	@DatabaseAnno
	public String pkg_name;
	@DatabaseAnno
	public String version;
	@DatabaseAnno
	public long total_size;
	@DatabaseAnno
	public int network_type;
	@DatabaseAnno
	public long request_time;
	@DatabaseAnno
	public int download_status;
	@DatabaseAnno
	public String adInfo;
	/**
	 * Stored and read like every other annotated field; nothing in this class changes it.
	 */
	@DatabaseAnno
	public int failed_count;
}
