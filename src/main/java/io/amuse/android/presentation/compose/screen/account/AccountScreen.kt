/*
 * Shows the account screen: a header with avatar, name, artist count, member-since date and tier
 * badge, then profile rows, legal links, account actions and a help button with an unread count.
 * Each displayed value is copied from the Redux AppState store into Compose state. A store
 * listener registered in a DisposableEffect refreshes that copy on every dispatch, and the
 * listener is removed when the effect is disposed. AccountScreen passes its loading flag to both
 * AccountHeader and AccountList, and AccountList uses getTierReadableName for the subscription
 * row. Taps either dispatch actions or start activities directly, and pull-to-refresh dispatches
 * user and subscription refreshes.
 */
package io.amuse.android.presentation.compose.screen.account

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Help
import androidx.compose.material.icons.filled.Logout
import androidx.compose.material.icons.filled.Policy
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.material.shimmer
import io.amuse.android.R
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.domain.model.user.UserCategory
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.account.AccountAction
import io.amuse.android.domain.redux.auth.action.AuthAction
import io.amuse.android.domain.redux.information.InformationAction
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.otp.OtpAction
import io.amuse.android.domain.redux.otp.OtpParam
import io.amuse.android.domain.redux.subscription.SubscriptionAction
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.appTypography
import io.amuse.android.presentation.compose.component.AmuseAvatar
import io.amuse.android.presentation.compose.component.InformationDetailEntry
import io.amuse.android.presentation.compose.component.InformationDetail
import io.amuse.android.presentation.compose.component.AmuseMenuItem
import io.amuse.android.presentation.compose.component.button.AmuseButton
import io.amuse.android.presentation.screens.account.AccountSplitsActivity
import io.amuse.android.presentation.screens.authentication.TermsActivity
import io.amuse.android.util.extension.getActivity
import io.amuse.android.util.extension.getCountryName
import io.amuse.android.util.getResString
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import java.text.SimpleDateFormat
import java.util.Locale
import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.rememberStore

/**
 * Lays out the header in a ConstraintLayout at least 140dp tall, with the avatar at the start and
 * the title, subtitle and badge to its right. While loading is true, all four children get a
 * shimmering placeholder in surface5, so the header keeps its shape before data arrives. A null
 * tier falls back to the FREE badge.
 */
@Composable
fun AccountHeader(
    imgUrl: String? = null,
    titleText: String = "",
    subtitleText: String = "",
    tier: Tier?,
    loading: Boolean = true,
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .sizeIn(minHeight = 140.dp)
            .background(MixTapeColors.surface4)
    ) {
        // Title, subtitle and badge all hang off the avatar. The title starts 16dp after the
        // avatar's end, and the subtitle and badge share the title's start edge, so moving the
        // avatar moves everything.
        val (avatar, title, subtitle, badge) = createRefs()

        AmuseAvatar(
            name = titleText,
            imageUrl = imgUrl,
            size = 75.dp,
            modifier = Modifier
                .clip(CircleShape)
                .size(75.dp)
                .constrainAs(avatar) {
                    // Linking both top and bottom with 16dp margins centres the avatar vertically.
                    // It needs 75 + 16 + 16 = 107dp, so within the 140dp minimum it sits in the
                    // middle rather than at the top.
                    top.linkTo(parent.top, margin = 16.dp)
                    bottom.linkTo(parent.bottom, margin = 16.dp)
                    start.linkTo(parent.start, margin = 16.dp)
                }
                .placeholder(
                    visible = loading,
                    color = MixTapeColors.surface5,
                    highlight = PlaceholderHighlight.shimmer(),
                ),
        )
        // Limited to two lines with an ellipsis, so a long name wraps at most once before the
        // subtitle starts below it.
        Text(
            text = titleText,
            fontSize = 26.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = (-0.5).sp,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .constrainAs(title) {
                    // The title's top aligns with the avatar's top edge, not with the parent, so
                    // it moves with the avatar's centring.
                    top.linkTo(avatar.top)
                    start.linkTo(avatar.end, margin = 16.dp)
                }
                .placeholder(
                    visible = loading,
                    color = MixTapeColors.surface5,
                    highlight = PlaceholderHighlight.shimmer(),
                ),
        )
        // The subtitle is chained below the title, so its position depends on how many lines the
        // title takes (one or two).
        Text(
            text = subtitleText,
            color = MixTapeColors.onSurfaceMuted2,
            overflow = TextOverflow.Ellipsis,
            style = appTypography().subtitle2,
            maxLines = 2,
            modifier = Modifier
                .constrainAs(subtitle) {
                    top.linkTo(title.bottom)
                    start.linkTo(title.start)
                }
                .placeholder(
                    visible = loading,
                    color = MixTapeColors.surface5,
                    highlight = PlaceholderHighlight.shimmer(),
                ),
        )
        // tierBadge supplies the drawable id for the tier; null resolves to Tier.FREE first, so an
        // unknown subscription still draws a badge.
        Image(
            painter = painterResource(id = (tier ?: Tier.FREE).tierBadge),
            contentDescription = "Badge",
            modifier = Modifier
                .constrainAs(badge) {
                    start.linkTo(title.start)
                    // The bottom aligns with the avatar's bottom, so the badge lines up with the
                    // avatar's lower edge rather than following the subtitle.
                    bottom.linkTo(avatar.bottom)
                }
                .placeholder(
                    visible = loading,
                    color = MixTapeColors.surface5,
                    highlight = PlaceholderHighlight.shimmer(),
                ),
        )
    }
}

