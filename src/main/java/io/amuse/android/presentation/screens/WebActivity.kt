/*
 * Shows a page in a WebView under a toolbar titled from the intent. When the page navigates to the
 * expected deep link, that navigation goes to the system as an ACTION_VIEW intent and the WebView
 * does not load it. The companion helpers write the same extras that onCreate reads, either
 * starting the screen directly or through a caller's result launcher.
 */
package io.amuse.android.presentation.screens

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import io.amuse.android.R
import io.amuse.android.databinding.ActivityWebViewBinding
import io.amuse.android.util.getResString

class WebActivity : AppCompatActivity() {

    /**
     * NONE skips locking, so the binding must be used only on the main thread. It is first
     * inflated when onCreate calls setContentView.
     */
    private val binding: ActivityWebViewBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityWebViewBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        // Any missing extra becomes an empty string through orEmpty, so the later code works with
        // non-null strings.
        val link = intent?.extras?.getString(BUNDLE_ARG_LINK).orEmpty()
        val title = intent?.extras?.getString(BUNDLE_ARG_TITLE).orEmpty()
        val expectedDeepLink = intent?.extras?.getString(BUNDLE_ARG_EXPECTED_DEEP_LINK).orEmpty()

        if (supportActionBar != null) {
            with(supportActionBar!!) {
                setDisplayHomeAsUpEnabled(true)
                this.title = title
            }
        }

        with(binding.webView.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
        }

        binding.webView.webChromeClient = WebChromeClient()
        with(binding.webView.settings) {
            // The app name is appended to the default user agent with no separator, so pages see
            // the normal WebView agent with the name added at the end.
            userAgentString = WebSettings.getDefaultUserAgent(binding.webView.context) + getResString(R.string.amuse_app_name)
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                // Trailing slashes are ignored on both sides, so "a/b/" matches "a/b". Returning
                // true stops the WebView from loading the URL, and false lets it load as usual.
                return if (url.removeSuffix("/") == expectedDeepLink.removeSuffix("/")) {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = request.url
                    }
                    startActivity(intent)
                    true
                } else {
                    false
                }
            }
        }

        // Loading starts only after the settings, user agent and both clients are in place.
        binding.webView.loadUrl(link)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow closes the screen. The item still reaches super, and its return
        // value is passed on.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val BUNDLE_ARG_LINK = "link"
        private const val BUNDLE_ARG_TITLE = "title"
        private const val BUNDLE_ARG_EXPECTED_DEEP_LINK = "expectedDeepLink"

        /**
         * A null title or deep link is stored as a null extra, which onCreate then reads as an
         * empty string.
         */
        fun start(
            context: Context,
            link: String,
            title: String? = null,
            expectedDeepLink: String? = null
        ) {
            val starter = Intent(context, WebActivity::class.java)
            starter.putExtra(BUNDLE_ARG_LINK, link)
            starter.putExtra(BUNDLE_ARG_TITLE, title)
            starter.putExtra(BUNDLE_ARG_EXPECTED_DEEP_LINK, expectedDeepLink)
            context.startActivity(starter)
        }

        /**
         * This helper starts the screen through the caller's launcher, so any result goes to that
         * launcher's callback. The activity serves only as the Intent's context.
         */
        fun startForResult(
            activity: Activity,
            link: String,
            title: String? = null,
            expectedDeepLink: String? = null,
            resultCallback: ActivityResultLauncher<Intent>
        ) {
            val starter = Intent(activity, WebActivity::class.java)
            starter.putExtra(BUNDLE_ARG_LINK, link)
            starter.putExtra(BUNDLE_ARG_TITLE, title)
            starter.putExtra(BUNDLE_ARG_EXPECTED_DEEP_LINK, expectedDeepLink)
            resultCallback.launch(starter)
        }
    }
}
