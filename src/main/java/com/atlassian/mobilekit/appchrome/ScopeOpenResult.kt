/*
 * Turns the outcome of opening a scope into resolver terms: a scope passes through, and any open
 * error becomes a retry.
 */
package com.atlassian.mobilekit.appchrome

import arrow.core.Either

import com.atlassian.mobilekit.appchrome.resolver.ResolutionError

fun <T : Identifiable, R> Either<ScopeOpenError, Scope<T, R>>.toResolution(): Either<ResolutionError, Scope<T, R>> = when (this) {
    is Either.Right -> Either.Right(value)
    is Either.Left -> Either.Left(ResolutionError.Retry)
}
