package com.evtato.updater.ui;

import com.evtato.updater.ui.handlers.ServerInstallationHandler;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

public class ApplicationTest {

	/**
	 * The tests need a server answering at this address.
	 */
	private static final String SERVER = "http://127.0.0.1:8765";

	@Test(timeout = 60000)
	public void dialogAcceptsOnlyAnAddressTheServerAnswers() {
		Display display = Display.getDefault();
		// Once execute opens the dialog, this queued task types each address into the focused
		// field and presses the default button, so the first three must be refused for execute to
		// return SERVER.
		display.asyncExec(() -> {
			for (String address : new String[] { "", SERVER + "/missing", "http://127.0.0.1:1", SERVER }) {
				((Text) display.getFocusControl()).setText(address);
				display.getShells()[0].getDefaultButton().notifyListeners(SWT.Selection, null);
			}
		});
		assertEquals(SERVER, new ServerInstallationHandler().execute());
	}

	@Test
	public void installsOnlyWhenTheVersionDiffers() throws Exception {
		File folder = Files.createTempDirectory("evtato").toFile();
		// The first run installs; the second finds the same version and prints nothing; a server
		// path with no files makes the run exit with 1.
		assertEquals("Evtato 2.0 installed for alice\n0", run(folder, SERVER));
		assertEquals("0", run(folder, SERVER));
		assertEquals("1", run(folder, SERVER + "/missing"));
	}

	private static String run(File folder, String server) throws Exception {
		ProcessBuilder builder = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), "-Devtato.server=" + server, Application.class.getName(), "alice");
		builder.environment().put("EVTATO_PASSWORD", "secret");
		Process process = builder.directory(folder).redirectError(ProcessBuilder.Redirect.INHERIT).start();
		// Output and exit code are joined, so "0" alone means no output and exit status 0.
		return new String(process.getInputStream().readAllBytes()) + process.waitFor();
	}
}
