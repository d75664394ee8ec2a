/*
 * Inflates the first intro page and, after its first layout pass, shrinks the description text if
 * the root container is no taller than the banner container. onCreateView creates the binding that
 * onViewCreated reads. The height check runs in a one-shot global layout listener, because heights
 * are zero until layout has run.
 */
package com.ralvitec.chatwithai.ui.intro

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import com.ralvitec.chatwithai.R
import com.ralvitec.chatwithai.databinding.FragmentIntro101Binding

class Intro1Fragment : Fragment() {

    /**
     * Assigned in onCreateView, so it must not be read before that call.
     */
    private lateinit var binding: FragmentIntro101Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_intro1_01, container, false)
        // Binds the view that was just inflated; attachToRoot is false because the fragment adds
        // the returned view itself.
        binding = FragmentIntro101Binding.bind(root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ⭐ Hiệu chỉnh cỡ chữ dựa trên chiều cao Root LinearLayout thật
        val rootLayout = binding.rootContainer

        if (rootLayout.viewTreeObserver.isAlive) {
            val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {

                    val density = rootLayout.resources.displayMetrics.density

                    // Pixels become whole dp by dividing by density and truncating, for example
                    // 1000 px at density 3.0 gives 333.
                    val containerHeight = (binding.bannerContainer.height / density).toInt()
                    val rootHeight = (binding.rootContainer.height / density).toInt()
                    val displayMetrics = requireContext().resources.displayMetrics
                    val screenHeightDp = (displayMetrics.heightPixels / displayMetrics.density).toInt()

                    Log.e(
                        "Intro1Fragment",
                        "screenHeightDp = $screenHeightDp container size = $containerHeight root size = $rootHeight"
                    )

                    // ⭐ Nếu Root không cao hơn container → giảm cỡ chữ mô tả
                    if (rootHeight <= containerHeight) {
                        // The unit is sp, since TextView.setTextSize(float) uses it; equal heights
                        // also trigger the smaller size.
                        binding.tvDetail.textSize = 12f
                    }

                    // Xóa listener tránh leak
                    rootLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
            rootLayout.viewTreeObserver.addOnGlobalLayoutListener(listener)
        }
    }
}
