package com.atlassian.android.confluence.core.common.internal.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.FloatRange
import androidx.annotation.StringRes
import androidx.percentlayout.widget.PercentRelativeLayout
import com.atlassian.android.confluence.core.base.R
import com.atlassian.android.confluence.core.common.util.dimenPixelSizeFor
import com.atlassian.android.confluence.core.common.util.fractionFor

/**
 * Empty state placeholder view. Includes potential empty state image, heading, and body text.
 * Contents of view are configurable through the `EmptyView` styleable attributes.
 * Should be used as root-level view for displaying empty state.
 *
 * The image size is taken either from explicit width/height dimensions or, when neither is given,
 * from percent hints relative to this view.
 *
 * TODO: Handle general customisation e.g. background color.
 */
@SuppressLint("CustomViewStyleable")
open class EmptyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    PercentRelativeLayout(context, attrs, defStyleAttr) {

    // region dimension lazy members
    private val headingTextSize by dimenPixelSizeFor(R.dimen.empty_view_text_size_heading)
    private val bodyTextSize by dimenPixelSizeFor(R.dimen.empty_view_text_size_body)
    private val horizontalPadding by dimenPixelSizeFor(R.dimen.empty_view_horizontal_padding)
    private val verticalPadding by dimenPixelSizeFor(R.dimen.key_line_small)
    /**
     * Read lazily on first access. It is used only when no explicit image width or height is
     * given.
     */
    private val imageWidthFraction by fractionFor(R.fraction.empty_view_image_width)
    private val imageHeightFraction by fractionFor(R.fraction.empty_view_image_height)
    // endregion

