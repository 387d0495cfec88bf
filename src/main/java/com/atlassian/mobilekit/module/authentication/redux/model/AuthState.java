/*
 * Holds the authentication state as a map from string keys to AuthAccount entries.
 */
package com.atlassian.mobilekit.module.authentication.redux.model;

import java.util.Map;

public interface AuthState {
    Map<String, AuthAccount> accountsMap();
}
