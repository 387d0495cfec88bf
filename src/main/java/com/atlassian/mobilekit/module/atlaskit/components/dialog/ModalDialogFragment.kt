/*
 * Hosts subclass-supplied content inside a shared dialog frame that animates in over a wash and
 * animates out when the wash is touched outside the content. onCreateView inflates the frame and
 * inserts the subclass view. onActivityCreated runs after it, wires the wash touch handler and
 * starts the entry animations. A touch outside the content starts the exit animations. When the
 * content's exit animation ends, the subclass is told through dismissedByClickingOut before the
 * fragment dismisses itself.
 */
package com.atlassian.mobilekit.module.atlaskit.components.dialog

import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.atlassian.mobilekit.module.atlaskit.R

abstract class ModalDialogFragment : DialogFragment() {
    private lateinit var dialogContentView: View
    private lateinit var dialogWash: View
    private lateinit var dialogScrollView: View
    private lateinit var dialogContentHolder: FrameLayout

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before super builds the dialog, so the no-title style and theme apply
        // to the dialog it returns.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ak_dialog_style)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialogContentView = inflater.inflate(R.layout.ak_dialog, container)
        dialogWash = dialogContentView.findViewById(R.id.wash)
        dialogScrollView = dialogContentView.findViewById(R.id.ak_dialog_content_scroll_view)
        // Clips the scrolling content to its background outline.
        dialogScrollView.clipToOutline = true
        dialogContentHolder = dialogContentView.findViewById(R.id.dialog_content_holder)

        dialogContentHolder.addView(getCustomDialogContent(inflater, dialogContentHolder, savedInstanceState))
        return dialogContentView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialogWash.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent): Boolean {
                val viewBounds = Rect()
                dialogScrollView.getGlobalVisibleRect(viewBounds)

                if (!viewBounds.contains(event.x.toInt(), event.y.toInt())) {
                    // The listener is cleared first, so further touches during the exit animation
                    // do not start it again.
                    dialogWash.setOnTouchListener(null)
                    dismissDialog()
                }

                // Every touch on the wash is consumed, whether or not it dismisses the dialog.
                return true
            }
        })

        dialogWash.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.ak_dialog_window_in))
        dialogScrollView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.ak_dialog_in))
    }

    private fun dismissDialog() {
        val animation = AnimationUtils.loadAnimation(activity, R.anim.ak_dialog_out)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                dismissedByClickingOut()
                // dismiss is posted to run after this callback returns, not called from within it.
                Handler().post { dismiss() }
            }

        })
        dialogWash.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.ak_dialog_window_out))
        dialogScrollView.startAnimation(animation)
    }

    abstract fun dismissedByClickingOut()

    abstract fun getCustomDialogContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
