// Stand-in for Reductor's Cursor (com.yheriatovych:reductor), which no registry serves: a readable, observable state.
package com.yheriatovych.reductor;

public interface Cursor<State> {
    State getState();

    Cancelable subscribe(StateChangeListener<State> listener);
}
