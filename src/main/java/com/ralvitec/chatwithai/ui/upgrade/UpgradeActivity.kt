/*
 * Shows a paywall of purchasable plans and starts a purchase for the plan the user picks. The
 * activity collects the view model's billing state only while started and turns each state into a
 * toast, closing the screen on success. The activity also renders UpgradeScreen from two
 * view-model flows: the package list and the selected id. Tapping a card sends its product id back
 * to the view model, which feeds selectedPackageId back into the screen; Continue passes that id
 * to launchBilling. Each card parses its free-trial period to pick between a trial layout and a
 * plain price layout.
 */
package com.ralvitec.chatwithai.ui.upgrade

import android.app.Activity
import android.graphics.BlurMaskFilter
import android.os.Bundle
import android.widget.Toast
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ralvitec.chatwithai.R
import com.ralvitec.chatwithai.data.billing.db.model.AugmentedSkuDetails
import com.ralvitec.chatwithai.data.billing.model.DurationParser
import com.ralvitec.chatwithai.data.billing.model.Period
import com.ralvitec.chatwithai.data.billing.model.ProductPackage
import com.ralvitec.chatwithai.data.billing.model.UpgradePremiumRequestState
import com.ralvitec.chatwithai.ui.theme.AppTheme
import com.ralvitec.chatwithai.ui.theme.ColorSecondary as colorSecondary
import com.ralvitec.chatwithai.ui.theme.DynamicMessageBoxTheme
import com.ralvitec.chatwithai.ui.theme.RedColor as redColor
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The Compose paywall that History's PRO opens: the benefits, one card per plan cached in
 * purchase_db, and Continue to buy the selected one.
 */
@AndroidEntryPoint
class UpgradeActivity : Hilt_UpgradeActivity() {
    /**
     * Provided by Hilt through viewModels(), scoped to this activity, so it survives configuration
     * changes.
     */
    private val viewModel: UpgradeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collection runs in lifecycleScope inside repeatOnLifecycle(STARTED), so it is cancelled
        // on stop and restarted on the next start; toasts and finish() are only issued while the
        // screen is visible.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.billingState.collect(::showBillingState)
            }
        }
        // Composition reads two view-model flows and hands the view model's methods down as
        // callbacks, so UpgradeScreen holds no state of its own.
        setContent {
            // Until the flow first emits, packages is an empty list, so the store-unavailable
            // message can flash briefly before the cards appear.
            val packages by viewModel.packages.collectAsState(initial = emptyList())
            // collectAsState without an initial value needs a StateFlow, whose current value is
            // read at once; null means no plan has been picked yet.
            val selectedPackageId by viewModel.selectedPackageId.collectAsState()
            DynamicMessageBoxTheme {
                // onBuy passes this activity along with the product id, so launchBilling gets the
                // Activity that starts the purchase.
                UpgradeScreen(
                    packages = packages,
                    selectedPackageId = selectedPackageId,
                    onSelect = viewModel::updateSelectedPackageId,
                    onBuy = { viewModel.launchBilling(this, it) },
                    onClose = ::finish,
                )
            }
        }
    }
}

/** What both paywalls do with a purchase's progress: an error is told, a success closes the screen. */
internal fun Activity.showBillingState(state: UpgradePremiumRequestState) {
    // A null Error message falls back to the generic purchase-failed string; Init and Loading
    // leave the screen unchanged, so no progress is shown here.
    when (state) {
        is UpgradePremiumRequestState.Error -> Toast.makeText(
            this, state.message ?: getString(R.string.upgrade_purchase_failed), Toast.LENGTH_LONG
        ).show()
        is UpgradePremiumRequestState.Success -> {
            // The toast is shown before finish() because a toast outlives the activity that posted
            // it, so the confirmation stays on screen after the paywall closes.
            Toast.makeText(this, R.string.upgrade_premium_active, Toast.LENGTH_LONG).show()
            finish()
        }
        UpgradePremiumRequestState.Init, UpgradePremiumRequestState.Loading -> Unit
    }
}

