/*
 * Contract with one no-argument execute call that returns no value.
 */
package com.atlassian.android.confluence.core.push.usecase

interface PushRegistrationOnStartupUseCase {

    fun execute()

}
