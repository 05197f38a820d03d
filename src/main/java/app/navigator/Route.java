/*
 * Describes a navigation target: an optional activity class, enter handler and transition, plus a
 * path. getEnterHandler falls back to the shared RouteManager.transitionHandler when no handler
 * was given.
 */
package app.navigator;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Route {
    @Nullable
    public final Class<?> activityClass;
    public final Function3<Route, Bundle, Function0<Unit>, Unit> enterHandler;
    @Nullable
    public final RouteTransition transition;

    /**
     * Mutable because RouteManager.findRoute overwrites it with the path that matched.
     */
    @NotNull
    public String path;

    // Each set bit of mask replaces the matching parameter with its default value.
    public Route(Class cls, Function3 enterHandler, RouteTransition transition, String path, int mask) {
        // Mask bits: 1 clears the class, 2 the handler, 4 the transition, and 8 sets the path to
        // "". For example, mask 12 keeps the class and handler.
        if ((mask & 1) != 0) {
            cls = null;
        }
        if ((mask & 2) != 0) {
            enterHandler = null;
        }
        if ((mask & 4) != 0) {
            transition = null;
        }
        if ((mask & 8) != 0) {
            path = "";
        }
        // Runs after the defaults, so a null path covered by bit 8 is already "". Without that
        // bit, a null path throws here.
        Intrinsics.checkNotNullParameter(path, "path");
        this.activityClass = cls;
        this.enterHandler = enterHandler;
        this.transition = transition;
        this.path = path;
    }

    public Route() {
        this(null, null, null, null, 15);
    }

    public Route(Class cls) {
        this(cls, null, null, null, 14);
    }

    public Route(Class cls, Function3 enterHandler) {
        this(cls, enterHandler, null, null, 12);
    }

    public Route(Class cls, Function3 enterHandler, RouteTransition transition) {
        this(cls, enterHandler, transition, null, 8);
    }

    @Nullable
    public final Function3<Route, Bundle, Function0<Unit>, Unit> getEnterHandler() {
        Function3 handler = this.enterHandler;
        // The result can still be null when RouteManager.transitionHandler is also unset.
        if (handler == null) {
            handler = RouteManager.transitionHandler;
        }
        return handler;
    }
}
