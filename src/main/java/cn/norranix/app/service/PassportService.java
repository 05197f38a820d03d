/*
 * Posts the passport requests to the old API. Most calls send plain strings. uid is an int in some
 * calls and a String in others: an int always reaches the form as its decimal text, while a null
 * String is left out. uploadHead and uploadPhotos are the only calls here that pass a File, which
 * params sends as a file part.
 */
package cn.norranix.app.service;

import android.content.Context;
import cn.norranix.app.entity.BaoxiuItem;
import cn.norranix.app.entity.EmptyEntity;
import cn.norranix.app.entity.EntityString;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.LockPassword;
import cn.norranix.app.entity.MyApartment;
import cn.norranix.app.entity.PhotoURL;
import cn.norranix.app.entity.TestWord;
import cn.norranix.app.entity.TousuItem;
import cn.norranix.app.entity.UserHeader;
import cn.norranix.app.entity.UserInfo;
import cn.norranix.app.entity.YouhuiquanItem;
import cn.norranix.app.entity.YueKanInfo;
import cn.norranix.app.http.HttpCallback;
import com.google.gson.reflect.TypeToken;
import java.io.File;
import java.util.ArrayList;

/**
 * The old API's passport calls (see GenEntityService).
 */
public class PassportService extends GenEntityService {
	public PassportService(Context context) {
		super(context);
	}

	/**
	 * Sends row with the new entry and parses the reply as the same ArrayList of BaoxiuItem that
	 * getBaoxiuList returns.
	 */
	public void addBaoxiu(int uid, String title, String content, String photoUrl, int row, final HttpCallback<GenEntity<ArrayList<BaoxiuItem>>> callback) {
		post("v3/passport/addBaoxiu.php", params("uid", uid, "title", title, "content", content, "photoUrl", photoUrl, "row", row),
				new TypeToken<GenEntity<ArrayList<BaoxiuItem>>>() {
				}, callback);
	}

	/**
	 * user_id is sent under that name, not uid; the reply's data is a plain String.
	 */
	public void addTongzhi(String currentid, String currentBianhao, String name, String phone, String user_id, final HttpCallback<GenEntity<String>> callback) {
		post("v3/passport/addTongzhi.php", params("currentid", currentid, "currentBianhao", currentBianhao, "name", name, "phone", phone, "user_id", user_id),
				new TypeToken<GenEntity<String>>() {
				}, callback);
	}

	/**
	 * Like addBaoxiu, but with an int fenleiId in place of a title; the reply is an ArrayList of
	 * TousuItem.
	 */
	public void addTousu(int uid, int fenleiId, String content, String photoUrl, int row, final HttpCallback<GenEntity<ArrayList<TousuItem>>> callback) {
		post("v3/passport/addTousu.php", params("uid", uid, "fenleiId", fenleiId, "content", content, "photoUrl", photoUrl, "row", row),
				new TypeToken<GenEntity<ArrayList<TousuItem>>>() {
				}, callback);
	}

	/**
	 * sex goes as a String, and any null field is dropped from the form.
	 */
	public void addYuekan(String currentid, String currentBianhao, String name, String phone, String sex, String content, String uid, final HttpCallback<GenEntity<String>> callback) {
		post("v3/passport/addYuekan.php", params("currentid", currentid, "currentBianhao", currentBianhao, "name", name, "phone", phone, "sex", sex, "content", content, "uid", uid),
				new TypeToken<GenEntity<String>>() {
				}, callback);
	}

	/**
	 * uid, page and row are ints, sent as decimal text.
	 */
	public void getBaoxiuList(int uid, int page, int row, final HttpCallback<GenEntity<ArrayList<BaoxiuItem>>> callback) {
		post("v3/passport/getBaoxiuList.php", params("uid", uid, "page", page, "row", row),
				new TypeToken<GenEntity<ArrayList<BaoxiuItem>>>() {
				}, callback);
	}

	/**
	 * pwtype is sent as given, and the reply parses into LockPassword.
	 */
	public void getLockPassword(String uid, String password, String pwtype, final HttpCallback<GenEntity<LockPassword>> callback) {
		post("v3/passport/getLockPassword.php", params("uid", uid, "password", password, "pwtype", pwtype),
				new TypeToken<GenEntity<LockPassword>>() {
				}, callback);
	}

	/**
	 * Takes uid as an int, unlike getUserInfo, which takes it as a String.
	 */
	public void getMyApartment(int uid, final HttpCallback<GenEntity<MyApartment>> callback) {
		post("v3/passport/getMyApartment.php", params("uid", uid),
				new TypeToken<GenEntity<MyApartment>>() {
				}, callback);
	}

	/**
	 * The caller supplies only uid; the reply's data is a list of YouhuiquanItem.
	 */
	public void getMyYouhuiquan(String uid, final HttpCallback<GenEntity<ArrayList<YouhuiquanItem>>> callback) {
		post("v3/passport/getMyYouhuiquan.php", params("uid", uid),
				new TypeToken<GenEntity<ArrayList<YouhuiquanItem>>>() {
				}, callback);
	}

	/**
	 * Only phone is sent, and the reply parses into TestWord.
	 */
	public void getTestWord(String phone, final HttpCallback<GenEntity<TestWord>> callback) {
		post("v3/passport/getTestWord.php", params("phone", phone),
				new TypeToken<GenEntity<TestWord>>() {
				}, callback);
	}

