/*
 * Abstract binding for a single FAQ row whose whole layout is one ExpandableTextView, exposed as
 * faq and supplied by a subclass after it maps the layout.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.views.ExpandableTextView;

@SuppressWarnings("unused")
public abstract class WalletOfferFaqItemBinding extends ViewDataBinding {

    public final ExpandableTextView faq;

    protected WalletOfferFaqItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ExpandableTextView faq
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.faq = faq;
    }

}
