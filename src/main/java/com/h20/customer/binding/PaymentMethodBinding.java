/*
 * Binds a saved-cards screen: the header, a cards title, the card RecyclerView, a no-cards text
 * and an add-card text. Setters store variables and OR dirty bits. The binding also observes the
 * view model at index 0 and the cards' result list at index 2, so adding or removing cards
 * refreshes visibility and the adapter without any setter call. executeBindings snapshots and
 * clears the flags under a lock. It re-registers the result list whenever the cards data is read,
 * picks between the list and the empty state, applies only the changed parts and ends with the
 * header.
 */
package com.h20.customer.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import com.h20.customer.R;
import com.h20.customer.account.PaymentMethodActivity;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.model.userCard.Result;
import com.h20.customer.model.userCard.UserCards;
import com.h20.customer.utils.ViewUtils;
import com.h20.customer.viewmodel.ProductState;

import java.util.ArrayList;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The superclass receives the header and the views at slots 1, 2, 3, 4 and 6, and holds the bound
 * variables read in executeBindings. The 3 sizes the observed-field indexes 0 to 2.
 */
public class PaymentMethodBinding extends CardListBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Created once, then reused, with only its handler swapped.
     */
    private AddCardClickListener clickListener;
    // Bits 0x1-0x20 track the bound variables and observed fields, 0x40 requests a full rebind.
    private long mDirtyFlags = -1L;

    static {
        // Seven view slots, with the header_layout included at slot 5.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"header_layout"}, new int[] {5}, new int[] {R.layout.header_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 6);
    }

    public PaymentMethodBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PaymentMethodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (ToolbarBinding) bindings[5]
                , (CustomTextView) bindings[1]
                , (RecyclerView) bindings[2]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[4]
                , (View) bindings[6]
        );
        this.tvCardsTitle.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardsList.setTag(null);
        this.tvNoCards.setTag(null);
        this.tvAddCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ProductState viewmodel = mViewModel;
        ItemBinding cardBinding = mCardBinding;
        UserCards userCards = mUserCards;
        PaymentMethodActivity.PaymentMethodClickListener handler = mHandler;
        boolean userCardsResultNull;
        ArrayList userCardsResult;
        // 0x5c covers a full rebind, new userCards, a new card item binding or a change in the
        // result list.
        if ((dirtyFlags & 0x5cL) != 0L) {
            ObservableArrayList<Result> result;
            if (userCards != null) {
                result = userCards.getResult();
            } else {
                result = null;
            }
            // Observes the list now returned at index 2, replacing the one observed before, so
            // later changes to its contents arrive as 0x4.
            updateRegistration(2, result);
            // The item binding (0x8) does not affect the empty state, so it is left out of this
            // mask.
            long resultDirty = dirtyFlags & 0x54L;
            if (resultDirty != 0L) {
                userCardsResultNull = result == null;
                if (resultDirty != 0L) {
                    if (userCardsResultNull) {
                        // 0x100 marks a null list and 0x80 a non-null one; only 0x80 enables the
                        // size check.
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                userCardsResultNull = false;
            }
            // ObservableArrayList is an ArrayList, so the same list is handed to the adapter.
            userCardsResult = result;
        } else {
            userCardsResult = null;
            userCardsResultNull = false;
        }
        AddCardClickListener addCardListener;
        // 0x60 is a new handler or a full rebind. Without a handler, addCardListener stays null.
        if ((dirtyFlags & 0x60L) != 0L && handler != null) {
            AddCardClickListener listener = clickListener;
            if (listener == null) {
                listener = new AddCardClickListener();
                clickListener = listener;
            }
            addCardListener = listener.updateListener(handler);
        } else {
            addCardListener = null;
        }
        boolean userCardsResultEmpty;
        // Empty means a non-null list (0x80) of size 0.
        if ((dirtyFlags & 0x80L) != 0L && (userCardsResult != null ? userCardsResult.size() : 0) == 0) {
            userCardsResultEmpty = true;
        } else {
            userCardsResultEmpty = false;
        }
        long emptyStateDirty = dirtyFlags & 0x54L;
        int emptyVisibility;
        int listVisibility;
        if (emptyStateDirty != 0L) {
            // A null list counts as empty. For example, null userCards give a null result, so
            // tvNoCards is VISIBLE and the title and list are GONE. Three cards give the reverse.
            if (userCardsResultNull) {
                userCardsResultEmpty = true;
            }
            if (emptyStateDirty != 0L) {
                if (userCardsResultEmpty) {
                    dirtyFlags |= 0x400L | 0x1000L;
                } else {
                    dirtyFlags |= 0x200L | 0x800L;
                }
            }
            emptyVisibility = userCardsResultEmpty ? View.VISIBLE : View.GONE;
            listVisibility = userCardsResultEmpty ? View.GONE : View.VISIBLE;
        } else {
            // These values are unused, because visibility is only applied under 0x54.
            listVisibility = 0;
            emptyVisibility = 0;
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            // The header gets the same handler. A tap on tvAddCard reaches onAddCardClicked, or
            // does nothing if the listener is null.
            this.header.setClickHandler(handler);
            this.tvAddCard.setOnClickListener(addCardListener);
        }
        if ((dirtyFlags & 0x41L) != 0L) {
            this.header.setViewModel(viewmodel);
        }
        if ((dirtyFlags & 0x54L) != 0L) {
            // The title is hidden and shown together with the list.
            this.tvCardsTitle.setVisibility(listVisibility);
            this.cardsList.setVisibility(listVisibility);
            this.tvNoCards.setVisibility(emptyVisibility);
        }
        if ((dirtyFlags & 0x40L) != 0L) {
            // Done only on a full rebind, not on each data change.
            ViewUtils.addDividerDecoration(this.cardsList, 1);
            BindingRecyclerViewAdapters.setLayoutManager(this.cardsList, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x5cL) != 0L) {
            // The nulls leave the adapter and its options to the library's defaults.
            BindingRecyclerViewAdapters.setAdapter(this.cardsList, cardBinding, userCardsResult, null, null, null);
        }
        executeBindingsOn(header);
    }

    // Listener Stub Implementations
    public static class AddCardClickListener implements View.OnClickListener {
        private PaymentMethodActivity.PaymentMethodClickListener handler;

        /**
         * Returns null for a null handler, so the caller installs no listener.
         */
        public AddCardClickListener updateListener(PaymentMethodActivity.PaymentMethodClickListener value) {
            this.handler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            handler.onAddCardClicked(arg0);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Maps variable ids to setters: 50 sets the card item binding and 16 sets the cards data.
        // It returns false for an id this layout does not bind.
        boolean variableSet = true;
        if (38 == variableId) {
            setViewModel((ProductState) variable);
        }
        else if (50 == variableId) {
            setCards((ItemBinding) variable);
        }
        else if (16 == variableId) {
            setUserCards((UserCards) variable);
        }
        else if (36 == variableId) {
            setHandler((PaymentMethodActivity.PaymentMethodClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(PaymentMethodActivity.PaymentMethodClickListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ProductState ViewModel) {
        // Observes the view model at index 0; its changes come back through onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setUserCards(UserCards UserCards) {
        // Only marks 0x10 here. Observing the result list happens in executeBindings, once the
        // list is read.
        this.mUserCards = UserCards;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setCards(ItemBinding<Result> Cards) {
        this.mCardBinding = Cards;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x40, which makes every branch run, and invalidates
            // the header too.
            mDirtyFlags = 0x40L;
        }
        header.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this binding or its header has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the index passed to updateRegistration: 0 is the view model, 1 the header
        // and 2 the result list.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ProductState) object, fieldId);
            case 1 :
                return onChangeHeader((ToolbarBinding) object, fieldId);
            case 2 :
                return onChangeUserCardsResult((ObservableArrayList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ProductState ViewModel, int fieldId) {
        // Only fieldId 0, the id used for a change to the whole object, marks the view model
        // dirty.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHeader(ToolbarBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeUserCardsResult(ObservableArrayList<Result> UserCardsResult, int fieldId) {
        // List change callbacks report fieldId 0, so any insert, removal or replacement marks 0x4.
        // The next pass then recomputes visibility and resets the adapter.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
}
