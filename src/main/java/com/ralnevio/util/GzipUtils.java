package com.ralnevio.util;

import org.apache.http.HttpResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public class GzipUtils {

	/** The gzip-encoded body of the response, unpacked and read as UTF-8. */
	public static String decompressToString(HttpResponse response) throws IOException {
		// The body must be gzip; any other body fails the header check with an IOException.
		InputStream in = new GZIPInputStream(response.getEntity().getContent());
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// read never returns 0 for a non-empty buffer, so the loop stops at end of stream, -1.
			for (int n; (n = in.read(buf)) > 0; ) {
				out.write(buf, 0, n);
			}
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}
