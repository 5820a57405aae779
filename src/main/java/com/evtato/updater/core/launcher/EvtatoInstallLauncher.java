/*
 * Starts the install.sh script in the working directory with the server address and username as
 * arguments, and passes the password through the child's environment instead of its command line.
 */
package com.evtato.updater.core.launcher;

import java.io.IOException;
import java.util.Objects;

public class EvtatoInstallLauncher {

	private String username;
	private String password;

	public void setUsername(String username) {
		this.username = username;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	// L'installeur continue seul : on n'attend pas
	public void launch() throws IOException {
		// A null username or password becomes an empty string, but an unset evtato.server property
		// makes start() throw.
		ProcessBuilder builder = new ProcessBuilder("./install.sh", System.getProperty("evtato.server"),
				Objects.toString(username, ""));
		// Hors de la liste des processus
		builder.environment().put("EVTATO_PASSWORD", Objects.toString(password, ""));
		builder.inheritIO().start();
	}
}
