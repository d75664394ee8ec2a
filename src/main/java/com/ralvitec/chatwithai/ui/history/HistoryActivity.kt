/*
 * Shows the saved chat history as a scrollable list of cards, each opening its chat on tap or
 * asking to delete it, with an optional banner ad at the bottom. onCreate reads the ad settings
 * from remote config and preferences once, then collects the view model's premium flag and message
 * list as Compose state and hands them to HistoryAppContent. That composable lays out the app bar,
 * the list and the ad slot. It calls back into the activity's MessageItem for each row and wires
 * HistoryItemAction and HistoryDeleteAction as the row handlers. MessageItem shares the activity's
 * single Calendar and date format across all rows.
 */
package com.ralvitec.chatwithai.ui.history

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import com.ralvitec.chatwithai.R
import com.ralvitec.chatwithai.data.local.AppPreferences
import com.ralvitec.chatwithai.data.local.MessageEntity
import com.ralvitec.chatwithai.ui.ads.BannerAds
import com.ralvitec.chatwithai.ui.data.model.getChatModel
import com.ralvitec.chatwithai.ui.theme.DynamicMessageBoxTheme
import com.ralvitec.chatwithai.ui.theme.LocalAppColors
import com.ralvitec.chatwithai.ui.gradientBackground
import com.ralvitec.chatwithai.ui.upgrade.UpgradeActivity
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Suppress("DEPRECATION", "NAME_SHADOWING")
@AndroidEntryPoint
class HistoryActivity : Hilt_HistoryActivity() {


    /**
     * HistoryDeleteAction also reaches this view model to call deleteMessage; the messages and
     * isPremium flows come from here.
     */
    val viewModel: HistoryViewModel by viewModels()

    /**
     * Renders a 24-hour time, abbreviated month name, day and four-digit year, with no space
     * between the comma and the year, using the device locale.
     */
    val messageSentFormat = SimpleDateFormat("HH:mm MMM dd,yyyy", Locale.getDefault())
    /**
     * One Calendar is reused by every MessageItem call. Each call overwrites its time before
     * formatting, so the value only holds for the row being drawn.
     */
    private val calendar: Calendar = Calendar.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars; the root column's safeDrawingPadding then
        // keeps it clear of them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Both ad settings are read once per creation, so a change while the screen is open only
        // takes effect on the next onCreate. The ad source defaults to admob when the preference
        // is absent.
        val shouldEnableBottomAds = FirebaseRemoteConfig.getInstance().getBoolean("banner_ads_bottom_history")
        val adsSource = AppPreferences.preferences.getString("ads_source", "admob")
        // Back, whether from the system or from the app bar's back action, goes through this
        // callback and simply closes the screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
        setContent {
            // Starts as null until the view model emits, and the content treats null as not yet
            // known: no bottom banner is shown, but an upgrade tap still opens UpgradeActivity.
            val isPremium by viewModel.isPremium.collectAsState(initial = null)
            val messages by viewModel.messages.collectAsState(initial = emptyList())

            DynamicMessageBoxTheme(false) {
                HistoryAppContent(
                    activity = this@HistoryActivity,
                    isPremium = isPremium,
                    messages = messages,
                    shouldEnableBottomAds = shouldEnableBottomAds,
                    adsSource = adsSource
                )
            }
        }
    }

    /**
     * Draws one history card: a header row with the model icon, the model name with the
     * last-updated time, and a delete icon, followed by the message text cut to two lines with an
     * ellipsis. Tapping the card runs onItemClicked. The delete icon has its own clickable, so
     * taps on it run onDeleteClicked.
     */
    @Composable
    fun MessageItem(
        messageEntity: MessageEntity,
        onItemClicked: () -> Unit,
        onDeleteClicked: () -> Unit
    ) {

        // Must run before the header text formats calendar.time, otherwise the row would show the
        // time left by the previously drawn item.
        calendar.timeInMillis = messageEntity.lastUpdatedAt
        // Picks the icon and display name shown in the header from the entry's stored model key.
        val chatModel = getChatModel(messageEntity.modelChat)
        Column(modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .border(
                1.dp,
                LocalAppColors.current.backgroundLevel2.copy(alpha = 0.85f),
                RoundedCornerShape(20.dp)
            )
            .clickable(onClick = onItemClicked)) {

            Row(modifier = Modifier
                .padding(start = 20.dp, end = 20.dp, top = 20.dp, bottom = 8.dp)
                .fillMaxWidth()
                , verticalAlignment = Alignment.CenterVertically) {

                // Model Chat Image
                Image(
                    painter = painterResource(chatModel.icon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .background(LocalAppColors.current.backgroundLevel2, CircleShape),
                    contentScale = ContentScale.Inside
                )

                // Model Chat and Message Time
                Text(
                    "${chatModel.name} - ${messageSentFormat.format(calendar.time)}",
                    modifier = Modifier.padding(start = 8.dp),
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(
                        Color.White,
                        fontSize = 12.sp,
                        fontFamily = FontFamily(Font(R.font.inter_medium)),
                        lineHeight = 16.sp,
                    )
                )


                // Takes the leftover width so the delete icon sits at the right edge whatever the
                // title length.
                Spacer(modifier = Modifier.weight(1.0f))

                // Delete Icon
                Image(painter = painterResource(R.drawable.ic_delete_history),
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                        .clickable(onClick = onDeleteClicked),
                    contentScale = ContentScale.Inside,
                    colorFilter = ColorFilter.tint(Color.White)
                )


            }

            // Message Text
            Text(messageEntity.text,
                modifier = Modifier.padding(
                    start = 20.dp,
                    end = 20.dp,
                    top = 0.dp,
                    bottom = 20.dp
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyle(
                    Color.White,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.inter_semibold)),
                    lineHeight = 22.sp,
                )
            )

        }
    }

}

