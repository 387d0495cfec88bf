/*
 * Stand-in for the kotlinx.android.synthetic view properties of layout fragment_value_prop, which the Kotlin
 * Android Extensions compiler plugin generated and which no compiler plugin provides any more.
 */
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.fragment_value_prop.view

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.atlassian.android.confluence.core.R
import com.google.android.material.button.MaterialButton
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

val View.nextButton: MaterialButton
    get() = findViewById<MaterialButton>(R.id.nextButton)

val View.pageIndicator: WormDotsIndicator
    get() = findViewById<WormDotsIndicator>(R.id.pageIndicator)

val View.viewPager: ViewPager2
    get() = findViewById<ViewPager2>(R.id.viewPager)
