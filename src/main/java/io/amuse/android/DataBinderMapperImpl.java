/*
 * Turns an Android layout resource id, plus the tag on an inflated root view, into the matching
 * ViewDataBinding object. It also answers two reverse lookups: from tag to layout id, and from
 * property id to property name. getDataBinder maps the R.layout id to a dense internal id and
 * divides that id into blocks of fifty to pick one of four helpers; the chosen helper checks the
 * tag string before constructing the binding. getLayoutId and convertBrIdToString read tables held
 * in two nested classes, and each table is filled the first time its class is touched. All tables
 * are static and filled once, and the methods here only read them.
 */
package io.amuse.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.databinding.WalletMonthlyStatementFragmentBindingImpl;
import io.amuse.android.databinding.WalletFragmentBindingImpl;
import io.amuse.android.databinding.HyperwalletUpdateAmericanStateFragmentBindingImpl;
import io.amuse.android.databinding.WalletOfferRemindersFragmentBindingImpl;
import io.amuse.android.databinding.AccountFragmentBindingImpl;
import io.amuse.android.databinding.ActivityTrackStreamsBindingImpl;
import io.amuse.android.databinding.AccountActivityBindingImpl;
import io.amuse.android.databinding.AccountSplitItemBindingImpl;
import io.amuse.android.databinding.AccountSplitsFragmentBindingImpl;
import io.amuse.android.databinding.ActivityAddTeamMemberBindingImpl;
import io.amuse.android.databinding.ActivityEmailVerifyBindingImpl;
import io.amuse.android.databinding.ActivityInvitesDeeplinkBindingImpl;
import io.amuse.android.databinding.ActivityNavigationBindingImpl;
import io.amuse.android.databinding.ActivityWebViewBindingImpl;
import io.amuse.android.databinding.ArtistCreationActivityBindingImpl;
import io.amuse.android.databinding.ArtistCreationFragmentBindingImpl;
import io.amuse.android.databinding.ArtistFragmentBindingImpl;
import io.amuse.android.databinding.ArtistInfoItemBindingImpl;
import io.amuse.android.databinding.ArtistNotCreatedFragmentBindingImpl;
import io.amuse.android.databinding.ArtistPrimaryDialogBindingImpl;
import io.amuse.android.databinding.ArtistProfileItemBindingImpl;
import io.amuse.android.databinding.ArtistProfileListItemBindingImpl;
import io.amuse.android.databinding.ArtistSocialItemBindingImpl;
import io.amuse.android.databinding.ArtistTeamListItemBindingImpl;
import io.amuse.android.databinding.DialogArtistClaimedBindingImpl;
import io.amuse.android.databinding.DialogArtistProfileConnectErrorBindingImpl;
import io.amuse.android.databinding.DialogArtistProfileDisconnectErrorBindingImpl;
import io.amuse.android.databinding.DialogArtistProfileDisconnectSuccessBindingImpl;
import io.amuse.android.databinding.DialogCriticalErrorBindingImpl;
import io.amuse.android.databinding.DialogDebugBindingImpl;
import io.amuse.android.databinding.DialogForceUpdateBindingImpl;
import io.amuse.android.databinding.DialogInvitationErrorBindingImpl;
import io.amuse.android.databinding.DialogJamWithUsBindingImpl;
import io.amuse.android.databinding.DialogPhoneCodePickerBindingImpl;
import io.amuse.android.databinding.DialogRateUsBindingImpl;
import io.amuse.android.databinding.DialogResendInvitationBindingImpl;
import io.amuse.android.databinding.DialogResendInvitationSpamBindingImpl;
import io.amuse.android.databinding.DialogRoleUpdateBindingImpl;
import io.amuse.android.databinding.DialogSplitsSetupFreeBindingImpl;
import io.amuse.android.databinding.DialogSplitsSetupProBindingImpl;
import io.amuse.android.databinding.DialogUpdateSocialBindingImpl;
import io.amuse.android.databinding.ExpandableTextViewBindingImpl;
import io.amuse.android.databinding.ExpandableTextViewBindingV28Impl;
import io.amuse.android.databinding.FragmentEmailVerify2BindingImpl;
import io.amuse.android.databinding.FragmentEmailVerifyComplete2BindingImpl;
import io.amuse.android.databinding.ItemArtistSectionHeaderBindingImpl;
import io.amuse.android.databinding.ItemArtistTeamInvitationBindingImpl;
import io.amuse.android.databinding.ItemArtistTeamRoleBindingImpl;
import io.amuse.android.databinding.ListItemArtistSocialBindingImpl;
import io.amuse.android.databinding.PhoneInputViewBindingImpl;
import io.amuse.android.databinding.ShareReleaseBannerBindingImpl;
import io.amuse.android.databinding.SignupRegisterArtistSpotifyLinkFragmentBindingImpl;
import io.amuse.android.databinding.SignupRegisterArtistSpotifyResultFragmentBindingImpl;
import io.amuse.android.databinding.SpotifyArtistItemBindingImpl;
import io.amuse.android.databinding.ViewConnectivityBindingImpl;
import io.amuse.android.databinding.ViewExpandableFabsBindingImpl;
import io.amuse.android.databinding.ViewWalletStatementBindingImpl;
import io.amuse.android.databinding.ViewWalletStatementTrackBindingImpl;
import io.amuse.android.databinding.AccountTierDisclaimerFragmentBindingImpl;
import io.amuse.android.databinding.AccountTierItemBindingImpl;
import io.amuse.android.databinding.ActivityContributorAddBindingImpl;
import io.amuse.android.databinding.ActivityRbBindingImpl;
import io.amuse.android.databinding.AmericanStateDialogBindingImpl;
import io.amuse.android.databinding.AmericanStateItemBindingImpl;
import io.amuse.android.databinding.CustomViewPhoneContactBindingImpl;
import io.amuse.android.databinding.DialogPrimaryArtistConfirmBindingImpl;
import io.amuse.android.databinding.DialogRemoveTeamMemberBindingImpl;
import io.amuse.android.databinding.DialogRelease2ConfirmBindingImpl;
import io.amuse.android.databinding.FragmentAddPersonBindingImpl;
import io.amuse.android.databinding.FragmentArtistAddBindingImpl;
import io.amuse.android.databinding.FragmentArtistEditBindingImpl;
import io.amuse.android.databinding.FragmentContributorAddBindingImpl;
import io.amuse.android.databinding.FragmentContributorEditBindingImpl;
import io.amuse.android.databinding.FragmentRbWriterBindingImpl;
import io.amuse.android.databinding.FragmentReleaseEmptyBindingImpl;
import io.amuse.android.databinding.FragmentUpsellBindingImpl;
import io.amuse.android.databinding.FragmentUpsellSignupBindingImpl;
import io.amuse.android.databinding.HyperwalletInfoDialogBindingImpl;
import io.amuse.android.databinding.LoginFragmentBindingImpl;
import io.amuse.android.databinding.WalletPayeeLockedItemBindingImpl;
import io.amuse.android.databinding.WalletPayeeMissingDetailsItemBindingImpl;
import io.amuse.android.databinding.HyperwalletCreateUserFragmentBindingImpl;
import io.amuse.android.databinding.HyperwalletNewWalletDialogBindingImpl;
import io.amuse.android.databinding.ItemProFeatureLabelBindingImpl;
import io.amuse.android.databinding.ListItemTierBindingImpl;
import io.amuse.android.databinding.PaywallPagerActivityBindingImpl;
import io.amuse.android.databinding.PaywallActivityBindingImpl;
import io.amuse.android.databinding.PaywallPagerFragmentBindingImpl;
import io.amuse.android.databinding.PaywallPagerItemBindingImpl;
import io.amuse.android.databinding.AccountVersionItemBindingImpl;
import io.amuse.android.databinding.ArtistSectionHeaderItemBindingImpl;
import io.amuse.android.databinding.SignupDetailsFragmentBindingImpl;
import io.amuse.android.databinding.PhoneVerificationFragmentBindingImpl;
import io.amuse.android.databinding.ReleaseDetailsTakedownReasonActivityBindingImpl;
import io.amuse.android.databinding.ReleaseDetailsTakedownReasonItemBindingImpl;
import io.amuse.android.databinding.ReleaseDetailsTakedownReleaseDialogBindingImpl;
import io.amuse.android.databinding.ReleaseDetailsTrackItemBindingImpl;
import io.amuse.android.databinding.TakedownErrorDialogBindingImpl;
import io.amuse.android.databinding.TakedownSuccessDialogBindingImpl;
import io.amuse.android.databinding.TakedownSupportDialogBindingImpl;
import io.amuse.android.databinding.TrackDetailsContributorItemBindingImpl;
import io.amuse.android.databinding.TrackDetailsSplitItemBindingImpl;
import io.amuse.android.databinding.UpgradeFeatureItemBindingImpl;
import io.amuse.android.databinding.WalletMonthlyStatementItemBindingImpl;
import io.amuse.android.databinding.WalletOfferConfettiFragmentBindingImpl;
import io.amuse.android.databinding.WalletOfferFaqItemBindingImpl;
import io.amuse.android.databinding.WalletOfferFragmentBindingImpl;
import io.amuse.android.databinding.WalletOfferRemindersItemBindingImpl;
import io.amuse.android.databinding.WalletTransactionHistoryFragmentBindingImpl;
import io.amuse.android.databinding.WalletTransactionHistoryItemBindingImpl;
import io.amuse.android.databinding.AccountEmailVerificationItemBindingImpl;
import io.amuse.android.databinding.AccountTierFragmentBindingImpl;
import io.amuse.android.databinding.ArtistArtistProfileItemBindingImpl;
import io.amuse.android.databinding.ArtistArtistProfileListItemBindingImpl;
import io.amuse.android.databinding.FragmentArtistlessBindingImpl;
import io.amuse.android.databinding.FragmentStreamsEmptyBindingImpl;
import io.amuse.android.databinding.FragmentUpgradeBindingImpl;
import io.amuse.android.databinding.ItemUserInfoLabelBindingImpl;
import io.amuse.android.databinding.ListItemUpgradeFeatureBindingImpl;
import io.amuse.android.databinding.PaywallMenuDecideLaterBindingImpl;
import io.amuse.android.databinding.PaywallSubscriptionItemBigBindingImpl;
import io.amuse.android.databinding.PaywallUpgradeDescriptionActivityBindingImpl;
import io.amuse.android.databinding.ReleaseStatusViewBigBindingImpl;
import io.amuse.android.databinding.ReleaseStatusViewSmallBindingImpl;
import io.amuse.android.databinding.SignupCountryItemBindingImpl;
import io.amuse.android.databinding.SignupPickerFragmentBindingImpl;
import io.amuse.android.databinding.TrackDetailsContributorListItemBindingImpl;
import io.amuse.android.databinding.TrackDetailsItemBindingImpl;
import io.amuse.android.databinding.TrackDetailsSplitListItemBindingImpl;
import io.amuse.android.databinding.WalletLastUpdateItemBindingImpl;
import io.amuse.android.databinding.WalletLatestMonthStatementsItemBindingImpl;
import io.amuse.android.databinding.WalletLifetimeEarningsItemBindingImpl;
import io.amuse.android.databinding.WalletMonthlyStatementReleaseItemBindingImpl;
import io.amuse.android.databinding.WalletTransactionsHistoryItemBindingImpl;
import io.amuse.android.databinding.WalletWithdrawAdvanceFragmentBindingImpl;
import io.amuse.android.databinding.LoginActivityForgotPasswordBindingImpl;
import io.amuse.android.databinding.SignupActivityBindingImpl;
import io.amuse.android.databinding.SignupOptionsFragmentBindingImpl;
import io.amuse.android.databinding.SignupLastStepFragmentBindingImpl;
import io.amuse.android.databinding.SplashActivityBindingImpl;
import io.amuse.android.databinding.ActivityTrackDetails2BindingImpl;
import io.amuse.android.databinding.ReleaseDetailsActivityBindingImpl;
import io.amuse.android.databinding.ActivityCreateArtistBindingImpl;
import io.amuse.android.databinding.ActivityLoginBindingImpl;
import io.amuse.android.databinding.FragmentLoginBindingImpl;
import io.amuse.android.databinding.ActivityWallet2BindingImpl;
import io.amuse.android.databinding.FragmentSignup2faBindingImpl;
import io.amuse.android.databinding.FragmentSignupArtistBindingImpl;
import io.amuse.android.databinding.FragmentSignupEmailBindingImpl;
import io.amuse.android.databinding.FragmentSignupProfileBindingImpl;
import io.amuse.android.databinding.SignupPickerActivityBindingImpl;
import io.amuse.android.databinding.FragmentSplitsEditBindingImpl;
import io.amuse.android.databinding.FragmentSplitsUserSelectBindingImpl;
import io.amuse.android.databinding.ActivityAccountBindingImpl;
import io.amuse.android.databinding.AccountEdit2faFragmentBindingImpl;
import io.amuse.android.databinding.FragmentAccountEditBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class has no instance fields, so every instance answers the same way and any number of
 * callers can share one. All state lives in static tables filled during class initialization. The
 * overridden superclass methods are the entry points, and the private helpers and nested classes
 * exist only to serve them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 164. A value here only has effect together with a put in the static
   * block below and a case label in the helper that owns its block of fifty. The numeric value
   * alone decides which helper is asked; where the constant is declared plays no part.
   */
  private static final int LAYOUT_ACCOUNTACTIVITY = 1;

  /**
   * Two constants with equal values would land in the same block and give that helper two
   * identical case labels, which Java does not allow. Each value here must therefore stay distinct
   * from every other constant.
   */
  private static final int LAYOUT_ACCOUNTSPLITITEM = 2;

  private static final int LAYOUT_ACCOUNTSPLITSFRAGMENT = 3;

  private static final int LAYOUT_ACTIVITYADDTEAMMEMBER = 4;

  private static final int LAYOUT_ACTIVITYEMAILVERIFY = 5;

  private static final int LAYOUT_ACTIVITYINVITESDEEPLINK = 6;

  private static final int LAYOUT_ACTIVITYNAVIGATION = 7;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 8;

  private static final int LAYOUT_ARTISTCREATIONACTIVITY = 9;

  private static final int LAYOUT_ARTISTCREATIONFRAGMENT = 10;

  private static final int LAYOUT_ARTISTFRAGMENT = 11;

  private static final int LAYOUT_ARTISTINFOITEM = 12;

  private static final int LAYOUT_ARTISTNOTCREATEDFRAGMENT = 13;

  private static final int LAYOUT_ARTISTPRIMARYDIALOG = 14;

  private static final int LAYOUT_ARTISTPROFILEITEM = 15;

  private static final int LAYOUT_ARTISTPROFILELISTITEM = 16;

  private static final int LAYOUT_ARTISTSOCIALITEM = 17;

  private static final int LAYOUT_ARTISTTEAMLISTITEM = 18;

  private static final int LAYOUT_DIALOGARTISTCLAIMED = 19;

  private static final int LAYOUT_DIALOGARTISTPROFILECONNECTERROR = 20;

  private static final int LAYOUT_DIALOGARTISTPROFILEDISCONNECTERROR = 21;

  private static final int LAYOUT_DIALOGARTISTPROFILEDISCONNECTSUCCESS = 22;

  private static final int LAYOUT_DIALOGCRITICALERROR = 23;

  private static final int LAYOUT_DIALOGDEBUG = 24;

  private static final int LAYOUT_DIALOGFORCEUPDATE = 25;

  private static final int LAYOUT_DIALOGINVITATIONERROR = 26;

  private static final int LAYOUT_DIALOGJAMWITHUS = 27;

  private static final int LAYOUT_DIALOGPHONECODEPICKER = 28;

  private static final int LAYOUT_DIALOGRATEUS = 29;

  private static final int LAYOUT_DIALOGRESENDINVITATION = 30;

  private static final int LAYOUT_DIALOGRESENDINVITATIONSPAM = 31;

  private static final int LAYOUT_DIALOGROLEUPDATE = 32;

  private static final int LAYOUT_DIALOGSPLITSSETUPFREE = 33;

  private static final int LAYOUT_DIALOGSPLITSSETUPPRO = 34;

  private static final int LAYOUT_DIALOGUPDATESOCIAL = 35;

  /**
   * One internal id serves two binding classes. The lookup table holds a single entry for
   * expandable_text_view, and the helper for ids 1 to 50 chooses between the plain class and the
   * v28 class by the view tag. Adding another resource-qualified variant of this layout therefore
   * needs another tag test in that case, not another constant.
   */
  private static final int LAYOUT_EXPANDABLETEXTVIEW = 36;

  private static final int LAYOUT_FRAGMENTEMAILVERIFY2 = 37;

  private static final int LAYOUT_FRAGMENTEMAILVERIFYCOMPLETE2 = 38;

  private static final int LAYOUT_ITEMARTISTSECTIONHEADER = 39;

  private static final int LAYOUT_ITEMARTISTTEAMINVITATION = 40;

  private static final int LAYOUT_ITEMARTISTTEAMROLE = 41;

  private static final int LAYOUT_LISTITEMARTISTSOCIAL = 42;

  private static final int LAYOUT_PHONEINPUTVIEW = 43;

  private static final int LAYOUT_SHARERELEASEBANNER = 44;

  private static final int LAYOUT_SIGNUPREGISTERARTISTSPOTIFYLINKFRAGMENT = 45;

  private static final int LAYOUT_SIGNUPREGISTERARTISTSPOTIFYRESULTFRAGMENT = 46;

  private static final int LAYOUT_SPOTIFYARTISTITEM = 47;

  private static final int LAYOUT_VIEWCONNECTIVITY = 48;

  private static final int LAYOUT_VIEWEXPANDABLEFABS = 49;

  /**
   * This is the highest id handled by internalGetViewDataBinding0. Renumbering it to 51 or above
   * would send its lookups to internalGetViewDataBinding1, which has no case for it, and
   * getDataBinder would return null instead of a binding. Its case would have to move along with
   * the number.
   */
  private static final int LAYOUT_VIEWWALLETSTATEMENT = 50;

  private static final int LAYOUT_VIEWWALLETSTATEMENTTRACK = 51;

  /**
   * Declared after the id-51 constant, but its put comes near the end of the static block and its
   * case sits in the middle of internalGetViewDataBinding1. Neither position matters:
   * SparseIntArray keeps its keys sorted on insert, and a switch matches labels by value. With 52,
   * (52 - 1) / 50 = 1 selects the second helper.
   */
  private static final int LAYOUT_ACCOUNTFRAGMENT = 52;

  private static final int LAYOUT_ACCOUNTTIERDISCLAIMERFRAGMENT = 53;

  private static final int LAYOUT_ACCOUNTTIERITEM = 54;

  private static final int LAYOUT_ACTIVITYCONTRIBUTORADD = 55;

  private static final int LAYOUT_ACTIVITYRB = 56;

  /**
   * Belongs to the same block as its neighbours 56 and 58, since (57 - 1) / 50 = 56 / 50 = 1. Its
   * case label follows account_fragment in the second helper rather than activity_rb; case order
   * inside a switch has no effect on which case runs.
   */
  private static final int LAYOUT_ACTIVITYTRACKSTREAMS = 57;

  private static final int LAYOUT_AMERICANSTATEDIALOG = 58;

  private static final int LAYOUT_AMERICANSTATEITEM = 59;

  private static final int LAYOUT_CUSTOMVIEWPHONECONTACT = 60;

  private static final int LAYOUT_DIALOGPRIMARYARTISTCONFIRM = 61;

  private static final int LAYOUT_DIALOGREMOVETEAMMEMBER = 62;

  private static final int LAYOUT_FRAGMENTADDPERSON = 63;

  private static final int LAYOUT_FRAGMENTARTISTADD = 64;

  private static final int LAYOUT_FRAGMENTARTISTEDIT = 65;

  private static final int LAYOUT_FRAGMENTCONTRIBUTORADD = 66;

  private static final int LAYOUT_FRAGMENTCONTRIBUTOREDIT = 67;

  private static final int LAYOUT_FRAGMENTRBDETAILS = 68;

  private static final int LAYOUT_FRAGMENTRBDISTRIBUTION = 69;

  private static final int LAYOUT_FRAGMENTRBEDITRELEASE = 70;

  private static final int LAYOUT_FRAGMENTRBSPLITS = 71;

  private static final int LAYOUT_FRAGMENTRBSPLITSTRACK = 72;

  private static final int LAYOUT_FRAGMENTRBWRITER = 73;

  private static final int LAYOUT_FRAGMENTRELEASEDATA = 74;

  private static final int LAYOUT_FRAGMENTRELEASEEMPTY = 75;

  private static final int LAYOUT_FRAGMENTSPOTIFYRESULTS = 76;

  private static final int LAYOUT_FRAGMENTSTREAMS = 77;

  private static final int LAYOUT_FRAGMENTUPSELL = 78;

  private static final int LAYOUT_FRAGMENTUPSELLSIGNUP = 79;

  private static final int LAYOUT_HYPERWALLETCREATEUSERFRAGMENT = 80;

  private static final int LAYOUT_HYPERWALLETINFODIALOG = 81;

  private static final int LAYOUT_HYPERWALLETNEWWALLETDIALOG = 82;

  /**
   * Declared among the ids in the eighties, but the value decides the block: (114 - 1) / 50 = 2.
   * login_fragment is therefore resolved by internalGetViewDataBinding2, where its case sits
   * between dialog_release2_confirm and wallet_payee_locked_item.
   */
  private static final int LAYOUT_LOGINFRAGMENT = 114;

  private static final int LAYOUT_WALLETPAYEELOCKEDITEM = 115;

  private static final int LAYOUT_WALLETPAYEEMISSINGDETAILSITEM = 116;

  private static final int LAYOUT_ACCOUNTVERSIONITEM = 117;

  private static final int LAYOUT_ARTISTSECTIONHEADERITEM = 118;

  /**
   * The run 114 to 119 declared here is followed by 83 on the next constant, and 120 upward
   * continues further down. The highest value, 164, is declared last, so the next unused number is
   * 165 even though the declarations are not in value order.
   */
  private static final int LAYOUT_SIGNUPDETAILSFRAGMENT = 119;

  /**
   * Picks up the sequence after 82. Since (83 - 1) / 50 = 1,
   * hyperwallet_update_american_state_fragment belongs to the second helper.
   */
  private static final int LAYOUT_HYPERWALLETUPDATEAMERICANSTATEFRAGMENT = 83;

  private static final int LAYOUT_ITEMPROFEATURELABEL = 84;

  private static final int LAYOUT_LISTITEMTIER = 85;

  private static final int LAYOUT_PAYWALLACTIVITY = 86;

  private static final int LAYOUT_PAYWALLPAGERACTIVITY = 87;

  private static final int LAYOUT_PAYWALLPAGERFRAGMENT = 88;

  private static final int LAYOUT_PAYWALLPAGERITEM = 89;

  private static final int LAYOUT_PHONEVERIFICATIONFRAGMENT = 90;

  private static final int LAYOUT_RELEASEDETAILSTAKEDOWNREASONACTIVITY = 91;

  private static final int LAYOUT_RELEASEDETAILSTAKEDOWNREASONITEM = 92;

  private static final int LAYOUT_RELEASEDETAILSTAKEDOWNRELEASEDIALOG = 93;

  private static final int LAYOUT_RELEASEDETAILSTRACKITEM = 94;

  private static final int LAYOUT_TAKEDOWNERRORDIALOG = 95;

  private static final int LAYOUT_TAKEDOWNSUCCESSDIALOG = 96;

  private static final int LAYOUT_TAKEDOWNSUPPORTDIALOG = 97;

  private static final int LAYOUT_TRACKDETAILSACTIVITY = 98;

  private static final int LAYOUT_TRACKDETAILSCONTRIBUTORITEM = 99;

  /**
   * Last id of the second block: (100 - 1) / 50 = 99 / 50, which truncates to 1. One more, 101,
   * already moves to the third block.
   */
  private static final int LAYOUT_TRACKDETAILSSPLITITEM = 100;

  /**
   * (101 - 1) / 50 = 2, so this is the first id handled by internalGetViewDataBinding2.
   */
  private static final int LAYOUT_UPGRADEFEATUREITEM = 101;

  private static final int LAYOUT_WALLETFRAGMENT = 102;

  private static final int LAYOUT_WALLETMONTHLYSTATEMENTFRAGMENT = 103;

  private static final int LAYOUT_WALLETMONTHLYSTATEMENTITEM = 104;

  private static final int LAYOUT_WALLETOFFERCONFETTIFRAGMENT = 105;

  private static final int LAYOUT_WALLETOFFERFAQITEM = 106;

  private static final int LAYOUT_WALLETOFFERFRAGMENT = 107;

  private static final int LAYOUT_WALLETOFFERREMINDERSFRAGMENT = 108;

  private static final int LAYOUT_WALLETOFFERREMINDERSITEM = 109;

  private static final int LAYOUT_WALLETTRANSACTIONHISTORYFRAGMENT = 110;

  private static final int LAYOUT_WALLETTRANSACTIONHISTORYITEM = 111;

  private static final int LAYOUT_WALLETWITHDRAWADVANCEFRAGMENT = 112;

  /**
   * This value lies between 112 and the 114 declared earlier. Together they make ids 101 to 164
   * one unbroken range, even though the declarations are scattered. (113 - 1) / 50 = 2 places it
   * in the third helper.
   */
  private static final int LAYOUT_DIALOGRELEASE2CONFIRM = 113;

  /**
   * Continues after 119, which is declared much earlier. Its case is in
   * internalGetViewDataBinding2 because (120 - 1) / 50 = 119 / 50 = 2.
   */
  private static final int LAYOUT_ACCOUNTEMAILVERIFICATIONITEM = 120;

  private static final int LAYOUT_ACCOUNTTIERFRAGMENT = 121;

  private static final int LAYOUT_ARTISTARTISTPROFILEITEM = 122;

  private static final int LAYOUT_ARTISTARTISTPROFILELISTITEM = 123;

  private static final int LAYOUT_FRAGMENTARTISTLESS = 124;

  private static final int LAYOUT_FRAGMENTSTREAMSEMPTY = 125;

  private static final int LAYOUT_FRAGMENTUPGRADE = 126;

  private static final int LAYOUT_ITEMUSERINFOLABEL = 127;

  private static final int LAYOUT_LISTITEMUPGRADEFEATURE = 128;

  private static final int LAYOUT_PAYWALLMENUDECIDELATER = 129;

  private static final int LAYOUT_PAYWALLSUBSCRIPTIONITEMBIG = 130;

  private static final int LAYOUT_PAYWALLUPGRADEDESCRIPTIONACTIVITY = 131;

  private static final int LAYOUT_RELEASESTATUSVIEWBIG = 132;

  private static final int LAYOUT_RELEASESTATUSVIEWSMALL = 133;

  private static final int LAYOUT_SIGNUPCOUNTRYITEM = 134;

  private static final int LAYOUT_SIGNUPPICKERFRAGMENT = 135;

  private static final int LAYOUT_TRACKDETAILSCONTRIBUTORLISTITEM = 136;

  private static final int LAYOUT_TRACKDETAILSITEM = 137;

  private static final int LAYOUT_TRACKDETAILSSPLITLISTITEM = 138;

  private static final int LAYOUT_WALLETLASTUPDATEITEM = 139;

  private static final int LAYOUT_WALLETLATESTMONTHSTATEMENTSITEM = 140;

  private static final int LAYOUT_WALLETLIFETIMEEARNINGSITEM = 141;

  private static final int LAYOUT_WALLETMONTHLYSTATEMENTRELEASEITEM = 142;

  private static final int LAYOUT_WALLETTRANSACTIONSHISTORYITEM = 143;

  private static final int LAYOUT_LOGINACTIVITYFORGOTPASSWORD = 144;

  private static final int LAYOUT_SIGNUPACTIVITY = 145;

  private static final int LAYOUT_SIGNUPOPTIONSFRAGMENT = 146;

  private static final int LAYOUT_SIGNUPLASTSTEPFRAGMENT = 147;

  private static final int LAYOUT_SPLASHACTIVITY = 148;

  private static final int LAYOUT_ACTIVITYCREATEARTIST = 149;

  /**
   * Last id of the third block: (150 - 1) / 50 = 149 / 50 = 2.
   */
  private static final int LAYOUT_RELEASEDETAILSACTIVITY = 150;

  /**
   * (151 - 1) / 50 = 3, so this is the first id that needs the fourth helper. The
   * release_details_activity constant just above, at 150, stays in the third.
   */
  private static final int LAYOUT_ACTIVITYTRACKDETAILS2 = 151;

  private static final int LAYOUT_ACTIVITYLOGIN = 152;

  private static final int LAYOUT_FRAGMENTLOGIN = 153;

  private static final int LAYOUT_ACTIVITYWALLET2 = 154;

  private static final int LAYOUT_FRAGMENTSIGNUP2FA = 155;

  private static final int LAYOUT_FRAGMENTSIGNUPARTIST = 156;

  private static final int LAYOUT_FRAGMENTSIGNUPEMAIL = 157;

  private static final int LAYOUT_FRAGMENTSIGNUPPROFILE = 158;

  private static final int LAYOUT_SIGNUPPICKERACTIVITY = 159;

  private static final int LAYOUT_FRAGMENTSPLITSEDIT = 160;

  private static final int LAYOUT_FRAGMENTSPLITSUSERSELECT = 161;

  private static final int LAYOUT_ACTIVITYACCOUNT = 162;

  private static final int LAYOUT_ACCOUNTEDIT2FAFRAGMENT = 163;

  /**
   * Highest internal id: (164 - 1) / 50 = 163 / 50 = 3. The fourth block still has 36 spare
   * values, 165 to 200. A layout given one of them needs only a constant, a put and a case in
   * internalGetViewDataBinding3.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTEDIT = 164;

  /**
   * Maps an R.layout resource id to a dense internal id from 1 to 164. The capacity of 133 matches
   * the number of put calls below. Every internal id must be unique and nonzero, because zero is
   * the value reported for a missing key.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(133);

  static {
    // The field initializer of INTERNAL_LAYOUT_ID_LOOKUP runs before this block because static
    // initializers execute in source order, so the array already exists when these puts run. The
    // block runs once, during class initialization, which finishes before any getDataBinder call
    // can read the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity, LAYOUT_ACCOUNTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_split_item, LAYOUT_ACCOUNTSPLITITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_splits_fragment, LAYOUT_ACCOUNTSPLITSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_team_member, LAYOUT_ACTIVITYADDTEAMMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_email_verify, LAYOUT_ACTIVITYEMAILVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invites_deeplink, LAYOUT_ACTIVITYINVITESDEEPLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_navigation, LAYOUT_ACTIVITYNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.artist_creation_activity, LAYOUT_ARTISTCREATIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.artist_creation_fragment, LAYOUT_ARTISTCREATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.artist_fragment, LAYOUT_ARTISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.artist_info_item, LAYOUT_ARTISTINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.artist_not_created_fragment, LAYOUT_ARTISTNOTCREATEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.artist_primary_dialog, LAYOUT_ARTISTPRIMARYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.artist_profile_item, LAYOUT_ARTISTPROFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.artist_profile_list_item, LAYOUT_ARTISTPROFILELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.artist_social_item, LAYOUT_ARTISTSOCIALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.artist_team_list_item, LAYOUT_ARTISTTEAMLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_artist_claimed, LAYOUT_DIALOGARTISTCLAIMED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_artist_profile_connect_error, LAYOUT_DIALOGARTISTPROFILECONNECTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_artist_profile_disconnect_error, LAYOUT_DIALOGARTISTPROFILEDISCONNECTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_artist_profile_disconnect_success, LAYOUT_DIALOGARTISTPROFILEDISCONNECTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_critical_error, LAYOUT_DIALOGCRITICALERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_debug, LAYOUT_DIALOGDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_force_update, LAYOUT_DIALOGFORCEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invitation_error, LAYOUT_DIALOGINVITATIONERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_jam_with_us, LAYOUT_DIALOGJAMWITHUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_phone_code_picker, LAYOUT_DIALOGPHONECODEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate_us, LAYOUT_DIALOGRATEUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_resend_invitation, LAYOUT_DIALOGRESENDINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_resend_invitation_spam, LAYOUT_DIALOGRESENDINVITATIONSPAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_role_update, LAYOUT_DIALOGROLEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_splits_setup_free, LAYOUT_DIALOGSPLITSSETUPFREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_splits_setup_pro, LAYOUT_DIALOGSPLITSSETUPPRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update_social, LAYOUT_DIALOGUPDATESOCIAL);
    // Gets one entry even though two resource folders provide this layout. Both files share one
    // R.layout id, and the choice between them is made later from the view tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expandable_text_view, LAYOUT_EXPANDABLETEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_verify_2, LAYOUT_FRAGMENTEMAILVERIFY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_verify_complete2, LAYOUT_FRAGMENTEMAILVERIFYCOMPLETE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_artist_section_header, LAYOUT_ITEMARTISTSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_artist_team_invitation, LAYOUT_ITEMARTISTTEAMINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_artist_team_role, LAYOUT_ITEMARTISTTEAMROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_artist_social, LAYOUT_LISTITEMARTISTSOCIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_input_view, LAYOUT_PHONEINPUTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_release_banner, LAYOUT_SHARERELEASEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signup_register_artist_spotify_link_fragment, LAYOUT_SIGNUPREGISTERARTISTSPOTIFYLINKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signup_register_artist_spotify_result_fragment, LAYOUT_SIGNUPREGISTERARTISTSPOTIFYRESULTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spotify_artist_item, LAYOUT_SPOTIFYARTISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_connectivity, LAYOUT_VIEWCONNECTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_expandable_fabs, LAYOUT_VIEWEXPANDABLEFABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_wallet_statement, LAYOUT_VIEWWALLETSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_wallet_statement_track, LAYOUT_VIEWWALLETSTATEMENTTRACK);
    // From here the puts follow ids 53 and upward. account_fragment (52) and
    // activity_track_streams (57) are put much later. SparseIntArray sorts by key on every put, so
    // put order has no effect on what get returns.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_tier_disclaimer_fragment, LAYOUT_ACCOUNTTIERDISCLAIMERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_tier_item, LAYOUT_ACCOUNTTIERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contributor_add, LAYOUT_ACTIVITYCONTRIBUTORADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rb, LAYOUT_ACTIVITYRB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.american_state_dialog, LAYOUT_AMERICANSTATEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.american_state_item, LAYOUT_AMERICANSTATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_view_phone_contact, LAYOUT_CUSTOMVIEWPHONECONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_primary_artist_confirm, LAYOUT_DIALOGPRIMARYARTISTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_remove_team_member, LAYOUT_DIALOGREMOVETEAMMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_person, LAYOUT_FRAGMENTADDPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_artist_add, LAYOUT_FRAGMENTARTISTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_artist_edit, LAYOUT_FRAGMENTARTISTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contributor_add, LAYOUT_FRAGMENTCONTRIBUTORADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contributor_edit, LAYOUT_FRAGMENTCONTRIBUTOREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rb_writer, LAYOUT_FRAGMENTRBWRITER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_release_empty, LAYOUT_FRAGMENTRELEASEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upsell, LAYOUT_FRAGMENTUPSELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upsell_signup, LAYOUT_FRAGMENTUPSELLSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hyperwallet_create_user_fragment, LAYOUT_HYPERWALLETCREATEUSERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hyperwallet_info_dialog, LAYOUT_HYPERWALLETINFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hyperwallet_new_wallet_dialog, LAYOUT_HYPERWALLETNEWWALLETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hyperwallet_update_american_state_fragment, LAYOUT_HYPERWALLETUPDATEAMERICANSTATEFRAGMENT);
    // The key is the login_fragment resource id and the value is 114. The value, not the place in
    // this list, sends the layout to the third helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_payee_locked_item, LAYOUT_WALLETPAYEELOCKEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_payee_missing_details_item, LAYOUT_WALLETPAYEEMISSINGDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pro_feature_label, LAYOUT_ITEMPROFEATURELABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_tier, LAYOUT_LISTITEMTIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.paywall_activity, LAYOUT_PAYWALLACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.paywall_pager_activity, LAYOUT_PAYWALLPAGERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.paywall_pager_fragment, LAYOUT_PAYWALLPAGERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.paywall_pager_item, LAYOUT_PAYWALLPAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_verification_fragment, LAYOUT_PHONEVERIFICATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.release_details_takedown_reason_activity, LAYOUT_RELEASEDETAILSTAKEDOWNREASONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.release_details_takedown_reason_item, LAYOUT_RELEASEDETAILSTAKEDOWNREASONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.release_details_takedown_release_dialog, LAYOUT_RELEASEDETAILSTAKEDOWNRELEASEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.release_details_track_item, LAYOUT_RELEASEDETAILSTRACKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.takedown_error_dialog, LAYOUT_TAKEDOWNERRORDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.takedown_success_dialog, LAYOUT_TAKEDOWNSUCCESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.takedown_support_dialog, LAYOUT_TAKEDOWNSUPPORTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.track_details_contributor_item, LAYOUT_TRACKDETAILSCONTRIBUTORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.track_details_split_item, LAYOUT_TRACKDETAILSSPLITITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upgrade_feature_item, LAYOUT_UPGRADEFEATUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_fragment, LAYOUT_WALLETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_monthly_statement_fragment, LAYOUT_WALLETMONTHLYSTATEMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_monthly_statement_item, LAYOUT_WALLETMONTHLYSTATEMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_offer_confetti_fragment, LAYOUT_WALLETOFFERCONFETTIFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_offer_faq_item, LAYOUT_WALLETOFFERFAQITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_offer_fragment, LAYOUT_WALLETOFFERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_offer_reminders_fragment, LAYOUT_WALLETOFFERREMINDERSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_offer_reminders_item, LAYOUT_WALLETOFFERREMINDERSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_transaction_history_fragment, LAYOUT_WALLETTRANSACTIONHISTORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_transaction_history_item, LAYOUT_WALLETTRANSACTIONHISTORYITEM);
    // dialog_release2_confirm shares block 2 with the wallet entries above it. SparseIntArray.put
    // replaces the value for an existing key, so a later put with the same R.layout id would
    // silently override this mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_release2_confirm, LAYOUT_DIALOGRELEASE2CONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_fragment, LAYOUT_ACCOUNTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_track_streams, LAYOUT_ACTIVITYTRACKSTREAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_version_item, LAYOUT_ACCOUNTVERSIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.artist_section_header_item, LAYOUT_ARTISTSECTIONHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signup_details_fragment, LAYOUT_SIGNUPDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_email_verification_item, LAYOUT_ACCOUNTEMAILVERIFICATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_tier_fragment, LAYOUT_ACCOUNTTIERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.artist_artist_profile_item, LAYOUT_ARTISTARTISTPROFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.artist_artist_profile_list_item, LAYOUT_ARTISTARTISTPROFILELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_artistless, LAYOUT_FRAGMENTARTISTLESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_streams_empty, LAYOUT_FRAGMENTSTREAMSEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upgrade, LAYOUT_FRAGMENTUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_info_label, LAYOUT_ITEMUSERINFOLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_upgrade_feature, LAYOUT_LISTITEMUPGRADEFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.paywall_menu_decide_later, LAYOUT_PAYWALLMENUDECIDELATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.paywall_subscription_item_big, LAYOUT_PAYWALLSUBSCRIPTIONITEMBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.paywall_upgrade_description_activity, LAYOUT_PAYWALLUPGRADEDESCRIPTIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.release_status_view_big, LAYOUT_RELEASESTATUSVIEWBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.release_status_view_small, LAYOUT_RELEASESTATUSVIEWSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signup_country_item, LAYOUT_SIGNUPCOUNTRYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signup_picker_fragment, LAYOUT_SIGNUPPICKERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.track_details_contributor_list_item, LAYOUT_TRACKDETAILSCONTRIBUTORLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.track_details_item, LAYOUT_TRACKDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.track_details_split_list_item, LAYOUT_TRACKDETAILSSPLITLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_last_update_item, LAYOUT_WALLETLASTUPDATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_latest_month_statements_item, LAYOUT_WALLETLATESTMONTHSTATEMENTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_lifetime_earnings_item, LAYOUT_WALLETLIFETIMEEARNINGSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_monthly_statement_release_item, LAYOUT_WALLETMONTHLYSTATEMENTRELEASEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_transactions_history_item, LAYOUT_WALLETTRANSACTIONSHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_withdraw_advance_fragment, LAYOUT_WALLETWITHDRAWADVANCEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity_forgot_password, LAYOUT_LOGINACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signup_activity, LAYOUT_SIGNUPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signup_options_fragment, LAYOUT_SIGNUPOPTIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signup_last_step_fragment, LAYOUT_SIGNUPLASTSTEPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_activity, LAYOUT_SPLASHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_artist, LAYOUT_ACTIVITYCREATEARTIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.release_details_activity, LAYOUT_RELEASEDETAILSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_track_details2, LAYOUT_ACTIVITYTRACKDETAILS2);
    // activity_login (152) and login_fragment (114) are different R.layout keys with different
    // internal ids. Each resolves through its own case and builds its own binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet2, LAYOUT_ACTIVITYWALLET2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup2fa, LAYOUT_FRAGMENTSIGNUP2FA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup_artist, LAYOUT_FRAGMENTSIGNUPARTIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup_email, LAYOUT_FRAGMENTSIGNUPEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup_profile, LAYOUT_FRAGMENTSIGNUPPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signup_picker_activity, LAYOUT_SIGNUPPICKERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splits_edit, LAYOUT_FRAGMENTSPLITSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splits_user_select, LAYOUT_FRAGMENTSPLITSUSERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_edit2fa_fragment, LAYOUT_ACCOUNTEDIT2FAFRAGMENT);
    // Last put. The JVM completes class initialization before any other thread can read this
    // static field, so every reader of the table sees all of these entries. After this point the
    // table is only read.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_edit, LAYOUT_FRAGMENTACCOUNTEDIT);
  }

  /**
   * Builds the binding for a root view inflated from layoutId. The result depends on the case. It
   * is null when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. A RuntimeException is thrown when
   * the layout is known but the view has no tag. An IllegalArgumentException comes from the helper
   * when the tag matches none of that layout's variants. Otherwise a new binding is built from
   * component and view. Each call creates a fresh object; nothing is cached.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id this class does not list, such as a layout from another module, is absent from the
    // table. The missing-key value then fails the test below, and the method returns null without
    // touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The strict > 0 test also protects the block arithmetic below. Java integer division
    // truncates toward zero, so an id of 0 would compute (0 - 1) / 50 = -1 / 50 = 0 and enter the
    // first helper.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known. Views from unrelated layouts are never
      // inspected, and their tags, null or not, cause no error.
      final Object tag = view.getTag();
      // Checking for null here lets every helper treat tag as present. Their string literals call
      // equals on themselves, which would just return false for null. Without this check, a
      // missing tag would surface as an IllegalArgumentException ending in "Received: null"
      // instead.
      if(tag == null) {
        // A missing tag is raised as an exception rather than returned as null, so a caller cannot
        // mistake an untagged root view for a layout this class does not know.
        throw new RuntimeException("view must have a tag");
      }
      // Each helper method covers a block of up to 50 internal ids, so (id - 1) / 50 picks the
      // block. For example, id 50 gives 49 / 50 = 0 and goes to internalGetViewDataBinding0, while
      // id 51 gives 50 / 50 = 1 and goes to internalGetViewDataBinding1. If a layout is added past
      // 200, this switch needs a case 4 and a fifth helper, or that layout silently falls through
      // to the null return.
      switch((localizedLayoutId-1)/50) {
        // For example, id 24 gives (24 - 1) / 50 = 23 / 50 = 0 and lands here.
        case 0: {
          // The tag is fetched once above and passed down, so the helper never calls view.getTag
          // itself. component is forwarded unchanged to whichever binding constructor runs.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // For example, fragment_rb_writer's id 73 gives 72 / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // For example, id 130 gives 129 / 50 = 2, reaching the helper that owns
        // paywall_subscription_item_big.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // For example, id 160 gives 159 / 50 = 3, reaching the helper that owns
        // fragment_splits_edit.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the lookup gave no id, or when the block index is 4 or more. When a helper
    // runs, its result, a null included, is returned directly from the case above and never gets
    // here.
    return null;
  }

  /**
   * Overload for a layout whose binding is given several root views. It consults the same table
   * and the same tag rule as the single-view method, reading the tag from the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps the views[0] access
    // below in range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Unknown layout ids skip the tag check, exactly as in the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other elements of the array are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first view has no tag throws the same RuntimeException as the
        // single-view method, so both overloads treat an untagged root the same way.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Resolves internal ids 1 to 50. Each case compares the tag with the literal for its layout,
   * then builds that layout's binding on a match or throws on a mismatch. For an id with a case,
   * the method therefore either returns a binding or throws; it returns null only for an id it has
   * no case for.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Cases match by value, so their textual order is free. Here they happen to be listed in
    // ascending id order from 1 to 50.
    switch(localizedLayoutId) {
      // The string literal is the receiver of equals, so a tag of any object type is compared
      // without a cast. A non-String tag, such as an Integer, simply fails to match and reaches
      // the throw.
      case  LAYOUT_ACCOUNTACTIVITY: {
        if ("layout/account_activity_0".equals(tag)) {
          // The constructor receives the root view and the component passed into getDataBinder.
          // The returned object is new and is not stored anywhere in this class.
          return new AccountActivityBindingImpl(component, view);
        }
        // The message joins the tag with +, which converts it through String.valueOf. Any tag
        // object therefore prints its toString in the error text.
        throw new IllegalArgumentException("The tag for account_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOUNTSPLITITEM: {
        // String.equals is exact and case-sensitive. A tag that differs from the literal only in
        // letter case, or by trailing whitespace, does not match and leads to the exception below.
        if ("layout/account_split_item_0".equals(tag)) {
          return new AccountSplitItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_split_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOUNTSPLITSFRAGMENT: {
        if ("layout/account_splits_fragment_0".equals(tag)) {
          return new AccountSplitsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_splits_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDTEAMMEMBER: {
        if ("layout/activity_add_team_member_0".equals(tag)) {
          return new ActivityAddTeamMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_team_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEMAILVERIFY: {
        if ("layout/activity_email_verify_0".equals(tag)) {
          return new ActivityEmailVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_email_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITESDEEPLINK: {
        if ("layout/activity_invites_deeplink_0".equals(tag)) {
          return new ActivityInvitesDeeplinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invites_deeplink is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNAVIGATION: {
        if ("layout/activity_navigation_0".equals(tag)) {
          return new ActivityNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_navigation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTISTCREATIONACTIVITY: {
        if ("layout/artist_creation_activity_0".equals(tag)) {
          return new ArtistCreationActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for artist_creation_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTISTCREATIONFRAGMENT: {
        if ("layout/artist_creation_fragment_0".equals(tag)) {
          return new ArtistCreationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for artist_creation_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTISTFRAGMENT: {
        if ("layout/artist_fragment_0".equals(tag)) {
          return new ArtistFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for artist_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTISTINFOITEM: {
        if ("layout/artist_info_item_0".equals(tag)) {
          return new ArtistInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for artist_info_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTISTNOTCREATEDFRAGMENT: {
        if ("layout/artist_not_created_fragment_0".equals(tag)) {
          return new ArtistNotCreatedFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for artist_not_created_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTISTPRIMARYDIALOG: {
        if ("layout/artist_primary_dialog_0".equals(tag)) {
          return new ArtistPrimaryDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for artist_primary_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTISTPROFILEITEM: {
        if ("layout/artist_profile_item_0".equals(tag)) {
          return new ArtistProfileItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for artist_profile_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTISTPROFILELISTITEM: {
        if ("layout/artist_profile_list_item_0".equals(tag)) {
          return new ArtistProfileListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for artist_profile_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTISTSOCIALITEM: {
        if ("layout/artist_social_item_0".equals(tag)) {
          return new ArtistSocialItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for artist_social_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTISTTEAMLISTITEM: {
        if ("layout/artist_team_list_item_0".equals(tag)) {
          return new ArtistTeamListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for artist_team_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGARTISTCLAIMED: {
        if ("layout/dialog_artist_claimed_0".equals(tag)) {
          return new DialogArtistClaimedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_artist_claimed is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGARTISTPROFILECONNECTERROR: {
        if ("layout/dialog_artist_profile_connect_error_0".equals(tag)) {
          return new DialogArtistProfileConnectErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_artist_profile_connect_error is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGARTISTPROFILEDISCONNECTERROR: {
        if ("layout/dialog_artist_profile_disconnect_error_0".equals(tag)) {
          return new DialogArtistProfileDisconnectErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_artist_profile_disconnect_error is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGARTISTPROFILEDISCONNECTSUCCESS: {
        if ("layout/dialog_artist_profile_disconnect_success_0".equals(tag)) {
          return new DialogArtistProfileDisconnectSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_artist_profile_disconnect_success is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCRITICALERROR: {
        if ("layout/dialog_critical_error_0".equals(tag)) {
          return new DialogCriticalErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_critical_error is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDEBUG: {
        if ("layout/dialog_debug_0".equals(tag)) {
          return new DialogDebugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_debug is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFORCEUPDATE: {
        if ("layout/dialog_force_update_0".equals(tag)) {
          return new DialogForceUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_force_update is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINVITATIONERROR: {
        if ("layout/dialog_invitation_error_0".equals(tag)) {
          return new DialogInvitationErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invitation_error is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGJAMWITHUS: {
        if ("layout/dialog_jam_with_us_0".equals(tag)) {
          return new DialogJamWithUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_jam_with_us is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPHONECODEPICKER: {
        if ("layout/dialog_phone_code_picker_0".equals(tag)) {
          return new DialogPhoneCodePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_phone_code_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRATEUS: {
        if ("layout/dialog_rate_us_0".equals(tag)) {
          return new DialogRateUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rate_us is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRESENDINVITATION: {
        if ("layout/dialog_resend_invitation_0".equals(tag)) {
          return new DialogResendInvitationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_resend_invitation is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRESENDINVITATIONSPAM: {
        if ("layout/dialog_resend_invitation_spam_0".equals(tag)) {
          return new DialogResendInvitationSpamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_resend_invitation_spam is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGROLEUPDATE: {
        if ("layout/dialog_role_update_0".equals(tag)) {
          return new DialogRoleUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_role_update is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSPLITSSETUPFREE: {
        if ("layout/dialog_splits_setup_free_0".equals(tag)) {
          return new DialogSplitsSetupFreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_splits_setup_free is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSPLITSSETUPPRO: {
        if ("layout/dialog_splits_setup_pro_0".equals(tag)) {
          return new DialogSplitsSetupProBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_splits_setup_pro is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPDATESOCIAL: {
        if ("layout/dialog_update_social_0".equals(tag)) {
          return new DialogUpdateSocialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update_social is invalid. Received: " + tag);
      }
      // The only layout in this class with two accepted tags. The plain "layout/" tag is tested
      // first, then "layout-v28/", the resource folder Android selects on API level 28 and above.
      // Because the two strings differ, at most one test can match, and swapping the two ifs would
      // change nothing.
      case  LAYOUT_EXPANDABLETEXTVIEW: {
        if ("layout/expandable_text_view_0".equals(tag)) {
          return new ExpandableTextViewBindingImpl(component, view);
        }
        if ("layout-v28/expandable_text_view_0".equals(tag)) {
          // The v28 variant gets its own binding class while sharing internal id 36 and the
          // R.layout id with the plain one. getLayoutId returns that same R.layout id for both
          // tags, so only this second test tells them apart.
          return new ExpandableTextViewBindingV28Impl(component, view);
        }
        // Thrown only after both the plain and the v28 tag tests have failed for this layout.
        throw new IllegalArgumentException("The tag for expandable_text_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMAILVERIFY2: {
        if ("layout/fragment_email_verify_2_0".equals(tag)) {
          return new FragmentEmailVerify2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_verify_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMAILVERIFYCOMPLETE2: {
        if ("layout/fragment_email_verify_complete2_0".equals(tag)) {
          return new FragmentEmailVerifyComplete2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_verify_complete2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMARTISTSECTIONHEADER: {
        if ("layout/item_artist_section_header_0".equals(tag)) {
          return new ItemArtistSectionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_artist_section_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMARTISTTEAMINVITATION: {
        if ("layout/item_artist_team_invitation_0".equals(tag)) {
          return new ItemArtistTeamInvitationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_artist_team_invitation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMARTISTTEAMROLE: {
        if ("layout/item_artist_team_role_0".equals(tag)) {
          return new ItemArtistTeamRoleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_artist_team_role is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMARTISTSOCIAL: {
        if ("layout/list_item_artist_social_0".equals(tag)) {
          return new ListItemArtistSocialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_artist_social is invalid. Received: " + tag);
      }
      case  LAYOUT_PHONEINPUTVIEW: {
        if ("layout/phone_input_view_0".equals(tag)) {
          return new PhoneInputViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for phone_input_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SHARERELEASEBANNER: {
        if ("layout/share_release_banner_0".equals(tag)) {
          return new ShareReleaseBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_release_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNUPREGISTERARTISTSPOTIFYLINKFRAGMENT: {
        if ("layout/signup_register_artist_spotify_link_fragment_0".equals(tag)) {
          return new SignupRegisterArtistSpotifyLinkFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for signup_register_artist_spotify_link_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNUPREGISTERARTISTSPOTIFYRESULTFRAGMENT: {
        if ("layout/signup_register_artist_spotify_result_fragment_0".equals(tag)) {
          return new SignupRegisterArtistSpotifyResultFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for signup_register_artist_spotify_result_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SPOTIFYARTISTITEM: {
        if ("layout/spotify_artist_item_0".equals(tag)) {
          return new SpotifyArtistItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for spotify_artist_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCONNECTIVITY: {
        if ("layout/view_connectivity_0".equals(tag)) {
          return new ViewConnectivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_connectivity is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEXPANDABLEFABS: {
        if ("layout/view_expandable_fabs_0".equals(tag)) {
          return new ViewExpandableFabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_expandable_fabs is invalid. Received: " + tag);
      }
      // Last case of this helper, id 50. No case for a higher value belongs in this switch,
      // because getDataBinder never routes one here.
      case  LAYOUT_VIEWWALLETSTATEMENT: {
        if ("layout/view_wallet_statement_0".equals(tag)) {
          return new ViewWalletStatementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_wallet_statement is invalid. Received: " + tag);
      }
    }
    // Reached only for an id in 1 to 50 that has no case above. getDataBinder passes this null
    // through unchanged to its caller.
    return null;
  }

  /**
   * Handles internal ids 51 to 100.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Follows the same per-case pattern as the first helper: one equals test, then either a new
    // binding or an IllegalArgumentException.
    switch(localizedLayoutId) {
      // Id 51, the lowest value getDataBinder can route to this switch.
      case  LAYOUT_VIEWWALLETSTATEMENTTRACK: {
        if ("layout/view_wallet_statement_track_0".equals(tag)) {
          return new ViewWalletStatementTrackBindingImpl(component, view);
        }
        // For a known layout, a wrong tag is an error here rather than a null result. The switch
        // has already matched the id, so the only way out of this case without a binding is the
        // exception.
        throw new IllegalArgumentException("The tag for view_wallet_statement_track is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOUNTTIERDISCLAIMERFRAGMENT: {
        if ("layout/account_tier_disclaimer_fragment_0".equals(tag)) {
          return new AccountTierDisclaimerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_tier_disclaimer_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOUNTTIERITEM: {
        if ("layout/account_tier_item_0".equals(tag)) {
          return new AccountTierItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_tier_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTRIBUTORADD: {
        if ("layout/activity_contributor_add_0".equals(tag)) {
          return new ActivityContributorAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contributor_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRB: {
        if ("layout/activity_rb_0".equals(tag)) {
          return new ActivityRbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rb is invalid. Received: " + tag);
      }
      case  LAYOUT_AMERICANSTATEDIALOG: {
        if ("layout/american_state_dialog_0".equals(tag)) {
          return new AmericanStateDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for american_state_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_AMERICANSTATEITEM: {
        if ("layout/american_state_item_0".equals(tag)) {
          return new AmericanStateItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for american_state_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMVIEWPHONECONTACT: {
        if ("layout/custom_view_phone_contact_0".equals(tag)) {
          return new CustomViewPhoneContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_view_phone_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRIMARYARTISTCONFIRM: {
        if ("layout/dialog_primary_artist_confirm_0".equals(tag)) {
          return new DialogPrimaryArtistConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_primary_artist_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREMOVETEAMMEMBER: {
        if ("layout/dialog_remove_team_member_0".equals(tag)) {
          return new DialogRemoveTeamMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_remove_team_member is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDPERSON: {
        if ("layout/fragment_add_person_0".equals(tag)) {
          return new FragmentAddPersonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_person is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTARTISTADD: {
        if ("layout/fragment_artist_add_0".equals(tag)) {
          return new FragmentArtistAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_artist_add is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTARTISTEDIT: {
        if ("layout/fragment_artist_edit_0".equals(tag)) {
          return new FragmentArtistEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_artist_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTRIBUTORADD: {
        if ("layout/fragment_contributor_add_0".equals(tag)) {
          return new FragmentContributorAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contributor_add is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTRIBUTOREDIT: {
        if ("layout/fragment_contributor_edit_0".equals(tag)) {
          return new FragmentContributorEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contributor_edit is invalid. Received: " + tag);
      }
      // account_fragment is id 52, but its case follows fragment_contributor_edit (67). A switch
      // matches by label value, so this placement has no effect on which case runs.
      case  LAYOUT_ACCOUNTFRAGMENT: {
        if ("layout/account_fragment_0".equals(tag)) {
          return new AccountFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_fragment is invalid. Received: " + tag);
      }
      // Same as above for id 57: the case sits outside numeric order with no effect on matching.
      case  LAYOUT_ACTIVITYTRACKSTREAMS: {
        if ("layout/activity_track_streams_0".equals(tag)) {
          return new ActivityTrackStreamsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_track_streams is invalid. Received: " + tag);
      }
      // Id 73. Its put maps fragment_rb_writer to this value, and (73 - 1) / 50 = 1 routes it
      // here.
      case  LAYOUT_FRAGMENTRBWRITER: {
        if ("layout/fragment_rb_writer_0".equals(tag)) {
          return new FragmentRbWriterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rb_writer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRELEASEEMPTY: {
        if ("layout/fragment_release_empty_0".equals(tag)) {
          return new FragmentReleaseEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_release_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPSELL: {
        if ("layout/fragment_upsell_0".equals(tag)) {
          return new FragmentUpsellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upsell is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPSELLSIGNUP: {
        if ("layout/fragment_upsell_signup_0".equals(tag)) {
          return new FragmentUpsellSignupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upsell_signup is invalid. Received: " + tag);
      }
      case  LAYOUT_HYPERWALLETCREATEUSERFRAGMENT: {
        if ("layout/hyperwallet_create_user_fragment_0".equals(tag)) {
          return new HyperwalletCreateUserFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hyperwallet_create_user_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HYPERWALLETINFODIALOG: {
        if ("layout/hyperwallet_info_dialog_0".equals(tag)) {
          return new HyperwalletInfoDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hyperwallet_info_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_HYPERWALLETNEWWALLETDIALOG: {
        if ("layout/hyperwallet_new_wallet_dialog_0".equals(tag)) {
          return new HyperwalletNewWalletDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hyperwallet_new_wallet_dialog is invalid. Received: " + tag);
      }
      // Id 83, the hyperwallet_update_american_state_fragment constant declared right after the
      // 114 to 119 run.
      case  LAYOUT_HYPERWALLETUPDATEAMERICANSTATEFRAGMENT: {
        if ("layout/hyperwallet_update_american_state_fragment_0".equals(tag)) {
          return new HyperwalletUpdateAmericanStateFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hyperwallet_update_american_state_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFEATURELABEL: {
        if ("layout/item_pro_feature_label_0".equals(tag)) {
          return new ItemProFeatureLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pro_feature_label is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTIER: {
        if ("layout/list_item_tier_0".equals(tag)) {
          return new ListItemTierBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_tier is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYWALLACTIVITY: {
        if ("layout/paywall_activity_0".equals(tag)) {
          return new PaywallActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paywall_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYWALLPAGERACTIVITY: {
        if ("layout/paywall_pager_activity_0".equals(tag)) {
          return new PaywallPagerActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paywall_pager_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYWALLPAGERFRAGMENT: {
        if ("layout/paywall_pager_fragment_0".equals(tag)) {
          return new PaywallPagerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paywall_pager_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYWALLPAGERITEM: {
        if ("layout/paywall_pager_item_0".equals(tag)) {
          return new PaywallPagerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paywall_pager_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PHONEVERIFICATIONFRAGMENT: {
        if ("layout/phone_verification_fragment_0".equals(tag)) {
          return new PhoneVerificationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for phone_verification_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_RELEASEDETAILSTAKEDOWNREASONACTIVITY: {
        if ("layout/release_details_takedown_reason_activity_0".equals(tag)) {
          return new ReleaseDetailsTakedownReasonActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for release_details_takedown_reason_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_RELEASEDETAILSTAKEDOWNREASONITEM: {
        if ("layout/release_details_takedown_reason_item_0".equals(tag)) {
          return new ReleaseDetailsTakedownReasonItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for release_details_takedown_reason_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RELEASEDETAILSTAKEDOWNRELEASEDIALOG: {
        if ("layout/release_details_takedown_release_dialog_0".equals(tag)) {
          return new ReleaseDetailsTakedownReleaseDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for release_details_takedown_release_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_RELEASEDETAILSTRACKITEM: {
        if ("layout/release_details_track_item_0".equals(tag)) {
          return new ReleaseDetailsTrackItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for release_details_track_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TAKEDOWNERRORDIALOG: {
        if ("layout/takedown_error_dialog_0".equals(tag)) {
          return new TakedownErrorDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for takedown_error_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_TAKEDOWNSUCCESSDIALOG: {
        if ("layout/takedown_success_dialog_0".equals(tag)) {
          return new TakedownSuccessDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for takedown_success_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_TAKEDOWNSUPPORTDIALOG: {
        if ("layout/takedown_support_dialog_0".equals(tag)) {
          return new TakedownSupportDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for takedown_support_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKDETAILSCONTRIBUTORITEM: {
        if ("layout/track_details_contributor_item_0".equals(tag)) {
          return new TrackDetailsContributorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for track_details_contributor_item is invalid. Received: " + tag);
      }
      // Id 100, the last value this helper covers.
      case  LAYOUT_TRACKDETAILSSPLITITEM: {
        if ("layout/track_details_split_item_0".equals(tag)) {
          return new TrackDetailsSplitItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for track_details_split_item is invalid. Received: " + tag);
      }
    }
    // Reached for an id in 51 to 100 that has no case above, and returned by getDataBinder as is.
    return null;
  }

  /**
   * Handles internal ids 101 to 150.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Ids 101 to 150 arrive here. As in the other helpers, the order of the case labels below
    // plays no part in matching.
    switch(localizedLayoutId) {
      // Id 101, the lowest value routed to this switch.
      case  LAYOUT_UPGRADEFEATUREITEM: {
        if ("layout/upgrade_feature_item_0".equals(tag)) {
          return new UpgradeFeatureItemBindingImpl(component, view);
        }
        // No fallback to another binding class is tried: one failed equals test ends the lookup
        // for this layout.
        throw new IllegalArgumentException("The tag for upgrade_feature_item is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLETFRAGMENT: {
        if ("layout/wallet_fragment_0".equals(tag)) {
          return new WalletFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLETMONTHLYSTATEMENTFRAGMENT: {
        if ("layout/wallet_monthly_statement_fragment_0".equals(tag)) {
          return new WalletMonthlyStatementFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_monthly_statement_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLETMONTHLYSTATEMENTITEM: {
        if ("layout/wallet_monthly_statement_item_0".equals(tag)) {
          return new WalletMonthlyStatementItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_monthly_statement_item is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLETOFFERCONFETTIFRAGMENT: {
        if ("layout/wallet_offer_confetti_fragment_0".equals(tag)) {
          return new WalletOfferConfettiFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_offer_confetti_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLETOFFERFAQITEM: {
        if ("layout/wallet_offer_faq_item_0".equals(tag)) {
          return new WalletOfferFaqItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_offer_faq_item is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLETOFFERFRAGMENT: {
        if ("layout/wallet_offer_fragment_0".equals(tag)) {
          return new WalletOfferFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_offer_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLETOFFERREMINDERSFRAGMENT: {
        if ("layout/wallet_offer_reminders_fragment_0".equals(tag)) {
          return new WalletOfferRemindersFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_offer_reminders_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLETOFFERREMINDERSITEM: {
        if ("layout/wallet_offer_reminders_item_0".equals(tag)) {
          return new WalletOfferRemindersItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_offer_reminders_item is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLETTRANSACTIONHISTORYFRAGMENT: {
        if ("layout/wallet_transaction_history_fragment_0".equals(tag)) {
          return new WalletTransactionHistoryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_transaction_history_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLETTRANSACTIONHISTORYITEM: {
        if ("layout/wallet_transaction_history_item_0".equals(tag)) {
          return new WalletTransactionHistoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_transaction_history_item is invalid. Received: " + tag);
      }
      // Id 113, declared near the end of the constant list and put just before account_fragment in
      // the static block.
      case  LAYOUT_DIALOGRELEASE2CONFIRM: {
        if ("layout/dialog_release2_confirm_0".equals(tag)) {
          return new DialogRelease2ConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_release2_confirm is invalid. Received: " + tag);
      }
      // Id 114, login_fragment. It is separate from fragment_login (153) and activity_login (152),
      // which the fourth helper resolves with different tags and classes.
      case  LAYOUT_LOGINFRAGMENT: {
        if ("layout/login_fragment_0".equals(tag)) {
          return new LoginFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLETPAYEELOCKEDITEM: {
        if ("layout/wallet_payee_locked_item_0".equals(tag)) {
          return new WalletPayeeLockedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_payee_locked_item is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLETPAYEEMISSINGDETAILSITEM: {
        if ("layout/wallet_payee_missing_details_item_0".equals(tag)) {
          return new WalletPayeeMissingDetailsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_payee_missing_details_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOUNTVERSIONITEM: {
        if ("layout/account_version_item_0".equals(tag)) {
          return new AccountVersionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_version_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTISTSECTIONHEADERITEM: {
        if ("layout/artist_section_header_item_0".equals(tag)) {
          return new ArtistSectionHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for artist_section_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNUPDETAILSFRAGMENT: {
        if ("layout/signup_details_fragment_0".equals(tag)) {
          return new SignupDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for signup_details_fragment is invalid. Received: " + tag);
      }
      // Id 120, the first of the run that continues up to 143 in this helper.
      case  LAYOUT_ACCOUNTEMAILVERIFICATIONITEM: {
        if ("layout/account_email_verification_item_0".equals(tag)) {
          return new AccountEmailVerificationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_email_verification_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOUNTTIERFRAGMENT: {
        if ("layout/account_tier_fragment_0".equals(tag)) {
          return new AccountTierFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_tier_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTISTARTISTPROFILEITEM: {
        if ("layout/artist_artist_profile_item_0".equals(tag)) {
          return new ArtistArtistProfileItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for artist_artist_profile_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTISTARTISTPROFILELISTITEM: {
        if ("layout/artist_artist_profile_list_item_0".equals(tag)) {
          return new ArtistArtistProfileListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for artist_artist_profile_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTARTISTLESS: {
        if ("layout/fragment_artistless_0".equals(tag)) {
          return new FragmentArtistlessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_artistless is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTREAMSEMPTY: {
        if ("layout/fragment_streams_empty_0".equals(tag)) {
          return new FragmentStreamsEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_streams_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPGRADE: {
        if ("layout/fragment_upgrade_0".equals(tag)) {
          return new FragmentUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upgrade is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERINFOLABEL: {
        if ("layout/item_user_info_label_0".equals(tag)) {
          return new ItemUserInfoLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_info_label is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMUPGRADEFEATURE: {
        if ("layout/list_item_upgrade_feature_0".equals(tag)) {
          return new ListItemUpgradeFeatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_upgrade_feature is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYWALLMENUDECIDELATER: {
        if ("layout/paywall_menu_decide_later_0".equals(tag)) {
          return new PaywallMenuDecideLaterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paywall_menu_decide_later is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYWALLSUBSCRIPTIONITEMBIG: {
        if ("layout/paywall_subscription_item_big_0".equals(tag)) {
          return new PaywallSubscriptionItemBigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paywall_subscription_item_big is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYWALLUPGRADEDESCRIPTIONACTIVITY: {
        if ("layout/paywall_upgrade_description_activity_0".equals(tag)) {
          return new PaywallUpgradeDescriptionActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paywall_upgrade_description_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_RELEASESTATUSVIEWBIG: {
        if ("layout/release_status_view_big_0".equals(tag)) {
          return new ReleaseStatusViewBigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for release_status_view_big is invalid. Received: " + tag);
      }
      case  LAYOUT_RELEASESTATUSVIEWSMALL: {
        if ("layout/release_status_view_small_0".equals(tag)) {
          return new ReleaseStatusViewSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for release_status_view_small is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNUPCOUNTRYITEM: {
        if ("layout/signup_country_item_0".equals(tag)) {
          return new SignupCountryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for signup_country_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNUPPICKERFRAGMENT: {
        if ("layout/signup_picker_fragment_0".equals(tag)) {
          return new SignupPickerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for signup_picker_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKDETAILSCONTRIBUTORLISTITEM: {
        if ("layout/track_details_contributor_list_item_0".equals(tag)) {
          return new TrackDetailsContributorListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for track_details_contributor_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKDETAILSITEM: {
        if ("layout/track_details_item_0".equals(tag)) {
          return new TrackDetailsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for track_details_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKDETAILSSPLITLISTITEM: {
        if ("layout/track_details_split_list_item_0".equals(tag)) {
          return new TrackDetailsSplitListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for track_details_split_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLETLASTUPDATEITEM: {
        if ("layout/wallet_last_update_item_0".equals(tag)) {
          return new WalletLastUpdateItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_last_update_item is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLETLATESTMONTHSTATEMENTSITEM: {
        if ("layout/wallet_latest_month_statements_item_0".equals(tag)) {
          return new WalletLatestMonthStatementsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_latest_month_statements_item is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLETLIFETIMEEARNINGSITEM: {
        if ("layout/wallet_lifetime_earnings_item_0".equals(tag)) {
          return new WalletLifetimeEarningsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_lifetime_earnings_item is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLETMONTHLYSTATEMENTRELEASEITEM: {
        if ("layout/wallet_monthly_statement_release_item_0".equals(tag)) {
          return new WalletMonthlyStatementReleaseItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_monthly_statement_release_item is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLETTRANSACTIONSHISTORYITEM: {
        if ("layout/wallet_transactions_history_item_0".equals(tag)) {
          return new WalletTransactionsHistoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_transactions_history_item is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLETWITHDRAWADVANCEFRAGMENT: {
        if ("layout/wallet_withdraw_advance_fragment_0".equals(tag)) {
          return new WalletWithdrawAdvanceFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_withdraw_advance_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINACTIVITYFORGOTPASSWORD: {
        if ("layout/login_activity_forgot_password_0".equals(tag)) {
          return new LoginActivityForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_activity_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNUPACTIVITY: {
        if ("layout/signup_activity_0".equals(tag)) {
          return new SignupActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for signup_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNUPOPTIONSFRAGMENT: {
        if ("layout/signup_options_fragment_0".equals(tag)) {
          return new SignupOptionsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for signup_options_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNUPLASTSTEPFRAGMENT: {
        if ("layout/signup_last_step_fragment_0".equals(tag)) {
          return new SignupLastStepFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for signup_last_step_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SPLASHACTIVITY: {
        if ("layout/splash_activity_0".equals(tag)) {
          return new SplashActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEARTIST: {
        if ("layout/activity_create_artist_0".equals(tag)) {
          return new ActivityCreateArtistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_artist is invalid. Received: " + tag);
      }
      // Id 150, the highest value this helper covers. The next id, 151, is in
      // internalGetViewDataBinding3.
      case  LAYOUT_RELEASEDETAILSACTIVITY: {
        if ("layout/release_details_activity_0".equals(tag)) {
          return new ReleaseDetailsActivityBindingImpl(component, view);
        }
        // The exception propagates out of getDataBinder to its caller unchanged. Nothing in this
        // class catches it.
        throw new IllegalArgumentException("The tag for release_details_activity is invalid. Received: " + tag);
      }
    }
    // Reached for an id in 101 to 150 that has no case above.
    return null;
  }

  /**
   * Handles internal ids 151 to 200.
   */
  private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Fourteen cases, ids 151 to 164. getDataBinder would also route values 165 to 200 here, and
    // without a case such values reach the null return at the end.
    switch(localizedLayoutId) {
      // Id 151, the lowest value this switch receives: (151 - 1) / 50 = 3.
      case  LAYOUT_ACTIVITYTRACKDETAILS2: {
        if ("layout/activity_track_details2_0".equals(tag)) {
          return new ActivityTrackDetails2BindingImpl(component, view);
        }
        // The message names the layout by its resource name and echoes the tag the view carried,
        // so a mismatch shows both sides of the failed comparison.
        throw new IllegalArgumentException("The tag for activity_track_details2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWALLET2: {
        if ("layout/activity_wallet2_0".equals(tag)) {
          return new ActivityWallet2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUP2FA: {
        if ("layout/fragment_signup2fa_0".equals(tag)) {
          return new FragmentSignup2faBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signup2fa is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUPARTIST: {
        if ("layout/fragment_signup_artist_0".equals(tag)) {
          return new FragmentSignupArtistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signup_artist is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUPEMAIL: {
        if ("layout/fragment_signup_email_0".equals(tag)) {
          return new FragmentSignupEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signup_email is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUPPROFILE: {
        if ("layout/fragment_signup_profile_0".equals(tag)) {
          return new FragmentSignupProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signup_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNUPPICKERACTIVITY: {
        if ("layout/signup_picker_activity_0".equals(tag)) {
          return new SignupPickerActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for signup_picker_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPLITSEDIT: {
        if ("layout/fragment_splits_edit_0".equals(tag)) {
          return new FragmentSplitsEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splits_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPLITSUSERSELECT: {
        if ("layout/fragment_splits_user_select_0".equals(tag)) {
          return new FragmentSplitsUserSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splits_user_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNT: {
        if ("layout/activity_account_0".equals(tag)) {
          return new ActivityAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOUNTEDIT2FAFRAGMENT: {
        if ("layout/account_edit2fa_fragment_0".equals(tag)) {
          return new AccountEdit2faFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_edit2fa_fragment is invalid. Received: " + tag);
      }
      // Id 164, the highest internal id in the class.
      case  LAYOUT_FRAGMENTACCOUNTEDIT: {
        if ("layout/fragment_account_edit_0".equals(tag)) {
          return new FragmentAccountEditBindingImpl(component, view);
        }
        // As in every helper, the throw sits inside the case, so a mismatched tag never falls
        // through to the null return below.
        throw new IllegalArgumentException("The tag for fragment_account_edit is invalid. Received: " + tag);
      }
    }
    // Reached for an id in 151 to 200 that has no case above.
    return null;
  }

  /**
   * Maps a root-view tag string to its R.layout id, returning 0 for a null or unknown tag. The
   * returned id is the kind of value getDataBinder takes as layoutId. Both
   * "layout/expandable_text_view_0" and "layout-v28/expandable_text_view_0" yield the same id
   * here, and the tag then selects the class inside the helper.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before the map is read means a null tag never causes InnerLayoutIdLookup to be
    // loaded and filled.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys initializes InnerLayoutIdLookup and runs its static block, so the
    // cost of filling the map falls on the first call, not on loading this class. Matching is by
    // exact string equality, with no trimming or case folding.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional unboxes the Integer only after the null test, since unboxing null would
    // throw a NullPointerException. An absent tag yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a property id to its name: 117 gives "viewModel" and 0 gives "_all". Any id outside 0 to
   * 123 gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup, which fills its array before this get runs.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new, mutable list on every call, holding one newly created mapper from the androidx
   * base adapters library. This class keeps no reference to the list or the mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized 1 for the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that class has the same simple name,
    // DataBinderMapperImpl, as this one and would otherwise refer to this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table. sKeys is not a compile-time constant, so reading it triggers
   * initialization of this class. The 124 puts therefore run only when convertBrIdToString is
   * first called, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 124 equals the number of entries, keys 0 to 123, so the backing
     * arrays do not need to grow while the table is filled.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(124);

    static {
      // Key 0 is _all, the id data binding uses to report that every property of an observable
      // changed, rather than one named property.
      sKeys.put(0, "_all");
      // From here on the names run in ascending string order, paired with consecutive keys. Each
      // put therefore has a key greater than any before it, and SparseArray appends at the end
      // instead of shifting existing entries.
      sKeys.put(1, "address");
      sKeys.put(2, "address1");
      sKeys.put(3, "address1Error");
      sKeys.put(4, "address2");
      sKeys.put(5, "advanceAmount");
      sKeys.put(6, "ageConfirmed");
      sKeys.put(7, "ageConfirmedError");
      sKeys.put(8, "america");
      sKeys.put(9, "americanState");
      sKeys.put(10, "americanStateError");
      sKeys.put(11, "artistName");
      sKeys.put(12, "artistOnSpotify");
      sKeys.put(13, "artistVisibility");
      sKeys.put(14, "balanceAmount");
      sKeys.put(15, "birthDate");
      sKeys.put(16, "birthDateError");
      sKeys.put(17, "birthDateFormatted");
      sKeys.put(18, "buttonText");
      sKeys.put(19, "buttonVisible");
      sKeys.put(20, "callback");
      sKeys.put(21, "checked");
      sKeys.put(22, "city");
      sKeys.put(23, "cityError");
      sKeys.put(24, "country");
      sKeys.put(25, "countryError");
      sKeys.put(26, "data");
      sKeys.put(27, "dataPhoneNumber");
      sKeys.put(28, "desc");
      sKeys.put(29, "description");
      sKeys.put(30, "descriptionRes");
      sKeys.put(31, "email");
      sKeys.put(32, "emailError");
      sKeys.put(33, "emailSent");
      sKeys.put(34, "emptyStateVisible");
      sKeys.put(35, "error");
      sKeys.put(36, "errorMessage");
      sKeys.put(37, "expanded");
      sKeys.put(38, "feature");
      sKeys.put(39, "feeAcknowledgementVisible");
      sKeys.put(40, "feeAmount");
      sKeys.put(41, "ffwd");
      sKeys.put(42, "firstName");
      sKeys.put(43, "firstNameError");
      sKeys.put(44, "formattedNumber");
      sKeys.put(45, "googlePlayBillingReady");
      sKeys.put(46, "hasPersonnumer");
      sKeys.put(47, "hayPayee");
      sKeys.put(48, "imageRes");
      sKeys.put(49, "invitation");
      sKeys.put(50, "isChecked");
      sKeys.put(51, "isEmpty");
      sKeys.put(52, "isSelected");
      sKeys.put(53, "isoCountryCode");
      sKeys.put(54, "item");
      sKeys.put(55, "labelText");
      sKeys.put(56, "labelValue");
      sKeys.put(57, "lastName");
      sKeys.put(58, "lastNameError");
      sKeys.put(59, "letter");
      sKeys.put(60, "listVisible");
      sKeys.put(61, "loadInProgress");
      sKeys.put(62, "message");
      sKeys.put(63, "middleName");
      sKeys.put(64, "model");
      sKeys.put(65, "newsLetterEnabled");
      sKeys.put(66, "number");
      sKeys.put(67, "password");
      sKeys.put(68, "passwordError");
      sKeys.put(69, "personnumer");
      sKeys.put(70, "personnumerError");
      sKeys.put(71, "phoneError");
      sKeys.put(72, "phoneFlagEmoji");
      sKeys.put(73, "phoneIsoCountryCode");
      sKeys.put(74, "phoneNumberCountryDialingCode");
      sKeys.put(75, "phoneVerified");
      sKeys.put(76, "plan");
      sKeys.put(77, "proFeaturesVisibility");
      sKeys.put(78, "profileId");
      sKeys.put(79, "profilePhoto");
      sKeys.put(80, "profilePhotoFile");
      sKeys.put(81, "profilePhotoUploading");
      sKeys.put(82, "query");
      sKeys.put(83, "release");
      sKeys.put(84, "releaseStatus");
      sKeys.put(85, "releaseTakedownAllowed");
      sKeys.put(86, "searchInProgress");
      sKeys.put(87, "selected");
      sKeys.put(88, "selectedTab");
      sKeys.put(89, "sharedViewModel");
      sKeys.put(90, "showData");
      sKeys.put(91, "socialSignup");
      sKeys.put(92, "spanCount");
      sKeys.put(93, "splitsVisibility");
      sKeys.put(94, "spotifyUrl");
      sKeys.put(95, "state");
      sKeys.put(96, "stateError");
      sKeys.put(97, "storesVisibility");
      sKeys.put(98, "subscriptionChangeEnabled");
      sKeys.put(99, "subtitle");
      sKeys.put(100, "takedownConfirmed");
      sKeys.put(101, "takedownConfirmedError");
      sKeys.put(102, "takedownReason");
      sKeys.put(103, "takedownReasonReadable");
      sKeys.put(104, "termsConfirmed");
      sKeys.put(105, "text");
      sKeys.put(106, "title");
      sKeys.put(107, "titleRes");
      sKeys.put(108, "txtAmount");
      sKeys.put(109, "txtBalance");
      sKeys.put(110, "txtExpiration");
      sKeys.put(111, "txtFee");
      sKeys.put(112, "txtTotalAmount");
      sKeys.put(113, "txtTransferAmount");
      sKeys.put(114, "userEmail");
      sKeys.put(115, "validPhoneNumber");
      sKeys.put(116, "verificationCode");
      sKeys.put(117, "viewModel");
      sKeys.put(118, "vm");
      sKeys.put(119, "waitingForBuyConfirm");
      sKeys.put(120, "withdrawEnabled");
      sKeys.put(121, "youtubeVisibility");
      sKeys.put(122, "zipCode");
      // zipCodeError has the highest key, 123. A lookup with 124 or with any negative id finds no
      // entry and returns null.
      sKeys.put(123, "zipCodeError");
    }
  }

  /**
   * Holder for the tag-to-layout-id table read by getLayoutId. Its static block runs on the first
   * getLayoutId call that passes a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 144 is only an initial capacity. HashMap resizes itself as entries are added, so it does not
     * limit how many tags can be stored.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(144);

    static {
      // The keys are the same strings the helper methods compare against the view tag. A tag
      // renamed in one place must be renamed in the other, or getLayoutId and getDataBinder stop
      // agreeing. The values are R.layout ids of the same kind used as keys in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/account_activity_0", io.amuse.android.R.layout.account_activity);
      sKeys.put("layout/account_split_item_0", io.amuse.android.R.layout.account_split_item);
      sKeys.put("layout/account_splits_fragment_0", io.amuse.android.R.layout.account_splits_fragment);
      sKeys.put("layout/activity_add_team_member_0", io.amuse.android.R.layout.activity_add_team_member);
      sKeys.put("layout/activity_email_verify_0", io.amuse.android.R.layout.activity_email_verify);
      sKeys.put("layout/activity_invites_deeplink_0", io.amuse.android.R.layout.activity_invites_deeplink);
      sKeys.put("layout/activity_navigation_0", io.amuse.android.R.layout.activity_navigation);
      sKeys.put("layout/activity_web_view_0", io.amuse.android.R.layout.activity_web_view);
      sKeys.put("layout/artist_creation_activity_0", io.amuse.android.R.layout.artist_creation_activity);
      sKeys.put("layout/artist_creation_fragment_0", io.amuse.android.R.layout.artist_creation_fragment);
      sKeys.put("layout/artist_fragment_0", io.amuse.android.R.layout.artist_fragment);
      sKeys.put("layout/artist_info_item_0", io.amuse.android.R.layout.artist_info_item);
      sKeys.put("layout/artist_not_created_fragment_0", io.amuse.android.R.layout.artist_not_created_fragment);
      sKeys.put("layout/artist_primary_dialog_0", io.amuse.android.R.layout.artist_primary_dialog);
      sKeys.put("layout/artist_profile_item_0", io.amuse.android.R.layout.artist_profile_item);
      sKeys.put("layout/artist_profile_list_item_0", io.amuse.android.R.layout.artist_profile_list_item);
      sKeys.put("layout/artist_social_item_0", io.amuse.android.R.layout.artist_social_item);
      sKeys.put("layout/artist_team_list_item_0", io.amuse.android.R.layout.artist_team_list_item);
      sKeys.put("layout/dialog_artist_claimed_0", io.amuse.android.R.layout.dialog_artist_claimed);
      sKeys.put("layout/dialog_artist_profile_connect_error_0", io.amuse.android.R.layout.dialog_artist_profile_connect_error);
      sKeys.put("layout/dialog_artist_profile_disconnect_error_0", io.amuse.android.R.layout.dialog_artist_profile_disconnect_error);
      sKeys.put("layout/dialog_artist_profile_disconnect_success_0", io.amuse.android.R.layout.dialog_artist_profile_disconnect_success);
      sKeys.put("layout/dialog_critical_error_0", io.amuse.android.R.layout.dialog_critical_error);
      sKeys.put("layout/dialog_debug_0", io.amuse.android.R.layout.dialog_debug);
      sKeys.put("layout/dialog_force_update_0", io.amuse.android.R.layout.dialog_force_update);
      sKeys.put("layout/dialog_invitation_error_0", io.amuse.android.R.layout.dialog_invitation_error);
      sKeys.put("layout/dialog_jam_with_us_0", io.amuse.android.R.layout.dialog_jam_with_us);
      sKeys.put("layout/dialog_phone_code_picker_0", io.amuse.android.R.layout.dialog_phone_code_picker);
      sKeys.put("layout/dialog_rate_us_0", io.amuse.android.R.layout.dialog_rate_us);
      sKeys.put("layout/dialog_resend_invitation_0", io.amuse.android.R.layout.dialog_resend_invitation);
      sKeys.put("layout/dialog_resend_invitation_spam_0", io.amuse.android.R.layout.dialog_resend_invitation_spam);
      sKeys.put("layout/dialog_role_update_0", io.amuse.android.R.layout.dialog_role_update);
      sKeys.put("layout/dialog_splits_setup_free_0", io.amuse.android.R.layout.dialog_splits_setup_free);
      sKeys.put("layout/dialog_splits_setup_pro_0", io.amuse.android.R.layout.dialog_splits_setup_pro);
      sKeys.put("layout/dialog_update_social_0", io.amuse.android.R.layout.dialog_update_social);
      sKeys.put("layout/expandable_text_view_0", io.amuse.android.R.layout.expandable_text_view);
      // Second key for the same layout: the v28 folder's tag maps to the same R.layout id as the
      // plain tag on the previous line. getLayoutId cannot tell the two apart; only the case for
      // id 36 in the first helper does.
      sKeys.put("layout-v28/expandable_text_view_0", io.amuse.android.R.layout.expandable_text_view);
      sKeys.put("layout/fragment_email_verify_2_0", io.amuse.android.R.layout.fragment_email_verify_2);
      sKeys.put("layout/fragment_email_verify_complete2_0", io.amuse.android.R.layout.fragment_email_verify_complete2);
      sKeys.put("layout/item_artist_section_header_0", io.amuse.android.R.layout.item_artist_section_header);
      sKeys.put("layout/item_artist_team_invitation_0", io.amuse.android.R.layout.item_artist_team_invitation);
      sKeys.put("layout/item_artist_team_role_0", io.amuse.android.R.layout.item_artist_team_role);
      sKeys.put("layout/list_item_artist_social_0", io.amuse.android.R.layout.list_item_artist_social);
      sKeys.put("layout/phone_input_view_0", io.amuse.android.R.layout.phone_input_view);
      sKeys.put("layout/share_release_banner_0", io.amuse.android.R.layout.share_release_banner);
      sKeys.put("layout/signup_register_artist_spotify_link_fragment_0", io.amuse.android.R.layout.signup_register_artist_spotify_link_fragment);
      sKeys.put("layout/signup_register_artist_spotify_result_fragment_0", io.amuse.android.R.layout.signup_register_artist_spotify_result_fragment);
      sKeys.put("layout/spotify_artist_item_0", io.amuse.android.R.layout.spotify_artist_item);
      sKeys.put("layout/view_connectivity_0", io.amuse.android.R.layout.view_connectivity);
      sKeys.put("layout/view_expandable_fabs_0", io.amuse.android.R.layout.view_expandable_fabs);
      sKeys.put("layout/view_wallet_statement_0", io.amuse.android.R.layout.view_wallet_statement);
      sKeys.put("layout/view_wallet_statement_track_0", io.amuse.android.R.layout.view_wallet_statement_track);
      sKeys.put("layout/account_fragment_0", io.amuse.android.R.layout.account_fragment);
      sKeys.put("layout/account_tier_disclaimer_fragment_0", io.amuse.android.R.layout.account_tier_disclaimer_fragment);
      sKeys.put("layout/account_tier_item_0", io.amuse.android.R.layout.account_tier_item);
      sKeys.put("layout/activity_contributor_add_0", io.amuse.android.R.layout.activity_contributor_add);
      sKeys.put("layout/activity_rb_0", io.amuse.android.R.layout.activity_rb);
      sKeys.put("layout/activity_track_streams_0", io.amuse.android.R.layout.activity_track_streams);
      sKeys.put("layout/account_version_item_0", io.amuse.android.R.layout.account_version_item);
      sKeys.put("layout/artist_section_header_item_0", io.amuse.android.R.layout.artist_section_header_item);
      sKeys.put("layout/signup_details_fragment_0", io.amuse.android.R.layout.signup_details_fragment);
      sKeys.put("layout/american_state_dialog_0", io.amuse.android.R.layout.american_state_dialog);
      sKeys.put("layout/american_state_item_0", io.amuse.android.R.layout.american_state_item);
      sKeys.put("layout/custom_view_phone_contact_0", io.amuse.android.R.layout.custom_view_phone_contact);
      sKeys.put("layout/dialog_primary_artist_confirm_0", io.amuse.android.R.layout.dialog_primary_artist_confirm);
      sKeys.put("layout/dialog_remove_team_member_0", io.amuse.android.R.layout.dialog_remove_team_member);
      sKeys.put("layout/dialog_release2_confirm_0", io.amuse.android.R.layout.dialog_release2_confirm);
      sKeys.put("layout/fragment_add_person_0", io.amuse.android.R.layout.fragment_add_person);
      sKeys.put("layout/fragment_artist_add_0", io.amuse.android.R.layout.fragment_artist_add);
      sKeys.put("layout/fragment_artist_edit_0", io.amuse.android.R.layout.fragment_artist_edit);
      sKeys.put("layout/fragment_contributor_add_0", io.amuse.android.R.layout.fragment_contributor_add);
      sKeys.put("layout/fragment_contributor_edit_0", io.amuse.android.R.layout.fragment_contributor_edit);
      sKeys.put("layout/fragment_rb_details_0", io.amuse.android.R.layout.fragment_rb_details);
      sKeys.put("layout/fragment_rb_distribution_0", io.amuse.android.R.layout.fragment_rb_distribution);
      sKeys.put("layout/fragment_rb_edit_release_0", io.amuse.android.R.layout.fragment_rb_edit_release);
      sKeys.put("layout/fragment_rb_splits_0", io.amuse.android.R.layout.fragment_rb_splits);
      sKeys.put("layout/fragment_rb_splits_track_0", io.amuse.android.R.layout.fragment_rb_splits_track);
      sKeys.put("layout/fragment_rb_writer_0", io.amuse.android.R.layout.fragment_rb_writer);
      sKeys.put("layout/fragment_release_data_0", io.amuse.android.R.layout.fragment_release_data);
      sKeys.put("layout/fragment_release_empty_0", io.amuse.android.R.layout.fragment_release_empty);
      sKeys.put("layout/fragment_spotify_results_0", io.amuse.android.R.layout.fragment_spotify_results);
      sKeys.put("layout/fragment_streams_0", io.amuse.android.R.layout.fragment_streams);
      sKeys.put("layout/fragment_upsell_0", io.amuse.android.R.layout.fragment_upsell);
      sKeys.put("layout/fragment_upsell_signup_0", io.amuse.android.R.layout.fragment_upsell_signup);
      sKeys.put("layout/hyperwallet_create_user_fragment_0", io.amuse.android.R.layout.hyperwallet_create_user_fragment);
      sKeys.put("layout/hyperwallet_info_dialog_0", io.amuse.android.R.layout.hyperwallet_info_dialog);
      sKeys.put("layout/login_fragment_0", io.amuse.android.R.layout.login_fragment);
      sKeys.put("layout/wallet_payee_locked_item_0", io.amuse.android.R.layout.wallet_payee_locked_item);
      sKeys.put("layout/wallet_payee_missing_details_item_0", io.amuse.android.R.layout.wallet_payee_missing_details_item);
      sKeys.put("layout/hyperwallet_new_wallet_dialog_0", io.amuse.android.R.layout.hyperwallet_new_wallet_dialog);
      sKeys.put("layout/hyperwallet_update_american_state_fragment_0", io.amuse.android.R.layout.hyperwallet_update_american_state_fragment);
      sKeys.put("layout/item_pro_feature_label_0", io.amuse.android.R.layout.item_pro_feature_label);
      sKeys.put("layout/list_item_tier_0", io.amuse.android.R.layout.list_item_tier);
      sKeys.put("layout/paywall_activity_0", io.amuse.android.R.layout.paywall_activity);
      sKeys.put("layout/paywall_pager_activity_0", io.amuse.android.R.layout.paywall_pager_activity);
      sKeys.put("layout/paywall_pager_fragment_0", io.amuse.android.R.layout.paywall_pager_fragment);
      sKeys.put("layout/paywall_pager_item_0", io.amuse.android.R.layout.paywall_pager_item);
      sKeys.put("layout/phone_verification_fragment_0", io.amuse.android.R.layout.phone_verification_fragment);
      sKeys.put("layout/release_details_takedown_reason_activity_0", io.amuse.android.R.layout.release_details_takedown_reason_activity);
      sKeys.put("layout/release_details_takedown_reason_item_0", io.amuse.android.R.layout.release_details_takedown_reason_item);
      sKeys.put("layout/release_details_takedown_release_dialog_0", io.amuse.android.R.layout.release_details_takedown_release_dialog);
      sKeys.put("layout/release_details_track_item_0", io.amuse.android.R.layout.release_details_track_item);
      sKeys.put("layout/takedown_error_dialog_0", io.amuse.android.R.layout.takedown_error_dialog);
      sKeys.put("layout/takedown_success_dialog_0", io.amuse.android.R.layout.takedown_success_dialog);
      sKeys.put("layout/takedown_support_dialog_0", io.amuse.android.R.layout.takedown_support_dialog);
      sKeys.put("layout/track_details_activity_0", io.amuse.android.R.layout.track_details_activity);
      sKeys.put("layout/track_details_contributor_item_0", io.amuse.android.R.layout.track_details_contributor_item);
      sKeys.put("layout/track_details_split_item_0", io.amuse.android.R.layout.track_details_split_item);
      sKeys.put("layout/upgrade_feature_item_0", io.amuse.android.R.layout.upgrade_feature_item);
      sKeys.put("layout/wallet_fragment_0", io.amuse.android.R.layout.wallet_fragment);
      sKeys.put("layout/wallet_monthly_statement_fragment_0", io.amuse.android.R.layout.wallet_monthly_statement_fragment);
      sKeys.put("layout/wallet_monthly_statement_item_0", io.amuse.android.R.layout.wallet_monthly_statement_item);
      sKeys.put("layout/wallet_offer_confetti_fragment_0", io.amuse.android.R.layout.wallet_offer_confetti_fragment);
      sKeys.put("layout/wallet_offer_faq_item_0", io.amuse.android.R.layout.wallet_offer_faq_item);
      sKeys.put("layout/wallet_offer_fragment_0", io.amuse.android.R.layout.wallet_offer_fragment);
      sKeys.put("layout/wallet_offer_reminders_fragment_0", io.amuse.android.R.layout.wallet_offer_reminders_fragment);
      sKeys.put("layout/wallet_offer_reminders_item_0", io.amuse.android.R.layout.wallet_offer_reminders_item);
      sKeys.put("layout/wallet_transaction_history_fragment_0", io.amuse.android.R.layout.wallet_transaction_history_fragment);
      sKeys.put("layout/wallet_transaction_history_item_0", io.amuse.android.R.layout.wallet_transaction_history_item);
      sKeys.put("layout/wallet_withdraw_advance_fragment_0", io.amuse.android.R.layout.wallet_withdraw_advance_fragment);
      sKeys.put("layout/account_email_verification_item_0", io.amuse.android.R.layout.account_email_verification_item);
      sKeys.put("layout/account_tier_fragment_0", io.amuse.android.R.layout.account_tier_fragment);
      sKeys.put("layout/artist_artist_profile_item_0", io.amuse.android.R.layout.artist_artist_profile_item);
      sKeys.put("layout/artist_artist_profile_list_item_0", io.amuse.android.R.layout.artist_artist_profile_list_item);
      sKeys.put("layout/fragment_artistless_0", io.amuse.android.R.layout.fragment_artistless);
      sKeys.put("layout/fragment_streams_empty_0", io.amuse.android.R.layout.fragment_streams_empty);
      sKeys.put("layout/fragment_upgrade_0", io.amuse.android.R.layout.fragment_upgrade);
      sKeys.put("layout/item_user_info_label_0", io.amuse.android.R.layout.item_user_info_label);
      sKeys.put("layout/list_item_upgrade_feature_0", io.amuse.android.R.layout.list_item_upgrade_feature);
      sKeys.put("layout/paywall_menu_decide_later_0", io.amuse.android.R.layout.paywall_menu_decide_later);
      sKeys.put("layout/paywall_subscription_item_big_0", io.amuse.android.R.layout.paywall_subscription_item_big);
      sKeys.put("layout/paywall_upgrade_description_activity_0", io.amuse.android.R.layout.paywall_upgrade_description_activity);
      sKeys.put("layout/release_status_view_big_0", io.amuse.android.R.layout.release_status_view_big);
      sKeys.put("layout/release_status_view_small_0", io.amuse.android.R.layout.release_status_view_small);
      sKeys.put("layout/signup_country_item_0", io.amuse.android.R.layout.signup_country_item);
      sKeys.put("layout/signup_picker_fragment_0", io.amuse.android.R.layout.signup_picker_fragment);
      sKeys.put("layout/track_details_contributor_list_item_0", io.amuse.android.R.layout.track_details_contributor_list_item);
      sKeys.put("layout/track_details_item_0", io.amuse.android.R.layout.track_details_item);
      sKeys.put("layout/track_details_split_list_item_0", io.amuse.android.R.layout.track_details_split_list_item);
      sKeys.put("layout/wallet_last_update_item_0", io.amuse.android.R.layout.wallet_last_update_item);
      sKeys.put("layout/wallet_latest_month_statements_item_0", io.amuse.android.R.layout.wallet_latest_month_statements_item);
      sKeys.put("layout/wallet_lifetime_earnings_item_0", io.amuse.android.R.layout.wallet_lifetime_earnings_item);
      sKeys.put("layout/wallet_monthly_statement_release_item_0", io.amuse.android.R.layout.wallet_monthly_statement_release_item);
      sKeys.put("layout/wallet_transactions_history_item_0", io.amuse.android.R.layout.wallet_transactions_history_item);
      sKeys.put("layout/login_activity_forgot_password_0", io.amuse.android.R.layout.login_activity_forgot_password);
      sKeys.put("layout/signup_activity_0", io.amuse.android.R.layout.signup_activity);
      sKeys.put("layout/signup_options_fragment_0", io.amuse.android.R.layout.signup_options_fragment);
      sKeys.put("layout/signup_last_step_fragment_0", io.amuse.android.R.layout.signup_last_step_fragment);
      sKeys.put("layout/splash_activity_0", io.amuse.android.R.layout.splash_activity);
      sKeys.put("layout/activity_create_artist_0", io.amuse.android.R.layout.activity_create_artist);
      sKeys.put("layout/release_details_activity_0", io.amuse.android.R.layout.release_details_activity);
      sKeys.put("layout/activity_track_details2_0", io.amuse.android.R.layout.activity_track_details2);
      sKeys.put("layout/activity_login_0", io.amuse.android.R.layout.activity_login);
      sKeys.put("layout/fragment_login_0", io.amuse.android.R.layout.fragment_login);
      sKeys.put("layout/activity_wallet2_0", io.amuse.android.R.layout.activity_wallet2);
      sKeys.put("layout/fragment_signup2fa_0", io.amuse.android.R.layout.fragment_signup2fa);
      sKeys.put("layout/fragment_signup_artist_0", io.amuse.android.R.layout.fragment_signup_artist);
      sKeys.put("layout/fragment_signup_email_0", io.amuse.android.R.layout.fragment_signup_email);
      sKeys.put("layout/fragment_signup_profile_0", io.amuse.android.R.layout.fragment_signup_profile);
      sKeys.put("layout/signup_picker_activity_0", io.amuse.android.R.layout.signup_picker_activity);
      sKeys.put("layout/fragment_splits_edit_0", io.amuse.android.R.layout.fragment_splits_edit);
      sKeys.put("layout/fragment_splits_user_select_0", io.amuse.android.R.layout.fragment_splits_user_select);
      sKeys.put("layout/activity_account_0", io.amuse.android.R.layout.activity_account);
      sKeys.put("layout/account_edit2fa_fragment_0", io.amuse.android.R.layout.account_edit2fa_fragment);
      // HashMap.put replaces the value of an existing key, so a tag entered twice keeps only its
      // last layout id. Apart from that, entry order has no effect on lookups.
      sKeys.put("layout/fragment_account_edit_0", io.amuse.android.R.layout.fragment_account_edit);
    }
  }
}
