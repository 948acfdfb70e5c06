/*
 * Every observer is wrapped in a lambda that forwards a value only if it can flip the shared
 * pending flag from true to false. setValue raises the flag before LiveData dispatches, so the
 * first wrapper to run consumes the value. Later or re-subscribed wrappers then find the flag
 * already cleared.
 */
package com.galraro.galraro.viewModelUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A LiveData that delivers each value once: after a value is set, only the first observer that
 * sees it is called, and a new observer does not get the last value again (no replay after a
 * rotation or a return to the screen). call() sends an empty (null) event.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean pending = new AtomicBoolean(false);

    public SingleLiveEvent() {
        super();
    }

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        super.observe(owner, t -> {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        pending.set(true);
        // postValue from another thread arrives here on the main thread, so posted values are
        // marked pending too.
        super.setValue(t);
    }

    /** Sends an event with no value. */
    @MainThread
    public void call() {
        setValue(null);
    }
}
