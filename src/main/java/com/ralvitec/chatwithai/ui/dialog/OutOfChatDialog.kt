/*
 * Shows a bottom sheet that cannot be cancelled and offers three choices: watch ads, make an
 * in-app purchase or close. The caller assigns the three callbacks and both price strings before
 * the sheet is shown, because onViewCreated reads the prices only once. Each button runs its
 * callback, if one is set, and then dismisses the sheet.
 */
package com.ralvitec.chatwithai.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ralvitec.chatwithai.R
import com.ralvitec.chatwithai.databinding.FragmentOutOfChatDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class OutOfChatDialog : BottomSheetDialogFragment() {
    lateinit var binding: FragmentOutOfChatDialogBinding
    var onWatchAds:(() -> Unit)? = null
    var onIAP:(() -> Unit)? = null
    var onDismiss:(()->Unit)? = null
    /**
     * Set both prices before the view is created. If the weekly price is empty, the layout's
     * default price text stays in place.
     */
    var iapWeekPriceForYearlyPackage : String = ""
    var iapPriceForYearlyPackage : String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOutOfChatDialogBinding.inflate(layoutInflater)
        // Back presses and taps outside do nothing, so the three buttons are the only way the user
        // can close the sheet.
        setCancelable(false)
        return this.binding.root
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The gift drawable is loaded through Glide with disk caching turned off.
        Glide.with(view)
            .load(ContextCompat.getDrawable(requireContext(), R.drawable.gift))
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(binding.giftIcon)
        if(iapWeekPriceForYearlyPackage.isNotEmpty()) {
            // The weekly price fills the first slot of the price_oom string and the yearly price
            // fills the second.
            binding.iapPrice.text = String.format(resources.getString(R.string.price_oom), iapWeekPriceForYearlyPackage, iapPriceForYearlyPackage)
        }
        binding.closeBtn.setOnClickListener {
            // The onDismiss callback property is called only from this button, not from the
            // onDismiss override.
            onDismiss?.invoke()
            this.dismiss()
        }
        binding.watchAds.setOnClickListener {
            onWatchAds?.invoke()
            this.dismiss()
        }
        binding.iap.setOnClickListener {
            onIAP?.invoke()
            this.dismiss()
        }
    }
}
