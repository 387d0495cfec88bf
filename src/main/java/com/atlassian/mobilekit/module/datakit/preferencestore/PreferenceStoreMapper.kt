package com.atlassian.mobilekit.module.datakit.preferencestore

/**
 * Interface that must be implemented to map values from and to the string representation that can be stored
 * in the [android.content.SharedPreferences] in [PreferenceStore].
 */
interface PreferenceStoreMapper {

    /**
     * Takes the class because the stored string carries no type.
     */
    @Suppress("NOT_DOCUMENTED")
    fun <T : Any> fromString(data: String, type: Class<T>): T

    @Suppress("NOT_DOCUMENTED")
    fun <T> toString(data: T): String
}
