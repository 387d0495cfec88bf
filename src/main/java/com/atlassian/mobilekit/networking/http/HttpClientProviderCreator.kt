@file:JvmName("HttpClientProviderCreator")

package com.atlassian.mobilekit.networking.http

@Suppress("FunctionName")
fun HttpClientProvider(): HttpClientProvider =
    HttpClientProviderImpl()

// Composite keys are stored as their ids joined with '&'
fun List<String>.constructKey(): String = joinToString("&")

/**
 * This is the inverse of constructKey. AtomicKey forbids '&', so single ids split back unchanged.
 */
fun String.deconstructKey(): List<String> = split("&")
