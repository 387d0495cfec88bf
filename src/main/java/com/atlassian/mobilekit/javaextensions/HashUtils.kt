/*
 * Hashes a string's bytes with SHA-256 and renders the digest as lowercase hex, two characters per
 * byte.
 */
package com.atlassian.mobilekit.javaextensions

import java.security.MessageDigest

fun String.toSHA256Hash(): String {
    val algorithm = MessageDigest.getInstance("SHA-256")
    val hash = algorithm.digest(this.toByteArray())
    return bytesToHex(hash)
}

private fun bytesToHex(bs: ByteArray): String = bs.asSequence()
    .map { Integer.toHexString(it.toInt() and 0xFF) }
    .joinToString("") { if (it.length == 1) ("0$it") else it }
