/*
 * Turns one gallery entry into pages of a HorizontalPager, one downloaded image per page. onCreate
 * reads the "url" extra set by the gallery list and hands it to loadData, which parses it into row
 * elements and adds an ImageView for each of the first few.
 */
package hu.selvilin.nyiregyhaza;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import java.util.ArrayList;

public class GalleryDetailActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery_detail);
		
		loadData(getIntent().getStringExtra("url"));
	}
	
	public void loadData(String url){
		ImageDownloader imageDownloader = new ImageDownloader();
		ArrayList<ListViewRowElement> rowElement = JSONParser.parseJSON(url);	
		HorizontalPager horizontalPager = (HorizontalPager) findViewById(R.id.gallery_horizontal_pager);
		// Clearing first keeps a repeated load from appending pages after the old ones.
		horizontalPager.removeAllViews();
		
		// at most 11 images are shown
		int itemSize = Math.min(11, rowElement.size());
		// For example, 15 elements give 11 pages and 4 give 4; an empty list leaves the pager
		// empty.
		for (int i = 0; i < itemSize; i++) {
			ImageView iv = new ImageView(getApplicationContext());
			iv.setScaleType(ScaleType.FIT_CENTER);

			// Each picture field is a path joined to the base URL; the download fills the view
			// after it is added.
			imageDownloader.download(Config.BaseURL+ rowElement.get(i).getPicture().toString(), iv);
			
			horizontalPager.addView(iv);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.gallery_detail, menu);
		return true;
	}

}
