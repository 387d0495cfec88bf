/*
 * Supplies a MobiusErrorHandler with a sequence of logout, no-connectivity and HTTP component
 * error handlers. The no-connectivity handler is annotated @DisplayError, which is the only
 * difference from CustomErrorMobiusErrorHandler.
 */
package com.atlassian.android.confluence.core.common.arch.mobius

import com.atlassian.android.confluence.core.common.error.ComponentErrorHandler
import com.atlassian.android.confluence.core.common.error.DisplayError
import com.atlassian.android.confluence.core.common.error.HttpErrorHandler
import com.atlassian.android.confluence.core.common.error.LogoutErrorHandler
import com.atlassian.android.confluence.core.common.error.NoConnectivityErrorHandler

class DefaultMobiusErrorHandler(
    logoutErrorHandler: LogoutErrorHandler,
    @DisplayError noConnectivityErrorHandler: NoConnectivityErrorHandler,
    httpErrorHandler: HttpErrorHandler
) : MobiusErrorHandler() {

    /**
     * The sequence order mirrors CustomErrorMobiusErrorHandler.
     */
    override val handlers: Sequence<ComponentErrorHandler> = sequenceOf(
        logoutErrorHandler,
        noConnectivityErrorHandler,
        httpErrorHandler
    )
}
