/*
 * Gets a server address from the property or from a dialog, then runs the install handler, with a
 * username from the single argument and the password from EVTATO_PASSWORD.
 */
package com.evtato.updater.ui;

import com.evtato.updater.ui.handlers.InstallUpdateHandler;
import com.evtato.updater.ui.handlers.ServerInstallationHandler;

public class Application {

	// Fait la part du workbench : appelle les handlers directement
	public static void main(String[] args) {
		if (System.getProperty("evtato.server") == null) {
			String server = new ServerInstallationHandler().execute();
			// A cancelled or empty dialog result ends the program before anything is installed.
			if (server == null) {
				return;
			}
			System.setProperty("evtato.server", server);
		}
		if (args.length == 1) {
			new InstallUpdateHandler().execute(null, args[0], System.getenv("EVTATO_PASSWORD"));
		} else {
			new InstallUpdateHandler().execute(null);
		}
	}
}
