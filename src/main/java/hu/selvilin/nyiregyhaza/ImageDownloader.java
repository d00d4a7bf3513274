package hu.selvilin.nyiregyhaza;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Fetches a picture off the UI thread and sets it on its view on the UI thread.
 */
public class ImageDownloader {

	/**
	 * A fetch or decode that fails leaves the view as it was. The view's tag remembers the newest
	 * url it was handed, so an earlier picture that arrives late (a recycled list row) is dropped.
	 */
	public void download(final String url, final ImageView view) {
		view.setTag(url);
		final Handler uiThread = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				final Bitmap bitmap;
				try {
					byte[] data = JSONParser.fetch(url);
					bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
				} catch (Exception e) {
					return;
				}
				if (bitmap == null) {
					return;
				}
				uiThread.post(new Runnable() {
					@Override
					public void run() {
						if (url.equals(view.getTag())) {
							view.setImageBitmap(bitmap);
						}
					}
				});
			}
		}.start();
	}
}
