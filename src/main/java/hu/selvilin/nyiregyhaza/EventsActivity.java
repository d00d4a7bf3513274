/*
 * Shows the events list fetched from the portal and opens DetailActivity for a tapped row or for
 * the weather image. loadData builds the events query on Config.BaseURL, parses it with JSONParser
 * into row elements, shows them through ListViewAdapterNoPic and sets a click listener over that
 * same list. Because onResume runs after onCreate, both fetch the list when the screen first
 * opens, and each resume also reloads the weather image.
 */
package hu.selvilin.nyiregyhaza;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;

public class EventsActivity extends Activity implements OnClickListener {
	
	public Context context;
	public ListView listView;
	public ImageView weather;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.events);
		// Kept for the click handlers, whose intents need this activity as their source.
		context = this;
		
		listView = (ListView)findViewById(R.id.eventsList);
		
		loadData(listView);
		
		weather = (ImageView)findViewById(R.id.iw_weather);
		weather.setOnClickListener(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		loadData(listView);
		
		ImageDownloader imageDownloader = new ImageDownloader();
		// A fresh downloader reloads the weather image on every resume, from a fixed address
		// rather than the base URL.
		imageDownloader.download("http://www.city-portal.example/weather", weather);
	}
	
	public void loadData(ListView listView){
		String url = Config.BaseURL + "getcontents.php?cat=events";		
		
		// Final so the item listener can read it; the adapter shows this same list, so a clicked
		// position indexes the matching element.
		final ArrayList<ListViewRowElement> rowElement = JSONParser.parseJSON(url);		
		ListViewAdapterNoPic customAdapter = new ListViewAdapterNoPic(this, rowElement);
		listView.setAdapter(customAdapter);

		listView.setOnItemClickListener(new OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> adapter, View view, int position, long arg) {
				Intent intent = new Intent().setClass(context, DetailActivity.class);
				// contentURL holds a path relative to the base URL, so the two are joined here.
				intent.putExtra("url", Config.BaseURL+ rowElement.get(position).getContentURL().toString());
				startActivity(intent);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.events, menu);

		return true;
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.iw_weather:
			Intent intent = new Intent().setClass(context, DetailActivity.class);
			// The weather image opens a fixed content query rather than a list row.
			intent.putExtra("url", Config.BaseURL + "getcontent.php?action=new&lastfromcategory=4");
			startActivity(intent);
			break;
		}		
	}
	
}
