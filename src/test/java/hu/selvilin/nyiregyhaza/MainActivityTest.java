/*
 * Checks that the launcher builds five tabs whose labels and screens match the order in which
 * MainActivity adds them.
 */
package hu.selvilin.nyiregyhaza;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void tabsOpenTheFiveScreensInOrder() throws Exception {
		Portal.start();
		TabHost tabHost = Robolectric.buildActivity(MainActivity.class).setup().get().getTabHost();
		String[] labels = { "Top news", "News", "Tourism", "Events", "Gallery" };
		Class<?>[] screens = { TopNewsActivity.class, NewsActivity.class, TourismActivity.class, EventsActivity.class,
				GalleryActivity.class };

		for (int i = 0; i < 5; i++) {
			// Selecting a tab makes its spec the current one, so the shadow can read that tab's
			// label and content Intent.
			tabHost.setCurrentTab(i);
			TabHost.TabSpec spec = shadowOf(tabHost).getCurrentTabSpec();
			// The labels are the texts of the string resources that MainActivity resolves for each
			// tab.
			assertEquals(labels[i], shadowOf(spec).getIndicatorLabel());
			Intent content = shadowOf(spec).getContentAsIntent();
			assertEquals(screens[i].getName(), content.getComponent().getClassName());
		}
	}
}
