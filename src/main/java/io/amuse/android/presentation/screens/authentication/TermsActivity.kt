/*
 * Shows a web page in a full-screen WebView under a toolbar, opened through start with an optional
 * URL in the "link" extra. onCreate reads that extra, falls back to a fixed terms address when it
 * is null or empty, turns on JavaScript and loads the page. The toolbar's up arrow closes the
 * screen.
 */
package io.amuse.android.presentation.screens.authentication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import io.amuse.android.databinding.ActivityWebViewBinding

class TermsActivity : AppCompatActivity() {

    /**
     * Inflated on first access in onCreate. The NONE mode skips locking, so the binding must only
     * be touched from the main thread.
     */
    private val binding: ActivityWebViewBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityWebViewBinding.inflate(layoutInflater)
    }

    companion object {
        fun start(context: Context, link: String?) {
            val intent = Intent(context, TermsActivity::class.java)
            intent.putExtra("link", link)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""


        val extras = intent?.extras
        val link = extras?.getString("link")

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webChromeClient = WebChromeClient()
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        binding.webView.webViewClient = WebViewClient()

        var path: String = "https://terms.example/ext-legal-agreements/"
        // Example: a null or "" link keeps the default address, and any other string replaces it
        // unchanged.
        if (link != null && link.isNotEmpty()) {
            path = link
        }
        binding.webView.loadUrl(path)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }


}
