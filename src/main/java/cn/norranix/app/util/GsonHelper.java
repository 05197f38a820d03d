/*
 * Builds a new Gson on each call that writes null fields and uses DateSerializer for Date values.
 * fromJson parses with it and returns null when parsing throws.
 */
package cn.norranix.app.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Gson
 */
public class GsonHelper {

	public static Gson getGson(){
		
	    GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Date.class, new DateSerializer());
	    Gson gson = gsonBuilder.serializeNulls().create();
		return gson;
	}
	
	public static <T>T fromJson(String json, Type typeOfT){
		
		T t = null;
		try{
			t = getGson().fromJson(json, typeOfT);
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
		return t;
	}
}
