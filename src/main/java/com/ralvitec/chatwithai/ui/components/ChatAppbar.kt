/*
 * Draws a chat screen's top bar: a back button at the start, a title or model switch in the
 * centre, and an optional upgrade badge at the end. ChatAppbar reads the "enable_purchase_app"
 * remote config flag on each composition. It stacks the three pieces in one Box with different
 * alignments. GPTSwitch keeps no selection of its own. It highlights whichever segment equals
 * currentState and reports taps upward, so the caller must pass the new value back in for the
 * highlight to move.
 */
package com.ralvitec.chatwithai.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvitec.chatwithai.R
import com.ralvitec.chatwithai.ui.premiumGradient
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Of the parameters, only isArtChat, isPremium, gptValue, onBack, onUpgradeClicked and
 * onChangedTypeGPT change what this body draws or does. isPremium is nullable, and only an
 * explicit false can reveal the upgrade badge.
 */
@Composable
fun ChatAppbar(
    isArtChat: Boolean = false,
    remainingMessageCount: Int = 3,
    remainingImageCount: Long = 3L,
    onUpgradeClicked: () -> Unit,
    isPremium: Boolean?,
    gptValue: String,
    onBack: (() -> Unit)? = null,
    onRemainingMessageClicked: () -> Unit,
    onHistoryClicked: () -> Unit,
    onChangedTypeGPT: (String) -> Unit,
) {
    // The bar's background is the theme background and its elevation is zero, so it blends into
    // the screen without a shadow. contentColor White becomes the default text colour for the
    // switch's unselected labels.
    TopAppBar(
        modifier = Modifier.padding(top = 20.dp),
        backgroundColor = MaterialTheme.colors.background,
        contentColor = Color.White,
        elevation = 0.dp,
        content = {

            val enablePurchase = FirebaseRemoteConfig.getInstance()
                .getBoolean("enable_purchase_app")

            Box (
                modifier = Modifier
                    .weight(1f)
            ){
                // The back button is a 54dp square with no align, so it sits at the Box's top
                // start. clip comes before clickable so the ripple keeps the 8dp rounded corners.
                Column(
                    modifier = Modifier
                        .size(54.dp)
                        .clip(shape = RoundedCornerShape(8.dp))
                        .clickable {
                            // When onBack is null, the button is still drawn and shows a ripple,
                            // but a tap does nothing.
                            onBack?.invoke()
                        },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The 34dp icon sits inside the 54dp tap area, and ContentScale.Inside keeps
                    // the drawable from being scaled up past its own size.
                    Image(
                        modifier = Modifier.size(34.dp),
                        painter = painterResource(R.drawable.ic_back),
                        contentDescription = null,
                        contentScale = ContentScale.Inside
                    )
                }

                // Art chat shows a fixed label in the centre; every other chat shows the model
                // switch there instead.
                if (isArtChat){
                    // The label is held to one ellipsized line so a long translation cannot wrap
                    // under the back button.
                    Text(
                        modifier = Modifier.align(Alignment.Center),
                        text = stringResource(R.string.art_ai_label),
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                    )
                } else {
                    // GPTSwitch takes no modifier, so this wrapper Box is what carries the centre
                    // alignment from the outer Box.
                    Box(
                        modifier = Modifier
                            .align(Alignment.Center)
                    ) {
                        // A segment is highlighted only if gptValue equals "gpt3" or "gpt4"
                        // exactly; any other value leaves both segments plain. A tap hands the
                        // matching string to onChangedTypeGPT.
                        GPTSwitch(
                            height = 38.dp,
                            width = 185.dp,
                            state1 = "gpt3",
                            state2 = "gpt4",
                            currentState = gptValue,
                            onCheckedChanged = onChangedTypeGPT
                        )
                    }
                }

                // All three conditions must hold for the badge to appear. For example, isPremium =
                // null with enablePurchase = true and isArtChat = false hides the badge, because
                // null == false is false.
                if (isPremium == false && enablePurchase && isArtChat == false) {
                    // The badge's tap target mirrors the back button: 54dp, clipped to 8dp
                    // corners, and pinned to the centre end.
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .size(54.dp)
                            .clip(shape = RoundedCornerShape(8.dp))
                            .fillMaxHeight()
                            .clickable {
                                onUpgradeClicked()
                            },
                    ) {
                        // A fixed 41×24dp pill with a 1dp gradient border from premiumGradient and
                        // a 12dp corner radius, which rounds it fully at this height.
                        Row(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .size(41.dp, 24.dp)
                                .border(
                                    1.dp,
                                    premiumGradient(),
                                    shape = RoundedCornerShape(12.dp)
                                )
                                .fillMaxHeight(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The text is filled with a two-stop linear gradient brush rather than
                            // a solid colour, using a font loaded from resources.
                            Text(
                                text = stringResource(R.string.pro_package),
                                textAlign = TextAlign.Center,
                                style = TextStyle(
                                    brush = Brush.linearGradient(
                                        listOf(
                                            Color(0xFFFF4F7D),
                                            Color(0xFFFFE02C)
                                        )
                                    ),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = FontFamily(
                                        listOf(Font(R.font.inter_medium))
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }
    )
}


/**
 * With currentState "gpt4", the preview shows the second segment highlighted.
 */
@Preview
@Composable
fun CustomSwitchPreview() {
    GPTSwitch(
        height = 38.dp,
        width = 185.dp,
        state1 = "gpt3",
        state2 = "gpt4",
        currentState = "gpt4",
        onCheckedChanged = { }
    )
}

/**
 * Renders a two-segment selector plus a "NEW" tag. Each segment sends its own state string on tap,
 * even when it is already selected, so the caller may receive the current value again.
 */
@Composable
fun GPTSwitch(
    height: Dp,
    width: Dp,
    state1: String,
    state2: String,
    currentState: String,
    onCheckedChanged: (String) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()

    // The outer Row places the track and the NEW tag side by side, top-aligned so the tag sits
    // level with the track's top edge.
    Row(
        modifier = Modifier.padding(5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Modifier order sets the size. The border wraps the outer box, then 0.5dp padding, then
        // the fixed size, background and 2dp inner padding. With width 185dp and height 38dp, the
        // bordered box is 186×39dp and the segments share 181×34dp.
        Row(
            modifier = Modifier
                .border(
                    1.dp,
                    Color(0x1FE7E7E7),
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(0.5.dp)
                .width(width)
                .height(height)
                .background(Color(0xFF37384E), shape = RoundedCornerShape(12.dp))
                .padding(2.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The selected branch adds a light fill, a faint border and dark text. The unselected
            // branch draws only the label in the inherited content colour.
            if (currentState == state1) {
                // weight(1f) on both segments splits the inner width equally, 181dp / 2 = 90.5dp
                // each. clip precedes clickable so the ripple stays rounded.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clip(shape = RoundedCornerShape(12.dp))
                        .background(Color(0xFFEFF0FB), shape = RoundedCornerShape(12.dp))
                        .border(1.dp, Color(0x1FEFF0FB), shape = RoundedCornerShape(12.dp))
                        .fillMaxSize()
                        .clickable {
                            onCheckedChanged(state1)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "GPT-4o mini",
                        color = Color(0xFF07091C),
                        style = TextStyle(fontSize = 12.sp)
                    )
                }
            } else {
                // The unselected first segment is still clickable, so tapping it switches the
                // selection to state1.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clip(shape = RoundedCornerShape(12.dp))
                        .fillMaxSize()
                        .clickable {
                            onCheckedChanged(state1)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "GPT-4o mini",
                        style = TextStyle(fontSize = 12.sp)
                    )
                }
            }

            // The second segment mirrors the first but compares against and reports state2.
            if (currentState == state2) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clip(shape = RoundedCornerShape(12.dp))
                        .background(Color(0xFFEFF0FB), shape = RoundedCornerShape(12.dp))
                        .border(1.dp, Color(0x1FEFF0FB), shape = RoundedCornerShape(12.dp))
                        .fillMaxSize()
                        .clickable {
                            onCheckedChanged(state2)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "GPT4",
                        color = Color(0xFF07091C),
                        style = TextStyle(fontSize = 12.sp)
                    )
                }
            } else {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clip(shape = RoundedCornerShape(12.dp))
                        .fillMaxSize()
                        .clickable {
                            onCheckedChanged(state2)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "GPT4",
                        style = TextStyle(fontSize = 12.sp)
                    )
                }
            }
        }
        // The NEW tag follows the track in the Row, so it is laid out just past the track's right
        // edge.
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // offset moves the tag 20dp left and 4dp up so it overlaps the track's top-right
            // corner. offset does not change layout size, so the Row still reserves the tag's
            // unshifted space.
            Box(
                modifier = Modifier
                    .offset(-20.dp,-4.dp)
                    .background(Color(0xFF065A57), RoundedCornerShape(12.dp))
            ) {
                // 5dp of horizontal padding keeps the 9sp text off the rounded ends of the tag's
                // background.
                Text(
                    modifier = Modifier.padding(start = 5.dp, end = 5.dp),
                    text = "NEW",
                    style = TextStyle(color = Color.White, fontSize = 9.sp, fontWeight = FontWeight(400))
                )
            }
        }



    }
}
