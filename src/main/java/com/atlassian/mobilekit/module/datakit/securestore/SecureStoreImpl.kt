/*
 * Encrypts typed values and keeps them as byte arrays in a BaseStore, with the UTF-8 bytes of the
 * key identifier placed in front of each ciphertext so that a read can confirm the data belongs to
 * the requested key. On a write, the value goes through compositeMapper to bytes, is encrypted by
 * flatCryptoMapper with a key that keyInventory supplies under processLock, gets its identifier
 * prefix and goes to ioEngine; a read reverses these steps. Each public put and get first runs any
 * store reset scheduled in preferences, then a stability check that decrypts and rewrites a fixed
 * checker entry. Whether cipher streams are used is persisted in preferences, and changing that
 * mode schedules a reset when data already exists.
 */
package com.atlassian.mobilekit.module.datakit.securestore

import android.content.Context
import com.atlassian.mobilekit.ProcessLock
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.datakit.AbsKey
import com.atlassian.mobilekit.module.datakit.BaseStore
import com.atlassian.mobilekit.module.datakit.Expirable
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Expiration
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.MappingFailedException
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import com.atlassian.mobilekit.module.datakit.SecureStore
import com.atlassian.mobilekit.module.datakit.SecureStoreException
import com.atlassian.mobilekit.module.datakit.SecureStoreKeyMismatchException
import com.atlassian.mobilekit.module.datakit.SecureStoreStabilityException
import com.atlassian.mobilekit.module.datakit.asStringKey
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore
import com.atlassian.mobilekit.module.datakit.security.CanUseCipherStreamsChecker
import com.atlassian.mobilekit.module.datakit.security.CanUseCipherStreamsCheckerImpl
import com.atlassian.mobilekit.module.datakit.security.CryptoKeyInventory
import com.atlassian.mobilekit.module.datakit.security.FlatCryptoMapper
import com.atlassian.mobilekit.module.datakit.security.KeyStoreInventory
import com.atlassian.mobilekit.module.datakit.security.SymmetricCryptoMapperImpl
import com.atlassian.mobilekit.module.datakit.transformation.CompositeMapper
import com.atlassian.mobilekit.module.datakit.transformation.ToFromTypedMapper
import java.util.Arrays
import javax.crypto.SecretKey

/**
 * When flatCryptoMapper is null, the init block builds a SymmetricCryptoMapperImpl from the cipher
 * mode persisted in preferences, and probes it once if none is stored.
 */
