/*
 * Draws into the shared frame buffer through one Canvas and one reused Paint, and loads asset
 * images as pixmaps. All coordinates are frame-buffer coordinates. The drawing calls cast to
 * AndroidPixmap, so they take only pixmaps made by newPixmap. The two scratch rectangles and the
 * paint are changed on every call, so calls must come from one thread at a time.
 */
package dp.android.framework.impl;

import java.io.IOException;
import java.io.InputStream;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;

import dp.android.framework.Graphics;
import dp.android.framework.Pixmap;

public class AndroidGraphics implements Graphics {
	AssetManager assets;
	Bitmap frameBuffer;
	Canvas canvas;
	Paint paint;
	Rect srcRect = new Rect();
	Rect dstRect = new Rect();

	public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
		this.assets = assets;
		this.frameBuffer = frameBuffer;
		this.canvas = new Canvas(frameBuffer);
		this.paint = new Paint();
	}

	public Pixmap newPixmap(String fileName, PixmapFormat format) {
		Options options = new Options();
		// Images are decoded as RGB_565, the same format as the frame buffer.
		options.inPreferredConfig = Config.RGB_565;

		InputStream in = null;
		Bitmap bitmap = null;
		try {
			in = assets.open(fileName);
			bitmap = BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'", e);
		} finally {
			// The stream is closed whether or not decoding threw. A failed close is ignored, since
			// by then the bitmap is decoded or the load has already failed.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
		// decodeStream returns null instead of throwing for data it cannot decode, so that case
		// gets the same exception.
		if (bitmap == null)
			throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
		return new AndroidPixmap(bitmap);
	}

	public void drawRect(int x, int y, int width, int height, int color) {
		paint.setColor(color);
		paint.setStyle(Style.FILL);
		// Canvas takes right and bottom edges, so width 10 at x 5 fills x 5 up to but not
		// including 15.
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	public void drawPixmap(Pixmap pixmap, int x, int y) {
		canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, x, y, null);
	}

	public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight) {
		// Draws the source region at its own size.
		drawPixmap(pixmap, x, y, srcX, srcY, srcWidth, srcHeight, srcWidth, srcHeight);
	}

	public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight,
			int dstWidth, int dstHeight) {
		// Source and destination may differ in size: a 32x32 cell drawn with dstWidth and
		// dstHeight of 64 comes out doubled.
		srcRect.set(srcX, srcY, srcX + srcWidth, srcY + srcHeight);
		dstRect.set(x, y, x + dstWidth, y + dstHeight);
		canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, srcRect, dstRect, null);
	}
}
