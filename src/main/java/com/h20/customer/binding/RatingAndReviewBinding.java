/*
 * Abstract base for the rating-and-review screen binding: it exposes the included toolbar binding,
 * a rating bar, a review list and two text views, and declares setters for a click listener, a
 * rating result, a state object and the item binding for review rows.
 */
package com.h20.customer.binding;

import android.view.View;
import android.widget.RatingBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.h20.customer.account.RatingAndReviewActivity;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.model.userRateData.Rating;
import com.h20.customer.model.userRateData.Result;
import com.h20.customer.viewmodel.ProductState;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public abstract class RatingAndReviewBinding extends ViewDataBinding
{
	public final ToolbarBinding headerBinding;
	public final CustomTextView ratingLabel;
	public final CustomTextView emptyView;
	public final RatingBar ratingBar;
	public final RecyclerView reviewList;
    /**
     * Tells the collection adapter how each Rating row is inflated and bound in reviewList.
     */
    protected ItemBinding<Rating> mRatings;
    protected RatingAndReviewActivity.RatingClickListener mPresenter;
    protected Result mResult;
    protected ProductState mViewModel;
	protected RatingAndReviewBinding(Object bindingComponent, View root, int localFieldCount
		, ToolbarBinding headerBinding
		, RatingBar ratingBar
		, RecyclerView reviewList
		, CustomTextView ratingLabel
		, CustomTextView emptyView
		)
	{
		super(bindingComponent, root, localFieldCount);
		this.headerBinding = headerBinding;
		// Registers the header as a child binding of this one.
		setContainedBinding(this.headerBinding);
		this.ratingBar = ratingBar;
		this.reviewList = reviewList;
		this.ratingLabel = ratingLabel;
		this.emptyView = emptyView;
	}
	public abstract void setPresenter(RatingAndReviewActivity.RatingClickListener Presenter);
	public abstract void setResult(Result Result);
	public abstract void setViewModel(ProductState ViewModel);
	public abstract void setRatings(ItemBinding<Rating> Ratings);
	/**
	 * Returns whatever mResult currently holds, with no copy.
	 */
	public Result getResult() {
		return mResult;
	}
}
