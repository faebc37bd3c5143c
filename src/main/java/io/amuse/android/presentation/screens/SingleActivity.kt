/*
 * Hosts the Compose UI inside one activity, whose screens come from a navigation graph driven by
 * an injected Redux-style store and many repositories. The companion helpers build intents that
 * carry a "navigation_data" extra, and onCreate reads that extra into intentNavigationScreen
 * before it installs StoreProvider, the theme and the navigation scaffold. The top bar state lives
 * in navigation, and applicationNavigation lets the current destination change it through holders
 * that are copied back after each composition. Two top-level composables subscribe to the store's
 * information state to show dialogs and snackbars, then dispatch dismiss or clear actions once the
 * user reacts. On pause, the store state is encrypted per artist into a private file, and for
 * release builder launches the builder state is also saved as a draft.
 */
package io.amuse.android.presentation.screens

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import io.amuse.android.di.module.ComposeNavigationModule
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.gson.Gson
import com.hcaptcha.sdk.HCaptchaConfig
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.AppSettings
import io.amuse.android.R
import io.amuse.android.core.data.repository.AnalyticsRepository
import io.amuse.android.core.data.repository.ArtistRepository
import io.amuse.android.core.data.repository.CountryRepository
import io.amuse.android.core.data.repository.EditReleaseRepository
import io.amuse.android.core.data.repository.HyperwalletRepository
import io.amuse.android.core.data.repository.ReleaseRepository
import io.amuse.android.core.data.repository.StoresRepository
import io.amuse.android.core.data.repository.TrackRepository
import io.amuse.android.core.data.repository.UserAndAccountRepository
import io.amuse.android.core.data.repository.UserSessionRepository
import io.amuse.android.core.data.repository.WalletRepository
import io.amuse.android.core.data.repository.googleplaybilling.GooglePlayBillingHelper
import io.amuse.android.core.data.repository.googleplaybilling.SubscriptionPlanRepository
import io.amuse.android.core.data.repository.releaseBuilder.ContributorBuilderRepository
import io.amuse.android.core.data.repository.releaseBuilder.ReleaseBuilderRepository
import io.amuse.android.core.data.repository.releaseBuilder.ReleaseDraftRepository
import io.amuse.android.data.cache.entity.releaseDraft.mapper.toDraftEntity
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.artist.ArtistAction
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.domain.redux.information.InformationAction
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.validation.ValidationManager
import io.amuse.android.domain.utils.StartActivityNavigationUtil
import io.amuse.android.firebase.FirebaseVariables
import io.amuse.android.presentation.compose.AmuseTheme
import io.amuse.android.presentation.compose.component.button.AmuseButton
import io.amuse.android.presentation.compose.component.button.AmuseTextButton
import io.amuse.android.presentation.compose.component.dialog.GenericAmuseDialog
import io.amuse.android.presentation.compose.extension.ConnectionState
import io.amuse.android.presentation.compose.extension.connectivityState
import io.amuse.android.presentation.compose.screen.releaseBuilder.RBRoutes
import io.amuse.android.presentation.compose.validation.rememberValidationErrorFormatter
import io.amuse.android.presentation.screens.saveStateProvider.SingleActivityRestoreStateManager
import io.amuse.android.util.encryption.AESCipher
import io.amuse.android.util.encryption.AESKeyType
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import org.reduxkotlin.Dispatcher
import org.reduxkotlin.TypedStore
import org.reduxkotlin.compose.StoreProvider
import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.rememberStore
import io.amuse.android.presentation.compose.component.topBar.TopBarContainer
import io.amuse.android.presentation.compose.component.HeadlineH4Zero
import io.amuse.android.presentation.screens.navigation.NavigationActivity

