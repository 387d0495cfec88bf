package com.atlassian.android.confluence.core.common.config

import com.atlassian.android.confluence.core.feature.viewpage.fabric.config.FabricEditorConfig

/**
 * Site-specific configuration values from feature flags.
 */

interface SiteConfig : Config, FabricEditorConfig {
    /**
     * Enables Fabric renderer
     */
    val fabricRendererSupported: Boolean

    /**
     * Enables scrolling to newly added content
     */
    val scrollToNewContent: Boolean

    /**
     * Enables Reactions on comments
     */
    val enableReactions : Boolean

    /**
     * Enables clearing cache on refresh
     */
    val clearCacheOnRefresh: Boolean

    /**
     * Enables dynamic text sizing in the hybrid renderer
     */
    val hybridRendererDynamicFontSizing: Boolean


    /**
     * Use GraphQL for createPage and updatePage
     */
    val graphQLEditPublish: Boolean

    /**
     * Enables jump to comment section from comment count in view page
     */
    val commentJumpToComments: Boolean

    /**
     * Enables external collaborator settings
     */
    val externalCollaborators: Boolean

    /**
     * Enables view page analytics
     */
    val enableViewPageAnalytics: Boolean

    /**
     * Enables the site switcher overflow menu item.
     */
    val siteSwitcherOverflowMenu: Boolean

    /**
     * Enables editing links through the hybrid editor
     */
    val hybridEditorEditLinks: Boolean

    /**
     * Enables searching pages for internal links through the hybrid editor
     */
    val hybridEditorSearchLinks: Boolean

    /**
     * Enables adding new internal links through the hybrid editor
     */
    val hybridEditorAddLinks: Boolean

    /**
     * Enable the use of MediaSingle in the Hybrid editor
     */
    val hybridEditorEditMediaSingle: Boolean

    /**
     * Enables dynamic text sizing in the hybrid editor
     */
    val hybridEditorDynamicFontSizing: Boolean

    /**
     * Enables developer tools
     */
    val enableDevTools: Boolean

    /**
     * Enables collaborative editing
     */
    val collabEdit: Boolean

    /**
     * Enables immediate restrictions in collaborative editing
     */
    val collabEditImmediateRestrictions: Boolean

    /**
     * Enables drag and drop in the page tree
     */
    val pageTreeDragAndDrop: Boolean

    /**
     * Enables improved inline comment state handling
     */
    val inlineCommentStateRefactor: Boolean

    /**
     * Enables the app store rating prompt
     */
    val appRatingPrompt: Boolean
    
    /**
     * Enables editor to resolve inline comments
     */
    val inlineCommentResolve: Boolean
    
    /**
     * Enables editor to delete inline comments
     */
    val inlineCommentDelete: Boolean

    /**
     * Enable the unified comment editor
     */
    val commentEditorUsingOneEditor: Boolean

    /**
     * Configures the comment dialog title
     */
    val commentCountShouldShowInCommentHeader: Boolean

    /**
     * Enable use of new image uploader for media
     */
    val newMediaUploader: Boolean

    /**
     * Enable using the preemptive recents config for the recents screen
     */
    val preemptiveRecentsCache: Boolean

    /**
     * Enables the preemptive recents cache count
     */
    val preemptiveRecentsCacheCount: Boolean

    /**
     * Enable portal filters in the in-app notifications screen
     */
    val inAppNotificationsFilter: Boolean

    /**
     * Enable hosted notifications badge count
     */
    val notificationsBadgeCount: Boolean

    /**
     * Enable push registration migration to work from a single region
     */
    val pushRegistrationMigrationToSingleRegion: Boolean

    /**
     * Enable user to toggle between old view page experience and new view page experience
     */
    val toggleNewPageViewingExperience: Boolean

    /**
     * Whether a page view is measured as an apdex experience.
     */
    val pageViewedApdex: Boolean

    /**
     * Whether inline comments are shown with the page (so the comment list leaves them out).
     */
    val inlineComments: Boolean

    /**
     * Whether loading the comments is tracked as an experience.
     */
    val commentsLoadExperienceTracker: Boolean
}
