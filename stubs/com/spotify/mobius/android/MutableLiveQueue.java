// Stand-in for mobius-android 1.5's MutableLiveQueue (com.spotify.mobius:mobius-android), which is not served
// (only 1.3.0 is, without it). See LiveQueue.
package com.spotify.mobius.android;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.spotify.mobius.runners.WorkRunner;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * Posts are moved to the main thread through the given work runner; at most capacity events wait while paused
 * (the oldest are dropped beyond that).
 */
public final class MutableLiveQueue<T> implements LiveQueue<T> {

    private final Object lock = new Object();
    private final WorkRunner mainThreadRunner;
    private final int capacity;
    private final Queue<T> pausedEffectQueue = new LinkedList<>();

    @Nullable private LifecycleOwner owner;
    @Nullable private Observer<T> liveObserver;
    @Nullable private Observer<Iterable<T>> pausedObserver;
    private boolean ownerActive;

    private final LifecycleEventObserver lifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            onLifecycleChanged(event);
        }
    };

    public MutableLiveQueue(WorkRunner mainThreadRunner, int capacity) {
        this.mainThreadRunner = mainThreadRunner;
        this.capacity = capacity;
    }

    @Override
    public boolean hasActiveObserver() {
        return liveObserver != null && ownerActive;
    }

    @Override
    public boolean hasObserver() {
        return liveObserver != null;
    }

    @Override
    public void setObserver(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer,
            @NonNull Observer<Iterable<T>> pausedEffectsObserver) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        clearObserver();
        this.owner = owner;
        this.liveObserver = observer;
        this.pausedObserver = pausedEffectsObserver;
        owner.getLifecycle().addObserver(lifecycleObserver);
    }

    @Override
    public void clearObserver() {
        if (owner != null) {
            owner.getLifecycle().removeObserver(lifecycleObserver);
        }
        owner = null;
        liveObserver = null;
        pausedObserver = null;
        ownerActive = false;
        synchronized (lock) {
            pausedEffectQueue.clear();
        }
    }

    public void post(@NonNull final T data) {
        mainThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                if (hasActiveObserver()) {
                    liveObserver.onChanged(data);
                } else {
                    synchronized (lock) {
                        // When the paused queue is full, the oldest event is silently dropped,
                        // unlike mobius-android's MutableLiveQueue, which throws an
                        // IllegalStateException once its capacity is exceeded.
                        if (pausedEffectQueue.size() >= capacity) {
                            pausedEffectQueue.poll();
                        }
                        pausedEffectQueue.offer(data);
                    }
                }
            }
        });
    }

    private void onLifecycleChanged(Lifecycle.Event event) {
        switch (event) {
            case ON_RESUME:
                ownerActive = true;
                sendQueuedEffects();
                break;
            case ON_PAUSE:
                ownerActive = false;
                break;
            case ON_DESTROY:
                clearObserver();
                break;
            default:
                break;
        }
    }

    private void sendQueuedEffects() {
        final List<T> queued;
        synchronized (lock) {
            if (pausedEffectQueue.isEmpty()) {
                return;
            }
            queued = new ArrayList<>(pausedEffectQueue);
            pausedEffectQueue.clear();
        }
        if (pausedObserver != null) {
            pausedObserver.onChanged(queued);
        }
    }
}
