/*
 * Creates FolderTabViewModel objects for Dagger by taking a VideoRepository from its provider and
 * passing it to the constructor. The instance get() is the injection path, and the static create()
 * and newInstance() let other wiring code build the factory or the view model directly.
 */
package com.ralvitec.chatwithai.ui.video.tabs.folder;

import com.ralvitec.chatwithai.data.repositories.VideoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FolderTabViewModel_Factory implements Factory<FolderTabViewModel> {
  private final Provider<VideoRepository> repositoryProvider;

  public FolderTabViewModel_Factory(Provider<VideoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FolderTabViewModel get() {
    // Each call constructs a separate view model.
    return newInstance(repositoryProvider.get());
  }

  public static FolderTabViewModel_Factory create(
      Provider<VideoRepository> repositoryProvider) {
    return new FolderTabViewModel_Factory(repositoryProvider);
  }

  public static FolderTabViewModel newInstance(VideoRepository repository) {
    return new FolderTabViewModel(repository);
  }
}
