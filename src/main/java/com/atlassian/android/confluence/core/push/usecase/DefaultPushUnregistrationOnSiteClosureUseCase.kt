/*
 * Marks the stored push registration for the current account and site as dirty. execute returns at
 * once; the DAO update runs in a coroutine on the site scope with the IO dispatcher, and
 * exceptions go to the handler built from errorDispatcher.
 */
package com.atlassian.android.confluence.core.push.usecase

import com.atlassian.android.confluence.core.common.arch.coroutine.toExceptionHandler
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.push.data.db.CoroutinePushRegistrationEntityDao
import com.atlassian.android.confluence.core.push.provider.PushRegistrationDbUniqueKeyProvider
import com.atlassian.android.confluence.scopes.SiteCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DefaultPushUnregistrationOnSiteClosureUseCase(
    private val registrationEntityUniqueKeyProvider: PushRegistrationDbUniqueKeyProvider,
    private val dao: CoroutinePushRegistrationEntityDao,
    private val errorDispatcher: ErrorDispatcher,
    @SiteCoroutineScope private val coroutineScope: CoroutineScope,
    @Io private val dispatcher: CoroutineDispatcher
) : PushUnregistrationOnSiteClosureUseCase {
    override fun execute() {
        coroutineScope.launch(errorDispatcher.toExceptionHandler() + dispatcher) {
            // The record is identified by the account id and site registration base URL, both read
            // from the key provider when the coroutine runs, not when execute is called.
            dao.markDirty(
                registrationEntityUniqueKeyProvider.pushRegistrationDbUniqueKey.accountId,
                registrationEntityUniqueKeyProvider.pushRegistrationDbUniqueKey.siteRegistrationBaseUrl
            )
        }
    }
}
