/*
 * A vertical LinearLayout with a transparent background that inflates the full page editor header
 * into itself. It exposes the title field, breadcrumb text and title emoji image so the fragment
 * can fill them.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.atlassian.android.confluence.core.feature.editors.R
import com.atlassian.android.confluence.core.feature.editors.databinding.ViewFullPageEditorHeaderBinding

class EditorHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewFullPageEditorHeaderBinding

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = ViewFullPageEditorHeaderBinding.inflate(layoutInflater, this)

        // A generated id gives this header a unique id, because it is built in code and so gets no
        // id from a layout.
        id = View.generateViewId()
        orientation = VERTICAL
        setBackgroundColor(resources.getColor(R.color.transparent, context.theme))
    }

    val title: EditText get() = binding.titleEt

    val breadcrumbTextView: TextView get() = binding.breadcrumbTv

    val titleEmoji: ImageView get() = binding.titleEmoji
}
