package com.atlassian.mobilekit.module.configs.network

import kotlinx.coroutines.Deferred

/**
 * The Base interface which the LDClient should conform
 * to in order to be used in the SDK
 */
interface CondensedLaunchDarkly {

    fun allKeys(): Set<String>

    fun changeUser(userKey: String?)

    /**
     * The result is untyped and may be null, so callers check and cast it.
     */
    fun getCurrentValueForKey(key: String): Any?

    fun setOtherSlicingValueForKey(value: Any?, user: String)

    /**
     * Returns at once; await the Deferred to get the Boolean outcome.
     */
    fun fetchNow(): Deferred<Boolean>
    fun getDefaultSlicingValues(): Map<String, String>
    fun setEmail(email: String?)
    fun setFirstName(firstName: String?)
    fun setLastName(lastName: String?)
    fun setAvatar(avatar: String?)
    fun setName(name: String?)
    fun setCountry(country: String?)
    fun setIp(ip: String?)
}
