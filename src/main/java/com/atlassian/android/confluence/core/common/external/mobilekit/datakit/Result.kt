/*
 * Maps a mobilekit Result onto arrow Either: Success becomes Right of its value, and Error becomes
 * Left of its cause.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.datakit

import arrow.core.Either

import com.atlassian.mobilekit.model.Result

fun <T> Result<T>.either(): Either<Throwable, T> =
    when (val result = this) {
        is Result.Success -> Either.Right(result.value)
        is Result.Error -> Either.Left(result.cause)
    }
