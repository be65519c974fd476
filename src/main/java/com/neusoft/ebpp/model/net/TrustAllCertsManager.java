/*
 * Wraps the platform's default X509 trust manager and forwards client and server chain checks to
 * it. The constructor takes the first X509TrustManager from a TrustManagerFactory set up with the
 * default key store.
 */
package com.neusoft.ebpp.model.net;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustAllCertsManager implements X509TrustManager {
    X509TrustManager delegate;

    public TrustAllCertsManager() {
        // 使用系统默认的证书校验
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore makes the factory use the system's default trust anchors.
            factory.init((KeyStore) null);
            // If no manager in the list is an X509TrustManager, delegate stays null and every
            // check below throws.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    delegate = (X509TrustManager) manager;
                    break;
                }
            }
        } catch (GeneralSecurityException e) {
            // 无可用的默认校验器时拒绝所有证书
            delegate = null;
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // With no delegate, both the client and the server check fail with CertificateException
        // instead of accepting the chain.
        if (delegate == null) {
            throw new CertificateException("No default trust manager");
        }
        delegate.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (delegate == null) {
            throw new CertificateException("No default trust manager");
        }
        delegate.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return null;
    }

}
