/*
 * Turns a View click into a ViewClickCallback call that carries an integer fixed at construction.
 * One callback can then serve several views and tell them apart by that id, as
 * ProductReturnBinding2 does with ids 1 and 2.
 */
package com.h20.customer.callback;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
   final ViewClickCallback callback;
   final int position;

   public ViewClickListener(ViewClickCallback callback, int position) {
      this.callback = callback;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      this.callback.onItemAction(this.position, view);
   }

   public interface ViewClickCallback {
      void onItemAction(int id, View view);
   }
}
