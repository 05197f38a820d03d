/*
 * Turns each URL string from an upstream flow into a Drawable loaded by Glide and forwards it to
 * the downstream collector; DrawableFlow creates one for each collect call. The Glide request is
 * submitted and then waited on, so each emit blocks the thread running the collection until the
 * load ends.
 */
package app.bellebex.mall.ui;

import android.graphics.drawable.Drawable;

import cn.norranix.app.bellebex.ui.activity.mall.ScoreMallActivity;

import java.util.Objects;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Collector implements FlowCollector<String> {

    public final FlowCollector<? super Drawable> collector;
    public final DrawableFlow flow;

    public Collector(FlowCollector<? super Drawable> collector, DrawableFlow flow) {
        this.collector = collector;
        this.flow = flow;
    }

    @Override
    @Nullable
    public Object emit(String value, @NotNull Continuation<? super Unit> continuation) {
        FlowCollector<? super Drawable> downstream = this.collector;
        String url = value;
        ScoreMallActivity activity = this.flow.activity;
        // The activity comes from the owning DrawableFlow, and a null activity stops here with a
        // NullPointerException before any load starts.
        Objects.requireNonNull(activity,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        // Loads the image synchronously; a failed load emits null.
        FutureTarget<Drawable> futureTarget = Glide.with(activity).asDrawable().load(url).submit();
        // Downstream may receive null when the load fails, so collectors must accept a null
        // drawable.
        Drawable drawableResult;
        try {
            // Any Throwable from the blocking get, including a failed load, is caught here and
            // turned into a null drawable.
            drawableResult = futureTarget.get();
        } catch (Throwable e) {
            drawableResult = null;
        }
        Object emitted = downstream.emit(drawableResult, continuation);
        // If downstream suspends, the COROUTINE_SUSPENDED marker goes back unchanged so the
        // coroutine resumes later; otherwise Unit reports that the emit finished.
        if (emitted == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return emitted;
        }
        return Unit.INSTANCE;
    }
}
