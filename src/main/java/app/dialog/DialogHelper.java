/*
 * Wraps one AppCompatDialog, created at construction, and shows a given content view in it as a
 * full-width sheet pinned to the bottom of the screen.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import cn.norranix.coresdk.dialogs.R;

/**
 * 显示并控制关闭对话框
 */
public class DialogHelper {
    public AppCompatDialog dialog;

    public DialogHelper(Context context) {
        dialog = new AppCompatDialog(context, 0);
    }

    /**
     * 若存在，关闭当前dialog
     */
    public void dismiss() {
        // The public field can be reassigned from outside, so it is read once and null-checked
        // before dismissing.
        AppCompatDialog dialog = this.dialog;
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    public Context getContext() {
        return dialog.getContext();
    }

    /**
     * 显示一个View,在底部位置
     */
    public Dialog showView(View contentView) {
        // Requesting the no-title feature must happen before any content is set, so it comes
        // before show() and setContentView.
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        // Replaces the default window background, then pins the window to the bottom with full
        // width and wrapped height.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0x01ffffff));
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.anim_dialog_bttom);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dialogWindow.setContentView(contentView);
        // Clears the decor padding so the content reaches the window edges.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        return dialog;
    }


}
