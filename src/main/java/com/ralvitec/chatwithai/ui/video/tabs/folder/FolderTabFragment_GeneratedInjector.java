/*
 * Declares the member-injection method that the fragment component must provide for
 * FolderTabFragment, through which Hilt fills the fragment's injected members.
 */
package com.ralvitec.chatwithai.ui.video.tabs.folder;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point, installed in the fragment component, that fills FolderTabFragment's injected
 * members.
 */
@OriginatingElement(
    topLevelClass = FolderTabFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FolderTabFragment_GeneratedInjector {
  void injectFolderTabFragment(FolderTabFragment folderTabFragment);
}
