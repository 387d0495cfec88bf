/*
 * Stand-in for ViewPager2BottomSheetDialog, which no registry serves: a modal bottom sheet like
 * Material's BottomSheetDialog, built on the app's design_viewpager2_bottom_sheet_dialog layout,
 * whose sheet carries a ViewPager2BottomSheetBehavior.
 */
package com.google.android.material.bottomsheet

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog
import com.atlassian.android.confluence.core.feature.reactions.databinding.DesignViewpager2BottomSheetDialogBinding
import com.google.android.material.R

open class ViewPager2BottomSheetDialog(context: Context, @StyleRes theme: Int) :
    AppCompatDialog(context, themeResId(context, theme)) {

    private var binding: DesignViewpager2BottomSheetDialogBinding? = null
    private var sheetBehavior: ViewPager2BottomSheetBehavior<FrameLayout>? = null
    private var cancelable = true

    init {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    val behavior: ViewPager2BottomSheetBehavior<FrameLayout>
        get() {
            ensureContainerAndBehavior()
            return sheetBehavior!!
        }

    override fun setContentView(@LayoutRes layoutResID: Int) {
        super.setContentView(wrapInBottomSheet(layoutResID, null, null))
    }

    override fun setContentView(view: View) {
        super.setContentView(wrapInBottomSheet(0, view, null))
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        super.setContentView(wrapInBottomSheet(0, view, params))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onStart() {
        super.onStart()
        sheetBehavior?.let {
            if (it.state == BottomSheetBehavior.STATE_HIDDEN) {
                it.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)
        cancelable = flag
        sheetBehavior?.isHideable = flag
    }

    private fun ensureContainerAndBehavior(): DesignViewpager2BottomSheetDialogBinding {
        binding?.let { return it }
        val newBinding = DesignViewpager2BottomSheetDialogBinding.inflate(layoutInflater)
        @Suppress("UNCHECKED_CAST")
        val newBehavior = BottomSheetBehavior.from(newBinding.designBottomSheet) as ViewPager2BottomSheetBehavior<FrameLayout>
        newBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    cancel()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        })
        newBehavior.isHideable = cancelable
        binding = newBinding
        sheetBehavior = newBehavior
        return newBinding
    }

    private fun wrapInBottomSheet(layoutResId: Int, view: View?, params: ViewGroup.LayoutParams?): View {
        val sheetBinding = ensureContainerAndBehavior()
        val content = view ?: layoutInflater.inflate(layoutResId, sheetBinding.coordinator, false)
        sheetBinding.designBottomSheet.removeAllViews()
        if (params == null) {
            sheetBinding.designBottomSheet.addView(content)
        } else {
            sheetBinding.designBottomSheet.addView(content, params)
        }
        // Taps outside the sheet cancel the dialog whenever it is cancelable, and
        // setCanceledOnTouchOutside has no effect here, unlike Material's BottomSheetDialog, which
        // also checks that setting before cancelling.
        sheetBinding.touchOutside.setOnClickListener {
            if (cancelable && isShowing) {
                cancel()
            }
        }
        return sheetBinding.root
    }

    private companion object {
        fun themeResId(context: Context, themeId: Int): Int {
            if (themeId != 0) return themeId
            val outValue = TypedValue()
            return if (context.theme.resolveAttribute(R.attr.bottomSheetDialogTheme, outValue, true)) {
                outValue.resourceId
            } else {
                R.style.Theme_Design_Light_BottomSheetDialog
            }
        }
    }
}
