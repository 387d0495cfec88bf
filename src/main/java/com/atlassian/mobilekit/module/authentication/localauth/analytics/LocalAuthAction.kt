/*
 * Action verbs for events; actionName is the string the tracker receives.
 */
package com.atlassian.mobilekit.module.authentication.localauth.analytics

enum class LocalAuthAction(val actionName: String) {
    NONE_ACTION("none"),
    CLICKED("clicked"),
    SUCCESS("success"),
    FAILED("failed"),
    CANCELED("canceled"),
    SHOWN("shown"),
}
