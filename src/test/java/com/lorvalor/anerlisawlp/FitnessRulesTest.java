package com.lorvalor.anerlisawlp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvalor.anerlisawlp.fragments.BmiCalculator;
import com.lorvalor.anerlisawlp.model.User;
import com.lorvalor.anerlisawlp.utils.NetworkUtils;
import com.lorvalor.anerlisawlp.utils.ServiceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.lorvalor.anerlisawlp.FitnessJobsTest.shows;
import static com.lorvalor.anerlisawlp.FitnessJobsTest.tap;
import static com.lorvalor.anerlisawlp.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The rules the fitness jobs rest on: BMI figures and gauge range, input bounds, one-device logout, quick-fix day titles. */
@RunWith(RobolectricTestRunner.class)
public class FitnessRulesTest {

    private FitnessCalculator screen = Robolectric.buildActivity(FitnessCalculator.class).setup().get();
    private BmiCalculator bmi = (BmiCalculator) screen.getSupportFragmentManager().findFragmentById(R.id.bmi_calculator);

    private TextView field(int id) {
        return screen.findViewById(id);
    }

    private String shown(int id) {
        return field(id).getText().toString();
    }

    /** Picks the item at the position in the popup menu the unit label opens (after the click debounce ends). */
    private void pickUnit(int label, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        field(label).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = findList(popup.getContentView());
        list.performItemClick(null, position, position);
        // Lets ButterKnife's click debounce end, or the next test's clicks are ignored.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) return list;
        }
        return null;
    }

    @Test
    public void bmiFiguresInBothUnitSystems() {
        field(R.id.etAge).setText("30");
        field(R.id.etHeight).setText("180");
        field(R.id.etWeight).setText("81");
        assertEquals(25.0, bmi.bmi(), 0);
        tap(screen, "Female");
        assertEquals("72.0 kg", shown(R.id.tvIdealWeight));
        assertEquals("31.5 %", shown(R.id.bodyFatTV));
        assertEquals("1622.39 cal.", shown(R.id.caloriesTV));

        tap(screen, "Male");
        pickUnit(R.id.tvHeightUnit, 1);
        pickUnit(R.id.tvWeightUnit, 1);
        assertEquals("ft+in", shown(R.id.tvHeightUnit));
        assertEquals("lb", shown(R.id.tvWeightUnit));
        assertEquals("", shown(R.id.etWeight));
        field(R.id.etHeightFt).setText("5");
        field(R.id.etHeightIn).setText("10");
        field(R.id.etWeight).setText("154");
        assertEquals(22.1, bmi.bmi(), 0);
        assertEquals("166.0 lb", shown(R.id.tvIdealWeight));
        assertEquals("17.22 %", shown(R.id.bodyFatTV));
        assertEquals("1714.0 cal.", shown(R.id.caloriesTV));
    }

    @Test
    public void gaugeRangeFollowsBmi() {
        field(R.id.etAge).setText("30");
        field(R.id.etHeight).setText("180");
        String[] weights = {"110", "50", "70", "85", "58"};
        int[] ranges = {3, 0, 1, 2, 0};
        for (int i = 0; i < weights.length; i++) {
            field(R.id.etWeight).setText(weights[i]);
            assertEquals("weight " + weights[i], ranges[i], bmi.range);
        }
    }

    @Test
    public void inputsStayWithinBounds() {
        field(R.id.etAge).setText("30");
        field(R.id.etAge).setText("131");
        assertEquals("", shown(R.id.etAge));
        field(R.id.etAge).setText("130");
        assertEquals("130", shown(R.id.etAge));
        field(R.id.etHeight).setText("0");
        assertEquals("", shown(R.id.etHeight));
        field(R.id.etHeight).setText("251");
        assertEquals("", shown(R.id.etHeight));
        field(R.id.etWeight).setText("250");
        assertEquals("250", shown(R.id.etWeight));
    }

    @Test
    public void refusalNamingTheDeviceLogsOut() throws Exception {
        User user = TestSupport.loggedInUser(RuntimeEnvironment.getApplication());
        NetworkUtils.getInstance().emailLogin(user.getEmail(), "secret123", "another-device").toBlocking().first();
        Activity list = TestSupport.openFromHome("Belly fat burning");
        TestSupport.await(list::isFinishing);
        assertEquals(StartActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertEquals(-1, ServiceUtils.getLoggedUserId(list));
    }

    @Test
    public void quickFixDaysNamingAWeekdayKeepTheirName() throws Exception {
        TestSupport.loggedInUser(RuntimeEnvironment.getApplication());
        QuickFixDetails days = Robolectric.buildActivity(QuickFixDetails.class, new Intent().putExtra("main_id", 2L)).setup().get();
        shows(days, "Saturday", "Sunday");
        assertFalse(text(days).contains("Day Saturday"));
    }
}
