/*
 * Lifecycle states of a Connection; only CONNECTING and CONNECTED count as active.
 */
package com.lorvetro.app.paho;

public enum ConnectionStatus {

  CONNECTING,
  CONNECTED,
  DISCONNECTING,
  DISCONNECTED,
  ERROR,
  NONE;

}
