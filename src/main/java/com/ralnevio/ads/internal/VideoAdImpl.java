package com.ralnevio.ads.internal;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.ralnevio.ads.AdConfig;
import com.ralnevio.ads.AdRequest;
import com.ralnevio.ads.listener.ChanceVideoAdListener;
import com.ralnevio.util.PBLog;
import com.ralnevio.v4.loader.AdLoader;
import com.ralnevio.v4.params.BaseRequest;

/**
 * A video ad: fetched for its placement, then played full screen in a dialog, in the orientation
 * asked for; a tap on the video is the ad's click, the close button ends it.
 */
public class VideoAdImpl extends AdSdkCore {

	public boolean adRequested;
	private boolean vertical = true;
	private int hostOrientation;
	private Dialog dialog;

	public VideoAdImpl(AdConfig config, Activity activity, String placementId) {
		// No listener yet; setAdListener supplies one later.
		super(config, activity, placementId, null);
		AdLoader.initialize(activity);
		// The publisher id is the app id AdLoader holds after initializing.
		setPublisherId(AdLoader.getAppId());
	}

	public void loadAd(AdRequest adRequest) {
		requestAd(BaseRequest.ADTYPE_VIDEO);
	}

	public void setAdListener(ChanceVideoAdListener listener) {
		this.listener = listener;
	}

	public void setIsVertical(boolean isVertical) {
		vertical = isVertical;
	}

	@Override
	protected void onAdLoaded(NativeAdItem ad) {
		// The cast holds because listener is only ever set here through setAdListener.
		if (listener != null) {
			listener.onReceiveAd();
			((ChanceVideoAdListener) listener).onVideoReady();
		}
	}

	public void show() {
		// Calling show before an ad has loaded only logs.
		if (ad == null) {
			PBLog.e("no video ad loaded");
			return;
		}
		// Kept so that clicks report this ad even if destroy clears the field.
		final NativeAdItem shown = ad;
		// Saved here and restored when the dialog closes.
		hostOrientation = activity.getRequestedOrientation();
		activity.setRequestedOrientation(vertical ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		FrameLayout root = new FrameLayout(activity);
		VideoView video = new VideoView(activity);
		video.setVideoURI(Uri.parse(shown.getVideoUrl()));
		video.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shown.onClicked(v);
			}
		});
		video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				if (listener != null) {
					((ChanceVideoAdListener) listener).onVideoComplete();
				}
			}
		});
		Button close = new Button(activity);
		close.setText("X");
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		root.addView(video);
		root.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.setContentView(root);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				activity.setRequestedOrientation(hostOrientation);
				if (listener != null) {
					listener.onDismissScreen();
				}
			}
		});
		// The dialog is shown before the video starts and before the display is reported.
		dialog.show();
		video.start();
		shown.onDisplayed(video);
		if (listener != null) {
			((ChanceVideoAdListener) listener).onVideoStart();
		}
	}

	public void dismiss() {
		// Does nothing when no dialog is showing, so it can be called more than once.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/** Closes the video and forgets its ad and listener. */
	public void destroy() {
		dismiss();
		dialog = null;
		// After this, show only logs until another ad loads.
		ad = null;
		listener = null;
	}
}
