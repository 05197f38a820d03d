package cn.norranix.app.manager;

import android.content.Context;

/** The discover page's first list: the stories ("gushi"). */
public class FirstListLoader extends FindListLoader {
	public FirstListLoader(Context context) {
		super(context, "gushi");
	}
}
