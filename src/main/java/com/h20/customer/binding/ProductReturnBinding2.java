/*
 * Binds one product row where the user enters a return amount. It fills the name, category,
 * on-hand count and image views from the bound product, and keeps the return field and the
 * product's entered-return value in step in both directions. Clicks on the two arrow buttons go to
 * the order handler together with the row's position. Setters and product change notices only OR
 * bits into dirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, then updates only the views whose bits were set. Bit 1 marks a product change, 2
 * the handler, 4 the position, 8 a product field change with id 98, and 16 a full refresh.
 */
package com.h20.customer.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.h20.customer.R;
import com.h20.customer.custom.CustomEditText;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.callback.ViewClickListener;
import com.h20.customer.model.productData.Result;
import com.h20.customer.order.GenerateOrderFragment;
import com.h20.customer.utils.ViewUtils;

public class ProductReturnBinding2 extends ProductBaseBinding implements ViewClickListener.ViewClickCallback {
   private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
   private static final SparseIntArray VIEWS_WITH_IDS = null;
   // Writes the text typed into the return field back into the bound product.
   private InverseBindingListener returnTextWatcher = new InverseBindingListener() {
      @Override
      public void onChange() {
         // Reads the field's current text as a String so it can be stored directly on the product.
         String enteredReturn = TextViewBindingAdapter.getTextString(ProductReturnBinding2.this.returnEditText);
         Result product = ProductReturnBinding2.this.productResult;
         // With no product bound yet, typed text is not stored anywhere.
         if (product != null) {
            product.setUserEnteredReturn(enteredReturn);
         }
      }
   };
   /**
    * Starts with every bit set; the constructor's invalidateAll then replaces this with 16.
    */
   private long dirtyFlags = -1L;
   private final LinearLayout rootLayout;
   private final CustomTextView categoryView;
   private final AppCompatImageView leftActionButton;
   private final CustomTextView nameView;
   private final CustomTextView onHandView;
   private final CustomEditText returnEditText;
   private final AppCompatImageView rightActionButton;
   private final AppCompatImageView productImageView;
   private final View.OnClickListener leftClickListener;
   private final View.OnClickListener rightClickListener;

   public ProductReturnBinding2(DataBindingComponent component, View view) {
      // mapBindings collects the 8 views in layout order, and the private constructor reads them
      // as indices 0 to 7.
      this(component, view, ViewDataBinding.mapBindings(component, view, 8, INCLUDES, VIEWS_WITH_IDS));
   }

