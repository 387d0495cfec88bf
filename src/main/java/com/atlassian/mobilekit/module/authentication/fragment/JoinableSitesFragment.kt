/*
 * Shows a list of joinable sites and lets the user pick one to join, reporting each outward event
 * to the host activity through JoinableSiteParentView. The site list and create-site flag travel
 * in fragment arguments built by getNewInstance, are read in onCreateView, and are handed to
 * JoinableSitesAdapter when onActivityCreated runs. The adapter holds the current selection, and
 * this fragment reads it back through getSelectedSite. A Selected site is saved in the instance
 * state and restored into the new adapter after recreation. The host must implement
 * JoinableSiteParentView and be an AppCompatActivity.
 */
package com.atlassian.mobilekit.module.authentication.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.module.authentication.JoinableSiteParcelable
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.adapter.JoinableSitesAdapter
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteListSelection
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteSelection
import com.atlassian.mobilekit.module.authentication.joinablesites.Selected

class JoinableSitesFragment: Fragment() {

    /**
     * Set in onAttach; cancel, join, create-site and selection events all go out through it.
     */
    private lateinit var joinableSiteParentView: JoinableSiteParentView

    /**
     * Filled from the arguments in onCreateView, so touching it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var joinablesites: ArrayList<JoinableSiteParcelable>
    private var canCreateNewSite = false

    private lateinit var joinableSitesAdapter: JoinableSitesAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var toolBar: Toolbar
    private lateinit var joinSiteButton: Button

    companion object {
        const val TAG = "JoinableSitesFragment"
        const val JOINABLES_SITES_DATA = "JoinableSitesData"
        const val CREATE_NEW_SITE = "CreateNewSite"
        const val BUNDLE_KEY_SELECTED_SITE ="selectedJoinableSite"

        /**
         * Storing the data as arguments lets it survive when the framework recreates the fragment
         * through its no-argument constructor.
         */
        fun getNewInstance(data: ArrayList<JoinableSiteParcelable>, createNewSite: Boolean): JoinableSitesFragment {
            val fragment = JoinableSitesFragment()
        val args = Bundle().apply {
        putParcelableArrayList(JOINABLES_SITES_DATA, data)
        putBoolean(CREATE_NEW_SITE, createNewSite)
    }
        fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException unless the host activity implements JoinableSiteParentView.
        joinableSiteParentView = activity as JoinableSiteParentView
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootview = inflater.inflate(R.layout.auth_joinablesites, container, false)
        // The !! throws if the list key is absent, though getNewInstance always puts it; the
        // create-site flag defaults to false when missing.
        joinablesites = requireArguments().getParcelableArrayList<JoinableSiteParcelable>(JoinableSitesFragment.JOINABLES_SITES_DATA)!!
        canCreateNewSite = requireArguments().getBoolean(JoinableSitesFragment.CREATE_NEW_SITE, false)
        init(rootview)
        return rootview
    }

    /**
     * Only looks up views and wires listeners here; the adapter is created later in
     * onActivityCreated, so nothing here touches the selection.
     */
    private fun init(rootView: View) {
        toolBar = rootView.findViewById(R.id.toolbar)
        recyclerView = rootView.findViewById(R.id.auth_recyclerview)
        joinSiteButton = rootView.findViewById(R.id.join_site_button)

        joinSiteButton.setOnClickListener { onJoinSiteButtonClicked() }

        initToolBar()
    }

    /**
     * Runs from onActivityCreated, after onCreateView has filled joinablesites and
     * canCreateNewSite. Passing this fragment lets the adapter reach the internal methods below.
     */
    private fun setupRecyclerView() {
        joinableSitesAdapter = JoinableSitesAdapter(this, joinablesites, canCreateNewSite)
        val layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = joinableSitesAdapter
        recyclerView.layoutManager = layoutManager
    }

    private fun initToolBar() {
        // The host must be an AppCompatActivity. The toolbar becomes its action bar, and the up
        // arrow cancels the flow through the parent view.
        val activity = activity as AppCompatActivity
        toolBar.setTitle(R.string.auth_existing_sites)
        activity.setSupportActionBar(toolBar)
        toolBar.setNavigationOnClickListener { joinableSiteParentView.onJoinableSitesCanceled() }
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupRecyclerView()
        // After recreation, a saved selection goes into the fresh adapter and the button is
        // re-enabled. With no bundle or no saved key, the adapter keeps its default and the button
        // is left untouched.
        savedInstanceState?.let { bundle ->
            val selectedSite = bundle.getParcelable<JoinableSiteSelection?>(BUNDLE_KEY_SELECTED_SITE)
            selectedSite?.let {
                joinableSitesAdapter.updateSelectedItem(it)
                updateJoinSiteButton(true)
            }
        }
    }

    /**
     * Only a Selected state is written. Any other selection leaves the key absent, which
     * onActivityCreated reads as nothing chosen.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val selectedSite = getSelectedSite()
        if (selectedSite is Selected) {
            outState.putParcelable(BUNDLE_KEY_SELECTED_SITE, selectedSite.item)
        }
    }

    /**
     * Enabled with primary colours when a site is chosen; otherwise disabled with standard
     * colours.
     */
    internal fun updateJoinSiteButton(isSiteSelected: Boolean) {
        if (isSiteSelected) {
            joinSiteButton.isEnabled = true
            showAsPrimary(joinSiteButton)
        } else {
            joinSiteButton.isEnabled = false
            showAsStandard(joinSiteButton)
        }
    }

    private fun showAsPrimary(button: Button) {
        button.setBackgroundColor(ContextCompat.getColor(requireActivity().baseContext, R.color.B400))
        button.setTextColor(ContextCompat.getColor(requireActivity().baseContext, R.color.N0))
    }

    private fun showAsStandard(button: Button) {
        button.setBackgroundColor(ContextCompat.getColor(requireActivity().baseContext, R.color.N30))
        button.setTextColor(ContextCompat.getColor(requireActivity().baseContext, R.color.N500))
    }

    /**
     * Reads the adapter's live selection, so it is valid only after setupRecyclerView has run.
     */
    private fun getSelectedSite(): JoinableSiteListSelection = joinableSitesAdapter.selectedItem


    /**
     * Forwards the new list to the adapter only; the joinablesites field and the arguments keep
     * the original list.
     */
    internal fun updateJoinableSitesData(joinableSites: List<JoinableSiteParcelable>) {
        joinableSitesAdapter.updateJoinableSitesData(joinableSites)
    }

    fun transitionToCreateSiteScreen() {
        joinableSiteParentView.transitionToSiteCreationScreen()
    }

    private fun onJoinSiteButtonClicked() {
        // Does nothing unless the adapter holds a Selected state, so a click with no selection is
        // ignored.
        if(getSelectedSite() is Selected){
            joinableSiteParentView.onJoinSiteButtonClicked((getSelectedSite() as Selected).item)
        }
    }

    /**
     * Only reports the choice to the parent; button state is changed separately through
     * updateJoinSiteButton.
     */
    internal fun siteSelected() {
        joinableSiteParentView.trackSiteSelected()
    }

}
