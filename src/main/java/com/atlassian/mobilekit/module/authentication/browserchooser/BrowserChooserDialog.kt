/*
 * Bottom-sheet fragment that lets the user pick which browser opens an intent. newInstance stores
 * the browser list and the intent in the fragment arguments, and onCreateView reads them back.
 * With exactly one browser it launches at once; otherwise it fills a grid through
 * BrowserChooserAdapter, whose cell taps call notifyBrowserSelection. That method pins the intent
 * to the chosen package, starts it and dismisses the sheet. In landscape or on tablets, onResume
 * narrows and centres the sheet and sets its peek height.
 */
package com.atlassian.mobilekit.module.authentication.browserchooser

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.graphics.Point
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.module.authentication.tokens.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class BrowserChooserDialog : BottomSheetDialogFragment() {

    /**
     * Of these callbacks, this class calls only dialogCanceled, and only when the hosting activity
     * implements the interface.
     */
    interface BrowserChooserListener {
        fun dialogCanceled()
        fun unsupportedBrowserFound(
            browsersList: ArrayList<ResolveInfo>,
            appLabel: CharSequence,
            packageName: String
        )
        fun browserLaunched(packageName: String)
    }

    /**
     * Starts empty and is replaced from the arguments in onCreateView once a context is attached.
     */
    private var browsersList: ArrayList<ResolveInfo> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.authtoken_intent_chooser_view, container, false)

        context?.let {
            // The cast throws if the list argument is absent, so instances must come from
            // newInstance.
            browsersList = arguments?.getParcelableArrayList<ResolveInfo>(ARG_BROWSERS_LIST) as ArrayList<ResolveInfo>
            // A single browser is picked right away without showing the list
            if (browsersList.size == 1) {
                notifyBrowserSelection(browsersList[0].activityInfo.packageName)
            } else {
                val packageManager = it.packageManager
                setRecyclerView(view, packageManager, browsersList)
            }
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        if (isLandscape() || isTablet()) {
            activity?.let {
                // This display supplies the screen height that setPeekHeight uses.
                val display =
                    (it.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                display.apply { getMetrics(DisplayMetrics()) }
                // setWidth needs the dialog's window and throws through requireNotNull when there
                // is none.
                setWidth()
                setPeekHeight(display)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // The activity is told only if it implements BrowserChooserListener; the dismiss below
        // runs either way.
        activity?.let {
            if (it is BrowserChooserListener) {
                (it as BrowserChooserListener).dialogCanceled()
            }
        }
        dismiss()
    }

    /**
     * Reached from adapter taps and from the single-browser path. The !! throws if the intent
     * argument is missing. setPackage limits the intent to the chosen browser, so no other app can
     * handle it.
     */
    fun notifyBrowserSelection(packageName: String) {
        (arguments?.getParcelable(ARG_INTENT) as Intent?)!!.let {
            it.setPackage(packageName)
            startActivity(it)
            dismiss()
        }
    }

    private fun setRecyclerView(
        view: View,
        packageManager: PackageManager,
        browserList: List<ResolveInfo>
    ) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.browser_chooser_recyclerview)
        // Visibility is set only on this path, where there is more than one browser to choose
        // from.
        recyclerView.visibility = View.VISIBLE
        val browserChooserAdapter = BrowserChooserAdapter(browserList, packageManager, this)
        recyclerView.adapter = browserChooserAdapter

        // Columns equal the browser count, capped at three: two browsers give two columns, and
        // five give three columns over two rows.
        val numberOfColumns = if (browserList.size < GRID_COUNT) browserList.size else GRID_COUNT
        recyclerView.layoutManager = GridLayoutManager(context, numberOfColumns)
    }

    private fun setPeekHeight(display: Display?) {
        view?.let {
            (it.parent as? View)?.let {
                val point = Point()
                display?.getSize(point)
                val bottomSheetBehavior = BottomSheetBehavior.from(it)
                // Peek at 60% of the screen height
                bottomSheetBehavior.peekHeight = (point.y * 0.6).toInt()
            }
        }
    }

    private fun setWidth() {
        // The width comes from a dimension resource and the height fills the screen, with the
        // sheet centred.
        val width = resources.getDimensionPixelSize(R.dimen.authtoken_chooser_custom_width)
        requireNotNull(dialog?.window).run {
            setGravity(Gravity.CENTER)
            setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    private fun isLandscape(): Boolean = resources.configuration.orientation == ORIENTATION_LANDSCAPE

    /**
     * Tablet detection reads a boolean resource, so it follows the resource qualifiers rather than
     * measuring the screen.
     */
    private fun isTablet(): Boolean = resources.getBoolean(R.bool.authtoken_is_tab)

    companion object {
        const val TAG = "BrowserChooserDialog"
        private const val GRID_COUNT = 3

        private const val ARG_BROWSERS_LIST = "ARG_BROWSERS_LIST"
        private const val ARG_INTENT = "ARG_INTENT"

        // Factory that packs both arguments that onCreateView and notifyBrowserSelection read
        // back.
        internal fun newInstance(browserList: ArrayList<ResolveInfo>, intent: Intent): BrowserChooserDialog {
            val fragment = BrowserChooserDialog()
            val bundle = Bundle().apply {
                putParcelableArrayList(ARG_BROWSERS_LIST, browserList)
                putParcelable(ARG_INTENT, intent)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
