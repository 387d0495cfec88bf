/*
 * A text view that shows a short label whose fill and text colours come from one of twenty fixed
 * appearances. It also has a choice of two padding sizes and one- or two-line text. Construction
 * reads the lozengeAppearance, size and multiline styled attributes and sends each through its
 * property setter, so XML and code set the view the same way. Each Appearance entry supplies the
 * fill through createBackground and the text colour through onAppearanceUpdated, and both override
 * hooks of the base class.
 */
package com.atlassian.mobilekit.module.atlaskit.components

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.annotation.ColorRes
import com.atlassian.mobilekit.androidextensions.obtainStyledAttributes
import com.atlassian.mobilekit.androidextensions.resolveScaledDimen
import com.atlassian.mobilekit.module.atlaskit.R

/**
 * To change the [size],[appearance] or [multiline] attributes use available setters (setSize(), setAppearance(),
 * setMultiline() respectively) programmatically or use the XML attributes size, lozengeAppearance and multiline.
 *
 */
class LozengeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.akLozengeStyle
) : BaseAppearanceTextView<LozengeView.Appearance>(Appearance.DEFAULT, context, attrs, defStyleAttr) {

    /**
     * How many lines of text to show before truncating. Defaults to one line.
     */
    var multiline: Boolean = false
        set(value) {
            field = value
            // Only true or false are possible, so the view shows at most two lines. The flag
            // itself is still stored so the getter reports what was set.
            maxLines = when {
                value -> 2
                else -> 1
            }
        }

    var size: LozengeSize = LozengeSize.DEFAULT
        set(value) {
            // Assigning the current size is ignored, so padding is only rewritten on a real
            // change. Because the field starts as DEFAULT, the DEFAULT branch only runs when
            // switching back from SMALL.
            if (field != value) {
                field = value
                when (value) {
                    // Padding order is left, top, right, bottom: scaled 5 on both sides, nothing
                    // above and 1 below, giving a tighter label than DEFAULT.
                    LozengeSize.SMALL -> setPadding(
                        context.resolveScaledDimen(5f),
                        context.resolveScaledDimen(0f),
                        context.resolveScaledDimen(5f),
                        context.resolveScaledDimen(1f)
                    )
                    LozengeSize.DEFAULT -> {
                        // DEFAULT takes the shared dimension resources of the base appearance text
                        // view, with the same value on the left and right.
                        val horizontalPadding =
                            resources.getDimensionPixelSize(R.dimen.ak_base_appearance_text_view_side_padding)
                        val bottomPadding =
                            resources.getDimensionPixelSize(R.dimen.ak_base_appearance_text_view_bottom_padding)
                        val topPadding =
                            resources.getDimensionPixelSize(R.dimen.ak_base_appearance_text_view_top_padding)

                        setPadding(horizontalPadding, topPadding, horizontalPadding, bottomPadding)
                    }
                }
            }
        }

    /**
     * xmlValue matches the integer that the size XML attribute yields, so a layout selects SMALL
     * with 1.
     */
    enum class LozengeSize(val xmlValue: Int) {

        DEFAULT(0),
        SMALL(1);

        companion object {
            /**
             * A value with no matching entry, such as 7, falls back to DEFAULT instead of failing.
             */
            fun fromXmlAttr(xmlValue: Int): LozengeSize {
                return LozengeSize.values().find { it.xmlValue == xmlValue } ?: DEFAULT
            }
        }
    }

    /**
     * Each entry ties its XML integer to a fill colour resource and a text colour resource.
     * Several entries share colours; for example, SUCCESS and GREEN both use G50 with G500.
     */
    enum class Appearance(
        val xmlValue: Int,
        @ColorRes val fillColor: Int,
        @ColorRes val textColor: Int
    ) : BaseAppearance {

        DEFAULT(0, R.color.N20, R.color.N700),
        SUCCESS(1, R.color.G50, R.color.G500),
        REMOVED(2, R.color.R50, R.color.R500),
        IN_PROGRESS(3, R.color.B50, R.color.B500),
        NEW(4, R.color.P50, R.color.P400),
        MOVED(5, R.color.Y50, R.color.N600),
        PURPLE(6, R.color.P50, R.color.P500),
        BLUE(7, R.color.B50, R.color.B500),
        GREEN(8, R.color.G50, R.color.G500),
        TEAL(9, R.color.T50, R.color.T500),
        YELLOW(10, R.color.Y50, R.color.Y500),
        ORANGE(11, R.color.R50, R.color.R400),
        DARK_PURPLE(12, R.color.P400, R.color.N0),
        DARK_BLUE(13, R.color.B400, R.color.N0),
        DARK_GREEN(14, R.color.G400, R.color.N0),
        DARK_TEAL(15, R.color.T400, R.color.N0),
        DARK_YELLOW(16, R.color.Y400, R.color.N0),
        DARK_ORANGE(17, R.color.R400, R.color.N0),
        GREY(18, R.color.N30, R.color.N500),
        DARK_GREY(19, R.color.N500, R.color.N0);

        /**
         * Keeps the shape built by the base appearance and only paints it with this entry's fill,
         * resolved against the current theme.
         */
        override fun createBackground(context: Context, shape: BaseAppearance.Shape): GradientDrawable {
            return super.createBackground(context, shape).apply {
                setColor(context.resources.getColor(fillColor, context.theme))
            }
        }

        companion object {
            /**
             * Unknown values map to DEFAULT. For example, 11 gives ORANGE, an R50 fill with R400
             * text.
             */
            fun fromXmlAttr(xmlValue: Int): Appearance {
                return Appearance.values().find { it.xmlValue == xmlValue } ?: DEFAULT
            }
        }
    }

    /**
     * Runs after the multiline and size initializers because it follows them in the class body, so
     * the setters compare against fields that already hold their start values.
     */
    init {
        init(attrs, defStyleAttr)
    }


    private fun init(
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) {
        // Missing attributes yield the DEFAULT ordinals, which are 0 and equal the DEFAULT
        // xmlValues, so absent values resolve to DEFAULT.
        obtainStyledAttributes(attrs, R.styleable.LozengeView, defStyleAttr) {
            val appearanceInt =
                it.getInt(R.styleable.LozengeView_lozengeAppearance, Appearance.DEFAULT.ordinal)
            val sizeInt = it.getInt(R.styleable.LozengeView_size, LozengeSize.DEFAULT.ordinal)

            // Zero means DEFAULT, which size already holds, so assigning it would change nothing.
            if (sizeInt != 0) {
                size = LozengeSize.fromXmlAttr(sizeInt)
            }

            appearance = Appearance.fromXmlAttr(appearanceInt)

            // Going through the setter, not just storing the flag, applies maxLines for the XML
            // value.
            val isMultiline = it.getBoolean(R.styleable.LozengeView_multiline, false)
            multiline = isMultiline
        }
    }

    /**
     * Receives the new appearance and sets only the text colour here, since the fill comes from
     * createBackground.
     */
    override fun onAppearanceUpdated(newAppearance: Appearance) {
        setTextColor(resources.getColor(newAppearance.textColor, context.theme))
    }
}
