/*
 * Declares two JNI methods whose bodies come from a native library.
 */
package com.ralvitec.chatwithai

import android.content.res.AssetManager
import android.graphics.Bitmap

class RealSr {

    /**
     * Throws UnsatisfiedLinkError if no loaded native library binds it.
     */
    external fun initModel(assetManager: AssetManager)
    external fun superResolution(input: Bitmap, output: Bitmap): Bitmap

}
