package cn.norranix.app.util;

import java.io.File;
import java.math.BigDecimal;

public class FileSizeUtil {

	/** Bytes as megabytes with the given decimals. */
	public static String FormetFileSize(long bytes, int scale) {
		return new BigDecimal(bytes).divide(new BigDecimal(1024 * 1024), scale, BigDecimal.ROUND_HALF_UP).toPlainString();
	}

	/** The size of a file or folder, in B, KB or MB. */
	public static String getAutoFileOrFilesSize(String path) {
		long size = sizeOf(new File(path));
		if (size < 1024) return size + "B";
		if (size < 1024 * 1024) return new BigDecimal(size).divide(new BigDecimal(1024), 2, BigDecimal.ROUND_HALF_UP) + "KB";
		return FormetFileSize(size, 2) + "MB";
	}

	private static long sizeOf(File file) {
		if (!file.isDirectory()) return file.length();
		long size = 0;
		File[] children = file.listFiles();
		if (children != null) for (File child : children) size += sizeOf(child);
		return size;
	}
}
