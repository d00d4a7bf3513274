package hu.selvilin.nyiregyhaza;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Reads a content list of the portal: a JSON array of objects, one ListViewRowElement each.
 */
public class JSONParser {

	/**
	 * Returns an empty list, never null, when the portal can't be reached or sends no such array.
	 */
	public static ArrayList<ListViewRowElement> parseJSON(String url) {
		ArrayList<ListViewRowElement> rowElement = new ArrayList<ListViewRowElement>();
		try {
			JSONArray array = new JSONArray(new String(fetch(url), "UTF-8"));
			for (int i = 0; i < array.length(); i++) {
				JSONObject row = array.getJSONObject(i);
				// A key that the row lacks keeps the element's empty default.
				ListViewRowElement element = new ListViewRowElement();
				element.setSubject(row.optString("subject", element.getSubject()));
				element.setPicture(row.optString("picture", element.getPicture()));
				element.setLead(row.optString("lead", element.getLead()));
				element.setAddtime(row.optString("addtime", element.getAddtime()));
				element.setContentURL(row.optString("contentURL", element.getContentURL()));
				rowElement.add(element);
			}
		} catch (Exception e) {
			return new ArrayList<ListViewRowElement>();
		}
		return rowElement;
	}

	/**
	 * GETs the url and returns the body of a 200 answer; ImageDownloader fetches pictures with it.
	 */
	static byte[] fetch(String url) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new Exception("HTTP " + connection.getResponseCode() + " for " + url);
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		} finally {
			connection.disconnect();
		}
	}
}
