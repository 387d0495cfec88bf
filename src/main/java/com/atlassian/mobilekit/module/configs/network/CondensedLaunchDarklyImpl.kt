/*
 * Holds a user profile and fetches flag values for it through networkClient, keeping the latest
 * parsed map and its fetch time under a lock. fetchNow returns an already completed result when
 * the previous fetch is recent enough. Otherwise one pending CompletableDeferred is shared by all
 * concurrent callers, so only the first of them starts a network call. processFetchResponse stores
 * the parsed values, then completes and clears that deferred. allKeys and getCurrentValueForKey
 * read only the last stored map, while the user setters change the current User object in place,
 * outside the lock.
 */
package com.atlassian.mobilekit.module.configs.network

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.Date
import java.util.LinkedHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CondensedLaunchDarklyImpl(
    private val networkClient: NetworkClient,
    private val globalUserKey: String,
) : CondensedLaunchDarkly {
    private var user: User = User(key = globalUserKey)
    /**
     * Non-null only while a fetch is in flight, and shared by every caller that arrives during
     * that time.
     */
    private var pendingFetchDeferred: CompletableDeferred<Boolean>? = null
    private val lock = ReentrantLock()
    private val gson = Gson()

    /**
     * Both fields are set together under the lock, and only after a response has been parsed
     * successfully.
     */
    private var lastUpdateValues: LDValues? = null
    private var lastUpdate: Date? = null

    override fun changeUser(userKey: String?) {
        // A null key falls back to globalUserKey.
        user = User(key = userKey ?: globalUserKey, user)
    }

    override fun setIp(ipAddress: String?) { user.ip = ipAddress }

    override fun setCountry(countryName: String?) { user.country = countryName }

    override fun setName(name: String?) { user.name = name }

    override fun setFirstName(firstName: String?) { user.firstName = firstName }

    override fun setLastName(lastName: String?) { user.lastName = lastName }

    override fun setEmail(email: String?) { user.email = email }

    override fun setAvatar(avatarUrl: String?) { user.avatar = avatarUrl }

    override fun getDefaultSlicingValues(): Map<String, String> = user.defaultValues

    override fun setOtherSlicingValueForKey(value: Any?, customKey: String) =
        user.setCustomValueForKey(value, customKey)

    override fun allKeys(): Set<String> =
        synchronized(lock) {
            // Before any successful fetch the map is null, so an empty set is returned.
            lastUpdateValues?.keys
        } ?: emptySet()

    override fun getCurrentValueForKey(customKey: String): Any? =
        synchronized(lock) {
            lastUpdateValues?.get(customKey)
        }

    override fun fetchNow(): Deferred<Boolean> {
        val now = Date()
        val updateAfter = 60.0
        val prevFetch = lastUpdate
        val valuesToUse = lastUpdateValues
        // Throttles requests. For example, lastUpdate 1000 plus updateAfter 60 is 1060, which is
        // more than now at 1030, so the call returns a completed deferred that says whether cached
        // values exist.
        if (prevFetch != null && prevFetch.time + updateAfter > now.time) {
            return CompletableDeferred(valuesToUse != null)
        }
        val (newRequest, deferred) =
            synchronized(lock) {
                // Checking and creating under the lock guarantees that exactly one caller sees
                // isNewRequest as true; the others get the same deferred back.
                val isNewRequest = pendingFetchDeferred == null
                if (pendingFetchDeferred == null) pendingFetchDeferred = CompletableDeferred()
                isNewRequest to pendingFetchDeferred!!
            }
        if (!newRequest) return deferred

        // Snapshots the user at the request time and attaches the previous values as config, if
        // there are any.
        val userInfo = SendableUser(user, now)
        valuesToUse?.let { userInfo.config = it }
        val userInfoData =
            gson.toJson(userInfo) ?: run {
                // Clears the pending deferred so the next fetchNow can start a new request.
                pendingFetchDeferred = null
                deferred.complete(valuesToUse != null)
                return deferred
            }

        GlobalScope.launch {
            val response = networkClient.fetchFlags(userInfoData)
            // The request's start time, not the time of the response, becomes lastUpdate.
            processFetchResponse(now, response)
        }

        return deferred
    }

    private fun processFetchResponse(
        timeStamp: Date,
        result: String?,
    ) {
        // When there is no response, older values are kept and waiters learn only whether such
        // values exist.
        if (result == null) {
            synchronized(lock) {
                pendingFetchDeferred?.complete(lastUpdateValues != null)
                pendingFetchDeferred = null
            }
            return
        }
        try {
            // A body that is not a JSON object throws here. The exception is logged and the stored
            // values stay unchanged.
            val jsonObject = JsonParser.parseString(result).asJsonObject
            val values = parseJson(jsonObject)
            synchronized(lock) {
                lastUpdate = timeStamp
                lastUpdateValues = values
            }
        } catch (e: Exception) {
            Sawyer.safe.e("CondensedLD", "Exception while processing Response %s", e.message)
        }
        // Clearing the pending deferred lets the next stale fetchNow start a fresh request.
        synchronized(lock) {
            pendingFetchDeferred?.complete(true)
            pendingFetchDeferred = null
        }
    }

    private fun parseJson(featureFlagsJsonObject: JsonObject): LDValues {
        // LinkedHashMap keeps the response's key order, so allKeys iterates in that order.
        return LinkedHashMap<String, Any>().apply {
            featureFlagsJsonObject.entrySet().forEach { jsonEntry ->
                val jsonValue = jsonEntry.value
                val key = jsonEntry.key
                when {
                    // Objects and arrays are stored as JSON text; for example, {"a":1} is kept as
                    // the string "{\"a\":1}".
                    jsonValue.isJsonObject || jsonValue.isJsonArray -> put(
                        key,
                        jsonValue.toString(),
                    )

                    jsonValue.isJsonPrimitive && jsonValue.asJsonPrimitive.isBoolean -> put(
                        key,
                        jsonValue.asBoolean,
                    )

                    // Every number is stored as a Float, so 3 becomes 3.0f.
                    jsonValue.isJsonPrimitive && jsonValue.asJsonPrimitive.isNumber -> put(
                        key,
                        jsonValue.asFloat,
                    )

                    jsonValue.isJsonPrimitive && jsonValue.asJsonPrimitive.isString -> put(
                        key,
                        jsonValue.asString,
                    )

                    // Null flags are left out, so getCurrentValueForKey returns null for them,
                    // just as it does for absent keys.
                    jsonValue.isJsonNull -> Unit
                    else -> Sawyer.safe.w(
                        "CondensedLD",
                        "Found some unknown feature flag type for key: $key value: ${jsonValue.asString}",
                    )
                }
            }
        }
    }
}