@Composable
private fun UpgradeScreen(
    packages: List<AugmentedSkuDetails>,
    selectedPackageId: String?,
    onSelect: (String) -> Unit,
    onBuy: (String) -> Unit,
    onClose: () -> Unit,
) {
    // verticalScroll comes before padding, so the 16dp padding scrolls with the content instead of
    // staying fixed around it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    ) {
        // clickable is applied before padding, so the 8dp padding is part of the touch target
        // around the close label.
        Text(
            text = stringResource(R.string.upgrade_close),
            modifier = Modifier
                .align(Alignment.End)
                .clickable { onClose() }
                .padding(8.dp),
            color = Color.White,
        )
        Text(
            text = stringResource(R.string.upgrade_title),
            color = Color.White,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
        )
        // The three benefits always show, in this fixed order, whatever the store returned.
        listOf(R.string.upgrade_benefit_messages, R.string.upgrade_benefit_art, R.string.upgrade_benefit_no_ads)
            .forEach { PremiumBenefit(stringResource(it)) }
        // The message and the cards exclude each other: it shows only when there are no packages.
        if (packages.isEmpty()) {
            Text(
                text = stringResource(R.string.upgrade_store_unavailable),
                modifier = Modifier.padding(vertical = 16.dp),
                color = redColor,
            )
        }
        // One card per package. Only the ONE_YEAR product gets the sale flag, and a card is
        // selected when its productId matches selectedPackageId exactly.
        packages.forEach { details ->
            PremiumPackage(
                details = details,
                descriptionText = details.title,
                durationText = stringResource(durationLabel(details.subscriptionPeriod)),
                shouldShowSale = details.productId == ProductPackage.ONE_YEAR.sku,
                selected = details.productId == selectedPackageId,
                onClicked = { onSelect(details.productId) },
            )
            // The spacer follows every card, the last one included, so there is a 12dp gap above
            // Continue.
            Spacer(modifier = Modifier.height(12.dp))
        }
        // The button is disabled while nothing is selected; the let on onClick also skips the call
        // if the id is null.
        Button(
            onClick = { selectedPackageId?.let(onBuy) },
            enabled = selectedPackageId != null,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(text = stringResource(R.string.upgrade_continue))
        }
    }
}

/** A plan's label from its billing period; a one-time product has none. */
private fun durationLabel(subscriptionPeriod: String): Int =
    when (DurationParser().parse(subscriptionPeriod)?.period) {
        // Only the parsed unit decides the label and the count is dropped, so a three-day and a
        // one-day period both get the daily label. Any period the parser returns null for is
        // labelled lifetime.
        Period.Year -> R.string.upgrade_yearly
        Period.Month -> R.string.upgrade_monthly
        Period.Week -> R.string.upgrade_weekly
        Period.Day -> R.string.upgrade_daily
        null -> R.string.upgrade_lifetime
    }

@Composable
private fun PremiumBenefit(
    benefit: String,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Padding comes before size and background, so the white circle covers only the 22dp icon
        // area and the 20dp and 12dp gaps stay transparent.
        Image(
            painter = painterResource(id = R.drawable.ic_check_premium),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 12.dp)
                .size(22.dp)
                .background(Color.White, CircleShape),
            contentScale = ContentScale.Inside
        )
        // weight(1f) gives the text all width left after the icon, so long benefits wrap instead
        // of pushing past the row.
        Text(
            text = benefit,
            modifier = Modifier.weight(1f),
            style = TextStyle(
                color = Color.White,
                fontSize = 14.sp,
                fontFamily = FontFamily(
                    Font(R.font.inter_regular, FontWeight.W400)
                ),
                fontWeight = FontWeight(400),
                fontStyle = FontStyle.Normal,
            )
        )
    }
}

