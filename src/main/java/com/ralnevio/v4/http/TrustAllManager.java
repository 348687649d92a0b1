/*
 * X509 trust manager that forwards client and server chain checks and the accepted-issuer list to
 * the platform's default X509TrustManager, so its trust decisions match the system default.
 * Construction fails with KeyStoreException when the default factory offers no X509TrustManager.
 */
package com.ralnevio.v4.http;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class TrustAllManager implements X509TrustManager {
	final TrustAllSocketFactory owner;
	private final X509TrustManager platformTrust;

	TrustAllManager(TrustAllSocketFactory owner)
			throws NoSuchAlgorithmException, KeyStoreException {
		this.owner = owner;
		// Delegates to the platform's default trust store
		TrustManagerFactory factory = TrustManagerFactory
				.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// Initializing with a null KeyStore makes the factory use the system's default CA
		// certificates.
		factory.init((KeyStore) null);
		X509TrustManager found = null;
		// Only the first X509TrustManager returned is used; any later ones are ignored.
		for (TrustManager manager : factory.getTrustManagers()) {
			if (manager instanceof X509TrustManager) {
				found = (X509TrustManager) manager;
				break;
			}
		}
		if (found == null) {
			throw new KeyStoreException("No X509TrustManager available");
		}
		platformTrust = found;
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		platformTrust.checkClientTrusted(chain, authType);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		// Throws CertificateException when the server chain does not validate against the platform
		// trust store, which aborts the TLS handshake.
		platformTrust.checkServerTrusted(chain, authType);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return platformTrust.getAcceptedIssuers();
	}
}
