/*
 * Binds the main screen's action listener to three link views and a terms text. setHandler marks
 * bit 1 of a dirty mask and schedules a rebind. executeBindings then wraps the handler in three
 * reusable click adapters, one per callback, and passes it to a helper that makes parts of the
 * terms text clickable. No fields are observed, so only setHandler and invalidateAll lead to a
 * pass.
 */
package com.h20.customer.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.h20.customer.R;
import com.h20.customer.auth.MainActivity;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.utils.ViewUtils;

public class MainActivityBindingImpl extends MainActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts and no id-only views. The five mapped views at indexes 0 to 4 are
        // the root, the three links and the terms text.
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final CustomTextView firstLinkText;
    @NonNull
    private final CustomTextView secondLinkText;
    @NonNull
    private final CustomTextView thirdLinkText;
    @NonNull
    private final CustomTextView termsText;
    /**
     * Bit 1 means the handler changed and bit 2 means a full refresh. The initial all-set value is
     * replaced by 2 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    /**
     * Each adapter is created on the first pass that has a handler and reused after that, with its
     * handler replaced.
     */
    private ThirdLinkListener thirdListener;
    private SecondLinkListener secondListener;
    private FirstLinkListener firstListener;

    public MainActivityBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Local field count 0: nothing is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0);
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        this.firstLinkText = (CustomTextView) objects[1];
        this.firstLinkText.setTag(null);
        this.secondLinkText = (CustomTextView) objects[2];
        this.secondLinkText.setTag(null);
        this.thirdLinkText = (CustomTextView) objects[3];
        this.thirdLinkText.setTag(null);
        this.termsText = (CustomTextView) objects[4];
        this.termsText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long flags;
        ThirdLinkListener androidViewViewOnClickListenerJavaLangObject3 = null;
        SecondLinkListener androidViewViewOnClickListenerJavaLangObject2 = null;
        FirstLinkListener androidViewViewOnClickListenerJavaLangObject = null;
        MainActivity.MainActionListener listener = null;
        // Takes the mask and clears it under the lock, so a handler set during the pass marks the
        // next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        listener = this.handler;
        // Mask 3 is handler change or full refresh. With a null handler the three locals stay
        // null, so the links lose their click listeners below.
        if ((flags & 3L) != 0 && listener != null) {
            if (thirdListener == null) {
                thirdListener = new ThirdLinkListener();
            }
            androidViewViewOnClickListenerJavaLangObject3 = thirdListener.withHandler(listener);
            if (secondListener == null) {
                secondListener = new SecondLinkListener();
            }
            androidViewViewOnClickListenerJavaLangObject2 = secondListener.withHandler(listener);
            if (this.firstListener == null) {
                firstListener = new FirstLinkListener();
            }
            androidViewViewOnClickListenerJavaLangObject = firstListener.withHandler(listener);
        }
        if ((flags & 3L) != 0) {
            firstLinkText.setOnClickListener(androidViewViewOnClickListenerJavaLangObject3);
            secondLinkText.setOnClickListener(androidViewViewOnClickListenerJavaLangObject2);
            thirdLinkText.setOnClickListener(androidViewViewOnClickListenerJavaLangObject);
            // Runs even with a null handler. The helper gets the listener together with the
            // portions listed in the terms_click_portion string array.
            ViewUtils.setClickableParts(this.termsText, this.termsText.getResources().getStringArray(R.array.terms_click_portion), listener);
        }
    }

    @Override
    public void setHandler(@Nullable MainActivity.MainActionListener handler) {
        // Stores the handler, marks bit 1, notifies id 36 and schedules a rebind. The adapters are
        // built later, in executeBindings.
        this.handler = handler;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 36 is accepted, the id setHandler notifies with. Any other id returns false and
        // changes nothing.
        if (36 == variableId) {
            setHandler((MainActivity.MainActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is included or observed, so only the dirty mask counts.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask instead of adding to it and leaves only the full-refresh bit,
            // which the mask 3 test still covers.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    /**
     * Forwards a click to onSignUpClicked on the shared action listener.
     */
    public static class FirstLinkListener implements View.OnClickListener {
        private MainActivity.MainActionListener handler;

        /**
         * Returns null for a null handler, so no listener is set. Otherwise it returns this reused
         * instance.
         */
        public FirstLinkListener withHandler(MainActivity.MainActionListener handler) {
            this.handler = handler;
            if (handler == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.handler.onSignUpClicked(arg0);
        }
    }

    /**
     * Forwards a click to onFacebookClicked. Its withHandler follows the same null rule as
     * FirstLinkListener.
     */
    public static class SecondLinkListener implements View.OnClickListener {
        private MainActivity.MainActionListener handler;

        public SecondLinkListener withHandler(MainActivity.MainActionListener handler) {
            this.handler = handler;
            if (handler == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.handler.onFacebookClicked(arg0);
        }
    }

    /**
     * Forwards a click to onLoginClicked. Its withHandler follows the same null rule.
     */
    public static class ThirdLinkListener implements View.OnClickListener {
        private MainActivity.MainActionListener handler;

        public ThirdLinkListener withHandler(MainActivity.MainActionListener handler) {
            this.handler = handler;
            if (handler == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.handler.onLoginClicked(arg0);
        }
    }
}
