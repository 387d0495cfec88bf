/*
 * Contract holding one execute entry point with no parameters or return value.
 */
package com.atlassian.android.confluence.core.push.usecase

interface PushUnregistrationOnSiteClosureUseCase {

    fun execute()

}
