/*
 * Tracks the current and previous network type and status and notifies ConnectivityListeners when
 * they change. register() installs a NetworkReceiver for connectivity broadcasts. The receiver
 * posts messages to a NetworkHandler, which calls dispatchStatus or takes or releases a full Wi-Fi
 * lock. The lifecycle callbacks set the foreground flag, and the lock is taken only in the
 * foreground, on connected Wi-Fi, with WAKE_LOCK granted. Listeners can be added only while
 * registered, and unregister drops them all.
 */
package com.ralnevio.v4.network;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Handler;

import com.ralnevio.engine.LifecycleListener;
import com.ralnevio.engine.NetworkState;
import com.ralnevio.util.PBLog;

import java.util.ArrayList;

/**
 * <p>描述: 网络状态监听类</p>
 * */
public class NetworkMonitor implements LifecycleListener{

	private static NetworkMonitor instance;
	private ArrayList<ConnectivityListener> listeners = new ArrayList<ConnectivityListener>();

	private NetworkReceiver receiver;

	/*save the current network type*/
	private int networkType;

	/*save the current network state*/
	private int networkStatus;

    private int previousNetworkType;
    private int previousNetworkStatus;
    
    /**
     * Guards networkType and networkStatus, which the handler thread writes and isConnected may
     * read from other threads.
     */
    private Object stateLock = new Object();
    private Handler handler;
    private Context context;
    private boolean registered;
    private WifiManager.WifiLock wifiLock;
    /**
     * Package-private so NetworkHandler can skip lock requests while in the background; set by the
     * lifecycle callbacks.
     */
    boolean foreground;
    private boolean wakeLockPermitted;

    /**
     * 该构造方法为私有
     * */
	private NetworkMonitor(Context context) {
		networkType = NetworkState.NONE;
		networkStatus = NetworkState.DISCONNECTED;
        previousNetworkType = NetworkState.NONE;
        previousNetworkStatus = NetworkState.DISCONNECTED;
		// The handler binds to the constructing thread's Looper, so the first getInstance call
		// must come from a thread that has one.
		handler = new NetworkHandler(this);
		PBLog.d("CoCoAdSDK-ConnectivityMgr", "Construct ConnectionManager");
		this.context = context;
		receiver = new NetworkReceiver(this.context, handler);
        WifiManager wifiManager = (WifiManager)this.context.getSystemService(Context.WIFI_SERVICE);
        wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, "sampleAdSDK");
        // Acquiring a WifiLock needs WAKE_LOCK, so without that permission both lock methods
        // return early.
        int permitted = this.context.getPackageManager().checkPermission("android.permission.WAKE_LOCK", this.context.getPackageName());
        if (permitted == PackageManager.PERMISSION_GRANTED) {
            wakeLockPermitted = true;
        } else {
            wakeLockPermitted = false;
        }
	}
	/**
	 * 获取NetworkMonitor类的实例
	 * 采用单例模式
	 * */
    public static synchronized NetworkMonitor getInstance(Context context) {
        // Only the first caller's context is kept; contexts passed on later calls are ignored.
        if (instance == null) {
            instance = new NetworkMonitor(context);
        }
        return instance;
    }
    /**
     * 更新network type和status
     * @param networkType 网络类型
     * @param status 网络状态
     * */
    final void dispatchStatus(int networkType, int status) {
        synchronized (stateLock) {
            // The state held so far becomes the previous one once a real type has been seen.
            if (this.networkType != NetworkState.NONE) {
                previousNetworkType = this.networkType;
                previousNetworkStatus = this.networkStatus;
            }
            this.networkType = networkType;
            this.networkStatus = status;
            PBLog.d("CoCoAdSDK-ConnectivityMgr", "dispatchConnecvitivyStatus, mPreviousNetworkType:" + previousNetworkType
                    + ", mPreviousNetworkStatus:" + previousNetworkStatus + ", mNetworkType:" + this.networkType
                    + ", mNetworkStatus:" + this.networkStatus);
            // Example: starting from NONE/DISCONNECTED, a WIFI/CONNECTED message leaves previous
            // as NONE/DISCONNECTED and notifies listeners; a second WIFI/CONNECTED message copies
            // WIFI/CONNECTED into previous and returns without notifying.
            if (previousNetworkType == this.networkType && previousNetworkStatus == this.networkStatus) {
                return;
            }
            // Listeners run while stateLock is held.
            for (ConnectivityListener listener : listeners) {
                listener.onConnectivityChanged(this.networkType, this.networkStatus);
            }
        }
    }
    /**
     * 获取wifi的锁
     * */
    final void acquireWifiLock() {
        if (!wakeLockPermitted) {
            return;
        }
        if (!isConnected()) {
            return;
        }
        // WifiLock is reference counted by default, so this check keeps at most one hold, and a
        // single release frees it.
        if (wifiLock.isHeld()) {
            return;
        }
        wifiLock.acquire();
    }
    /**
     * 释放wifi锁
     * */
    final void releaseWifiLock() {
        if (!wakeLockPermitted) {
            return;
        }
        if (wifiLock.isHeld()) {
            wifiLock.release();
        }
    }
    /**
     * 注册网络变化广播接收器
     * 若查看到CONNECTIVITY_CHANGED_ACTION的网络状态发生变化，那便通知监听器
     * */
    public void register() {
		// The flag keeps the receiver from being registered twice.
		if (registered) {
			return;
		}
		registered = true;
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		context.registerReceiver(receiver, filter);
    }
    /**
     * 添加网络监听事件
     * */
    public void addListener(ConnectivityListener listener) {
		if (!registered) {
			return;
		}
		if (listeners.contains(listener)) {
			return;
		}
		listeners.add(listener);
		// A new listener gets the current state at once; before any broadcast that state is
		// NONE/DISCONNECTED.
		listener.onConnectivityChanged(networkType, networkStatus);
    }
    /**
     * 反注册广播接收器
     * */
    public void unregister() {
		if (!registered) {
			return;
		}
		registered = false;
		listeners.clear();
		// Queued receiver messages are dropped, so no dispatch or lock change runs after
		// unregistering.
		handler.removeCallbacksAndMessages(null);
		context.unregisterReceiver(receiver);
    }
    /**
     * 查询wifi是否已连接
     * */
    public boolean isConnected() {
        synchronized (stateLock) {
            // Connected mobile data counts as not connected here.
            return networkType == NetworkState.WIFI && networkStatus == NetworkState.CONNECTED;
        }
    }
    /**
     * activity的显示生命周期
     * */
	@Override
	public void onResume() {
		foreground = true;
		// Called directly rather than through the handler, but still subject to the permission,
		// connection and held checks.
		acquireWifiLock();
	}
    /**
     * activity的暂停生命周期
     * */
	@Override
	public void onPause() {
		foreground = false;
		releaseWifiLock();
	}
    /**
     * activity的停止生命周期
     * */
	@Override
	public void onStop() {
		foreground = false;
		releaseWifiLock();
	}

	
}
