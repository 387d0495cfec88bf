/*
 * Turns persisted auth state into a Reductor store. The reducer is built once in the constructor
 * and shared by every store created later. getStoreObservable defers all storage work until
 * someone subscribes.
 */
package com.atlassian.mobilekit.module.authentication.redux;

import com.atlassian.mobilekit.module.authentication.redux.model.AuthState;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthStateReducer;
import com.atlassian.mobilekit.module.authentication.redux.reducers.AccountReducer;
import com.atlassian.mobilekit.module.authentication.redux.storage.StateStorage;
import com.yheriatovych.reductor.Store;

import rx.Observable;

/**
 * Builds the auth state store lazily from the persisted state in {@link StateStorage}.
 */
public class StateStoreContainer {
    public static final String TAG = "StateStoreContainer";

    private final StateStorage<AuthState> storage;
    private final AuthStateReducer authStateReducer;

    public StateStoreContainer(StateStorage<AuthState> storage) {
        this.storage = storage;
        authStateReducer = AuthStateReducer.builder()
                .accountsMapReducer(AccountReducer.create())
                .build();
    }

    public Observable<Store<AuthState>> getStoreObservable() {
        // fromCallable repeats the work for each subscriber, so two subscribers get two separate
        // stores. Storage exceptions reach subscribers as onError.
        return Observable.fromCallable(() -> {
            // Runs before retrieve on every subscription, so the store is seeded from storage only
            // after it has been initialised.
            storage.initStateStore();
            return Store.create(authStateReducer, storage.retrieve());
        });
    }
}
