/*
 * Checks that the rating list shows the user's ratings with their average and loads a further page
 * when scrolled to the end.
 */
package com.h20.customer.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;

import com.h20.customer.TestSupport;
import com.h20.customer.binding.RatingAndReviewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class RatingAndReviewActivityTest {

    @Test
    public void theUsersRatingsShowWithTheirAverageAndPageOnScrolling() {
        Backend backend = TestSupport.backend();
        for (int i = 0; i < 10; i++) {
            // Ten 5.0 ratings are added before login; with the one the account already holds, that
            // makes eleven.
            backend.rateCustomer(TestSupport.EMAIL, "502", "5.0", "Visit " + i);
        }
        TestSupport.login();
        RatingAndReviewActivity screen = TestSupport.launch(RatingAndReviewActivity.class);
        RatingAndReviewBinding binding = TestSupport.binding(screen);
        RecyclerView rows = binding.reviewList;
        TestSupport.idleUntil(() -> TestSupport.rowCount(rows) == 10);
        assertNotNull(TestSupport.text(screen, "5.0"));

        rows.scrollBy(0, 5000);
        // The scroll loads the eleventh rating, index 10, which is the one not added here, so its
        // comment differs from the Visit ones.
        TestSupport.idleUntil(() -> binding.getResult().getRating().size() == 11 && !binding.getResult().getRating().contains(null));
        assertEquals("Easy access, bottles ready.", binding.getResult().getRating().get(10).getVComment());
    }
}
