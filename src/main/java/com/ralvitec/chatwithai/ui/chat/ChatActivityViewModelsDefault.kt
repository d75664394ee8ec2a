package com.ralvitec.chatwithai.ui.chat

// Kinds 0-2 and 3-5 supply the factory, store and creation extras of two view models
class ChatActivityViewModelsDefault(
   private val activity: ChatActivity,
   private val kind: Int
) : () -> Any {
   override fun invoke(): Any {
      // Kinds above 4, and negative kinds, fall to creation extras; callers cast the result by
      // kind.
      return when (kind) {
         0 -> activity.defaultViewModelProviderFactory
         1 -> activity.viewModelStore
         2 -> activity.defaultViewModelCreationExtras
         3 -> activity.defaultViewModelProviderFactory
         4 -> activity.viewModelStore
         else -> activity.defaultViewModelCreationExtras
      }
   }
}
