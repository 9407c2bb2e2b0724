/*
 * Immutable event carrying whether the user is now logged in.
 */
package com.lorvetro.app.events;

public class LoginStateUpdatedEvent {

	private final boolean loggedIn;

	public LoginStateUpdatedEvent(boolean isLoggedIn) {
		loggedIn = isLoggedIn;
	}

	public boolean isLoggedIn() { return loggedIn; }

}
