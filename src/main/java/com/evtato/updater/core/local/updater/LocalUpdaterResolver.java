/*
 * Replaces install.sh in the working directory with the server's copy and marks it executable.
 */
package com.evtato.updater.core.local.updater;

import com.evtato.updater.core.remote.RemoteUpdateResolver;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class LocalUpdaterResolver {

	// Remplace l'updater local par celui du serveur
	public boolean checkLocalUpdater() throws IOException {
		File updater = new File("install.sh");
		Files.writeString(updater.toPath(), RemoteUpdateResolver.get("install.sh"));
		// Returns false only if the permission change fails; a failed download throws before the
		// file is written.
		return updater.setExecutable(true);
	}
}
