/*
 * Abstract base for the generate-order screen binding: it holds the included toolbar binding, four
 * panel views and a custom view pager as public fields, and declares the setters for a toolbar
 * listener and a state object that concrete subclasses implement.
 */
package com.h20.customer.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.h20.customer.custom.CustomViewPager;
import com.h20.customer.order.GenerateOrderActivity;
import com.h20.customer.viewmodel.ProductState;

public abstract class GenerateOrderBinding3 extends ViewDataBinding
{
	public final ToolbarBinding headerBinding;
	public final View firstPanel;
	public final View fourthPanel;
	public final View secondPanel;
	public final View thirdPanel;
	public final CustomViewPager viewPager;
    protected GenerateOrderActivity.GenerateOrderToolbarListener mPresenter;
    protected ProductState mViewModel;
	protected GenerateOrderBinding3(Object bindingComponent, View root, int localFieldCount
		, ToolbarBinding headerBinding
		, View button
		, View firstPanel
		, View fourthPanel
		, View secondPanel
		, View thirdPanel
		, CustomViewPager viewPager
		)
	{
		// localFieldCount tells the base class how many observable fields the subclass will
		// register.
		super(bindingComponent, root, localFieldCount);
		this.headerBinding = headerBinding;
		// Registers the header as a child binding of this one.
		setContainedBinding(this.headerBinding);
		this.firstPanel = firstPanel;
		this.fourthPanel = fourthPanel;
		this.secondPanel = secondPanel;
		this.thirdPanel = thirdPanel;
		this.viewPager = viewPager;
	}
	public abstract void setPresenter(GenerateOrderActivity.GenerateOrderToolbarListener Presenter);
	public abstract void setViewModel(ProductState ViewModel);
}
