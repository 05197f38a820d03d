package app.platform;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.jvm.functions.Function1;

import cn.norranix.app.common.R;
import cn.norranix.app.common.util.PermissionKt$requestPermissions$$inlined$suspendCoroutine$lambda$1;
import cn.norranix.app.common.util.PermissionKt$requestPermissions$5$2;
import cn.norranix.app.common.util.PermissionStatus;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @Description: 权限扩展工具包
 */
public final class PermissionUtils {

    /**
     * The toast always shows; only NEVER_ASK_AGAIN also opens a settings screen, DENIED stops
     * after the toast.
     */
    public static final void openPermissionSettings(PermissionStatus permissionStatus) {
        Toast.makeText(KotlinExpansionKt.obtainContext(), KotlinExpansionKt.getStringRes(R.string.permissions_failed), Toast.LENGTH_SHORT).show();
        // 进入设置系统应用权限界面
        if (permissionStatus == PermissionStatus.NEVER_ASK_AGAIN) {
            k.m.a.k.c source = k.m.a.b.b(KotlinExpansionKt.obtainContext());
            k.m.a.j.h.a settingPage = new k.m.a.j.h.a(source);
            // 按厂商选择权限设置界面，找不到时退回默认界面
            String manufacturer = k.m.a.j.h.a.b;
            Intent settingIntent;
            // Branches are case-sensitive substring checks tried top to bottom, so the first
            // vendor name found wins and the value must already be lowercase to match.
            if (manufacturer.contains("huawei")) {
                Context context = settingPage.a.b();
                settingIntent = new Intent();
                settingIntent.setClassName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");
                if (!k.m.a.j.h.a.b(context, settingIntent)) {
                    settingIntent = k.m.a.j.h.a.a(context);
                }
            } else if (manufacturer.contains("xiaomi")) {
                Context context = settingPage.a.b();
                settingIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                settingIntent.putExtra("extra_pkgname", context.getPackageName());
                if (!k.m.a.j.h.a.b(context, settingIntent)) {
                    // The same Intent is reused, so setClassName keeps the action and
                    // extra_pkgname while only the target changes for each candidate.
                    settingIntent.setClassName("com.miui.securitycenter",
                            "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                    if (!k.m.a.j.h.a.b(context, settingIntent)) {
                        settingIntent.setClassName("com.miui.securitycenter",
                                "com.miui.permcenter.permissions.PermissionsEditorActivity");
                        if (!k.m.a.j.h.a.b(context, settingIntent)) {
                            settingIntent = k.m.a.j.h.a.a(context);
                        }
                    }
                }
            } else if (manufacturer.contains("oppo")) {
                Context context = settingPage.a.b();
                settingIntent = new Intent();
                k.c.a.a.a.N(context, settingIntent, "packageName", "com.color.safecenter",
                        "com.color.safecenter.permission.PermissionManagerActivity");
                if (!k.m.a.j.h.a.b(context, settingIntent)) {
                    settingIntent.setClassName("com.oppo.safe", "com.oppo.safe.permission.PermissionAppListActivity");
                    if (!k.m.a.j.h.a.b(context, settingIntent)) {
                        settingIntent = k.m.a.j.h.a.a(context);
                    }
                }
            } else if (manufacturer.contains("vivo")) {
                Context context = settingPage.a.b();
                settingIntent = new Intent();
                // This branch passes "packagename" in lowercase, unlike the oppo and meizu
                // branches; keep the spelling per branch.
                k.c.a.a.a.N(context, settingIntent, "packagename", "com.vivo.permissionmanager",
                        "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity");
                if (!k.m.a.j.h.a.b(context, settingIntent)) {
                    settingIntent.setClassName("com.iqoo.secure", "com.iqoo.secure.safeguard.SoftPermissionDetailActivity");
                    if (!k.m.a.j.h.a.b(context, settingIntent)) {
                        settingIntent = k.m.a.j.h.a.a(context);
                    }
                }
            } else if (manufacturer.contains("meizu")) {
                Context context = settingPage.a.b();
                settingIntent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
                k.c.a.a.a.N(context, settingIntent, "packageName", "com.meizu.safe", "com.meizu.safe.security.AppSecActivity");
                if (!k.m.a.j.h.a.b(context, settingIntent)) {
                    settingIntent = k.m.a.j.h.a.a(context);
                }
            } else {
                settingIntent = k.m.a.j.h.a.a(settingPage.a.b());
            }
            // If the chosen intent throws, it retries once with the k.m.a.j.h.a.a intent and the
            // same code 100; a second failure is not caught.
            try {
                settingPage.a.e(settingIntent, 100);
            } catch (Exception e) {
                Intent defaultIntent = k.m.a.j.h.a.a(settingPage.a.b());
                settingPage.a.e(defaultIntent, 100);
            }
        }
    }

    /**
     * @param permissions 权限
     * @return PermissionStatus
     */
    @Nullable
    public static final Object requestPermissions(@NotNull final String[] permissions, final boolean showDialogFlag,
                                                 @NotNull final Continuation<? super PermissionStatus> continuation) {
        // All permissions go in as one group; requestGroups is a one-element copy of that array.
        String[][] permissionGroups = {permissions};
        SafeContinuation safeContinuation = new SafeContinuation(k.k.c.a.c.d.i0(continuation));
        String[][] requestGroups = Arrays.copyOf(permissionGroups, 1);
        // Denials, and failures while starting, both go through this callback, so the caller sees
        // DENIED in either case.
        final Function1 callback = new PermissionKt$requestPermissions$$inlined$suspendCoroutine$lambda$1(safeContinuation, permissionGroups, showDialogFlag);
        PermissionKt$requestPermissions$5$2 success = new PermissionKt$requestPermissions$5$2(safeContinuation);
        try {
            k.m.a.k.c source = k.m.a.b.b(KotlinExpansionKt.obtainContext());
            final k.m.a.j.f request = new k.m.a.j.g(source).b(Arrays.copyOf(requestGroups, requestGroups.length));
            PermissionGrantedAction granted = new PermissionGrantedAction<>(success);
            final k.m.a.j.a baseRequest = (k.m.a.j.a) request;
            // Both handlers are set before start() is called.
            baseRequest.c = granted;
            baseRequest.d = new PermissionDeniedAction<>(callback);
            baseRequest.start();
        } catch (Throwable e) {
            e.printStackTrace();
            callback.invoke(PermissionStatus.DENIED);
        }
        // As in a Kotlin suspend function, this returns the status if already resumed, otherwise
        // the suspended marker; SafeContinuation throws IllegalStateException on a second resume.
        Object result = safeContinuation.getOrThrow();
        return result;
    }
}
