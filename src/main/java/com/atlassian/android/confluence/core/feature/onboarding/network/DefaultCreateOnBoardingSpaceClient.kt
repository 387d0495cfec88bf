/*
 * Sends the GraphQL mutation that creates a personal onboarding space through Apollo and maps the
 * response to a CreateOnBoardingSpaceResult. A returned error with a 400 status becomes
 * ExpectedCreationError. Any other returned error, or a caught IO, Apollo network or GraphQL data
 * exception, becomes Error. A response with no errors becomes Success.
 */
package com.atlassian.android.confluence.core.feature.onboarding.network

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.exception.ApolloNetworkException
import com.atlassian.android.confluence.core.common.error.ErrorCodes
import com.atlassian.android.confluence.core.common.exception.GraphqlDataException
import com.atlassian.android.confluence.core.external.graphql.failOnUnAuthorizedError
import com.atlassian.android.confluence.core.external.graphql.getStatusCode
import com.atlassian.android.confluence.core.feature.onboarding.CreateOnboardingSpaceMutation

import java.io.IOException

class DefaultCreateOnBoardingSpaceClient(private val apolloClient: ApolloClient) :
    CreateOnBoardingSpaceClient {

    @Suppress("EXPERIMENTAL_API_USAGE")
    override suspend fun createOnBoardingSpace(): CreateOnBoardingSpaceResult {
        try {
            // await suspends the coroutine until Apollo delivers the response or throws, and a
            // throw lands in the catch blocks below.
            val response = apolloClient.mutate(
                CreateOnboardingSpaceMutation("personal")
            ).await()
            // A null error list is treated as empty, so a response with no errors falls through to
            // Success.
            val errors = response
                .failOnUnAuthorizedError()
                .errors ?: emptyList()

            // A 400 error means the space could not be created for an expected reason
            if (errors.any { it.getStatusCode() == ErrorCodes.HTTP_BAD_REQUEST }) {
                // Only the first 400 error is used. For example, errors with statuses 500 and then
                // 400 give ExpectedCreationError with the second error's message, because the 400
                // check runs before the general error check.
                return errors
                    .first { it.getStatusCode() == ErrorCodes.HTTP_BAD_REQUEST }
                    .let { CreateOnBoardingSpaceResult.ExpectedCreationError(it.message) }
            }
            // Any other error means the space was not created.
            if (errors.isNotEmpty()) {
                // The first error's message is wrapped in an IOException so that it fits Error,
                // which holds an exception, and any later errors are dropped.
                return CreateOnBoardingSpaceResult.Error(IOException(errors.first().message))
            }
            return CreateOnBoardingSpaceResult.Success
        } catch (exception: IOException) {
            return CreateOnBoardingSpaceResult.Error(exception)
        } catch (exception: ApolloNetworkException) {
            return CreateOnBoardingSpaceResult.Error(exception)
        } catch (exception: GraphqlDataException) {
            return CreateOnBoardingSpaceResult.Error(exception)
        }
    }
}
