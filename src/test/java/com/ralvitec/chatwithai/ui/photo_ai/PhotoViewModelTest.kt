/*
 * Runs PhotoAIActivity's view model against the backend, once with a real PNG and once with a text
 * file. A photo first goes through onPhotoSelected and then onEnhanceClicked. Success ends in the
 * Enhanced state with an enlarged file and a toast. Failure leaves the state at PhotoSelected for
 * the same path and puts the backend's status into error.
 */
package com.ralvitec.chatwithai.ui.photo_ai

import com.ralvitec.chatwithai.testing.waitFor
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PhotoViewModelTest {
    private lateinit var activity: PhotoAIActivity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(PhotoAIActivity::class.java).setup().get()
    }

    @Test
    fun aPictureComesBackEnlargedFromTheBackendAndIsShownAsTheResult() {
        val photo = File(activity.cacheDir, "photo.png")
        // A 30 by 20 blank image. The enhanced result is expected to be 60 wide, twice the
        // original width.
        ImageIO.write(BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", photo)
        activity.viewModel.onPhotoSelected(photo.path)

        activity.viewModel.onEnhanceClicked(activity, photo.path)
        waitFor { activity.viewModel.screenState.value is PhotoAIScreenState.Enhanced }

        val result = activity.viewModel.screenState.value as PhotoAIScreenState.Enhanced
        assertEquals(photo.path, result.imagePath)
        assertEquals(60, ImageIO.read(File(result.enhancedPath)).width)
        assertEquals("Saved to gallery", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFailedEnhancementKeepsThePhotoAndReportsTheError() {
        val notAPicture = File(activity.cacheDir, "notes.txt").apply { writeText("no picture here") }
        activity.viewModel.onPhotoSelected(notAPicture.path)

        activity.viewModel.onEnhanceClicked(activity, notAPicture.path)
        waitFor { activity.viewModel.error.value != null }

        // The failed request leaves the selected photo in place, so the user can try again without
        // picking it again.
        assertEquals(PhotoAIScreenState.PhotoSelected(notAPicture.path), activity.viewModel.screenState.value)
        // The error text carries the backend's status code, 400 for a file that is not a picture.
        assertEquals("Enhance failed (code 400)", activity.viewModel.error.value)
    }
}
