/*
 * Builds HomeViewModel objects from a MessageRepository and a SubscriptionRepository, each reached
 * through its own Provider stored at construction. Nothing is resolved until get runs, so every
 * get call asks both providers at that moment and constructs a new view model from the results.
 */
package com.ralvitec.chatwithai.ui;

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
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<MessageRepository> repositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public HomeViewModel_Factory(Provider<MessageRepository> repositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // Providers are queried in constructor order, message repository first; whether the
    // repositories are shared or fresh depends only on the providers passed in.
    return newInstance(repositoryProvider.get(), subscriptionRepositoryProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<MessageRepository> repositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new HomeViewModel_Factory(repositoryProvider, subscriptionRepositoryProvider);
  }

  /**
   * Static, so code that already holds both repositories can build the view model without any
   * factory or provider.
   */
  public static HomeViewModel newInstance(MessageRepository repository,
      SubscriptionRepository subscriptionRepository) {
    return new HomeViewModel(repository, subscriptionRepository);
  }
}
