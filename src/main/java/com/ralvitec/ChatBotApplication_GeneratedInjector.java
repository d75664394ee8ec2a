/*
 * The entry point that the singleton component implements. Hilt_ChatBotApplication casts its
 * component to this interface and calls injectChatBotApplication to set the application's injected
 * fields.
 */
package com.ralvitec;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point, installed in the singleton component, that fills ChatBotApplication's injected
 * members.
 */
@OriginatingElement(
    topLevelClass = ChatBotApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface ChatBotApplication_GeneratedInjector {
  void injectChatBotApplication(ChatBotApplication chatBotApplication);
}