@AndroidEntryPoint
class SingleActivity : Hilt_SingleActivity() {
    /**
     * This is the parent job for the draft save launched in onPause. A Job passed in the launch
     * context replaces lifecycleScope's own job as parent, so that save is not cancelled when the
     * lifecycle scope is cancelled on destroy.
     */
    internal val saveReleaseJob: CompletableJob = SupervisorJob()

    /**
     * The state of this root store is cast to AppState wherever a slice such as artistState or
     * rbState is read.
     */
    @Inject lateinit var appStore: TypedStore<AppState, Any>

    @Inject lateinit var googlePlayBillingHelper: GooglePlayBillingHelper

    @Inject lateinit var userSessionRepository: UserSessionRepository

    @Inject lateinit var userAndAccountRepository: UserAndAccountRepository

    @Inject lateinit var releaseRepository: ReleaseRepository

    @Inject lateinit var releaseBuilderRepository: ReleaseBuilderRepository

    @Inject lateinit var releaseDraftRepository: ReleaseDraftRepository

    @Inject lateinit var contributorBuilderRepository: ContributorBuilderRepository

    @Inject lateinit var artistRepository: ArtistRepository

    @Inject lateinit var firebaseVariables: FirebaseVariables

    /**
     * Handed to the saved state provider registered in onCreate.
     */
    @Inject lateinit var dispatchWrapper: DispatchWrapper

    @Inject lateinit var walletRepository: WalletRepository

    @Inject lateinit var hyperwalletRepository: HyperwalletRepository

    @Inject lateinit var googleSignInClient: GoogleSignInClient

    @Inject lateinit var editReleaseRepository: EditReleaseRepository

    @Inject lateinit var trackRepository: TrackRepository

    @Inject lateinit var countryRepository: CountryRepository

    @Inject lateinit var subscriptionPlanRepository: SubscriptionPlanRepository

    @Inject lateinit var analyticsRepository: AnalyticsRepository

    /**
     * listenToNavigationActions collects its actionStack flow and pops the back stack on
     * NavigationAction.Back.
     */
    @Inject lateinit var actionHooks: ActionBusMiddleware

    @Inject lateinit var gson: Gson

    @Inject lateinit var storesRepository: StoresRepository

    @Inject lateinit var transferUtility: TransferUtility

    @Inject lateinit var validationManager: ValidationManager

    /**
     * Holds the route taken from the "navigation_data" extra at creation. saveRBDraftIfRBInstance
     * compares it with the release builder splash path, and onDestroy resets it to null.
     */
    internal var intentNavigationScreen: String? = null

