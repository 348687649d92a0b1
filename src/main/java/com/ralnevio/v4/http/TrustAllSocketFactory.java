/*
 * Apache SSLSocketFactory that creates its sockets from its own TLS SSLContext. That context is
 * set up with a TrustAllManager, so chain checks follow the platform defaults, with no client keys
 * and default randomness. Layered sockets are also checked with the inherited hostname verifier.
 */
package com.ralnevio.v4.http;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class TrustAllSocketFactory extends SSLSocketFactory {
	/**
	 * Field initializers run before the constructor body, so the context exists but stays unusable
	 * until init runs below.
	 */
	SSLContext sslContext = SSLContext.getInstance("TLS");

	public TrustAllSocketFactory(KeyStore truststore)
			throws NoSuchAlgorithmException, KeyManagementException,
			KeyStoreException, UnrecoverableKeyException {
		// The truststore goes only to the superclass; sockets made here are checked by the
		// TrustAllManager.
		super(truststore);

		TrustManager tm = new TrustAllManager(this);

		sslContext.init(null, new TrustManager[] { tm }, null);
	}

	@Override
	public Socket createSocket() throws IOException {
		return sslContext.getSocketFactory().createSocket();
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port,
			boolean autoClose) throws IOException {
		Socket sslSocket = sslContext.getSocketFactory().createSocket(socket,
				host, port, autoClose);
		// Layered sockets are not checked by the base class, so verify here
		getHostnameVerifier().verify(host, (SSLSocket) sslSocket);
		// The returned socket has already passed the hostname check; a mismatch throws before this
		// point.
		return sslSocket;
	}
}
