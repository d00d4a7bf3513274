/*
 * Robolectric tests of DetailActivity and the way screens reach it. The first starts it with a url
 * extra and checks that the web view loaded that url. The second opens each tab screen, taps its
 * weather image and checks that DetailActivity starts on the newest item of category 4.
 */
package hu.selvilin.nyiregyhaza;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

	/**
	 * Portal.start points the JVM proxy at the local portal server only on its first call, so
	 * running it before every test is cheap.
	 */
	@Before
	public void startPortal() throws Exception {
		Portal.start();
	}

	@Test
	public void showsThePageAtTheUrlExtra() {
		String url = Config.BaseURL + "getcontent.php?id=50";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("url", url);
		DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();

		// The shadow records the last url handed to loadUrl, so this proves the extra is passed on
		// unchanged.
		assertEquals(url, shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl());
	}

	@Test
	public void weatherImageOpensTheWeatherPageOnEveryTabScreen() {
		Class<?>[] screens = { TopNewsActivity.class, NewsActivity.class, TourismActivity.class, EventsActivity.class,
				GalleryActivity.class };
		for (Class<?> screen : screens) {
			// asSubclass lets the plain class array feed buildActivity, and setup runs the
			// lifecycle through resume before the click.
			Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
			activity.findViewById(R.id.iw_weather).performClick();

			Intent started = shadowOf(activity).getNextStartedActivity();
			// The screen's class name is the failure message, so a failure names the tab that
			// broke.
			assertEquals(screen.getName(), DetailActivity.class.getName(), started.getComponent().getClassName());
			assertEquals(Config.BaseURL + "getcontent.php?action=new&lastfromcategory=4", started.getStringExtra("url"));
		}
	}
}
