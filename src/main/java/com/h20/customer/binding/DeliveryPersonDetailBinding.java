/*
 * Binds a driver's details, a list of ratings, a view model and a click handler into a driver
 * detail layout and its included header toolbar. Each setter stores its value, ORs one dirty bit
 * into mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * a lock and updates only the views whose inputs changed. Bits from 0x40 up are set during a pass
 * on the local copy only, to record which branch a derived value took. The constructor calls
 * invalidateAll last, so the first pass runs every branch, including the one-time RecyclerView
 * setup.
 */
package com.h20.customer.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.h20.customer.R;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.model.orderData.Driverinfo;
import com.h20.customer.model.userRateData.Rating;
import com.h20.customer.model.userRateData.Result;
import com.h20.customer.order.DeliveryPersonDetailActivity;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.ViewUtils;
import com.h20.customer.viewmodel.ProductState;

import java.util.List;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The superclass constructor receives the views at slots 12, 13, 1, 11, 8, 9 and 4. It also holds
 * the fields used here but not declared here: avatarImage, ratingsList, nameText, phoneText and
 * the five bound variables.
 */
public class DeliveryPersonDetailBinding extends DriverInfoBinding {

    /**
     * Describes 14 view slots, with the header_layout included at slot 10 inside the root at slot
     * 0.
     */
    private static final IncludedLayouts INCLUDES;
    /**
     * Maps three view ids to slots 11–13; these views are found by id and get no bound values in
     * this class.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final ToolbarBinding headerLayout;
    private final LinearLayout rootLayout;
    private final CustomTextView tvDriverName;
    private final CustomTextView tvRating;
    private final CustomTextView tvVehicleNumber;
    private final CustomTextView tvVehicleType;
    private final CustomTextView tvBottles;
    /**
     * Created on the first pass that has a handler, then reused, so a new handler only swaps the
     * reference inside it.
     */
    private DetailClickListener clickListener;
    // Bits 0x1-0x10 track the bound variables, 0x20 requests a full rebind.
    private long mDirtyFlags = -1L;

