/*
 * Adapts a three-string callback to goToChatScreen, fixing the feature flag to false and the group
 * id to -1.
 */
package com.ralvitec.chatwithai.ui.home

class GoToChatWithSampleAction(private val goToChatScreen: (String?, Boolean?, String?, String?, Int?) -> Unit) : ((String, String, String) -> Unit) {
    override fun invoke(msg: String, sampleMsg: String, sampleMsg2: String) {
        goToChatScreen.invoke(msg, false, sampleMsg, sampleMsg2, -1)
    }
}
