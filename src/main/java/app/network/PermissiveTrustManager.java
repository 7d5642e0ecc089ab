/*
 * An X509TrustManager that finds the platform manager again on every call through
 * TrustManagerFactory with the default algorithm. Client and server checks throw
 * CertificateException when that lookup throws or finds no X509 manager, while getAcceptedIssuers
 * returns an empty array in that case.
 */
package app.network;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class PermissiveTrustManager implements X509TrustManager {

  // certificate checks are handed to the platform's default trust manager
  private X509TrustManager platformTrustManager() throws CertificateException {
    try {
      TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      // Passing a null KeyStore makes the factory load the platform's default trusted certificate
      // authorities.
      factory.init((KeyStore) null);
      // The first X509TrustManager the factory returns is used, and any other managers are
      // ignored.
      for (TrustManager manager : factory.getTrustManagers()) {
        if (manager instanceof X509TrustManager) {
          return (X509TrustManager) manager;
        }
      }
    } catch (Exception e) {
      throw new CertificateException(e);
    }
    throw new CertificateException("No default X509TrustManager");
  }

  @Override
  public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    platformTrustManager().checkClientTrusted(chain, authType);
  }

  @Override
  public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    platformTrustManager().checkServerTrusted(chain, authType);
  }

  @Override
  public X509Certificate[] getAcceptedIssuers() {
    try {
      return platformTrustManager().getAcceptedIssuers();
    } catch (CertificateException e) {
      // A failed lookup gives an empty issuer list here instead of an exception.
      return new X509Certificate[]{};
    }
  }
}
