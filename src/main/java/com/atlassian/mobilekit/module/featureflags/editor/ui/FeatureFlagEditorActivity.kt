/*
 * Shows one feature flag's current value, evaluation reason and explanation, and lets the user
 * override it or drop an existing override. onCreate reads the client identifier and key from
 * saved state or the launch intent, builds a FeatureFlagEditor, and sets up the input field by key
 * type. loadFlag then fills selectedFlag in a coroutine on lifecycleScope. The save menu item runs
 * saveFlag, which parses the field text by key type, restores or puts the flag, and finishes with
 * RESULT_OK. identifier and selectedKey are written back in onSaveInstanceState so a re-created
 * instance can read them again.
 */
package com.atlassian.mobilekit.module.featureflags.editor.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.atlassian.mobilekit.module.featureflags.BooleanKey
import com.atlassian.mobilekit.module.featureflags.DoubleKey
import com.atlassian.mobilekit.module.featureflags.EvaluationReason
import com.atlassian.mobilekit.module.featureflags.FeatureFlag
import com.atlassian.mobilekit.module.featureflags.FeatureFlagKey
import com.atlassian.mobilekit.module.featureflags.IntKey
import com.atlassian.mobilekit.module.featureflags.R
import com.atlassian.mobilekit.module.featureflags.StringKey
import com.atlassian.mobilekit.module.featureflags.databinding.Fx3ActivityFlagEditorBinding
import com.atlassian.mobilekit.module.featureflags.editor.FeatureFlagData
import com.atlassian.mobilekit.module.featureflags.editor.FeatureFlagEditor
import com.atlassian.mobilekit.module.featureflags.editor.toDescriptionString
import com.atlassian.mobilekit.module.featureflags.editor.toDisplayableString
import com.atlassian.mobilekit.module.featureflags.editor.ui.extensions.getClientIdentifier
import com.atlassian.mobilekit.module.featureflags.editor.ui.extensions.getSelectedKey
import com.atlassian.mobilekit.module.featureflags.editor.ui.extensions.inputField
import com.atlassian.mobilekit.module.featureflags.editor.ui.extensions.putClientIdentifier
import com.atlassian.mobilekit.module.featureflags.editor.ui.extensions.putSelectedKey
import com.atlassian.mobilekit.module.featureflags.editor.ui.extensions.setChipBackgroundColorFrom
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Activity which allows to update selected [FeatureFlag] value within [FeatureFlagEditor].
 */
class FeatureFlagEditorActivity : AppCompatActivity() {
    /**
     * These three fields are assigned only after both launch parameters are found, so an early
     * finish in onCreate leaves them unset.
     */
    private lateinit var identifier: String
    private lateinit var selectedKey: FeatureFlagKey<*>
    private lateinit var editor: FeatureFlagEditor

    /**
     * Stays null until the loadFlag coroutine assigns it. Reset does nothing while it is null, and
     * saveFlag requires it to be non-null through checkNotNull.
     */
    private var selectedFlag: FeatureFlagData<*>? = null
    private lateinit var binding: Fx3ActivityFlagEditorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = Fx3ActivityFlagEditorBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        // Activity can be re-created by the OS, in which case, we need read the required parameters from the restored state.
        val clientIdentifier = savedInstanceState?.getClientIdentifier() ?: intent.extras?.getClientIdentifier()
        // Each parameter falls back to the intent on its own, so the identifier and the key may
        // come from different sources.
        val key = savedInstanceState?.getSelectedKey() ?: intent.extras?.getSelectedKey()

