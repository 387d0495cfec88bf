/*
 * Hosts the search screen: it inflates the search layout, styles it from XML attributes, and plays
 * matching enter and exit animations around a search field, a results list and a tappable scrim. A
 * caller must call bind with an adapter, the search icon's offset and its center X. Those two
 * numbers are stored as fields, drive the enter animations, and are reused by dismiss to run them
 * in reverse. The state methods choose which of the results list, empty state, error state and
 * progress bar is visible. Dismissal, whether from the back button, the scrim or a direct call, is
 * reported to the listener.
 */
package com.atlassian.android.confluence.core.feature.search.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageButton

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import com.atlassian.android.confluence.core.common.util.view.ViewUtils
import com.atlassian.android.confluence.core.common.external.android.context.themeAttributeColorFor
import com.atlassian.android.confluence.core.common.internal.view.EmptyStateView
import com.atlassian.android.confluence.core.common.internal.view.ErrorStateView
import com.atlassian.android.confluence.core.common.util.ImeUtils
import com.atlassian.android.confluence.core.common.util.ViewAnimationUtilsCompat
import com.atlassian.android.confluence.core.common.util.delegate.Weak
import com.atlassian.android.confluence.core.common.util.view.fadeInViews
import com.atlassian.android.confluence.core.common.util.view.fadeOut
import com.atlassian.android.confluence.core.common.view.ItemAtTopListener
import com.atlassian.android.confluence.core.feature.search.R
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureSearchView

import com.atlassian.android.common.ui.aui.ColorAnimator

import kotlin.math.hypot

/** A layout for the search screen that includes search results */
class SearchLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs) {

    /**
     * Horizontal offset, set by bind, that the back button container slides in from and back out
     * to; it is also one leg of the scrim reveal radius. It stays 0 until bind runs, so no slide
     * happens before then.
     */
    private var searchBackDistanceX: Int = 0
    /**
     * X coordinate, set by bind, used as the center of the scrim reveal on enter and of the
     * results collapse in dismiss.
     */
    private var searchIconCenterX: Int = 0
    /**
     * Theme color resolved from searchViewBackgroundColor and read through backgroundColor when
     * painting the background and results container.
     */
    private val backgroundColorLazy = themeAttributeColorFor(R.attr.searchViewBackgroundColor)
    @get:ColorInt
    private val backgroundColor get() = backgroundColorLazy.value

    /** Listener for when user dismisses the search screen. */
    var listener: SearchViewListener? by Weak(null)

    /**
     * Order matters: the layout must be inflated into this view before initView and the setup
     * methods look up its children with findViewById.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_search, this, true)
        initView(attrs, defStyleAttr)
        setupSearchView()
        setupOnClickListeners()
    }

    @SuppressLint("Recycle")
    private fun initView(attrs: AttributeSet?, defStyleAttr: Int) {
        // Reads the SearchLayout styleable from the XML attributes and default style; the finally
        // block recycles the array whatever happens in between.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.SearchLayout, defStyleAttr, 0
        ) ?: return
        try {
            val res = resources

            val typedValue = TypedValue()
            // Keeps the raw value of the empty image so that its resourceId can be handed to the
            // empty state view below.
            typedArray.getValue(R.styleable.SearchLayout_sv_empty_image, typedValue)

            findViewById<View>(R.id.search_background).setBackgroundColor(backgroundColor)
            findViewById<View>(R.id.results_container).setBackgroundColor(backgroundColor)

            val searchView = findViewById<SecureSearchView>(R.id.search_view)
            // Hint text comes from sv_hint; when that attribute is missing, getString yields null
            // and the hint is cleared.
            searchView.queryHint = typedArray.getString(R.styleable.SearchLayout_sv_hint)

            findViewById<EmptyStateView>(R.id.search_esv).bind(
                typedValue.resourceId,
                typedArray.getString(R.styleable.SearchLayout_sv_empty_heading),
                typedArray.getString(R.styleable.SearchLayout_sv_empty_body)
            )

            // Falls back to the search_ui_empty_height dimension when sv_empty_height is absent;
            // the float is truncated to whole pixels, so 180.7 becomes 180.
            val emptyHeight = typedArray.getDimension(
                R.styleable.SearchLayout_sv_empty_height,
                res.getDimension(R.dimen.search_ui_empty_height)
            ).toInt()

            // The same height goes to both the empty and the error state view, so whichever one is
            // shown fills the same area.
            findViewById<EmptyStateView>(R.id.search_esv).layoutParams.height = emptyHeight
            findViewById<ErrorStateView>(R.id.search_error_v).layoutParams.height = emptyHeight

        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Bind the layout to a search adapter and enable the search components
     *
     * @param searchBackDistanceX the horizontal distance the search icon is translated in from
     * @param searchIconCenterX the center X coordinate of the search icon
     */
    fun bind(adapter: RecyclerView.Adapter<*>, searchBackDistanceX: Int, searchIconCenterX: Int) {
        // Both offsets are stored first because the enter animations started at the end of this
        // method read them, and dismiss reads them later.
        this.searchBackDistanceX = searchBackDistanceX
        this.searchIconCenterX = searchIconCenterX

        val layoutManager = LinearLayoutManager(context)

        findViewById<RecyclerView>(R.id.search_results).layoutManager = layoutManager
        // Tells RecyclerView that adapter changes do not alter the list's own size, which lets it
        // skip some layout passes.
        findViewById<RecyclerView>(R.id.search_results).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.search_results).adapter = adapter

