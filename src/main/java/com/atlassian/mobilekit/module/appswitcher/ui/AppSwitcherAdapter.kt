/*
 * Shows the app switcher as a flat RecyclerView list of AtlassianAppUiModel rows. Each row's
 * itemType.value is its view type: installed and not-installed apps use the app item layout, and
 * the two section headers use the divider layout. Tapping an installed row, or the get button of a
 * not-installed row, reaches launchApp. That method logs an analytics event, starts the matching
 * use case, then dismisses the calling fragment. The use cases and analytics are injected while
 * the adapter is constructed. The list stays empty until updateData replaces it.
 */
package com.atlassian.mobilekit.module.appswitcher.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.atlassian.mobilekit.module.appswitcher.AppSwitcherContainer
import com.atlassian.mobilekit.module.appswitcher.AppSwitcherImpl
import com.atlassian.mobilekit.module.appswitcher.R
import com.atlassian.mobilekit.module.appswitcher.analytics.AppSwitcherAnalytics
import com.atlassian.mobilekit.module.appswitcher.analytics.AppSwitcherEvents
import com.atlassian.mobilekit.module.appswitcher.ui.usecase.LaunchInstalledAppUseCase
import com.atlassian.mobilekit.module.appswitcher.ui.usecase.LaunchPlayStoreUseCase
import com.atlassian.mobilekit.module.appswitcher.ui.viewmodel.AtlassianAppUiModel
import com.atlassian.mobilekit.module.appswitcher.ui.viewmodel.ItemType
import com.atlassian.mobilekit.module.atlaskit.components.Button

import javax.inject.Inject

/**
 * callingFragment supplies the context and is dismissed after every launch attempt.
 */