/**
 * Emits the profile rows and, when the email is unverified, a resend button. Each store field gets
 * its own MutableState, seeded from the current state, plus its own store listener. Each
 * DisposableEffect is keyed on the remembered state object, which does not change, so each
 * listener is registered once and removed when AccountList leaves composition. isLoading only
 * drives the row placeholders.
 */
@Composable
fun AccountList(isLoading: Boolean = false) {
    val dispatch = rememberDispatcher()
    val store = rememberStore<AppState>()

    // Used only by the subscription row's click handler, to decide between navigating and showing
    // a dialog.
    val currentSubscription =
        remember { mutableStateOf((store.state).subscriptionState.currentSubscription) }
    DisposableEffect(currentSubscription) {
        val unsubscribe =
            store.subscribe {
                currentSubscription.value = (store.state).subscriptionState.currentSubscription
            }
        onDispose { unsubscribe() }
    }
    // Read once, only to seed the initial values below; the listeners re-read store.state on each
    // dispatch instead of using this snapshot.
    val user = (store.state).accountState.user

    // A missing user or first name becomes "", unlike lastName, email and phone below, which stay
    // nullable.
    val firstName = remember { mutableStateOf(user?.firstName ?: "") }
    DisposableEffect(firstName) {
        val unsubscribe =
            store.subscribe {
                firstName.value = (store.state).accountState.user?.firstName ?: ""
            }
        onDispose { unsubscribe() }
    }

    val lastName = remember { mutableStateOf(user?.lastName) }
    DisposableEffect(lastName) {
        val unsubscribe =
            store.subscribe {
                lastName.value = (store.state).accountState.user?.lastName
            }
        onDispose { unsubscribe() }
    }

    val email = remember { mutableStateOf(user?.email) }
    DisposableEffect(email) {
        val unsubscribe =
            store.subscribe {
                email.value = (store.state).accountState.user?.email
            }
        onDispose { unsubscribe() }
    }

    val phone = remember { mutableStateOf(user?.phone) }
    DisposableEffect(phone) {
        val unsubscribe =
            store.subscribe {
                phone.value = (store.state).accountState.user?.phone
            }
        onDispose { unsubscribe() }
    }

    // The country code goes through getCountryName both when seeding and on every update; a null
    // user or country leaves the text null.
    val country = remember { mutableStateOf(user?.country?.let { getCountryName(it) }) }
    DisposableEffect(country) {
        val unsubscribe =
            store.subscribe {
                country.value = (store.state).accountState.user?.country?.let { getCountryName(it) }
            }
        onDispose { unsubscribe() }
    }

    val emailVerified = remember { mutableStateOf(user?.emailVerified ?: false) }
    DisposableEffect(emailVerified) {
        val unsubscribe =
            store.subscribe {
                emailVerified.value = (store.state).accountState.user?.emailVerified ?: false
            }
        onDispose { unsubscribe() }
    }

    // A null splits count is treated as 0, which hides the splits row further down.
    val splitsCount =
        remember { mutableStateOf((store.state).accountState.splitsCount ?: 0) }
    DisposableEffect(splitsCount) {
        val unsubscribe =
            store.subscribe {
                splitsCount.value = (store.state).accountState.splitsCount ?: 0
            }
        onDispose { unsubscribe() }
    }

    // Feeds both the tier label computed below and nothing else on screen.
    val isFreeTierRestricted =
        remember { mutableStateOf((store.state).accountState.isFreeTierRestricted) }
    DisposableEffect(isFreeTierRestricted) {
        val unsubscribe =
            store.subscribe {
                isFreeTierRestricted.value = (store.state).accountState.isFreeTierRestricted
            }
        onDispose { unsubscribe() }
    }

    val shouldEnableOtp =
        remember { mutableStateOf((store.state).accountState.shouldEnableOtp) }
    DisposableEffect(shouldEnableOtp) {
        val unsubscribe =
            store.subscribe {
                shouldEnableOtp.value = (store.state).accountState.shouldEnableOtp
            }
        onDispose { unsubscribe() }
    }

    // Only newsletter == true gives the yes label; false, null or a missing user all give no.
    val newsletterText =
        remember {
            mutableStateOf(
                getResString(
                    if (user?.newsletter == true) {
                        R.string.amuse_app_generic_yes
                    } else {
                        R.string.amuse_app_generic_no
                    },
                ),
            )
        }
    DisposableEffect(newsletterText) {
        val unsubscribe =
            store.subscribe {
                newsletterText.value =
                    getResString(
                        if ((store.state).accountState.user?.newsletter == true) {
                            R.string.amuse_app_generic_yes
                        } else {
                            R.string.amuse_app_generic_no
                        },
                    )
            }
        onDispose { unsubscribe() }
    }

    // Seeded from the current plan's tier, defaulting to FREE when there is no subscription or no
    // plan. It is combined with the restriction flag through getTierReadableName.
    val tierName =
        remember {
            mutableStateOf(
                getTierReadableName(
                    isFreeTierRestricted = isFreeTierRestricted.value,
                    currentTier = (store.state).subscriptionState.currentSubscription?.currentPlan?.tier ?: Tier.FREE,
                ),
            )
        }
    DisposableEffect(tierName) {
        val unsubscribe =
            store.subscribe {
                // The restriction flag comes from the isFreeTierRestricted local state, not from
                // the store, so the label uses whatever value that state holds when this listener
                // runs.
                tierName.value =
                    getTierReadableName(
                        isFreeTierRestricted = isFreeTierRestricted.value,
                        currentTier = (store.state).subscriptionState.currentSubscription?.currentPlan?.tier
                            ?: Tier.FREE,
                    )
            }
        onDispose { unsubscribe() }
    }

    // stringResource is a composable call and cannot run inside onClick lambdas, so the dialog
    // texts are resolved here and captured by the click handler.
    val context = LocalContext.current
    val otherProviderDialogTitleText = stringResource(R.string.amuse_app_account_other_provider_dialog_title)
    val otherProviderDialogMessage = stringResource(R.string.amuse_app_account_other_provider_dialog_message)
    val otherProviderDialogActionText = stringResource(R.string.amuse_app_account_other_provider_dialog_action_text)

    // Rebuilt on every recomposition from the current state values. Insertion order is display
    // order: subscription, optional OTP, optional splits, first name, last name, email, phone,
    // country, newsletter.
    val listItems =
        buildList<InformationDetailEntry> {
            add(
                InformationDetailEntry(
                    title = stringResource(R.string.amuse_app_account_subscription),
                    textColor = MixTapeColors.primary,
                    text = tierName.value,
                    onClick = {
                        if (currentSubscription.value?.isSubscriptionEditable() == true) {
                            // An editable subscription navigates to the subscription route with
                            // referenceType set to "Change".
                            dispatch(
                                NavigationAction.NavigateWithArguments(
                                    "subscription",
                                    mapOf("referenceType" to "Change"),
                                ),
                            )
                        } else {
                            // Any other case shows an information dialog with an external link,
                            // including no subscription at all, where the null-safe call makes the
                            // check false.
                            dispatch(
                                InformationAction.ShowInformationDialog(
                                    title = otherProviderDialogTitleText,
                                    message = otherProviderDialogMessage,
                                    actionText = otherProviderDialogActionText,
                                    navigateToUrl = "https://artist.label-portal.example/#/",
                                ),
                            )
                        }
                    },
                ),
            )

            // Shown only while shouldEnableOtp is true. A tap dispatches the SETTINGS param first
            // and InitializeOtp second, in that order.
            if (shouldEnableOtp.value) add(
                InformationDetailEntry(
                    title = stringResource(R.string.amuse_app_account_otp),
                    textColor = MixTapeColors.error2, text = stringResource(R.string.amuse_app_account_otp_disabled), onClick =
                    {
                        dispatch(OtpAction.SetOtpParam(OtpParam.SETTINGS))
                        dispatch(OtpAction.InitializeOtp)
                    },
                ),
            )
            // The row appears only for a positive count. For example, null or 0 hides it, while 3
            // shows the text "3".
            if (splitsCount.value > 0) {
                add(
                    InformationDetailEntry(
                        title = stringResource(R.string.amuse_app_account_your_splits),
                        textColor = MixTapeColors.primary,
                        text = splitsCount.value.toString(),
                        onClick = {
                            val activity = context.getActivity()
                            activity?.let {
                                // getActivity may yield null when the context is not an activity,
                                // in which case the tap does nothing.
                                AccountSplitsActivity.start(it)
                            }
                        },
                    ),
                )
            }
            add(
                InformationDetailEntry(
                    title = stringResource(R.string.amuse_app_account_first_name),
                    text = firstName.value,
                ),
            )
            add(
                InformationDetailEntry(
                    title = stringResource(R.string.amuse_app_account_last_name),
                    text = lastName.value,
                ),
            )
            // Both branches share the same title and text; an unverified email is only recoloured
            // to error2.
            add(
                if (emailVerified.value) {
                    InformationDetailEntry(
                        title = stringResource(R.string.amuse_app_generic_mail),
                        text = email.value,
                    )
                } else {
                    InformationDetailEntry(
                        title = stringResource(R.string.amuse_app_generic_mail),
                        text = email.value,
                        textColor = MixTapeColors.error2,
                    )
                },
            )
            add(
                InformationDetailEntry(
                    title = stringResource(R.string.amuse_app_generic_phone),
                    text = phone.value,
                ),
            )
            add(
                InformationDetailEntry(
                    title = stringResource(R.string.amuse_app_generic_country),
                    text = country.value,
                ),
            )
            add(
                InformationDetailEntry(
                    title = stringResource(R.string.amuse_app_account_subscribe_newsletter),
                    text = newsletterText.value,
                ),
            )
        }

    // Each entry becomes an AmuseMenuItem sharing the same loading flag, so all rows show or hide
    // placeholders together.
    listItems.forEach {
        AmuseMenuItem(entry = it, loading = isLoading)
    }

    // For an unverified email, adds a 16dp gap and a full-width 48dp button that dispatches the
    // resend request. The button disappears once the emailVerified listener reports true.
    if (!emailVerified.value) {
        Spacer(modifier = Modifier.height(16.dp))
        AmuseButton(
            modifier =
            Modifier
                .fillMaxWidth()
                .height(48.dp),
            text = getResString(R.string.account_user_profile_unverified_email_btn_title),
            onClick = {
                dispatch(AccountAction.ResendVerificationEmail.RequestResendVerificationEmail)
            },
        )
    }
}

