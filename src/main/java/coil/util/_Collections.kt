/*
 * Collects unrelated top-level helpers: Jetpack Compose screens for a language picker, a received
 * chat message row, a video tab row and a lazy layout wrapper, plus reflection, camera quirk,
 * image conversion, locale, string, collection and dependency-injection helpers. Each composable
 * that opens a restart group follows one protocol. It folds per-parameter change checks into a
 * dirty bitmask and skips its body when nothing changed and the composer allows skipping.
 * Otherwise it emits layout nodes inside nested groups that must close in reverse order, then
 * registers a restart block that re-invokes it with the same arguments. Remembered values live
 * only in composer slots, so the order of remember calls inside each composable must stay the same
 * from one composition to the next. The non-UI helpers keep no state of their own and work only on
 * their arguments and on platform or library calls.
 */
@file:JvmName("_Collections")

package coil.util

import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.ImageFormat
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.YuvImage
import android.graphics.drawable.Drawable
import android.hardware.camera2.CameraCharacteristics
import android.media.Image
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.internal.compat.quirk.CamcorderProfileResolutionQuirk
import androidx.camera.camera2.internal.compat.quirk.CameraNoResponseWhenEnablingFlashQuirk
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionStuckQuirk
import androidx.camera.camera2.internal.compat.quirk.FlashTooSlowQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFlashNotFireQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureWashedOutImageQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureWithFlashUnderexposureQuirk
import androidx.camera.camera2.internal.compat.quirk.JpegHalCorruptImageQuirk
import androidx.camera.camera2.internal.compat.quirk.PreviewOrientationIncorrectQuirk
import androidx.camera.camera2.internal.compat.quirk.YuvImageOnePixelShiftQuirk
import androidx.camera.core.`ImageCapture$6`
import androidx.camera.core.impl.`Config$_CC`
import androidx.camera.core.impl.Quirk
import androidx.camera.core.impl.Quirks
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.shape.DpCornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.`TextFieldCursorKt$cursor$1`
import androidx.compose.material.Colors
import androidx.compose.material.ColorsKt
import androidx.compose.material.ContentColorKt
import androidx.compose.material.TabRowKt
import androidx.compose.material.TextKt
import androidx.compose.material.Typography
import androidx.compose.material.TypographyKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NeverEqualPolicy
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ThreadMap_jvmKt
import androidx.compose.runtime.saveable.`RememberSaveableKt$rememberSaveable$1`
import androidx.compose.runtime.saveable.SaveableHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateRegistryKt
import androidx.compose.runtime.saveable.SaverKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.`Modifier$_CC`
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.BlendModeColorFilterHelper
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import androidx.core.os.LocaleListPlatformWrapper
import androidx.datastore.preferences.`PreferenceDataStoreDelegateKt$preferencesDataStore$1`
import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.room.TransactorLambda
import androidx.room.coroutines.`RunBlockingUninterruptible_androidKt$runBlockingUninterruptible$1`
import androidx.sqlite.SQLite
import coil.memory.MemoryCacheService
import com.airbnb.lottie.L
import com.ralvitec.DaggerChatBotApplication_HiltComponents_SingletonC.ActivityCImpl
import com.ralvitec.DaggerChatBotApplication_HiltComponents_SingletonC.FragmentCImpl
import com.ralvitec.chatwithai.R
import com.ralvitec.chatwithai.ads.`BannerAdsKt$$ExternalSyntheticLambda1`
import com.ralvitec.chatwithai.data.local.AppPreferences
import com.ralvitec.chatwithai.ui.chat.`ChatScreenKt$$ExternalSyntheticLambda2`
import com.ralvitec.chatwithai.ui.components.`ReceivedMessageRowKt$$ExternalSyntheticLambda4`
import com.ralvitec.chatwithai.ui.components.`ReceivedMessageRowKt$$ExternalSyntheticLambda6`
import com.ralvitec.chatwithai.ui.components.`ReceivedMessageRowKt$ReceivedMessageRow$2$1$1$4$1`
import com.ralvitec.chatwithai.ui.components.`ReceivedMessageRowKt$ReceivedMessageRow$2$1$1$5`
import com.ralvitec.chatwithai.ui.data.model.ChatModel
import com.ralvitec.chatwithai.ui.language.LanguageItem
import com.ralvitec.chatwithai.ui.language.`LanguageScreenKt$$ExternalSyntheticLambda2`
import com.ralvitec.chatwithai.ui.language.`LanguageScreenKt$$ExternalSyntheticLambda3`
import com.ralvitec.chatwithai.ui.language.`LanguageScreenKt$$ExternalSyntheticLambda5`
import com.ralvitec.chatwithai.ui.theme.AppColors
import com.ralvitec.chatwithai.ui.theme.ColorKt
import com.ralvitec.chatwithai.ui.video.`ComposableSingletons$VideoPlayerTabComponentKt`
import com.ralvitec.chatwithai.ui.video.VideoFeatureTab
import com.ralvitec.chatwithai.ui.video.`VideoPlayerTabComponentKt$$ExternalSyntheticLambda0`
import com.ralvitec.chatwithai.ui.video.`VideoPlayerTabComponentKt$VideoPlayerTabComponent$1`
import com.google.android.exoplayer2.text.webvtt.Mp4WebvttSubtitle
import com.google.common.base.`Splitter$1`
import com.google.firebase.iid.Store
import com.google.mlkit.common.MlKitException
import com.valentinilk.shimmer.`ShimmerModifierKt$shimmer$2`
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.Objects
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.enums.EnumEntriesKt
import kotlin.io.CloseableKt
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.math.MathKt
import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.calls.Caller
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinSpecialProperties
import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmProtoBufUtil
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.text.`Regex$$ExternalSyntheticLambda0`
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.JobKt

// Packs the width into the high 32 bits and the height into the low 32 bits.
fun IntSize(width: Int, height: Int): Long {
    // The height is masked to its low 32 bits before the OR, because a negative height would
    // otherwise sign-extend and overwrite the width bits. Example: width 3 and height 2 give
    // 0x0000000300000002, which toSize splits back into 3 and 2.
    return (height.toLong() and 0xffffffffL) or (width.toLong() shl 32)
}

/**
 * Draws one selectable language row: a flag icon, the localized title stretched by weight across
 * the row, and a check or uncheck icon at the end. The border brush color switches on isSelected,
 * and a click calls onClicked through a remembered wrapper. item is dereferenced with !!, so a
 * null item throws on the first composition that runs the body.
 */
fun LanguageItemView(item: LanguageItem?, isSelected: Boolean, onClicked: () -> Unit, composer: ComposerImpl, changed: Int) {
    composer.startRestartGroup(843605699)
    // Each parameter adds 4 to its three-bit slot when the composer reports a change and 2 when it
    // does not (item in the lowest slot, isSelected at 16/32, onClicked at 128/256), on top of any
    // bits the caller already passed in changed.
    val dirty = changed or (if (composer.changed(item)) 4 else 2) or (if (composer.changed(isSelected)) 32 else 16) or
        (if (composer.changedInstance(onClicked)) 256 else 128)
    // 146 is 2 + 16 + 128, the unchanged pattern for all three slots. Only when the masked bits
    // equal it and the composer is skipping is the previous output kept as it is.
    if ((dirty and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val spacing = 16f
        val verticalPadding = 8f
        val companion = Modifier.Companion
        val modifier = ImageKt.border_xT4_qwU(
            ImageKt.background_bw27NRU(
                SizeKt.height_3ABfNKs(
                    SpacerKt.padding_VpY3zN4(companion, spacing, verticalPadding).then(SizeKt.FillWholeMaxWidth), 60f
                ),
                Color.Transparent,
                RoundedCornerShapeKt.RoundedCornerShape_0680j_4(spacing)
            ),
            1f,
            Brush.Color(if (isSelected) 4280383231L else 4293454056L),
            RoundedCornerShapeKt.RoundedCornerShape_0680j_4(spacing)
        )
        composer.startReplaceableGroup(-2098807493)
        // The 0x380 mask isolates the onClicked slot, which equals 256 only when changedInstance
        // saw a new lambda. The wrapper is rebuilt for a new callback and reused otherwise.
        val onClickedChanged = (dirty and 0x380) == 256
        var clickAction = composer.rememberedValue()
        // Composer.Companion.Empty marks a slot that has never been written, which is always the
        // case on the first composition.
        if (onClickedChanged || clickAction === Composer.Companion.Empty) {
            clickAction = `ChatScreenKt$$ExternalSyntheticLambda2`(28, onClicked)
            composer.updateRememberedValue(clickAction)
        }
        val onClick = clickAction as Function0<*>
        composer.end(false)
        val clickableModifier = ImageKt.`clickable_XHw0xAI$default`(modifier, onClick)
        val centerVertically = Alignment.Companion.CenterVertically
        composer.startReplaceableGroup(693286680)
        val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, composer)
        composer.startReplaceableGroup(-1323940314)
        val compoundKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalScope()
        val nodeFactory = ComposeUiNode.Companion.Constructor_2
        val materializer = LayoutKt.modifierMaterializerOf(clickableModifier)
        // startReusableNode, then createNode when inserting or useNode when updating, is the order
        // Compose needs to emit a layout node. The setters that follow write the measure policy
        // and composition locals into that node.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater.set_impl(composer, rowPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
        Updater.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
        // This branch runs only on first insert or when the remembered value differs from the
        // current compound key hash.
        if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
            `Config$_CC`.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
        }
        `Config$_CC`.m(0, materializer, SkippableUpdater(composer), composer, 2058660585)
        // The flag icon is padded 16 on both horizontal sides and sized 30. The item!! here is the
        // point where a null item throws.
        ImageKt.Image(
            UnsignedKt.painterResource(item!!.iconResId, composer), null,
            SizeKt.size_3ABfNKs(SpacerKt.`padding_qDBjuR0$default`(companion, spacing, 0.0f, spacing, 0.0f, 10), 30f), null,
            null, composer, 432, 120
        )
        // The title is resolved through the composer's resources, so it follows the current
        // configuration.
        val title = stringResource(item.titleResId, composer)
        val h5 = (composer.consume(TypographyKt.LocalTypography) as Typography).h5
        val fontSize = _FileSystems.getSp(18)
        val weight = FontWeight.W400
        val fontList = _FileSystems.listOf(ResultKt.`Font_YpTlLL0$default`(R.font.inter_bold, null, 14))
        // The theme's h5 style is copied with 18 sp, weight W400 and a font family built from the
        // inter_bold resource. The trailing integer tells the copy which of the other arguments
        // keep their defaults.
        val style = TextStyle.`copy_p1EtxEg$default`(
            h5, 0L, fontSize, weight, null, FontListFontFamily(fontList), 0L,
            0, 0L, null, null, 16777177
        )
        val textColor = Brush.Color(4279441957L)
        // The weight modifier makes the title take all space left between the flag and the
        // trailing icon, which pushes the check or uncheck icon to the row's end.
        TextKt.Text__4IGK_g(
            title, `Modifier$_CC`.`weight$default`(RowScopeInstance.INSTANCE, companion), textColor, 0L, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, style, composer, 384, 0, 65528
        )
        // The two branches use separate replaceable group keys, so switching between the check and
        // uncheck icons replaces that content instead of updating it in place.
        if (isSelected) {
            composer.startReplaceableGroup(-773038328)
            ImageKt.Image(
                UnsignedKt.painterResource(R.drawable.language_check, composer), null,
                SizeKt.size_3ABfNKs(SpacerKt.padding_3ABfNKs(companion, spacing), 18f), null, null, composer, 432, 120
            )
            composer.end(false)
        } else {
            composer.startReplaceableGroup(-772767450)
            ImageKt.Image(
                UnsignedKt.painterResource(R.drawable.language_uncheck, composer), null,
                SizeKt.size_3ABfNKs(SpacerKt.padding_3ABfNKs(companion, spacing), 18f), null, null, composer, 432, 120
            )
            composer.end(false)
        }
        `Modifier$_CC`.m(composer, false, true, false, false)
    }
    // When a scope is returned, the block set on it lets Compose re-run this function by itself
    // with the original item, isSelected, onClicked and changed flags.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = `LanguageScreenKt$$ExternalSyntheticLambda5`(item, isSelected, onClicked, changed)
    }
}

