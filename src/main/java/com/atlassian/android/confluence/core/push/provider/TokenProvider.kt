/*
 * Declares an asynchronous, single-value source for the token string.
 */
package com.atlassian.android.confluence.core.push.provider

import io.reactivex.Single

interface TokenProvider {
    fun retrieveToken(): Single<String>
}
