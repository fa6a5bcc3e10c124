/*
 * Drives MainActivity end to end under Robolectric. Each test builds a fresh activity and idles
 * the main looper until the fragment is attached. It then types salaries, clicks views and checks
 * the rounded, comma-grouped text of the result views, the HoverView panel's state, the toast and
 * the ButterKnife bindings.
 */
package com.example.apple.xianjinbashi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fashare.hover_view.HoverView;
import com.fashare.hover_view.ViewState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        // setup runs the activity through create, start and resume, and the idle then lets the
        // fragment transaction posted in onPostCreate complete.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ShadowLooper.idleMainLooper();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Handlers may post work, so the looper is drained before any assertion reads the views.
        ShadowLooper.idleMainLooper();
    }

    private HoverView panel() {
        return activity.findViewById(R.id.hv);
    }

    private void calculate(String salary, int button) {
        ((EditText) activity.findViewById(R.id.input_salary)).setText(salary);
        click(button);
    }

    @Test
    public void launcherShowsTheCalculatorOnTheDefaultCity() {
        assertEquals(MainActivity.class.getName(), activity.getPackageManager()
                .getLaunchIntentForPackage(activity.getPackageName()).getComponent().getClassName());
        assertEquals("计算", activity.getSupportActionBar().getTitle());
        assertEquals("北京", text(R.id.select_cities));
    }

    @Test
    public void cityPanelListsEveryCityAndTakesThePick() {
        click(R.id.select_cities);
        assertEquals(ViewState.FILL, panel().getState());
        ListView list = activity.findViewById(R.id.list_select_cities);
        String[] names = {"深圳", "上海", "北京"};
        // The list must show every loaded city, in this order.
        assertEquals(names.length, BaseApplication.getCities().size());
        assertEquals(names.length, list.getCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], list.getItemAtPosition(i).toString());
        }
        // Tapping row 0 picks that city, shows its name on the selector and closes the panel.
        list.performItemClick(null, 0, 0);
        assertEquals("深圳", text(R.id.select_cities));
        assertEquals(ViewState.CLOSE, panel().getState());
        calculate("10000", R.id.button_calculate_after_tax_income);
        // With the first city picked, 10000 - 1600 - 3500 = 4900 is taxed at 20%: 980 - 555 = 425.
        assertEquals("1,600", text(R.id.text_full_insurance));
        assertEquals("425", text(R.id.text_pay_tax_value));

        ThridFragment fragment = (ThridFragment) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        // Detaching and then attaching rebuilds the fragment's view. The picked city must carry
        // over, and the new views must still calculate.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        assertEquals("深圳", text(R.id.select_cities));
        calculate("10000", R.id.button_calculate_after_tax_income);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.table_view_result).getVisibility());

        // The base-number selector toggles the panel: one click fills it and a second click closes
        // it.
        click(R.id.select_base_number);
        assertEquals(ViewState.FILL, panel().getState());
        click(R.id.select_base_number);
        assertEquals(ViewState.CLOSE, panel().getState());
    }

    @Test
    public void grossToNetShowsEveryPart() {
        calculate("10000", R.id.button_calculate_after_tax_income);
        assertEquals("10,000", text(R.id.text_pre_tax_income));
        // Net is 10000 - 2223 contributions - 322.7 tax = 7454.3, shown rounded as 7,454.
        assertEquals("7,454", text(R.id.text_after_tax_income));
        assertEquals("323", text(R.id.text_pay_tax_value));
        assertEquals("2,223", text(R.id.text_full_insurance));
        assertEquals("203", text(R.id.private_yiliao));
        assertEquals("2,223", text(R.id.private_sum_val));
        assertEquals("4,310", text(R.id.company_sum_val));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.table_view_result).getVisibility());
    }

    @Test
    public void netToGrossAddsTaxAndContributionsToTheNet() {
        calculate("8000", R.id.button_inverse_pre_tax_income);
        assertEquals("8,000", text(R.id.text_after_tax_income));
        assertEquals("431", text(R.id.text_pay_tax_value));
        assertEquals("2,409", text(R.id.text_full_insurance));
        // The gross is net plus tax plus contributions: 8000 + 431 + 2409 = 10840. Then 10840 -
        // 2409 - 3500 = 4931, taxed at 20%, gives 986.2 - 555 = 431.2.
        assertEquals("10,840", text(R.id.text_pre_tax_income));
        assertEquals("2,409", text(R.id.private_sum_val));
    }

    @Test
    public void emptySalaryShowsTheHintAndComputesNothing() {
        calculate("", R.id.button_calculate_after_tax_income);
        assertEquals(activity.getString(R.string.input_salary_hint), ShadowToast.getTextOfLatestToast());
        // The result table stays hidden when no salary is entered.
        assertEquals(View.GONE, activity.findViewById(R.id.table_view_result).getVisibility());
    }

    @Test
    public void pauseClosesThePanel() {
        click(R.id.select_cities);
        controller.pause();
        assertEquals(ViewState.CLOSE, panel().getState());
    }

    @Test
    public void unbinderClearsFieldsAndClicksOnce() {
        ThridFragment fragment = (ThridFragment) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        // Binding again replaces the views' click listeners. Unbinding clears those listeners and
        // nulls the fields, so the selector click goes unhandled: performClick returns false and
        // the panel stays closed.
        Unbinder unbinder = ButterKnife.bind(fragment, fragment.getView());
        unbinder.unbind();
        assertNull(fragment.inputSalary);
        assertNull(fragment.mHv);
        assertFalse(activity.findViewById(R.id.select_cities).performClick());
        assertEquals(ViewState.CLOSE, panel().getState());
        // A binding can be undone only once, and a second unbind throws.
        assertThrows(IllegalStateException.class, unbinder::unbind);
    }
}
