/*
 * Renders the release-builder store selection screen from the Redux `AppState`. It copies three
 * values from the store into Compose state: the active stores sorted by order, whether the "more
 * places" feature is present, and the loading state. Each value has its own store subscription,
 * which is removed on dispose. Stores are grouped by category name into headed sections of store
 * cards, shown below a select-all switch. Every user action becomes a dispatched action, and
 * leaving the screen dispatches `ValidateStores` with the current list before navigating back.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution.stores

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import io.amuse.android.R
import io.amuse.android.domain.model.store.Store
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.information.InformationAction
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.releaseBuilder.action.DistributionAction
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateStores
import io.amuse.android.domain.redux.subscription.ItemUpsell
import io.amuse.android.domain.redux.subscription.SubscriptionReferenceType
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography
import io.amuse.android.presentation.compose.component.selectors.AmuseSwitchComponentWithText
import io.amuse.android.presentation.compose.screen.releaseBuilder.component.HeaderDescriptionContent
import io.amuse.android.presentation.compose.screen.releaseBuilder.component.MusicStoreCard
import io.amuse.android.util.LoadingState
import io.amuse.android.util.getResString

import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.rememberStore

@Composable
fun RBStoresScreen() {
    val dispatch = rememberDispatcher()
    val appStore = rememberStore<AppState>()

    // Seeded from the current state so the first composition already shows stores. Sorting before
    // filtering keeps the relative order of the active stores. For example, orders 3, 1, 2 with
    // order 2 inactive give [1, 3].
    val selectStoreResult = remember {
        mutableStateOf(
            appStore.state.rbState.distributionStoreList.sortedWith(DistributionStoreOrderComparator())
                .filter { it.active },
        )
    }
    // Reads through `selectStoreResult`, so a list assigned by the subscription below recomposes
    // everything that reads `storeList`.
    val storeList by remember {
        derivedStateOf {
            selectStoreResult.value
        }
    }
    val storeByCategories by remember {
        derivedStateOf {
            // `groupBy` keeps keys in first-seen order, so sections follow the first store of each
            // category in the sorted list. The `!!` throws if a store's category or its name is
            // null.
            storeList.groupBy { it.category?.name!! }
        }
    }
    // Keyed on the list value itself. Each time the subscriber assigns a list that is not equal to
    // the current one, the key changes, the old subscription is disposed and a new one is
    // registered.
    DisposableEffect(selectStoreResult.value) {
        val unsubscribe = appStore.subscribe {
            selectStoreResult.value = appStore.state.rbState.distributionStoreList
                .sortedWith(DistributionStoreOrderComparator())
                .filter { it.active }
        }

        onDispose {
            unsubscribe()
        }
    }

    val isProFeatureSet = remember {
        mutableStateOf(
            appStore.state.subscriptionState.hasFeature(ItemUpsell.Your_music_in_more_places),
        )
    }

    // The key is the remembered state holder, not its value, so this subscription lives as long as
    // the screen stays in composition.
    DisposableEffect(isProFeatureSet) {
        val unsubscribe = appStore.subscribe {
            isProFeatureSet.value =
                appStore.state.subscriptionState.hasFeature(ItemUpsell.Your_music_in_more_places)
        }

        onDispose {
            unsubscribe()
        }
    }

    // Drives the progress overlay drawn after the content.
    val loadingState = remember { mutableStateOf(appStore.state.rbState.storeScreenLoadingSate) }
    DisposableEffect(loadingState) {
        val unsubscribe = appStore.subscribe {
            loadingState.value = appStore.state.rbState.storeScreenLoadingSate
        }

        onDispose {
            unsubscribe()
        }
    }

    // `all` is true on an empty list, so with no active stores the select-all switch shows as
    // checked.
    val isAllSet = storeList.all { it.isPicked }

    // The banner's paywall click target and the per-card lock both depend on the negated feature
    // flag.
    val shouldShowProBanner = isProFeatureSet.value != true
    val isProFeatureSetValue = isProFeatureSet.value == true

    // Remembered per `dispatch` so the lambda keeps its identity across recompositions. It passes
    // the upsell reference type and id as navigation arguments to the subscription route.
    val launchProStoresPaywall: () -> Unit = remember(dispatch) {
        {
            dispatch(
                NavigationAction.NavigateWithArguments(
                    "subscription",
                    mapOf(
                        "referenceType" to SubscriptionReferenceType.Upsell,
                        "upsellId" to ItemUpsell.Your_music_in_more_places,
                        "backOnFinish" to true,
                    ),
                ),
            )
        }
    }

    // Keyed on `storeList`, so validation always gets the latest list. Validation is dispatched
    // before `Back`.
    val onBack = remember(dispatch, storeList) {
        {
            dispatch(ValidateStores(storeList))
            dispatch(NavigationAction.Back)
        }
    }

    // System back goes through `onBack`, so stores are validated whichever way the user leaves.
    BackHandler { onBack() }

    // Runs once on first composition and requests a load only when state held no active stores.
    // Loaded stores reach the screen through the subscription above.
    LaunchedEffect(Unit) {
        if (storeList.isEmpty()) dispatch(DistributionAction.LoadStores)
    }

    Column(
        modifier = Modifier
            .padding()
            .background(MixTapeColors.surface4)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.amuse_app_rb_music_stores_column_description),
            modifier = Modifier.padding(vertical = 24.dp),
            color = MixTapeColors.onSurfaceMuted2,
            style = amuseTypography().body2,
        )

        val title = stringResource(R.string.rb_stores_lbl_lbl_select_all)
        val onPaywallClick = remember(launchProStoresPaywall) {
            { launchProStoresPaywall() }
        }
        // Sends the whole current list with the new state, so the reducer can switch every store
        // at once.
        val onChangeAllStores: (Boolean) -> Unit = remember(dispatch, storeList) {
            { state: Boolean -> dispatch(DistributionAction.SwitchAllStores(state, storeList)) }
        }

        // Without the feature the switch is disabled, and the wrapper click opens the paywall
        // instead.
        AmuseSwitchComponentWithText(
            modifier = if (shouldShowProBanner) Modifier.clickable(onClick = onPaywallClick) else Modifier,
            title = title,
            enabled = isProFeatureSetValue,
            checked = isAllSet,
            onSwitch = onChangeAllStores,
        )

        storeByCategories.forEach { (category, categoryStores) ->

            val maybeTitle: String
            val maybeDescription: String
            // Category names are matched against the `Store.Categories` names. Any other name
            // falls into the "other" section, which has no description.
            when (category) {
                Store.Categories.MUSIC_SERVICES.categoryName -> {
                    maybeTitle = getResString(R.string.rb_stores_lbl_streaming_services_title)
                    maybeDescription =
                        getResString(R.string.rb_stores_lbl_streaming_services_subtitle)
                }

                Store.Categories.SOCIAL_MEDIAL.categoryName -> {
                    maybeTitle = getResString(R.string.rb_stores_lbl_social_media_title)
                    maybeDescription = getResString(R.string.rb_stores_lbl_social_media_subtitle)
                }

                Store.Categories.AUDIO_REGISTRIES.categoryName -> {
                    maybeTitle = getResString(R.string.rb_stores_lbl_audio_registries_title)
                    maybeDescription =
                        getResString(R.string.rb_stores_lbl_audio_registries_subtitle)
                }

                else -> {
                    maybeTitle = getResString(R.string.rb_stores_lbl_other_title)
                    maybeDescription = ""
                }
            }

            HeaderDescriptionContent(
                headerText = maybeTitle,
                description = maybeDescription,
            ) {
                // Each card's callbacks are remembered per store and list, so they capture the
                // current list used by `EnableStore` and by the info lookup.
                categoryStores.forEach { store ->
                    MusicStoreCard(
                        store = store,
                        isLocked = isProFeatureSet.value != true,
                        onChecked = remember(dispatch, store, storeList) {
                            { switchState: Boolean ->
                                dispatch(
                                    DistributionAction.EnableStore(
                                        store.id,
                                        switchState,
                                        storeList,
                                    ),
                                )
                            }
                        },
                        onInfoClick = remember(storeList, dispatch, store) {
                            { id: Long ->
                                storeList.firstOrNull { it.id == id }?.let {
                                    // Runs only when the clicked id matches a store in
                                    // `storeList`; otherwise nothing is dispatched. The header
                                    // line uses the card's own store name, and the bullets come
                                    // from the matched store. For example, name "X" with included
                                    // stores [A, B] gives the message line for X followed by "•
                                    // A\n• B\n".
                                    val title =
                                        getResString(R.string.bundled_store_details_dialog_title)

                                    val includedStores = (
                                        store.name.let {
                                            getResString(
                                                R.string.bundled_store_details_dialog_message,
                                                it,
                                            )
                                        } + "\n"
                                        ) +
                                        it.includedStores.joinToString("") { "• $it\n" }

                                    dispatch(
                                        InformationAction.ShowInformationDialog(
                                            title,
                                            includedStores,
                                        ),
                                    )
                                }
                            }
                        },
                        onPaywallClick = remember(launchProStoresPaywall) {
                            { _: Long -> launchProStoresPaywall() }
                        },
                    )
                    // Adds 8dp after every card, including the last one in a section.
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }
        }
    }

    // Drawn after the `Column` inside the same parent, so the spinner sits on top of the
    // still-rendered content while loading.
    if (loadingState.value == LoadingState.Loading) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator()
        }
    }
}
