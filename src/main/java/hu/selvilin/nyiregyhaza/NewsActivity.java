/*
 * Shows a news list in one of three subcategories, local, sport or plus, and opens DetailActivity
 * for a tapped row or for the weather image. Each subcategory button loads its query through
 * loadData and records it in currentPage, and onResume reloads whichever page that field names, so
 * returning to the screen keeps the chosen subcategory. onCreate loads local news first, and since
 * onResume follows, the list is fetched twice when the screen opens. loadData parses the URL with
 * JSONParser, shows the rows through ListViewAdapter and sets a listener over that same list.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;

public class NewsActivity extends Activity implements OnClickListener {
	
	public Context context;
	public ListView listView;
	public ImageView weather;
	/**
	 * 1 is local, 2 sport and 3 plus; onResume reloads nothing for any other value. It starts at 1
	 * to match the list onCreate loads.
	 */
	public int currentPage = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news);
		// Kept for the item listener and onClick, which build intents from it.
		context = this;
		
		listView = (ListView)findViewById(R.id.newsList);
		
		((Button)findViewById(R.id.btn_news_local)).setOnClickListener(NewsActivity.this);
		((Button)findViewById(R.id.btn_news_sport)).setOnClickListener(NewsActivity.this);
		((Button)findViewById(R.id.btn_news_plus)).setOnClickListener(NewsActivity.this);
		
		String url = Config.BaseURL + "getcontents.php?cat=news&subcat=local";
		// Local news is the default subcategory.
		loadData(listView, url);
		
		weather = (ImageView)findViewById(R.id.iw_weather);
		weather.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Restores the subcategory chosen before the pause; each case rebuilds the same URL its
		// button uses.
		switch(currentPage){
		case 1:
			String url = Config.BaseURL + "getcontents.php?cat=news&subcat=local";
			loadData(listView, url);
			break;
		case 2:
			url = Config.BaseURL + "getcontents.php?cat=news&subcat=sport";
			loadData(listView, url);
			break;
		case 3:
			url = Config.BaseURL + "getcontents.php?cat=news&subcat=plus";
			loadData(listView, url);
			break;
		}
		
		ImageDownloader imageDownloader = new ImageDownloader();
		// The weather image is reloaded on every resume from a fixed address, not the base URL.
		imageDownloader.download("http://www.city-portal.example/weather", weather);
	}
	
	public void loadData(ListView listView, String url){
		// Final so the listener can read it; each load replaces both adapter and listener, so
		// clicks index the list currently shown.
		final ArrayList<ListViewRowElement> rowElement = JSONParser.parseJSON(url);		
		ListViewAdapter customAdapter = new ListViewAdapter(this, rowElement);
		listView.setAdapter(customAdapter);

		listView.setOnItemClickListener(new OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> adapter, View view, int position, long arg) {
				Intent intent = new Intent().setClass(context, DetailActivity.class);
				intent.putExtra("url", Config.BaseURL+ rowElement.get(position).getContentURL().toString());
				startActivity(intent);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.news, menu);

		return true;
	}

	@Override
	public void onClick(View v) {
		// Starts empty; only the subcategory cases assign and use it.
		String url = "";
		switch(v.getId()){
		case R.id.iw_weather:
			Intent intent = new Intent().setClass(context, DetailActivity.class);
			// The weather image opens a fixed content query rather than a list row.
			intent.putExtra("url", Config.BaseURL + "getcontent.php?action=new&lastfromcategory=4");
			startActivity(intent);
			break;
		case R.id.btn_news_local:
			url = Config.BaseURL + "getcontents.php?cat=news&subcat=local";
			loadData(listView, url);
			// Recorded so a later onResume reloads this subcategory instead of the default.
			currentPage = 1;
			break;
		case R.id.btn_news_sport:
			url = Config.BaseURL + "getcontents.php?cat=news&subcat=sport";
			loadData(listView, url);
			currentPage = 2;
			break;
		case R.id.btn_news_plus:
			url = Config.BaseURL + "getcontents.php?cat=news&subcat=plus";
			loadData(listView, url);
			currentPage = 3;
			break;
		}
		
	}

}
