package hu.selvilin.nyiregyhaza;

import android.content.Context;
import android.widget.ImageView;

/**
 * Shows the no_pic placeholder at once, then the picture through ImageDownloader.
 */
public class ImageLoader {

	private final ImageDownloader imageDownloader = new ImageDownloader();

	public ImageLoader(Context context) {
	}

	public void DisplayImage(String url, ImageView view) {
		view.setImageResource(R.drawable.no_pic);
		imageDownloader.download(url, view);
	}
}
