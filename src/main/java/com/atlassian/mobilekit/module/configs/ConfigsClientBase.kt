/*
 * Holds the shared config state and, after configuration, a remote connection and poller that
 * refresh it. configure must run exactly once: on first launch it seeds user overrides, then it
 * stores the connection and poller, applies slicing values, sets the poll action and starts an
 * initial fetch. whenConnected callbacks wait in a queue until that first fetch ends and then
 * receive whether it succeeded. Once the connection is initialized, each new callback triggers a
 * fetch of its own. makeValue registers typed values with the state, and those values read the
 * state on each access.
 */
package com.atlassian.mobilekit.module.configs

import android.content.Context

import com.atlassian.mobilekit.module.configs.api.Configs
import com.atlassian.mobilekit.module.configs.device.details.DeviceDetailsProvider
import com.atlassian.mobilekit.module.configs.remote.CondensedLaunchDarklyRemote
import com.atlassian.mobilekit.module.configs.remote.ConfigsRemote
import com.atlassian.mobilekit.module.configs.remote.ConfigsRemoteAPIFetchResult
import com.atlassian.mobilekit.module.configs.scheduler.ConfigsPoller
import com.atlassian.mobilekit.module.configs.state.ConfigStore
import com.atlassian.mobilekit.module.configs.state.ConfigsState
import com.atlassian.mobilekit.module.configs.state.State

import java.net.URL

