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
		new ProcessBuilder("./install.sh", System.getProperty("evtato.server"), Objects.toString(username, ""),
				Objects.toString(password, "")).inheritIO().start();
	}
}
