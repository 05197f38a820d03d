package app.http;

import b0.o.Continuation;
import b0.r.a.Function3;

import b0.r.b.Intrinsics;

import cn.norranix.coresdk.http.HttpInterceptorChain;

import org.jetbrains.annotations.NotNull;

/**
 * Singly linked list of interceptor nodes; head is null exactly when tail is null.
 */
public final class InterceptorChainBuilder {
    public HttpInterceptorChain head;
    public HttpInterceptorChain tail;

    @NotNull
    public final InterceptorChainBuilder addInterceptor(@NotNull Function3<? super Request, ? super HttpInterceptorChain, ? super Continuation<? super Response<Object>>, ? extends Object> interceptor) {
        Intrinsics.e(interceptor, "interceptor");
        // Appending at the tail keeps interceptors in the order they were added.
        HttpInterceptorChain curr = new HttpInterceptorChain(interceptor, null, 2);
        HttpInterceptorChain t = this.tail;
        if (t == null) {
            this.head = curr;
            this.tail = curr;
        } else {
            t.next = curr;
            this.tail = curr;
        }
        return this;
    }

    @NotNull
    public final InterceptorChainBuilder merge(@NotNull InterceptorChainBuilder other) {
        Intrinsics.e(other, "interceptor");
        HttpInterceptorChain tt = this.tail;
        if (tt == null) {
            this.head = other.head;
            this.tail = other.tail;
        } else {
            HttpInterceptorChain oh = other.head;
            if (oh != null) {
                if (tt != null) {
                    tt.next = oh;
                }
                this.tail = other.tail;
            }
        }
        return this;
    }
}
