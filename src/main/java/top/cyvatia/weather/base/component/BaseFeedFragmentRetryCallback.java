/*
 * Turns the fragment's refresh into a Function0<Unit> that the loading layout can call:
 * FunctionReferenceImpl keeps the constructor's receiver, and invoke casts it to BaseFeedFragment,
 * calls refresh and then returns Unit.INSTANCE.
 */
package top.cyvatia.weather.base.component;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function object given to the loading layout as its retry callback; invoking it calls refresh on
 * the fragment.
 */
public final class BaseFeedFragmentRetryCallback extends FunctionReferenceImpl implements Function0<Unit> {

    public BaseFeedFragmentRetryCallback(Object obj) {
        super(0, obj, BaseFeedFragment.class, "refresh", "refresh()V", 0);
    }

    @Override
    public Unit invoke() {
        invokeRefresh();
        return Unit.INSTANCE;
    }

    public final void invokeRefresh() {
        ((BaseFeedFragment) this.receiver).refresh();
    }
}
