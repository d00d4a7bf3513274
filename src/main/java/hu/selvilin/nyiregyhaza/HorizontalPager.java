package hu.selvilin.nyiregyhaza;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Shows its children as pages, each as wide and as high as the pager, side by side from left to
 * right. A drag moves them with the finger; on release the pager settles on the nearest page, or
 * on the next one in the direction of a fling.
 */
public class HorizontalPager extends ViewGroup {

	/**
	 * A release faster than this, in pixels a second, is a fling.
	 */
	private static final int FLING_VELOCITY = 600;

	private final Scroller scroller;
	private VelocityTracker velocityTracker;
	private float lastX;
	private int currentPage = 0;

	public HorizontalPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(width, height);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).layout(i * width, 0, (i + 1) * width, b - t);
		}
		if (changed) {
			scrollTo(currentPage * width, 0);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			scroller.abortAnimation();
			lastX = event.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			scrollBy((int) (lastX - event.getX()), 0);
			lastX = event.getX();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			velocityTracker.computeCurrentVelocity(1000);
			float velocity = velocityTracker.getXVelocity();
			velocityTracker.recycle();
			velocityTracker = null;

			int width = getWidth();
			int page = (getScrollX() + width / 2) / Math.max(width, 1);
			if (velocity > FLING_VELOCITY) {
				page = currentPage - 1;
			} else if (velocity < -FLING_VELOCITY) {
				page = currentPage + 1;
			}
			snapToPage(page);
			break;
		}
		return true;
	}

	private void snapToPage(int page) {
		currentPage = Math.max(0, Math.min(page, getChildCount() - 1));
		int deltaX = currentPage * getWidth() - getScrollX();
		scroller.startScroll(getScrollX(), 0, deltaX, 0, Math.abs(deltaX));
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), 0);
			postInvalidate();
		}
	}
}
