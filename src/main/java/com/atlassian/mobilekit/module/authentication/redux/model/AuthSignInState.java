/*
 * Sign-in states an account can be in.
 */
package com.atlassian.mobilekit.module.authentication.redux.model;

public enum AuthSignInState {

    SIGNED_OUT, SIGNING_IN, SIGNED_IN, ERROR, PARTIAL, ERROR_PARTIAL

}
