/*
 * Holds typed references to the views of a track editing layout as public final fields, plus two
 * bindable view-model slots: a track model and a release model shared across the release screens.
 * A subclass looks up each view in the inflated tree and passes them all to the one constructor.
 * That constructor hands the binding component, root view and local field count to
 * ViewDataBinding, then stores every view. No code here reads either view model or writes to a
 * view. Every field is final and set once, so a reference read after construction stays the same
 * for the binding's whole life.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.custom.views.ErrorView;
import io.amuse.android.presentation.custom.views.InputTextUpdatedView;
import io.amuse.android.presentation.custom.views.RBContributorRecyclerView;
import io.amuse.android.presentation.custom.views.RBTrackView;
import io.amuse.android.presentation.screens.releaseBuilder.release.RBReleaseViewModel;
import io.amuse.android.presentation.screens.releaseBuilder.release.track.RBTrackViewModel;

public abstract class FragmentRbTrackBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddContributor;

  @NonNull
  public final Button btnAddFeaturedArtist;

  @NonNull
  public final Button btnAddWriter;

  /**
   * btnNo and btnYes are RadioButtons kept apart from radioGroupLyricsQuestion, so code can check
   * or read either button directly without going through the group.
   */
  @NonNull
  public final RadioButton btnNo;

  @NonNull
  public final RadioButton btnYes;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout containerFields;

  /**
   * The app's own ErrorView type, exposed alongside the lyrics radio controls so its state can be
   * changed from outside the binding.
   */
  @NonNull
  public final ErrorView errorViewLyricsQuestion;

  @NonNull
  public final LinearLayout headerWrapper;

  @NonNull
  public final TextView imgExplicit;

  /**
   * Ten fields below share the InputTextUpdatedView type. They are told apart only by name, so a
   * mix-up between two of them is not caught by the compiler.
   */
  @NonNull
  public final InputTextUpdatedView inputLyricsLanguage;

  @NonNull
  public final InputTextUpdatedView inputRemasteredYear;

  @NonNull
  public final InputTextUpdatedView inputTikTokStartTime;

  @NonNull
  public final InputTextUpdatedView inputTitleLanguage;

  @NonNull
  public final InputTextUpdatedView inputTrackExplicitLyrics;

  @NonNull
  public final InputTextUpdatedView inputTrackIsrc;

  @NonNull
  public final InputTextUpdatedView inputTrackName;

  @NonNull
  public final InputTextUpdatedView inputTrackOrigin;

  @NonNull
  public final InputTextUpdatedView inputTrackRecordingYear;

  @NonNull
  public final InputTextUpdatedView inputTrackVersion;

  /**
   * Despite its input prefix, this is a SwitchCompat, not an InputTextUpdatedView, so it carries a
   * checked state rather than text. Code that handles the inputs together must treat it
   * separately.
   */
  @NonNull
  public final SwitchCompat inputTrackYoutubeContentId;

  /**
   * The RadioGroup is held in its own field, so the current choice can be read from the group
   * without knowing which button holds it.
   */
  @NonNull
  public final RadioGroup radioGroupLyricsQuestion;

  /**
   * Three separate RBContributorRecyclerView instances, for contributors, featured artists and
   * writers, so each list's content and adapter can be set on its own.
   */
  @NonNull
  public final RBContributorRecyclerView recyclerViewContributors;

  @NonNull
  public final RBContributorRecyclerView recyclerViewFeaturedArtists;

  @NonNull
  public final RBContributorRecyclerView recyclerViewWriters;

  /**
   * Exposed ScrollView, so scroll position can be driven from outside the binding.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView3422;

  @NonNull
  public final TextView textView347;

  @NonNull
  public final TextView textView38;

  /**
   * Custom RBTrackView reference, held like the other views as a plain final field.
   */
  @NonNull
  public final RBTrackView trackView2;

  @NonNull
  public final LinearLayout txtLyricsQuestionsContainer;

  @NonNull
  public final TextView txtLyricsQuestionsTitle;

  @NonNull
  public final TextView txtMonetizeTitle;

  @NonNull
  public final TextView txtTitle311;

  @NonNull
  public final TextView txtTitle32;

  @NonNull
  public final TextView txtTitle34;

  @NonNull
  public final TextView txtTitle35;

  @NonNull
  public final TextView txtTitle36;

  @NonNull
  public final TextView txtTrackHeaderSubtitle;

  @NonNull
  public final TextView txtTrackHeaderTitle;

  @NonNull
  public final TextView ytcidDescription;

  /**
   * Bindable track view model. It is protected so only subclasses write it, and it has no
   * initializer, so it is null until a subclass assigns it.
   */
  @Bindable
  protected RBTrackViewModel mViewModel;

  /**
   * Second bindable slot, for the release-level view model, letting one layout reach both track
   * and release state. It is also null until assigned.
   */
  @Bindable
  protected RBReleaseViewModel mSharedViewModel;

  /**
   * Takes every view in a fixed positional order. Many parameters share a type, such as TextView
   * or InputTextUpdatedView, so two swapped arguments would still compile and bind the wrong view
   * to a field.
   */
  protected FragmentRbTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddContributor, Button btnAddFeaturedArtist, Button btnAddWriter,
      RadioButton btnNo, RadioButton btnYes, ConstraintLayout constraintLayout,
      LinearLayout containerFields, ErrorView errorViewLyricsQuestion, LinearLayout headerWrapper,
      TextView imgExplicit, InputTextUpdatedView inputLyricsLanguage,
      InputTextUpdatedView inputRemasteredYear, InputTextUpdatedView inputTikTokStartTime,
      InputTextUpdatedView inputTitleLanguage, InputTextUpdatedView inputTrackExplicitLyrics,
      InputTextUpdatedView inputTrackIsrc, InputTextUpdatedView inputTrackName,
      InputTextUpdatedView inputTrackOrigin, InputTextUpdatedView inputTrackRecordingYear,
      InputTextUpdatedView inputTrackVersion, SwitchCompat inputTrackYoutubeContentId,
      RadioGroup radioGroupLyricsQuestion, RBContributorRecyclerView recyclerViewContributors,
      RBContributorRecyclerView recyclerViewFeaturedArtists,
      RBContributorRecyclerView recyclerViewWriters, ScrollView scrollView, TextView textView3422,
      TextView textView347, TextView textView38, RBTrackView trackView2,
      LinearLayout txtLyricsQuestionsContainer, TextView txtLyricsQuestionsTitle,
      TextView txtMonetizeTitle, TextView txtTitle311, TextView txtTitle32, TextView txtTitle34,
      TextView txtTitle35, TextView txtTitle36, TextView txtTrackHeaderSubtitle,
      TextView txtTrackHeaderTitle, TextView ytcidDescription) {
    // The base constructor must run first, as Java requires. It records the binding component, the
    // root and the number of observable local slots the subclass will track; the view fields are
    // assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddContributor = btnAddContributor;
    this.btnAddFeaturedArtist = btnAddFeaturedArtist;
    this.btnAddWriter = btnAddWriter;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.constraintLayout = constraintLayout;
    this.containerFields = containerFields;
    this.errorViewLyricsQuestion = errorViewLyricsQuestion;
    this.headerWrapper = headerWrapper;
    this.imgExplicit = imgExplicit;
    this.inputLyricsLanguage = inputLyricsLanguage;
    this.inputRemasteredYear = inputRemasteredYear;
    this.inputTikTokStartTime = inputTikTokStartTime;
    this.inputTitleLanguage = inputTitleLanguage;
    this.inputTrackExplicitLyrics = inputTrackExplicitLyrics;
    this.inputTrackIsrc = inputTrackIsrc;
    this.inputTrackName = inputTrackName;
    this.inputTrackOrigin = inputTrackOrigin;
    this.inputTrackRecordingYear = inputTrackRecordingYear;
    this.inputTrackVersion = inputTrackVersion;
    this.inputTrackYoutubeContentId = inputTrackYoutubeContentId;
    this.radioGroupLyricsQuestion = radioGroupLyricsQuestion;
    this.recyclerViewContributors = recyclerViewContributors;
    this.recyclerViewFeaturedArtists = recyclerViewFeaturedArtists;
    this.recyclerViewWriters = recyclerViewWriters;
    this.scrollView = scrollView;
    this.textView3422 = textView3422;
    this.textView347 = textView347;
    this.textView38 = textView38;
    this.trackView2 = trackView2;
    this.txtLyricsQuestionsContainer = txtLyricsQuestionsContainer;
    this.txtLyricsQuestionsTitle = txtLyricsQuestionsTitle;
    this.txtMonetizeTitle = txtMonetizeTitle;
    this.txtTitle311 = txtTitle311;
    this.txtTitle32 = txtTitle32;
    this.txtTitle34 = txtTitle34;
    this.txtTitle35 = txtTitle35;
    this.txtTitle36 = txtTitle36;
    this.txtTrackHeaderSubtitle = txtTrackHeaderSubtitle;
    this.txtTrackHeaderTitle = txtTrackHeaderTitle;
    this.ytcidDescription = ytcidDescription;
  }
}
