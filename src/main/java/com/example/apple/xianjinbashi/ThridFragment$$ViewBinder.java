/*
 * Binds ThridFragment's view fields to the views of an inflated layout and wires the two select
 * buttons' clicks to the fragment's onClick. bind looks up each id through the Finder, casts the
 * view to the field's type and stores it on the target. It then returns an unbinder that holds the
 * target and the two clickable views. Calling unbind on it later removes those listeners and nulls
 * every field. The fragment's ButterKnife.bind call in onCreateView leads here, and each returned
 * unbinder may be used once.
 */
package com.example.apple.xianjinbashi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fashare.hover_view.HoverView;

/**
 * T is bounded by ThridFragment so the code can assign the fragment's package-private fields and
 * call its onClick directly.
 */
public class ThridFragment$$ViewBinder<T extends ThridFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first so each view that gets a click listener can be recorded on it
    // while binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description in its message when the id is not in the
    // layout. castView fails the same way when the view is not of the field's type. So a layout
    // change that drops or retypes any of these ids breaks binding at once rather than leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.input_salary, "field 'inputSalary'");
    target.inputSalary = (EditText) finder.castView(view, R.id.input_salary, "field 'inputSalary'");
    view = finder.findRequiredView(source, R.id.text_pre_tax_income, "field 'textPreTaxIncome'");
    target.textPreTaxIncome = (TextView) finder.castView(view, R.id.text_pre_tax_income, "field 'textPreTaxIncome'");
    view = finder.findRequiredView(source, R.id.text_after_tax_income, "field 'textAfterTaxIncome'");
    target.textAfterTaxIncome = (TextView) finder.castView(view, R.id.text_after_tax_income, "field 'textAfterTaxIncome'");
    view = finder.findRequiredView(source, R.id.text_pay_tax_value, "field 'textPayTaxValue'");
    target.textPayTaxValue = (TextView) finder.castView(view, R.id.text_pay_tax_value, "field 'textPayTaxValue'");
    view = finder.findRequiredView(source, R.id.text_full_insurance, "field 'textFullInsurance'");
    target.textFullInsurance = (TextView) finder.castView(view, R.id.text_full_insurance, "field 'textFullInsurance'");
    view = finder.findRequiredView(source, R.id.private_yanglao, "field 'privateYanglao'");
    target.privateYanglao = (TextView) finder.castView(view, R.id.private_yanglao, "field 'privateYanglao'");
    view = finder.findRequiredView(source, R.id.company_yanglao, "field 'companyYanglao'");
    target.companyYanglao = (TextView) finder.castView(view, R.id.company_yanglao, "field 'companyYanglao'");
    view = finder.findRequiredView(source, R.id.private_yiliao, "field 'privateYiliao'");
    target.privateYiliao = (TextView) finder.castView(view, R.id.private_yiliao, "field 'privateYiliao'");
    view = finder.findRequiredView(source, R.id.company_yiliao, "field 'companyYiliao'");
    target.companyYiliao = (TextView) finder.castView(view, R.id.company_yiliao, "field 'companyYiliao'");
    view = finder.findRequiredView(source, R.id.private_shiye, "field 'privateShiye'");
    target.privateShiye = (TextView) finder.castView(view, R.id.private_shiye, "field 'privateShiye'");
    view = finder.findRequiredView(source, R.id.company_shiye, "field 'companyShiye'");
    target.companyShiye = (TextView) finder.castView(view, R.id.company_shiye, "field 'companyShiye'");
    view = finder.findRequiredView(source, R.id.private_gongshang, "field 'privateGongshang'");
    target.privateGongshang = (TextView) finder.castView(view, R.id.private_gongshang, "field 'privateGongshang'");
    view = finder.findRequiredView(source, R.id.company_gongshang, "field 'companyGongshang'");
    target.companyGongshang = (TextView) finder.castView(view, R.id.company_gongshang, "field 'companyGongshang'");
    view = finder.findRequiredView(source, R.id.private_shengyu, "field 'privateShengyu'");
    target.privateShengyu = (TextView) finder.castView(view, R.id.private_shengyu, "field 'privateShengyu'");
    view = finder.findRequiredView(source, R.id.company_shengyu, "field 'companyShengyu'");
    target.companyShengyu = (TextView) finder.castView(view, R.id.company_shengyu, "field 'companyShengyu'");
    view = finder.findRequiredView(source, R.id.private_gongjijin, "field 'privateGongjijin'");
    target.privateGongjijin = (TextView) finder.castView(view, R.id.private_gongjijin, "field 'privateGongjijin'");
    view = finder.findRequiredView(source, R.id.company_gongjijin, "field 'companyGongjijin'");
    target.companyGongjijin = (TextView) finder.castView(view, R.id.company_gongjijin, "field 'companyGongjijin'");
    view = finder.findRequiredView(source, R.id.private_sum_val, "field 'privateSumVal'");
    target.privateSumVal = (TextView) finder.castView(view, R.id.private_sum_val, "field 'privateSumVal'");
    view = finder.findRequiredView(source, R.id.company_sum_val, "field 'companySumVal'");
    target.companySumVal = (TextView) finder.castView(view, R.id.company_sum_val, "field 'companySumVal'");
    view = finder.findRequiredView(source, R.id.table_view_result, "field 'tableViewResult'");
    target.tableViewResult = (LinearLayout) finder.castView(view, R.id.table_view_result, "field 'tableViewResult'");
    // The description names both the field and the onClick method because this one view carries
    // the field binding and the click binding.
    view = finder.findRequiredView(source, R.id.select_cities, "field 'selectCities' and method 'onClick'");
    target.selectCities = (Button) finder.castView(view, R.id.select_cities, "field 'selectCities'");
    // Kept on the unbinder so unbind can clear this listener whatever the fragment's field holds
    // by then.
    unbinder.selectCitiesView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to doClick. Both
    // select buttons reach the same target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select_base_number, "field 'selectBaseNumber' and method 'onClick'");
    target.selectBaseNumber = (Button) finder.castView(view, R.id.select_base_number, "field 'selectBaseNumber'");
    unbinder.selectBaseNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The calculate buttons get no handler here. showCity sets it once a city is shown.
    view = finder.findRequiredView(source, R.id.button_calculate_after_tax_income, "field 'buttonCalculateAfterTaxIncome'");
    target.buttonCalculateAfterTaxIncome = (Button) finder.castView(view, R.id.button_calculate_after_tax_income, "field 'buttonCalculateAfterTaxIncome'");
    view = finder.findRequiredView(source, R.id.button_inverse_pre_tax_income, "field 'buttonInversePreTaxIncome'");
    target.buttonInversePreTaxIncome = (Button) finder.castView(view, R.id.button_inverse_pre_tax_income, "field 'buttonInversePreTaxIncome'");
    // The fragment drives this HoverView's states from the select buttons, the city list and
    // onPause.
    view = finder.findRequiredView(source, R.id.hv, "field 'mHv'");
    target.mHv = (HoverView) finder.castView(view, R.id.hv, "field 'mHv'");
    view = finder.findRequiredView(source, R.id.list_select_cities, "field 'listSelectCities'");
    target.listSelectCities = (ListView) finder.castView(view, R.id.list_select_cities, "field 'listSelectCities'");
    return unbinder;
  }

  /**
   * Protected factory, so a binder for a subclass can return its own InnerUnbinder that clears
   * more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Static, so it holds only the fragment and the two clickable views, not the binder.
   */
  protected static class InnerUnbinder<T extends ThridFragment> implements Unbinder {
    private T target;

    /**
     * One of the two views that bind gave a click listener; unbind removes the listener from this
     * exact view.
     */
    View selectCitiesView;

    View selectBaseNumberView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the guard and the clearing of target always run; subclasses override unbind(T)
     * instead.
     */
    @Override
    public final void unbind() {
      // A second call finds target null and throws, so each unbinder works once per bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the fragment be collected even while the unbinder is still
      // held.
      target = null;
    }

    /**
     * After this, every bound field is null until bind runs again, so any use of them in between
     * throws NullPointerException.
     */
    protected void unbind(T target) {
      target.inputSalary = null;
      target.textPreTaxIncome = null;
      target.textAfterTaxIncome = null;
      target.textPayTaxValue = null;
      target.textFullInsurance = null;
      target.privateYanglao = null;
      target.companyYanglao = null;
      target.privateYiliao = null;
      target.companyYiliao = null;
      target.privateShiye = null;
      target.companyShiye = null;
      target.privateGongshang = null;
      target.companyGongshang = null;
      target.privateShengyu = null;
      target.companyShengyu = null;
      target.privateGongjijin = null;
      target.companyGongjijin = null;
      target.privateSumVal = null;
      target.companySumVal = null;
      target.tableViewResult = null;
      // Removing the listener detaches the anonymous DebouncingOnClickListener, which captures the
      // target, from the view.
      selectCitiesView.setOnClickListener(null);
      target.selectCities = null;
      selectBaseNumberView.setOnClickListener(null);
      target.selectBaseNumber = null;
      target.buttonCalculateAfterTaxIncome = null;
      target.buttonInversePreTaxIncome = null;
      target.mHv = null;
      target.listSelectCities = null;
    }
  }
}