import kotlin.math.max

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class ConfigsClientBase(context: Context, name: String) : Configs {

    /**
     * Backs every value made by makeValue; invalidate asks it to activate fetched values from the
     * connection, and clear empties it.
     */
    private val state: State = ConfigsState(context, name)
    /**
     * Null until configure runs; a non-null value marks the client as configured and makes a
     * second configure throw.
     */
    private var serverConnection: ConfigsRemote? = null
    private var poller: ConfigsPoller? = null

    /**
     * Set initialization handlers. They'll be executed in order after the first final fetch, with the status of that fetch
     */
    private val whenConnectedHandlers = mutableListOf<ConnectionHandler>()

    /**
     * Set, under the whenConnectedHandlers lock, once the initial fetch has drained the queue.
     */
    private var initialFetchDone = false

    init {
        state.isFirstLaunch
    }

    /**
     * Synchronized so that two concurrent calls cannot both pass the null check on
     * serverConnection.
     */
    @Synchronized
    internal fun configure(connection: ConfigsRemote, poller: ConfigsPoller, fetcher: UserOverridesFetcher, slicingValues: Map<String, Any?>?) {
        if (serverConnection != null) {
            throw RuntimeException("cannot configure LaunchDarkly Multiple times")
        }

        // On first launch, each fetched override key and value is passed to updateUserOverride; on
        // later launches the fetcher is not called.
        if (state.isFirstLaunch) {
            val userOverrides = fetcher.fetchUserOverrides()
            userOverrides?.entries?.forEach { state.updateUserOverride(it.key, it.value) }
        }

        this.serverConnection = connection
        this.poller = poller
        // Must follow the two assignments above, because it reads serverConnection and poller.
        setUserDataAndStartConnection(slicingValues)
    }

    open fun configure(context: Context,
                       mobileKey: String,
                       slicingValues: Map<String, Any?>? = null,
                       configsPollingInterval: Double = 900.0,
                       backgroundPollingIntervalMillis: Long = Configs.defaultBackgroundPollingIntervalMillis) {
        val appContext = context.applicationContext
        val deviceDetailsProvider = DeviceDetailsProvider(appContext)
        val fetcher: UserOverridesFetcher = ContentResolverUserOverridesFetcher(context)
        val instanceID = ConfigStore.getInstance(context).getInstanceID()
        val connection: ConfigsRemote = CondensedLaunchDarklyRemote(context, deviceDetailsProvider, mobileKey, instanceID)

        // Background polling is always enabled on this path.
        val poller = ConfigsPoller(
                context,
                max(configsPollingInterval, 5.0 * 60.0), // no smaller than five minutes
                true,
                backgroundPollingIntervalMillis,
        )

        configure(connection, poller, fetcher, slicingValues)
    }

    private fun setUserDataAndStartConnection(slicingValues: Map<String, Any?>?) {
        val serverConnection = serverConnection
        if (serverConnection != null) {
            // Null slicing values leave the connection's slicing as it was.
            slicingValues?.let {
                serverConnection.setSlicingValues(it)
            }
            startServerConnection(serverConnection)
        }
    }

    private fun startServerConnection(serverConnection: ConfigsRemote) {
        // Each poll runs fetchAndUpdate, which fetches and writes remote values into the state.
        poller?.setPollingAction {
            fetchAndUpdate()
        }

        // The initial fetch runs on GlobalScope, so configure returns before the fetch completes.
        GlobalScope.launch {
            val result = serverConnection.fetchLatest()
            synchronized(whenConnectedHandlers) {
                // Only CHANGED or UNCHANGED count as connected; any other result reports false to
                // every queued handler.
                val status = (result == ConfigsRemoteAPIFetchResult.CHANGED || result == ConfigsRemoteAPIFetchResult.UNCHANGED)
                for (handler in whenConnectedHandlers) {
                    handler.isConnected(status)
                }
                // Cleared under the same lock, so each queued handler runs once and later
                // registrations see an empty queue.
                whenConnectedHandlers.clear()
                initialFetchDone = true
            }
        }
    }

    private suspend fun fetchAndUpdate() {
        val serverConnection = serverConnection
        if (serverConnection != null) {
            // doFetch runs before updateRemoteValues so that the state reads the connection after
            // the fetch.
            serverConnection.doFetch()
            state.updateRemoteValues(serverConnection)
        }
    }

    override fun whenConnected(connectionHandler: (Boolean) -> Unit) {
        whenConnected(object: ConnectionHandler{
            override fun isConnected(connected: Boolean) {
                connectionHandler(connected);
            }
        })
    }

    override fun whenConnected(connectionHandler: ConnectionHandler) {
        var handled: ConnectionHandler? = connectionHandler
        val serverConnection = serverConnection
        // Before configure, or while the connection is uninitialized, the handler is queued for
        // the initial fetch unless that fetch has already ended, and handled is set to null so
        // the handler is not also run below.
        if (serverConnection == null || !serverConnection.isInitialized()) {
            synchronized(whenConnectedHandlers) {
                if (!initialFetchDone) {
                    whenConnectedHandlers.add(connectionHandler)
                    handled = null
                }
            }
        }

        // With an initialized connection, this handler alone gets a fresh fetchLatest and is told
        // asynchronously whether it returned CHANGED or UNCHANGED.
        handled?.let { ref ->
            (serverConnection ?: this.serverConnection)?.let { remote ->
                GlobalScope.launch {
                    val result = remote.fetchLatest()
                    val status = (result == ConfigsRemoteAPIFetchResult.CHANGED || result == ConfigsRemoteAPIFetchResult.UNCHANGED)
                    ref.isConnected(status)
                }
            }

        }
    }

    /**
     * Does nothing before configure.
     */
    override fun invalidate() {
        val serverConnection = serverConnection
        if (serverConnection != null) {
            invalidate(serverConnection)
        }
    }

    internal fun invalidate(serverConnection: ConfigsRemote) {
        state.activateFetched(serverConnection)
    }

    override fun clear() {
        state.clear()
    }

    /**
     * Register a Boolean config value to retrieve
     */
    override fun makeValue(key: String, defaultValue: Boolean): ConfigsValue<Boolean> {
        // An empty key throws IllegalArgumentException. The value is registered with the state
        // under its key and reads the state on each access, so later updates show through.
        require(key.isNotEmpty()) { "A key is required to make a config" }
        val v = ConfigsBool(key, configsState = state, defaultValue = defaultValue)
        state.registerConfig(key, v)
        return v
    }

    /**
     * Register a String config value to retrieve
     */
    override fun makeValue(key: String, defaultValue: String): ConfigsValue<String> {
        require(key.isNotEmpty()) { "A key is required to make a config" }
        val v = ConfigsString(key, configsState = state, defaultValue = defaultValue)
        state.registerConfig(key, v)
        return v
    }

    /**
     * Register an Int config value to retrieve
     */
    override fun makeValue(key: String, defaultValue: Int): ConfigsValue<Int> {
        require(key.isNotEmpty()) { "A key is required to make a config" }
        val v = ConfigsInt(key, configsState = state, defaultValue = defaultValue)
        state.registerConfig(key, v)
        return v
    }

    /**
     * Follows the same pattern as the other overloads, for a Double default.
     */
    override fun makeValue(key: String, defaultValue: Double): ConfigsValue<Double> {
        require(key.isNotEmpty()) { "A key is required to make a config" }
        val v = ConfigsNumber(key, configsState = state, defaultValue = defaultValue)
        state.registerConfig(key, v)
        return v
    }

    override fun makeValue(key: String, defaultValue: URL): ConfigsValue<URL> {
        require(key.isNotEmpty()) { "A key is required to make a config" }
        // Follows the same pattern for a URL default; the value reads its state by key like the
        // others.
        val v = ConfigsURL(key, configsState = state, defaultValue = defaultValue)
        state.registerConfig(key, v)
        return v
    }

}
