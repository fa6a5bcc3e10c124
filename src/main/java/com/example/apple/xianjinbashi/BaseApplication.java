package com.example.apple.xianjinbashi;

import android.app.Application;
import android.util.SparseArray;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.Scanner;

/**
 * Loads the cities at start and holds the monthly income tax rules.
 */
public class BaseApplication extends Application {
    // Upper bounds of the taxable income, and of the net pay above the threshold, per bracket.
    private static final double[] TAX_LIMITS = {1500, 4500, 9000, 35000, 55000, 80000, Double.MAX_VALUE};
    private static final double[] NET_LIMITS = {1455, 4155, 7755, 27255, 41255, 57505, Double.MAX_VALUE};
    private static final double[] TAX_RATES = {0.03, 0.1, 0.2, 0.25, 0.3, 0.35, 0.45};
    private static final double[] QUICK_DEDUCTIONS = {0, 105, 555, 1005, 2755, 5505, 13505};
    private static SparseArray<CityModel> cities;

    @Override
    public void onCreate() {
        super.onCreate();
        cities = new SparseArray<CityModel>();
        try {
            Scanner scanner = new Scanner(getResources().openRawResource(R.raw.cities), "UTF-8");
            JSONArray array = new JSONArray(scanner.useDelimiter("\\A").next());
            scanner.close();
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                CityModel city = new CityModel();
                for (Field field : CityModel.class.getFields()) {
                    field.set(city, field.getType() == String.class
                            ? object.getString(field.getName()) : object.getDouble(field.getName()));
                }
                cities.put(object.getInt("code"), city);
            }
        } catch (Exception e) {
            throw new RuntimeException("res/raw/cities.json", e);
        }
    }

    /** The cities keyed by city code. */
    public static SparseArray<CityModel> getCities() {
        return cities;
    }

    /** Income tax on a gross income after the contributions insure; never below zero. */
    public static double calcDeductTax(double baseSalary, double income, double insure) {
        double taxable = income - insure - baseSalary;
        int i = bracket(TAX_LIMITS, taxable);
        return Math.max(0, taxable * TAX_RATES[i] - QUICK_DEDUCTIONS[i]);
    }

    /** Income tax due when income is the net pay; never below zero. */
    public static double calcPayableTax(double baseSalary, double income) {
        double net = income - baseSalary;
        int i = bracket(NET_LIMITS, net);
        double taxable = (net - QUICK_DEDUCTIONS[i]) / (1 - TAX_RATES[i]);
        return Math.max(0, taxable * TAX_RATES[i] - QUICK_DEDUCTIONS[i]);
    }

    private static int bracket(double[] limits, double value) {
        int i = 0;
        while (value > limits[i]) {
            i++;
        }
        return i;
    }
}
