/*
 * Lists token flow actions, each mapped to a fixed lowercase name read through actionName.
 */
package com.atlassian.mobilekit.module.authentication.tokens

enum class AuthTokenAction(val actionName: String) {
    NONE_ACTION("none"),
    CLICKED("clicked"),
    SHOWN("shown"),
    RETRIEVED("retrieved"),
    FAILED("failed"),
    REPORT("report"),
    FORCED("forced"),
    SUCCESS("success"),
    LAUNCHED("launched"),
}
