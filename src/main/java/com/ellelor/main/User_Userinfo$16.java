/*
 * Runs on the Looper of the thread that created it and turns the message codes posted by
 * background work into UI. Almost every code first dismisses proDia, then either finishes the
 * activity or shows a resource text through dialogShow, dialogShow1 or dialogShow2. Only 100 and
 * 200 lead to success paths. Many failure codes (111, 211, 214, 215, 299, 404, 500 and the
 * default) share one text.
 */
package com.ellelor.main;

import android.os.Handler;
import android.os.Message;

class User_Userinfo$16 extends Handler
{
  final User_Userinfo activity;

  User_Userinfo$16(User_Userinfo activity)
  {
    this.activity = activity;
  }

  public void handleMessage(Message message)
  {
    switch (message.what)
    {
    case 100: 
      // On success update_ok is set before setVal is called, after the progress dialog is closed.
      this.activity.proDia.dismiss();
      this.activity.update_ok = true;
      this.activity.setVal();
      break;
    case 111: 
      this.activity.proDia.dismiss();
      this.activity.dialogShow(this.activity.getResources().getString(2131297087));
      break;
    case 200: 
      // 200 finishes the activity right after dismissing the progress dialog, with no message
      // shown.
      this.activity.proDia.dismiss();
      this.activity.finish();
      break;
    case 201: 
      this.activity.proDia.dismiss();
      this.activity.dialogShow(this.activity.getResources().getString(2131297088));
      break;
    case 202: 
      this.activity.proDia.dismiss();
      this.activity.dialogShow(this.activity.getResources().getString(2131297004));
      break;
    case 204: 
      this.activity.proDia.dismiss();
      // For 204 the text is the same, but the dialog variant depends on password_error:
      // dialogShow2 when it is set, dialogShow1 otherwise.
      if (this.activity.password_error)
      {
        this.activity.dialogShow2(this.activity.getResources().getString(2131297014));
        break;
      }
      this.activity.dialogShow1(this.activity.getResources().getString(2131297014));
      break;
    case 205: 
      this.activity.proDia.dismiss();
      this.activity.dialogShow2(this.activity.getResources().getString(2131297707));
      break;
    case 206: 
      this.activity.proDia.dismiss();
      this.activity.dialogShow2(this.activity.getResources().getString(2131297015));
      break;
    case 207: 
      this.activity.proDia.dismiss();
      this.activity.dialogShow2(this.activity.getResources().getString(2131297016));
      break;
    case 209: 
      this.activity.proDia.dismiss();
      this.activity.dialogShow2(this.activity.getResources().getString(2131297017));
      break;
    case 211: 
      this.activity.proDia.dismiss();
      this.activity.dialogShow(this.activity.getResources().getString(2131297087));
      break;
    case 214: 
      this.activity.proDia.dismiss();
      this.activity.dialogShow(this.activity.getResources().getString(2131297087));
      break;
    case 215: 
      this.activity.proDia.dismiss();
      this.activity.dialogShow(this.activity.getResources().getString(2131297087));
      break;
    case 222: 
      this.activity.proDia.dismiss();
      this.activity.dialogShow(this.activity.getResources().getString(2131297090));
      break;
    case 299: 
      this.activity.proDia.dismiss();
      this.activity.dialogShow(this.activity.getResources().getString(2131297087));
      break;
    case 300: 
      // 300 and 333 leave proDia as it is; 300 only finishes the activity and 333 only shows a
      // dialog.
      this.activity.finish();
      break;
    case 333: 
      this.activity.dialogShow(this.activity.getResources().getString(2131297090));
      break;
    case 404: 
      this.activity.proDia.dismiss();
      this.activity.dialogShow(this.activity.getResources().getString(2131297087));
      break;
    case 500: 
      this.activity.proDia.dismiss();
      this.activity.dialogShow(this.activity.getResources().getString(2131297087));
      break;
    case 901: 
      this.activity.proDia.dismiss();
      this.activity.dialogShow(this.activity.getResources().getString(2131297019));
      break;
    case 902: 
      this.activity.proDia.dismiss();
      this.activity.dialogShow(this.activity.getResources().getString(2131297020));
      break;
    case 999: 
      this.activity.proDia.dismiss();
      this.activity.dialogShow(this.activity.getResources().getString(2131297021));
      break;
    default: 
      // Any code not listed, including other results from user_download, falls back to the same
      // text as 111.
      this.activity.proDia.dismiss();
      this.activity.dialogShow(this.activity.getResources().getString(2131297087));
      break;
    }
    super.handleMessage(message);
  }
}
