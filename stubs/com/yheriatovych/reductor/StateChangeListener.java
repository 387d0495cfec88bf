// Stand-in for Reductor's StateChangeListener (com.yheriatovych:reductor), which no registry serves.
package com.yheriatovych.reductor;

public interface StateChangeListener<State> {
    void onStateChanged(State state);
}
