package com.atlassian.mobilekit.module.authentication.redux;

import com.yheriatovych.reductor.Cancelable;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Cursors;

import rx.Emitter;
import rx.Observable;

/**
 * Exposes a Reductor cursor as an Observable using {@link rx.Emitter.BackpressureMode#LATEST};
 * unsubscribing cancels the underlying state store change listener.
 */
public final class CustomRxStore {
    public static <State> Observable<State> asObservable(final Cursor<State> cursor) {
        // LATEST keeps only the newest state when the subscriber falls behind, dropping
        // intermediate states instead of buffering them.
        return Observable.create(stateEmitter -> {
            Cancelable cancelable = Cursors.forEach(cursor, stateEmitter::onNext);
            // Unsubscribing cancels the cursor listener. Without this, the store keeps pushing to
            // a dead emitter.
            stateEmitter.setCancellation(cancelable::cancel);
        }, Emitter.BackpressureMode.LATEST);
    }
}
