package com.atlassian.mobilekit.hybrid.core.pool

/**
 * Keeps reusable views by key: get hands one out, resetState takes one back once reset, remove
 * makes sure one is never handed out again.
 */
interface ViewPool<ReusableEntity : Any> {
    fun get(key: String): ReusableEntity

    fun resetState(key: String, entity: ReusableEntity, resetAction: ResetViewAction? = null)

    fun remove(key: String, entity: ReusableEntity)
}
