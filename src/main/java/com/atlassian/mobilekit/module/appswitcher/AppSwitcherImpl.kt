/*
 * Shows the app switcher as a bottom-sheet dialog that lists installed apps supplied by a view
 * model. Construction pulls the analytics tracker from AppSwitcherContainer, so the container's
 * component must already be set. onCreate feeds the view model's live data into the adapter,
 * onCreateView attaches that adapter to the list, and each onResume refetches the apps and, in
 * landscape or on tablets, narrows and centres the sheet. Cancelling the sheet records a close
 * event.
 */
package com.atlassian.mobilekit.module.appswitcher

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Point
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.atlassian.mobilekit.module.appswitcher.analytics.AppSwitcherAnalytics
import com.atlassian.mobilekit.module.appswitcher.analytics.AppSwitcherEvents
import com.atlassian.mobilekit.module.appswitcher.ui.AppSwitcherAdapter
import com.atlassian.mobilekit.module.appswitcher.ui.viewmodel.AppSwitcherViewModel
import com.atlassian.mobilekit.module.appswitcher.ui.viewmodel.AtlassianAppUiModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import javax.inject.Inject

class AppSwitcherImpl : BottomSheetDialogFragment(), AppSwitcher {

    @Inject
    lateinit var appSwitcherAnalytics: AppSwitcherAnalytics

    private lateinit var appSwitcherViewModel: AppSwitcherViewModel
    private lateinit var recyclerView: RecyclerView
    private lateinit var appSwitcherAdapter: AppSwitcherAdapter

    init {
        // Injection runs at construction, before any lifecycle callback, so appSwitcherAnalytics
        // is set by onCancel; an unassigned container component throws here instead.
        AppSwitcherContainer.component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same view model is returned across configuration
        // changes.
        appSwitcherViewModel = ViewModelProviders.of(this).get(AppSwitcherViewModel::class.java)
        appSwitcherAdapter = AppSwitcherAdapter(this)
        // With the fragment as lifecycle owner, updates arrive only while it is started; null
        // emissions are ignored.
        appSwitcherViewModel.installedAtlassianApps.observe(this,
                Observer<ArrayList<AtlassianAppUiModel>> { models ->
                    models?.let {
                        appSwitcherAdapter.updateData(models)
                    }
                })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the dialog attaches the returned view itself.
        val rootView = inflater.inflate(R.layout.appswitcher_modal_sheet, container, false)
        recyclerView = rootView.findViewById(R.id.app_switcher_recycler_view) as RecyclerView
        recyclerView.adapter = appSwitcherAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only once, so the list is reloaded each time the sheet returns
        // to the foreground.
        getAtlassianApps()
        if(isLandscape() || isTablet()) {
            activity?.let { activity ->
                val display = (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                val displayMetrics = DisplayMetrics()
                display.getMetrics(displayMetrics)
                setWidth()
                setPeekHeight(display)
            }
        }
    }

    /**
     * Acts only once the fragment's view sits inside its sheet container; the behavior is looked
     * up on that parent, not on the fragment's own view.
     */
    private fun setPeekHeight(display: Display?) {
        (view?.parent as? View)?.let { view ->
            val point = Point()
            display?.getSize(point)
            val behavior = BottomSheetBehavior.from(view)
            // Peeks at 60% of display height; for example, a 1080-pixel-tall display gives 648. A
            // null display leaves the point at 0, giving a peek height of 0.
            behavior.peekHeight = (point.y * 0.6).toInt()

        }
    }

    private fun setWidth() {
        val width = resources.getDimensionPixelSize(R.dimen.appswitcher_site_switcher_custom_width)
        // requireNotNull throws IllegalArgumentException if the dialog or its window is missing.
        requireNotNull(dialog?.window).apply {
            setGravity(Gravity.CENTER)
            // Fixed width from resources and full height, centred rather than stretched edge to
            // edge.
            setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    private fun isLandscape(): Boolean {
        return this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    private fun isTablet(): Boolean {
        // A resource-qualified boolean, so the result depends on the device configuration.
        return resources.getBoolean(R.bool.appswitcher_is_tab)
    }

    private fun getAtlassianApps() {
        appSwitcherViewModel.fetchAtlassianApps()
    }

    override fun show(activity: AppCompatActivity) {
        // showNow commits synchronously, so the fragment is added before show returns.
        showNow(activity.supportFragmentManager, "AppSwitcherImpl")
    }

    /**
     * Cancel fires for back presses or taps outside, not for a programmatic dismiss, so only
     * user-initiated closes are tracked.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        appSwitcherAnalytics.trackEvent(AppSwitcherEvents.userClosedEvent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
