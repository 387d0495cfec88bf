/*
 * Builds the preference names under which the store keeps its entries. A plain key is stored under
 * its own identifier. An expirable key is spread over four names that share one identifier but
 * carry distinct "dk." prefixes: one each for the value, the soft expiration, the hard expiration
 * and the creation time.
 */
package com.atlassian.mobilekit.module.datakit.preferencestore

import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Key

private const val datakitPrefix: String = "dk."
private const val escapedValuePrefix: String = "${datakitPrefix}ev."
private const val expirableValuePrefix: String = "${datakitPrefix}v."
private const val softExpirationPrefix: String = "${datakitPrefix}se."
private const val hardExpirationPrefix: String = "${datakitPrefix}he."
private const val entityCreationPrefix: String = "${datakitPrefix}ec."

/**
 * Plain identifiers that already start with "dk." are escaped with "dk.ev.". For example, a plain
 * key named "dk.se.token" is stored as "dk.ev.dk.se.token", so it cannot overwrite the
 * soft-expiration entry of the expirable key "token".
 */
internal val Key<*>.identifierWithPrefix get() =
    if (identifier.startsWith(datakitPrefix)) {
        "$escapedValuePrefix$identifier"
    } else {
        identifier
    }

internal val <T : Any> ExpirableKey<T>.identifierWithPrefix get() =
    ExpirableKey.identifierWithPrefix(identifier)

internal val <T : Any> ExpirableKey<T>.identifierSoftExpiration get() =
    ExpirableKey.identifierSoftExpiration(identifier)

internal val <T : Any> ExpirableKey<T>.identifierHardExpiration get() =
    ExpirableKey.identifierHardExpiration(identifier)

internal val <T : Any> ExpirableKey<T>.identifierEntityCreation get() =
    ExpirableKey.identifierEntityCreation(identifier)

/**
 * These public forms take a raw identifier, so removal code can build the four names without an
 * ExpirableKey instance.
 */
@Suppress("NOT_DOCUMENTED")
fun ExpirableKey.Companion.identifierWithPrefix(identifier: String) =
    "${expirableValuePrefix}${identifier}"

@Suppress("NOT_DOCUMENTED")
fun ExpirableKey.Companion.identifierSoftExpiration(identifier: String) =
    "${softExpirationPrefix}${identifier}"

@Suppress("NOT_DOCUMENTED")
fun ExpirableKey.Companion.identifierHardExpiration(identifier: String) =
    "${hardExpirationPrefix}${identifier}"

@Suppress("NOT_DOCUMENTED")
fun ExpirableKey.Companion.identifierEntityCreation(identifier: String) =
    "${entityCreationPrefix}${identifier}"
