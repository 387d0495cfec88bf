/*
 * A ClearableTextField whose constructor always passes the parent R.style.LinkDialogTextField as
 * its style resource; @JvmOverloads generates the shorter constructors, including the two-argument
 * one XML inflation calls.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.content.Context
import android.util.AttributeSet
import com.atlassian.mobilekit.editor.hybrid.R
import com.atlassian.mobilekit.module.atlaskit.components.ClearableTextField

internal class LinkDialogClearableTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ClearableTextField(context, attrs, defStyleAttr, R.style.LinkDialogTextField)
