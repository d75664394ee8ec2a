/*
 * Restart body for a labelled function button: each invocation redraws
 * SQLite.BaseChatMessageFunctionTextButton_FNF3uiM with the id, text, tint and click callback
 * captured at construction.
 */
package com.ralvitec.chatwithai.ui.chat_v2.components.common;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Updater;
import androidx.sqlite.SQLite;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChatFunctionTextButtonContent implements Function2 {
    public final int $changed;
    public final int $id;
    public final Function0 $onClick;
    public final String $text;
    public final long $tint;

    public ChatFunctionTextButtonContent(int i, String str, long j, Function0 function0, int i2) {
        this.$id = i;
        this.$text = str;
        this.$tint = j;
        this.$onClick = function0;
        this.$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composer = (ComposerImpl) obj;
        ((Number) obj2).intValue();
        // Sets bit 0 of the saved flags before adjustment, so a saved 4 becomes 5 and the drawer
        // receives the adjusted form of 5 instead of the value first passed in.
        int updateChangedFlags = Updater.updateChangedFlags(this.$changed | 1);
        SQLite.BaseChatMessageFunctionTextButton_FNF3uiM(this.$id, this.$text, this.$tint, this.$onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
