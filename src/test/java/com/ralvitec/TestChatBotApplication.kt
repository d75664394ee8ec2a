package com.ralvitec

import aibackend.AiBackendServer
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric

/**
 * Robolectric runs this in place of ChatBotApplication (its rule for a class named Test + the
 * manifest's application). It does the host's part that Robolectric leaves out and nothing more:
 * Android creates the manifest's content providers (Firebase's init provider) before the
 * application, and the app's AI endpoint setting points at the AI backend, here its stand-in
 * server on this machine, before the app builds its graph.
 */
class TestChatBotApplication : ChatBotApplication() {
    override fun onCreate() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        getSharedPreferences("GPTRalviTec", MODE_PRIVATE).edit().putString("ai_endpoint", aiBackend.url()).commit()
        super.onCreate()
    }

    companion object {
        val aiBackend: AiBackendServer by lazy { AiBackendServer.start() }
    }
}
