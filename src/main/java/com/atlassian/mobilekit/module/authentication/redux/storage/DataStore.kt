/*
 * Stores and retrieves one AuthState, holds a storage version, and moves data to a secure store.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage

import com.atlassian.mobilekit.module.authentication.redux.model.AuthState

interface DataStore {
    fun retrieve(): AuthState?
    fun save(authState: AuthState)
    fun migrateDataToSecureStore()
    fun setVersion(version: Int)
    fun getVersion(): Int
}
