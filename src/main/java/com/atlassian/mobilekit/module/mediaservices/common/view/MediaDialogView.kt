/*
 * Holds the icon, title and button settings in fields until show() turns them into child views.
 * Each setter returns the view for chaining. Theme, TextTheme and ButtonTheme are chainable
 * holders of colour and dimension resource ids; a null id leaves the platform default in place.
 */
package com.atlassian.mobilekit.module.mediaservices.common.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * A centred message: an icon, a title and up to one action button, in the colours of its theme.
 * The parts are added first and appear on show().
 */
class MediaDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * A fresh Theme has every value null, so show() changes no colours unless withTheme() was
     * called.
     */
    private var theme = Theme()
    /**
     * A resource id of 0 means the part was not added; Android never assigns 0 to a resource.
     */
    @DrawableRes private var iconRes: Int = 0
    private var iconDrawable: Drawable? = null
    @StringRes private var titleRes: Int = 0
    @StringRes private var button1TextRes: Int = 0
    private var button1Listener: OnClickListener? = null
    private var button1Theme: ButtonTheme? = null

    /**
     * Children stack top to bottom and are centred both ways.
     */
    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    fun withTheme(theme: Theme): MediaDialogView {
        this.theme = theme
        return this
    }

    /**
     * When both are given, the drawable wins and iconRes is ignored.
     */
    fun addIcon(@DrawableRes iconRes: Int, iconDrawable: Drawable?): MediaDialogView {
        this.iconRes = iconRes
        this.iconDrawable = iconDrawable
        return this
    }

    fun addTitle(@StringRes titleRes: Int): MediaDialogView {
        this.titleRes = titleRes
        return this
    }

    /**
     * The listener and theme may be null; the button is still shown, but nothing runs on tap or
     * keeps default colours.
     */
    fun addButton1(@StringRes textRes: Int, listener: OnClickListener?, buttonTheme: ButtonTheme?): MediaDialogView {
        button1TextRes = textRes
        button1Listener = listener
        button1Theme = buttonTheme
        return this
    }

    /**
     * Replaces whatever an earlier show() put up with the parts added since.
     */
    fun show() {
        // Clears views from an earlier show(), so calling it twice doesn't duplicate the parts.
        removeAllViews()
        theme.backgroundColor?.let { setBackgroundColor(ContextCompat.getColor(context, it)) }
        // An icon appears if either a drawable or a non-zero resource was added.
        if (iconDrawable != null || iconRes != 0) {
            addView(ImageView(context).apply {
                if (iconDrawable != null) setImageDrawable(iconDrawable) else setImageResource(iconRes)
            })
        }
        // With titleRes still 0, the title is left out entirely rather than shown empty.
        if (titleRes != 0) {
            addView(TextView(context).apply {
                setText(titleRes)
                gravity = Gravity.CENTER
                theme.titleTheme?.color?.let { setTextColor(ContextCompat.getColor(context, it)) }
                // The dimension adds pixels between lines and the multiplier of 1 keeps the font's
                // own spacing; a 4dp dimen on a density-2 screen adds 8px.
                theme.titleTheme?.lineSpacing?.let { setLineSpacing(resources.getDimension(it), 1f) }
            })
        }
        // The button appears only when its text was added, whatever listener or theme was given.
        if (button1TextRes != 0) {
            addView(Button(context).apply {
                setText(button1TextRes)
                setOnClickListener(button1Listener)
                button1Theme?.buttonColor?.let { setBackgroundColor(ContextCompat.getColor(context, it)) }
                button1Theme?.buttonTextColor?.let { setTextColor(ContextCompat.getColor(context, it)) }
            })
        }
        // Made visible last, once every child view is in place.
        visibility = View.VISIBLE
    }

    /**
     * Setters are private, so values change only through the with... calls, which return the same
     * object.
     */
    class Theme {
        @ColorRes var backgroundColor: Int? = null
            private set
        var titleTheme: TextTheme? = null
            private set

        fun withBackgroundColor(@ColorRes color: Int): Theme {
            backgroundColor = color
            return this
        }

        fun withTitleTheme(textTheme: TextTheme): Theme {
            titleTheme = textTheme
            return this
        }
    }

    class TextTheme {
        @ColorRes var color: Int? = null
            private set
        @DimenRes var lineSpacing: Int? = null
            private set

        fun withColor(@ColorRes color: Int): TextTheme {
            this.color = color
            return this
        }

        fun withLineSpacing(@DimenRes lineSpacing: Int): TextTheme {
            this.lineSpacing = lineSpacing
            return this
        }
    }

    class ButtonTheme {
        @ColorRes var buttonColor: Int? = null
            private set
        @ColorRes var buttonTextColor: Int? = null
            private set

        fun withButtonColor(@ColorRes color: Int): ButtonTheme {
            buttonColor = color
            return this
        }

        fun withButtonTextColor(@ColorRes color: Int): ButtonTheme {
            buttonTextColor = color
            return this
        }
    }
}
