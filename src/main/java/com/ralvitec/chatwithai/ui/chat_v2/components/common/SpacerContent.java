/*
 * Restart body for a spacer of the stored size: selector 0 draws
 * CloseableKt.HorizontalSpacer_kHDZbjc and any other selector draws
 * CloseableKt.VerticalSpacer_kHDZbjc.
 */
package com.ralvitec.chatwithai.ui.chat_v2.components.common;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Updater;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

public final class SpacerContent implements Function2 {
    public final int $r8$classId;
    public final float $value;

    public SpacerContent(float f, int i, int i2) {
        this.$r8$classId = i2;
        this.$value = f;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                ComposerImpl composer = (ComposerImpl) obj;
                ((Number) obj2).intValue();
                // Both branches pass the fixed value 7 through Updater.updateChangedFlags instead
                // of saved flags, since the constructor keeps only the size and the selector.
                CloseableKt.HorizontalSpacer_kHDZbjc(this.$value, composer, Updater.updateChangedFlags(7));
                return Unit.INSTANCE;
            default:
                ComposerImpl composer2 = (ComposerImpl) obj;
                ((Number) obj2).intValue();
                CloseableKt.VerticalSpacer_kHDZbjc(this.$value, composer2, Updater.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }
}
