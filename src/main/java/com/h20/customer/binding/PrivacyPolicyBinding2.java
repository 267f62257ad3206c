/*
 * Binds the privacy-policy screen to a StaticData model, a ProductState view model and a
 * PrivacyPolicyClickHandler presenter, and includes a header_layout toolbar. The setters mark bits
 * in mDirtyFlags and request a rebind. executeBindings then writes an "Updated On" caption, loads
 * the policy description as HTML into the web view, and hands the presenter and view model to the
 * toolbar. Only the view model is observed for changes; staticData is read again only after
 * setStaticData or on a full rebind.
 */
package com.h20.customer.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

@SuppressWarnings("unchecked")
public class PrivacyPolicyBinding2 extends com.h20.customer.binding.PrivacyPolicyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root at 0, the caption at 1, the web view at 2, the header_layout
        // include at 3 and the title view at 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"header_layout"}, new int[] {3}, new int[] {com.h20.customer.R.layout.header_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // tvPrivacyTitle is found by its id and passed to the superclass from slot 4.
        sViewsWithIds.put(com.h20.customer.R.id.tvPrivacyTitle, 4);
    }
    // views
    @NonNull
    private final com.h20.customer.binding.ToolbarBinding toolbar;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.h20.customer.custom.CustomTextView mboundView1;

    public PrivacyPolicyBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PrivacyPolicyBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single registration slot, which the view model uses.
        super(bindingComponent, root, 1
            , (com.h20.customer.custom.CustomTextView) bindings[4]
            , (com.h20.customer.custom.ScrollableWebView) bindings[2]
            );
        this.toolbar = (com.h20.customer.binding.ToolbarBinding) bindings[3];
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.h20.customer.custom.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-rebind bit; masks 0xc, 0xa and 0x9 all contain it, so every
                // view refreshes.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by id: 36 goes to the presenter, 38 to the view model and 68 to the static
        // data. Any other id returns false.
        boolean variableSet = true;
        if (36 == variableId) {
            setPresenter((com.h20.customer.setting.PrivacyPolicyActivity.PrivacyPolicyClickHandler) variable);
        }
        else if (38 == variableId) {
            setViewModel((com.h20.customer.viewmodel.ProductState) variable);
        }
        else if (68 == variableId) {
            setStaticData((com.h20.customer.model.staticData.StaticData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.h20.customer.viewmodel.ProductState ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setStaticData(@Nullable com.h20.customer.model.staticData.StaticData StaticData) {
        // StaticData is not registered for observation, so only this setter (bit 0x4) refreshes
        // the caption and the web view.
        this.staticData = StaticData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.h20.customer.setting.PrivacyPolicyActivity.PrivacyPolicyClickHandler Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is handled; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.h20.customer.viewmodel.ProductState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.h20.customer.viewmodel.ProductState ViewModel, int fieldId) {
        if (fieldId == com.h20.customer.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes made during the pass set
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.h20.customer.setting.PrivacyPolicyActivity.PrivacyPolicyClickHandler presenter = this.presenter;
        java.lang.String staticDataLtxDescription = null;
        java.lang.String staticDataResultUpdatedon = null;
        com.h20.customer.viewmodel.ProductState viewModel = this.viewModel;
        com.h20.customer.model.staticData.StaticData staticData = this.staticData;
        java.lang.String stringUpdatedOnStaticDataResultUpdatedon = null;
        com.h20.customer.model.staticData.Result staticDataResult = null;

        // Mask 0xc means a full rebind or new static data. A null staticData or result leaves both
        // strings null.
        if ((dirtyFlags & 0xcL) != 0) {

                if (staticData != null) {
                    // read staticData.result
                    staticDataResult = staticData.getResult();
                }


                if (staticDataResult != null) {
                    // read staticData.result.ltxDescription
                    staticDataLtxDescription = staticDataResult.getLtxDescription();
                    // read staticData.result.updatedon
                    staticDataResultUpdatedon = staticDataResult.getUpdatedon();
                }
            // read ("Updated On " + staticData.result.updatedon)
            if (staticDataResultUpdatedon != null) {
                // The caption is built only when updatedon is non-null; for example, updatedon
                // "yesterday" gives "Updated On yesterday". Otherwise null is set and the caption
                // shows no text.
                stringUpdatedOnStaticDataResultUpdatedon = ("Updated On " + staticDataResultUpdatedon);
            }
        }

        // Mask 0xa means a full rebind or a new presenter.
        if ((dirtyFlags & 0xaL) != 0) {
            this.toolbar.setClickHandler(presenter);
        }
        // Mask 0x9 means a full rebind or a new view model.
        if ((dirtyFlags & 0x9L) != 0) {
            this.toolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, stringUpdatedOnStaticDataResultUpdatedon);
            // Passes the description to loadHtmlWithFont together with a fixed colour string; a
            // null description is passed on as it is.
            com.h20.customer.utils.BindingAdapters.loadHtmlWithFont(this.webView, 0, staticDataLtxDescription, "#828282");
        }
        // Runs the toolbar's pending bindings after its handler and model were set above.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): presenter
        flag 2 (0x4L): staticData
        flag 3 (0x8L): null
    flag mapping end*/
}
