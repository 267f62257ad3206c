/*
 * Checks that the deposit-refund screen loads its reasons and the refund amount, and refuses a
 * request with an empty holder name by marking that field without sending anything. A complete
 * request while bottles are still at home leads, on confirmation, to the pickup screen with the
 * backend's answer attached.
 */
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

@RunWith(RobolectricTestRunner.class)
public class RefundDepositActivityTest {

    @Test
    public void reasonsAndAmountLoadAndOnlyACompleteRequestIsSent() {
        TestSupport.backend();
        TestSupport.login();
        RefundDepositActivity screen = TestSupport.launch(RefundDepositActivity.class);
        AbstractRefundDepositBinding binding = TestSupport.binding(screen);
        // Both the first reason and the amount arrive from the backend, so the test waits for the
        // two of them.
        TestSupport.idleUntil(() -> "Moving away".contentEquals(binding.reasonText.getText()) && TestSupport.text(screen, "$43.00") != null);
        assertEquals(2, binding.spinner.getCount());

        TestSupport.text(screen, R.string.acc_request_refund).performClick();
        TestSupport.idleUntil(() -> TestSupport.error(TestSupport.field(screen, R.string.acc_hint_holder)) != null);
        assertEquals(screen.getString(R.string.error_msg_enter_holder_name), TestSupport.error(TestSupport.field(screen, R.string.acc_hint_holder)));
        // No alert appears, so the incomplete request was not sent.
        assertNull(TestSupport.alertMessage());

        TestSupport.field(screen, R.string.acc_hint_holder).setText("Carla Gomez");
        TestSupport.field(screen, R.string.acc_hint_bank).setText("First Bank");
        TestSupport.field(screen, R.string.acc_hint_account_no).setText("12345678");
        TestSupport.field(screen, R.string.acc_hint_routing_no).setText("021000021");
        TestSupport.text(screen, R.string.acc_request_refund).performClick();
        // bottles are still at home, so the backend offers to book their pickup first
        TestSupport.idleUntil(() -> TestSupport.alertMessage() != null);
        assertEquals("You still have 6 bottles. Schedule their pickup to get the deposit back?", TestSupport.alertMessage());
        TestSupport.alertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent pickup = TestSupport.awaitStarted(RefundOrderActivity.class);
        // The backend's answer is passed on as refund_data, and its response status, 202 here,
        // shows it is that answer.
        assertEquals(202, pickup.<com.h20.customer.model.refundDepositData.RefundDeposit>getParcelableExtra("refund_data").getResponseStatus().intValue());
    }
}
