/*
 * Reacts to the end of a scroll on any weight wheel by reshaping the digit wheels for the unit
 * chosen on the unit wheel. It also clamps them so the number they spell stays in range. When the
 * unit wheel itself stopped on a unit other than the screen's current one, it reads the shown
 * value from the digit wheels, converts it through the Method helpers, splits it back into one
 * digit per wheel and updates curWeightUnit. It shares the timeScrolled flag and curWeightUnit
 * with the owning User_Register2, setting the flag when a scroll starts and clearing it when one
 * finishes.
 */
package com.ellelor.login;

import android.util.Log;

import com.ellelor.WheelView.NumericWheelAdapter;
import com.ellelor.WheelView.OnWheelScrollListener;
import com.ellelor.WheelView.WheelView;
import com.ellelor.log.LogUtils;
import com.ellelor.utils.Method;

/**
 * Five digit wheels and a unit wheel form one weight. In kg and lb(s) the Qian wheel is hidden and
 * the rest spell hundreds, tens, ones and tenths. In st, Qian and Bai spell stones, and Shi, Ge
 * and Xiao spell pounds with one decimal.
 */
class User_Register2$12
  implements OnWheelScrollListener
{
  /**
   * Screen that owns the wheels; it holds the timeScrolled flag and the curWeightUnit string
   * recording which unit the digits are currently in.
   */
  final User_Register2 this$0;
  /**
   * Hundreds digit in kg and lb(s); ones of stones in st, where its label becomes the colon.
   */
  final WheelView val$wvWeightBai;
  /**
   * Ones digit in kg and lb(s); ones of pounds in st.
   */
  final WheelView val$wvWeightGe;
  /**
   * Tens-of-stones digit, shown only in st.
   */
  final WheelView val$wvWeightQian;
  /**
   * Tens digit in kg and lb(s); tens of pounds in st, where it is limited to 0 or 1.
   */
  final WheelView val$wvWeightShi;
  /**
   * Its index, not curWeightUnit, decides how the digit wheels are laid out on each call.
   */
  final WheelView val$wvWeightUnit;
  /**
   * Tenths digit in every unit.
   */
  final WheelView val$wvWeightXiao;

  User_Register2$12(User_Register2 register, WheelView wvWeightUnit, WheelView wvWeightBai, WheelView wvWeightQian, WheelView wvWeightShi, WheelView wvWeightGe, WheelView wvWeightXiao)
  {
    this.this$0 = register;
    this.val$wvWeightUnit = wvWeightUnit;
    this.val$wvWeightBai = wvWeightBai;
    this.val$wvWeightQian = wvWeightQian;
    this.val$wvWeightShi = wvWeightShi;
    this.val$wvWeightGe = wvWeightGe;
    this.val$wvWeightXiao = wvWeightXiao;
  }

  /**
   * Runs for whichever wheel stopped. The wheel argument is only compared with the unit wheel to
   * decide whether a conversion is due, while the range clamping runs on every call, so a digit
   * wheel that lands past a limit is pulled back.
   */
  public void onScrollingFinished(WheelView wheel)
  {
    // Cleared before the wheels are reshaped; onScrollingStarted sets it again for the next
    // scroll.
    this.this$0.timeScrolled = false;
    // unit wheel: 0 = kg, 1 = lb(s), 2 = st
    switch (this.val$wvWeightUnit.getCurrentItem())
    {
    // Kg: the hundreds wheel offers only 0 and 1 and the others 0 to 9, and the clamps further
    // down narrow them again.
    case 0:
    {
      this.val$wvWeightBai.setLabel("");
      this.val$wvWeightQian.setVisibility(4);
      // The adapters are replaced before any conversion below reads the wheels' positions.
      this.val$wvWeightBai.setAdapter(new NumericWheelAdapter(0, 1, "%01d"));
      this.val$wvWeightShi.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
      this.val$wvWeightGe.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
      this.val$wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
      // Both sides of & are evaluated, so curWeightUnit is read on every call. A conversion
      // happens only when the unit wheel itself stopped and the stored unit is not yet kg.
      if ((wheel == this.val$wvWeightUnit & !this.this$0.curWeightUnit.equals("kg")))
      {
        if (this.this$0.curWeightUnit.equals("lb(s)"))
        {
          // Positions are taken as digits, so the reading is a count of tenths divided by 10: Bai
          // 1, Shi 2, Ge 3, Xiao 4 gives 1234 / 10 = 123.4.
          float weight = (this.val$wvWeightBai.getCurrentItem() * 1000 + this.val$wvWeightShi.getCurrentItem() * 100 + this.val$wvWeightGe.getCurrentItem() * 10 + this.val$wvWeightXiao.getCurrentItem()) / 10.0F;
          weight = Method.getWeight_formLbtoKg(weight);
          // Capped at 160, the largest value the clamped kg wheels can spell (1, 6, 0, 0).
          if (weight > 160.0F)
            weight = 160.0F;
          // Splits the tenths count back into digits: 72.5 gives 725, so Bai is 725/1000 = 0, Shi
          // 725%1000/100 = 7, Ge 725%100/10 = 2 and Xiao 725%10 = 5. The int cast truncates, so
          // any hundredths are dropped.
          this.val$wvWeightBai.setCurrentItem((int)(weight * 10.0F) / 1000);
          this.val$wvWeightShi.setCurrentItem((int)(weight * 10.0F) % 1000 / 100);
          this.val$wvWeightGe.setCurrentItem((int)(weight * 10.0F) % 100 / 10);
          this.val$wvWeightXiao.setCurrentItem((int)(weight * 10.0F) % 10);
          // Set only once the digits hold the converted value, so a later stop of a digit wheel
          // does not convert a second time.
          this.this$0.curWeightUnit = "kg";
        }
        else if (this.this$0.curWeightUnit.equals("st"))
        {
          // stones before the colon, pounds with one decimal after it
          String valueSt = this.val$wvWeightQian.getCurrentItem() + "" + this.val$wvWeightBai.getCurrentItem() + ":" + this.val$wvWeightShi.getCurrentItem() + "" + this.val$wvWeightGe.getCurrentItem() + "." + this.val$wvWeightXiao.getCurrentItem();
          Log.i("ScaleManual", valueSt + "");
          // The stone string goes through the helper, and then the same cap and digit split as the
          // lb(s) branch follow.
          float weight = Method.getWeight_fromSttoKg(valueSt);
          Log.i("ScaleManual", weight + "");
          if (weight > 160.0F)
            weight = 160.0F;
          this.val$wvWeightBai.setCurrentItem((int)(weight * 10.0F) / 1000);
          Log.i("ScaleManual", (int)(weight * 10.0F) % 1000 / 100 + "");
          this.val$wvWeightShi.setCurrentItem((int)(weight * 10.0F) % 1000 / 100);
          this.val$wvWeightGe.setCurrentItem((int)(weight * 10.0F) % 100 / 10);
          this.val$wvWeightXiao.setCurrentItem((int)(weight * 10.0F) % 10);
          this.this$0.curWeightUnit = "kg";
        }
      }
      // The clamps run after any conversion and form a cascade. Each wheel's range depends on the
      // wheels above it, so the spelled value cannot pass 160.0.
      this.val$wvWeightBai.setCurrentItem(this.val$wvWeightBai.getCurrentItem() > 1 ? 1 : this.val$wvWeightBai.getCurrentItem());
      if (this.val$wvWeightBai.getCurrentItem() == 1)
      {
        this.val$wvWeightShi.setAdapter(new NumericWheelAdapter(0, 6, "%01d"));
        this.val$wvWeightShi.setCurrentItem(this.val$wvWeightShi.getCurrentItem() > 6 ? 6 : this.val$wvWeightShi.getCurrentItem());
        // At 16x only 160.0 is allowed, so the ones and tenths wheels are cut to a single 0 entry
        // and moved back to 0.
        if (this.val$wvWeightShi.getCurrentItem() == 6)
        {
          this.val$wvWeightGe.setAdapter(new NumericWheelAdapter(0, 0, "%01d"));
          this.val$wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 0, "%01d"));
          this.val$wvWeightGe.setCurrentItem(this.val$wvWeightGe.getCurrentItem() > 0 ? 0 : this.val$wvWeightGe.getCurrentItem());
          this.val$wvWeightXiao.setCurrentItem(this.val$wvWeightXiao.getCurrentItem() > 0 ? 0 : this.val$wvWeightXiao.getCurrentItem());
        }
      }
      else if (this.val$wvWeightBai.getCurrentItem() == 0)
      {
        this.val$wvWeightShi.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
        this.val$wvWeightShi.setCurrentItem(this.val$wvWeightShi.getCurrentItem() > 9 ? 9 : this.val$wvWeightShi.getCurrentItem());
        // When Bai and Shi are both 0, the ones wheel is given only the labels 5 to 9.
        if (this.val$wvWeightShi.getCurrentItem() == 0)
        {
          this.val$wvWeightGe.setAdapter(new NumericWheelAdapter(5, 9, "%01d"));
          this.val$wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
          this.val$wvWeightGe.setCurrentItem(this.val$wvWeightGe.getCurrentItem() > 9 ? 9 : this.val$wvWeightGe.getCurrentItem());
          this.val$wvWeightXiao.setCurrentItem(this.val$wvWeightXiao.getCurrentItem() > 9 ? 9 : this.val$wvWeightXiao.getCurrentItem());
        }
        else
        {
          this.val$wvWeightGe.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
          this.val$wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
          this.val$wvWeightShi.setCurrentItem(this.val$wvWeightShi.getCurrentItem() > 9 ? 9 : this.val$wvWeightShi.getCurrentItem());
          this.val$wvWeightGe.setCurrentItem(this.val$wvWeightGe.getCurrentItem() > 9 ? 9 : this.val$wvWeightGe.getCurrentItem());
          this.val$wvWeightXiao.setCurrentItem(this.val$wvWeightXiao.getCurrentItem() > 9 ? 9 : this.val$wvWeightXiao.getCurrentItem());
        }
      }
      break;
    }
    // Lb(s): the hundreds wheel offers 0 to 3, and later narrowing makes 352.7 (Bai 3, Shi 5, Ge
    // 2, Xiao 7) the largest value the wheels can spell.
    case 1:
    {
      this.val$wvWeightBai.setLabel("");
      this.val$wvWeightQian.setVisibility(4);
      this.val$wvWeightBai.setAdapter(new NumericWheelAdapter(0, 3, "%01d"));
      this.val$wvWeightShi.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
      this.val$wvWeightGe.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
      this.val$wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
      if ((wheel == this.val$wvWeightUnit & !this.this$0.curHeightUnit.equals("lb(s)")))
      {
        if (this.this$0.curWeightUnit.equals("kg"))
        {
          // Same tenths reading as in the kg case. No cap is applied before the split here; the
          // clamps after the branch bound the digits afterwards.
          float weight = (this.val$wvWeightBai.getCurrentItem() * 1000 + this.val$wvWeightShi.getCurrentItem() * 100 + this.val$wvWeightGe.getCurrentItem() * 10 + this.val$wvWeightXiao.getCurrentItem()) / 10.0F;
          weight = Method.getWeight_formKgtoLb(weight);
          this.val$wvWeightBai.setCurrentItem((int)(weight * 10.0F) / 1000);
          this.val$wvWeightShi.setCurrentItem((int)(weight * 10.0F) % 1000 / 100);
          this.val$wvWeightGe.setCurrentItem((int)(weight * 10.0F) % 100 / 10);
          this.val$wvWeightXiao.setCurrentItem((int)(weight * 10.0F) % 10);
          this.this$0.curWeightUnit = "lb(s)";
        }
        else if (this.this$0.curWeightUnit.equals("st"))
        {
          // The stone string is built as in the kg case, then converted to pounds and split the
          // same way.
          String valueSt = this.val$wvWeightQian.getCurrentItem() + "" + this.val$wvWeightBai.getCurrentItem() + ":" + this.val$wvWeightShi.getCurrentItem() + "" + this.val$wvWeightGe.getCurrentItem() + "." + this.val$wvWeightXiao.getCurrentItem();
          Log.i("ScaleManual", valueSt + "");
          float weight = Method.getWeight_fromSttoLb(valueSt);
          Log.i("ScaleManual", weight + "");
          this.val$wvWeightBai.setCurrentItem((int)(weight * 10.0F) / 1000);
          this.val$wvWeightShi.setCurrentItem((int)(weight * 10.0F) % 1000 / 100);
          this.val$wvWeightGe.setCurrentItem((int)(weight * 10.0F) % 100 / 10);
          this.val$wvWeightXiao.setCurrentItem((int)(weight * 10.0F) % 10);
          this.this$0.curWeightUnit = "lb(s)";
        }
      }
      // Lb(s) cascade: Bai at 3 limits Shi to 5, Shi at 5 limits Ge to 2, and Ge at 2 limits Xiao
      // to 7.
      this.val$wvWeightBai.setCurrentItem(this.val$wvWeightBai.getCurrentItem() > 3 ? 3 : this.val$wvWeightBai.getCurrentItem());
      if (this.val$wvWeightBai.getCurrentItem() == 3)
      {
        this.val$wvWeightShi.setAdapter(new NumericWheelAdapter(0, 5, "%01d"));
        this.val$wvWeightShi.setCurrentItem(this.val$wvWeightShi.getCurrentItem() > 5 ? 5 : this.val$wvWeightShi.getCurrentItem());
        if (this.val$wvWeightShi.getCurrentItem() == 5)
        {
          this.val$wvWeightGe.setAdapter(new NumericWheelAdapter(0, 2, "%01d"));
          this.val$wvWeightGe.setCurrentItem(this.val$wvWeightGe.getCurrentItem() > 2 ? 2 : this.val$wvWeightGe.getCurrentItem());
          if (this.val$wvWeightGe.getCurrentItem() == 2)
          {
            this.val$wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 7, "%01d"));
            this.val$wvWeightXiao.setCurrentItem(this.val$wvWeightXiao.getCurrentItem() > 7 ? 7 : this.val$wvWeightXiao.getCurrentItem());
          }
          else
          {
            // Below 352 the tenths wheel keeps its full range.
            this.val$wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
          }
        }
        else
        {
          this.val$wvWeightGe.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
          this.val$wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
        }
      }
      else if (this.val$wvWeightBai.getCurrentItem() == 0)
      {
        // With Bai 0, Shi and Ge start at 0 so that each index matches the shown digit.
        this.val$wvWeightShi.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
        this.val$wvWeightGe.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
        this.val$wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
        if (this.val$wvWeightShi.getCurrentItem() == 1)
        {
          this.val$wvWeightGe.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
          this.val$wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
        }
      }
      else
      {
        // Bai 1 or 2: every lower wheel keeps 0 to 9.
        this.val$wvWeightShi.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
        this.val$wvWeightGe.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
        this.val$wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
      }
      break;
    }
    case 2:
    {
      // St: visibility 0 is View.VISIBLE, where 4 in the other cases is View.INVISIBLE. Bai's
      // label becomes the colon between stones and pounds.
      this.val$wvWeightQian.setVisibility(0);
      this.val$wvWeightBai.setLabel(":");
      this.val$wvWeightQian.setAdapter(new NumericWheelAdapter(0, 2, "%01d"));
      this.val$wvWeightBai.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
      // Tens of pounds offer only 0 and 1 before the clamps below.
      this.val$wvWeightShi.setAdapter(new NumericWheelAdapter(0, 1, "%01d"));
      this.val$wvWeightGe.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
      this.val$wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
      if ((wheel == this.val$wvWeightUnit & !this.this$0.curWeightUnit.equals("st")))
      {
        if (this.this$0.curWeightUnit.equals("kg"))
        {
          // The kg value is read from Bai, Shi, Ge and Xiao only, because Qian is hidden in kg
          // mode.
          float weight = (this.val$wvWeightBai.getCurrentItem() * 1000 + this.val$wvWeightShi.getCurrentItem() * 100 + this.val$wvWeightGe.getCurrentItem() * 10 + this.val$wvWeightXiao.getCurrentItem()) / 10.0F;
          String valueSt = Method.getWeight_fromKgtoSt(weight);
          Log.i("ScaleManual", valueSt);
          // The helper's string is split at the colon. For "12:05.3", Qian gets 12/10 = 1 and Bai
          // 12%10 = 2, and the pounds 5.3 become 53, so Shi 53/100 = 0, Ge 53%100/10 = 5 and Xiao
          // 53%10 = 3.
          this.val$wvWeightQian.setCurrentItem(Integer.parseInt(valueSt.split(":")[0]) / 10);
          this.val$wvWeightBai.setCurrentItem(Integer.parseInt(valueSt.split(":")[0]) % 10);
          this.val$wvWeightShi.setCurrentItem((int)(Float.parseFloat(valueSt.split(":")[1]) * 10.0F) / 100);
          this.val$wvWeightGe.setCurrentItem((int)(Float.parseFloat(valueSt.split(":")[1]) * 10.0F) % 100 / 10);
          this.val$wvWeightXiao.setCurrentItem((int)(Float.parseFloat(valueSt.split(":")[1]) * 10.0F) % 10);
          this.this$0.curWeightUnit = "st";
        }
        else if (this.this$0.curWeightUnit.equals("lb(s)"))
        {
          // Same reading as from kg, this time handed to the pound-to-stone helper and split by
          // the same rules.
          float weight = (this.val$wvWeightBai.getCurrentItem() * 1000 + this.val$wvWeightShi.getCurrentItem() * 100 + this.val$wvWeightGe.getCurrentItem() * 10 + this.val$wvWeightXiao.getCurrentItem()) / 10.0F;
          String valueSt = Method.getWeight_fromLbtoSt(weight);
          Log.i("ScaleManual", valueSt);
          this.val$wvWeightQian.setCurrentItem(Integer.parseInt(valueSt.split(":")[0]) / 10);
          this.val$wvWeightBai.setCurrentItem(Integer.parseInt(valueSt.split(":")[0]) % 10);
          this.val$wvWeightShi.setCurrentItem((int)(Float.parseFloat(valueSt.split(":")[1]) * 10.0F) / 100);
          this.val$wvWeightGe.setCurrentItem((int)(Float.parseFloat(valueSt.split(":")[1]) * 10.0F) % 100 / 10);
          this.val$wvWeightXiao.setCurrentItem((int)(Float.parseFloat(valueSt.split(":")[1]) * 10.0F) % 10);
          this.this$0.curWeightUnit = "st";
        }
      }
      // St cascade: Qian is at most 2, and at Qian 2 Bai is limited to 5. At 25 stones Shi is
      // forced to 0, Ge to 2 and, at Ge 2, Xiao to 7, so the top value is 25:02.7.
      this.val$wvWeightQian.setCurrentItem(this.val$wvWeightQian.getCurrentItem() > 2 ? 2 : this.val$wvWeightQian.getCurrentItem());
      if (this.val$wvWeightQian.getCurrentItem() == 2)
      {
        this.val$wvWeightBai.setAdapter(new NumericWheelAdapter(0, 5, "%01d"));
        this.val$wvWeightBai.setCurrentItem(this.val$wvWeightBai.getCurrentItem() > 5 ? 5 : this.val$wvWeightBai.getCurrentItem());
        if (this.val$wvWeightBai.getCurrentItem() == 5)
        {
          this.val$wvWeightShi.setAdapter(new NumericWheelAdapter(0, 0, "%01d"));
          this.val$wvWeightShi.setCurrentItem(0);
          this.val$wvWeightGe.setAdapter(new NumericWheelAdapter(0, 2, "%01d"));
          this.val$wvWeightGe.setCurrentItem(this.val$wvWeightGe.getCurrentItem() > 2 ? 2 : this.val$wvWeightGe.getCurrentItem());
          if (this.val$wvWeightGe.getCurrentItem() == 2)
          {
            this.val$wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 7, "%01d"));
            this.val$wvWeightXiao.setCurrentItem(this.val$wvWeightXiao.getCurrentItem() > 7 ? 7 : this.val$wvWeightXiao.getCurrentItem());
          }
          else
          {
            this.val$wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
          }
        }
        else
        {
          this.val$wvWeightShi.setAdapter(new NumericWheelAdapter(0, 1, "%01d"));
          this.val$wvWeightShi.setCurrentItem(this.val$wvWeightShi.getCurrentItem() > 1 ? 1 : this.val$wvWeightShi.getCurrentItem());
          this.val$wvWeightGe.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
          this.val$wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
        }
      }
      else if ((this.val$wvWeightQian.getCurrentItem() == 0) && (this.val$wvWeightBai.getCurrentItem() == 0))
      {
        LogUtils.i("千 白 都为 0 ");
        this.val$wvWeightShi.setAdapter(new NumericWheelAdapter(1, 1, "%01d"));
        this.val$wvWeightGe.setAdapter(new NumericWheelAdapter(1, 9, "%01d"));
        this.val$wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
      }
      else
      {
        LogUtils.i("st 其他情况");
        // Any other stone count resets Bai to the full 0 to 9 and keeps the tens of pounds at 0 or
        // 1.
        this.val$wvWeightBai.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
        this.val$wvWeightShi.setAdapter(new NumericWheelAdapter(0, 1, "%01d"));
        this.val$wvWeightShi.setCurrentItem(this.val$wvWeightShi.getCurrentItem() > 1 ? 1 : this.val$wvWeightShi.getCurrentItem());
        this.val$wvWeightGe.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
        this.val$wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
      }
      LogUtils.i("wvWeightShi.getCurrentItem():" + this.val$wvWeightShi.getCurrentItem());
      // pounds part of a stone weight stays below 14
      if (this.val$wvWeightShi.getCurrentItem() == 1)
      {
        // Runs after the branches above in every st case. With Ge at most 3 and Xiao up to 9, the
        // pounds peak at 13.9.
        this.val$wvWeightGe.setAdapter(new NumericWheelAdapter(0, 3, "%01d"));
        if (this.val$wvWeightGe.getCurrentItem() > 3)
          this.val$wvWeightGe.setCurrentItem(3);
      }
      break;
    }
    // Any other unit index leaves every wheel as it is.
    default:
      break;
    }
    // Logs each wheel's position, Qian first and the unit index last, after every stop in any
    // unit.
    Log.i("weight value", this.val$wvWeightQian.getCurrentItem() + " " + this.val$wvWeightBai.getCurrentItem() + " " + this.val$wvWeightShi.getCurrentItem() + " " + this.val$wvWeightGe.getCurrentItem() + " " + this.val$wvWeightXiao.getCurrentItem() + " " + this.val$wvWeightUnit.getCurrentItem() + "");
  }

  /**
   * Marks a scroll as under way on the owning screen until onScrollingFinished clears the flag.
   */
  public void onScrollingStarted(WheelView wheel)
  {
    this.this$0.timeScrolled = true;
  }
}
