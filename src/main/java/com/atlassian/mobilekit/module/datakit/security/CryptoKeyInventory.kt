/*
 * Contract for fetching or removing a secret key by an optional alias, with fetched keys wrapped
 * in Result.
 */
package com.atlassian.mobilekit.module.datakit.security

import com.atlassian.mobilekit.model.Result

import javax.crypto.SecretKey

interface CryptoKeyInventory {
    fun getCryptoKey(keyAlias: String? = null): Result<SecretKey>
    fun removeCryptoKey(keyAlias: String? = null)

    companion object
}
