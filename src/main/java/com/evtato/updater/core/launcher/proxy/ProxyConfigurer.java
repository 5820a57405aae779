package com.evtato.updater.core.launcher.proxy;

import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

/**
 * Each call builds a new client, which the caller must close.
 */
public class ProxyConfigurer {

	// Client qui suit les réglages de proxy de la JVM
	public static CloseableHttpClient buildClient() {
		return HttpClients.createSystem();
	}
}
