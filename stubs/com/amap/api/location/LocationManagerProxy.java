package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the older AMap location API's LocationManagerProxy (not served by the registry):
 * one fix from the device's last known network location, handed to the listener on the main
 * thread, with the province that the device's geocoder names for it (none without one).
 */
public class LocationManagerProxy {

	private final Context mContext;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private AMapLocationListener mListener;

	private LocationManagerProxy(Context context) {
		mContext = context.getApplicationContext();
	}

	public static LocationManagerProxy getInstance(Context context) {
		return new LocationManagerProxy(context);
	}

	public void setGpsEnable(boolean enable) {
	}

	/**
	 * minTime and minDistance are ignored and one fix is posted; AMap's proxy repeats fixes for a
	 * positive minTime.
	 */
	public void requestLocationData(String provider, long minTime, float minDistance, AMapLocationListener listener) {
		mListener = listener;
		LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
		Location last = null;
		try {
			last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		} catch (SecurityException e) {
			// no permission: a fix without a place
		}
		final AMapLocation location = last != null ? new AMapLocation(last) : new AMapLocation(provider);
		if (last != null && Geocoder.isPresent()) {
			try {
				List<Address> found = new Geocoder(mContext, Locale.CHINA).getFromLocation(last.getLatitude(), last.getLongitude(), 1);
				if (found != null && !found.isEmpty()) {
					location.setProvince(found.get(0).getAdminArea());
				}
			} catch (java.io.IOException e) {
				// no geocoder answer: the fix has no province
			}
		}
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (mListener != null) {
					mListener.onLocationChanged(location);
				}
			}
		});
	}

	public void removeUpdates(AMapLocationListener listener) {
		if (mListener == listener) {
			mListener = null;
		}
	}

	public void destory() {
		mListener = null;
	}
}
