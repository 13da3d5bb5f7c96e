/*
 * Wraps a decoded bitmap for AndroidGraphics; dispose recycles the bitmap, after which it must not
 * be drawn.
 */
package dp.android.framework.impl;

import android.graphics.Bitmap;

import dp.android.framework.Pixmap;

public class AndroidPixmap implements Pixmap {
	Bitmap bitmap;

	public AndroidPixmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public void dispose() {
		bitmap.recycle();
	}
}
