/*
 * Turns connectivity broadcasts into messages for the monitor's handler and remembers the last
 * network type and status it saw. A broadcast flagged as no connectivity sends what 0 with the
 * last type and DISCONNECTED. Any other broadcast reads the active network and keeps only mobile
 * or Wi-Fi in a settled state. It then sends what 0 with that type and status, and for Wi-Fi also
 * sends 1 when connected or 2 otherwise.
 */
package com.ralnevio.v4.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.ralnevio.engine.NetworkState;
import com.ralnevio.util.PBLog;

/**
 * 网络变化广播接收器
 * */
public class NetworkReceiver extends BroadcastReceiver {

	Handler handler;

	/*save the last type of network*/
	int networkType = NetworkState.NONE;

	/*save the last sate of network*/
	int networkStatus = NetworkState.DISCONNECTED;

	ConnectivityManager connectivityManager;

	public NetworkReceiver(Context context, Handler handler) {
		this.handler = handler;
		connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
			return;
		}
		boolean noConnection = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
		PBLog.d("CoCoAdSDK-ConnReceiver", "noConnection:" + noConnection);
		if (noConnection) {
			// The last seen type is reused so listeners learn which network dropped; before any
			// typed broadcast that type is NONE.
			handler.obtainMessage(0, networkType, NetworkState.DISCONNECTED).sendToTarget();
		} else {
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			// When there is no active network, no message is sent.
			if (networkInfo == null) {
				PBLog.d("CoCoAdSDK-ConnReceiver", "networkInfo is null");
				return;
			}
			int type = networkInfo.getType();
			PBLog.d("CoCoAdSDK-ConnReceiver", "Network type:" + type);
			switch (type) {
			case ConnectivityManager.TYPE_MOBILE:
				networkType = NetworkState.MOBILE;
				break;
			case ConnectivityManager.TYPE_WIFI:
				networkType = NetworkState.WIFI;
				break;
			default:
				// Other types, such as Ethernet, send nothing and leave the stored type unchanged.
				return;
			}
			NetworkInfo.State networkState = networkInfo.getState();
			PBLog.d("CoCoAdSDK-ConnReceiver", "networkState:" + networkState);
			// Transitional states such as CONNECTING send nothing, although the stored type has
			// already been updated above.
			if (networkState != NetworkInfo.State.CONNECTED && networkState != NetworkInfo.State.DISCONNECTED) {
				return;
			}
			switch (networkState) {
			case CONNECTED:
				networkStatus = NetworkState.CONNECTED;
				break;
			case DISCONNECTED:
				networkStatus = NetworkState.DISCONNECTED;
				break;
			default:
				break;
			}
			// Example: Wi-Fi reaching CONNECTED sends what 0 with WIFI and CONNECTED, then what 1
			// to take the lock.
			handler.obtainMessage(0, networkType, networkStatus).sendToTarget();
			if (networkType == NetworkState.WIFI) {
				if (networkStatus == NetworkState.CONNECTED) {
					handler.sendEmptyMessage(1);
				} else {
					handler.sendEmptyMessage(2);
				}
			}
		}
	}
}
