/*
 * Binds a layout whose only mapped view is its root LinearLayout and which accepts no variables,
 * so the binding just tracks whether a rebind is pending. invalidateAll sets a single dirty bit
 * and requests a rebind, executeBindings clears that bit without touching any view, and
 * hasPendingBindings reports whether it is still set. A parent binding can include this layout and
 * drive it through these calls.
 */
package com.h20.customer.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HeaderLayoutBinding extends AbstractPlainBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds = null;
	// views
	private final LinearLayout mRootLayout;
	private long mDirtyFlags = -1L;

	public HeaderLayoutBinding(DataBindingComponent bindingComponent,
	                           View root) {
		// Maps one view slot, the root at index 0, with no included layouts and no views looked up
		// by id.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1,
				sIncludes, sViewsWithIds));
	}

	private HeaderLayoutBinding(DataBindingComponent bindingComponent,
	                            View root, Object[] bindings) {
		super(bindingComponent, root, 0);
		// Clearing the tag leaves the root with no layout tag once it has been mapped into the
		// binding.
		mRootLayout = (LinearLayout) bindings[0];
		mRootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		// The lock guards every read and write of mDirtyFlags, the only state shared between these
		// methods.
		synchronized (this) {
			mDirtyFlags = 0;
		}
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
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object,
	                                int fieldId) {
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

}
