/*
 * A cold flow that turns upstream URL strings into Drawables. Each collect wraps the downstream
 * collector in a Collector, which loads each URL with Glide in the activity's context, so nothing
 * loads until collect is called and every collection collects the upstream again.
 */
package app.bellebex.mall.ui;

import android.graphics.drawable.Drawable;

import cn.norranix.app.bellebex.ui.activity.mall.ScoreMallActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DrawableFlow implements Flow<Drawable> {

    public final Flow<String> upstream;
    public final ScoreMallActivity activity;

    public DrawableFlow(Flow<String> upstream, ScoreMallActivity activity) {
        this.upstream = upstream;
        this.activity = activity;
    }

    @Override
    @Nullable
    public Object collect(@NotNull FlowCollector<? super Drawable> collector, @NotNull Continuation<? super Unit> continuation) {
        Object collect = this.upstream.collect(new Collector(collector, this), continuation);
        // A suspension marker from upstream is returned unchanged; if collection finishes
        // immediately, Unit is returned.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
