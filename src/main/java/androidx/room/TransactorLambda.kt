/*
 * Runs one of many one-argument callbacks, picked by an integer fixed when the instance is built,
 * so a given instance always takes the same branch of invoke. Many branches take a
 * SQLiteConnection, prepare one SQL statement on billing, entitlement, message, remaining-message
 * or video tables, turn the rows into entity objects and close the statement in a finally block.
 * Other branches step a statement, read a property off a billing object, inflate ad layouts, build
 * an ImageEnhancerLayout, add items to a Compose lazy list, or only cast their argument. The only
 * state is the immutable classId, so an instance can be invoked any number of times.
 */
package androidx.room

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import androidx.camera.core.ImageCaptureException
import androidx.compose.foundation.lazy.LazyListScope
import androidx.core.content.ContextCompat
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import coil.util.DrawableUtils
import com.android.billingclient.api.ProductDetails
import com.ralvitec.chatwithai.R
import com.ralvitec.chatwithai.data.billing.db.model.AugmentedSkuDetails
import com.ralvitec.chatwithai.data.billing.db.model.Entitlement
import com.ralvitec.chatwithai.data.billing.model.SkuBasic
import com.ralvitec.chatwithai.data.local.MessageEntity
import com.ralvitec.chatwithai.data.local.MessageType
import com.ralvitec.chatwithai.data.local.VideoEntity
import com.ralvitec.chatwithai.ui.chat_v2.`ComposableSingletons$ChatV2MainScreenKt`
import com.ralvitec.chatwithai.ui.custom.ImageEnhancerLayout
import com.google.android.gms.ads.rewarded.RewardItem

/**
 * Acts as a plain (Any?) -> Any? function. classId decides the expected type of the argument and
 * the type of the result, so a caller must pass the type that its branch casts to, or invoke
 * throws ClassCastException.
 */
class TransactorLambda(private val classId: kotlin.Int) : kotlin.Function1<kotlin.Any?, kotlin.Any?> {

