/*
 * Holds the two views of the upgrade description screen, a Compose host view and a toolbar, as
 * final fields set once by the implementation subclass. No bindable variables are declared, so
 * this binding only gives typed access to those views.
 */
package io.amuse.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PaywallUpgradeDescriptionActivityBinding extends ViewDataBinding {

    protected PaywallUpgradeDescriptionActivityBinding(@Nullable java.lang.Object bindingComponent, @NonNull android.view.View root, int localFieldCount, @NonNull androidx.compose.ui.platform.ComposeView composeView, @NonNull androidx.appcompat.widget.Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.composeView = composeView;
        this.toolbar = toolbar;
    }

    @NonNull
    public final androidx.compose.ui.platform.ComposeView composeView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
}
