/*
 * Resumes the action an interstitial ad was gating once the ad is closed or fails to show, with
 * classId choosing the screen. The untyped target is cast to one activity type and extra to the
 * argument that screen needs, so a wrong pairing throws ClassCastException. For ids 2 to 5, each
 * of the four AirArt screens creates and shows a generation dialog if it holds none, then starts
 * generation with the string in extra. For id 6, the chat screen finishes when the observed state
 * is null. Any other id runs photo enhancement, but only on close.
 */
package com.fenvano.ads

import androidx.compose.runtime.State
import com.fenvano.ads.base.AdCallback
import com.ralvitec.chatwithai.ui.aiart.AirArtBarBieActivity
import com.ralvitec.chatwithai.ui.aiart.AirArtDollActivity
import com.ralvitec.chatwithai.ui.aiart.AirArtFigureActivity
import com.ralvitec.chatwithai.ui.aiart.AirArtMoreActivity
import com.ralvitec.chatwithai.ui.chat.ChatActivity
import com.ralvitec.chatwithai.ui.dialog.AiArtGenDialog
import com.ralvitec.chatwithai.ui.photo_ai.PhotoAIActivity
import com.ralvitec.chatwithai.ui.photo_ai.PhotoAIScreenState
import com.google.android.gms.ads.AdError

/**
 * For example, classId 3 needs an AirArtDollActivity as target and a non-null String as extra.
 * Passing null for either one fails at the cast.
 */
class SplashIntersAdsCallback(private val classId: Int, val target: Any?, val extra: Any?) :
    AdCallback() {

    /**
     * No branch here calls the base handler, unlike adFailToShow. Every id except 6 goes on with
     * the user's action, while 6 can only close the chat screen.
     */
    override fun adClosed(adUnitId: String) {
        when (classId) {
            2 -> {
                // All four AirArt branches log this same event name, so the event does not tell
                // the screens apart.
                analytics?.logEvent("ai_art_finish_RV", null)
                (target as AirArtBarBieActivity).apply {
                    // The null check keeps a second dialog from being created while the activity
                    // still holds one. Generation starts in either case.
                    if (aiArtGenDialog == null) {
                        aiArtGenDialog = AiArtGenDialog()
                        aiArtGenDialog?.show(supportFragmentManager, "AiArtGenDialog")
                    }
                    // Casting extra to String throws if the caller passed anything else, including
                    // null.
                    homeViewModel.onGenerateClicked(this, extra as String)
                }
            }

            3 -> {
                analytics?.logEvent("ai_art_finish_RV", null)
                (target as AirArtDollActivity).apply {
                    if (aiArtGenDialog == null) {
                        aiArtGenDialog = AiArtGenDialog()
                        aiArtGenDialog?.show(supportFragmentManager, "AiArtGenDialog")
                    }
                    homeViewModel.onGenerateClicked(this, extra as String)
                }
            }

            4 -> {
                analytics?.logEvent("ai_art_finish_RV", null)
                (target as AirArtFigureActivity).apply {
                    if (aiArtGenDialog == null) {
                        aiArtGenDialog = AiArtGenDialog()
                        aiArtGenDialog?.show(supportFragmentManager, "AiArtGenDialog")
                    }
                    homeViewModel.onGenerateClicked(this, extra as String)
                }
            }

            5 -> {
                analytics?.logEvent("ai_art_finish_RV", null)
                (target as AirArtMoreActivity).apply {
                    if (aiArtGenDialog == null) {
                        aiArtGenDialog = AiArtGenDialog()
                        aiArtGenDialog?.show(supportFragmentManager, "AiArtGenDialog")
                    }
                    homeViewModel.onGenerateClicked(this, extra as String)
                }
            }

            6 -> {
                // extra must be a Compose State. The chat activity finishes only when the state's
                // current value is null, and otherwise the user stays on that screen.
                if ((extra as State<*>).value == null) {
                    (target as ChatActivity).finish()
                }

            }

            else -> {
                (target as PhotoAIActivity).viewModel.onEnhanceClicked(
                    (target as PhotoAIActivity),
                    (extra as PhotoAIScreenState.PhotoSelected).imagePath
                )
            }

        }
    }

    /**
     * For ids 2 to 6, the base handler runs first and then the screen continues as if the ad had
     * closed, so a failed show does not block generation. For any other id, only the base handler
     * runs and photo enhancement is not started.
     */
    override fun adFailToShow(adUnitId: String, error: AdError?) {
        when (classId) {
            2 -> {
                super.adFailToShow(adUnitId, error)
                (target as AirArtBarBieActivity).apply {
                    if (aiArtGenDialog == null) {
                        aiArtGenDialog = AiArtGenDialog()
                        aiArtGenDialog?.show(supportFragmentManager, "AiArtGenDialog")
                    }
                    homeViewModel.onGenerateClicked(this, extra as String)
                }
            }

            3 -> {
                super.adFailToShow(adUnitId, error)
                (target as AirArtDollActivity).apply {
                    if (aiArtGenDialog == null) {
                        aiArtGenDialog = AiArtGenDialog()
                        aiArtGenDialog?.show(supportFragmentManager, "AiArtGenDialog")
                    }
                    homeViewModel.onGenerateClicked(this, extra as String)
                }
            }

            4 -> {
                super.adFailToShow(adUnitId, error)
                (target as AirArtFigureActivity).apply {
                    if (aiArtGenDialog == null) {
                        aiArtGenDialog = AiArtGenDialog()
                        aiArtGenDialog?.show(supportFragmentManager, "AiArtGenDialog")
                    }
                    homeViewModel.onGenerateClicked(this, extra as String)
                }
            }

            5 -> {
                super.adFailToShow(adUnitId, error)
                (target as AirArtMoreActivity).apply {
                    if (aiArtGenDialog == null) {
                        aiArtGenDialog = AiArtGenDialog()
                        aiArtGenDialog?.show(supportFragmentManager, "AiArtGenDialog")
                    }
                    homeViewModel.onGenerateClicked(this, extra as String)
                }
            }

            6 -> {
                super.adFailToShow(adUnitId, error)
                // The same rule as in adClosed applies: the chat screen finishes only when the
                // state value is null.
                if ((extra as State<*>).value == null) {
                    (target as ChatActivity).finish()
                }
            }

            else -> super.adFailToShow(adUnitId, error)
        }
    }

    /**
     * Load failures for classIds 2 to 5 fall back to the base handler.
     */
    override fun adFailed(adUnitId: String, error: AdError) {
        // Every branch, else included, makes the same super call, so the result does not depend on
        // classId and no screen action is resumed.
        when (classId) {
            2 -> {
                super.adFailed(adUnitId, error)
            }

            3 -> {
                super.adFailed(adUnitId, error)
            }

            4 -> {
                super.adFailed(adUnitId, error)
            }

            5 -> {
                super.adFailed(adUnitId, error)
            }

            else -> super.adFailed(adUnitId, error)
        }
    }
}
