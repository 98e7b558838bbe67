/*
 * Keeps a weight picker made of a unit wheel and five digit wheels consistent whenever any of them
 * stops scrolling. On each stop it rebuilds the digit wheels' ranges for the selected unit, which
 * is kg, lb(s) or st. When the unit wheel itself moved away from the unit stored in the owning
 * screen, it first converts the shown weight through the Method helpers and writes the new digits
 * back. It then clamps each digit, from the most significant down, so the value stays inside that
 * unit's limits. The owning screen's timeScrolled flag and curWeightUnit string are the state it
 * shares with that screen.
 */
package com.ellelor.main;

import android.util.Log;
import android.view.View;

import com.ellelor.WheelView.NumericWheelAdapter;
import com.ellelor.WheelView.OnWheelScrollListener;
import com.ellelor.WheelView.WheelView;
import com.ellelor.utils.Method;

/**
 * Scroll listener built once with the owning screen and the six wheels it rewrites; it holds no
 * state of its own beyond these references.
 */
class User_Userinfo$26 implements OnWheelScrollListener{
	 /**
	  * Owning screen, whose timeScrolled flag is toggled here and whose curWeightUnit string
	  * records which unit the digits are currently expressed in.
	  */
	 User_Userinfo userinfo;
	 /**
	  * Selector whose index picks the branch below: 0 for kg, 1 for lb(s), 2 for st.
	  */
	 WheelView wvWeightUnit;
	 WheelView wvWeightBai;
	 WheelView wvWeightQian;
	 WheelView wvWeightShi;
	 WheelView wvWeightGe;
	 WheelView wvWeightXiao;
	 
	  User_Userinfo$26(User_Userinfo userinfo,  WheelView unitWheel,  WheelView baiWheel,  WheelView qianWheel,  WheelView shiWheel,  WheelView geWheel,  WheelView xiaoWheel)
  {
	this.userinfo = userinfo;
	this.wvWeightUnit = unitWheel;
	this.wvWeightBai = baiWheel;
	this.wvWeightQian = qianWheel;
	this.wvWeightShi = shiWheel;
	this.wvWeightGe = geWheel;
	this.wvWeightXiao = xiaoWheel;
  }

