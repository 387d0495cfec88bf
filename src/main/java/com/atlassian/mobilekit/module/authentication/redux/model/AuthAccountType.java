/*
 * Kinds of account; account token and sign-in actions carry one of these.
 */
package com.atlassian.mobilekit.module.authentication.redux.model;

public enum AuthAccountType {

    AA, OAUTH

}
