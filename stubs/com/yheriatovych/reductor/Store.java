// Stand-in for Reductor's Store (com.yheriatovych:reductor), which no registry serves: holds the state, reduces
// dispatched actions into it and tells subscribers when the state object changes.
package com.yheriatovych.reductor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Store<State> implements Cursor<State> {
    private final Reducer<State> reducer;
    private final List<StateChangeListener<State>> listeners = new CopyOnWriteArrayList<>();
    private volatile State state;

    private Store(Reducer<State> reducer, State initialState) {
        this.reducer = reducer;
        this.state = initialState;
    }

    public static <S> Store<S> create(Reducer<S> reducer, S initialState) {
        return new Store<>(reducer, initialState);
    }

    public static <S> Store<S> create(Reducer<S> reducer) {
        return new Store<>(reducer, reducer.reduce(null, Action.create("@@reductor/INIT")));
    }

    public void dispatch(Object action) {
        if (!(action instanceof Action)) {
            throw new IllegalArgumentException("action is not an Action: " + action);
        }
        State newState;
        synchronized (this) {
            State oldState = state;
            newState = reducer.reduce(oldState, (Action) action);
            if (newState == oldState) {
                return;
            }
            state = newState;
        }
        for (StateChangeListener<State> listener : listeners) {
            listener.onStateChanged(newState);
        }
    }

    @Override
    public State getState() {
        return state;
    }

    @Override
    public Cancelable subscribe(final StateChangeListener<State> listener) {
        listeners.add(listener);
        return () -> listeners.remove(listener);
    }
}
