/*
 * Generated binding for a rating and review screen. It maps six slots: the root, two text views, a
 * rating bar, a review list and an included header. On each pass it derives from the result the
 * average text, the star value, whether the list or the label is visible, and the list adapter
 * contents. Bits 0x1 to 0x20 of mDirtyFlags mark changed inputs. Bits 0x40 to 0x8000 are set only
 * on the local copy inside executeBindings and record which branch of each computed condition
 * applied.
 */
package com.h20.customer.binding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.h20.customer.R;
import com.h20.customer.utils.AppUtils;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class RatingReviewBinding extends com.h20.customer.binding.RatingAndReviewBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The header layout is included under the root and its binding is stored in slot 5.
        sIncludes.setIncludes(0, new String[] {"header_layout"}, new int[] {5}, new int[] {R.layout.header_layout});
        // No views are found by id alone; every bound view is located through its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RatingReviewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RatingReviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, the view model (0) and the header (1); the remaining slots
        // are cast to the superclass's view fields.
        super(bindingComponent, root, 2
            , (com.h20.customer.binding.ToolbarBinding) bindings[5], (android.widget.RatingBar) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.h20.customer.custom.CustomTextView) bindings[4], (com.h20.customer.custom.CustomTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each child was found by its tag during mapping, so the tags are cleared once the views
        // are held.
        this.ratingBar.setTag(null);
        this.reviewList.setTag(null);
        this.ratingLabel.setTag(null);
        this.emptyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside every mask tested in executeBindings (0x2c, 0x28, 0x30, 0x21
                // and 0x20), so a full invalidation recomputes and applies everything, including
                // the one-time list setup.
                mDirtyFlags = 0x20L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 36 presenter, 38 view model, 50 ratings item binding, 16 result; any other id
        // returns false. The ItemBinding cast is unchecked, so a wrong element type is not caught
        // here.
        if (36 == variableId) {
            setPresenter((com.h20.customer.account.RatingAndReviewActivity.RatingClickListener) variable);
        }
        else if (38 == variableId) {
            setViewModel((com.h20.customer.viewmodel.ProductState) variable);
        }
        else if (50 == variableId) {
            setRatings((ItemBinding) variable);
        }
        else if (16 == variableId) {
            setResult((com.h20.customer.model.userRateData.Result) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.h20.customer.viewmodel.ProductState ViewModel) {
        // Only the view model is observed for changes; the result and ratings update only when
        // their setters are called.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.h20.customer.account.RatingAndReviewActivity.RatingClickListener Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setResult(@Nullable com.h20.customer.model.userRateData.Result Result) {
        this.mResult = Result;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setRatings(@Nullable ItemBinding<com.h20.customer.model.userRateData.Rating> Ratings) {
        // Setting the ratings marks 0x4, which feeds only the adapter mask 0x2c and leaves the
        // rating bar and visibility untouched.
        this.mRatings = Ratings;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.h20.customer.viewmodel.ProductState) object, fieldId);
            case 1 :
                return onChangeHeader((com.h20.customer.binding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.h20.customer.viewmodel.ProductState ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(com.h20.customer.binding.ToolbarBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, as in the other bindings, so a change made during
            // this pass schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.h20.customer.viewmodel.ProductState viewModel = mViewModel;
        ItemBinding<com.h20.customer.model.userRateData.Rating> ratings = mRatings;
        com.h20.customer.model.userRateData.Result result = mResult;
        com.h20.customer.account.RatingAndReviewActivity.RatingClickListener presenter = mPresenter;

        java.lang.String ratingText = null;
        java.util.List<com.h20.customer.model.userRateData.Rating> ratesCount;
        boolean RatesNull;
        java.lang.String resultAvarage;
        boolean avarageEmpty;

        // 0x2c covers ratings (0x4), result (0x8) and invalidate-all (0x20). The ratings list is
        // read here because the adapter needs it even when only the item binding changed.
        if ((dirtyFlags & 0x2cL) != 0) {
            if (result != null) {
                ratesCount = result.getRating();
            } else {
                ratesCount = null;
            }
            // 0x28 is result or invalidate-all. Nullness and the average are recomputed only when
            // the result itself may have changed.
            if ((dirtyFlags & 0x28L) != 0) {
                RatesNull = ratesCount == null;
                if (RatesNull) {
                    // 0x8000 marks a null list and 0x4000 a non-null list; later steps test these
                    // bits instead of testing the list again.
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            } else {
                RatesNull = false;
            }
            if ((dirtyFlags & 0x28L) != 0) {
                if (result != null) {
                    resultAvarage = result.getAvarage();
                } else {
                    resultAvarage = null;
                }
                // TextUtils.isEmpty is true for both null and "", so a null result counts as an
                // empty average.
                avarageEmpty = TextUtils.isEmpty(resultAvarage);
                if (avarageEmpty) {
                    // These paired bits record the branch: 0x100 and 0x1000 are set only for a
                    // non-empty average and gate the parsing steps below.
                    dirtyFlags |= 0x200L | 0x2000L;
                } else {
                    dirtyFlags |= 0x100L | 0x1000L;
                }
            } else {
                resultAvarage = null;
                avarageEmpty = false;
            }
        } else {
            resultAvarage = null;
            ratesCount = null;
            RatesNull = false;
            avarageEmpty = false;
        }

        // 0x100L and 0x1000L are only set when the average is not empty
        java.lang.String avarageFormatted = (dirtyFlags & 0x100L) != 0
                ? AppUtils.formatDecimal(Double.valueOf(Double.parseDouble(resultAvarage))) : null;
        // Checks the size only when the list was non-null (0x4000). For example, an empty list
        // gives true and a list of three gives false. A null list is handled separately below.
        boolean ratesCountEqualsZero = (dirtyFlags & 0x4000L) != 0
                && (ratesCount != null ? ratesCount.size() : 0) == 0;
        // Stays 0 when the average is empty, which leaves the rating bar at zero stars.
        float ratingValue = 0;
        // Parses only a non-empty average; Float.parseFloat throws NumberFormatException if the
        // text is not a number.
        float avarageParsed = (dirtyFlags & 0x1000L) != 0 ? Float.parseFloat(resultAvarage) : 0;
        int emptyVisible;
        int rateUI;

        if ((dirtyFlags & 0x28L) != 0) {
            // Example: an average of "4.5" gives ratingText from formatDecimal(4.5) and 4.5 stars;
            // an empty average shows formatDecimal(0) and leaves 0 stars.
            ratingText = avarageEmpty ? AppUtils.formatDecimal(Integer.valueOf(0)) : avarageFormatted;
            if (!avarageEmpty) {
                ratingValue = avarageParsed;
            }
            // A null ratings list is treated the same as an empty one.
            if (RatesNull) {
                ratesCountEqualsZero = true;
            }
            if (ratesCountEqualsZero) {
                // Records the zero-ratings branch on the local flags, 0x80 and 0x800 for zero and
                // 0x40 and 0x400 otherwise.
                dirtyFlags |= 0x80L | 0x800L;
            } else {
                dirtyFlags |= 0x40L | 0x400L;
            }
            // 0x0 is View.VISIBLE and 0x8 is View.GONE. With zero ratings the label is shown and
            // the list hidden; otherwise the reverse.
            emptyVisible = ratesCountEqualsZero ? 0x0 : 0x8;
            rateUI = ratesCountEqualsZero ? 0x8 : 0x0;
        } else {
            // These zeros are never applied, because the same 0x28 mask guards the visibility
            // setters below.
            rateUI = 0;
            emptyVisible = 0;
        }

        // 0x30 is presenter (0x10) or invalidate-all (0x20).
        if ((dirtyFlags & 0x30L) != 0) {
            this.headerBinding.setClickHandler(presenter);
        }
        // 0x21 is view model (0x1) or invalidate-all (0x20).
        if ((dirtyFlags & 0x21L) != 0) {
            this.headerBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The star value, both visibilities and the average text are pushed together, only
            // when the result changed or all is invalidated.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, ratingValue);
            this.reviewList.setVisibility(rateUI);
            this.ratingLabel.setVisibility(emptyVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyView, ratingText);
        }
        // Runs only on a full invalidation, which the constructor triggers, so the divider and the
        // linear layout manager are set up at first bind.
        if ((dirtyFlags & 0x20L) != 0) {
            com.h20.customer.utils.ViewUtils.addDividerDecoration(this.reviewList, 1);
            BindingRecyclerViewAdapters.setLayoutManager(this.reviewList, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // Rebinds the adapter with the item binding and the current list; ratesCount is null
            // when there is no result.
            BindingRecyclerViewAdapters.setAdapter(this.reviewList, ratings, ratesCount, null, null, null);
        }
        // Applies the header's pending bindings within this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(headerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel
        0x2L: header
        0x4L: ratings
        0x8L: result
        0x10L: presenter
        0x20L: invalidate all
    */
}
