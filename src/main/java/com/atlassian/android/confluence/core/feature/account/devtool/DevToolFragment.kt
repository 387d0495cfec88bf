/*
 * Builds a debug screen that lists device-policy values and the site and global feature flags, and
 * lets boolean flags be overridden or restored. buildMenu assembles a DevMenu, and refreshMenu
 * assigns it to menuAdapter on the main thread once the view exists. Each toggle, restore or clear
 * writes to a flag's configUserOverrides and then calls refreshMenu, so the rows are rebuilt from
 * current values. A header row above the list triggers clearing overrides and sharing the current
 * rows as plain text.
 */
package com.atlassian.android.confluence.core.feature.account.devtool

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.atlassian.android.confluence.core.common.config.FeatureFlag
import com.atlassian.android.confluence.core.common.config.GlobalConfig
import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.ui.base.BaseViewBindingFragment
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.MultiAdapter
import com.atlassian.android.confluence.core.feature.account.databinding.FragmentDevtoolBinding
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import com.atlassian.mobilekit.module.featureflags.editor.ui.FeatureFlagActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DevToolFragment(
    private val appBarConfiguration: AppBarConfiguration,
    private val devicePolicyApi: DevicePolicyApi,
    globalConfig: GlobalConfig,
    private val globalClient: FeatureFlagClient,
    siteConfig: SiteConfig,
    private val siteClient: FeatureFlagClient,
    private val site: Site
) : BaseViewBindingFragment<FragmentDevtoolBinding>() {
    private val menuAdapter = MenuAdapter()

    /**
     * Computed once when the fragment is constructed, ordered by identifier so rows appear
     * alphabetically.
     */
    val sortedGlobalFlags: List<FeatureFlag<*>> =
        globalConfig.featureFlags
            .sortedBy { it.identifier }

    // The dev tools flag itself is not listed
    val sortedSiteFlags: List<FeatureFlag<*>> =
        siteConfig.featureFlags
            .filterNot { it.identifier == "enable-dev-tools" }
            .sortedBy { it.identifier }

    /**
     * Adds a header whose detail action opens the flag editor for globalClient, then one row per
     * flag. Boolean flags become restorable toggles and String flags become read-only values. Any
     * other type throws, which aborts the whole menu build.
     */
    private fun addGlobalConfig(menu: MutableDevMenu) {
        menu.addHeader(
            "Global Config",
            "Detail"
        ) {
            requireActivity().startActivity(FeatureFlagActivity.createIntent(requireContext(), globalClient))
        }

        sortedGlobalFlags.forEach { flag ->
            when (flag.flagType) {
                // Matches the boxed java.lang.Boolean class, not the primitive boolean class.
                Boolean::class.javaObjectType -> {
                    addRestorableToggleForFlag(menu, flag as FeatureFlag<Boolean>)
                }

                String::class.java -> {
                    menu.addValue(flag.identifier, flag.state as String)
                }

                else -> throw ClassCastException("Unsupported flag type")
            }
        }
    }

    /**
     * Same row layout as addGlobalConfig, but for site flags, with the header naming the site and
     * the editor opened on siteClient.
     */
    private fun addSiteConfigs(menu: MutableDevMenu) {
        menu.addHeader(
            "Site Config - ${site.siteName}",
            "Detail"
        ) {
            requireActivity().startActivity(FeatureFlagActivity.createIntent(requireContext(), siteClient))
        }

        sortedSiteFlags.forEach { flag ->
            when (flag.flagType) {
                Boolean::class.javaObjectType -> {
                    addRestorableToggleForFlag(menu, flag as FeatureFlag<Boolean>)
                }

                String::class.java -> {
                    menu.addValue(flag.identifier, flag.state as String)
                }

                else -> throw ClassCastException("Unsupported flag type")
            }
        }
    }

    /**
     * Rows go in this order: device-policy values, then site flags, then global flags. Every value
     * is read again on each call, so a refresh shows the current policy and flag states.
     */
    fun buildMenu(): DevMenu = DevMenu.build {
        addHeader("Device Policy")
        // Display properties for the Devicepolicy
        addValue("enforceLoginAccount", devicePolicyApi.enforceLoginAccount ?: "<null>")
        addValue(
            "enforceDataExportRestriction",
            devicePolicyApi.enforceDataExportRestriction.toString()
        )
        addValue(
            "enforceDeviceEncryptionRestriction",
            devicePolicyApi.enforceDeviceEncryptionRestriction.toString()
        )
        addValue(
            "enforceClipboardRestriction",
            devicePolicyApi.enforceClipboardRestriction.toString()
        )
        addValue(
            "enforceLocalAuth",
            devicePolicyApi.enforceLocalAuth.toString()
        )
        addValue(
            "localAuthTimeout",
            devicePolicyApi.localAuthTimeout.toString()
        )
        addValue(
            "enforceScreenshotRestriction",
            devicePolicyApi.enforceScreenshotRestriction.toString()
        )
        addValue(
            "minOSRestriction",
            devicePolicyApi.minOSRestriction.toString()
        )
        addValue(
            "hasStalePolicy",
            devicePolicyApi.hasStalePolicy.toString()
        )

        addSiteConfigs(this)
        addGlobalConfig(this)
    }

    /**
     * The toggle gets the current state plus originalState, or the current state when
     * originalState is null, so the row has a value to restore to. Toggling stores an override
     * with the new value, and restoring removes it. Both paths then rebuild the menu.
     */
    private fun addRestorableToggleForFlag(menu: MutableDevMenu, featureFlag: FeatureFlag<Boolean>) {
        menu.addRestorableToggle(
            featureFlag.identifier,
            featureFlag.state,
            featureFlag.originalState ?: featureFlag.state,
            { isChecked ->
                featureFlag.configUserOverrides.addOverrideForKey(featureFlag.identifier, featureFlag.type, isChecked)
                refreshMenu()
            },
            {
                featureFlag.configUserOverrides.removeOverrideForKey(featureFlag.identifier, featureFlag.type)
                refreshMenu()
            }
        )
    }

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): FragmentDevtoolBinding =
        FragmentDevtoolBinding.inflate(inflater, container, false)

    /**
     * The header row is placed before the flag rows. It uses this fragment as its lifecycle owner.
     */
    private val adapter = MultiAdapter(
        DevToolsHeaderAdapter(this, ::onClearAction, ::onExportAction),
        menuAdapter
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.devToolList.adapter = adapter

        binding.toolbar.apply {
            setupWithNavController(findNavController(), appBarConfiguration)
        }

        // The callback is tied to this fragment's view lifecycle, so it is dropped when the view is
        // destroyed. Back pops the navigation stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        refreshMenu()
    }

    /**
     * This needs a view, because viewLifecycleOwner throws when no view exists. It must not run
     * before onViewCreated, and a pending refresh is cancelled when the view is destroyed.
     */
    private fun refreshMenu() = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
        menuAdapter.rows = buildMenu()
    }

    /**
     * Produces each row's export() text, one row per line. An empty list gives an empty string.
     */
    private fun exportMenu(menu: List<DevMenuItem>): String =
        menu.joinToString(separator = "\n") { it.export() }

    /**
     * Removes overrides for every listed site and global flag. The "enable-dev-tools" site flag is
     * filtered out of sortedSiteFlags, so its override is kept.
     */
    fun onClearAction() {
        (sortedSiteFlags + sortedGlobalFlags).forEach {
            it.configUserOverrides.removeOverrideForKey(it.identifier, it.type)
        }
        refreshMenu()
        Toast.makeText(requireContext(), "Overrides cleared", Toast.LENGTH_SHORT).show()
    }

    private fun onExportAction() {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            // Shares menuAdapter.rows, which holds whatever refreshMenu last assigned.
            putExtra(Intent.EXTRA_TEXT, exportMenu(menuAdapter.rows))
        }
        val chooser = Intent.createChooser(intent, null)
        requireActivity().startActivity(chooser)
    }
}
