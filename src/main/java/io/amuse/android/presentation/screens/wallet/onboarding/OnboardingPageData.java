/*
 * Immutable value holding three int fields; equality, hashing and the text form are all built from
 * exactly those three values, so equal objects always hash alike.
 */
package io.amuse.android.presentation.screens.wallet.onboarding;

public final class OnboardingPageData {
  private final int title;

  private final int body;

  private final int image;

  public OnboardingPageData(int title, int body, int image) {
    this.title = title;
    this.body = body;
    this.image = image;
  }

  /**
   * Two instances are equal only when title, body and image all match; the class is final, so
   * instanceof cannot admit a subclass.
   */
  public boolean equals(Object other) {
    if (this == other)
      return true; 
    if (!(other instanceof OnboardingPageData))
      return false; 
    OnboardingPageData that = (OnboardingPageData)other;
    if (this.title != that.title)
      return false; 
    if (this.body != that.body)
      return false; 
    if (this.image != that.image)
      return false; 
    return true;
  }

  public final int getBody() {
    return this.body;
  }

  public final int getImage() {
    return this.image;
  }

  public final int getTitle() {
    return this.title;
  }

  /**
   * Combines the fields with multiplier 31, e.g. title 1, body 2, image 3 gives (1*31+2)*31+3 =
   * 1026; int overflow wraps silently but stays consistent with equals.
   */
  public int hashCode() {
    return ((this.title * 31 + this.body) * 31 + this.image);
  }

  public String toString() {
    return "OnboardingPageData(title=" + this.title + ", body=" + this.body + ", image=" + this.image + ')';
  }
}
