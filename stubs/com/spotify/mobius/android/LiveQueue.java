// Stand-in for mobius-android 1.5's LiveQueue (com.spotify.mobius:mobius-android), which is not served (only 1.3.0
// is, without it): a queue of one-off events (view effects) for a lifecycle owner.
package com.spotify.mobius.android;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

/**
 * Events posted while the owner is active go to the observer one by one; those posted while it is inactive are
 * kept and handed to the paused-effects observer as one batch when it is active again.
 */
public interface LiveQueue<T> {

    boolean hasActiveObserver();

    boolean hasObserver();

    void setObserver(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer,
            @NonNull Observer<Iterable<T>> pausedEffectsObserver);

    void clearObserver();
}