/**
 * Top-level layout for the screen, kept outside the activity and given the activity explicitly for
 * navigation and row rendering.
 */
@Composable
private fun HistoryAppContent(
    activity: HistoryActivity,
    isPremium: Boolean?,
    messages: List<MessageEntity>,
    shouldEnableBottomAds: Boolean,
    adsSource: String?
) {
    val systemUiController = rememberSystemUiController()
    val statusBarColor = Color.Transparent
    // Keyed on a constant, so the transparent status bar is set once when this content enters
    // composition.
    LaunchedEffect(statusBarColor) {
        systemUiController.setStatusBarColor(statusBarColor)
    }

    Column(
        modifier = Modifier
            .gradientBackground()
            .fillMaxSize()
            .safeDrawingPadding()
    ) {
        Spacer(modifier = Modifier.statusBarsPadding().height(0.dp))

        // The second argument handles the upgrade tap. The third routes back through the
        // dispatcher, so the activity's callback finishes the screen.
        HistoryAppBar(
            isPremium,
            {
                // True means the user is already premium and the tap does nothing; false and null
                // both open the upgrade screen.
                if (isPremium != true) {
                    activity.startActivity(Intent(activity, UpgradeActivity::class.java))
                }
            },
            { activity.onBackPressedDispatcher.onBackPressed() }
        )

        LazyColumn(
            modifier = Modifier
                .weight(1.0f)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // Each row gets fresh action objects bound to its own entry, so a tap or delete always
            // targets that MessageEntity.
            items(messages) { item ->
                activity.MessageItem(
                    item,
                    HistoryItemAction(activity, item),
                    HistoryDeleteAction(activity, item)
                )
            }
        }

        // Bottom banner only for non-premium users with a non-empty history
        if (shouldEnableBottomAds && isPremium == false && messages.isNotEmpty()) {
            // Any source other than ironsource, including null, uses BannerAds in a fixed 60 dp
            // box anchored at the bottom end.
            if (adsSource != "ironsource") {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp)
                ) {
                    BannerAds(activity, Modifier.align(Alignment.BottomEnd))
                }
            } else {
                // The ironsource path reserves 50 to 90 dp under a separator-coloured background
                // and hosts a plain FrameLayout through AndroidView.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(LocalAppColors.current.bottomAdsSeparateColor, RectangleShape)
                        .heightIn(50.dp, 90.dp)
                        .padding(top = 5.dp)
                ) {
                    AndroidView(
                        factory = { context -> FrameLayout(context) },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }
}
