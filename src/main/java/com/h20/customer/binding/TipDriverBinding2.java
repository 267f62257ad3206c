package com.h20.customer.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.h20.customer.custom.CustomEditText;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.model.userCard.Result;
import com.h20.customer.order.TipDriverActivity;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.BindingAdapters;
import com.h20.customer.utils.ViewUtils;
import com.h20.customer.viewmodel.ProductState;

public class TipDriverBinding2 extends TipDriverBinding {

    /**
     * Seventeen slots. Only the root, slot 0, has an include: the header layout, mapped into slot
     * 10.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(17);
    private static final SparseIntArray sViewsWithIds;
    private TipClickListener cachedTipListener;
    private CancelClickListener cachedCancelListener;
    private long mDirtyFlags = -1;
    // views
    private final LinearLayout mboundView0;
    private final CustomTextView rvTipOptions5;
    private final ConstraintLayout rvTipOptions2;
    private final CustomTextView rvTipOptions3;
    private final AppCompatImageView rvTipOptions1;
    private final CustomTextView rvTipOptions4;

    static {
        sIncludes.setIncludes(0, new String[]{"header_layout"}, new int[]{10}, new int[]{com.h20.customer.R.layout.header_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.h20.customer.R.id.llTip, 11);
        sViewsWithIds.put(com.h20.customer.R.id.etTip, 12);
        sViewsWithIds.put(com.h20.customer.R.id.divider, 13);
        sViewsWithIds.put(com.h20.customer.R.id.rb, 14);
        sViewsWithIds.put(com.h20.customer.R.id.customTextView, 15);
        sViewsWithIds.put(com.h20.customer.R.id.linearLayout, 16);
    }

    public TipDriverBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private TipDriverBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 is the view model and slot 1 is the header.
        super(bindingComponent, root, 2
            , (CustomTextView) bindings[9]
            , (CustomTextView) bindings[15]
            , (View) bindings[13]
            , (CustomEditText) bindings[12]
            , (ToolbarBinding) bindings[10]
            , (AppCompatImageView) bindings[1]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[11]
            , (CheckBox) bindings[14]
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[3]
            );
        this.amountView.setTag(null);
        this.checkIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvTipOptions5 = (CustomTextView) bindings[4];
        this.rvTipOptions5.setTag(null);
        this.rvTipOptions2 = (ConstraintLayout) bindings[5];
        this.rvTipOptions2.setTag(null);
        this.rvTipOptions3 = (CustomTextView) bindings[6];
        this.rvTipOptions3.setTag(null);
        this.rvTipOptions1 = (AppCompatImageView) bindings[7];
        this.rvTipOptions1.setTag(null);
        this.rvTipOptions4 = (CustomTextView) bindings[8];
        this.rvTipOptions4.setTag(null);
        this.submitTipBttontvTitle.setTag(null);
        this.tvDriverName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x100 is the full rebind. The variable bits are view model 0x1, header 0x2, note
            // 0x4, driver name 0x8, card 0x10, handler 0x20, tip amount 0x40 and custom tip 0x80.
            mDirtyFlags = 0x100L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for an unknown id. A value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (38 == variableId) {
            setViewModel((ProductState) variable);
        }
        else if (70 == variableId) {
            setNote((String) variable);
        }
        else if (75 == variableId) {
            setDriverName((String) variable);
        }
        else if (86 == variableId) {
            setSelectedCard((Result) variable);
        }
        else if (36 == variableId) {
            setHandler((TipDriverActivity.TipDriverListener) variable);
        }
        else if (30 == variableId) {
            setTipAmount((String) variable);
        }
        else if (54 == variableId) {
            setCustomTip((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ProductState ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setHandler(TipDriverActivity.TipDriverListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setTipAmount(String TipAmount) {
        this.mTipAmount = TipAmount;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setCustomTip(String CustomTip) {
        this.mCustomTip = CustomTip;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setNote(String Note) {
        this.mNote = Note;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void setDriverName(String DriverName) {
        this.mDriverName = DriverName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setSelectedCard(Result SelectedCard) {
        this.mSelectedCard = SelectedCard;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ProductState) object, fieldId);
            case 1 :
                return onChangeHeader((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A field id of 0 means the whole view model changed. Changes to single properties are
     * ignored.
     */
    private boolean onChangeViewModel(ProductState ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(ToolbarBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags under one lock keeps a setter's bit from being lost if it
        // runs during this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductState viewModel = mViewModel;
        String note = mNote;
        String driverName = mDriverName;
        Result selectedCard = mSelectedCard;
        TipDriverActivity.TipDriverListener handler = mHandler;
        String tipAmount = mTipAmount;
        String customTip = mCustomTip;
        // 0x108 is driver name or full.
        long driverNameDirty = dirtyFlags & 0x108L;
        boolean driverNameEmpty;
        if (driverNameDirty != 0) {
            driverNameEmpty = TextUtils.isEmpty(driverName);
            if (driverNameDirty != 0) {
                if (driverNameEmpty) {
                    // 0x1000 marks an empty or null name. 0x800 marks a non-empty name, and only
                    // 0x800 lets the parse below run.
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            driverNameEmpty = false;
        }
        long selectedCardDirty = dirtyFlags & 0x110L;
        int addCardVisibility;
        int cardVisibility;
        // 0x110 is card or full. The zero visibilities in the else branch are never applied,
        // because the views update under that same mask.
        if (selectedCardDirty != 0) {
            boolean hasSelectedCard = selectedCard != null;
            if (selectedCardDirty != 0) {
                long cardFlags;
                long visibilityFlag;
                if (hasSelectedCard) {
                    cardFlags = dirtyFlags | 0x400L;
                    visibilityFlag = 0x4000L;
                }
                else {
                    cardFlags = dirtyFlags | 0x200L;
                    visibilityFlag = 0x2000L;
                }
                dirtyFlags = cardFlags | visibilityFlag;
            }
            // A selected card hides the add-card view and shows the card row. No card does the
            // reverse.
            addCardVisibility = hasSelectedCard ? View.GONE : View.VISIBLE;
            cardVisibility = hasSelectedCard ? View.VISIBLE : View.GONE;
        } else {
            addCardVisibility = 0;
            cardVisibility = 0;
        }
        long handlerDirty = dirtyFlags & 0x120L;
        TipClickListener tipListener;
        CancelClickListener cancelListener;
        // 0x120 is handler or full. Both listeners are reused from cache, and a null handler
        // clears them.
        if (handlerDirty != 0 && handler != null) {
            TipClickListener tipClickListener = cachedTipListener;
            if (tipClickListener == null) {
                tipClickListener = new TipClickListener();
                cachedTipListener = tipClickListener;
            }
            tipListener = tipClickListener.withHandler(handler);
            CancelClickListener cancelClickListener = cachedCancelListener;
            if (cancelClickListener == null) {
                cancelClickListener = new CancelClickListener();
                cachedCancelListener = cancelClickListener;
            }
            cancelListener = cancelClickListener.withHandler(handler);
        } else {
            cancelListener = null;
            tipListener = null;
        }
        // 0x1c0 is tip amount, custom tip or full.
        long titleDirty = dirtyFlags & 0x1c0L;
        String titleText;
        if (titleDirty != 0) {
            // For example, "5" and "USD" give "5 USD". A null value is concatenated as the text
            // "null".
            String tipAmountWithSpace = tipAmount + " ";
            titleText = tipAmountWithSpace + customTip;
        } else {
            titleText = null;
        }
        // When non-empty, driverName must parse as a double. For example, "12.5" parses and is
        // then formatted, but a non-numeric value throws NumberFormatException during binding.
        String formattedAmount = (dirtyFlags & 0x800L) != 0
                ? AppUtils.formatDecimal((Object) Double.valueOf(Double.parseDouble(driverName)))
                : null;
        long amountTextDirty = dirtyFlags & 0x108L;
        // An empty or null name shows the formatted amount for 0 instead of parsing.
        String amountText = amountTextDirty != 0
                ? driverNameEmpty ? AppUtils.formatDecimal(Integer.valueOf(0)) : formattedAmount
                : null;
        if (handlerDirty != 0) {
            // amountView gets the listener that calls onSubmitTipClicked. rvTipOptions5 and
            // rvTipOptions3 share the one that calls onChangeCardClicked.
            this.amountView.setOnClickListener(cancelListener);
            this.toolbar.setClickHandler(handler);
            this.rvTipOptions5.setOnClickListener(tipListener);
            this.rvTipOptions3.setOnClickListener(tipListener);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            this.toolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            // note is passed to loadImage as its image source, with the placeholder drawable as
            // the fallback.
            ViewUtils.loadImage(this.checkIcon, note,
                    ContextCompat.getDrawable(getRoot().getContext(), com.h20.customer.R.drawable.icon_placeholder),
                    true);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.rvTipOptions5.setVisibility(addCardVisibility);
            this.rvTipOptions2.setVisibility(cardVisibility);
            BindingAdapters.setCardBrandImage(this.rvTipOptions1, selectedCard);
            BindingAdapters.setCardBrandAndNumber(this.rvTipOptions4, selectedCard);
        }
        if (titleDirty != 0) {
            TextViewBindingAdapter.setText(this.submitTipBttontvTitle, titleText);
        }
        if (amountTextDirty != 0) {
            TextViewBindingAdapter.setText(this.tvDriverName, amountText);
        }
        // Runs after the header has its handler and view model, so the header binds them in this
        // same pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    public static class TipClickListener implements View.OnClickListener {
        private TipDriverActivity.TipDriverListener handler;

        /**
         * Returns null for a null handler, so onClick is never reached with a null handler through
         * executeBindings.
         */
        public TipClickListener withHandler(TipDriverActivity.TipDriverListener value) {
            this.handler = value;
            if (value == null) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(View arg0) {
            this.handler.onChangeCardClicked(arg0);
        }
    }
    public static class CancelClickListener implements View.OnClickListener {
        private TipDriverActivity.TipDriverListener handler;

        public CancelClickListener withHandler(TipDriverActivity.TipDriverListener value) {
            this.handler = value;
            if (value == null) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(View arg0) {
            this.handler.onSubmitTipClicked(arg0);
        }
    }
}
