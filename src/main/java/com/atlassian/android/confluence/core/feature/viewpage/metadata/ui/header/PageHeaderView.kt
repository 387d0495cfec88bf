/*
 * Renders the page-view header (title, emoji, author avatar, last-modified byline, restriction
 * icon, breadcrumbs with a space icon, star onboarding, external-collaborators banner and page
 * analytics) from a stream of HeaderViewItem values. The init block injects the lateinit
 * collaborators, styles the view, and hides the star onboarding on every star toggle. Callers must
 * then call the public bind, which subscribes to the stream twice: once to redraw the whole header
 * per item, and once to fetch a space icon only when the logo URL changes. Both subscriptions go
 * into the onDetach group of compositeDisposables. The view reports its height to the scroll
 * manager on every resize, and toHeaderViewItem builds the items this view consumes.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.header

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope

import com.atlassian.android.confluence.core.R as CoreR
import com.atlassian.android.confluence.core.app.databinding.ViewPageViewHeaderBinding
import com.atlassian.android.confluence.core.common.arch.rx.subscribeByLoggingError
import com.atlassian.android.confluence.core.common.media.SiteEmojiLoader
import com.atlassian.android.confluence.core.common.ui.location.SpaceBreadcrumbIconProvider
import com.atlassian.android.confluence.core.common.ui.profile.ProfileCardLoader
import com.atlassian.android.confluence.core.common.util.dimenFor
import com.atlassian.android.confluence.core.common.util.themeAttributeColorFor
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.common.util.view.fadeInViews
import com.atlassian.android.confluence.core.common.util.view.getPluralFor
import com.atlassian.android.confluence.core.common.util.view.handleUrlClicks
import com.atlassian.android.confluence.core.feature.onboarding.coordinator.DefaultSpotlightCoordinator
import com.atlassian.android.confluence.core.feature.onboarding.coordinator.SpotlightAnchor
import com.atlassian.android.confluence.core.feature.onboarding.coordinator.SpotlightScreen
import com.atlassian.android.confluence.core.feature.tree.space.externalcollaborators.analytics.ExternalCollaboratorsBannerUiEventsLogger
import com.atlassian.android.confluence.core.feature.viewpage.R
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageComponent
import com.atlassian.android.confluence.core.feature.viewpage.menu.coordinator.StarToggleCoordinator
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest
import com.atlassian.android.confluence.viewpagecomments.viewpage.scroll.ScrollPositionManager
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.atlaskit.staging.AtlasHtmlMovementMethod

import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxMaybe
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.ui.MetadataModel

/**
 * The header view on the pageview that sits above the webview. Displays the Page Title, Page
 * Author and if its public
 */
