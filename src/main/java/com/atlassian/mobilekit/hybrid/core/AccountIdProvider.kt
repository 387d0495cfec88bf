/*
 * Supplies an account id as text; the result may be null.
 */
package com.atlassian.mobilekit.hybrid.core

interface AccountIdProvider {
    fun getAccountId(): String?
}
