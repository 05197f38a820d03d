package cn.norranix.app.dialog;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

/**
 * 创建对话框的工厂类
 *
 */
public class DialogFactory {
	
    /**
     * 显示提示对话框
     * @param context 上下文
	 * @param title 显示标题
	 * @param content 显示主要内容
     * @param positiveBT 点击按钮执行的动作
     */
    public static AlertDialog showAlertDialog(Context context, String title,
			String content, DialogInterface.OnClickListener positiveBT) {
    	// Despite the show prefix, this only creates the dialog. The caller must call show().
    	AlertDialog dialog = new AlertDialog.Builder(context)
    					.setTitle(title)
    					.setMessage(content)
    					.setPositiveButton("\u0221\ufffd\ufffd", positiveBT).create();
		return dialog;
    }
    
    /**
     * 显示提示对话框
     * @param context 上下文
	 * @param title 显示标题
	 * @param content 显示主要内容
     * @param positiveBT 点击按钮执行的动作
     */
    public static AlertDialog showVersionUpdateDialog(Context context, String title,
			String content, DialogInterface.OnClickListener positiveBT) {
    	// Created but not shown. The caller calls show().
    	AlertDialog dialog = new AlertDialog.Builder(context)
    					.setTitle(title)
    					.setMessage(content)
    					.setPositiveButton("\ufffd\ufffd", positiveBT).create();
		return dialog;
    }
    
    /**
	 * 显示提示对话框
	 * @param context 上下文
	 * @param title 显示标题
	 * @param content  显示主要内容
	 * @param btnString 按钮显示内容  （文字）
	 * @param positiveBT 点击按钮执行的动作
	 * @param negativeBT 取消按钮执行的动作
	 */
	public static ZAlertDialog showAlertDialog(
			Context context, 
			String title, 
			String content, 
			String btnString, 
			DialogInterface.OnClickListener positiveBT, 
			String cancelString,
			DialogInterface.OnClickListener negativeBT){
		// Same as showZAlertDialog. Kept as an overload of showAlertDialog.
		return showZAlertDialog(context, title, content, btnString, positiveBT, cancelString, negativeBT);
	}

	/**
	 * 显示提示对话框 （带取消）(系统普通的AlertDialog)
	 * @param context 上下文
	 * @param title 显示标题
	 * @param content  显示主要内容
	 * @param btnString 按钮显示内容  （文字）
	 * @param positiveBT 点击按钮执行的动作
	 * @param negativeBT 取消按钮执行的动作
	 */
	public static AlertDialog showSysAlertDialog(
			Context context,
			String title,
			String content,
			String btnString,
			DialogInterface.OnClickListener positiveBT,
			String cancelString,
			DialogInterface.OnClickListener negativeBT
			) {
		// Created but not shown. Placement follows the button role, not the order of these calls.
		AlertDialog dialog = new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(content)
				.setNegativeButton(cancelString, negativeBT)
				.setPositiveButton(btnString, positiveBT).create();
		return dialog;
    }
	/**
	 * 显示提示对话框 （带取消）(自定义的ZAlertDialog)
	 * @param context 上下文
	 * @param title 显示标题
	 * @param content  显示主要内容
	 * @param btnString 按钮显示内容  （文字）
	 * @param positiveBT 点击按钮执行的动作
	 * @param negativeBT 取消按钮执行的动作
	 */
	public static ZAlertDialog showZAlertDialog(
			Context context, 
			String title, 
			String content, 
			String btnString, 
			DialogInterface.OnClickListener positiveBT, 
			String cancelString, 
			DialogInterface.OnClickListener negativeBT
			){
		// Created but not shown. The caller calls show().
		ZAlertDialog dialog = new ZAlertDialog.Builder(context)
						.setTitle(title)
						.setMessage(content)
						.setNegativeButton(cancelString, negativeBT)
						.setPositiveButton(btnString, positiveBT).create();
		return dialog;
	}

    
    /**
     * 显示等待窗口
     * @param context 上下文
     * @param message Message内容
     */
    public static ProgressDialog showProgressDialog(Context context, String message){
		// ProgressDialog.show already displays the dialog, so this one is visible on return,
		// unlike the alert dialogs above.
		ProgressDialog progressDialog = ProgressDialog.show(context, null, message);
		progressDialog.show();
		progressDialog.setMessage(message);
		return progressDialog;
	}
    
    
    /**
     * Uses the application context so the toast holds no activity. A null context or message shows
     * nothing.
     */
    public static void showToast(Context context,String message){
    	if (context != null && message != null) {
    		Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
		}
    }
    
}
