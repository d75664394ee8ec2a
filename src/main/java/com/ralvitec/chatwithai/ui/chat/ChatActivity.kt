/*
 * Hosts a chat screen in Jetpack Compose that can also show a chart-art result view, and turns
 * view-model events into Android side effects: clipboard copies, text-to-speech, image saving,
 * speech input, camera scans and an out-of-messages dialog. Intent extras read in onCreate decide
 * which mode runs, whether a greeting bot message is sent and what text prefills the input box.
 * ChatViewModel is the shared state: the composables read its flows, and this activity writes
 * results back into it, such as recognized speech, scan results and TTS availability. Each
 * permission launcher is registered as a field, so it exists before the activity starts, and its
 * callback then carries on with the action that asked for it.
 */
package com.ralvitec.chatwithai.ui.chat

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.util.Log
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope

import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult

import com.ralvitec.chatwithai.R
import com.ralvitec.chatwithai.ads.AdProvider
import com.ralvitec.chatwithai.ui.dialog.OutOfChatDialog
import com.ralvitec.chatwithai.ui.scan.ScanActivity
import com.ralvitec.chatwithai.ui.theme.RalviTecTheme
import com.ralvitec.chatwithai.ui.upgrade.UpgradeV2Activity
import com.ralvitec.chatwithai.ui.upgrade.UpgradeViewModel

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.OutputStream
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt injects the view models. Implementing TextToSpeech.OnInitListener lets the TextToSpeech
 * built in onCreate report back through onInit.
 */
@AndroidEntryPoint
class ChatActivity : Hilt_ChatActivity(), TextToSpeech.OnInitListener {
    /**
     * Both view models are scoped to this activity, so they keep their state across configuration
     * changes, while the activity's own plain fields do not.
     */
    internal val chatViewModel: ChatViewModel by viewModels()
    internal val iapViewModel: UpgradeViewModel by viewModels()
    /**
     * Both price strings start empty and are copied into each new OutOfChatDialog when
     * showOutOfMessageDialog builds it.
     */
    private var iapWeekPriceForYearlyPackage = ""
    private var iapPriceForYearlyPackage = ""
    private var firstInitModelChat = false