    companion object {
        /**
         * Starts the activity, optionally with a route in the "navigation_data" extra. When the
         * flag is true the intent's flags are replaced by FLAG_ACTIVITY_NEW_TASK; otherwise no
         * flags are set and the caller's task is used.
         */
        fun start(
            context: Context,
            navigationValue: String? = null,
            shouldOpenFullScreenWithoutAnimation: Boolean = false,
        ) {
            val intent = Intent(context, SingleActivity::class.java)
            navigationValue?.let { intent.putExtra("navigation_data", navigationValue) }
            if (shouldOpenFullScreenWithoutAnimation) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }

        /**
         * Starts the activity without a route in a new task after clearing the existing one, so
         * the back stack holds only this new instance.
         */
        fun startFresh(context: Context) {
            val intent = Intent(context, SingleActivity::class.java)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            context.startActivity(intent)
        }

        /**
         * Opens the release builder splash route with request code 1002, so the caller gets the
         * outcome in its onActivityResult. The same path later makes onPause save the builder
         * state as a draft.
         */
        fun startReleaseBuilderForResult(
            activity: Activity,
            shouldOpenFullScreenWithoutAnimation: Boolean = false,
        ) {
            val intent = Intent(activity, SingleActivity::class.java)
            intent.putExtra("navigation_data", RBRoutes.RB_SPLASH.path)
            activity.startActivityForResult(intent, 1002)
        }

        /**
         * Opens the "release_info" route as a normal start that returns no result.
         */
        fun startReleaseInfo(activity: Activity) {
            val intent = Intent(activity, SingleActivity::class.java)
            intent.putExtra("navigation_data", "release_info")
            activity.startActivity(intent)
        }

        /**
         * Stores a back handler in the given holder. Once applicationNavigation copies the holder
         * out, the top bar's navigation icon calls this handler instead of popping the back stack.
         */
        fun setNavigationBackOverride(backOverride: MutableState<(() -> Unit)?>, onBack: () -> Unit) {
            backOverride.value = onBack
        }

        /**
         * Stores composable right-hand actions in the given holder, which is later copied into the
         * top bar's action slot.
         */
        fun setNavigationActions(
            actionsState: MutableState<(@Composable RowScope.() -> Unit)?>,
            actions: @Composable RowScope.() -> Unit,
        ) {
            actionsState.value = actions
        }

        /**
         * Reads the current value of the state, so a composable caller recomposes when
         * connectivity changes.
         */
        fun navigationConnectionState(connectivity: State<ConnectionState>): ConnectionState =
            connectivity.value

        /**
         * Builds the intent through StartActivityNavigationUtil from a path and extra parameters,
         * then starts it without waiting for a result.
         */
        fun startWithParams(context: Context, path: String, params: Map<String, Any>) {
            context.startActivity(
                StartActivityNavigationUtil.createIntent(context, path, params)
            )
        }

        /**
         * Launches the intent through the result launcher when one is given. With a null launcher
         * the elvis branch starts it as a plain activity, so no result comes back.
         */
        fun startWithResultOrNormal(
            appCompatActivity: Context,
            startTag: String,
            extras: Map<String, Any>,
            launcher: ActivityResultLauncher<Intent>?,
        ) {
            val intent = StartActivityNavigationUtil.createIntent(appCompatActivity, startTag, extras)
            launcher?.launch(intent) ?: appCompatActivity.startActivity(intent)
        }
    }

    /**
     * Destinations get holders for title, actions and back override. Changed values travel back to
     * the scaffold only through onScreenInit, onActions and onBackOverride, never by writing the
     * caller's state directly.
     */
    @Composable
    fun applicationNavigation(
        paddingValues: PaddingValues,
        navController: NavHostController,
        hCaptchaConfig: HCaptchaConfig,
        dispatcher: Dispatcher,
        onScreenInit: (String) -> Unit,
        title: String,
        actions: TopBarActions,
        onActions: (TopBarActions) -> Unit,
        backOverride: (() -> Unit)?,
        onBackOverride: ((() -> Unit)?) -> Unit,
    ) {
        // The destinations write into these holders; after each composition the holders are
        // copied into the scaffold's top-bar state.
        val titleState = remember { mutableStateOf(title) }
        // Starts as null, so a destination that never sets actions yields noActions in the
        // SideEffect.
        val actionsState = remember { mutableStateOf<TopBarActions?>(null) }
        val backOverrideState = remember { mutableStateOf(backOverride) }
        // Remembered once so that missing actions always map to the same lambda instance. A fresh
        // lambda on each pass would fail the identity check below and call onActions on every
        // composition.
        val noActions = remember<TopBarActions> { {} }
        // Built once per navController and hCaptchaConfig pair. Its reset callback runs when a
        // destination starts: it writes the destination's title into the holder, clears actions
        // and back override, and then informs the scaffold through onScreenInit.
        val content = remember(navController, hCaptchaConfig) {
            NavHostContent(
                navHost = navController,
                activity = this,
                hCaptchaConfig = hCaptchaConfig,
                dispatcher = { dispatcher(it) },
                reset = {
                    titleState.value = it
                    actionsState.value = null
                    backOverrideState.value = null
                    onScreenInit(it)
                },
                title = titleState,
                actionsDelegate = actionsState,
                backOverrideDelegate = backOverrideState,
            )
        }
        // Invoked with the scaffold's padding so that destinations are laid out clear of the top
        // bar.
        content(paddingValues)
        // Runs only after a composition is applied, so the scaffold's state is never written
        // during composition. Order matters here: onScreenInit clears the scaffold's actions and
        // back provider, so the title goes first and the actions and back override that follow can
        // restore the destination's values.
        SideEffect {
            if (titleState.value != title) onScreenInit(titleState.value)
            val newActions = actionsState.value ?: noActions
            // Compared by reference because lambdas have no useful equality. Example: a
            // destination sets actions A, which differ from the scaffold's current lambda, so
            // onActions(A) stores them; on the next pass both sides are A and nothing is called.
            if (newActions !== actions) onActions(newActions)
            // A null holder value is also pushed, which makes the top bar fall back to popping the
            // back stack.
            if (backOverrideState.value !== backOverride) onBackOverride(backOverrideState.value)
        }
    }

