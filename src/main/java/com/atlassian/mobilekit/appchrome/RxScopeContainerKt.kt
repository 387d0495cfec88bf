@file:JvmName("RxScopeContainerKt")

package com.atlassian.mobilekit.appchrome

/**
 * Converts this [ScopeContainer] to a [RxScopeContainer].
 */
public fun ScopeContainer.toRx(): RxScopeContainer = RxScopeContainer(this)
