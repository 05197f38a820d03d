/*
 * Small null-tolerant string utilities: stripping a marker from both ends, blank checks,
 * null-aware equality, truncation with an ellipsis and replacement.
 */
package cn.norranix.app.util;

/**
 * String 处理辅助工具类
 * 
 */

public class StringHelper {

	// 去掉字符串首尾位置指定的字符
	public static String trim(String original, String item) {
		if (original == null) {
			return null;
		}
		// Whitespace is stripped first, then at most one copy of item from each end: "  ,a,b, "
		// with "," becomes "a,b".
		String newString = original.trim();

		if (newString.startsWith(item)) {
			newString = newString.substring(item.length());
		}

		if (newString.endsWith(item)) {
			newString = newString.substring(0, newString.length()
					- item.length());
		}
		return newString;
	}

	// 判断字符串是否为空或null
	public static boolean isNullOrEmpty(String item) {
		// Whitespace-only strings count as empty.
		if (item == null || item.trim().equals("")) {
			return true;
		}
		return false;
	}

	// 比较两个字符串是否相同
	public static boolean compareString(String item1, String item2) {
		// Two nulls are equal; null against a non-null string is not.
		if (item1 == null) {
			if (item2 == null) {
				return true;
			} else {
				return false;
			}
		} else {
			return item1.equals(item2);
		}
	}

	// 截取字符串，按特定长度截取，超出后面显示'...'
	public static String getStringByLength(String item, int length) {
		String mitem = item;
		if (item != null) {
			if (item.length() > length) {
				// "abcdef" with length 3 gives "abc...", six characters in all.
				mitem = item.substring(0, length) + "...";
			}
		}

		return mitem;
	}

	// 替换字符串
	public static String getReplaceString(String original, String target,
			String replace) {
		String mitem = original;
		if (mitem != null && mitem.contains(target)) {
			mitem = original.replace(target, replace);
		}

		return mitem;
	}

}
