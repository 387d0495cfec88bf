/*
 * Declares back navigation as either a plain pop or a suspending pop that yields a Boolean.
 */
package com.atlassian.android.confluence.core.feature.tree.nav

interface TreeBackNavigator {

    fun popBackStack()

    suspend fun popBackStackAndReturnResult(): Boolean

}
