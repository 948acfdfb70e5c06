/*
 * Turns a layout resource id plus an inflated view into the matching binding object for five
 * layouts, and turns a root tag string back into a layout id. getDataBinder first maps the
 * resource id to a small local number through INTERNAL_LAYOUT_ID_LOOKUP, then checks the view's
 * tag against that layout's expected string before it builds the binding. getLayoutId goes the
 * other way through the nested InnerLayoutIdLookup map. Both tables must list the same five
 * layouts with the same tag strings, or a layout found in one direction would fail in the other.
 * Any other layout gets null, and this class does not bind it.
 */
package com.galraro.galraro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

import java.util.HashMap;

/**
 * Maps the data-binding layouts that com.galraro.galraro.DataBinderMapperImpl does not list
 * (their screens still bind them through DataBindingUtil) to their binding classes, in the same
 * form as that mapper.
 */
public class UnlistedLayoutsBinderMapper extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must
   * stay free to mean an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 1;
  private static final int LAYOUT_ACTIVITYREGISTER = 2;
  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 3;
  private static final int LAYOUT_ACTIVITYSMSVERIFICATION = 4;
  private static final int LAYOUT_PASSWORDCOMPLEXITYLAYOUT = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms_verification, LAYOUT_ACTIVITYSMSVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.password_complexity_layout, LAYOUT_PASSWORDCOMPLEXITYLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_register yields 2, and the switch takes the register case; a
    // layout id not in the table yields 0, and the method skips to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with an untagged root cannot be checked, so the method fails at once
      // instead of building a binding over the wrong tree.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch because only the numbers 1 to 5 are ever stored, so every
      // positive value has its case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          // Only this exact tag string is accepted; any other tag throws and the message includes
          // the tag received.
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new ActivityResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMSVERIFICATION: {
          if ("layout/activity_sms_verification_0".equals(tag)) {
            return new ActivitySmsVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sms_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_PASSWORDCOMPLEXITYLAYOUT: {
          if ("layout/password_complexity_layout_0".equals(tag)) {
            return new PasswordComplexityLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for password_complexity_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, so views[0] is read only when at least
    // one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For these five layouts the first view must carry a tag or the method throws; tagged or not,
    // this form builds no binding and ends in null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not known.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/activity_register_0" gives R.layout.activity_register, and a tag not
    // among the five gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This mapper holds no names for BR ids, so every id gives null.
    return null;
  }

  /**
   * The static block runs when sKeys is first used, so the string map is built only when
   * getLayoutId first receives a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
      sKeys.put("layout/activity_sms_verification_0", R.layout.activity_sms_verification);
      sKeys.put("layout/password_complexity_layout_0", R.layout.password_complexity_layout);
    }
  }
}
