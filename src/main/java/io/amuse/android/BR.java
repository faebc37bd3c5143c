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

  public static final int checked = 20;

  public static final int city = 21;

  public static final int cityError = 22;

  public static final int country = 23;

  public static final int countryError = 24;

  public static final int data = 25;

  public static final int dataPhoneNumber = 26;

  public static final int desc = 27;

  public static final int description = 28;

  public static final int descriptionRes = 29;

  public static final int email = 30;

  public static final int emailError = 31;

  public static final int emailSent = 32;

  public static final int emptyStateVisible = 33;

  public static final int errorMessage = 34;

  public static final int expanded = 35;

  public static final int feature = 36;

  public static final int feeAmount = 37;

  public static final int ffwd = 38;

  public static final int firstName = 39;

  public static final int firstNameError = 40;

  public static final int formattedNumber = 41;

  public static final int googlePlayBillingReady = 42;

  public static final int hasPersonnumer = 43;

  public static final int hayPayee = 44;

  public static final int imageRes = 45;

  public static final int invitation = 46;

  public static final int isChecked = 47;

  public static final int isEmpty = 48;

  public static final int isSelected = 49;

  public static final int isoCountryCode = 50;

  public static final int item = 51;

  public static final int labelText = 52;

  public static final int labelValue = 53;

  public static final int lastName = 54;

  public static final int lastNameError = 55;

  public static final int letter = 56;

  public static final int listVisible = 57;

  public static final int loadInProgress = 58;

  public static final int message = 59;

  public static final int middleName = 60;

  public static final int model = 61;

  public static final int newsLetterEnabled = 62;

  public static final int number = 63;

  public static final int password = 64;

  public static final int passwordError = 65;

  public static final int personnumer = 66;

  public static final int personnumerError = 67;

  public static final int phoneError = 68;

  public static final int phoneFlagEmoji = 69;

  public static final int phoneIsoCountryCode = 70;

  public static final int phoneNumberCountryDialingCode = 71;

  public static final int phoneVerified = 72;

  public static final int plan = 73;

  public static final int profileId = 74;

  public static final int profilePhoto = 75;

  public static final int profilePhotoFile = 76;

  public static final int profilePhotoUploading = 77;

  public static final int query = 78;

  public static final int release = 79;

  public static final int releaseStatus = 80;

  public static final int releaseTakedownAllowed = 81;

  public static final int searchInProgress = 82;

  public static final int selected = 83;

  public static final int selectedTab = 84;

  public static final int sharedViewModel = 85;

  public static final int showData = 86;

  public static final int socialSignup = 87;

  public static final int spanCount = 88;

  public static final int spotifyUrl = 89;

  public static final int state = 90;

  public static final int stateError = 91;

  public static final int subtitle = 92;

  public static final int takedownConfirmed = 93;

  public static final int takedownConfirmedError = 94;

  public static final int takedownReason = 95;

  public static final int takedownReasonReadable = 96;

  public static final int text = 97;

  public static final int title = 98;

  public static final int titleRes = 99;

  public static final int txtAmount = 100;

  public static final int txtBalance = 101;

  public static final int txtExpiration = 102;

  public static final int txtFee = 103;

  public static final int txtTotalAmount = 104;

  public static final int userEmail = 105;

  public static final int validPhoneNumber = 106;

  public static final int viewModel = 107;

  public static final int vm = 108;

  public static final int waitingForBuyConfirm = 109;

  public static final int withdrawEnabled = 110;

  public static final int zipCode = 111;

  public static final int zipCodeError = 112;
}
