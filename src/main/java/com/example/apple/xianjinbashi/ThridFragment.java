/*
 * Shows a salary calculator for one city. The user picks a city from a list inside a HoverView
 * panel and types an amount. One calculate button turns a gross amount into after-tax income, and
 * the other finds the gross needed for a given after-tax income. Both also fill a table of private
 * and company contributions. onCreateView binds the views and shows a city, showCity installs one
 * listener that captures that city on both calculate buttons, and calcInsure computes the
 * breakdown that listener displays. Tax amounts come from BaseApplication's calcDeductTax and
 * calcPayableTax.
 */
package com.example.apple.xianjinbashi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fashare.hover_view.HoverView;
import com.fashare.hover_view.ViewState;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ThridFragment extends Fragment {
    /**
     * The city last picked from the list, null until the first pick. It lives on the fragment
     * instance, so a new view built in onCreateView shows it again.
     */
    private CityModel model;
    /**
     * The bound fields stay package-private because the generated ThridFragment$$ViewBinder
     * assigns them directly; they are null until onCreateView binds them.
     */
    @BindView(R.id.input_salary) EditText inputSalary;
    @BindView(R.id.text_pre_tax_income) TextView textPreTaxIncome;
    @BindView(R.id.text_after_tax_income) TextView textAfterTaxIncome;
    @BindView(R.id.text_pay_tax_value) TextView textPayTaxValue;
    @BindView(R.id.text_full_insurance) TextView textFullInsurance;
    @BindView(R.id.private_yanglao) TextView privateYanglao;
    @BindView(R.id.company_yanglao) TextView companyYanglao;
    @BindView(R.id.private_yiliao) TextView privateYiliao;
    @BindView(R.id.company_yiliao) TextView companyYiliao;
    @BindView(R.id.private_shiye) TextView privateShiye;
    @BindView(R.id.company_shiye) TextView companyShiye;
    @BindView(R.id.private_gongshang) TextView privateGongshang;
    @BindView(R.id.company_gongshang) TextView companyGongshang;
    @BindView(R.id.private_shengyu) TextView privateShengyu;
    @BindView(R.id.company_shengyu) TextView companyShengyu;
    @BindView(R.id.private_gongjijin) TextView privateGongjijin;
    @BindView(R.id.company_gongjijin) TextView companyGongjijin;
    @BindView(R.id.private_sum_val) TextView privateSumVal;
    @BindView(R.id.company_sum_val) TextView companySumVal;
    @BindView(R.id.table_view_result)LinearLayout tableViewResult;
    @BindView(R.id.select_cities) Button selectCities;
    @BindView(R.id.select_base_number) Button selectBaseNumber;
    @BindView(R.id.button_calculate_after_tax_income) Button buttonCalculateAfterTaxIncome;
    @BindView(R.id.button_inverse_pre_tax_income) Button buttonInversePreTaxIncome;
    /**
     * Looked up by hand in onCreateView rather than bound.
     */
    Toolbar toolbar;
    @BindView(R.id.hv) HoverView mHv;
    @BindView(R.id.list_select_cities) ListView listSelectCities;
    /**
     * Filled by setListener in the same order as the list adapter, so a clicked position indexes
     * this list directly.
     */
    protected List<CityModel> listCities;
    /**
     * The application's city map keyed by city code, as returned by BaseApplication.getCities.
     */
    protected SparseArray<CityModel> cities;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_thrid, container, false);
        // Binding must come before any use of the fields, including the calls into showCity below.
        ButterKnife.bind(this,view);
        // The host activity must be an AppCompatActivity, or the cast that follows throws
        // ClassCastException.
        toolbar = view.findViewById(R.id.toolbar);
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.windows_color));
        toolbar.setTitle("计算");
        if (model == null){
            // no city picked yet: show the default city code
            showCity(131);
        } else {
            // a recreated view: show the picked city and give the new buttons its listener
            showCity(model);
        }
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing the panel on pause means it is not left open when the fragment returns.
        mHv.changeState(ViewState.CLOSE);
    }

    /**
     * Rebuilds the city list, adapter and item listener from BaseApplication on each call; onClick
     * calls it on every select-button press.
     */
    private void setListener(){
        cities = BaseApplication.getCities();
        listCities = new ArrayList<CityModel>();
        // SparseArray keeps keys ascending, so walking indices from the end puts the largest code
        // first; e.g. codes 100, 131, 200 give the list 200, 131, 100.
        for (int i = cities.size() - 1; i >= 0; i--) {
            listCities.add(cities.valueAt(i));
        }
        listSelectCities.setAdapter(new ArrayAdapter<CityModel>(getActivity(),
                android.R.layout.simple_expandable_list_item_1, listCities));
        listSelectCities.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Saving the pick in model lets a recreated view show it again.
                model = listCities.get(position);
                if (model != null){
                    showCity(model);
                }
                // The panel closes after every item click, even one that yields no city.
                mHv.changeState(ViewState.CLOSE);
            }
        });

    }

    /**
     * SparseArray.get returns null for an unknown code. Then nothing changes, and on a first view
     * the calculate buttons keep no listener.
     */
    private void showCity(int city_code){
        CityModel city = BaseApplication.getCities().get(city_code);

        if (city != null){
            showCity(city);
        }
    }

    /**
     * Each call builds a new listener capturing this city and sets it on both calculate buttons,
     * replacing the old one, so later calculations use the city shown last.
     */
    private void showCity(CityModel city){
        selectCities.setText(city.name);
        View.OnClickListener calcTaxBtnOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String salary = inputSalary.getText().toString();

                // An empty field shows its hint as a toast instead of calculating.
                if (salary.length() < 1){
                    Toast.makeText(getActivity(), inputSalary.getHint().toString(), Toast.LENGTH_SHORT).show();
                }else{
                    double pre_tax_income = 0;
                    double after_tax_income = 0;
                    double taxValue = 0;
                    double insure = 0;
                    Insurance insurance;
                    inputSalary.clearFocus();
                    // Double.valueOf throws NumberFormatException on text it cannot parse.
                    double income = Double.valueOf(salary);
                    double baseSalary = city.base_salary;
                    // Insurance on the typed amount serves the after-tax branch; the inverse
                    // branch recomputes it on its estimated gross.
                    insurance = calcInsure(city, income);
                    // Both buttons share this listener, so the clicked view's id picks the
                    // direction.
                    if (v.getId() == R.id.button_calculate_after_tax_income){
                        insure = insurance.private_sum_val;
                        // Amounts below the city's base_salary owe no tax.
                        if (income < baseSalary){
                            taxValue = 0;
                        }else{
                            taxValue = BaseApplication.calcDeductTax(baseSalary, income, insure);
                        }
                        pre_tax_income = income;
                        // E.g. income 10000 with contributions 2000 and tax 300 gives an after-tax
                        // figure of 7700.
                        after_tax_income = income - insure -taxValue;
                    }else if (v.getId() == R.id.button_inverse_pre_tax_income){
                        // Here the typed amount is the wanted after-tax figure. Tax comes from
                        // calcPayableTax on it, then the gross is estimated by dividing by the
                        // share left after the private yanglao, yiliao, shiye and gongjijin rates.
                        if (income < baseSalary){
                            taxValue = 0;
                        }else {
                            taxValue = BaseApplication.calcPayableTax(baseSalary, income);
                        }
                        double insure_rate = 1 - (city.private_yanglao_rate + city.private_yiliao_rate + city.private_shiye_rate + city.private_gongjijin_rate);
                        // E.g. income 8000, tax 200 and rates summing to 0.22 give insure_rate
                        // 0.78 and an estimate of about 10513.
                        pre_tax_income = (income + taxValue) / insure_rate;
                        insurance = calcInsure(city, pre_tax_income);
                        insure = insurance.private_sum_val;
                        after_tax_income = income;
                        // The estimate only sets the base for the contributions. The shown gross
                        // is rebuilt as after-tax plus tax plus contributions, so the three shown
                        // parts add up exactly.
                        pre_tax_income = income + taxValue + insure;
                    }
                    // DecimalFormat("###,###") rounds to a whole number with grouping, e.g.
                    // 10512.8 becomes 10,513.
                    textPreTaxIncome.setText(new DecimalFormat("###,###").format(pre_tax_income));
                    textAfterTaxIncome.setText(new DecimalFormat("###,###").format(after_tax_income));
                    textPayTaxValue.setText(new DecimalFormat("###,###").format(taxValue));
                    textFullInsurance.setText(new DecimalFormat("###,###").format(insure));
                    privateYanglao.setText(new DecimalFormat("###,###").format(insurance.private_yanglao));
                    privateYiliao.setText(new DecimalFormat("###,###").format(insurance.private_yiliao));
                    privateShiye.setText(new DecimalFormat("###,###").format(insurance.private_shiye));
                    privateGongjijin.setText(new DecimalFormat("###,###").format(insurance.private_gongjijin));
                    privateSumVal.setText(new DecimalFormat("###,###").format(insurance.private_sum_val));

                    companyYanglao.setText(new DecimalFormat("###,###").format(insurance.company_yanglao));
                    companyYiliao.setText(new DecimalFormat("###,###").format(insurance.company_yiliao));
                    companyShiye.setText(new DecimalFormat("###,###").format(insurance.company_shiye));
                    companyGongshang.setText(new DecimalFormat("###,###").format(insurance.company_gongshang));
                    companyShengyu.setText(new DecimalFormat("###,###").format(insurance.company_shengyu));
                    companyGongjijin.setText(new DecimalFormat("###,###").format(insurance.company_gongjijin));
                    companySumVal.setText(new DecimalFormat("###,###").format(insurance.company_sum_val));
                    // Reveals the result table once all values are filled in.
                    tableViewResult.setVisibility(View.VISIBLE);
                }
            }
        };
        // Both buttons get the same listener object.
        buttonCalculateAfterTaxIncome.setOnClickListener(calcTaxBtnOnClickListener);
        buttonInversePreTaxIncome.setOnClickListener(calcTaxBtnOnClickListener);
    }
    
    
    /**
     * Splits contributions into private and company parts for one income. Above insure_max_val the
     * rates apply to the cap, below insure_min_val to that minimum (for Beijing's yiliao, gongshang
     * and shengyu, below insure_2_min_val to that one), otherwise to the income itself. Both yiliao
     * parts add a fixed extra value.
     */
    public Insurance calcInsure(CityModel city, double income){
        Insurance insurance = new Insurance();
        double income_max = city.insure_max_val;
        double income_min = city.insure_min_val;
        // The cap test runs first and the minimum tests after. So when a minimum test matches, its
        // values overwrite those set here.
        if (income > income_max) {
            insurance.private_yiliao = city.private_yiliao_rate * income_max + city.private_yiliao_extra_val;
            insurance.private_yanglao = city.private_yanglao_rate * income_max;
            insurance.private_shiye = city.private_shiye_rate * income_max;
            insurance.company_yanglao = city.company_yanglao_rate * income_max;
            insurance.company_yiliao = city.company_yiliao_rate * income_max + city.company_yiliao_extra_val;
            insurance.company_gongshang = city.company_gongshang_rate * income_max;
            insurance.company_shengyu = city.company_shengyu_rate * income_max;
            insurance.company_shiye = city.company_shiye_rate * income_max;
        } else {
            insurance.private_yiliao = city.private_yiliao_rate * income + city.private_yiliao_extra_val;
            insurance.private_yanglao = city.private_yanglao_rate * income;
            insurance.private_shiye = city.private_shiye_rate * income;
            insurance.company_yanglao = city.company_yanglao_rate * income;
            insurance.company_yiliao = city.company_yiliao_rate * income + city.company_yiliao_extra_val;
            insurance.company_gongshang = city.company_gongshang_rate * income;
            insurance.company_shengyu = city.company_shengyu_rate * income;
            insurance.company_shiye = city.company_shiye_rate * income;
        }
        // The city is matched by its idx string. The two Beijing minimum tests run independently,
        // so an income below both replaces all eight parts other than gongjijin.
        if (city.idx.equals("Beijing")){
            if (income < city.insure_min_val) {
                insurance.private_yanglao = city.insure_min_val * city.private_yanglao_rate;
                insurance.private_shiye = city.insure_min_val * city.private_shiye_rate;
                insurance.company_yanglao = city.insure_min_val * city.company_yanglao_rate;
                insurance.company_shiye = city.insure_min_val * city.company_shiye_rate;
            }
            if (income < city.insure_2_min_val) {
                insurance.private_yiliao = city.insure_2_min_val * city.private_yiliao_rate + city.private_yiliao_extra_val;
                insurance.company_yiliao = city.insure_2_min_val * city.company_yiliao_rate + city.company_yiliao_extra_val;
                insurance.company_gongshang = city.insure_2_min_val * city.company_gongshang_rate;
                insurance.company_shengyu = city.insure_2_min_val * city.company_shengyu_rate;
            }
        }
        else{
            if (income < income_min) {
                insurance.private_yiliao = city.private_yiliao_rate * income_min + city.private_yiliao_extra_val;
                insurance.private_yanglao = city.private_yanglao_rate * income_min;
                insurance.private_shiye = city.private_shiye_rate * income_min;
                insurance.company_yanglao = city.company_yanglao_rate * income_min;
                insurance.company_yiliao = city.company_yiliao_rate * income_min + city.company_yiliao_extra_val;
                insurance.company_gongshang = city.company_gongshang_rate * income_min;
                insurance.company_shengyu = city.company_shengyu_rate * income_min;
                insurance.company_shiye = city.company_shiye_rate * income_min;
            }
        }
        
        // Gongjijin ignores insure_max_val and insure_min_val. The rate applies to the raw income
        // and is clamped to gongjj_min_val..gongjj_max_val; e.g. 0.12 on 20000 gives 2400, cut to
        // 2000 if gongjj_max_val is 2000.
        insurance.private_gongjijin = Math.min(city.gongjj_max_val, Math.max(city.private_gongjijin_rate * income, city.gongjj_min_val));
        // The private sum has four parts; there is no private gongshang or shengyu.
        insurance.private_sum_val = insurance.private_yanglao + insurance.private_yiliao + insurance.private_shiye + insurance.private_gongjijin;


        insurance.company_gongjijin = Math.min(city.gongjj_max_val, Math.max(city.company_gongjijin_rate * income, city.gongjj_min_val));
        // The company sum adds all six company parts.
        insurance.company_sum_val = insurance.company_yanglao + insurance.company_yiliao + insurance.company_shiye +insurance.company_gongshang + insurance.company_shengyu + insurance.company_gongjijin;
        return insurance;
    }

    /**
     * The generated binder turns this annotation into the debounced listeners on both select
     * buttons, and both toggle the same panel.
     */
    @OnClick({R.id.select_cities, R.id.select_base_number})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_cities:
            case R.id.select_base_number:
                // From CLOSE the panel goes through HOVER to FILL in one click; from any other
                // state it closes.
                if (mHv.getState() == ViewState.CLOSE){
                    mHv.changeState(ViewState.HOVER);
                    mHv.changeState(ViewState.FILL);
                } else {
                    mHv.changeState(ViewState.CLOSE);
                }
                // The list is rebuilt on every click, whether the panel just opened or closed.
                setListener();
                break;
            default:
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
