package com.atlassian.mobilekit.module.mediaservices.viewer

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.atlassian.mobilekit.module.mediaservices.viewer.api.FileLocators

/**
 * One MediaViewerFragment page per file locator. attach must be called to install the adapter,
 * jump to the starting page and listen for page changes. The fragment passed as the primary item
 * is kept so isCurrentItemLoaded can ask it. The listener turns page selections into next/previous
 * events and records the first scroll.
 */
class MediaPagerAdapter(
    fragmentManager: FragmentManager,
    private val fileLocators: FileLocators,
    private val mediaViewerEvents: MediaViewerEvents
) : FragmentStatePagerAdapter(fragmentManager) {

    private var currentFragment: MediaViewerFragment? = null
    /**
     * Starts at the same index that attach selects, so the first real selection is compared
     * against the starting page.
     */
    private var currentPosition = fileLocators.startingPosition
    private var userHasScrolled = false

    override fun getCount(): Int = fileLocators.size

    /**
     * Example: with startingPosition 3, page 3 built before any scroll gets initialLoad true and
     * its neighbours 2 and 4 get false; once a scroll has happened, a rebuilt page 3 also gets
     * false.
     */
    override fun getItem(position: Int): MediaViewerFragment =
        (!userHasScrolled && position == fileLocators.startingPosition)
            .let { initialLoad ->
                return MediaViewerFragment.newInstance(position, initialLoad)
            }

    override fun setPrimaryItem(container: ViewGroup, position: Int, fragmentObject: Any) {
        super.setPrimaryItem(container, position, fragmentObject)
        // The object here is the fragment that getItem created, so the cast matches what this
        // adapter returns.
        currentFragment = fragmentObject as MediaViewerFragment
    }

    /**
     * false until a primary item has been set.
     */
    internal fun isCurrentItemLoaded(): Boolean = currentFragment?.isCurrentItemLoaded() ?: false

    internal fun attach(viewPager: ViewPager) {
        viewPager.adapter = this
        // The listener is added after this jump, so it produces no nextFile event and does not set
        // userHasScrolled.
        viewPager.setCurrentItem(fileLocators.startingPosition, false)
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                userHasScrolled = true
            }

            override fun onPageSelected(newPosition: Int) {
                when {
                    // Compared only with the last selected page, so a jump from 2 to 5 sends a
                    // single nextFile.
                    newPosition > currentPosition -> mediaViewerEvents.nextFile()
                    newPosition < currentPosition -> mediaViewerEvents.previousFile()
                    else -> Unit
                }
                currentPosition = newPosition
            }
        })
    }
}
