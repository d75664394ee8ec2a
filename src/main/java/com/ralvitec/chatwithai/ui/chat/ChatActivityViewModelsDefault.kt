package com.ralvitec.chatwithai.ui.chat

// Kinds 0-2 and 3-5 supply the factory, store and creation extras of two view models
class ChatActivityViewModelsDefault(
   private val viewModels: ChatActivity,
   private val kind: Int
) : () -> Any {
   override fun invoke(): Any {
      // Kinds above 4, and negative kinds, fall to creation extras; callers cast the result by
      // kind.
      return when (kind) {
         0 -> viewModels.defaultViewModelProviderFactory
         1 -> viewModels.viewModelStore
         2 -> viewModels.defaultViewModelCreationExtras
         3 -> viewModels.defaultViewModelProviderFactory
         4 -> viewModels.viewModelStore
         else -> viewModels.defaultViewModelCreationExtras
      }
   }
}
