package app.platform;

import kotlin.jvm.functions.Function1;

import cn.norranix.app.common.util.PermissionStatus;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public final class PermissionDeniedAction<T> implements Action {
    public final Function1 callback;

    public PermissionDeniedAction(final Function1 callback) {
        this.callback = callback;
    }

    /**
     * Reports NEVER_ASK_AGAIN as soon as any permission shows no rationale any more; an empty list,
     * or all with a rationale, gives DENIED.
     */
    @Override
    public void onAction(final Object permissions) {
        // permissions must be a List of String; other types fail with ClassCastException.
        final List list = (List) permissions;
        final boolean neverAskAgain = AndPermission.hasAlwaysDeniedPermission(KotlinExpansionKt.obtainContext(), list);
        PermissionStatus permissionStatus;
        if (neverAskAgain) {
            permissionStatus = PermissionStatus.NEVER_ASK_AGAIN;
        } else {
            permissionStatus = PermissionStatus.DENIED;
        }
        // A null callback means the status is dropped.
        if (callback != null) {
            callback.invoke(permissionStatus);
        }
    }
}
