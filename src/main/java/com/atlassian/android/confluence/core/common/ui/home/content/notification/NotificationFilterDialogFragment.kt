/*
 * Shows a bottom sheet with one switch that chooses between direct notifications only and all
 * notifications. Each flip writes the new mode straight to the shared filter state and logs it.
 * When the sheet is cancelled, the mode captured at construction is compared with the current one
 * to log either an abort or a from/to change.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.atlassian.android.confluence.core.app.databinding.FragmentNotificationFilterBottomSheetDialogBinding
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.FilterMode
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterStateAccessor
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterStateSetter
import com.atlassian.android.confluence.core.feature.notifications.analytics.usecase.NotificationAnalyticsDelegate
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class NotificationFilterDialogFragment(
  private val notificationFilterStateAccessor: NotificationFilterStateAccessor,
  private val notificationFilterStateSetter: NotificationFilterStateSetter,
  private val notificationAnalyticsDelegate: NotificationAnalyticsDelegate
) :
  BottomSheetDialogFragment() {

  private var _binding: FragmentNotificationFilterBottomSheetDialogBinding? = null

  private val binding get() = _binding!!

  /**
   * Read once, when the fragment object is constructed, and never updated afterwards; onCancel
   * compares against it.
   */
  private val prevFilterState: FilterMode = notificationFilterStateAccessor.currentState()

  override fun onStart() {
    super.onStart()

    // Runs in onStart because the sheet's container exists by then. Forcing STATE_EXPANDED opens
    // the sheet fully rather than at its peek height.
    val parent = requireView().parent as View
    val behavior = BottomSheetBehavior.from(parent)
    behavior.state = BottomSheetBehavior.STATE_EXPANDED
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    _binding =
      FragmentNotificationFilterBottomSheetDialogBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    with(binding) {
      // Set before the listener is attached, so the initial value does not call setState or log a
      // toggle.
      filterToggle.isChecked = notificationFilterStateAccessor.isFiltered()

      filterToggle.setOnCheckedChangeListener { _, isToggleChecked ->
        if (isToggleChecked) {
          notificationFilterStateSetter.setState(FilterMode.DIRECT_NOTIFS)
        } else {
          notificationFilterStateSetter.setState(FilterMode.ALL_NOTIFS)
        }
        notificationAnalyticsDelegate.logNotificationFilterToggleSwitched(isToggleChecked)
      }

      // toggle() fires the checked-change listener, so a tap on the row follows the same
      // state-and-analytics path as the switch.
      directRow.setOnClickListener {
        filterToggle.toggle()
      }
    }
  }

  override fun onCancel(dialog: DialogInterface) {
    super.onCancel(dialog)

    // An unchanged mode counts as an abort even if the switch was flipped twice. For example, all
    // then direct then all still logs an abort.
    if (notificationFilterStateAccessor.currentState() == prevFilterState) {
      notificationAnalyticsDelegate.logNotificationFilterAbort()
    } else {
      with(notificationFilterStateAccessor.isFiltered()) {
        // The current mode is the destination. If filtering is on now, the change was from "all"
        // to "directOnly".
        val (from, to) = if (this) {
          "all" to "directOnly"
        } else {
          "directOnly" to "all"
        }
        notificationAnalyticsDelegate.logNotificationFilterSuccessFail(from, to)
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the view binding reference once the view is destroyed; `binding` throws if it is read
    // after this.
    _binding = null
  }
}
