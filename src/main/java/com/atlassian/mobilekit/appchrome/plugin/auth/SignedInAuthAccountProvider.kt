/*
 * Supplies the current signed-in account for the user in scope.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

interface SignedInAuthAccountProvider {

    fun get(): SignedInAuthAccount
}
