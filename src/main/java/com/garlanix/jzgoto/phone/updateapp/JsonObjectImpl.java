/*
 * Converts an app-update JSON string into an UpdateApp object through Gson.
 */
package com.garlanix.jzgoto.phone.updateapp;

import com.google.gson.Gson;

import org.json.JSONObject;

public class JsonObjectImpl {
	
	private JSONObject jsonObject;
	private int SUCCESS = 100;

	/**
	 * 解析APP更新信息
	 */
	public UpdateApp parserUpdateApp(String jsonData) {
		Gson gson=new Gson();
		// Gson matches JSON keys to UpdateApp fields by name; a null string returns null.
		return gson.fromJson(jsonData, UpdateApp.class);
	}

}