    /**
     * The result type depends on the branch: Boolean, Set, String, List, entity or null, Int,
     * View, Iterator, or Unit. Callers cast it back to what they expect.
     */
    override fun invoke(p1: kotlin.Any?): kotlin.Any? {
        // Branches are matched by value only. Any classId not listed below, including negative
        // ones or values above 27, falls through to the Sequence branch at the end.
        return when (classId) {
            // Steps the statement once and returns true when a row is available and false when it
            // is exhausted. A statement with no result rows, such as a write, yields false after
            // running.
            0 ->
                (p1 as SQLiteStatement).step()
            // Collects column 0 of every remaining row as an Int. Because the result is a set,
            // duplicate ids collapse, so rows 3, 3, 7 give {3, 7}.
            1 -> {
                val statement = p1 as SQLiteStatement
                buildSet {
                    while (statement.step()) {
                        // toInt keeps only the low 32 bits of the stored long, so values outside
                        // the Int range wrap rather than fail.
                        add(statement.getLong(0).toInt())
                    }
                }
            }
            // Returns the skuType of a SkuBasic, for example to group or filter SKUs by type.
            2 ->
                (p1 as SkuBasic).skuType
            // Returns the price string the billing library formats for this pricing phase, not a
            // numeric amount.
            3 -> {
                (p1 as ProductDetails.PricingPhase).formattedPrice
            }
            // Loads every AugmentedSkuDetails row with no ordering, so the list follows whatever
            // order SQLite returns.
            4 -> {
                val _connection = p1 as SQLiteConnection
                val _stmt: SQLiteStatement =
                    _connection.prepare("SELECT * FROM AugmentedSkuDetails")
                try {
                    // All column positions are resolved once before the row loop, so each row is
                    // read by index, not looked up by name. SELECT * must therefore expose these
                    // column names.
                    val _columnIndexOfProductId: Int = DrawableUtils.getColumnIndexOrThrow(_stmt, "productId")
                    val _columnIndexOfType: Int = DrawableUtils.getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfPrice: Int = DrawableUtils.getColumnIndexOrThrow(_stmt, "price")
                    val _columnIndexOfTitle: Int = DrawableUtils.getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfDescription: Int = DrawableUtils.getColumnIndexOrThrow(_stmt, "description")
                    val _columnIndexOfOfferToken: Int = DrawableUtils.getColumnIndexOrThrow(_stmt, "offerToken")
                    val _columnIndexOfPriceAmountMicros: Int =
                        DrawableUtils.getColumnIndexOrThrow(_stmt, "priceAmountMicros")
                    val _columnIndexOfPriceCurrencyCode: Int =
                        DrawableUtils.getColumnIndexOrThrow(_stmt, "priceCurrencyCode")
                    val _columnIndexOfSubscriptionPeriod: Int =
                        DrawableUtils.getColumnIndexOrThrow(_stmt, "subscriptionPeriod")
                    val _columnIndexOfFreeTrialOfferToken: Int =
                        DrawableUtils.getColumnIndexOrThrow(_stmt, "freeTrialOfferToken")
                    val _columnIndexOfFreeTrialPeriod: Int =
                        DrawableUtils.getColumnIndexOrThrow(_stmt, "freeTrialPeriod")
                    // An empty table yields an empty list, never null.
                    val _result: MutableList<AugmentedSkuDetails> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: AugmentedSkuDetails
                        val _tmpProductId: String
                        _tmpProductId = _stmt.getText(_columnIndexOfProductId)
                        val _tmpType: String
                        _tmpType = _stmt.getText(_columnIndexOfType)
                        val _tmpPrice: String
                        _tmpPrice = _stmt.getText(_columnIndexOfPrice)
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        // description, freeTrialOfferToken and freeTrialPeriod are the only
                        // nullable columns here. Each is checked with isNull first, so a SQL NULL
                        // becomes Kotlin null and not a read value.
                        val _tmpDescription: String?
                        if (_stmt.isNull(_columnIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                        }
                        val _tmpOfferToken: String
                        _tmpOfferToken = _stmt.getText(_columnIndexOfOfferToken)
                        val _tmpPriceAmountMicros: Long
                        // priceAmountMicros is kept as a raw long in micro-units, so a price of
                        // 1.99 is stored as 1990000.
                        _tmpPriceAmountMicros = _stmt.getLong(_columnIndexOfPriceAmountMicros)
                        val _tmpPriceCurrencyCode: String
                        _tmpPriceCurrencyCode = _stmt.getText(_columnIndexOfPriceCurrencyCode)
                        val _tmpSubscriptionPeriod: String
                        _tmpSubscriptionPeriod = _stmt.getText(_columnIndexOfSubscriptionPeriod)
                        val _tmpFreeTrialOfferToken: String?
                        if (_stmt.isNull(_columnIndexOfFreeTrialOfferToken)) {
                            _tmpFreeTrialOfferToken = null
                        } else {
                            _tmpFreeTrialOfferToken = _stmt.getText(_columnIndexOfFreeTrialOfferToken)
                        }
                        val _tmpFreeTrialPeriod: String?
                        if (_stmt.isNull(_columnIndexOfFreeTrialPeriod)) {
                            _tmpFreeTrialPeriod = null
                        } else {
                            _tmpFreeTrialPeriod = _stmt.getText(_columnIndexOfFreeTrialPeriod)
                        }
                        _item = AugmentedSkuDetails(
                            productId = _tmpProductId,
                            type = _tmpType,
                            price = _tmpPrice,
                            title = _tmpTitle,
                            description = _tmpDescription,
                            offerToken = _tmpOfferToken,
                            priceAmountMicros = _tmpPriceAmountMicros,
                            priceCurrencyCode = _tmpPriceCurrencyCode,
                            subscriptionPeriod = _tmpSubscriptionPeriod,
                            freeTrialOfferToken = _tmpFreeTrialOfferToken,
                            freeTrialPeriod = _tmpFreeTrialPeriod
                        )
                        _result.add(_item)
                    }
                    // This list is the value of the try block. The finally clause closes the
                    // statement before the list reaches the caller.
                    _result
                } finally {
                    // Closing in finally releases the prepared statement even if a column lookup
                    // or row read throws partway through.
                    _stmt.close()
                }
            }
            // Removes every Entitlement row in a single step and returns Unit, whatever the number
            // of rows deleted, including none.
            5 -> {
                val _connection = p1 as SQLiteConnection
                val _stmt: SQLiteStatement =
                    _connection.prepare("DELETE FROM Entitlement")
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
            // Reads all Entitlement rows into a list, or an empty list when the table is empty.
            6 -> {
                val _connection = p1 as SQLiteConnection
                val _stmt: SQLiteStatement =
                    _connection.prepare("SELECT * FROM Entitlement")
                try {
                    val _columnIndexOfSku: Int = DrawableUtils.getColumnIndexOrThrow(_stmt, "sku")
                    val _columnIndexOfSkuType: Int = DrawableUtils.getColumnIndexOrThrow(_stmt, "skuType")
                    val _columnIndexOfPurchaseToken: Int = DrawableUtils.getColumnIndexOrThrow(_stmt, "purchaseToken")
                    val _columnIndexOfDuration: Int = DrawableUtils.getColumnIndexOrThrow(_stmt, "duration")
                    val _columnIndexOfIsLifetimeProduct: Int =
                        DrawableUtils.getColumnIndexOrThrow(_stmt, "isLifetimeProduct")
                    val _result: MutableList<Entitlement> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: Entitlement
                        val _tmpSku: String
                        _tmpSku = _stmt.getText(_columnIndexOfSku)
                        val _tmpSkuType: String
                        _tmpSkuType = _stmt.getText(_columnIndexOfSkuType)
                        val _tmpPurchaseToken: String
                        _tmpPurchaseToken = _stmt.getText(_columnIndexOfPurchaseToken)
                        // duration may be NULL in the table, and it is then passed on as null, not
                        // 0.
                        val _tmpDuration: Long?
                        if (_stmt.isNull(_columnIndexOfDuration)) {
                            _tmpDuration = null
                        } else {
                            _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                        }
                        val _tmpIsLifetimeProduct: Boolean
                        // Any nonzero stored value, such as 1 or 5, becomes true. Only 0 becomes
                        // false.
                        _tmpIsLifetimeProduct = _stmt.getLong(_columnIndexOfIsLifetimeProduct).toInt() != 0
                        _item = Entitlement(
                            sku = _tmpSku,
                            skuType = _tmpSkuType,
                            purchaseToken = _tmpPurchaseToken,
                            duration = _tmpDuration,
                            isLifetimeProduct = _tmpIsLifetimeProduct
                        )
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            // Returns at most one Entitlement. The query has no ORDER BY, so which row comes back
            // with more than one present is left to SQLite.
            7 -> {
                val _connection = p1 as SQLiteConnection
                val _stmt: SQLiteStatement =
                    _connection.prepare("SELECT * FROM Entitlement limit 1")
                try {
                    val _columnIndexOfSku: Int = DrawableUtils.getColumnIndexOrThrow(_stmt, "sku")
                    val _columnIndexOfSkuType: Int = DrawableUtils.getColumnIndexOrThrow(_stmt, "skuType")
                    val _columnIndexOfPurchaseToken: Int = DrawableUtils.getColumnIndexOrThrow(_stmt, "purchaseToken")
                    val _columnIndexOfDuration: Int = DrawableUtils.getColumnIndexOrThrow(_stmt, "duration")
                    val _columnIndexOfIsLifetimeProduct: Int =
                        DrawableUtils.getColumnIndexOrThrow(_stmt, "isLifetimeProduct")
                    // The step result picks between a mapped entity and null, so callers receive
                    // null when the table is empty.
                    val _result: Entitlement?
                    if (_stmt.step()) {
                        val _tmpSku: String
                        _tmpSku = _stmt.getText(_columnIndexOfSku)
                        val _tmpSkuType: String
                        _tmpSkuType = _stmt.getText(_columnIndexOfSkuType)
                        val _tmpPurchaseToken: String
                        _tmpPurchaseToken = _stmt.getText(_columnIndexOfPurchaseToken)
                        val _tmpDuration: Long?
                        if (_stmt.isNull(_columnIndexOfDuration)) {
                            _tmpDuration = null
                        } else {
                            _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                        }
                        val _tmpIsLifetimeProduct: Boolean
                        _tmpIsLifetimeProduct = _stmt.getLong(_columnIndexOfIsLifetimeProduct).toInt() != 0
                        _result = Entitlement(
                            sku = _tmpSku,
                            skuType = _tmpSkuType,
                            purchaseToken = _tmpPurchaseToken,
                            duration = _tmpDuration,
                            isLifetimeProduct = _tmpIsLifetimeProduct
                        )
                    } else {
                        // An empty table gives null here rather than throwing.
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            // Joins Message with GroupMessage, so a message whose groupId matches no GroupMessage
            // id is left out. Newest messages come first by lastUpdatedAt.
            8 -> {
                val _connection = p1 as SQLiteConnection
                val _sql: String =
                    "SELECT Message.* FROM Message, GroupMessage WHERE  Message.groupId = GroupMessage.id ORDER BY Message.lastUpdatedAt DESC"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfId: Int = DrawableUtils.getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfGroupId: Int = DrawableUtils.getColumnIndexOrThrow(_stmt, "groupId")
                    val _columnIndexOfText: Int = DrawableUtils.getColumnIndexOrThrow(_stmt, "text")
                    val _columnIndexOfLastUpdatedAt: Int = DrawableUtils.getColumnIndexOrThrow(_stmt, "lastUpdatedAt")
                    val _columnIndexOfMessageType: Int = DrawableUtils.getColumnIndexOrThrow(_stmt, "messageType")
                    val _columnIndexOfImageUrl: Int = DrawableUtils.getColumnIndexOrThrow(_stmt, "imageUrl")
                    val _columnIndexOfHasResponse: Int = DrawableUtils.getColumnIndexOrThrow(_stmt, "hasResponse")
                    val _columnIndexOfModelChat: Int = DrawableUtils.getColumnIndexOrThrow(_stmt, "modelChat")
                    val _result: MutableList<MessageEntity> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: MessageEntity
                        val _tmpId: Int
                        // id and groupId are stored as longs and truncated to Int for
                        // MessageEntity.
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        val _tmpGroupId: Int
                        _tmpGroupId = _stmt.getLong(_columnIndexOfGroupId).toInt()
                        val _tmpText: String
                        _tmpText = _stmt.getText(_columnIndexOfText)
                        val _tmpLastUpdatedAt: Long
                        _tmpLastUpdatedAt = _stmt.getLong(_columnIndexOfLastUpdatedAt)
                        val _tmpMessageType: MessageType
                        val _tmp: String
                        _tmp = _stmt.getText(_columnIndexOfMessageType)
                        // Anything other than "RECEIVED" is stored as a sent message
                        _tmpMessageType = if (_tmp == "RECEIVED") MessageType.RECEIVED else MessageType.SENT
                        val _tmpImageUrl: String?
                        if (_stmt.isNull(_columnIndexOfImageUrl)) {
                            _tmpImageUrl = null
                        } else {
                            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                        }
                        val _tmpHasResponse: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOfHasResponse).toInt()
                        // hasResponse is stored as an integer flag: 0 maps to false and any other
                        // value to true.
                        _tmpHasResponse = _tmp_1 != 0
                        val _tmpModelChat: String
                        _tmpModelChat = _stmt.getText(_columnIndexOfModelChat)
                        _item = MessageEntity(
                            id = _tmpId,
                            groupId = _tmpGroupId,
                            text = _tmpText,
                            lastUpdatedAt = _tmpLastUpdatedAt,
                            messageType = _tmpMessageType,
                            imageUrl = _tmpImageUrl,
                            hasResponse = _tmpHasResponse,
                            modelChat = _tmpModelChat
                        )
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            // Reads remainingCount from the first row whose id is above 0. With several such rows,
            // only the first row SQLite returns is used.
            9 -> {
                val _connection = p1 as SQLiteConnection
                val _sql: String =
                    "SELECT remainingCount FROM RemainingMessage WHERE id > 0"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // Null here covers two cases: no row matched, or the matched row holds NULL in
                    // remainingCount.
                    val _result: Int?
                    if (_stmt.step()) {
                        val _tmp: Int?
                        if (_stmt.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getLong(0).toInt()
                        }
                        _result = _tmp
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            // Counts the non-null ids in RemainingMessage, so an empty table gives 0.
            10 -> {
                val _connection = p1 as SQLiteConnection
                val _sql: String =
                    "SELECT count(id) FROM RemainingMessage"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _result: Int
                    // An aggregate count always returns one row, so the else branch only guards
                    // against a statement that yields nothing.
                    if (_stmt.step()) {
                        val _tmp: Int
                        _tmp = _stmt.getLong(0).toInt()
                        _result = _tmp
                    } else {
                        _result = 0
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            // Lists every VideoEntity, newest first by lastUpdatedAt.
            11 -> {
                val _connection = p1 as SQLiteConnection
                val _stmt: SQLiteStatement =
                    _connection.prepare("SELECT * FROM VideoEntity ORDER BY lastUpdatedAt DESC")
                try {
                    val _columnIndexOfFilePath: Int = DrawableUtils.getColumnIndexOrThrow(_stmt, "filePath")
                    val _columnIndexOfId: Int = DrawableUtils.getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTitle: Int = DrawableUtils.getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfFileSize: Int = DrawableUtils.getColumnIndexOrThrow(_stmt, "fileSize")
                    val _columnIndexOfDuration: Int = DrawableUtils.getColumnIndexOrThrow(_stmt, "duration")
                    val _columnIndexOfFolderPath: Int = DrawableUtils.getColumnIndexOrThrow(_stmt, "folderPath")
                    val _columnIndexOfFolderName: Int = DrawableUtils.getColumnIndexOrThrow(_stmt, "folderName")
                    val _columnIndexOfLastUpdatedAt: Int = DrawableUtils.getColumnIndexOrThrow(_stmt, "lastUpdatedAt")
                    val _result: MutableList<VideoEntity> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: VideoEntity
                        val _tmpFilePath: String
                        _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
                        val _tmpId: String
                        // Unlike the message ids above, the video id is read as text, not as an
                        // integer.
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        val _tmpFileSize: Long
                        _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
                        val _tmpDuration: Long
                        _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                        val _tmpFolderPath: String
                        _tmpFolderPath = _stmt.getText(_columnIndexOfFolderPath)
                        val _tmpFolderName: String
                        _tmpFolderName = _stmt.getText(_columnIndexOfFolderName)
                        val _tmpLastUpdatedAt: Long
                        _tmpLastUpdatedAt = _stmt.getLong(_columnIndexOfLastUpdatedAt)
                        _item = VideoEntity(
                            filePath = _tmpFilePath,
                            id = _tmpId,
                            title = _tmpTitle,
                            fileSize = _tmpFileSize,
                            duration = _tmpDuration,
                            folderPath = _tmpFolderPath,
                            folderName = _tmpFolderName,
                            lastUpdatedAt = _tmpLastUpdatedAt
                        )
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            // These branches only check that the argument is a RewardItem. The cast throws on any
            // other type; otherwise Unit is returned and the reward is not read.
            12, 13, 14, 15, 16 -> {
                p1 as RewardItem
                Unit
            }
            // Inflates the chat native-ad layout with no parent and attachToRoot false, so the
            // caller must add the returned View to a container itself.
            17 -> {
                LayoutInflater.from(p1 as Context).inflate(R.layout.chat_native_ads, null, false)
            }
            // Same as the branch above, but uses the smaller chat ad layout.
            18 -> {
                LayoutInflater.from(p1 as Context).inflate(
                    R.layout.chat_small_native_ads, null, false
                )
            }
            // Adds two fixed composable items to the lazy list, in this order, ahead of anything
            // the caller adds after this call.
            19 -> {
                val lazyColumn = p1 as LazyListScope
                lazyColumn.item(content = `ComposableSingletons$ChatV2MainScreenKt`.lambda_1)
                lazyColumn.item(content = `ComposableSingletons$ChatV2MainScreenKt`.lambda_2)
                Unit
            }
            // Only checks that the argument is a String and returns Unit; the text is not used.
            20, 21 -> {
                p1 as String
                Unit
            }
            // Both ids inflate the intro ad layout unattached, so each call returns a new View.
            22, 23 ->
                LayoutInflater.from(p1 as Context).inflate(R.layout.intro_native_ads, null, false)
            // Builds an ImageEnhancerLayout and gives it two drawables, used for its left and
            // right sides.
            24 -> {
                val context = p1 as Context
                val layout = ImageEnhancerLayout(context)
                // ContextCompat.getDrawable can return null, so each setter is called only when
                // its resource resolves, and the layout keeps its own default for that side
                // otherwise.
                val leftDrawable: Drawable? =
                    ContextCompat.getDrawable(context, R.drawable.photo_ai_origin)
                if (leftDrawable != null) {
                    layout.setDrawableLeft(leftDrawable)
                }
                val rightDrawable: Drawable? =
                    ContextCompat.getDrawable(context, R.drawable.photo_ai_smart)
                if (rightDrawable != null) {
                    layout.setDrawableRight(rightDrawable)
                }
                // The layout is returned unattached, for the caller to place.
                layout
            }
            // Inflates the ad layout for the enhanced-image screen, unattached.
            25 -> {
                LayoutInflater.from(p1 as Context).inflate(
                    R.layout.enhanced_native_ads, null, false
                )
            }
            // Same type check as the RewardItem branches above, returning Unit.
            26 -> {
                p1 as RewardItem
                Unit
            }
            // Only checks that the argument is an ImageCaptureException and returns Unit, so
            // capture errors reach no other handling in this branch.
            27 -> {
                p1 as ImageCaptureException
                Unit
            }
            else -> {
                (p1 as Sequence<*>).iterator()
            }
        }
    }
}
