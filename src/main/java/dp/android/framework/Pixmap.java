/*
 * Image handle that AndroidGraphics creates and draws; its one method is dispose.
 */
package dp.android.framework;

public interface Pixmap {
	public void dispose();
}
