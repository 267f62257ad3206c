package com.h20.customer.account;

import static org.junit.Assert.assertNotNull;

import com.h20.customer.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RatingAndReviewActivityTest {

    @Test
    public void theFirstPageOfTheUsersRatingsShowsWithTheirAverage() {
        TestSupport.backend();
        TestSupport.login();
        RatingAndReviewActivity screen = TestSupport.launch(RatingAndReviewActivity.class);
        TestSupport.idleUntil(() -> Ui.text(screen, "Easy access, bottles ready.") != null);
        assertNotNull(Ui.text(screen, "5.0"));
    }
}
