package com.ralnevio.engine;

import com.ralnevio.database.DatabaseAnno;

/**
 * One row of the download_detail table: the byte range one download part covers.
 */
public class DownloadSubData {
	/**
	 * Filled from the database on read and left out of inserts and updates.
	 */
	@DatabaseAnno(IntegerPrimaryKey = true)
	public long id;
	@DatabaseAnno
	public long download_id;
	@DatabaseAnno
	public int download_index;
	@DatabaseAnno
	public long from_position;
	@DatabaseAnno
	public long to_position;
	@DatabaseAnno
	public long buffer_received;
}
