package cn.norranix.app.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Text files in the app's private folder.
 */
public class FileHelper {
	private final Context context;

	public FileHelper(Context context) {
		this.context = context;
	}

	/** The file's text, or "" when there is none. */
	public String readFileData(String fileName) {
		try (FileInputStream in = context.openFileInput(fileName)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
			return out.toString("UTF-8");
		} catch (IOException e) {
			return "";
		}
	}

	public void writeFileData(String fileName, String text) {
		try (FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
			out.write(text.getBytes("UTF-8"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Deletes what the folder holds, and the folder itself too when deleteThis is set. */
	public static void deleteFolderFile(String path, boolean deleteThis) {
		File file = new File(path);
		File[] children = file.listFiles();
		if (children != null) for (File child : children) deleteFolderFile(child.getAbsolutePath(), true);
		if (deleteThis) file.delete();
	}
}
