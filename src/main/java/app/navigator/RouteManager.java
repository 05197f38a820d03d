/*
 * Holds process-wide routing state in static fields: an ordered list of matchers that map a path
 * to a Route, a transition handler shared through Route.getEnterHandler, and the Application that
 * navigators such as UriNavigator start activities from. Matchers are added with addRouteMatcher
 * and consulted by findRoute. application must be set before getApplication is called.
 */
package app.navigator;

import android.app.Application;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import cn.norranix.coresdk.router.RouteErrorException;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RouteManager {
    @NotNull
    public static final RouteManager INSTANCE = new RouteManager();
    public static List<Function1<String, Route>> routeMatchers = new ArrayList<>();

    @Nullable
    public static Function3<? super Route, ? super Bundle, ? super Function0<Unit>, Unit> transitionHandler;
    @Nullable
    public static Function3<Object, ? super Route, ? super Bundle, ? extends Navigator> navigatorFactory;
    public static Application application;
    public static boolean initialized;

    public final void addRouteMatcher(@NotNull Function1<? super String, ? extends Route> matcher) {
        Intrinsics.checkNotNullParameter(matcher, "onGenerateRoute");
        // Appended at the end, so matchers registered earlier are tried first by findRoute.
        routeMatchers.add((Function1<String, Route>) (Function1) matcher);
    }

    @NotNull
    public final Route findRoute(@NotNull String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        // The first matcher returning non-null wins and its Route's path is overwritten. A matcher
        // that hands back one shared Route therefore sees that path change on every lookup.
        for (Function1<String, Route> matcher : routeMatchers) {
            Route route = matcher.invoke(path);
            if (route != null) {
                Intrinsics.checkNotNullParameter(path, "<set-?>");
                route.path = path;
                return route;
            }
        }
        // Reached when the list is empty or every matcher returns null for this path.
        throw sneakyThrow(new RouteErrorException("there is no route can match this path: " + path));
    }

    @NotNull
    public final Application getApplication() {
        Application app = application;
        if (app != null) {
            return app;
        }
        // This call always throws when application is unset. The next line exists only because
        // Java needs a return or throw here.
        Intrinsics.throwUninitializedPropertyAccessException("application");
        throw null;
    }

    // Throws the given exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
