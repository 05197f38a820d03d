/*
 * Sends the tixian requests of the old API: adding a bank card, filing a tixian application, and
 * fetching the card list and the tixian data. Each method posts to a v3/tixian endpoint with
 * values built by the inherited params, given as name then value. It also passes a Gson TypeToken
 * so the reply is read as a GenEntity of the matching entity before it reaches the callback.
 */
package cn.norranix.app.service;

import android.content.Context;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.TiXianBankItem;
import cn.norranix.app.entity.TiXianData;
import cn.norranix.app.entity.TiXianNewBank;
import cn.norranix.app.entity.TiXianSuccess;
import cn.norranix.app.http.HttpCallback;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;

/**
 * The old API's tixian calls (see GenEntityService).
 */
public class TiXianService extends GenEntityService {
	public TiXianService(Context context) {
		super(context);
	}

	public void addBankCard(String kaihuhang, String zhihang, String zhanghu, String id_num, final HttpCallback<GenEntity<TiXianNewBank>> callback) {
		// The anonymous TypeToken subclass keeps the full generic type at run time; a plain
		// GenEntity.class would lose the TiXianNewBank argument.
		post("v3/tixian/addBankCard.php", params("kaihuhang", kaihuhang, "zhihang", zhihang, "zhanghu", zhanghu, "id_num", id_num),
				new TypeToken<GenEntity<TiXianNewBank>>() {
				}, callback);
	}

	public void addTiXianShenQing(String money, String bank_id, final HttpCallback<GenEntity<TiXianSuccess>> callback) {
		post("v3/tixian/addTiXianShenQing.php", params("money", money, "bank_id", bank_id),
				new TypeToken<GenEntity<TiXianSuccess>>() {
				}, callback);
	}

	public void getBankList(final HttpCallback<GenEntity<ArrayList<TiXianBankItem>>> callback) {
		// params() is called with no pairs here, and the ArrayList inside the token lets the
		// reply's data be read as a list of TiXianBankItem.
		post("v3/tixian/getBankList.php", params(),
				new TypeToken<GenEntity<ArrayList<TiXianBankItem>>>() {
				}, callback);
	}

	public void getTiXianData(final HttpCallback<GenEntity<TiXianData>> callback) {
		post("v3/tixian/getTiXianData.php", params(),
				new TypeToken<GenEntity<TiXianData>>() {
				}, callback);
	}
}
