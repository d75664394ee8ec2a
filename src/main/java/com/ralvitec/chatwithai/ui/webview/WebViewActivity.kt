/*
 * Opens a URL passed in the intent inside an embedded WebView, with a title bar and a close
 * button.
 */
package com.ralvitec.chatwithai.ui.webview

import android.os.Bundle
import android.webkit.WebViewClient
import com.ralvitec.chatwithai.databinding.ActivityWebViewBinding
import com.ralvitec.chatwithai.ui.BaseActivity

/**
 * Shows the page at [EXTRA_URL] under the title [EXTRA_TITLE]; links open inside it, and the close
 * button leaves.
 */
class WebViewActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvTitle.text = intent.getStringExtra(EXTRA_TITLE)
        binding.btnClose.setOnClickListener { finish() }
        // With a WebViewClient set, followed links load in this view instead of leaving for a
        // browser.
        binding.webView.webViewClient = WebViewClient()
        // Without the URL extra nothing loads and the view stays blank; a missing title extra
        // likewise leaves the title empty.
        intent.getStringExtra(EXTRA_URL)?.let { binding.webView.loadUrl(it) }
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"
    }
}
