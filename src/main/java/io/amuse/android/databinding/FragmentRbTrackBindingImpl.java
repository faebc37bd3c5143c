/*
 * Binds a track-editing form to an RBTrackViewModel whose values sit in ObservableField holders.
 * Model values flow into text inputs, visibility, alpha and enabled state, and user edits flow
 * back into the model through inverse listeners. The constructor maps the inflated views into a
 * 43-slot array, hands them to the superclass and calls invalidateAll, so the first pass writes
 * every value and installs the listeners. setViewModel and the per-field change handlers set bits
 * in mDirtyFlags under a lock and request a rebind. executeBindings later takes those bits,
 * re-reads only the affected fields and updates only the affected views, with observable slot N
 * owning bit N.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;
import io.amuse.android.presentation.screens.releaseBuilder.release.RBReleaseViewModel;

/**
 * Keeps the two views that have no field in the superclass, mboundView15 and mboundView17, and one
 * inverse listener per two-way input; all other views arrive through the superclass constructor.
 * Apart from the field initializer, every read and write of mDirtyFlags happens inside
 * synchronized(this), so change notifications and the rebind pass always see a consistent mask.
 */
public class FragmentRbTrackBindingImpl extends FragmentRbTrackBinding {

    /**
     * Stays null because this layout has no included layouts, so mapBindings has no nested
     * bindings to create for it.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the layout id of each view that has no binding expression to its slot in the array
     * built by mapBindings. Slots 0 to 17 are filled from the layout's binding tags instead, and
     * these id entries take slots 18 to 42.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Filled once in this static block and only read afterwards; every instance of the binding
        // shares the same table.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with id headerWrapper lands in bindings[18], which the private
        // constructor casts to LinearLayout and passes to the superclass at the matching parameter
        // position.
        sViewsWithIds.put(R.id.headerWrapper, 18);
        sViewsWithIds.put(R.id.scrollView, 19);
        sViewsWithIds.put(R.id.containerFields, 20);
        sViewsWithIds.put(R.id.txtTitle32, 21);
        sViewsWithIds.put(R.id.textView38, 22);
        sViewsWithIds.put(R.id.recyclerViewFeaturedArtists, 23);
        sViewsWithIds.put(R.id.btnAddFeaturedArtist, 24);
        sViewsWithIds.put(R.id.txtTitle34, 25);
        sViewsWithIds.put(R.id.trackView2, 26);
        sViewsWithIds.put(R.id.errorViewLyricsQuestion, 27);
        sViewsWithIds.put(R.id.txtLyricsQuestionsContainer, 28);
        sViewsWithIds.put(R.id.txtLyricsQuestionsTitle, 29);
        sViewsWithIds.put(R.id.btnYes, 30);
        sViewsWithIds.put(R.id.btnNo, 31);
        sViewsWithIds.put(R.id.txtTitle35, 32);
        sViewsWithIds.put(R.id.txtMonetizeTitle, 33);
        sViewsWithIds.put(R.id.ytcidDescription, 34);
        sViewsWithIds.put(R.id.txtTitle36, 35);
        // Slots for ids only need to be unique and inside the array; their order here does not
        // have to match the superclass parameter order.
        sViewsWithIds.put(R.id.textView347, 36);
        sViewsWithIds.put(R.id.recyclerViewWriters, 37);
        sViewsWithIds.put(R.id.btnAddWriter, 38);
        sViewsWithIds.put(R.id.txtTitle311, 39);
        sViewsWithIds.put(R.id.textView3422, 40);
        sViewsWithIds.put(R.id.recyclerViewContributors, 41);
        // Slot 42 is the highest index used anywhere, which is why the public constructor asks
        // mapBindings for exactly 43 slots.
        sViewsWithIds.put(R.id.btnAddContributor, 42);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    /**
     * TextView in slot 17 that has no id; executeBindings shows or hides it according to whether
     * the content id type equals MONETIZE.
     */
    @NonNull
    private final android.widget.TextView mboundView17;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputRemasteredYearvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the remastered year input reports a text change. It reads the current text
        // through getTextString and pushes it into viewModel.inputRemasteredYear, the reverse of
        // the setText call in executeBindings.
        @Override
        public void onChange() {
            // Inverse of viewModel.inputRemasteredYear
            java.lang.String callbackArg_0 = io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.getTextString(inputRemasteredYear);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            io.amuse.android.presentation.screens.releaseBuilder.release.track.RBTrackViewModel viewModel = mViewModel;
            // viewModel.inputRemasteredYear != null
            boolean viewModelInputRemasteredYearJavaLangObjectNull = false;
            // viewModel.inputRemasteredYear
            androidx.databinding.ObservableField<java.lang.String> viewModelInputRemasteredYear = null;



            // If no view model has been set yet, the typed text is dropped; it is not queued for a
            // later setViewModel call.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The holder is fetched from the view model on each change, so after setViewModel
                // swaps the model, later edits go to the new one.
                viewModelInputRemasteredYear = viewModel.getInputRemasteredYear();

                viewModelInputRemasteredYearJavaLangObjectNull = (viewModelInputRemasteredYear) != (null);
                if (viewModelInputRemasteredYearJavaLangObjectNull) {




                    // Setting the field notifies its observers. This binding's listener in slot 9
                    // then marks bit 0x200 and schedules a rebind that writes the value back
                    // through setText.
                    viewModelInputRemasteredYear.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the TikTok start time input, writing into
     * viewModel.inputTikTokStartTimeText. The model keeps the start time as a String, exactly as
     * read from the view, not as a parsed number.
     */
    private androidx.databinding.InverseBindingListener inputTikTokStartTimevalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputTikTokStartTimeText
            java.lang.String callbackArg_0 = io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.getTextString(inputTikTokStartTime);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            io.amuse.android.presentation.screens.releaseBuilder.release.track.RBTrackViewModel viewModel = mViewModel;
            // viewModel.inputTikTokStartTimeText
            androidx.databinding.ObservableField<java.lang.String> viewModelInputTikTokStartTimeText = null;
            // viewModel.inputTikTokStartTimeText != null
            boolean viewModelInputTikTokStartTimeTextJavaLangObjectNull = false;



            // A missing view model means the edit is ignored without error.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The holder is looked up again on every change, never cached in the listener.
                viewModelInputTikTokStartTimeText = viewModel.getInputTikTokStartTimeText();

                viewModelInputTikTokStartTimeTextJavaLangObjectNull = (viewModelInputTikTokStartTimeText) != (null);
                if (viewModelInputTikTokStartTimeTextJavaLangObjectNull) {




                    // Reaches the listener in slot 7, which marks bit 0x80 and leads
                    // executeBindings to call setText on this same input.
                    viewModelInputTikTokStartTimeText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The input held as inputTrackExplicitLyrics writes into viewModel.inputExplicitType. The
     * names differ, so follow inputExplicitType (slot 16, bit 0x10000) when tracing this value
     * through executeBindings.
     */
    private androidx.databinding.InverseBindingListener inputTrackExplicitLyricsvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputExplicitType
            java.lang.String callbackArg_0 = io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.getTextString(inputTrackExplicitLyrics);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            io.amuse.android.presentation.screens.releaseBuilder.release.track.RBTrackViewModel viewModel = mViewModel;
            // viewModel.inputExplicitType
            androidx.databinding.ObservableField<java.lang.String> viewModelInputExplicitType = null;
            // viewModel.inputExplicitType != null
            boolean viewModelInputExplicitTypeJavaLangObjectNull = false;



            // With no view model the edit stops here and nothing is marked dirty.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInputExplicitType = viewModel.getInputExplicitType();

                viewModelInputExplicitTypeJavaLangObjectNull = (viewModelInputExplicitType) != (null);
                if (viewModelInputExplicitTypeJavaLangObjectNull) {




                    // Reaches onChangeViewModelInputExplicitType through slot 16 and schedules the
                    // matching setText.
                    viewModelInputExplicitType.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pushes the ISRC input text into viewModel.inputIsrc, whose holder is tracked in slot 0 and
     * owns bit 0x1.
     */
    private androidx.databinding.InverseBindingListener inputTrackIsrcvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputIsrc
            java.lang.String callbackArg_0 = io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.getTextString(inputTrackIsrc);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            io.amuse.android.presentation.screens.releaseBuilder.release.track.RBTrackViewModel viewModel = mViewModel;
            // viewModel.inputIsrc != null
            boolean viewModelInputIsrcJavaLangObjectNull = false;
            // viewModel.inputIsrc
            androidx.databinding.ObservableField<java.lang.String> viewModelInputIsrc = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInputIsrc = viewModel.getInputIsrc();

                // A view model that returns a null holder also drops the edit silently.
                viewModelInputIsrcJavaLangObjectNull = (viewModelInputIsrc) != (null);
                if (viewModelInputIsrcJavaLangObjectNull) {




                    // The slot 0 listener turns this into bit 0x1 and a later setText on
                    // inputTrackIsrc.
                    viewModelInputIsrc.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pushes the track name text into viewModel.inputTrackName, tracked in slot 19 with bit
     * 0x80000. The enabled state of this input comes from the separate field inputTrackNameEnabled
     * and is not touched here.
     */
    private androidx.databinding.InverseBindingListener inputTrackNamevalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputTrackName
            java.lang.String callbackArg_0 = io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.getTextString(inputTrackName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inputTrackName != null
            boolean viewModelInputTrackNameJavaLangObjectNull = false;
            // viewModel
            io.amuse.android.presentation.screens.releaseBuilder.release.track.RBTrackViewModel viewModel = mViewModel;
            // viewModel.inputTrackName
            androidx.databinding.ObservableField<java.lang.String> viewModelInputTrackName = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInputTrackName = viewModel.getInputTrackName();

                // Both null checks must pass before anything is stored; either one failing leaves
                // the model unchanged.
                viewModelInputTrackNameJavaLangObjectNull = (viewModelInputTrackName) != (null);
                if (viewModelInputTrackNameJavaLangObjectNull) {




                    // Triggers the slot 19 handler, which marks bit 0x80000 for the next pass.
                    viewModelInputTrackName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pushes the track origin text into viewModel.inputTrackOrigin, tracked in slot 17 with bit
     * 0x20000.
     */
    private androidx.databinding.InverseBindingListener inputTrackOriginvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputTrackOrigin
            java.lang.String callbackArg_0 = io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.getTextString(inputTrackOrigin);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inputTrackOrigin
            androidx.databinding.ObservableField<java.lang.String> viewModelInputTrackOrigin = null;
            // viewModel
            io.amuse.android.presentation.screens.releaseBuilder.release.track.RBTrackViewModel viewModel = mViewModel;
            // viewModel.inputTrackOrigin != null
            boolean viewModelInputTrackOriginJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInputTrackOrigin = viewModel.getInputTrackOrigin();

                viewModelInputTrackOriginJavaLangObjectNull = (viewModelInputTrackOrigin) != (null);
                if (viewModelInputTrackOriginJavaLangObjectNull) {




                    // Notifies slot 17 and leads to setText on inputTrackOrigin in the next pass.
                    viewModelInputTrackOrigin.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The input named inputTrackRecordingYear writes into viewModel.inputRecordingYear, tracked in
     * slot 8 with bit 0x100. The year is stored as a String, unvalidated by this listener.
     */
    private androidx.databinding.InverseBindingListener inputTrackRecordingYearvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputRecordingYear
            java.lang.String callbackArg_0 = io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.getTextString(inputTrackRecordingYear);
            // localize variables for thread safety
            // viewModel.inputRecordingYear != null
            boolean viewModelInputRecordingYearJavaLangObjectNull = false;
            // viewModel
            io.amuse.android.presentation.screens.releaseBuilder.release.track.RBTrackViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inputRecordingYear
            androidx.databinding.ObservableField<java.lang.String> viewModelInputRecordingYear = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInputRecordingYear = viewModel.getInputRecordingYear();

                viewModelInputRecordingYearJavaLangObjectNull = (viewModelInputRecordingYear) != (null);
                if (viewModelInputRecordingYearJavaLangObjectNull) {




                    // Notifies slot 8, which marks bit 0x100.
                    viewModelInputRecordingYear.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pushes the version text into viewModel.inputTrackVersion, tracked in slot 4 with bit 0x10.
     */
    private androidx.databinding.InverseBindingListener inputTrackVersionvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputTrackVersion
            java.lang.String callbackArg_0 = io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.getTextString(inputTrackVersion);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inputTrackVersion != null
            boolean viewModelInputTrackVersionJavaLangObjectNull = false;
            // viewModel.inputTrackVersion
            androidx.databinding.ObservableField<java.lang.String> viewModelInputTrackVersion = null;
            // viewModel
            io.amuse.android.presentation.screens.releaseBuilder.release.track.RBTrackViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInputTrackVersion = viewModel.getInputTrackVersion();

                viewModelInputTrackVersionJavaLangObjectNull = (viewModelInputTrackVersion) != (null);
                if (viewModelInputTrackVersionJavaLangObjectNull) {




                    // Notifies slot 4, which marks bit 0x10 and schedules setText on
                    // inputTrackVersion.
                    viewModelInputTrackVersion.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Two-way path for the lyrics question radio group. getCheckedBinaryButton turns the checked
     * button into a BinaryOption, which is stored in viewModel.inputLyricsQuestion (slot 2, bit
     * 0x4); setCheckedBinaryButton in executeBindings performs the opposite conversion.
     */
    private androidx.databinding.InverseBindingListener radioGroupLyricsQuestionandroidCheckedButtonAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputLyricsQuestion
            io.amuse.android.util.databinding.binders.BinaryOption callbackArg_0 = io.amuse.android.util.databinding.binders.RadioGroupBindingAdapterKt.getCheckedBinaryButton(radioGroupLyricsQuestion);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inputLyricsQuestion != null
            boolean viewModelInputLyricsQuestionJavaLangObjectNull = false;
            // viewModel
            io.amuse.android.presentation.screens.releaseBuilder.release.track.RBTrackViewModel viewModel = mViewModel;
            // viewModel.inputLyricsQuestion
            androidx.databinding.ObservableField<io.amuse.android.util.databinding.binders.BinaryOption> viewModelInputLyricsQuestion = null;



            // No view model means the selection is not recorded anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInputLyricsQuestion = viewModel.getInputLyricsQuestion();

                viewModelInputLyricsQuestionJavaLangObjectNull = (viewModelInputLyricsQuestion) != (null);
                if (viewModelInputLyricsQuestionJavaLangObjectNull) {




                    // Notifies slot 2, so the next pass calls setCheckedBinaryButton with the
                    // stored option.
                    viewModelInputLyricsQuestion.set(((io.amuse.android.util.databinding.binders.BinaryOption) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Entry point used after inflation. mapBindings walks the root view and returns an array of 43
     * slots, filled from binding tags and from the id table, before the private constructor casts
     * them.
     */
    public FragmentRbTrackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * Expects the layout's views at the indexes used below. A view found at an unexpected slot
     * makes its cast throw ClassCastException.
     */
    private FragmentRbTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 22 is the number of local observable slots, 0 through 21, used by updateRegistration and
        // onFieldChange. The view arguments must follow the superclass constructor's parameter
        // order, which is why the slot numbers jump around.
        super(bindingComponent, root, 22
            , (android.widget.Button) bindings[42]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[38]
            , (android.widget.RadioButton) bindings[31]
            , (android.widget.RadioButton) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[20]
            , (io.amuse.android.presentation.custom.views.ErrorView) bindings[27]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[9]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[7]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[14]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[5]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[10]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[12]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[4]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[13]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[11]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[16]
            , (android.widget.RadioGroup) bindings[8]
            , (io.amuse.android.presentation.custom.views.RBContributorRecyclerView) bindings[41]
            , (io.amuse.android.presentation.custom.views.RBContributorRecyclerView) bindings[23]
            , (io.amuse.android.presentation.custom.views.RBContributorRecyclerView) bindings[37]
            , (android.widget.ScrollView) bindings[19]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[22]
            , (io.amuse.android.presentation.custom.views.RBTrackView) bindings[26]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[34]
            );
        // Clears the binding tags that mapBindings used to find these views, so the tags are not
        // left on the views once they are mapped.
        this.constraintLayout.setTag(null);
        this.imgExplicit.setTag(null);
        this.inputLyricsLanguage.setTag(null);
        this.inputRemasteredYear.setTag(null);
        this.inputTikTokStartTime.setTag(null);
        this.inputTitleLanguage.setTag(null);
        this.inputTrackExplicitLyrics.setTag(null);
        this.inputTrackIsrc.setTag(null);
        this.inputTrackName.setTag(null);
        this.inputTrackOrigin.setTag(null);
        this.inputTrackRecordingYear.setTag(null);
        this.inputTrackVersion.setTag(null);
        this.inputTrackYoutubeContentId.setTag(null);
        // mboundView15 is the LinearLayout whose alpha follows inputYoutubeContentIdVisibility; it
        // has no field in the superclass, so this class keeps it.
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        // mboundView17 is the TextView shown only for the MONETIZE content id type.
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.radioGroupLyricsQuestion.setTag(null);
        this.txtTrackHeaderSubtitle.setTag(null);
        this.txtTrackHeaderTitle.setTag(null);
        // Links the root view to this binding, so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Forces the first pass to write every model value and install the inverse listeners.
        // Until this call mDirtyFlags holds all ones from its initializer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR. Bit 22 alone is enough because every mask in
                // executeBindings includes 0x400000. Example: 0x600001 & 0x400000 is nonzero, so
                // the ISRC block runs after invalidateAll.
                mDirtyFlags = 0x400000L;
        }
        // Schedules executeBindings; the flags set above tell it what to redo.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, between a setter or change notification
     * and the next executeBindings, which clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a layout variable by its BR id to the matching typed setter. The cast throws
     * ClassCastException for an object of the wrong type, and any id this layout does not declare
     * returns false so the caller can tell the variable was ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.sharedViewModel == variableId) {
            setSharedViewModel((io.amuse.android.presentation.screens.releaseBuilder.release.RBReleaseViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((io.amuse.android.presentation.screens.releaseBuilder.release.track.RBTrackViewModel) variable);
        }
        else {
            // An unknown id changes nothing and requests no rebind.
            variableSet = false;
        }
            return variableSet;
    }

    public void setSharedViewModel(@Nullable RBReleaseViewModel SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
    }

    /**
     * Replaces the track view model and makes every bound field re-evaluate against the new one.
     */
    public void setViewModel(@Nullable io.amuse.android.presentation.screens.releaseBuilder.release.track.RBTrackViewModel ViewModel) {
        // Moves the slot 21 listener from the previous view model to the new one; a null argument
        // only removes it. Whole-object notifications from the model then arrive in onFieldChange
        // as slot 21.
        updateRegistration(21, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200000 is part of every field mask in executeBindings (each has the form
            // 0x6xxxxx), so the next pass re-reads each ObservableField from the new model and
            // re-registers each field slot to the new holders.
            mDirtyFlags |= 0x200000L;
        }
        // Tells observers of this binding that its viewModel variable changed.
        notifyPropertyChanged(BR.viewModel);
        // Schedules the pass that applies the bits set above.
        super.requestRebind();
    }

    /**
     * Called when an observable registered through updateRegistration notifies; localFieldId names
     * the slot and fieldId the changed property. Returning true tells the caller to schedule a
     * rebind, and false means the change touched nothing this layout shows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers must match the first argument of each updateRegistration call, and each
        // cast assumes the holder type registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputIsrc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLabelHeaderSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelInputLyricsQuestion((androidx.databinding.ObservableField<io.amuse.android.util.databinding.binders.BinaryOption>) object, fieldId);
            case 3 :
                return onChangeViewModelInputTrackNameEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelInputTrackVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelInputTitleLanguage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelRemasteredYearVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelInputTikTokStartTimeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelInputRecordingYear((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelInputRemasteredYear((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelInputLyricsLanguage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelLabelExplicitVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelInputYoutubeContentId((androidx.databinding.ObservableField<io.amuse.android.domain.model.track.TrackYoutubeCIDType>) object, fieldId);
            case 13 :
                return onChangeViewModelInputYoutubeContentIdVisibility((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 14 :
                return onChangeViewModelInputTitleLanguageVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeSharedViewModel((io.amuse.android.presentation.screens.releaseBuilder.release.RBReleaseViewModel) object, fieldId);
            case 16 :
                return onChangeViewModelInputExplicitType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelInputTrackOrigin((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeViewModelLabelHeaderTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewModelInputTrackName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeViewModelInputLyricsLanguageVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onChangeViewModel((io.amuse.android.presentation.screens.releaseBuilder.release.track.RBTrackViewModel) object, fieldId);
        }
        // An unknown slot marks nothing and triggers no rebind.
        return false;
    }
    /**
     * Every handler below follows one rule: only fieldId 0, which ObservableField sends when set,
     * marks the slot's bit, and any other property id returns false. The bit equals 1 shifted left
     * by the slot number, so slot 0 gives 0x1.
     */
    private boolean onChangeViewModelInputIsrc(androidx.databinding.ObservableField<java.lang.String> ViewModelInputIsrc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps bits already set by other fields since the last pass, so several
                    // changes between passes are all applied together.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2, holds the header subtitle text.
     */
    private boolean onChangeViewModelLabelHeaderSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelLabelHeaderSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4, holds the BinaryOption behind the lyrics question radio group.
     */
    private boolean onChangeViewModelInputLyricsQuestion(androidx.databinding.ObservableField<io.amuse.android.util.databinding.binders.BinaryOption> ViewModelInputLyricsQuestion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8, holds the boxed enabled flag of the track name input.
     */
    private boolean onChangeViewModelInputTrackNameEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInputTrackNameEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10, holds the version text.
     */
    private boolean onChangeViewModelInputTrackVersion(androidx.databinding.ObservableField<java.lang.String> ViewModelInputTrackVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20, holds the title language text, which is bound one way only.
     */
    private boolean onChangeViewModelInputTitleLanguage(androidx.databinding.ObservableField<java.lang.String> ViewModelInputTitleLanguage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40, carries a Boolean that executeBindings unboxes for the visibility of the
     * remastered year input.
     */
    private boolean onChangeViewModelRemasteredYearVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelRemasteredYearVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80, holds the TikTok start time text.
     */
    private boolean onChangeViewModelInputTikTokStartTimeText(androidx.databinding.ObservableField<java.lang.String> ViewModelInputTikTokStartTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100, holds the recording year text.
     */
    private boolean onChangeViewModelInputRecordingYear(androidx.databinding.ObservableField<java.lang.String> ViewModelInputRecordingYear, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200, holds the remastered year text.
     */
    private boolean onChangeViewModelInputRemasteredYear(androidx.databinding.ObservableField<java.lang.String> ViewModelInputRemasteredYear, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400, holds the lyrics language text, also bound one way only.
     */
    private boolean onChangeViewModelInputLyricsLanguage(androidx.databinding.ObservableField<java.lang.String> ViewModelInputLyricsLanguage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800, holds the Boolean for the explicit icon visibility.
     */
    private boolean onChangeViewModelLabelExplicitVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLabelExplicitVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000, holds the TrackYoutubeCIDType whose MONETIZE test decides whether
     * mboundView17 is shown.
     */
    private boolean onChangeViewModelInputYoutubeContentId(androidx.databinding.ObservableField<io.amuse.android.domain.model.track.TrackYoutubeCIDType> ViewModelInputYoutubeContentId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 0x2000, holds a Float used both as the alpha of mboundView15 and as the enabled
     * test for the content id switch.
     */
    private boolean onChangeViewModelInputYoutubeContentIdVisibility(androidx.databinding.ObservableField<java.lang.Float> ViewModelInputYoutubeContentIdVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, bit 0x4000, holds the Boolean for the title language visibility.
     */
    private boolean onChangeViewModelInputTitleLanguageVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInputTitleLanguageVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModel(RBReleaseViewModel SharedViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16, bit 0x10000, holds the explicit type text shown in inputTrackExplicitLyrics.
     */
    private boolean onChangeViewModelInputExplicitType(androidx.databinding.ObservableField<java.lang.String> ViewModelInputExplicitType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17, bit 0x20000, holds the track origin text.
     */
    private boolean onChangeViewModelInputTrackOrigin(androidx.databinding.ObservableField<java.lang.String> ViewModelInputTrackOrigin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18, bit 0x40000, holds the header title text.
     */
    private boolean onChangeViewModelLabelHeaderTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelLabelHeaderTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19, bit 0x80000, holds the track name text.
     */
    private boolean onChangeViewModelInputTrackName(androidx.databinding.ObservableField<java.lang.String> ViewModelInputTrackName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20, bit 0x100000, holds the Boolean for the lyrics language visibility.
     */
    private boolean onChangeViewModelInputLyricsLanguageVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInputLyricsLanguageVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21 is the view model itself. A whole-object notification sets 0x200000, which, as in
     * setViewModel, makes every field block re-read its holder.
     */
    private boolean onChangeViewModel(io.amuse.android.presentation.screens.releaseBuilder.release.track.RBTrackViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in two phases: it first reads each dirty ObservableField from the
     * view model and registers its holder, then writes the values to the views. Each read block
     * and its write block test the same mask, so a value is written only in the pass that read it,
     * and skipped locals keep their null or false defaults but are never used.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a notification arriving during this pass sets
            // a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so a setViewModel call made during this pass only takes effect
        // in the next one.
        io.amuse.android.presentation.screens.releaseBuilder.release.track.RBTrackViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputIsrc = null;
        java.lang.String viewModelInputIsrcGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLabelHeaderSubtitle = null;
        java.lang.String viewModelLabelHeaderSubtitleGet = null;
        androidx.databinding.ObservableField<io.amuse.android.util.databinding.binders.BinaryOption> viewModelInputLyricsQuestion = null;
        io.amuse.android.util.databinding.binders.BinaryOption viewModelInputLyricsQuestionGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelInputTrackNameEnabled = null;
        java.lang.Boolean viewModelInputTrackNameEnabledGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputTrackVersion = null;
        java.lang.String viewModelInputTrackVersionGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputTitleLanguage = null;
        java.lang.String viewModelInputTitleLanguageGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelRemasteredYearVisible = null;
        java.lang.Boolean viewModelRemasteredYearVisibleGet = null;
        boolean viewModelRemasteredYearVisibleUnboxed = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputTikTokStartTimeText = null;
        java.lang.String viewModelInputTikTokStartTimeTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputRecordingYear = null;
        java.lang.String viewModelInputRecordingYearGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputRemasteredYear = null;
        java.lang.String viewModelInputRemasteredYearGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputLyricsLanguage = null;
        java.lang.String viewModelInputLyricsLanguageGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLabelExplicitVisibility = null;
        java.lang.Boolean viewModelLabelExplicitVisibilityGet = null;
        boolean viewModelLabelExplicitVisibilityUnboxed = false;
        androidx.databinding.ObservableField<io.amuse.android.domain.model.track.TrackYoutubeCIDType> viewModelInputYoutubeContentId = null;
        io.amuse.android.domain.model.track.TrackYoutubeCIDType viewModelInputYoutubeContentIdGet = null;
        boolean viewModelInputYoutubeContentIdGetEqualsMONETIZE = false;
        androidx.databinding.ObservableField<java.lang.Float> viewModelInputYoutubeContentIdVisibility = null;
        java.lang.Float viewModelInputYoutubeContentIdVisibilityGet = null;
        float viewModelInputYoutubeContentIdVisibilityUnboxed = 0.0f;
        boolean viewModelInputYoutubeContentIdVisibilityOpaque = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelInputTitleLanguageVisibility = null;
        java.lang.Boolean viewModelInputTitleLanguageVisibilityGet = null;
        boolean viewModelInputTitleLanguageVisibilityUnboxed = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputExplicitType = null;
        java.lang.String viewModelInputExplicitTypeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputTrackOrigin = null;
        java.lang.String viewModelInputTrackOriginGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLabelHeaderTitle = null;
        java.lang.String viewModelLabelHeaderTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputTrackName = null;
        java.lang.String viewModelInputTrackNameGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelInputLyricsLanguageVisibility = null;
        java.lang.Boolean viewModelInputLyricsLanguageVisibilityGet = null;
        boolean viewModelInputLyricsLanguageVisibilityUnboxed = false;

        // 0x7f7fff covers bits 0 to 14 and 16 to 22; if none of them is set, the read phase is
        // skipped and every local keeps its default.
        if ((dirtyFlags & 0x7f7fffL) != 0) {


                // Mask 0x600001 combines bit 22 (full rebind), bit 21 (view model replaced or
                // notified) and bit 0 (inputIsrc). Example: after only inputIsrc.set, dirtyFlags
                // is 0x1, so this block runs while a block such as 0x600002 stays skipped.
                if ((dirtyFlags & 0x600001L) != 0) {

                        // With no view model the holder stays null and the slot is emptied below.
                        if (viewModel != null) {
                            // read viewModel.inputIsrc
                            viewModelInputIsrc = viewModel.getInputIsrc();
                        }
                        // Registering null detaches whatever holder was in slot 0 before. A
                        // non-null holder gets this binding's listener, so its later set calls
                        // reach onChangeViewModelInputIsrc.
                        updateRegistration(0, viewModelInputIsrc);


                        // A missing holder leaves the value null, and setText below then receives
                        // null.
                        if (viewModelInputIsrc != null) {
                            // read viewModel.inputIsrc.get()
                            viewModelInputIsrcGet = viewModelInputIsrc.get();
                        }
                }
                // Header subtitle, slot 1, feeds only the subtitle TextView.
                if ((dirtyFlags & 0x600002L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.labelHeaderSubtitle
                            viewModelLabelHeaderSubtitle = viewModel.getLabelHeaderSubtitle();
                        }
                        updateRegistration(1, viewModelLabelHeaderSubtitle);


                        if (viewModelLabelHeaderSubtitle != null) {
                            // read viewModel.labelHeaderSubtitle.get()
                            viewModelLabelHeaderSubtitleGet = viewModelLabelHeaderSubtitle.get();
                        }
                }
                // Lyrics question, slot 2; the BinaryOption is passed on as is, possibly null.
                if ((dirtyFlags & 0x600004L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.inputLyricsQuestion
                            viewModelInputLyricsQuestion = viewModel.getInputLyricsQuestion();
                        }
                        updateRegistration(2, viewModelInputLyricsQuestion);


                        if (viewModelInputLyricsQuestion != null) {
                            // read viewModel.inputLyricsQuestion.get()
                            viewModelInputLyricsQuestionGet = viewModelInputLyricsQuestion.get();
                        }
                }
                // The enabled flag stays boxed: unlike the visibility flags it is not passed
                // through safeUnbox, so a null Boolean reaches setEnabledState.
                if ((dirtyFlags & 0x600008L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.inputTrackNameEnabled
                            viewModelInputTrackNameEnabled = viewModel.getInputTrackNameEnabled();
                        }
                        updateRegistration(3, viewModelInputTrackNameEnabled);


                        if (viewModelInputTrackNameEnabled != null) {
                            // read viewModel.inputTrackNameEnabled.get()
                            viewModelInputTrackNameEnabledGet = viewModelInputTrackNameEnabled.get();
                        }
                }
                // Version text, slot 4, one of the two-way inputs.
                if ((dirtyFlags & 0x600010L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.inputTrackVersion
                            viewModelInputTrackVersion = viewModel.getInputTrackVersion();
                        }
                        updateRegistration(4, viewModelInputTrackVersion);


                        if (viewModelInputTrackVersion != null) {
                            // read viewModel.inputTrackVersion.get()
                            viewModelInputTrackVersionGet = viewModelInputTrackVersion.get();
                        }
                }
                // Title language, slot 5, feeds setText only.
                if ((dirtyFlags & 0x600020L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.inputTitleLanguage
                            viewModelInputTitleLanguage = viewModel.getInputTitleLanguage();
                        }
                        updateRegistration(5, viewModelInputTitleLanguage);


                        if (viewModelInputTitleLanguage != null) {
                            // read viewModel.inputTitleLanguage.get()
                            viewModelInputTitleLanguageGet = viewModelInputTitleLanguage.get();
                        }
                }
                // Remastered year visibility, slot 6.
                if ((dirtyFlags & 0x600040L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.remasteredYearVisible
                            viewModelRemasteredYearVisible = viewModel.getRemasteredYearVisible();
                        }
                        updateRegistration(6, viewModelRemasteredYearVisible);


                        if (viewModelRemasteredYearVisible != null) {
                            // read viewModel.remasteredYearVisible.get()
                            viewModelRemasteredYearVisibleGet = viewModelRemasteredYearVisible.get();
                        }


                        // safeUnbox turns a null Boolean into false, so a missing holder or value
                        // leads to bindVisibility(false) for the remastered year input.
                        viewModelRemasteredYearVisibleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRemasteredYearVisibleGet);
                }
                // TikTok start time text, slot 7.
                if ((dirtyFlags & 0x600080L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.inputTikTokStartTimeText
                            viewModelInputTikTokStartTimeText = viewModel.getInputTikTokStartTimeText();
                        }
                        updateRegistration(7, viewModelInputTikTokStartTimeText);


                        if (viewModelInputTikTokStartTimeText != null) {
                            // read viewModel.inputTikTokStartTimeText.get()
                            viewModelInputTikTokStartTimeTextGet = viewModelInputTikTokStartTimeText.get();
                        }
                }
                // Recording year text, slot 8.
                if ((dirtyFlags & 0x600100L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.inputRecordingYear
                            viewModelInputRecordingYear = viewModel.getInputRecordingYear();
                        }
                        updateRegistration(8, viewModelInputRecordingYear);


                        if (viewModelInputRecordingYear != null) {
                            // read viewModel.inputRecordingYear.get()
                            viewModelInputRecordingYearGet = viewModelInputRecordingYear.get();
                        }
                }
                // Remastered year text, slot 9; its visibility comes from slot 6 and is refreshed
                // separately.
                if ((dirtyFlags & 0x600200L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.inputRemasteredYear
                            viewModelInputRemasteredYear = viewModel.getInputRemasteredYear();
                        }
                        updateRegistration(9, viewModelInputRemasteredYear);


                        if (viewModelInputRemasteredYear != null) {
                            // read viewModel.inputRemasteredYear.get()
                            viewModelInputRemasteredYearGet = viewModelInputRemasteredYear.get();
                        }
                }
                // Lyrics language text, slot 10.
                if ((dirtyFlags & 0x600400L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.inputLyricsLanguage
                            viewModelInputLyricsLanguage = viewModel.getInputLyricsLanguage();
                        }
                        updateRegistration(10, viewModelInputLyricsLanguage);


                        if (viewModelInputLyricsLanguage != null) {
                            // read viewModel.inputLyricsLanguage.get()
                            viewModelInputLyricsLanguageGet = viewModelInputLyricsLanguage.get();
                        }
                }
                // Explicit icon visibility, slot 11.
                if ((dirtyFlags & 0x600800L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.labelExplicitVisibility
                            viewModelLabelExplicitVisibility = viewModel.getLabelExplicitVisibility();
                        }
                        updateRegistration(11, viewModelLabelExplicitVisibility);


                        if (viewModelLabelExplicitVisibility != null) {
                            // read viewModel.labelExplicitVisibility.get()
                            viewModelLabelExplicitVisibilityGet = viewModelLabelExplicitVisibility.get();
                        }


                        // A null value becomes false here, as for the other visibility flags.
                        viewModelLabelExplicitVisibilityUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLabelExplicitVisibilityGet);
                }
                // Content id type, slot 12. The comparison after the read is a reference test
                // against the enum constant, so a null holder, a null value or any other constant
                // gives false.
                if ((dirtyFlags & 0x601000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.inputYoutubeContentId
                            viewModelInputYoutubeContentId = viewModel.getInputYoutubeContentId();
                        }
                        updateRegistration(12, viewModelInputYoutubeContentId);


                        // A missing holder leaves the value null, which fails the MONETIZE test
                        // below.
                        if (viewModelInputYoutubeContentId != null) {
                            // read viewModel.inputYoutubeContentId.get()
                            viewModelInputYoutubeContentIdGet = viewModelInputYoutubeContentId.get();
                        }


                        // read viewModel.inputYoutubeContentId.get() == TrackYoutubeCIDType.MONETIZE
                        viewModelInputYoutubeContentIdGetEqualsMONETIZE = (viewModelInputYoutubeContentIdGet) == (io.amuse.android.domain.model.track.TrackYoutubeCIDType.MONETIZE);
                }
                // The Float drives two outputs at once: the alpha of mboundView15 and whether the
                // content id switch is enabled.
                if ((dirtyFlags & 0x602000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.inputYoutubeContentIdVisibility
                            viewModelInputYoutubeContentIdVisibility = viewModel.getInputYoutubeContentIdVisibility();
                        }
                        updateRegistration(13, viewModelInputYoutubeContentIdVisibility);


                        if (viewModelInputYoutubeContentIdVisibility != null) {
                            // read viewModel.inputYoutubeContentIdVisibility.get()
                            viewModelInputYoutubeContentIdVisibilityGet = viewModelInputYoutubeContentIdVisibility.get();
                        }


                        // A null Float becomes 0.0f. Example: 0.5f gives alpha 0.5 and a disabled
                        // switch, 1.0f gives alpha 1 and an enabled switch, and null gives alpha 0
                        // and a disabled switch.
                        viewModelInputYoutubeContentIdVisibilityUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInputYoutubeContentIdVisibilityGet);
                        // the content id switch is only enabled while its container is fully opaque
                        viewModelInputYoutubeContentIdVisibilityOpaque = viewModelInputYoutubeContentIdVisibilityUnboxed == 1.0f;
                }
                // Title language visibility, slot 14.
                if ((dirtyFlags & 0x604000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.inputTitleLanguageVisibility
                            viewModelInputTitleLanguageVisibility = viewModel.getInputTitleLanguageVisibility();
                        }
                        updateRegistration(14, viewModelInputTitleLanguageVisibility);


                        if (viewModelInputTitleLanguageVisibility != null) {
                            // read viewModel.inputTitleLanguageVisibility.get()
                            viewModelInputTitleLanguageVisibilityGet = viewModelInputTitleLanguageVisibility.get();
                        }


                        // A null Boolean becomes false before bindVisibility sees it.
                        viewModelInputTitleLanguageVisibilityUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInputTitleLanguageVisibilityGet);
                }
                // Explicit type text, slot 16, shown in the input named inputTrackExplicitLyrics.
                if ((dirtyFlags & 0x610000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.inputExplicitType
                            viewModelInputExplicitType = viewModel.getInputExplicitType();
                        }
                        updateRegistration(16, viewModelInputExplicitType);


                        if (viewModelInputExplicitType != null) {
                            // read viewModel.inputExplicitType.get()
                            viewModelInputExplicitTypeGet = viewModelInputExplicitType.get();
                        }
                }
                // Track origin text, slot 17.
                if ((dirtyFlags & 0x620000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.inputTrackOrigin
                            viewModelInputTrackOrigin = viewModel.getInputTrackOrigin();
                        }
                        updateRegistration(17, viewModelInputTrackOrigin);


                        if (viewModelInputTrackOrigin != null) {
                            // read viewModel.inputTrackOrigin.get()
                            viewModelInputTrackOriginGet = viewModelInputTrackOrigin.get();
                        }
                }
                // Header title text, slot 18.
                if ((dirtyFlags & 0x640000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.labelHeaderTitle
                            viewModelLabelHeaderTitle = viewModel.getLabelHeaderTitle();
                        }
                        updateRegistration(18, viewModelLabelHeaderTitle);


                        if (viewModelLabelHeaderTitle != null) {
                            // read viewModel.labelHeaderTitle.get()
                            viewModelLabelHeaderTitleGet = viewModelLabelHeaderTitle.get();
                        }
                }
                // Track name text, slot 19; its enabled state is read in the slot 3 block.
                if ((dirtyFlags & 0x680000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.inputTrackName
                            viewModelInputTrackName = viewModel.getInputTrackName();
                        }
                        updateRegistration(19, viewModelInputTrackName);


                        if (viewModelInputTrackName != null) {
                            // read viewModel.inputTrackName.get()
                            viewModelInputTrackNameGet = viewModelInputTrackName.get();
                        }
                }
                // Lyrics language visibility, slot 20; its mask 0x700000 is bit 20 plus the
                // view-model and full-rebind bits.
                if ((dirtyFlags & 0x700000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.inputLyricsLanguageVisibility
                            viewModelInputLyricsLanguageVisibility = viewModel.getInputLyricsLanguageVisibility();
                        }
                        updateRegistration(20, viewModelInputLyricsLanguageVisibility);


                        if (viewModelInputLyricsLanguageVisibility != null) {
                            // read viewModel.inputLyricsLanguageVisibility.get()
                            viewModelInputLyricsLanguageVisibilityGet = viewModelInputLyricsLanguageVisibility.get();
                        }


                        // A null Boolean becomes false before bindVisibility sees it.
                        viewModelInputLyricsLanguageVisibilityUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInputLyricsLanguageVisibilityGet);
                }

        }




                // Write phase: each view update is guarded by the same mask as the read that
                // produced its value.
                if ((dirtyFlags & 0x600800L) != 0) {

                    // Receives the unboxed flag, so null in the model reaches the adapter as
                    // false.
                    io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.imgExplicit, viewModelLabelExplicitVisibilityUnboxed);
                }
                if ((dirtyFlags & 0x600400L) != 0) {

                    // Lyrics language is written here and never read back by this binding.
                    io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.inputLyricsLanguage, viewModelInputLyricsLanguageGet);
                }
                if ((dirtyFlags & 0x700000L) != 0) {

                    // Uses the slot 20 flag, independent of the text written just above.
                    io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.inputLyricsLanguage, viewModelInputLyricsLanguageVisibilityUnboxed);
                }
                if ((dirtyFlags & 0x600040L) != 0) {

                    // Visibility and text of this input come from different slots, so either can
                    // change without the other being rewritten.
                    io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.inputRemasteredYear, viewModelRemasteredYearVisibleUnboxed);
                }
                if ((dirtyFlags & 0x600200L) != 0) {

                    io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.inputRemasteredYear, viewModelInputRemasteredYearGet);
                }
                // Only bit 22 installs the inverse listeners, so they are attached on a full
                // rebind, not each time a field changes or a new view model is set. The listeners
                // read mViewModel at change time, so they keep working after setViewModel.
                if ((dirtyFlags & 0x400000L) != 0) {

                    // Each setTextWatcher call passes the input's inverse listener as the last
                    // argument, with the three other callback slots passed as null.
                    io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setTextWatcher(this.inputRemasteredYear, null, null, null, inputRemasteredYearvalueAttrChanged);
                    io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setTextWatcher(this.inputTikTokStartTime, null, null, null, inputTikTokStartTimevalueAttrChanged);
                    io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setTextWatcher(this.inputTrackExplicitLyrics, null, null, null, inputTrackExplicitLyricsvalueAttrChanged);
                    io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setTextWatcher(this.inputTrackIsrc, null, null, null, inputTrackIsrcvalueAttrChanged);
                    io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setTextWatcher(this.inputTrackName, null, null, null, inputTrackNamevalueAttrChanged);
                    io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setTextWatcher(this.inputTrackOrigin, null, null, null, inputTrackOriginvalueAttrChanged);
                    io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setTextWatcher(this.inputTrackRecordingYear, null, null, null, inputTrackRecordingYearvalueAttrChanged);
                    io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setTextWatcher(this.inputTrackVersion, null, null, null, inputTrackVersionvalueAttrChanged);
                    // The androidx adapter installs a checked-change listener that forwards to the
                    // inverse listener; no extra user callback is passed.
                    androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.radioGroupLyricsQuestion, null, radioGroupLyricsQuestionandroidCheckedButtonAttrChanged);
                }
                if ((dirtyFlags & 0x600080L) != 0) {

                    // The TikTok value written back here is the same String the inverse listener
                    // stored.
                    io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.inputTikTokStartTime, viewModelInputTikTokStartTimeTextGet);
                }
                if ((dirtyFlags & 0x600020L) != 0) {

                    // Title language, like lyrics language and the content id switch, has no
                    // inverse listener here, so changes made in that view are not copied back into
                    // the model by this binding.
                    io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.inputTitleLanguage, viewModelInputTitleLanguageGet);
                }
                if ((dirtyFlags & 0x604000L) != 0) {

                    // Uses the slot 14 flag, unboxed to false when null.
                    io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.inputTitleLanguage, viewModelInputTitleLanguageVisibilityUnboxed);
                }
                if ((dirtyFlags & 0x610000L) != 0) {

                    // Writes the explicit type text into the input named inputTrackExplicitLyrics.
                    io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.inputTrackExplicitLyrics, viewModelInputExplicitTypeGet);
                }
                if ((dirtyFlags & 0x600001L) != 0) {

                    // Runs for bit 0x1 and on view model replacement or full rebind.
                    io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.inputTrackIsrc, viewModelInputIsrcGet);
                }
                if ((dirtyFlags & 0x600008L) != 0) {

                    // Receives the boxed value, so this adapter must cope with a null Boolean when
                    // the holder or value is missing.
                    io.amuse.android.presentation.custom.binders.InputUpdatedBindingAdapterKt.setEnabledState(this.inputTrackName, viewModelInputTrackNameEnabledGet);
                }
                if ((dirtyFlags & 0x680000L) != 0) {

                    // Text and enabled state of the track name input are updated under separate
                    // masks.
                    io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.inputTrackName, viewModelInputTrackNameGet);
                }
                if ((dirtyFlags & 0x620000L) != 0) {

                    // Writes the origin text; the inverse listener sends edits back to the same
                    // field.
                    io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.inputTrackOrigin, viewModelInputTrackOriginGet);
                }
                if ((dirtyFlags & 0x600100L) != 0) {

                    // Writes the recording year from slot 8.
                    io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.inputTrackRecordingYear, viewModelInputRecordingYearGet);
                }
                if ((dirtyFlags & 0x600010L) != 0) {

                    // Writes the version text from slot 4.
                    io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.inputTrackVersion, viewModelInputTrackVersionGet);
                }
                if ((dirtyFlags & 0x602000L) != 0) {

                    // Example: 0.99f leaves the switch disabled although the container is almost
                    // fully visible; only an exact 1.0f enables it.
                    this.inputTrackYoutubeContentId.setEnabled(viewModelInputYoutubeContentIdVisibilityOpaque);
                    // setAlpha exists from API level 11; on older builds only the enabled state
                    // changes.
                    if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {

                        this.mboundView15.setAlpha(viewModelInputYoutubeContentIdVisibilityUnboxed);
                    }
                }
                if ((dirtyFlags & 0x601000L) != 0) {

                    // Passes true only when the content id type is MONETIZE; null or any other
                    // type passes false.
                    io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.mboundView17, viewModelInputYoutubeContentIdGetEqualsMONETIZE);
                }
                if ((dirtyFlags & 0x600004L) != 0) {

                    // Writes the stored BinaryOption back to the radio group; with no view model
                    // or holder the value passed is null.
                    io.amuse.android.util.databinding.binders.RadioGroupBindingAdapterKt.setCheckedBinaryButton(this.radioGroupLyricsQuestion, viewModelInputLyricsQuestionGet);
                }
                if ((dirtyFlags & 0x600002L) != 0) {

                    // The androidx TextView adapter skips the update when the new text matches the
                    // current one, so rebinding does not reset an unchanged header.
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTrackHeaderSubtitle, viewModelLabelHeaderSubtitleGet);
                }
                if ((dirtyFlags & 0x640000L) != 0) {

                    // Header title from slot 18, written under its own mask 0x640000.
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTrackHeaderTitle, viewModelLabelHeaderTitleGet);
                }
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.inputIsrc
        flag 1 (0x2L): viewModel.labelHeaderSubtitle
        flag 2 (0x4L): viewModel.inputLyricsQuestion
        flag 3 (0x8L): viewModel.inputTrackNameEnabled
        flag 4 (0x10L): viewModel.inputTrackVersion
        flag 5 (0x20L): viewModel.inputTitleLanguage
        flag 6 (0x40L): viewModel.remasteredYearVisible
        flag 7 (0x80L): viewModel.inputTikTokStartTimeText
        flag 8 (0x100L): viewModel.inputRecordingYear
        flag 9 (0x200L): viewModel.inputRemasteredYear
        flag 10 (0x400L): viewModel.inputLyricsLanguage
        flag 11 (0x800L): viewModel.labelExplicitVisibility
        flag 12 (0x1000L): viewModel.inputYoutubeContentId
        flag 13 (0x2000L): viewModel.inputYoutubeContentIdVisibility
        flag 14 (0x4000L): viewModel.inputTitleLanguageVisibility
        flag 15 (0x8000L): sharedViewModel
        flag 16 (0x10000L): viewModel.inputExplicitType
        flag 17 (0x20000L): viewModel.inputTrackOrigin
        flag 18 (0x40000L): viewModel.labelHeaderTitle
        flag 19 (0x80000L): viewModel.inputTrackName
        flag 20 (0x100000L): viewModel.inputLyricsLanguageVisibility
        flag 21 (0x200000L): viewModel
        flag 22 (0x400000L): full rebind (invalidateAll)
    flag mapping end*/
}
