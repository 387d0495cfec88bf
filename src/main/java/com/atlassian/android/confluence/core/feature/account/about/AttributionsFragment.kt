/*
 * Shows a list of third-party libraries and their licenses, read from a bundled JSON asset.
 * onCreate parses the asset on the IO dispatcher into Libraries, drops entries with no name and
 * hands the rest to the adapter. The adapter is created with the fragment, so it exists before the
 * view does. onViewCreated sets up the toolbar against the navigation controller, routes back
 * presses to popping the back stack and attaches the adapter to the RecyclerView. Tapping a row
 * calls doOnClick, which opens the license link in a custom tab, or shows a toast when there is no
 * link.
 */
package com.atlassian.android.confluence.core.feature.account.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.confluence.core.common.util.android.FileUtils
import com.atlassian.android.confluence.core.common.util.android.launchCustomTab
import com.atlassian.android.confluence.core.common.util.themeAttributeColorFor
import com.atlassian.android.confluence.core.common.view.PaddingCorrectionToolbar
import com.atlassian.android.confluence.core.feature.account.R
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Asset name, read from the app's assets through the activity's AssetManager.
 */
private const val LICENSES_JSON_FILE: String = "licenses.json"

class AttributionsFragment(private val appBarConfiguration: AppBarConfiguration) : Fragment() {

    private val customTabsToolbarColor by themeAttributeColorFor(R.attr.colorPrimary)

    val adapter: AttributionsAdapter = AttributionsAdapter(this::doOnClick)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs once the lifecycle reaches CREATED. Reading and parsing happen on the IO
        // dispatcher, and the assignment to the adapter runs back on the lifecycle scope's main
        // dispatcher.
        lifecycleScope.launchWhenCreated {
            adapter.libraries = (
                withContext(Dispatchers.IO) {
                    // Entries whose name is null or empty are dropped, so a record that has only a
                    // license URL never appears in the list.
                    Gson().fromJson(
                        FileUtils.getStringFromAsset(requireActivity().assets, LICENSES_JSON_FILE),
                        Libraries::class.java
                    ).libraries.filter { !it.libraryName.isNullOrEmpty() }
                }
            )
        }
    }

    private fun doOnClick(item: Library) {
        // A null URL and an empty URL both take the toast branch.
        if (item.licenseUrl.isNullOrEmpty()) {
            Toast.makeText(
                requireActivity(), R.string.about_license_link_not_available_message, Toast.LENGTH_LONG
            ).show()
        } else {
            requireActivity().launchCustomTab(item.licenseUrl, customTabsToolbarColor)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_attributions, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        // This fragment is registered as the lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            findNavController().popBackStack()
        }
        requireView().findViewById<RecyclerView>(R.id.attribution_rv).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.attribution_rv).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.attribution_rv).adapter = adapter
    }

    private fun setUpToolbar() {
        requireView().findViewById<PaddingCorrectionToolbar>(R.id.title_tb).apply {
            setupWithNavController(findNavController(), appBarConfiguration)
            title = getString(R.string.settings_item_attributions_title)
            // The up arrow navigates up instead of popping, unlike the back-press callback.
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
    }
}
