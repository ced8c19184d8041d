/*
 * Robolectric tests of TouchImageViews1's fitting, double-tap zoom, edge-limited dragging and
 * translation clamping. The first test sends raw touch events through the crop dialog. The second
 * checks the matrix arithmetic directly on a view laid out by hand.
 */
package com.ralnera.image.fromgallery;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import zennolia.fairybar.callgame.App;

/** Job 11: the zoomable picture in the crop dialog. */
@RunWith(RobolectricTestRunner.class)
public class ZoomTest {

	private static void touch(View view, int action, float x, float y, long time) {
		// downTime is always 0, and each call gives its own eventTime, so the gesture detectors
		// read a timed sequence.
		MotionEvent event = MotionEvent.obtain(0, time, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	private static float translation(TouchImageViews1 view, int index) {
		float[] values = new float[9];
		view.matrix.getValues(values);
		return values[index];
	}

	@Test
	public void doubleTapZoomsInAndADragStopsAtTheEdge() throws Exception {
		File wide = GalleryTest.image("Zoo", "wide.png", 400, 200, Bitmap.CompressFormat.PNG);
		ActGallery gallery = GalleryTest.gallery();
		gallery.onPathSelected(wide.getPath());
		TouchImageViews1 view = gallery.cropImageView;
		App.waitUntil(() -> view.getDrawable() != null && view.viewWidth > 0);
		int width = view.viewWidth;
		// A 400 x 200 picture is wider than it is tall, so fitting fills the view's width and
		// centres it vertically.
		assertEquals(width, view.getImageWidth(), 0.5f);
		assertEquals((view.viewHeight - view.getImageHeight()) / 2, translation(view, Matrix.MTRANS_Y), 0.5f);

		float x = width / 2f;
		float y = view.viewHeight / 2f;
		// Two taps 150 ms apart at the centre form a double tap, which starts an animated zoom.
		touch(view, MotionEvent.ACTION_DOWN, x, y, 0);
		touch(view, MotionEvent.ACTION_UP, x, y, 50);
		touch(view, MotionEvent.ACTION_DOWN, x, y, 150);
		touch(view, MotionEvent.ACTION_UP, x, y, 200);
		assertEquals(TouchState.ANIMATE_ZOOM, view.state);
		App.waitUntil(() -> view.state == TouchState.NONE);
		// The double tap from the fitted size ends at maxZoom.
		assertEquals(view.maxZoom, view.currentZoom, 0.001f);
		assertEquals(width * view.maxZoom, view.getImageWidth(), 0.5f);

		float before = translation(view, Matrix.MTRANS_X);
		touch(view, MotionEvent.ACTION_DOWN, x, y, 1000);
		touch(view, MotionEvent.ACTION_MOVE, x - 30, y, 1100);
		assertEquals(before - 30, translation(view, Matrix.MTRANS_X), 0.5f);
		touch(view, MotionEvent.ACTION_MOVE, x - 100000, y, 1200);
		// The huge drag stops where the picture's right edge meets the view's right edge, at
		// translation width minus image width.
		assertEquals(width - view.getImageWidth(), translation(view, Matrix.MTRANS_X), 0.5f);
		// The finger holds still for 200 ms before lifting; after the release the state must be
		// NONE.
		touch(view, MotionEvent.ACTION_MOVE, x - 100000, y, 1400);
		touch(view, MotionEvent.ACTION_UP, x - 100000, y, 1410);
		assertEquals(TouchState.NONE, view.state);
	}

	@Test
	public void aSmallerSideStaysCentredAndALargerOneWithinTheEdges() {
		TouchImageViews1 view = new TouchImageViews1(App.context(), null);
		view.setImageBitmap(Bitmap.createBitmap(50, 100, Bitmap.Config.ARGB_8888));
		view.layout(0, 0, 200, 100);
		// Fit scale is min(200/50, 100/100) = 1, so the 50-wide picture is centred at (200 - 50) /
		// 2 = 75.
		assertEquals(75, translation(view, Matrix.MTRANS_X), 0.01f);
		assertEquals(0, view.clampDragDelta(40, 200, 50), 0);
		assertEquals(40, view.clampDragDelta(40, 100, 300), 0);

		// Zoom 1 to 3 about (100, 50): width becomes 150, still under 200, so x re-centres at 25;
		// height 300 puts y at 50 - 50 * 3 = -100.
		view.scaleImage(3, 100, 50, false);
		assertEquals(150, view.getImageWidth(), 0.01f);
		assertEquals(25, translation(view, Matrix.MTRANS_X), 0.01f);
		view.matrix.postTranslate(500, 1000);
		// x 525 exceeds the allowed 0..50 and y 900 exceeds -200..0, so they clamp to 50 and 0.
		view.fixTranslation();
		assertEquals(50, translation(view, Matrix.MTRANS_X), 0.01f);
		assertEquals(0, translation(view, Matrix.MTRANS_Y), 0.01f);
		view.matrix.postTranslate(-500, -1000);
		view.fixTranslation();
		assertEquals(0, translation(view, Matrix.MTRANS_X), 0.01f);
		// Moving back gives x -450 and y -1000, which clamp to 0 and 100 - 300 = -200.
		assertEquals(100 - 300, translation(view, Matrix.MTRANS_Y), 0.01f);
	}
}
