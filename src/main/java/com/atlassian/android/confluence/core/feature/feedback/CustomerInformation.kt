/*
 * Holds customer details as four strings; empty is one shared instance with every field blank.
 */
package com.atlassian.android.confluence.core.feature.feedback

data class CustomerInformation(
    val email: String,
    val accountId: String,
    val instanceUrl: String,
    val darkMode: String
) {
    companion object {
        val empty: CustomerInformation = CustomerInformation("", "", "", "")
    }
}