    /**
     * Owns the top bar state and points the injected navigation holders at this nav controller. It
     * lays out the scaffold with the top bar, an offline banner, the snackbar host and the
     * navigation content.
     */
    @Composable
    fun navigation(
        hCaptchaConfig: HCaptchaConfig,
    ) {
        // This is the dispatcher of the store that StoreProvider supplies in onCreate; it is
        // passed to the dialog, the snackbar and the navigation content.
        val appDispatch = rememberDispatcher()
        val navController = rememberNavController()
        // The store's navigation middlewares navigate this graph, the release builder's routes included.
        ComposeNavigationModule.provideNavHostController(this@SingleActivity).navHostController = navController
        ComposeNavigationModule.provideNavHosControllerWrapperRB(this@SingleActivity).navHostController = navController
        // Delegated so that each read in the top bar subscribes to connectivity changes.
        val connectivity by connectivityState()

        // This top bar state changes only through onScreenInit and the callbacks handed to
        // applicationNavigation. A null back provider means the icon pops the back stack.
        var topBarTitle by remember { mutableStateOf("") }
        var topBarRightContent by remember { mutableStateOf<@Composable RowScope.() -> Unit>({}) }
        var topBarBackProvider by remember { mutableStateOf<(() -> Unit)?>(null) }
        val shouldTopBarDisplayed by remember { mutableStateOf(true) }

        // Remembered so the same callback instance is passed down. Whenever a screen sets its
        // title, it empties the right-hand actions and drops any back override.
        val onScreenInit = remember {
            { title: String ->
                topBarTitle = title
                topBarRightContent = {}
                topBarBackProvider = null
            }
        }

        // Keyed on Unit, so the collector starts once when this composable enters composition and
        // is cancelled when it leaves.
        LaunchedEffect(Unit) { listenToNavigationActions(navController) }

        // Drawn before the scaffold and apart from it, so the store's dialog can appear over any
        // screen.
        HandleAlertDialog(appDispatch)
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                if (shouldTopBarDisplayed) {
                    // The navigation icon calls the destination's back override when one is set.
                    // Because invoke returns a non-null Unit, the elvis reaches popBackStack only
                    // when the provider is null.
                    TopBarContainer(
                        title = topBarTitle,
                        hasRightActionButtons = true,
                        hasSignOut = true,
                        onNavigationIconClick = {
                            topBarBackProvider?.invoke() ?: navController.popBackStack()
                        },
                        navigationIcon = {
                            HeadlineH4Zero(
                                modifier = Modifier.wrapContentHeight(),
                                fontWeight = FontWeight.Bold,
                                text = topBarTitle,
                            )
                        },
                        actions = topBarRightContent,
                    )
                }

                if (connectivity != ConnectionState.Available) {
                    // The banner shows for every connectivity state other than Available, below
                    // the top bar in the same slot.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(AmuseTheme.colors.dangerColor)
                            .padding(vertical = 16.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        HeadlineH4Zero(
                            text = stringResource(R.string.no_internet_connection),
                            color = AmuseTheme.colors.primaryColor,
                        )
                    }
                }
            },
            snackbarHost = { snackbarHostState ->
                HandleSnackbar(appDispatch, snackbarHostState)
            },
        ) { paddingValues ->
            applicationNavigation(
                paddingValues,
                navController,
                hCaptchaConfig,
                appDispatch,
                onScreenInit,
                topBarTitle,
                topBarRightContent,
                { topBarRightContent = it },
                topBarBackProvider,
                { topBarBackProvider = it },
            )
        }
    }

    /**
     * Declared to return Nothing, so it ends only by cancellation or an exception. Only
     * NavigationAction.Back is handled; other actions on the flow are ignored here.
     */
    private suspend fun listenToNavigationActions(navController: NavHostController): Nothing {
        // Main.immediate runs popBackStack on the main thread and skips a redispatch when already
        // there.
        withContext(Dispatchers.Main.immediate) {
            actionHooks.actionStack.collect {
                when (it) {
                    is NavigationAction.Back -> {
                        navController.popBackStack()
                    }

                    else -> {}
                }
            }
        }
    }

    @OptIn(FlowPreview::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window tweak is launched as a coroutine, so onCreate continues without waiting for
        // its delay.
        hackForXiaomiFixingBlankScreenOnResume()
        // Runs before anything reads intentNavigationScreen; a missing extra leaves the field
        // null.
        setNavigationScreenFromExtras(intent.extras)
        try {
            // Registration throws IllegalArgumentException when a provider already exists under
            // this key. The exception is reported to Crashlytics and creation goes on without a
            // new registration. The lambda reads the artist id lazily, at save time.
            savedStateRegistry.registerSavedStateProvider(
                "single_activity_instance_manager",
                SingleActivityRestoreStateManager(this, dispatchWrapper) {
                    (appStore.state as AppState).artistState.artist?.id
                }
            )
        } catch (exception: IllegalArgumentException) {
            Firebase.crashlytics.recordException(exception)
        }

        // Built once per activity creation from the site key in resources, then passed down to the
        // navigation content.
        val hCaptchaConfig: HCaptchaConfig =
            HCaptchaConfig
                .builder()
                .siteKey(getString(R.string.hcaptcha_site_key))
                .diagnosticLog(false)
                .loading(false)
                .hideDialog(false)
                .build()
        // StoreProvider makes appStore available to rememberStore and rememberDispatcher anywhere
        // in this tree.
        setContent { StoreProvider(appStore) { AmuseTheme { navigation(hCaptchaConfig) } } }
        // App settings initialize on the IO dispatcher at the same time as the first composition,
        // not before it.
        lifecycleScope.launch(Dispatchers.IO) { AppSettings.init(this@SingleActivity) }

        lifecycleScope.launch {
            // repeatOnLifecycle restarts this block each time the activity reaches STARTED, so
            // artists are refreshed on every return to the foreground, not only at creation.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                appStore.dispatch(ArtistAction.RefreshArtists)
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The action collector runs as a child coroutine so that connect runs alongside
                // it. Both are cancelled when the activity stops and start again on the next
                // STARTED.
                launch { SingleActivityActionCollector(this@SingleActivity).collect() }
                SingleActivityBillingConnector(this@SingleActivity).connect()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so that a finished instance no longer matches the release builder route.
        this.intentNavigationScreen = null
    }

    override fun onPause() {
        super.onPause()
        // Both saves start on every pause. The draft save runs asynchronously under
        // saveReleaseJob, while the app state below is written synchronously on the main thread.
        lifecycleScope.launch(saveReleaseJob) { saveRBDraftIfRBInstance() }
        saveAppState((appStore.state as AppState).artistState.artist?.id)
    }

    /**
     * Does nothing when there is no current artist. The key name comes from the artist id, so id
     * 42 gives AMUSE_APP_STATE_42. The whole AppState is serialized to JSON, encrypted, and
     * written over the private file AppState, replacing its earlier content.
     */
    private fun saveAppState(artistId: Long?) {
        if (artistId == null) return
        val aesKeyType = AESKeyType("AMUSE_APP_STATE_".plus(artistId))
        val secretKey = aesKeyType.generate()
        val encryptedState =
            AESCipher(secretKey)
                .encryptMessage(
                    Json.encodeToString(AppState.serializer(), appStore.state)
                )
        openFileOutput("AppState", MODE_PRIVATE).use {
            it.write(encryptedState)
        }
    }

    /**
     * Saves only when the activity was launched on the release builder splash route and an artist
     * is set. The builder state is mapped to a draft entity tagged with that artist id.
     */
    private suspend fun saveRBDraftIfRBInstance() {
        if (intentNavigationScreen == RBRoutes.RB_SPLASH.path) {
            val rbState = (appStore.state as AppState).rbState
            val artistId = (appStore.state as AppState).artistState.artist?.id
            if (artistId != null) {
                releaseDraftRepository.save(rbState.toDraftEntity(artistId))
            }
        }
    }

    /**
     * Reads the screen to navigate to from the intent extras and keeps it in a local field.
     */
    private fun setNavigationScreenFromExtras(bundle: Bundle?) {
        if (bundle == null) return
        // A missing key or a null value leaves any earlier route unchanged.
        bundle.getString("navigation_data", null)?.let { this.intentNavigationScreen = it }
    }

    /**
     * Waits 50 ms, then makes the window background transparent. The coroutine is cancelled with
     * the lifecycle scope if the activity is destroyed first.
     */
    private fun hackForXiaomiFixingBlankScreenOnResume() {
        lifecycleScope.launch {
            delay(50)

            window.setBackgroundDrawableResource(
                android.R.color.transparent
            )
        }
    }
}

