/*
 * Supplies a pager with fragments built from a fixed array of Tab descriptions and tracks which
 * page fragments currently exist. The base adapter calls getItem only when its FragmentManager
 * holds no fragment for a position yet. instantiateItem records whichever fragment is actually
 * attached, new or restored, and destroyItem drops it, so getPageFragment sees only live pages.
 */
package com.atlassian.android.confluence.core.common.external.android.fragment

import android.util.SparseArray
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabAdapter(fm: FragmentManager, vararg tabs: Tab) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val tabs: Array<out Tab> = tabs
    private val fragments: SparseArray<Fragment> = SparseArray(tabs.size)

    companion object {
        private const val NOT_DEFINED = -1
    }

    override fun getItem(position: Int): Fragment {
        return tabs[position].fragment
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        fragments.put(position, fragment)

        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        fragments.remove(position)
        super.destroyItem(container, position, obj)
    }

    override fun getCount(): Int {
        return tabs.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabs[position].title
    }

    @DrawableRes
    fun getIcon(position: Int): Int {
        return tabs[position].icon
    }

    /**
     * Returns null for a position that has not been instantiated yet or has already been
     * destroyed.
     */
    fun getPageFragment(position: Int): Fragment? {
        return fragments.get(position)
    }

    fun getPageName(position: Int): CharSequence {
        return tabs[position].name
    }

    fun getId(position: Int): Int {
        return tabs[position].id
    }

    /**
     * A linear scan returns the first match, so with duplicate ids a later tab is never found. It
     * returns -1 when no tab matches.
     */
    fun getPositionForId(id: Int): Int {
        for (i in tabs.indices) {
            if (tabs[i].id == id) {
                return i
            }
        }
        return NOT_DEFINED
    }

    class Tab(
        private val factory: () -> Fragment,
        val id: Int,
        val title: String,
        val name: String,
        @param:DrawableRes
        val icon: Int
    ) {

        /**
         * Each read calls the factory and so creates a new Fragment.
         */
        val fragment: Fragment
            get() = factory.invoke()
    }
}