        // Both parameters are required. The return comes before any lateinit field is assigned, so
        // no view or editor is set up.
        if (clientIdentifier == null || key == null) {
            Toast.makeText(this, "FeatureFlagEditorActivity can't be launched, one of the required parameters is null.", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        this.identifier = clientIdentifier
        this.selectedKey = key
        // The editor gets the application context rather than the activity.
        this.editor = FeatureFlagEditor(applicationContext, clientIdentifier)

        initToolbar()
        initView(key)

        loadFlag(key, editor)
    }

    /**
     * Boolean fields take no typing: the field cannot be focused, so no keyboard opens, and a tap
     * opens the true/false picker instead. IntKey fields get number|signed, so "-5" is accepted
     * but "1.5" is not. DoubleKey fields also get the decimal flag. StringKey fields keep the
     * layout's input type.
     */
    private fun initView(key: FeatureFlagKey<*>) = with(binding) {
        ffKey.text = key.identifier
        ffDescription.text = key.description ?: "Feature flag description not provided."
        ffType.text = key.type.java.simpleName
        ffReset.setOnClickListener { onResetClicked() }

        when (key) {
            is BooleanKey -> {
                ffValue.inputField.isFocusable = false
                ffValue.inputField.isClickable = true

                ffValue.inputField.setOnClickListener {
                    showPickerDialog()
                }
            }
            is IntKey, is DoubleKey -> {
                ffValue.inputField.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or
                    (if (key is DoubleKey) InputType.TYPE_NUMBER_FLAG_DECIMAL else 0)
            }
            else -> {
            }
        }
    }

    /**
     * Only the text field changes, back to the flag's evaluated value rather than any overwritten
     * one. Nothing is stored until the user saves.
     */
    private fun onResetClicked() {
        selectedFlag?.value?.let { flag ->
            binding.ffValue.inputField.setText(flag.value.toString())
            Snackbar.make(binding.rootView, "Flag has been reset to the initial value.", Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * Single-choice dialog whose pick is written straight into the text field.
     */
    private fun showPickerDialog() {
        val items = arrayOf(true.toString(), false.toString())
        // "true" is at index 0, "false" at index 1
        val checkedItem = if (binding.ffValue.inputField.text.toString().toBoolean()) 0 else 1

        val builder = androidx.appcompat.app.AlertDialog.Builder(this)

        builder.setTitle("Select the value")

        builder.setSingleChoiceItems(items, checkedItem) { dialog, which ->
            binding.ffValue.inputField.setText(items[which])
            dialog.dismiss()
        }

        builder.show()
    }

    /**
     * Shows valueOverwritten when an override exists, otherwise the evaluated value. The reason
     * chip, its colour and the explanation all come from whichever flag is shown, so an override's
     * reason replaces the evaluated one.
     */
    private fun loadFlag(key: FeatureFlagKey<*>, editor: FeatureFlagEditor): Job = lifecycleScope.launch {
        selectedFlag = editor.getFlag(key)

        selectedFlag?.let { flagData ->
            val flag = flagData.valueOverwritten ?: flagData.value
            binding.ffValue.inputField.setText(flag.value.toString())
            binding.ffReason.text = flag.evaluationReason.toDisplayableString()
            binding.ffReason.setChipBackgroundColorFrom(flag.evaluationReason)
            binding.ffReasonExplanation.text = flag.evaluationReason.toDescriptionString()
        }

        // A missing flag leaves nothing to edit, so confirming the dialog closes the screen.
        if (selectedFlag == null) {
            androidx.appcompat.app.AlertDialog.Builder(this@FeatureFlagEditorActivity)
                .setMessage("Flag wasn't found.")
                .setPositiveButton(R.string.fx3_editor_ok) { dialog, _ ->
                    dialog.dismiss()
                    finish()
                }.show()
        }
    }

    /**
     * Stores the same two parameters that onCreate reads first from savedInstanceState.
     */
    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        bundle.putClientIdentifier(identifier)
        bundle.putSelectedKey(selectedKey)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.fx3_editor_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Save and Up are handled here. The event is still passed to super, and its return value is
     * returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.save -> saveFlag()
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Destructures the loaded data into its key and flag components. Each branch then compares the
     * parsed field text with that flag's value. For example, with an IntKey flag whose value is 3,
     * entering "3" calls restoreFlag, while "7" puts FeatureFlag(7, Override) under a new IntKey
     * built from the identifier alone.
     */
    private fun saveFlag() {
        val (key, flag) = checkNotNull(selectedFlag)

        when (key) {
            is BooleanKey -> {
                // The unchecked cast relies on the flag's value type matching the key branch it is
                // in.
                val flag = flag as FeatureFlag<Boolean>
                val newValue = binding.ffValue.inputField.text.toString().toBoolean()

                if (newValue == flag.value) {
                    // Cleanup the overwritten flag.
                    editor.restoreFlag(key)
                } else {
                    val featureFlag = FeatureFlag(value = newValue, evaluationReason = EvaluationReason.Override)
                    // The key stored for the override is rebuilt from the identifier only, so the
                    // original key's other properties are not passed on.
                    val newKey = BooleanKey(identifier = key.identifier)

                    editor.putFlag(newKey, featureFlag)
                }
            }
            is IntKey -> {
                // The cast only smart-casts flag, so flag.value is compared as an Int below.
                flag as FeatureFlag<Int>
                // Empty or non-numeric text is reported to the user and nothing is saved.
                val newValue = binding.ffValue.inputField.text.toString().toIntOrNull() ?: return showInvalidNumber()

                if (newValue == flag.value) {
                    // Cleanup the overwritten flag.
                    editor.restoreFlag(key)
                } else {
                    val featureFlag = FeatureFlag(value = newValue, evaluationReason = EvaluationReason.Override)
                    val newKey = IntKey(identifier = key.identifier)

                    editor.putFlag(newKey, featureFlag)
                }
            }
            is DoubleKey -> {
                flag as FeatureFlag<Double>
                // Empty or non-numeric text is reported to the user and nothing is saved.
                val newValue = binding.ffValue.inputField.text.toString().toDoubleOrNull() ?: return showInvalidNumber()

                if (newValue == flag.value) {
                    // Cleanup the overwritten flag.
                    editor.restoreFlag(key)
                } else {
                    val featureFlag = FeatureFlag(value = newValue, evaluationReason = EvaluationReason.Override)
                    val newKey = DoubleKey(identifier = key.identifier)

                    editor.putFlag(newKey, featureFlag)
                }
            }
            is StringKey -> {
                flag as FeatureFlag<String>
                // Text is used as typed, so an empty field is a valid string value and is not
                // rejected.
                val newValue = binding.ffValue.inputField.text.toString()

                if (newValue == flag.value) {
                    // Cleanup the overwritten flag.
                    editor.restoreFlag(key)
                } else {
                    val featureFlag = FeatureFlag(value = newValue, evaluationReason = EvaluationReason.Override)
                    val newKey = StringKey(identifier = key.identifier)

                    editor.putFlag(newKey, featureFlag)
                }
            }
        }

        // Reached only after a restore or put. The invalid-number paths return earlier, so the
        // screen stays open there.
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Used as the early-return value of the numeric branches, which also ends saveFlag.
     */
    private fun showInvalidNumber() {
        Snackbar.make(binding.rootView, "Please enter a valid number.", Snackbar.LENGTH_SHORT).show()
    }

    private fun initToolbar() {
        // Enables the Up arrow, which onOptionsItemSelected handles as android.R.id.home.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }

    /**
     * createIntent writes the two extras that onCreate reads back through getSelectedKey and
     * getClientIdentifier when there is no saved state.
     */
    companion object {
        /**
         * Creates an [Intent] needed to launch the editor.
         *
         * @param context context used to create the [Intent]
         * @param identifier client identifier for which the flag will be edited.
         * @param key feature flag key identifying the flag to edit
         */
        fun createIntent(context: Context, identifier: String, key: FeatureFlagKey<*>) =
            Intent(context, FeatureFlagEditorActivity::class.java).apply {
                putSelectedKey(key)
                putClientIdentifier(identifier)
            }
    }
}