@SuppressLint("ViewConstructor")
class PageHeaderView @JvmOverloads constructor(
    context: Context,
    component: ViewPageComponent,
    private val renderPageTitleEmoji: Boolean,
    private val siteEmojiLoader: SiteEmojiLoader,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val lifecycle: Lifecycle,
    val enablePageAnalytics: Boolean
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved through delegates; the padding is applied only to the bottom edge, and the colour
     * comes from the current theme.
     */
    private val defaultPadding by dimenFor(R.dimen.details_header_padding)
    private val pageHeaderBackgroundColor by themeAttributeColorFor(R.attr.viewPageBackgroundColor)

    /**
     * Passing this as the parent attaches the inflated layout straight into this RelativeLayout,
     * so no addView call is needed.
     */
    private val binding: ViewPageViewHeaderBinding =
        ViewPageViewHeaderBinding.inflate(LayoutInflater.from(context), this)

    /**
     * All lateinit fields are filled by component.inject in init; reading one before injection
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var compositeDisposables: CompositeDisposables

    internal lateinit var photoCardLoader: ProfileCardLoader

    internal lateinit var scrollPositionManager: ScrollPositionManager

    internal lateinit var starToggleCoordinator: StarToggleCoordinator

    internal lateinit var spotlightCoordinator: DefaultSpotlightCoordinator

    internal lateinit var externalCollaboratorsBannerUiEventsLogger: ExternalCollaboratorsBannerUiEventsLogger

    init {
        // Injection must come first because the coroutine launched below reads
        // starToggleCoordinator, which is lateinit.
        component.inject(this)
        setPadding(0, 0, 0, defaultPadding.toInt())
        setBackgroundColor(pageHeaderBackgroundColor)

        val scope = lifecycle.coroutineScope
        // Runs in the lifecycle's coroutine scope, so collection stops when that lifecycle is
        // destroyed; every emission hides the onboarding, whatever value it carries.
        scope.launch(Dispatchers.Main) {
            starToggleCoordinator.starToggleFlow.collect {
                hideStarInlineOnboarding()
            }
        }
    }

    /**
     * Subscribes to viewInfoStream twice, so a cold stream has its source run once per
     * subscription.
     */
    fun bind(
        viewInfoStream: Observable<HeaderViewItem>,
        callbacks: PageHeaderViewCallbacks,
        spaceBreadcrumbIconProvider: SpaceBreadcrumbIconProvider
    ) {
        // Full-render subscription: the subscribe and error callbacks are optional, and errors
        // reach onViewInfoStreamError before the logging subscriber sees them.
        compositeDisposables.onDetach += viewInfoStream
            .doOnSubscribe { callbacks.onViewInfoStreamSubscribe?.invoke() }
            .doOnError { callbacks.onViewInfoStreamError?.invoke(it) }
            .subscribeByLoggingError { item ->
                bind(item, callbacks)
            }

        // A null logo URL is mapped to "" so that null and empty compare equal in
        // distinctUntilChanged; items with URLs A, A, B trigger only two fetches, A then B.
        // rxMaybe completes empty if the block returns null, and in that case the previous icon is
        // left in place.
        @Suppress("UNCHECKED_CAST")
        compositeDisposables.onDetach += viewInfoStream.map { it.spaceLogoUrl ?: "" }
            .distinctUntilChanged()
            .flatMapMaybe { breadcrumbIconUrl ->
                rxMaybe(Dispatchers.Main) {
                    spaceBreadcrumbIconProvider.getSpaceIcon(breadcrumbIconUrl)
                }
            }
            .subscribeByLoggingError { drawable: Drawable ->
                renderBreadcrumbSpaceIcon(binding.breadcrumbTv, drawable)
            }
    }

    /**
     * Redraws every section from one item; apart from the banner and analytics, each call
     * overwrites the state left by the previous item.
     */
    private fun bind(headerViewItem: HeaderViewItem, callbacks: PageHeaderViewCallbacks) {
        renderPageTitleEmoji(headerViewItem.pageTitleEmoji)
        renderLastModified(headerViewItem)
        renderAuthorImage(headerViewItem)
        renderRestrictions(headerViewItem)
        renderTextView(binding.titleTv, binding.titleShimmer, headerViewItem.pageTitle)
        renderTextView(binding.authorTv, binding.authorShimmer, headerViewItem.authorDisplayName)
        renderBreadcrumbs(binding.breadcrumbTv, headerViewItem, callbacks)
        renderStarInlineOnboarding(
            headerViewItem.isSavedShown,
            headerViewItem.origin,
            callbacks
        )

        // Only a true flag acts here; a later item with the flag false leaves an already shown
        // banner visible.
        if (headerViewItem.showExternalCollaboratorsBanner) {
            renderExternalCollaboratorsBanner(callbacks)
        }

        // enablePageAnalytics is fixed at construction, so the analytics row is never touched when
        // it is false.
        if (enablePageAnalytics) {
            renderPageAnalytics(
                headerViewItem.contentViewersCount,
                headerViewItem.contentViews,
                callbacks.onPageAnalyticsTapped
            )
        }
    }

    private fun renderPageTitleEmoji(emojiId: String?) {
        // Both the constructor flag and a non-null id are required; otherwise the emoji view is
        // GONE and takes no space.
        if (renderPageTitleEmoji && emojiId != null) {
            binding.titleEmoji.visibility = View.VISIBLE
            siteEmojiLoader.loadEmojiInto(
                emojiId,
                binding.titleEmoji,
                lifecycle.coroutineScope
            )
        } else {
            binding.titleEmoji.visibility = View.GONE
        }
    }

    private fun renderLastModified(item: HeaderViewItem) {
        if (item.lastModifiedDate != null) {
            binding.lastModifiedTv.text = getLastModifiedText(item)
            binding.lastModifiedTv.visibility = View.VISIBLE
        } else {
            // INVISIBLE, not GONE, keeps the row's space in the layout while no date is known.
            binding.lastModifiedTv.visibility = View.INVISIBLE
        }
    }

    private fun getLastModifiedText(item: HeaderViewItem): CharSequence {
        val formattedDate = item.formattedLastModifiedTime(context)

        // Picks the byline format with the modifier's name when hasLastModifier is true, and the
        // date-only format otherwise; both use the date formatted by the item for this context.
        val byline = when {
            item.hasLastModifier -> {
                context.getString(
                    R.string.details_header_content_last_modified_user,
                    formattedDate,
                    item.lastModifier
                )
            }
            else -> {
                context.getString(
                    R.string.details_header_content_last_modified_no_user,
                    formattedDate
                )
            }
        }

        return byline
    }

    private fun renderAuthorImage(headerViewItem: HeaderViewItem) {
        val authorPicPath = headerViewItem.authorPicPath
        // With no avatar path the shimmer placeholder is shown and the click listener is cleared,
        // so tapping cannot open a card for a previous author.
        if (authorPicPath.isNullOrEmpty()) {
            showAvatarShimmer()
            binding.authorIv.setOnClickListener(null)
        } else {
            with(binding.authorIv) {
                setUserAvatar(headerViewItem.authorPicPath)
                setOnClickListener {
                    // The profile card needs a FragmentActivity; any other context only logs
                    // through Sawyer, and the tap does nothing visible.
                    when (val context = context) {
                        is FragmentActivity -> {
                            photoCardLoader.showCard(headerViewItem.authorAccountId, context)
                        }
                        else -> {
                            Sawyer.safe.wtf(
                                "PageHeaderView",
                                IllegalStateException(
                                    "Context isn't FragmentActivity to " +
                                        "show profile dialog"
                                ),
                                "Context isn't FragmentActivity to show profile dialog"
                            )
                        }
                    }
                }
            }
            hideAvatarShimmer()
        }
    }

    private fun renderStarInlineOnboarding(
        isSavedShown: Boolean,
        origin: ViewPageRequest.ViewPageOrigin?,
        callbacks: PageHeaderViewCallbacks
    ) {
        // Nothing changes when isSavedShown is false. The dismiss handler is rebound on every
        // render, and it hides the view and reports the StarredIcon anchor.
        if (isSavedShown) {
            with(binding.onboardingView) {
                bind {
                    visibility = View.GONE
                    callbacks.onInlineSpotlightDismissed?.invoke(SpotlightAnchor.StarredIcon)
                }
                // Shown only for an Internal origin and when the coordinator allows the ViewPage
                // spotlight; the anchor is marked visited at the moment it is shown.
                if (origin === ViewPageRequest.ViewPageOrigin.Internal && spotlightCoordinator.canShowSpotlight(
                        SpotlightScreen.ViewPage
                    )
                ) {
                    spotlightCoordinator.anchorVisited(SpotlightAnchor.StarredIcon, true)
                    visibility = View.VISIBLE
                    callbacks.onInlineSpotlightShown?.invoke(SpotlightAnchor.StarredIcon)
                }
            }
        }
    }

    private fun renderPageAnalytics(
        contentViewersCount: Int?,
        contentViews: Int?,
        clickAction: () -> Unit
    ) {
        // Both counts must be present; if either is null the whole analytics container is GONE.
        if (contentViewersCount == null || contentViews == null) {
            binding.pageAnalyticsContainer.visibility = GONE
        } else {
            with(binding) {
                // Zero viewers shows the generic byline with no tap handler; for example 3 viewers
                // selects the plural text for quantity 3, and tapping then calls clickAction.
                if (contentViewersCount == 0) {
                    pageAnalyticsTv.text = pageAnalyticsTv.context.getString(
                        CoreR.string.page_analytics_byline
                    )
                } else {
                    pageAnalyticsTv.text = pageAnalyticsTv.getPluralFor(
                        R.plurals.page_analytics_total_viewer_count,
                        contentViewersCount
                    )
                    binding.pageAnalyticsContainer.setOnClickListener {
                        clickAction.invoke()
                    }
                }
            }

            // Animate in analytics section
            fadeInViews(binding.pageAnalyticsContainer)
        }
    }

    /**
     * Called from the starToggleFlow collector set up in init.
     */
    private fun hideStarInlineOnboarding() {
        binding.onboardingView.visibility = View.GONE
    }

    //region Collaborators

    private fun renderExternalCollaboratorsBanner(callbacks: PageHeaderViewCallbacks) {
        // Runs on every item whose flag is true, so the viewed event is logged once per such
        // render, not once per page.
        setBannerTextView()
        showExternalCollaboratorsBanner()
        externalCollaboratorsBannerUiEventsLogger.logExCoBannerViewedEvent()
        binding.externalCollaboratorsBannerView.externalCollaboratorsDismissBannerButton.setOnClickListener {
            // Order on dismiss: log the click, hide the banner locally, then notify the callback.
            externalCollaboratorsBannerUiEventsLogger.logExCoBannerCloseButtonClickedEvent()
            hideExternalCollaboratorsBanner()
            callbacks.onExternalCollaboratorsCloseButtonClicked.invoke()
        }
    }

    /**
     * Link clicks inside the banner text are logged through handleUrlClicks.
     */
    private fun setBannerTextView() {
        binding.externalCollaboratorsBannerView.externalCollaboratorsText.apply {
            text = resources.getText(R.string.external_collaborators_banner_text)
            handleUrlClicks { externalCollaboratorsBannerUiEventsLogger.logExCoBannerLinkClickedEvent() }
        }
    }

    private fun showExternalCollaboratorsBanner() {
        binding.externalCollaboratorsBannerView.externalCollaboratorsBannerContainer.visibility = View.VISIBLE
    }

    private fun hideExternalCollaboratorsBanner() {
        binding.externalCollaboratorsBannerView.externalCollaboratorsBannerContainer.visibility = View.GONE
    }
    //endregion

    private fun showAvatarShimmer() {
        // The shimmer and the avatar image are kept mutually exclusive; hideAvatarShimmer reverses
        // this.
        binding.shimmerAvatar.visibility = View.VISIBLE
        binding.authorIv.visibility = View.GONE
    }

    private fun hideAvatarShimmer() {
        binding.shimmerAvatar.visibility = View.GONE
        binding.authorIv.visibility = View.VISIBLE
    }

    private fun renderRestrictions(headerViewItem: HeaderViewItem) {
        // isPublic is a nullable Boolean; only an explicit false fades in the restriction icon,
        // while true or null hide it.
        val isPublic = headerViewItem.isPublic
        if (isPublic == false) {
            fadeInViews(binding.restrictionIv)
        } else {
            binding.restrictionIv.visibility = View.GONE
        }
    }

    @Suppress("NestedBlockDepth")
    private fun renderBreadcrumbs(
        breadcrumbView: TextView,
        headerViewItem: HeaderViewItem,
        callbacks: PageHeaderViewCallbacks
    ) {
        breadcrumbView.apply {
            // The movement method makes the links in the breadcrumb text tappable, and the
            // transparent highlight stops a coloured background from showing on tap.
            movementMethod = AtlasHtmlMovementMethod(ViewConfiguration.get(context))
            isVisible = true
            highlightColor = Color.TRANSPARENT

            // The accent colour is read from the breadcrumb view's theme and used as the link
            // colour, and taps on breadcrumb parts go to onBreadcrumbComponentTapped.
            val accentColor by breadcrumbView.themeAttributeColorFor(R.attr.colorAccent)
            val breadcrumbContent = headerViewItem.breadcrumbContent(
                breadcrumbComponentClicked = callbacks.onBreadcrumbComponentTapped,
                linkColor = accentColor,
                interactiveBreadcrumbEnabled = true
            )
            text = breadcrumbContent
            // Fires on every render that produces non-empty breadcrumbs, so onBreadcrumbLoaded can
            // be called more than once.
            if (breadcrumbContent.isNotEmpty()) {
                callbacks.onBreadcrumbLoaded?.invoke()
            }
        }
    }

    private fun renderBreadcrumbSpaceIcon(breadcrumbView: TextView, drawable: Drawable) {
        // setCompoundDrawables, unlike the WithIntrinsicBounds variant, uses the drawable's
        // existing bounds, so the size comes from whatever bounds the provider set.
        breadcrumbView.setCompoundDrawables(drawable, null, null, null)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Every size change pushes the new height h to the scroll manager, which therefore always
        // holds the latest measured header height.
        scrollPositionManager.headerHeight = h
    }
}

