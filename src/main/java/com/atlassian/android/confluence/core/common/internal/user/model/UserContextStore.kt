/*
 * Holds the app-wide UserContext, starting at the UNKNOWN edition and replacing it with each value
 * the provider streams.
 */
package com.atlassian.android.confluence.core.common.internal.user.model

import com.atlassian.android.confluence.core.common.error.reportNonFatalError
import com.atlassian.android.confluence.core.common.internal.store.BaseStore
import com.atlassian.android.confluence.core.common.internal.user.provider.UserContextProvider
import com.atlassian.android.confluence.core.common.util.rx.ApplicationScopedDisposable

import io.reactivex.rxkotlin.subscribeBy

internal class UserContextStore(
    applicationScopedDisposable: ApplicationScopedDisposable,
    userContextProvider: UserContextProvider
) : BaseStore<UserContext>(UserContext(ConfluenceEdition.UNKNOWN)) {

    /**
     * Subscribing in init starts the stream as soon as the store exists, and the disposable owns
     * the subscription. An error is reported as non-fatal and ends the stream, so the last state
     * stays in place.
     */
    init {
        applicationScopedDisposable += userContextProvider
            .streamUserContext()
            .doOnNext(::updateUserContext)
            .subscribeBy(onError = ::reportNonFatalError)
    }

    private fun updateUserContext(userContext: UserContext) {
        setState(userContext)
    }
}
