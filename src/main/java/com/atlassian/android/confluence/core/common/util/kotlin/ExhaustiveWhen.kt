package com.atlassian.android.confluence.core.common.util.kotlin

/**
 * Calling this on a when makes it an expression, so the compiler requires every case.
 */
fun Any?.exhaustive() {}

/**
 * Property form of [exhaustive], for a when read without a call.
 */
val Any?.exhaustive: Unit
    get() = Unit
