/*
 * Reads the app's managed restrictions from RestrictionsManager, turns them into an
 * AppRestrictionsConfig and publishes it through LiveData. A first read runs on the IO dispatcher
 * at construction. After that read, a receiver for restriction-change broadcasts is registered.
 * That receiver and handleDevicePolicyUpdate run the same read, flagged as an update. Each read
 * reports to analytics which policy keys are in use and, on updates, which of them changed since
 * the last published config.
 */
package com.atlassian.mobilekit.devicepolicycore.datasource

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.RestrictionsManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreAnalytics
import com.atlassian.mobilekit.devicepolicycore.analytics.GASDevicePolicyCoreEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AppRestrictionsDataSource(
    context: Context,
    private val valueWrapper: AppRestrictionsValueWrapper,
    private val analytics: DevicePolicyCoreAnalytics,
    dispatcherProvider: DispatcherProvider
) {
    /**
     * Assigned only inside the init coroutine, after the first read has been posted.
     */
    private var appRestrictionsChangeReceiver: BroadcastReceiver? = null
    private val appRestrictionsLiveData: MutableLiveData<AppRestrictionsConfig> = MutableLiveData()
    val appRestrictionsState: LiveData<AppRestrictionsConfig> = appRestrictionsLiveData

    private val restrictionsManager: RestrictionsManager =
        context.getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager

    init {
        // Posts the starting state as a plain read before listening, so observers get a value
        // without waiting for a change broadcast.
        CoroutineScope(dispatcherProvider.io).launch {
            postAppRestrictionsChangeEvent()

            appRestrictionsChangeReceiver = createReceiver()
            context.registerReceiver(
                appRestrictionsChangeReceiver,
                IntentFilter(Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED)
            )
        }
    }

    companion object {
        private const val LOGIN_RESTRICTION_KEY = "atlassian.devicePolicyLoginAccount"

        /**
         * Keys scanned on every read; only LOGIN_RESTRICTION_KEY has a branch, so any other key
         * would leave the config unchanged.
         */
        private val KEY_ARR = arrayOf(
            LOGIN_RESTRICTION_KEY
        )
    }

    /**
     * Forces a re-read reported as a policy update, the same path a change broadcast takes.
     */
    fun handleDevicePolicyUpdate() {
        postAppRestrictionsChangeEvent(true)
    }

    private fun createReceiver(): BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            postAppRestrictionsChangeEvent(true)
        }
    }

    private fun postAppRestrictionsChangeEvent(withAnalytics: Boolean = false) {
        // When the restrictions bundle is null, nothing is posted or tracked.
        restrictionsManager.applicationRestrictions?.let { restrictionsData ->

            val updateRestrictions = mutableListOf<String>()
            val currentRestrictions = mutableListOf<String>()

            // Starts with every field null, so keys missing from the bundle leave their field null
            // and do not use the wrapper default.
            var defaultConfig = AppRestrictionsConfig(
                loginAccount = null
            )

            KEY_ARR.forEach {
                if (restrictionsData.containsKey(it)) {
                    defaultConfig = when (it) {
                        LOGIN_RESTRICTION_KEY -> {
                            // A null or blank value falls back to the wrapper's default. For
                            // example, "  x  " becomes "x", while "   " uses the default.
                            val loginAccount = validateLoginAccount(
                                restrictionsData.getString(LOGIN_RESTRICTION_KEY)
                            ) ?: getLoginAccountRestrictionsData()

                            if (withAnalytics) {
                                // A key counts as updated when its resolved value differs from the
                                // config currently held by the LiveData.
                                if (appRestrictionsLiveData.value?.loginAccount != loginAccount) {
                                    updateRestrictions.add(LOGIN_RESTRICTION_KEY)
                                }
                            }
                            // A key is in use only if it resolves to a non-null account.
                            if (loginAccount != null) {
                                currentRestrictions.add(LOGIN_RESTRICTION_KEY)
                            }
                            defaultConfig.copy(loginAccount = loginAccount)
                        }
                        else -> defaultConfig
                    }
                }
            }

            trackPolicyEvent(withAnalytics, updateRestrictions, currentRestrictions)

            // postValue is used because the first call runs on the IO dispatcher, not the main
            // thread.
            appRestrictionsLiveData.postValue(defaultConfig)
        }
    }

    private fun getLoginAccountRestrictionsData() =
        valueWrapper.getLoginAccountRestrictionDefaultValue()

    private fun trackPolicyEvent(
        withAnalytics: Boolean,
        updateRestrictionKeys: List<String>,
        currentRestrictionKeys: List<String>
    ) {
        // Example: one key in use that changed on an update gives inUsePolicyCount 1, with
        // inUsePolicies and updatedPolicies both listing that key.
        val attributes = mutableMapOf<String, Any>()
        attributes["inUsePolicyCount"] = currentRestrictionKeys.size
        if (currentRestrictionKeys.isNotEmpty())
            attributes["inUsePolicies"] = currentRestrictionKeys

        // Updates are tracked even when nothing changed; plain reads are tracked only when at
        // least one policy is in use.
        if (withAnalytics) {
            if (updateRestrictionKeys.isNotEmpty())
                attributes["updatedPolicies"] = updateRestrictionKeys

            analytics.trackPlatformEvent(
                GASDevicePolicyCoreEvents.policyUpdateEvent,
                attributes
            )
        } else {
            if (currentRestrictionKeys.isNotEmpty())
                analytics.trackPlatformEvent(
                    GASDevicePolicyCoreEvents.policyReadEvent,
                    attributes
                )
        }
    }

    /**
     * Returns null for null, empty or whitespace-only input, otherwise the trimmed string.
     */
    private fun validateLoginAccount(loginAccount: String?): String? {
        return if (loginAccount.isNullOrBlank()) null else loginAccount.trim()
    }
}