@Composable
private fun PremiumPackage(
    details: AugmentedSkuDetails,
    descriptionText: String,
    durationText: String,
    shouldShowMostPopular: Boolean = false,
    shouldShowSale: Boolean = false,
    selected: Boolean,
    onClicked: () -> Unit,
) {
    // The trial period decides which of the two layouts below is used.
    val freeTrialPeriod = details.freeTrialPeriod
    // Parsed free trial period, or null when it is missing or malformed
    val parser = remember(freeTrialPeriod) {
        // runCatching also turns an exception thrown by the parser into null, so a bad trial
        // period falls back to the plain layout instead of crashing.
        runCatching {
            DurationParser().parse(details.freeTrialPeriod ?: "")
        }.getOrNull()
    }

    // description starts as the passed title and is replaced only when a trial period parsed. The
    // four branches cover every Period, so any parsed trial replaces it; for example, a Week trial
    // with value 1 uses the week format with 1.
    var description = descriptionText
    if (parser != null) {
        when (parser.period) {
            Period.Year -> {
                description =
                    stringResource(R.string.free_trial_period_year_format, parser.value)
            }

            Period.Month -> {
                description =
                    stringResource(R.string.free_trial_period_month_format, parser.value)
            }

            Period.Week -> {
                description =
                    stringResource(R.string.free_trial_period_week_format, parser.value)
            }

            Period.Day -> {
                description =
                    stringResource(R.string.free_trial_period_day_format, parser.value)

            }
        }
    }

    // Selection thickens the border from 1dp to 2dp and switches it to the primary color.
    // clickable follows the border, so the whole card is the touch target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                if (selected) 2.dp else 1.dp,
                if (selected) MaterialTheme.colors.primary else AppTheme.colors.backgroundLevel2,
                RoundedCornerShape(16.dp)
            )
            .clickable {
                onClicked.invoke()
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) lets the text column take the width left after the fixed-size check mark at
        // the end of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top
        ) {
            // Trial layout: trial text, then the price with its period, then the renewal note. The
            // sale badge exists only in the other branch, so a yearly plan with a trial shows no
            // badge.
            if (parser != null) {
                Text(
                    text = description,
                    modifier = Modifier
                        .padding(start = 16.dp, top = 16.dp, bottom = 2.dp),
                    style = TextStyle(
                        color = colorSecondary,
                        fontSize = 14.sp,
                        fontFamily = FontFamily(
                            Font(R.font.inter_bold, FontWeight.W700)
                        ),
                    )
                )
                // The period word comes from the label by lowercasing it and removing every "ly";
                // for example, "Monthly" becomes "month" and "Weekly" becomes "week".
                Text(
                    text = stringResource(
                        R.string.lb_then,
                        details.price,
                        durationText.lowercase().replace("ly", "")
                    ),
                    modifier = Modifier
                        .padding(start = 16.dp, bottom = 8.dp)
                        .fillMaxWidth(),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 20.sp,
                        fontFamily = FontFamily(
                            Font(R.font.inter_bold, FontWeight.W700)
                        ),
                    )
                )
                Text(
                    text = stringResource(R.string.auto_renewal_cancel_anytime),
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            bottom = 0.dp
                        ),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 14.sp,
                        fontFamily = FontFamily(
                            Font(R.font.inter_regular, FontWeight.W400)
                        ),
                    )
                )
            } else {
                // Plain layout: the duration label replaces the description, and the price sits in
                // a row that can also hold the sale badge.
                Text(
                    text = durationText,
                    modifier = Modifier
                        .padding(start = 16.dp, top = 16.dp, bottom = 2.dp)
                        .fillMaxWidth(),
                    style = TextStyle(
                        color = colorSecondary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(
                            Font(R.font.inter_bold, FontWeight.W700)
                        )
                    )
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = details.price,
                        modifier = Modifier
                            .padding(start = 16.dp),
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 20.sp,
                            fontFamily = FontFamily(
                                Font(R.font.inter_bold, FontWeight.W700)
                            ),
                        )
                    )
                    if (shouldShowSale) {
                        // A 100dp corner radius is larger than half the badge's height, so the
                        // background draws as a full pill.
                        Box(
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .background(
                                    color = redColor,
                                    shape = RoundedCornerShape(100.dp)
                                )
                        ) {
                            Text(
                                text = stringResource(R.string.sale_off_yearly),
                                modifier = Modifier.padding(horizontal = 10.dp),
                                style = TextStyle(
                                    color = Color.White,
                                    fontSize = 13.sp,
                                    fontFamily = FontFamily(
                                        Font(R.font.inter_bold, FontWeight.W700)
                                    ),
                                )
                            )
                        }
                    }
                }
                Text(
                    text = stringResource(R.string.auto_renewal_cancel_anytime),
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            bottom = 0.dp
                        ),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 14.sp,
                        fontFamily = FontFamily(
                            Font(R.font.inter_regular, FontWeight.W400)
                        ),
                    )
                )
            }
            // The 16dp spacer closes both layouts, giving the same bottom gap whichever branch
            // ran.
            Spacer(modifier = Modifier.height(16.dp))
        }
        // Both states use 18dp padding and a 22dp size, so selecting a card swaps the marker
        // without shifting the layout.
        if (selected) {
            Image(
                painter = painterResource(id = R.drawable.ic_check_white),
                contentDescription = null,
                modifier = Modifier
                    .padding(18.dp)
                    .size(22.dp)
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color(0xFF89F8FF),
                                Color(0xFF2176FF)
                            )
                        ),
                        CircleShape
                    ),
                contentScale = ContentScale.Inside,
                colorFilter = ColorFilter.tint(Color.White),
            )
        } else {
            Box(
                modifier = Modifier
                    .padding(18.dp)
                    .size(22.dp)
                    .border(
                        width = 1.dp,
                        color = AppTheme.colors.backgroundLevel2,
                        shape = CircleShape
                    )
            )
        }
    }
}

