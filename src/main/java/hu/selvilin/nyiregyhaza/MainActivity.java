/*
 * Builds the launcher's tab host with five tabs, each starting one screen activity through an
 * explicit Intent. addTab turns a tag, a string resource label and an activity class into one tab
 * spec.
 */
package hu.selvilin.nyiregyhaza;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.TabHost;

/**
 * The launcher: one tab for each screen.
 */
public class MainActivity extends TabActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The screens load their lists on the UI thread.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		setContentView(R.layout.main);

		TabHost tabHost = getTabHost();
		// Tabs appear in the order of these calls, and MainActivityTest checks labels and screens
		// in exactly this order.
		addTab(tabHost, "topnews", R.string.top_news, TopNewsActivity.class);
		addTab(tabHost, "news", R.string.news, NewsActivity.class);
		addTab(tabHost, "tourism", R.string.tourism, TourismActivity.class);
		addTab(tabHost, "events", R.string.events, EventsActivity.class);
		addTab(tabHost, "gallery", R.string.gallery, GalleryActivity.class);
	}

	/**
	 * The label is resolved to text here, so the indicator shows a plain string.
	 */
	private void addTab(TabHost tabHost, String tag, int label, Class<?> activity) {
		tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(getString(label))
				.setContent(new Intent().setClass(this, activity)));
	}
}
