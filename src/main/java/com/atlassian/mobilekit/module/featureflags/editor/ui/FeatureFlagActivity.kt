/*
 * Shows the feature flags of one client, whose identifier is read from saved state first and the
 * launching intent second; if neither has it, the screen shows a toast and finishes. An optional
 * key list limits the rows to those keys, otherwise every flag the editor returns is shown, sorted
 * by key identifier in both cases. Tapping a row opens FeatureFlagEditorActivity through a result
 * launcher, and a RESULT_OK return reloads the list; tapping the reason chip opens a dialog
 * describing the evaluation reason. onCreate must set identifier, editor and adapter before
 * loadFlags runs.
 */
package com.atlassian.mobilekit.module.featureflags.editor.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import com.atlassian.mobilekit.module.featureflags.FeatureFlagKey
import com.atlassian.mobilekit.module.featureflags.R
import com.atlassian.mobilekit.module.featureflags.databinding.Fx3ActivityFlagBinding
import com.atlassian.mobilekit.module.featureflags.editor.FeatureFlagData
import com.atlassian.mobilekit.module.featureflags.editor.FeatureFlagEditor
import com.atlassian.mobilekit.module.featureflags.editor.toDescriptionString
import com.atlassian.mobilekit.module.featureflags.editor.ui.extensions.getClientIdentifier
import com.atlassian.mobilekit.module.featureflags.editor.ui.extensions.getKeyList
import com.atlassian.mobilekit.module.featureflags.editor.ui.extensions.putClientIdentifier
import com.atlassian.mobilekit.module.featureflags.editor.ui.extensions.putKeyList
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FeatureFlagActivity : AppCompatActivity() {

    private lateinit var binding: Fx3ActivityFlagBinding
    private lateinit var adapter: FeatureFlagAdapter
    private lateinit var editor: FeatureFlagEditor
    private lateinit var identifier: String
    /**
     * Null or empty means show all flags; kept across recreation through onSaveInstanceState.
     */
    private var requestedKeys: ArrayList<FeatureFlagKey<*>>? = null

    /**
     * Registered as a property initializer so it exists before the activity starts, as the result
     * API requires; any result other than RESULT_OK leaves the list unchanged.
     */
    private val featureFlagEditorLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == RESULT_OK) {
                loadFlags()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Fx3ActivityFlagBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Saved state takes precedence over the intent, so a recreated activity keeps the client
        // it was showing.
        val clientIdentifier = savedInstanceState?.getClientIdentifier()
            ?: intent?.extras?.getClientIdentifier()

        if (clientIdentifier == null) {
            Toast.makeText(this,
                "FeatureFlagActivity can't be launched, client identifier parameters is null.",
                Toast.LENGTH_SHORT).show()
            finish()
            // Returning here keeps the rest of setup from running without an identifier.
            return
        }

        identifier = clientIdentifier

        // Same precedence as the identifier: saved state first, then the intent, otherwise null.
        requestedKeys = savedInstanceState?.getKeyList()
            ?: intent?.extras?.getKeyList()

        editor = FeatureFlagEditor(applicationContext, clientIdentifier)

        initToolbar()
        // The adapter must exist before loadFlags submits a list to it.
        initListView()

        loadFlags()
    }

    /**
     * Runs in lifecycleScope, so a pending load is cancelled with the activity; each call submits
     * a fresh list that ListAdapter diffs against the current one.
     */
    private fun loadFlags(): Job = lifecycleScope.launch {
        val keys = requestedKeys ?: arrayListOf()
        // An empty key list is treated the same as no list.
        if (keys.isEmpty()) {
            val allFlags = editor.getAllFlags()
            adapter.submitList(allFlags.sortedBy { it.key.identifier })
        } else {
            val flags = mutableListOf<FeatureFlagData<*>>()
            // Keys for which the editor returns null are dropped, so three requested keys with one
            // unknown give two rows; a key listed twice gives two rows.
            keys.forEach { key ->
                editor.getFlag(key)?.let {
                    flags.add(it)
                }
            }
            adapter.submitList(flags.sortedBy { it.key.identifier })
        }
    }

    private fun initListView() {
        adapter = FeatureFlagAdapter(object : ItemClickListener {
            override fun onEvaluationReasonClicked(data: FeatureFlagData<*>) {
                shownEvaluationReasonDialog(data)
            }

            override fun onItemClicked(data: FeatureFlagData<*>) {
                startFeatureFlagEditorActivity(data)
            }
        })

        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(createDivider())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putClientIdentifier(identifier)
        // Only written when present, so a restored activity without it falls back to the intent
        // and then to showing all flags.
        requestedKeys?.let { outState.putKeyList(it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow only finishes, returning to whatever launched this screen.
            android.R.id.home -> {
                finish()
                true
            }
            else -> {
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                super.onOptionsItemSelected(item)
            }
        }
    }

    private fun startFeatureFlagEditorActivity(data: FeatureFlagData<*>) {
        val intent = FeatureFlagEditorActivity.createIntent(
            this,
            identifier,
            data.key
        )
        // The outcome arrives in featureFlagEditorLauncher's callback, which reloads on RESULT_OK.
        featureFlagEditorLauncher.launch(intent)
    }

    private fun initToolbar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }

    private fun shownEvaluationReasonDialog(data: FeatureFlagData<*>) {
        // An overwritten value's reason takes precedence over the evaluated value's, matching what
        // the row chip shows.
        val evaluationReason = data.valueOverwritten?.evaluationReason ?: data.value.evaluationReason
        AlertDialog.Builder(this).apply {
            setMessage(evaluationReason.toDescriptionString())
            setPositiveButton(R.string.fx3_editor_ok) { dialog, _ ->
                dialog.dismiss()
            }
        }.show()
    }

    private fun createDivider(): DividerItemDecoration {
        // This dimension is inset on the left and right so the divider stops short of both edges.
        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.fx3_vertical_padding)
        val dividerItemDecoration = DividerItemDecoration(this, RecyclerView.VERTICAL)
        dividerItemDecoration.setDrawable(
            InsetDrawable(dividerItemDecoration.drawable, horizontalPadding, 0, horizontalPadding, 0))

        return dividerItemDecoration
    }

    companion object {
        /**
         * When keys is null no list is put, and the screen then shows every flag.
         */
        fun createIntent(
            context: Context,
            identifier: String,
            keys: ArrayList<FeatureFlagKey<*>>?
        ) : Intent {
            return Intent(context, FeatureFlagActivity::class.java).apply {
                putClientIdentifier(identifier)
                if (keys != null) putKeyList(keys)
            }
        }

        /**
         * Overload taking the client itself and passing its identifier on.
         */
        fun createIntent(
            context: Context,
            client: FeatureFlagClient,
            keys: ArrayList<FeatureFlagKey<*>>? = null
        ) : Intent {
            return createIntent(context, client.identifier, keys)
        }
    }
}
