/*
 * Registry of Connection objects keyed by their name, backed by a plain HashMap.
 */
package com.lorvetro.app.paho;

import java.util.HashMap;

import javax.inject.Singleton;

@Singleton
public class Connections {
  private HashMap connectionMap = new HashMap();

  public Connections() {
  }

  /**
   * A second connection with the same name replaces the first.
   */
  public void add(Connection connection) {
    connectionMap.put(connection.getName(), connection);
  }

  public Connection get(String name) {
    return (Connection) connectionMap.get(name);
  }

  /**
   * Removes whatever entry is stored under this connection's name, even if that entry is a
   * different Connection object.
   */
  public void remove(Connection connection) {
    connectionMap.remove(connection.getName());
  }

}
