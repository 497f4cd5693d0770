/*
 * Reads age, height and weight from text fields, converts them to centimetres and kilograms, and
 * shows the BMI on a chart pointer along with an ideal weight, an estimated body-fat percentage
 * and a calorie figure. The entered values, the sex and both unit choices are stored in a
 * SharedPreferences file: init restores them into the fields, and one shared TextWatcher writes
 * them back and calls calculate on every edit. calculate is the single path to results: it clears
 * the pointer, stops if fields are incomplete, snapshots cm, kg and age into fields, then derives
 * the BMI band and hands off to percentResult. The unit getters read preferences rather than the
 * views, so a unit flag must be stored before calculate runs.
 */
package com.lorvalor.anerlisawlp.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.PopupMenu;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvalor.anerlisawlp.R;
import com.lorvalor.anerlisawlp.utils.ChartBMI;
import com.lorvalor.anerlisawlp.utils.ChartPointerBMI;
import com.lorvalor.anerlisawlp.utils.Constants;
import com.lorvalor.anerlisawlp.utils.InputFilterMinMax;
import com.lorvalor.anerlisawlp.utils.SetChartVal;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class BmiCalculator extends Fragment {


    @BindView(R.id.etAge)
    EditText etAge;

    @BindView(R.id.tvIdealWeight)
    TextView tvIdealWeight;

    @BindView(R.id.tvHeightUnit)
    TextView tvHeightUnit;

    @BindView(R.id.tvWeightUnit)
    TextView tvWeightUnit;

    @BindView(R.id.etHeight)
    EditText etHeight;

    @BindView(R.id.etHeightFt)
    EditText etHeightFt;

    @BindView(R.id.etHeightIn)
    EditText etHeightIn;

    @BindView(R.id.etWeight)
    EditText etWeight;

    @BindView(R.id.llmain)
    View llMain;

    @BindView(R.id.llChart)
    View llChart;

    @BindView(R.id.bodyFatTV)
    TextView bodyFatTV;

    @BindView(R.id.caloriesTV)
    TextView caloriesTV;

    @BindView(R.id.llHeightUnit)
    View llHeightUnit;

    @BindView(R.id.llFtIn)
    View llFtIn;

    @BindView(R.id.llWeightUnit)
    View llWeightUnit;

    @BindView(R.id.ll1)
    View ll1;

    @BindView(R.id.ll2)
    View ll2;

    @BindView(R.id.ll3)
    View ll3;

    @BindView(R.id.imageViewBodySex)
    RadioGroup imageViewBodySex;

    @BindView(R.id.imageViewBodyMale)
    RadioButton imageViewBodyMale;

    @BindView(R.id.imageViewBodyFemale)
    RadioButton imageViewBodyFemale;

    @BindView(R.id.input_layout_height_in)
    TextInputLayout inputLayoutHeightIn;

    @BindView(R.id.input_layout_height_ft)
    TextInputLayout inputLayoutHeightFt;

    @BindView(R.id.bmi_chart)
    ChartBMI bmiChart;

    @BindView(R.id.bmi_pointer)
    ChartPointerBMI chartPointerBMI;

    @BindView(R.id.input_layout_age)
    TextInputLayout inputLayoutAge;

    @BindView(R.id.input_layout_height)
    TextInputLayout input_layout_height;

    @BindView(R.id.input_layout_weight)
    TextInputLayout input_layout_weight;

    @BindView(R.id.textView)
    TextView textView;

    @BindView(R.id.textView4)
    TextView textView4;

    @BindView(R.id.imageView)
    ImageView imageView;

    @BindView(R.id.imageView2)
    ImageView imageView2;

    @BindView(R.id.imageView3)
    ImageView imageView3;

    /**
     * Name of the preferences file that every getter and setter below reads or writes through pref
     * and editor.
     */
    public static final String APP_PREFS = "BMICalculator";
    public SharedPreferences.Editor editor;
    public SharedPreferences pref;

    /**
     * Snapshot in kilograms, centimetres and years, written by calculate just before bmi and the
     * fat and calorie helpers read them; if calculate returns early they keep their previous
     * values.
     */
    private double clKilo, clHeight, clAge;

    /**
     * Set to 50 by isMale and to 45.5 by isFemale.
     */
    private double idealCoeff = 50;
    /**
     * floatsArr holds the same array reference as chartVal; no copy is made, so both names see the
     * same values passed to the chart in onCreateView.
     */
    public final float[] chartVal = SetChartVal.chartVal;

    public boolean isMale = true;
    /**
     * BMI band 0 to 3 chosen in calculate; percentResult picks its scale factor from it and passes
     * it to the pointer.
     */
    public int range = 0;
    public float result = 0f;

    public RadioButton radioSexButton;

    public float[] floatsArr = chartVal;
    View view;

    /**
     * The Bundle is empty; onCreate calls getArguments but does not use the result.
     */
    public static BmiCalculator newInstance() {
        BmiCalculator fragment = new BmiCalculator();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

        // Preferences are opened here, before the view exists, because init and every unit getter
        // depend on pref; mode 0 is the private mode. The editor is created once and reused, and
        // each setter commits synchronously.
        pref = getContext().getApplicationContext().getSharedPreferences(APP_PREFS, 0);
        editor = pref.edit();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_bmi_calculator, container, false);
        // Binding must happen before any annotated field is used, including the chart set on the
        // next line.
        ButterKnife.bind(this, view);
        bmiChart.set_value(floatsArr);
        // Installs keyboard-hiding touch listeners on the whole tree under the view with id
        // parent.
        setupUI(view.findViewById(R.id.parent));

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs only once views are bound, so it can fill the fields and attach listeners.
        init();
    }

    /**
     * Switching the height unit swaps which inputs are visible and recomputes; the height fields
     * keep their text, so the other unit's inputs are used from here on.
     */
    @OnClick(R.id.tvHeightUnit)
    public void openPopupHeight(View v) {
        PopupMenu popup = new PopupMenu(getContext(), v, Gravity.CENTER);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_height, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.menu_item_cm:

                        tvHeightUnit.setText("cm");
                        input_layout_height.setVisibility(View.VISIBLE);
                        llFtIn.setVisibility(View.GONE);
                        // The flag is stored before calculate because returnCm and etEmptyCheck
                        // read it from preferences.
                        setHeightUnit(true);
                        calculate();


                        return true;
                    case R.id.menu_item_ftin:

                        tvHeightUnit.setText("ft+in");
                        input_layout_height.setVisibility(View.GONE);
                        llFtIn.setVisibility(View.VISIBLE);
                        setHeightUnit(false);
                        calculate();

                        return true;
                    default:
                        return false;
                }
            }
        });


        popup.show();
    }

    /**
     * Switching the weight unit clears the weight field so a number typed in one unit is not read
     * as the other.
     */
    @OnClick(R.id.tvWeightUnit)
    public void openPopupWeight(View v) {
        PopupMenu popup = new PopupMenu(getContext(), v, Gravity.CENTER);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_weight, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.menu_item_kg:
                        tvWeightUnit.setText("kg");
                        // The unit is stored before clearing the field, so the TextWatcher fired
                        // by setText sees the new unit; it stores weight 0 and its calculate
                        // returns early on the empty field.
                        setWeightUnit(true);
                        etWeight.setText("");
                        calculate();

                        return true;
                    case R.id.menu_item_lb:
                        setWeightUnit(false);
                        etWeight.setText("");
                        tvWeightUnit.setText("lb");
                        calculate();


                        return true;
                    default:
                        return false;
                }
            }
        });


        popup.show();
    }


    /**
     * Returns true only when every field needed by the current height unit has text. A centimetre
     * height needs at least two characters, so typing a single digit does not trigger a result;
     * feet and inches each need one.
     */
    public boolean etEmptyCheck() {

        boolean bRes = false;

        if (getHeightUnit()) {
            if (!etAge.getText().toString().isEmpty() && etAge.getText().toString().length() > 0 && !etHeight.getText().toString().isEmpty() && etHeight.getText().toString().length() >= 2 && !etWeight.getText().toString().isEmpty() && etWeight.getText().toString().length() > 0) {
                bRes = true;
            }
        } else {
            if (!etAge.getText().toString().isEmpty() && etAge.getText().toString().length() > 0 && !etHeightFt.getText().toString().isEmpty() && etHeightFt.getText().toString().length() >= 1 && !etHeightIn.getText().toString().isEmpty() && etHeightIn.getText().toString().length() >= 1 && !etWeight.getText().toString().isEmpty() && etWeight.getText().toString().length() > 0) {
                bRes = true;
            }
        }

        return bRes;

    }


    // Converts feet and inches to centimetres
    public double f2C(double f, double i) {
        // Example: 5 ft 10 in gives 10 * 2.54 + 5 * 30.48 = 25.4 + 152.4 = 177.8 cm.
        return ((i * 2.54) + (f * 30.48));
    }

    /**
     * Reads whichever height field matches the stored unit; callers check etEmptyCheck first so
     * the parsed text is present.
     */
    public double returnCm() {
        if (getHeightUnit()) {
            return Double.parseDouble(etHeight.getText().toString());
        } else {
            return f2C(Double.parseDouble(etHeightFt.getText().toString()), Double.parseDouble(etHeightIn.getText().toString()));
        }
    }

    /**
     * Both branches give inches: 177.8 cm / 2.54 = 70, and 5 ft 10 in = 5 * 12 + 10 = 70.
     */
    public double returnInches() {
        if (getHeightUnit()) {
            return (Double.parseDouble(etHeight.getText().toString()) / 2.54);
        } else {
            return ((Double.parseDouble(etHeightFt.getText().toString()) * 12) + Double.parseDouble(etHeightIn.getText().toString()));
        }
    }

    /**
     * Pounds are divided by the kg-to-lb factor, so 154 lb gives about 69.85 kg.
     */
    public double returnKg() {
        if (getWeightUnit()) {
            return Double.parseDouble(etWeight.getText().toString());
        } else {
            return Double.parseDouble(etWeight.getText().toString()) / 2.20462262;
        }
    }

    /**
     * The branch follows the weight unit, not the height unit, so the result is in the unit shown
     * beside the weight; height is always converted first. Examples: a male at 180 cm gives (180 -
     * 150) * 1.1 + 48 = 81 kg, and a male at 70 in gives (70 - 60) * 6 + 106 = 166 lb.
     */
    public double idealWeight() {

        double iw;

        if (getWeightUnit()) {
            if (isMale) {

                iw = (returnCm() - 150) * 1.1 + 48;

            } else {

                iw = (returnCm() - 150) * 0.9 + 45;

            }
        } else {

            iw = (isMale) ? ((returnInches() - 60) * 6.0 + 106.0) : ((returnInches() - 60) * 5.0 + 100.0);
        }

        // Rounds to two decimals; US symbols keep a dot separator so parseDouble can read the text
        // back under any device locale.
        DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
        return Double.parseDouble(df.format(iw));
    }

    /**
     * Uses the snapshot fields, so calculate must set clHeight and clKilo first. Example: 70 kg at
     * 175 cm gives 70 / 1.75² = 70 / 3.0625 = 22.857, rounded to 22.86.
     */
    public double bmi() {
        double n = clHeight / 100;
        double r = clKilo / (n * n);
        DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
        return Double.parseDouble(df.format(r));
    }


    /**
     * Changes only the icons, the flag and the stored sex; it neither checks a radio button nor
     * recomputes, so callers call calculate when needed.
     */
    public void isMale() {
        imageViewBodyMale.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_male_gray));
        imageViewBodyFemale.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_female_black));

        isMale = true;
        idealCoeff = 50;

        setGender(isMale);

    }

    public void isFemale() {
        imageViewBodyMale.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_male_black));
        imageViewBodyFemale.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_female_gray));

        isMale = false;
        idealCoeff = 45.5;

        setGender(isMale);

    }

    /**
     * The pointer is cleared before the input check, so incomplete input leaves the chart at zero
     * rather than at the last result.
     */
    public void calculate() {

        //clear pointer
        clear();

        radioSexButton = view.findViewById(imageViewBodySex.getCheckedRadioButtonId());

        if (!etEmptyCheck()) {
            return;
        }

        // The snapshot must be taken before bmi, idealWeight and the fat and calorie helpers run,
        // since they read these fields.
        clHeight = returnCm();
        clKilo = returnKg();
        clAge = Double.parseDouble(etAge.getText().toString());

        double bmi = bmi();
        double iw = idealWeight();


        String calories = calculateCalories();
        String fat = calculateBodyFat();

        bodyFatTV.setText(fat);
        caloriesTV.setText(calories);


        try {
            String tempUnit = "";
            if (getWeightUnit()) {
                tempUnit = "kg";
            } else {
                tempUnit = "lb";
            }
            tvIdealWeight.setText(String.valueOf(iw) + " " + tempUnit);
        } catch (NumberFormatException nfe) {

        }

        // Under 18.4 the range is 0, from 18.4 range 1, from 24.9 range 2, and from 29.9 up range 3.
        if (bmi >= 0 && bmi < 16) {
            range = 0;
            percentResult((float) bmi);
        } else if (bmi >= 16 && bmi < 16.9) {
            range = 0;
            percentResult((float) bmi);
        } else if (bmi >= 16.9 && bmi < 18.4) {
            range = 0;
            percentResult((float) bmi);
        } else if (bmi >= 18.4 && bmi < 24.9) {
            range = 1;
            percentResult((float) bmi);
        } else if (bmi >= 24.9 && bmi < 29.9) {
            range = 2;
            percentResult((float) bmi);
        } else if (bmi >= 29.9 && bmi < 34.9) {
            range = 3;
            percentResult((float) bmi);
        } else if (bmi >= 34.9 && bmi < 39.9) {
            range = 3;
            percentResult((float) bmi);
        } else if (bmi >= 39.9) {
            range = 3;
            percentResult((float) bmi);
        }


    }

    /**
     * Turns the BMI into a pointer position with a factor chosen by range: 17 in range 0 gives 17
     * * 3.25 = 55.25, and 22.86 in range 1 gives 22.86 * 4.8 = 109.728. It then sets the ideal
     * weight, fat and calorie text again from the current snapshot before moving the pointer with
     * the position, the BMI label and the band.
     */
    public void percentResult(float bmi) {

        float percent = 0;
        switch (range) {

            //starting value
            case 0:
                percent = bmi * 3.25f;
                break;

            case 1:

                percent = bmi * 4.8f;

                break;

            case 2:
                percent = bmi * 6.0f;
                break;

            case 3:
                percent = bmi * 6.0f;
                break;

        }


        try {
            String tempUnit = "";
            if (getWeightUnit()) {
                tempUnit = "kg";
            } else {
                tempUnit = "lb";
            }
            tvIdealWeight.setText(String.valueOf(idealWeight()) + " " + tempUnit);
        } catch (NumberFormatException nfe) {

        }

        String calories = calculateCalories();
        String fat = calculateBodyFat();
        bodyFatTV.setText(fat);
        caloriesTV.setText(calories);

        chartPointerBMI.setValue(percent, String.valueOf(bmi), range);
    }


    /**
     * Puts the pointer at position 0 in band 0 with the label 0.0.
     */
    public void clear() {
        chartPointerBMI.setValue(0.0f, "0.0", 0);
    }


    /**
     * Each setter commits through the shared editor; the key names come from Constants.SPKeys.
     */
    public void setHeight(int h) {
        editor.putInt(Constants.SPKeys.HeightCm.toString(), h);
        editor.commit();
    }

    /**
     * Integer getters default to 0, which init treats as no saved value.
     */
    public int getHeightFt() {
        return pref.getInt(Constants.SPKeys.HeightFt.toString(), 0);
    }

    public void setHeightFt(int h) {
        editor.putInt(Constants.SPKeys.HeightFt.toString(), h);
        editor.commit();
    }

    public int getHeightInc() {
        return pref.getInt(Constants.SPKeys.HeightInc.toString(), 0);
    }

    public void setHeightInc(int h) {
        editor.putInt(Constants.SPKeys.HeightInc.toString(), h);
        editor.commit();
    }

    public int getHeight() {
        return pref.getInt(Constants.SPKeys.HeightCm.toString(), 0);
    }

    public void setWeight(int w) {
        editor.putInt(Constants.SPKeys.Weight.toString(), w);
        editor.commit();
    }

    public int getWeight() {
        return pref.getInt(Constants.SPKeys.Weight.toString(), 0);
    }

    public void setAge(int a) {
        editor.putInt(Constants.SPKeys.Age.toString(), a);
        editor.commit();
    }

    public int getAge() {
        return pref.getInt(Constants.SPKeys.Age.toString(), 0);
    }

    public void setGender(boolean g) {
        editor.putBoolean(Constants.SPKeys.Gender.toString(), g);
        editor.commit();
    }

    /**
     * Defaults to true, so a first run starts as male.
     */
    public boolean getGender() {
        return pref.getBoolean(Constants.SPKeys.Gender.toString(), true);
    }

    public void setHeightUnit(boolean h) {
        editor.putBoolean(Constants.SPKeys.HeightUnit.toString(), h);
        editor.commit();
    }

    /**
     * true means centimetres and is the default; false means feet and inches.
     */
    public boolean getHeightUnit() {
        return pref.getBoolean(Constants.SPKeys.HeightUnit.toString(), true);
    }

    public void setWeightUnit(boolean w) {
        editor.putBoolean(Constants.SPKeys.WeightUnit.toString(), w);
        editor.commit();
    }

    /**
     * true means kilograms and is the default; false means pounds.
     */
    public boolean getWeightUnit() {
        return pref.getBoolean(Constants.SPKeys.WeightUnit.toString(), true);
    }

    /**
     * Absolute gap between the typed weight and idealWeight, both in the active weight unit.
     * Example: 75 typed against an ideal of 81 gives 6.0.
     */
    public double diffWeight() {


        double std = Double.parseDouble(etWeight.getText().toString());
        double diff;

        diff = (std - idealWeight() > 0) ? std - idealWeight() : idealWeight() - std;

        DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
        return Double.parseDouble(df.format(diff));

    }


    /**
     * Chooses the formula by the isMale flag and formats the result as text with a percent sign
     * after rounding to two decimals.
     */
    public String calculateBodyFat() {
        double fat;
        fat = (isMale) ? (fatMen()) : (fatWomen());
        DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
        double res = Double.parseDouble(df.format(fat));

        return String.valueOf(res) + " %";
    }


    /**
     * Example for a male at 70 kg, 175 cm, age 30: 66.473 + 962.612 + 875.5775 - 202.65 =
     * 1702.0125, shown as about 1702.01 cal.
     */
    public String calculateCalories() {
        double calories;
        calories = (isMale) ? (caloriesMen()) : (caloriesWomen());
        DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
        double res = Double.parseDouble(df.format(calories));

        return String.valueOf(res) + " cal.";

    }

    /**
     * Example: BMI 22.86 at age 30 gives 27.432 + 6.9 - 10.8 - 5.4 = 18.132, shown as 18.13 %.
     */
    private double fatMen() {

        return 1.20 * bmi() + 0.23 * clAge - 10.8 - 5.4;
    }

    private double fatWomen() {
        // Same as fatMen except that the 10.8 term is zero.
        return 1.20 * bmi() + 0.23 * clAge - 0.0 - 5.4;
    }

    private double caloriesMen() {
        return 66.473 + (13.7516 * clKilo) + (5.0033 * clHeight) - (6.755 * clAge);
    }

    private double caloriesWomen() {
        return 655.0955 + (9.5634 * clKilo) + (1.8496 * clHeight) - (4.6756 * clAge);
    }

    /**
     * Uses the window token of the touched view to close the soft keyboard.
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * Walks the view tree recursively. EditText views are skipped so tapping a field does not
     * close its keyboard, and the listener returns false so the touch still reaches the view's own
     * handling. setOnTouchListener replaces any touch listener already on those views.
     */
    public void setupUI(View view) {

        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {

            view.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideKeyboard(v);
                    return false;
                }

            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView);
            }
        }
    }


    /**
     * Restores the saved inputs before any listener is attached, so filling the fields does not
     * trigger saving or recalculation; one calculate at the end draws the restored result.
     */
    public void init() {


        etAge.setText((getAge() != 0) ? String.valueOf(getAge()) : "");
        etWeight.setText((getWeight() != 0) ? String.valueOf(getWeight()) : "");


        // Reapplies the saved sex; this also writes the same value back to preferences.
        if (getGender()) {
            isMale();
        } else {
            isFemale();
        }

        // Only the fields for the saved height unit are filled; the other unit's inputs stay
        // hidden and empty.
        if (getHeightUnit()) {
            input_layout_height.setVisibility(View.VISIBLE);
            llFtIn.setVisibility(View.GONE);
            etHeight.setText((getHeight() != 0) ? String.valueOf(getHeight()) : "");
            tvHeightUnit.setText("cm");
        } else {
            input_layout_height.setVisibility(View.GONE);
            llFtIn.setVisibility(View.VISIBLE);
            etHeightFt.setText((getHeightFt() != 0) ? String.valueOf(getHeightFt()) : "");
            etHeightIn.setText((getHeightInc() != 0) ? String.valueOf(getHeightInc()) : "");
            tvHeightUnit.setText("ft+in");
        }

        if (getWeightUnit()) {
            tvWeightUnit.setText("kg");
        } else {
            tvWeightUnit.setText("lb");
        }


        etWeight.setText((getWeight() != 0) ? String.valueOf(getWeight()) : "");


        // Changing the radio selection updates the sex and recomputes at once.
        imageViewBodySex.setOnCheckedChangeListener((group, checkedId) -> {


            switch (checkedId) {
                case R.id.imageViewBodyMale:
                    isMale();
                    calculate();
                    break;
                case R.id.imageViewBodyFemale:
                    isFemale();
                    calculate();
                    break;

            }

        });

        // One watcher is shared by all five fields, so an edit to any field saves all current
        // values and recomputes.
        TextWatcher lengthWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void afterTextChanged(Editable e) {


                // The filters are attached again on every edit.
                etAge.setFilters(new InputFilter[]{new InputFilterMinMax("1", "130")});
                etHeight.setFilters(new InputFilter[]{new InputFilterMinMax("1", "250")});
                etWeight.setFilters(new InputFilter[]{new InputFilterMinMax("1", "250")});

                // An empty field is stored as 0, which init later shows as an empty field.
                setAge((etAge.getText().toString().length() != 0) ? Integer.parseInt(etAge.getText().toString()) : 0);


                int tempWeight = (etWeight.getText().toString().length() != 0) ? Integer.parseInt(etWeight.getText().toString()) : 0;

                setWeight(tempWeight);


                // Only the fields of the active height unit are saved; values stored for the other
                // unit stay as they were.
                if (getHeightUnit()) {
                    int temp = (etHeight.getText().toString().length() != 0) ? Integer.parseInt(etHeight.getText().toString()) : 0;
                    setHeight(temp);
                } else {
                    int temp = (etHeightFt.getText().toString().length() != 0) ? Integer.parseInt(etHeightFt.getText().toString()) : 0;
                    setHeightFt(temp);
                    temp = (etHeightIn.getText().toString().length() != 0) ? Integer.parseInt(etHeightIn.getText().toString()) : 0;
                    setHeightInc(temp);
                }

                // Weight is saved as the raw number in whichever unit is active; the unit itself
                // is stored separately by the popup.
                if (getWeightUnit()) {
                    int temp = (etWeight.getText().toString().length() != 0) ? Integer.parseInt(etWeight.getText().toString()) : 0;
                    setWeight(temp);
                } else {
                    int temp = (etWeight.getText().toString().length() != 0) ? Integer.parseInt(etWeight.getText().toString()) : 0;
                    setWeight(temp);
                }


                // Runs after the values are stored, reading the unit flags from preferences.
                calculate();

            }
        };


        // Watchers are attached only after the restored text is set.
        etAge.addTextChangedListener(lengthWatcher);
        etHeight.addTextChangedListener(lengthWatcher);
        etWeight.addTextChangedListener(lengthWatcher);
        etHeightFt.addTextChangedListener(lengthWatcher);
        etHeightIn.addTextChangedListener(lengthWatcher);


        // First calculation from the restored values; it returns early if any required field is
        // still empty.
        calculate();

    }


}