        findViewById<RecyclerView>(R.id.search_results).addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The keyboard is hidden only when a drag starts; settling and idle states
                    // leave it alone.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) ImeUtils.hideIme(findViewById<SecureSearchView>(R.id.search_view))
                }
            })
        findViewById<RecyclerView>(R.id.search_results).addOnScrollListener(object :
            ItemAtTopListener(layoutManager) {
            // Flattens the toolbar when the first visible item is position 0 and raises it
            // otherwise; for example, firstVisible 3 gives an elevation of 15.
            override fun onTopItemChanged(firstVisible: Int) {
                ViewCompat.setElevation(
                    findViewById<FrameLayout>(R.id.search_toolbar),
                    if (firstVisible == 0) 0f else SEARCH_TOOLBAR_ELEVATION
                )
            }
        })

        //  Start the enter animations
        translateSearchIconIn()
        // The enter animations all start here without waiting on each other: the icon slide, the
        // back-arrow morph, then the content and scrim fades.
        runEnterPathAnimation()
        fadeInContent()
    }

    /**
     * Returns the inner SecureSearchView typed as a plain SearchView.
     */
    fun getSearchView(): SearchView {
        return findViewById(R.id.search_view)
    }

    //  State Views

    fun showEmptyState() {
        // Hides the results and error views but leaves the progress bar as it is.
        ViewUtils.setVisibility(GONE, findViewById(R.id.search_results), findViewById(R.id.search_error_v))
        findViewById<View>(R.id.search_esv).visibility = View.VISIBLE
    }

    fun showLoading() {
        // Loading hides every content view so that only the progress bar is left showing.
        ViewUtils.setVisibility(
            GONE,
            findViewById(R.id.search_results),
            findViewById<View>(R.id.search_esv),
            findViewById(R.id.search_error_v)
        )
        findViewById<View>(R.id.loading_pb).visibility = View.VISIBLE
    }

    fun hideLoading() {
        if (findViewById<View>(R.id.loading_pb).visibility != GONE)
            findViewById<View>(R.id.loading_pb).visibility = GONE
    }

    fun showResults() {
        // Results are faded in rather than set visible directly, and requestLayout asks the list
        // to measure again after having been GONE.
        ViewUtils.setVisibility(GONE, findViewById<View>(R.id.search_esv), findViewById(R.id.search_error_v))
        fadeInViews(findViewById<RecyclerView>(R.id.search_results))
        findViewById<RecyclerView>(R.id.search_results).requestLayout()
    }

    fun showError(@DrawableRes image: Int, @StringRes heading: Int, @StringRes body: Int) {
        // The error content is bound before the fade so that the new image and text are already in
        // place when it appears; unlike showResults, this also hides the progress bar.
        findViewById<ErrorStateView>(R.id.search_error_v).bind(image, heading, body)
        ViewUtils.setVisibility(
            GONE,
            findViewById(R.id.search_results),
            findViewById<View>(R.id.search_esv),
            findViewById<View>(R.id.loading_pb)
        )
        fadeInViews(findViewById<ErrorStateView>(R.id.search_error_v))
    }

    //  Animations

    /** Fades in the content brought up by the search screen */
    private fun fadeInContent() {
        //  Reveal components
        findViewById<View>(R.id.search_background)
            .animate()
            .alpha(1f)
            .setDuration(300)
            .setInterpolator(LinearOutSlowInInterpolator())

        // Focus and the keyboard are requested only when the search field's fade ends,
        // DEFAULT_ANIM_DURATION (400 ms) later.
        findViewById<SecureSearchView>(R.id.search_view)
            .animate()
            .alpha(1f)
            .setDuration(DEFAULT_ANIM_DURATION)
            .setInterpolator(LinearOutSlowInInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    findViewById<SecureSearchView>(R.id.search_view).requestFocus()
                    ImeUtils.showIme(findViewById<SecureSearchView>(R.id.search_view))
                }
            })

        //  Fade in scrim
        @ColorInt val color = ContextCompat.getColor(context, R.color.scrim)
        // Uses the scrim's RGB with zero alpha, so the color animation brings the scrim in from
        // fully transparent.
        @ColorInt val startColor = Color.argb(0, Color.red(color), Color.green(color), Color.blue(color))

        // The reveal uses the laid-out height of the scrim and the bottom of the background, which
        // is why it is built inside the onPreDraw callback rather than right away.
        ViewUtils.onPreDraw(this, Runnable {
            // The reveal grows from the icon's X at the background's bottom edge out to the
            // hypotenuse of the icon offset and the remaining scrim height. For example, offset
            // 300, scrim height 1000 and background bottom 200 give hypot(300, 800) ≈ 854 px,
            // while the scrim color animates in alongside it.
            AnimatorSet().apply {
                playTogether(
                    ViewAnimationUtilsCompat.createCircularReveal(
                        findViewById(R.id.scrim),
                        searchIconCenterX,
                        findViewById<View>(R.id.search_background).bottom,
                        0f,
                        hypot(
                            searchBackDistanceX.toDouble(),
                            (findViewById<View>(R.id.scrim).height - findViewById<View>(R.id.search_background).bottom).toDouble()
                        ).toFloat()
                    ),
                    ColorAnimator.with(startColor, color)
                        .addUpdateListener(object : ColorAnimator.ColorUpdateListener {
                            override fun onColorUpdate(value: Int) {
                                findViewById<View>(R.id.scrim).setBackgroundColor(value)
                            }
                        })
                )
                // The duration and interpolator set on the AnimatorSet apply to both child
                // animators.
                duration = DEFAULT_ANIM_DURATION
                interpolator = LinearOutSlowInInterpolator()
                start()
            }
        })
    }

    /** Fades out the content brought up by the search screen */
    private fun fadeOutContent() {
        // The field and background fade out at different speeds, 120 ms and 160 ms, and the scrim
        // takes the longest at 400 ms.
        findViewById<SecureSearchView>(R.id.search_view).fadeOut(120L)
        findViewById<View>(R.id.search_background).fadeOut(160L)

        //  Drop the search toolbar elevation
        if (ViewCompat.getZ(findViewById<FrameLayout>(R.id.search_toolbar)) != 0f) {
            ViewCompat.animate(findViewById<FrameLayout>(R.id.search_toolbar))
                .z(0f)
                .setDuration(600)
                .setInterpolator(FastOutLinearInInterpolator())
        }

        //  Dim scrim
        findViewById<View>(R.id.scrim).fadeOut(DEFAULT_ANIM_DURATION)
    }

    /** Translates the search view's icon in. Called when the user first launches the search screen */
    private fun translateSearchIconIn() {
        // Jumps the container to the offset first, then animates back to 0, so it slides in from
        // searchBackDistanceX over 650 ms.
        findViewById<FrameLayout>(R.id.searchback_container).translationX = searchBackDistanceX.toFloat()
        findViewById<FrameLayout>(R.id.searchback_container)
            .animate()
            .translationX(0f)
            .setDuration(TRANSLATION_IN_DURATION)
            .setInterpolator(FastOutSlowInInterpolator())
    }

    /** Translates the search view's icon out. Called when the user dismisses the search screen */
    private fun translateSearchIconOut() {
        // Reverse of the enter slide; its end is the only place finishedTranslateSearchIcon is
        // reported, 600 ms after the slide starts.
        findViewById<FrameLayout>(R.id.searchback_container)
            .animate()
            .translationX(searchBackDistanceX.toFloat())
            .setDuration(TRANSLATION_OUT_DURATION)
            .setInterpolator(FastOutSlowInInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                // The listener may be null; the elvis turns the Unit? of the safe call into Unit
                // so it fits the override's return type.
                override fun onAnimationEnd(animation: Animator) =
                    listener?.finishedTranslateSearchIcon()
                        ?: Unit
            })
            .start()
    }

    /** Runs the 'enter' search path animation */
    private fun runEnterPathAnimation() {
        // If the drawable cannot be created, create returns null and the button keeps its current
        // image without animating.
        AnimatedVectorDrawableCompat.create(context, R.drawable.avd_search_to_back)?.let { avd ->
            findViewById<ImageButton>(R.id.search_back).setImageDrawable(avd)
            avd.start()
        }
    }

    /** Runs the 'exit' search path animation */
    private fun runExitPathAnimation() {
        AnimatedVectorDrawableCompat.create(context, R.drawable.avd_back_to_search)?.let { avd ->
            findViewById<ImageButton>(R.id.search_back).setImageDrawable(avd)
            // The exit path also drops the button background, which the enter path leaves
            // untouched.
            findViewById<ImageButton>(R.id.search_back).background = null
            avd.start()
        }
    }

    //  Touch Events
    private fun setupSearchView() {
        // clear input type NO_SUGGESTIONS flag and capitalize sentences
        val inputType = findViewById<SecureSearchView>(R.id.search_view).inputType and
            // Kotlin infix calls bind left to right, so the NO_SUGGESTIONS bit is cleared first
            // and CAP_SENTENCES is then set; for example, TEXT|NO_SUGGESTIONS becomes
            // TEXT|CAP_SENTENCES.
            InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS.inv() or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        findViewById<SecureSearchView>(R.id.search_view).inputType = inputType
        // Adds the search action and the no-extract and no-fullscreen flags on top of whatever IME
        // options are already set.
        findViewById<SecureSearchView>(R.id.search_view).imeOptions =
            findViewById<SecureSearchView>(R.id.search_view).imeOptions or EditorInfo.IME_ACTION_SEARCH or
                EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_FLAG_NO_FULLSCREEN
        // Sets the field expanded both now and by default, so it shows as an editable box rather
        // than a collapsed icon.
        findViewById<SecureSearchView>(R.id.search_view).isIconified = false
        findViewById<SecureSearchView>(R.id.search_view).setIconifiedByDefault(false)
    }

    private fun setupOnClickListeners() {
        // Tapping the scrim and tapping the back button both go through dismiss, so each path runs
        // the same animations and listener call.
        findViewById<View>(R.id.scrim).setOnClickListener { dismiss() }
        findViewById<ImageButton>(R.id.search_back).setOnClickListener { dismiss() }
    }

    /** Dismiss all the search views */
    fun dismiss() {
        // Starts the exit animations and returns without waiting, so searchDismissed below fires
        // while they are still running.
        translateSearchIconOut()
        runExitPathAnimation()
        fadeOutContent()

        // A results container of height 0 has nothing to collapse, so the reveal is skipped.
        if (findViewById<View>(R.id.results_container).height > 0) {
            // Runs the reveal backwards, from a radius reaching the container's far corner down to
            // 0 around the icon at the top edge. For example, center 900 and height 1200 give
            // hypot(900, 1200) = 1500.
            ViewAnimationUtilsCompat.createCircularReveal(
                findViewById(R.id.results_container),
                searchIconCenterX,
                0,
                hypot(
                    searchIconCenterX.toDouble(),
                    findViewById<View>(R.id.results_container).height.toDouble()
                ).toFloat(),
                0f
            ).apply {
                duration = CONTENT_HIDE_DURATION
                interpolator = FastOutSlowInInterpolator()
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Once collapsed, the container is made INVISIBLE, so it stays hidden but
                        // keeps its layout space.
                        findViewById<View>(R.id.results_container).visibility = View.INVISIBLE
                    }
                })
                start()
            }
        }
        listener?.searchDismissed()
    }

    fun clearResults() {
        // Hides the results, progress, empty and error views together, leaving the content area
        // blank.
        ViewUtils.setVisibility(
            GONE,
            findViewById(R.id.search_results),
            findViewById(R.id.loading_pb),
            findViewById(R.id.search_esv),
            findViewById(R.id.search_error_v)
        )
    }

}
