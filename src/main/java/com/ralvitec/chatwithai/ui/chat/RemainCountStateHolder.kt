/*
 * Holds one Compose MutableState of unspecified type as its state property.
 */
package com.ralvitec.chatwithai.ui.chat

import androidx.compose.runtime.MutableState

internal class RemainCountStateHolder(val state: MutableState<*>)
