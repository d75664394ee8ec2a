/*
 * Fills three repository fields of a ChatBotApplication instance, taking one value from each held
 * provider. create wraps the providers, and injectMembers reads them in a fixed order and hands
 * each value to a static injector that assigns the field directly.
 */
package com.ralvitec;

import com.ralvitec.chatwithai.data.billing.BillingRepository;
import com.ralvitec.chatwithai.data.repositories.MessageRepository;
import com.ralvitec.chatwithai.data.repositories.SubscriptionRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ChatBotApplication_MembersInjector implements MembersInjector<ChatBotApplication> {
  /**
   * Feeds the field named repository, not one named messageRepository.
   */
  private final Provider<MessageRepository> repositoryProvider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  /**
   * Stores the providers unresolved, so nothing is fetched until injectMembers runs.
   */
  public ChatBotApplication_MembersInjector(Provider<MessageRepository> repositoryProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  public static MembersInjector<ChatBotApplication> create(
      Provider<MessageRepository> repositoryProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new ChatBotApplication_MembersInjector(repositoryProvider, billingRepositoryProvider, subscriptionRepositoryProvider);
  }

  @Override
  public void injectMembers(ChatBotApplication instance) {
    // Runs message, billing, then subscription; each get() happens just before its own assignment,
    // so if a later provider throws, the earlier fields stay set.
    injectRepository(instance, repositoryProvider.get());
    injectBillingRepository(instance, billingRepositoryProvider.get());
    injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
  }

  /**
   * The annotation records the target field. The direct assignment requires the field to be
   * reachable from this class, which shares its package with ChatBotApplication.
   */
  @InjectedFieldSignature("com.ralvitec.ChatBotApplication.repository")
  public static void injectRepository(ChatBotApplication instance, MessageRepository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.ralvitec.ChatBotApplication.billingRepository")
  public static void injectBillingRepository(ChatBotApplication instance,
      BillingRepository billingRepository) {
    instance.billingRepository = billingRepository;
  }

  @InjectedFieldSignature("com.ralvitec.ChatBotApplication.subscriptionRepository")
  public static void injectSubscriptionRepository(ChatBotApplication instance,
      SubscriptionRepository subscriptionRepository) {
    instance.subscriptionRepository = subscriptionRepository;
  }
}
