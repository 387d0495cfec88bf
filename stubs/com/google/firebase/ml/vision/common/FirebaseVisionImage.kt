/*
 * Stand-in for com.google.firebase.ml.vision.common.FirebaseVisionImage (firebase-ml-vision, which
 * is not served): holds the bitmap handed to the cloud recognizers.
 */
package com.google.firebase.ml.vision.common

import android.graphics.Bitmap

class FirebaseVisionImage private constructor(val bitmap: Bitmap) {

    companion object {
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap): FirebaseVisionImage = FirebaseVisionImage(bitmap)
    }
}
