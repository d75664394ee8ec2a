/*
 * Holds the enhancement screen's state and drives the request. A picked path moves the state to
 * PhotoSelected, and onEnhanceClicked moves it through Enhancing either to Enhanced or back to
 * PhotoSelected with an error message. The premium flag is passed straight through from the
 * subscription repository.
 */
package com.ralvitec.chatwithai.ui.photo_ai

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvitec.chatwithai.R
import com.ralvitec.chatwithai.data.repositories.MessageRepository
import com.ralvitec.chatwithai.data.repositories.SubscriptionRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class PhotoViewModel @Inject constructor(
    private val messageRepository: MessageRepository,
    private val subscriptionRepository: SubscriptionRepository,
) : ViewModel() {
    val isPremium: Flow<Boolean> = subscriptionRepository.isPremium

    /**
     * Starts at NoPhoto. Only this class writes it, while the screen reads the read-only view
     * below.
     */
    private val _screenState = MutableStateFlow<PhotoAIScreenState>(PhotoAIScreenState.NoPhoto)
    val screenState: StateFlow<PhotoAIScreenState> = _screenState

    /** Why the last enhancement failed; null after a new photo or a new try. */
    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error

    fun onPhotoSelected(imagePath: String) {
        _error.value = null
        _screenState.value = PhotoAIScreenState.PhotoSelected(imagePath)
    }

    /**
     * Sends the photo to the backend; the enlarged copy it answers with is downloaded, saved to the
     * gallery and shown beside the photo. A failed or empty answer keeps the photo and reports why.
     */
    fun onEnhanceClicked(activity: PhotoAIActivity, imagePath: String) {
        _error.value = null
        // Set before launching, so the UI swaps the Enhance button for the progress text straight
        // away.
        _screenState.value = PhotoAIScreenState.Enhancing(imagePath)
        // Runs in viewModelScope, so clearing the view model cancels the work. The activity passed
        // in supplies the strings, cacheDir and saveToGallery.
        viewModelScope.launch {
            try {
                val response = messageRepository.enhanceImage(File(imagePath))
                // A nonzero code or an empty url counts as a failure. Throwing sends it into the
                // same catch as network errors, with the code formatted into the message; for
                // example, code 3 gives photo_ai_failed filled with 3.
                if (response.code != 0 || response.url.isEmpty()) {
                    throw IllegalStateException(activity.getString(R.string.photo_ai_failed, response.code))
                }
                // The timestamped name keeps each result in its own cache file.
                val enhanced = File(activity.cacheDir, "enhanced_${System.currentTimeMillis()}.png")
                // The download blocks, so it runs on IO; the rest of the block then resumes on the
                // scope's main dispatcher.
                withContext(Dispatchers.IO) {
                    URL(response.url).openStream().use { input -> enhanced.outputStream().use { input.copyTo(it) } }
                }
                // Saving comes before the state change, so Enhanced appears only once the gallery
                // copy is done. If the save throws, it lands in catch and the result is not shown.
                activity.saveToGallery(enhanced)
                _screenState.value = PhotoAIScreenState.Enhanced(imagePath, enhanced.path)
            } catch (e: Exception) {
                // Falls back to toString when the exception has no message, so a failure always
                // sets a non-null error.
                _error.value = e.message ?: e.toString()
                // Returning to PhotoSelected brings back the Enhance button, so the user can retry
                // with the same photo.
                _screenState.value = PhotoAIScreenState.PhotoSelected(imagePath)
            }
        }
    }
}
