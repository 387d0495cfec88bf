/*
 * Shows a bottom-sheet list of sites for one account and reports the user's choice, an add-sites
 * request or a cancellation to a SiteSwitcherDelegate and to a SiteSwitcherPresenter. The
 * companion factories pack the dispatch strategy, account id, selected site URL or cloud id and
 * add-sites flag into the arguments bundle, which the lifecycle methods read back. The presenter
 * comes through FragmentPresenterDelegate: the delegate is made in onCreate, the presenter is
 * fetched in onCreateView, attached in onViewCreated and torn down in onDestroy. The presenter
 * pushes results back through setSiteDisplayData or noSitesAvailable, which forward them to the
 * adapter.
 */
package com.atlassian.mobilekit.module.authentication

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
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.module.authentication.activity.base.FragmentPresenterDelegate
import com.atlassian.mobilekit.module.authentication.activity.base.FragmentPresenterDelegateCallback
import com.atlassian.mobilekit.module.authentication.adapter.AuthSiteSwitcherAdapter
import com.atlassian.mobilekit.module.authentication.presenter.SiteSwitcherPresenter
import com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter
import com.atlassian.mobilekit.module.authentication.siteselection.ActionDispatchStrategy
import com.atlassian.mobilekit.module.authentication.siteselection.Cancelled
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherDelegate
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherLauncher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Fragment for the site switcher
 */
