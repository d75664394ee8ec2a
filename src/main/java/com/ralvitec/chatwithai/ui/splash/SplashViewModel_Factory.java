/*
 * Produces SplashViewModel objects whose two dependencies, a SubscriptionRepository and a
 * MessageRepository, come from injected Providers. create() stores the providers in a new factory.
 * Each get() resolves the subscription repository before the message repository and hands both to
 * newInstance(), which runs the constructor.
 */
package com.ralvitec.chatwithai.ui.splash;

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
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  public SplashViewModel_Factory(Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    // The provider order here is the reverse of PhotoViewModel_Factory because SplashViewModel's
    // constructor takes the subscription repository first.
    return newInstance(subscriptionRepositoryProvider.get(), messageRepositoryProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    return new SplashViewModel_Factory(subscriptionRepositoryProvider, messageRepositoryProvider);
  }

  /**
   * Skips the providers when a caller already has both repositories; arguments must stay in the
   * constructor's order.
   */
  public static SplashViewModel newInstance(SubscriptionRepository subscriptionRepository,
      MessageRepository messageRepository) {
    return new SplashViewModel(subscriptionRepository, messageRepository);
  }
}
