/*
 * Binds a refund-deposit screen: a formatted deposit amount, five editable fields (routing number,
 * comment, holder name, bank name, account number) with error layouts, a submit button, a report
 * row and an included header binding. Setters store a variable, set its dirty bit and request a
 * rebind, while property changes from the observed ProductState and AddressState reach
 * onFieldChange and set finer bits. executeBindings snapshots and clears the bits under a lock,
 * reads only the values those bits cover, writes them to views and then runs the header binding.
 * Text watchers installed on full invalidation push user edits back into formViewModel's setters,
 * which makes the form fields two-way.
 */
package com.h20.customer.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.h20.customer.R;
import com.h20.customer.account.RefundDepositActivity;
import com.h20.customer.custom.CustomEditText;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.viewmodel.AddressState;
import com.h20.customer.viewmodel.ProductState;
import com.h20.customer.model.depositData.Result;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.ViewUtils;

public class RefundDepositBinding extends AbstractRefundDepositBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		// Sixteen binding slots; the included header layout fills slot 13 and hangs off root index
		// 0.
		sIncludes = new ViewDataBinding.IncludedLayouts(16);
		sIncludes.setIncludes(0, new String[] { "header_layout" },
				new int[] { 13 },
				new int[] { R.layout.header_layout });
		// Views located by id instead of by binding tag land in slots 14 and 15.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.rlReport, 14);
		sViewsWithIds.put(R.id.spinnerReport, 15);
	}

	// views
	private final CustomEditText mHolderNameEdit;
	private final TextInputLayout mBankNameLayout;
	private final CustomEditText mRoutingNumberEdit;
	private final TextInputLayout mRoutingNumberLayout;
	/**
	 * Inverse listener for two-way binding: it reads the edit's current text as a string and hands
	 * it to formViewModel, and when no formViewModel is set the edit is simply not stored. The
	 * four listeners below follow the same pattern for their own fields.
	 */
	private InverseBindingListener mAccountNumberEditandroidTextAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			String accountNumber = TextViewBindingAdapter.getTextString(mAccountNumberEdit);
			// Copying the field into a local means a concurrent setFormViewModel cannot swap it
			// out between the null check and the call.
			AddressState viewModel = formViewModel;
			if (viewModel != null) {
				viewModel.setAccountNumber(accountNumber);
			}
		}
	};
	private final CustomEditText mAccountNumberEdit;
	private final RelativeLayout mRootLayout;
	/**
	 * Listener instances are created lazily in executeBindings and then reused, each repointed at
	 * the current refundHandler.
	 */
	private PrimaryClickListener mPrimaryClickListener;
	private SecondaryClickListener mSecondaryClickListener;
	private final TextInputLayout mAccountNumberLayout;
	private final CustomEditText mBankNameEdit;
	private InverseBindingListener mBankNameEditandroidTextAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			String bankName = TextViewBindingAdapter.getTextString(mBankNameEdit);
			AddressState viewModel = formViewModel;
			if (viewModel != null) {
				viewModel.setBankName(bankName);
			}
		}
	};
	private InverseBindingListener mHolderNameEditandroidTextAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			String holderName = TextViewBindingAdapter.getTextString(mHolderNameEdit);
			AddressState viewModel = formViewModel;
			if (viewModel != null) {
				viewModel.setHolderName(holderName);
			}
		}
	};
	private final CustomEditText mCommentEdit;
	private InverseBindingListener mCommentEditandroidTextAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			String comment = TextViewBindingAdapter.getTextString(mCommentEdit);
			AddressState viewModel = formViewModel;
			if (viewModel != null) {
				viewModel.setComment(comment);
			}
		}
	};
	private final TextInputLayout mHolderNameLayout;
	private final CustomTextView mDepositAmountText;
	private InverseBindingListener mRoutingNumberEditandroidTextAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			String routingNumber = TextViewBindingAdapter.getTextString(mRoutingNumberEdit);
			AddressState viewModel = formViewModel;
			if (viewModel != null) {
				viewModel.setRoutingNumber(routingNumber);
			}
		}
	};
	/**
	 * Bit map: 0x1 viewModel, 0x2 header, 0x4 formViewModel, 0x8 result, 0x10 refundHandler,
	 * 0x20/0x40/0x80/0x100 formViewModel field ids 7/8/1/84, 0x200 full invalidation. The
	 * constructor's invalidateAll replaces the initial all-ones value with 0x200.
	 */
	private long mDirtyFlags = -1L;

	public RefundDepositBinding(DataBindingComponent bindingComponent,
	                            View root) {
		// The slot count of 16 must match sIncludes, or the indexes used in the private
		// constructor would go out of range.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 16,
				sIncludes, sViewsWithIds));
	}

	private RefundDepositBinding(DataBindingComponent bindingComponent,
	                             View root, Object[] bindings) {
		// 3 is the number of observed local fields: 0 viewModel, 1 header, 2 formViewModel,
		// matching the cases in onFieldChange.
		super(bindingComponent, root, 3, (CustomEditText) bindings[2],
				(ToolbarBinding) bindings[13], (RelativeLayout) bindings[14],
				(Spinner) bindings[15], (CustomTextView) bindings[12]);
		submitButton.setTag(null);
		mRootLayout = (RelativeLayout) bindings[0];
		mRootLayout.setTag(null);
		mDepositAmountText = (CustomTextView) bindings[1];
		mDepositAmountText.setTag(null);
		mRoutingNumberLayout = (TextInputLayout) bindings[10];
		mRoutingNumberLayout.setTag(null);
		mRoutingNumberEdit = (CustomEditText) bindings[11];
		mRoutingNumberEdit.setTag(null);
		mCommentEdit = (CustomEditText) bindings[3];
		mCommentEdit.setTag(null);
		mHolderNameLayout = (TextInputLayout) bindings[4];
		mHolderNameLayout.setTag(null);
		mHolderNameEdit = (CustomEditText) bindings[5];
		mHolderNameEdit.setTag(null);
		mBankNameLayout = (TextInputLayout) bindings[6];
		mBankNameLayout.setTag(null);
		mBankNameEdit = (CustomEditText) bindings[7];
		mBankNameEdit.setTag(null);
		mAccountNumberLayout = (TextInputLayout) bindings[8];
		mAccountNumberLayout.setTag(null);
		mAccountNumberEdit = (CustomEditText) bindings[9];
		mAccountNumberEdit.setTag(null);
		rlReport.setTag(null);
		setRootTag(root);
		// This must run after every view field is assigned, because the rebind it schedules writes
		// to all of them.
		invalidateAll();
	}

	/**
	 * Only fieldId 0, meaning the whole object changed, marks viewModel dirty. Notifications for
	 * single properties are ignored because executeBindings only hands the object on to the
	 * header.
	 */
	private boolean onChangeViewModel(ProductState ViewModel, int fieldId) {
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		return true;
	}

	private boolean onChangeFormViewModel(AddressState FormViewModel,
	                                      int fieldId) {
		// Each field id maps to its own bit, so only the matching view is refreshed; for example
		// fieldId 7 sets 0x20, which passes only the 0x224 test in executeBindings and refreshes
		// just the holder-name error. fieldId 0 sets 0x4, which passes every form test.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		} else if (fieldId == 7) {
			synchronized (this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		} else if (fieldId == 8) {
			synchronized (this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		} else if (fieldId == 1) {
			synchronized (this) {
				mDirtyFlags |= 0x80L;
			}
			return true;
		} else if (fieldId == 84) {
			synchronized (this) {
				mDirtyFlags |= 0x100L;
			}
			return true;
		}
		// Unrecognised field ids return false, so no rebind is requested.
		return false;
	}

	private boolean onChangeHeader(ToolbarBinding Header, int fieldId) {
		// Only a whole-object change of the header is recorded.
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		return true;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// Taking and clearing the flags in one locked step means changes that arrive while views
		// are being written set fresh bits for the next pass and are not lost.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String formViewModelRoutingNumber = null;
		String formViewModelAccountNumber = null;
		RefundDepositActivity.ToolbarClickHandler refundHandler = this.refundHandler;
		String formViewModelBankNameError = null;
		ProductState viewModel = this.viewModel;
		Double resultDeposit = null;
		PrimaryClickListener refundHandlerOnSubmitButtonAndroidViewViewOnClickListener = null;
		String formViewModelHolderNameError = null;
		Result result = this.result;
		String formViewModelHolderName = null;
		String formViewModelAccountNumberError = null;
		SecondaryClickListener refundHandlerOnReasonClickAndroidViewViewOnClickListener = null;
		String formViewModelBankName = null;
		AddressState formViewModel = this.formViewModel;
		String formViewModelRoutingNumberError = null;
		String formViewModelComment = null;
		boolean hasDeposit = false;

		// 0x208 is the result bit 0x8 plus the full-invalidation bit 0x200.
		if ((dirtyFlags & 0x208L) != 0) {
			if (result != null) {
				// read result.deposite
				resultDeposit = result.getDeposite();
			}
			// True when a deposit value is present.
			hasDeposit = (resultDeposit) != null;

			if ((dirtyFlags & 0x208L) != 0) {
				if (hasDeposit) {
					dirtyFlags |= 0x800L;
				} else {
					dirtyFlags |= 0x400L;
				}
			}
		}
		// 0x210 covers refundHandler or full invalidation. When the handler is null both listener
		// locals stay null, so the views below get null listeners and the header gets a null
		// handler.
		if ((dirtyFlags & 0x210L) != 0 && (refundHandler) != null) {
			// read refundHandler::onSubmitClick
			if (mPrimaryClickListener == null) {
				mPrimaryClickListener = new PrimaryClickListener();
			}
			// setHandler returns the listener itself for a non-null handler, so the same instance
			// is reused across rebinds.
			refundHandlerOnSubmitButtonAndroidViewViewOnClickListener = mPrimaryClickListener.setHandler(refundHandler);
			// read refundHandler::onReasonClick
			if (mSecondaryClickListener == null) {
				mSecondaryClickListener = new SecondaryClickListener();
			}
			refundHandlerOnReasonClickAndroidViewViewOnClickListener = mSecondaryClickListener.setHandler(refundHandler);
		}
		// 0x3e4 is the union 0x200|0x100|0x80|0x40|0x20|0x4, any bit that touches the form, so the
		// field reads below are skipped when only the header, result or handler changed.
		if ((dirtyFlags & 0x3e4L) != 0) {

			// The five texts are reread only when formViewModel is replaced or changed as a whole
			// (0x4), or on full invalidation, not when a single error property changes.
			if ((dirtyFlags & 0x204L) != 0) {
				if (formViewModel != null) {
					// read formViewModel.comment
					formViewModelComment = formViewModel.getComment();
					// read formViewModel.accountNumber
					formViewModelAccountNumber = formViewModel.getAccountNumber();
					// read formViewModel.holderName
					formViewModelHolderName = formViewModel.getHolderName();
					// read formViewModel.bankName
					formViewModelBankName = formViewModel.getBankName();
					// read formViewModel.routingNumber
					formViewModelRoutingNumber = formViewModel.getRoutingNumber();
				}
			}
			// 0x304 pairs field id 84's bit 0x100 with the routing-number error; the next three
			// tests pair bits 0x20, 0x80 and 0x40 with the holder-name, account-number and
			// bank-name errors in the same way.
			if ((dirtyFlags & 0x304L) != 0) {
				if (formViewModel != null) {
					// read formViewModel.routingNumberError
					formViewModelRoutingNumberError = formViewModel.getRoutingNumberError();
				}
			}
			if ((dirtyFlags & 0x224L) != 0) {
				if (formViewModel != null) {
					// read formViewModel.holderNameError
					formViewModelHolderNameError = formViewModel.getHolderNameError();
				}
			}
			if ((dirtyFlags & 0x284L) != 0) {
				if (formViewModel != null) {
					// read formViewModel.accountNumberError
					formViewModelAccountNumberError = formViewModel.getAccountNumberError();
				}
			}
			if ((dirtyFlags & 0x244L) != 0) {
				if (formViewModel != null) {
					// read formViewModel.bankNameError
					formViewModelBankNameError = formViewModel.getBankNameError();
				}
			}
		}
		String depositAmountText = null;
		// The ternary has type double, so resultDeposit is unboxed only on the hasDeposit branch,
		// where it is non-null; a null Double would throw if it were unboxed.
		if ((dirtyFlags & 0x208L) != 0) {
			// a missing deposit is shown as zero
			depositAmountText = AppUtils.formatAmount(hasDeposit ? resultDeposit : 0D);
		}
		if ((dirtyFlags & 0x210L) != 0) {
			// The submit button, the header and the report row are all rewired together, so they
			// always share the same handler.
			this.submitButton.setOnClickListener(refundHandlerOnSubmitButtonAndroidViewViewOnClickListener);
			this.headerBinding.setClickHandler(refundHandler);
			this.rlReport.setOnClickListener(refundHandlerOnReasonClickAndroidViewViewOnClickListener);
		}
		if ((dirtyFlags & 0x201L) != 0) {
			// The header is bound to the same ProductState this binding observes through local
			// field 0.
			this.headerBinding.setViewModel(viewModel);
		}
		if ((dirtyFlags & 0x208L) != 0) {
			TextViewBindingAdapter.setText(this.mDepositAmountText, depositAmountText);
		}
		if ((dirtyFlags & 0x304L) != 0) {
			ViewUtils.setErrorText(this.mRoutingNumberLayout, formViewModelRoutingNumberError);
		}
		// TextViewBindingAdapter.setText leaves a view alone when its text already matches, so
		// echoing back a value the user just typed does not reset the cursor or loop through the
		// inverse listeners.
		if ((dirtyFlags & 0x204L) != 0) {
			TextViewBindingAdapter.setText(this.mRoutingNumberEdit, formViewModelRoutingNumber);
			TextViewBindingAdapter.setText(this.mCommentEdit, formViewModelComment);
			TextViewBindingAdapter.setText(this.mHolderNameEdit, formViewModelHolderName);
			TextViewBindingAdapter.setText(this.mBankNameEdit, formViewModelBankName);
			TextViewBindingAdapter.setText(this.mAccountNumberEdit, formViewModelAccountNumber);
		}
		// Watchers are attached only on full invalidation, which happens in the constructor and on
		// each later invalidateAll.
		if ((dirtyFlags & 0x200L) != 0) {
			TextViewBindingAdapter.setTextWatcher(this.mRoutingNumberEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mRoutingNumberEditandroidTextAttrChanged);
			TextViewBindingAdapter.setTextWatcher(this.mCommentEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mCommentEditandroidTextAttrChanged);
			TextViewBindingAdapter.setTextWatcher(this.mHolderNameEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mHolderNameEditandroidTextAttrChanged);
			TextViewBindingAdapter.setTextWatcher(this.mBankNameEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mBankNameEditandroidTextAttrChanged);
			TextViewBindingAdapter.setTextWatcher(this.mAccountNumberEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mAccountNumberEditandroidTextAttrChanged);
		}
		if ((dirtyFlags & 0x224L) != 0) {
			ViewUtils.setErrorText(this.mHolderNameLayout, formViewModelHolderNameError);
		}
		if ((dirtyFlags & 0x244L) != 0) {
			ViewUtils.setErrorText(this.mBankNameLayout, formViewModelBankNameError);
		}
		if ((dirtyFlags & 0x284L) != 0) {
			ViewUtils.setErrorText(this.mAccountNumberLayout, formViewModelAccountNumberError);
		}
		// The header runs last, after it has received its handler and view model in this pass.
		executeBindingsOn(headerBinding);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// A pending rebind in the included header also counts as pending here.
		if (headerBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void setRefundHandler(
			RefundDepositActivity.ToolbarClickHandler RefundHandler) {
		// The handler is stored without updateRegistration, so only this setter, not any change
		// inside the handler, triggers a rebind.
		this.refundHandler = RefundHandler;
		synchronized (this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(36);
		super.requestRebind();
	}

	@Override
	public void setViewModel(ProductState ViewModel) {
		// Registering under local field 0 moves the change listener from the previous ProductState
		// to the new one, so its notifications reach onChangeViewModel.
		updateRegistration(0, ViewModel);
		this.viewModel = ViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(38);
		super.requestRebind();
	}

	@Override
	public void setFormViewModel(AddressState FormViewModel) {
		// Registering under local field 2 routes this AddressState's property changes to
		// onChangeFormViewModel.
		updateRegistration(2, FormViewModel);
		this.formViewModel = FormViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(79);
		super.requestRebind();
	}

	@Override
	public void setResult(Result Result) {
		// The result is not registered, so only calling setResult, not a mutation inside Result,
		// refreshes the deposit text.
		this.result = Result;
		synchronized (this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(17);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// The ids checked here are the same ones the setters pass to notifyPropertyChanged; any
		// other id returns false and leaves the state unchanged.
		boolean variableSet = true;
		if (38 == variableId) {
			setViewModel((ProductState) variable);
		} else if (17 == variableId) {
			setResult((Result) variable);
		} else if (36 == variableId) {
			setRefundHandler((RefundDepositActivity.ToolbarClickHandler) variable);
		} else if (79 == variableId) {
			setFormViewModel((AddressState) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object,
	                                int fieldId) {
		// The case numbers are the local field ids passed to updateRegistration and to the super
		// constructor's count of 3.
		switch (localFieldId) {
			case 0:
				return onChangeViewModel((ProductState) object, fieldId);
			case 1:
				return onChangeHeader((ToolbarBinding) object, fieldId);
			case 2:
				return onChangeFormViewModel((AddressState) object, fieldId);
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigning exactly 0x200 drops the other bits safely, because every mask tested in
			// executeBindings includes 0x200.
			mDirtyFlags = 0x200L;
		}
		// The header is invalidated too, so a full rebind here also redraws the included layout.
		headerBinding.invalidateAll();
		requestRebind();
	}

	/**
	 * Routes clicks on the report row to the handler's onReasonClick.
	 */
	public static class SecondaryClickListener implements View.OnClickListener {
		private RefundDepositActivity.ToolbarClickHandler value;

		public SecondaryClickListener setHandler(
				RefundDepositActivity.ToolbarClickHandler handler) {
			this.value = handler;
			// Returning null for a null handler lets executeBindings install no listener at all.
			return handler == null ? null : this;
		}

		@Override
		public void onClick(android.view.View arg0) {
			this.value.onReasonClick(arg0);
		}
	}

	/**
	 * Routes submit-button clicks to the handler's onSubmitClick, reused and repointed just like
	 * SecondaryClickListener.
	 */
	public static class PrimaryClickListener implements View.OnClickListener {
		private RefundDepositActivity.ToolbarClickHandler value;

		public PrimaryClickListener setHandler(
				RefundDepositActivity.ToolbarClickHandler handler) {
			this.value = handler;
			return handler == null ? null : this;
		}

		@Override
		public void onClick(android.view.View arg0) {
			this.value.onSubmitClick(arg0);
		}
	}

}
