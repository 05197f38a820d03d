/*
 * Opens a URI through an implicit VIEW intent rather than a matched route. The constructor builds
 * a Route whose path is the URI and which has no activity class, handler or transition. navigate
 * starts whatever activity the system resolves for that URI, from the Application context, with
 * the collected arguments as extras. The callback given to navigate is never called.
 */
package app.navigator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import cn.norranix.coresdk.router.ActivityTargetNavigator;
import cn.norranix.coresdk.router.RouteErrorException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UriNavigator extends ActivityTargetNavigator {
    public final String uri;

    public UriNavigator(@NotNull String uri) {
        // Java requires the super call first, so the uri check runs inside requireUri while the
        // argument is evaluated. Mask 7 clears class, handler and transition and keeps uri as the
        // path.
        super(requireUri(uri), Activity.class, new Bundle(), new Route(null, null, null, uri, 7));
        this.uri = uri;
    }

    // Checks the argument before the superclass constructor runs.
    private static String requireUri(String uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return uri;
    }

    @Override
    public Navigator withPath(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        throw sneakyThrow(new RouteErrorException("not implemented"));
    }

    @Override
    public void navigate(@Nullable Function1<? super NavigatorResult<Object>, Unit> callback) {
        RouteManager routeManager = RouteManager.INSTANCE;
        Intent intent = createIntent(routeManager.getApplication());
        // Clearing the component lets the system choose the target by action and data alone.
        intent.setComponent(null);
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(this.uri));
        intent.putExtras(this.args);
        // Replaces any flags createIntent set. NEW_TASK is needed when starting an activity from a
        // non-activity context such as the Application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Context application = routeManager.getApplication();
        application.startActivity(intent, createOptions(routeManager.getApplication()));
    }

    @Override
    public void withData(@Nullable Object data) {
        throw sneakyThrow(new RouteErrorException("not implemented"));
    }

    @Override
    public ActivityTargetNavigator withActivityPath(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        throw sneakyThrow(new RouteErrorException("not implemented"));
    }

    // Throws the given exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
