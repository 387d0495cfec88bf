/*
 * Creates and deletes Android notification channels on API 26 and above, in response to app start,
 * login and logout. Each callback wraps its NotificationManager work in a Completable, subscribes
 * it on the main scheduler, and sends errors to crashDuringDev. The resulting subscription is
 * added to the onStop container of the application-scoped disposable. At login, a group named
 * after the instance key gets a channel for every Channel entry except ERRORS. At logout, that
 * group is removed. ERRORS is created once at app start, with no key and no group. Below API 26,
 * the callbacks do nothing.
 */
package com.atlassian.android.confluence.core.notification.channels

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount
import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.util.checkIsOnMainThread
import com.atlassian.android.confluence.core.common.util.crashDuringDev
import com.atlassian.android.confluence.core.common.util.rx.ApplicationScopedDisposable
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class DefaultChannelHelper(
    private val context: Context,
    private val mainScheduler: Scheduler,
    private val applicationScopedDisposable: ApplicationScopedDisposable
) : ChannelHelper {

    override fun onAppCreated() {
        if (isOreo()) {
            // ERRORS does not depend on any account, so it is created here at app start rather
            // than at each login.
            applicationScopedDisposable.onStop += createErrorsChannel()
                .subscribeOn(mainScheduler)
                .subscribeBy(onError = { throwable -> crashDuringDev().accept(throwable) })
        }
    }

    @SuppressLint("RxLeakedSubscription")
    override fun onUserLogin(account: ConnieAccount, site: Site) {
        if (isOreo()) {
            // Subscribing on mainScheduler matters because create calls checkIsOnMainThread.
            // Adding the subscription to onStop ties its disposal to that container.
            applicationScopedDisposable.onStop += create(account.instanceKey, site.siteName)
                .subscribeOn(mainScheduler)
                .subscribeBy(onError = { throwable -> crashDuringDev().accept(throwable) })
        }
    }

    /**
     * Deletes the notification channel group of the logged out instance.
     */
    override fun onUserLogout(account: ConnieAccount) {
        if (isOreo()) {
            applicationScopedDisposable.onStop += delete(account.instanceKey)
                .subscribeOn(mainScheduler)
                .subscribeBy(onError = { throwable -> crashDuringDev().accept(throwable) })
        }
    }

    private fun create(instanceKey: String, instanceName: String): Completable = Completable.fromCallable {
        if (isOreo()) {
            checkIsOnMainThread()

            val notificationManager = context.getSystemService(NotificationManager::class.java)

            // Create channel group
            val channelGroup = NotificationChannelGroup(instanceKey, instanceName.capitalize())
            notificationManager.createNotificationChannelGroup(channelGroup)

            // Create notification channels
            val channels = Channel.values()
                .filter { it != Channel.ERRORS }
                .map { channel ->
                    with(channel) {
                        // The id includes the instance key, for example "tasks@k1". This keeps two
                        // logged-in instances from sharing channels.
                        NotificationChannel(
                            getId(instanceKey),
                            context.getString(channelName),
                            channelImportance
                        ).apply {
                            channelDescription?.let { descriptionRes ->
                                description = context.getString(descriptionRes)
                            }
                            group = instanceKey
                        }
                    }
                }

            channels.forEach { notificationManager.createNotificationChannel(it) }
        } else {
            // This branch is reachable only through a direct call below API 26, since every public
            // callback checks isOreo first.
            crashDuringDev().accept(IllegalStateException("Should be called only when running Oreo"))
        }
    }

    private fun createErrorsChannel(): Completable = Completable.fromCallable {
        if (isOreo()) {
            with(Channel.ERRORS) {
                // getId() is called without a key, so this channel's id has no instance part. It
                // is also never put in a group, so deleting groups at logout leaves it in place.
                val channel = NotificationChannel(
                    this.getId(),
                    context.getString(this.channelName),
                    this.channelImportance
                ).apply {
                    channelDescription?.let { description = context.getString(it) }
                }

                context.getSystemService(NotificationManager::class.java)
                    .createNotificationChannel(channel)
            }
        } else {
            crashDuringDev().accept(IllegalStateException("Should be called only when running Oreo"))
        }
    }

    /**
     * Deleting a channel group on Android also removes the channels in that group.
     */
    private fun delete(instanceKey: String): Completable = Completable.fromCallable {
        if (isOreo()) {
            checkIsOnMainThread()

            context.getSystemService(NotificationManager::class.java)
                .deleteNotificationChannelGroup(instanceKey)
        } else {
            crashDuringDev().accept(IllegalStateException("Should be called only when running Oreo"))
        }
    }

    private fun isOreo(): Boolean {
        // Notification channels and channel groups exist only from API 26 (Build.VERSION_CODES.O).
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }
}
