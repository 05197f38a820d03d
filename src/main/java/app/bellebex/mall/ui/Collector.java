package app.bellebex.mall.ui;

import android.graphics.drawable.Drawable;

import cn.norranix.app.bellebex.ui.activity.mall.ScoreMallActivity;

import java.util.Objects;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Collector implements c0.a.h2.d {

    public final c0.a.h2.d collector;
    public final DrawableFlow flow;

    public Collector(c0.a.h2.d collector, DrawableFlow flow) {
        this.collector = collector;
        this.flow = flow;
    }

    @Override
    @Nullable
    public Object emit(Object value, @NotNull b0.o.c continuation) {
        c0.a.h2.d downstream = this.collector;
        // Upstream values must be Strings; anything else fails this cast.
        String url = (String) value;
        ScoreMallActivity activity = this.flow.activity;
        // Throws with this message when the activity is null, before any load starts.
        Objects.requireNonNull(activity,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        // Loads the image synchronously; a failed load emits null.
        k.d.a.e<Drawable> requestBuilder = k.d.a.b.b(activity).f.h(activity).l();
        requestBuilder.y(url);
        k.d.a.n.b futureTarget = requestBuilder.A();
        Object drawableResult;
        try {
            // Any Throwable from the blocking get, including a failed load, is caught here and
            // turned into a failed result.
            drawableResult = Result.constructor_impl((Drawable) ((k.d.a.n.d) futureTarget).get());
        } catch (Throwable e) {
            drawableResult = Result.constructor_impl(k.k.c.a.c.d.H(e));
        }
        // Downstream receives null instead of an exception, so one bad image does not end
        // collection.
        Object emitted = downstream.emit(Result.isFailure_impl(drawableResult) ? null : drawableResult, continuation);
        if (emitted == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return emitted;
        }
        return b0.l.a;
    }
}
