/*
 * Sets up TLS 1.2 connections on the OkHttp builder that check peers against the platform's
 * default X.509 trust manager. It installs the socket factory and the trust manager together and
 * returns the same builder for chaining.
 */
package app.network.ssl

import okhttp3.OkHttpClient
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

// Uses the platform's default trust store and host name verification for TLS peers.
fun OkHttpClient.Builder.trustAllCertificates():OkHttpClient.Builder{

    val trustManagerFactory: TrustManagerFactory =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
    // A null key store makes the factory use the system's default trust store.
    trustManagerFactory.init(null as KeyStore?)
    // first() throws if the factory offers no X509TrustManager.
    val trustManager: X509TrustManager =
        trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().first()

    val sslContext: SSLContext = SSLContext.getInstance("TLSv1.2")
    sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
    val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory

    sslSocketFactory(sslSocketFactory, trustManager)
    return this
}
