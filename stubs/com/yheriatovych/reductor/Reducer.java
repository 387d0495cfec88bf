// Stand-in for Reductor's Reducer (com.yheriatovych:reductor), which no registry serves.
package com.yheriatovych.reductor;

public interface Reducer<State> {
    State reduce(State state, Action action);
}
