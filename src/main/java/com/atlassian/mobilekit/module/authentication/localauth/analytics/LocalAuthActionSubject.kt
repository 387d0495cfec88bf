package com.atlassian.mobilekit.module.authentication.localauth.analytics

/**
 * subjectName is paired with actionName. SCREEN events never send it.
 */
enum class LocalAuthActionSubject(val subjectName: String) {
    NONE_SUBJECT("none"),
    BUTTON("button"),
    LOCAL_AUTH_SUBJECT("localAuthentication"), // Used for Success, Failed, and Canceled
    ERROR("error"), // Used for shown errors
}