class SiteSwitcherImpl : com.google.android.material.bottomsheet.BottomSheetDialogFragment(), SiteSwitcherExtended, SiteSwitcherView,
    FragmentPresenterDelegateCallback<SiteSwitcherView> {

    /**
     * Made in onCreate with a fixed tag and given this fragment as callback, so createPresenter
     * below is how it builds the presenter.
     */
    private lateinit var fragmentPresenterDelegate: FragmentPresenterDelegate<SiteSwitcherView>
    private lateinit var recyclerView: androidx.recyclerview.widget.RecyclerView
    private lateinit var siteAdapter: AuthSiteSwitcherAdapter
    /**
     * Stays null until setSiteDisplayData finds an entry for the selected account. While it is
     * null, add-sites, selection and cancel skip the presenter call but still dismiss or report
     * the result.
     */
    private var selectedAccountData: AuthSiteViewModel? = null
    private lateinit var presenter: SiteSwitcherPresenter
    private lateinit var siteSwitcherDelegate: SiteSwitcherDelegate

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, which asks this delegate for the presenter.
        fragmentPresenterDelegate =
            FragmentPresenterDelegate(this, "SiteSwitcherRetainedChildFragment")
        fragmentPresenterDelegate.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: android.os.Bundle?): View? {
        val view: View = inflater.inflate(R.layout.auth_site_selection_modal_sheet, container, false)
        recyclerView = view.findViewById(R.id.site_recycler_view)

        // The delegate is read from the strategy once. A ReferenceStrategy is then detached, and
        // attachDelegate can later give it a new reference.
        val dispatchStrategy = getDispatchStrategy()
        siteSwitcherDelegate = dispatchStrategy.getSiteSwitcherDelegate(this)
        if (dispatchStrategy is SiteSwitcherLauncher.ReferenceStrategy) {
            dispatchStrategy.detach()
        }

        // Only one of site URL and cloud id is set, depending on which factory built the fragment,
        // so the other is passed as null.
        siteAdapter = AuthSiteSwitcherAdapter(
            this,
            getSelectedSiteUrl(),
            getSelectedSiteCloudId(),
            getSelectedAccountId(),
            getSupportsAddSites(),
            siteSwitcherDelegate
        )
        recyclerView.adapter = siteAdapter
        recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        // The cast holds because createPresenter always returns a SiteSwitcherPresenter.
        presenter = fragmentPresenterDelegate.getPresenter() as SiteSwitcherPresenter
        presenter.setSiteSwitcherDelegate(siteSwitcherDelegate)
        return view
    }

    /**
     * Only a ReferenceStrategy takes a new delegate. Any other strategy ignores the call.
     */
    override fun attachDelegate(refDelegate: SiteSwitcherDelegate) {
        val dispatchStrategy = getDispatchStrategy()
        if (dispatchStrategy is SiteSwitcherLauncher.ReferenceStrategy) {
            dispatchStrategy.attach(refDelegate)
        }
    }

    override fun setSiteDisplayData(list: List<AuthSiteViewModel>) {
        // If several entries share the selected account id, the last one wins. For accounts A, B,
        // A, the third entry is kept. If none match, the field becomes null.
        selectedAccountData = list.lastOrNull { it.accountLocalId == arguments?.getString(SELECTED_AUTH_ACCOUNT_ID) }
        siteAdapter.updateDisplayData(list)
    }

    override fun noSitesAvailable() {
        siteAdapter.noSitesAvailable()
    }

    override fun show(activity: androidx.appcompat.app.AppCompatActivity) {
        // showNow commits synchronously under a fixed tag, so the fragment is added before this
        // returns.
        showNow(activity.supportFragmentManager, "MobileKitAuthSiteSwitcherImpl")
    }

    override fun show(fragmentManager: androidx.fragment.app.FragmentManager) {
        showNow(fragmentManager, "MobileKitAuthSiteSwitcherImpl")
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so siteAdapter already exists when the presenter calls back
        // into setSiteDisplayData.
        fragmentPresenterDelegate.onAttach(this, savedInstanceState)
    }

    /**
     * The presenter is told only when account data is known. The sheet is dismissed either way.
     */
    fun addSitesClicked() {
        selectedAccountData?.let { presenter.onAddSitesClicked(it.accountRemoteId, it.accountEmail) }
        dismiss()
    }

    fun sitesSelected() {
        selectedAccountData?.let { presenter.onSiteSelected(it.accountRemoteId, it.accountEmail) }
        dismiss()
    }

    override fun createPresenter(): BasePresenter<SiteSwitcherView> {
        return SiteSwitcherPresenter(getSelectedAccountId(), getSelectedSiteUrl(), getSelectedSiteCloudId())
    }

    /**
     * Runs on back press or an outside tap. The delegate always gets Cancelled, even when no
     * account data was found.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        selectedAccountData?.let { presenter.siteSwitcherCancelled(it.accountRemoteId, it.accountEmail) }
        siteSwitcherDelegate.onSiteSwitcherResult(Cancelled())
    }

    override fun onResume() {
        super.onResume()
        val context = activity ?: return
        val wm = context.getSystemService(android.content.Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val metrics = DisplayMetrics()
        display.getMetrics(metrics)
        // Only landscape or tablet layouts get the fixed width and reduced peek height. Phones in
        // portrait keep the default bottom-sheet sizing.
        if (isLandscape() || isTablet()) {
            setWidth()
            setPeekHeight(display)
        }
    }

    /**
     * The sheet behavior is attached to the parent of this fragment's view, so nothing happens
     * before the view is in a parent. The peek height is 60% of screen height: 2000 px gives 1200.
     * If display is null, the point stays 0,0 and the peek height becomes 0.
     */
    private fun setPeekHeight(display: Display?) {
        view?.parent?.let {
            val view = it as? View ?: return
            val screenHeight = Point()
            display?.getSize(screenHeight)
            val sheetBehavior = BottomSheetBehavior.from(view)
            sheetBehavior.peekHeight = (screenHeight.y * 0.6).toInt()
        }
    }

    private fun setWidth() {
        val width = resources.getDimensionPixelSize(R.dimen.auth_site_switcher_custom_width)
        // Throws IllegalArgumentException if the dialog or its window is missing. Gravity centers
        // the narrowed sheet, and height matches the parent.
        with(requireNotNull(requireNotNull(dialog).window)) {
            setGravity(Gravity.CENTER)
            setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * Throws NullPointerException if arguments or the strategy are absent, so the fragment must be
     * built through the companion factories.
     */
    private fun getDispatchStrategy(): ActionDispatchStrategy =
        arguments?.getParcelable(ACTION_DISPATCH_STRATEGY)!!

    private fun getSelectedSiteUrl() = arguments?.getString(SELECTED_AUTH_SITE_URL)

    private fun getSelectedSiteCloudId() = arguments?.getString(SELECTED_AUTH_SITE_CLOUD_ID)

    /**
     * Throws if the account id is missing. The factories always set it.
     */
    private fun getSelectedAccountId() = arguments?.getString(SELECTED_AUTH_ACCOUNT_ID)!!

    /**
     * requireArguments throws IllegalStateException when there is no bundle.
     */
    private fun getSupportsAddSites() = requireArguments().getBoolean(SUPPORT_ADDITIONAL_SITES)

    private fun isLandscape(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    private fun isTablet(): Boolean {
        return resources.getBoolean(R.bool.auth_is_tab)
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.let {
            // During a configuration change the presenter delegate is kept so the presenter
            // survives recreation. If activity is null, nothing is torn down.
            if (!it.isChangingConfigurations) {
                fragmentPresenterDelegate.onDestroy()
            }
        }
    }

    companion object {
        /**
         * Argument bundle keys, written by buildArguments and the factories and read by the
         * private getters.
         */
        private const val SELECTED_AUTH_SITE_URL = "selected_auth_site_url"
        private const val SELECTED_AUTH_SITE_CLOUD_ID = "selected_auth_site_cloud_id"
        private const val SELECTED_AUTH_ACCOUNT_ID = "selected_auth_account_id"
        private const val SUPPORT_ADDITIONAL_SITES = "support_additional_sites"

        private const val ACTION_DISPATCH_STRATEGY = "site_selection_action_dispatch_strategy"

        /**
         * Creates a new instance of SiteSwitcherImpl
         */
        fun newInstance(
            actionDispatchStrategy: ActionDispatchStrategy,
            selectedSiteUrl: String,
            selectedAccountId: String,
            supportAddAdditionalSites: Boolean
        ): SiteSwitcherImpl {
            // Stores the site URL only. Cloud id stays unset and reads back as null.
            val bundle = buildArguments(actionDispatchStrategy, selectedAccountId, supportAddAdditionalSites)
            bundle.putString(SELECTED_AUTH_SITE_URL, selectedSiteUrl)
            return getSiteSelectorFragment(actionDispatchStrategy, bundle)
        }

        /**
         * Creates a new instance of SiteSwitcherImpl
         */
        fun newSiteSwitcherInstance(
            actionDispatchStrategy: ActionDispatchStrategy,
            selectedSiteCloudId: String,
            selectedAccountId: String,
            supportAddAdditionalSites: Boolean
        ): SiteSwitcherImpl {
            // Stores the cloud id only. Site URL stays unset and reads back as null.
            val bundle = buildArguments(actionDispatchStrategy, selectedAccountId, supportAddAdditionalSites)
            bundle.putString(SELECTED_AUTH_SITE_CLOUD_ID, selectedSiteCloudId)
            return getSiteSelectorFragment(actionDispatchStrategy, bundle)
        }

        /**
         * Holds the fields common to both factories. The strategy is stored as a Parcelable so it
         * survives fragment recreation from the bundle.
         */
        private fun buildArguments(actionDispatchStrategy: ActionDispatchStrategy, selectedAccountId: String, supportAddSites: Boolean): android.os.Bundle {
            val bundle = android.os.Bundle()
            bundle.putParcelable(ACTION_DISPATCH_STRATEGY, actionDispatchStrategy)
            bundle.putString(SELECTED_AUTH_ACCOUNT_ID, selectedAccountId)
            bundle.putBoolean(SUPPORT_ADDITIONAL_SITES, supportAddSites)
            return bundle
        }

        private fun getSiteSelectorFragment(actionDispatchStrategy: ActionDispatchStrategy, bundle: android.os.Bundle): SiteSwitcherImpl {
            val selectionFragment = SiteSwitcherImpl()
            selectionFragment.arguments = bundle
            // For a FragmentStrategy, the calling fragment becomes the target fragment with
            // request code 0.
            if (actionDispatchStrategy is SiteSwitcherLauncher.FragmentStrategy) {
                selectionFragment.setTargetFragment(actionDispatchStrategy.getCallingFragment(), 0)
            }
            return selectionFragment
        }
    }
}
