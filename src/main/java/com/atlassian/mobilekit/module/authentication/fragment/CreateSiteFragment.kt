/*
 * Shows a screen where the user types a new site name, keeps a fixed suffix attached to the end of
 * the field, and sends each name, stripped of that suffix and lowercased, to the hosting activity
 * for checking. The activity must implement CreateSiteParentView; it is cast in onAttach and
 * receives create clicks, cancel taps and names to validate. The activity answers by calling one
 * of the four public show methods, which set the progress and tick indicators, the footer or error
 * text, and the create button's enabled state and colours. Arguments must come from
 * getNewInstance, because onCreateView reads them with non-null assertions.
 */
package com.atlassian.mobilekit.module.authentication.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.SpanWatcher
import android.text.Spannable
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.atlassian.mobilekit.module.atlaskit.components.TextField
import com.atlassian.mobilekit.module.authentication.R
import java.util.Locale

class CreateSiteFragment : Fragment(), TextWatcher {
    /**
     * Set in onAttach by casting the activity, so a host that does not implement the interface
     * fails there with a ClassCastException.
     */
    private lateinit var createSiteParentView: CreateSiteParentView

    private var createSiteToolBar: Toolbar? = null
    private var siteNameTextView: TextField? = null
    private var siteNameValidationIndicator: ProgressBar? = null
    private var siteNameAvailableIndicator: ImageView? = null
    private var createSiteButton: Button? = null
    /**
     * Appended to every non-empty entry and removed again with replace before the name is
     * validated.
     */
    private lateinit var siteNameSuffix: String
    /**
     * One span instance is reused on every edit; setting it again on the same Spannable moves it
     * to the new suffix range.
     */
    private lateinit var siteSuffixForgroundSpan: ForegroundColorSpan
    /**
     * Public lateinit; reading it before onCreateView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var provisioningDomain: String
    private lateinit var softwareName: String
    lateinit var productName: String

    override fun onAttach(context: Context) {
        super.onAttach(context)
        createSiteParentView = activity as CreateSiteParentView
        siteNameSuffix = resources.getString(R.string.auth_site_name_suffix)
        siteSuffixForgroundSpan = ForegroundColorSpan(resources.getColor(R.color.N100))
    }

    override fun onDetach() {
        super.onDetach()
        // Hides the soft keyboard as the fragment leaves; the null-safe calls skip this when no
        // activity or window is available.
        val inputManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputManager?.hideSoftInputFromWindow(activity?.window?.decorView?.windowToken, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val createSiteScreen = inflater.inflate(R.layout.auth_create_site_screen, container, false)
        // Each !! throws if the bundle lacks its key, which happens whenever the fragment was not
        // built through getNewInstance.
        provisioningDomain = requireArguments().getString(PROVISIONING_DOMAIN)!!
        productName = requireArguments().getString(PRODUCT_NAME)!!
        softwareName = requireArguments().getString(SOFTWARE_NAME)!!
        init(createSiteScreen)
        return createSiteScreen
    }

    private fun init(rootView: View) {
        createSiteToolBar = rootView.findViewById(R.id.auth_site_toolbar_image)
        siteNameValidationIndicator = rootView.findViewById(R.id.site_name_validation_indicator)
        // Starts hidden; only the in-progress state makes it visible.
        siteNameValidationIndicator!!.visibility = View.INVISIBLE
        siteNameAvailableIndicator = rootView.findViewById(R.id.site_name_available_indicator)
        siteNameTextView = rootView.findViewById(R.id.site_name_text_view)
        createSiteButton = rootView.findViewById(R.id.create_site_button)
        createSiteButton?.setOnClickListener { onCreateSiteButtonClicked() }
        initSiteNameTextView()
        initToolbar()
    }

    private fun initSiteNameTextView() {
        siteNameTextView!!.editText!!.ellipsize = TextUtils.TruncateAt.END
        siteNameTextView!!.editText!!.isSingleLine = true
        val siteNameHint = getString(R.string.auth_site_name_hint)
        val placeholder = String.format(siteNameHint)
        siteNameTextView!!.placeholder = placeholder

        val footerMessage = getString(R.string.auth_create_site_text_view_default_footer_message)
        // The same footer text is restored by the idle and available states after an error has
        // cleared it.
        val formatedMessage = String.format(footerMessage, productName, softwareName)
        siteNameTextView!!.footerText = formatedMessage
        // The fragment watches its own field, so the suffix append inside afterTextChanged
        // re-enters it once; the second pass finds the suffix already present and appends nothing.
        siteNameTextView?.addTextChangedListener(this)
    }

    private fun initToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(createSiteToolBar)
        createSiteToolBar?.setNavigationOnClickListener {
            createSiteParentView.onCreateSiteCanceled()
        }

        val actionBar = (activity as AppCompatActivity).supportActionBar
        if (actionBar != null) {
            // Assigning displayOptions clears all other display flags, leaving only the home
            // button, which then gets a close icon in place of the up arrow.
            actionBar.displayOptions = ActionBar.DISPLAY_HOME_AS_UP
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close)
        }
    }

    private fun onCreateSiteButtonClicked() {
        createSiteParentView.onCreateSiteButtonClicked()
    }

    fun showSiteNameValidationError(siteNameValidationError: String) {
        // Ignores the error when the field holds nothing or only the suffix, so a late result for
        // cleared text does not replace the idle state.
        if (siteNameTextView?.text?.replace(siteNameSuffix, "")?.isEmpty()!!) {
            return
        }
        siteNameValidationIndicator!!.visibility = View.INVISIBLE
        siteNameAvailableIndicator!!.visibility = View.INVISIBLE
        siteNameTextView!!.setInvalid(true)
        // Clears the footer so that only the invalid message is shown under the field.
        siteNameTextView!!.footerText = ""
        siteNameTextView!!.invalidMessage = siteNameValidationError
        createSiteButton!!.isEnabled = false
        showAsStandard(createSiteButton!!)
    }

    fun showSiteValidationIdleState() {
        siteNameValidationIndicator!!.visibility = View.INVISIBLE
        siteNameAvailableIndicator!!.visibility = View.INVISIBLE
        siteNameTextView!!.setInvalid(false)
        val footerMessage = getString(R.string.auth_create_site_text_view_default_footer_message)
        val formatedMessage = String.format(footerMessage, productName, softwareName)
        siteNameTextView!!.footerText = formatedMessage
        // An empty name can never be submitted.
        createSiteButton!!.isEnabled = false
        showAsStandard(createSiteButton!!)
    }

    fun showSiteValidationInProgressState() {
        siteNameValidationIndicator!!.visibility = View.VISIBLE
        siteNameAvailableIndicator!!.visibility = View.INVISIBLE
        createSiteButton!!.isEnabled = false
        siteNameTextView!!.setInvalid(false)
        showAsStandard(createSiteButton!!)
    }

    fun showSiteNameAvailableState(siteName: String) {
        siteNameValidationIndicator!!.visibility = View.INVISIBLE
        siteNameAvailableIndicator!!.visibility = View.VISIBLE
        val footerMessage = getString(R.string.auth_create_site_text_view_default_footer_message)
        val formatedMessage = String.format(footerMessage, productName, softwareName)
        siteNameTextView!!.footerText = formatedMessage
        // The only state that enables the button, and the only one that gives it primary colours.
        createSiteButton!!.isEnabled = true
        siteNameTextView!!.setInvalid(false)
        showAsPrimary(createSiteButton!!)
    }

    /**
     * Pairs with showAsStandard: B400 background with N0 text here, N30 with N500 there.
     */
    private fun showAsPrimary(button: Button) {
        button.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity().baseContext,
                R.color.B400
            )
        )
        button.setTextColor(
            ContextCompat.getColor(
                requireActivity().baseContext,
                R.color.N0
            )
        )
    }

    private fun showAsStandard(button: Button) {
        button.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity().baseContext,
                R.color.N30
            )
        )
        button.setTextColor(
            ContextCompat.getColor(
                requireActivity().baseContext,
                R.color.N500
            )
        )
    }

    override fun beforeTextChanged(cs: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // An empty field gets no suffix, so deleting every character leaves it truly empty.
        if (s != null && s.isNotEmpty()) {
            addSuffixToSiteName(s)
        }
        val siteNameWithSuffix = s.toString()
        // replace removes every occurrence, not only the trailing one; with a suffix of
        // ".example.net", "Team.example.net" becomes "Team" and the parent receives "team".
        val siteName = siteNameWithSuffix.replace(siteNameSuffix, "")
        if (siteName.isEmpty()) {
            showSiteValidationIdleState()
        } else {
            // Locale.US keeps lowercasing free of locale-specific rules such as the Turkish
            // dotless i.
            createSiteParentView.onNewSiteNameAvailableForValidation(siteName.lowercase(Locale.US))
        }
    }

    private fun addSuffixToSiteName(siteName: Editable) {
        val siteNameString = siteName.toString()
        // Typing a first character "a" turns the text into "a" followed by the suffix.
        if (!siteNameString.endsWith(siteNameSuffix)) {
            siteName.append(siteNameSuffix)
        }

        // lastIndexOf picks the trailing copy, so a suffix-like string typed inside the name is
        // not treated as the suffix.
        val suffixStartIndex = siteName.toString().lastIndexOf(siteNameSuffix)
        val suffixEndIndex = suffixStartIndex + siteNameSuffix.length
        // The watcher is told whenever any span in the text moves, including the selection spans
        // that mark the cursor.
        siteName.setSpan(object : SpanWatcher {
            override fun onSpanAdded(text: Spannable?, what: Any?, start: Int, end: Int) {}
            override fun onSpanRemoved(text: Spannable?, what: Any?, start: Int, end: Int) {}
            override fun onSpanChanged(
                text: Spannable?,
                what: Any?,
                ostart: Int,
                oend: Int,
                nstart: Int,
                nend: Int
            ) {
                // Keep the cursor in front of the suffix
                val suffixNewStart = text!!.length - siteNameSuffix.length
                // With a two-letter name, suffixNewStart is 2; any cursor move that lands
                // elsewhere is reset to 2, and the span change that setSelection causes arrives
                // with nstart equal to 2, which ends the loop.
                if (suffixNewStart != nstart) {
                    Selection.setSelection(text, suffixNewStart)
                }
            }
        }, suffixStartIndex, suffixEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Exclusive bounds stop characters typed at either edge of the suffix from picking up its
        // grey colour.
        siteName.setSpan(
            siteSuffixForgroundSpan,
            suffixStartIndex,
            suffixEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    companion object {
        /**
         * Bundle keys shared by getNewInstance and onCreateView.
         */
        const val PROVISIONING_DOMAIN = "CreateSiteProvisioningDomain"
        const val TAG = "CreateSiteFragment"

        const val PRODUCT_NAME = "ProductName"
        const val SOFTWARE_NAME = "SoftwareName"

        fun getNewInstance(
            provisioningDomain: String,
            productName: String,
            softwareName: String
        ): CreateSiteFragment {
            // Putting the values in the arguments bundle lets the fragment read them again when
            // the system re-creates it.
            val createSiteFragment = CreateSiteFragment()
            val bundle = Bundle()
            bundle.putString(PROVISIONING_DOMAIN, provisioningDomain)
            bundle.putString(PRODUCT_NAME, productName)
            bundle.putString(SOFTWARE_NAME, softwareName)
            createSiteFragment.arguments = bundle
            return createSiteFragment
        }
    }
}
