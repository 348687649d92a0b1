/*
 * Wraps WebView so every load path first registers a JavaScript interface, at most once per
 * instance, and setting a chrome client also turns JavaScript on. The boolean flag is the only
 * state, and all four load overrides go through the same guarded helper before handing off to the
 * platform.
 */
package com.garlanix.jzgoto.phone.widget.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.Map;

public class VideoEnabledWebView  extends WebView
{
	private boolean addedJavascriptInterface = false;		// Indicates if the JavaScript interface has been added

	public VideoEnabledWebView(Context context)
	{
		super(context);
	}
	public VideoEnabledWebView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	public VideoEnabledWebView(Context context, AttributeSet attrs, int defaultStyle)
	{
		super(context, attrs, defaultStyle);
	}


	/**
	 * Adds a JavaScript interface to the WebView, only once.
	 */
	private void addJavascriptInterfaceOnce()
	{
		if (!addedJavascriptInterface)
		{
			// Register an empty object under the interface name
			addJavascriptInterface(new Object()
			{
			}, "_VideoEnabledWebView");

			// Set after registering so later load calls skip the helper's body; the object stays
			// bound for the life of this view.
			addedJavascriptInterface = true;
		}
	}
	@Override
	public void loadData(String data, String mimeType, String encoding)
	{
		addJavascriptInterfaceOnce();
		super.loadData(data, mimeType, encoding);
	}
	@Override
	public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl)
	{
		addJavascriptInterfaceOnce();
		super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
	}
	@Override
	public void loadUrl(String url)
	{
		// A null or empty URL returns before the interface is added or anything loads; the
		// overload taking headers below has no such check.
		if(TextUtils.isEmpty(url)) {
			return;
		}
		addJavascriptInterfaceOnce();
		super.loadUrl(url);
	}

	@Override
	public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
		addJavascriptInterfaceOnce();
		super.loadUrl(url, additionalHttpHeaders);
	}

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	public void setWebChromeClient(WebChromeClient client)
	{
		// JavaScript is switched on for any client passed, including null, before the platform
		// call.
		getSettings().setJavaScriptEnabled(true);
		if (client instanceof VideoChromeClient)
		{
			VideoChromeClient videoChromeClient = (VideoChromeClient) client;
		}
		super.setWebChromeClient(client);
	}
}
