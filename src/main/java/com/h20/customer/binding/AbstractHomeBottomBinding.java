/*
 * Base type for the home screen's bottom tab bar binding. It exposes the three tab text views and
 * a tooltip, and holds the tab click handler that a subclass wires to the tabs.
 */
package com.h20.customer.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.h20.customer.custom.CustomTextView;
import com.h20.customer.home.HomeActivity;

public abstract class AbstractHomeBottomBinding extends ViewDataBinding {
    public final CustomTextView homeTab;
    public final CustomTextView ordersTab;
    public final CustomTextView generateOrderTab;
    public final CustomTextView toolTip;
    protected HomeActivity.TabClickHandler homeHandler;

    protected AbstractHomeBottomBinding(Object bindingComponent, View root, int localFieldCount,
                                        FrameLayout fragmentContainer, RelativeLayout bottomLayout,
                                        CustomTextView homeTab, CustomTextView ordersTab, CustomTextView generateOrderTab,
                                        CustomTextView toolTip) {
        // fragmentContainer and bottomLayout are accepted but not kept, so only the four text
        // views can be reached through fields.
        super(bindingComponent, root, localFieldCount);
        this.homeTab = homeTab;
        this.ordersTab = ordersTab;
        this.generateOrderTab = generateOrderTab;
        this.toolTip = toolTip;
    }

    public abstract void setHomeHandler(HomeActivity.TabClickHandler tabClickHandler);
}
