/*
 * Passes the detail of each non-null ad result to AdManager.report with the stored context, and
 * does nothing for a null result.
 */
package app.media;

import android.content.Context;

import java.util.Objects;

import adtools.AdManager;
import adapi.AdListener;
import adapi.AdResult;

public final class AdResultListener extends AdListener {
   public final Context context;
   public final AdManager manager;

   public AdResultListener(AdManager manager, Context context) {
      this.context = context;
      this.manager = manager;
   }

   @Override
   public final void onAdResult(AdResult result) {
      if(result == null) {
         return;
      }

      // This throws NullPointerException when the constructor got a null manager, although report
      // itself is called statically.
      Objects.requireNonNull(this.manager);
      AdManager.report(this.context, result.detail, true, true);
   }
}
