/*
 * Site-loading states of an account, used by site state actions.
 */
package com.atlassian.mobilekit.module.authentication.redux.model;

public enum  AuthSiteState {

    NOT_SET, REFRESHING, AVAILABLE,
    ERROR_INVALID_TOKEN, ERROR_NO_INTERNET_CONNECTIVITY, ERROR_NO_SITES, ERROR_UNKNOWN

}
