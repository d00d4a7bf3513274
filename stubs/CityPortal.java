/*
 * Stand-in for the city portal at Config.BaseURL, which can't be reached from here: a small HTTP
 * server (the JDK's com.sun.net.httpserver) that answers the portal's addresses from the items in
 * portal.tsv beside this file. The app reaches it under its own addresses when the JVM's
 * http.proxyHost and http.proxyPort point at it. Run: CityPortal PORT, from the project's root.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class CityPortal {

	private static final int CATEGORY = 0, NUMBER = 1, ID = 2, ADDTIME = 3, SUBJECT = 4, LEAD = 5,
			PICTURE = 6, GALLERY_SIZE = 7;

	private final List<String[]> items = new ArrayList<>();

	/** Every picture path that the items name, with its rows' gallery pictures. */
	private final List<String> pictures = new ArrayList<>();

	private CityPortal() throws IOException {
		for (String line : Files.readAllLines(Paths.get("stubs/portal.tsv"))) {
			if (line.startsWith("#")) {
				continue;
			}
			String[] item = line.split("\t", -1);
			items.add(item);
			pictures.add(item[PICTURE]);
			for (int k = 1; !item[GALLERY_SIZE].isEmpty() && k <= Integer.parseInt(item[GALLERY_SIZE]); k++) {
				pictures.add(galleryPicture(item, k));
			}
		}
	}

	/** Starts the stand-in on the loopback address; port 0 takes a free one. */
	public static HttpServer start(int port) throws IOException {
		CityPortal portal = new CityPortal();
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", portal::answer);
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
	}

	private void answer(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
		byte[] body = null;
		String type = "text/html; charset=utf-8";
		if (path.equals("/getcontents.php")) {
			body = rows(query);
			type = "application/json; charset=utf-8";
		} else if (path.equals("/getcontent.php")) {
			body = page(query);
		} else if (path.equals("/weather") || path.length() > 1 && pictures.contains(path.substring(1))) {
			body = image(path);
			type = "image/png";
		}
		if (body == null) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** A category's rows (cat, and subcat for news), or with id the pictures of that gallery. */
	private byte[] rows(Map<String, String> query) {
		String category = query.get("cat") + (query.containsKey("subcat") ? "/" + query.get("subcat") : "");
		JSONArray rows = new JSONArray();
		for (String[] item : items) {
			if (query.containsKey("id")) {
				if (item[ID].equals(query.get("id")) && !item[GALLERY_SIZE].isEmpty()) {
					for (int k = 1; k <= Integer.parseInt(item[GALLERY_SIZE]); k++) {
						rows.put(new JSONObject(Map.of("subject", item[SUBJECT] + " " + k, "picture", galleryPicture(item, k))));
					}
				}
			} else if (item[CATEGORY].equals(category)) {
				Map<String, String> row = new HashMap<>(Map.of("subject", item[SUBJECT], "lead", item[LEAD], "addtime",
						item[ADDTIME], "contentURL", item[GALLERY_SIZE].isEmpty() ? "getcontent.php?id=" + item[ID]
								: "getcontents.php?cat=gallery&id=" + item[ID]));
				if (!item[PICTURE].isEmpty()) {
					row.put("picture", item[PICTURE]);
				}
				rows.put(new JSONObject(row));
			}
		}
		return rows.length() == 0 ? null : rows.toString().getBytes(StandardCharsets.UTF_8);
	}

	/** An item's page by id, or with action=new the newest item of category lastfromcategory. */
	private byte[] page(Map<String, String> query) {
		String[] found = null;
		for (String[] item : items) {
			if (item[ID].equals(query.get("id"))
					|| "new".equals(query.get("action")) && item[NUMBER].equals(query.get("lastfromcategory"))
							&& (found == null || item[ADDTIME].compareTo(found[ADDTIME]) > 0)) {
				found = item;
			}
		}
		return found == null ? null
				: ("<html><body><h1>" + found[SUBJECT] + "</h1><p>" + found[ADDTIME] + "</p><p>" + found[LEAD]
						+ "</p></body></html>").getBytes(StandardCharsets.UTF_8);
	}

	/** A small PNG in one colour, which the path decides, so that pictures tell apart. */
	private static byte[] image(String path) throws IOException {
		BufferedImage image = new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB);
		int rgb = new Color(path.hashCode() | 0x404040).getRGB();
		for (int x = 0; x < 32; x++) {
			for (int y = 0; y < 24; y++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	private static String galleryPicture(String[] item, int k) {
		return "pictures/" + item[ID] + "-" + k + ".png";
	}

	private static Map<String, String> query(String rawQuery) {
		Map<String, String> query = new HashMap<>();
		for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
			String[] keyValue = pair.split("=", 2);
			query.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
					keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
		}
		return query;
	}
}
