/*
 * Converts the result of opening a scope into a resolver result, keeping a successful scope
 * unchanged.
 */
@file:JvmName("ScopeOpenResultKt")

package com.atlassian.mobilekit.appchrome

import arrow.core.Either
import com.atlassian.mobilekit.appchrome.resolver.ResolutionError

/**
 * The specific ScopeOpenError is dropped, so every failure becomes the same ResolutionError.Retry.
 */
fun <EnvironmentT : Identifiable, ReturnT> Either<ScopeOpenError, Scope<EnvironmentT, ReturnT>>.toResolution(): Either<ResolutionError, Scope<EnvironmentT, ReturnT>> = when (this) {
    is Either.Right -> Either.Right(b)
    is Either.Left -> Either.Left(ResolutionError.Retry)
}
