/*
 * Contract for encrypting and decrypting whole byte arrays with a key of a caller-chosen type,
 * each returning a Result.
 */
package com.atlassian.mobilekit.module.datakit.security

import com.atlassian.mobilekit.model.Result

interface FlatCryptoMapper<CryptoKeyType> {
    fun encryptFlat(data: ByteArray, key: CryptoKeyType): Result<ByteArray>
    fun decryptFlat(data: ByteArray, key: CryptoKeyType): Result<ByteArray>
}
