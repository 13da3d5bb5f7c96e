/*
 * Reads and writes files by name in the app's private internal storage through the Context; a
 * write replaces the file's contents instead of appending to them.
 */
package dp.android.framework.impl;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import android.content.Context;

import dp.android.framework.FileIO;

public class AndroidFileIO implements FileIO {
	Context context;

	public AndroidFileIO(Context context) {
		this.context = context;
	}

	public InputStream readFile(String fileName) throws IOException {
		return context.openFileInput(fileName);
	}

	public OutputStream writeFile(String fileName) throws IOException {
		return context.openFileOutput(fileName, Context.MODE_PRIVATE);
	}
}
