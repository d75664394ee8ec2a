/*
 * Wraps ML Kit's Latin text recognizer. recognize starts an asynchronous job and publishes the
 * text it finds in a state flow that RecognizeTextActivity waits on.
 */
package com.ralvitec.chatwithai.ui.scan.textdetect

import androidx.lifecycle.ViewModel
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject

@HiltViewModel
class RecognizeTextViewModel @Inject constructor() : ViewModel() {
    private val _recognizedText = MutableStateFlow<String?>(null)

    /** Null while recognition runs; then the text found, empty when there is none. */
    val recognizedText: StateFlow<String?> = _recognizedText.asStateFlow()

    /**
     * Builds a new client on each call; the listeners set the flow once the recognition task
     * completes.
     */
    fun recognize(image: InputImage) {
        // A failure publishes an empty string, so the waiting screen treats it like a picture
        // without text and does not wait forever.
        TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
            .process(image)
            .addOnSuccessListener { _recognizedText.value = it.text }
            .addOnFailureListener { _recognizedText.value = "" }
    }
}
