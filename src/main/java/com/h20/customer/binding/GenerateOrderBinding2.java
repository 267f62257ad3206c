/*
 * Binds an order-entry layout to an OrderData, an OrderActions presenter, a recurring-type string
 * and two ItemBinding<Result> item layouts. Setters and observable callbacks only OR bits into
 * dirtyFlags and request a rebind. executeBindings later takes and clears that mask under the
 * lock, reads the current fields, and pushes values to just the view groups whose mask bits are
 * set. The order, its recurring flag and its two product lists are observed through registration
 * slots 1 to 4, and the lists and flag are re-registered each time their group is recomputed. The
 * recurring toggle writes user changes back into the flag through an inverse listener, and ten
 * small listener classes, created once and reused, forward clicks to separate presenter methods.
 */
package com.h20.customer.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import com.h20.customer.custom.CustomEditText;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.model.other.OrderData;
import com.h20.customer.model.productData.Result;
import com.h20.customer.order.GenerateOrderFragment.OrderActions;
import com.h20.customer.viewmodel.ProductState;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

/**
 * Views that carry binding expressions are kept here as fields, while views without expressions,
 * along with the shared fields mOrderData, mPresenter, mProductList, mSelectedProducts and
 * mRecurringType, come from OrderFormBinding.
 */
public class GenerateOrderBinding2 extends OrderFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to slots 13 to 26 of the bindings
     * array that mapBindings fills; the constructor hands those slots to the superclass by index.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each listener field is created lazily in executeBindings and then reused, so a new presenter
     * is only swapped into the existing object; the numbering runs in reverse, with clickListener1
     * holding a GenerateOrderClickListener10.
     */
    private GenerateOrderClickListener10 clickListener1;
    private GenerateOrderClickListener9 clickListener2;
    private GenerateOrderClickListener8 clickListener3;
    private GenerateOrderClickListener7 clickListener4;
    private GenerateOrderClickListener6 clickListener5;
    private GenerateOrderClickListener5 clickListener6;
    private GenerateOrderClickListener4 clickListener7;
    private GenerateOrderClickListener3 clickListener8;
    private GenerateOrderClickListener2 clickListener9;
    private GenerateOrderClickListener1 clickListener10;
    /**
     * These five views sit in binding slots 0, 2, 3, 4 and 6 and are found through their binding
     * tags rather than through sViewsWithIds.
     */
    private final LinearLayout rootLayout;
    private final CustomTextView submitButton;
    private final CustomTextView cancelButton;
    private final RecyclerView availableProductsList;
    private final ToggleButton recurringToggle;

    // Writes the toggle state back into the order's recurring flag
    private InverseBindingListener recurringCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Leaves the flag untouched when there is no order or no recurring field, so the
            // toggle can be flipped before data arrives. A successful set notifies slot 2, which
            // makes onChangeRecurring set bit 4, so the next pass pushes the same value back to
            // the toggle.
            boolean checked = recurringToggle.isChecked();
            OrderData orderData = mOrderData;
            boolean ifNotNull = orderData != null;
            if (ifNotNull) {
                ObservableField<Boolean> recurringVar = orderData.isRecurring();
                boolean ifRecurringVarNotNull = recurringVar != null;
                if (ifRecurringVarNotNull) {
                    recurringVar.set(checked);
                }
            }
        }
    };
    // Bit mask of the bindings that still have to be evaluated
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.h20.customer.R.id.mainScroll, 13);
        sViewsWithIds.put(com.h20.customer.R.id.generateOrderScroll, 14);
        sViewsWithIds.put(com.h20.customer.R.id.errorItem, 15);
        sViewsWithIds.put(com.h20.customer.R.id.tvNote, 16);
        sViewsWithIds.put(com.h20.customer.R.id.llReturnBottle, 17);
        sViewsWithIds.put(com.h20.customer.R.id.ivTooltip1, 18);
        sViewsWithIds.put(com.h20.customer.R.id.tvReturnBottleNote, 19);
        sViewsWithIds.put(com.h20.customer.R.id.llRecurring, 20);
        sViewsWithIds.put(com.h20.customer.R.id.recurringDay, 21);
        sViewsWithIds.put(com.h20.customer.R.id.spinnerDay, 22);
        sViewsWithIds.put(com.h20.customer.R.id.recurringWeek, 23);
        sViewsWithIds.put(com.h20.customer.R.id.spinnerWeek, 24);
        sViewsWithIds.put(com.h20.customer.R.id.recurringDayOfWeek, 25);
        sViewsWithIds.put(com.h20.customer.R.id.spinnerDayOfWeek, 26);
    }

    /**
     * Public entry point; it maps the inflated tree into an array of 27 slots, numbered 0 to 26,
     * before delegating to the private constructor.
     */
    public GenerateOrderBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27,
                sIncludes, sViewsWithIds));
    }

    private GenerateOrderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observer slots, which matches cases 0 to 5 in
        // onFieldChange.
        super(bindingComponent, root, 6
                , (CustomTextView) bindings[15]
                , (CustomEditText) bindings[1]
                , (CustomEditText) bindings[8]
                , (CustomEditText) bindings[11]
                , (CustomEditText) bindings[10]
                , (NestedScrollView) bindings[14]
                , (AppCompatImageView) bindings[18]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[17]
                , (NestedScrollView) bindings[13]
                , (RelativeLayout) bindings[21]
                , (RelativeLayout) bindings[25]
                , (RelativeLayout) bindings[23]
                , (RecyclerView) bindings[5]
                , (Spinner) bindings[22]
                , (Spinner) bindings[26]
                , (Spinner) bindings[24]
                , (ToggleButton) bindings[7]
                , (ToggleButton) bindings[9]
                , (CustomTextView) bindings[12]
                , (CustomTextView) bindings[16]
                , (CustomTextView) bindings[19]
        );
        // Clearing the binding tags found by mapBindings leaves these views as ordinary views for
        // the rest of their life.
        this.editQuantity.setTag(null);
        this.editPrice.setTag(null);
        this.editWeight.setTag(null);
        this.editNotes.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (CustomTextView) bindings[2];
        this.submitButton.setTag(null);
        this.cancelButton = (CustomTextView) bindings[3];
        this.cancelButton.setTag(null);
        this.availableProductsList = (RecyclerView) bindings[4];
        this.availableProductsList.setTag(null);
        this.recurringToggle = (ToggleButton) bindings[6];
        this.recurringToggle.setTag(null);
        this.recyclerView.setTag(null);
        this.toggleRecurring.setTag(null);
        this.toggleActive.setTag(null);
        this.tvSubtitle.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll sets bit 2048, which every
        // mask in executeBindings contains, so the first pass fills every group, including the
        // one-time RecyclerView setup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit means some group has not yet been pushed to the views.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs because 2048 alone already selects every group in
            // executeBindings.
            dirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes each generated variable id to its setter. An id that is not listed returns false
        // so the caller knows the value was not taken, and id 73 goes to
        // onChangeAvailableProductList.
        if (38 == variableId) {
            setViewModel((ProductState) variable);
        } else if (50 == variableId) {
            setProductList((ItemBinding<Result>) variable);
        } else if (78 == variableId) {
            setRecurringType((String) variable);
        } else if (16 == variableId) {
            setOrderData((OrderData) variable);
        } else if (52 == variableId) {
            setSelectedProducts((ItemBinding<Result>) variable);
        } else if (36 == variableId) {
            setOrderViewModel((OrderActions) variable);
        } else {
            if (73 != variableId) {
                return false;
            }
            onChangeAvailableProductList((ObservableArrayList<Result>) variable);
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // localFieldId is the registration slot used in updateRegistration. A true result means a
        // dirty bit was set and the base class should schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ProductState) object, fieldId);
            case 1:
                return onChangeOrder((OrderData) object, fieldId);
            case 2:
                return onChangeRecurring((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeAvailableProductData((ObservableArrayList<Result>) object, fieldId);
            case 4:
                return onChangeProductData((ObservableArrayList<Result>) object, fieldId);
            case 5:
                return onChangeProductSelection((ObservableArrayList<Result>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ProductState object, int fieldId) {
        // fieldId 0 signals a change of the whole object; any other property id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Translates order property ids into bits. Id 0 sets bit 2, which every order-derived mask
     * contains; id 87 sets 1024, used only in the shipping-address mask 3074; id 6 sets 8, used in
     * 2122 for the available-products adapter; id 73 sets 16, used in 2322 for the
     * selected-products adapter.
     */
    private boolean onChangeOrder(OrderData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 87) {
            synchronized (this) {
                dirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 73) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeRecurring(ObservableField<Boolean> object, int fieldId) {
        // Bit 4 appears only in mask 2054, so a flag change re-pushes just the recurring toggle's
        // checked state.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAvailableProductData(ObservableArrayList<Result> object, int fieldId) {
        // Insertions or removals in the available list set bit 8, so the adapter binding under
        // mask 2122 runs again.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProductData(ObservableArrayList<Result> object, int fieldId) {
        // Bit 16 selects mask 2322, which rebinds the selected-products adapter on recyclerView.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProductSelection(ObservableArrayList<Result> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(ProductState viewModel) {

    }

    @Override
    public void setOrderData(OrderData orderData) {
        // The observer moves from the old order to the new one before the field is stored, so
        // later property changes reach onChangeOrder. A null order just drops the registration,
        // and bit 2 then forces every order-derived group to be read again.
        updateRegistration(1, orderData);
        this.mOrderData = orderData;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setOrderViewModel(OrderActions orderActions) {
        this.mPresenter = orderActions;
        // Bit 512 combines with 2048 in mask 2560, so only the ten click listeners are rebuilt and
        // re-attached.
        synchronized (this) {
            dirtyFlags |= 512;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setProductList(ItemBinding<Result> productList) {
        this.mProductList = productList;
        // Bit 64 lies only in mask 2122, so the available-products adapter is rebound with the new
        // item layout.
        synchronized (this) {
            dirtyFlags |= 64;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setSelectedProducts(ItemBinding<Result> selectedProducts) {
        this.mSelectedProducts = selectedProducts;
        // Bit 256 lies only in mask 2322, which rebinds recyclerView with the new item layout.
        synchronized (this) {
            dirtyFlags |= 256;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setRecurringType(String recurringType) {
        this.mRecurringType = recurringType;
        // Bit 128 lies only in mask 2176, which recomputes the daily and weekly toggles.
        synchronized (this) {
            dirtyFlags |= 128;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    public void onChangeAvailableProductList(ObservableArrayList<Result> observableList) {

    }

    @Override
    protected void executeBindings() {
        long dirtyFlag = 0;
        boolean isDaily = false;
        boolean isWeekly = false;
        boolean isRecurring = false;
        ItemBinding<Result> productListBinding = null;
        OrderActions presenter = null;
        ObservableArrayList<Result> availableProductData = null;
        ObservableArrayList<Result> productData = null;
        String shippingAddress = null;
        ItemBinding<Result> selectedProductsBinding = null;
        OrderData order = null;
        ObservableField<Boolean> recurring = null;
        String recurringType = null;
        // Copying and clearing the mask under the lock means a change that arrives while the views
        // are being updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        productListBinding = this.mProductList;
        recurringType = this.mRecurringType;
        order = this.mOrderData;
        selectedProductsBinding = this.mSelectedProducts;
        presenter = mPresenter;

        // Mask 2176 is 2048 plus 128. For example, setRecurringType(OrderData.RECURRING_WEEKLY)
        // sets bit 128, which gives isDaily false and isWeekly true, so toggleRecurring ends up
        // unchecked and toggleActive checked. A null type leaves both toggles unchecked.
        if ((dirtyFlag & 2176) != 0) {
            String daily = OrderData.RECURRING_DAILY;
            String weekly = OrderData.RECURRING_WEEKLY;
            if (recurringType != null) {
                isDaily = recurringType.equals(daily);
                isWeekly = recurringType.equals(weekly);
            }
            if ((dirtyFlag & 2176) != 0) {
                dirtyFlag |= isDaily ? 8192 : 4096;
            }
            if ((dirtyFlag & 2176) != 0) {
                dirtyFlag |= isWeekly ? 32768 : 16384;
            }
        }
        // Mask 3422 is the union of every order-derived mask (3074, 2054, 2122 and 2322). When
        // none of those bits is set, the four derived values keep their defaults and no
        // registration changes.
        if ((dirtyFlag & 3422) != 0) {

            if ((dirtyFlag & 3074) != 0) {
                if (order != null) {
                    shippingAddress = order.getShippingAddress();
                }
            } else {
                shippingAddress = null;
            }

            // Re-registering slot 2 follows the current order's field and drops the old one.
            // safeUnbox turns a missing field or a null value into false, so with no order the
            // toggle is unchecked.
            if ((dirtyFlag & 2054) != 0) {
                if (order != null) {
                    recurring = order.isRecurring();
                } else {
                    recurring = null;
                }
                updateRegistration(2, recurring);
                isRecurring = ViewDataBinding.safeUnbox(recurring != null ? recurring.get() : null);
            } else {
                isRecurring = false;
            }

            // Registering the list in slot 3 is what lets later item changes in it set bit 8.
            if ((dirtyFlag & 2122) != 0) {
                if (order != null) {
                    availableProductData = order.getAvailableProductData();
                } else {
                    availableProductData = null;
                }
                updateRegistration(3, availableProductData);
            } else {
                availableProductData = (ObservableArrayList<Result>) null;
            }

            // Mask 2322 is 2048, 256, 16 and 2, so a new order, a change to its property 73, list
            // edits or a new item binding all refetch the product list and re-register slot 4.
            if ((dirtyFlag & 2322) != 0) {
                if (order != null) {
                    productData = order.getProductData();
                } else {
                    productData = null;
                }
                updateRegistration(4, productData);
            } else {
                productData = (ObservableArrayList<Result>) null;
            }
        } else {
            isRecurring = false;
            shippingAddress = null;
            availableProductData = (ObservableArrayList<Result>) null;
            productData = (ObservableArrayList<Result>) null;
        }
        GenerateOrderClickListener10 listener1 = null;
        GenerateOrderClickListener9 listener2 = null;
        GenerateOrderClickListener8 listener3 = null;
        GenerateOrderClickListener7 listener4 = null;
        GenerateOrderClickListener6 listener5 = null;
        GenerateOrderClickListener5 listener6 = null;
        GenerateOrderClickListener4 listener7 = null;
        GenerateOrderClickListener3 listener8 = null;
        GenerateOrderClickListener2 listener9 = null;
        GenerateOrderClickListener1 listener10 = null;
        // Mask 2560 fires on invalidateAll or setOrderViewModel. With a null presenter all ten
        // locals stay null, which removes the click listeners from the views below.
        if ((dirtyFlag & 2560) != 0) {
            if (presenter != null) {

                if (this.clickListener1 == null) {
                    this.clickListener1 = new GenerateOrderClickListener10();
                }
                // setPresenter returns the listener itself here because the presenter has already
                // been checked to be non-null.
                listener1 = this.clickListener1.setPresenter(presenter);

                if (this.clickListener2 == null) {
                    this.clickListener2 = new GenerateOrderClickListener9();
                }
                listener2 = this.clickListener2.setPresenter(presenter);

                if (this.clickListener3 == null) {
                    this.clickListener3 = new GenerateOrderClickListener8();
                }
                listener3 = this.clickListener3.setPresenter(presenter);

                if (this.clickListener4 == null) {
                    this.clickListener4 = new GenerateOrderClickListener7();
                }
                listener4 = this.clickListener4.setPresenter(presenter);

                if (this.clickListener5 == null) {
                    this.clickListener5 = new GenerateOrderClickListener6();
                }
                listener5 = this.clickListener5.setPresenter(presenter);

                if (this.clickListener6 == null) {
                    this.clickListener6 = new GenerateOrderClickListener5();
                }
                listener6 = this.clickListener6.setPresenter(presenter);

                if (this.clickListener7 == null) {
                    this.clickListener7 = new GenerateOrderClickListener4();
                }
                listener7 = this.clickListener7.setPresenter(presenter);

                if (this.clickListener8 == null) {
                    this.clickListener8 = new GenerateOrderClickListener3();
                }
                listener8 = this.clickListener8.setPresenter(presenter);

                if (this.clickListener9 == null) {
                    this.clickListener9 = new GenerateOrderClickListener2();
                }
                listener9 = this.clickListener9.setPresenter(presenter);

                if (this.clickListener10 == null) {
                    this.clickListener10 = new GenerateOrderClickListener1();
                }
                listener10 = this.clickListener10.setPresenter(presenter);

            } else {
                listener10 = null;
                listener9 = null;
                listener8 = null;
                listener7 = null;
                listener6 = null;
                listener5 = null;
                listener4 = null;
                listener3 = null;
                listener2 = null;
                listener1 = null;
            }
        }

        // The class of each local decides the action: for example, listener3 is a
        // GenerateOrderClickListener8, so a click on editQuantity calls onSelectAddress.
        if ((dirtyFlag & 2560) != 0) {
            this.editQuantity.setOnClickListener(listener3);
            this.editPrice.setOnClickListener(listener7);
            this.editWeight.setOnClickListener(listener9);
            this.editNotes.setOnClickListener(listener2);
            this.submitButton.setOnClickListener(listener8);
            this.cancelButton.setOnClickListener(listener4);
            this.recurringToggle.setOnClickListener(listener5);
            this.toggleRecurring.setOnClickListener(listener1);
            this.toggleActive.setOnClickListener(listener6);
            this.tvSubtitle.setOnClickListener(listener10);
        }
        // Runs for bits 2, 1024 or 2048, so a new order or a change to its property 87 re-reads
        // getShippingAddress into editQuantity.
        if ((dirtyFlag & 3074) != 0) {
            TextViewBindingAdapter.setText(this.editQuantity, shippingAddress);
        }
        // These steps run only on a full invalidation because layout managers, spacing decorations
        // and the inverse listener should be attached once rather than on every data change.
        if ((dirtyFlag & 2048) != 0) {
            BindingRecyclerViewAdapters.setLayoutManager(this.availableProductsList, LayoutManagers.linear());
            com.h20.customer.utils.ViewUtils.configureRecyclerView(this.availableProductsList, true, true);
            RecyclerView productsList = this.availableProductsList;
            com.h20.customer.utils.ViewUtils.addSpacingDecoration(productsList,
                    0.0F, productsList.getResources().getDimension(com.h20.customer.R.dimen.dp_5));

            // The null argument leaves no separate checked-change listener, so
            // recurringCheckedListener is the only path from the toggle back into OrderData.
            CompoundButtonBindingAdapter.setListeners(this.recurringToggle, null, recurringCheckedListener);

            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
            com.h20.customer.utils.ViewUtils.configureRecyclerView(this.recyclerView, true, true);
            RecyclerView recyclerView = this.recyclerView;
            com.h20.customer.utils.ViewUtils.addSpacingDecoration(recyclerView,
                    0.0F, recyclerView.getResources().getDimension(com.h20.customer.R.dimen.dp_5));
        }
        if ((dirtyFlag & 2122) != 0) {
            // The item layout and the list are passed together; if either changed (bits 64, 8 or
            // 2), the adapter is rebound with both current values.
            BindingRecyclerViewAdapters.setAdapter(this.availableProductsList, productListBinding, availableProductData, null, null, null);
        }
        if ((dirtyFlag & 2054) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.recurringToggle, isRecurring);
        }
        if ((dirtyFlag & 2322) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, selectedProductsBinding, productData, null, null, null);
        }

        if ((dirtyFlag & 2176) != 0) {
            // Exactly one of these toggles can be checked, and only when the type equals
            // RECURRING_DAILY or RECURRING_WEEKLY.
            CompoundButtonBindingAdapter.setChecked(this.toggleRecurring, isDaily);
            CompoundButtonBindingAdapter.setChecked(this.toggleActive, isWeekly);
        }
    }
    /**
     * Each listener class holds one presenter and forwards onClick to a single OrderActions
     * method. setPresenter returns null for a null presenter, and instances are only attached
     * after a non-null presenter is set, so onClick always has a presenter. This one is attached
     * to tvSubtitle.
     */
    public static class GenerateOrderClickListener1 implements View.OnClickListener {
        private OrderActions presenter;

        public GenerateOrderClickListener1 setPresenter(OrderActions presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onContinue(arg0);
        }
    }public static class GenerateOrderClickListener10 implements View.OnClickListener {
        private OrderActions presenter;

        public GenerateOrderClickListener10 setPresenter(OrderActions presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Attached to toggleRecurring through clickListener1.
            this.presenter.onDailyToggle(arg0);
        }
    }public static class GenerateOrderClickListener2 implements View.OnClickListener {
        private OrderActions presenter;

        public GenerateOrderClickListener2 setPresenter(OrderActions presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Attached to editWeight through clickListener9.
            this.presenter.onDayOfWeekSpinnerClick(arg0);
        }
    }public static class GenerateOrderClickListener3 implements View.OnClickListener {
        private OrderActions presenter;

        public GenerateOrderClickListener3 setPresenter(OrderActions presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Attached to submitButton through clickListener8.
            this.presenter.onShowDeliveryZone(arg0);
        }
    }public static class GenerateOrderClickListener4 implements View.OnClickListener {
        private OrderActions presenter;

        public GenerateOrderClickListener4 setPresenter(OrderActions presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Attached to editPrice through clickListener7.
            this.presenter.onDaySpinnerClick(arg0);
        }
    }public static class GenerateOrderClickListener5 implements View.OnClickListener {
        private OrderActions presenter;

        public GenerateOrderClickListener5 setPresenter(OrderActions presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Attached to toggleActive through clickListener6.
            this.presenter.onWeeklyToggle(arg0);
        }
    }public static class GenerateOrderClickListener6 implements View.OnClickListener {
        private OrderActions presenter;

        public GenerateOrderClickListener6 setPresenter(OrderActions presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Attached to recurringToggle through clickListener5, next to the inverse listener
            // that updates OrderData.
            this.presenter.onRecurringToggle(arg0);
        }
    }public static class GenerateOrderClickListener7 implements View.OnClickListener {
        private OrderActions presenter;

        public GenerateOrderClickListener7 setPresenter(OrderActions presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Attached to cancelButton through clickListener4.
            this.presenter.onPickLocation(arg0);
        }
    }public static class GenerateOrderClickListener8 implements View.OnClickListener {
        private OrderActions presenter;

        public GenerateOrderClickListener8 setPresenter(OrderActions presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Attached to editQuantity through clickListener3.
            this.presenter.onSelectAddress(arg0);
        }
    }public static class GenerateOrderClickListener9 implements View.OnClickListener {
        private OrderActions presenter;

        public GenerateOrderClickListener9 setPresenter(OrderActions presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Attached to editNotes through clickListener2.
            this.presenter.onWeekSpinnerClick(arg0);
        }
    }

}
