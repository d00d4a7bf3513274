/*
 * Shows up to six top news items in fixed slots, each made of an image, a subject and a lead view,
 * and opens a detail screen for the slot that is tapped. onCreate calls loadStaticData once to
 * record each slot's view ids in idArray and to register the activity as click listener on all
 * eighteen slot views and on the weather image. Each onResume refetches the list through loadData.
 * loadData fills the slots and stores each item's content path in urls at the slot's index.
 * onClick later reads urls by that same index to build the address it passes on.
 */
package hu.selvilin.nyiregyhaza;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Category Top News class
 */
public class TopNewsActivity extends Activity implements View.OnClickListener
{
	/**
	 * Context
	 */
	public Context context;

	/**
	 * Ordered Id's array for compact coding
	 */
	final int[][] idArray = new int [6][3];

	/**
	 * Ordered URLs array for compact coding
	 */
	final String[] urls = new String[6];
	
	
	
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
		// The layout must be set before loadStaticData and the weather lookup, because
		// findViewById searches only the current content view.
		setContentView( R.layout.topnews );
		// Kept so that onClick can build its intents from this activity.
		context = this;

		loadStaticData();
		
		// The weather image is found once here and reloaded on every resume.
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
		// Runs on every resume, so coming back from the detail screen refetches and redraws the
		// news.
		loadData();
		ImageDownloader imageDownloader = new ImageDownloader();
		imageDownloader.download( "http://www.city-portal.example/weather", weather );
	}

	/**
	 * Stores the view ids for future easy access
	 */
	public void loadStaticData()
	{
		// The row index is the slot and the column is the view kind: 0 image, 1 subject, 2 lead.
		// For example, idArray[2][1] holds topNewsSubject3.
		idArray[0][0] = R.id.topNewsImage1;
		idArray[1][0] = R.id.topNewsImage2;
		idArray[2][0] = R.id.topNewsImage3;
		idArray[3][0] = R.id.topNewsImage4;
		idArray[4][0] = R.id.topNewsImage5;
		idArray[5][0] = R.id.topNewsImage6;
		idArray[0][1] = R.id.topNewsSubject1;
		idArray[1][1] = R.id.topNewsSubject2;
		idArray[2][1] = R.id.topNewsSubject3;
		idArray[3][1] = R.id.topNewsSubject4;
		idArray[4][1] = R.id.topNewsSubject5;
		idArray[5][1] = R.id.topNewsSubject6;
		idArray[0][2] = R.id.topNewsLead1;
		idArray[1][2] = R.id.topNewsLead2;
		idArray[2][2] = R.id.topNewsLead3;
		idArray[3][2] = R.id.topNewsLead4;
		idArray[4][2] = R.id.topNewsLead5;
		idArray[5][2] = R.id.topNewsLead6;
		
		/**
		 * Register click listeners
		 * 
		 */
		
		for ( int i = 0; i < 6; i++ ) 
    	{
			// All six slots get listeners whether or not data ever arrives, so a slot can be
			// tapped before loadData fills it.
			ImageView iw = (ImageView) findViewById( idArray[i][0] );
			iw.setOnClickListener( this );
			TextView snw = ( TextView ) findViewById( idArray[i][1] );
    		snw.setOnClickListener( this );
    		TextView lnw = ( TextView ) findViewById( idArray[i][2] );
    		lnw.setOnClickListener( this );
		}
	}

	/**
	 * Gets the data from the server and stores them in the GUI
	 */
	public void loadData()
	{
		ImageDownloader imageDownloader = new ImageDownloader();
		// The cat parameter selects the top news category from the server.
		String url = Config.BaseURL + "getcontents.php?cat=topnews";
		ArrayList<ListViewRowElement> rowElement = JSONParser.parseJSON( url );

		// An empty result leaves the earlier texts and urls in place. A non-empty result fills the
		// first six slots, or as many as it has rows.
		if ( rowElement.size() > 0 )
		{
			/**
			 * Read data ( up to 6 elements )
			 */
			for ( int i = 0; i < 6 && i < rowElement.size(); i++ )
			{
				ImageView iw = ( ImageView ) findViewById( idArray[i][0] );
				// The picture value is a path, so it is prefixed with BaseURL to form the image
				// address.
				imageDownloader.download( Config.BaseURL + rowElement.get( i ).getPicture().toString(), iw );
				
				TextView snw = ( TextView ) findViewById( idArray[i][1] );
				snw.setText( rowElement.get( i ).getSubject() );
				TextView lnw = ( TextView ) findViewById( idArray[i][2] );
				lnw.setText( rowElement.get( i ).getLead() );
				
				// The slot index ties urls to the views, so onClick for slot i reads urls[i].
				// Slots past the number of rows keep the value from an earlier load.
				urls[i] = rowElement.get( i ).getContentURL();
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
	 */
	@Override
	public boolean onCreateOptionsMenu( Menu menu )
	{
		getMenuInflater().inflate( R.menu.topnews, menu );
		return true;
	}

	/**
	 * Starts the appropriate Activity
	 */
	@Override
	public void onClick( View view )
	{
		int viewId = view.getId();
		
		// The three view ids of a slot fall through to one branch. For example, tapping
		// topNewsLead3 reaches the third branch and sends BaseURL plus urls[2].
		switch ( viewId )
		{
		case R.id.topNewsImage1:
		case R.id.topNewsSubject1:
		case R.id.topNewsLead1:
			Intent intent0 = new Intent().setClass( context,
					DetailActivity.class );
			// DetailActivity receives the full address under the extra key url.
			intent0.putExtra( "url", Config.BaseURL
					+ urls[0] );
			startActivity( intent0 );
			break;
		case R.id.topNewsImage2:
		case R.id.topNewsSubject2:
		case R.id.topNewsLead2:
			Intent intent1 = new Intent().setClass( context,
					DetailActivity.class );
			intent1.putExtra( "url", Config.BaseURL
					+ urls[1] );
			startActivity( intent1 );
			break;
		case R.id.topNewsImage3:
		case R.id.topNewsSubject3:
		case R.id.topNewsLead3:
			Intent intent2 = new Intent().setClass( context,
					DetailActivity.class );
			intent2.putExtra( "url", Config.BaseURL
					+ urls[2] );
			startActivity( intent2 );
			break;
			
		case R.id.topNewsImage4:
		case R.id.topNewsSubject4:
		case R.id.topNewsLead4:
			Intent intent3 = new Intent().setClass( context,
					DetailActivity.class );
			intent3.putExtra( "url", Config.BaseURL
					+ urls[3] );
			startActivity( intent3 );
			break;
			
		case R.id.topNewsImage5:
		case R.id.topNewsSubject5:
		case R.id.topNewsLead5:
			Intent intent4 = new Intent().setClass( context,
					DetailActivity.class );
			intent4.putExtra( "url", Config.BaseURL
					+ urls[4] );
			startActivity( intent4 );
			break;
			
		case R.id.topNewsImage6:
		case R.id.topNewsSubject6:
		case R.id.topNewsLead6:
			Intent intent5 = new Intent().setClass( context,
					DetailActivity.class );
			intent5.putExtra( "url", Config.BaseURL
					+ urls[5] );
			startActivity( intent5 );
			break;
			
		// The weather image opens a fixed query that does not depend on the loaded news.
		case R.id.iw_weather:
			Intent intent6 = new Intent().setClass( context,
					DetailActivity.class );
			intent6.putExtra( "url",
					Config.BaseURL + "getcontent.php?action=new&lastfromcategory=4" );
			startActivity( intent6 );
			break;
		}
	}
}
