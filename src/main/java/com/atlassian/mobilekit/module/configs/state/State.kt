package com.atlassian.mobilekit.module.configs.state

import com.atlassian.mobilekit.module.configs.ConfigsValue
import com.atlassian.mobilekit.module.configs.remote.ConfigsRemote

/**
 * All interactions with the saved state and remote state of all configs flags
 */
internal interface State {
    /**
     * Activates the remote values to be used as default for the configs values
     */
    fun activateFetched(remote: ConfigsRemote)

    /**
     * Removes any saved user defined values for all configs flags
     */
    fun clear()

    /**
     * Retrieves the raw value of the given config flag passed as a generic. Note that this can return null.
     */
    fun <T> getConfigsValue(key: String): T?

    /**
     * Returns `true` if the current state indicates that the app is starting up for the first time
     */
    val isFirstLaunch: Boolean

    /**
     * Registers the config flag to track default values from platform remote configuration services
     * as well as any overrides defined from user settings.
     */
    fun <T> registerConfig(key: String, value: ConfigsValue<out T>)

    /**
     * Returns the slicing value that is saved for the given key
     */
    fun slicingValueForKey(key: String): Any?

    /**
     * Updates the remote values which are used as the default values of the configs values
     */
    fun updateRemoteValues(remote: ConfigsRemote)

    /**
     * Sets a developer defined value on top of the remote and default referenced config value
     */
    fun <T> updateUserOverride(key: String, value: T?)
}
