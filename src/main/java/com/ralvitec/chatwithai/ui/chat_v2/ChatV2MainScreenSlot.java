/*
 * Supplies two composable slot bodies for the chat screen from one class: the field $r8$classId,
 * fixed at construction, picks the body, with 0 drawing the top bar and any other value drawing
 * the bottom bar. Both bodies share the state and the onAction callback captured by the
 * constructor. Both skip their work when the composer allows it.
 */
package com.ralvitec.chatwithai.ui.chat_v2;

import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.room.InvalidationTracker$$ExternalSyntheticLambda1;

import coil.compose.AsyncImageKt;

import com.ralvitec.chatwithai.ui.components.ChatInputKt$ChatTextField$1$1$1$$ExternalSyntheticLambda1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.jvm.KTypesJvm;

public final class ChatV2MainScreenSlot implements Function2 {
    public final int $r8$classId;
    public final Function1 $onAction;
    public final ChatV2State $state;

    public ChatV2MainScreenSlot(ChatV2State chatV2State, Function1 function1, int i) {
        this.$r8$classId = i;
        this.$state = chatV2State;
        this.$onAction = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                ComposerImpl composer = (ComposerImpl) obj;
                // Runs the body unless the low two bits of the incoming flags equal 2 and the
                // composer is skipping; for example flags 6 give 6 & 3 = 2 and may skip, while
                // flags 3 give 3 and always draw.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    String modelName = this.$state.chatModel.modelName;
                    composer.startReplaceableGroup(54512667);
                    // Composer$Companion.Empty marks a slot with nothing remembered yet, so the
                    // first lambda is built once and reused on later recompositions.
                    Object nextSlot = composer.rememberedValue();
                    NeverEqualPolicy companion = Composer$Companion.Empty;
                    if (nextSlot == companion) {
                        nextSlot = new InvalidationTracker$$ExternalSyntheticLambda1(6);
                        composer.updateRememberedValue(nextSlot);
                    }
                    Function0 function0 = (Function0) nextSlot;
                    composer.end(false);
                    composer.startReplaceableGroup(54513827);
                    Function1 function12 = this.$onAction;
                    // This group also rebuilds its lambda when onAction differs from the
                    // remembered input, so the top bar's second callback always wraps the current
                    // onAction.
                    boolean changed = composer.changed(function12);
                    Object nextSlot2 = composer.rememberedValue();
                    if (changed || nextSlot2 == companion) {
                        nextSlot2 = new ChatInputKt$ChatTextField$1$1$1$$ExternalSyntheticLambda1(function12, 1);
                        composer.updateRememberedValue(nextSlot2);
                    }
                    Function0 function02 = (Function0) nextSlot2;
                    composer.end(false);
                    AsyncImageKt.ChatV2TopBar(modelName, function0, function02, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ComposerImpl composer2 = (ComposerImpl) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    KTypesJvm.ChatV2BottomBar(this.$state, this.$onAction, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
