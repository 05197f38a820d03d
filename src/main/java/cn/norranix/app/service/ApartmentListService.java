/*
 * Posts apartment-list searches to the old API and parses each reply as a GenEntity of
 * ApartmentList.
 */
package cn.norranix.app.service;

import android.content.Context;
import cn.norranix.app.entity.ApartmentList;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.manager.ApartmentListManager;
import com.google.gson.reflect.TypeToken;
import java.util.HashMap;

/**
 * The old API's apartmentlist calls (see GenEntityService).
 */
public class ApartmentListService extends GenEntityService {
	public ApartmentListService(Context context) {
		super(context);
	}

	/**
	 * The inherited getPostParams turns the search map into form fields, and the
	 * ApartmentListManager itself receives the parsed reply as the callback.
	 */
	public void getApartmentlist(HashMap<String, String> searchParams, final ApartmentListManager callback) {
		post("v3/apartmentlist/getApartmentlist.php", getPostParams(searchParams),
				new TypeToken<GenEntity<ApartmentList>>() {
				}, callback);
	}
}
