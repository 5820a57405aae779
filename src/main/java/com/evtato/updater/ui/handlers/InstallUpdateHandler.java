/*
 * Handles the install-update command for an Eclipse 4 workbench. It first checks the local updater
 * through LocalUpdaterResolver, then asks RemoteUpdateResolver whether updates exist. If they do,
 * it starts EvtatoInstallLauncher with the given username and password and ends the process.
 */
package com.evtato.updater.ui.handlers;

import com.evtato.updater.core.launcher.EvtatoInstallLauncher;
import com.evtato.updater.core.local.updater.LocalUpdaterResolver;
import com.evtato.updater.core.remote.RemoteUpdateResolver;
import com.evtato.updater.core.util.credentials.Credentials;

import javax.inject.Named;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.workbench.IWorkbench;

public class InstallUpdateHandler {

	private static final Log log = LogFactory.getLog(InstallUpdateHandler.class);

	@Execute
	public void execute(IWorkbench workbench) {
		// Null username and password are passed when the command is run without parameters.
		execute(workbench, null, null);
	}

	@Execute
	public void execute(IWorkbench workbench,
			@Named("com.evtato.updater.ui.installupdate.parameter.username") String username,
			@Named("com.evtato.updater.ui.installupdate.parameter.password") String password) {
		LocalUpdaterResolver localUpdater = new LocalUpdaterResolver();
		Credentials credentials = new Credentials();
		credentials.setUsername(username);
		credentials.setPassword(password);

		try {
			// A failed check throws here, and the catch below turns that into exit status 1.
			if (!localUpdater.checkLocalUpdater()) {
				throw new RuntimeException("Impossible de mettre à jour l'updater");
			}
			RemoteUpdateResolver remote = new RemoteUpdateResolver();
			if (remote.hasUpdates()) {
				log.info("Updating");
				EvtatoInstallLauncher launcher = new EvtatoInstallLauncher();
				launcher.setUsername(username);
				launcher.setPassword(password);
				launcher.launch();
				// The process exits with status 0 once the installer has started; if no update is
				// found, the method returns and the application keeps running.
				System.exit(0);
			}
		} catch (Exception exception) {
			// Any exception, including the failed local check, ends the process with status 1.
			System.exit(1);
		}
	}
}
