/*
 * Combines an account-map reducer into a reducer for the whole auth state. Each action is handed
 * to the wrapped map reducer, and a new AuthStateImpl is built only when the map comes back as a
 * different object. The private constructor leaves the builder as the only way to create one, and
 * the builder must be given the map reducer before build.
 */
package com.atlassian.mobilekit.module.authentication.redux.model;

import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;

import java.util.Map;

public final class AuthStateReducer implements Reducer<AuthState> {
    private AuthStateReducer(Reducer<Map<String, AuthAccount>> accountsMapReducer) {
        this.accountsMapReducer = accountsMapReducer;
    }

    @Override
    public AuthState reduce(AuthState state, Action action) {
        // A null state on the first run passes null down, leaving the map reducer to supply its
        // own initial map.
        Map<String, AuthAccount> accountsMap = state != null ? state.accountsMap() : null;

        Map<String, AuthAccount> reducedAccountsMap = accountsMapReducer.reduce(accountsMap, action);

        // This compares references: a map reducer that returns the same map object signals no
        // change, so the old state is reused. A null state always yields a new one.
        if (state != null && accountsMap == reducedAccountsMap) {
            return state;
        } else {
            return new AuthStateImpl(
                    reducedAccountsMap
            );
        }
    }

    private final Reducer<Map<String, AuthAccount>> accountsMapReducer;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private Reducer<Map<String, AuthAccount>> accountsMapReducer;

        private Builder() {
        }

        public Builder accountsMapReducer(Reducer<Map<String, AuthAccount>> accountsMapReducer) {
            this.accountsMapReducer = accountsMapReducer;
            return this;
        }

        public AuthStateReducer build() {
            if (accountsMapReducer == null) {
                throw new IllegalStateException("accountsMapReducer should not be null");
            }
            return new AuthStateReducer(
                    accountsMapReducer
            );
        }
    }
}
