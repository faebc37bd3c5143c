// A stand-in for thoughtbot expandablecheckrecyclerview, which no registry here serves.
package com.thoughtbot.expandablecheckrecyclerview.viewholders;

import android.view.View;
import android.widget.Checkable;
import android.widget.CompoundButton;

import com.thoughtbot.expandablecheckrecyclerview.listeners.OnChildCheckChangedListener;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

/**
 * A child row with a {@link Checkable}: a click on the row (or on any view that has this holder as
 * its click listener) toggles it and reports the new state with the row's adapter position.
 */
public abstract class CheckableChildViewHolder extends ChildViewHolder implements View.OnClickListener {

    private OnChildCheckChangedListener listener;

    public CheckableChildViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public void onBindViewHolder(int flatPos, boolean checked) {
        getCheckable().setChecked(checked);
    }

    @Override
    public void onClick(View v) {
        Checkable checkable = getCheckable();
        // A CompoundButton has already toggled itself when its own click arrives here.
        if (!(v == checkable && v instanceof CompoundButton)) checkable.toggle();
        if (listener != null) listener.onChildCheckChanged(v, checkable.isChecked(), getAdapterPosition());
    }

    public void setOnChildCheckedListener(OnChildCheckChangedListener listener) {
        this.listener = listener;
    }

    public abstract Checkable getCheckable();
}
