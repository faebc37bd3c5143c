/*
 * Integer ids for the data binding layer's bindable properties and layout variables, with one
 * constant per name. Numbers run densely from 1 in case-sensitive character-code order of the
 * names, so an uppercase letter sorts before a lowercase one. Zero is reserved for _all. Bindings
 * match changes by these numbers, so code must refer to them by name: a new name that sorts
 * earlier shifts every later value up by one.
 */
package io.amuse.android;

/**
 * Every field is a compile-time constant, so Java copies the value into each class that reads it;
 * a class built against a different numbering keeps its old numbers until it is recompiled.
 */
public class BR {
  /**
   * Zero stands for all properties at once: a change notified with it asks every binding on the
   * object to refresh, not only one matching id.
   */
  public static final int _all = 0;

  public static final int address = 1;

  /**
   * address1 (2) sorts after address (1) because a name that is a prefix of another comes first;
   * address1Error then follows at 3.
   */
  public static final int address1 = 2;

  /**
   * Each error id here is its field's id plus one, as with firstName 42 and firstNameError 43,
   * only because no other name sorts between the pair; never compute one id from the other.
   */
  public static final int address1Error = 3;

  public static final int address2 = 4;

  public static final int advanceAmount = 5;

  public static final int ageConfirmed = 6;

  public static final int ageConfirmedError = 7;

  public static final int america = 8;

  public static final int americanState = 9;

  public static final int americanStateError = 10;

  public static final int artistName = 11;

  public static final int artistOnSpotify = 12;

  public static final int artistVisibility = 13;

  public static final int balanceAmount = 14;

  public static final int birthDate = 15;

  public static final int birthDateError = 16;

  public static final int birthDateFormatted = 17;

  public static final int buttonText = 18;

  public static final int buttonVisible = 19;

  public static final int callback = 20;

  /**
   * checked (21) and isChecked (50) are separate ids, so a change raised for one does not refresh
   * bindings on the other.
   */
  public static final int checked = 21;

  public static final int city = 22;

  public static final int cityError = 23;

  public static final int country = 24;

  public static final int countryError = 25;

  public static final int data = 26;

  public static final int dataPhoneNumber = 27;

  public static final int desc = 28;

  public static final int description = 29;

  public static final int descriptionRes = 30;

  public static final int email = 31;

  public static final int emailError = 32;

  public static final int emailSent = 33;

  public static final int emptyStateVisible = 34;

  public static final int error = 35;

  public static final int errorMessage = 36;

  public static final int expanded = 37;

  public static final int feature = 38;

  public static final int feeAcknowledgementVisible = 39;

  public static final int feeAmount = 40;

  public static final int ffwd = 41;

  public static final int firstName = 42;

  public static final int firstNameError = 43;

  public static final int formattedNumber = 44;

  public static final int googlePlayBillingReady = 45;

  public static final int hasPersonnumer = 46;

  public static final int hayPayee = 47;

  public static final int imageRes = 48;

  public static final int invitation = 49;

  public static final int isChecked = 50;

  public static final int isEmpty = 51;

  /**
   * isSelected (52) comes before isoCountryCode (53) because 'S' has a lower character code than
   * 'o'.
   */
  public static final int isSelected = 52;

  public static final int isoCountryCode = 53;

  public static final int item = 54;

  public static final int labelText = 55;

  public static final int labelValue = 56;

  public static final int lastName = 57;

  public static final int lastNameError = 58;

  public static final int letter = 59;

  public static final int listVisible = 60;

  public static final int loadInProgress = 61;

  public static final int message = 62;

  public static final int middleName = 63;

  public static final int model = 64;

  public static final int newsLetterEnabled = 65;

  public static final int number = 66;

  public static final int password = 67;

  public static final int passwordError = 68;

  public static final int personnumer = 69;

  public static final int personnumerError = 70;

  public static final int phoneError = 71;

  public static final int phoneFlagEmoji = 72;

  public static final int phoneIsoCountryCode = 73;

  public static final int phoneNumberCountryDialingCode = 74;

  public static final int phoneVerified = 75;

  public static final int plan = 76;

  public static final int proFeaturesVisibility = 77;

  /**
   * profileId (78) follows proFeaturesVisibility (77) for the same reason: 'F' sorts before 'f'.
   */
  public static final int profileId = 78;

  public static final int profilePhoto = 79;

  public static final int profilePhotoFile = 80;

  public static final int profilePhotoUploading = 81;

  public static final int query = 82;

  public static final int release = 83;

  public static final int releaseStatus = 84;

  public static final int releaseTakedownAllowed = 85;

  public static final int searchInProgress = 86;

  public static final int selected = 87;

  public static final int selectedTab = 88;

  public static final int sharedViewModel = 89;

  public static final int showData = 90;

  public static final int socialSignup = 91;

  public static final int spanCount = 92;

  public static final int splitsVisibility = 93;

  public static final int spotifyUrl = 94;

  public static final int state = 95;

  public static final int stateError = 96;

  public static final int storesVisibility = 97;

  public static final int subscriptionChangeEnabled = 98;

  public static final int subtitle = 99;

  public static final int takedownConfirmed = 100;

  public static final int takedownConfirmedError = 101;

  public static final int takedownReason = 102;

  public static final int takedownReasonReadable = 103;

  public static final int termsConfirmed = 104;

  public static final int text = 105;

  public static final int title = 106;

  public static final int titleRes = 107;

  public static final int txtAmount = 108;

  public static final int txtBalance = 109;

  public static final int txtExpiration = 110;

  public static final int txtFee = 111;

  public static final int txtTotalAmount = 112;

  public static final int txtTransferAmount = 113;

  public static final int userEmail = 114;

  public static final int validPhoneNumber = 115;

  public static final int verificationCode = 116;

  public static final int viewModel = 117;

  /**
   * vm (118) and viewModel (117) are distinct ids; a value bound under one does not fill a layout
   * variable declared under the other.
   */
  public static final int vm = 118;

  public static final int waitingForBuyConfirm = 119;

  public static final int withdrawEnabled = 120;

  public static final int youtubeVisibility = 121;

  public static final int zipCode = 122;

  /**
   * Highest id, 123, so the 124 constants fill 0 through 123 with no gaps.
   */
  public static final int zipCodeError = 123;
}
