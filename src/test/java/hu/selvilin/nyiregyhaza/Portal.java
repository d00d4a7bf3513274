package hu.selvilin.nyiregyhaza;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import stubs.CityPortal;

/**
 * Test helper: the portal stand-in, reached under the app's own addresses through the JVM's proxy.
 */
class Portal {

	static void start() throws Exception {
		if (System.getProperty("http.proxyPort") == null) {
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(CityPortal.start(0).getAddress().getPort()));
		}
	}

	/** Runs the main looper until the downloads have handed on what the condition waits for. */
	static void idleUntil(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