class SecureStoreImpl(
    private val ioEngine: BaseStore,
    private val processLock: ProcessLock,
    flatCryptoMapper: FlatCryptoMapper<SecretKey>?,
    private val compositeMapper: ToFromTypedMapper,
    provider: AnalyticsContextProvider? = null,
    private val keyInventory: CryptoKeyInventory,
    context: Context,
    canUseCipherChecker: CanUseCipherStreamsChecker = CanUseCipherStreamsCheckerImpl(),
    private val preferences: PreferenceStore = SharedPreferenceStore(context, PREFERENCE_IDENTIFIER)
) : SecureStore {

    /**
     * Declared as var because enableCanUseCipherStreams replaces it at runtime, even when a mapper
     * was passed to the constructor.
     */
    private var flatCryptoMapper: FlatCryptoMapper<SecretKey>
    /**
     * Stays null when no provider is given, so every analytics?.log call in this class is then
     * skipped.
     */
    private val analytics: SecureStoreAnalytics?

    constructor(
        ioEngine: BaseStore,
        context: Context,
        mapper: FlatCryptoMapper<SecretKey>? = null,
        compositeMapper: ToFromTypedMapper = CompositeMapper(),
        provider: AnalyticsContextProvider? = null,
        keyInventory: CryptoKeyInventory = KeyStoreInventory()
    ) : this(
        ioEngine = ioEngine,
        processLock = ProcessLock(context, SECURE_STORE_PROCESS_KEY),
        flatCryptoMapper = mapper,
        compositeMapper = compositeMapper,
        provider = provider,
        keyInventory = keyInventory,
        context = context
    )

    init {
        if (flatCryptoMapper != null) {
            this.flatCryptoMapper = flatCryptoMapper
        } else {
            val cipherModeKey = Key(CIPHER_MODE_KEY, Boolean::class.java)
            var canUseCipherStreams = preferences.get(cipherModeKey)
            // A null value means no mode has been stored in these preferences yet, so the checker
            // runs only on that first construction and its answer is persisted.
            if (canUseCipherStreams == null) {
                canUseCipherStreams = canUseCipherChecker.canUseCipherStreams()
                if (canUseCipherStreams) {
                    // If on the next run the Cipher streams browken, that will be detected by the Stability Checker
                    preferences.put(cipherModeKey, true)
                } else {
                    // the case where we know the encryption method for data already stored is going to be changed.
                    if (hasAnyData()) {
                        // The reset is only flagged here; it runs on the next put or get via
                        // preformResetCheck, which then deletes the data and the crypto key.
                        scheduleStoreReset()
                    }
                    preferences.put(cipherModeKey, false)
                }
            }
            // canUseCipherStreams is non-null at this point: it came either from preferences or
            // from the checker.
            this.flatCryptoMapper = SymmetricCryptoMapperImpl(canUseCipherStreams)
        }

        analytics = provider?.let(::SecureStoreAnalytics)
    }

    /**
     * Some Android versions can only support Cipher streams or ByteArray streams
     * If this was enabled and invoked once all the data present at that time will become unreadable
     *
     * Setting this will lead automatically to a store reset!!!!
     */
    override fun enableCanUseCipherStreams(enable: Boolean) {
        val cipherModeKey = Key(CIPHER_MODE_KEY, Boolean::class.java)
        val storedCanUseCipher = preferences.get(cipherModeKey)
        // Nothing changes when the stored mode already equals enable. For example, stored true
        // with enable false schedules a reset (if the checker entry exists), stores false and
        // swaps in a non-stream mapper.
        if (storedCanUseCipher == null || storedCanUseCipher != enable) {
            // the case where we know the encryption method for data already stored is going to be changed.
            if (hasAnyData()) {
                scheduleStoreReset()
            }

            preferences.put(cipherModeKey, enable)
            flatCryptoMapper = SymmetricCryptoMapperImpl(enable)
        }
    }

    /**
     * The flag is removed only after resetStore returns, so if the reset throws, the flag stays
     * set and the reset is tried again on the next put or get.
     */
    private fun preformResetCheck() {
        val resetKey = Key(REQUIRES_RESET_KEY, Boolean::class.java)
        // Performs a reset that was scheduled earlier, then clears the flag.
        if (preferences.get(resetKey) == true) {
            resetStore()
            preferences.remove(resetKey)
        }
    }

    private fun scheduleStoreReset() {
        preferences.put(Key(REQUIRES_RESET_KEY, Boolean::class.java), true)
    }

    /**
     * Reads back the previously stored checker value and writes it again,
     * failing if the stored value can't be decrypted to the original value
     */
    @Suppress("TooGenericExceptionCaught")
    private fun performStabilityCheck() {
        // Checked before getInternal because putInternal below writes the checker entry, which
        // would hide whether it existed before.
        val initialValueExisted = ioEngine.get(STABILITY_CHECKERKEY_IDENTIFIER.asStringKey()) != null

        val values: String?
        try {
            // Any failure here, from reading the identifier prefix to decrypting or remapping the
            // checker, is rethrown as SecureStoreStabilityException so callers see a single
            // failure type.
            values = getInternal(STABILITY_CHECKERKEY_IDENTIFIER.asStringKey())
            putInternal(STABILITY_CHECKERKEY_IDENTIFIER.asStringKey(), checkerValue)
        } catch (t: Exception) {
            throw SecureStoreStabilityException(t.message, t)
        }
        // On a store with no checker entry, values is null, so the comparison is skipped;
        // otherwise a fresh store would always fail.
        if (initialValueExisted) {
            if (checkerValue != values)
                throw SecureStoreStabilityException("SecureStore Stability Checker decrypted value doesn't correspond to original value")
        }
    }

    /**
     * The checker entry is written by the stability check on every public put and get, so its
     * absence means no put or get has run since the last removeAll or reset.
     */
    private fun hasAnyData(): Boolean {
        // We're using the checker value as an indicator if any data is present.
        return ioEngine.get(STABILITY_CHECKERKEY_IDENTIFIER.asStringKey()) != null
    }

    override fun <T : Any> put(key: Key<T>, value: T) {
        // The reset must come before the stability check, so that the checker is read only after
        // the old data and key are gone; a fresh checker is then written with the current key.
        preformResetCheck()
        performStabilityCheck()

        putInternal(key, value)
    }

    override fun <T : Any> put(key: ExpirableKey<T>, value: T, expiration: Expiration) {
        preformResetCheck()
        performStabilityCheck()

        putInternal(key, value, expiration)
    }

    /**
     * Stored layout is identifier bytes followed by ciphertext: identifier "ab" gives 2 prefix
     * bytes, then the output of encryptData. A null value removes the key instead of writing
     * anything.
     */
    private fun <T : Any> putInternal(key: AbsKey<T>, value: T?, expiration: Expiration? = null) {
        if (value == null) {
            Sawyer.safe.d(SECURE_STORE_IMPL_TAG, "Inserting null value for ${key.identifier}")
            removeInternal(key)
        } else {
            Sawyer.safe.d(SECURE_STORE_IMPL_TAG, "Encrypting value for key ${key.identifier}")
            val encryptedData = appendIdentifier(encryptData(value, key.type), key.identifier)
            Sawyer.safe.d(SECURE_STORE_IMPL_TAG, "Inserting value for key ${key.identifier} (data + IV)")
            // A given expiration routes the bytes to the expirable ByteArray key; without one, the
            // plain ByteArray key is used.
            expiration?.let {
                ioEngine.put(key.toByteArrayExpirableKey(), encryptedData, it)
            } ?: ioEngine.put(key.toByteArrayKey(), encryptedData)
        }
    }

    /**
     * Removal skips the reset and stability checks and touches only ioEngine.
     */
    override fun <T : Any> remove(key: Key<T>) {
        removeInternal(key)
    }

    override fun <T : Any> remove(key: ExpirableKey<T>) {
        removeInternal(key)
    }

    /**
     * Dispatches on the runtime key subtype because ioEngine has separate remove overloads for Key
     * and ExpirableKey.
     */
    private fun <T : Any> removeInternal(key: AbsKey<T>) {
        Sawyer.safe.d(SECURE_STORE_IMPL_TAG, "Removing key ${key.identifier}")

        if (key is Key<T>) {
            ioEngine.remove(key)
        } else if (key is ExpirableKey<T>) {
            ioEngine.remove(key)
        }
    }

    /**
     * Clears ioEngine only, including the checker entry; the crypto key and preferences remain.
     */
    override fun removeAll() {
        ioEngine.removeAll()
    }

    override fun <T : Any> get(key: Key<T>): T? {
        preformResetCheck()
        performStabilityCheck()

        return getInternal(key)
    }

    override fun <T : Any> get(key: ExpirableKey<T>): Expirable<T> {
        preformResetCheck()
        performStabilityCheck()

        return getExpirableInternal(key)
    }

    /**
     * Returns null only when no bytes are stored; identifier mismatch, key, decryption or mapping
     * failures propagate as exceptions.
     */
    private fun <T : Any> getInternal(key: Key<T>): T? {
        Sawyer.safe.d(SECURE_STORE_IMPL_TAG, "Retrieving data for key ${key.identifier}")
        var decryptedData: T? = null
        val encryptedData = ioEngine.get(key.toByteArrayKey())

        if (encryptedData == null) {
            Sawyer.safe.d(SECURE_STORE_IMPL_TAG, "Data for key ${key.identifier} was not found")
        } else {
            Sawyer.safe.d(SECURE_STORE_IMPL_TAG, "Decrypting data for key ${key.identifier}")
            decryptedData = decryptData(encryptedData, key)
        }
        return decryptedData
    }

    /**
     * @return Found or Stale with the decrypted value, otherwise Expirable.Expired or Expirable.NotFound
     */
    private fun <T : Any> getExpirableInternal(key: ExpirableKey<T>): Expirable<T> {
        Sawyer.safe.d(SECURE_STORE_IMPL_TAG, "Retrieving data for key ${key.identifier}")

        // Found and Stale entries are decrypted and keep their state; Expired and NotFound pass
        // through without touching the crypto key.
        return when (val encryptedData = ioEngine.get(key.toByteArrayExpirableKey())) {
            is Expirable.Found -> {
                Sawyer.safe.d(SECURE_STORE_IMPL_TAG, "Decrypting data for key ${key.identifier} (Found)")
                val decryptedData = decryptData(encryptedData.nonNullValue, key)
                Expirable.Found(decryptedData)
            }
            is Expirable.Stale -> {
                Sawyer.safe.d(SECURE_STORE_IMPL_TAG, "Decrypting data for key ${key.identifier} (Stale)")
                val decryptedData = decryptData(encryptedData.nonNullValue, key)
                Expirable.Stale(decryptedData)
            }
            is Expirable.Expired -> {
                Sawyer.safe.d(SECURE_STORE_IMPL_TAG, "Data for key ${key.identifier} was expired")

                Expirable.Expired
            }
            is Expirable.NotFound -> {
                Sawyer.safe.d(SECURE_STORE_IMPL_TAG, "Data for key ${key.identifier} not found")

                Expirable.NotFound
            }
        }
    }

    /**
     * Both the data and the encryption key are gone afterwards, so a later encryption depends on
     * whatever key keyInventory returns next.
     */
    override fun resetStore() {
        // The whole data is removed
        removeAll()
        // Remove the encryption key as well
        keyInventory.removeCryptoKey()
    }

    /**
     * Appends the hashCode of the current crypto key; if the key can't be retrieved, a
     * SecureStoreException is thrown instead of a report.
     */
    override fun generateStoreStateReport(): String = ioEngine.generateStoreStateReport() +
        "crypto keys hash: ${keyInventory.getCryptoKey().getOrThrow { result ->
            SecureStoreException("Key retrieval error during generateStoreStateReport", result.cause)
        }.hashCode()}"

    /**
     * Each failure is reported with its own exception: MappingFailedException for conversion, and
     * SecureStoreException for key retrieval or encryption, with analytics logging for the last
     * two.
     */
    private fun <T : Any> encryptData(value: T, clazz: Class<T>): ByteArray {
        // Mapping errors are reported separately from encryption errors.
        val derivedBytes = try {
            compositeMapper.toBytes(value, clazz)
        } catch (t: Throwable) {
            Sawyer.safe.d(SECURE_STORE_IMPL_TAG, t, "Mapping failed for type ${clazz.simpleName}")
            throw MappingFailedException(clazz, null, t)
        }

        // Key retrieval runs inside processLock, so processes sharing SECURE_STORE_PROCESS_KEY
        // obtain the crypto key one at a time.
        val cryptoKey = processLock.withLock {
            return@withLock keyInventory.getCryptoKey().getOrThrow { result ->
                analytics?.log(Event.EncryptError(result))
                Sawyer.safe.d(SECURE_STORE_IMPL_TAG, result.cause, "Encryption failure")

                SecureStoreException("Key retrieval error during encryption", result.cause)
            }
        }
        val encryptedData = flatCryptoMapper.encryptFlat(derivedBytes, cryptoKey).getOrThrow { result ->
            analytics?.log(Event.EncryptError(result))
            Sawyer.safe.d(SECURE_STORE_IMPL_TAG, result.cause, "Encryption failure")

            SecureStoreException("Encryption error during encryption", result.cause)
        }
        analytics?.log(Event.EncryptSuccess)
        return encryptedData
    }

    /**
     * The prefix length comes from the requested key, not the data. For example, data stored under
     * "ab" and read with "abc" takes 3 prefix bytes, "ab" plus the first ciphertext byte, which
     * don't equal "abc", so a mismatch is thrown.
     */
    private fun <T : Any> decryptData(encryptedData: ByteArray, key: AbsKey<T>): T {
        // We first extract the key identifier and then only consider the actual encrypted data part
        val (keyFromEncryptedData, encryptedDataWithoutKeyIdentifier) = extractIdentifier(encryptedData, key.identifier)

        // Check if the identifier used to encrypt the data is the same identifier used to decrypt the same data
        if (!verifyKey(keyFromEncryptedData, key.identifier)) {
            // The prefix bytes are decoded only for the log message; they may not be valid UTF-8
            // when the lengths differ.
            val prefixedIdFromData = String(bytes = keyFromEncryptedData, charset = Charsets.UTF_8)
            val errorMessage = "Key mismatch while reading: " +
                "prefixedIdFromData=$prefixedIdFromData has ${keyFromEncryptedData.size} bytes, " +
                "key.identifier=${key.identifier} has ${key.identifier.toByteArray(charset = Charsets.UTF_8).size} bytes"
            val exception = SecureStoreKeyMismatchException(errorMessage)
            analytics?.log(Event.DecryptError(Result.Error(exception)))
            Sawyer.safe.wtf(SECURE_STORE_IMPL_TAG, exception, errorMessage)
            throw exception
        }

        // Uses the same locked key retrieval as encryptData, so both sides obtain the key from
        // keyInventory in the same way.
        val cryptoKey = processLock.withLock {
            return@withLock keyInventory.getCryptoKey().getOrThrow { result ->
                analytics?.log(Event.DecryptError(result))
                Sawyer.safe.d(SECURE_STORE_IMPL_TAG, result.cause, "Decryption failure")

                SecureStoreException("Key retrieval error during decryption", result.cause)
            }
        }
        val decryptedData = flatCryptoMapper.decryptFlat(encryptedDataWithoutKeyIdentifier, cryptoKey)
            .getOrThrow { result ->
                analytics?.log(Event.DecryptError(result))
                Sawyer.safe.d(SECURE_STORE_IMPL_TAG, result.cause, "Decryption failure")

                SecureStoreException("Decryption error during decryption", result.cause)
            }
        analytics?.log(Event.DecryptSuccess)

        // Mapping runs only after decryption and DecryptSuccess logging, so a mapping failure is
        // not counted as a decryption error in analytics.
        return try {
            compositeMapper.fromBytes(decryptedData, key.type)
        } catch (t: Throwable) {
            Sawyer.safe.wtf(
                SECURE_STORE_IMPL_TAG, t,
                "Un-mapping failed for type: ${key.type.simpleName}," +
                    " decrypted value before un-mapping: $decryptedData," +
                    " key used: $key," +
                    " SecureStore state: ${generateStoreStateReport()}"
            )
            throw MappingFailedException(key.type, null, t)
        }
    }

    /**
     * Extracts the identifier string and the data it was used to identify
     */
    private fun extractIdentifier(prefixedData: ByteArray, givenIdentifier: String): Pair<ByteArray, ByteArray> {
        // Length is counted in UTF-8 bytes, not characters: "é" counts as 2, which matches how
        // appendIdentifier wrote the prefix.
        val identifierLength = givenIdentifier.toByteArray(charset = Charsets.UTF_8).size

        // Data exactly as long as the identifier passes this check and yields an empty payload for
        // decryption.
        if (prefixedData.size < identifierLength) {
            val errorMessage = "Key longer than input data: " +
                "data size=${prefixedData.size} bytes, givenIdentifier=$givenIdentifier, identifierLength=$identifierLength bytes"
            val exception = SecureStoreKeyMismatchException(errorMessage)
            Sawyer.safe.wtf(SECURE_STORE_IMPL_TAG, exception, errorMessage)
            throw exception
        }

        // Copies both parts, so the returned arrays don't share storage with prefixedData.
        val identifierBytes = prefixedData.sliceArray(0 until identifierLength)
        val dataBytes = prefixedData.sliceArray(identifierLength until prefixedData.size)
        return Pair(identifierBytes, dataBytes)
    }

    /**
     * Append the identifier bytes in front of the input byte array
     */
    private fun appendIdentifier(dataBytes: ByteArray, identifier: String): ByteArray {
        // The charset must stay UTF-8 to match extractIdentifier and verifyKey; any other encoding
        // would break reads of existing entries.
        val identifierBytes = identifier.toByteArray(charset = Charsets.UTF_8)
        return identifierBytes + dataBytes
    }

    /**
     * Verifies whether the prefix input byte array is the same as the identifier string
     */
    private fun verifyKey(prefixBytes: ByteArray, identifier: String): Boolean =
        Arrays.equals(prefixBytes, identifier.toByteArray(charset = Charsets.UTF_8))

    /**
     * Success yields its value; for Error, the lambda builds the Throwable, which is thrown here.
     * Being inline lets the lambdas log analytics before the exception is built.
     */
    private inline fun <T> Result<T>.getOrThrow(function: (Result.Error) -> Throwable): T =
        when (this) {
            is Result.Success -> value
            is Result.Error -> throw function(this)
        }

    /**
     * ioEngine holds each entry under the same identifier as the caller's key but with ByteArray
     * as its type, since only encrypted bytes are stored.
     */
    private fun <T : Any> AbsKey<T>.toByteArrayKey(): Key<ByteArray> = Key(identifier, ByteArray::class.java)

    private fun <T : Any> AbsKey<T>.toByteArrayExpirableKey(): ExpirableKey<ByteArray> = ExpirableKey(identifier, ByteArray::class.java)

    /**
     * The preference keys share one SharedPreferenceStore named by PREFERENCE_IDENTIFIER, separate
     * from the encrypted data in ioEngine.
     */
    companion object {
        private const val PREFERENCE_IDENTIFIER = "secureStoreConfig"
        private const val CIPHER_MODE_KEY = "crypto_block_mode_key"
        private const val REQUIRES_RESET_KEY = "requires_reset_key"
        private const val SECURE_STORE_PROCESS_KEY = "DataKitSecureStore"
        private const val SECURE_STORE_IMPL_TAG = "SecureStoreImpl"
        // The checker lives in the same ioEngine as caller data, so a caller key with this
        // identifier would overwrite it and change the stability check's outcome.
        private const val STABILITY_CHECKERKEY_IDENTIFIER =
            "com.atlassian.mobilekit.module.datakit.securestore.stability_check_key"
        // Fixed plaintext that every stability check encrypts and later expects to decrypt back
        // unchanged.
        private const val checkerValue = "checker_value"
    }
}
