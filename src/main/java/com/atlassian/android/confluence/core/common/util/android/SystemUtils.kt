package com.atlassian.android.confluence.core.common.util.android

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.annotation.AttrRes
import kotlin.math.roundToInt
import com.atlassian.android.common.ui.utils.SystemUtils as UiSystemUtils

object SystemUtils {

  /**
   * In pixels, not dp. A height gap of up to 150 px, such as a navigation bar, is not treated as a
   * keyboard.
   */
  private const val KEYBOARD_THRESHOLD = 150

  /**
   * Converts the given pixel size to a density-dependent pixel (dp) value using the callers
   * [Context].
   *
   * @param px the number of pixels to convert.
   * @param context the context of the caller.
   * @return the converted pixel value, usable in a dp layout parameter.
   */
  @JvmStatic
  fun convertPixelsToDp(px: Int, context: Context): Int {
    val r = context.resources
    // Scale is densityDpi / 160. For example, at 480 dpi the scale is 3.0, so 300 px gives 100 dp,
    // rounded to the nearest int.
    val dp = px.toFloat() / (r.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)

    return dp.roundToInt()
  }

  /**
   * Get the res id of an optional resource attribute
   *
   * @param context the context of the caller
   * @param attr a resource attribute id
   * @return the res id the attribute resolves to
   */
  fun getAttribute(context: Context, @AttrRes attr: Int): Int {
    val typedArray = context.obtainStyledAttributes(intArrayOf(attr))

    // 0 when the theme does not set the attribute or it is not a resource reference.
    val typedValue = typedArray.getResourceId(0, 0)
    typedArray.recycle()

    return typedValue
  }

  /**
   * Showing the soft key board. Make sure to pass the view that have focus.
   *
   * @param target the view with focus to be clicked.
   * @param flags See [InputMethodManager.showSoftInput].
   */
  @JvmOverloads
  fun showSoftKeyboard(target: View, flags: Int = InputMethodManager.SHOW_FORCED) {
    val inputManager = target.context
      .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    inputManager.showSoftInput(target, flags)
  }

  /**
   * Closing the soft key board.
   *
   * @param target the view related to the input manager.
   */
  fun hideSoftKeyboard(target: View) {
    val inputManager = target.context
      .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    inputManager.hideSoftInputFromWindow(target.windowToken, 0)
  }

  /**
   * Make sure that there is a keyboard to be displayed before running the given [action]
   */
  fun runWithKeyboard(window: Window, target: View, action: () -> Unit) {
    if (isAnyKeyboardAvailable(window)) {
      action()
    } else {
      // If the soft keyboard never comes up, the action never runs and the layout listener stays
      // registered.
      showSoftKeyboard(target)
      runOnKeyboardUp(window, action)
    }
  }

  /**
   * Execute the actions [action] when the keyboard is up.
   */
  fun runOnKeyboardUp(window: Window, action: () -> Unit) {
    runOnKeyboardState(window, true, action)
  }

  /**
   * Execute the actions [action] when the keyboard is down.
   */
  fun runOnKeyboardDown(window: Window, action: () -> Unit) {
    runOnKeyboardState(window, false, action)
  }

  /**
   * Tell keyboard availability
   */
  fun isAnyKeyboardAvailable(window: Window) = with(window.context) {
    isHardKeyboardAvailable(this) || isSoftKeyboardAvailable(window)
  }

  /**
   * Check if an external keyboard is attached.
   */
  fun isHardKeyboardAvailable(context: Context): Boolean {
    // Any value other than NOKEYS counts, including KEYBOARD_UNDEFINED and built-in keys.
    return context.resources.configuration.keyboard !=
      Configuration.KEYBOARD_NOKEYS
  }

  /**
   * Check whether a soft keyboard is shown, by comparing the full screen height (minus the status
   * bar) with the visible window height.
   */
  fun isSoftKeyboardAvailable(window: Window): Boolean {
    val fullScreenHeight = getFullScreenHeight(window) - UiSystemUtils.getStatusBarHeight(window.context)
    val availableScreenHeight = getAvailableScreenHeight(window)
    // For example, a 2000 px screen minus a 60 px status bar gives 1940. A visible frame of 1200
    // gives 1940 > 1350, so the keyboard counts as shown.
    return fullScreenHeight > availableScreenHeight + KEYBOARD_THRESHOLD
  }

  private fun getFullScreenHeight(window: Window): Int {
    val metrics = DisplayMetrics()
    val wm = window.windowManager
    wm.defaultDisplay.getMetrics(metrics)
    return metrics.heightPixels
  }

  private fun getAvailableScreenHeight(window: Window): Int {
    val r = Rect()
    val contentView = window.decorView
    contentView.getWindowVisibleDisplayFrame(r)
    return r.height()
  }

  private fun runOnKeyboardState(window: Window, onKeyboardUp: Boolean, action: () -> Unit) {
    val decorView = window.decorView
    decorView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        val isKeyboardUp = isSoftKeyboardAvailable(window)
        // Runs on every layout pass until the keyboard state matches the requested one.
        if (onKeyboardUp && isKeyboardUp || !onKeyboardUp && !isKeyboardUp) {
          val viewTreeObserver = decorView.viewTreeObserver
          // Removing from an observer that is no longer alive throws, so the action is skipped for
          // that pass.
          if (viewTreeObserver.isAlive) {
            // Removing before invoking means the action runs at most once, even if it triggers
            // another layout.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            action.invoke()
          }
        }
      }
    })
  }
}