class AppSwitcherAdapter(private val callingFragment: AppSwitcherImpl) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is read once, at construction. Fragment.context is null while the fragment is not
     * attached.
     */
    private val context: Context? = callingFragment.context
    /**
     * The inflater is built once from the same context and reused for every holder.
     */
    private val layoutInflater = LayoutInflater.from(callingFragment.context)

    /**
     * This field and the two below are filled by inject() in init, so they are set before
     * RecyclerView calls any callback.
     */
    @Inject
    lateinit var launchInstalledAppUseCase: LaunchInstalledAppUseCase

    @Inject
    lateinit var launchPlayStoreUseCase: LaunchPlayStoreUseCase

    @Inject
    lateinit var appSwitcherAnalytics: AppSwitcherAnalytics

    init {
        inject()
    }

    /**
     * An empty list here gives an item count of 0. Binding and click handling both index into
     * whatever list is held here.
     */
    private var atlassianUiModel = arrayListOf<AtlassianAppUiModel>()

    /**
     * The app item layout is inflated first for every view type. Both section types inflate the
     * divider layout instead and ignore the first view. An unrecognised view type gets a holder
     * with no bound views.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.appswitcher_app_item, parent, false)
        return when (viewType) {
            ItemType.INSTALLED_ATLASSIAN_APP.value -> {
                val holder = InstalledAppViewHolder(view)
                // The listener is attached once per holder and reads adapterPosition at click
                // time. A recycled holder therefore launches the row it currently shows. Only
                // installed rows get a whole-row click.
                view.setOnClickListener {
                    launchApp(holder.adapterPosition)
                }
                holder
            }
            ItemType.NOT_INSTALLED_ATLASSIAN_APP.value -> {
                NotInstalledAppViewHolder(view)
            }
            ItemType.DISCOVER_MORE_SECTION.value -> {
                val view = layoutInflater.inflate(R.layout.appswitcher_section_divider, parent, false)
                DiscoverMoreSectionViewHolder(view)
            }
            ItemType.SWITCH_APPS_SECTION.value -> {
                val view = layoutInflater.inflate(R.layout.appswitcher_section_divider, parent, false)
                SwitchToAppsSectionViewHolder(view)
            }
            else -> {
                AppSwitcherNoDataViewHolder(view)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The value returned here is the same value that onCreateViewHolder and onBindViewHolder
        // switch on.
        return atlassianUiModel[position].itemType.value
    }

    override fun getItemCount(): Int {
        return atlassianUiModel.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is looked up again the same way, so each cast below matches the holder that
        // onCreateViewHolder made for this type.
        val itemType = getItemViewType(position)
        when (itemType) {
            ItemType.INSTALLED_ATLASSIAN_APP.value -> {
                holder as InstalledAppViewHolder
                val appItem = atlassianUiModel[position]
                (appItem.appModel)?.let { appModel ->
                    holder.appIconImageView?.setImageDrawable(appModel.appIcon)
                    holder.appNameTextView?.text = appModel.atlassianApp.title
                    holder.appSubText?.text = appModel.subtext
                }
            }
            ItemType.NOT_INSTALLED_ATLASSIAN_APP.value -> {
                holder as NotInstalledAppViewHolder
                val appItem = atlassianUiModel[position]
                appItem.appModel?.let { appModel ->
                    if (!appModel.isInstalled) {
                        holder.getFromPlayStoreBtn?.let {
                            it.visibility = View.VISIBLE
                        }
                        holder.appIconImageView?.setImageDrawable(appModel.appIcon)
                        holder.appNameTextView?.text = appModel.atlassianApp.title
                        holder.appSubText?.text = appModel.subtext
                        // The listener is replaced on every bind. It captures this row's model
                        // directly rather than its position.
                        holder.getFromPlayStoreBtn?.setOnClickListener {
                            launchApp(appItem)
                        }

                        // The last item in the list shows no divider below it
                        if (position == itemCount - 1) {
                            holder.divider?.let {
                                it.visibility = View.GONE
                            }
                        } else {
                            holder.divider?.let {
                                it.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
            ItemType.DISCOVER_MORE_SECTION.value -> {
                holder as DiscoverMoreSectionViewHolder
                // Section header text comes from string resources. It is null when context is
                // null.
                holder.dividerSectionText?.text = context?.getString(R.string.appswitcher_discover_more)
            }
            ItemType.SWITCH_APPS_SECTION.value -> {
                holder as SwitchToAppsSectionViewHolder
                holder.dividerSectionText?.text = context?.getString(R.string.appswitcher_atlassian_apps)
            }
            else -> {}
        }
    }

    /**
     * Row clicks use this overload, which resolves the model from the list at the moment of the
     * click.
     */
    private fun launchApp(position: Int) {
        val appItem = atlassianUiModel[position]
        launchApp(appItem)
    }

    private fun launchApp(appModel: AtlassianAppUiModel) {
        // isInstalled decides the path: a switchTo event and the installed-app launch, or a
        // discover event and the Play Store launch. The event is logged before the launch, and the
        // package name is the event data.
        appModel.appModel?.let { currentApp ->
            if (currentApp.isInstalled) {
                appSwitcherAnalytics.trackEvent(AppSwitcherEvents.getSwitchToEvent(currentApp.atlassianApp.packageName))
                launchInstalledAppUseCase.start(context!!, currentApp.atlassianApp)
            } else {
                appSwitcherAnalytics.trackEvent(AppSwitcherEvents.getDiscoverEvent(currentApp.atlassianApp.packageName))
                launchPlayStoreUseCase.start(context!!, currentApp.atlassianApp)
            }
        }
        // The fragment is dismissed even when appModel is null and nothing was launched.
        callingFragment.dismiss()
    }

    internal fun updateData(atlassianAppUiModel: ArrayList<AtlassianAppUiModel>) {
        // The caller's list object is kept as it is, so later changes to it show up on the next
        // bind. notifyDataSetChanged then rebinds every row.
        atlassianUiModel = atlassianAppUiModel
        notifyDataSetChanged()
    }

    /**
     * findViewById returns null when the id is missing from the inflated layout, so every view
     * field is nullable and is used with safe calls.
     */
    internal class InstalledAppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val appIconImageView: ImageView? = itemView.findViewById(R.id.atlassian_app_Img)
        val appNameTextView: TextView? = itemView.findViewById(R.id.app_switcher_app_name)
        val appSubText: TextView? = itemView.findViewById(R.id.app_switcher_app_description)
    }

    internal class NotInstalledAppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val appIconImageView: ImageView? = itemView.findViewById(R.id.atlassian_app_Img)
        val appNameTextView: TextView? = itemView.findViewById(R.id.app_switcher_app_name)
        val getFromPlayStoreBtn: Button? = itemView.findViewById(R.id.app_switcher_get_button)
        val appSubText: TextView? = itemView.findViewById(R.id.app_switcher_app_description)
        val divider: View? = itemView.findViewById(R.id.divider)
    }

    /**
     * This holder and SwitchToAppsSectionViewHolder use the same divider layout. They differ only
     * in the text that onBindViewHolder sets.
     */
    internal class DiscoverMoreSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dividerSectionText: TextView? = itemView.findViewById(R.id.divider_text)
    }

    internal class SwitchToAppsSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dividerSectionText: TextView? = itemView.findViewById(R.id.divider_text)
    }

    /**
     * This holder looks up no views and backs view types with no matching branch.
     */
    internal class AppSwitcherNoDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * AppSwitcherContainer.component must already be usable, because this runs from init during
     * construction.
     */
    private fun inject() {
        AppSwitcherContainer.component.inject(this)
    }
}
