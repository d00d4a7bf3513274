/*
 * Robolectric tests of the gallery screen. open starts GalleryDetailActivity on one gallery's url
 * and returns its HorizontalPager. swipe feeds that pager one down, three moves and one up, then
 * lets its scroller finish. The tests count the pages and check that swipes move one page at a
 * time and stop at the last page.
 */
package hu.selvilin.nyiregyhaza;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GalleryDetailActivityTest {

	@Before
	public void startPortal() throws Exception {
		Portal.start();
	}

	private static HorizontalPager open(String gallery) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryDetailActivity.class)
				.putExtra("url", Config.BaseURL + "getcontents.php?cat=gallery&id=" + gallery);
		return Robolectric.buildActivity(GalleryDetailActivity.class, intent).setup().get()
				.findViewById(R.id.gallery_horizontal_pager);
	}

	/** Drags from one x to another in the given time, then lets the pager settle. */
	private static void swipe(HorizontalPager pager, float fromX, float toX, long millis) {
		// Event times spread the drag evenly over millis, so the velocity tracker sees distance
		// over time; for example, 48 px in 40 ms is 1200 px/s, above the 600 px/s fling limit.
		long start = SystemClock.uptimeMillis();
		pager.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		// Step 4 is the up event, and the pager scrolls only on moves, so only three quarters of
		// the drag is actually scrolled.
		for (int step = 1; step <= 4; step++) {
			float x = fromX + (toX - fromX) * step / 4;
			int action = step < 4 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
			pager.dispatchTouchEvent(MotionEvent.obtain(start, start + millis * step / 4, action, x, 100, 0));
		}
		// Idling for two seconds moves the clock past the snap animation, whose duration in ms
		// equals its distance in px; computeScroll then applies the final position.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		pager.computeScroll();
	}

	@Test
	public void showsAtMost11PicturesAsPages() {
		// Each picture becomes one child page: the larger gallery is expected to give eleven,
		// gallery 61 three.
		assertEquals(11, open("60").getChildCount());
		assertEquals(3, open("61").getChildCount());
	}

	@Test
	public void swipesMoveOnePageAndStopAtTheLast() {
		HorizontalPager pager = open("61");
		int width = pager.getWidth();
		// onLayout places child i at i times the width, so the second page starts one pager width
		// to the right.
		assertEquals(width, pager.getChildAt(1).getWidth());
		assertEquals(width, pager.getChildAt(1).getLeft());

		// A slow drag over most of the page settles on the next page, a short fling too.
		swipe(pager, width * 0.9f, width * 0.2f, 2000);
		// Trace: the moves scroll 0.525 of the width, and (0.525w + 0.5w) / w rounds down to page
		// 1.
		assertEquals(width, pager.getScrollX());
		// A drag of only a tenth of the width in 40 ms is fast enough to be a fling, so the page
		// becomes currentPage + 1 whatever the distance.
		swipe(pager, width * 0.6f, width * 0.5f, 40);
		assertEquals(2 * width, pager.getScrollX());
		// Trace: the moves reach 2.6w, so page 3 is computed, but the clamp to getChildCount() - 1
		// keeps it at page 2.
		swipe(pager, width * 0.9f, width * 0.1f, 2000);
		assertEquals(2 * width, pager.getScrollX());
	}
}
