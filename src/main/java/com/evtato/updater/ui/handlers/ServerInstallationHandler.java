/*
 * Asks the user for the server address and returns it, or returns null if the dialog is cancelled.
 * The dialog validates the address only when OK is pressed. It sends an HTTP GET through a client
 * built by ProxyConfigurer. An error status or a failed request shows a message and keeps the
 * dialog open.
 */
package com.evtato.updater.ui.handlers;

import com.evtato.updater.core.launcher.proxy.ProxyConfigurer;

import java.util.Objects;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class ServerInstallationHandler {

	@Execute
	public String execute() {
		// Popup de récupération du serveur (qui valide l'adresse saisie) pour vérifier que l'adresse entrée est la bonne

		URLValidatedDialog inputDialog = new URLValidatedDialog(Display.getDefault().getActiveShell(),
				"Configuration d'Evtato",
				"Veuillez saisir l'adresse du serveur Evtato (ex : https://monserveur:1234/evtato)");

		// open() blocks until the dialog closes, because the constructor sets block-on-open.
		if (inputDialog.open() == Window.CANCEL) {
			// La fenetre a ete annulee : on ferme
			return null;
		} else {
			// Reaching this point means OK passed validation, so the returned text is the address
			// the server answered on.
			return inputDialog.getValue();
		}
	}

	private class URLValidatedDialog extends InputDialog {

		public URLValidatedDialog(Shell parentShell, String dialogTitle, String dialogMessage) {
			// Starts with an empty field and no live validator, so checking happens only in
			// buttonPressed.
			super(parentShell, dialogTitle, dialogMessage, "", null);
			this.setBlockOnOpen(true);
		}

		@Override
		protected void buttonPressed(int buttonId) {
			// Cancel closes at once without contacting the server.
			if (buttonId == IDialogConstants.CANCEL_ID) {
				// Bouton "Cancel" => fermer directement
				super.buttonPressed(buttonId);
				return;
			}

			// Bouton "OK" => valider l'adresse saisie
			String currentText = this.getText().getText();

			String errorMessage = isValid(currentText);
			if (errorMessage != null) {
				// Returning without calling super keeps the dialog open, so the user can correct
				// the address.
				setErrorMessage(errorMessage);
				return;
			}

			// pas d'erreur : on autorise la fermeture
			super.buttonPressed(buttonId);
		}

		/**
		 * Returns null when the server is reachable and an error message otherwise. The request
		 * runs while the dialog waits for it.
		 */
		public String isValid(String url) {
			HttpGet httpGet = new HttpGet(url);
			try (CloseableHttpClient httpclient = ProxyConfigurer.buildClient()) {
				CloseableHttpResponse response = httpclient.execute(httpGet);

				int responseCode = response.getStatusLine().getStatusCode();
				// Only codes above 400 fail. For example, 404 gives a message, while 400 and any
				// 3xx code are accepted.
				if (responseCode > 400) {
					return String.format("Erreur d'accès au serveur (HTTP : %d)", responseCode);
				}
				return null;
			} catch (Exception exception) {
				exception.printStackTrace();
				// Falls back to the exception's toString when it has no localized message.
				return Objects.toString(exception.getLocalizedMessage(), exception.toString());
			}
		}
	}
}
