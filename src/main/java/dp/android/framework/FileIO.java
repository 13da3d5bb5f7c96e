/*
 * Opens named files as byte streams; Settings catches and ignores the IOException either method
 * may throw.
 */
package dp.android.framework;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface FileIO {
	public InputStream readFile(String fileName) throws IOException;

	public OutputStream writeFile(String fileName) throws IOException;
}
