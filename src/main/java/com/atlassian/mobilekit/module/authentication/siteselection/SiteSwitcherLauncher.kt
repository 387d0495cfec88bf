package com.atlassian.mobilekit.module.authentication.siteselection

import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList

/**
 * This is the entry point for choosing how the site switcher finds its [SiteSwitcherDelegate].
 *
 * ActivityStrategy: relies on the activity implementing SiteSwitcherDelegate.
 * FragmentStrategy: relies on the target fragment implementing SiteSwitcherDelegate.
 * ReferenceStrategy: relies on the attached delegate; the reference is not written into the parcel.
 * DelegateFactoryStrategy: relies on a class implementing SiteSwitcherDelegateFactory to produce the delegate;
 *   only the class name is written into the parcel.
 */
class SiteSwitcherLauncher {
    private val dispatchStrategy: ActionDispatchStrategy

    /**
     * Fails fast with IllegalArgumentException so a launcher never holds a fragment that cannot
     * receive results.
     */
    private constructor(fragment: Fragment) {
        dispatchStrategy = if (fragment is SiteSwitcherDelegate) {
            FragmentStrategy().apply {
                setCallingFragment(fragment)
            }
        } else {
            throw IllegalArgumentException("Fragment must implement SiteSwitcherDelegate")
        }
    }

    /**
     * The activity is only type-checked, not stored; ActivityStrategy later resolves it again
     * through fragment.activity.
     */
    private constructor(activity: AppCompatActivity) {
        if (activity is SiteSwitcherDelegate) {
            dispatchStrategy = ActivityStrategy()
        } else {
            throw IllegalArgumentException("Activity must implement SiteSwitcherDelegate")
        }
    }

    private constructor(actionDispatchStrategy: ActionDispatchStrategy) {
        dispatchStrategy = actionDispatchStrategy
    }

    fun getStrategy(): ActionDispatchStrategy = dispatchStrategy

    /**
     * Strategy that loads a [SiteSwitcherDelegateFactory] by its class name to produce the delegate.
     */
    class DelegateFactoryStrategy(private val className: String) : ActionDispatchStrategy, SiteSwitcherDelegate {
        /**
         * Builds a new factory through its public no-arg constructor, so state held by the
         * instance passed to from() is not carried over. The reflection errors listed below, a
         * null activity, or a class that is not a SiteSwitcherDelegateFactory all fall back to
         * this no-op delegate. Exceptions thrown by the factory's own getSiteSwitcherDelegate are
         * not caught.
         */
        override fun getSiteSwitcherDelegate(fragment: Fragment): SiteSwitcherDelegate {
            try {
                val activity = fragment.activity
                if (activity != null) {
                    // Loads through the activity's class loader, so the class name must resolve
                    // there.
                    val factoryClass = activity.classLoader.loadClass(className)
                    factoryClass.getConstructor().newInstance().let {
                        if (it is SiteSwitcherDelegateFactory) {
                            return it.getSiteSwitcherDelegate(activity)
                        }
                    }
                }
            } catch (e: ClassNotFoundException) {
                Sawyer.safe.e(TAG, e, "Error in getSiteSwitcherDelegate")
            } catch (e: InstantiationException) {
                Sawyer.safe.e(TAG, e, "Error in getSiteSwitcherDelegate")
            } catch (e: IllegalAccessException) {
                Sawyer.safe.e(TAG, e, "Error in getSiteSwitcherDelegate")
            } catch (e: NoSuchMethodException) {
                Sawyer.safe.e(TAG, e, "Error in getSiteSwitcherDelegate")
            } catch (e: InvocationTargetException) {
                Sawyer.safe.e(TAG, e, "Error in getSiteSwitcherDelegate")
            }
            return this
        }

        val TAG = "DelegateFactoryStrategy"

        /**
         * The class name is the only state, so it is all createFromParcel needs to rebuild the
         * strategy.
         */
        override fun writeToParcel(out: Parcel?, flags: Int) {
            out?.run {
                writeString(className)
            }
        }

        override fun describeContents() = 0

        override fun onSiteSwitcherResult(siteSwitcherResult: SiteSwitcherResult) {
            // Intentionally empty: only used when no delegate could be produced by the factory.
        }

        override fun provideLinkedData(authSiteLinkedDataList: ArrayList<AuthSiteLinkedData>) {
            // Intentionally empty, see onSiteSwitcherResult.
        }

