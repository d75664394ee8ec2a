/*
 * Builds VideoRepository objects from a SearchDao and a VideoDao obtained through Providers. get()
 * resolves both providers and passes them, search DAO first, to newInstance(), which calls the
 * constructor.
 */
package com.ralvitec.chatwithai.data.repositories;

import com.ralvitec.chatwithai.data.local.dao.SearchDao;
import com.ralvitec.chatwithai.data.local.dao.VideoDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoRepository_Factory implements Factory<VideoRepository> {
  private final Provider<SearchDao> searchDaoProvider;

  private final Provider<VideoDao> videoDaoProvider;

  public VideoRepository_Factory(Provider<SearchDao> searchDaoProvider,
      Provider<VideoDao> videoDaoProvider) {
    this.searchDaoProvider = searchDaoProvider;
    this.videoDaoProvider = videoDaoProvider;
  }

  @Override
  public VideoRepository get() {
    // Both providers are queried on every call, so each repository gets whatever those providers
    // return at that moment.
    return newInstance(searchDaoProvider.get(), videoDaoProvider.get());
  }

  public static VideoRepository_Factory create(Provider<SearchDao> searchDaoProvider,
      Provider<VideoDao> videoDaoProvider) {
    return new VideoRepository_Factory(searchDaoProvider, videoDaoProvider);
  }

  public static VideoRepository newInstance(SearchDao searchDao, VideoDao videoDao) {
    return new VideoRepository(searchDao, videoDao);
  }
}