/**
 * Builds the language picker: a header box with an optional back button and a title, a done button
 * in the header's bottom-end corner, and a LazyColumn of language rows. The current choice is a
 * remembered MutableState, seeded once from preferences or left empty. The row content lambda is
 * given that state and selectLanguage, and the done action is given onDoneClicked and the same
 * state.
 */
fun LanguageScreen(
    showBack: Boolean, onDoneClicked: (String) -> Unit, onBack: () -> Unit, selectLanguage: () -> Unit,
    loadSavedLanguage: Boolean, composer: ComposerImpl, changed: Int
) {
    val centerHorizontally = Alignment.Companion.CenterHorizontally
    composer.startRestartGroup(-120077491)
    // Five parameter slots, three bits apart: showBack 2/4, onDoneClicked 16/32, onBack 128/256,
    // selectLanguage 1024/2048, loadSavedLanguage 8192/16384.
    val dirty = changed or (if (composer.changed(showBack)) 4 else 2) or (if (composer.changedInstance(onDoneClicked)) 32 else 16) or
        (if (composer.changedInstance(onBack)) 256 else 128) or (if (composer.changedInstance(selectLanguage)) 2048 else 1024) or
        (if (composer.changed(loadSavedLanguage)) 16384 else 8192)
    // 9362 is 2 + 16 + 128 + 1024 + 8192, the all-unchanged pattern for the five slots.
    if ((dirty and 0x2493) == 9362 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        composer.startReplaceableGroup(-1542137549)
        var selectedState = composer.rememberedValue()
        val empty = Composer.Companion.Empty
        // The initial language is computed only when the slot is empty. A later change to
        // loadSavedLanguage does not re-seed it, because the remembered slot is already filled.
        if (selectedState === empty) {
            var language: String?
            if (loadSavedLanguage) {
                // A missing "lang" preference yields "" through the default argument, which sends
                // the code into the device-language fallback.
                language = AppPreferences.preferences.getString("lang", "")
                val deviceLanguage = Locale.getDefault().language
                // Example: with nothing saved and a device language found in
                // AppPreferences.supportedLanguage, that code is selected. A device language
                // outside that set gives null, which the next check turns into "en".
                if (language == "") {
                    language = if (deviceLanguage in AppPreferences.supportedLanguage) {
                        deviceLanguage
                    } else {
                        null
                    }
                }
                // This ensures the loading path never leaves the selection null.
                if (language == null) {
                    language = "en"
                }
            } else {
                // The empty string means nothing is selected yet. Further down it makes the done
                // button show its disabled icon.
                language = ""
            }
            // Wrapping the selection in a state object means that reading state.value during
            // composition subscribes this screen to later writes.
            selectedState = Updater.mutableStateOf(language, NeverEqualPolicy.`INSTANCE$2`)
            composer.updateRememberedValue(selectedState)
        }
        val state = selectedState as MutableState<*>
        var languages = `Modifier$_CC`.m(composer, false, -1542134258)
        if (languages === empty) {
            // The list is built only on first composition and then remembered. Its order is the
            // display order, and each item carries a flag drawable, a title string and the code
            // stored as the selection, for example "zh_TW" for the last entry.
            languages = listOf(
                LanguageItem(R.drawable.ic_flag_english, R.string.english, "en"),
                LanguageItem(R.drawable.ic_flag_south_korea, R.string.korea, "ko"),
                LanguageItem(R.drawable.ic_flag_br, R.string.portugal, "pt"),
                LanguageItem(R.drawable.ic_flag_france, R.string.france, "fr"),
                LanguageItem(R.drawable.ic_flag_spain, R.string.spain, "es"),
                LanguageItem(R.drawable.ic_flag_india, R.string.india, "hi"),
                LanguageItem(R.drawable.ic_flag_germany, R.string.germany, "de"),
                LanguageItem(R.drawable.ic_flag_japan, R.string.japan, "ja"),
                LanguageItem(R.drawable.ic_flag_taiwan, R.string.taiwan, "zh_TW")
            )
            composer.updateRememberedValue(languages)
        }
        val languageList = languages as List<*>
        composer.end(false)
        // statusBarsPadding keeps the column's content below the status bar.
        val screenModifier = SpacerKt.statusBarsPadding(ResultKt.whiteBackground())
        val fillMaxWidth = SizeKt.FillWholeMaxWidth
        val columnModifier = screenModifier.then(fillMaxWidth)
        composer.startReplaceableGroup(-483455358)
        val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer)
        composer.startReplaceableGroup(-1323940314)
        val compoundKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalScope()
        val nodeFactory = ComposeUiNode.Companion.Constructor_2
        val columnMaterializer = LayoutKt.modifierMaterializerOf(columnModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
        Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
        Updater.set_impl(composer, localMap, setLocals)
        val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
            `Config$_CC`.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
        }
        `Modifier$_CC`.m(composer, columnMaterializer, composer, 0, 2058660585)
        composer.startReplaceableGroup(733328855)
        // The header is a Box so the done button can be aligned to its bottom-end corner on top of
        // the title.
        val boxPolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.TopStart, false, composer)
        composer.startReplaceableGroup(-1323940314)
        val boxKeyHash = composer.compoundKeyHash
        val boxLocalMap = composer.currentCompositionLocalScope()
        val boxMaterializer = LayoutKt.modifierMaterializerOf(fillMaxWidth)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater.set_impl(composer, boxPolicy, setMeasurePolicy)
        Updater.set_impl(composer, boxLocalMap, setLocals)
        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
            `Config$_CC`.m(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
        }
        `Modifier$_CC`.m(composer, boxMaterializer, composer, 0, 2058660585)
        val inside = ContentScale.Companion.Inside
        val companion = Modifier.Companion
        // With a back button, the title starts 70 from the leading edge to clear the 54-wide back
        // target. Without it, the start padding is 16.
        if (showBack) {
            composer.startReplaceableGroup(-1306864418)
            val backSize = SizeKt.size_3ABfNKs(companion, 54f)
            composer.startReplaceableGroup(789130314)
            // This is the same slot test as for the row click: onBack's bits equal 256 only when a
            // new lambda was passed.
            val onBackChanged = (dirty and 0x380) == 256
            var backAction = composer.rememberedValue()
            if (onBackChanged || backAction === empty) {
                backAction = `ChatScreenKt$$ExternalSyntheticLambda2`(27, onBack)
                composer.updateRememberedValue(backAction)
            }
            val onBackClick = backAction as Function0<*>
            composer.end(false)
            val backModifier = ImageKt.`clickable_XHw0xAI$default`(backSize, onBackClick)
            val backArrangement = Arrangement.Center
            composer.startReplaceableGroup(-483455358)
            val backPolicy = ColumnKt.columnMeasurePolicy(backArrangement, centerHorizontally, composer)
            composer.startReplaceableGroup(-1323940314)
            val backKeyHash = composer.compoundKeyHash
            val backLocalMap = composer.currentCompositionLocalScope()
            val backMaterializer = LayoutKt.modifierMaterializerOf(backModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.set_impl(composer, backPolicy, setMeasurePolicy)
            Updater.set_impl(composer, backLocalMap, setLocals)
            if (composer.inserting || composer.rememberedValue() != backKeyHash) {
                `Config$_CC`.m(backKeyHash, composer, backKeyHash, setCompositeKeyHash)
            }
            `Modifier$_CC`.m(composer, backMaterializer, composer, 0, 2058660585)
            // The 34 icon sits centered in a 54 clickable column, so the touch target is larger
            // than the drawn arrow.
            ImageKt.Image(
                UnsignedKt.painterResource(R.drawable.ic_back_black, composer), null,
                SizeKt.size_3ABfNKs(companion, 34f), inside, null, composer, 25008, 104
            )
            `Modifier$_CC`.m(composer, false, true, false, false)
            val title = stringResource(R.string.choose_language_label, composer)
            val h5 = (composer.consume(TypographyKt.LocalTypography) as Typography).h5
            val fontSize = _FileSystems.getSp(18)
            val weight = FontWeight.Bold
            val fontList = _FileSystems.listOf(ResultKt.`Font_YpTlLL0$default`(R.font.inter_bold, null, 14))
            val style = TextStyle.`copy_p1EtxEg$default`(
                h5, 0L, fontSize, weight, null,
                FontListFontFamily(fontList), 0L, 0, 0L, null, null, 16777177
            )
            val textColor = Brush.Color(4279441957L)
            TextKt.Text__4IGK_g(
                title,
                SpacerKt.`padding_qDBjuR0$default`(SpacerKt.`padding_VpY3zN4$default`(companion, 0.0f, 12f, 1), 70f,
                    0.0f, 0.0f, 0.0f, 14), textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 432,
                0, 65528
            )
            composer.end(false)
        } else {
            composer.startReplaceableGroup(-1305639112)
            val title = stringResource(R.string.choose_language_label, composer)
            val h5 = (composer.consume(TypographyKt.LocalTypography) as Typography).h5
            val fontSize = _FileSystems.getSp(18)
            val weight = FontWeight.Bold
            val fontList = _FileSystems.listOf(ResultKt.`Font_YpTlLL0$default`(R.font.inter_bold, null, 14))
            val style = TextStyle.`copy_p1EtxEg$default`(
                h5, 0L, fontSize, weight, null,
                FontListFontFamily(fontList), 0L, 0, 0L, null, null, 16777177
            )
            val textColor = Brush.Color(4279441957L)
            TextKt.Text__4IGK_g(
                title,
                SpacerKt.`padding_qDBjuR0$default`(SpacerKt.`padding_VpY3zN4$default`(companion, 0.0f, 12f, 1), 16f,
                    0.0f, 0.0f, 0.0f, 14), textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 432,
                0, 65528
            )
            composer.end(false)
        }
        // The done button is a 54 square aligned to the header box's bottom-end corner, with a
        // transparent background rounded by 55 so it is fully round.
        val doneSize = SizeKt.size_3ABfNKs(companion, 54f)
        val bottomEnd = Alignment.Companion.BottomEnd
        val doneBackground = ImageKt.background_bw27NRU(
            BoxScopeInstance.INSTANCE.align(doneSize, bottomEnd),
            Color.Transparent, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(55f)
        )
        composer.startReplaceableGroup(789195066)
        // 0x70 isolates onDoneClicked's slot, and 32 means a new callback was passed.
        val onDoneChanged = (dirty and 0x70) == 32
        var doneAction = composer.rememberedValue()
        if (onDoneChanged || doneAction === empty) {
            // The remembered action is given onDoneClicked and the selection state object itself,
            // not the selection's current value.
            doneAction = `Regex$$ExternalSyntheticLambda0`(12, onDoneClicked, state)
            composer.updateRememberedValue(doneAction)
        }
        val onDoneClick = doneAction as Function0<*>
        composer.end(false)
        val doneModifier = ImageKt.`clickable_XHw0xAI$default`(doneBackground, onDoneClick)
        val center = Arrangement.Center
        composer.startReplaceableGroup(-483455358)
        val donePolicy = ColumnKt.columnMeasurePolicy(center, centerHorizontally, composer)
        composer.startReplaceableGroup(-1323940314)
        val doneKeyHash = composer.compoundKeyHash
        val doneLocalMap = composer.currentCompositionLocalScope()
        val doneMaterializer = LayoutKt.modifierMaterializerOf(doneModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater.set_impl(composer, donePolicy, setMeasurePolicy)
        Updater.set_impl(composer, doneLocalMap, setLocals)
        if (composer.inserting || composer.rememberedValue() != doneKeyHash) {
            `Config$_CC`.m(doneKeyHash, composer, doneKeyHash, setCompositeKeyHash)
        }
        `Modifier$_CC`.m(composer, doneMaterializer, composer, 0, 2058660585)
        // Only the exact empty string shows ic_apply_disable. Any other value, including a code
        // not in the list, shows ic_done.
        if ((state.value as String?) == "") {
            composer.startReplaceableGroup(-1805133724)
            ImageKt.Image(
                UnsignedKt.painterResource(R.drawable.ic_apply_disable, composer), null,
                SizeKt.size_3ABfNKs(companion, 34f), inside, null, composer, 25008, 104
            )
            composer.end(false)
        } else {
            composer.startReplaceableGroup(-1804781843)
            ImageKt.Image(
                UnsignedKt.painterResource(R.drawable.ic_done, composer), null,
                SizeKt.size_3ABfNKs(companion, 34f), inside, null, composer, 25008, 104
            )
            composer.end(false)
        }
        `Modifier$_CC`.m(composer, false, true, false, false)
        `Modifier$_CC`.m(composer, false, true, false, false)
        composer.startReplaceableGroup(-1274334040)
        // The content lambda is rebuilt when the remembered list instance changes or
        // selectLanguage's slot (mask 0x1c00) equals 2048. It is given the list, selectLanguage
        // and the selection state.
        val listChanged = composer.changedInstance(languageList) or ((dirty and 0x1c00) == 2048)
        var listContent = composer.rememberedValue()
        if (listChanged || listContent === empty) {
            listContent = `LanguageScreenKt$$ExternalSyntheticLambda2`(languageList, selectLanguage, state, 0)
            composer.updateRememberedValue(listContent)
        }
        val content = listContent as Function1<*, *>
        composer.end(false)
        // The LazyColumn fills the width and builds its rows from the remembered content lambda.
        LazyDslKt.LazyColumn(fillMaxWidth, null, null, null, null, null, false, content, composer, 6, 254)
        `Modifier$_CC`.m(composer, false, true, false, false)
    }
    // The restart block captures all five arguments plus the caller's changed flags, so a restart
    // repeats this call exactly.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = `LanguageScreenKt$$ExternalSyntheticLambda3`(showBack, onDoneClicked, onBack, selectLanguage, loadSavedLanguage, changed)
    }
}