        companion object CREATOR : Parcelable.Creator<DelegateFactoryStrategy> {
            override fun createFromParcel(parcel: Parcel): DelegateFactoryStrategy {
                // Throws if the parcel holds a null string instead of the class name.
                return DelegateFactoryStrategy(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<DelegateFactoryStrategy?> {
                return arrayOfNulls(size)
            }
        }
    }

    class ReferenceStrategy : ActionDispatchStrategy, SiteSwitcherDelegate {
        private var refDelegate: SiteSwitcherDelegate?

        private constructor() {
            // A restored instance points at itself, so results are dropped until attach() is
            // called again.
            refDelegate = this
        }

        constructor(refDelegate: SiteSwitcherDelegate) {
            this.refDelegate = refDelegate
        }

        fun attach(siteSwitcherDelegate: SiteSwitcherDelegate) {
            refDelegate = siteSwitcherDelegate
        }

        fun detach() {
            // Afterwards getSiteSwitcherDelegate returns this strategy, so results are ignored
            // until the next attach().
            refDelegate = null
        }

        override fun getSiteSwitcherDelegate(fragment: Fragment) = refDelegate ?: this

        /**
         * Because nothing is written, the reference is lost when the strategy is parcelled and
         * restored.
         */
        override fun writeToParcel(out: Parcel?, flags: Int) {
            // The delegate reference is intentionally not written, as it would not survive process death.
        }

        override fun describeContents() = 0

        override fun onSiteSwitcherResult(siteSwitcherResult: SiteSwitcherResult) {
            // Ignored: only used when no delegate is attached.
        }

        override fun provideLinkedData(authSiteLinkedDataList: ArrayList<AuthSiteLinkedData>) {
            // Ignored, see onSiteSwitcherResult.
        }

        companion object CREATOR : Parcelable.Creator<ReferenceStrategy> {
            override fun createFromParcel(parcel: Parcel) = ReferenceStrategy()

            override fun newArray(size: Int): Array<ReferenceStrategy?> = Array(size, { null })
        }
    }

    class FragmentStrategy : ActionDispatchStrategy, SiteSwitcherDelegate {
        private var callingFragment: Fragment? = null

        fun getCallingFragment(): Fragment? = callingFragment

        fun setCallingFragment(fragment: Fragment) {
            callingFragment = fragment
        }

        /**
         * Looks up the passed fragment's targetFragment; callingFragment plays no part in this
         * lookup.
         */
        override fun getSiteSwitcherDelegate(fragment: Fragment): SiteSwitcherDelegate {
            val target = fragment.targetFragment
            return if (target is SiteSwitcherDelegate) target else this
        }

        /**
         * A restored instance has a null callingFragment.
         */
        override fun writeToParcel(out: Parcel?, flags: Int) {
            // Nothing is written; the calling fragment is not parcelled.
        }

        override fun describeContents() = 0

        override fun onSiteSwitcherResult(siteSwitcherResult: SiteSwitcherResult) {
            // Intentionally empty: only used when the target fragment is not a delegate.
        }

        override fun provideLinkedData(authSiteLinkedDataList: ArrayList<AuthSiteLinkedData>) {
            // Intentionally empty, see onSiteSwitcherResult.
        }

        companion object CREATOR : Parcelable.Creator<FragmentStrategy> {
            override fun createFromParcel(parcel: Parcel) = FragmentStrategy()

            override fun newArray(size: Int) = arrayOfNulls<FragmentStrategy>(size)
        }
    }

    class ActivityStrategy : ActionDispatchStrategy, SiteSwitcherDelegate {
        /**
         * Falls back to this no-op delegate when the fragment is detached (activity is null) or
         * its activity is not a delegate.
         */
        override fun getSiteSwitcherDelegate(fragment: Fragment): SiteSwitcherDelegate {
            val activity = fragment.activity
            return if (activity is SiteSwitcherDelegate) activity else this
        }

        override fun writeToParcel(out: Parcel?, flags: Int) {
            // Nothing to write; the delegate is looked up from the activity.
        }

        override fun describeContents() = 0

        override fun onSiteSwitcherResult(siteSwitcherResult: SiteSwitcherResult) {
            // Intentionally empty: only used when the activity is not a delegate.
        }

        override fun provideLinkedData(authSiteLinkedDataList: ArrayList<AuthSiteLinkedData>) {
            // Intentionally empty, see onSiteSwitcherResult.
        }

        companion object CREATOR : Parcelable.Creator<ActivityStrategy> {
            override fun createFromParcel(parcel: Parcel) = ActivityStrategy()

            override fun newArray(size: Int) = arrayOfNulls<ActivityStrategy>(size)
        }
    }

    companion object {
        @JvmStatic
        fun fromFragment(fragment: Fragment) = SiteSwitcherLauncher(fragment)

        @JvmStatic
        fun fromActivity(activity: AppCompatActivity) = SiteSwitcherLauncher(activity)

        /**
         * Only a ReferenceStrategy is accepted here; factory-based launchers go through from().
         */
        @JvmStatic
        fun fromStrategy(actionDispatchStrategy: ReferenceStrategy) = SiteSwitcherLauncher(actionDispatchStrategy)

        // Builds a launcher whose delegate is produced by the factory class of customFactory.
        @JvmStatic
        fun from(customFactory: SiteSwitcherDelegateFactory) =
            SiteSwitcherLauncher(DelegateFactoryStrategy(customFactory::class.java.name))
    }
}
