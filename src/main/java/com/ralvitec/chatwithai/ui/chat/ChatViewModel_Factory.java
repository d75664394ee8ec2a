/*
 * Builds ChatViewModel objects from a SavedStateHandle, a MessageRepository and a
 * SubscriptionRepository, each obtained through a Provider held since construction. The providers
 * are only read inside get, so each call pulls all three dependencies at that moment and returns a
 * new view model. Unlike the no-argument factories, create makes a new factory on every call
 * instead of reusing a single instance.
 */
package com.ralvitec.chatwithai.ui.chat;

import androidx.lifecycle.SavedStateHandle;

import com.ralvitec.chatwithai.data.repositories.MessageRepository;
import com.ralvitec.chatwithai.data.repositories.SubscriptionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  /**
   * Read again on every get, so which saved-state handle a new view model receives depends
   * entirely on what this provider returns at that time.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MessageRepository> repositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public ChatViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MessageRepository> repositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public ChatViewModel get() {
    // Argument order must match the ChatViewModel constructor: saved state, then message
    // repository, then subscription repository.
    return newInstance(savedStateHandleProvider.get(), repositoryProvider.get(), subscriptionRepositoryProvider.get());
  }

  public static ChatViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MessageRepository> repositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    // A new factory per call because it carries the caller's providers, which cannot be shared the
    // way a stateless singleton can.
    return new ChatViewModel_Factory(savedStateHandleProvider, repositoryProvider, subscriptionRepositoryProvider);
  }

  /**
   * Lets a caller that already has all three objects construct the view model directly, with no
   * providers involved.
   */
  public static ChatViewModel newInstance(SavedStateHandle savedStateHandle,
      MessageRepository repository, SubscriptionRepository subscriptionRepository) {
    return new ChatViewModel(savedStateHandle, repository, subscriptionRepository);
  }
}
