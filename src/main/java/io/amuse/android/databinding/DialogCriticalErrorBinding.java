/*
 * Declares an abstract binding for the dialog_critical_error layout that exposes its update button
 * and offers static factories. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id. The bind overloads wrap a view that is already inflated. The forms without a
 * component fill in DataBindingUtil's default component, while the deprecated forms take the
 * component directly.
 */
package io.amuse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;

public abstract class DialogCriticalErrorBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnUpdate;

    /**
     * Subclasses pass the button they looked up along with the count of observed fields, which the
     * base class uses to size its listener storage.
     */
    protected DialogCriticalErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.Button btnUpdate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUpdate = btnUpdate;
    }

    @NonNull
    public static DialogCriticalErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCriticalErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogCriticalErrorBinding>inflateInternal(inflater, R.layout.dialog_critical_error, root, attachToRoot, component);
    }

    @NonNull
    public static DialogCriticalErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCriticalErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogCriticalErrorBinding>inflateInternal(inflater, R.layout.dialog_critical_error, null, false, component);
    }

    public static DialogCriticalErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCriticalErrorBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from dialog_critical_error, because the binding returned for it is
        // cast to this class.
        return (DialogCriticalErrorBinding) bind(component, view, R.layout.dialog_critical_error);
    }
}