  /**
   * Runs for whichever wheel stopped, so a change of one digit can narrow the ranges of the digits
   * after it, and a change of unit converts the value before clamping.
   */
  public void onScrollingFinished(WheelView wheel)
  {
    // Cleared first so the owner sees scrolling as over even while the wheels below are being
    // reset.
    this.userinfo.timeScrolled = false;
    int tempInt=0;
    float tempFloat=0;
    float valueFloat=0;
    // the digit wheels hold the weight in tenths, one digit per wheel
    switch (wvWeightUnit.getCurrentItem())
	{
    //kg
		case 0:
		{
			
			// In kg the stone-only wheel is hidden and its separator label removed, and the
			// leading shown digit wheel may only be 0 or 1.
			wvWeightBai.setLabel("");
		  	wvWeightQian.setVisibility(View.INVISIBLE);
	         	wvWeightBai.setAdapter(new NumericWheelAdapter(0, 1, "%01d"));
		    wvWeightShi.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
		    wvWeightGe.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
		    wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
		  
		  //if this Wheel and current unit are not the same
		  if((wheel==wvWeightUnit)&&(!userinfo.curWeightUnit.equals("kg")))
	       	{
		       if(userinfo.curWeightUnit.equals("lb(s)"))
		      {
		    	 
		    	 // Digits 0,7,2,5 give 725, which becomes 72.5 and is passed as pounds to the kg
		    	 // converter.
		    	 valueFloat=Method.getWeight_formLbtoKg((wvWeightBai.getCurrentItem()*1000+wvWeightShi.getCurrentItem()*100+wvWeightGe.getCurrentItem()*10+wvWeightXiao.getCurrentItem())/(float)10);
		    	 // Caps the converted value at 160 kg, matching the top of the clamp sequence
		    	 // further down (1, 6, 0, 0).
		    	 if(valueFloat>160)
		    	 {
		    		 valueFloat=160;
		    	 }
		    	 // Splits the value back into digits in tenths. For example, 72.5 becomes 725,
		    	 // giving 0, 7, 2 and 5.
		    	 wvWeightBai.setCurrentItem((int)(valueFloat*10)/1000);
		    	 wvWeightShi.setCurrentItem((int)(valueFloat*10)%1000/100);
		    	 wvWeightGe.setCurrentItem((int)(valueFloat*10)%100/10);
		    	 wvWeightXiao.setCurrentItem((int)(valueFloat*10)%10);
		    	 userinfo.curWeightUnit="kg";
		      }
		      else if(userinfo.curWeightUnit.equals("st"))
		      {
		    		   String str="";
		    		   // Builds the stone text from the wheels, with the first two digits before
		    		   // the colon and the remainder after it. For example, wheels 1,2,0,5,3 give
		    		   // "12:05.3".
		    		   str=wvWeightQian.getCurrentItem()+""+wvWeightBai.getCurrentItem()+":"+	 				
         	 				wvWeightShi.getCurrentItem()+""+wvWeightGe.getCurrentItem()+"."+wvWeightXiao.getCurrentItem();
            	 		
						 Log.i("ScaleManual", str+"");
						 
		    		  tempFloat=Method.getWeight_fromSttoKg(str);
		    	 Log.i("ScaleManual", tempFloat+"");
		    	 if(tempFloat>160)
		    	 {
		    		 tempFloat=160;
		    	 }
		    	 wvWeightBai.setCurrentItem((int)(tempFloat*10)/1000);
		    	 Log.i("ScaleManual", (int)(tempFloat*10)%1000/100+"");
		    	 wvWeightShi.setCurrentItem((int)(tempFloat*10)%1000/100);

		    	 wvWeightGe.setCurrentItem((int)(tempFloat*10)%100/10);
		    	 wvWeightXiao.setCurrentItem((int)(tempFloat*10)%10);
		    	 userinfo.curWeightUnit="kg";
		      }

	       	}
		 
		      // Clamps top-down after any conversion: the leading digit 1 limits the next wheel to
		      // 0..6, and 6 forces the last two wheels to 0.
		      wvWeightBai.setCurrentItem((wvWeightBai.getCurrentItem()>1)?1:wvWeightBai.getCurrentItem());
		      if(wvWeightBai.getCurrentItem()==1)
		      {
		    	  wvWeightShi.setAdapter(new NumericWheelAdapter(0, 6, "%01d"));
		    	  wvWeightShi.setCurrentItem((wvWeightShi.getCurrentItem()>6)?6:wvWeightShi.getCurrentItem());
		    	  if(wvWeightShi.getCurrentItem()==6)
		    	  {
				    	  wvWeightGe.setAdapter(new NumericWheelAdapter(0, 0, "%01d"));
						    wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 0, "%01d"));
						    wvWeightGe.setCurrentItem((wvWeightGe.getCurrentItem()>0)?0:wvWeightGe.getCurrentItem());
							wvWeightXiao.setCurrentItem((wvWeightXiao.getCurrentItem()>0)?0:wvWeightXiao.getCurrentItem());
				    	  
		    	  }
		      }
		      else if(wvWeightBai.getCurrentItem()==0)
		      {
		    	  wvWeightShi.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
		    	  wvWeightShi.setCurrentItem((wvWeightShi.getCurrentItem()>9)?9:wvWeightShi.getCurrentItem());
		    	  // When both leading wheels are 0, the third wheel's adapter starts at 5 instead
		    	  // of 0.
		    	  if(wvWeightShi.getCurrentItem()==0)
		    	  {
		    		  
				    	  wvWeightGe.setAdapter(new NumericWheelAdapter(5, 9, "%01d"));
				    	  wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
				    	  wvWeightGe.setCurrentItem((wvWeightGe.getCurrentItem()>9)?9:wvWeightGe.getCurrentItem());
						  wvWeightXiao.setCurrentItem((wvWeightXiao.getCurrentItem()>9)?9:wvWeightXiao.getCurrentItem());
				    	  
		    	  }
		    	  else
		    	  {
		    		  wvWeightGe.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
				    	  wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
				    	  wvWeightShi.setCurrentItem((wvWeightShi.getCurrentItem()>9)?9:wvWeightShi.getCurrentItem());
				    	  wvWeightGe.setCurrentItem((wvWeightGe.getCurrentItem()>9)?9:wvWeightGe.getCurrentItem());
						  wvWeightXiao.setCurrentItem((wvWeightXiao.getCurrentItem()>9)?9:wvWeightXiao.getCurrentItem());
			    	  
		    	  }
		      }
		       
      
			break;
		}
		
