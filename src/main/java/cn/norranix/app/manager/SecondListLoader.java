package cn.norranix.app.manager;

import android.content.Context;

/** The discover page's second list: life tips ("shenghuo"). */
public class SecondListLoader extends FindListLoader {
	public SecondListLoader(Context context) {
		super(context, "shenghuo");
	}
}
