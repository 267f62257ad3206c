package com.h20.customer.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.h20.customer.custom.CustomTextView;
import com.h20.customer.utils.TitleBarClickListener;
import com.h20.customer.viewmodel.ProductState;

/**
 * Binds a ProductState and a TitleBarClickListener to the toolbar views. The dirty bits are: 0x1
 * when the view model is replaced or its property 0 changes, 0x2 for the click handler, 0x4 for
 * model property 92, and 0x8 for a full rebind. Bits 0x10 and up record which side of each
 * condition one pass took.
 */
public class ToolbarItemBindingImpl extends ToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private IvLeftClickListener ivLeftListener;
    @Nullable
    private TvLeftClickListener tvLeftListener;
    @Nullable
    private IvRightClickListener ivRightListener;
    @Nullable
    private TvRightClickListener tvRightListener;

    public ToolbarItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight views are mapped. Their array indexes must match the casts in the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }

    private ToolbarItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the view model, registered under local id 0.
        super(bindingComponent, root, 1
                , (View) bindings[7]
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[3]
                , (Toolbar) bindings[0]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[4]
        );
        // The tags were only needed to locate these views and are cleared once the views are held.
        this.divider.setTag(null);
        this.backButton.setTag(null);
        this.menuButton.setTag(null);
        this.cartButton.setTag(null);
        this.toolbar.setTag(null);
        this.titleText.setTag(null);
        this.rightText.setTag(null);
        this.centerText.setTag(null);
        setRootTag(root);
        // Makes the first pass bind every section.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because 0x8 on its own already selects every section in
            // executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 38 and 37 must match the ids passed to notifyPropertyChanged in the setters. Any
        // other id returns false, so the caller knows it was not taken.
        if (38 == variableId) {
            setViewModel((ProductState) variable);
        } else if (37 == variableId) {
            setClickHandler((TitleBarClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProductState ViewModel) {
        // Observes the new model under local id 0, so its property changes arrive in
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable TitleBarClickListener ClickHandler) {
        // The handler is not observed. Only replacing it triggers a rebind.
        this.clickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local id 0, the view model, is observed.
                return onChangeModel((ProductState) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(ProductState Model, int fieldId) {
        // Property 0 is handled like replacing the whole model. Property 92 only reaches the
        // accent colour, through the 0xd mask.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 92) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock. Changes arriving during this pass set fresh bits
            // and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ProductState model = viewModel;
        TitleBarClickListener clickHandler = this.clickHandler;
        int hasQuantityIcon = 0;
        boolean hasMinQuantityIcon;
        int hasMaxQuantityIcon;
        int productSkuVisibility;
        int backgroundColor;
        int accentColor;
        int dividerVisibility;
        int modelMinQuantity;
        String modelProductSku;
        boolean menuButtonClickable;
        int modelMaxQuantity;
        String modelProductCode;
        String modelProductLabel;
        boolean hasProductSku;
        int modelQuantity;

        // Masks: 0xb is model, handler or all; 0x9 is model or all; 0xd is model, property 92 or
        // all; 0xa is handler or all.
        if ((0xfL & dirtyFlags) != 0L) {
            long skuDirty = dirtyFlags & 0xbL;
            // The divider stays GONE unless the model is visible. The quantity icon defaults to
            // shown and is dropped only when the quantity is 0.
            dividerVisibility = View.GONE;
            hasQuantityIcon = 1;
            // Also entered on handler-only changes, because the clickable flags for the right-side
            // listeners come from the model.
            if (skuDirty != 0L) {
                if (model != null) {
                    modelMinQuantity = model.getMinQuantity();
                    modelProductSku = model.getProductSku();
                } else {
                    modelProductSku = null;
                    modelMinQuantity = 0;
                }
                // A minimum quantity of 0 means no menu icon and a menu button that is not
                // clickable.
                hasMinQuantityIcon = modelMinQuantity != 0;
                if (skuDirty != 0L) {
                    dirtyFlags |= hasMinQuantityIcon ? 0x800L : 0x400L;
                }
                if ((dirtyFlags & 0x9L) != 0L) {
                    if (hasMinQuantityIcon) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // A null or empty SKU counts as absent. For example, "" has length 0, which hides
                // rightText.
                hasProductSku = (modelProductSku != null ? modelProductSku.length() : 0) != 0;
                if ((dirtyFlags & 0x9L) != 0L) {
                    dirtyFlags |= hasProductSku ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0xbL) != 0L) {
                    dirtyFlags |= hasProductSku ? 0x20000L : 0x10000L;
                }
                // Visibility is applied only when the model or a full rebind is dirty, so the
                // handler-only case never reaches the view.
                if ((dirtyFlags & 0x9L) != 0L && !hasProductSku) {
                    productSkuVisibility = View.GONE;
                } else {
                    productSkuVisibility = View.VISIBLE;
                }
                menuButtonClickable = hasMinQuantityIcon;
            } else {
                modelProductSku = null;
                hasProductSku = false;
                productSkuVisibility = View.VISIBLE;
                modelMinQuantity = 0;
                hasMinQuantityIcon = false;
                menuButtonClickable = false;
            }

            // Colours, texts and icon flags depend only on the model or a full rebind.
            long modelDirty = dirtyFlags & 0x9L;
            if (modelDirty != 0L) {
                int backgroundColorRes;
                boolean modelVisible;
                if (model != null) {
                    backgroundColorRes = model.getBackgroundColor();
                    modelVisible = model.isVisible();
                    modelMaxQuantity = model.getMaxQuantity();
                    modelQuantity = model.getQuantity();
                    modelProductCode = model.getProductCode();
                    modelProductLabel = model.getProductLabel();
                } else {
                    modelProductCode = null;
                    modelProductLabel = null;
                    backgroundColorRes = 0;
                    modelVisible = false;
                    modelMaxQuantity = 0;
                    modelQuantity = 0;
                }
                if (modelDirty != 0L) {
                    dirtyFlags |= modelVisible ? 0x80L : 0x40L;
                }
                // backgroundColorRes is a colour resource id. A null model supplies 0.
                backgroundColor = backgroundColorRes != 0
                        ? ContextCompat.getColor(getRoot().getContext(), backgroundColorRes) : 0;
                if (modelVisible) {
                    dividerVisibility = View.VISIBLE;
                }
                // The quantities double as drawable resource ids: nonzero selects an icon, 0 means
                // none.
                if (modelMaxQuantity != 0) {
                    hasMaxQuantityIcon = 1;
                } else {
                    hasMaxQuantityIcon = 0;
                }
                if (modelQuantity == 0) {
                    hasQuantityIcon = 0;
                }
                // Bits 0x20 and 0x2000 gate the drawable loads further down.
                if ((dirtyFlags & 0x9L) != 0L) {
                    if (hasMaxQuantityIcon != 0) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0L) {
                    if (hasQuantityIcon != 0) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            } else {
                modelProductCode = null;
                modelProductLabel = null;
                backgroundColor = 0;
                hasMaxQuantityIcon = 0;
                dividerVisibility = View.VISIBLE;
                hasQuantityIcon = 0;
                modelMaxQuantity = 0;
                modelQuantity = 0;
            }

            if ((dirtyFlags & 0xdL) != 0L) {
                // Also reached for property 92 alone, so the accent colour refreshes without
                // redoing the rest.
                int accentColorRes = model != null ? model.getAccentColor() : 0;
                accentColor = accentColorRes != 0
                        ? ContextCompat.getColor(getRoot().getContext(), accentColorRes) : 0;
            } else {
                accentColor = 0;
            }
        } else {
            modelProductSku = null;
            modelProductCode = null;
            modelProductLabel = null;
            modelMaxQuantity = 0;
            modelQuantity = 0;
            modelMinQuantity = 0;
            hasProductSku = false;
            hasMaxQuantityIcon = 0;
            backgroundColor = 0;
            dividerVisibility = 0;
            hasMinQuantityIcon = false;
            accentColor = 0;
            productSkuVisibility = 0;
            menuButtonClickable = false;
        }

        long listenerDirty = dirtyFlags & 0xbL;
        IvLeftClickListener ivLeftClick;
        TvLeftClickListener tvLeftClick;
        IvRightClickListener ivRightClick;
        TvRightClickListener tvRightClick;
        if (listenerDirty != 0L) {
            // Left listeners depend only on the handler, so a model-only change leaves them in
            // place.
            if ((dirtyFlags & 0xaL) != 0L && clickHandler != null) {
                // Stub instances are created once and reused. setValue only swaps the handler they
                // forward to.
                IvLeftClickListener ivLeft = ivLeftListener;
                if (ivLeft == null) {
                    ivLeft = new IvLeftClickListener();
                    ivLeftListener = ivLeft;
                }
                ivLeftClick = ivLeft.setValue(clickHandler);
                TvLeftClickListener tvLeft = tvLeftListener;
                if (tvLeft == null) {
                    tvLeft = new TvLeftClickListener();
                    tvLeftListener = tvLeft;
                }
                tvLeftClick = tvLeft.setValue(clickHandler);
            } else {
                ivLeftClick = null;
                tvLeftClick = null;
            }
            // A null handler yields null listeners, which clears the clicks.
            if (clickHandler != null) {
                IvRightClickListener ivRight = ivRightListener;
                if (ivRight == null) {
                    ivRight = new IvRightClickListener();
                    ivRightListener = ivRight;
                }
                ivRightClick = ivRight.setValue(clickHandler);
                TvRightClickListener tvRight = tvRightListener;
                if (tvRight == null) {
                    tvRight = new TvRightClickListener();
                    tvRightListener = tvRight;
                }
                tvRightClick = tvRight.setValue(clickHandler);
            } else {
                ivRightClick = null;
                tvRightClick = null;
            }
        } else {
            ivRightClick = null;
            tvRightClick = null;
            ivLeftClick = null;
            tvLeftClick = null;
        }

        // Each drawable is loaded only when this pass set its "present" bit, so a zero id is never
        // looked up.
        Drawable quantityDrawable = (0x2000L & dirtyFlags) != 0L
                ? ContextCompat.getDrawable(getRoot().getContext(), modelQuantity) : null;
        Drawable maxQuantityDrawable = (0x20L & dirtyFlags) != 0L
                ? ContextCompat.getDrawable(getRoot().getContext(), modelMaxQuantity) : null;
        Drawable minQuantityDrawable = (0x8000L & dirtyFlags) != 0L
                ? ContextCompat.getDrawable(getRoot().getContext(), modelMinQuantity) : null;
        long imageDirty = dirtyFlags & 0x9L;
        Drawable menuButtonDrawable;
        // Icons whose flag is 0 are forced to null, which clears any image left from a previous
        // model.
        if (imageDirty != 0L) {
            if (hasMaxQuantityIcon == 0) {
                maxQuantityDrawable = null;
            }
            if (hasQuantityIcon == 0) {
                quantityDrawable = null;
            }
            menuButtonDrawable = hasMinQuantityIcon ? minQuantityDrawable : null;
        } else {
            menuButtonDrawable = null;
            quantityDrawable = null;
            maxQuantityDrawable = null;
        }

        // Views are touched only for dirty sections, so a handler change leaves texts and images
        // alone.
        if (imageDirty != 0L) {
            this.divider.setVisibility(dividerVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.backButton, quantityDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.menuButton, menuButtonDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.cartButton, maxQuantityDrawable);
            ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(backgroundColor));
            TextViewBindingAdapter.setText(this.titleText, modelProductLabel);
            TextViewBindingAdapter.setText(this.rightText, modelProductSku);
            this.rightText.setVisibility(productSkuVisibility);
            TextViewBindingAdapter.setText(this.centerText, modelProductCode);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            this.backButton.setOnClickListener(ivLeftClick);
            this.titleText.setOnClickListener(tvLeftClick);
        }
        if (listenerDirty != 0L) {
            // Right-side clickability follows the model: the menu button needs a minimum quantity,
            // and rightText needs a non-empty SKU.
            ViewBindingAdapter.setOnClick(this.menuButton, ivRightClick, menuButtonClickable);
            ViewBindingAdapter.setOnClick(this.rightText, tvRightClick, hasProductSku);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            this.rightText.setTextColor(accentColor);
        }
    }

    // Listener Stub Implementations
    public static class IvLeftClickListener implements android.view.View.OnClickListener {
        /**
         * Forwards clicks to ivLeftClicked of the current handler.
         */
        private TitleBarClickListener value;

        public IvLeftClickListener setValue(TitleBarClickListener value) {
            this.value = value;
            // Returns null for a null handler, so the view gets no listener rather than one
            // holding null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.ivLeftClicked(arg0);
        }
    }

    // Listener Stub Implementations
    public static class TvLeftClickListener implements android.view.View.OnClickListener {
        /**
         * Forwards clicks to tvLeftClicked of the current handler.
         */
        private TitleBarClickListener value;

        public TvLeftClickListener setValue(TitleBarClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.tvLeftClicked(arg0);
        }
    }

    // Listener Stub Implementations
    public static class IvRightClickListener implements android.view.View.OnClickListener {
        /**
         * Forwards clicks to ivRightClicked of the current handler.
         */
        private TitleBarClickListener value;

        public IvRightClickListener setValue(TitleBarClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.ivRightClicked(arg0);
        }
    }

    // Listener Stub Implementations
    public static class TvRightClickListener implements android.view.View.OnClickListener {
        /**
         * Forwards clicks to tvRightClicked of the current handler.
         */
        private TitleBarClickListener value;

        public TvRightClickListener setValue(TitleBarClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.tvRightClicked(arg0);
        }
    }
}
