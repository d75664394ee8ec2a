/*
 * Chains two screens into one result. CameraScanScreen's shutter passes an ImageCapture to
 * takePicture, which writes a cache file and starts RecognizeTextActivity with its uri. Whatever
 * that activity returns is handed back unchanged to this activity's caller. A capture error only
 * shows a toast and leaves the camera open.
 */
package com.ralvitec.chatwithai.ui.scan

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import com.ralvitec.chatwithai.ui.scan.camera.getExecutor
import com.ralvitec.chatwithai.ui.scan.textdetect.RecognizeTextActivity
import com.ralvitec.chatwithai.ui.theme.DynamicMessageBoxTheme
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

/**
 * The camera screen: the shutter takes a picture, RecognizeTextActivity reads its text, and that
 * result (resultMsg) is this screen's result.
 */
@AndroidEntryPoint
class ScanActivity : Hilt_ScanActivity() {
    /**
     * Copies the result code and data as they are, so a cancel or an empty result also reaches the
     * caller, and then closes the camera screen.
     */
    private val recognizeText =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            setResult(result.resultCode, result.data)
            finish()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            DynamicMessageBoxTheme {
                CameraScanScreen(
                    currentFlashMode = ImageCapture.FLASH_MODE_OFF,
                    onBackPressed = { finish() },
                    onCaptureButtonClicked = ::takePicture
                )
            }
        }
    }

    private fun takePicture(imageCapture: ImageCapture) {
        // The file name is always the same, so each shot overwrites the previous picture.
        val options = ImageCapture.OutputFileOptions.Builder(File(cacheDir, "scan_picture")).build()
        imageCapture.takePicture(options, getExecutor(), object : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                // For file output options, savedUri is the file's uri, and the recognizer reads
                // the picture from the intent data.
                recognizeText.launch(
                    Intent(this@ScanActivity, RecognizeTextActivity::class.java)
                        .setData(outputFileResults.savedUri)
                )
            }

            override fun onError(exception: ImageCaptureException) {
                // The camera screen stays open, so the user can press the shutter again.
                Toast.makeText(this@ScanActivity, exception.message, Toast.LENGTH_LONG).show()
            }
        })
    }
}
