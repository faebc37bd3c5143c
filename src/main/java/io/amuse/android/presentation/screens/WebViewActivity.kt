/*
 * Shows a web page passed in through intent extras in a WebView with JavaScript, cookies
 * (including third-party ones) and a custom user agent, plus an optional action bar. onCreate
 * reads the extras and configures the settings. It installs DeepLinkChromeClient so that one
 * expected URL is handed to the system, then either loads the link directly or first wipes the
 * cache, history, databases and cookies. Pages that open new windows get a second WebView inside a
 * non-cancelable AlertDialog. webViewPopUp and alertDialog are shared by onCreateWindow, the
 * dialog's key listener and onCloseWindow. Callers launch it through start or startForResult,
 * whose extra keys must match the ones onCreate reads.
 */
package io.amuse.android.presentation.screens

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import io.amuse.android.R
import io.amuse.android.databinding.ActivityWebViewBinding
import io.amuse.android.util.getResString
import timber.log.Timber

class WebViewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWebViewBinding

    private var userAgent: String? = null
    private var alertDialog: AlertDialog? = null
    /**
     * Set in onCreateWindow, and set to null by the dialog's back-key handler once the pop-up has
     * no history left.
     */
    private var webViewPopUp: WebView? = null
    /**
     * Set to applicationContext in onCreate; onCreateWindow builds a pop-up only while this is
     * non-null.
     */
    private var globalContext: Context? = null

    /**
     * The context parameter is not read. The link is loaded only inside removeAllCookies'
     * callback, so the first request is sent after cookie removal has finished rather than racing
     * it.
     */
    private fun clearHistoryAndCacheAndLoadUrl(
        context: Context?,
        link: String
    ) {
        with(binding.webView) {
            clearCache(true)
            clearFormData()
            clearHistory()
            clearSslPreferences()
        }.also {
            // The same two database names are deleted through both the activity and its base
            // context.
            deleteDatabase("webview.db")
            deleteDatabase("webviewCache.db")
            baseContext.apply {
                deleteDatabase("webview.db")
                deleteDatabase("webviewCache.db")
            }
            CookieManager.getInstance()
                .removeAllCookies {
                    binding.webView.loadUrl(link)
                }
        }
    }

    private fun WebView.enableCookies() {
        CookieManager.getInstance()
            .apply {
                setAcceptCookie(true)
                // Third-party cookie acceptance is a per-WebView setting, so this covers only the
                // receiver; pop-ups get theirs in onCreateWindow.
                setAcceptThirdPartyCookies(this@enableCookies, true)
            }
    }

    private fun WebSettings.setupUserAgent() {
        // Overwrites the activity's userAgent field on every call, pop-ups included. The final
        // string is the http.agent property followed by the app name with no separator, and it
        // begins with "null" if the property is unset.
        this@WebViewActivity.userAgent = System.getProperty("http.agent")
        userAgentString = "${this@WebViewActivity.userAgent}${getResString(R.string.amuse_app_name)}"
    }

    // TODO: Make sure these parameter tweaks for WebSettings don't break any webPages
    private fun WebSettings.tweakWebSettings() {
        // Runs after JavaScript and multi-window support are set. It adds DOM storage, wide
        // viewport and form-data saving on top of them.
        setRenderPriority(WebSettings.RenderPriority.HIGH)
        cacheMode = WebSettings.LOAD_DEFAULT
        domStorageEnabled = true
        layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        useWideViewPort = true
        saveFormData = true
        setEnableSmoothTransition(true)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        globalContext = applicationContext
        // Missing extras become empty strings or false. With no expectedDeepLink,
        // DeepLinkChromeClient compares against "", which no real request URL matches.
        val link = intent?.extras?.getString("link") ?: ""
        val title = intent?.extras?.getString("title") ?: ""
        val expectedDeepLink = intent?.extras?.getString("expectedDeepLink") ?: ""
        val shouldDeleteHistory = intent?.extras?.getBoolean("web_view_activity_should_delete_history") ?: false

        supportActionBar?.let { supportAR ->
            supportAR.setDisplayHomeAsUpEnabled(true)
            supportAR.setHomeAsUpIndicator(R.drawable.ic_back)
            supportAR.title = title
            // showTopBar defaults to true, so only an explicit false hides the bar; startForResult
            // never sets it.
            if (intent?.extras?.getBoolean("showTopBar", true) == false) supportAR.hide()
        }

        binding.webView.webViewClient = WebViewClient()
        val webSettings = binding.webView.settings

        webSettings.javaScriptEnabled = true
        webSettings.setupUserAgent()
        binding.webView.enableCookies()

        // intercept navigation for pop up windows
        binding.webView.webChromeClient = CustomChromeClient()
        // Together with the next line, this lets window.open and target=_blank requests reach
        // CustomChromeClient.onCreateWindow.
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.setSupportMultipleWindows(true)

        webSettings.tweakWebSettings()

        binding.webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        // hand the expected deep link back to the system instead of loading it
        binding.webView.webViewClient = DeepLinkChromeClient(expectedDeepLink)

        // load passed in web address
        if (shouldDeleteHistory) clearHistoryAndCacheAndLoadUrl(globalContext, link) else binding.webView.loadUrl(link)
    }

    inner class DeepLinkChromeClient(private val expectedDeepLink: String) : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return if (request?.url.toString().removeSuffix("/") == expectedDeepLink.removeSuffix("/")) {
                val viewIntent = Intent(Intent.ACTION_VIEW)
                viewIntent.data = request?.url
                startActivity(viewIntent)
                true
            } else {
                false
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Respond to the action bar's Up/Home button
        return if (item.itemId == android.R.id.home) {
            // Routing Up through onBackPressed walks back the WebView history before the activity
            // finishes.
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    inner class CustomChromeClient : WebChromeClient() {

        override fun onCreateWindow(
            view: WebView,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message
        ): Boolean {
            // Returning false at the end, when globalContext is null, tells the WebView that no
            // window was created.
            globalContext?.let {
                webViewPopUp = WebView(this@WebViewActivity).apply {
                    isVerticalScrollBarEnabled = false
                    isHorizontalScrollBarEnabled = false
                    // A fresh CustomChromeClient lets the pop-up open further pop-ups, and each
                    // one replaces webViewPopUp and alertDialog.
                    webChromeClient = CustomChromeClient()
                    settings.run {
                        javaScriptEnabled = true
                        saveFormData = true
                        setEnableSmoothTransition(true)
                        setupUserAgent()
                    }
                }

                alertDialog = AlertDialog.Builder(this@WebViewActivity)
                    .create().apply {
                        setTitle("")
                        setView(webViewPopUp)
                        setCancelable(false)
                        // Acts only on the key release. It steps back in the pop-up's history, and
                        // at its start it destroys the pop-up and dismisses the dialog. Returning
                        // false leaves the event unconsumed.
                        setOnKeyListener { di, keyCode, event ->
                            if ((keyCode == KeyEvent.KEYCODE_BACK) && event.action == KeyEvent.ACTION_UP) {
                                val popUpWebView = webViewPopUp
                                if (popUpWebView != null) {
                                    if (popUpWebView.canGoBack()) {
                                        webViewPopUp?.goBack()
                                    } else {
                                        popUpWebView.destroy()
                                        webViewPopUp = null
                                        di.dismiss()
                                    }
                                } else {
                                    di.dismiss()
                                }
                            }
                            false
                        }
                    }

                (resultMsg.obj as WebView.WebViewTransport).webView = webViewPopUp
                // The transport must hold the new WebView before sendToTarget, which hands it back
                // to the WebView that asked for the window.
                resultMsg.sendToTarget()

                alertDialog?.let { alertD ->
                    with(alertD) {
                        show()
                        // need to clearFlags on the window, so we can interact with visual elements generated inside the WebView
                        window!!.clearFlags(
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                        )
                    }
                }

                // need to enable cookies for the new alertDialog WebView
                // and for the main WebView
                CookieManager.getInstance()
                    .apply {
                        setAcceptCookie(true)
                        setAcceptThirdPartyCookies(webViewPopUp, true)
                        setAcceptThirdPartyCookies(binding.webView, true)
                    }
                // True tells the WebView that the new window was supplied through resultMsg.
                return true
            }
            return false
        }

        override fun onCloseWindow(window: WebView) {
            try {
                // Each step has its own try, so a null pop-up (the !! throws) or a failed destroy
                // is logged and the dialog is still dismissed. The window argument is ignored; the
                // current pop-up is what gets closed.
                webViewPopUp!!.destroy()
            } catch (e: Exception) {
                Timber.e(e, "webViewPopUp destroyed with Error.")
            }
            try {
                alertDialog!!.dismiss()
            } catch (e: Exception) {
                Timber.e(e, "alertDialog destroyed with Error.")
            }
        }
    }

    override fun onBackPressed() {
        // Back steps through the main WebView's history first and finishes the activity only when
        // there is none.
        if (binding.webView.canGoBack()) binding.webView.goBack()
        else super.onBackPressed()
    }

    companion object {
        /**
         * Sets no expectedDeepLink or history-deletion extras, so onCreate falls back to an empty
         * deep link and a direct load.
         */
        fun start(context: Context, url: String?, title: String? = null, showTopBar: Boolean = true) {
            context.startActivity(
                Intent(context, WebViewActivity::class.java)
                    .apply {
                        putExtra("link", url)
                        putExtra("title", title)
                        putExtra("showTopBar", showTopBar)
                    }
            )
        }

        /**
         * Launched through the caller's ActivityResultLauncher. A null link arrives as "" in
         * onCreate, and the top bar always shows.
         */
        fun startForResult(
            activity: Activity,
            link: String?,
            title: String? = null,
            expectedDeepLink: String? = null,
            shouldDeleteHistory: Boolean = false,
            resultCallback: ActivityResultLauncher<Intent>
        ) {
            resultCallback.launch(
                Intent(activity, WebViewActivity::class.java)
                    .apply {
                        putExtra("link", link)
                        putExtra("title", title)
                        putExtra("expectedDeepLink", expectedDeepLink)
                        putExtra("web_view_activity_should_delete_history", shouldDeleteHistory)
                    }
            )
        }
    }
}
