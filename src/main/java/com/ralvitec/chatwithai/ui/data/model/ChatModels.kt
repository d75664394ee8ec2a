package com.ralvitec.chatwithai.ui.data.model

import com.ralvitec.chatwithai.R

/** The chat models on offer; the first is the default. A pro model needs premium. */
val chatModels = listOf(
    ChatModel("GPT-4o mini", "gpt-4omini", R.string.model_gpt_4omini_description, R.drawable.ic_model_gpt_4omini, false),
    ChatModel("GPT-4o", "gpt-4o", R.string.model_gpt_4o_description, R.drawable.ic_model_gpt_4o, true),
)

/** The model of [key]; the default one for a key no longer on offer. */
fun getChatModel(key: String): ChatModel = chatModels.firstOrNull { it.key == key } ?: chatModels.first()