/**
 * Null or empty text shows the loading placeholder in place of the text; for example "Title" shows
 * the text and hides the placeholder, while "" does the reverse.
 */
internal fun renderTextView(textView: TextView, loadingView: View, text: String?) {
    if (text.isNullOrEmpty()) {
        textView.visibility = View.GONE
        loadingView.visibility = View.VISIBLE
    } else {
        textView.visibility = View.VISIBLE
        textView.text = text
        loadingView.visibility = View.GONE
    }
}

/**
 * Arguments are positional, so their order must match HeaderViewItem's constructor; isSaved !=
 * null turns "save state is known" into the flag that lets the star onboarding render.
 */
fun MetadataModel.toHeaderViewItem(
    origin: ViewPageRequest.ViewPageOrigin?,
    canShowExternalCollaboratorsBanner: Boolean = false
) = HeaderViewItem(
    pageTitle,
    pageTitleEmoji,
    authorAccountId,
    authorDisplayName,
    lastModifiedDate,
    lastModifierDisplayName,
    lastModifierAccountId,
    authorPicAbsoluteUrl,
    spaceName,
    spaceKey,
    spaceLogoUrl,
    isPublic,
    ancestors,
    isSaved != null,
    origin,
    contentType,
    canShowExternalCollaboratorsBanner,
    isPageArchived,
    contentViewCount,
    contentViewersCount
)
