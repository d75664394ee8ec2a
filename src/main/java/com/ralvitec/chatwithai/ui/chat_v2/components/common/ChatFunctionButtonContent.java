/*
 * Restart body for a function button: each invocation redraws SQLite.BaseChatMessageFunctionButton
 * with the stored id and click callback, ignoring the incoming flag argument.
 */
package com.ralvitec.chatwithai.ui.chat_v2.components.common;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Updater;
import androidx.sqlite.SQLite;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChatFunctionButtonContent implements Function2 {
    public final int $changed;
    public final int $id;
    public final Function0 $onClick;

    public ChatFunctionButtonContent(int i, int i2, Function0 function0) {
        this.$id = i;
        this.$onClick = function0;
        this.$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composer = (ComposerImpl) obj;
        ((Number) obj2).intValue();
        // Bit 0 is ORed into the flags saved at construction before Updater.updateChangedFlags
        // adjusts them, so a stored value of 6 is sent on as the adjusted form of 7.
        int updateChangedFlags = Updater.updateChangedFlags(this.$changed | 1);
        SQLite.BaseChatMessageFunctionButton(this.$id, this.$onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
