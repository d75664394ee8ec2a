package com.ralvitec.chatwithai.ui.chat;

/**
 * Empty marker interface with no members, so implementing it adds no behavior.
 */
public interface ChatActivity_GeneratedInjector {}
