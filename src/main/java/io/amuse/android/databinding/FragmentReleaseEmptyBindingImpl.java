/*
 * Binds the empty releases layout. It has no variables and no observed fields. The constructor
 * maps six view slots, including two optional included requirement blocks that are wrapped in
 * their own view bindings. The dirty flag only tracks whether the single initial bind pass has
 * run.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.amuse.android.R;

public class FragmentReleaseEmptyBindingImpl extends FragmentReleaseEmptyBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Only the image view (slot 4) and the space (slot 5) are found by id. Slots 0 to 3 are filled
    // from layout tags.
    sViewsWithIds.put(R.id.imageView, 4);
    sViewsWithIds.put(R.id.space, 5);
  }

  // views
  @NonNull
  private final io.amuse.android.presentation.custom.views.SafeNestedScrollView scrollView;

  @NonNull
  private final android.widget.LinearLayout contentLayout;

  @Nullable
  private final io.amuse.android.databinding.LayoutRequirementsCoverartBinding requirementsCoverart;

  @Nullable
  private final io.amuse.android.databinding.LayoutRequirementsAudioBinding requirementsAudio;

  // dirty flag
  private  long dirtyFlags = -1L;

  public FragmentReleaseEmptyBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots, 0 to 5, covering the scroll view, the content layout, the two included blocks,
    // the image view and the space.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentReleaseEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing is observed, so onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.Space) bindings[5]
        );
    this.scrollView = (io.amuse.android.presentation.custom.views.SafeNestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.contentLayout = (android.widget.LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    // The included coverart block may be absent, leaving slot 2 null and this field null. When it
    // is present, bind throws NullPointerException if any required child view is missing.
    Object temporaryTargetTwo = bindings[2];
    this.requirementsCoverart = (temporaryTargetTwo != null)
        ? io.amuse.android.databinding.LayoutRequirementsCoverartBinding.bind((android.view.View) temporaryTargetTwo)
        : null;
    // Slot 3 follows the same rule for the audio block.
    Object temporaryTarget = bindings[3];
    this.requirementsAudio = (temporaryTarget != null)
        ? io.amuse.android.databinding.LayoutRequirementsAudioBinding.bind((android.view.View) temporaryTarget)
        : null;
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag, so hasPendingBindings is true only until the next executeBindings.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Reports every variable id as accepted, although nothing is stored.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
