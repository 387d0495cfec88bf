package com.atlassian.mobilekit.infrastructure.common

/**
 * Two values kept together, read with [first] and [second].
 */
data class Pair<F, S>(private val first: F, private val second: S) {
    fun first(): F = first

    fun second(): S = second
}
