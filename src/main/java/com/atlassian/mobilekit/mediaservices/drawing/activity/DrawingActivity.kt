/*
 * An Android screen that hosts a drawing canvas with pen, eraser and color tools and, on save,
 * returns the drawing to its caller as PNG bytes. onCreate inflates the layout, loads the default
 * color and opacity, then wires click listeners, so all later behavior runs inside those
 * listeners. The pen, eraser and color buttons act as one exclusive group through
 * deselectAllTools, and tapping the already selected pen or eraser opens its settings panel.
 * prevColor and prevAlpha hold the user's last pen color and opacity so that leaving the eraser
 * can restore them.
 */
package com.atlassian.mobilekit.mediaservices.drawing.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.DrawableCompat
import com.atlassian.mobilekit.mediaservices.drawing.R
import com.atlassian.mobilekit.mediaservices.drawing.databinding.ActivityDrawingBinding
import com.atlassian.mobilekit.mediaservices.drawing.databinding.ColorSettingsBinding
import com.atlassian.mobilekit.mediaservices.drawing.databinding.PenSettingsBinding
import com.atlassian.mobilekit.mediaservices.drawing.widget.DrawView
import java.io.ByteArrayOutputStream

class DrawingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDrawingBinding
    private lateinit var colorSettings: ColorSettingsBinding
    private lateinit var penSettings: PenSettingsBinding
    private lateinit var drawView: DrawView
    /**
     * Last opacity set on the opacity bar, as its raw progress value; it is reapplied whenever the
     * pen is tapped or a new color is picked.
     */
    private var prevAlpha: Int = 0
    /**
     * Last palette color, kept apart from the canvas color because the eraser overwrites that with
     * white.
     */
    private var prevColor: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDrawingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        colorSettings = binding.colorSettings
        penSettings = binding.penSettings
        drawView = binding.drawView

        prevAlpha = resources.getInteger(R.integer.default_alpha)
        prevColor = resources.getColor(R.color.defaultBrushColor, applicationContext.theme)

        setUpActionBarButtons()
        setUpDrawTools()
    }

    private fun setUpActionBarButtons() {
        binding.imageCloseDrawing.setOnClickListener { finish() }
        binding.saveDrawing.setOnClickListener {
            // use closes the stream once the lambda returns, and the lambda's last value, the
            // written bytes, becomes byteArray; PNG is lossless, so the quality argument does not
            // change the output.
            val byteArray = ByteArrayOutputStream().use {
                drawView.bitmap.compress(
                    Bitmap.CompressFormat.PNG,
                    resources.getInteger(R.integer.bitmap_compression_ratio),
                    it
                )
                it.toByteArray()
            }
            val intent = Intent()
            // The caller reads the image from the "bitmap" extra of the result intent.
            intent.putExtra("bitmap", byteArray)
            setResult(RESULT_OK, intent)
            finish()
        }
        binding.undo.setOnClickListener { drawView.undo() }
        binding.redo.setOnClickListener { drawView.redo() }
    }

    private fun setUpDrawTools() {
        setUpButtons()
        setUpSettings()
    }

    private fun setUpButtons() {
        binding.penButton.setOnClickListener {
            // Color and alpha are reapplied on every tap, even when the pen is already selected,
            // which is what restores the pen after the eraser set white.
            drawView.setColor(prevColor)
            drawView.setAlpha(prevAlpha)
            // The first tap only selects the pen, clearing other tools and hiding their panels; a
            // tap on the already selected pen opens the pen settings.
            if (binding.penButton.isSelected) {
                penSettings.root.visibility = View.VISIBLE
            } else {
                deselectAllTools()
                binding.penButton.isSelected = true
            }
        }

        binding.eraserButton.setOnClickListener {
            // The eraser paints in white at the default opacity
            drawView.setColor(Color.WHITE)
            drawView.setAlpha(resources.getInteger(R.integer.default_alpha))
            // The pixel eraser option is highlighted on every eraser tap.
            binding.eraserSettings.pixelEraserButton.isSelected = true
            if (binding.eraserButton.isSelected) {
                binding.eraserSettings.root.visibility = View.VISIBLE
            } else {
                deselectAllTools()
                binding.eraserButton.isSelected = true
            }
        }

        binding.colorButton.setOnClickListener {
            // Tapping an already selected color button does nothing; the panel is left through its
            // close button instead.
            if (!binding.colorButton.isSelected) {
                deselectAllTools()
                colorSettings.root.visibility = View.VISIBLE
                binding.colorButton.isSelected = true
            }
        }
        // Marks the pen as the starting tool, so its first tap opens the pen settings rather than
        // reselecting it.
        binding.penButton.isSelected = true
    }

    private fun setUpSettings() {
        setUpPenSettings()
        setUpEraserSettings()
        setUpColorSettings()
    }

    private fun setUpPenSettings() {
        setUpBrushSizes()
        penSettings.closeImageSettings.setOnClickListener {
            penSettings.root.visibility = View.GONE
        }
    }

    /**
     * Each size button sets the stroke width from its own dimension resource and leaves exactly
     * one size highlighted.
     */
    private fun setUpBrushSizes() {
        penSettings.brushSize1Button.setOnClickListener {
            drawView.setStrokeWidth(resources.getDimension(R.dimen.brush_size_1))
            deselectAllBrushSizes()
            penSettings.brushSize1Button.isSelected = true
        }
        penSettings.brushSize2Button.setOnClickListener {
            drawView.setStrokeWidth(resources.getDimension(R.dimen.brush_size_2))
            deselectAllBrushSizes()
            penSettings.brushSize2Button.isSelected = true
        }
        penSettings.brushSize3Button.setOnClickListener {
            drawView.setStrokeWidth(resources.getDimension(R.dimen.brush_size_3))
            deselectAllBrushSizes()
            penSettings.brushSize3Button.isSelected = true
        }
        penSettings.brushSize4Button.setOnClickListener {
            drawView.setStrokeWidth(resources.getDimension(R.dimen.brush_size_4))
            deselectAllBrushSizes()
            penSettings.brushSize4Button.isSelected = true
        }
        penSettings.brushSize5Button.setOnClickListener {
            drawView.setStrokeWidth(resources.getDimension(R.dimen.brush_size_5))
            deselectAllBrushSizes()
            penSettings.brushSize5Button.isSelected = true
        }
    }

    private fun deselectAllBrushSizes() {
        penSettings.brushSize1Button.isSelected = false
        penSettings.brushSize2Button.isSelected = false
        penSettings.brushSize3Button.isSelected = false
        penSettings.brushSize4Button.isSelected = false
        penSettings.brushSize5Button.isSelected = false
    }

    private fun setUpEraserSettings() {
        binding.eraserSettings.clearPageButton.setOnClickListener {
            drawView.clearCanvas()
        }
        binding.eraserSettings.closeEraserSettings.setOnClickListener {
            binding.eraserSettings.root.visibility = View.GONE
        }
    }

    private fun setUpColorSettings() {
        setUpColorChoices()
        setUpOpacityBar()
        colorSettings.closeColorSettings.setOnClickListener {
            colorSettings.root.visibility = View.GONE
            binding.colorButton.isSelected = false
            // Opening the color panel deselected the pen, so this simulated click takes the
            // selecting branch, showing the pen as active and reapplying prevColor and prevAlpha.
            binding.penButton.callOnClick()
        }
    }

    private fun setUpColorChoices() {
        // The callback marks the picked color in the picker, paints with it at the remembered
        // opacity, stores it in prevColor, tints the color button and updates the opacity preview.
        colorSettings.textColorPickerRecyclerView.init(
            {
                colorSettings.textColorPickerRecyclerView.update(it.color, true)
                drawView.setColor(it.color)
                prevColor = it.color
                drawView.setAlpha(prevAlpha)
                updateColorButton(it.color)
                colorSettings.opacityIndicator.setColor(it.color)
                colorSettings.opacityIndicator.setAlpha(prevAlpha)
            }
        )
    }

    private fun updateColorButton(color: Int) {
        binding.colorButton.drawable.run {
            // The drawable is wrapped before tinting so the tint also applies through
            // DrawableCompat on older platform versions.
            DrawableCompat.setTint(DrawableCompat.wrap(this), color)
        }
    }

    private fun setUpOpacityBar() {
        colorSettings.opacityBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // Progress is used directly as the alpha and as the label, so progress 50 gives alpha
            // 50 and "50%"; fromUser is not checked, so programmatic changes apply too.
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                drawView.setAlpha(progress)
                colorSettings.opacityIndicator.setAlpha(progress)
                prevAlpha = progress
                colorSettings.opacityPercentage.text = "$progress%"
            }

            override fun onStartTrackingTouch(bar: SeekBar?) {
            }

            override fun onStopTrackingTouch(bar: SeekBar) {
            }
        })
    }

    /**
     * Clears every tool highlight and hides all three settings panels, including the eraser panel.
     */
    private fun deselectAllTools() {
        binding.penButton.isSelected = false
        binding.penSettings.root.visibility = View.GONE
        binding.eraserButton.isSelected = false
        binding.eraserSettings.root.visibility = View.GONE
        binding.colorButton.isSelected = false
        binding.colorSettings.root.visibility = View.GONE
    }
}
