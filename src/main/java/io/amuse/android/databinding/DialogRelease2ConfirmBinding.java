/*
 * Declares an abstract binding for a release confirm dialog that keeps public references to its
 * cancel and release buttons, a RecyclerView and two text views. A subclass looks the views up and
 * hands them to the protected constructor, which stores each one in the final field of the same
 * name. This class binds no variables.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogRelease2ConfirmBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnCancel;

    @NonNull
    public final android.widget.Button btnRelease;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerview;

    @NonNull
    public final android.widget.TextView textView39;

    @NonNull
    public final android.widget.TextView txtSubtitle;

    /**
     * The two Button parameters come first and share a type, so a subclass that swaps them still
     * compiles but wires btnCancel to the release button.
     */
    protected DialogRelease2ConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.Button btnCancel,
        android.widget.Button btnRelease,
        androidx.recyclerview.widget.RecyclerView recyclerview,
        android.widget.TextView textView39,
        android.widget.TextView txtSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnRelease = btnRelease;
        this.recyclerview = recyclerview;
        this.textView39 = textView39;
        this.txtSubtitle = txtSubtitle;
    }
}