    /**
     * Holds the last URL from an image-download event, so that requestPermissionLauncher can save
     * that image once permissions are granted.
     */
    private var imageDownloadURL: String? = null
    /**
     * Receives the ScanActivity result: only on RESULT_OK is the "resultMsg" extra copied into the
     * chat input, and a missing extra puts an empty string there.
     */
    private val activityLauncherResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // There are no request codes
                val data: Intent? = result.data
                val msg = data?.getStringExtra("resultMsg") ?: ""
                chatViewModel.chatInput.value = msg
            }
        }

    /**
     * runCatching turns any failure into null: a load error, a non-success result, or a drawable
     * that is not a BitmapDrawable. A new ImageLoader is built on each call.
     */
    private suspend fun downloadBitmapFromURL(data: String): Bitmap? {
        val result = runCatching {
            val imageLoader = ImageLoader.Builder(this).build()
            // allowHardware(false) asks Coil for a non-hardware bitmap, whose pixels can then be
            // compressed to JPEG in saveMediaToStorage.
            val request: ImageRequest = ImageRequest.Builder(this).data(data).allowHardware(false).build()
            val imageResult = imageLoader.execute(request)
            if (imageResult is SuccessResult) {
                (imageResult.drawable as BitmapDrawable).bitmap
            } else {
                null
            }
        }
        return result.getOrNull()
    }

    /**
     * Called from Dispatchers.IO by the permission callback, so the failure toast is switched to
     * the main thread; on success saveMediaToStorage posts its own toasts.
     */
    internal suspend fun saveImageToGallery(url: String) {
        val bitmap = downloadBitmapFromURL(url)
        if (bitmap == null) {
            withContext(Dispatchers.Main) {
                Toast.makeText(this@ChatActivity, "Download failed", Toast.LENGTH_SHORT).show()
            }
        } else {
            saveMediaToStorage(bitmap)
        }
    }

    /**
     * Any denied entry stops the save with no message. An empty result map passes the check, so
     * the save still runs.
     */
    internal val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.isNotEmpty()) {
                for (permission in permissions) {
                    if (!permission.value) {
                        return@registerForActivityResult
                    }
                }
            }
            // Nothing happens unless an image-download event has already stored a URL. The
            // download and write run on IO to keep them off the main thread.
            imageDownloadURL?.let {
                lifecycleScope.launch(Dispatchers.IO) {
                    saveImageToGallery(it)
                }
            }
        }

    /**
     * The file name is the current epoch time in milliseconds plus ".jpg", so two saves in the
     * same millisecond get the same name.
     */
    suspend fun saveMediaToStorage(bitmap: Bitmap) {
        val filename = "${System.currentTimeMillis()}.jpg"
        var fos: OutputStream? = null

        // From Android Q on, the image is inserted through MediaStore under the Pictures relative
        // path; a failed insert or open leaves fos null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.contentResolver.also { resolver ->

                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
                val imageUri: Uri? =
                    resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                fos = imageUri?.let { resolver.openOutputStream(it) }
            }
        } else {

            // Before Q, the file is written straight into the public Pictures directory;
            // outputStream() throws rather than returning null.
            val imagesDir: File =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val image = File(imagesDir, filename)
            fos = image.outputStream()
        }
        // A null stream means the MediaStore insert or open failed: nothing is written and the
        // failure toast says so. use() closes the stream after the JPEG is written at quality 100.
        if (fos == null) {
            withContext(Dispatchers.Main) { showSaveImageFailedToast(this@ChatActivity) }
        }
        fos?.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)

            // This function may run on Dispatchers.IO, so the toast has to go back to the main
            // thread.
            withContext(Dispatchers.Main) {
                showSavedToast(this@ChatActivity)
            }
        }
    }
    /**
     * When permission is granted and a recognizer exists, this starts the system speech activity
     * with the device locale and a prompt string; onActivityResult then receives its text.
     */
    private val requestAudioPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { permission ->
            if ( permission) {

                if (!SpeechRecognizer.isRecognitionAvailable(this)) {
                    Toast.makeText(this, "Speech not Available", Toast.LENGTH_SHORT).show()
                } else {
                    val intent =
                        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                            putExtra(
                                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                                RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH,
                            )
                            putExtra(
                                RecognizerIntent.EXTRA_LANGUAGE,
                                java.util.Locale.getDefault(),
                            )
                            putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speak_something))
                        }
                    // Request code 101 must match the check in onActivityResult, otherwise the
                    // recognized text is dropped.
                    startActivityForResult(intent, 101)
                }
            } else {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_LONG).show()
            }
        }
    /**
     * Once camera permission is granted, this opens ScanActivity through activityLauncherResult,
     * so its text result lands in the chat input.
     */
    private val requestCameraPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                activityLauncherResult.launch(Intent(this, ScanActivity::class.java))
            } else {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_LONG).show()
            }
        }

    /**
     * Null until onCreate builds it; every use goes through ?. so calls made before that, or after
     * onDestroy, do nothing.
     */
    private var tts: TextToSpeech? = null

    @SuppressLint("UseRequiresApi", "QueryPermissionsNeeded")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // "chatEnabled" defaults to true and "chart_art_feature" to false, so a plain launch opens
        // an enabled chat in normal mode.
        val isChatEnable = intent.getBooleanExtra("chatEnabled", true)
        val extras = intent.extras
        val isChartArt =
            if (extras != null) {
                extras.getBoolean("chart_art_feature")
            } else {
                false
            }
        var isFirstShowInit = true

        // The greeting bot message is sent only for an enabled chat outside chart-art mode. For
        // example, chatEnabled=true with chart_art_feature=true sends nothing.
        if (isChatEnable&&!isChartArt) {
            chatViewModel.sendInitBotMessage(getString(R.string.default_msg))
        }

        // Initialization runs asynchronously; TTS counts as usable only after onInit sets
        // ttsAvailable.
        tts = TextToSpeech(this, this)

        // A "msg" extra prefills the input; when the extra is absent, getString returns the ""
        // default.
        intent.extras?.let {
            it.getString("msg", "")?.let { msg ->
                chatViewModel.chatInput.value = msg
            }
        }

        // The flag switches to false on the first non-empty input and never switches back.
        lifecycleScope.launch {
            chatViewModel.onChatInputChange.collect {
                if (it.isNotEmpty() && isFirstShowInit) {

                    isFirstShowInit = false

                }
            }
        }
        // Each of these coroutines runs in lifecycleScope and is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            chatViewModel.getPrompts()
        }
        lifecycleScope.launch {
            observeShouldShowError(this@ChatActivity)
        }
        lifecycleScope.launch {
            collectBillingState()
        }





            // This callback is added before setContent, so the Compose BackHandler registered
            // later is asked first, because the dispatcher tries the most recently added enabled
            // callback first.
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            })

        setContent {
            // rememberSaveable keeps this toggle across configuration changes. The BackHandler
            // flips it, and it is passed down as showStylePrompt.
            var showChartArt by rememberSaveable {
                mutableStateOf(true)
            }



            RalviTecTheme {
                // A surface container using the 'background' color from the theme
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    val isKeyboardOpen by keyboardAsState()
                    // collectAsStateWithLifecycle stops collecting while the activity is below
                    // STARTED, so the UI recomposes only while it can be seen.
                    val composeUIState by chatViewModel.composeUIState.collectAsStateWithLifecycle()
                    val keyboardController = LocalSoftwareKeyboardController.current
                    val focusManager = LocalFocusManager.current
                    val focusRequester = remember { FocusRequester() }
                    LaunchedEffect(Unit) {
                        chatViewModel.appScreenName.value = "ai_chat"
                    }
                    // A chat reopened from history is read only: no out-of-messages dialog, no ads.
                    if (isChatEnable) {
                        val requestAnswerState = chatViewModel.requestAnswerState.collectAsStateWithLifecycle()
                        val remainingMessageCount = chatViewModel.remainingMessageCount.collectAsStateWithLifecycle()
                        val isPremium = chatViewModel.isPremium.collectAsStateWithLifecycle()
                        // Runs again whenever the answer state, the remaining count or the premium
                        // flag changes, so the dialog check and the ad preload always see current
                        // values.
                        LaunchedEffect(requestAnswerState.value, remainingMessageCount.value, isPremium.value) {
                            showOutOfMessageDialogIfNoneLeft(requestAnswerState, remainingMessageCount, isPremium, this@ChatActivity)
                            // Ads are preloaded only when isPremium is explicitly false, not null,
                            // and the remaining count is zero or more.
                            if (isPremium.value == false && remainingMessageCount.value >= 0) {
                                loadRewardAdsIfLow(remainingMessageCount)
                            }
                        }
                    }
                    Column(modifier = Modifier.fillMaxSize()
                        .run {
                            imePadding()
                        }) {
                        // With the toolbar hidden, for example while the out-of-messages dialog is
                        // open, an 8 dp spacer takes its place.
                        if (composeUIState.isToolbarVisible) {
                            ToolbarChatComponent(
                                chatViewModel = chatViewModel,
                                isDarkMode = composeUIState.isDarkMode,
                                isPremium = composeUIState.isUserPremium,
                                modifier = Modifier.padding(bottom = 16.dp,),
                            )
                        } else {
                            Spacer(modifier = Modifier.height(8.dp))
                        }

                        // Chart-art mode swaps the chat list for the result component, and the run
                        // block sets the box's weight from the keyboard state.
                        if (isChartArt) {
                            BoxWithConstraints(
                                modifier = Modifier
                                    .padding(horizontal = 10.dp)
                                    .weight(1f)
                                    .fillMaxWidth()
                                    .run {
                                        if (isKeyboardOpen == Keyboard.Opened) {
                                            weight(0.3f)
                                        } else {
                                            weight(1f)
                                        }
                                    },
                            ) {
                                // maxHeight is the box's largest allowed height inside its
                                // constraints, and it becomes the component's starting height.
                                ChartArtResultComponent(
                                    chatViewModel = chatViewModel,
                                    initHeightSize = this.maxHeight,
                                    isPremium = composeUIState.isUserPremium,
                                    isDarkMode = composeUIState.isDarkMode,
                                    showStylePrompt = showChartArt
                                )
                            }
                        }else{
                            VSpacer(value = 16)
                            // A finger lifted anywhere on the list hides the keyboard and clears
                            // focus. Picking a suggested prompt logs it, sets the query and sends
                            // it right away.
                            ChatDisplaySection(
                                modifier =
                                Modifier
                                    .padding(horizontal = 10.dp)
                                    .weight(1f)
                                    .gesture(
                                        onUp = {
                                            keyboardController?.hide()
                                            focusManager.clearFocus()
                                        },
                                    ),
                                composeUIState = composeUIState,
                                promptList = chatViewModel.quickPrompt,
                                isPremium = composeUIState.isUserPremium,
                                onRegenerateMessage = {
                                    chatViewModel.regenerateLastChatMessage()
                                },
                                onPromptSelected = { prompt ->
                                    chatViewModel.saveEventFeatureIDF(
                                        category = "ai_prompt",
                                        action = "suggestion_prompt",
                                        label = prompt.keywordFeature,
                                    )
                                    chatViewModel.updateChatQuery(prompt.desContent)
                                    chatViewModel.sendChatMessage()
                                },
                                onUpgradePremium = {
                                    chatViewModel.updateIsToolbarVisible(false)
                                    this@ChatActivity.showOutOfMessageDialog(true)
                                },
                                chatViewModel = chatViewModel,
                            )
                        }

                        // The input sits below the content; the "test" extra (default false) is
                        // passed on as isAutoSendTest.
                        ChatInputComponent(
                            modifier =
                            Modifier
                                .navigationBarsPadding()
                                .padding(horizontal = 10.dp)
                                .wrapContentHeight()
                                .fillMaxWidth()
                                .padding(vertical = 16.dp)
                                .run {
                                    // An extra 24 dp bottom padding is added only while the
                                    // keyboard is open; otherwise the modifier chain is left as it
                                    // is.
                                    if (isKeyboardOpen == Keyboard.Opened) {
                                        padding(bottom = 24.dp)
                                    } else {
                                        this
                                    }
                                },
                            isAutoSendTest = intent.getBooleanExtra("test", false),
                            composeUIState = composeUIState,
                            chatViewModel = chatViewModel,
                            focusManager = focusManager,
                            focusRequester = focusRequester,
                            onOpenPhotoPicker = {
                                chatViewModel.saveEventFeatureIDF(
                                    category = "ai_camera",
                                    action = "gallery_available",
                                    "{gallery"
                                )
                            },
                            onRequestOpenSettingAudio = {
                                requestAudioPermission.launch(Manifest.permission.RECORD_AUDIO)

                            },
                            onRequestOpenSettingCamera = {
                                requestCameraPermission.launch(Manifest.permission.CAMERA)
                            },
                        )
                    }

                    // When a chart result item is selected, back toggles the style prompt instead
                    // of leaving; otherwise it finishes the activity.
                    BackHandler {
                        if (chatViewModel.getSelectedStringResultChartItem() != null) {
                            showChartArt = !showChartArt
                        } else {
                            finish()
                        }
                    }
                }
            }
        }
        // Collected for the whole life of the activity. The banner and rating events are received
        // but do nothing here.
        lifecycleScope.launch {
            chatViewModel.eventChatBot.collect {
                when (it) {
                    is EventChatBot.EventShowIapBanner -> {
                    }

                    EventChatBot.EventShowUpgrade -> {
                        chatViewModel.updateIsToolbarVisible(false)
                        this@ChatActivity.showOutOfMessageDialog(true)
                    }

                    is EventChatBot.EventCopyText -> {
                        // Copies the event's msgId value as plain text with the label "label",
                        // then confirms with a toast.
                        val clipboard = getSystemService(ClipboardManager::class.java)
                        val clip =
                            ClipData.newPlainText("label", it.msgId)
                        clipboard.setPrimaryClip(clip)
                        Toast.makeText(this@ChatActivity, "Text copied to clipboard!", Toast.LENGTH_SHORT).show()
                    }
                    is EventChatBot.EventImageShouldBeDownload->{
                        // The URL is stored before saveImage runs, so that if permissions must be
                        // requested first, requestPermissionLauncher can still find it.
                        imageDownloadURL= it.url
                        lifecycleScope.launch { saveImage(this@ChatActivity, it.url) }
                    }

                    is EventChatBot.EventSpeakResult -> {
                        // Works as a toggle: a tap while speaking stops the speech; otherwise the
                        // text, with links removed by removeLinks, replaces anything queued and is
                        // spoken with msgId as the utterance ID.
                        tts?.let { tts ->
                            if (tts.isSpeaking) {
                                tts.stop()
                            } else {
                                val speech = it.msgId.removeLinks()
                                tts.speak(speech, TextToSpeech.QUEUE_FLUSH, null, it.msgId)
                                chatViewModel.saveEventFeatureIDF(
                                    category = "ai_chat",
                                    action = "list_voice_chat_result",
                                    label = "voice_chat_result",
                                )
                            }
                        }
                    }

                    EventChatBot.EventShowRating -> {
                    }

                    is EventChatBot.EventShowWarningPermissionAudio -> {
                        requestAudioPermission.launch(Manifest.permission.RECORD_AUDIO)
                    }

                    is EventChatBot.EventShowWarningPermissionCamera -> {
                        requestCameraPermission.launch(Manifest.permission.CAMERA)
                    }
                }
            }
        }
    }

    // Receives the result of the speech recognizer started with request code 101
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the first recognized candidate is used, and only for the speech request code 101
        // with RESULT_OK.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            val results = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            chatViewModel.chatInput.value = results?.get(0).toString()
        }
    }

    /**
     * While an answer is streaming, back is swallowed. Otherwise super passes it on to the
     * dispatcher callbacks.
     */
    override fun onBackPressed() {
        if (chatViewModel.requestAnswerState.value !is RequestAnswerState.SteamingAnswer) {
            super.onBackPressed()
        }
    }

    /**
     * ttsAvailable becomes true only when the engine started and US English has data and is
     * supported; this method never sets it back to false.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            val result = tts?.setLanguage(Locale.US)

            if (result != TextToSpeech.LANG_MISSING_DATA &&
                result != TextToSpeech.LANG_NOT_SUPPORTED
            ) {
                chatViewModel.ttsAvailable.value = true
            }
        }
    }

    /**
     * Stops any speech in progress when the screen leaves the foreground; the engine stays ready
     * for later use.
     */
    override fun onPause() {
        super.onPause()
        tts?.stop()
    }

    /**
     * Stops and shuts down the engine before super.onDestroy, which releases the TTS service
     * connection.
     */
    override fun onDestroy() {
        tts?.let {
            it.stop()
            it.shutdown()
        }
        super.onDestroy()
    }

    /**
     * Set when the dialog is shown; together with the fragment-tag check in showOutOfMessageDialog
     * it keeps a second dialog from opening.
     */
    internal var isShowDialogPremium = false
    /**
     * Builds a fresh dialog on each call but shows it only if none is on screen. isToolbarVisible
     * is the toolbar state to restore when the dialog is closed.
     */
    internal fun showOutOfMessageDialog(
        isToolbarVisible: Boolean,
        activity: Activity = this@ChatActivity,
    ) {
        Log.e("jdoe", "act: $activity")
        val dialog = OutOfChatDialog().apply {
            this.iapWeekPriceForYearlyPackage =
                this@ChatActivity.iapWeekPriceForYearlyPackage
            this.iapPriceForYearlyPackage =
                this@ChatActivity.iapPriceForYearlyPackage
            // Watching an ad clears the shown flag, shows a rewarded ad and, on reward, reloads
            // the free-message quota from local data. If the quota is still zero or less after the
            // ad closes, a back press is sent through the dispatcher.
            onWatchAds = {
                isShowDialogPremium = false
                AdProvider.rewardOutOfMessagesPool.showAds(
                    activity = this@ChatActivity,
                    isNeedLoadingAds = true,
                    isShowLoadingAds = true,
                    onUserEarnedReward = { reward ->
                        chatViewModel.syncQuotaFreeTextFromLocal()
                    },
                    onDismissAdsFullScreenContent = {

                        if (chatViewModel.composeUIState.value.messageQuota <= 0) {
                            onBackPressedDispatcher.onBackPressed()
                        }
                    },
                )
            }
            // The "buy" action and the dismiss path both use OutOfChatDialogAction with the same
            // dialog, passing true here and false on dismiss.
            onIAP = OutOfChatDialogAction(this@ChatActivity, true, this)
            // Close restores the toolbar, stops the loading state, refreshes the quota text, marks
            // quota as remaining and lets the dialog be shown again.
            onDismiss = {
                chatViewModel.updateIsToolbarVisible(isToolbarVisible)
                chatViewModel.updateIsLoading(false)
                chatViewModel.getQuotaText()
                chatViewModel.composeUIState.getAndUpdate {
                    it.copy(
                        messageQuotaState = MessageQuotaState.HasMessageQuotaRemain,
                    )
                }
                OutOfChatDialogAction(this@ChatActivity, false, this).invoke()
            }
        }
        // Both guards must pass: the flag catches calls made before the fragment manager has added
        // the dialog, and the tag lookup catches a dialog that is already showing, for example
        // after recreation.
        if (!isShowDialogPremium && supportFragmentManager.findFragmentByTag(OutOfChatDialog::class.java.simpleName) == null) {
            isShowDialogPremium = true
            dialog.show(supportFragmentManager, OutOfChatDialog::class.java.simpleName)
        }
    }
}
