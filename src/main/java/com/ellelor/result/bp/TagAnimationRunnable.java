/*
 * Background loop that, every 20 ms while the activity's run flag is set, posts one animation step
 * to the activity's handler: 4097 for the result tag, or 4098 for the wave tag only when the
 * result tag is not shown.
 */
package com.ellelor.result.bp;

import android.os.Message;
import android.util.Log;

class TagAnimationRunnable implements Runnable {
   final BP_Result_ActV2 activity;

   TagAnimationRunnable(BP_Result_ActV2 activity) {
      this.activity = activity;
   }

   public void run() {
      while(true) {
         // run is checked before the sleep, so one more message can follow after the handler
         // clears it; the handler then leaves the layout unchanged.
         if(!this.activity.run) {
            return;
         }

         try {
            Thread.sleep(20L);
            if(this.activity.isShowTag_result) {
               Log.i(this.activity.TAG, "ADD_TAG_RESULT----发handler消息");
               Message resultMessage = new Message();
               resultMessage.what = 4097;
               this.activity.handler.sendMessage(resultMessage);
            } else if(this.activity.isShowTag_Wave) {
               Log.i(this.activity.TAG, "ADD_TAG_WAVE");
               Message waveMessage = new Message();
               waveMessage.what = 4098;
               this.activity.handler.sendMessage(waveMessage);
            }
         } catch (InterruptedException e) {
            // An interrupt does not end the loop; only clearing run does.
            e.printStackTrace();
         }
      }
   }
}
