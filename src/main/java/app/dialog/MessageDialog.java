/*
 * Shows an alert with an optional title, message, text input and two buttons, built only through
 * the nested Builder because the constructor is private. The constructor styles the window,
 * inflates the layout and keeps each child view in a field. Builder.create then configures those
 * views from a Params object, and onCreate finally installs the inflated view as content. Button
 * clicks go to listener objects that receive both the builder and the dialog.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import cn.norranix.coresdk.dialogs.R;

public class MessageDialog extends AppCompatDialog implements DialogInterface {



    public View rootView;
    public TextView positiveButton;
    public TextView negativeButton;
    public EditText inputTxt;
    public TextView msgTxt;
    public TextView titleTxt;


    public LinearLayout ll;

    /**
     * Views are inflated here rather than in onCreate so that Builder.create can set texts,
     * visibility and listeners before the dialog is first shown.
     */
    private MessageDialog(Context context) {
        super(context, 0);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.drawable.shape_dialog_background); //设置window背景
        window.setWindowAnimations(R.style.anim_dialog_center);  //设置窗口弹出动画
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);   //允许输入法弹出

        rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_my_alert, null, false);

        negativeButton = rootView.findViewById(R.id.btn_neg);
        positiveButton = rootView.findViewById(R.id.btn_pos);
        inputTxt = rootView.findViewById(R.id.edittxt_result);
        msgTxt = rootView.findViewById(R.id.txt_msg);
        titleTxt = rootView.findViewById(R.id.txt_title);

        ll = rootView.findViewById(R.id.dialog_Group);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(rootView); //设置内容视图
    }




    /**
     * Only the context, button texts and button listeners have setters. Every other option is
     * changed directly on the public params, which create reads at call time.
     */
    public static class Builder {
        public Params params;

        public Builder(Context context) {
            this.params = new Params();
            this.params.context = context;
        }

        /**
         * Each call builds and shows a new dialog.
         */
        public MessageDialog show() {
            MessageDialog dialog = create();
            dialog.show();
            return dialog;
        }


        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.params.negativeText = text;
            this.params.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.params.positiveText = text;
            this.params.positiveListener = listener;

            return this;
        }

        public MessageDialog create() {

            final MessageDialog dialog = new MessageDialog(params.context);

            //获取 dialog 根视图
            View rootView = dialog.rootView;
            // The root view is sized to params.buttonWidth, 80% of the screen width by default,
            // and its height wraps its content.
            rootView.setLayoutParams(new ViewGroup.LayoutParams(
                    params.buttonWidth, ViewGroup.LayoutParams.WRAP_CONTENT));


            //根据是否设置title,message 的参数来设置是否显示
            if (TextUtils.isEmpty(params.title)) {
                dialog.titleTxt.setVisibility(View.GONE);
            } else {
                dialog.titleTxt.setVisibility(View.VISIBLE);
                dialog.titleTxt.setText(params.title);
            }
            if (TextUtils.isEmpty(params.message)) {
                dialog.msgTxt.setVisibility(View.GONE);
            } else {
                dialog.msgTxt.setVisibility(View.VISIBLE);
                dialog.msgTxt.setText(params.message);
            }


            // The positive button has no such switch; it is hidden only together with the whole
            // button row below.
            if (!params.showNegativeButton) {
                dialog.negativeButton.setVisibility(View.GONE);

            }

            //设置按钮文字(设置前判断是否有设置)
            if (!TextUtils.isEmpty(params.positiveText)) {
                dialog.positiveButton.setText(params.positiveText);
            }
            if (!TextUtils.isEmpty(params.negativeText)) {
                dialog.negativeButton.setText(params.negativeText);
            }
            //添加监听事件

            dialog.positiveButton.setOnClickListener(new PositiveButtonListener(this, dialog));

            // Both button listeners get this builder and the dialog, so the listeners stored in
            // params are reachable from them.
            dialog.negativeButton.setOnClickListener(new NegativeButtonListener(this, dialog));


            //根据是否设置按钮显示自身来确定是否显示按钮所在的LinearLayout
            if (!params.positiveButtonTxt && !params.negativeButtonTxt) {
                // The row holding both buttons is hidden only when positiveButtonTxt and
                // negativeButtonTxt are both false; either flag alone leaves it visible.
                dialog.ll.setVisibility(View.GONE);
            }


           // The input field appears only when editTxt is non-empty, and is prefilled with that
           // text.
           if(TextUtils.isEmpty(params.editTxt)){
                dialog.inputTxt.setVisibility(View.GONE);
            }else {
                dialog.inputTxt.setText(params.editTxt);
                dialog.inputTxt.setVisibility(View.VISIBLE);
            }



            dialog.setCancelable(params.cancelable);   //设置是否可取消（包括返回键）
            dialog.setCanceledOnTouchOutside(params.canceledOnTouchOutside); //设置dialog是否在空白处取消
            dialog.setOnCancelListener(params.onCancelListener);
            dialog.setOnDismissListener(params.onDismissListener);

            return dialog;
        }
    }

    /**
     * @describe AlertDialog工厂的参数类
     */
    public static class Params {
        public Context context;
        /**
         * Both cancel flags default to true, so the back key and taps outside close the dialog
         * unless turned off.
         */
        public boolean cancelable = true;
        public boolean canceledOnTouchOutside = true;
        public OnCancelListener onCancelListener;
        public OnDismissListener onDismissListener;

        public boolean showNegativeButton = true;

        /**
         * Computed from the system display metrics when Params is created; a 1080 px wide screen
         * gives 864.
         */
        public int buttonWidth = (int) (android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels * 0.8f);

        public CharSequence title;
        public CharSequence message;
        public CharSequence positiveText;
        public CharSequence negativeText;

        public boolean positiveButtonTxt = true; //是否显示 "确定" 的文字
        public boolean negativeButtonTxt = true;
        public CharSequence editTxt;   //编辑框显示的字符

        public DialogInterface.OnClickListener negativeListener, positiveListener;

    }



}
