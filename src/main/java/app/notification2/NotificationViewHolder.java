/*
 * Wraps a notification's root view; subclasses supply its action button through getButton.
 */
package app.notification2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

public abstract class NotificationViewHolder {
   private View view;
   private AppCompatButton button;

   public NotificationViewHolder(View view) {
      this.view = view;
   }

   public View getView() {
      return view;
   }

   public abstract AppCompatButton getButton();
}
