/*
 * Stand-in for com.google.firebase.ml.vision.document (firebase-ml-vision, which is not served):
 * the recognized document text with its blocks and paragraphs, and a cloud recognizer that is
 * unavailable here.
 */
package com.google.firebase.ml.vision.document

import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.ml.vision.common.FirebaseVisionImage

class FirebaseVisionDocumentText(val text: String, val blocks: List<Block>) {

    class Block(val text: String, val paragraphs: List<Paragraph>)

    class Paragraph(val text: String, val boundingBox: Rect?)
}

class FirebaseVisionCloudDocumentTextRecognizer internal constructor() {
    fun processImage(image: FirebaseVisionImage): Task<FirebaseVisionDocumentText> =
        Tasks.forException(UnsupportedOperationException("Cloud document recognition is not available"))
}
