/*
 * Lists whether native signup is enabled or signup is disabled.
 */
package com.atlassian.mobilekit.module.authentication.presenter

enum class SignUpOption {
    NATIVE_SIGNUP_ENABLED,
    SIGNUP_DISABLED
}
