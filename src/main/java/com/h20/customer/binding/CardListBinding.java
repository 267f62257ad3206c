/*
 * Holds the views and bindable variables of a saved-card list screen for data binding. A concrete
 * subclass implements the abstract setters, which write the protected fields and refresh the
 * views. The constructor takes the views found in the layout. The included toolbar is kept as a
 * ToolbarBinding of its own.
 */
package com.h20.customer.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.h20.customer.account.PaymentMethodActivity.PaymentMethodClickListener;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.model.userCard.Result;
import com.h20.customer.model.userCard.UserCards;
import com.h20.customer.viewmodel.ProductState;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public abstract class CardListBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarBinding header;
    @NonNull
    public final CustomTextView tvCardsTitle;
    @NonNull
    public final RecyclerView cardsList;
    @NonNull
    public final CustomTextView tvNoCards;
    @NonNull
    public final CustomTextView tvAddCard;
    @Bindable
    protected UserCards mUserCards;

    /**
     * Views are stored in argument order: addCardText becomes tvCardsTitle, emptyText becomes
     * tvNoCards and footerText becomes tvAddCard. The final View argument is not kept.
     */
    protected CardListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ToolbarBinding toolbarInclude
            , CustomTextView addCardText
            , RecyclerView cardsList
            , CustomTextView emptyText
            , CustomTextView footerText
            , View masAxBoundToolbarInclude
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = toolbarInclude;
        // Registering header as a contained binding lets the framework run the toolbar's pending
        // bindings together with this one.
        setContainedBinding(this.header);
        this.tvCardsTitle = addCardText;
        this.cardsList = cardsList;
        this.tvNoCards = emptyText;
        this.tvAddCard = footerText;
    }

    @Bindable
    protected ItemBinding<Result> mCardBinding;
    @Bindable
    protected ProductState mViewModel;
    @Bindable
    protected PaymentMethodClickListener mHandler;

    public abstract void setHandler(@Nullable PaymentMethodClickListener handler);

    public abstract void setViewModel(@Nullable ProductState viewModel);

    public abstract void setUserCards(@Nullable UserCards userCards);

    @Nullable
    public UserCards getUserCards() {
        return mUserCards;
    }

    public abstract void setCards(@Nullable ItemBinding<Result> cards);
}
