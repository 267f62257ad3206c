/*
 * Opens the receipt and report screens from a completed order's detail screen. setUp places a
 * one-time order with a return, moves it to Completed and opens it, so both tests start from that
 * screen. The receipt test checks the shown amounts against the backend's stored totals formatted
 * by AppUtils.formatAmount. It finds the receipt's info pop-ups as Tooltip children of the content
 * view.
 */
package com.h20.customer.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.fenchtose.tooltip.Tooltip;
import com.google.gson.JsonObject;
import com.h20.customer.R;
import com.h20.customer.TestSupport;
import com.h20.customer.binding.OrderDetailBinding2;
import com.h20.customer.binding.ReportReasonBinding;
import com.h20.customer.utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class ReceiptReportTest {

    private Backend backend;
    private String id;
    /**
     * Detail screen of the completed order, opened in setUp for both tests.
     */
    private OrderDetailActivity detail;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
        TestSupport.login();
        TestSupport.storeSettings();
        id = Tracking.placeOrder(2, false, true);
        backend.advanceOrder(id, "Accepted");
        backend.advanceOrder(id, "Completed");
        detail = Tracking.openOrder(id);
    }

    /**
     * Returns the first direct child that is a Tooltip, or null if there is none; deeper views are
     * not searched.
     */
    private static Tooltip shown(ViewGroup container) {
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof Tooltip) return (Tooltip) container.getChildAt(i);
        }
        return null;
    }

    @Test
    public void receiptShowsTheLinesAndTotalsAndItsInfoPopUps() {
        TestSupport.text(detail.getWindow().getDecorView(), detail.getString(R.string.trk_view_receipt)).performClick();
        // The receipt screen gets the started intent after a parcel round trip, as the system
        // would hand it over.
        OrderReceiptActivity receipt = TestSupport.launch(Tracking.parcelled(TestSupport.awaitStarted(OrderReceiptActivity.class)));
        OrderDetailBinding2 b = TestSupport.binding(receipt);
        // The stored order gives the totals that must appear on screen, each formatted by
        // AppUtils.formatAmount.
        JsonObject order = backend.orders(TestSupport.EMAIL).stream().filter(o -> o.get("iOrderId").getAsString().equals(id)).findFirst().get();

        assertEquals(1, TestSupport.rowCount(b.recyclerView));
        assertNotNull(TestSupport.withText(Tracking.row(b.recyclerView, 0), "5 Gallon Spring Water"));
        assertNotNull(TestSupport.withText(b.getRoot(), AppUtils.formatAmount(Double.valueOf(order.get("fOrderTotal").getAsString()))));
        assertNotNull(TestSupport.withText(b.getRoot(), AppUtils.formatAmount(Double.valueOf(order.get("fBottleCost").getAsString()))));
        // 2 bottles at a $7.00 deposit each
        ViewGroup depositRow = (ViewGroup) TestSupport.withText(b.getRoot(), receipt.getString(R.string.trk_deposit)).getParent();
        // Example: 2 bottles at 7.00 each gives 14.00, which must appear in the same row as the
        // deposit label.
        assertNotNull(TestSupport.withText(depositRow, "$14.00"));

        ViewGroup window = receipt.findViewById(android.R.id.content);
        // Clicking backButton here is expected to add a tooltip holding the card refund message to
        // the content view.
        b.backButton.performClick();
        Tooltip card = shown(window);
        // Waits until the tooltip's content has a height, so its text is checked only after
        // layout.
        TestSupport.idleUntil(() -> card.getChildAt(0).getHeight() > 0);
        assertTrue(TestSupport.withText(card, receipt.getString(R.string.msg_refund_for_return_card)) != null);
        // The second pop-up replaces the first: the old tooltip is detached and the credit refund
        // message is shown.
        b.shareButton.performClick();
        assertNull(card.getParent());
        assertNotNull(TestSupport.withText(shown(window), receipt.getString(R.string.msg_refund_for_return_credit)));
    }

    @Test
    public void reportsAProblemWithAReasonAndAComment() {
        TestSupport.text(detail.getWindow().getDecorView(), detail.getString(R.string.lbl_report_order)).performClick();
        ReportOrderActivity report = TestSupport.launch(TestSupport.awaitStarted(ReportOrderActivity.class));
        ReportReasonBinding b = TestSupport.binding(report);
        // The reasons load from the backend; the test waits for exactly three rows.
        TestSupport.idleUntil(() -> TestSupport.rowCount(b.reasonList) == 3);

        View damaged = Tracking.row(b.reasonList, 1);
        assertNotNull(TestSupport.withText(damaged, "Bottle damaged or leaking"));
        damaged.performClick();
        // Selection is kept on the binding's reasons list, and index 1 matches the clicked row 1.
        assertTrue(b.getReasons().get(1).isSelected());
        b.reasonInput.setText("Two bottles were leaking");
        TestSupport.text(b.getRoot(), report.getString(R.string.trk_submit)).performClick();

        TestSupport.idleUntil(report::isFinishing);
        // Only the start of the thank-you toast is compared.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Thank you. We received your report"));
    }
}
