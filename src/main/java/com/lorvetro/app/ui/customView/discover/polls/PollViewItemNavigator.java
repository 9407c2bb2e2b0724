/*
 * Empty callback contract between PollViewItem and its view model.
 */
package com.lorvetro.app.ui.customView.discover.polls;

public interface PollViewItemNavigator {
}
