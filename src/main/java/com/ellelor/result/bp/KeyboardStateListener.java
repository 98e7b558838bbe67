package com.ellelor.result.bp;

class KeyboardStateListener implements KeyBoardLayout.onKybdsChangeListener {
   final BP_Result_ActV2 activity;

   KeyboardStateListener(BP_Result_ActV2 activity) {
      this.activity = activity;
   }

   /**
    * State -3 turns off the activity's touch handling and -2 turns it back on; any other state
    * changes nothing.
    */
   public void onKeyBoardStateChange(int state) {
      switch(state) {
      case -3:
         BP_Result_ActV2.setOnTouchEvent(false);
         return;
      case -2:
         BP_Result_ActV2.setOnTouchEvent(true);
      }
   }
}
