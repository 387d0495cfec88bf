// Stand-in for Reductor's Cursors (com.yheriatovych:reductor), which no registry serves.
package com.yheriatovych.reductor;

public final class Cursors {
    private Cursors() {
    }

    /** Calls the listener with the current state, then with every later state. */
    public static <State> Cancelable forEach(Cursor<State> cursor, StateChangeListener<State> listener) {
        listener.onStateChanged(cursor.getState());
        return cursor.subscribe(listener);
    }
}
