/*
 * Holds one city's record; BaseApplication.onCreate fills each public field by reflection from the
 * JSON key of the same name, String fields by getString and the rest by getDouble, so renaming a
 * field or dropping its key makes loading throw.
 */
package com.example.apple.xianjinbashi;

/**
 * One city's tax threshold, contribution bases and rates, as loaded from res/raw/cities.json.
 */
public class CityModel {
    public String name;
    public String idx;
    public double base_salary;
    public double insure_min_val;
    public double insure_2_min_val;
    public double insure_max_val;
    public double gongjj_min_val;
    public double gongjj_max_val;
    public double private_yanglao_rate;
    public double private_yiliao_rate;
    public double private_shiye_rate;
    public double private_gongjijin_rate;
    public double private_yiliao_extra_val;
    public double company_yanglao_rate;
    public double company_yiliao_rate;
    public double company_shiye_rate;
    public double company_gongshang_rate;
    public double company_shengyu_rate;
    public double company_gongjijin_rate;
    public double company_yiliao_extra_val;

    @Override
    public String toString() {
        // Gives the name as the text that the city list shows for this entry.
        return name;
    }
}
