/*
 * A dialog that shows the permission_dialog_wait layout in the Permission_Theme_Dialog_Wait style.
 * Its content is set in the constructor, so it is ready before the first show.
 */
package app.permission.wait;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.yanzhenjie.permission.R;

/**
 * 等待动画。
 */

public class WaitDialog extends AppCompatDialog {

    public WaitDialog(@NonNull Context context) {
        super(context, R.style.Permission_Theme_Dialog_Wait);
        setContentView(R.layout.permission_dialog_wait);
    }

}
