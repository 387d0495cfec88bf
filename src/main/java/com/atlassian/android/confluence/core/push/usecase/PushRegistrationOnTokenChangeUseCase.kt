/*
 * Contract exposing a single execute call without arguments or result.
 */
package com.atlassian.android.confluence.core.push.usecase

interface PushRegistrationOnTokenChangeUseCase {

    fun execute()

}
