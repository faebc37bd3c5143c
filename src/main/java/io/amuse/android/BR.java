package io.amuse.android;

public class BR {
  public static final int _all = 0;

  public static final int address = 1;

  public static final int address1 = 2;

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

  public static final int balanceAmount = 13;

  public static final int birthDate = 14;

  public static final int birthDateError = 15;

  public static final int birthDateFormatted = 16;

  public static final int buttonText = 17;

  public static final int buttonVisible = 18;

  public static final int callback = 19;

  public static final int city = 20;

  public static final int cityError = 21;

  public static final int country = 22;

  public static final int countryError = 23;

  public static final int dataPhoneNumber = 24;

  public static final int description = 25;

  public static final int descriptionRes = 26;

  public static final int email = 27;

  public static final int emailError = 28;

  public static final int emailSent = 29;

  public static final int emptyStateVisible = 30;

  public static final int errorMessage = 31;

  public static final int expanded = 32;

  public static final int feeAmount = 33;

  public static final int ffwd = 34;

  public static final int firstName = 35;

  public static final int firstNameError = 36;

  public static final int formattedNumber = 37;

  public static final int googlePlayBillingReady = 38;

  public static final int hasPersonnumer = 39;

  public static final int hayPayee = 40;

  public static final int imageRes = 41;

  public static final int invitation = 42;

  public static final int isChecked = 43;

  public static final int isSelected = 44;

  public static final int isoCountryCode = 45;

  public static final int item = 46;

  public static final int lastName = 47;

  public static final int lastNameError = 48;

  public static final int letter = 49;

  public static final int listVisible = 50;

  public static final int loadInProgress = 51;

  public static final int message = 52;

  public static final int middleName = 53;

  public static final int model = 54;

  public static final int newsLetterEnabled = 55;

  public static final int password = 56;

  public static final int passwordError = 57;

  public static final int personnumer = 58;

  public static final int personnumerError = 59;

  public static final int phoneError = 60;

  public static final int phoneFlagEmoji = 61;

  public static final int phoneIsoCountryCode = 62;

  public static final int phoneNumberCountryDialingCode = 63;

  public static final int phoneVerified = 64;

  public static final int profileId = 65;

  public static final int profilePhoto = 66;

  public static final int profilePhotoFile = 67;

  public static final int profilePhotoUploading = 68;

  public static final int query = 69;

  public static final int release = 70;

  public static final int releaseStatus = 71;

  public static final int releaseTakedownAllowed = 72;

  public static final int searchInProgress = 73;

  public static final int selected = 74;

  public static final int selectedTab = 75;

  public static final int sharedViewModel = 76;

  public static final int showData = 77;

  public static final int socialSignup = 78;

  public static final int spanCount = 79;

  public static final int spotifyUrl = 80;

  public static final int state = 81;

  public static final int stateError = 82;

  public static final int subtitle = 83;

  public static final int takedownConfirmed = 84;

  public static final int takedownConfirmedError = 85;

  public static final int takedownReason = 86;

  public static final int takedownReasonReadable = 87;

  public static final int title = 88;

  public static final int titleRes = 89;

  public static final int txtAmount = 90;

  public static final int txtBalance = 91;

  public static final int txtExpiration = 92;

  public static final int txtFee = 93;

  public static final int txtTotalAmount = 94;

  public static final int userEmail = 95;

  public static final int validPhoneNumber = 96;

  public static final int viewModel = 97;

  public static final int vm = 98;

  public static final int waitingForBuyConfirm = 99;

  public static final int withdrawEnabled = 100;

  public static final int zipCode = 101;

  public static final int zipCodeError = 102;
}