   private ProductReturnBinding2(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 1);
      this.rootLayout = (LinearLayout) bindings[0];
      // Clearing each tag removes the marker that mapBindings used to find the view, leaving the
      // tag free for other use.
      this.rootLayout.setTag(null);
      this.productImageView = (AppCompatImageView) bindings[1];
      this.productImageView.setTag(null);
      this.categoryView = (CustomTextView) bindings[2];
      this.categoryView.setTag(null);
      this.nameView = (CustomTextView) bindings[3];
      this.nameView.setTag(null);
      this.onHandView = (CustomTextView) bindings[4];
      this.onHandView.setTag(null);
      this.leftActionButton = (AppCompatImageView) bindings[5];
      this.leftActionButton.setTag(null);
      this.returnEditText = (CustomEditText) bindings[6];
      this.returnEditText.setTag(null);
      this.rightActionButton = (AppCompatImageView) bindings[7];
      this.rightActionButton.setTag(null);
      // Links this binding to its root view so the binding can later be looked up from the view.
      this.setRootTag(view);
      // The ids 1 and 2 are what onItemAction uses to tell a decrement from an increment.
      this.leftClickListener = new ViewClickListener(this, 1);
      this.rightClickListener = new ViewClickListener(this, 2);
      // Queues the first complete bind, which also attaches the click listeners and the text
      // watcher.
      this.invalidateAll();
   }

   /**
    * Returns true only when a bit was set, which makes the caller schedule a rebind. Field id 0
    * marks the whole product dirty (bit 1). Id 98 sets only bit 8, which refreshes just the return
    * text. Any other id is ignored.
    */
   private boolean onProductChanged(Result product, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }
      if (fieldId == 98) {
         synchronized (this) {
            this.dirtyFlags |= 8L;
            return true;
         }
      }
      return false;
   }

   @Override
   protected void executeBindings() {
      long flags;
      // The flags are copied and zeroed under the lock, so a change that arrives during the bind
      // sets fresh bits and triggers another pass instead of being lost.
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      Result product = this.productResult;
      // 25 is 16 | 8 | 1: a full refresh, a return-field change or a product change. Any of these
      // means the return text must be read again.
      long productOrReturnFlags = flags & 25L;
      String productName;
      String onHand;
      String productImage;
      String categoryName;
      String enteredReturn;
      if (productOrReturnFlags != 0L) {
         // 17 is 16 | 1. If only bit 8 is set (flags = 8), 8 & 17 = 0, so the four display strings
         // stay null, and the block at 129 also skips them.
         if ((flags & 17L) != 0L && product != null) {
            productName = product.getVProductName();
            onHand = product.getOnHand();
            productImage = product.getVProductImage();
            categoryName = product.getVCategoryName();
         } else {
            productName = null;
            onHand = null;
            productImage = null;
            categoryName = null;
         }
         enteredReturn = product != null ? product.getUserEnteredReturn() : null;
      } else {
         enteredReturn = null;
         productName = null;
         onHand = null;
         productImage = null;
         categoryName = null;
      }

      // Uses the same 17 mask as above, so the image and labels are redrawn only for a product
      // change or a full refresh. An edit to the return field alone leaves them untouched.
      if ((flags & 17L) != 0L) {
         ViewUtils.loadImage(this.productImageView, productImage,
               ContextCompat.getDrawable(this.getRoot().getContext(), R.drawable.icon_product_placeholder), false);
         TextViewBindingAdapter.setText(this.categoryView, categoryName);
         TextViewBindingAdapter.setText(this.nameView, productName);
         TextViewBindingAdapter.setText(this.onHandView, onHand);
      }

      // Listeners are attached only when bit 16 is set, which happens on construction and on
      // invalidateAll, not on every product change.
      if ((flags & 16L) != 0L) {
         this.leftActionButton.setOnClickListener(this.leftClickListener);
         // Only the after-change hook is given, so returnTextWatcher runs after each edit and
         // copies the text into the product.
         TextViewBindingAdapter.setTextWatcher(this.returnEditText, null, null, null, this.returnTextWatcher);
         this.rightActionButton.setOnClickListener(this.rightClickListener);
      }

      if (productOrReturnFlags != 0L) {
         // Runs for the same bits that read enteredReturn, so the field shows the product's value
         // after any product, return-field or full refresh.
         TextViewBindingAdapter.setText(this.returnEditText, enteredReturn);
      }
   }

   /**
    * Id 1 reports a decrement and id 2 an increment; other ids do nothing. The index passed is the
    * value last given to setPosition, and nothing is reported while no handler or position is set.
    */
   @Override
   public final void onItemAction(int id, View view) {
      if (id != 1) {
         if (id == 2) {
            // Copies the handler and position into locals so the null check and the call use the
            // same values.
            GenerateOrderFragment.OrderActions handler = this.itemHandler;
            Integer position = this.quantity;
            if (handler != null && position != null) {
               handler.onReturnIncrement(view, position.intValue());
            }
         }
      } else {
         GenerateOrderFragment.OrderActions handler = this.itemHandler;
         Integer position = this.quantity;
         if (handler != null && position != null) {
            handler.onReturnDecrement(view, position.intValue());
         }
      }
   }

   /**
    * updateRegistration moves observation from any previous product to this one. Its later change
    * notices then reach onFieldChange with local id 0. It announces the change and schedules a
    * rebind with bit 1 set.
    */
   public void setProduct(Result product) {
      this.updateRegistration(0, product);
      this.productResult = product;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(16);
      super.requestRebind();
   }

   /**
    * Sets bit 2, but no view in executeBindings depends on it. onItemAction reads the handler at
    * click time, so a new handler applies to the next click.
    */
   public void setActionHandler(GenerateOrderFragment.OrderActions handler) {
      this.itemHandler = handler;
      synchronized (this) {
         this.dirtyFlags |= 2L;
      }
      this.notifyPropertyChanged(36);
      super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      if (36 == variableId) {
         this.setActionHandler((GenerateOrderFragment.OrderActions) value);
      } else if (71 == variableId) {
         this.setPosition((Integer) value);
      } else {
         if (16 != variableId) {
            return false;
         }
         this.setProduct((Result) value);
      }
      return true;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only slot 0, the product registered in setProduct, is observed; any other slot is reported
      // as unhandled.
      if (localFieldId != 0) {
         return false;
      }
      return this.onProductChanged((Result) object, fieldId);
   }

   /**
    * The value is stored in quantity, which onItemAction passes to the handler as the row index.
    */
   public void setPosition(Integer position) {
      this.quantity = position;
      synchronized (this) {
         this.dirtyFlags |= 4L;
      }
      this.notifyPropertyChanged(71);
      super.requestRebind();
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
         // Replaces the bits rather than OR-ing them, because 16 alone is enough to pass all three
         // masks (17, 16 and 25) in executeBindings.
         this.dirtyFlags = 16L;
      }
      this.requestRebind();
   }
}
