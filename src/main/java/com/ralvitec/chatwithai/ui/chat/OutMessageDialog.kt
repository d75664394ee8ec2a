/*
 * Shows a near-full-width purchase dialog whose Upgrade, close and watch-ads buttons each only
 * dismiss it. onCreateView inflates the layout and shows Upgrade only when the remote config flag
 * is true. It then loads the theme's bg_dialog drawable through Glide into the background image
 * and makes the window transparent and dimmed. onResume later sets the window width.
 */
package com.ralvitec.chatwithai.ui.chat

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.ralvitec.chatwithai.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import kotlin.math.roundToInt

class OutMessageDialog : DialogFragment() {

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.out_message_dialog, container, false)

        // When the flag is false, Upgrade is GONE, so it takes no layout space.
        if (FirebaseRemoteConfig.getInstance().getBoolean("enable_purchase_app")) {
            root.findViewById<View>(R.id.btnUpgrade).visibility = View.VISIBLE
            // Set click listener for the Upgrade button
            root.findViewById<View>(R.id.btnUpgrade).setOnClickListener {
                dismiss()
            }
        } else {
            root.findViewById<View>(R.id.btnUpgrade).visibility = View.GONE
        }

        // Set click listener for the close button
        root.findViewById<ImageView>(R.id.imvClose).setOnClickListener {
            dismiss()
        }

        // Set click listener for the watch ads button
        root.findViewById<View>(R.id.btnWatchAds).setOnClickListener {
            dismiss()
        }

        root.findViewById<View>(R.id.btnUpgrade).setOnClickListener {
            dismiss()
        }

        val requestManager = Glide.with(root)

        val options = RequestOptions()
            .centerInside()

        // The centerInside default applies to every later load made through this request manager.
        requestManager.applyDefaultRequestOptions(options)

        val typedValue = TypedValue()
        // Passing true resolves references, so resourceId names the drawable the theme attribute
        // points to.
        requireActivity().theme.resolveAttribute(R.attr.bg_dialog, typedValue, true)

        val drawable = ContextCompat.getDrawable(requireContext(), typedValue.resourceId)

        // The source is an in-memory drawable, so disk caching is turned off for this load.
        requestManager
            .`as`(Drawable::class.java)
            .load(drawable)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
            .into(root.findViewById<ImageView>(R.id.imvBackground))


        // requestFeature has to run before the dialog's content view is set, which happens after
        // onCreateView.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0.9f)
            requestFeature(Window.FEATURE_NO_TITLE)
        }

        return root
    }

    override fun onResume() {
        super.onResume()

        // Returns early if the fragment is no longer attached.
        val context = context ?: return


        // Adjust the width and height of the dialog window
        val width = resources.displayMetrics.widthPixels - (context.resources.displayMetrics.xdpi / 160 * 100).roundToInt() // Subtract margin
        // The margin is xdpi / 160 × 100 px, so at 1080 px wide and 320 xdpi the width is 1080 −
        // 200 = 880.
        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
