/*
 * Tests of JSONParser.parseJSON against the local portal server. Every key is copied into its
 * field, a missing key leaves the field's empty default, and any failure gives an empty list
 * instead of an exception.
 */
package hu.selvilin.nyiregyhaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JSONParserTest {

	@Before
	public void startPortal() throws Exception {
		Portal.start();
	}

	@Test
	public void readsEveryFieldOfARow() {
		// The tourism category has two items, and row 0 carries every one of the five keys.
		ArrayList<ListViewRowElement> rows = JSONParser.parseJSON(Config.BaseURL + "getcontents.php?cat=tourism");

		assertEquals(2, rows.size());
		ListViewRowElement row = rows.get(0);
		assertEquals("Sóstó Museum Village", row.getSubject());
		assertEquals("pictures/50.png", row.getPicture());
		assertEquals("Old farmhouses from the whole county.", row.getLead());
		assertEquals("2026-11-02 10:00", row.getAddtime());
		assertEquals("getcontent.php?id=50", row.getContentURL());
	}

	@Test
	public void missingKeyKeepsTheEmptyDefault() {
		// Events have no picture.
		assertEquals("", JSONParser.parseJSON(Config.BaseURL + "getcontents.php?cat=events").get(0).getPicture());
	}

	@Test
	public void givesAnEmptyListWhenNoArrayComes() {
		// Not found, a page instead of JSON, and nobody listening.
		assertTrue(JSONParser.parseJSON(Config.BaseURL + "getcontents.php?cat=contacts").isEmpty());
		// This url returns an HTML page, which the JSONArray constructor rejects.
		assertTrue(JSONParser.parseJSON(Config.BaseURL + "getcontent.php?id=1").isEmpty());
		// Nothing listens on port 1, so the connection fails inside fetch; all three failures end
		// in the same catch.
		assertTrue(JSONParser.parseJSON("http://localhost:1/getcontents.php?cat=news").isEmpty());
	}
}
