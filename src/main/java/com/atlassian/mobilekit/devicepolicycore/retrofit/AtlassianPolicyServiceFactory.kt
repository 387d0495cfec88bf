/*
 * Creates a policy service for one account or environment. It maps the environment to an HTTPS
 * base URL from the configuration, then asks the Retrofit creator for an API carrying the given
 * headers. Every createService call builds a new HTTP client and Retrofit instance, and nothing is
 * cached.
 */
package com.atlassian.mobilekit.devicepolicycore.retrofit

import com.atlassian.mobilekit.devicepolicycore.DevicePolicyConfiguration
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AccountData
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyEnvironment
import com.atlassian.mobilekit.restkit.HeadersProvider

internal class AtlassianPolicyServiceFactory(
    private val retrofitCreator: DevicePolicyCoreRetrofitCreator,
    private val configuration: DevicePolicyConfiguration
) {

    /**
     * Same as the overload below, but with headers and environment taken from the account data.
     */
    internal fun createService(
        accountData: AccountData,
        logging: Boolean = false
    ): AtlassianPolicyService =
        AtlassianPolicyService(atlassianPolicyApi = createRetrofitBuilder(
            logging = logging,
            headersProvider = accountData.headersProvider,
            baseUrl = getBaseUrl(accountData.environment)
        ))

    internal fun createService(
        headersProvider: HeadersProvider,
        environment: DevicePolicyEnvironment,
        logging: Boolean = false
    ): AtlassianPolicyService =
        AtlassianPolicyService(atlassianPolicyApi = createRetrofitBuilder(
            logging = logging,
            headersProvider = headersProvider,
            baseUrl = getBaseUrl(environment)
        ))

    private fun createRetrofitBuilder(
        logging: Boolean,
        headersProvider: HeadersProvider,
        baseUrl: String,
    ): AtlassianPolicyApi =
        retrofitCreator.create(logging, headersProvider, baseUrl)

    private fun getBaseUrl(environment: DevicePolicyEnvironment): String {
        return when (environment) {
            DevicePolicyEnvironment.PROD -> "https://${configuration.prod.apiPrivateHost}"
            DevicePolicyEnvironment.STG -> "https://${configuration.stg.apiPrivateHost}"
            DevicePolicyEnvironment.DEV -> "https://${configuration.dev.apiPrivateHost}"
        }
    }
}
