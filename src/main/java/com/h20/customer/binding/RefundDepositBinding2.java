/*
 * Binds a row layout whose only mapped view is its root LinearLayout. setProduct stores the
 * product without marking anything dirty. The callback and position setters accept values but do
 * not keep them. executeBindings only clears the dirty bits and updates no views. A rebind
 * therefore just marks the binding clean.
 */
package com.h20.customer.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.h20.customer.account.RefundDepositActivity;
import com.h20.customer.model.productData.Result;

public class RefundDepositBinding2 extends ProductItemBinding5 {
   private static final ViewDataBinding.IncludedLayouts layoutId = null;
   private static final SparseIntArray bindingIds = null;
   private long dirtyFlags = -1L;
   private final LinearLayout rootLayout;

   public RefundDepositBinding2(DataBindingComponent component, View view) {
      // Only one view, the root, is mapped from the layout.
      this(component, view, ViewDataBinding.mapBindings(component, view, 1, layoutId, bindingIds));
   }

   private RefundDepositBinding2(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 1);
      this.rootLayout = (LinearLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   /**
    * A whole-object change (field id 0) sets bit 1 and asks for a rebind. Every other field id is
    * ignored.
    */
   private boolean onProductChanged(Result product, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }
      return false;
   }

   @Override
   protected void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   public void setCallback(RefundDepositActivity.ToolbarClickHandler callback) {
   }

   public void setProduct(Result product) {
      this.productResult = product;
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      if (36 == variableId) {
         this.setCallback((RefundDepositActivity.ToolbarClickHandler) value);
      } else if (72 == variableId) {
         this.setProduct((Result) value);
      } else {
         if (71 != variableId) {
            return false;
         }
         this.setPosition(((Integer) value).intValue());
      }
      return true;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if (localFieldId != 0) {
         return false;
      }
      return this.onProductChanged((Result) object, fieldId);
   }

   public void setPosition(int position) {
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Any nonzero value makes hasPendingBindings report true until the next executeBindings
         // clears it.
         this.dirtyFlags = 8L;
      }
      this.requestRebind();
   }
}
