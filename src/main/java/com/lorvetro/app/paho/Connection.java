/*
 * Wraps one MQTT Android client with a name, a client id, connect options and a status. The static
 * create builds the server URI and the client. Each setStatus call sends a property-change event
 * to the registered listeners, and isActive is what the connection manager checks to decide
 * whether a new connect is needed.
 */
package com.lorvetro.app.paho;

import android.content.Context;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;

public class Connection {
  /**
   * Listeners that receive a "connectionStatus" event on every status change. The event carries
   * null old and new values, so a listener has to query the connection itself.
   */
  private ArrayList listeners;
  private MqttAndroidClient client;
  private MqttConnectOptions connectOptions;
  private ConnectionStatus status;
  private String name;
  private String clientId;

  /**
   * Status starts as NONE, which isActive treats as inactive, so a newly created connection always
   * qualifies for a first connect attempt.
   */
  private Connection(String name, String clientId, MqttAndroidClient client) {
    this.name = null;
    this.clientId = null;
    this.status = ConnectionStatus.NONE;
    this.client = null;
    this.listeners = new ArrayList();
    this.name = name;
    this.clientId = clientId;
    this.client = client;
  }

  public static Connection create(String name, String clientId, String hostName, int port, Context context, boolean tlsConnection) {
    String schema;

    if(tlsConnection) {
      schema = "ssl://";
    } else {
      schema = "tcp://";
    }

    // A host setting may carry its own port ("host:port"); else the given port is dialled.
    final String serverAddress = schema + (hostName.contains(":") ? hostName : hostName + ":" + port);
    final MqttAndroidClient client = new MqttAndroidClient(context, serverAddress, clientId);
    return new Connection(name, clientId, client);
  }

  /**
   * The for loop has an empty body: its update clause takes the next listener and calls it, so
   * listeners are notified in the order they were added.
   */
  private void firePropertyChange(PropertyChangeEvent evt) {
    for(Iterator iterator = listeners.iterator(); iterator.hasNext(); ((PropertyChangeListener)iterator.next()).propertyChange(evt))
      ;
  }

  public void setConnectOptions(MqttConnectOptions connectOptions) {
    this.connectOptions = connectOptions;
  }

  /**
   * Fires even when the new status equals the old one.
   */
  public void setStatus(ConnectionStatus status) {
    this.status = status;
    firePropertyChange(new PropertyChangeEvent(this, "connectionStatus", null, null));
  }

  public MqttAndroidClient getClient() {
    return client;
  }

  public MqttConnectOptions getConnectOptions() {
    return connectOptions;
  }

  public String getName() {
    return name;
  }

  /**
   * DISCONNECTING, DISCONNECTED, ERROR and NONE all count as inactive, so after a failure or a
   * lost connection the next connect() call will try again.
   */
  public boolean isActive() {
    return status == ConnectionStatus.CONNECTED || status == ConnectionStatus.CONNECTING;
  }
}
