/*
 * Has no layout of its own. It starts recognition through its view model, waits for the first
 * non-null text, and finishes with or without a result.
 */
package com.ralvitec.chatwithai.ui.scan.textdetect

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.mlkit.vision.common.InputImage
import com.ralvitec.chatwithai.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Reads the text of the picture in the intent's data; returns it as "resultMsg" with RESULT_OK,
 * or says that none was found and returns nothing.
 */
@AndroidEntryPoint
class RecognizeTextActivity : Hilt_RecognizeTextActivity() {
    private val viewModel: RecognizeTextViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on a fresh start: after recreation, the retained view model is already working
        // or already holds the text, so recognition is not repeated.
        if (savedInstanceState == null) {
            // The intent must carry a picture uri as its data; without one, !! throws.
            viewModel.recognize(InputImage.fromFilePath(this, intent.data!!))
        }
        lifecycleScope.launch {
            // filterNotNull skips the initial null, and first stops collecting after the one value
            // it needs.
            val text = viewModel.recognizedText.filterNotNull().first()
            if (text.isBlank()) {
                Toast.makeText(this@RecognizeTextActivity, R.string.no_text_found, Toast.LENGTH_LONG).show()
            } else {
                setResult(RESULT_OK, Intent().putExtra("resultMsg", text))
            }
            finish()
        }
    }
}
