/*
 * Encrypts and decrypts byte arrays with AES in CTR mode using a secret key and a fresh random IV
 * for each encryption. encryptFlat prepends the IV to the ciphertext, and decryptFlat splits it
 * off again by cipher block size before decrypting. Both directions either stream through a cipher
 * stream or call doFinal once, depending on canUseStreams. Checked crypto and IO exceptions are
 * logged and turned into Result error values by exception type.
 */
package com.atlassian.mobilekit.module.datakit.security

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.Result
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

private const val LOG_ID = "SymmetricCryptoMapper"
/**
 * CTR needs no padding, so ciphertext length equals plaintext length: with AES's 16-byte block, a
 * 10-byte input flattens to 26 bytes.
 */
private const val CIPHER_ALGORITHM = "AES/CTR/NoPadding"
private const val BUFFER_SIZE = 1024

internal class SymmetricCryptoMapperImpl(
    private val canUseStreams: Boolean
) : FlatCryptoMapper<SecretKey> {
    /**
     * One SecureRandom instance is shared by every encrypt call to fill IVs.
     */
    private val secureRandom = SecureRandom()

    /**
     * A ProviderException is a runtime exception that none of the catches below handle, so it
     * reaches the retry wrapper.
     */
    fun encrypt(toEncrypt: ByteArray, secretKey: SecretKey): Result<SymmetricCryptoMapper.EncryptedData> = keyStoreWorkaroundForAndroid10 {
        try {
            Sawyer.safe.d(LOG_ID, "Encryption requested")
            val cipher = Cipher.getInstance(CIPHER_ALGORITHM)
            // The IV is one block long, which is the length decryptFlat later cuts off the front.
            val randomIv = ByteArray(cipher.blockSize)
            secureRandom.nextBytes(randomIv)
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(randomIv))
            Sawyer.safe.d(LOG_ID, "Cipher initialized")
            val encryptedBytes = encryptWithCipher(cipher, toEncrypt)
            // The IV is read back from the initialized cipher and stored next to the ciphertext,
            // since decryption needs the same IV.
            val iv = cipher.iv
            val result = SymmetricCryptoMapper.EncryptedData(iv, encryptedBytes)
            Sawyer.safe.d(LOG_ID, "Encryption succeeded")
            Result.Success(result)
        } catch (e: KeyException) {
            Sawyer.safe.e(LOG_ID, e, "Encrypting failed")
            KeyExceptionError(e)
        } catch (e: GeneralSecurityException) {
            Sawyer.safe.e(LOG_ID, e, "Encrypting failed")
            SecurityExceptionError(e)
        } catch (e: IllegalStateException) {
            Sawyer.safe.e(LOG_ID, e, "Encrypting failed")
            CipherWrongStateError(e)
        } catch (e: IOException) {
            Sawyer.safe.e(LOG_ID, e, "Encrypting failed")
            IOError(e)
        }
    }

    /**
     * Unlike encrypt, this is not wrapped in keyStoreWorkaroundForAndroid10, so a
     * ProviderException goes straight to the caller.
     */
    private fun decrypt(
        data: ByteArray,
        iv: ByteArray,
        secretKey: SecretKey
    ): Result<ByteArray> {
        return try {
            Sawyer.safe.d(LOG_ID, "Decryption requested")
            val cipher = Cipher.getInstance(CIPHER_ALGORITHM)
            cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(iv))
            Sawyer.safe.d(LOG_ID, "Cipher initialized")
            val result = decryptWithCipher(cipher, data)
            Sawyer.safe.d(LOG_ID, "Decryption succeeded")
            Result.Success(result)
        } catch (e: KeyException) {
            Sawyer.safe.e(LOG_ID, e, "Decrypting failed")
            KeyExceptionError(e)
        } catch (e: GeneralSecurityException) {
            Sawyer.safe.e(LOG_ID, e, "Decrypting failed")
            SecurityExceptionError(e)
        } catch (e: IllegalStateException) {
            Sawyer.safe.e(LOG_ID, e, "Decrypting failed")
            CipherWrongStateError(e)
        } catch (e: IOException) {
            Sawyer.safe.e(LOG_ID, e, "Decrypting failed")
            IOError(e)
        }
    }

    private fun encryptWithCipher(cipher: Cipher, toEncrypt: ByteArray): ByteArray {
        return if (canUseStreams) {
            val outputStream = ByteArrayOutputStream()
            val inputStream = ByteArrayInputStream(toEncrypt)

            // Closing the cipher stream through use finishes the cipher and writes its last bytes,
            // so toByteArray must run only after the block ends.
            CipherOutputStream(outputStream, cipher).use { cipherOutputStream ->
                inputStream.copyTo(cipherOutputStream, BUFFER_SIZE)
            }

            outputStream.toByteArray()
        } else {
            cipher.doFinal(toEncrypt)
        }
    }

    private fun decryptWithCipher(cipher: Cipher, data: ByteArray): ByteArray {
        return if (canUseStreams) {
            // The buffer is presized to the input length because CTR output is exactly as long as
            // its input.
            val decryptedStream = ByteArrayOutputStream(data.size)
            val inputStream = ByteArrayInputStream(data)

            CipherInputStream(inputStream, cipher).use { cipherInputStream ->
                cipherInputStream.copyTo(decryptedStream, BUFFER_SIZE)
            }

            decryptedStream.toByteArray()
        } else {
            cipher.doFinal(data)
        }
    }

    // The flat form is the IV followed by the ciphertext.
    override fun encryptFlat(toEncrypt: ByteArray, secretKey: SecretKey): Result<ByteArray> {
        // An error from encrypt is passed through unchanged.
        return when (val result = encrypt(toEncrypt, secretKey)) {
            is Result.Error -> result
            is Result.Success -> {
                val encryptedSafe = result.value
                val initializationVector = encryptedSafe.initializationVector
                val encryptedData = encryptedSafe.data
                Result.Success(initializationVector + encryptedData)
            }
        }
    }

    override fun decryptFlat(toDecrypt: ByteArray, secretKey: SecretKey): Result<ByteArray> {
        val blockSize = blockSize()
        // Input shorter than one block cannot hold a whole IV; input of exactly one block gives an
        // empty payload and decrypts to an empty array.
        if (toDecrypt.size < blockSize) {
            return IOError(IOException("Input shorter than minimum length expected"))
        }
        val iv = toDecrypt.sliceArray(0..<blockSize)
        val payload = toDecrypt.sliceArray(blockSize..<toDecrypt.size)
        return this.decrypt(payload, iv, secretKey)
    }

    private fun blockSize(): Int {
        // A new Cipher is created only to read the algorithm's block size.
        val cipher = Cipher.getInstance(CIPHER_ALGORITHM)
        return cipher.blockSize
    }
}
