package com.atlassian.mobilekit.module.appswitcher.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.atlassian.mobilekit.module.appswitcher.AppSwitcherContainer
import com.atlassian.mobilekit.module.appswitcher.analytics.AppSwitcherAnalytics
import com.atlassian.mobilekit.module.appswitcher.analytics.AppSwitcherEvents
import com.atlassian.mobilekit.module.appswitcher.ui.repository.AtlassianAppModel
import com.atlassian.mobilekit.module.appswitcher.ui.repository.AtlassianAppsRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlin.collections.contentDeepEquals

class AppSwitcherViewModel : ViewModel() {
    @Inject
    lateinit var atlassianAppsRepository: AtlassianAppsRepository

    @Inject
    internal lateinit var appSwitcherAnalytics: AppSwitcherAnalytics

    init {
        // Injection must run here, before fetchAtlassianApps reads the lateinit fields; otherwise
        // that access throws.
        AppSwitcherContainer.component.inject(this)
    }

    // Mutable Live data is backing the LiveData object.
    private val backingLiveData = MutableLiveData<ArrayList<AtlassianAppUiModel>>()

    // This makes sure data in the ViewModel cannot be modified from UI layer.
    internal val installedAtlassianApps: LiveData<ArrayList<AtlassianAppUiModel>> get() = backingLiveData

    // Fetches the data from the JSON file, transforms them to atlassianApps and updates the
    // livedata with the latest values.
    internal fun fetchAtlassianApps() {
        viewModelScope.launch {
            val atlassianAppsFromStore = atlassianAppsRepository.getAllAtlassianApps()

            val transformedAppList = transformData(atlassianAppsFromStore)
            // Before the first post the value is null, so the comparison is false and the first
            // result is always posted. After that, an element-wise equal list is not re-posted, so
            // observers are not notified again.
            if (backingLiveData.value?.toArray().contentDeepEquals(transformedAppList.toArray())) {
                return@launch
            }
            backingLiveData.value = transformedAppList
        }
    }

    /**
     * Takes the json model data list, partitions it into smaller list with the following condition.
     * Apps in the smaller list will be ordered, containing List of (1) section header, (2)Atlassian apps from
     * the smaller list.
     */
    private fun transformData(dataFromJsonFile: ArrayList<AtlassianAppModel>): ArrayList<AtlassianAppUiModel> {
        val transformedAtlassianAppsList = arrayListOf<AtlassianAppUiModel>()

        // partition keeps the repository order within each group.
        val (installedAtlassianApps, uninstalledAtlassianApps) = dataFromJsonFile.partition {
            it.isInstalled
        }

        val transformedInstalledAtlassianApps =
            installedAtlassianApps
                .mapTo(ArrayList<AtlassianAppUiModel>()) {
                    AtlassianAppUiModel(itemType = ItemType.INSTALLED_ATLASSIAN_APP, appModel = it)
                }

        val transformedUninstalledAtlassianApps =
            uninstalledAtlassianApps
                .mapTo(ArrayList<AtlassianAppUiModel>()) {
                    AtlassianAppUiModel(
                        itemType = ItemType.NOT_INSTALLED_ATLASSIAN_APP,
                        appModel = it
                    )
                }

        // If you have atleast one installed atlassian app, add a section header
        if (transformedInstalledAtlassianApps.isNotEmpty()) {
            // Final order is the SWITCH_APPS header, then installed apps, then the DISCOVER_MORE
            // header, then uninstalled apps. With 2 installed and 1 uninstalled this gives 5 rows.
            // With no apps at all it gives an empty list.
            transformedAtlassianAppsList.add(
                AtlassianAppUiModel(
                    itemType = ItemType.SWITCH_APPS_SECTION,
                    appModel = null
                )
            )
            transformedAtlassianAppsList.addAll(transformedInstalledAtlassianApps)
        }

        // If you have atleast one uninstalled atlassian app, add a section header
        if (transformedUninstalledAtlassianApps.isNotEmpty()) {
            transformedAtlassianAppsList.add(
                AtlassianAppUiModel(
                    itemType = ItemType.DISCOVER_MORE_SECTION,
                    appModel = null
                )
            )
            transformedAtlassianAppsList.addAll(transformedUninstalledAtlassianApps)
        }

        // This runs on every fetch, even when the result matches the posted list and is dropped.
        val event = AppSwitcherEvents.getAppSwitcherEvent(
            items = transformedInstalledAtlassianApps,
            otherItems = transformedUninstalledAtlassianApps,
            currentProduct = atlassianAppsRepository.getCurrentProduct()
        )
        appSwitcherAnalytics.trackEvent(event)
        return transformedAtlassianAppsList
    }
}
