/*
 * Has no fields, so every instance equals every other, hashes to 0 and prints a null body and
 * content type.
 */
package app.http;

public final class StringRequestBody {
	@Override
	public String toString() {
		return "StringRequestBody(body=null, contentType=null)";
	}

	@Override
	public int hashCode() {
		return 0;
	}

	@Override
	public boolean equals(Object other$) {
		if (this != other$) {
			return other$ instanceof StringRequestBody;
		}

		return true;
	}
}
