/*
 * Keeps a list of objects in memory and mirrors it to a JSON file in the app's files directory
 * through Gson. The constructor loads the file once; every mutating call then rewrites the file,
 * keeping only the first SAVE_NUM entries. Subclasses decide equality through indexOf and may
 * change the size limit and ordering flags.
 */
package cn.norranix.app.db;

import android.content.Context;

import cn.norranix.app.util.FileHelper;
import cn.norranix.app.util.GsonHelper;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 *  数据管理通类
 **/
public abstract class ObjectManage<T> {
	protected String FILE_NAME = "LiulanHistory.txt";// 文件名
	protected int SAVE_NUM = 5;// 保存个数
	protected Context context;
	protected List<T> list = null;
	protected boolean isNormalOrder = false;// false--数据添加在第一个
	protected boolean isAddNewToFirst = false;// add新的数据到第一个
	protected Type type;

	public ObjectManage(Context context, String filename, Type type) {
		this.context = context;
		this.FILE_NAME = filename;
		this.type = type;
		init();
	}

	private void init() {
		File file = new File(context.getFilesDir(), FILE_NAME);
		if (file.exists()) {
			String res = new FileHelper(context).readFileData(FILE_NAME);
			try {
				// A parse failure is only printed; the null check below then falls back to an
				// empty list.
				list = GsonHelper.getGson().fromJson(res, type);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (list == null) {
				list = new ArrayList<T>();
			}
		} else {
			list = new ArrayList<T>();
		}
	}

	public boolean isFileExist() {
		File file = new File(context.getFilesDir(), FILE_NAME);
		return file.exists();
	}

	public abstract int indexOf(T item);

	public List<T> getList() {
		return list;
	}

	/**
	 * An item not yet present goes to the end or the front depending on isNormalOrder; a present
	 * one is moved only when isAddNewToFirst is set, otherwise it stays in place, and the file is
	 * rewritten either way.
	 */
	public void add(T item) {
		int pos = indexOf(item);
		boolean isExist = pos > -1;
		if (!isExist) {
			if (isNormalOrder) {
				list.add(item);
			} else {
				list.add(0, item);
			}
		} else {
			if (isAddNewToFirst) {
				list.remove(pos);
				if (isNormalOrder) {
					list.add(item);
				} else {
					list.add(0, item);
				}
			}
		}
		save();
	}

	public void replaceAll(List<T> list) {
		this.list = list;
		save();
	}

	public void delete(int pos) {
		if (pos < 0 || pos >= list.size()) {// 如果pos越界
		} else {
			list.remove(pos);
			save();
		}
	}

	public void delete(T item) {
		if (indexOf(item) > -1) {
			list.remove(indexOf(item));
			save();
		}
	}

	public void clear() {
		list.clear();
		save();
	}

	public int size() {
		return list.size();
	}

	public void save() {
		List<T> saveList = new ArrayList<T>();
		// Only the file is trimmed: with SAVE_NUM 5 and 7 items, the first 5 are written while
		// memory still holds all 7 until the next load.
		if (list.size() > SAVE_NUM) {
			for (int pos = 0; pos < SAVE_NUM; pos++) {
				saveList.add(list.get(pos));
			}
		} else {
			saveList = list;
		}
		String res = GsonHelper.getGson().toJson(saveList, type);
		new FileHelper(context).writeFileData(FILE_NAME, res);
	}

}
