/*
 * Holds one wrapped value in subWriter, and most methods cast it to the one type they need, so a
 * method works only on an instance built around that type; any other value fails at the cast with
 * ClassCastException. The Int constructor prepares either the map used by put and build or the
 * writer used by encode. The Context constructor prepares the preferences used by deleteAll. No
 * other state is shared between methods.
 */
package com.google.zxing.oned

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.sqlite.SQLite
import androidx.work.impl.`WorkerWrapper$1`
import com.google.android.exoplayer2.`RendererCapabilities$_CC`
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.settings.Settings
import com.google.firebase.crashlytics.internal.settings.SettingsJsonTransform
import com.google.mlkit.vision.text.zza
import com.google.mlkit.vision.text.zzc
import com.google.zxing.Writer
import com.google.zxing.common.BitMatrix
import com.unity3d.scar.adapter.common.scarads.IScarLoadListener
import com.unity3d.scar.adapter.common.scarads.ScarAdMetadata
import com.unity3d.scar.adapter.v2100.ScarAdapter
import com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAd
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.Type
import java.nio.channels.FileChannel
import java.util.EnumMap
import java.util.concurrent.Callable
import kotlin.math.MathKt
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorUtilKt
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderOptimized
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.`ReadKotlinClassHeaderAnnotationVisitor$KotlinMetadataArgumentVisitor$1`
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMetadataVersion
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsPackageFragmentImpl
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import okhttp3.Headers
import okhttp3.internal.connection.RouteDatabase
import org.chromium.net.UploadDataProviders
import org.json.JSONException
import org.json.JSONObject
import retrofit2.CallAdapter
import retrofit2.CompletableFutureCallAdapterFactory
import retrofit2.OkHttpCall

/**
 * Serves several unrelated roles; the type of [subWriter] depends on the constructor used
 * and on which of the implemented interfaces is being called.
 */
