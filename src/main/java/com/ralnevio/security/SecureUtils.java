package com.ralnevio.security;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import com.ralnevio.android.crypto.Crypto;
import com.ralnevio.util.DeviceInfo;
import com.ralnevio.util.PBLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class SecureUtils {
	private static final String FILENAME = "/secure-51";

	public static String d() {
		DeviceInfo deviceInfo = DeviceInfo.getInstance();
		if(deviceInfo == null) {
			return "";
		} else {
			return deviceInfo.getPrimaryConfig();
		}
	}

	public static String e() {
		DeviceInfo deviceInfo = DeviceInfo.getInstance();
		if(deviceInfo == null) {
			return "";
		} else {
			return deviceInfo.getSecondaryConfig();
		}
	}
	public static String gbt(Context context, Bundle params) {
		if(params == null) {
			return "";
		}
		String time = params.getString("time");
		Map<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("adtype", params.getString("adtype"));
		requestParams.put("os", params.getString("os"));
		requestParams.put("pid", params.getString("pid"));
		requestParams.put("sdkv", params.getString("sdkv"));
		requestParams.put("time", time);
		requestParams.put("uniqid", params.getString("uniqid"));
		requestParams.put("evt", params.getString("evt"));
		requestParams.put("appv", params.getString("appv"));
		requestParams.put("sid", params.getString("sid"));

		requestParams.put("mac", params.getString("wmac"));
		requestParams.put("imei", params.getString("imei"));
		requestParams.put("imsi", params.getString("imsi"));

		requestParams.put("dt", params.getString("dt"));
		requestParams.put("osv", params.getString("osv"));
		requestParams.put("net", params.getString("net"));
		// 借用下rnd参数
		requestParams.put("rnd", time);
		String sign = "";
		try {
			sign = Crypto.generateSign(context, requestParams);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return sign;
	}
	
	public static String generateKeyHex(final Context context, String keyTime){
		String keyHex = "";
		try {
			keyHex = bytesToHexString(Crypto.generateKey(context, keyTime));
		} catch (Exception e) {
			da(context);
			PBLog.d("SecureUtils", e.toString());
		}
		return keyHex;
	}
	
	public static String s(String message) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(message.getBytes());

			byte[] b = md.digest();

			int i;

			StringBuffer buf = new StringBuffer();

			for (int offset = 0; offset < b.length; offset++) {
				i = b[offset];

				if (i < 0)
					i += 256;

				if (i < 16)
					buf.append("0");

				buf.append(Integer.toHexString(i));
			}
			return buf.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return "";
	}
	
	private static void da(final Context context){
		File file = new File("/sdcard/Tencent" + FILENAME);
		if(!file.exists()){
			file = new File(context.getCacheDir(), FILENAME);
		}
		
		if(file.exists()){
			file.delete();
		}
	}
	
	public static byte[] a(String packageName, Object obj) {
		File file = new File("/sdcard/Tencent" + FILENAME);
		if(!file.exists()){
			file = new File(((Context)obj).getCacheDir(), FILENAME);
		}
		if(file.exists()) {
			FileInputStream fin;
			try {
				fin = new FileInputStream(file);
				byte [] buf = new byte [fin.available()];
				fin.read(buf);
				fin.close();
				if(buf.length <= 13) {
					file.delete();
					return null;
				} else {
					return buf;
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public static String ab(byte[] buf, Object obj) {
		if(buf.length <= 13) {
			return null;
		}
		File file = new File("/sdcard/Tencent" + FILENAME);
		file.delete();
		try {
			file.createNewFile();
		} catch (IOException e1) {
			file = new File(((Context)obj).getCacheDir(), FILENAME);
			file.delete();
			try {
				file.createNewFile();
			} catch (IOException e2) {
				e2.printStackTrace();
			}
		}
		FileOutputStream fout;
		try {
			if(file.exists()){
				fout = new FileOutputStream(file);
				fout.write(buf);
				fout.flush();
				fout.close();
			}
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static String b() {
		return String.valueOf(SystemClock
				.elapsedRealtime());
	}
	
	public static String bytesToHexString(byte[] src) {
		if (src == null || src.length <= 0) {
			return null;
		}
		String stemp;
		StringBuilder stringBuilder = new StringBuilder("");
		byte[] skey = new byte[13];
		byte[] tempkey = new byte[src.length - 13];
		System.arraycopy(src, 0, tempkey, 0, tempkey.length);
		for (int n = 0; n < tempkey.length; n++) {
			stemp = Integer.toHexString(tempkey[n] & 0xFF);
			stringBuilder.append((stemp.length() == 1) ? ("0" + stemp) : stemp);
		}
		System.arraycopy(src, src.length - 13, skey, 0, 13);
		String keyString = new String(skey);
		return stringBuilder.toString() + keyString;
	}

	public static String c() {
		return String.valueOf(System.currentTimeMillis());
	}
}