/**
 * Shows the store's information dialog while showErrorDialog is set. Each text prefers a literal
 * string from the state, then a string resource, then a fixed default. Every way out of the dialog
 * dispatches DismissInformationDialog.
 */
@Composable
fun HandleAlertDialog(dispatcher: (Any) -> Any) {
    val store = rememberStore<AppState>()
    // Holds the latest information state, so reading it recomposes the dialog when the store
    // changes.
    val holder = remember { mutableStateOf(store.state.informationState) }
    val informationState by remember {
        derivedStateOf { holder.value }
    }
    // Keep the holder in sync with the store's information state
    DisposableEffect(holder.value) {
        // Because the effect is keyed on holder.value, each store change that updates the holder
        // removes this subscription and registers a new one.
        val unsubscribe = store.subscribe { holder.value = store.state.informationState }
        onDispose { unsubscribe() }
    }

    val uriHandler = LocalUriHandler.current
    val validationErrorFormatter = rememberValidationErrorFormatter()

    // The title is null when the state gives neither a literal nor a resource title.
    val dialogTitle = informationState.errorDialogTitle
        ?: informationState.dialogTitleResourceId?.let { stringResource(it) }

    // Example: with no literal message and two validation errors in the list, only the first is
    // formatted and shown. With nothing set at all, the core error title string becomes the
    // message.
    val dialogMessage = informationState.errorDialogMessage
        ?: informationState.errorList?.firstOrNull()?.let { validationErrorFormatter.formatError(it) }
        ?: informationState.dialogMessageResourceId?.let { stringResource(it) }
        ?: stringResource(id = R.string.core_error_title)

    // The dismiss button appears when a non-empty literal dismiss text or a dismiss resource is
    // set. In both cases dismissText below is non-null, which the forced unwrap relies on.
    val showDismiss = !informationState.errorDialogDismissText.isNullOrEmpty() ||
            informationState.dialogDismissTextResourceId != null
    val dismissText = informationState.errorDialogDismissText
        ?: informationState.dialogDismissTextResourceId?.let { stringResource(it) }

    // The action label falls back to the core OK string.
    val dialogActionText = informationState.errorDialogActionText
        ?: informationState.dialogActionTextResourceId?.let { stringResource(it) }
        ?: stringResource(id = R.string.core_btn_ok)

    if (informationState.showErrorDialog) {
        GenericAmuseDialog(
            header = dialogTitle,
            description = dialogMessage,
            onDismissRequest = {
                dispatcher(InformationAction.DismissInformationDialog)
            },
            content = {
                if (showDismiss) {
                    AmuseTextButton(
                        text = dismissText!!,
                        onClick = { dispatcher(InformationAction.DismissInformationDialog) }
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }
                AmuseButton(
                    text = dialogActionText,
                    onClick = {
                        informationState.navigateToUrl?.let {
                            // A URL, when present, opens before the dismiss, so the dialog closes
                            // whether or not a link was attached.
                            uriHandler.openUri(it)
                        }
                        dispatcher(InformationAction.DismissInformationDialog)
                    }
                )
            }
        )
    }
}

/**
 * Shows the store's snackbar message. When the action is tapped and a target screen is set, it
 * dispatches a navigation; it then clears the snackbar state.
 */
@Composable
fun HandleSnackbar(
    dispatcher: (Any) -> Any,
    snackbarHostState: SnackbarHostState
) {
    val store = rememberStore<AppState>()
    val holder = remember { mutableStateOf(store.state.informationState) }
    val informationState by remember {
        derivedStateOf { holder.value }
    }
    // Keep the holder in sync with the store's information state
    DisposableEffect(holder.value) {
        // Uses the same subscription pattern as HandleAlertDialog: it resubscribes whenever the
        // holder changes and unsubscribes on dispose.
        val unsubscribe = store.subscribe { holder.value = store.state.informationState }
        onDispose { unsubscribe() }
    }
    val context = LocalContext.current

    // Resolved here because stringResource works only during composition, not inside the effect's
    // coroutine.
    val message = informationState.errorMessageResourceId?.let { stringResource(id = it) }

    // Keyed on the state's hash, so a changed information state cancels any snackbar still showing
    // and starts again with the new values.
    LaunchedEffect(key1 = informationState.hash) {
        withContext(Dispatchers.Main) {
            // A non-empty literal message wins; otherwise the resource text is used, with any
            // extra detail appended. Example: resource text "Upload failed" plus extra "timeout"
            // gives "Upload failed: timeout". With neither, nothing is shown and ClearSnackBar is
            // not dispatched.
            val message = informationState.errorMessage?.ifEmpty { null }
                ?: message?.let { stringResult ->
                    informationState.additionalMessageForResourceId?.let { "$stringResult: $it" }
                        ?: stringResult
                }
            message?.also {
                // Suspends until the snackbar is dismissed, times out after the long duration, or
                // has its action tapped.
                val result = snackbarHostState.showSnackbar(
                    message = it,
                    actionLabel = informationState.buttonLabel
                        ?: context.getString(R.string.amuse_app_generic_ok),
                    duration = SnackbarDuration.Long
                )
                // Navigation happens only when the action button was pressed, not on timeout or
                // dismissal.
                if (result == SnackbarResult.ActionPerformed) {
                    informationState.screenToNavigateToOnOk?.let { screen ->
                        dispatcher(NavigationAction.Navigate(screen))
                    }
                }
                // Dispatched for every outcome once the snackbar has closed.
                dispatcher(InformationAction.ClearSnackBar)
            }
        }
    }
    // The host draws each snackbar and puts the action on its own line when buttonOnNewLine is
    // set.
    SnackbarHost(snackbarHostState) { snackbarData ->
        Snackbar(
            snackbarData = snackbarData,
            actionOnNewLine = informationState.buttonOnNewLine
        )
    }
}
