/*
 * Splits the raw answer on semicolons and checks each part against all three keys. A field gets a
 * value only from a part of the form key={value}. Fields with no such part stay null, and all
 * three stay null for null input.
 */
package cn.norranix.app.alipay;

/**
 * Alipay's answer to PayTask.pay: "resultStatus={9000};memo={...};result={...}".
 * 9000 is paid, 8000 is waiting for the result, other codes failed.
 */
public class PayResult {
	private String resultStatus;
	private String result;
	private String memo;

	public PayResult(String rawResult) {
		if (rawResult == null) return;
		for (String part : rawResult.split(";")) {
			if (part.startsWith("resultStatus")) resultStatus = valueOf(part, "resultStatus");
			if (part.startsWith("result")) result = valueOf(part, "result");
			if (part.startsWith("memo")) memo = valueOf(part, "memo");
		}
	}

	/**
	 * Example: "resultStatus={9000}" has a 14-character prefix, so substring(14, length - 1) gives
	 * "9000".
	 */
	private static String valueOf(String part, String key) {
		String prefix = key + "={";
		return part.startsWith(prefix) && part.endsWith("}") ? part.substring(prefix.length(), part.length() - 1) : null;
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}

	public String getMemo() {
		return memo;
	}
}
