/*
 * Looks up each view BmiCalculator uses in a source hierarchy and stores it in the target's
 * fields. It also sends taps on the height-unit and weight-unit labels to target.openPopupHeight
 * and target.openPopupWeight. The constructor does all the binding in one pass, and unbind undoes
 * it by clearing every field and detaching both click listeners. A binding can be unbound only
 * once. The two tappable views are also kept in view2131427580 and view2131427585, so unbind can
 * still reach them after the target's fields are nulled.
 */
package com.lorvalor.anerlisawlp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalor.anerlisawlp.R;
import com.lorvalor.anerlisawlp.utils.ChartBMI;
import com.lorvalor.anerlisawlp.utils.ChartPointerBMI;

/**
 * Binds BmiCalculator's views and wires the two unit labels to their popup menus.
 */
public class BmiCalculator_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is set to null by unbind, and that null is how a second unbind is
   * detected.
   */
  private BmiCalculator target;

  /**
   * The height-unit label that carries a click listener, kept so unbind can remove the listener.
   */
  private View view2131427580;

  /**
   * The weight-unit label that carries a click listener, kept for the same reason as
   * view2131427580.
   */
  private View view2131427585;

  /**
   * Runs on the UI thread. Every required lookup throws if the id is missing from source or the
   * view is not the requested type, and the quoted text names the field. A layout missing any of
   * these ids therefore fails here, at bind time, instead of later with a null field.
   */
  @UiThread
  public BmiCalculator_ViewBinding(final BmiCalculator target, View source) {
    this.target = target;

    View view;
    target.etAge = Utils.findRequiredViewAsType(source, R.id.etAge, "field 'etAge'", EditText.class);
    target.tvIdealWeight = Utils.findRequiredViewAsType(source, R.id.tvIdealWeight, "field 'tvIdealWeight'", TextView.class);
    // The unit label is looked up as a plain View first because the same view is both a field and
    // a click source. castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tvHeightUnit, "field 'tvHeightUnit' and method 'openPopupHeight'");
    target.tvHeightUnit = Utils.castView(view, R.id.tvHeightUnit, "field 'tvHeightUnit'", TextView.class);
    view2131427580 = view;
    // ButterKnife's debouncing listener filters rapid repeat taps before calling doClick, which
    // passes the tapped view on to the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPopupHeight(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWeightUnit, "field 'tvWeightUnit' and method 'openPopupWeight'");
    target.tvWeightUnit = Utils.castView(view, R.id.tvWeightUnit, "field 'tvWeightUnit'", TextView.class);
    view2131427585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPopupWeight(p0);
      }
    });
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.etHeight, "field 'etHeight'", EditText.class);
    target.etHeightFt = Utils.findRequiredViewAsType(source, R.id.etHeightFt, "field 'etHeightFt'", EditText.class);
    target.etHeightIn = Utils.findRequiredViewAsType(source, R.id.etHeightIn, "field 'etHeightIn'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.etWeight, "field 'etWeight'", EditText.class);
    // The id here is llmain, while the field is llMain. These layout containers are bound as plain
    // View, so only their presence is checked, not their type.
    target.llMain = Utils.findRequiredView(source, R.id.llmain, "field 'llMain'");
    target.llChart = Utils.findRequiredView(source, R.id.llChart, "field 'llChart'");
    target.bodyFatTV = Utils.findRequiredViewAsType(source, R.id.bodyFatTV, "field 'bodyFatTV'", TextView.class);
    target.caloriesTV = Utils.findRequiredViewAsType(source, R.id.caloriesTV, "field 'caloriesTV'", TextView.class);
    target.llHeightUnit = Utils.findRequiredView(source, R.id.llHeightUnit, "field 'llHeightUnit'");
    target.llFtIn = Utils.findRequiredView(source, R.id.llFtIn, "field 'llFtIn'");
    target.llWeightUnit = Utils.findRequiredView(source, R.id.llWeightUnit, "field 'llWeightUnit'");
    target.ll1 = Utils.findRequiredView(source, R.id.ll1, "field 'll1'");
    target.ll2 = Utils.findRequiredView(source, R.id.ll2, "field 'll2'");
    target.ll3 = Utils.findRequiredView(source, R.id.ll3, "field 'll3'");
    // Despite their names, these three must be a RadioGroup and two RadioButtons in the layout; if
    // they became ImageViews, the type check would throw.
    target.imageViewBodySex = Utils.findRequiredViewAsType(source, R.id.imageViewBodySex, "field 'imageViewBodySex'", RadioGroup.class);
    target.imageViewBodyMale = Utils.findRequiredViewAsType(source, R.id.imageViewBodyMale, "field 'imageViewBodyMale'", RadioButton.class);
    target.imageViewBodyFemale = Utils.findRequiredViewAsType(source, R.id.imageViewBodyFemale, "field 'imageViewBodyFemale'", RadioButton.class);
    target.inputLayoutHeightIn = Utils.findRequiredViewAsType(source, R.id.input_layout_height_in, "field 'inputLayoutHeightIn'", TextInputLayout.class);
    target.inputLayoutHeightFt = Utils.findRequiredViewAsType(source, R.id.input_layout_height_ft, "field 'inputLayoutHeightFt'", TextInputLayout.class);
    // The layout must declare the app's own chart classes (or subclasses) for these ids, or the
    // type check fails.
    target.bmiChart = Utils.findRequiredViewAsType(source, R.id.bmi_chart, "field 'bmiChart'", ChartBMI.class);
    target.chartPointerBMI = Utils.findRequiredViewAsType(source, R.id.bmi_pointer, "field 'chartPointerBMI'", ChartPointerBMI.class);
    target.inputLayoutAge = Utils.findRequiredViewAsType(source, R.id.input_layout_age, "field 'inputLayoutAge'", TextInputLayout.class);
    target.input_layout_height = Utils.findRequiredViewAsType(source, R.id.input_layout_height, "field 'input_layout_height'", TextInputLayout.class);
    target.input_layout_weight = Utils.findRequiredViewAsType(source, R.id.input_layout_weight, "field 'input_layout_weight'", TextInputLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
  }

  /**
   * Subclasses that override this must call it. It throws IllegalStateException on a second call.
   */
  @Override
  @CallSuper
  public void unbind() {
    BmiCalculator target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind fails the null check above.
    this.target = null;

    target.etAge = null;
    target.tvIdealWeight = null;
    target.tvHeightUnit = null;
    target.tvWeightUnit = null;
    target.etHeight = null;
    target.etHeightFt = null;
    target.etHeightIn = null;
    target.etWeight = null;
    target.llMain = null;
    target.llChart = null;
    target.bodyFatTV = null;
    target.caloriesTV = null;
    target.llHeightUnit = null;
    target.llFtIn = null;
    target.llWeightUnit = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.imageViewBodySex = null;
    target.imageViewBodyMale = null;
    target.imageViewBodyFemale = null;
    target.inputLayoutHeightIn = null;
    target.inputLayoutHeightFt = null;
    target.bmiChart = null;
    target.chartPointerBMI = null;
    target.inputLayoutAge = null;
    target.input_layout_height = null;
    target.input_layout_weight = null;
    target.textView = null;
    target.textView4 = null;
    target.imageView = null;
    target.imageView2 = null;
    target.imageView3 = null;

    // The listeners are removed through the saved views because the target's fields are already
    // null at this point. If they stayed attached, the views would keep the anonymous listeners,
    // and those listeners hold the target.
    view2131427580.setOnClickListener(null);
    view2131427580 = null;
    view2131427585.setOnClickListener(null);
    view2131427585 = null;
  }
}
