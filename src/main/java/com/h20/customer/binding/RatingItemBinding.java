/*
 * Abstract data-binding base for a rating row; it only keeps a Rating field and passes
 * construction to ViewDataBinding.
 */
package com.h20.customer.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.h20.customer.model.userRateData.Rating;

public abstract class RatingItemBinding extends ViewDataBinding {

    protected Rating rating;

    protected RatingItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
