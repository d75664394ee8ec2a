/*
 * Prepares each Robolectric sandbox's application in a fixed order: clear the Compose dispatcher's
 * flags, create the manifest's providers by hand, write the AI endpoint into preferences, and only
 * then run the app's own startup. Every step must stay ahead of super.onCreate(), which is where
 * the app reads that state.
 */
package com.ralvitec

import aibackend.AiBackendServer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.startup.InitializationProvider
import com.google.firebase.provider.FirebaseInitProvider
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.Robolectric

/**
 * Robolectric runs this in place of ChatBotApplication (its rule for a class named Test + the
 * manifest's application). It does the host's part that Robolectric leaves out and nothing more:
 * Android creates the manifest's content providers (Firebase's init provider, androidx.startup's
 * provider that starts ProcessLifecycleOwner) before the
 * application, and the app's AI endpoint setting points at the AI backend, here its stand-in
 * server on this machine, before the app builds its graph. Each test starts as a new process would.
 */
class TestChatBotApplication : ChatBotApplication() {
    override fun onCreate() {
        // This comes first, before anything started by super.onCreate() can post work to Compose's
        // dispatcher.
        resetComposeMainDispatcher()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // commit() returns only after the write, so the endpoint is already stored when
        // super.onCreate() runs.
        getSharedPreferences("GPTRalviTec", MODE_PRIVATE).edit().putString("ai_endpoint", aiBackend.url()).commit()
        super.onCreate()
    }

    /**
     * Compose's main dispatcher lives as long as the process, while Robolectric clears the main
     * looper between tests: a dispatch it had already asked the looper for is dropped, and its
     * "already asked" flags would keep it from ever asking again. A new process starts them clear.
     */
    private fun resetComposeMainDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            // Both fields are private, so reflection opens them and sets them to false on the
            // single dispatcher behind AndroidUiDispatcher.Main; a renamed field would throw
            // NoSuchFieldException here.
            AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
    }

    companion object {
        /**
         * lazy starts the server on first use, and later reads of aiBackend reuse that same
         * server.
         */
        val aiBackend: AiBackendServer by lazy { AiBackendServer.start() }
    }
}
