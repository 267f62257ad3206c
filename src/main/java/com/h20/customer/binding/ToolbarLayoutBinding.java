/*
 * Binds a toolbar layout to a ProductState view model and a TitleBarClickListener handler. Setting
 * either variable, a change notification from the observed view model, or invalidateAll raises a
 * bit in the pending-change mask and requests a rebind. executeBindings then snapshots and clears
 * the mask and recomputes only the groups of values whose bits are set. View-model bits drive
 * icons, texts, background, overlay and subtitle visibility, while handler bits drive four cached
 * listener classes that forward clicks. Right-side clickability also depends on the view model, so
 * those listeners refresh on either change.
 */
package com.h20.customer.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.h20.customer.R;
import com.h20.customer.utils.TitleBarClickListener;
import com.h20.customer.viewmodel.ProductState;

public class ToolbarLayoutBinding extends ToolbarBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 9 is found through the tvNotification id rather than a binding tag, giving it a
        // slot in the ten-entry array alongside the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvNotification, 9);
    }
    /**
     * Listener instances are created on first need and then reused; bind swaps the handler they
     * forward to.
     */
    private ToolbarLayoutBinding.LeftIconListener leftIconListener;
    private ToolbarLayoutBinding.LeftTextListener leftTextListener;
    private ToolbarLayoutBinding.RightIconListener rightIconListener;
    private ToolbarLayoutBinding.RightTextListener rightTextListener;

    /**
     * Pending-change mask: 0x1 means the view model was replaced or changed as a whole, 0x2 the
     * handler, 0x4 view-model field 92, and 0x8 a full invalidate. It holds -1 until the
     * constructor's invalidateAll sets it to 8.
     */
    private long delta;
    public ToolbarLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ToolbarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the view model, registered at local id 0 in setViewModel.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[8]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (com.h20.customer.custom.CustomTextView) bindings[2]
            , (com.h20.customer.custom.CustomTextView) bindings[9]
            , (com.h20.customer.custom.CustomTextView) bindings[7]
            , (com.h20.customer.custom.CustomTextView) bindings[4]
            );
        this.delta = -1L;
        this.overlay.setTag(null);
        this.container.setTag(null);
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.backImage.setTag(null);
        this.toolbar.setTag(null);
        this.leftText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        // Forces a first full binding pass while both variables are still null.
        this.invalidateAll();
    }
    /**
     * Forwards a left-icon click to the handler. bind returns null for a null handler, so the
     * value it yields can clear the view's listener.
     */
    public static class LeftIconListener implements android.view.View.OnClickListener {
        private TitleBarClickListener presenter;

        public ToolbarLayoutBinding.LeftIconListener bind(TitleBarClickListener presenter) {
            this.presenter = presenter;
            return this.presenter == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.presenter.ivLeftClicked(arg0);
        }
    }
    /**
     * Same pattern for the left text, forwarding to tvLeftClicked.
     */
    public static class LeftTextListener implements android.view.View.OnClickListener {
        private TitleBarClickListener presenter;

        public ToolbarLayoutBinding.LeftTextListener bind(TitleBarClickListener presenter) {
            this.presenter = presenter;
            return this.presenter == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.presenter.tvLeftClicked(arg0);
        }
    }
    /**
     * Same pattern for the right icon container, forwarding to ivRightClicked.
     */
    public static class RightIconListener implements android.view.View.OnClickListener {
        private TitleBarClickListener presenter;

        public ToolbarLayoutBinding.RightIconListener bind(TitleBarClickListener presenter) {
            this.presenter = presenter;
            return this.presenter == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.presenter.ivRightClicked(arg0);
        }
    }
    /**
     * Same pattern for the subtitle text, forwarding to tvRightClicked.
     */
    public static class RightTextListener implements android.view.View.OnClickListener {
        private TitleBarClickListener presenter;

        public ToolbarLayoutBinding.RightTextListener bind(TitleBarClickListener presenter) {
            this.presenter = presenter;
            return this.presenter == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.presenter.tvRightClicked(arg0);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 8 is the full-invalidate bit, and every mask tested in executeBindings (0xb, 0x9,
            // 0xa, 0xd) contains it, so all views and listeners are rewritten.
            this.delta = 8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.delta != 0L) {
                return true;
            }
            return false;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 38 is the view model and id 37 is the handler; other ids return false.
        if (38 == variableId) {
            setViewModel((com.h20.customer.viewmodel.ProductState) variable);
        }
        else if (37 == variableId) {
            setHandler((com.h20.customer.utils.TitleBarClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((ProductState) object, fieldId);
    }
    private boolean onChangeViewModel(ProductState viewModel, int fieldId) {
        // Field id 0 signals that the whole object changed, so everything derived from the view
        // model is redone via bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                this.delta |= 0x1L;
                return true;
            }
        }
        // A change to field 92 sets only 0x4, which lies in no mask except 0xd (and 0xf), so only
        // the subtitle text color is recomputed and written.
        if (fieldId == 92) {
            synchronized(this) {
                this.delta |= 0x4L;
                return true;
            }
        }
        return false;
    }
    @Override
    public void setViewModel(com.h20.customer.viewmodel.ProductState viewModel) {
        // Moves the change registration from the previous view model to this one, so its
        // notifications reach onFieldChange.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            this.delta |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setHandler(TitleBarClickListener handler) {
        // The handler is not observed; only replacing it marks bit 0x2.
        this.handler = handler;
        synchronized(this) {
            this.delta |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Read and reset under the lock; a variable set during this pass marks a new bit and
            // schedules another pass.
            dirtyFlags = this.delta;
            this.delta = 0L;
        }
        // These locals give one snapshot of both variables for the whole pass.
        ProductState viewModel = this.viewModel;
        TitleBarClickListener handler = this.handler;
        Drawable drawable = null;
        int hasLeftIcon = 0;
        boolean hasRightIcon;
        int hasBackIcon;
        int subtitleVisibility;
        int backgroundColor;
        int subtitleColor;
        int overlayVisibility;
        int rightIconRes;
        String subtitle;
        boolean rightIconClickable;
        int backIconRes;
        String title;
        String leftTextValue;
        boolean hasSubtitle;
        int leftIconRes;
        if ((0xfL & dirtyFlags) != 0L) {
            // 0xb covers the view model, the handler or an invalidate. The right-side values are
            // computed under it because they feed click wiring that also depends on the handler.
            long viewModelOrHandlerDirty = dirtyFlags & 0xbL;
            // Defaults before the view-model block: the overlay is hidden (8 is View.GONE) and the
            // left icon is assumed present.
            overlayVisibility = 8;
            hasLeftIcon = 1;
            if (viewModelOrHandlerDirty != 0L) {
                if (viewModel != null) {
                    rightIconRes = viewModel.getRightIcon();
                    subtitle = viewModel.getRightText();
                } else {
                    subtitle = null;
                    rightIconRes = 0;
                }
                // Resource id 0 means there is no right icon. The 0x8000 bit set on a view-model
                // pass is what later allows that drawable to load.
                if (rightIconRes != 0) {
                    hasRightIcon = true;
                } else {
                    hasRightIcon = false;
                }
                if (viewModelOrHandlerDirty != 0L) {
                    dirtyFlags |= hasRightIcon ? 2048L : 1024L;
                }
                if ((dirtyFlags & 9L) != 0L) {
                    if (hasRightIcon) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // A null or empty right text counts as no subtitle, which hides the subtitle on a
                // view-model pass and later makes it unclickable.
                if ((subtitle != null ? subtitle.length() : 0) != 0) {
                    hasSubtitle = true;
                } else {
                    hasSubtitle = false;
                }
                if ((dirtyFlags & 9L) != 0L) {
                    dirtyFlags |= hasSubtitle ? 512L : 256L;
                }
                if ((dirtyFlags & 0xbL) != 0L) {
                    dirtyFlags |= hasSubtitle ? 131072L : 65536L;
                }
                if ((dirtyFlags & 9L) != 0L && !hasSubtitle) {
                    subtitleVisibility = 8;
                } else {
                    subtitleVisibility = 0;
                }
                // The right icon container is clickable only when an icon resource is set.
                rightIconClickable = hasRightIcon;
            } else {
                subtitle = null;
                hasSubtitle = false;
                subtitleVisibility = 0;
                rightIconRes = 0;
                hasRightIcon = false;
                rightIconClickable = false;
            }
            long viewModelDirty = dirtyFlags & 9L;
            // 0x9 covers the view model or an invalidate, and these values are applied to the
            // views only under that same mask.
            if (viewModelDirty != 0L) {
                int backgroundColorRes;
                boolean overlayShown;
                if (viewModel != null) {
                    backgroundColorRes = viewModel.getBackgroundColor();
                    overlayShown = viewModel.isDividerVisible();
                    backIconRes = viewModel.getExtraIcon();
                    leftIconRes = viewModel.getLeftIcon();
                    title = viewModel.getTitle();
                    leftTextValue = viewModel.getCenterText();
                } else {
                    title = null;
                    leftTextValue = null;
                    backgroundColorRes = 0;
                    overlayShown = false;
                    backIconRes = 0;
                    leftIconRes = 0;
                }
                if (viewModelDirty != 0L) {
                    dirtyFlags |= overlayShown ? 128L : 64L;
                }
                // A color resource id of 0 yields color 0, which becomes a transparent background
                // once converted to a drawable.
                backgroundColor = backgroundColorRes != 0 ? ContextCompat.getColor(getRoot().getContext(), backgroundColorRes) : 0;
                // The divider flag makes the overlay visible; otherwise it keeps the GONE default.
                if (overlayShown) {
                    overlayVisibility = 0;
                }
                if (backIconRes != 0) {
                    hasBackIcon = 1;
                } else {
                    hasBackIcon = 0;
                }
                // A left icon id of 0 clears the presence flag set above. For example, leftIconRes
                // 0 makes leftIcon null, so the left image is emptied.
                if (leftIconRes == 0) {
                    hasLeftIcon = 0;
                }
                // 0x20 and 0x2000 mark the back and left icons as present; those bits gate
                // drawable loading below, so id 0 is never looked up.
                if ((dirtyFlags & 9L) != 0L) {
                    if (hasBackIcon != 0) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 9L) != 0L) {
                    if (hasLeftIcon != 0) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            } else {
                title = null;
                leftTextValue = null;
                backgroundColor = 0;
                hasBackIcon = 0;
                overlayVisibility = 0;
                hasLeftIcon = 0;
                backIconRes = 0;
                leftIconRes = 0;
            }
            // 0xd covers the view model, field 92 or an invalidate, but not a change to the
            // handler alone.
            if ((dirtyFlags & 0xdL) != 0L) {
                int subtitleColorRes = viewModel != null ? viewModel.getRightTextColor() : 0;
                subtitleColor = subtitleColorRes != 0 ? ContextCompat.getColor(getRoot().getContext(), subtitleColorRes) : 0;
            } else {
                subtitleColor = 0;
            }
        } else {
            subtitle = null;
            title = null;
            leftTextValue = null;
            backIconRes = 0;
            leftIconRes = 0;
            rightIconRes = 0;
            hasSubtitle = false;
            hasBackIcon = 0;
            backgroundColor = 0;
            overlayVisibility = 0;
            hasRightIcon = false;
            subtitleColor = 0;
            subtitleVisibility = 0;
            rightIconClickable = false;
        }
        long viewModelOrHandlerDirty = dirtyFlags & 0xbL;
        LeftIconListener leftIconListenerHandlerIvLeftClicked;
        LeftTextListener leftTextListenerHandlerTvLeftClicked;
        RightIconListener rightIconListenerHandlerIvRightClicked;
        RightTextListener rightTextListenerHandlerTvRightClicked;
        if (viewModelOrHandlerDirty != 0L) {
            // Left listeners are rebuilt only when the handler changed or everything was
            // invalidated (0xa), and they stay null while the handler is null.
            if ((dirtyFlags & 0xaL) != 0L && handler != null) {
                LeftIconListener leftIconInstance = this.leftIconListener;
                if (leftIconInstance == null) {
                    leftIconInstance = new LeftIconListener();
                    this.leftIconListener = leftIconInstance;
                }
                leftIconListenerHandlerIvLeftClicked = leftIconInstance.bind(handler);
                LeftTextListener leftTextInstance = this.leftTextListener;
                if (leftTextInstance == null) {
                    leftTextInstance = new LeftTextListener();
                    this.leftTextListener = leftTextInstance;
                }
                leftTextListenerHandlerTvLeftClicked = leftTextInstance.bind(handler);
            } else {
                leftIconListenerHandlerIvLeftClicked = null;
                leftTextListenerHandlerTvLeftClicked = null;
            }
            // Right listeners are rebuilt on any 0xb change, because the clickability passed along
            // with them comes from the view model.
            if (handler != null) {
                RightIconListener rightIconInstance = this.rightIconListener;
                if (rightIconInstance == null) {
                    rightIconInstance = new RightIconListener();
                    this.rightIconListener = rightIconInstance;
                }
                rightIconListenerHandlerIvRightClicked = rightIconInstance.bind(handler);
                RightTextListener rightTextInstance = this.rightTextListener;
                if (rightTextInstance == null) {
                    rightTextInstance = new RightTextListener();
                    this.rightTextListener = rightTextInstance;
                }
                rightTextListenerHandlerTvRightClicked = rightTextInstance.bind(handler);
            } else {
                rightIconListenerHandlerIvRightClicked = null;
                rightTextListenerHandlerTvRightClicked = null;
            }
        } else {
            rightIconListenerHandlerIvRightClicked = null;
            rightTextListenerHandlerTvRightClicked = null;
            leftIconListenerHandlerIvLeftClicked = null;
            leftTextListenerHandlerTvLeftClicked = null;
        }
        // Drawables load only when the presence bits were set on this pass, so a zero resource id
        // is never resolved.
        Drawable leftIcon = (0x2000L & dirtyFlags) != 0L ? ContextCompat.getDrawable(getRoot().getContext(), leftIconRes) : null;
        Drawable backIcon = (0x20L & dirtyFlags) != 0L ? ContextCompat.getDrawable(getRoot().getContext(), backIconRes) : null;
        Drawable rightIconDrawable = (0x8000L & dirtyFlags) != 0L ? ContextCompat.getDrawable(getRoot().getContext(), rightIconRes) : null;
        long viewModelDirty = dirtyFlags & 9L;
        Drawable rightIcon;
        if (viewModelDirty != 0L) {
            if (hasBackIcon == 0) {
                backIcon = null;
            }
            if (hasLeftIcon == 0) {
                leftIcon = null;
            }
            // With no right icon, the image receives the null drawable.
            rightIcon = hasRightIcon ? rightIconDrawable : drawable;
        } else {
            rightIcon = null;
            leftIcon = null;
            backIcon = null;
        }
        // All view-model-driven views are written together, only on 0x9 passes.
        if (viewModelDirty != 0L) {
            this.overlay.setVisibility(overlayVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.leftImage, leftIcon);
            ImageViewBindingAdapter.setImageDrawable(this.rightImage, rightIcon);
            ImageViewBindingAdapter.setImageDrawable(this.backImage, backIcon);
            ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(backgroundColor));
            TextViewBindingAdapter.setText(this.leftText, leftTextValue);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            this.subtitleText.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if (viewModelOrHandlerDirty != 0L) {
            // setOnClick sets both the listener and clickability. The container forwards to
            // ivRightClicked only when a right icon exists, and the subtitle forwards to
            // tvRightClicked only when it has text.
            ViewBindingAdapter.setOnClick(this.container, rightIconListenerHandlerIvRightClicked, rightIconClickable);
            ViewBindingAdapter.setOnClick(this.subtitleText, rightTextListenerHandlerTvRightClicked, hasSubtitle);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            // A null handler leaves both left views without listeners.
            this.leftImage.setOnClickListener(leftIconListenerHandlerIvLeftClicked);
            this.leftText.setOnClickListener(leftTextListenerHandlerTvLeftClicked);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // Color 0 is written when the view model is null or gives no color resource.
            this.subtitleText.setTextColor(subtitleColor);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): handler
        flag 2 (0x4L): viewModel field 92
        flag 3 (0x8L): null
    flag mapping end*/
}
