/*
 * Hosts the share UI in a retained dialog fragment that owns a SharePresenter built before any
 * view exists. create() runs inject, which builds and starts the presenter. Each later
 * onCreateView makes a fresh ShareView, and initialiseView binds it to that same presenter and
 * creates the DefaultMultiSelectMapper. onDestroyView unbinds the view and cancels the mapper,
 * while onDestroy cancels and dismisses the presenter. The listener hears about closes and
 * successful shares.
 */
package com.atlassian.mobilekit.elements.share

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.atlassian.mobilekit.elements.share.provider.DefaultMultiSelectMapper
import com.atlassian.mobilekit.elements.share.provider.MultiSelectMapper
import com.atlassian.mobilekit.module.atlaskit.components.multiselect.MultiSelectItem

class ShareDialogFragment : DialogFragment() {

    /**
     * Lets the presenter take a mapper before any view exists: every call goes to a lambda that
     * reads the fragment's current mapper at call time.
     */
    private class DelegatingMultiSelectMapper(private val delegate: (Recipient) -> MultiSelectItem) : MultiSelectMapper {

        override fun recipientToMultiSelectItem(recipient: Recipient): MultiSelectItem = delegate(recipient)
    }

    private var sharePresenter: SharePresenter? = null

    private var listener: ShareModal.Listener? = null

    /**
     * Instance of [MultiSelectMapper] which must be cancelled
     * when the view is destroyed to terminate pending tasks
     */
    private var multiSelectMapper: DefaultMultiSelectMapper? = null

    init {
        // Keeps this instance, and so its presenter, across configuration changes, so that
        // onCreateView can rebind the same presenter to a new view.
        retainInstance = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setStyle(STYLE_NORMAL, R.style.ShareDialog)

        val dialog = super.onCreateDialog(savedInstanceState)

        return dialog
    }

    private fun inject(
        config: ShareConfig,
        content: ShareContent,
        debounceTimeoutMs: Long,
        listener: ShareModal.Listener?
    ) {
        val mapper = DelegatingMultiSelectMapper {
            // Throws if a recipient is mapped while no view is alive, because multiSelectMapper is
            // only set from initialiseView until onDestroyView.
            multiSelectMapper?.recipientToMultiSelectItem(it) ?: throw IllegalStateException("Mapper is null")
        }

        val presenter = SharePresenter(
            null,
            config,
            mapper,
            debounceTimeoutMs = debounceTimeoutMs
        )

        presenter.initialise()
        presenter.bindContent(content)
        presenter.onOpened()
        presenter.setSuccessListener {
            listener?.onSuccessfulShare()
        }

        sharePresenter = presenter
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Used as the anchor for the success flag; it is null when the fragment has no activity.
        val rootView = activity?.findViewById<View>(android.R.id.content)

        val shareView = ShareView(inflater.context).apply {
            closeListener = {
                listener?.onShareViewClose()
                dismiss()
            }

            successFlagAnchor = rootView
        }

        initialiseView(shareView)

        return shareView
    }

    private fun initialiseView(shareView: ShareView) {
        val presenter = sharePresenter
        // The presenter is null when the fragment was recreated by the framework without going
        // through create(), so inject never ran.
        if (presenter != null) {
            multiSelectMapper = DefaultMultiSelectMapper(shareView.context).apply {
                presenter.setShareView(shareView)
                presenter.refreshView()
                shareView.setSuggestionDataSource(presenter.getSuggestionDataSource())
                shareView.presenter = presenter
            }
        } else {
            // No presenter to bind the view to, so close the dialog
            dismiss()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // Cancelling, for example with the back button, reports a close to the listener just as
        // the view's close button does.
        listener?.onShareViewClose()
        super.onCancel(dialog)
    }

    override fun onDestroyView() {
        sharePresenter?.setShareView(null)
        // Stops mapping tasks still pending for the old view's context, and clears the field so
        // the delegating mapper cannot reuse it.
        multiSelectMapper?.cancel()
        multiSelectMapper = null
        dialog?.setDismissMessage(null)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs only on real destruction, not on rotation, because the instance is retained.
        sharePresenter?.cancel()
        sharePresenter?.onDismissed()
    }

    companion object {

        /**
         * Create a new fragment
         *
         * @param config configuration for the fragment
         */
        fun create(
            config: ShareConfig,
            content: ShareContent,
            debounceTimeoutMs: Long,
            listener: ShareModal.Listener?
        ): ShareDialogFragment {
            // inject runs before show(), so the presenter already exists when onCreateView binds
            // the view.
            return ShareDialogFragment().apply {
                inject(config, content, debounceTimeoutMs, listener)
            }
        }
    }
}