/**
 * Builds the whole screen inside a Scaffold with a help button. Unlike AccountList, each
 * DisposableEffect here is keyed on the current value, so every change disposes the old listener
 * and registers a new one. The UI reads each value through a derivedStateOf wrapper that simply
 * forwards it.
 */
@Composable
fun AccountScreen() {
    val termsText = stringResource(R.string.account_legal_documents_lbl_terms)
    val termsOfUseProText = stringResource(R.string.account_legal_terms_of_use_pro)
    val privacyText = stringResource(R.string.account_legal_documents_lbl_privacy)

    val store = rememberStore<AppState>()
    // Reads accountState.firstName, not user.firstName as AccountList does; null becomes "".
    val firstName =
        remember { mutableStateOf((store.state).accountState.firstName ?: "") }
    // Keyed on the value, so changing the name re-runs this effect, unsubscribing the old listener
    // and subscribing a new one.
    DisposableEffect(firstName.value) {
        val unsubscribe =
            store.subscribe {
                firstName.value = (store.state).accountState.firstName ?: ""
            }
        onDispose { unsubscribe() }
    }
    // Forwards firstName.value; reading it in the header recomposes only when the name actually
    // changes.
    val firstNameState = remember { derivedStateOf { firstName.value } }

    val photoUrl =
        remember { mutableStateOf((store.state).accountState.profilePhoto) }
    DisposableEffect(photoUrl.value) {
        val unsubscribe =
            store.subscribe {
                photoUrl.value = (store.state).accountState.profilePhoto
            }
        onDispose { unsubscribe() }
    }
    val photoUrlState = remember { derivedStateOf { photoUrl.value } }

    val loading =
        remember { mutableStateOf((store.state).accountState.loading) }
    DisposableEffect(loading.value) {
        val unsubscribe =
            store.subscribe {
                loading.value = (store.state).accountState.loading
            }
        onDispose { unsubscribe() }
    }
    val loadingState = remember { derivedStateOf { loading.value } }

    val tier =
        remember {
            mutableStateOf((store.state).subscriptionState.currentSubscription?.currentPlan?.tier)
        }
    DisposableEffect(tier.value) {
        val unsubscribe =
            store.subscribe {
                tier.value = (store.state).subscriptionState.currentSubscription?.currentPlan?.tier
            }
        onDispose { unsubscribe() }
    }
    val tierState = remember { derivedStateOf { tier.value } }

    // True only when a user exists and its category is PRIORITY; a missing user gives false.
    val isPriorityUser =
        remember {
            mutableStateOf((store.state).accountState.user?.category == UserCategory.PRIORITY)
        }
    DisposableEffect(isPriorityUser.value) {
        val unsubscribe =
            store.subscribe {
                isPriorityUser.value = (store.state).accountState.user?.category == UserCategory.PRIORITY
            }
        onDispose { unsubscribe() }
    }
    val isPriorityUserState = remember { derivedStateOf { isPriorityUser.value } }

    // Drives only the badge on the help button.
    val amountUnreadHelpCenterMessages =
        remember {
            mutableStateOf((store.state).accountState.amountUnreadHelpCenterMessages)
        }
    DisposableEffect(amountUnreadHelpCenterMessages.value) {
        val unsubscribe =
            store.subscribe {
                amountUnreadHelpCenterMessages.value = (store.state).accountState.amountUnreadHelpCenterMessages
            }
        onDispose { unsubscribe() }
    }
    val amountUnreadHelpCenterMessagesState =
        remember {
            derivedStateOf { amountUnreadHelpCenterMessages.value }
        }

    // Formats the creation date as day, abbreviated month name and four-digit year in the device
    // locale. A missing user or date gives "" through orEmpty.
    val created =
        remember {
            mutableStateOf(
                (store.state).accountState.user?.created?.let {
                    SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(
                        it,
                    )
                }.orEmpty(),
            )
        }
    DisposableEffect(created.value) {
        val unsubscribe =
            store.subscribe {
                created.value =
                    (store.state).accountState.user?.created?.let {
                        // A new SimpleDateFormat is built on each update rather than shared,
                        // matching the seeding code above.
                        SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(
                            it,
                        )
                    }.orEmpty()
            }
        onDispose { unsubscribe() }
    }
    val createdState = remember { derivedStateOf { created.value } }

    // The label combines a resource prefix, ": " and fixed text. It is remembered once and never
    // updated from the store.
    val version =
        remember { mutableStateOf("${getResString(R.string.amuse_app_generic_version)}: 7.9.0 - 7480") }

    // Counts the entries in artistState.artists; it is shown as the first word of the header
    // subtitle.
    val artistCount =
        remember {
            mutableStateOf((store.state).artistState.artists.size)
        }
    DisposableEffect(artistCount.value) {
        val unsubscribe =
            store.subscribe {
                artistCount.value = (store.state).artistState.artists.size
            }
        onDispose { unsubscribe() }
    }
    val artistCountState = remember { derivedStateOf { artistCount.value } }

    val showHelpCenter =
        remember {
            mutableStateOf((store.state).accountState.showHelpCenter)
        }
    DisposableEffect(showHelpCenter.value) {
        val unsubscribe =
            store.subscribe {
                showHelpCenter.value = (store.state).accountState.showHelpCenter
            }
        onDispose { unsubscribe() }
    }
    val showHelpCenterState = remember { derivedStateOf { showHelpCenter.value } }

    val scrollState = rememberScrollState()
    val dispatch = rememberDispatcher()
    val isRefreshing = remember { mutableStateOf(false) }
    // Refreshing is tied to the account loading flag, so the indicator shows while loading is
    // true. A pull dispatches RefreshUser, then RefreshSubscriptions.
    val pullRefreshState =
        rememberPullRefreshState(loadingState.value, {
            dispatch(AccountAction.RefreshUser)
            dispatch(SubscriptionAction.RefreshSubscriptions)
        })

    val context = LocalContext.current

    // Each legal link gets the hide_mobile_banner=true query appended to the string resource
    // before being passed to TermsActivity.
    val termsOfUseLink = "${stringResource(R.string.link_legal_terms_of_use)}?hide_mobile_banner=true"
    val termsOfSubscriptionLink = "${stringResource(R.string.link_legal_terms_of_use_subscription)}?hide_mobile_banner=true"
    val privacyPolicyLink = "${stringResource(R.string.link_legal_privacy_policy)}?hide_mobile_banner=true"
    // Remembered once, so the titles, links and context captured by these click lambdas are those
    // of the first composition.
    val linkItems =
        remember {
            mutableStateOf(
                listOf(
                    InformationDetailEntry(
                        icon = Icons.Default.Description,
                        iconColor = MixTapeColors.primary,
                        title = termsText,
                        onClick = { TermsActivity.start(context, termsOfUseLink) },
                    ),
                    InformationDetailEntry(
                        icon = Icons.Default.Description,
                        iconColor = MixTapeColors.primary,
                        title = termsOfUseProText,
                        onClick = {
                            TermsActivity.start(
                                context,
                                termsOfSubscriptionLink,
                            )
                        },
                    ),
                    InformationDetailEntry(
                        icon = Icons.Default.Policy,
                        iconColor = MixTapeColors.primary,
                        title = privacyText,
                        onClick = { TermsActivity.start(context, privacyPolicyLink) },
                    ),
                ),
            )
        }
    // The floating button opens the Intercom Home space on tap; its icon carries the unread count
    // badge.
    Scaffold(
        floatingActionButton = {
            // The help center flag is read here, but the button is always shown
            showHelpCenterState.value
            FloatingActionButton(
                onClick = {
                    Intercom.client().present(IntercomSpace.Home)
                },
            ) {
                // The badge appears only for a positive count. For example, 0 shows the bare help
                // icon, while 4 shows a "4" badge.
                BadgedBox(
                    badge = {
                        if (amountUnreadHelpCenterMessagesState.value > 0) {
                            Badge { Text(amountUnreadHelpCenterMessagesState.value.toString()) }
                        }
                    },
                ) {
                    Icon(imageVector = Icons.Default.Help, contentDescription = null)
                }
            }
        },
        content = {
            Box(
                Modifier
                    .fillMaxSize()
                    .padding(it)
                    .pullRefresh(pullRefreshState)
                    .verticalScroll(scrollState),
            ) {
                // The enclosing Box applies padding, pullRefresh and verticalScroll, so the header
                // and all sections scroll as one and a pull from the top triggers refresh.
                Column(modifier = Modifier.fillMaxSize()) {
                    // The subtitle is "<count> <pt1> <date><pt2>" with no space before pt2. For
                    // example, 2 artists gives "2 " + pt1 + " " + date + pt2. With no created
                    // date, pt1 and pt2 are separated only by a space.
                    AccountHeader(
                        titleText = firstNameState.value,
                        imgUrl = photoUrlState.value,
                        subtitleText =
                        "${artistCountState.value} ${stringResource(
                            R.string.amuse_app_account_amount_artists_member_since_pt1,
                        )} ${
                            createdState.value
                        }${stringResource(R.string.amuse_app_account_amount_artists_member_since_pt2)}",
                        tier = tierState.value,
                        loading = loadingState.value,
                    )
                    // Rebuilt on each recomposition; the click lambdas read the priority state at
                    // click time, not when the list is built.
                    val actionList =
                        buildList {
                            // Delete first dispatches DecideDeleteUserNavigationStart with the
                            // current priority flag, then dispatches RefreshUser.
                            add(
                                InformationDetailEntry(
                                    title = stringResource(R.string.amuse_app_account_delete),
                                    titleColor = MixTapeColors.error2,
                                    icon = Icons.Default.Delete,
                                    iconColor = MixTapeColors.error2,
                                    onClick = {
                                        dispatch(
                                            AccountAction.DecideDeleteUserNavigationStart(
                                                isPriorityUserState.value,
                                            ),
                                        )
                                        dispatch(AccountAction.RefreshUser)
                                    },
                                ),
                            )
                            // Logout dispatches AuthAction.Logout built with its default
                            // arguments.
                            add(
                                InformationDetailEntry(
                                    title = stringResource(R.string.amuse_app_account_logout),
                                    icon = Icons.Default.Logout,
                                    iconColor = MixTapeColors.primary,
                                    onClick = {
                                        dispatch(AuthAction.Logout())
                                    },
                                ),
                            )
                        }
                    Column(
                        modifier =
                        Modifier
                            .fillMaxSize()
                            .padding(start = 16.dp, end = 16.dp),
                    ) {
                        // Receives the same loading flag as the header, so the profile rows and
                        // header shimmer together.
                        AccountList(loadingState.value)
                        Spacer(modifier = Modifier.height(40.dp))
                        Text(
                            text = stringResource(R.string.amuse_app_account_links),
                            fontSize = 30.sp,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = (-0.5).sp,
                            color = MixTapeColors.onSurfaceDefault,
                        )
                        // Renders the three remembered legal link entries.
                        InformationDetail(entries = linkItems.value)
                        Spacer(modifier = Modifier.height(30.dp))
                        Text(
                            text = stringResource(R.string.amuse_app_account_actions),
                            fontSize = 30.sp,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = (-0.5).sp,
                            color = MixTapeColors.onSurfaceDefault,
                        )
                        // Action items are rendered without a loading argument, unlike the
                        // AccountList rows.
                        actionList.forEach {
                            AmuseMenuItem(entry = it)
                        }
                        // The version text is centred horizontally and vertically in a full-width
                        // 100dp-tall area at the bottom.
                        Text(
                            text = version.value,
                            color = MixTapeColors.onSurfaceMuted2,
                            textAlign = TextAlign.Center,
                            modifier =
                            Modifier
                                .fillMaxWidth()
                                .height(100.dp)
                                .wrapContentHeight(Alignment.CenterVertically),
                        )
                    }
                }
                // Drawn last inside the Box so it overlays the content at the top centre, using
                // onBackground and onPrimary as its colours.
                PullRefreshIndicator(
                    loadingState.value,
                    pullRefreshState,
                    Modifier.align(Alignment.TopCenter),
                    MixTapeColors.onBackground,
                    MixTapeColors.onPrimary,
                )
            }
        },
    )
}

/**
 * Maps a tier to its display label. FREE depends on the restriction flag: restricted gives the
 * choose-plan label, otherwise the free label. BOOST and PRO ignore the flag. Because this when is
 * used as a value it must cover every Tier, so a new Tier constant needs its own branch here.
 */
internal fun getTierReadableName(
    isFreeTierRestricted: Boolean,
    currentTier: Tier,
): String =
    getResString(
        when (currentTier) {
            Tier.FREE -> {
                if (isFreeTierRestricted) {
                    R.string.amuse_app_account_restricted_free_choose_plan
                } else {
                    R.string.tier_lbl_free
                }
            }
            Tier.BOOST -> R.string.tier_lbl_boost
            Tier.PRO -> R.string.tier_lbl_pro
        },
    )
