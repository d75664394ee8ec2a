package com.ralvitec.chatwithai.ui.infiniterecyclerview

/**
 * Internal, so only this module can read these fallback values.
 */
internal const val DEFAULT_SCROLL_SPEED = 10000f
internal const val DEFAULT_ITEM_MARGIN = 0
