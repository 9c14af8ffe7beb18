/*
 * Wraps a delegate Observer so that LiveData values reach it only while the owner is at least
 * STARTED and the wrapper is enabled; values arriving in other states are not cached, so they
 * never arrive. The constructor registers a lifecycle observer: on ON_DESTROY it clears the cache
 * and removes this wrapper from the given LiveData and itself from the lifecycle, and on ON_START
 * it flushes any cached value. The liveData argument is used only for that removal.
 */
package top.prinetec.base.message;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.OnLifecycleEvent;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * 移除粘性事件的观察者
 */
public final class UnStickyObserver<T> implements Observer<T> {
    private final Observer<T> delegate;
    private T cached;
    private final LifecycleOwner owner;
    private boolean enabled;

    private void cacheData(T data) {
        // With enabled false nothing is stored, so the flush that follows delivers nothing and the
        // value is lost.
        if (enabled && owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            //只缓存最后一次的数据
            cached = data;
        }
    }

    public UnStickyObserver(
            @NonNull LifecycleOwner owner,
            @NonNull LiveData<T> liveData,
            @NonNull Observer<T> delegate
    ) {
        super();
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.owner = owner;
        this.delegate = delegate;
        //生命周期回调
        owner.getLifecycle().addObserver(new LifecycleObserver() {
            /** 销毁时清空缓存并移除观察者 */
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public final void onDestroy() {
                cached = null;
                liveData.removeObserver(UnStickyObserver.this);
                owner.getLifecycle().removeObserver(this);
            }

            /** 启动时投递缓存的数据 */
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public final void onStart() {
                flushData();
            }
        });
        //可由外部控制开关
        enabled = true;
    }

    /**
     * 投递消息
     */
    private void flushData() {
        T data = cached;
        // A null value is never passed to the delegate, and the cache is cleared either way, so a
        // value is delivered at most once.
        if (data != null) {
            delegate.onChanged(data);
        }
        cached = null;
    }

    @Override
    public void onChanged(T data) {
        cacheData(data);
        if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            flushData();
        }
    }

    public final boolean getEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean value) {
        enabled = value;
    }
}
