package com.h20.customer.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.Intent;

import com.h20.customer.R;
import com.h20.customer.TestSupport;
import com.h20.customer.binding.AbstractRefundDepositBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RefundDepositActivityTest {

    @Test
    public void reasonsAndAmountLoadAndOnlyACompleteRequestIsSent() {
        TestSupport.backend();
        TestSupport.login();
        RefundDepositActivity screen = TestSupport.launch(RefundDepositActivity.class);
        AbstractRefundDepositBinding binding = Ui.binding(screen);
        TestSupport.idleUntil(() -> "Moving away".contentEquals(binding.reasonText.getText()) && Ui.text(screen, "$43.00") != null);
        assertEquals(2, binding.spinner.getCount());

        Ui.text(screen, R.string.acc_request_refund).performClick();
        TestSupport.idleUntil(() -> !Ui.error(Ui.field(screen, R.string.acc_hint_holder)).isEmpty());
        assertEquals(screen.getString(R.string.error_msg_enter_holder_name), Ui.error(Ui.field(screen, R.string.acc_hint_holder)));
        assertNull(Ui.alert());

        Ui.field(screen, R.string.acc_hint_holder).setText("Carla Gomez");
        Ui.field(screen, R.string.acc_hint_bank).setText("First Bank");
        Ui.field(screen, R.string.acc_hint_account_no).setText("12345678");
        Ui.field(screen, R.string.acc_hint_routing_no).setText("021000021");
        Ui.text(screen, R.string.acc_request_refund).performClick();
        // bottles are still at home, so the backend offers to book their pickup first
        TestSupport.idleUntil(() -> Ui.alert() != null);
        assertEquals("You still have 6 bottles. Schedule their pickup to get the deposit back?", Ui.alert());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent pickup = TestSupport.awaitStarted(RefundOrderActivity.class);
        assertEquals(202, pickup.<com.h20.customer.model.refundDepositData.RefundDeposit>getParcelableExtra("refund_data").getResponseStatus().intValue());
    }
}
