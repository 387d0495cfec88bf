/*
 * Registers the current user for push notifications as a Completable.
 */
package com.atlassian.android.confluence.core.push

import io.reactivex.Completable

interface CurrentUserPushNotificationsRegisterUseCase {
    fun execute(): Completable
}
