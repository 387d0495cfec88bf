/*
 * Supplies the AccountData list, also readable through the accountData extension property.
 */
package com.atlassian.mobilekit.devicepolicycore.datasource.remote

interface AccountDataProvider {
    fun getAccountData(): List<AccountData>
}

val AccountDataProvider.accountData: List<AccountData>
    get() = getAccountData()
