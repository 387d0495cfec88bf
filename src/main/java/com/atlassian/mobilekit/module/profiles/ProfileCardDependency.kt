/*
 * Supplies a dispatcher provider; implementations are allowed to return null.
 */
package com.atlassian.mobilekit.module.profiles

import com.atlassian.mobilekit.coroutines.DispatcherProvider

interface ProfileCardDependency {
    fun provideDispatcherProvider(): DispatcherProvider?
}
