/*
 * Fetches named files from the address in the evtato.server property, and decides whether an
 * update is needed by comparing the local version file with the server's.
 */
package com.evtato.updater.core.remote;

import com.evtato.updater.core.launcher.proxy.ProxyConfigurer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.CloseableHttpClient;

public class RemoteUpdateResolver {

	// Fichier du serveur Evtato (une erreur HTTP lève une exception)
	public static String get(String name) throws IOException {
		// Each call builds its own client and closes it with try-with-resources, so no connection
		// is shared between downloads.
		try (CloseableHttpClient httpclient = ProxyConfigurer.buildClient()) {
			return httpclient.execute(new HttpGet(System.getProperty("evtato.server") + "/" + name),
					new BasicResponseHandler());
		}
	}

	public boolean hasUpdates() throws IOException {
		Path local = Path.of("version");
		// A missing local file counts as an update without contacting the server; otherwise any
		// text difference, even a trailing newline, counts.
		return !Files.exists(local) || !Files.readString(local).equals(get("version"));
	}
}
