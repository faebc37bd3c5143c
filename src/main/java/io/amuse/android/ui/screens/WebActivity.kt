/*
 * Opens a web page from the starting intent in a WebView, with an optional toolbar title and an up
 * button that closes the screen. start and startForResult put the same two extras into the intent.
 * onCreate reads those extras back, enables JavaScript and loads the link. The context is wrapped
 * before any view is inflated.
 */
package io.amuse.android.ui.screens

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.github.inflationx.viewpump.ViewPumpContextWrapper

class WebActivity : AppCompatActivity() {

    companion object {

        private const val EXTRA_LINK = "link"
        private const val EXTRA_TITLE = "title"

        fun start(context: Context, link: String, title: String? = null) {
            context.startActivity(Intent(context, WebActivity::class.java).apply {
                putExtra(EXTRA_LINK, link)
                putExtra(EXTRA_TITLE, title)
            })
        }

        /**
         * Builds the same intent as start but sends it through the caller's registered launcher,
         * so the caller's callback runs when this screen ends.
         */
        fun startForResult(activity: Activity, link: String, title: String? = null, resultCallback: ActivityResultLauncher<Intent>) {
            resultCallback.launch(Intent(activity, WebActivity::class.java).apply {
                putExtra(EXTRA_LINK, link)
                putExtra(EXTRA_TITLE, title)
            })
        }

    }

    override fun attachBaseContext(newBase: Context) {
        // The ViewPump wrapper goes on first and Sydalio wraps the result, so both wrappers reach
        // every view inflated here.
        super.attachBaseContext(Sydalio.wrap(ViewPumpContextWrapper.wrap(newBase)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        setSupportActionBar(findViewById(R.id.toolbar))

        // Either extra may be missing. A missing title becomes an empty string in the toolbar.
        val link = intent?.extras?.getString(EXTRA_LINK)
        val title = intent?.extras?.getString(EXTRA_TITLE)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(title ?: "")
        }

        findViewById<WebView>(R.id.webView).apply {
            with(settings) {
                javaScriptEnabled = true
            }

            webChromeClient = WebChromeClient()
            // With a WebViewClient set, links that are followed load in this WebView instead of
            // going out to another app.
            webViewClient = WebViewClient()
        }.loadUrl(link)
    }

    /**
     * The up arrow finishes the activity, and the item is still passed on to the superclass, whose
     * result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
