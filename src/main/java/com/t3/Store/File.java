package com.t3.Store;

import com.t3.t3opengl.MainGame;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads text files from the assets.
 */
public class File {
	private static File file = new File();

	public static File get() {
		return file;
	}
	/**
	 * The whole file as UTF-8 text, line endings unchanged; "" when it cannot be read.
	 */
	public String parser(String path) {
		try {
			InputStream in = MainGame.d_activity.getAssets().open(path);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;)
				out.write(buf, 0, n);
			in.close();
			return out.toString("UTF-8");
		} catch (IOException e) {
			return "";
		}
	}
}
