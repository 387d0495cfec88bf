/*
 * Fetches device policies over Retrofit, turns each HTTP outcome into a success or error result,
 * and reports failures to analytics. There are two entry points. One walks every account supplied
 * by an account data provider and builds a map keyed by remote id. The other fetches for a single
 * headers provider and environment. Both go through fetchPolicy, which sends the request on the IO
 * dispatcher and classifies the response with fromResponseToAtlassianPolicyResponse.
 * setAccountDataProvider must be called before the account-wide fetch, or that fetch emits an
 * empty map.
 */
package com.atlassian.mobilekit.devicepolicycore.datasource.remote

import com.atlassian.mobilekit.devicepolicycore.DevicePolicyConfiguration
import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreAnalytics
import com.atlassian.mobilekit.devicepolicycore.analytics.GASDevicePolicyCoreEvents
import com.atlassian.mobilekit.devicepolicycore.retrofit.AtlassianPolicyService
import com.atlassian.mobilekit.devicepolicycore.retrofit.AtlassianPolicyServiceFactory
import com.atlassian.mobilekit.devicepolicycore.retrofit.MAMPolicyRequest
import com.atlassian.mobilekit.devicepolicydata.Clock
import com.atlassian.mobilekit.devicepolicydata.model.AtlassianPolicyEntry
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyEnvironment
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.restkit.HeadersProvider

import java.io.IOException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import retrofit2.Response

