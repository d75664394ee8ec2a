/*
 * Builds HistoryViewModel objects from a SavedStateHandle, a MessageRepository and a
 * SubscriptionRepository, each held as a Provider from construction onward. Dependencies are
 * fetched only when get runs, so every get call takes whatever the three providers return then and
 * constructs a new view model from it. create returns a fresh factory for each set of providers
 * rather than a shared instance.
 */
package com.ralvitec.chatwithai.ui.history;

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
public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
  /**
   * Queried on each get, never cached, so the handle given to a view model is whatever this
   * provider yields at construction time of that view model.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MessageRepository> repositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public HistoryViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MessageRepository> repositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public HistoryViewModel get() {
    // Order follows the HistoryViewModel constructor: saved state first, then the message
    // repository, then the subscription repository.
    return newInstance(savedStateHandleProvider.get(), repositoryProvider.get(), subscriptionRepositoryProvider.get());
  }

  public static HistoryViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MessageRepository> repositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    // Each call wraps the given providers in a new factory, since the factory's state is exactly
    // those providers.
    return new HistoryViewModel_Factory(savedStateHandleProvider, repositoryProvider, subscriptionRepositoryProvider);
  }

  /**
   * Static entry that skips providers entirely when the caller already holds the three
   * dependencies.
   */
  public static HistoryViewModel newInstance(SavedStateHandle savedStateHandle,
      MessageRepository repository, SubscriptionRepository subscriptionRepository) {
    return new HistoryViewModel(savedStateHandle, repository, subscriptionRepository);
  }
}
