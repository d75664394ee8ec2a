/*
 * Builds MessageRepository objects from three DAOs and an APIService, each reached through a
 * javax.inject Provider. create() or the constructor stores the four providers. Each get() then
 * pulls one value from each provider and passes them to newInstance(), which calls the repository
 * constructor. Callers that already hold the dependencies can call newInstance() directly and skip
 * the providers.
 */
package com.ralvitec.chatwithai.data.repositories;

import com.ralvitec.chatwithai.data.local.dao.GroupMessageDao;
import com.ralvitec.chatwithai.data.local.dao.MessageDao;
import com.ralvitec.chatwithai.data.local.dao.RemainingMessageDao;
import com.ralvitec.chatwithai.data.remote.APIService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessageRepository_Factory implements Factory<MessageRepository> {
  private final Provider<MessageDao> messageDaoProvider;

  private final Provider<RemainingMessageDao> remainingMessageDaoProvider;

  private final Provider<GroupMessageDao> groupMessageDaoProvider;

  private final Provider<APIService> apiServiceProvider;

  /**
   * Stores providers rather than resolved objects, so no dependency is fetched until get() runs.
   */
  public MessageRepository_Factory(Provider<MessageDao> messageDaoProvider,
      Provider<RemainingMessageDao> remainingMessageDaoProvider,
      Provider<GroupMessageDao> groupMessageDaoProvider,
      Provider<APIService> apiServiceProvider) {
    this.messageDaoProvider = messageDaoProvider;
    this.remainingMessageDaoProvider = remainingMessageDaoProvider;
    this.groupMessageDaoProvider = groupMessageDaoProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MessageRepository get() {
    // Asks all four providers again on every call, in constructor order. Whether two repositories
    // share a DAO or service therefore depends only on what those providers return.
    return newInstance(messageDaoProvider.get(), remainingMessageDaoProvider.get(), groupMessageDaoProvider.get(), apiServiceProvider.get());
  }

  public static MessageRepository_Factory create(Provider<MessageDao> messageDaoProvider,
      Provider<RemainingMessageDao> remainingMessageDaoProvider,
      Provider<GroupMessageDao> groupMessageDaoProvider,
      Provider<APIService> apiServiceProvider) {
    return new MessageRepository_Factory(messageDaoProvider, remainingMessageDaoProvider, groupMessageDaoProvider, apiServiceProvider);
  }

  /**
   * The single place where the constructor is called, used by get() and open to callers that
   * resolve the DAOs and service themselves.
   */
  public static MessageRepository newInstance(MessageDao messageDao,
      RemainingMessageDao remainingMessageDao, GroupMessageDao groupMessageDao,
      APIService apiService) {
    return new MessageRepository(messageDao, remainingMessageDao, groupMessageDao, apiService);
  }
}
