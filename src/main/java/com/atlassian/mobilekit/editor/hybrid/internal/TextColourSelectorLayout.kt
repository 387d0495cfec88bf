package com.atlassian.mobilekit.editor.hybrid.internal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.atlassian.mobilekit.editor.hybrid.databinding.NextgenColorToolbarBinding
import com.atlassian.mobilekit.fabric.toolbar.TextColorPickerItem

class TextColourSelectorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    colors: List<TextColorPickerItem>? = null
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = NextgenColorToolbarBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The text color picker should be displayed left to right. We have 3 rows of items, but the RecyclerView
        // grid is filled left to right then top to bottom. The following logic transforms the original
        // list of colors into a list which when added to the RecyclerView appears dispalyed in the desired
        // left to right arangement.
        // e.g. if the original list has n elements:
        //
        //   0, 1, 2, 3, 4, 5, 6, 7, 8 .... n-1
        //
        // the transformed list will have elements ordered as follows:
        //
        //   0, k, 2k, 1, k+1, 2k+1, 2, k+2, 2k+2 ..... k-1, 2k-1, n-1
        //
        // where k = n/3
        val sortedColors: List<TextColorPickerItem>? = colors?.let { originalColors ->
            if (originalColors.size % 3 == 0) {
                // k = n / 3 is the length of each row; element i of the result comes from original
                // index (i % 3) * k + i / 3.
                val rowDim: Int = originalColors.size / 3
                // With n = 9 and k = 3, the result is 0, 3, 6, 1, 4, 7, 2, 5, 8.
                val transformedColors = List(originalColors.size) { index ->
                    originalColors[(index % 3) * rowDim + index / 3]
                }
                transformedColors
            } else {
                // A list whose size is not a multiple of 3 is kept in its given order. Null colors
                // stay null.
                originalColors
            }
        }

        binding.textColorPickerRecyclerView.init(
            onTextColorPickerClicked = {
                onColorPicked?.invoke(it.color, it.analyticsDescription)
            },
            colors = sortedColors
        )
    }

    var title: CharSequence
        get() = binding.colorToolbarTitle.text
        set(title) {
            binding.colorToolbarTitle.text = title
        }

    var onBackClicked: (() -> Unit)? = null
        set(buttonClickCallback) {
            binding.colorBackButton.visibility = if (buttonClickCallback != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The listener calls the callback captured here. A null callback hides the button, and
            // its clicks do nothing.
            binding.colorBackButton.setOnClickListener {
                buttonClickCallback?.invoke()
            }
            field = buttonClickCallback
        }

    var onCloseClicked: (() -> Unit)? = null
        set(buttonClickCallback) {
            binding.colorCloseButton.visibility = if (buttonClickCallback != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.colorCloseButton.setOnClickListener {
                buttonClickCallback?.invoke()
            }
            field = buttonClickCallback
        }

    var onColorPicked: ((Int, String) -> Unit)? = null

    fun updateTextColorPicker(color: Int) {
        binding.textColorPickerRecyclerView.update(color, true)
    }
}
