package cn.norranix.app.util;

public class RegexUtil {

	/** An 11-digit mainland mobile number starting with 1. */
	public static boolean isMobileNumber(String phone) {
		return phone != null && phone.matches("^1[3-9]\\d{9}$");
	}
}
