/*
 * Radio group that keeps one CompoundButton checked even when buttons sit inside nested layouts.
 * addView passes each new child to parseChild, which walks it, records the last checked button and
 * unchecks the previous one. The hierarchy listener then finds every button recursively, gives it
 * an id if it lacks one, and attaches the shared CheckedStateTracker. The tracker keeps a single
 * button checked on user changes, and setCheckedView reports each new choice by view id.
 * mProtectFromCheckedChange mutes the tracker while the group itself unchecks buttons.
 */
package io.amuse.android.presentation.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;

import java.util.concurrent.atomic.AtomicInteger;

public class NestedRadioGroup extends LinearLayout {

    /**
     * The one button treated as checked, or null when none is.
     */
    private CompoundButton checkedView;
    private OnCheckedChangeListener onCheckedChangeListener;
    private CompoundButton.OnCheckedChangeListener childOnCheckedChangeListener;
    private boolean mProtectFromCheckedChange = false;
    private PassThroughHierarchyChangeListener mPassThroughListener;
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    public NestedRadioGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    private void init(){
        childOnCheckedChangeListener = new CheckedStateTracker();
        mPassThroughListener = new PassThroughHierarchyChangeListener();
        // Calls the superclass directly because the override below only chains an outside listener
        // into the pass-through listener.
        super.setOnHierarchyChangeListener(mPassThroughListener);
    }

    /**
     * Example: children A and B both checked in XML end with A unchecked and checkedView set to B.
     * Layouts are searched for buttons at any depth.
     */
    private void parseChild(View child){
        if (child instanceof CompoundButton) {
            CompoundButton childButton = (CompoundButton) child;
            if (childButton.isChecked()) {
                mProtectFromCheckedChange = true;
                if (checkedView != null) {
                    setCheckedStateForView(checkedView, false);
                }
                mProtectFromCheckedChange = false;
                setCheckedView((CompoundButton)child);
            }
        } else if (child instanceof ViewGroup) {
            parseChildren((ViewGroup) child);
        }
    }

    private void parseChildren(ViewGroup v){
        for(int i=0; i< v.getChildCount(); i++){
            parseChild(v.getChildAt(i));
        }
    }

    private void setCheckedStateForView(View checkedView, boolean checked) {
        if(checkedView == null || !(checkedView instanceof CompoundButton)) return;
        ((CompoundButton) checkedView).setChecked(checked);
    }

    /**
     * Notifies the listener on every call, even when the same button is set again.
     */
    private void setCheckedView(CompoundButton checkedView){
        this.checkedView = checkedView;

        if(onCheckedChangeListener != null){
            onCheckedChangeListener.onCheckedChanged(this, checkedView.getId());
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        parseChild(child);
        super.addView(child, index, params);
    }

    public CompoundButton getCheckedItem() {
        return checkedView;
    }

    /**
     * Requires a checked item: with none, checkedView is null and this call fails, while
     * getCheckedItem returns null instead.
     */
    public int getCheckedItemId(){
        return checkedView.getId();
    }

    /**
     * Re-checks the recorded button with the tracker muted, then reports it to the listener.
     */
    @Override
    protected void onFinishInflate(){
        super.onFinishInflate();

        if (checkedView != null) {
            mProtectFromCheckedChange = true;
            setCheckedStateForView(checkedView, true);
            mProtectFromCheckedChange = false;
            setCheckedView(checkedView);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    /**
     * Stores the listener inside the pass-through listener instead of replacing it, so buttons
     * still get ids and the tracker.
     */
    @Override
    public void setOnHierarchyChangeListener(ViewGroup.OnHierarchyChangeListener listener) {
        mPassThroughListener.mOnHierarchyChangeListener = listener;
    }

    public interface OnCheckedChangeListener {

        void onCheckedChanged(NestedRadioGroup group, @IdRes int checkedId);
    }

    private class CheckedStateTracker implements CompoundButton.OnCheckedChangeListener {

        /**
         * Example: with A checked, tapping B unchecks A with the flag set, so A's callback returns
         * at once; B is then recorded and its id reported. Unchecking the current button just
         * clears checkedView.
         */
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            // prevents from infinite recursion
            if (mProtectFromCheckedChange) {
                return;
            }

            if (!isChecked) {
                if (buttonView == checkedView) {
                    checkedView = null;
                }
                return;
            }

            mProtectFromCheckedChange = true;
            if (checkedView != null) {
                setCheckedStateForView(checkedView, false);
            }
            mProtectFromCheckedChange = false;

            int id = buttonView.getId();
            setCheckedView(buttonView);
        }
    }

    private class PassThroughHierarchyChangeListener implements
            ViewGroup.OnHierarchyChangeListener {
        private ViewGroup.OnHierarchyChangeListener mOnHierarchyChangeListener;
        /**
         * Nested groups are walked with the group passed as parent, and the outside listener hears
         * only about buttons, not about layouts.
         */
        @Override
        public void onChildViewAdded(View parent, View child) {
            if (child instanceof CompoundButton) {
                final int id = child.getId();
                if (id == View.NO_ID) {
                    // Generate an id if the button has not been assigned one
                    child.setId(View.generateViewId());
                }
                ((CompoundButton) child).setOnCheckedChangeListener(childOnCheckedChangeListener);
                if (mOnHierarchyChangeListener != null) {
                    mOnHierarchyChangeListener.onChildViewAdded(parent, child);
                }
            }else if(child instanceof ViewGroup){
                for(int i=0; i<((ViewGroup)child).getChildCount(); i++){
                    onChildViewAdded(child, ((ViewGroup)child).getChildAt(i));
                }
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            // Removed buttons, including those inside removed layouts, lose the tracker.
            clearTracker(child);
            // Walks up from the checked button. Reaching the removed view means the button lay
            // inside it, e.g. in a removed row layout, so the selection is cleared.
            View v = checkedView;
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
