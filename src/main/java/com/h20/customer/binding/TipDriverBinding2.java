/*
 * Binds the tip-driver screen: driver photo, name and rating, either the selected card or an
 * add-card prompt, the pay button and the included toolbar. Each setter stores a value, ORs its
 * bit into mDirtyFlags and requests a rebind. executeBindings takes and clears those bits under
 * the lock, derives the name text, rating text and card visibility, and writes only the views
 * whose inputs changed. Two cached static listener classes are rebound to the current handler
 * whenever it changes. The toolbar include is invalidated, checked and executed together with this
 * binding, and the view model is observed through slot 0.
 */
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
     * Seventeen slots. Slot 0 includes header_layout, whose binding lands in slot 10 and is cast
     * to ToolbarBinding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(17);
    /**
     * Ids that carry no binding expression go to slots 11 to 16.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Both are created once in executeBindings and then reused. Only the handler stored inside
     * them is replaced.
     */
    private TipClickListener cachedTipListener;
    private CancelClickListener cachedCancelListener;
    /**
     * The -1 start value is replaced by the full-rebind bit when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1;
    // views
    private final LinearLayout mboundView0;
    private final CustomTextView addCardView;
    private final ConstraintLayout cardRow;
    private final CustomTextView changeCardView;
    private final AppCompatImageView cardBrandImage;
    private final CustomTextView cardNumberView;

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
        // The 2 is the number of local observable slots: the view model in 0 and the header in 1,
        // matching onFieldChange.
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
        // Clearing the tags removes the layout markers that mapBindings used to locate these
        // views.
        this.payButton.setTag(null);
        this.driverPhoto.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.addCardView = (CustomTextView) bindings[4];
        this.addCardView.setTag(null);
        this.cardRow = (ConstraintLayout) bindings[5];
        this.cardRow.setTag(null);
        this.changeCardView = (CustomTextView) bindings[6];
        this.changeCardView.setTag(null);
        this.cardBrandImage = (AppCompatImageView) bindings[7];
        this.cardBrandImage.setTag(null);
        this.cardNumberView = (CustomTextView) bindings[8];
        this.cardNumberView.setTag(null);
        this.driverNameView.setTag(null);
        this.ratingView.setTag(null);
        setRootTag(root);
        // Marking a full rebind here makes the first pass write every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x100 is the full rebind. The variable bits are view model 0x1, header 0x2, photo
            // URL 0x4, rating 0x8, card 0x10, handler 0x20, first name 0x40 and last name 0x80.
            mDirtyFlags = 0x100L;
        }
        // The included toolbar keeps separate flags, so it has to be invalidated on its own.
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
        // The binding counts as pending while either its own flags or the toolbar's are set.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // An unknown id returns false. A value of the wrong type for a listed id throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (38 == variableId) {
            setViewModel((ProductState) variable);
        }
        else if (70 == variableId) {
            setPhotoUrl((String) variable);
        }
        else if (75 == variableId) {
            setRating((String) variable);
        }
        else if (86 == variableId) {
            setSelectedCard((Result) variable);
        }
        else if (36 == variableId) {
            setHandler((TipDriverActivity.TipDriverListener) variable);
        }
        else if (30 == variableId) {
            setFirstName((String) variable);
        }
        else if (54 == variableId) {
            setLastName((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ProductState ViewModel) {
        // Registering in slot 0 lets the model's property changes reach onChangeViewModel. A null
        // model drops the registration.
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
        // Like every setter here, it marks one bit and defers the work to executeBindings, so
        // several setters in a row are written in one pass.
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setFirstName(String firstName) {
        this.mFirstName = firstName;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLastName(String lastName) {
        this.mLastName = lastName;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setPhotoUrl(String photoUrl) {
        this.mPhotoUrl = photoUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void setRating(String rating) {
        this.mRating = rating;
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
        // Slot 0 is the view model and slot 1 the header. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ProductState) object, fieldId);
            case 1 :
                return onChangeHeader((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ProductState ViewModel, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true. Any other id returns false, and no rebind
        // is requested for it.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(ToolbarBinding Header, int fieldId) {
        // Bit 0x2 appears in no mask that executeBindings tests. A header change therefore only
        // keeps the binding pending until the next pass.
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
        // Copying and zeroing under the lock lets a setter that runs mid-pass mark bits for the
        // next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductState viewModel = mViewModel;
        String photoUrl = mPhotoUrl;
        String rating = mRating;
        Result selectedCard = mSelectedCard;
        TipDriverActivity.TipDriverListener handler = mHandler;
        String firstName = mFirstName;
        String lastName = mLastName;
        // 0x108 is rating or full.
        long ratingDirty = dirtyFlags & 0x108L;
        boolean ratingEmpty;
        if (ratingDirty != 0) {
            ratingEmpty = TextUtils.isEmpty(rating);
            if (ratingDirty != 0) {
                if (ratingEmpty) {
                    // 0x1000 marks an empty or null rating. 0x800 marks a non-empty one, and only
                    // 0x800 lets the parse below run.
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            ratingEmpty = false;
        }
        // 0x110 is card or full. For example, a null card gives addCardView VISIBLE and cardRow
        // GONE, and a non-null card swaps them.
        long selectedCardDirty = dirtyFlags & 0x110L;
        int addCardVisibility;
        int cardVisibility;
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
            addCardVisibility = hasSelectedCard ? View.GONE : View.VISIBLE;
            cardVisibility = hasSelectedCard ? View.VISIBLE : View.GONE;
        } else {
            // These defaults are never written to a view, because the visibility block below uses
            // the same 0x110 test.
            addCardVisibility = 0;
            cardVisibility = 0;
        }
        // 0x120 is handler or full. A null handler leaves both listeners null, so the views below
        // lose their click listeners.
        long handlerDirty = dirtyFlags & 0x120L;
        TipClickListener tipListener;
        CancelClickListener cancelListener;
        if (handlerDirty != 0 && handler != null) {
            TipClickListener tipClickListener = cachedTipListener;
            if (tipClickListener == null) {
                tipClickListener = new TipClickListener();
                cachedTipListener = tipClickListener;
            }
            // withHandler stores the handler in the cached instance and returns it, so each
            // listener kind stays one reused object.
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
        // 0x1c0 is first name, last name or full.
        long fullNameDirty = dirtyFlags & 0x1c0L;
        String fullName;
        if (fullNameDirty != 0) {
            // For example, "Ann" and "Lee" give "Ann Lee". A null value is concatenated as
            // the text "null".
            String firstNameWithSpace = firstName + " ";
            fullName = firstNameWithSpace + lastName;
        } else {
            fullName = null;
        }
        // When non-empty, rating must parse as a double. For example, "12.5" parses and is
        // then formatted, but a non-numeric value throws NumberFormatException during binding.
        String formattedRating = (dirtyFlags & 0x800L) != 0
                ? AppUtils.formatDecimal(Double.valueOf(Double.parseDouble(rating)))
                : null;
        // Uses the same 0x108 test as ratingDirty, so ratingEmpty here is always the value
        // computed above and never the false default.
        long ratingTextDirty = dirtyFlags & 0x108L;
        // An empty or null rating shows 0, formatted, instead of parsing.
        String ratingText = ratingTextDirty != 0
                ? ratingEmpty ? AppUtils.formatDecimal(Integer.valueOf(0)) : formattedRating
                : null;
        if (handlerDirty != 0) {
            // payButton gets the listener that calls onSubmitTipClicked. addCardView and
            // changeCardView share the one that calls onChangeCardClicked.
            this.payButton.setOnClickListener(cancelListener);
            // The toolbar receives the handler as its click handler, null included.
            this.toolbar.setClickHandler(handler);
            this.addCardView.setOnClickListener(tipListener);
            this.changeCardView.setOnClickListener(tipListener);
        }
        // 0x101 is view model or full. The model is handed to the toolbar and is not shown by this
        // binding's own views.
        if ((dirtyFlags & 0x101L) != 0) {
            this.toolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            // The photo URL is passed to loadImage as its image source, with the placeholder
            // drawable as the fallback.
            ViewUtils.loadImage(this.driverPhoto, photoUrl,
                    ContextCompat.getDrawable(getRoot().getContext(), com.h20.customer.R.drawable.icon_placeholder),
                    true);
        }
        // The card brand image and number text are rebuilt from the same card, null included,
        // whenever the card or full bit is set.
        if ((dirtyFlags & 0x110L) != 0) {
            this.addCardView.setVisibility(addCardVisibility);
            this.cardRow.setVisibility(cardVisibility);
            BindingAdapters.setCardBrandImage(this.cardBrandImage, selectedCard);
            BindingAdapters.setCardBrandAndNumber(this.cardNumberView, selectedCard);
        }
        // 0x1c0 covers both name parts, so changing only the last name still rebuilds the whole
        // text from the current first name.
        if (fullNameDirty != 0) {
            TextViewBindingAdapter.setText(this.driverNameView, fullName);
        }
        if (ratingTextDirty != 0) {
            TextViewBindingAdapter.setText(this.ratingView, ratingText);
        }
        // Runs the toolbar's pending bindings after this pass has pushed the handler and view
        // model into it.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    /**
     * Attached to addCardView and changeCardView. onClick uses the handler without a null check,
     * and executeBindings attaches an instance only after a non-null handler was given.
     */
    public static class TipClickListener implements View.OnClickListener {
        private TipDriverActivity.TipDriverListener handler;

        public TipClickListener withHandler(TipDriverActivity.TipDriverListener value) {
            this.handler = value;
            // A null handler gives a null result, so the caller can pass it straight to
            // setOnClickListener to clear the click.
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
    /**
     * Attached to payButton and forwards to onSubmitTipClicked. Like TipClickListener, it is
     * attached only when the handler is non-null.
     */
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
