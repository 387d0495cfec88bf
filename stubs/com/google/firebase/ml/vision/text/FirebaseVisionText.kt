/*
 * Stand-in for com.google.firebase.ml.vision.text (firebase-ml-vision, which is not served): the
 * recognized text with its blocks and lines, and a cloud recognizer that is unavailable here.
 */
package com.google.firebase.ml.vision.text

import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.ml.vision.common.FirebaseVisionImage

class FirebaseVisionText(val text: String, val textBlocks: List<TextBlock>) {

    class TextBlock(val text: String, val lines: List<Line>)

    class Line(val text: String, val boundingBox: Rect?)
}

class FirebaseVisionCloudTextRecognizer internal constructor() {
    fun processImage(image: FirebaseVisionImage): Task<FirebaseVisionText> =
        Tasks.forException(UnsupportedOperationException("Cloud text recognition is not available"))
}
