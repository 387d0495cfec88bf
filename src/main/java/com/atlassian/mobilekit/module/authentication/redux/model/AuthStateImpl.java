/*
 * Holds the accounts map given to its constructor and returns that same map instance from
 * accountsMap().
 */
package com.atlassian.mobilekit.module.authentication.redux.model;

import java.util.Map;

public final class AuthStateImpl implements AuthState {

    private final Map<String, AuthAccount> accountsMap;

    public AuthStateImpl(Map<String, AuthAccount> accountsMap) {
        this.accountsMap = accountsMap;
    }

    @Override
    public Map<String, AuthAccount> accountsMap() {
        return accountsMap;
    }
}
