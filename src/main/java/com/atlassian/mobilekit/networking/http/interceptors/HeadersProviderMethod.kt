/*
 * Lists the three header-application modes: ADD, SET and REPLACE.
 */
package com.atlassian.mobilekit.networking.http.interceptors

enum class HeadersProviderMethod {
    ADD, SET, REPLACE
}
