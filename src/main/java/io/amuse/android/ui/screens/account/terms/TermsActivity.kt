/*
 * Shows a web page inside the app, falling back to the legal agreements page, with a toolbar for
 * leaving. The caller passes the page address as the "link" extra through start. setupUI reads
 * that extra back, configures the WebView and loads the page. TermsViewModel carries no state.
 */
package io.amuse.android.ui.screens.account.terms

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.misc.setupToolbar
import io.amuse.android.ui.base.BaseViewModelActivity
import kotlinx.android.synthetic.main.activity_terms.*

class TermsActivity : BaseViewModelActivity<TermsViewModel>() {

    override val layoutRes: Int
        get() = R.layout.activity_terms

    companion object {

        /**
         * A null link is still stored; getString then returns null and setupUI loads the default
         * page instead.
         */
        fun start(context: Context, link: String?) {
            context.startActivity(
                Intent(context, TermsActivity::class.java).apply {
                    putExtra("link", link)
                }
            )
        }
    }

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): TermsViewModel =
        ViewModelProviders.of(this, viewModelFactory).get(TermsViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUI()
    }

    private fun setupUI() {
        setupToolbar(toolbar)
        with(webView) {
            // JavaScript runs in loaded pages. Setting a WebViewClient keeps followed links inside
            // this WebView instead of handing them to an external browser.
            settings.javaScriptEnabled = true
            webChromeClient = WebChromeClient()
            webViewClient = WebViewClient()
        }
        val link = intent.extras?.getString("link") ?: "https://legal.example/ext-legal-agreements/"
        webView.loadUrl(link)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return false
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(Sydalio.wrap(newBase))
    }
}
