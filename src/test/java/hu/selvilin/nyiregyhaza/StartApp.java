package hu.selvilin.nyiregyhaza;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start, not a test (README): MainActivity in its host, Robolectric, against the portal
 * stand-in, then each tab's screen as the tab would start it, printing the texts that it shows.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Portal.start();
		TabHost tabHost = Robolectric.buildActivity(MainActivity.class).setup().get().getTabHost();
		for (int i = 0; i < 5; i++) {
			tabHost.setCurrentTab(i);
			TabHost.TabSpec spec = shadowOf(tabHost).getCurrentTabSpec();
			Intent content = shadowOf(spec).getContentAsIntent();
			Activity screen = Robolectric.buildActivity(
					Class.forName(content.getComponent().getClassName()).asSubclass(Activity.class), content).setup().get();
			ImageView weather = screen.findViewById(R.id.iw_weather);
			Portal.idleUntil(() -> weather.getDrawable() != null);

			System.out.println("== " + shadowOf(spec).getIndicatorLabel() + " tab: " + screen.getClass().getSimpleName()
					+ (weather.getDrawable() != null ? ", weather image shown" : ", no weather image"));
			print(screen.getWindow().getDecorView());
		}
	}

	private static void print(View view) {
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i));
		}
	}
}