internal class AtlassianPolicyDataSource constructor(
    private val serviceFactory: AtlassianPolicyServiceFactory,
    private val configuration: DevicePolicyConfiguration,
    private val analytics: DevicePolicyCoreAnalytics,
    private val clock: Clock
) {
    /**
     * Stays null until setAccountDataProvider is called. While it is null, the account-wide fetch
     * skips the loop and emits an empty map.
     */
    private var accountDataProvider: AccountDataProvider? = null

    fun setAccountDataProvider(accountDataProvider: AccountDataProvider) {
        this.accountDataProvider = accountDataProvider
    }

    /**
     * Accounts are fetched one after another, and a failure on one does not stop the rest. Each
     * account gets an entry, and the single map is emitted only after every account's flow has
     * completed.
     */
    suspend fun fetchAtlassianPolicies(coreUseCaseContext: DevicePolicyCoreUseCaseContext?): Flow<Map<String, AtlassianPolicyEntry>> {
        return flow {
            val policies = mutableMapOf<String, AtlassianPolicyEntry>()

            val accountData = accountDataProvider?.accountData
            accountData?.forEach { accountData ->
                val service = serviceFactory.createService(accountData)
                fetchPolicy(service, coreUseCaseContext).collect {
                    when (it) {
                        is AtlassianPolicyResult.Success -> {
                            // Entries are keyed by remoteId, so if two accounts share a remoteId,
                            // the later one overwrites the earlier.
                            policies[accountData.remoteId] =
                                AtlassianPolicyEntry(
                                    it.atlassianPolicyResponse,
                                    environment = accountData.environment,
                                    fetchedAt = clock.getCurrentTimeInMillis()
                                )
                        }
                        is AtlassianPolicyResult.Error -> {
                            Sawyer.safe.e(TAG, it.cause, "Error retrieving atlassian policies")
                            // On error the entry still records the environment and fetch time,
                            // with a null response, so the account is never missing from the
                            // emitted map.
                            policies[accountData.remoteId] = AtlassianPolicyEntry(
                                null,
                                environment = accountData.environment,
                                fetchedAt = clock.getCurrentTimeInMillis()
                            )
                        }
                    }

                }

            }
            emit(policies)
        }
    }

    /**
     * Single-account variant. It returns the raw result flow, with no AtlassianPolicyEntry
     * wrapping and no timestamp.
     */
    suspend fun fetchAtlassianPolicies(provider: HeadersProvider, environment: DevicePolicyEnvironment, userCaseContext: DevicePolicyCoreUseCaseContext?): Flow<AtlassianPolicyResult> {
        val service = serviceFactory.createService(provider, environment)
        return fetchPolicy(service, userCaseContext)
    }

    /**
     * Each collection makes one request and emits one result, because the sealed result is either
     * Success or Error. A thrown exception is caught and emitted as Error. flowOn moves the
     * network call onto Dispatchers.IO, away from the collector's dispatcher.
     */
    private suspend fun fetchPolicy(service: AtlassianPolicyService, coreUseCaseContext: DevicePolicyCoreUseCaseContext?): Flow<AtlassianPolicyResult> {
        return flow {
            try {
                val response = service.fetchPolicies(
                    MAMPolicyRequest(
                        appAri = configuration.appAri,
                        productIds = configuration.productIds
                    )
                )
                val result = fromResponseToAtlassianPolicyResponse(response, coreUseCaseContext)
                if (result is AtlassianPolicyResult.Success) {
                    Sawyer.safe.d(TAG, "AtlassianPolicy successfully retrieved.")
                    emit(result)
                }

                if (result is AtlassianPolicyResult.Error) {
                    Sawyer.safe.e(TAG, result.cause, "Error retrieving atlassian policy.")
                    emit(result)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Sawyer.safe.e(TAG, e, "Error fetching policies")
                // An exception's message may be null, so the class name is used to keep the
                // analytics error string filled.
                val errorMessage = e.message ?: e.javaClass.name
                trackFetchPolicyErrorEvent(mapOf(ERROR_KEY to errorMessage), coreUseCaseContext)
                emit(AtlassianPolicyResult.Error(cause = e))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * There are four outcomes: a null response, a success with a body, a success with a null body,
     * and a non-success status. Every outcome except the first success is tracked to analytics.
     * Example: a 403 with message "Forbidden" yields IOException("403: Forbidden") and an event
     * with error_code 403.
     */
    private fun fromResponseToAtlassianPolicyResponse(
        response: Response<AtlassianPolicyResponse>?,
        userCaseContext: DevicePolicyCoreUseCaseContext?
    ): AtlassianPolicyResult {
        return when {
            (response == null) -> {
                val message = "No response while fetching atlassian policies"
                trackFetchPolicyErrorEvent(mapOf(ERROR_KEY to message), userCaseContext)
                AtlassianPolicyResult.Error(cause = IOException(message))
            }
            (response.isSuccessful) -> {
                val policy: AtlassianPolicyResponse? = response.body()
                if (policy != null) {
                    AtlassianPolicyResult.Success(atlassianPolicyResponse = policy)
                } else {
                    val message = "Empty body in successful response"
                    trackFetchPolicyErrorEvent(mapOf(ERROR_KEY to message), userCaseContext)
                    AtlassianPolicyResult.Error(cause = IOException(message))
                }
            }
            else -> {
                val eventMap = mutableMapOf<String, Any>()
                // string() reads the error body. error_str is added only when a body exists, while
                // error_code is always added.
                response.errorBody()?.let { eventMap.put(ERROR_KEY, it.string()) }
                eventMap.put(ERROR_CODE_KEY, response.code())
                trackFetchPolicyErrorEvent(eventMap, userCaseContext)
                AtlassianPolicyResult.Error(cause = IOException("${response.code()}: ${response.message()}"))
            }
        }
    }

    /**
     * With a use-case context, the event is built from the screen name; without one, the generic
     * fetch-policies error event is used.
     */
    private fun trackFetchPolicyErrorEvent(eventMap: Map<String, Any>, userCaseContext: DevicePolicyCoreUseCaseContext?) {
        if (userCaseContext != null) {
            analytics.trackPlatformEvent(
                GASDevicePolicyCoreEvents.getFetchPoliciesUIErrorEvent(userCaseContext.screenName), eventMap
            )
        } else {
            analytics.trackPlatformEvent(GASDevicePolicyCoreEvents.fetchPoliciesErrorEvent, eventMap)
        }
    }

    /**
     * ERROR_KEY and ERROR_CODE_KEY are the keys used in the analytics event maps built above.
     */
    companion object {
        private const val TAG = "AtlassianPolicyDataSource"
        private const val ERROR_KEY = "error_str"
        private const val ERROR_CODE_KEY = "error_code"
    }
}
