/*
 * Gives OkHttp a TLS platform built on Conscrypt; buildIfAvailable returns an instance only when
 * the Conscrypt classes and native code load, and returns null otherwise. Conscrypt sockets get
 * session tickets, the SNI hostname and ALPN, and the negotiated protocol is read back from them.
 * Any other socket falls back to the default Platform.
 */
package app.tls;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.List;

import javax.annotation.Nullable;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;
import okhttp3.internal.platform.Platform;

import org.conscrypt.Conscrypt;
import org.conscrypt.OpenSSLProvider;

public class ConscryptPlatform extends Platform {
    private ConscryptPlatform() {
    }

    public static Platform buildIfAvailable() {
        try {
            // Probing for a class first turns a missing Conscrypt jar into a null result rather
            // than an error.
            Class.forName("org.conscrypt.ConscryptEngineSocket");

            if (!Conscrypt.isAvailable()) {
                return null;
            }

            // This is a process-wide Conscrypt setting that applies to all Conscrypt sockets
            // created later, not only OkHttp's.
            Conscrypt.setUseEngineSocketByDefault(true);

            return new ConscryptPlatform();
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private Provider newProvider() {
        return new OpenSSLProvider();
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<Protocol> protocols)
            throws IOException {
        if (Conscrypt.isConscrypt(sslSocket)) {
            // With a null hostname, neither session tickets nor SNI are set, but ALPN still is.
            if (hostname != null) {
                Conscrypt.setUseSessionTickets(sslSocket, true);
                Conscrypt.setHostname(sslSocket, hostname);
            }

            // Enable ALPN
            Conscrypt.setApplicationProtocols(sslSocket,
                    alpnProtocolNames(protocols).toArray(new String[0]));
        } else {
            super.configureTlsExtensions(sslSocket, hostname, protocols);
        }
    }

    @Override
    public SSLContext getSSLContext() {
        try {
            // Each call creates a new OpenSSLProvider.
            return SSLContext.getInstance("TLS", newProvider());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("No TLS provider", e);
        }
    }

    @Override
    @Nullable
    public String getSelectedProtocol(SSLSocket socket) {
        if (Conscrypt.isConscrypt(socket)) {
            return Conscrypt.getApplicationProtocol(socket);
        } else {
            return super.getSelectedProtocol(socket);
        }
    }
}
