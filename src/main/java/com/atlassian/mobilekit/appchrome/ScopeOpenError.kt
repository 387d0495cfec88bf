/*
 * The ways opening a scope can fail; so far only a closed parent.
 */
package com.atlassian.mobilekit.appchrome

sealed class ScopeOpenError {
    object ParentClosed : ScopeOpenError()
}
