/*
 * Shows a legal-terms web page with an up button that closes the screen. start() passes an
 * optional URL in the "link" extra. onCreate reads the URL back, enables JavaScript and loads it,
 * or loads a fixed default page when the link is absent or empty.
 */
package io.amuse.android.ui.screens.authentication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import kotlinx.android.synthetic.main.activity_terms.*

class TermsActivity : AppCompatActivity() {

    // The base context is wrapped in ViewPump first, then in Sydalio, so Sydalio sees the
    // inflation wrapper.
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(Sydalio.wrap(ViewPumpContextWrapper.wrap(newBase)))
    }

    companion object {
        fun start(context: Context, link: String?) {
            val intent = Intent(context, TermsActivity::class.java)
            // The key must match the one read in onCreate; a null link is stored as-is and later
            // treated like an empty one.
            intent.putExtra("link", link)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""

        val bundle = intent?.extras
        val link = bundle?.getString("link")

        webView.settings.javaScriptEnabled = true
        webView.webChromeClient = WebChromeClient()
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(if (link.isNullOrEmpty()) "https://legal.example/ext-legal-agreements/" else link)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow only finishes the activity; super is still called and its return value
            // passed back.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