/**
 * Wraps content in a saveable state holder provider. The inner composable lambda is given service,
 * modifier, measureBlock and an updated-state holder for provider.
 */
fun LazyLayout(
    provider: Function0<*>?, modifier: Modifier?, service: MemoryCacheService?, measureBlock: Function2<*, *, *>?,
    composer: ComposerImpl, changed: Int
) {
    composer.startRestartGroup(2002163445)
    // 1170 is 2 + 16 + 128 + 1024, the unchanged pattern for the four parameter slots under the
    // 0x16db mask.
    if ((((if (composer.changedInstance(provider)) 4 else 2) or changed or (if (composer.changed(modifier)) 32 else 16) or
            (if (composer.changed(service)) 256 else 128) or (if (composer.changedInstance(measureBlock)) 2048 else 1024)) and 0x16db)
        == 1170 && composer.skipping
    ) {
        composer.skipToGroupEnd()
    } else {
        // rememberUpdatedState stores the newest provider on each composition. The inner lambda
        // can then read the latest provider without being recreated.
        val providerState = Updater.rememberUpdatedState(provider, composer)
        // A composable lambda with a fixed key keeps the inner content's identity stable across
        // recompositions.
        _Lifecycles.LazySaveableStateHolderProvider(
            ThreadMap_jvmKt.composableLambda(
                composer, -1488997347,
                `TextFieldCursorKt$cursor$1`(service, modifier, measureBlock, providerState, 1)
            ), composer, 6
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = `ZipFilesKt$readOrSkipLocalHeader$1`(provider, modifier, service, measureBlock, changed, 1)
    }
}

/**
 * Draws one reply. With an imageUrl it shows a 224 square image with a shimmer while loading, a
 * fullscreen button in the top-end corner, and a footer with the caption, share and download
 * icons. Without one it shows a text bubble built by SubcomposeColumn. A Continue button follows
 * when showContinue is true. Defaults for modifier, enabled and onStateChange are resolved from
 * the defaults mask, and the restart block passes back the resolved values.
 */
fun ReceivedMessageRow(
    modifier: Modifier?, text: String, messageIndex: Int, imageUrl: String?, caption: String?, showContinue: Boolean,
    isStreaming: Boolean, isLastMessage: Boolean, onDeleteClicked: () -> Unit, onCopyClicked: () -> Unit,
    onShareClicked: () -> Unit, onContinueClicked: () -> Unit, onStopStreamingClicked: () -> Unit,
    onRegenerateClicked: () -> Unit, onSpeak: Function2<*, *, *>, isSpeaking: Boolean, onFullScreenImageClicked: () -> Unit,
    onDownloadClicked: Function1<*, *>, enabled: Boolean, onStateChange: Function1<*, *>?, modelKey: String,
    composer: ComposerImpl, changed: Int, changed1: Int, changed2: Int, defaults: Int
) {
    val alignTopEnd = Alignment.Companion.TopEnd
    val policy = NeverEqualPolicy.`INSTANCE$2`
    composer.startRestartGroup(-1791017952)
    // Bit value 1 of defaults means modifier was omitted. Its slot is then forced to 6, so it is
    // never compared.
    val modifierDefault = defaults and 1
    val dirtyBase = (if (modifierDefault != 0) changed or 6 else changed or (if (composer.changed(modifier)) 4 else 2)) or
        (if (composer.changed(text)) 32 else 16) or (if (composer.changed(messageIndex)) 256 else 128)
    // When the caller already encoded imageUrl's slot in changed (bits 0xc00), the composer is not
    // asked again. The other guarded slots below follow the same rule.
    val dirtyWithUrl = if ((changed and 0xc00) == 0) dirtyBase or (if (composer.changed(imageUrl)) 2048 else 1024) else dirtyBase
    val captionChanged = composer.changed(caption)
    var dirtyWithCaption = dirtyWithUrl or (if (captionChanged) 16384 else 8192)
    if ((changed and 0x30000) == 0) {
        dirtyWithCaption = dirtyWithCaption or (if (composer.changed(showContinue)) 131072 else 65536)
    }
    // onCopyClicked takes the top slot of the first dirty word (268435456 unchanged, 536870912
    // changed).
    val dirty = if ((changed and 0x30000000) == 0) {
        dirtyWithCaption or (if (composer.changedInstance(onCopyClicked)) 536870912 else 268435456)
    } else {
        dirtyWithCaption
    }
    // A second dirty word carries the later parameters, and onShareClicked starts again at the
    // lowest slot (2/4).
    var dirty1Base = if ((changed1 and 6) == 0) {
        changed1 or (if (composer.changedInstance(onShareClicked)) 4 else 2)
    } else {
        changed1
    }
    if ((changed1 and 0x30) == 0) {
        dirty1Base = dirty1Base or (if (composer.changedInstance(onContinueClicked)) 32 else 16)
    }
    if ((changed1 and 0x6000) == 0) {
        dirty1Base = dirty1Base or (if (composer.changedInstance(onSpeak)) 16384 else 8192)
    }
    if ((0x180000 and changed1) == 0) {
        dirty1Base = dirty1Base or (if (composer.changedInstance(onFullScreenImageClicked)) 1048576 else 524288)
    }
    if ((0xc00000 and changed1) == 0) {
        dirty1Base = dirty1Base or (if (composer.changedInstance(onDownloadClicked)) 8388608 else 4194304)
    }
    // Bit 0x40000 of defaults marks enabled as omitted. Its slot is set to 0x6000000 so no
    // comparison is made, and the value becomes true further down.
    val enabledDefault = defaults and 0x40000
    val dirty1WithEnabled = if (enabledDefault != 0) {
        dirty1Base or 0x6000000
    } else {
        dirty1Base or (if (composer.changed(enabled)) 67108864 else 33554432)
    }
    // Bit 0x80000 of defaults marks onStateChange as omitted. Its slot is then set to 0x30000000
    // without comparison.
    val onStateChangeDefault = defaults and 0x80000
    val dirty1 = if (onStateChangeDefault != 0) {
        dirty1WithEnabled or 0x30000000
    } else {
        dirty1WithEnabled or (if (composer.changedInstance(onStateChange)) 536870912 else 268435456)
    }
    // modelKey spills into a third dirty word, whose lowest slot uses 2 and 4 in the same way.
    val dirty2 = if ((changed2 and 6) == 0) changed2 or (if (composer.changed(modelKey)) 4 else 2) else changed2
    val resolvedModifier: Modifier?
    val resolvedOnStateChange: Function1<*, *>?
    var resolvedEnabled = enabled
    // Skipping needs all three words to match their unchanged patterns under their masks and the
    // composer to be skipping. In that case the caller's modifier, enabled and onStateChange go to
    // the restart block unchanged.
    if ((dirty and 0x10012493) == 268510354 && (dirty1 and 0x12482013) == 306716690 && (dirty2 and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
        resolvedModifier = modifier
        resolvedOnStateChange = onStateChange
    } else {
        val companion = Modifier.Companion
        // An omitted modifier falls back to the empty Modifier companion.
        resolvedModifier = if (modifierDefault != 0) {
            companion
        } else {
            modifier
        }
        if (enabledDefault != 0) {
            resolvedEnabled = true
        }
        val empty = Composer.Companion.Empty
        // An omitted onStateChange is replaced by TransactorLambda(20), created once and
        // remembered so the default keeps one identity across recompositions.
        if (onStateChangeDefault != 0) {
            composer.startReplaceableGroup(-427137288)
            var defaultOnStateChange = composer.rememberedValue()
            if (defaultOnStateChange === empty) {
                defaultOnStateChange = TransactorLambda(20)
                composer.updateRememberedValue(defaultOnStateChange)
            }
            resolvedOnStateChange = defaultOnStateChange as Function1<*, *>
            composer.end(false)
        } else {
            resolvedOnStateChange = onStateChange
        }
        composer.startReplaceableGroup(-427133320)
        // The touch flag starts false and is later handed to the text bubble's pointer-input
        // handler.
        var touch = composer.rememberedValue()
        if (touch === empty) {
            touch = Updater.mutableStateOf(false, policy)
            composer.updateRememberedValue(touch)
        }
        val touchState = touch as MutableState<*>
        // The model is looked up only while this slot is empty, so it keeps the result for the
        // modelKey seen on the first composition at this position.
        var chatModel = `Modifier$_CC`.m(composer, false, -427131537)
        if (chatModel === empty) {
            chatModel = L.getChatModel(modelKey)
            composer.updateRememberedValue(chatModel)
        }
        val model = chatModel as ChatModel?
        composer.end(false)
        val fillMaxWidth = SizeKt.FillWholeMaxWidth
        val outerBase = SizeKt.`wrapContentHeight$default`(fillMaxWidth)
        val padding = 8f
        val verticalPadding = 2f
        // The 8 horizontal and 2 vertical padding is applied before the caller's modifier, so the
        // caller's modifier acts inside that padding.
        val outerModifier = SpacerKt.padding_qDBjuR0(outerBase, padding, verticalPadding, padding, verticalPadding).then(resolvedModifier)
        composer.startReplaceableGroup(-483455358)
        val top = Arrangement.Top
        val start = Alignment.Companion.Start
        val outerPolicy = ColumnKt.columnMeasurePolicy(top, start, composer)
        composer.startReplaceableGroup(-1323940314)
        val outerKeyHash = composer.compoundKeyHash
        val outerLocalMap = composer.currentCompositionLocalScope()
        val nodeFactory = ComposeUiNode.Companion.Constructor_2
        val outerMaterializer = LayoutKt.modifierMaterializerOf(outerModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
        Updater.set_impl(composer, outerPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
        Updater.set_impl(composer, outerLocalMap, setLocals)
        val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
            `Config$_CC`.m(outerKeyHash, composer, outerKeyHash, setCompositeKeyHash)
        }
        `Modifier$_CC`.m(composer, outerMaterializer, composer, 0, 2058660585)
        val rowBase = SizeKt.`wrapContentHeight$default`(fillMaxWidth)
        composer.startReplaceableGroup(693286680)
        val arrangementStart = Arrangement.Start
        val alignTop = Alignment.Companion.Top
        val rowPolicy = RowKt.rowMeasurePolicy(arrangementStart, alignTop, composer)
        composer.startReplaceableGroup(-1323940314)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocalMap = composer.currentCompositionLocalScope()
        val rowMaterializer = LayoutKt.modifierMaterializerOf(rowBase)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater.set_impl(composer, rowPolicy, setMeasurePolicy)
        Updater.set_impl(composer, rowLocalMap, setLocals)
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            `Config$_CC`.m(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
        }
        `Modifier$_CC`.m(composer, rowMaterializer, composer, 0, 2058660585)
        composer.startReplaceableGroup(1216826965)
        // loading starts true, so the first frame of an image message always draws the shimmer.
        var loading = composer.rememberedValue()
        if (loading === empty) {
            loading = Updater.mutableStateOf(true, policy)
            composer.updateRememberedValue(loading)
        }
        val loadingState = loading as MutableState<*>
        composer.end(false)
        composer.startReplaceableGroup(-483455358)
        val contentPolicy = ColumnKt.columnMeasurePolicy(top, start, composer)
        composer.startReplaceableGroup(-1323940314)
        val contentKeyHash = composer.compoundKeyHash
        val contentLocalMap = composer.currentCompositionLocalScope()
        val contentMaterializer = LayoutKt.modifierMaterializerOf(companion)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater.set_impl(composer, contentPolicy, setMeasurePolicy)
        Updater.set_impl(composer, contentLocalMap, setLocals)
        if (composer.inserting || composer.rememberedValue() != contentKeyHash) {
            `Config$_CC`.m(contentKeyHash, composer, contentKeyHash, setCompositeKeyHash)
        }
        `Modifier$_CC`.m(composer, contentMaterializer, composer, 0, 2058660585)
        // A null imageUrl selects the text bubble. Any non-null string, even an empty one, takes
        // the image branch.
        if (imageUrl != null) {
            composer.startReplaceableGroup(-658903822)
            // Logs the loading flag at error level on every composition of an image message.
            Log.e("show", (loadingState.value as Boolean).toString())
            val imageSize = 224f
            var imageBox: Modifier = SizeKt.size_3ABfNKs(companion, imageSize)
            // Shimmer while the image is still loading
            if (loadingState.value as Boolean) {
                // The shimmer is layered onto the 224 box only while loading is true. Once it
                // becomes false, the next composition builds the box without it.
                imageBox = _GifUtils.composed(imageBox, `ShimmerModifierKt$shimmer$2`(3))
            }
            composer.startReplaceableGroup(733328855)
            val imageBoxPolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.TopStart, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val imageBoxKeyHash = composer.compoundKeyHash
            val imageBoxLocalMap = composer.currentCompositionLocalScope()
            val imageBoxMaterializer = LayoutKt.modifierMaterializerOf(imageBox)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.set_impl(composer, imageBoxPolicy, setMeasurePolicy)
            Updater.set_impl(composer, imageBoxLocalMap, setLocals)
            if (composer.inserting || composer.rememberedValue() != imageBoxKeyHash) {
                `Config$_CC`.m(imageBoxKeyHash, composer, imageBoxKeyHash, setCompositeKeyHash)
            }
            `Modifier$_CC`.m(composer, imageBoxMaterializer, composer, 0, 2058660585)
            val fillMaxSize = SizeKt.FillWholeMaxSize
            val cornerRadius = 20f
            val noCorner = 0f
            val topStartCorner = DpCornerSize(cornerRadius)
            val topEndCorner = DpCornerSize(cornerRadius)
            val bottomEndCorner = DpCornerSize(noCorner)
            val bottomStartCorner = DpCornerSize(noCorner)
            // The top corners are rounded by 20 and the bottom corners are square, so the image
            // meets the footer below, whose bottom corners are rounded instead.
            val imageModifier = ClipKt.clip(fillMaxSize, RoundedCornerShape(topStartCorner, topEndCorner, bottomEndCorner, bottomStartCorner))
            composer.startReplaceableGroup(-991350618)
            var imageStateAction = composer.rememberedValue()
            if (imageStateAction === empty) {
                // The image-state callback is created once and is given loadingState, the same
                // state that switches the shimmer.
                imageStateAction = `BannerAdsKt$$ExternalSyntheticLambda1`(loadingState, 5)
                composer.updateRememberedValue(imageStateAction)
            }
            val onImageState = imageStateAction as Function1<*, *>
            composer.end(false)
            // ((dirty shr 9) and 0xe) moves imageUrl's bits into the callee's first slot. A
            // changed imageUrl set 2048, and 2048 shr 9 is 4.
            SQLite.AsyncImage_3HmZ8SU(imageUrl, null, imageModifier, onImageState, null, composer, ((dirty shr 9) and 0xe) or 0x6030, 1000)
            val fullscreenPainter = UnsignedKt.painterResource(R.drawable.fullscreen_image, composer)
            val fullscreenSize = SizeKt.size_3ABfNKs(
                SpacerKt.`padding_qDBjuR0$default`(companion, 0.0f, padding, padding, 0.0f, 9), 24f
            )
            val fullscreenAligned = BoxScopeInstance.INSTANCE.align(fullscreenSize, alignTopEnd)
            composer.startReplaceableGroup(-991317285)
            // 0x380000 isolates onFullScreenImageClicked in the second word, and 1048576 means a
            // new callback.
            val fullscreenChanged = (dirty1 and 0x380000) == 1048576
            var fullscreenAction = composer.rememberedValue()
            if (fullscreenChanged || fullscreenAction === empty) {
                fullscreenAction = `ChatScreenKt$$ExternalSyntheticLambda2`(15, onFullScreenImageClicked)
                composer.updateRememberedValue(fullscreenAction)
            }
            val onFullscreenClick = fullscreenAction as Function0<*>
            composer.end(false)
            // The fullscreen icon is padded 8 from top and end, sized 24, made clickable, then
            // drawn on a circle filled with the given color at 0.2 alpha.
            val fullscreenModifier = ImageKt.background_bw27NRU(
                ImageKt.`clickable_XHw0xAI$default`(fullscreenAligned, onFullscreenClick),
                Color.`copy_wmQWz5c$default`(Brush.Color(4279770912L), 0.2f), RoundedCornerShapeKt.CircleShape
            )
            val inside = ContentScale.Companion.Inside
            ImageKt.Image(fullscreenPainter, null, fullscreenModifier, inside, null, composer, 24624, 104)
            `Modifier$_CC`.m(composer, false, true, false, false)
            // The footer uses the same 224 width as the image, so the two stack into one card.
            val footerWidth = SizeKt.width_3ABfNKs(companion, imageSize)
            val backgroundLevel2 = (composer.consume(ColorKt.LocalAppColors) as AppColors).backgroundLevel2
            val footerTopStart = DpCornerSize(noCorner)
            val footerTopEnd = DpCornerSize(noCorner)
            val footerBottomEnd = DpCornerSize(cornerRadius)
            val footerBottomStart = DpCornerSize(cornerRadius)
            val footerModifier = ImageKt.background_bw27NRU(
                footerWidth, backgroundLevel2,
                RoundedCornerShape(footerTopStart, footerTopEnd, footerBottomEnd, footerBottomStart)
            )
            composer.startReplaceableGroup(-483455358)
            val footerPolicy = ColumnKt.columnMeasurePolicy(top, start, composer)
            composer.startReplaceableGroup(-1323940314)
            val footerKeyHash = composer.compoundKeyHash
            val footerLocalMap = composer.currentCompositionLocalScope()
            val footerMaterializer = LayoutKt.modifierMaterializerOf(footerModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.set_impl(composer, footerPolicy, setMeasurePolicy)
            Updater.set_impl(composer, footerLocalMap, setLocals)
            if (composer.inserting || composer.rememberedValue() != footerKeyHash) {
                `Config$_CC`.m(footerKeyHash, composer, footerKeyHash, setCompositeKeyHash)
            }
            `Modifier$_CC`.m(composer, footerMaterializer, composer, 0, 2058660585)
            val actionPadding = 16f
            // The action row starts 16 in from the footer's leading edge and fills the footer
            // width.
            val actionRowModifier = SpacerKt.`padding_qDBjuR0$default`(companion, actionPadding, 0.0f, 0.0f, 0.0f, 14)
                .then(fillMaxWidth)
            val centerVertically = Alignment.Companion.CenterVertically
            composer.startReplaceableGroup(693286680)
            val actionRowPolicy = RowKt.rowMeasurePolicy(arrangementStart, centerVertically, composer)
            composer.startReplaceableGroup(-1323940314)
            val actionRowKeyHash = composer.compoundKeyHash
            val actionRowLocalMap = composer.currentCompositionLocalScope()
            val actionRowMaterializer = LayoutKt.modifierMaterializerOf(actionRowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.set_impl(composer, actionRowPolicy, setMeasurePolicy)
            Updater.set_impl(composer, actionRowLocalMap, setLocals)
            if (composer.inserting || composer.rememberedValue() != actionRowKeyHash) {
                `Config$_CC`.m(actionRowKeyHash, composer, actionRowKeyHash, setCompositeKeyHash)
            }
            `Modifier$_CC`.m(composer, actionRowMaterializer, composer, 0, 2058660585)
            val captionModifier = SizeKt.`wrapContentSize$default`(companion, null, 3)
            val captionSize = _FileSystems.getSp(10)
            // The caption is 10 sp, weight W700, in ColorKt.DeActive. ((dirty shr 12) and 0xe)
            // forwards caption's change bit: a changed caption set 16384, and 16384 shr 12 is 4.
            TextKt.Text__4IGK_g(
                caption, captionModifier, ColorKt.DeActive, captionSize, FontWeight.W700, 0L, null, TextAlign(6),
                0L, 0, false, 0, 0, null, null, composer, ((dirty shr 12) and 0xe) or 0x30db0, 0, 130512
            )
            // The weighted Spacer takes the free width, so the share and download icons sit at the
            // row's end.
            SpacerKt.Spacer(composer, `Modifier$_CC`.`weight$default`(RowScopeInstance.INSTANCE, companion))
            val sharePainter = UnsignedKt.painterResource(R.drawable.ic_share_msg, composer)
            val white = Color.White
            val sdkInt = Build.VERSION.SDK_INT
            val helper = BlendModeColorFilterHelper.INSTANCE
            // The blend-mode color filter platform API exists from API 29. Below that, the tint is
            // built as a PorterDuffColorFilter from the same color converted to ARGB and the same
            // mode.
            val shareFilter: ColorFilter = if (sdkInt >= 29) {
                helper.BlendModeColorFilter_xETnrds(white, 5)
            } else {
                val argb = Brush.toArgb_8_81llA(white)
                val mode = Brush.toPorterDuffMode_s9anfk8(5)
                PorterDuffColorFilter(argb, mode)
            }
            val shareColorFilter = BlendModeColorFilter(white, 5, shareFilter)
            val iconSize = 44f
            val shareSize = SizeKt.size_3ABfNKs(companion, iconSize)
            composer.startReplaceableGroup(-528240072)
            // onShareClicked's slot is the lowest of the second word, and 4 means a new callback.
            val shareChanged = (dirty1 and 0xe) == 4
            var shareAction = composer.rememberedValue()
            if (shareChanged || shareAction === empty) {
                shareAction = `ChatScreenKt$$ExternalSyntheticLambda2`(16, onShareClicked)
                composer.updateRememberedValue(shareAction)
            }
            val onShareClick = shareAction as Function0<*>
            composer.end(false)
            ImageKt.Image(
                sharePainter, null, ImageKt.`clickable_XHw0xAI$default`(shareSize, onShareClick), inside, shareColorFilter,
                composer, 1597488, 40
            )
            val downloadPainter = UnsignedKt.painterResource(R.drawable.ic_download_image, composer)
            val downloadFilter: ColorFilter = if (sdkInt >= 29) {
                helper.BlendModeColorFilter_xETnrds(white, 5)
            } else {
                val argb = Brush.toArgb_8_81llA(white)
                val mode = Brush.toPorterDuffMode_s9anfk8(5)
                PorterDuffColorFilter(argb, mode)
            }
            val downloadColorFilter = BlendModeColorFilter(white, 5, downloadFilter)
            val downloadSize = SizeKt.size_3ABfNKs(
                SpacerKt.`padding_qDBjuR0$default`(companion, actionPadding, 0.0f, 0.0f, 0.0f, 14), iconSize
            )
            composer.startReplaceableGroup(-528218173)
            // The download action captures imageUrl as well as the callback. It is rebuilt when
            // imageUrl's slot (0x1c00) equals 2048 or onDownloadClicked's slot (0x1c00000) equals
            // 8388608.
            val downloadChanged = ((dirty and 0x1c00) == 2048) or ((dirty1 and 0x1c00000) == 8388608)
            var downloadAction = composer.rememberedValue()
            if (downloadChanged || downloadAction === empty) {
                downloadAction = `ReceivedMessageRowKt$$ExternalSyntheticLambda4`(onDownloadClicked, imageUrl, 0)
                composer.updateRememberedValue(downloadAction)
            }
            val onDownloadClick = downloadAction as Function0<*>
            composer.end(false)
            ImageKt.Image(
                downloadPainter, null, ImageKt.`clickable_XHw0xAI$default`(downloadSize, onDownloadClick), inside,
                downloadColorFilter, composer, 1597488, 40
            )
            `Modifier$_CC`.m(composer, false, true, false, false)
            SpacerKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, padding))
            // These end calls must balance the groups started in this branch. Adding or removing a
            // start above needs a matching change here.
            composer.end(false)
            composer.end(true)
            composer.end(false)
            composer.end(false)
            composer.end(false)
        } else {
            composer.startReplaceableGroup(-654059669)
            // The text bubble fills the width, is clipped to radius 20 and is filled with the
            // theme's backgroundLevel2.
            val bubbleModifier = ImageKt.background_bw27NRU(
                ClipKt.clip(fillMaxWidth, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(20f)),
                (composer.consume(ColorKt.LocalAppColors) as AppColors).backgroundLevel2, Brush.RectangleShape
            )
            composer.startReplaceableGroup(-2099304903)
            // The pointer handler is created once with touchState. Because pointerInput is keyed
            // on Unit, one handler stays installed for the bubble's lifetime.
            var pointerHandler = composer.rememberedValue()
            if (pointerHandler === empty) {
                pointerHandler = `ReceivedMessageRowKt$ReceivedMessageRow$2$1$1$4$1`(touchState, null)
                composer.updateRememberedValue(pointerHandler)
            }
            val onPointerInput = pointerHandler as Function2<*, *, *>
            composer.end(false)
            // SubcomposeColumn is given the text, the remembered model, the resolved enabled and
            // onStateChange, the copy and speak callbacks, the message index and the share
            // callback.
            DrawableUtils.SubcomposeColumn(
                SuspendingPointerInputFilterKt.pointerInput(bubbleModifier, Unit, onPointerInput),
                ThreadMap_jvmKt.composableLambda(
                    composer, 720433366,
                    `ReceivedMessageRowKt$ReceivedMessageRow$2$1$1$5`(
                        text, model, resolvedEnabled, resolvedOnStateChange, onCopyClicked,
                        onSpeak, messageIndex, onShareClicked
                    )
                ), composer, 48
            )
            composer.end(false)
        }
        `Modifier$_CC`.m(composer, false, true, false, false)
        `Modifier$_CC`.m(composer, false, true, false, false)
        composer.startReplaceableGroup(-2122785757)
        // The Continue button sits 6 below the message and is pushed to the trailing edge by a
        // TopEnd-aligned box spanning the full width.
        if (showContinue) {
            val continuePadding = 6f
            val continueBoxModifier = SpacerKt.`padding_qDBjuR0$default`(companion, 0.0f, continuePadding, 0.0f, 0.0f, 13)
                .then(fillMaxWidth)
            composer.startReplaceableGroup(733328855)
            val continueBoxPolicy = BoxKt.rememberBoxMeasurePolicy(alignTopEnd, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val continueBoxKeyHash = composer.compoundKeyHash
            val continueBoxLocalMap = composer.currentCompositionLocalScope()
            val continueBoxMaterializer = LayoutKt.modifierMaterializerOf(continueBoxModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.set_impl(composer, continueBoxPolicy, setMeasurePolicy)
            Updater.set_impl(composer, continueBoxLocalMap, setLocals)
            if (composer.inserting || composer.rememberedValue() != continueBoxKeyHash) {
                `Config$_CC`.m(continueBoxKeyHash, composer, continueBoxKeyHash, setCompositeKeyHash)
            }
            `Modifier$_CC`.m(composer, continueBoxMaterializer, composer, 0, 2058660585)
            val buttonBackground = ImageKt.background_bw27NRU(
                companion, ColorKt.FloatButtonBackground,
                RoundedCornerShapeKt.RoundedCornerShape_0680j_4(24f)
            )
            composer.startReplaceableGroup(1217207846)
            // 0x70 isolates onContinueClicked's slot in the second word, and 32 means a new
            // callback.
            val continueChanged = (dirty1 and 0x70) == 32
            var continueAction = composer.rememberedValue()
            if (continueChanged || continueAction === empty) {
                continueAction = `ChatScreenKt$$ExternalSyntheticLambda2`(17, onContinueClicked)
                composer.updateRememberedValue(continueAction)
            }
            val onContinueClick = continueAction as Function0<*>
            composer.end(false)
            val buttonModifier = ImageKt.`clickable_XHw0xAI$default`(buttonBackground, onContinueClick)
            composer.startReplaceableGroup(693286680)
            val buttonPolicy = RowKt.rowMeasurePolicy(arrangementStart, alignTop, composer)
            composer.startReplaceableGroup(-1323940314)
            val buttonKeyHash = composer.compoundKeyHash
            val buttonLocalMap = composer.currentCompositionLocalScope()
            val buttonMaterializer = LayoutKt.modifierMaterializerOf(buttonModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.set_impl(composer, buttonPolicy, setMeasurePolicy)
            Updater.set_impl(composer, buttonLocalMap, setLocals)
            if (composer.inserting || composer.rememberedValue() != buttonKeyHash) {
                `Config$_CC`.m(buttonKeyHash, composer, buttonKeyHash, setCompositeKeyHash)
            }
            `Modifier$_CC`.m(composer, buttonMaterializer, composer, 0, 2058660585)
            // The label is 12 sp white text padded 15 horizontally and 6 vertically inside a
            // background rounded by 24.
            TextKt.Text__4IGK_g(
                stringResource(R.string.continue_label, composer),
                SpacerKt.padding_VpY3zN4(companion, 15f, continuePadding), Color.White, _FileSystems.getSp(12), null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131056
            )
            `Modifier$_CC`.m(composer, false, true, false, false)
            `Modifier$_CC`.m(composer, false, true, false, false)
        }
        `Modifier$_CC`.m(composer, false, false, true, false)
        composer.end(false)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart block passes the resolved modifier, enabled and onStateChange together with
        // the original defaults mask, so a restart re-applies the same default rules.
        scope.block = `ReceivedMessageRowKt$$ExternalSyntheticLambda6`(
            resolvedModifier, text, messageIndex, imageUrl, caption, showContinue, isStreaming, isLastMessage,
            onDeleteClicked, onCopyClicked, onShareClicked, onContinueClicked, onStopStreamingClicked, onRegenerateClicked,
            onSpeak, isSpeaking, onFullScreenImageClicked, onDownloadClicked, resolvedEnabled, resolvedOnStateChange,
            modelKey, changed, changed1, changed2, defaults
        )
    }
}

/**
 * Shows a scrollable tab row over every VideoFeatureTab value in declaration order, with
 * selectedIndex marking the current tab. Background and container are transparent, content uses
 * the theme's onPrimary color, and the tab content lambda is given the tabs, selectedIndex and
 * onPageChange.
 */
fun VideoPlayerTabComponent(selectedIndex: Int, onPageChange: (Int) -> Unit, composer: ComposerImpl, changed: Int) {
    composer.startRestartGroup(1443185101)
    val dirty = (if (composer.changed(selectedIndex)) 4 else 2) or changed or (if (composer.changedInstance(onPageChange)) 32 else 16)
    // 18 is 2 + 16, the unchanged pattern for selectedIndex and onPageChange.
    if ((dirty and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        composer.startReplaceableGroup(773894976)
        composer.startReplaceableGroup(-492369756)
        val scopeHolder = composer.rememberedValue()
        val empty = Composer.Companion.Empty
        // A composition coroutine scope is created once and stored inside a canceller, which ties
        // the scope to this slot so it is cancelled when the slot leaves composition.
        if (scopeHolder === empty) {
            val coroutineScope = Updater.createCompositionCoroutineScope(composer)
            val canceller = CompositionScopedCoroutineScopeCanceller(coroutineScope)
            composer.updateRememberedValue(canceller)
        }
        composer.end(false)
        composer.end(false)
        composer.startReplaceableGroup(-268432244)
        var tabValues = composer.rememberedValue()
        if (tabValues === empty) {
            // values() returns a new array on every call, so it is remembered to keep one instance
            // across recompositions.
            tabValues = VideoFeatureTab.values()
            composer.updateRememberedValue(tabValues)
        }
        val tabs = tabValues as Array<VideoFeatureTab>
        composer.end(false)
        val transparent = Color.Transparent
        val onPrimary = (composer.consume(ColorsKt.LocalColors) as Colors).getOnPrimary_0d7_KjU()
        // (dirty and 0xe) forwards selectedIndex's change bits as the tab row's first slot.
        TabRowKt.ScrollableTabRow_sKfQg0A(
            selectedIndex,
            ImageKt.background_bw27NRU(Modifier.Companion, transparent, Brush.RectangleShape), transparent,
            onPrimary, 0f, `ComposableSingletons$VideoPlayerTabComponentKt`.lambda_1, null,
            ThreadMap_jvmKt.composableLambda(
                composer, 2089025261,
                `VideoPlayerTabComponentKt$VideoPlayerTabComponent$1`(tabs, selectedIndex, onPageChange)
            ), composer,
            0xc361b0 or (dirty and 0xe)
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = `VideoPlayerTabComponentKt$$ExternalSyntheticLambda0`(selectedIndex, changed, onPageChange)
    }
}

// Reads a Parcelable that was written behind a presence flag.
fun readParcelableOrNull(parcel: Parcel, creator: Parcelable.Creator<*>): Any? {
    // Any nonzero flag means a value follows. The flag int is read in both cases, so the writer
    // must always write it first.
    if (parcel.readInt() != 0) {
        return creator.createFromParcel(parcel)
    }
    return null
}

/**
 * Sets what over start to end with SPAN_EXCLUSIVE_EXCLUSIVE, after first removing spans of the
 * same class that cover exactly that range with that flag. Spans of that class with another range
 * or flag stay in place. Calling this twice on one range therefore leaves one span, not two.
 */
fun addOrReplaceSpan(builder: SpannableStringBuilder, what: Any, start: Int, end: Int) {
    val spans = builder.getSpans(start, end, what.javaClass)
    for (span in spans) {
        // getSpans returns every span of the class that overlaps the range. The exact start, end
        // and flag test limits removal to true duplicates.
        if (builder.getSpanStart(span) == start && builder.getSpanEnd(span) == end && builder.getSpanFlags(span) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
            builder.removeSpan(span)
        }
    }
    builder.setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * Picks between two alphas by how the current content color contrasts with the theme. Dark content
 * in a light theme, or light content in a dark theme, counts as high contrast. Example: a light
 * theme with black content has luminance 0, !(0 > 0.5) is true, and highContrastAlpha is returned.
 */
fun contentAlpha(lowContrastAlpha: Float, highContrastAlpha: Float, composer: ComposerImpl): Float {
    composer.startReplaceableGroup(-1528360391)
    val contentColor = (composer.consume(ContentColorKt.LocalContentColor) as Color).value
    val alpha = if (
        if ((composer.consume(ColorsKt.LocalColors) as Colors).isLight) {
            !(Brush.luminance_8_81llA(contentColor) > 0.5)
        } else {
            // In a dark theme, content with luminance of at least 0.5 is high contrast. Exactly
            // 0.5 therefore counts as high contrast in both themes.
            !(Brush.luminance_8_81llA(contentColor) < 0.5)
        }
    ) highContrastAlpha else lowContrastAlpha
    composer.end(false)
    return alpha
}

/**
 * toIndex equal to size is accepted because the end index is exclusive. Only a larger value
 * throws.
 */
fun copyOfRangeToIndexCheck(toIndex: Int, size: Int) {
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

/**
 * Searches the subtrees of view's direct children in index order and returns the first match. view
 * itself is never tested, and a null or non-ViewGroup view returns null at once, because the
 * is-check fails for null.
 */
fun findChildViewById(
    id: Int, view: View?
): View? {
    if (view !is ViewGroup) {
        return null
    }
    val childCount = view.childCount
    for (index in 0 until childCount) {
        // findViewById on a child tests the child itself before its descendants, so a direct child
        // with the id wins over deeper matches in later children.
        val found = view.getChildAt(index).findViewById<View?>(id)
        if (found != null) {
            return found
        }
    }
    return null
}

/**
 * Builds the Quirks list for one camera by testing its reported hardware level and lens facing
 * against device, model and brand lists. Quirks are appended in the order of the checks below.
 * Names are case-normalized with Locale.US, so the comparison does not change with the user's
 * locale.
 */
fun get(
    cameraCharacteristicsCompat: CameraCharacteristicsCompat
): Quirks {
    val arrayList = ArrayList<Quirk>()
    // A missing hardware level reads as null and fails the == 2 test, so no level-based quirk is
    // added for it.
    val infoSupportedHardwareLevel =
        cameraCharacteristicsCompat[CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL] as Int?

    if (infoSupportedHardwareLevel == 2) {
        arrayList.add(AeFpsRangeLegacyQuirk(cameraCharacteristicsCompat))
    }

    // This check matches on Build.DEVICE in lowercase, not on the model name.
    if (JpegHalCorruptImageQuirk.KNOWN_AFFECTED_DEVICES.contains(
            Build.DEVICE.lowercase(
                Locale.US
            )
        )
    ) {
        arrayList.add(JpegHalCorruptImageQuirk())
    }

    val infoSupportedHardwareLevel2 =
        cameraCharacteristicsCompat[CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL] as Int?
    if (infoSupportedHardwareLevel2 == 2) {
        arrayList.add(CamcorderProfileResolutionQuirk(cameraCharacteristicsCompat))
    }

    // Because && stops early, LENS_FACING is read only after the model matches. The as Int cast
    // then throws if that key is absent.
    if (ImageCaptureWashedOutImageQuirk.BUILD_MODELS.contains(Build.MODEL.uppercase(Locale.US)) && (cameraCharacteristicsCompat[CameraCharacteristics.LENS_FACING] as Int) == 1
    ) {
        arrayList.add(ImageCaptureWashedOutImageQuirk())
    }
    if (CameraNoResponseWhenEnablingFlashQuirk.AFFECTED_MODELS.contains(Build.MODEL.uppercase(Locale.US)) && (cameraCharacteristicsCompat[CameraCharacteristics.LENS_FACING] as Int) == 1
    ) {
        arrayList.add(CameraNoResponseWhenEnablingFlashQuirk())
    }


    // Three exact brand and model pairs, each compared ignoring case, take the place of a list
    // lookup here.
    if (("motorola".equals(Build.BRAND, ignoreCase = true) && "MotoG3".equals(
            Build.MODEL,
            ignoreCase = true
        ))
        || ("samsung".equals(Build.BRAND, ignoreCase = true) && "SM-G532F".equals(
            Build.MODEL,
            ignoreCase = true
        ))
        || ("samsung".equals(Build.BRAND, ignoreCase = true) && "SM-J700F".equals(
            Build.MODEL,
            ignoreCase = true
        ))
    ) {
        arrayList.add(YuvImageOnePixelShiftQuirk())
    }
    if (FlashTooSlowQuirk.AFFECTED_MODELS.contains(Build.MODEL.uppercase(Locale.US)) && (cameraCharacteristicsCompat[CameraCharacteristics.LENS_FACING] as Int) == 1
    ) {
        arrayList.add(FlashTooSlowQuirk())
    }
    // Any device whose brand matches this literal ignoring case and whose lens facing is 0 gets
    // the quirk. No model list is consulted.
    if (Build.BRAND.equals("SAMSUNG", ignoreCase = true) && (cameraCharacteristicsCompat[CameraCharacteristics.LENS_FACING] as Int) == 0) {
        arrayList.add(CaptureSessionStuckQuirk())
    }

    if ((cameraCharacteristicsCompat[CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL] as Int?) == 2) {
        arrayList.add(YuvImageOnePixelShiftQuirk())
    }

    if ((cameraCharacteristicsCompat[CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL] as Int?) == 2) {
        arrayList.add(PreviewOrientationIncorrectQuirk())
    }

    if ((cameraCharacteristicsCompat[CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL] as Int?) == 2) {
        arrayList.add(CaptureSessionStuckQuirk())
    }

    val isFrontCameraFlashNotFire =
        ImageCaptureFlashNotFireQuirk.BUILD_MODELS_FRONT_CAMERA.contains(Build.MODEL.lowercase(Locale.US)) && (cameraCharacteristicsCompat[CameraCharacteristics.LENS_FACING] as Int) == 0
    val isFlashNotFireImprovedBuild =
        ImageCaptureFlashNotFireQuirk.BUILD_MODELS.contains(Build.MODEL.lowercase(Locale.US))
    // Either condition alone adds the quirk. The second ignores lens facing.
    if (isFrontCameraFlashNotFire || isFlashNotFireImprovedBuild) {
        arrayList.add(ImageCaptureFlashNotFireQuirk())
    }

    if (ImageCaptureWithFlashUnderexposureQuirk.BUILD_MODELS.contains(Build.MODEL.lowercase(Locale.US)) && (cameraCharacteristicsCompat[CameraCharacteristics.LENS_FACING] as Int) == 1) {
        arrayList.add(ImageCaptureWithFlashUnderexposureQuirk())
    }

    if (ImageCaptureFailWithAutoFlashQuirk.BUILD_MODELS_FRONT_CAMERA.contains(Build.MODEL.lowercase(Locale.US)) && (cameraCharacteristicsCompat[CameraCharacteristics.LENS_FACING] as Int) == 0) {
        arrayList.add(ImageCaptureFailWithAutoFlashQuirk())
    }

    return Quirks(arrayList)
}

/**
 * Resolves the activity's component through its Hilt entry point and casts it to ActivityCImpl. It
 * then builds a HiltViewModelFactory from that component's view-model keys, a Store over its
 * singleton and activity-retained components, and the default factory. A null default factory
 * throws from requireNonNull, and a component of another type throws ClassCastException.
 */
fun getActivityFactory(componentActivity: ComponentActivity?, defaultViewModelFactory: ViewModelProvider.Factory?): HiltViewModelFactory {
    val activityCImpl = CloseableKt.get(DefaultViewModelFactories.ActivityEntryPoint::class.java, componentActivity) as ActivityCImpl
    val viewModelKeys = activityCImpl.viewModelKeys
    val store = Store(activityCImpl.singletonCImpl, activityCImpl.activityRetainedCImpl)
    return HiltViewModelFactory(viewModelKeys, Objects.requireNonNull(defaultViewModelFactory), store)
}

/**
 * annotationType gives the declared annotation interface rather than the runtime implementation
 * class, and getKotlinClass maps that interface.
 */
fun getAnnotationClass(annotation: Annotation): KClass<*> {
    return getKotlinClass((annotation as java.lang.annotation.Annotation).annotationType())
}

/**
 * The arity is the length of the caller's parameterTypes list.
 */
fun getArity(caller: Caller<*>): Int {
    return caller.parameterTypes.size
}

/**
 * Both arguments are 0.38, so the disabled alpha is 0.38 whatever the theme or content color.
 */
fun getDisabled(
    composer: ComposerImpl
): Float {
    composer.startReplaceableGroup(621183615)
    val alpha = contentAlpha(0.38f, 0.38f, composer)
    composer.end(false)
    return alpha
}

/**
 * Works like getActivityFactory but goes through the fragment's component to its activityCImpl.
 * Fragments therefore use their activity's view-model keys and components.
 */
fun getFragmentFactory(
    fragment: Fragment?, factory: ViewModelProvider.Factory?
): HiltViewModelFactory {
    val activityCImpl = (CloseableKt.get(DefaultViewModelFactories.FragmentEntryPoint::class.java, fragment) as FragmentCImpl).activityCImpl
    val viewModelKeys = activityCImpl.viewModelKeys
    val store = Store(activityCImpl.singletonCImpl, activityCImpl.activityRetainedCImpl)
    return HiltViewModelFactory(viewModelKeys, Objects.requireNonNull(factory), store)
}

/**
 * The low-contrast alpha is 1.0 and the high-contrast alpha is 0.87. Example: black text in a
 * light theme gets 0.87.
 */
fun getHigh(
    composer: ComposerImpl
): Float {
    composer.startReplaceableGroup(629162431)
    val alpha = contentAlpha(1.0f, 0.87f, composer)
    composer.end(false)
    return alpha
}

@Suppress("UNCHECKED_CAST")
fun <T : Any> getJavaClass(kClass: KClass<T>): Class<T> {
    // Only KClass instances backed by ClassBasedDeclarationContainer are accepted. Any other
    // implementation throws ClassCastException.
    val jClass = (kClass as ClassBasedDeclarationContainer).jClass
    return jClass as Class<T>
}

/**
 * A primitive class is mapped to its wrapper by name, for example the KClass for int yields
 * java.lang.Integer. Non-primitive classes pass through unchanged.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> getJavaObjectType(kClass: KClass<T>): Class<T> {
    val jClass = (kClass as ClassBasedDeclarationContainer).jClass
    if (!jClass.isPrimitive) {
        return jClass as Class<T>
    }
    return when (jClass.name) {
        "double" -> java.lang.Double::class.java
        "int" -> java.lang.Integer::class.java
        "byte" -> java.lang.Byte::class.java
        "char" -> java.lang.Character::class.java
        "long" -> java.lang.Long::class.java
        "void" -> java.lang.Void::class.java
        "boolean" -> java.lang.Boolean::class.java
        "float" -> java.lang.Float::class.java
        "short" -> java.lang.Short::class.java
        else -> jClass
    } as Class<T>
}

/**
 * The inverse mapping: java.lang.Integer yields the int primitive class. A class that is neither
 * primitive nor a wrapper, such as String, yields null.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> getJavaPrimitiveType(kClass: KClass<T>): Class<T>? {
    val jClass = (kClass as ClassBasedDeclarationContainer).jClass
    if (jClass.isPrimitive) {
        return jClass as Class<T>
    }
    return when (jClass.name) {
        "java.lang.Integer" -> java.lang.Integer.TYPE
        "java.lang.Float" -> java.lang.Float.TYPE
        "java.lang.Short" -> java.lang.Short.TYPE
        "java.lang.Character" -> java.lang.Character.TYPE
        "java.lang.Boolean" -> java.lang.Boolean.TYPE
        "java.lang.Byte" -> java.lang.Byte.TYPE
        "java.lang.Long" -> java.lang.Long.TYPE
        "java.lang.Void" -> java.lang.Void.TYPE
        "java.lang.Double" -> java.lang.Double.TYPE
        else -> null
    } as Class<T>?
}

/**
 * Delegates to the shared reflection factory, which creates the KClass or returns one already made
 * for this class.
 */
fun getKotlinClass(jClass: Class<*>): KClass<*> {
    return Reflection.factory.getOrCreateKotlinClass(jClass)
}

/**
 * From API 24 the configuration's full locale list is wrapped. Earlier versions only have
 * configuration.locale, which gives a one-element list.
 */
fun getLocales(configuration: Configuration): LocaleListCompat {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        val locales = ConfigurationCompat.Api24Impl.getLocales(configuration)
        LocaleListCompat(LocaleListPlatformWrapper(locales))
    } else LocaleListCompat.create(
        configuration.locale
    )
}


/**
 * The low-contrast alpha is 0.74 and the high-contrast alpha is 0.6.
 */
fun getMedium(
        changed: Int, composer: ComposerImpl
): Float {
    composer.startReplaceableGroup(1999054879)
    val alpha = contentAlpha(0.74f, 0.6f, composer)
    composer.end(false)
    return alpha
}

/**
 * Returns a JVM signature for a property from its metadata extension. With forField it returns the
 * backing field's signature. Otherwise, when forSyntheticMethod is set and the extension has that
 * bit, it returns the synthetic method's name and descriptor joined. It returns null when the
 * extension is absent or the chosen part is missing, and a failed field lookup does not fall back
 * to the synthetic method.
 */
fun getPropertySignature(
    proto: ProtoBuf.Property, nameResolver: NameResolver, subtitle: Mp4WebvttSubtitle?, forField: Boolean,
    forSyntheticMethod: Boolean, requireHasFieldFlag: Boolean
): MemberSignature? {
    val propertySignature = JvmProtoBuf.propertySignature
    val signature = EnumEntriesKt.getExtensionOrNull(proto, propertySignature) as JvmProtoBuf.JvmPropertySignature?
    if (signature != null) {
        if (forField) {
            val jvmFieldSignature =
                JvmProtoBufUtil.getJvmFieldSignature(proto, nameResolver, subtitle, requireHasFieldFlag)
            if (jvmFieldSignature != null) {
                return _Lifecycles.fromJvmMemberSignature(jvmFieldSignature)
            }
        } else if (forSyntheticMethod && (signature.bitField0_ and 2) == 2) {
            val syntheticMethod = signature.syntheticMethod_
            val name = nameResolver.getString(syntheticMethod.name_)
            val desc = nameResolver.getString(syntheticMethod.desc_)
            // The name and descriptor are concatenated: for example "getX" and "()I" give
            // "getX()I".
            return MemberSignature(name + desc)
        }
    }
    return null
}

/**
 * A clear bit 8 of mask requests the field and a clear bit 0x10 allows the synthetic method. mask
 * 0 sets forField, so the synthetic branch is never reached. mask 8 tries only the synthetic
 * method. mask 0x18 tries neither and always returns null.
 */
fun getPropertySignature(
    property: ProtoBuf.Property, resolver: NameResolver, subtitle: Mp4WebvttSubtitle?, mask: Int
): MemberSignature? {
    return getPropertySignature(
        property,
        resolver,
        subtitle,
        (mask and 8) == 0,
        (mask and 0x10) == 0,
        true
    )
}

/**
 * Returns true when the descriptor has a special short name and either its fully qualified name is
 * listed and it takes no value parameters, or it is a built-in member and one of its overridden
 * descriptors passes this same test recursively.
 */
fun hasBuiltinSpecialPropertyFqName(callableMemberDescriptor: CallableMemberDescriptor): Boolean {
    if (BuiltinSpecialProperties.SPECIAL_SHORT_NAMES.contains(callableMemberDescriptor.name)) {
        if (!(BuiltinSpecialProperties.SPECIAL_FQ_NAMES as Iterable<*>).contains(
                DescriptorUtilsKt.fqNameOrNull(callableMemberDescriptor)
            ) || !callableMemberDescriptor.valueParameters.isEmpty()
        ) {
            // A non-built-in member with a special short name but no listed name is rejected
            // without looking at its overrides.
            if (!KotlinBuiltIns.isBuiltIn(callableMemberDescriptor)) {
                return false
            }
            val overriddenDescriptors = callableMemberDescriptor.overriddenDescriptors
            if (overriddenDescriptors.isEmpty()) {
                return false
            }
            // Recursion walks up the override chain until a listed property is found or a
            // descriptor with no overrides ends the search.
            for (descriptor in overriddenDescriptors) {
                if (hasBuiltinSpecialPropertyFqName(descriptor)) {
                    return true
                }
            }
            return false
        }
        return true
    }
    return false
}

/**
 * Converts an NV21 buffer into a Bitmap by way of a JPEG encoded at quality 100.
 */
@Throws(MlKitException::class)
fun nv21ToBitmap(buffer: ByteBuffer, width: Int, height: Int): Bitmap {
    val nv21Bytes: ByteArray
    // A heap buffer with array offset 0 is used directly, as its whole backing array regardless of
    // position and limit. Any other buffer is rewound and its first limit bytes are copied.
    if (buffer.hasArray() && buffer.arrayOffset() == 0) {
        nv21Bytes = buffer.array()
    } else {
        (buffer as Buffer).rewind()
        val limit = buffer.limit()
        nv21Bytes = ByteArray(limit)
        buffer.get(nv21Bytes, 0, limit)
    }
    val jpeg: ByteArray = nv21ToJpeg(width, height, nv21Bytes)
    val bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height)
}

/**
 * Compresses the full width by height frame. An IOException is rethrown as MlKitException with
 * code 13 and a fixed message.
 */
@Throws(MlKitException::class)
fun nv21ToJpeg(width: Int, height: Int, nv21: ByteArray?): ByteArray {
    // Null strides mean rows are packed at the image width.
    val yuvImage = YuvImage(nv21, ImageFormat.NV21, width, height, null)
    try {
        // use closes the stream even when the block returns from inside it.
        ByteArrayOutputStream().use { byteArrayOutputStream ->
            yuvImage.compressToJpeg(Rect(0, 0, width, height), 100, byteArrayOutputStream)
            return byteArrayOutputStream.toByteArray()
        }
    } catch (e: IOException) {
        Log.w("ImageConvertUtils", "Error closing ByteArrayOutputStream")
        throw MlKitException("Image conversion error from NV21 format", 13)
    }
}

/**
 * Creates a preferences DataStore delegate for name whose work runs on Dispatchers.IO under a
 * SupervisorJob. The failure of one child coroutine therefore does not cancel the shared scope.
 * handler is passed through as given.
 */
fun preferencesDataStore(name: String, handler: `Splitter$1`?): PreferenceDataStoreSingletonDelegate {
    val scope = JobKt.CoroutineScope(Dispatchers.IO.plus(JobKt.`SupervisorJob$default`()))
    return PreferenceDataStoreSingletonDelegate(name, handler, `PreferenceDataStoreDelegateKt$preferencesDataStore$1`.INSTANCE, scope)
}

/**
 * Remembers a value that can survive saved-state restoration. The key is the compound key hash in
 * base 36: a hash of 35 gives "z" and 36 gives "10". On first composition it restores through the
 * registry and the saver, or falls back to init. If inputs later differ from the holder's inputs,
 * init runs again and the SideEffect records the new value.
 */
@Suppress("UNCHECKED_CAST")
fun rememberSaveable(inputs: Array<Any?>?, saver: `ImageCapture$6`?, init: Function0<*>?, composer: ComposerImpl, defaults: Int): Any? {
    composer.startReplaceableGroup(441892779)
    // Bit 2 of defaults means no saver was passed, so AutoSaver is used.
    val resolvedSaver = if ((defaults and 2) != 0) SaverKt.AutoSaver else saver
    val key = composer.compoundKeyHash.toString(36)
    val checkedSaver = resolvedSaver as `ImageCapture$6`
    val registry = composer.consume(SaveableStateRegistryKt.LocalSaveableStateRegistry) as SaveableStateRegistry?
    composer.startReplaceableGroup(-492369756)
    var remembered = composer.rememberedValue()
    if (remembered === Composer.Companion.Empty) {
        var restoredValue: Any? = null
        if (registry != null) {
            val restored = registry.consumeRestored(key)
            if (restored != null) {
                // The restore function held in the saver's this$0 field turns the restored raw
                // value back into the remembered value.
                restoredValue = (checkedSaver.`this$0` as Function1<Any?, Any?>).invoke(restored)
            }
        }
        // When nothing was restored, init must be non-null, or !! throws.
        val initialValue = restoredValue ?: init!!.invoke()
        val saveableHolder = SaveableHolder(checkedSaver, registry, key, initialValue, inputs)
        composer.updateRememberedValue(saveableHolder)
        remembered = saveableHolder
    }
    composer.end(false)
    val holder = remembered as SaveableHolder
    var storedValue: Any? = null
    // Arrays.equals is true when both arrays are null or hold equal elements in the same order.
    // Any other difference discards the stored value.
    if (Arrays.equals(inputs, holder.inputs)) {
        storedValue = holder.value
    }
    // A null stored value also triggers init, so a value that is legitimately null is recomputed
    // on every composition.
    val value = storedValue ?: init!!.invoke()
    // SideEffect runs only after the composition is applied, so the holder and the registry entry
    // are updated only for compositions that commit.
    Updater.SideEffect(`RememberSaveableKt$rememberSaveable$1`(holder, checkedSaver, registry, key, value, inputs), composer)
    composer.end(false)
    return value
}

/**
 * Returns true when the type is an inline value class other than Result, or needs multi-field
 * value class flattening. A type parameter qualifies when its representative upper bound
 * qualifies.
 */
fun requiresFunctionNameManglingInParameterTypes(kotlinType: KotlinType): Boolean {
    val declarationDescriptor = kotlinType.constructor.declarationDescriptor
    if (declarationDescriptor == null || (!InlineClassesUtilsKt.isInlineClass(declarationDescriptor) ||
            !InlineClassesUtilsKt.isValueClass(declarationDescriptor) ||
            DescriptorUtilsKt.getFqNameSafe(declarationDescriptor as ClassDescriptor) == StandardNames.RESULT_FQ_NAME) &&
        !InlineClassesUtilsKt.needsMfvcFlattening(kotlinType)
    ) {
        // For a null descriptor or a class that does not qualify, only a type parameter can still
        // give true. The recursion follows bound chains such as T : U where U is a qualifying
        // value class.
        val typeParameterDescriptor = declarationDescriptor as? TypeParameterDescriptor
        if (typeParameterDescriptor == null ||
            !requiresFunctionNameManglingInParameterTypes(MathKt.getRepresentativeUpperBound(typeParameterDescriptor))
        ) {
            return false
        }
    }
    return true
}

/**
 * Draws drawable into a new ARGB_8888 bitmap of width by height after setting its bounds to that
 * size. The bounds stay changed after the call. A zero or negative size makes createBitmap throw
 * IllegalArgumentException.
 */
fun resizeDrawable(drawable: Drawable, width: Int, height: Int) {
    val bitmapResized = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmapResized)
    // Logs the requested and intrinsic sizes at error level on every call.
    Log.e("width", "$width $height ${drawable.intrinsicWidth} ${drawable.intrinsicHeight}")
    drawable.setBounds(0, 0, bitmapResized.width, bitmapResized.height)
    drawable.draw(canvas)
}

/**
 * Runs block to completion on the calling thread through runBlocking and returns its result.
 */
fun runBlockingUninterruptible(block: Function2<*, *, *>?): Any? {
    // Clear the interrupt flag so runBlocking is not cancelled right away, and restore it after.
    val wasInterrupted = Thread.interrupted()
    try {
        val coroutine = `RunBlockingUninterruptible_androidKt$runBlockingUninterruptible$1`(block, null)
        return JobKt.runBlocking(EmptyCoroutineContext, coroutine)
    } finally {
        // Restoring in finally re-sets the interrupt flag even when the block throws.
        if (wasInterrupted) Thread.currentThread().interrupt()
    }
}

/**
 * Resources are taken from the composer, so the text follows the current configuration and locale.
 */
fun stringResource(id: Int, composer: ComposerImpl): String {
    val resources = _Bitmaps.resources(composer)
    return resources.getString(id)
}

/**
 * formatArgs is spread into getString's varargs, so each element fills one format placeholder.
 */
fun stringResource(id: Int, formatArgs: Array<Any?>, composer: ComposerImpl): String {
    val resources = _Bitmaps.resources(composer)
    return resources.getString(id, *formatArgs)
}

/**
 * Zero elements give the shared empty list and one gives a singleton. More are copied before being
 * wrapped, so later changes to list do not show through the result.
 */
fun toImmutableList(list: ArrayList<Any?>): List<Any?> {
    val size = list.size
    return when (size) {
        0 -> emptyList()
        1 -> Collections.singletonList(list.first())
        else -> Collections.unmodifiableList(ArrayList(list))
    }
}

/**
 * The LinkedHashMap copy keeps the source map's iteration order and cuts the result off from later
 * changes to map.
 */
fun toImmutableMap(map: Map<Any?, Any?>): Map<Any?, Any?> {
    val size = map.size
    return when (size) {
        0 -> emptyMap()
        1 -> {
            val entry = map.entries.first()
            Collections.singletonMap(entry.key, entry.value)
        }
        else -> Collections.unmodifiableMap(LinkedHashMap(map))
    }
}

/**
 * Lowercases ASCII letters only. It returns the same string instance when no 'A' to 'Z' is
 * present, and otherwise copies the characters and converts from the first uppercase letter on.
 * XOR with 0x20 flips the case bit: 'A' is 65, and 65 xor 32 is 97, 'a'. Non-ASCII letters such as
 * 'É' are left as they are, whatever the locale.
 */
fun toLowerCase(str: String): String {
    val length = str.length
    for (i in 0 until length) {
        val charAt = str[i]
        if (charAt in 'A'..'Z') {
            val charArray = str.toCharArray()
            // The scan resumes at i because every earlier character is already known not to be
            // uppercase.
            var index = i
            while (index < length) {
                val c = charArray[index]
                if (c in 'A'..'Z') {
                    charArray[index] = (c.code xor 0x20).toChar()
                }
                index++
            }
            return String(charArray)
        }
    }
    return str
}

/**
 * Splits a packed long: the high 32 bits become the first argument and the low 32 bits the second,
 * the inverse of IntSize's layout.
 */
fun toSize(size: Long): Long {
    return SQLite.Size((size shr 32).toInt(), (size and 0xffffffffL).toInt())
}

/**
 * Mirror of toLowerCase for ASCII 'a' to 'z': 'a' is 97, and 97 xor 32 is 65, 'A'. Strings without
 * lowercase ASCII are returned as the same instance.
 */
fun toUpperCase(str: String): String {
    val length = str.length
    for (i in 0 until length) {
        val charAt = str[i]
        if (charAt in 'a'..'z') {
            val charArray = str.toCharArray()
            var index = i
            while (index < length) {
                val c = charArray[index]
                if (c in 'a'..'z') {
                    charArray[index] = (c.code xor 0x20).toChar()
                }
                index++
            }
            return String(charArray)
        }
    }
    return str
}

/**
 * Copies one image plane into output, writing each sample pixelOutputStride apart so several
 * planes can be interleaved in one array. Reads use absolute indexes, so the buffer's position
 * stays where the rewind left it.
 */
fun copyPlaneToBuffer(plane: Image.Plane, width: Int, height: Int, output: ByteArray, outputOffset: Int, pixelOutputStride: Int) {
    var offset = outputOffset
    val buffer = plane.buffer
    (buffer as Buffer).rewind()
    val limit = buffer.limit()
    // This is the ceiling of limit divided by rowStride: limit 1000 and rowStride 256 give (256 +
    // 999) / 256 = 4 rows. The last row may be shorter than rowStride, because its trailing
    // padding need not be stored.
    val rows = (plane.rowStride + limit - 1) / plane.rowStride
    // An empty buffer gives 0 rows, so nothing is written and the divisions below are never
    // reached.
    if (rows != 0) {
        // Number of pixels per row after subsampling
        val columns = width / (height / rows)
        var rowStart = 0
        for (row in 0 until rows) {
            var position = rowStart
            for (column in 0 until columns) {
                // Within a row, position advances by pixelStride, which skips bytes that belong to
                // other interleaved samples.
                output[offset] = buffer.get(position)
                offset += pixelOutputStride
                position += plane.pixelStride
            }
            // rowStart jumps by a full rowStride, so any padding at the end of each row is never
            // copied.
            rowStart += plane.rowStride
        }
    }
}