	/**
	 * Uses the same paging fields as getBaoxiuList, but takes uid as a String.
	 */
	public void getTousuList(String uid, int page, int row, final HttpCallback<GenEntity<ArrayList<TousuItem>>> callback) {
		post("v3/passport/getTousuList.php", params("uid", uid, "page", page, "row", row),
				new TypeToken<GenEntity<ArrayList<TousuItem>>>() {
				}, callback);
	}

	/**
	 * Parses into the same UserInfo type that userLogin, userRegister and updateUserInfo return.
	 */
	public void getUserInfo(String uid, final HttpCallback<GenEntity<UserInfo>> callback) {
		post("v3/passport/getUserInfo.php", params("uid", uid),
				new TypeToken<GenEntity<UserInfo>>() {
				}, callback);
	}

	/**
	 * Has no paging fields; only uid is sent.
	 */
	public void getYuekanList(String uid, final HttpCallback<GenEntity<ArrayList<YueKanInfo>>> callback) {
		post("v3/passport/getYuekanList.php", params("uid", uid),
				new TypeToken<GenEntity<ArrayList<YueKanInfo>>>() {
				}, callback);
	}

	/**
	 * phone, testword and pass go together. The field is testword with a lower-case w here, but
	 * testWord with an upper-case W in userRegister.
	 */
	public void resetPassword(String phone, String testword, String pass, final HttpCallback<GenEntity<EntityString>> callback) {
		post("v3/passport/resetPassword.php", params("phone", phone, "testword", testword, "pass", pass),
				new TypeToken<GenEntity<EntityString>>() {
				}, callback);
	}

	/**
	 * Sends uid as an int and email as given; the reply parses into EntityString.
	 */
	public void sendEmail(int uid, String email, final HttpCallback<GenEntity<EntityString>> callback) {
		post("v3/passport/sendEmail.php", params("uid", uid, "email", email),
				new TypeToken<GenEntity<EntityString>>() {
				}, callback);
	}

	/**
	 * isSelected is passed as a String and sent as given, along with id, bianhao and the int uid.
	 */
	public void setCollectApartment(String id, String bianhao, int uid, String isSelected, final HttpCallback<GenEntity<String>> callback) {
		post("v3/passport/setCollectApartment.php", params("id", id, "bianhao", bianhao, "uid", uid, "isSelected", isSelected),
				new TypeToken<GenEntity<String>>() {
				}, callback);
	}

	/**
	 * The four ints are always sent, as decimal text. Any of the four Strings left null is omitted
	 * from the form.
	 */
	public void updateUserInfo(int uid, String headerImgurl, String nickName, int sexNum, String birthdayUnix, int starNum, String job, int educationNum, final HttpCallback<GenEntity<UserInfo>> callback) {
		post("v3/passport/updateUserInfo.php", params("uid", uid, "headerImgurl", headerImgurl, "nickName", nickName, "sexNum", sexNum, "birthdayUnix", birthdayUnix, "starNum", starNum, "job", job, "educationNum", educationNum),
				new TypeToken<GenEntity<UserInfo>>() {
				}, callback);
	}

	/**
	 * The file goes under the field name tempOutFile. If it cannot be opened, params drops it and
	 * only uid is sent.
	 */
	public void uploadHead(String uid, File tempOutFile, final HttpCallback<GenEntity<UserHeader>> callback) {
		post("v3/passport/uploadHead.php", params("uid", uid, "tempOutFile", tempOutFile),
				new TypeToken<GenEntity<UserHeader>>() {
				}, callback);
	}

	/**
	 * Sends the same form as uploadHead to another path, parsed into PhotoURL instead of
	 * UserHeader.
	 */
	public void uploadPhotos(String uid, File tempOutFile, final HttpCallback<GenEntity<PhotoURL>> callback) {
		post("v3/passport/uploadPhotos.php", params("uid", uid, "tempOutFile", tempOutFile),
				new TypeToken<GenEntity<PhotoURL>>() {
				}, callback);
	}

	/**
	 * The reply's data is parsed as an ArrayList of EmptyEntity.
	 */
	public void userChangePhone(int uid, String phone, String testword, final HttpCallback<GenEntity<ArrayList<EmptyEntity>>> callback) {
		post("v3/passport/userChangePhone.php", params("uid", uid, "phone", phone, "testword", testword),
				new TypeToken<GenEntity<ArrayList<EmptyEntity>>>() {
				}, callback);
	}

	/**
	 * token is sent with phone and pass, and is left out when null.
	 */
	public void userLogin(String phone, String pass, String token, final HttpCallback<GenEntity<UserInfo>> callback) {
		post("v3/passport/userLogin.php", params("phone", phone, "pass", pass, "token", token),
				new TypeToken<GenEntity<UserInfo>>() {
				}, callback);
	}

	/**
	 * Sends testWord and deviceToken with phone and pass; the reply parses into UserInfo, as in
	 * userLogin.
	 */
	public void userRegister(String phone, String pass, String testWord, String deviceToken, final HttpCallback<GenEntity<UserInfo>> callback) {
		post("v3/passport/userRegister.php", params("phone", phone, "pass", pass, "testWord", testWord, "deviceToken", deviceToken),
				new TypeToken<GenEntity<UserInfo>>() {
				}, callback);
	}
}
