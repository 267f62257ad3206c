/*
 * Declares the views and variables of a home layout: an app bar, an included ToolbarBinding2
 * header, a floating add button, tabs and a view pager inside a coordinator layout. The
 * constructor stores the views it is given and links the header binding as contained. A subclass
 * implements the two setters, one for the toolbar handler and one for the ProductState.
 */
package com.h20.customer.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public abstract class HomeLayoutBinding extends ViewDataBinding {

    protected com.h20.customer.viewmodel.ProductState viewModel;
    protected com.h20.customer.home.MyOrdersFragment.OrderToolbarListener homeHandler;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final FloatingActionButton fabAdd;
    @NonNull
    public final ToolbarBinding2 headerView;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    protected HomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , FloatingActionButton fabAdd
        , ToolbarBinding2 headerView
        , CoordinatorLayout coordinatorLayout
        , TabLayout tabLayout
        , ViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.fabAdd = fabAdd;
        this.headerView = headerView;
        // Links the included ToolbarBinding2 to this binding as its container.
        setContainedBinding(this.headerView);
        this.coordinatorLayout = coordinatorLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    public abstract void setHomeHandler(@Nullable com.h20.customer.home.MyOrdersFragment.OrderToolbarListener homeHandler);
    public abstract void setViewModel(@Nullable com.h20.customer.viewmodel.ProductState viewModel);
}
