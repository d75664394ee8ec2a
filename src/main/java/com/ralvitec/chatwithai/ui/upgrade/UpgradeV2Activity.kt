/*
 * Binds the paywall's four plan rows to the store's product details and to one selected product id
 * held in UpgradeViewModel. Clicks and the free-trial switch only ask for a selection through
 * select, which ignores ids without details, and the view model's flows then drive render. A
 * combined collector keeps the local package list current and, when the selection is missing from
 * it, picks the first row that has details. Purchase, restore, close and the two legal links are
 * plain click handlers, and billing results return through billingState.
 */
package com.ralvitec.chatwithai.ui.upgrade

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ralvitec.chatwithai.R
import com.ralvitec.chatwithai.data.billing.db.model.AugmentedSkuDetails
import com.ralvitec.chatwithai.data.billing.model.DurationParser
import com.ralvitec.chatwithai.data.billing.model.Period
import com.ralvitec.chatwithai.data.billing.model.ProductPackage
import com.ralvitec.chatwithai.databinding.ActivityUpgradeV2Binding
import com.ralvitec.chatwithai.utils.AppConfig
import com.ralvitec.chatwithai.utils.AppUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The paywall that home, the chat and the quota dialog open (extra "from" names the place). Rows
 * 0-3 are the weekly (with the free-trial switch on: the weekly offer), monthly, yearly and
 * lifetime plans as cached in purchase_db; a plan the store never described reads "Unavailable".
 */
@AndroidEntryPoint
class UpgradeV2Activity : Hilt_UpgradeV2Activity() {
    private val viewModel: UpgradeViewModel by viewModels()
    private lateinit var binding: ActivityUpgradeV2Binding
    /**
     * Latest list from the view model. select and render read this copy, so until the first
     * emission every row click is ignored.
     */
    private var packages: List<AugmentedSkuDetails> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpgradeV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        Log.d(TAG, "opened from ${intent.getStringExtra("from")}")

        // The row index is resolved against rowProductIds at click time, so row 0 means the weekly
        // or the weekly-free id depending on the switch at that moment.
        listOf(binding.viewIap0, binding.viewIap1, binding.viewIap2, binding.viewIap3).forEachIndexed { row, view ->
            view.setOnClickListener { select(rowProductIds()[row]) }
        }
        binding.switchFreeTrial.setOnCheckedChangeListener { _, _ ->
            select(rowProductIds()[0])
            // Called directly because the selected id may not change: if the new row-0 id has no
            // details, select does nothing, no flow emits, and only this call relabels the rows.
            render(viewModel.selectedPackageId.value)
        }
        binding.tvNext.setOnClickListener {
            val productId = viewModel.selectedPackageId.value
            // Null while no listed product has details, since select and the auto-selection only
            // ever store ids found in packages.
            if (productId == null) {
                Toast.makeText(this, R.string.upgrade_store_unavailable, Toast.LENGTH_LONG).show()
            } else {
                viewModel.launchBilling(this, productId)
            }
        }
        binding.btnRestore.setOnClickListener { viewModel.restorePurchases() }
        binding.btnClose.setOnClickListener { finish() }
        binding.tvTerm.setOnClickListener { AppUtils.openWebBrowser(AppConfig.termOfUse, this) }
        binding.tvPrivacy.setOnClickListener { AppUtils.openWebBrowser(AppConfig.privacyPolicyURL, this) }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // combine emits only after both flows have produced a value, then on every
                    // change of either, so render waits for the first package list.
                    combine(viewModel.packages, viewModel.selectedPackageId) { packages, selected ->
                        packages to selected
                    }.collect { (packages, selected) ->
                        this@UpgradeV2Activity.packages = packages
                        // E.g. with selected null and details only for month and year, row 1's id
                        // is picked, the flow emits again, and this branch is skipped on that
                        // pass.
                        if (packages.none { it.productId == selected }) {
                            rowProductIds().firstOrNull { id -> packages.any { it.productId == id } }?.let(::select)
                        }
                        render(selected)
                    }
                }
                launch { viewModel.billingState.collect(::showBillingState) }
            }
        }
    }

    /**
     * Screen order of the rows. Only index 0 depends on the switch, and it is read on each call,
     * so callers see the switch's current state.
     */
    private fun rowProductIds() = listOf(
        if (binding.switchFreeTrial.isChecked) ProductPackage.WEEKLY_FREE.sku else ProductPackage.WEEKLY.sku,
        ProductPackage.ONE_MONTH.sku,
        ProductPackage.ONE_YEAR.sku,
        ProductPackage.LIFE_TIME.sku,
    )

    private fun select(productId: String) {
        if (packages.any { it.productId == productId }) viewModel.updateSelectedPackageId(productId)
    }

    private fun render(selected: String?) {
        val rows = listOf(
            binding.viewIap0 to binding.tvPriceIap0,
            binding.viewIap1 to binding.tvPriceIap1,
            binding.viewIap2 to binding.tvPriceIap2,
            binding.viewIap3 to binding.tvPriceIap3,
        )
        rowProductIds().forEachIndexed { row, productId ->
            val details = packages.firstOrNull { it.productId == productId }
            // A row with no details shows the unavailable string and is never marked selected,
            // even when its id equals selected.
            rows[row].second.text = details?.price ?: getString(R.string.upgrade_price_unavailable)
            rows[row].first.isSelected = details != null && productId == selected
        }
        // The badge follows row 0 only: it shows when that product has details and a free-trial
        // period that parses; otherwise it hides and its text is set to null.
        val trial = packages.firstOrNull { it.productId == rowProductIds()[0] }?.freeTrialPeriod?.let(::trialText)
        binding.viewPromotion0.isVisible = trial != null
        binding.tvPromotion0.text = trial
    }

    private fun trialText(freeTrialPeriod: String): String? {
        val duration = DurationParser().parse(freeTrialPeriod) ?: return null
        // The when has no else, so it must cover every Period value; adding one to Period stops
        // this from compiling until it is handled.
        val format = when (duration.period) {
            Period.Year -> R.string.free_trial_period_year_format
            Period.Month -> R.string.free_trial_period_month_format
            Period.Week -> R.string.free_trial_period_week_format
            Period.Day -> R.string.free_trial_period_day_format
        }
        return getString(format, duration.value)
    }

    private companion object {
        const val TAG = "UpgradeV2Activity"
    }
}
