/*
 * Supplies the guide activity's pager pages: each view is inflated on demand, stored in the
 * activity's mCurrentView, added to the container and returned as the page key. Position 2 reuses
 * the activity's prebuilt mLastView, so that view must exist before the pager asks for the third
 * page.
 */
package com.ellelor.login;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.baseclass.Constants;
import com.ellelor.utils.Method;
import com.ellelor.utils.UIUtils;

class User_Guide$GuidePageAdapter extends PagerAdapter{
    final User_Guide guide;
    
    User_Guide$GuidePageAdapter(final User_Guide guide) {
        super();
        this.guide = guide;
    }

    @Override
    public int getCount() {
        return Constants.NUM_PAGES;
    }
    
    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Page keys are the page views themselves, so an identity comparison is enough.
        if(arg0==arg1){
            return true;
        }
        return false;
    }
    
    @Override
    public void destroyItem(View container, int position, Object object) {

        ((ViewPager) container).removeView((View) object);
    }
    
    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }
    
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if(position==0){
            guide.mCurrentView=UIUtils.inflate(R.layout.user_guide_first);
            guide.mCurrentView.setBackgroundResource(R.drawable.backgroud_first);
            TextView tv_first = (TextView) guide.mCurrentView.findViewById(R.id.user_guide_first_tv);
        }else if(position==1){
            guide.mCurrentView=UIUtils.inflate(R.layout.user_guide_second);
            TextView tv_second = (TextView) guide.mCurrentView.findViewById(R.id.user_guide_second_tv);
            // Only when Method.isUR holds are the background and text replaced; otherwise the
            // layout's defaults stay.
            if(Method.isUR(guide)){
                guide.mCurrentView.setBackgroundResource(R.drawable.backgroud_first_uk);
                tv_second.setText(guide.getResources().getString(R.string.userguide_second));
            }
        }else if(position==2){
            // No inflation here: the single view built in onCreate, which carries the start
            // button, is shown.
            guide.mCurrentView=guide.mLastView;
        }
        container.addView(guide.mCurrentView);
        return guide.mCurrentView;
    }
    
}
