package cn.norranix.app.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the old API: Unix seconds on the wire, yyyy-MM-dd on screen.
 */
public class DateSerializer implements JsonDeserializer<Date> {

	@Override
	public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		return new Date(json.getAsLong() * 1000);
	}

	/** Unix seconds as yyyy-MM-dd. */
	public String getJavaTime(long unixSeconds) {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(unixSeconds * 1000));
	}

	/** yyyy-MM-dd as Unix seconds, or "0" if it can't be read. */
	public String getUnixTime(String date) {
		try {
			return String.valueOf(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime() / 1000);
		} catch (ParseException e) {
			return "0";
		}
	}
}
