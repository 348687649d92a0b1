package com.ralnevio.v4.network;

/** 
 * 网络状态监听接口
**/ 
public interface ConnectivityListener {
	/**
	 * 网络状态变化时被回调
	 * @param networkType 网络类型，wifi或2G/3G网络
	 * @param status 网络状态，已连接或未连接的
	 * */
	void onConnectivityChanged(int networkType, int status);
}
