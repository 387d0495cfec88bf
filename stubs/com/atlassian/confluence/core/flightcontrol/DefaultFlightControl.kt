// Stand-in for FlightControl's DefaultFlightControl, which is not served: builds the FlightBuilders, and ends the
// session when a request fails because the user is no longer signed in.
package com.atlassian.confluence.core.flightcontrol

import com.atlassian.android.confluence.core.common.error.LogoutErrorHandler
import com.atlassian.confluence.core.flightcontrol.builder.DefaultFlightBuilder
import com.atlassian.confluence.core.flightcontrol.builder.FlightBuilder
import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase
import javax.inject.Inject

private const val TAG = "FlightControl"

class DefaultFlightControl @Inject constructor(
    logoutUseCase: LogoutUseCase
) : FlightControl {

    private val logoutErrorHandler = LogoutErrorHandler(logoutUseCase)

    override fun <M, C> builder(): FlightBuilder<M, C> = DefaultFlightBuilder { error ->
        logoutErrorHandler.processError(error, TAG)
    }
}