		//lb(s)
		case 1:
		{
			// In lb(s) the leading shown wheel may reach 3, and the stone-only wheel is hidden
			// again.
			wvWeightBai.setLabel("");
		  	wvWeightQian.setVisibility(View.INVISIBLE);
	         	wvWeightBai.setAdapter(new NumericWheelAdapter(0, 3, "%01d"));
		    wvWeightShi.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
		    wvWeightGe.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
		    wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
		  //if this Wheel and current unit are not the same
		  if((wheel==wvWeightUnit)&&(!userinfo.curHeightUnit.equals("lb(s)")))
	       {
		       if(userinfo.curWeightUnit.equals("kg"))
		      {
		    	  // Packs the kg digits into tenths, converts to pounds, and redistributes them
		    	  // with the same /1000, %1000/100, %100/10 and %10 split used for kg.
		    	  tempInt=wvWeightBai.getCurrentItem()*1000+wvWeightShi.getCurrentItem()*100+wvWeightGe.getCurrentItem()*10+wvWeightXiao.getCurrentItem();
		    	  valueFloat=Method.getWeight_formKgtoLb(tempInt/(float)10);
		    	
		    	 wvWeightBai.setCurrentItem((int)(valueFloat*10)/1000);
		    	 wvWeightShi.setCurrentItem((int)(valueFloat*10)%1000/100);
		    	 wvWeightGe.setCurrentItem((int)(valueFloat*10)%100/10);
		    	 wvWeightXiao.setCurrentItem((int)(valueFloat*10)%10);
		    	 userinfo.curWeightUnit="lb(s)";
		      }
		      else if(userinfo.curWeightUnit.equals("st"))
		      {

	    		   String str="";
	    		   str=""+wvWeightQian.getCurrentItem()+""+wvWeightBai.getCurrentItem()+":"+	 				
     	 				wvWeightShi.getCurrentItem()+""+wvWeightGe.getCurrentItem()+"."+wvWeightXiao.getCurrentItem();
     	 		
					 Log.i("ScaleManual", str+"");
		    	   tempFloat=Method.getWeight_fromSttoLb(str);
		    	 Log.i("ScaleManual", tempFloat+"");
		    	 wvWeightBai.setCurrentItem((int)(tempFloat*10)/1000);
		    	 wvWeightShi.setCurrentItem((int)(tempFloat*10)%1000/100);
		    	 wvWeightGe.setCurrentItem((int)(tempFloat*10)%100/10);
		    	 wvWeightXiao.setCurrentItem((int)(tempFloat*10)%10);
		    	 userinfo.curWeightUnit="lb(s)";
		      }

	       }
		  // Clamping cascades from the leading wheel: 3 limits the next wheel to 0..5, 5 limits
		  // the third to 0..2, and 2 limits the last to 0..7, so the largest value shown is 352.7.
		  if(wvWeightBai.getCurrentItem()>3)
		  {
			  wvWeightBai.setCurrentItem(3);
		  }
		  else
		  {
			  wvWeightBai.setCurrentItem(wvWeightBai.getCurrentItem());
		  }
		  
	      	if(wvWeightBai.getCurrentItem()==3)
	      	{
	    
	    	  wvWeightShi.setAdapter(new NumericWheelAdapter(0, 5, "%01d"));
	    	  
	    	  if(wvWeightShi.getCurrentItem()>5)
	    	  {
	    		  wvWeightShi.setCurrentItem(5);
	    	  }
	    	  else
	    	  {
	    		  wvWeightShi.setCurrentItem(wvWeightShi.getCurrentItem());
	    	  }
	    
	      	if(wvWeightShi.getCurrentItem()==5)
	    	  {
		    	  wvWeightGe.setAdapter(new NumericWheelAdapter(0, 2, "%01d"));
			    

		    	  if(wvWeightGe.getCurrentItem()>2)
		    	  {
		    		  wvWeightGe.setCurrentItem(2);
		    	  }
		    	  else
		    	  {
		    		  wvWeightGe.setCurrentItem(wvWeightGe.getCurrentItem());
		    	  }
		    
		    if(wvWeightGe.getCurrentItem()==2)
	    	  {
	    		  wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 7, "%01d"));
	    		  if(wvWeightXiao.getCurrentItem()>7)
	    	    	  {
	    	    		  wvWeightXiao.setCurrentItem(7);
	    	    	  }
	    	    	  else
	    	    	  {
	    	    		  wvWeightXiao.setCurrentItem(wvWeightXiao.getCurrentItem());
	    	    	  }
	    		  
	    	  }
		    else
		    {
		    wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
		    }
		    
		      }
	    else
	    {
	    	 wvWeightGe.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
	 	    wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
	    }
		  
	      	} 
	    else  if(wvWeightBai.getCurrentItem()==0) 
	    {
	    	 // Below 100 lb the tens and units wheels run from 0 to 9.
	    	 wvWeightShi.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
	    	 wvWeightGe.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
	    	 wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
	    	  if(wvWeightShi.getCurrentItem()==1)
	    	  {
	    		  wvWeightGe.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
	    		  wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
	    	  }
	    }
	    else
	    {
	    	 wvWeightShi.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
	 	    wvWeightGe.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
	 	    wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
	    }
		 
		      
  
			break;
		}
		//st
		case 2:
		{
			// In st the extra wheel is shown and the leading digit wheel gets a ":" label, so the
			// wheels read as two digits, a colon, then a value with one decimal place.
			wvWeightQian.setVisibility(View.VISIBLE);
			wvWeightBai.setLabel(":");
		  
	         	wvWeightQian.setAdapter(new NumericWheelAdapter(0, 2, "%01d"));
	         	wvWeightBai.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
		    wvWeightShi.setAdapter(new NumericWheelAdapter(0, 1, "%01d"));
		    wvWeightGe.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
		    wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
		  
		    if((wheel==wvWeightUnit)&&(!userinfo.curWeightUnit.equals("st")))
		    {
		    	  if(userinfo.curWeightUnit.equals("kg"))
			      {
			    	  // Packs the kg or lb digits as tenths before converting them to a stone
			    	  // string. The string is split on ":" and expected to have a whole number
			    	  // before the colon and a decimal after it.
			    	  tempInt=wvWeightBai.getCurrentItem()*1000+wvWeightShi.getCurrentItem()*100+wvWeightGe.getCurrentItem()*10+wvWeightXiao.getCurrentItem();
			    	

			    	  String str =Method.getWeight_fromKgtoSt(tempInt/(float)10);
			    	 
			    	  Log.i("ScaleManual", str);
			    	 // For "12:05.3", the part before the colon, 12, fills the first two wheels
			    	 // with 1 and 2. The part after it becomes 53 in tenths, giving 0, 5 and 3.
			    	 wvWeightQian.setCurrentItem(Integer.parseInt(str.split(":")[0])/10);
			    	 wvWeightBai.setCurrentItem(Integer.parseInt(str.split(":")[0])%10);
			    	 wvWeightShi.setCurrentItem((int)(Float.parseFloat(str.split(":")[1])*10)/100);
			    	 wvWeightGe.setCurrentItem((int)(Float.parseFloat(str.split(":")[1])*10)%100/10);
			    	 wvWeightXiao.setCurrentItem((int)(Float.parseFloat(str.split(":")[1])*10)%10);
			    	 userinfo.curWeightUnit="st";
			      }
			      else if(userinfo.curWeightUnit.equals("lb(s)"))
			      {
			    	    tempInt=wvWeightBai.getCurrentItem()*1000+wvWeightShi.getCurrentItem()*100+wvWeightGe.getCurrentItem()*10+wvWeightXiao.getCurrentItem();
				    	  

				    	  String str =Method.getWeight_fromLbtoSt(tempInt/(float)10);
				    	 
				    	  Log.i("ScaleManual", str);
				    	 wvWeightQian.setCurrentItem(Integer.parseInt(str.split(":")[0])/10);
				    	 wvWeightBai.setCurrentItem(Integer.parseInt(str.split(":")[0])%10);
				    	 wvWeightShi.setCurrentItem((int)(Float.parseFloat(str.split(":")[1])*10)/100);
				    	 wvWeightGe.setCurrentItem((int)(Float.parseFloat(str.split(":")[1])*10)%100/10);
				    	 wvWeightXiao.setCurrentItem((int)(Float.parseFloat(str.split(":")[1])*10)%10);
				    	 userinfo.curWeightUnit="st";
			      }

		    }
		  
		  // Stone clamping: the first wheel goes up to 2. At 2, the next goes up to 5. At 25 the
		  // third wheel is fixed at 0, the fourth goes up to 2, and at 2 the last goes up to 7, so
		  // the top is 25:02.7.
		  wvWeightQian.setCurrentItem((wvWeightQian.getCurrentItem()>2)?2:wvWeightQian.getCurrentItem());
		  if(wvWeightQian.getCurrentItem()==2)
		  {
				wvWeightBai.setAdapter(new NumericWheelAdapter(0, 5, "%01d"));
				wvWeightBai.setCurrentItem((wvWeightBai.getCurrentItem()>5)?5:wvWeightBai.getCurrentItem());
			if(wvWeightBai.getCurrentItem()==5)
			{
				wvWeightShi.setAdapter(new NumericWheelAdapter(0, 0, "%01d"));
				wvWeightShi.setCurrentItem(0);
				 wvWeightGe.setAdapter(new NumericWheelAdapter(0, 2, "%01d"));
			    	  wvWeightGe.setCurrentItem((wvWeightGe.getCurrentItem()>2)?2:wvWeightGe.getCurrentItem());
			    	  if(wvWeightGe.getCurrentItem()==2)
			    	  {
			    		  wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 7, "%01d"));
			    		  wvWeightXiao.setCurrentItem((wvWeightXiao.getCurrentItem()>7)?7:wvWeightXiao.getCurrentItem());
			    	  }
			    	  else
			    	  {
			    		  wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
			    	  }
				
			}
			else
			{
				wvWeightShi.setAdapter(new NumericWheelAdapter(0, 1, "%01d"));
		    		wvWeightShi.setCurrentItem((wvWeightShi.getCurrentItem()>1)?1:wvWeightShi.getCurrentItem());
								    	
				    	  wvWeightGe.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
				    	  wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
				
			}
			 
		  }
		  else if((wvWeightQian.getCurrentItem()==0)&&(wvWeightBai.getCurrentItem()==0))
		  {
			  wvWeightShi.setAdapter(new NumericWheelAdapter(1, 1, "%01d"));
	    		wvWeightShi.setCurrentItem(1);
			  
			  wvWeightGe.setAdapter(new NumericWheelAdapter(1, 9, "%01d"));
			  wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
		  }
		  else
		  {
				wvWeightBai.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
				wvWeightShi.setAdapter(new NumericWheelAdapter(0, 1, "%01d"));
			    		wvWeightShi.setCurrentItem((wvWeightShi.getCurrentItem()>1)?1:wvWeightShi.getCurrentItem());
					    	
					    	  wvWeightGe.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
					    	  wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
		  }
		  
		  // Applied after all three stone branches: when the wheel after the colon is 1, the next
		  // wheel is capped at 3, so the part after the colon stays at or below 13.9.
		  if(wvWeightShi.getCurrentItem()==1)
	    	  {
	        		wvWeightGe.setAdapter(new NumericWheelAdapter(0, 3, "%01d"));
	        		if(wvWeightGe.getCurrentItem()>3)
	        		{
	        			wvWeightGe.setCurrentItem(3);
	        		}
	    	  }
 
			break;
		}
	

}
    // Logs the raw wheel indices and the unit index after every stop, whichever branch ran.
    Log.i("weight value", wvWeightQian.getCurrentItem()+" "+wvWeightBai.getCurrentItem()+" "+wvWeightShi.getCurrentItem()+" "+
    		wvWeightGe.getCurrentItem()+" "+ wvWeightXiao.getCurrentItem()+" "+wvWeightUnit.getCurrentItem()+"");
  }

  public void onScrollingStarted(WheelView wheel)
  {
    // Set when any of the wheels starts moving, and cleared again in onScrollingFinished.
    this.userinfo.timeScrolled = true;
  }
}
