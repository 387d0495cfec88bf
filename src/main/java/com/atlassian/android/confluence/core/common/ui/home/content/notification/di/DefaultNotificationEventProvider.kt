/*
 * Forwards expand/collapse toggle events from a caller-supplied Observable into one shared
 * PublishRelay, so each subscriber of expandEvents gets events from any forwarded source.
 * Disposing the returned Disposable stops that forwarding.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification.di

import com.atlassian.android.confluence.core.common.util.crashDuringDev
import com.atlassian.android.confluence.core.feature.notifications.view.NotificationInvertExpandEvent
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Holds notification events in a form of relay (currently only for expanding/collapsing a list item).
 */
class DefaultNotificationEventProvider @Inject constructor() : NotificationEventProvider {

    override val expandEvents: PublishRelay<NotificationInvertExpandEvent> = PublishRelay.create()

    /**
     * Errors from obs go to crashDuringDev() rather than to the relay, so the relay itself is
     * never terminated.
     */
    override fun subscribeExpandEvents(obs: Observable<NotificationInvertExpandEvent>): Disposable {
        return obs
            .subscribe(
                expandEvents,
                crashDuringDev()
            )
    }
}
