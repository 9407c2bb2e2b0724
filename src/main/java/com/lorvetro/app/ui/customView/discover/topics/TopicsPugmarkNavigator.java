/*
 * Empty navigator type that links TopicsPugmark to its view model. It declares no callbacks.
 */
package com.lorvetro.app.ui.customView.discover.topics;

public interface TopicsPugmarkNavigator {
}
