/*
 * Collects an email address in a centred dialog and passes the trimmed text to an OnOkListener
 * when submit is pressed. The listener must be set through setOnOkListener before a non-empty
 * address is submitted.
 */
package cn.norranix.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import cn.norranix.app.R;
import cn.norranix.app.util.ZUtil;

public class DownloadDialog extends Dialog implements android.view.View.OnClickListener{
	
	private Context context;
	private String mail = "";
	
	private OnOkListener listener;
	private EditText edtMail;
	
	private  int id = 0;
	private int dialogHeight = 0;
	private int dialogWidth = 0;

	public DownloadDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setGravity(Gravity.CENTER);

		View view = LayoutInflater.from(context).inflate(R.layout.dialog_download, null);

		// The content is five sixths of the screen width and half its height, so a 1080 by 1920
		// screen gives 900 by 960 pixels.
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		int screenHdight = dm.heightPixels *1 /2;
		int screenWidth = dm.widthPixels *5 /6;
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(screenWidth,screenHdight);
		
		edtMail = (EditText) view.findViewById(R.id.edt_mail);
		view.findViewById(R.id.btn_submit).setOnClickListener(this);
		
		setContentView(view);
		setContentView(view,params);

	}

	public void setOnOkListener(OnOkListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_submit:
			// An empty or whitespace-only entry only shows a toast. A valid entry goes to the
			// listener. The dialog stays open in both cases.
			mail = edtMail.getText().toString().trim();
			if(ZUtil.isNullOrEmpty(mail)){
				Toast.makeText(context, "邮箱不能为空！", Toast.LENGTH_SHORT).show();
				break;
			}
			
			listener.onOk(mail);
			break;
		// A click from any view other than the submit button closes the dialog.
		default:
			dismiss();
			break;
		}
	}

	public interface OnOkListener {
		public void onOk(String mail);
	}
}
