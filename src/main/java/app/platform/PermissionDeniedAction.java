package app.platform;

import kotlin.jvm.functions.Function1;

import cn.norranix.app.common.util.PermissionStatus;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import java.util.Iterator;
import java.util.List;

public final class PermissionDeniedAction<T> implements k.m.a.a {
    public final Function1 callback;

    public PermissionDeniedAction(final Function1 function1) {
        this.callback = function1;
    }

    /**
     * Reports NEVER_ASK_AGAIN as soon as source.c returns false for any permission; an empty list,
     * or all true, gives DENIED.
     */
    @Override
    public void a(final Object permissions) {
        // permissions must be a List of String; other types fail with ClassCastException.
        final List list = (List) permissions;
        final k.m.a.k.c source = k.m.a.b.b(KotlinExpansionKt.obtainContext());
        boolean neverAskAgain = false;
        final Iterator iterator = list.iterator();
        while (true) {
            final boolean hasNext = iterator.hasNext();
            boolean noRationale = true;
            if (!hasNext) {
                break;
            }
            if (source.c((String) iterator.next())) {
                noRationale = false;
            }
            if (!noRationale) {
                continue;
            }
            neverAskAgain = true;
            break;
        }
        PermissionStatus permissionStatus;
        if (neverAskAgain) {
            permissionStatus = PermissionStatus.NEVER_ASK_AGAIN;
        } else {
            permissionStatus = PermissionStatus.DENIED;
        }
        final Function1 function1 = this.callback;
        // A null callback means the status is dropped.
        if (function1 != null) {
            function1.invoke(permissionStatus);
        }
    }
}
