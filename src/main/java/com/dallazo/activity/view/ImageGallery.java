/*
 * Horizontal image gallery that paints a row of position dots over its items and turns each fling
 * into a one-item step. Items live in an ImageGalleryAdapter created for this gallery. setImages
 * swaps the whole list, and setItemDrawable replaces one entry and refreshes. Dots are drawn only
 * after setIndicatorBitmaps has supplied both bitmaps and the adapter has at least one item.
 */
package com.dallazo.activity.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

import java.util.List;

public class ImageGallery extends Gallery {
	private Bitmap normalBitmap;
	private Bitmap selectedBitmap;
	int type = -2;
	public ImageGallery(Context context,int type) {
		// Delegates to the XML constructor so that the adapter is set, then records type; with the
		// XML constructor alone, type stays -2.
		this(context,null);
		this.type = type;
	}

	public ImageGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		setAdapter(new ImageGalleryAdapter(this));
	}

	private void drawIndicators(Canvas canvas) {
		int count = this.getAdapter().getCount();
		if (count > 0 && normalBitmap != null && selectedBitmap != null) {
			int width = normalBitmap.getWidth();
			int height = normalBitmap.getHeight();
			int selected = this.getSelectedItemPosition();
			// Centres the row with 10 px gaps. For a 480 px wide view and 3 dots each 10 px wide,
			// left is (480-30-20)/2 = 215, so the dots sit at 215, 235 and 255.
			int left = (this.getWidth() - (width * count) - (count - 1) * 10) / 2; // 逗号后可以调节点之间的距离，为0则是紧挨着
			// The dots sit 10 px above the bottom edge.
			int top = getHeight() - height - 10;
			Bitmap bitmap = null;
			for (int i = 0; i < count; i++) {
				if (i != selected) {
					bitmap = normalBitmap;
				} else {
					bitmap = selectedBitmap;
				}
				canvas.drawBitmap(bitmap, left, top, null);
				left += width + 10;
			}

		}
	}

	private boolean isRightFling(final MotionEvent e1, final MotionEvent e2) {
		return (e2.getX() > e1.getX());
	}

	public void setIndicatorBitmaps(Bitmap normalBitmap, Bitmap selectedBitmap) {
		this.normalBitmap = normalBitmap;
		this.selectedBitmap = selectedBitmap;
	}

	public void setItemDrawable(Drawable items, int pos) {
		ImageGalleryAdapter adapter = (ImageGalleryAdapter) this.getAdapter();
		adapter.getItems().set(pos, items);
		adapter.notifyDataSetChanged();
	}

	public void setImages(List itemsImage) {
		ImageGalleryAdapter adapter = (ImageGalleryAdapter) this.getAdapter();
		adapter.setItems(itemsImage);
	}

	public void draw(Canvas canvas) {
		super.draw(canvas);
		// The dots are drawn after super.draw so that they lie on top of the items.
		drawIndicators(canvas);
	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// A finger moving right means going back one item, hence the left key. Returning true
		// stops the base class from scrolling by velocity.
		if (this.isRightFling(e1, e2)) {
			this.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
		} else {
			this.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
		}
		return true;
	}

}
