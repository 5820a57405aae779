/*
 * Holds a username and a password set through its setters; the class offers no way to read them
 * back.
 */
package com.evtato.updater.core.util.credentials;

public class Credentials {

	private String username;
	private String password;

	public void setUsername(String username) {
		this.username = username;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
