/*
 * Click callbacks for four title bar views, each receiving the clicked View.
 */
package com.h20.customer.utils;

import android.view.View;

public interface TitleBarClickListener {

    void ivLeftClicked(View view);
    void ivRightClicked(View view);

    void tvLeftClicked(View view);
    void tvRightClicked(View view);

}
