/*
 * The four kinds an AuthTokenEvent can be tagged with.
 */
package com.atlassian.mobilekit.module.authentication.tokens

enum class AuthTokenEventType {
    SCREEN, UI, TRACK, OPERATIONAL
}
