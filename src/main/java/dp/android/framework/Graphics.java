/*
 * Drawing surface that GameScreen and Reels use for sprite and reel output.
 */
package dp.android.framework;

public interface Graphics {
	public static enum PixmapFormat {
		RGB565
	}

	public Pixmap newPixmap(String fileName, PixmapFormat format);

	public void drawRect(int x, int y, int width, int height, int color);

	public void drawPixmap(Pixmap pixmap, int x, int y);

	/**
	 * Copies the source rectangle (srcX, srcY, srcWidth × srcHeight) unscaled to (x, y); Reels
	 * uses it to clip cells to the window.
	 */
	public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight);

	public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight,
			int dstWidth, int dstHeight);
}
