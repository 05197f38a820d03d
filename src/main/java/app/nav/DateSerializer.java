package app.nav;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dates go to the server as Unix time in seconds and are shown as yyyy-MM-dd.
 */
public class DateSerializer implements JsonSerializer<Date> {
   public static final DateSerializer instance = new DateSerializer();

   public static DateSerializer get() {
      return instance;
   }

   @Override
   public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
      return new JsonPrimitive(src.getTime() / 1000);
   }

   /**
    * Unix seconds as date text, e.g. 0 gives 1970-01-01 in UTC.
    */
   public String getJavaTime(long unixTime) {
      return new SimpleDateFormat("yyyy-MM-dd").format(new Date(unixTime * 1000));
   }

   /**
    * Date text as Unix seconds; text that does not parse gives "0".
    */
   public String getUnixTime(String time) {
      try {
         return String.valueOf(new SimpleDateFormat("yyyy-MM-dd").parse(time).getTime() / 1000);
      } catch (ParseException e) {
         return "0";
      }
   }
}