/**
 * Draws a filled rounded rectangle behind the content as a shadow, chained after any modifier
 * given. With spread 4px, zero offsets and a 100×50 px box, the rectangle spans from (-4, -4) to
 * (104, 54).
 */
fun Modifier.shadow(
    color: Color = Color.Black,
    borderRadius: Dp = 0.dp,
    blurRadius: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp,
    spread: Dp = 0.dp,
    modifier: Modifier = Modifier
) = this.then(
    modifier
        .drawBehind {

            // Drawing goes through the native canvas because a blur mask filter is only available
            // on the framework Paint.
            drawIntoCanvas {
                // A new Paint is built on every draw, so nothing carries over between frames.
                val paint = Paint()
                val frameworkPaint = paint.asFrameworkPaint()
                val spreadPixel = spread.toPx()
                val leftPixel = (0f - spreadPixel) + offsetX.toPx()
                val topPixel = (0f - spreadPixel) + offsetY.toPx()
                val rightPixel = (size.width + spreadPixel)
                val bottomPixel = (size.height + spreadPixel)

                // The mask is set only for a nonzero radius, since BlurMaskFilter needs a radius
                // greater than zero.
                if (blurRadius != 0.dp) {
                    frameworkPaint.maskFilter =
                        BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL)
                }

                // frameworkPaint wraps the same paint passed to drawRoundRect, so the color and
                // the mask set here apply to that draw.
                frameworkPaint.color = color.toArgb()
                it.drawRoundRect(
                    left = leftPixel,
                    top = topPixel,
                    right = rightPixel,
                    bottom = bottomPixel,
                    radiusX = borderRadius.toPx(),
                    radiusY = borderRadius.toPx(),
                    paint
                )
            }
        }
)

@Preview
@Composable
fun PremiumPackagePreview() {
    // Renders a selected card with placeholder product values and no sale badge, for the design
    // preview only.
    PremiumPackage(
        details = AugmentedSkuDetails(
            productId = "1",
            type = "Weekly",
            freeTrialOfferToken = null,
            title = "XxX",
            price = "YYY",
            offerToken = "offerToken",
            priceAmountMicros = 100L,
            priceCurrencyCode = "đ",
            description = "3",
            freeTrialPeriod = "",
            subscriptionPeriod = "P3D"
        ),
        descriptionText = "ZZZ",
        durationText = "Weekly",
        shouldShowMostPopular = false,
        shouldShowSale = false,
        selected = true,
        onClicked = {
        }
    )
}
