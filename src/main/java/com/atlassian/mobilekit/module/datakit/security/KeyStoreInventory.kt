/*
 * Keeps AES keys in the Android KeyStore, returning the key stored under an alias or creating one
 * on first request. The public getCryptoKey resolves the alias and loads the KeyStore. It then
 * returns the stored secret key entry, or generates and stores a new 256-bit AES/CTR key and logs
 * its hardware backing. Security and I/O failures come back as Result errors, with one retry when
 * an entry cannot be recovered. removeCryptoKey deletes the entry using the same alias resolution
 * and only logs failures.
 */
package com.atlassian.mobilekit.module.datakit.security

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyInfo
import android.security.keystore.KeyProperties

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.Result

import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.UnrecoverableEntryException

import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory

class KeyStoreInventory(private val instanceKeyAlias: String? = null) : CryptoKeyInventory {
    /**
     * The attempt counter starts at 0. With maxGetKeyAttemptCount of 1, a first
     * UnrecoverableEntryException retries with 1 and a second returns an error, so at most two
     * lookups run.
     */
    private fun getCryptoKey(keyAlias: String?, getKeyAttemptNumber: Int): Result<SecretKey> = try {
        // Shadows the raw parameter. The catch blocks still see the unresolved alias and pass it
        // to the retry, which resolves it again.
        val keyAlias = getKeyAlias(keyAlias)
        Sawyer.safe.d(logTag, "Key requested for alias \"$keyAlias\"")
        // The Android KeyStore must be loaded, here with no parameter, before any alias lookup.
        val keyStore = KeyStore.getInstance(keyStoreProviderName).apply { load(null) }
        Sawyer.safe.d(logTag, "KeyStore loaded with provider \"$keyStoreProviderName\"")
        if (keyStore.containsAlias(keyAlias)) {
            Sawyer.safe.d(logTag, "Key exists for alias \"$keyAlias\"")
            // No protection parameter is passed. An alias holding another entry type yields an
            // error rather than a new key.
            when (val entry = keyStore.getEntry(keyAlias, null)) {
                is KeyStore.SecretKeyEntry -> {
                    Sawyer.safe.d(logTag, "Successfully retrieved for alias \"$keyAlias\"")
                    Result.Success(entry.secretKey)
                }

                else -> {
                    Sawyer.safe.e(logTag, "Got entry, but wasn't a SecretKeyEntry")
                    Result.Error(IllegalStateException("Got entry, but wasn't a SecretKeyEntry"))
                }
            }
        } else {
            Sawyer.safe.d(logTag, "No key exists for alias \"$keyAlias\", generating a new one")
            // Generating through the AndroidKeyStore provider stores the key under the alias, so
            // the next call finds it via containsAlias.
            Result.Success(generateKey(keyAlias)).also {
                Sawyer.safe.d(logTag, "Key generated successfully")
            }
        }
    } catch (e: UnrecoverableEntryException) {
        when {
            getKeyAttemptNumber < maxGetKeyAttemptCount -> {
                Sawyer.safe.d(logTag, "UnrecoverableEntryException, retrying once")
                getCryptoKey(keyAlias, getKeyAttemptNumber + 1)
            }

            else -> {
                Sawyer.safe.e(logTag, e, "Retrieving Key failed")
                SecurityExceptionError(e) // Unrecoverable, surface the issue causing this unrecoverable exception.
            }
        }
    } catch (e: GeneralSecurityException) {
        Sawyer.safe.e(logTag, e, "Retrieving Key failed")
        SecurityExceptionError(e)
    } catch (e: IOException) {
        Sawyer.safe.e(logTag, e, "Retrieving Key failed")
        IOError(e)
    }

    /**
     * Alias precedence is the per-call argument, then the constructor alias, then defaultKeyAlias.
     * For example, KeyStoreInventory("a") resolves null to "a" and "b" to "b".
     */
    private fun getKeyAlias(keyAlias: String?) = keyAlias ?: instanceKeyAlias ?: defaultKeyAlias

    /**
     * Locks the instance so two concurrent calls cannot both find the alias missing and both
     * generate a key.
     */
    @Synchronized
    override fun getCryptoKey(keyAlias: String?) = getCryptoKey(keyAlias, 0)

    /**
     * Resolves the alias like getCryptoKey but is not synchronized. Each caught failure is only
     * logged, so callers cannot tell whether the deletion happened.
     */
    override fun removeCryptoKey(keyAlias: String?) {
        try {
            val keyStore = KeyStore.getInstance(keyStoreProviderName).apply { load(null) }
            keyStore.deleteEntry(getKeyAlias(keyAlias))
        } catch (e: GeneralSecurityException) { // fail silently
            Sawyer.safe.e(logTag, e, "Removing Key failed")
        } catch (e: IOException) { // fail silently
            Sawyer.safe.e(logTag, e, "Removing Key failed")
        } catch (e: IllegalArgumentException) { // fail silently
            Sawyer.safe.e(logTag, e, "Removing Key failed")
        }
    }

    /**
     * Only logs whether the key lives in secure hardware. Security exceptions thrown here
     * propagate through generateKey into getCryptoKey's handlers.
     */
    private fun debugKeyInfo(keyInfo: SecretKey) {
        SecretKeyFactory.getInstance(keyInfo.algorithm, keyStoreProviderName)
            .getKeySpec(keyInfo, KeyInfo::class.java)
            .let { keySpec ->
                keySpec as KeyInfo
                Sawyer.safe.d(
                    logTag,
                    when (keySpec.isInsideSecureHardware) {
                        true -> "Secure Hardware used for Key"
                        else -> "Secure Hardware not used for Key"
                    }
                )

                Sawyer.safe.d(
                    logTag,
                    when (keySpec.isUserAuthenticationRequirementEnforcedBySecureHardware) {
                        true -> "User auth enforced by h/w"
                        else -> "User auth not enforced by h/w"
                    }
                )
            }
    }

    private fun generateKey(
        alias: String,
        algorithm: String = KeyProperties.KEY_ALGORITHM_AES,
        blockMode: String = KeyProperties.BLOCK_MODE_CTR,
        padding: String = KeyProperties.ENCRYPTION_PADDING_NONE,
        keySize: Int = 256,
    ): SecretKey {
        // The generator is bound to the AndroidKeyStore provider and initialized with the spec
        // before generateKey runs.
        return KeyGenerator.getInstance(algorithm, keyStoreProviderName).apply {
            Sawyer.safe.d(logTag, "KeyGenerator acquired")

            KeyGenParameterSpec.Builder(
                alias,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
                .setBlockModes(blockMode)
                .setEncryptionPaddings(padding)
                .setRandomizedEncryptionRequired(false)
                .setKeySize(keySize)
                .build()
                .also {
                    init(it)
                }.also { Sawyer.safe.d(logTag, "KeyGenerator initialized") }
        }
            .generateKey()
            .also {
                debugKeyInfo(it)
            }
    }

    companion object {
        /**
         * Number of retries allowed after the first lookup attempt.
         */
        private const val maxGetKeyAttemptCount = 1
        private const val logTag = "KeyStoreInventory"

        private const val defaultKeyAlias = "DataKitSecurityKey"
        private const val keyStoreProviderName = "AndroidKeyStore"
    }
}
