/*
 * Declares the notification-scoped graph: the presenter, list view and host fragment receive field
 * injection from it, and the NativeRendererProvider is exposed for direct lookup. Bindings marked
 * @NotificationScope in NotificationModule exist once per component instance, so all objects
 * injected from one component share them.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification.di

import com.atlassian.android.confluence.core.common.ui.home.content.notification.NotificationListPresenter
import com.atlassian.android.confluence.core.common.ui.home.content.notification.NotificationListView
import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.NativeRendererProvider
import com.atlassian.android.confluence.core.common.ui.home.content.notification.host.NotificationListHostFragment
import com.atlassian.android.confluence.core.di.ComponentBuilder

@NotificationScope
interface NotificationComponent {

    fun inject(presenter: NotificationListPresenter)

    fun inject(view: NotificationListView)

    fun notificationRendererProvider(): NativeRendererProvider

    fun inject(fragment: NotificationListHostFragment)

    interface Builder : ComponentBuilder<NotificationModule, NotificationComponent>
}
