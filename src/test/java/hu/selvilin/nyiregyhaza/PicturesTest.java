/*
 * Tests picture loading through the local portal server: a tab screen's weather image, a list row
 * that shows no_pic and then its own picture even after recycling, and a failed download that
 * leaves no_pic. Downloads run on their own threads and post back to the main looper. Robolectric
 * runs the looper only when a test idles it, so the tests wait and idle explicitly.
 */
package hu.selvilin.nyiregyhaza;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PicturesTest {

	@Before
	public void startPortal() throws Exception {
		Portal.start();
	}

	/**
	 * Fetches and decodes the same bytes the app would, giving the bitmap to expect.
	 */
	private static Bitmap picture(String url) throws Exception {
		byte[] data = JSONParser.fetch(url);
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	/**
	 * The portal paints each picture in a colour taken from its path, so comparing pixels tells
	 * which picture is shown.
	 */
	private static boolean shows(ImageView view, String url) throws Exception {
		return view.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) view.getDrawable()).getBitmap().sameAs(picture(url));
	}

	/**
	 * Checks that the drawable came from the no_pic resource, which ImageLoader sets before every
	 * download.
	 */
	private static boolean showsNoPic(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId() == R.drawable.no_pic;
	}

	@Test
	public void tabScreenShowsTheWeatherImage() throws Exception {
		ImageView weather = Robolectric.buildActivity(NewsActivity.class).setup().get().weather;
		// Waits up to about two seconds, idling the looper every 10 ms, until the download has
		// posted its bitmap.
		Portal.idleUntil(() -> weather.getDrawable() != null);

		assertTrue(shows(weather, "http://www.city-portal.example/weather"));
	}

	@Test
	public void rowShowsNoPicThenItsOwnPictureEvenWhenRecycled() throws Exception {
		ArrayList<ListViewRowElement> rows = JSONParser.parseJSON(Config.BaseURL + "getcontents.php?cat=tourism");
		ListViewAdapter adapter = new ListViewAdapter(RuntimeEnvironment.getApplication(), rows);
		// With no recycled view, the adapter builds a new row and starts the download of the first
		// picture.
		View row = adapter.getView(0, null, null);
		ImageView thumb = row.findViewById(R.id.thumb);
		assertTrue(showsNoPic(thumb));

		// The first row's picture has arrived but is not set yet when the view is recycled.
		for (int i = 0; i < 200 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
			Thread.sleep(10);
		}
		// Recycling the row for position 1 hands its thumb the second row's url.
		adapter.getView(1, row, null);
		// This runs the queued setter for the first picture; its url no longer matches the view's
		// tag, so it sets nothing and no_pic stays.
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertTrue(showsNoPic(thumb));

		Portal.idleUntil(() -> !showsNoPic(thumb));
		// The picture finally shown is the second row's, resolved against Config.BaseURL.
		assertTrue(shows(thumb, Config.BaseURL + rows.get(1).getPicture()));
	}

	@Test
	public void pictureThatFailsLeavesNoPic() throws Exception {
		ArrayList<ListViewRowElement> rows = new ArrayList<ListViewRowElement>();
		// The portal is expected to answer this path with a 404, so fetch throws and the download
		// ends without posting anything.
		rows.add(new ListViewRowElement("Lost picture", "pictures/99.png", "", "", ""));
		ImageView thumb = new ListViewAdapter(RuntimeEnvironment.getApplication(), rows).getView(0, null, null)
				.findViewById(R.id.thumb);
		// Gives the download thread time to fail before the looper is idled; a success would have
		// queued a setter for idle() to run.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(showsNoPic(thumb));
	}
}
