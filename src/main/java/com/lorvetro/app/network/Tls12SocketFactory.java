/*
 * Wraps a delegate SSLSocketFactory so that the sockets it hands out accept only TLS 1.2. Each
 * createSocket overload lets the delegate build the socket and then passes it through enableTls12,
 * while the cipher-suite queries are answered by the delegate unchanged. delegate must be assigned
 * before any method is called, since each one dereferences it.
 */
package com.lorvetro.app.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class Tls12SocketFactory extends SSLSocketFactory {

  /**
   * Single-element array passed to setEnabledProtocols, so any other protocol version the delegate
   * would have enabled is switched off.
   */
  private static final String[] enabledProtocols = new String[]{"TLSv1.2"};

  SSLSocketFactory delegate;

  private Socket enableTls12(Socket socket) {
    // Sockets that are not SSLSocket instances are returned untouched, with no protocol
    // restriction applied.
    if (socket instanceof SSLSocket) {
      ((SSLSocket) socket).setEnabledProtocols(enabledProtocols);
    }
    return socket;
  }

  @Override
  public String[] getDefaultCipherSuites() {
    return delegate.getDefaultCipherSuites();
  }

  @Override
  public String[] getSupportedCipherSuites() {
    return delegate.getSupportedCipherSuites();
  }

  @Override
  public Socket createSocket(final Socket s, final String host, final int port,
                             final boolean autoClose)
      throws IOException {
    return enableTls12(delegate.createSocket(s, host, port, autoClose));
  }

  @Override
  public Socket createSocket(final String host, final int port) throws IOException {
    return enableTls12(delegate.createSocket(host, port));
  }

  @Override
  public Socket createSocket(final String host, final int port, final InetAddress localHost,
                             final int localPort) throws IOException {
    return enableTls12(delegate.createSocket(host, port, localHost, localPort));
  }

  @Override
  public Socket createSocket(final InetAddress host, final int port) throws IOException {
    return enableTls12(delegate.createSocket(host, port));
  }

  @Override
  public Socket createSocket(final InetAddress address, final int port,
                             final InetAddress localAddress, final int localPort)
      throws IOException {
    return enableTls12(delegate.createSocket(address, port, localAddress, localPort));
  }

}
