/*
 * Wraps the fragment's loadMore as a Kotlin Function0<Unit>: the constructor hands its receiver to
 * FunctionReferenceImpl, and each invoke casts that receiver to BaseFeedFragment, calls loadMore
 * and returns Unit, so any other receiver makes invoke throw ClassCastException.
 */
package top.cyvatia.weather.base.component;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function object given to LoadMoreScrollListener; each invocation calls loadMore on the receiving
 * fragment.
 */
public final class BaseFeedFragmentLoadMoreCallback extends FunctionReferenceImpl implements Function0<Unit> {

    public BaseFeedFragmentLoadMoreCallback(Object obj) {
        super(0, obj, BaseFeedFragment.class, "loadMore", "loadMore()V", 0);
    }

    @Override
    public Unit invoke() {
        invokeLoadMore();
        return Unit.INSTANCE;
    }

    public final void invokeLoadMore() {
        ((BaseFeedFragment) this.receiver).loadMore();
    }
}