    /**
     * Inflate the layout and apply the styled attributes.
     */
    init {
        // Fills the parent by default. Params given when a parent adds this view replace these.
        layoutParams = PercentRelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        // Children attach directly to this view, which lets the findViewById calls below locate
        // them.
        LayoutInflater.from(context).inflate(R.layout.view_empty_state, this, /* attachToRoot */ true)

        val attributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.EmptyView, defStyleAttr, 0
        )
        try {
            // Read as a raw value so the drawable reference survives. resourceId is 0 unless the
            // attribute points at a resource.
            val imageTypedValue = TypedValue()
            attributes.getValue(R.styleable.EmptyView_esv_image, imageTypedValue)
            // All configuration reads must happen before the array is recycled in finally. bind
            // comes last, after sizes and padding are set.
            configureTextSize(attributes)
            configurePadding(attributes)
            configureImageAttributes(attributes)
            bind(
                imageId = imageTypedValue.resourceId,
                headingText = attributes.getString(R.styleable.EmptyView_esv_heading),
                bodyText = attributes.getString(R.styleable.EmptyView_esv_body)
            )
        } finally {
            // The TypedArray must not be read after this point.
            attributes.recycle()
        }
    }

    /**
     * Get text size for various text fields. Otherwise, set defaults.
     */
    private fun configureTextSize(typedArray: TypedArray) {
        // getDimensionPixelSize already returns pixels, so COMPLEX_UNIT_PX stops a second density
        // scaling.
        findViewById<TextView>(R.id.heading_tv).setTextSize(
            COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(
                R.styleable.EmptyView_esv_heading_text_size,
                headingTextSize
            ).toFloat()
        )

        findViewById<TextView>(R.id.body_tv).setTextSize(
            COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(
                R.styleable.EmptyView_esv_body_text_size,
                bodyTextSize
            ).toFloat()
        )
    }

    /**
     * Get padding for various fields. Otherwise, set defaults.
     */
    private fun configurePadding(typedArray: TypedArray) {
        // Padding for heading and body
        findViewById<TextView>(R.id.heading_tv).setPadding(
            typedArray.getDimensionPixelSize(R.styleable.EmptyView_esv_heading_paddingLeft, horizontalPadding),
            typedArray.getDimensionPixelSize(R.styleable.EmptyView_esv_heading_paddingTop, 0),
            typedArray.getDimensionPixelSize(R.styleable.EmptyView_esv_heading_paddingRight, horizontalPadding),
            typedArray.getDimensionPixelSize(R.styleable.EmptyView_esv_heading_paddingBottom, 0)
        )

        // By default only the body has top padding, which separates it from the heading.
        findViewById<TextView>(R.id.body_tv).setPadding(
            typedArray.getDimensionPixelSize(R.styleable.EmptyView_esv_body_paddingLeft, horizontalPadding),
            typedArray.getDimensionPixelSize(R.styleable.EmptyView_esv_body_paddingTop, verticalPadding),
            typedArray.getDimensionPixelSize(R.styleable.EmptyView_esv_body_paddingRight, horizontalPadding),
            typedArray.getDimensionPixelSize(R.styleable.EmptyView_esv_body_paddingBottom, 0)
        )
    }

    /**
     * Get configurations for image size and margins. Otherwise, set defaults.
     */
    private fun configureImageAttributes(typedArray: TypedArray) {
        // Image width and height as inherently defined dimension values or through percent hints
        val topImageView = findViewById<ImageView>(R.id.top_iv)
        val layoutParams = topImageView.layoutParams as PercentRelativeLayout.LayoutParams
        val percentInfo = layoutParams.percentLayoutInfo

        // Setting either dimension switches the image to a fixed size, and the percent hints are
        // left untouched. For example, a width of 120dp with no height gives 120dp by
        // WRAP_CONTENT.
        if (typedArray.hasValue(R.styleable.EmptyView_esv_image_width)
            || typedArray.hasValue(R.styleable.EmptyView_esv_image_height)
        ) {
            // height and width dimensions are provided so do not use percent layout
            layoutParams.width = typedArray.getDimensionPixelSize(
                R.styleable.EmptyView_esv_image_width,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.height = typedArray.getDimensionPixelSize(
                R.styleable.EmptyView_esv_image_height,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } else {
            // no height and width dimensions are provided so set percent layout and use defaults (if needed)
            percentInfo.widthPercent = typedArray.getFraction(
                R.styleable.EmptyView_esv_image_widthPercent, 1, 1,
                imageWidthFraction
            )
            // Base and pbase are both 1, so "40%" and "40%p" both yield 0.4. When neither is set,
            // the resource fraction is used.
            percentInfo.heightPercent = typedArray.getFraction(
                R.styleable.EmptyView_esv_image_heightPercent, 1, 1,
                imageHeightFraction
            )
        }

        // Default margins (or 0 margins as needed/defined)
        val bodyTextView = findViewById<TextView>(R.id.body_tv)
        val bodyLayoutParams = bodyTextView.layoutParams as PercentRelativeLayout.LayoutParams
        val bodyPercentInfo = bodyLayoutParams.percentLayoutInfo

        // Both branches apply these margins. 0 means no margin. The top margin goes on the image
        // and the bottom margin on the body text.
        percentInfo.topMarginPercent = typedArray.getFraction(
            R.styleable.EmptyView_esv_topMarginPercent, 1, 1,
            0f
        )
        bodyPercentInfo.bottomMarginPercent = typedArray.getFraction(
            R.styleable.EmptyView_esv_bottomMarginPercent, 1, 1,
            0f
        )
    }

    /**
     * Image top and text bottom, center-aligned vertically.
     */
    fun bind(@DrawableRes imageId: Int, @StringRes headingTextId: Int, @StringRes bodyTextId: Int) {
        // Both ids must be valid string resources, or getString throws
        // Resources.NotFoundException.
        bind(imageId, context.getString(headingTextId), context.getString(bodyTextId))
    }

    /**
     * Image top and text bottom, center-aligned vertically.
     */
    fun bind(@DrawableRes imageId: Int, headingText: String?, bodyText: String?) {
        // A null heading or body clears that text view.
        val imageView = findViewById<ImageView>(R.id.top_iv)
        imageView.setImageResource(imageId)

        val headingTextView = findViewById<TextView>(R.id.heading_tv)
        headingTextView.text = headingText

        val bodyTextView = findViewById<TextView>(R.id.body_tv)
        bodyTextView.text = bodyText
    }

    /**
     * The top margin of the image (top_iv) as a fraction of this view's height, i.e., a percent
     * like that in `layout_marginTopPercent`.
     *
     * For example, if `topMarginPercent` is equal to 0.2, then the top margin of the image is 0.2
     * * h, where h is the height of this full view.
     */
    var topMarginPercent: Float
        /**
         * The range is checked by lint only. Values outside 0 to 1 are not rejected at runtime.
         */
        @FloatRange(from = 0.0, to = 1.0)
        get() = (findViewById<ImageView>(R.id.top_iv).layoutParams as PercentRelativeLayout.LayoutParams).percentLayoutInfo.topMarginPercent
        set(@FloatRange(from = 0.0, to = 1.0) topMarginPercent) {
            val topImageView = findViewById<ImageView>(R.id.top_iv)
            val topImageLayoutParams = topImageView.layoutParams as PercentRelativeLayout.LayoutParams
            // Mutates the params' percent info in place. Nothing takes effect until the params are
            // reassigned.
            topImageLayoutParams.percentLayoutInfo.topMarginPercent = topMarginPercent
            // Need to forcefully re-apply the layout params, so that the change is reflected in the layout.
            findViewById<ImageView>(R.id.top_iv).layoutParams = topImageLayoutParams
        }
}
