/*
 * Tracks whether the user may create pages by probing draft metadata and publishing the result as
 * a shared Rx stream of booleans. The first subscriber launches coroutine observers, and the last
 * disposal cancels them. Check requests flow through a channel to a single actor loop, which runs
 * one check at a time. Once a check succeeds, further requests are ignored until the stored
 * permission drops back to false.
 */
package com.atlassian.android.confluence.core.feature.home

import android.database.sqlite.SQLiteException
import com.atlassian.android.confluence.core.common.error.ErrorCodes
import com.atlassian.android.confluence.core.common.error.extension.isNetworkError
import com.atlassian.android.confluence.core.common.logging.recordBreadcrumb
import com.atlassian.android.confluence.core.common.util.coroutine.retryIO
import com.atlassian.android.confluence.core.feature.spaces.data.database.TreeSpaceStore
import com.atlassian.android.confluence.core.model.provider.content.metadata.DraftMetadataProvider
import com.atlassian.android.confluence.scopes.User
import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.rx2.asFlow
import retrofit2.HttpException

/**
 * The permission is determined by checking if retrieving draft metadata succeeds.
 *
 * A permission check is triggered:
 *
 *  - On [TreeSpaceStore] notifications; an empty notification also resets the permission to false.
 *  - Upon subscribing to the [permissionStream].
 *  - When the observers are started.
 *
 * Network errors while checking are retried; other errors are caught and handled.
 */
class DefaultCreatePagePermissionObserver(
    private val draftMetadataProvider: DraftMetadataProvider,
    private val treeSpaceStore: TreeSpaceStore,
    private val scope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    private val logoutUseCase: LogoutUseCase
) : CreatePagePermissionObserver {

    constructor(
        draftMetadataProvider: DraftMetadataProvider,
        treeSpaceStore: TreeSpaceStore,
        @User coroutineScope: CoroutineScope,
        logoutUseCase: LogoutUseCase
    ) : this(draftMetadataProvider, treeSpaceStore, coroutineScope, Dispatchers.IO, logoutUseCase)

    /**
     * A rendezvous channel, so offer succeeds only while the actor is suspended waiting; triggers
     * sent during a check or its 5-second pause are dropped.
     */
    internal val checkPermissionChannel = Channel<Unit>()
    /**
     * Starts at false, so hasPermission reports false until a check succeeds.
     */
    private val permissionSubject = BehaviorSubject.createDefault(false)
    private var observersJob: Job? = null
    /**
     * refCount runs the inner doOnSubscribe only for the first subscriber and the inner
     * doOnDispose when the count reaches zero. replay(1) hands later subscribers the last value,
     * and the outer doOnSubscribe fires per subscriber. For the first subscriber the actor may not
     * be receiving yet, so that offer can be lost; runObservers sends its own trigger.
     */
    private val shared = permissionSubject
        .doOnSubscribe {
            observersJob = runObservers()
        }
        .doOnDispose {
            observersJob?.cancel()
        }
        .replay(1)
        .refCount()
        .distinctUntilChanged()
        .doOnSubscribe {
            checkPermissionChannel.offer(Unit)
        }

    /**
     * A SQLiteException raised after logout is only logged at debug level; anything else goes to
     * the current thread's uncaught-exception handler.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        if (throwable is SQLiteException && logoutUseCase.isLoggedOut()) {
            Sawyer.safe.d(
                "DefaultCreatePagePermissionObserver",
                throwable,
                "caught SQLiteException exception while logging out"
            )
        } else {
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler?.uncaughtException(
                thread,
                throwable
            )
        }
    }

    /**
     * Every store emission requests a check, but the request is dropped if the actor is busy.
     */
    internal suspend fun observeTreeSpaceChanges() {
        treeSpaceStore.stream().asFlow().collect { payload ->
            if (payload.items.isEmpty()) {
                permissionSubject.onNext(false)
            }
            checkPermissionChannel.offer(Unit)
        }
    }

    override fun permissionStream(): Observable<Boolean> {
        return shared
    }

    /**
     * coroutineScope keeps the launched job active until both children end, so cancelling it stops
     * the actor and the store listener together.
     */
    private fun runObservers(): Job {
        return scope.launch(exceptionHandler) {
            coroutineScope {
                launch { startCheckPermissionActor() }
                launch { observeTreeSpaceChanges() }

                // trigger an initial permission check
                checkPermissionChannel.send(Unit)
            }
        }
    }

    /**
     * Once permission is true the loop consumes triggers without checking. The 5-second delay
     * follows only an actual check.
     */
    internal suspend fun startCheckPermissionActor() {
        for (event in checkPermissionChannel) {
            if (!hasPermission()) {
                permissionSubject.onNext(checkPermissions())
                delay(5 * 1000) // wait 5 seconds between checks
            }
        }
    }

    /**
     * Maps a missing subject value to false.
     */
    override fun hasPermission(): Boolean {
        return permissionSubject.value ?: false
    }

    /**
     * A CancellationException is rethrown so cancellation still propagates. Every other failure
     * yields false, with logging for anything but a 403.
     */
    internal suspend fun checkPermissions(): Boolean = runCatching {
        runIO {
            draftMetadataProvider.getDraftMetadata().await()
        }
    }.fold(
        onSuccess = { true },
        onFailure = { error ->
            if (error is CancellationException) throw error

            // a 403 only means the permission is missing; anything else is unexpected
            if (error !is HttpException || error.code() != ErrorCodes.HTTP_FORBIDDEN) {
                Sawyer.safe.recordBreadcrumb("Unexpected error checking permissions")
                Sawyer.unsafe.wtf("CreatePagePermissionObserver", error, "Unexpected error checking permissions")
            }
            false
        }
    )

    /**
     * Runs on ioDispatcher, and shouldRetry restricts retries to network errors.
     */
    private suspend fun <T> runIO(block: suspend () -> T): T {
        return withContext(ioDispatcher) {
            retryIO(shouldRetry = Throwable::isNetworkError) { block.invoke() }
        }
    }
}
