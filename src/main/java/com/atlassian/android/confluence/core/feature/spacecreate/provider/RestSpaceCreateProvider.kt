/*
 * Creates a space through the REST endpoint and reports the outcome as a SpaceCreateResult rather
 * than as an exception. A returned RestSpace is mapped to the domain model as Success.
 * Cancellation is rethrown so the calling coroutine still cancels normally, and any other failure
 * is classified by mapErrorToResult.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.provider

import com.atlassian.android.confluence.core.common.internal.model.toModel
import com.atlassian.android.confluence.core.feature.spacecreate.network.SpaceCreateApiInterface
import com.atlassian.android.confluence.core.feature.spacecreate.network.SpaceCreateRequest
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

class RestSpaceCreateProvider(private val spaceCreateApiInterface: SpaceCreateApiInterface) : SpaceCreateProvider {

    override suspend fun create(request: SpaceCreateRequest): SpaceCreateResult {
        // Every throwable except cancellation is turned into a result.
        return runCatching {
            spaceCreateApiInterface.create(request)
        }.fold(
            onSuccess = { result -> SpaceCreateResult.Success(result.toModel()) },
            onFailure = { throwable ->
                if (throwable is CancellationException) throw throwable
                mapErrorToResult(throwable)
            }
        )
    }

    /**
     * Only an HttpException whose response has status 400 becomes SpaceAlreadyExists; other
     * statuses such as 409, and non-HTTP exceptions such as I/O errors, all become UnknownError
     * carrying the throwable.
     */
    private fun mapErrorToResult(throwable: Throwable): SpaceCreateResult {
        // a 400 response is treated as the space already existing
        val firstCode = (throwable as? HttpException)?.response()?.code()
        return if (firstCode == 400) {
            SpaceCreateResult.SpaceAlreadyExists
        } else {
            SpaceCreateResult.UnknownError(throwable)
        }
    }
}
