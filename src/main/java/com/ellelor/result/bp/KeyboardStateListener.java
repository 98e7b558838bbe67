package com.ellelor.result.bp;

class KeyboardStateListener implements KeyBoardLayout.onKybdsChangeListener {
   final BP_Result_ActV2 activity;

   KeyboardStateListener(BP_Result_ActV2 activity) {
      this.activity = activity;
   }

   /**
    * KEYBOARD_STATE_SHOW turns off the activity's touch handling and KEYBOARD_STATE_HIDE turns it
    * back on; any other state changes nothing.
    */
   public void onKeyBoardStateChange(int state) {
      switch(state) {
      case KeyBoardLayout.KEYBOARD_STATE_SHOW:
         BP_Result_ActV2.setOnTouchEvent(false);
         return;
      case KeyBoardLayout.KEYBOARD_STATE_HIDE:
         BP_Result_ActV2.setOnTouchEvent(true);
      }
   }
}
