package com.ralvitec.chatwithai.data.remote.config

import javax.inject.Inject

/**
 * Nothing injects it; the screens read FirebaseRemoteConfig directly.
 */
class FirebaseRemoteConfigServiceImp @Inject constructor()
