/*
 * Robolectric tests of the list screens against the local portal server. The helpers build a row
 * view, read a text from it, tap a row and check the Intent it starts. The tests cover top news
 * slots, the news category buttons and the reload on resume, subject cutting, thumbnails, and
 * where each screen's rows lead.
 */
package hu.selvilin.nyiregyhaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

	@Before
	public void startPortal() throws Exception {
		Portal.start();
	}

	/**
	 * Passing no recycled view makes the adapter build a fresh row for that position.
	 */
	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Taps the row and returns the Intent that the tap starts. */
	private static Intent tap(Activity activity, ListView list, int position) {
		// performItemClick runs the list's item click listener; getNextStartedActivity then takes
		// the started Intent off the activity's queue, so each tap is read exactly once.
		shadowOf(list).performItemClick(position);
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Rows carry contentURL relative to Config.BaseURL, so the expected extra is the base url plus
	 * the relative path.
	 */
	private static void assertOpens(Intent intent, Class<?> activity, String path) {
		assertEquals(activity.getName(), intent.getComponent().getClassName());
		assertEquals(Config.BaseURL + path, intent.getStringExtra("url"));
	}

	@Test
	public void topNewsFillsSixSlotsAndOpensTheTappedArticle() {
		TopNewsActivity activity = Robolectric.buildActivity(TopNewsActivity.class).setup().get();
		// Parses the same feed the screen loaded, so the expected texts follow the portal's order.
		ArrayList<ListViewRowElement> rows = JSONParser.parseJSON(Config.BaseURL + "getcontents.php?cat=topnews");

		// Row i of idArray holds the view ids of slot i: index 1 is the subject and index 2 is the
		// lead.
		for (int i = 0; i < 6; i++) {
			assertEquals(rows.get(i).getSubject(), text(activity.getWindow().getDecorView(), activity.idArray[i][1]));
			assertEquals(rows.get(i).getLead(), text(activity.getWindow().getDecorView(), activity.idArray[i][2]));
		}
		activity.findViewById(R.id.topNewsSubject3).performClick();
		assertOpens(shadowOf(activity).getNextStartedActivity(), DetailActivity.class, "getcontent.php?id=3");
	}

	@Test
	public void topNewsWithFewerThanSixRowsFillsThoseSlots() throws Exception {
		// A portal that sends two top news rows.
		HttpServer portal = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Every path gets the same two-row array, and the rows have no lead or picture.
		portal.createContext("/", exchange -> {
			byte[] body = "[{\"subject\":\"One\",\"contentURL\":\"getcontent.php?id=1\"},{\"subject\":\"Two\",\"contentURL\":\"getcontent.php?id=2\"}]".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		portal.start();
		// port is not null here because the @Before step ran Portal.start; it is restored in
		// finally so later tests reach the shared portal again, while http.proxyHost stays
		// 127.0.0.1.
		String port = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyPort", String.valueOf(portal.getAddress().getPort()));
		try {
			TopNewsActivity activity = Robolectric.buildActivity(TopNewsActivity.class).setup().get();

			assertEquals("Two", text(activity.getWindow().getDecorView(), R.id.topNewsSubject2));
			// The lead of slot 2 opens the same article as its subject.
			activity.findViewById(R.id.topNewsLead2).performClick();
			assertOpens(shadowOf(activity).getNextStartedActivity(), DetailActivity.class, "getcontent.php?id=2");
		} finally {
			System.setProperty("http.proxyPort", port);
			portal.stop(0);
		}
	}

	@Test
	public void newsButtonsLoadTheirListsAndResumeReloadsTheLastOne() {
		// The controller is kept so the same activity can be paused and resumed later.
		ActivityController<NewsActivity> controller = Robolectric.buildActivity(NewsActivity.class).setup();
		NewsActivity activity = controller.get();
		ListView list = activity.findViewById(R.id.newsList);

		View local = row(list, 0);
		// The news subject keeps 45 characters before the dots, a shorter cut than the 60 of
		// events.
		assertEquals("Road works close Széchenyi Street for the who...", text(local, R.id.subject));
		assertEquals("2026-12-15 07:40", text(local, R.id.addtime));
		assertNotNull(local.findViewById(R.id.thumb));

		// Each category button replaces the list's contents.
		activity.findViewById(R.id.btn_news_sport).performClick();
		assertEquals("Handball: home win against Győr", text(row(list, 0), R.id.subject));
		activity.findViewById(R.id.btn_news_plus).performClick();
		// The plus list has a single row, and that is the list the resume below must bring back.
		assertEquals(1, list.getCount());

		// The old adapter is kept so the test can show that resume installs a new adapter with the
		// last chosen list, not the default one.
		Object adapter = list.getAdapter();
		controller.pause().resume();
		assertNotSame(adapter, list.getAdapter());
		assertEquals("Recipe of the week: fish soup", text(row(list, 0), R.id.subject));
		assertOpens(tap(activity, list, 0), DetailActivity.class, "getcontent.php?id=14");
	}

	@Test
	public void eventsShowNoPicturesAndCutSubjectsAt60() {
		EventsActivity activity = Robolectric.buildActivity(EventsActivity.class).setup().get();
		View event = row(activity.listView, 0);

		// Trace: the subject keeps its first 60 characters, ending in "the", then "..." is added.
		assertEquals("Advent concert of the city's youth symphony orchestra in the...", text(event, R.id.subject));
		// Event rows have no thumb view at all, so findViewById returns null.
		assertNull(event.findViewById(R.id.thumb));
		assertOpens(tap(activity, activity.listView, 0), DetailActivity.class, "getcontent.php?id=40");
	}

	@Test
	public void tourismRowsOpenTheirPages() {
		TourismActivity activity = Robolectric.buildActivity(TourismActivity.class).setup().get();

		// Position 1 checks that a tap uses the tapped row: id 51 follows the id 50 of row 0.
		assertEquals("Aquarius Spa", text(row(activity.listView, 1), R.id.subject));
		assertNotNull(row(activity.listView, 1).findViewById(R.id.thumb));
		assertOpens(tap(activity, activity.listView, 1), DetailActivity.class, "getcontent.php?id=51");
	}

	@Test
	public void galleryRowsOpenTheirPictures() {
		GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();

		assertEquals("Lights of the Christmas market", text(row(activity.listView, 0), R.id.subject));
		// A gallery row's contentURL is a getcontents.php list, and tapping it starts
		// GalleryDetailActivity instead of DetailActivity.
		assertOpens(tap(activity, activity.listView, 0), GalleryDetailActivity.class, "getcontents.php?cat=gallery&id=60");
	}

	@Test
	public void simpleRowsShowTheSubjectCutAt60() {
		// The simple adapter shows only the subject, so the other four arguments stay empty.
		ArrayList<ListViewRowElement> rows = new ArrayList<ListViewRowElement>();
		rows.add(new ListViewRowElement("Szabadság Square: the new fountain and the playground are ready", "", "", "", ""));
		rows.add(new ListViewRowElement("Bus timetable", "", "", "", ""));
		// This adapter's row view is the TextView itself, so the result of getView can be cast
		// directly, even with a null parent.
		ListViewAdapterSimple adapter = new ListViewAdapterSimple(RuntimeEnvironment.getApplication(), rows);

		// Trace: the first subject runs longer than 60 characters and is cut after "re", the 60th
		// character; the short subject is left as is.
		assertEquals("Szabadság Square: the new fountain and the playground are re...",
				((TextView) adapter.getView(0, null, null)).getText().toString());
		assertEquals("Bus timetable", ((TextView) adapter.getView(1, null, null)).getText().toString());
	}
}
