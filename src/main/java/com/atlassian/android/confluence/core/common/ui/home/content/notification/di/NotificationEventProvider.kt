package com.atlassian.android.confluence.core.common.ui.home.content.notification.di

import com.atlassian.android.confluence.core.feature.notifications.view.NotificationInvertExpandEvent
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Listens to and provides notification events used across different views.
 */
interface NotificationEventProvider {

    /**
     * Every subscriber sees events forwarded from any source.
     */
    val expandEvents: Observable<NotificationInvertExpandEvent>

    /**
     * Forwards obs into expandEvents until the returned Disposable is disposed.
     */
    fun subscribeExpandEvents(obs: Observable<NotificationInvertExpandEvent>): Disposable
}
