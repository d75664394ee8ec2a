/*
 * Does nothing when invoked, so passing it as a resume callback adds no behaviour.
 */
package com.ralvitec.chatwithai.ui.home

object OnResumeAction : () -> Unit {
    override fun invoke() {
    }
}
