/*
 * Restart body shared by five message buttons: the selector chosen at construction routes each
 * invocation to the compare, re-ask, copy, share or speak drawer in SQLite, passing the stored
 * click callback. Every branch handles flags the same way, ORing bit 0 into the saved $changed
 * value and passing it through Updater.updateChangedFlags.
 */
package com.ralvitec.chatwithai.ui.chat_v2.components.common;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Updater;
import androidx.sqlite.SQLite;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChatFunctionMessageButtonContent implements Function2 {
    public final int $r8$classId;
    public final int $changed;
    public final Function0 $onClick;

    /**
     * Argument order differs from the field order: the first int is the saved flags and the second
     * picks the button, so swapped arguments would draw a different button.
     */
    public ChatFunctionMessageButtonContent(int i, int i2, Function0 function0) {
        this.$r8$classId = i2;
        this.$onClick = function0;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Selector 0 is compare, 1 re-ask, 2 copy and 3 share; 4 or any other value, including
        // negative ones, falls to the default and draws the speak button.
        switch (this.$r8$classId) {
            case 0:
                ComposerImpl composer = (ComposerImpl) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags = Updater.updateChangedFlags(this.$changed | 1);
                SQLite.MessageButtonCompare(this.$onClick, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                ComposerImpl composer2 = (ComposerImpl) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = Updater.updateChangedFlags(this.$changed | 1);
                SQLite.MessageButtonReAsk(this.$onClick, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                ComposerImpl composer3 = (ComposerImpl) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags3 = Updater.updateChangedFlags(this.$changed | 1);
                SQLite.MessageButtonCopy(this.$onClick, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                ComposerImpl composer4 = (ComposerImpl) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags4 = Updater.updateChangedFlags(this.$changed | 1);
                SQLite.MessageButtonShare(this.$onClick, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
            default:
                ComposerImpl composer5 = (ComposerImpl) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags5 = Updater.updateChangedFlags(this.$changed | 1);
                SQLite.MessageButtonSpeak(this.$onClick, composer5, updateChangedFlags5);
                return Unit.INSTANCE;
        }
    }
}
