/*
 * Stand-in for com.google.firebase.ml.vision.FirebaseVision (firebase-ml-vision, which is not served):
 * the cloud recognizers are not available here, so every request fails and callers fall back to
 * on-device recognition.
 */
package com.google.firebase.ml.vision

import com.google.firebase.ml.vision.document.FirebaseVisionCloudDocumentTextRecognizer
import com.google.firebase.ml.vision.text.FirebaseVisionCloudTextRecognizer

class FirebaseVision private constructor() {

    val cloudTextRecognizer: FirebaseVisionCloudTextRecognizer
        get() = FirebaseVisionCloudTextRecognizer()

    val cloudDocumentTextRecognizer: FirebaseVisionCloudDocumentTextRecognizer
        get() = FirebaseVisionCloudDocumentTextRecognizer()

    companion object {
        private val instance = FirebaseVision()

        @JvmStatic
        fun getInstance(): FirebaseVision = instance
    }
}
