/*
 * A LinearLayout that acts like a radio group for CompoundButtons at any depth inside it, tracking
 * the checked one in checkedView. addView scans each added child, including nested layouts, for
 * buttons that are already checked and unchecks the earlier one. A pass-through hierarchy listener
 * gives each added button an id and the shared tracker, then forwards the event to the caller's
 * listener. When a button is checked, the tracker unchecks the previous one and reports the new
 * id. Removals detach the tracker and clear checkedView if its button went away.
 */
package io.amuse.android.ui.custom.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import java.util.concurrent.atomic.AtomicInteger;

public class NestedRadioGroup extends LinearLayout {

    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);
    private OnCheckedChangeListener onCheckedChangeListener;
    private CompoundButton checkedView;
    /**
     * True while the group sets check states itself, so the tracker ignores the callbacks those
     * calls raise.
     */
    private boolean mProtectFromCheckedChange = false;
    private CompoundButton.OnCheckedChangeListener childOnCheckedChangeListener;
    private PassThroughHierarchyChangeListener mPassThroughListener;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(NestedRadioGroup group, int checkedId);
    }

    public NestedRadioGroup(Context context) {
        super(context);
        // Only this constructor forces horizontal orientation; the XML constructors keep whatever
        // the attributes give.
        setOrientation(HORIZONTAL);
        init();
    }

    public NestedRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NestedRadioGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        childOnCheckedChangeListener = new CheckedStateTracker();
        mPassThroughListener = new PassThroughHierarchyChangeListener();
        // The super call installs the pass-through listener, and the override below only stores
        // the caller's listener inside it, so the group's own handling cannot be replaced.
        super.setOnHierarchyChangeListener(mPassThroughListener);
    }

    @Override public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        mPassThroughListener.mOnHierarchyChangeListener = listener;
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        if (checkedView != null) {
            // Re-apply the checked state of the button found while the children were added.
            mProtectFromCheckedChange = true;
            setCheckedStateForView(checkedView, true);
            mProtectFromCheckedChange = false;
            setCheckedView(checkedView);
        }
    }

     @Override public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Scanning before super.addView records checked state from XML before the hierarchy
        // listener attaches the tracker.
        parseChild(child);
        super.addView(child, index, params);
    }

    private void parseChild(View child) {
        if (child instanceof CompoundButton) {
            CompoundButton button = (CompoundButton) child;
            if (button.isChecked()) {
                mProtectFromCheckedChange = true;
                // If two added buttons are both checked, the later one wins and the earlier one is
                // unchecked.
                if (checkedView != null) {
                    setCheckedStateForView(checkedView, false);
                }
                mProtectFromCheckedChange = false;
                setCheckedView(button);
            }
        } else if (child instanceof ViewGroup) {
            parseChildren((ViewGroup) child);
        }
    }

    private void parseChildren(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            parseChild(viewGroup.getChildAt(i));
        }
    }

    private void setCheckedView(CompoundButton button) {
        checkedView = button;
        if (onCheckedChangeListener != null) {
            // This also runs from parseChild and onFinishInflate, so the listener can hear the
            // same id more than once.
            onCheckedChangeListener.onCheckedChanged(this, checkedView.getId());
        }
    }

    private void setCheckedStateForView(View viewToCheck, boolean checked) {
        if (viewToCheck != null && viewToCheck instanceof CompoundButton) {
            ((CompoundButton) viewToCheck).setChecked(checked);
        }
    }

    public int getCheckedItemId() {
        // Requires a checked button; with none, checkedView is null and this call throws.
        return checkedView.getId();
    }

    public CompoundButton getCheckedItem() {
        return checkedView;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public static int generateViewId() {
        for (; ; ) {
            // Compare-and-set retries if another thread moved the counter between get and set.
            // Example: at 0x00FFFFFF the call returns 0x00FFFFFF and stores 1.
            final int result = sNextGeneratedId.get();
            // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    private class CheckedStateTracker
            implements CompoundButton.OnCheckedChangeListener {

        @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (mProtectFromCheckedChange) {
                return;
            }
            if (!isChecked) {
                // An unchecked button is no longer the checked one.
                if (buttonView == checkedView) {
                    checkedView = null;
                }
                return;
            }
            // Without the flag, unchecking the old button would re-enter this method and take the
            // unchecked branch for it.
            mProtectFromCheckedChange = true;
            // A newly checked button becomes the checked one.
            if (checkedView != null) {
                setCheckedStateForView(checkedView, false);
            }
            mProtectFromCheckedChange = false;
            int id = buttonView.getId();
            setCheckedView(buttonView);
        }
    }

    private class PassThroughHierarchyChangeListener implements OnHierarchyChangeListener {
        private ViewGroup.OnHierarchyChangeListener mOnHierarchyChangeListener;

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1) @Override public
        void onChildViewAdded(View parent, View child) {
            if (child instanceof CompoundButton) {
                // Buttons need an id so the checked change can report one. The platform generator
                // is used from API 17 on, and this class's counter is used before that.
                final int id = child.getId();
                if (id == View.NO_ID) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        child.setId(generateViewId());
                    } else {
                        child.setId(View.generateViewId());
                    }
                }
                ((CompoundButton) child).setOnCheckedChangeListener(childOnCheckedChangeListener);
                if (mOnHierarchyChangeListener != null) {
                    mOnHierarchyChangeListener.onChildViewAdded(parent, child);
                }
            } else if (child instanceof ViewGroup) {
                // Recursion covers buttons already inside an added layout, and the parent passed
                // on is that layout.
                for (int i = 0; i < ((ViewGroup) child).getChildCount(); i++) {
                    ViewGroup childGroup = (ViewGroup) child;
                    onChildViewAdded(child, childGroup.getChildAt(i));
                }
            }
        }

        @Override public void onChildViewRemoved(View parent, View child) {
            // Removed buttons, including those inside removed layouts, lose the tracker; the
            // outside listener hears about every removed child.
            clearTracker(child);
            // A removed checked button, or a removed layout holding it, clears the checked one.
            View v = checkedView;
            // Walks up from the checked button until it reaches the removed child or runs out of
            // View parents.
            while (v != null && v != child) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            if (v != null) {
                checkedView = null;
            }

            if (mOnHierarchyChangeListener != null) {
                mOnHierarchyChangeListener.onChildViewRemoved(parent, child);
            }
        }

        private void clearTracker(View child) {
            if (child instanceof CompoundButton) {
                ((CompoundButton) child).setOnCheckedChangeListener(null);
            } else if (child instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) child;
                for (int i = 0; i < group.getChildCount(); i++) {
                    clearTracker(group.getChildAt(i));
                }
            }
        }
    }
}
