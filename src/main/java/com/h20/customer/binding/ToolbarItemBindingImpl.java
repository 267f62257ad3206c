/*
 * Binds a toolbar layout to a ProductState model and a TitleBarClickListener. Setters and observed
 * property changes only set bits in mDirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits and derives texts, icons, colours, visibilities and clickability
 * from the model. It writes to the views only the groups whose bits are set. Bit 0x1 marks the
 * model, replaced or with property 0 changed, 0x2 the click handler, 0x4 model property 92 and 0x8
 * a full invalidation. Higher bits record which branch each condition took. Four cached listener
 * classes forward view clicks to the handler.
 */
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

public class ToolbarItemBindingImpl extends ToolbarBinding {

    /**
     * No included layouts and no id-only views are declared, so mapBindings fills its array only
     * from the views the layout tags for binding.
     */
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
    /**
     * Listener stubs are created on first need and kept, so later rebinds reuse them and only swap
     * their target handler.
     */
    @Nullable
    private IvLeftClickListener ivLeftListener;
    @Nullable
    private TvLeftClickListener tvLeftListener;
    @Nullable
    private IvRightClickListener ivRightListener;
    @Nullable
    private TvRightClickListener tvRightListener;

    public ToolbarItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }

    private ToolbarItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, slot 0, which setViewModel uses for the observable model.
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
        // Clearing the tags removes the binding markers the layout put on the views, while the
        // root receives this binding's tag instead.
        this.divider.setTag(null);
        this.backButton.setTag(null);
        this.menuButton.setTag(null);
        this.cartButton.setTag(null);
        this.toolbar.setTag(null);
        this.titleText.setTag(null);
        this.rightText.setTag(null);
        this.centerText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every mask executeBindings tests against the state bits, so one pass
            // after invalidation redoes all work.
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
        // 38 and 37 are the generated ids of the two variables. Any other id returns false so the
        // caller can tell that nothing was set.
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
        // Registering under local field 0 first routes the model's property changes to
        // onFieldChange with id 0, and it drops the registration on any previously bound model.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies first, then requestRebind schedules executeBindings rather than running it at
        // once.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable TitleBarClickListener ClickHandler) {
        // The handler is not registered for changes, so only a new setClickHandler call marks bit
        // 0x2.
        this.clickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so changes reported for any other slot are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeModel((ProductState) object, fieldId);
        }
        return false;
    }

    /**
     * Returning true tells the framework that a rebind is needed. Any property id other than 0 or
     * 92 returns false and changes no bits.
     */
    private boolean onChangeModel(ProductState Model, int fieldId) {
        // Property 0 is handled like replacing the whole model. Property 92 only reaches the
        // right-text colour, through the 0xd mask.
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
            // Snapshot and clear under the lock, so setters called while binding add bits for a
            // later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ProductState model = viewModel;
        TitleBarClickListener clickHandler = this.clickHandler;
        int hasLeftIcon = 0;
        boolean hasRightIcon;
        int hasExtraIcon;
        int rightTextVisibility;
        int backgroundColor;
        int rightTextColor;
        int dividerVisibility;
        int modelRightIcon;
        String modelRightText;
        boolean menuButtonClickable;
        int modelExtraIcon;
        String modelCenterText;
        String modelTitle;
        boolean hasRightText;
        int modelLeftIcon;

        // Any of the four state bits means some work. With none set, the else branch supplies
        // defaults and no later guard writes to a view.
        if ((0xfL & dirtyFlags) != 0L) {
            // Right icon and right text are also read when only the handler changed, because they
            // decide whether the right-side views are clickable.
            long modelOrHandlerDirty = dirtyFlags & 0xbL;
            // The divider stays GONE unless the model is visible. The left icon defaults to
            // shown and is dropped only when the left icon is 0.
            dividerVisibility = View.GONE;
            hasLeftIcon = 1;
            if (modelOrHandlerDirty != 0L) {
                if (model != null) {
                    modelRightIcon = model.getRightIcon();
                    modelRightText = model.getRightText();
                } else {
                    modelRightText = null;
                    modelRightIcon = 0;
                }
                // A right icon of 0 means no menu icon and a menu button that is not
                // clickable.
                hasRightIcon = modelRightIcon != 0;
                if (modelOrHandlerDirty != 0L) {
                    dirtyFlags |= hasRightIcon ? 0x800L : 0x400L;
                }
                if ((dirtyFlags & 0x9L) != 0L) {
                    if (hasRightIcon) {
                        // 0x8000 marks that the right icon drawable must be loaded below, so a
                        // right icon of 0 never reaches getDrawable.
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // A null or empty right text is absent. For example, "" has length 0, which hides
                // rightText.
                hasRightText = (modelRightText != null ? modelRightText.length() : 0) != 0;
                if ((dirtyFlags & 0x9L) != 0L) {
                    dirtyFlags |= hasRightText ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0xbL) != 0L) {
                    dirtyFlags |= hasRightText ? 0x20000L : 0x10000L;
                }
                // Visibility is decided only from the model bits. When only the handler changed it
                // stays VISIBLE here, but it is not applied, since the view writes are gated on
                // 0x9.
                if ((dirtyFlags & 0x9L) != 0L && !hasRightText) {
                    rightTextVisibility = View.GONE;
                } else {
                    rightTextVisibility = View.VISIBLE;
                }
                menuButtonClickable = hasRightIcon;
            } else {
                modelRightText = null;
                hasRightText = false;
                rightTextVisibility = View.VISIBLE;
                modelRightIcon = 0;
                hasRightIcon = false;
                menuButtonClickable = false;
            }

            long modelDirty = dirtyFlags & 0x9L;
            if (modelDirty != 0L) {
                int backgroundColorRes;
                boolean modelDividerVisible;
                if (model != null) {
                    backgroundColorRes = model.getBackgroundColor();
                    modelDividerVisible = model.isDividerVisible();
                    modelExtraIcon = model.getExtraIcon();
                    modelLeftIcon = model.getLeftIcon();
                    modelCenterText = model.getCenterText();
                    modelTitle = model.getTitle();
                } else {
                    modelCenterText = null;
                    modelTitle = null;
                    backgroundColorRes = 0;
                    modelDividerVisible = false;
                    modelExtraIcon = 0;
                    modelLeftIcon = 0;
                }
                if (modelDirty != 0L) {
                    dirtyFlags |= modelDividerVisible ? 0x80L : 0x40L;
                }
                // A colour resource of 0 skips getColor and leaves the colour int at 0.
                backgroundColor = backgroundColorRes != 0
                        ? ContextCompat.getColor(getRoot().getContext(), backgroundColorRes) : 0;
                if (modelDividerVisible) {
                    dividerVisibility = View.VISIBLE;
                }
                // The icon values are drawable resource ids: nonzero selects an icon, 0 means
                // none.
                if (modelExtraIcon != 0) {
                    hasExtraIcon = 1;
                } else {
                    hasExtraIcon = 0;
                }
                // hasLeftIcon was preset to 1 above, and only a left icon of 0 clears it.
                if (modelLeftIcon == 0) {
                    hasLeftIcon = 0;
                }
                if ((dirtyFlags & 0x9L) != 0L) {
                    if (hasExtraIcon != 0) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // 0x2000 and 0x20 mark the left and extra icons as present and gate their drawable
                // lookups below.
                if ((dirtyFlags & 0x9L) != 0L) {
                    if (hasLeftIcon != 0) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            } else {
                modelCenterText = null;
                modelTitle = null;
                backgroundColor = 0;
                hasExtraIcon = 0;
                // These values are not applied, because every write of them is gated on the model
                // bits, which are clear in this branch.
                dividerVisibility = View.VISIBLE;
                hasLeftIcon = 0;
                modelExtraIcon = 0;
                modelLeftIcon = 0;
            }

            if ((dirtyFlags & 0xdL) != 0L) {
                // Also reached for property 92 alone, so the right-text colour refreshes without
                // redoing the rest.
                int rightTextColorRes = model != null ? model.getRightTextColor() : 0;
                // Resolved through the root view's context, as the background colour is.
                rightTextColor = rightTextColorRes != 0
                        ? ContextCompat.getColor(getRoot().getContext(), rightTextColorRes) : 0;
            } else {
                rightTextColor = 0;
            }
        } else {
            modelRightText = null;
            modelCenterText = null;
            modelTitle = null;
            modelExtraIcon = 0;
            modelLeftIcon = 0;
            modelRightIcon = 0;
            hasRightText = false;
            hasExtraIcon = 0;
            backgroundColor = 0;
            dividerVisibility = 0;
            hasRightIcon = false;
            rightTextColor = 0;
            rightTextVisibility = 0;
            menuButtonClickable = false;
        }

        // Listener wiring reacts to the handler, to the model (for right-side clickability) or to
        // a full invalidation.
        long listenerDirty = dirtyFlags & 0xbL;
        IvLeftClickListener ivLeftClick;
        TvLeftClickListener tvLeftClick;
        IvRightClickListener ivRightClick;
        TvRightClickListener tvRightClick;
        if (listenerDirty != 0L) {
            // Left listeners depend only on the handler. They are built only when it or everything
            // changed, and they stay null without a handler.
            if ((dirtyFlags & 0xaL) != 0L && clickHandler != null) {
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
            // Right listeners are rebuilt on model changes too, since setOnClick below also sets
            // clickability from model values.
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

        // Each drawable is loaded only when its presence bit was set, so getDrawable is never
        // given a 0 id.
        Drawable leftIconDrawable = (0x2000L & dirtyFlags) != 0L
                ? ContextCompat.getDrawable(getRoot().getContext(), modelLeftIcon) : null;
        Drawable extraIconDrawable = (0x20L & dirtyFlags) != 0L
                ? ContextCompat.getDrawable(getRoot().getContext(), modelExtraIcon) : null;
        Drawable rightIconDrawable = (0x8000L & dirtyFlags) != 0L
                ? ContextCompat.getDrawable(getRoot().getContext(), modelRightIcon) : null;
        long imageDirty = dirtyFlags & 0x9L;
        Drawable menuButtonDrawable;
        if (imageDirty != 0L) {
            if (hasExtraIcon == 0) {
                extraIconDrawable = null;
            }
            if (hasLeftIcon == 0) {
                leftIconDrawable = null;
            }
            // Worked case: a nonzero right icon with right text "" sets 0x8000, so menuButton gets
            // the icon and is clickable. hasRightText is false, so rightText is GONE and not
            // clickable.
            menuButtonDrawable = hasRightIcon ? rightIconDrawable : null;
        } else {
            menuButtonDrawable = null;
            leftIconDrawable = null;
            extraIconDrawable = null;
        }

        if (imageDirty != 0L) {
            // All visual properties are written together whenever the model or a full invalidation
            // is dirty.
            this.divider.setVisibility(dividerVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.backButton, leftIconDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.menuButton, menuButtonDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.cartButton, extraIconDrawable);
            // convertColorToDrawable wraps the colour int in a ColorDrawable, so a colour of 0
            // gives a transparent background.
            ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(backgroundColor));
            TextViewBindingAdapter.setText(this.titleText, modelTitle);
            TextViewBindingAdapter.setText(this.rightText, modelRightText);
            this.rightText.setVisibility(rightTextVisibility);
            TextViewBindingAdapter.setText(this.centerText, modelCenterText);
        }
        // Written only on a handler change or a full invalidation. A model-only change leaves the
        // left listeners as they were.
        if ((dirtyFlags & 0xaL) != 0L) {
            this.backButton.setOnClickListener(ivLeftClick);
            this.titleText.setOnClickListener(tvLeftClick);
        }
        if (listenerDirty != 0L) {
            // Right-side clickability follows the model: the menu button needs a right icon,
            // and rightText needs a non-empty text.
            ViewBindingAdapter.setOnClick(this.menuButton, ivRightClick, menuButtonClickable);
            ViewBindingAdapter.setOnClick(this.rightText, tvRightClick, hasRightText);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            this.rightText.setTextColor(rightTextColor);
        }
    }

    // Listener Stub Implementations
    public static class IvLeftClickListener implements android.view.View.OnClickListener {
        private TitleBarClickListener value;

        /**
         * Returns null for a null handler, so the view ends up with no listener. Otherwise it
         * returns itself, so the cached instance is reused.
         */
        public IvLeftClickListener setValue(TitleBarClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Installed on backButton by executeBindings, and forwards the clicked view to the
            // handler's ivLeftClicked.
            value.ivLeftClicked(arg0);
        }
    }

    // Listener Stub Implementations
    public static class TvLeftClickListener implements android.view.View.OnClickListener {
        private TitleBarClickListener value;

        /**
         * Same null-to-null contract as the other stubs. The instance is kept in tvLeftListener
         * and retargeted on each rebind.
         */
        public TvLeftClickListener setValue(TitleBarClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Installed on titleText, and forwards its clicks to tvLeftClicked.
            value.tvLeftClicked(arg0);
        }
    }

    // Listener Stub Implementations
    public static class IvRightClickListener implements android.view.View.OnClickListener {
        private TitleBarClickListener value;

        /**
         * Same contract as the other stubs; the returned instance goes to menuButton through
         * setOnClick.
         */
        public IvRightClickListener setValue(TitleBarClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards menuButton clicks, which only arrive while the model has a nonzero right
            // icon.
            value.ivRightClicked(arg0);
        }
    }

    // Listener Stub Implementations
    public static class TvRightClickListener implements android.view.View.OnClickListener {
        private TitleBarClickListener value;

        /**
         * Same contract as the other stubs; the returned instance goes to rightText through
         * setOnClick.
         */
        public TvRightClickListener setValue(TitleBarClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards rightText clicks, which only arrive while the right text is non-empty.
            value.tvRightClicked(arg0);
        }
    }
}
