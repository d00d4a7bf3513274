/*
 * Lists gallery entries with thumbnails and opens GalleryDetailActivity for the tapped one. Unlike
 * the events and news screens, onCreate only finds the views; the list is fetched in onResume, so
 * it is built on first show and rebuilt on every return. loadData parses the gallery query into
 * row elements, shows them through ListViewAdapter and passes the tapped entry's full URL in the
 * "url" extra.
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

public class GalleryActivity extends Activity implements OnClickListener {
	
	public Context context;
	public ListView listView;
	public ImageView weather;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery);
		context = this;
		
		listView = (ListView)findViewById(R.id.galleryList);
		
		weather = (ImageView)findViewById(R.id.iw_weather);
		weather.setOnClickListener(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// The list is fetched only here, which also covers the first show after onCreate.
		loadData(listView);
		
		ImageDownloader imageDownloader = new ImageDownloader();
		imageDownloader.download("http://www.city-portal.example/weather", weather);
	}
	
	public void loadData(ListView listView){
		String url = Config.BaseURL + "getcontents.php?cat=gallery";		
		
		// Final so the item listener can read it; the adapter shows this same list, so positions
		// line up.
		final ArrayList<ListViewRowElement> rowElement = JSONParser.parseJSON(url);		
		ListViewAdapter customAdapter = new ListViewAdapter(this, rowElement);
		listView.setAdapter(customAdapter);

		listView.setOnItemClickListener(new OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> adapter, View view, int position, long arg) {
				Intent intent = new Intent().setClass(context, GalleryDetailActivity.class);
				// The detail screen reads this "url" extra and parses it as a list of pictures.
				intent.putExtra("url", Config.BaseURL+ rowElement.get(position).getContentURL().toString());
				startActivity(intent);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.gallery, menu);

		return true;
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.iw_weather:
			Intent intent = new Intent().setClass(context, DetailActivity.class);
			// The weather image opens a plain DetailActivity, not the gallery detail screen.
			intent.putExtra("url", Config.BaseURL + "getcontent.php?action=new&lastfromcategory=4");
			startActivity(intent);
			break;
		}		
	}

}
