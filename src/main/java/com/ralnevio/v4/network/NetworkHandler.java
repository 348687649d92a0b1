/*
 * Runs on the creating thread's Looper and turns NetworkReceiver messages into NetworkMonitor
 * calls: what 0 carries type and status in arg1 and arg2, 1 takes the Wi-Fi lock and 2 releases
 * it.
 */
package com.ralnevio.v4.network;

import android.os.Handler;
import android.os.Message;

import com.ralnevio.util.PBLog;

class NetworkHandler extends Handler {

    final NetworkMonitor monitor;

    NetworkHandler(NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:
            PBLog.d("CoCoAdSDK-ConnectivityMgr", "networkType:" + msg.arg1 + ", status:" + msg.arg2);
            monitor.dispatchStatus(msg.arg1, msg.arg2);
            break;
        case 1:
            // Lock requests that arrive while the app is in the background are dropped.
            if (!monitor.foreground) {
                break;
            }
            monitor.acquireWifiLock();
            break;
        case 2:
            monitor.releaseWifiLock();
            break;
        default:
            break;
        }
    }
}
