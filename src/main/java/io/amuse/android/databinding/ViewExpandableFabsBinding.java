/*
 * Exposes typed references to the three expandable rows (fab1 to fab3), the floating action
 * buttons inside them, the fabToggle button and the spacer above it in the view_expandable_fabs
 * layout, and builds instances through the data binding runtime. Callers use the static inflate
 * methods. The three-argument form supplies the default binding component and forwards to the
 * four-argument form, which returns the concrete binding the runtime creates for that layout
 * resource. A subclass resolves the views and passes them to the constructor, which keeps each in
 * a final field for the life of the binding.
 */
package io.amuse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.amuse.android.R;

public abstract class ViewExpandableFabsBinding extends ViewDataBinding {

    public final LinearLayout fab1;

    public final LinearLayout fab2;

    public final LinearLayout fab3;

    public final FloatingActionButton fabToggle;

    public final Space fabToggleTopSpace;

    public final FloatingActionButton imgFab1;

    public final FloatingActionButton imgFab2;

    public final FloatingActionButton imgFab3;

    /**
     * Every view argument must already be found in the inflated layout; _localFieldCount goes
     * unchanged to the base class, which tracks that many observable fields.
     */
    protected ViewExpandableFabsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout fab1, LinearLayout fab2, LinearLayout fab3,
            FloatingActionButton fabToggle, Space fabToggleTopSpace, FloatingActionButton imgFab1,
            FloatingActionButton imgFab2, FloatingActionButton imgFab3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab1 = fab1;
        this.fab2 = fab2;
        this.fab3 = fab3;
        this.fabToggle = fabToggle;
        this.fabToggleTopSpace = fabToggleTopSpace;
        this.imgFab1 = imgFab1;
        this.imgFab2 = imgFab2;
        this.imgFab3 = imgFab3;
    }

    @NonNull
    public static ViewExpandableFabsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default data binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewExpandableFabsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing the layout id lets the runtime inflate view_expandable_fabs and pick the binding
        // class for it; the new view is added to root only when attachToRoot is true.
        return ViewDataBinding.<ViewExpandableFabsBinding>inflateInternal(inflater, R.layout.view_expandable_fabs, root, attachToRoot, component);
    }
}
