/*
 * Handles broadcasts in one of two modes fixed at construction. The no-argument constructor
 * selects HDMI audio plug handling. The int constructor ignores its argument and selects clearing
 * two flags under a shared lock, then calling a helper with the context.
 */
package app.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.ads.uu;

public final class AudioPlugReceiver extends BroadcastReceiver {
   public final int mode;

   public AudioPlugReceiver() {
      this.mode = 1;
   }

   public AudioPlugReceiver(int unused) {
      this.mode = 0;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      switch(this.mode) {
      case 0:
         synchronized(uu.lock) {
            uu.settingRead = false;
            uu.debugLoggingEnabled = false;
            AdLog.log("Ad debug logging enablement is out of date.");
         }

         com.bumptech.glide.e_2.z(context);
         break;
      default: {
         if ("android.media.action.HDMI_AUDIO_PLUG".equals(intent.getAction())) {
            int state = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", -1);
            // A missing plug-state extra gives -1, which matches neither branch and leaves the
            // stored value unchanged.
            if (state == 0) {
               // HDMI audio unplugged
               com.google.android.gms.internal.play_billing.k0_2.g = 1;
            } else if (state == 1) {
               // HDMI audio plugged in
               com.google.android.gms.internal.play_billing.k0_2.g = 2;
            }
         }
         break;
      }
      }

   }
}
