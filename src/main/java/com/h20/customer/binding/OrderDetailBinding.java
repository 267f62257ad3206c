/*
 * Binds an order's Result, a ProductState presenter, a driver ItemBinding and an
 * OrderDetailActionListener onto the order-detail views and the nested header binding. Setters and
 * list callbacks only set change bits in two long words under a lock and request a rebind.
 * executeBindings later snapshots and clears those bits, derives texts, visibilities, drawables
 * and colors from the Result, and writes only the views whose inputs changed. During that pass it
 * also sets extra high bits that record which branch each condition took, and later steps test
 * those bits to decide whether a dependent value must be computed. The nested static listener
 * classes each forward a click to one handler method and are cached so later passes reuse the same
 * instances.
 */
package com.h20.customer.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.h20.customer.R;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.model.orderData.Driverinfo;
import com.h20.customer.model.orderData.Notification;
import com.h20.customer.model.orderData.OrderDetail;
import com.h20.customer.model.orderData.Result;
import com.h20.customer.order.OrderDetailActivity.OrderDetailActionListener;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.BindingAdapters;
import com.h20.customer.utils.ViewUtils;
import com.h20.customer.viewmodel.ProductState;

import java.util.ArrayList;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

/**
 * The views handed to the superclass constructor become inherited fields such as profileImage,
 * driverList and statusText; the remaining bound views are kept in the private final fields at the
 * end of this class.
 */
public class OrderDetailBinding extends OrderDetailActivityBinding
{
	/**
	 * 66 slots, one per bound or id-carrying view in the layout; slot 59 holds the included
	 * header.
	 */
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts	sIncludes	= new androidx.databinding.ViewDataBinding.IncludedLayouts(66);
	private static final android.util.SparseIntArray							sViewsWithIds;

	static
	{
		// Registers the header_layout include under the root view (slot 0) so mapBindings stores
		// its binding in slot 59 instead of a plain view.
		sIncludes.setIncludes(0, new String[] { "header_layout" }, new int[] { 59 }, new int[] { R.layout.header_layout });

		// Views that carry an id but no binding expression; they land in slots 60 to 65 and go to
		// the superclass untouched, which is why the constructor never clears their tags.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.tvTotalCost, 60);
		sViewsWithIds.put(R.id.tvAddressType, 61);
		sViewsWithIds.put(R.id.tvExtra, 62);
		sViewsWithIds.put(R.id.tvBusinessName, 63);
		sViewsWithIds.put(R.id.tvBusinessHour, 64);
		sViewsWithIds.put(R.id.tvSpecialInstruction, 65);
	}

	public OrderDetailBinding(final DataBindingComponent bindingComponent, final View root)
	{
		// mapBindings walks root and fills a 66-element array by slot index; the private
		// constructor casts each slot to its view type, so every slot number and its cast must
		// stay in step with the layout.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
	}

