/*
 * Permission helpers built on AndPermission. requestPermissions is a suspending call: it starts a
 * runtime request and returns a PermissionStatus once a grant, denial or failure callback resumes
 * its continuation. openPermissionSettings shows a failure toast and, for NEVER_ASK_AGAIN, opens
 * the system permission settings.
 */
package app.platform;

import android.widget.Toast;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

import cn.norranix.app.common.R;
import cn.norranix.app.common.util.PermissionRequestGrantedCallback;
import cn.norranix.app.common.util.PermissionRequestResultCallback;
import cn.norranix.app.common.util.PermissionStatus;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @Description: 权限扩展工具包
 */
public final class PermissionUtils {

    /**
     * The toast shows for every status. Only NEVER_ASK_AGAIN also opens settings, because the
     * runtime dialog will no longer appear for those permissions.
     */
    public static final void openPermissionSettings(PermissionStatus permissionStatus) {
        Toast.makeText(KotlinExpansionKt.obtainContext(), KotlinExpansionKt.getStringRes(R.string.permissions_failed), Toast.LENGTH_SHORT).show();
        // 进入设置系统应用权限界面
        if (permissionStatus == PermissionStatus.NEVER_ASK_AGAIN) {
            // The settings screen is chosen by vendor (Huawei, Xiaomi, Oppo, Vivo, Meizu), falling
            // back to the app details screen; request code 100.
            AndPermission.with(KotlinExpansionKt.obtainContext()).runtime().setting().start(100);
        }
    }

    /**
     * @param permissions 权限
     * @return PermissionStatus
     */
    @Nullable
    public static final Object requestPermissions(@NotNull final String[] permissions, final boolean showDialogFlag,
                                                 @NotNull final Continuation<? super PermissionStatus> continuation) {
        // The array is wrapped as one permission group, which the result callback receives
        // together with showDialogFlag.
        String[][] permissionGroups = {permissions};
        // SafeContinuation lets a callback resume the coroutine even if it fires before getOrThrow
        // is reached, and it rejects a second resume.
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        String[][] requestGroups = Arrays.copyOf(permissionGroups, 1);
        final Function1 callback = new PermissionRequestResultCallback(safeContinuation, permissionGroups, showDialogFlag);
        PermissionRequestGrantedCallback success = new PermissionRequestGrantedCallback(safeContinuation);
        try {
            final PermissionRequest request = AndPermission.with(KotlinExpansionKt.obtainContext()).runtime()
                    .permission(Arrays.copyOf(requestGroups, requestGroups.length));
            // A grant resumes through PermissionRequestGrantedCallback. A denial goes through
            // PermissionDeniedAction, which reports DENIED or NEVER_ASK_AGAIN to the result
            // callback.
            PermissionGrantedAction granted = new PermissionGrantedAction<>(success);
            request.onGranted(granted);
            request.onDenied(new PermissionDeniedAction<>(callback));
            request.start();
        } catch (Throwable e) {
            e.printStackTrace();
            callback.invoke(PermissionStatus.DENIED);
        }
        // Returns the status if a callback already resumed. Otherwise it returns the suspension
        // marker and the coroutine continues when a callback fires.
        Object result = safeContinuation.getOrThrow();
        return result;
    }
}
