/*
 * Lists tourism items fetched from the server in a ListView and opens a detail screen for the
 * tapped row. onCreate only finds the list and the weather image. Each onResume calls loadData,
 * which fetches the rows and installs a new adapter. It also installs a click listener that
 * captures that same row list, so a tapped position is looked up in the rows the list was built
 * from. Tapping the weather image opens a fixed detail query.
 */
package hu.selvilin.nyiregyhaza;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Category Tourism class
 */
public class TourismActivity extends Activity implements View.OnClickListener
{
	/**
	 * Context
	 */
	public Context context;

	/**
	 * List of news
	 */
	public ListView listView;
	
	/**
	 * Small Weather image in the page
	 */
	public ImageView weather;

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.tourism );
		context = this;

		listView = ( ListView ) findViewById( R.id.tourismList );
		
		weather = ( ImageView ) findViewById( R.id.iw_weather );
		weather.setOnClickListener( this );
	}

	/**
	 * This method runs when we return to the stored Activity
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		// The list is rebuilt on every resume, including on return from the detail screen.
		loadData( listView );
		ImageDownloader imageDownloader = new ImageDownloader();
		imageDownloader.download( "http://www.city-portal.example/weather", weather );
	}

	/**
	 * Gets the data from the server and fills the list with it
	 */
	public void loadData( ListView listView )
	{
		// The cat parameter selects the tourism category.
		String url = Config.BaseURL + "getcontents.php?cat=tourism";
		// It is final because the anonymous listener below captures it. Each load replaces both
		// the adapter and the listener, so a tap always uses the latest rows.
		final ArrayList<ListViewRowElement> rowElement = JSONParser
				.parseJSON( url );

		ListViewAdapter adapter = new ListViewAdapter( this,
				rowElement );
		listView.setAdapter( adapter );

		listView.setOnItemClickListener( new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick( AdapterView<?> parent, View view,
					int position, long id )
			{
				Intent intent = new Intent().setClass( context,
						DetailActivity.class );
				intent.putExtra( "url", Config.BaseURL
						+ rowElement.get( position ).getContentURL().toString() );
				startActivity( intent );
			}
		} );
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
	 */
	@Override
	public boolean onCreateOptionsMenu( Menu menu )
	{
		getMenuInflater().inflate( R.menu.tourism, menu );
		return true;
	}

	/**
	 * Starts the appropriate Activity
	 */
	@Override
	public void onClick( View view )
	{
		int viewId = view.getId();
		switch ( viewId )
		{
		// The weather image is the only view this activity registers as a click source, so it is
		// the only case here.
		case R.id.iw_weather:
			Intent intent0 = new Intent().setClass( context,
					DetailActivity.class );
			intent0.putExtra( "url",
					Config.BaseURL + "getcontent.php?action=new&lastfromcategory=4" );
			startActivity( intent0 );
			break;
		}
	}
}