	private OrderDetailBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings)
	{
		// The 4 is the number of observable local fields this binding may register: 0
		// notifications, 1 presenter, 2 order bottles and 3 return bottles, matching the cases in
		// onFieldChange.
		super(bindingComponent, root, 4
			, (android.widget.ImageView)bindings[2], (android.widget.ImageView)bindings[26]
			, (android.widget.ImageView)bindings[29], (android.widget.ImageView)bindings[32]
			, (android.widget.ImageView)bindings[35], (android.widget.LinearLayout)bindings[10]
			, (androidx.recyclerview.widget.RecyclerView)bindings[56], (androidx.recyclerview.widget.RecyclerView)bindings[12]
			, (androidx.recyclerview.widget.RecyclerView)bindings[16], (com.h20.customer.custom.CustomTextView)bindings[61]
			, (com.h20.customer.custom.CustomTextView)bindings[64], (com.h20.customer.custom.CustomTextView)bindings[63]
			, (com.h20.customer.custom.CustomTextView)bindings[5], (com.h20.customer.custom.CustomTextView)bindings[62]
			, (com.h20.customer.custom.CustomTextView)bindings[7], (com.h20.customer.custom.CustomTextView)bindings[8]
			, (com.h20.customer.custom.CustomTextView)bindings[3], (com.h20.customer.custom.CustomTextView)bindings[65]
			, (com.h20.customer.custom.CustomTextView)bindings[60], (com.h20.customer.custom.CustomTextView)bindings[4]);
		// Each bound view's tag is cleared once the view has been captured, so the marker the
		// layout used to locate it does not stay on the view.
		this.profileImage.setTag(null);
		this.callImage.setTag(null);
		this.chatImage.setTag(null);
		this.mapImage.setTag(null);
		this.cancelImage.setTag(null);
		this.driverLayout.setTag(null);
		// setContainedBinding links the header binding to this one, so rebind requests from the
		// header are routed through this binding.
		mHeaderBinding = (com.h20.customer.binding.ToolbarBinding)bindings[59];
		setContainedBinding(mHeaderBinding);
		mContainerPrimary = (android.widget.LinearLayout)bindings[0];
		mContainerPrimary.setTag(null);
		mContainerSecondary = (android.widget.LinearLayout)bindings[1];
		mContainerSecondary.setTag(null);
		mLabelPrimary = (com.h20.customer.custom.CustomTextView)bindings[11];
		mLabelPrimary.setTag(null);
		mLabelSecondary = (com.h20.customer.custom.CustomTextView)bindings[13];
		mLabelSecondary.setTag(null);
		mContainerDelivery = (android.widget.LinearLayout)bindings[14];
		mContainerDelivery.setTag(null);
		mLabelDelivery = (com.h20.customer.custom.CustomTextView)bindings[15];
		mLabelDelivery.setTag(null);
		mValueTotal = (com.h20.customer.custom.CustomTextView)bindings[17];
		mValueTotal.setTag(null);
		mButtonEdit = (com.h20.customer.custom.CustomTextView)bindings[18];
		mButtonEdit.setTag(null);
		mContainerBottles = (android.widget.LinearLayout)bindings[19];
		mContainerBottles.setTag(null);
		mIconCard = (androidx.appcompat.widget.AppCompatImageView)bindings[20];
		mIconCard.setTag(null);
		mLabelCard = (com.h20.customer.custom.CustomTextView)bindings[21];
		mLabelCard.setTag(null);
		mContainerNote = (android.widget.LinearLayout)bindings[22];
		mContainerNote.setTag(null);
		mValueAmount = (com.h20.customer.custom.CustomTextView)bindings[23];
		mValueAmount.setTag(null);
		mValueNote = (com.h20.customer.custom.CustomTextView)bindings[24];
		mValueNote.setTag(null);
		mContainerStatus = (android.widget.LinearLayout)bindings[25];
		mContainerStatus.setTag(null);
		mDividerDispatchedTop = (android.view.View)bindings[27];
		mDividerDispatchedTop.setTag(null);
		mDividerDispatchedBottom = (android.view.View)bindings[28];
		mDividerDispatchedBottom.setTag(null);
		mDividerPartialTop = (android.view.View)bindings[30];
		mDividerPartialTop.setTag(null);
		mDividerPartialBottom = (android.view.View)bindings[31];
		mDividerPartialBottom.setTag(null);
		mDividerDeliveredTop = (android.view.View)bindings[33];
		mDividerDeliveredTop.setTag(null);
		mDividerDeliveredBottom = (android.view.View)bindings[34];
		mDividerDeliveredBottom.setTag(null);
		mNotifyAccepted = (com.h20.customer.custom.CustomTextView)bindings[36];
		mNotifyAccepted.setTag(null);
		mNotifyDispatched = (com.h20.customer.custom.CustomTextView)bindings[37];
		mNotifyDispatched.setTag(null);
		mNotifyPartialDelivered = (com.h20.customer.custom.CustomTextView)bindings[38];
		mNotifyPartialDelivered.setTag(null);
		mNotifyDelivered = (com.h20.customer.custom.CustomTextView)bindings[39];
		mNotifyDelivered.setTag(null);
		mIconStatus = (com.h20.customer.custom.CustomTextView)bindings[40];
		mIconStatus.setTag(null);
		mLabelStatus = (com.h20.customer.custom.CustomTextView)bindings[41];
		mLabelStatus.setTag(null);
		mButtonRemove = (com.h20.customer.custom.CustomTextView)bindings[42];
		mButtonRemove.setTag(null);
		mDividerStatus = (android.view.View)bindings[43];
		mDividerStatus.setTag(null);
		mValueAddress = (com.h20.customer.custom.CustomTextView)bindings[44];
		mValueAddress.setTag(null);
		mValueType = (com.h20.customer.custom.CustomTextView)bindings[45];
		mValueType.setTag(null);
		mValueElevator = (com.h20.customer.custom.CustomTextView)bindings[46];
		mValueElevator.setTag(null);
		mRowBusiness = (android.widget.RelativeLayout)bindings[47];
		mRowBusiness.setTag(null);
		mValueHours = (com.h20.customer.custom.CustomTextView)bindings[48];
		mValueHours.setTag(null);
		mRowHours = (android.widget.RelativeLayout)bindings[49];
		mRowHours.setTag(null);
		mValueBusinessName = (com.h20.customer.custom.CustomTextView)bindings[50];
		mValueBusinessName.setTag(null);
		mRowBusinessName = (android.widget.RelativeLayout)bindings[51];
		mRowBusinessName.setTag(null);
		mValueBusinessHours = (com.h20.customer.custom.CustomTextView)bindings[52];
		mValueBusinessHours.setTag(null);
		mRowInstruction = (android.widget.LinearLayout)bindings[53];
		mRowInstruction.setTag(null);
		mValueInstruction = (com.h20.customer.custom.CustomTextView)bindings[54];
		mValueInstruction.setTag(null);
		mValueFrequency = (com.h20.customer.custom.CustomTextView)bindings[55];
		mValueFrequency.setTag(null);
		mButtonCancel = (com.h20.customer.custom.CustomTextView)bindings[57];
		mButtonCancel.setTag(null);
		mButtonSkip = (com.h20.customer.custom.CustomTextView)bindings[58];
		mButtonSkip.setTag(null);
		mLayoutRoot = (androidx.constraintlayout.widget.ConstraintLayout)bindings[6];
		mLayoutRoot.setTag(null);
		mValueDelivery = (com.h20.customer.custom.CustomTextView)bindings[9];
		mValueDelivery.setTag(null);
		this.driverList.setTag(null);
		this.productList.setTag(null);
		this.bottleList.setTag(null);
		this.orderIdText.setTag(null);
		this.dateText.setTag(null);
		this.priceText.setTag(null);
		this.addressText.setTag(null);
		this.statusText.setTag(null);
		// setRootTag stores this binding on root so it can be found from the view; invalidateAll
		// then schedules the first full pass.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			// 0x80 is the full-refresh bit and every input mask tested in executeBindings includes
			// it, so the next pass recomputes and writes every view. The second word is zeroed
			// because its bits are only ever set while executeBindings runs.
			mDirtyFlags = 0x80L;
			mDirtyFlags2 = 0L;
		}
		// The header is invalidated too, so the full refresh reaches its views when
		// executeBindingsOn runs at the end of executeBindings.
		mHeaderBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings()
	{
		// Pending means any bit in either word or a pending change in the header; since the
		// constructor calls invalidateAll, a new binding reports pending until its first pass.
		synchronized (this)
		{
			if (mDirtyFlags != 0)
			{
				return true;
			}
			if (mDirtyFlags2 != 0)
			{
				return true;
			}
		}
		if (mHeaderBinding.hasPendingBindings())
		{
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(final int variableId, final Object variable)
	{
		boolean variableSet = true;
		// Each id is the one its setter passes to notifyPropertyChanged: 38 presenter, 51 driver
		// item binding, 36 handler, 65 result. Any other id returns false so the caller knows the
		// variable does not belong to this layout; a value of the wrong type throws
		// ClassCastException at the cast.
		if (38 == variableId)
		{
			setPresenter((ProductState)variable);
		}
		else if (51 == variableId)
		{
			setDriverInfo((ItemBinding)variable);
		}
		else if (36 == variableId)
		{
			setHandler((OrderDetailActionListener)variable);
		}
		else if (65 == variableId)
		{
			setResult((Result)variable);
		}
		else
		{
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setPresenter(final ProductState PresenterGet)
	{
		// Only this setter registers its object, as local field 1, so later changes reported by
		// the ProductState reach onChangeViewModel and set the same 0x2 bit as this call.
		updateRegistration(1, PresenterGet);
		this.presenter = PresenterGet;
		synchronized (this)
		{
			// 0x2 only appears in mask 0x82, which feeds setViewModel on the header, so a new
			// presenter recomputes no order field.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(38);
		super.requestRebind();
	}

	@Override
	public void setDriverInfo(final ItemBinding<Driverinfo> DriverInfo)
	{
		// 0x10 is tested with 0xd0, so a new item binding only resets driverList's adapter with
		// the driver list taken from the current Result.
		this.driverInfo = DriverInfo;
		synchronized (this)
		{
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(51);
		super.requestRebind();
	}

	@Override
	public void setHandler(final OrderDetailActionListener Handler)
	{
		// 0x20 is covered by masks 0xa0 and 0xe0: the header click handler, the edit, remove and
		// recurring-cancel listeners and the skip button's listener are rebuilt, while visible
		// texts stay as they are because those writes are gated by 0xc0.
		this.handler = Handler;
		synchronized (this)
		{
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(36);
		super.requestRebind();
	}

	@Override
	public void setResult(final Result Result)
	{
		// 0x40 is in nearly every mask (0xc0, 0xc1, 0xc4, 0xc8, 0xd0, 0xe0), so a new Result
		// recomputes the whole screen except the header's view model. A null Result runs the else
		// branches, which yield null texts and lists.
		this.result = Result;
		synchronized (this)
		{
			mDirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(65);
		super.requestRebind();
	}

	/**
	 * Reached through onFieldChange for local field 0. Only fieldId 0 marks bit 0x1; any other id
	 * returns false, and the base class then does not request a rebind.
	 */
	private boolean onChangeNotifications(final ObservableList<Notification> NotificationsGet, final int fieldId)
	{
		if (fieldId == 0)
		{
			synchronized (this)
			{
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Same rule for local field 2; bit 0x4 falls under mask 0xc4, which resets productList's
	 * adapter.
	 */
	private boolean onChangeOrderBottles(final ObservableList<OrderDetail> OrderBottlesGet, final int fieldId)
	{
		if (fieldId == 0)
		{
			synchronized (this)
			{
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Local field 3; bit 0x8 falls under mask 0xc8, which re-checks whether the return-bottle list
	 * is empty and resets bottleList.
	 */
	private boolean onChangeReturnBottles(final ObservableList<OrderDetail> ReturnBottlesGet, final int fieldId)
	{
		if (fieldId == 0)
		{
			synchronized (this)
			{
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Local field 1, registered by setPresenter; it sets the same 0x2 bit as the setter does.
	 */
	private boolean onChangeViewModel(final ProductState ViewModelGet, final int fieldId)
	{
		if (fieldId == 0)
		{
			synchronized (this)
			{
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId)
	{
		// localFieldId is the index given to updateRegistration: 0, 2 and 3 are registered inside
		// executeBindings, 1 by setPresenter. Unknown ids return false.
		switch (localFieldId)
		{
			case 0:
				return onChangeNotifications((ObservableList<Notification>)object, fieldId);
			case 1:
				return onChangeViewModel((ProductState)object, fieldId);
			case 2:
				return onChangeOrderBottles((ObservableList<OrderDetail>)object, fieldId);
			case 3:
				return onChangeReturnBottles((ObservableList<OrderDetail>)object, fieldId);
		}
		return false;
	}

	/**
	 * Forwards a click to onCancelRecurring; executeBindings attaches it to mButtonCancel.
	 */
	public static class CallDriverClickListener implements android.view.View.OnClickListener
	{
		private OrderDetailActionListener handler;

		/**
		 * Returns null for a null handler, so the view receives no listener at all instead of one
		 * whose onClick would call through a null handler; every listener class below follows the
		 * same rule.
		 */
		public CallDriverClickListener setHandler(final OrderDetailActionListener value)
		{
			this.handler = value;
			return value == null ? null : this;
		}

		@Override
		public void onClick(final android.view.View arg0)
		{
			this.handler.onCancelRecurring(arg0);
		}
	}

	/**
	 * Forwards to onCancelOrder; used on mButtonSkip for an order that is open and not recurring.
	 */
	public static class CancelClickListener implements android.view.View.OnClickListener
	{
		private OrderDetailActionListener handler;

		public CancelClickListener setHandler(final OrderDetailActionListener value)
		{
			this.handler = value;
			return value == null ? null : this;
		}

		@Override
		public void onClick(final android.view.View arg0)
		{
			this.handler.onCancelOrder(arg0);
		}
	}

	/**
	 * Forwards to openReceipt; attached to mButtonEdit.
	 */
	public static class EditClickListener implements android.view.View.OnClickListener
	{
		private OrderDetailActionListener handler;

		public EditClickListener setHandler(final OrderDetailActionListener value)
		{
			this.handler = value;
			return value == null ? null : this;
		}

		@Override
		public void onClick(final android.view.View arg0)
		{
			this.handler.openReceipt(arg0);
		}
	}

	/**
	 * Forwards to openReport; used on mButtonSkip once the order is cancelled or completed.
	 */
	public static class ReportClickListener implements android.view.View.OnClickListener
	{
		private OrderDetailActionListener handler;

		public ReportClickListener setHandler(final OrderDetailActionListener value)
		{
			this.handler = value;
			return value == null ? null : this;
		}

		@Override
		public void onClick(final android.view.View arg0)
		{
			this.handler.openReport(arg0);
		}
	}

	/**
	 * Forwards to openBulkOrderStatus; attached to mButtonRemove, which is only visible when
	 * tiIsBulk is "1".
	 */
	public static class RemoveClickListener implements android.view.View.OnClickListener
	{
		private OrderDetailActionListener handler;

		public RemoveClickListener setHandler(final OrderDetailActionListener value)
		{
			this.handler = value;
			return value == null ? null : this;
		}

		@Override
		public void onClick(final android.view.View arg0)
		{
			this.handler.openBulkOrderStatus(arg0);
		}
	}

	/**
	 * Forwards to onSkipOrder; used on mButtonSkip for an open recurring order.
	 */
	public static class SkipServiceClickListener implements android.view.View.OnClickListener
	{
		private OrderDetailActionListener handler;

		public SkipServiceClickListener setHandler(final OrderDetailActionListener value)
		{
			this.handler = value;
			return value == null ? null : this;
		}

		@Override
		public void onClick(final android.view.View arg0)
		{
			this.handler.onSkipOrder(arg0);
		}
	}

	@Override
	protected void executeBindings()
	{
		long dirtyFlags2;
		long dirtyFlags;
		synchronized (this)
		{
			// Both words are copied and cleared under the lock, so a setter running during this
			// pass marks fresh bits for the next pass instead of being lost. From here on the
			// local copies gain extra bits recording branch outcomes; these never go back to the
			// fields.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
			dirtyFlags2 = mDirtyFlags2;
			mDirtyFlags2 = 0L;
		}
		// Inputs are read once into locals so every step of this pass works on the same objects.
		ProductState presenter = this.presenter;
		ItemBinding driverItemBinding = this.driverInfo;
		OrderDetailActionListener handler = this.handler;
		Result result = this.result;
		CallDriverClickListener handlerCallDriverClick;
		RemoveClickListener removeClick;
		EditClickListener editClick;
		// 0xa0 means a handler change or full refresh. The three cached listeners are created on
		// first use and rebound to the current handler; with a null handler all three stay null
		// and the buttons lose their listeners.
		if ((dirtyFlags & 0xa0L) != 0L && handler != null)
		{
			EditClickListener editListener = mListenerF;
			if (editListener == null)
			{
				editListener = new EditClickListener();
				mListenerF = editListener;
			}
			editClick = editListener.setHandler(handler);
			CallDriverClickListener callDriverListener = mListenerD;
			if (callDriverListener == null)
			{
				callDriverListener = new CallDriverClickListener();
				mListenerD = callDriverListener;
			}
			handlerCallDriverClick = callDriverListener.setHandler(handler);
			RemoveClickListener removeListener = mListenerE;
			if (removeListener == null)
			{
				removeListener = new RemoveClickListener();
				mListenerE = removeListener;
			}
			removeClick = removeListener.setHandler(handler);
		}
		else
		{
			editClick = null;
			handlerCallDriverClick = null;
			removeClick = null;
		}
		// In every visibility value below, 8 is View.GONE and 0 is View.VISIBLE.
		int gone = 8;
		boolean amountEmpty;
		int driverInfoNull;
		boolean bulkFlagOne;
		ArrayList<Driverinfo> driverinfo;
		String fAmount;
		boolean isCancelled;
		boolean isCompleted;
		ArrayList<Driverinfo> driverItems;
		ObservableList orderBottles;
		ItemBinding itemBinding;
		ItemBinding itemBindingReturn;
		String txInstruction;
		int nextOrderVisibility;
		String vBusinessName;
		String vBusinessHours;
		String nextOrderDate;
		String vhourFloor;
		String orderNumberText;
		String elevatorText;
		String addressTypeText;
		int recurringVisibility;
		String typeText;
		int bottlesVisibility;
		int hasResult;
		int instructionVisibility;
		ObservableList orderReturnBottles;
		int refundedVisibility;
		String eStatus;
		int bulkDependentVisibility;
		com.h20.customer.model.userCard.Result iCard;
		int elevatorVisibility;
		Drawable addressTypeDrawable;
		String fullAddress;
		int bulkOneVisibility;
		Drawable statusDrawable;
		int partialVisibility;
		int notCancelledVisibility;
		String txNote;
		int businessVisibility;
		int returnBottlesVisibility;
		androidx.databinding.ObservableArrayList<Notification> notifications;
		// 0xfd covers every input bit except the presenter's 0x2, so a presenter-only change skips
		// all order computation.
		if ((dirtyFlags & 0xfdL) != 0L)
		{
			// Nonzero only for a new Result or a full refresh; the plain fields of the Result are
			// read only then.
			long resultFlags = dirtyFlags & 0xc0L;
			if (resultFlags != 0L)
			{
				Integer iIsRefunded;
				String tiAddressType;
				String txAptSuite;
				String vOrderNumber;
				String vAddress;
				String dNextOrderDate;
				String eRecurring;
				String tiIsBulk;
				String tiIsElevator;
				String bulkFlag;
				if (result != null)
				{
					tiAddressType = result.getTiAddressType();
					txInstruction = result.getTxInstruction();
					txNote = result.getTxNote();
					iIsRefunded = result.getIIsRefunded();
					vBusinessName = result.getVBusinessName();
					vBusinessHours = result.getVBusinessHours();
					eRecurring = result.getERecurring();
					tiIsBulk = result.getTiIsBulk();
					dNextOrderDate = result.getDNextOrderDate();
					tiIsElevator = result.getTiIsElevator();
					txAptSuite = result.getTxAptSuite();
					// The Result builds typeText itself from statusText; the string is written
					// into statusText at the end of this pass.
					typeText = result.typeText(this.statusText);
					iCard = result.getICard();
					vhourFloor = result.getVhourFloor();
					vOrderNumber = result.getVOrderNumber();
					fAmount = result.getFAmount();
					driverinfo = result.getDriverinfo();
					bulkFlag = result.getTiIsBulk();
					vAddress = result.getVAddress();
				}
				else
				{
					tiAddressType = null;
					typeText = null;
					txInstruction = null;
					txNote = null;
					iIsRefunded = null;
					vBusinessName = null;
					vBusinessHours = null;
					iCard = null;
					vhourFloor = null;
					fAmount = null;
					driverinfo = null;
					eRecurring = null;
					tiIsBulk = null;
					dNextOrderDate = null;
					tiIsElevator = null;
					txAptSuite = null;
					vOrderNumber = null;
					bulkFlag = null;
					vAddress = null;
				}
				if (result != null)
				{
					hasResult = 1;
				}
				else
				{
					hasResult = 0;
				}
				// Extra bits set in the local words from here on record which branch a condition
				// took; later steps test some of them to decide whether a dependent value needs
				// computing. Here a Result sets 0x800000 and 0x2000000000000000, which later
				// permit reading iUpdatedAt and fOrderTotal; without one the other pair is set and
				// neither is read.
				if (resultFlags != 0L)
				{
					if (hasResult != 0)
					{
						dirtyFlags = dirtyFlags | 0x800000L | 0x2000000000000000L;
					}
					else
					{
						dirtyFlags = dirtyFlags | 0x400000L | 0x1000000000000000L;
					}
				}
				boolean isBusiness;
				if (tiAddressType != null)
				{
					// Address type "0" is treated as business: business label, business icon, and
					// the rows driven by businessVisibility shown. Any other value, null included,
					// is residential.
					isBusiness = tiAddressType.equals("0");
				}
				else
				{
					isBusiness = false;
				}
				if ((dirtyFlags & 0xc0L) != 0L)
				{
					long flags;
					long bits;
					if (isBusiness)
					{
						flags = dirtyFlags | 0x2000L | 0x200000L;
						bits = 549755813888L;
					}
					else
					{
						flags = dirtyFlags | 0x1000L | 0x100000L;
						bits = 274877906944L;
					}
					dirtyFlags = flags | bits;
				}
				boolean instructionEmpty = TextUtils.isEmpty(txInstruction);
				// safeUnbox turns a null iIsRefunded into 0, so a missing flag counts as not
				// refunded; only exactly 1 shows the note container.
				int refunded = ViewDataBinding.safeUnbox(iIsRefunded);
				// Converts the next-order date from year-month-day input into weekday, month, day
				// and year text for priceText.
				nextOrderDate = AppUtils.convertDateFormat(dNextOrderDate, "yyyy-MM-dd", "EEE, MMM dd, yyyy");
				String aptSuitePrefix = txAptSuite + " ";
				// Prefixes the order number with the localized lbl_orederID label and a colon; the
				// result is written into addressText.
				orderNumberText = getRoot().getContext().getString(R.string.lbl_orederID) + ": " + vOrderNumber;
				amountEmpty = TextUtils.isEmpty(fAmount);
				if (driverinfo == null)
				{
					driverInfoNull = 1;
				}
				else
				{
					driverInfoNull = 0;
				}
				if ((dirtyFlags & 0xc0L) != 0L)
				{
					// Records whether the instruction is empty; an empty instruction hides
					// mRowInstruction.
					dirtyFlags |= instructionEmpty ? 2147483648L : 1073741824L;
				}
				long resultFlagsUpdated = dirtyFlags & 0xc0L;
				if (resultFlagsUpdated != 0L)
				{
					// 0x1000 in the second word is the gate for parsing fAmount further down, so
					// parseDouble is never reached for a null or empty amount; 0x2000 leads to the
					// zero-amount fallback instead.
					if (amountEmpty)
					{
						dirtyFlags2 |= 0x2000L;
					}
					else
					{
						dirtyFlags2 |= 0x1000L;
					}
				}
				if (resultFlagsUpdated != 0L)
				{
					// A non-null driver list sets 0x100000 in the second word, the gate for
					// counting its entries; a null list skips the count.
					if (driverInfoNull != 0)
					{
						dirtyFlags2 |= 0x200000L;
					}
					else
					{
						dirtyFlags2 |= 0x100000L;
					}
				}
				boolean isRecurring;
				if (eRecurring != null)
				{
					// Only the exact string "1" marks a recurring order; null or any other value
					// is not recurring.
					isRecurring = eRecurring.equals("1");
				}
				else
				{
					isRecurring = false;
				}
				if (resultFlagsUpdated != 0L)
				{
					dirtyFlags |= isRecurring ? 137438953472L : 68719476736L;
				}
				boolean isBulkTwo;
				if (tiIsBulk != null)
				{
					// tiIsBulk "2" hides the bottles container through bottlesVisibility.
					isBulkTwo = tiIsBulk.equals("2");
				}
				else
				{
					isBulkTwo = false;
				}
				long bulkFlags = dirtyFlags & 0xc0L;
				if (bulkFlags != 0L)
				{
					dirtyFlags2 |= isBulkTwo ? 524288L : 262144L;
				}
				boolean noNextOrder;
				if (dNextOrderDate != null)
				{
					// dNextOrderDate equal to "0" means no next order and hides mLayoutRoot; null
					// counts as having one and keeps it visible.
					noNextOrder = dNextOrderDate.equals("0");
				}
				else
				{
					noNextOrder = false;
				}
				boolean noElevator;
				if (tiIsElevator != null)
				{
					// tiIsElevator "0" gives the text lbl_no and shows mRowBusiness; any other
					// value, null included, gives lbl_yes and hides that row.
					noElevator = tiIsElevator.equals("0");
				}
				else
				{
					noElevator = false;
				}
				if (bulkFlags != 0L)
				{
					long flags;
					long bits;
					if (noElevator)
					{
						flags = dirtyFlags | 0x200000000L;
						bits = 2251799813685248L;
					}
					else
					{
						flags = dirtyFlags | 0x100000000L;
						bits = 1125899906842624L;
					}
					dirtyFlags = flags | bits;
				}
				boolean bulkFlagTwo;
				// bulkFlag comes from the same getter as tiIsBulk. "1" shows mButtonRemove; "2"
				// hides the driver layout, product list, status divider and delivery value through
				// bulkDependentVisibility.
				if (bulkFlag != null)
				{
					bulkFlagOne = bulkFlag.equals("1");
					bulkFlagTwo = bulkFlag.equals("2");
				}
				else
				{
					bulkFlagTwo = false;
					bulkFlagOne = false;
				}
				if ((dirtyFlags & 0xc0L) != 0L)
				{
					long flags;
					long bits;
					if (bulkFlagOne)
					{
						flags = dirtyFlags | 0x80000L;
						bits = 35184372088832L;
					}
					else
					{
						flags = dirtyFlags | 0x40000L;
						bits = 17592186044416L;
					}
					dirtyFlags = flags | bits;
				}
				if ((dirtyFlags & 0xc0L) != 0L)
				{
					dirtyFlags |= bulkFlagTwo ? 134217728L : 67108864L;
				}
				if (isBusiness)
				{
					addressTypeText = this.mValueType.getResources().getString(R.string.lbl_business);
				}
				else
				{
					addressTypeText = this.mValueType.getResources().getString(R.string.lbl_residential);
				}
				if (isBusiness)
				{
					businessVisibility = 0;
				}
				else
				{
					businessVisibility = 8;
				}
				ImageView addressTypeImage;
				int addressTypeIcon;
				if (isBusiness)
				{
					addressTypeImage = this.profileImage;
					addressTypeIcon = R.drawable.ic_business_big;
				}
				else
				{
					addressTypeImage = this.profileImage;
					addressTypeIcon = R.drawable.ic_home_big;
				}
				// Both branches load into profileImage; only the drawable resource differs.
				addressTypeDrawable = ViewDataBinding.getDrawableFromResource(addressTypeImage, addressTypeIcon);
				if (instructionEmpty)
				{
					instructionVisibility = 8;
				}
				else
				{
					instructionVisibility = 0;
				}
				int isRefunded;
				if (refunded == 1)
				{
					isRefunded = 1;
				}
				else
				{
					isRefunded = 0;
				}
				// Joins apartment or suite and address with one space, e.g. suite "A" and address
				// "B" give "A B".
				fullAddress = aptSuitePrefix + vAddress;
				if (isRecurring)
				{
					recurringVisibility = 0;
				}
				else
				{
					recurringVisibility = 8;
				}
				// For example tiIsBulk "2" gives 8 and hides mContainerBottles, while "0" or "1"
				// gives 0.
				bottlesVisibility = isBulkTwo ? 8 : 0;
				boolean hasNextOrder = !noNextOrder;
				if (noElevator)
				{
					elevatorText = this.mValueElevator.getResources().getString(R.string.lbl_no);
				}
				else
				{
					elevatorText = this.mValueElevator.getResources().getString(R.string.lbl_yes);
				}
				if (noElevator)
				{
					elevatorVisibility = 0;
				}
				else
				{
					elevatorVisibility = 8;
				}
				if (bulkFlagOne)
				{
					bulkOneVisibility = 0;
				}
				else
				{
					bulkOneVisibility = 8;
				}
				if (bulkFlagTwo)
				{
					bulkDependentVisibility = 8;
				}
				else
				{
					bulkDependentVisibility = 0;
				}
				if ((dirtyFlags & 0xc0L) != 0L)
				{
					dirtyFlags |= isRefunded != 0 ? 33554432L : 16777216L;
				}
				if ((dirtyFlags & 0xc0L) != 0L)
				{
					if (hasNextOrder)
					{
						dirtyFlags2 |= 0x8000L;
					}
					else
					{
						dirtyFlags2 |= 0x4000L;
					}
				}
				// hasNextOrder true shows mLayoutRoot; the refunded flag of 1 likewise shows
				// mContainerNote.
				nextOrderVisibility = hasNextOrder ? 0 : 8;
				refundedVisibility = isRefunded != 0 ? 0 : 8;
			}
			else
			{
				// Reached when a list, the driver item binding or the handler changed without a
				// new Result; these defaults never reach a view because the order-data writes sit
				// under mask 0xc0, which is zero here.
				refundedVisibility = 0;
				elevatorText = null;
				instructionVisibility = 0;
				bulkDependentVisibility = 0;
				fullAddress = null;
				addressTypeText = null;
				recurringVisibility = 0;
				typeText = null;
				elevatorVisibility = 0;
				bulkOneVisibility = 0;
				businessVisibility = 0;
				txInstruction = null;
				txNote = null;
				nextOrderVisibility = 0;
				vBusinessName = null;
				vBusinessHours = null;
				hasResult = 0;
				nextOrderDate = null;
				bottlesVisibility = 0;
				iCard = null;
				vhourFloor = null;
				fAmount = null;
				driverInfoNull = 0;
				orderNumberText = null;
				amountEmpty = false;
				bulkFlagOne = false;
				driverinfo = null;
				addressTypeDrawable = null;
			}
			// 0xe0 adds the handler bit because the skip button's listener depends on both the
			// order status and the handler.
			if ((dirtyFlags & 0xe0L) != 0L)
			{
				if (result != null)
				{
					eStatus = result.getEStatus();
				}
				else
				{
					eStatus = null;
				}
				long statusResultFlags = dirtyFlags & 0xc0L;
				if (statusResultFlags != 0L)
				{
					boolean isPartial;
					if (eStatus != null)
					{
						// Status strings are compared exactly and case-sensitively: "Cancelled",
						// "Partially Completed", and further down "Completed".
						isCancelled = eStatus.equals("Cancelled");
						isPartial = eStatus.equals("Partially Completed");
					}
					else
					{
						isPartial = false;
						isCancelled = false;
					}
					if (statusResultFlags != 0L)
					{
						long bits;
						if (isCancelled)
						{
							dirtyFlags |= 0x8000L;
							bits = 8L;
						}
						else
						{
							dirtyFlags |= 0x4000L;
							bits = 4L;
						}
						dirtyFlags2 |= bits;
					}
					if ((dirtyFlags2 & 0x10000L) != 0L)
					{
						dirtyFlags |= isCancelled ? 2199023255552L : 1099511627776L;
					}
					if ((dirtyFlags2 & 0x40L) != 0L)
					{
						dirtyFlags |= isCancelled ? 144115188075855872L : 72057594037927936L;
					}
					if ((dirtyFlags & 0xc0L) != 0L)
					{
						dirtyFlags2 |= isPartial ? 2L : 1L;
					}
					// A cancelled order gets the cancelled-order icon at the start of mLabelStatus
					// and hides mContainerStatus; a partially completed order shows mIconStatus.
					statusDrawable = isCancelled ? ViewDataBinding.getDrawableFromResource(this.mLabelStatus, R.drawable.ic_calcelled_order) : null;
					notCancelledVisibility = isCancelled ? 8 : 0;
					partialVisibility = isPartial ? 0 : 8;
				}
				else
				{
					statusDrawable = null;
					partialVisibility = 0;
					notCancelledVisibility = 0;
					isCancelled = false;
				}
				if (eStatus != null)
				{
					isCompleted = eStatus.equals("Completed");
				}
				else
				{
					isCompleted = false;
				}
				if ((dirtyFlags & 0xc0L) != 0L)
				{
					// A status other than "Completed" sets 0x40, 0x10000 and 0x400 in the second
					// word, which together form mask 0x10440 that enables the status label and
					// color step below; "Completed" sets 0x80, 0x20000 and 0x800 instead and gets
					// its label and color from a later override.
					if (isCompleted)
					{
						dirtyFlags2 = dirtyFlags2 | 0x80L | 0x20000L;
					}
					else
					{
						dirtyFlags2 = dirtyFlags2 | 0x40L | 0x10000L;
					}
				}
				if ((dirtyFlags & 0xe0L) != 0L)
				{
					if (isCompleted)
					{
						dirtyFlags2 |= 0x800L;
					}
					else
					{
						dirtyFlags2 |= 0x400L;
					}
				}
			}
			else
			{
				eStatus = null;
				statusDrawable = null;
				isCompleted = false;
				partialVisibility = 0;
				isCancelled = false;
				notCancelledVisibility = 0;
			}
			if ((dirtyFlags & 0xc4L) != 0L)
			{
				if (result != null)
				{
					itemBinding = result.itemBinding;
					orderBottles = result.getOrderBottles();
				}
				else
				{
					orderBottles = null;
					itemBinding = null;
				}
				// Re-registers local field 2 with the current order-bottle list, dropping the
				// observer on any earlier list; a null list only removes it.
				updateRegistration(2, orderBottles);
			}
			else
			{
				itemBinding = null;
				orderBottles = null;
			}
			// Drivers for driverList come straight from the Result whenever the result, item
			// binding or full-refresh bit is set.
			driverItems = (dirtyFlags & 0xd0L) != 0L && result != null ? result.getDriverinfo() : null;
			if ((dirtyFlags & 0xc1L) != 0L)
			{
				if (result != null)
				{
					notifications = result.getNotifications();
				}
				else
				{
					notifications = null;
				}
				// Observing the notification list means a change to it calls onChangeNotifications
				// and rebinds the four notification times.
				updateRegistration(0, notifications);
			}
			else
			{
				notifications = null;
			}
			long returnFlags = dirtyFlags & 0xc8L;
			if (returnFlags != 0L)
			{
				if (result != null)
				{
					itemBindingReturn = result.itemBindingReturn;
					orderReturnBottles = result.getOrderReturnBottles();
				}
				else
				{
					orderReturnBottles = null;
					itemBindingReturn = null;
				}
				updateRegistration(3, orderReturnBottles);
				int noReturnBottles;
				// A null list counts as empty: size 0 hides mLabelSecondary, mContainerDelivery
				// and bottleList, while one or more entries shows them.
				if ((orderReturnBottles != null ? orderReturnBottles.size() : 0) == 0)
				{
					noReturnBottles = 1;
				}
				else
				{
					noReturnBottles = 0;
				}
				dirtyFlags = returnFlags != 0L ? dirtyFlags | (noReturnBottles != 0 ? Long.MIN_VALUE : 4611686018427387904L) : dirtyFlags;
				returnBottlesVisibility = noReturnBottles != 0 ? 8 : 0;
			}
			else
			{
				returnBottlesVisibility = 0;
				itemBindingReturn = null;
				orderReturnBottles = null;
			}
		}
		else
		{
			// Reached only for a presenter-only change; none of these defaults is written, since
			// every order-data write is gated on other bits.
			eStatus = null;
			refundedVisibility = 0;
			statusDrawable = null;
			addressTypeDrawable = null;
			iCard = null;
			txNote = null;
			bottlesVisibility = 0;
			notCancelledVisibility = 0;
			bulkDependentVisibility = 0;
			partialVisibility = 0;
			notifications = null;
			orderReturnBottles = null;
			returnBottlesVisibility = 0;
			typeText = null;
			recurringVisibility = 0;
			instructionVisibility = 0;
			businessVisibility = 0;
			hasResult = 0;
			elevatorVisibility = 0;
			elevatorText = null;
			fAmount = null;
			driverInfoNull = 0;
			addressTypeText = null;
			amountEmpty = false;
			bulkFlagOne = false;
			fullAddress = null;
			driverinfo = null;
			bulkOneVisibility = 0;
			isCompleted = false;
			isCancelled = false;
			driverItems = null;
			itemBinding = null;
			orderBottles = null;
			itemBindingReturn = null;
			txInstruction = null;
			nextOrderVisibility = 0;
			vBusinessName = null;
			vBusinessHours = null;
			nextOrderDate = null;
			vhourFloor = null;
			orderNumberText = null;
		}
		// bulkOrNoDriver is 1 when tiIsBulk is "1" or the driver list is null; it later forces the
		// frequency text hidden.
		long frequencyFlags = dirtyFlags & 0xc0L;
		int bulkOrNoDriver;
		if (frequencyFlags != 0L)
		{
			if (bulkFlagOne)
			{
				bulkOrNoDriver = 1;
			}
			else
			{
				bulkOrNoDriver = driverInfoNull;
			}
			if (frequencyFlags != 0L)
			{
				dirtyFlags |= bulkOrNoDriver != 0 ? 36028797018963968L : 18014398509481984L;
			}
		}
		else
		{
			bulkOrNoDriver = 0;
		}
		String fOrderTotal;
		int hasOrderTotal;
		// Set only when a Result exists. A null total leaves hasOrderTotal at 0, which later puts
		// an empty string into mValueTotal.
		if ((dirtyFlags & 0x2000000000000000L) != 0L)
		{
			if (result != null)
			{
				fOrderTotal = result.getFOrderTotal();
			}
			else
			{
				fOrderTotal = null;
			}
			if (fOrderTotal != null)
			{
				hasOrderTotal = 1;
			}
			else
			{
				hasOrderTotal = 0;
			}
		}
		else
		{
			fOrderTotal = null;
			hasOrderTotal = 0;
		}
		int driverCount;
		int noDrivers;
		// For example an empty but non-null driver list gives driverCount 0 and noDrivers 1,
		// hiding driverList just as a null list does.
		if ((dirtyFlags2 & 0x100000L) != 0L)
		{
			if (driverinfo != null)
			{
				driverCount = driverinfo.size();
			}
			else
			{
				driverCount = 0;
			}
			if (driverCount == 0)
			{
				noDrivers = 1;
			}
			else
			{
				noDrivers = 0;
			}
		}
		else
		{
			driverCount = 0;
			noDrivers = 0;
		}
		// For fAmount "12.5" the gate bit is set and the value is parsed and formatted; text that
		// is not a number makes parseDouble throw NumberFormatException.
		String amountText = (dirtyFlags2 & 0x1000L) != 0L ? AppUtils.formatAmount(Double.valueOf(Double.parseDouble(fAmount)))
			: null;
		int statusColor;
		String statusLabel;
		// Runs only for an order that is not completed. isCancelled is re-read from eStatus
		// because a handler-only pass reached the branch above that left it false; the label
		// becomes lbl_orderCanceled1 in red or lbl_estimatedArrival in light black.
		if ((dirtyFlags2 & 0x10440L) != 0L)
		{
			if (eStatus != null)
			{
				isCancelled = eStatus.equals("Cancelled");
			}
			if ((dirtyFlags & 0xc0L) != 0L)
			{
				long bits;
				if (isCancelled)
				{
					dirtyFlags |= 0x8000L;
					bits = 8L;
				}
				else
				{
					dirtyFlags |= 0x4000L;
					bits = 4L;
				}
				dirtyFlags2 |= bits;
			}
			long labelFlags = dirtyFlags2 & 0x10000L;
			if (labelFlags != 0L)
			{
				dirtyFlags |= isCancelled ? 2199023255552L : 1099511627776L;
			}
			long colorFlags = dirtyFlags2 & 0x40L;
			if (colorFlags != 0L)
			{
				dirtyFlags |= isCancelled ? 144115188075855872L : 72057594037927936L;
			}
			if (labelFlags != 0L)
			{
				if (isCancelled)
				{
					statusLabel = this.mLabelStatus.getResources().getString(R.string.lbl_orderCanceled1);
				}
				else
				{
					statusLabel = this.mLabelStatus.getResources().getString(R.string.lbl_estimatedArrival);
				}
			}
			else
			{
				statusLabel = null;
			}
			if (colorFlags != 0L)
			{
				statusColor = ViewDataBinding.getColorFromResource(this.mLabelStatus,
					isCancelled ? R.color.colorRed : R.color.colorLightBlack);
			}
			else
			{
				statusColor = 0;
			}
		}
		else
		{
			statusLabel = null;
			statusColor = 0;
		}
		int hasUpdatedAt;
		String iUpdatedAt;
		if ((dirtyFlags & 0x800000L) != 0L)
		{
			if (result != null)
			{
				iUpdatedAt = result.getIUpdatedAt();
			}
			else
			{
				iUpdatedAt = null;
			}
			if (iUpdatedAt != null)
			{
				hasUpdatedAt = 1;
			}
			else
			{
				hasUpdatedAt = 0;
			}
		}
		else
		{
			iUpdatedAt = null;
			hasUpdatedAt = 0;
		}
		// The overrides in this block run only for a new Result or full refresh and adjust values
		// computed above.
		long statusFlags = dirtyFlags & 0xc0L;
		int driverListVisibility;
		if (statusFlags != 0L)
		{
			// Without a Result both timestamps are treated as missing, so neither is parsed.
			if (hasResult == 0)
			{
				hasUpdatedAt = 0;
			}
			if (hasResult == 0)
			{
				hasOrderTotal = 0;
			}
			// A completed order gets lbl_orderDelivered1 in green, because the earlier label step
			// ran only for orders that were not completed.
			if (isCompleted)
			{
				statusColor = ViewDataBinding.getColorFromResource(this.mLabelStatus, R.color.colorGreen);
			}
			// An empty or null amount shows the formatted value of zero instead of parsing.
			if (amountEmpty)
			{
				amountText = AppUtils.formatAmount(Integer.valueOf(0));
			}
			if (isCompleted)
			{
				statusLabel = this.mLabelStatus.getResources().getString(R.string.lbl_orderDelivered1);
			}
			int hideDriverList;
			// The driver list is hidden when it is null or has no entries.
			if (driverInfoNull != 0)
			{
				hideDriverList = 1;
			}
			else
			{
				hideDriverList = noDrivers;
			}
			if (statusFlags != 0L)
			{
				if (hasUpdatedAt != 0)
				{
					dirtyFlags |= 0x20000L;
				}
				else
				{
					dirtyFlags |= 0x10000L;
				}
			}
			if ((dirtyFlags & 0xc0L) != 0L)
			{
				dirtyFlags |= hasOrderTotal != 0 ? 34359738368L : 17179869184L;
			}
			if ((dirtyFlags & 0xc0L) != 0L)
			{
				dirtyFlags |= hideDriverList != 0 ? 8796093022208L : 4398046511104L;
			}
			driverListVisibility = hideDriverList != 0 ? 8 : 0;
		}
		else
		{
			statusColor = 0;
			amountText = null;
			statusLabel = null;
			hasOrderTotal = 0;
			hasUpdatedAt = 0;
			driverListVisibility = 0;
		}
		int closedVisibility;
		int openVisibility;
		if ((dirtyFlags & 0xe0L) != 0L)
		{
			// completed orders are handled like cancelled ones from here on
			if (isCompleted)
			{
				isCancelled = true;
			}
			if ((dirtyFlags & 0xc0L) != 0L)
			{
				long flags;
				long bits;
				// A closed order sets 0x200 and 0x800; an open one sets 0x100, which gates the
				// iCancel check, plus 0x400 and 0x400000000000000, which gate the recurring lookup
				// and the skip text.
				if (isCancelled)
				{
					flags = dirtyFlags | 0x200L | 0x800000000000L | 0x2000000000000L;
					bits = 576460752303423488L;
				}
				else
				{
					flags = dirtyFlags | 0x100L | 0x400000000000L | 0x1000000000000L;
					bits = 288230376151711744L;
				}
				dirtyFlags = flags | bits;
			}
			if ((dirtyFlags & 0xe0L) != 0L)
			{
				if (isCancelled)
				{
					dirtyFlags |= 0x800L;
				}
				else
				{
					dirtyFlags |= 0x400L;
				}
			}
			if ((dirtyFlags & 0xc0L) != 0L)
			{
				// A closed order shows mLabelStatus and hides mLabelPrimary and mLabelDelivery; an
				// open order does the reverse.
				closedVisibility = isCancelled ? 0 : 8;
				openVisibility = isCancelled ? 8 : 0;
			}
			else
			{
				openVisibility = 0;
				closedVisibility = 0;
			}
		}
		else
		{
			openVisibility = 0;
			isCancelled = false;
			closedVisibility = 0;
		}
		// Parsed only when the total was found non-null; the total is read again from the Result
		// when one exists.
		String orderTotalText = (dirtyFlags & 0x800000000L) != 0L
			? AppUtils.formatAmount(Double.valueOf(Double.parseDouble(result != null ? result.getFOrderTotal()
			: fOrderTotal))) : null;
		// When bulkOrNoDriver is 0 the marker 0x40000000000000 is set and emptiness is re-checked
		// from driverinfo; otherwise noDrivers is reused, and a later override sets the value to 1
		// anyway.
		int noDriverEntries = (dirtyFlags & 0x40000000000000L) != 0L ? (driverinfo != null ? driverinfo.size() : driverCount) == 0 ? 1 : 0 : noDrivers;
		// Only for open orders: an iCancel of exactly 1 hides the skip button, while null or any
		// other value shows it.
		long cancelFlags = dirtyFlags & 0x100L;
		int skipButtonVisibility;
		if (cancelFlags != 0L)
		{
			Integer iCancel;
			if (result != null)
			{
				iCancel = result.getICancel();
			}
			else
			{
				iCancel = null;
			}
			int notCancelled;
			if (ViewDataBinding.safeUnbox(iCancel) != 1)
			{
				notCancelled = 1;
			}
			else
			{
				notCancelled = 0;
			}
			if (cancelFlags != 0L)
			{
				dirtyFlags |= notCancelled != 0 ? 9007199254740992L : 4503599627370496L;
			}
			if (notCancelled == 0)
			{
				skipButtonVisibility = 8;
			}
			else
			{
				skipButtonVisibility = 0;
			}
		}
		else
		{
			skipButtonVisibility = 0;
		}
		ReportClickListener reportClick;
		// 0x800 is set only for a closed order, so the report listener is built only when the skip
		// button acts as a report button.
		if ((dirtyFlags & 0x800L) != 0L && handler != null)
		{
			ReportClickListener reportListener = mListenerB;
			if (reportListener == null)
			{
				reportListener = new ReportClickListener();
				mListenerB = reportListener;
			}
			reportClick = reportListener.setHandler(handler);
		}
		else
		{
			reportClick = null;
		}
		boolean isRecurringOrder;
		String skipButtonText;
		// Either bit means the order is open. The recurring flag is read again because this step
		// can run on a handler-only pass, where the earlier read was skipped.
		if ((dirtyFlags & 0x400000000000400L) != 0L)
		{
			String eRecurring;
			if (result != null)
			{
				eRecurring = result.getERecurring();
			}
			else
			{
				eRecurring = null;
			}
			if (eRecurring != null)
			{
				isRecurringOrder = eRecurring.equals("1");
			}
			else
			{
				isRecurringOrder = false;
			}
			if ((dirtyFlags & 0x400L) != 0L)
			{
				// Recurring sets 0x20000000, which builds the skip-service listener; otherwise
				// 0x10000000 builds the cancel-order listener.
				dirtyFlags |= isRecurringOrder ? 536870912L : 268435456L;
			}
			long skipTextFlags = dirtyFlags & 0x400000000000000L;
			if (skipTextFlags != 0L)
			{
				if (isRecurringOrder)
				{
					skipButtonText = this.mButtonSkip.getResources().getString(R.string.skip_service);
				}
				else
				{
					skipButtonText = this.mButtonSkip.getResources().getString(R.string.lbl_cancelOrder);
				}
			}
			else
			{
				skipButtonText = null;
			}
		}
		else
		{
			skipButtonText = null;
			isRecurringOrder = false;
		}
		String updatedAtText;
		if ((dirtyFlags & 0x20000L) != 0L)
		{
			// iUpdatedAt is multiplied by 1000 before formatting, so "60" becomes 60000, then
			// formatted into date and time text for orderIdText.
			updatedAtText = AppUtils.formatTimestamp(Long.parseLong(result != null ? result.getIUpdatedAt() : iUpdatedAt) * 1000L,
				"EEE, MMM dd, yyyy", "hh:mm a");
		}
		else
		{
			updatedAtText = null;
		}
		long buttonFlags = dirtyFlags & 0xc0L;
		int frequencyVisibility;
		if (buttonFlags != 0L)
		{
			// A closed order always shows the skip button, overriding the iCancel rule, and
			// relabels it lbl_report_order.
			if (isCancelled)
			{
				skipButtonVisibility = 0;
			}
			// Missing values become empty strings, so the views are cleared rather than keeping
			// older text.
			if (hasUpdatedAt == 0)
			{
				updatedAtText = "";
			}
			if (hasOrderTotal == 0)
			{
				orderTotalText = "";
			}
			if (bulkOrNoDriver != 0)
			{
				noDriverEntries = 1;
			}
			if (isCancelled)
			{
				skipButtonText = this.mButtonSkip.getResources().getString(R.string.lbl_report_order);
			}
			// Worked case: tiIsBulk "0" with two drivers gives bulkOrNoDriver 0 and
			// noDriverEntries 0, so mValueFrequency is visible; tiIsBulk "1" or no drivers hides
			// it.
			frequencyVisibility = noDriverEntries == 0 ? 0 : gone;
		}
		else
		{
			frequencyVisibility = 0;
			orderTotalText = null;
			updatedAtText = null;
			skipButtonVisibility = 0;
			skipButtonText = null;
		}
		SkipServiceClickListener skipServiceClick;
		View.OnClickListener cancelOrSkip;
		if ((dirtyFlags & 0x30000000L) != 0L)
		{
			if ((dirtyFlags & 0x20000000L) != 0L && handler != null)
			{
				SkipServiceClickListener skipServiceListener = mListenerA;
				if (skipServiceListener == null)
				{
					skipServiceListener = new SkipServiceClickListener();
					mListenerA = skipServiceListener;
				}
				skipServiceClick = skipServiceListener.setHandler(handler);
			}
			else
			{
				skipServiceClick = null;
			}
			if ((dirtyFlags & 0x10000000L) != 0L && handler != null)
			{
				CancelClickListener cancelListener = mListenerC;
				if (cancelListener == null)
				{
					cancelListener = new CancelClickListener();
					mListenerC = cancelListener;
				}
				cancelOrSkip = cancelListener.setHandler(handler);
			}
			else
			{
				cancelOrSkip = null;
			}
		}
		else
		{
			cancelOrSkip = null;
			skipServiceClick = null;
		}
		// For an open recurring order the skip-service listener replaces the cancel listener; for
		// a closed order the value is cleared because reportClick is used instead.
		if ((dirtyFlags & 0x400L) != 0L)
		{
			if (isRecurringOrder)
			{
				cancelOrSkip = skipServiceClick;
			}
		}
		else
		{
			cancelOrSkip = null;
		}
		long skipButtonFlags = dirtyFlags & 0xe0L;
		// Final listener for mButtonSkip: report for a closed order, otherwise skip service or
		// cancel order according to the recurring flag.
		View.OnClickListener skipButtonListener = skipButtonFlags != 0L ? isCancelled ? reportClick : cancelOrSkip : null;
		// All writes of order data happen here, only for a new Result or full refresh.
		if (buttonFlags != 0L)
		{
			ImageViewBindingAdapter.setImageDrawable(this.profileImage, addressTypeDrawable);
			// Each step image and divider receives a fixed status keyword together with the raw
			// eStatus; BindingAdapters decides the selected state or background from that pair.
			BindingAdapters.setSelectedByStatus(this.callImage, "accepted", eStatus);
			BindingAdapters.setSelectedByStatus(this.chatImage, "dispatched", eStatus);
			BindingAdapters.setSelectedByStatus(this.mapImage, "partial_delivered", eStatus);
			BindingAdapters.setSelectedByStatus(this.cancelImage, "delivered", eStatus);
			this.driverLayout.setVisibility(bulkDependentVisibility);
			this.mLabelPrimary.setVisibility(openVisibility);
			this.mLabelDelivery.setVisibility(openVisibility);
			TextViewBindingAdapter.setText(this.mValueTotal, orderTotalText);
			this.mContainerBottles.setVisibility(bottlesVisibility);
			BindingAdapters.setCardBrandImage(this.mIconCard, iCard);
			BindingAdapters.setCardBrandAndNumber(this.mLabelCard, iCard);
			this.mContainerNote.setVisibility(refundedVisibility);
			TextViewBindingAdapter.setText(this.mValueAmount, amountText);
			TextViewBindingAdapter.setText(this.mValueNote, txNote);
			// Uses the cancelled flag from before completed orders were merged into it, so a
			// completed order keeps mContainerStatus visible.
			this.mContainerStatus.setVisibility(notCancelledVisibility);
			BindingAdapters.setBackgroundByStatus(this.mDividerDispatchedTop, "dispatched", eStatus);
			BindingAdapters.setBackgroundByStatus(this.mDividerDispatchedBottom, "dispatched", eStatus);
			BindingAdapters.setBackgroundByStatus(this.mDividerPartialTop, "partial_delivered", eStatus);
			BindingAdapters.setBackgroundByStatus(this.mDividerPartialBottom, "partial_delivered", eStatus);
			BindingAdapters.setBackgroundByStatus(this.mDividerDeliveredTop, "delivered", eStatus);
			BindingAdapters.setBackgroundByStatus(this.mDividerDeliveredBottom, "delivered", eStatus);
			this.mIconStatus.setVisibility(partialVisibility);
			TextViewBindingAdapter.setDrawableStart(this.mLabelStatus, statusDrawable);
			TextViewBindingAdapter.setText(this.mLabelStatus, statusLabel);
			this.mLabelStatus.setTextColor(statusColor);
			this.mLabelStatus.setVisibility(closedVisibility);
			this.mButtonRemove.setVisibility(bulkOneVisibility);
			this.mDividerStatus.setVisibility(bulkDependentVisibility);
			TextViewBindingAdapter.setText(this.mValueAddress, fullAddress);
			TextViewBindingAdapter.setText(this.mValueType, addressTypeText);
			TextViewBindingAdapter.setText(this.mValueElevator, elevatorText);
			// mRowBusiness follows the elevator flag, while mRowHours and mRowBusinessName follow
			// the business address type.
			this.mRowBusiness.setVisibility(elevatorVisibility);
			TextViewBindingAdapter.setText(this.mValueHours, vhourFloor);
			this.mRowHours.setVisibility(businessVisibility);
			TextViewBindingAdapter.setText(this.mValueBusinessName, vBusinessName);
			this.mRowBusinessName.setVisibility(businessVisibility);
			TextViewBindingAdapter.setText(this.mValueBusinessHours, vBusinessHours);
			this.mRowInstruction.setVisibility(instructionVisibility);
			TextViewBindingAdapter.setText(this.mValueInstruction, txInstruction);
			this.mValueFrequency.setVisibility(frequencyVisibility);
			// mButtonCancel cancels the recurring order and is visible only for recurring orders.
			this.mButtonCancel.setVisibility(recurringVisibility);
			TextViewBindingAdapter.setText(this.mButtonSkip, skipButtonText);
			this.mButtonSkip.setVisibility(skipButtonVisibility);
			this.mLayoutRoot.setVisibility(nextOrderVisibility);
			this.mValueDelivery.setVisibility(bulkDependentVisibility);
			this.driverList.setVisibility(driverListVisibility);
			this.productList.setVisibility(bulkDependentVisibility);
			// The four inherited text views receive, in order, the update time, the next-order
			// date, the order-number label and the type text.
			TextViewBindingAdapter.setText(this.orderIdText, updatedAtText);
			TextViewBindingAdapter.setText(this.priceText, nextOrderDate);
			TextViewBindingAdapter.setText(this.addressText, orderNumberText);
			TextViewBindingAdapter.setText(this.statusText, typeText);
		}
		// Also runs on a handler-only change, so the header and these three buttons always use the
		// current handler, or have no listener when it is null.
		if ((dirtyFlags & 0xa0L) != 0)
		{
			this.mHeaderBinding.setClickHandler(handler);
			this.mButtonEdit.setOnClickListener(editClick);
			this.mButtonRemove.setOnClickListener(removeClick);
			this.mButtonCancel.setOnClickListener(handlerCallDriverClick);
		}
		// The header's view model is refreshed only for a presenter change or full refresh.
		if ((dirtyFlags & 0x82L) != 0)
		{
			this.mHeaderBinding.setViewModel(presenter);
		}
		if ((dirtyFlags & 0xc8L) != 0)
		{
			this.mLabelSecondary.setVisibility(returnBottlesVisibility);
			this.mContainerDelivery.setVisibility(returnBottlesVisibility);
			this.bottleList.setVisibility(returnBottlesVisibility);
			// Resets bottleList's adapter with the return item binding and list; both are null
			// when there is no Result.
			BindingRecyclerViewAdapters.setAdapter(this.bottleList, itemBindingReturn, orderReturnBottles, null, null, null);
		}
		if ((dirtyFlags & 0xc1L) != 0)
		{
			// Each time view gets the notification list and the exact text that selects its entry;
			// the matching is done in BindingAdapters.
			BindingAdapters.setNotificationTime(this.mNotifyAccepted, notifications, "order accepted");
			BindingAdapters.setNotificationTime(this.mNotifyDispatched, notifications, "order dispatched");
			BindingAdapters.setNotificationTime(this.mNotifyPartialDelivered, notifications, "Partial Delivered");
			BindingAdapters.setNotificationTime(this.mNotifyDelivered, notifications, "order delivered");
		}
		if (skipButtonFlags != 0L)
		{
			// Runs on handler, result or full-refresh changes, so the skip button never keeps a
			// listener from an earlier status or handler.
			this.mButtonSkip.setOnClickListener(skipButtonListener);
		}
		if ((dirtyFlags & 0x80L) != 0)
		{
			// Setup that runs only on a full refresh: linear layout managers, spacing and divider
			// decorations, and the fixed next-order caption in dateText.
			BindingRecyclerViewAdapters.setLayoutManager(this.driverList, LayoutManagers.linear());
			ViewUtils.addDrawableDivider(this.driverList, false, true);
			ViewUtils.addSpacingDecoration(this.driverList, 0.0f, this.driverList.getResources().getDimension(R.dimen.dp_5));
			BindingRecyclerViewAdapters.setLayoutManager(this.productList, LayoutManagers.linear());
			ViewUtils.addSpacingDecoration(this.productList, 0.0f, this.productList.getResources().getDimension(R.dimen.dp_5));
			BindingRecyclerViewAdapters.setLayoutManager(this.bottleList, LayoutManagers.linear());
			ViewUtils.addSpacingDecoration(this.bottleList, 0.0f, this.bottleList.getResources().getDimension(R.dimen.dp_5));
			TextViewBindingAdapter.setText(this.dateText, getRoot().getContext().getString(R.string.your_next_order_date));
		}
		if ((dirtyFlags & 0xd0L) != 0)
		{
			BindingRecyclerViewAdapters.setAdapter(this.driverList, driverItemBinding, driverItems, null, null, null);
		}
		if ((dirtyFlags & 0xc4L) != 0)
		{
			BindingRecyclerViewAdapters.setAdapter(this.productList, itemBinding, orderBottles, null, null, null);
		}
		// Flushes the header binding last, so the click handler and view model set above are
		// applied in this same pass.
		ViewDataBinding.executeBindingsOn(mHeaderBinding);
	}

	// Instance Variables
	private long					mDirtyFlags		= -1;
	/**
	 * Both words start at -1, but the constructor's invalidateAll overwrites them before any pass;
	 * the second word only ever holds bits derived inside executeBindings.
	 */
	private long					mDirtyFlags2	= -1;
	/**
	 * Binding of the included header layout from slot 59; it receives the handler and the
	 * presenter.
	 */
	private final ToolbarBinding	mHeaderBinding;
	
	private final LinearLayout				mContainerPrimary;
	private final LinearLayout				mContainerSecondary;
	private final CustomTextView			mLabelPrimary;
	private final CustomTextView			mLabelSecondary;
	private final LinearLayout				mContainerDelivery;
	private final CustomTextView			mLabelDelivery;
	private final CustomTextView			mValueTotal;
	private final CustomTextView			mButtonEdit;
	private final LinearLayout				mContainerBottles;
	private final AppCompatImageView		mIconCard;
	private final CustomTextView			mLabelCard;
	private final LinearLayout				mContainerNote;
	private final CustomTextView			mValueAmount;
	private final CustomTextView			mValueNote;
	private final LinearLayout				mContainerStatus;
	private final View						mDividerDispatchedTop;
	private final View						mDividerDispatchedBottom;
	private final View						mDividerPartialTop;
	private final View						mDividerPartialBottom;
	private final View						mDividerDeliveredTop;
	private final View						mDividerDeliveredBottom;
	private final CustomTextView			mNotifyAccepted;
	private final CustomTextView			mNotifyDispatched;
	private final CustomTextView			mNotifyPartialDelivered;
	private final CustomTextView			mNotifyDelivered;
	private final CustomTextView			mIconStatus;
	private final CustomTextView			mLabelStatus;
	private final CustomTextView			mButtonRemove;
	private final View						mDividerStatus;
	private final CustomTextView			mValueAddress;
	private final CustomTextView			mValueType;
	private final CustomTextView			mValueElevator;
	private final RelativeLayout			mRowBusiness;
	private final CustomTextView			mValueHours;
	private final RelativeLayout			mRowHours;
	private final CustomTextView			mValueBusinessName;
	private final RelativeLayout			mRowBusinessName;
	private final CustomTextView			mValueBusinessHours;
	private final LinearLayout				mRowInstruction;
	private final CustomTextView			mValueInstruction;
	private final CustomTextView			mValueFrequency;
	private final CustomTextView			mButtonCancel;
	private final CustomTextView			mButtonSkip;
	private final ConstraintLayout			mLayoutRoot;
	private final CustomTextView			mValueDelivery;
	/**
	 * Listeners cached across passes; each is created the first time it is needed and afterwards
	 * only rebound to the current handler.
	 */
	private EditClickListener				mListenerF;
	private SkipServiceClickListener		mListenerA;
	private ReportClickListener				mListenerB;
	private CancelClickListener				mListenerC;
	private CallDriverClickListener			mListenerD;
	private RemoveClickListener				mListenerE;
	// End Instance Variables
}
