package cn.norranix.app.net;

import android.content.Context;

import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.PositionType;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.GenEntityService;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The filter sheet's call to the old API: the areas ("position types", each with its positions)
 * of a category.
 */
public class ApiClient extends GenEntityService {

	public ApiClient(Context context) {
		super(context);
	}

	public void getPositionTypes(String categoryId, HttpCallback<GenEntity<ArrayList<PositionType>>> callback) {
		post("v3/public/getPositionTypes.php", params("category_id", categoryId),
				new TypeToken<GenEntity<ArrayList<PositionType>>>() {
				}, callback);
	}
}