class UPCAWriter(@JvmField val subWriter: Any?) : Continuation, Writer, IScarLoadListener,
    KotlinJvmBinaryClass.AnnotationArgumentVisitor, ClassDataFinder, UploadDataProviders.FileChannelProvider,
    CallAdapter {

    /**
     * Value 8 wraps a new empty LinkedHashMap for put and build; every other value wraps
     * EAN8Writer(1), which encode casts to.
     */
    constructor(variant: Int) : this(
        when (variant) {
            8 -> LinkedHashMap<String, JsonElement?>()
            else -> EAN8Writer(1)
        }
    )

    // Clears preferences restored from a backup when the no-backup marker file is missing
    constructor(context: Context) : this(context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)) {
        // The marker sits in the no-backup directory, so it is absent after a restore even when
        // the preferences come back.
        val noBackupFilesDir = ContextCompat.getNoBackupFilesDir(context)
        val file = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
        if (!file.exists()) {
            try {
                // createNewFile returns true only when this call created the file, so once the
                // marker exists, later constructions skip the whole check.
                if (file.createNewFile()) {
                    // Read under the same monitor that the @Synchronized deleteAll takes.
                    val empty = synchronized(this) {
                        (subWriter as SharedPreferences).all.isEmpty()
                    }
                    // Empty preferences are kept, and the marker now exists, so they are not
                    // checked again.
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        deleteAll()
                        return
                    }
                }
            } catch (e: IOException) {
                // A failure is only logged and the preferences are kept.
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                }
            }
        }
    }

    /**
     * Creates a future tied to the call, enqueues the call with a RouteDatabase built around that
     * future, and returns the future without waiting.
     */
    override fun adapt(call: OkHttpCall): Any {
        val future = CompletableFutureCallAdapterFactory.CallCancelCompletableFuture(call)
        call.enqueue(RouteDatabase(future))
        return future
    }

    @Suppress("UNCHECKED_CAST")
    fun build(): JsonObject {
        // Valid only on an instance built with variant 8; the entries gathered by put become the
        // object's content.
        return JsonObject(subWriter as LinkedHashMap<String, JsonElement>)
    }

    /**
     * commit writes synchronously, and its boolean result is ignored.
     */
    @Synchronized
    fun deleteAll() {
        (subWriter as SharedPreferences).edit().clear().commit()
    }

    /**
     * For "12345678901" the wrapped writer receives "012345678901" with format 8; a null contents
     * becomes "0null" through the string template.
     */
    override fun encode(
        contents: String?,
        format: Int,
        hints: EnumMap<*, *>?
    ): BitMatrix {
        
        // Any format value except 15 is rejected before the wrapped writer is touched.
        if (format != 15) {
            throw IllegalArgumentException("Can only encode UPC-A, but got ${`RendererCapabilities$_CC`.`stringValueOf$5`(format)}")
        }
        
        // Prefix a leading zero and let the wrapped writer encode the result
        return (subWriter as EAN8Writer).encode("0$contents", 8, hints)
    }

    @Suppress("UNCHECKED_CAST")
    override fun findClassData(classId: ClassId): ClassData? {
        val provider = subWriter as PackageFragmentProviderOptimized
        val packageFqName = classId.packageFqName
        // Only built-ins fragments are consulted, and the first non-null ClassData wins.
        for (descriptor in DescriptorUtilKt.packageFragments(provider, packageFqName) as List<PackageFragmentDescriptor>) {
            if (descriptor is BuiltInsPackageFragmentImpl) {
                val data = descriptor.classDataFinder.findClassData(classId)
                if (data != null) {
                    return data
                }
            }
        }
        return null
    }

    fun findKotlinClassOrContent(classId: ClassId, jvmMetadataVersion: JvmMetadataVersion): Headers.Builder? {
        // Nested names use dots in relativeClassName, so Outer.Inner becomes Outer$Inner, and
        // package a.b then gives a.b.Outer$Inner; the root package adds no prefix.
        val relativeName = classId.relativeClassName.asString().replace('.', '$')
        val className = if (!classId.packageFqName.isRoot) classId.packageFqName.toString() + "." + relativeName else relativeName
        val loadedClass = SQLite.tryLoadClass(subWriter as ClassLoader, className)
        // Null is returned when SQLite.tryLoadClass finds nothing or MathKt.create yields null.
        if (loadedClass != null) {
            val kotlinClass = MathKt.create(loadedClass)
            if (kotlinClass != null) {
                return Headers.Builder(kotlinClass)
            }
        }
        return null
    }

    @Throws(FileNotFoundException::class)
    override fun getChannel(): FileChannel {
        // Each call opens a new stream on the wrapped File; a missing file throws
        // FileNotFoundException.
        return FileInputStream(subWriter as File).channel
    }

    override fun onAdLoaded() {
        // The wrapped object's three fields are read as the adapter, the ad metadata and the
        // rewarded ad, and the ad is stored in _loadedAds under its placement id.
        val loadRequest = subWriter as `WorkerWrapper$1`
        (loadRequest.`this$0` as ScarAdapter)._loadedAds
            .put((loadRequest.`val$future` as ScarAdMetadata)._placementId, loadRequest.`val$runExpedited` as ScarRewardedAd)
    }

    @Throws(JSONException::class)
    fun parseSettingsJson(json: JSONObject): Settings {
        // getInt throws JSONException when settings_version is missing or cannot be read as an
        // int.
        val version = json.getInt("settings_version")
        val transform: SettingsJsonTransform
        // Only version 3 uses zza(14); any other version logs and falls back to zzc(14), and both
        // receive the wrapped value.
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version +
                    ". Using default settings values.", null
            )
            transform = zzc(14)
        } else {
            transform = zza(14)
        }
        return transform.buildFromJson(subWriter as zzc, json)
    }

    @Suppress("UNCHECKED_CAST")
    fun put(key: String, element: JsonElement?): JsonElement? {
        // Returns the value previously stored under key, or null if there was none.
        return (subWriter as LinkedHashMap<String, JsonElement?>).put(key, element)
    }

    override fun responseType(): Type {
        return subWriter as Type
    }

    @Throws(Exception::class)
    override fun then(task: Task?): Any? {
        return (subWriter as Callable<*>).call()
    }

    override fun visit(name: Name?, value: Any?) {}

    override fun visitAnnotation(classId: ClassId?, name: Name?): KotlinJvmBinaryClass.AnnotationArgumentVisitor? {
        return null
    }

    override fun visitArray(name: Name): KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor? {
        // Only the array argument named b gets a visitor, built from this instance and 2; plain
        // values, other arrays, annotations, class literals and enums are all dropped.
        if ("b" == name.asString()) {
            return `ReadKotlinClassHeaderAnnotationVisitor$KotlinMetadataArgumentVisitor$1`(this, 2)
        }
        return null
    }

    override fun visitClassLiteral(name: Name?, value: ClassLiteralValue?) {}

    override fun visitEnd() {}

    override fun visitEnum(name: Name?, enumClassId: ClassId?, enumEntryName: Name?) {}
}
