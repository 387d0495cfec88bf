/*
 * Supplies per-site feature switches from two sources: properties delegated to BaseConfig helpers
 * over the feature flag client, and values registered with the Configs client. Each register call
 * wraps a Configs value in a getter that logs a feature exposure whenever a Boolean is read, and
 * records the value in configs so allFlags can list it. Properties initialize in declaration order
 * and the init block runs after all of them, so every registered value is already in the map
 * before the connection handler is installed. On connecting, the handler invalidates the Configs
 * client, sends exposure events for the whole config and records a breadcrumb of the registered
 * flags.
 */
package com.atlassian.android.confluence.core.common.config

import com.atlassian.android.confluence.core.common.analytics.FeatureExposedEventsTracker
import com.atlassian.android.confluence.core.common.network.qualifier.Authenticated
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.configs.ConfigsValue
import com.atlassian.mobilekit.module.configs.ConnectionHandler
import com.atlassian.mobilekit.module.configs.api.Configs
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import java.net.URL
import javax.inject.Provider

private const val TAG = "RemoteSiteConfig"

/**
 * Provider of the remote configuration from the Atlassian Configs server.
 */
class RemoteSiteConfig(
    private val configsClient: Configs,
    fx3ConfigsClient: FeatureFlagClient,
    @Authenticated private val featureExposedEventsTracker: FeatureExposedEventsTracker,
    @Authenticated configUserOverrides: Provider<ConfigUserOverrides>
) : BaseConfig(fx3ConfigsClient, configUserOverrides), SiteConfig {

    override val enableDevTools: Boolean by kebabFlag(false)

    /**
     * Keep an internal list of all config keys and their respective values
     */
    private val configs = mutableMapOf<String, ConfigsValue<*>>()

    override val collabEdit: Boolean by kebabFlag(false)

    /**
     * customFlag is given its key explicitly, so the flag key and the property name differ, as
     * here.
     */
    override val collabEditImmediateRestrictions: Boolean by
        customFlag("collab-edit-milestone-5-immediate-restrictions", false)

    override val commentEditorUsingOneEditor: Boolean by kebabFlag(false)

    override val commentJumpToComments: Boolean by
        customFlag("love-sprint-jump-to-comments", false)

    override val hybridEditorEditMediaSingle: Boolean by kebabFlag(false)

    override val clearCacheOnRefresh: Boolean by kebabFlag(false)

    override val scrollToNewContent: Boolean by
        customFlag("spaces-scroll-to-new-content", false)

    override val externalCollaborators: Boolean by kebabFlag(false)

    override val inAppNotificationsFilter: Boolean by
        customFlag("notification-filter-v-2", false)

    /**
     * Any register call must appear below the configs declaration: initializers run in textual
     * order, and a register placed above it would find the map not yet created.
     */
    private val fabricEditorWebviewReuseConfig = register(
        "hybrid-editor-webview-reuse", "fabricEditorWebviewReuse", false
    )

    /**
     * Computed on every read rather than stored, so each access fetches the current Configs value
     * and logs one exposure event; reading it three times logs three events.
     */
    override val fabricEditorWebViewReuse: Boolean get() = fabricEditorWebviewReuseConfig()

    private val fabricRendererWebviewReuseConfig = register(
        "hybrid-renderer-webview-reuse", "fabricRendererWebviewReuse", false
    )

    override val fabricRendererWebViewReuse: Boolean get() = fabricRendererWebviewReuseConfig()

    override val hybridEditorLocalIdGenerationOnTables: Boolean by
        kebabFlag(false)

    override val hybridEditorDataConsumerMark: Boolean by kebabFlag(false)

    override val hybridEditorAddLinks: Boolean by kebabFlag(false)

    override val hybridEditorEditLinks: Boolean by
        kebabFlag(false)

    override val hybridEditorSearchLinks: Boolean by kebabFlag(false)

    /**
     * Defaults to true, unlike most delegates here, so this behaviour is on unless the flag says
     * otherwise.
     */
    override val hybridEditorUnpredictableInputRules: Boolean by
        kebabFlag(true)

    private val fabricEditorImagifyConfig = register(
        "hybrid-editor-imagify", "fabricEditorImagify", false
    )

    override val fabricEditorImagify: Boolean get() = fabricEditorImagifyConfig()

    override val enableReactions: Boolean by kebabFlag(false)

    override val pageTreeDragAndDrop: Boolean by kebabFlag(false)

    override val inlineCommentResolve: Boolean by
        customFlag("resolve-inline-comment", false)

    override val enableViewPageAnalytics: Boolean by
        customFlag("view-page-analytics", false)

    override val siteSwitcherOverflowMenu: Boolean by kebabFlag(false)

    override val hybridEditorCustomPanel: Boolean by kebabFlag(false)

    override val fabricStatus: Boolean by kebabFlag(false)

    override val fabricEditorUndo: Boolean by kebabFlag(false)

    override val pageViewedApdex: Boolean by kebabFlag(false)

    override val inlineComments: Boolean by kebabFlag(false)

    override val commentsLoadExperienceTracker: Boolean by kebabFlag(false)

    private val toggleNewPageViewingExperienceConfig = register(
        "toggle-new-page-viewing-experience-switch", "newPageViewingExpSwitch", false
    )

    override val toggleNewPageViewingExperience: Boolean get() = toggleNewPageViewingExperienceConfig()

    /**
     * Registered with a true default, so the Fabric renderer counts as supported whenever the
     * Configs value has not been applied.
     */
    private val fabricRendererSupportedConfig = register(
        "fabric-render-supported", "fabricRendererSupported", true
    )

    override val fabricRendererSupported: Boolean get() = fabricRendererSupportedConfig()

    private val fabricSmartLinksConfig = register(
        "fabric-smart-links", "fabricSmartLinks", false
    )

    override val fabricSmartLinks: Boolean get() = fabricSmartLinksConfig()

    override val hybridRendererDynamicFontSizing: Boolean by kebabFlag(false)
    override val hybridEditorDynamicFontSizing: Boolean by kebabFlag(false)

    private val graphQLEditPublishConfig = register(
        "graphql-edit-publish", "gqlEditPublish", false
    )

    override val graphQLEditPublish: Boolean get() = graphQLEditPublishConfig()

    private val notificationsBadgeCountConfig = register(
        "notifications-badge-count", "notifBadgeCount", false
    )

    override val notificationsBadgeCount: Boolean get() = notificationsBadgeCountConfig()

    private val inlineCommentDeleteConfig = register(
        "delete-inline-comment", "inlineCommentDelete", false
    )

    override val inlineCommentDelete: Boolean get() = inlineCommentDeleteConfig()

    private val pushRegistrationMigrationToSingleRegionConfig = register(
        "push-notification-migration-to-single-region", "pushNotificationMigrationToSingleRegion", false
    )

    override val pushRegistrationMigrationToSingleRegion: Boolean
        get() = pushRegistrationMigrationToSingleRegionConfig()

    private val inlineCommentStateRefactorConfig = register(
        "inline-comment-state-refactor", "inlineCommentStateRefactor", false
    )

    override val inlineCommentStateRefactor: Boolean get() = inlineCommentStateRefactorConfig()

    private val appRatingPromptConfig = register(
        "app-rating-prompt", "appRatingPrompt", false
    )

    override val appRatingPrompt: Boolean get() = appRatingPromptConfig()

    private val newMediaUploaderConfig = register(
        "twp-editor-new-media-uploader", "newMediaUploader", false
    )

    override val newMediaUploader: Boolean get() = newMediaUploaderConfig()

    private val preemptiveRecentsCacheConfig = register(
        "preemptive-recents-cache", "preemptiverecentscache", false
    )

    override val preemptiveRecentsCache: Boolean get() = preemptiveRecentsCacheConfig()

    private val preemptiveRecentsCacheCountConfig = register(
        "preemptive-recents-cache-count", "preemptiverecentscachecount", false
    )

    override val preemptiveRecentsCacheCount: Boolean get() = preemptiveRecentsCacheCountConfig()

    /**
     * Derived from two flags rather than read from a key; with jump-to-comments on, the ||
     * short-circuits and enableReactions is not read at all.
     */
    override val commentCountShouldShowInCommentHeader: Boolean
        get() = commentJumpToComments || enableReactions

    /**
     * Create a getter for a config value, which tracks its exposure, and add the value to the [configs] map.
     *
     * @param key the flag key
     * @param analyticsName name used for analytics purposes
     * @param defaultValue the default value used in case the config hasn't been applied
     */
    private inline fun <reified T : Any> register(
        key: String,
        analyticsName: String,
        defaultValue: T
    ): () -> T {
        // The default's runtime type picks the Configs overload; for example, false gives a
        // Boolean-backed value.
        val value = makeConfigsValue(key, defaultValue)
        // Keyed by flag key, so registering the same key twice keeps only the later value in
        // allFlags, while both getters still work.
        configs.put(key, value)
        // The lambda reads value.value on each call, so it always returns the current Configs
        // value and passes it to the exposure tracker, which ignores non-Boolean results.
        return { value.value.also { value -> trackBooleanFeatureFlags(value, analyticsName) } }
    }

    /**
     * Boolean, String, Int, Double and URL defaults are supported; any other type throws
     * ClassCastException during construction. The result is cast unchecked to ConfigsValue<T>,
     * which is sound only because each branch builds a value of the default's own type.
     */
    private inline fun <reified T : Any> makeConfigsValue(
        key: String,
        defaultValue: T
    ): ConfigsValue<T> = when (defaultValue) {
        is Boolean -> configsClient.makeValue(key, defaultValue)
        is String -> configsClient.makeValue(key, defaultValue)
        is Int -> configsClient.makeValue(key, defaultValue)
        is Double -> configsClient.makeValue(key, defaultValue)
        is URL -> configsClient.makeValue(key, defaultValue)
        else -> throw ClassCastException("Failed to cast default value for flag $key to an appropriate type.")
    } as ConfigsValue<T>

    /**
     * Lists only values registered through register, not the delegated flags, with each value
     * turned into text, e.g. "fabric-smart-links" to "false". Reading value.value here bypasses
     * the tracker, so listing flags logs no exposures, but every read writes one log line.
     */
    override val allFlags: Map<String, String>
        get() = configs.map { (key, value) ->
            key to value.value.toString()
        }.toMap().also {
            Sawyer.unsafe.i("RemoteSiteConfig", "Site Config flags: $it")
        }

    /**
     * Only Boolean values produce an exposure event; other types pass through silently.
     */
    internal fun <T : Any> trackBooleanFeatureFlags(value: T, analyticsName: String) {
        if (value is Boolean) {
            featureExposedEventsTracker.logFeatureExposed(analyticsName, value)
        }
    }

    /**
     * Runs after every property above has initialized, so allFlags inside the handler already sees
     * all registered keys.
     */
    init {
        configsClient.whenConnected(object : ConnectionHandler {
            override fun isConnected(connected: Boolean) {
                // A disconnect report does nothing; the refresh, exposure events and breadcrumb
                // all happen only on connect.
                if (connected) {
                    // Invalidation comes first so the exposure events and breadcrumb that follow
                    // are produced after the client has been told to invalidate its values.
                    configsClient.invalidate()
                    // Qualified this refers to the config, not the anonymous handler, so the
                    // tracker receives the whole SiteConfig.
                    trackFeatureExposedEvents(this@RemoteSiteConfig)
                    dropSiteConfigFlagsBreadcrumb(allFlags)
                }
            }
        })
    }

    private fun trackFeatureExposedEvents(siteConfig: SiteConfig) {
        featureExposedEventsTracker.logFeatureExposedEvents(siteConfig)
    }

    private fun dropSiteConfigFlagsBreadcrumb(flags: Map<String, String>) {
        Sawyer.safe.recordBreadcrumb("Flags from SiteConfig", flags)
    }
}
