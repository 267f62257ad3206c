/*
 * Binds the about-us screen, which has an included header toolbar, a logo image, two text links
 * and a web view that shows an HTML description. Three inputs (a click handler, a view model and
 * static data) each set a bit in dirtyFlags and request a rebind. executeBindings later reads and
 * clears those bits and updates only the views tied to the bits that were set. The view model is
 * the only input observed for its own changes, through local field 0. The header binding receives
 * the same handler and view model and is flushed at the end of each pass.
 */
package com.h20.customer.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.h20.customer.R;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.custom.ScrollableWebView;
import com.h20.customer.model.staticData.Result;
import com.h20.customer.model.staticData.StaticData;
import com.h20.customer.setting.AboutUsActivity;
import com.h20.customer.utils.BindingAdapters;
import com.h20.customer.utils.ViewUtils;
import com.h20.customer.viewmodel.ProductState;
import androidx.core.content.ContextCompat;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AboutUsBindingImpl extends AbstractAboutUsBinding {

    /**
     * Layout slot 0 (the root) includes header_layout, whose binding lands in slot 5 of the
     * six-slot array filled by mapBindings. No view is found by id alone, so sViewsWithIds is
     * null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"header_layout"},
                new int[]{5}, new int[]{R.layout.header_layout});
        sViewsWithIds = null;
    }

    private final ToolbarBinding headerBinding;
    private final LinearLayout rootLayout;
    private final AppCompatImageView logoImage;
    private final CustomTextView siteLink;
    private final CustomTextView emailLink;
    /**
     * Both listeners are created on the first pass that has a handler and are reused after that;
     * bind replaces the handler they forward to.
     */
    private AboutUsClickListener firstClickListener;
    private AboutUsBackClickListener secondClickListener;
    /**
     * Bits of pending work: 0x1 view model, 0x2 click handler, 0x4 static data and 0x8 full
     * rebind. It starts with every bit set, and the constructor's invalidateAll then narrows it to
     * 0x8.
     */
    private long dirtyFlags = -1;

    public AboutUsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AboutUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is the view model in slot 0; slot 4
        // is the web view that the parent class keeps.
        super(bindingComponent, root, 1, (ScrollableWebView) bindings[4]);
        this.headerBinding = (ToolbarBinding) bindings[5];
        // Registers the included header as a child binding of this one.
        setContainedBinding(this.headerBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.logoImage = (AppCompatImageView) bindings[1];
        this.logoImage.setTag(null);
        this.siteLink = (CustomTextView) bindings[2];
        this.siteLink.setTag(null);
        this.emailLink = (CustomTextView) bindings[3];
        this.emailLink.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds every view even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also counts work still queued in the header, so a clean parent with a dirty header still
        // reports pending bindings.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 alone is enough: every mask tested in
            // executeBindings includes it.
            dirtyFlags = 8;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 36: click handler, 38: view model, 68: static data
        if (36 == variableId) {
            setAboutUsHandler((AboutUsActivity.AboutUsClickHandler) variable);
        } else if (38 == variableId) {
            setViewModel((ProductState) variable);
        } else if (68 == variableId) {
            setStaticData((StaticData) variable);
        } else {
            // Any other id returns false and changes nothing.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ProductState viewModel) {
        // Stops observing the previous view model and starts observing this one in slot 0, so its
        // later changes arrive through onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setStaticData(StaticData staticData) {
        // No observer is registered for static data, so changes made inside the object after this
        // call are not picked up until the setter is called again.
        this.staticData = staticData;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setAboutUsHandler(AboutUsActivity.AboutUsClickHandler aboutUsHandler) {
        this.aboutUsHandler = aboutUsHandler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works from one consistent set of
        // inputs.
        AboutUsActivity.AboutUsClickHandler aboutUsHandler = this.aboutUsHandler;
        ProductState viewModel = this.viewModel;
        StaticData staticData = this.staticData;

        String ltxDescription = null;
        String appEmail = null;
        String appUrl = null;
        AboutUsBackClickListener aboutUsHandlerViewA = null;
        String appLogo = null;
        AboutUsClickListener aboutUsHandlerViewB = null;

        // 0xa means a handler change or a full rebind. With a null handler both listeners stay
        // null, which later clears click handling on both links.
        if ((dirtyFlags & 0xaL) != 0) {
            if (aboutUsHandler != null) {
                if (secondClickListener == null) {
                    secondClickListener = new AboutUsBackClickListener();
                }
                aboutUsHandlerViewA = secondClickListener.bind(aboutUsHandler);

                if (firstClickListener == null) {
                    firstClickListener = new AboutUsClickListener();
                }
                aboutUsHandlerViewB = firstClickListener.bind(aboutUsHandler);
            }
        }

        // 0xc means a static data change or a full rebind. Example: after only setStaticData the
        // flags are 0x4, so 0x4 & 0xc is non-zero while 0x4 & 0xa and 0x4 & 0x9 are zero, and only
        // the logo, link texts and web view are updated.
        if ((dirtyFlags & 0xcL) != 0) {
            // A null StaticData or a null result leaves all four strings null, and the views are
            // then bound with those nulls.
            Result staticDataResult = (staticData != null) ? staticData.getResult() : null;


            if (staticDataResult != null) {
                ltxDescription = staticDataResult.getLtxDescription();
                appEmail = staticDataResult.getAppEmail();
                appUrl = staticDataResult.getAppUrl();
                appLogo = staticDataResult.getAppLogo();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The header toolbar gets the same handler object as the two links.
            this.headerBinding.setClickHandler(aboutUsHandler);
            this.siteLink.setOnClickListener(aboutUsHandlerViewA);
            this.emailLink.setOnClickListener(aboutUsHandlerViewB);
        }
        // 0x9 means a view model change or a full rebind, which is the only group the observed
        // view model affects.
        if ((dirtyFlags & 0x9L) != 0) {

            this.headerBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The login_logo drawable from resources is passed along with the logo URL.
            ViewUtils.loadImage(this.logoImage, appLogo, ContextCompat.getDrawable(getRoot().getContext(), R.drawable.login_logo), false);
            TextViewBindingAdapter.setText(this.siteLink, appUrl);
            TextViewBindingAdapter.setText(this.emailLink, appEmail);
            // Renders the description as HTML in the web view with a fixed colour string.
            BindingAdapters.loadHtmlWithFont(this.webView, 0, ltxDescription, "#828282");
        }
        // Runs the header's own pending work in the same pass, so the header and the body stay in
        // step.
        ViewDataBinding.executeBindingsOn(headerBinding);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model registered in setViewModel, is observed; any other slot
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ProductState) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(ProductState ProductState, int fieldId) {
        switch (fieldId) {
            // Only field id 0, the id reported for a change to the whole object, marks the view
            // model dirty and returns true to request a rebind; other property ids return false.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sends clicks to onEmailClicked; attached to the email link.
     */
    public static class AboutUsClickListener implements View.OnClickListener {
        private AboutUsActivity.AboutUsClickHandler value;

        @Override
        public void onClick(View arg0) {
            this.value.onEmailClicked(arg0);
        }

        /**
         * Returns null for a null handler, so setOnClickListener(null) removes click handling
         * instead of attaching a listener with nothing to call.
         */
        public AboutUsClickListener bind(AboutUsActivity.AboutUsClickHandler value) {
            this.value = value;
            return (value == null) ? null : this;
        }
    }

    /**
     * Sends clicks to onWebsiteClicked; attached to the site link.
     */
    public static class AboutUsBackClickListener implements View.OnClickListener {
        private AboutUsActivity.AboutUsClickHandler value;

        @Override
        public void onClick(View arg0) {
            this.value.onWebsiteClicked(arg0);
        }

        /**
         * Same rule as the email listener: a null handler yields null and detaches the listener
         * from the site link.
         */
        public AboutUsBackClickListener bind(AboutUsActivity.AboutUsClickHandler value) {
            this.value = value;
            return (value == null) ? null : this;
        }
    }
}