    static {
        INCLUDES = new IncludedLayouts(14);
        INCLUDES.setIncludes(0, new String[] {"header_layout"}, new int[] {10}, new int[] {R.layout.header_layout});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.llVehicleInfo, 11);
        VIEWS_WITH_IDS.put(R.id.divider1, 12);
        VIEWS_WITH_IDS.put(R.id.divider2, 13);
    }

    public DeliveryPersonDetailBinding(DataBindingComponent dataBindingComponent, View root) {
        // mapBindings walks the root view tree and fills a 14-slot array that the private
        // constructor reads by index.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 14, INCLUDES, VIEWS_WITH_IDS));
    }
    private DeliveryPersonDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 sizes the set of observed fields; only index 0 is used, by setViewModel for the
        // view model.
        super(bindingComponent, root, 1
                , (View) bindings[12]
                , (View) bindings[13]
                , (AppCompatImageView) bindings[1]
                , (LinearLayout) bindings[11]
                , (RecyclerView) bindings[8]
                , (CustomTextView) bindings[9]
                , (CustomTextView) bindings[4]
        );
        // Clearing each tag removes the marker that mapping used to find the view.
        this.avatarImage.setTag(null);
        this.headerLayout = (ToolbarBinding) bindings[10];
        // Ties the header to this binding as a child binding, so it is driven from this binding's
        // passes.
        setContainedBinding(this.headerLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDriverName = (CustomTextView) bindings[2];
        this.tvDriverName.setTag(null);
        this.tvRating = (CustomTextView) bindings[3];
        this.tvRating.setTag(null);
        this.tvVehicleNumber = (CustomTextView) bindings[5];
        this.tvVehicleNumber.setTag(null);
        this.tvVehicleType = (CustomTextView) bindings[6];
        this.tvVehicleType.setTag(null);
        this.tvBottles = (CustomTextView) bindings[7];
        this.tvBottles.setTag(null);
        this.ratingsList.setTag(null);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        setRootTag(root);
        // Sets only 0x20. Every mask tested in executeBindings includes 0x20, so the first pass
        // fills all views.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot-and-clear is done under the same lock the setters use. A setter that runs
        // during a pass is then kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ProductState viewModel = this.viewModel;
        ItemBinding ratingBinding = this.ratings;
        Result result = this.result;
        Driverinfo driverInfo = this.driverInfo;
        DeliveryPersonDetailActivity.DriverDetailActions handler = this.handler;
        boolean ratingsNull;
        List ratings;
        // 0x26 covers a full rebind, the ratings item binding or the result. The adapter needs the
        // list in each of these cases.
        if ((dirtyFlags & 0x26L) != 0L) {
            if (result != null) {
                ratings = result.getRating();
            } else {
                ratings = null;
            }
            // Only the result or a full rebind (0x24) can change the empty state; a new item
            // binding alone leaves visibility as it is.
            long ratingsDirty = dirtyFlags & 0x24L;
            if (ratingsDirty != 0L) {
                ratingsNull = ratings == null;
                if (ratingsDirty != 0L) {
                    if (ratingsNull) {
                        // 0x800 marks a null list and 0x400 a non-null one. Only 0x400 lets the
                        // later size check run.
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            } else {
                ratingsNull = false;
            }
        } else {
            ratings = null;
            ratingsNull = false;
        }
        long driverDirty = dirtyFlags & 0x28L;
        String rating;
        String vehicleNumber;
        String bottlesText;
        boolean ratingEmpty;
        String driverName;
        String vehicleType;
        String profilePic;
        // 0x28 means a full rebind or new driverInfo. All five text views and the avatar depend on
        // it.
        if (driverDirty != 0L) {
            String capacity;
            String firstName;
            String lastName;
            if (driverInfo != null) {
                capacity = driverInfo.getICapacity();
                rating = driverInfo.getRating();
                firstName = driverInfo.getVFirstName();
                vehicleType = driverInfo.getVVehicleType();
                profilePic = driverInfo.getTxProfilePic();
                lastName = driverInfo.getVLastName();
                vehicleNumber = driverInfo.getVehicleNumber();
            } else {
                capacity = null;
                vehicleNumber = null;
                firstName = null;
                lastName = null;
                rating = null;
                vehicleType = null;
                profilePic = null;
            }
            // Concatenation renders a null capacity as "null"; for example, a capacity of "20"
            // becomes "20 Bottles".
            bottlesText = capacity + " Bottles";
            // TextUtils.isEmpty is true for both null and "", so either counts as no rating.
            ratingEmpty = TextUtils.isEmpty(rating);
            if (driverDirty != 0L) {
                if (ratingEmpty) {
                    // 0x2000 marks an empty rating and 0x1000 a non-empty one. Only 0x1000 causes
                    // the string to be parsed below.
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // First and last name are joined by one space; a null part appears as "null".
            driverName = firstName + " " + lastName;
        } else {
            bottlesText = null;
            vehicleNumber = null;
            driverName = null;
            vehicleType = null;
            rating = null;
            profilePic = null;
            ratingEmpty = false;
        }
        DetailClickListener callListener;
        // One listener object is created and reused. With no handler, phoneText gets a null listener.
        if ((dirtyFlags & 0x30L) != 0L && handler != null) {
            DetailClickListener listener = clickListener;
            if (listener == null) {
                listener = new DetailClickListener();
                clickListener = listener;
            }
            callListener = listener.updateListener(handler);
        } else {
            callListener = null;
        }
        String formattedRating;
        // Parsing runs only for a non-empty rating. For example, "4.5" becomes 4.5, which is then
        // passed to AppUtils.formatDecimal.
        if ((dirtyFlags & 0x1000L) != 0L) {
            formattedRating = AppUtils.formatDecimal(Double.valueOf(Double.parseDouble(rating)));
        } else {
            formattedRating = null;
        }
        boolean ratingsEmpty;
        // True only for a non-null list (0x400) of size 0.
        if ((dirtyFlags & 0x400L) != 0L && (ratings != null ? ratings.size() : 0) == 0) {
            ratingsEmpty = true;
        } else {
            ratingsEmpty = false;
        }
        long emptyStateDirty = dirtyFlags & 0x24L;
        int listVisibility;
        int emptyVisibility;
        if (emptyStateDirty != 0L) {
            // A null list is treated the same as an empty one. For example, a null result gives a
            // null list, so ratingsList is GONE and nameText is VISIBLE. Two ratings give the
            // reverse.
            if (ratingsNull) {
                ratingsEmpty = true;
            }
            if (emptyStateDirty != 0L) {
                if (ratingsEmpty) {
                    dirtyFlags |= 0x80L | 0x200L;
                } else {
                    dirtyFlags |= 0x40L | 0x100L;
                }
            }
            listVisibility = ratingsEmpty ? View.GONE : View.VISIBLE;
            emptyVisibility = ratingsEmpty ? View.VISIBLE : View.GONE;
        } else {
            // These values are never applied, because the views are only updated when 0x24 is set.
            emptyVisibility = 0;
            listVisibility = 0;
        }
        // An empty rating shows formatDecimal(0) instead of the parsed value.
        String ratingText = (dirtyFlags & 0x28L) != 0L
                ? (ratingEmpty ? AppUtils.formatDecimal(Integer.valueOf(0)) : formattedRating)
                : null;
        if ((dirtyFlags & 0x28L) != 0L) {
            // Loads profilePic into avatarImage, with the white placeholder drawable from this
            // root's context.
            ViewUtils.loadImage(this.avatarImage, profilePic,
                    ContextCompat.getDrawable(getRoot().getContext(), R.drawable.icon_placeholder_white), true);
            TextViewBindingAdapter.setText(this.tvDriverName, driverName);
            TextViewBindingAdapter.setText(this.tvRating, ratingText);
            TextViewBindingAdapter.setText(this.tvVehicleNumber, vehicleNumber);
            TextViewBindingAdapter.setText(this.tvVehicleType, vehicleType);
            TextViewBindingAdapter.setText(this.tvBottles, bottlesText);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            this.headerLayout.setClickHandler(handler);
            // A null callListener leaves phoneText with no click listener. Otherwise a tap reaches
            // handler.callDriver.
            this.phoneText.setOnClickListener(callListener);
        }
        if ((dirtyFlags & 0x21L) != 0L) {
            this.headerLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x24L) != 0L) {
            this.ratingsList.setVisibility(listVisibility);
            // nameText is shown in place of the list when there are no ratings, and hidden when
            // there are some.
            this.nameText.setVisibility(emptyVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            // Runs only on a full rebind (0x20), not on each variable change.
            ViewUtils.addDividerDecoration(this.ratingsList, 1);
            BindingRecyclerViewAdapters.setLayoutManager(this.ratingsList, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x26L) != 0L) {
            // The nulls leave the adapter and its options to the library's defaults.
            BindingRecyclerViewAdapters.setAdapter(this.ratingsList, ratingBinding, ratings, null, null, null);
        }
        // Flushes the header's own pending bindings within this pass.
        executeBindingsOn(headerLayout);
    }
    // Listener Stub Implementations
    public static class DetailClickListener implements android.view.View.OnClickListener {
        private DeliveryPersonDetailActivity.DriverDetailActions handler;

        /**
         * Returning null for a null handler lets the caller install no listener at all.
         */
        public DetailClickListener updateListener(DeliveryPersonDetailActivity.DriverDetailActions value) {
            this.handler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the handler's callDriver.
            this.handler.callDriver(arg0);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Maps each variable id to its setter. It returns false for an id this layout does not
        // bind, so the caller knows it was not set.
        boolean variableSet = true;
        if (38 == variableId) {
            setViewModel((ProductState) variable);
        }
        else if (50 == variableId) {
            setRatings((ItemBinding) variable);
        }
        else if (16 == variableId) {
            setResult((Result) variable);
        }
        else if (22 == variableId) {
            setDriverInfo((Driverinfo) variable);
        }
        else if (36 == variableId) {
            setHandler((DeliveryPersonDetailActivity.DriverDetailActions) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ProductState ViewModel) {
        // Observes the new view model at index 0 and stops observing any previous one; its changes
        // return through onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that the variable changed; the id matches the one
        // in setVariable.
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setRatings(ItemBinding<Rating> Ratings) {
        this.ratings = Ratings;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setResult(Result Result) {
        this.result = Result;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setDriverInfo(Driverinfo DriverInfo) {
        this.driverInfo = DriverInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setHandler(DeliveryPersonDetailActivity.DriverDetailActions Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, dropping the pending variable bits. This loses nothing,
            // because 0x20 makes every branch run.
            mDirtyFlags = 0x20L;
        }
        // The included header is invalidated as well, so it also rebinds in full.
        headerLayout.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this binding or its header has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index used in updateRegistration; only index 0 is registered here.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ProductState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ProductState ViewModel, int fieldId) {
        // Only fieldId 0, the library's id for a change to the whole object, marks the view model
        // dirty. Returning true asks for a rebind, and other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
}
