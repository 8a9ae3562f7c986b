/*
 * Exposes the root layout and the title and value text views for day income, month income and
 * credit in the financial reports fragment layout, all as final fields. The binding is created
 * either by inflating that layout or by wrapping an existing view. The two public inflate methods
 * and bind fill in DataBindingUtil's default component and delegate to the deprecated overloads.
 * Those overloads pass fragment_financial_reports to ViewDataBinding and cast the result to this
 * type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.driver.baarnet.R;

public abstract class FinancialReportsBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final LinearLayout rootLayout;

  @androidx.annotation.NonNull
  public final TextView tvDayIncomeTitle;

  @androidx.annotation.NonNull
  public final TextView tvDayIncome;

  @androidx.annotation.NonNull
  public final TextView tvMonthIncomeTitle;

  @androidx.annotation.NonNull
  public final TextView tvMonthIncome;

  @androidx.annotation.NonNull
  public final TextView tvCreditTitle;

  @androidx.annotation.NonNull
  public final TextView tvCredit;

  /**
   * Takes the root first, then the views in title-then-value pairs. All six text views share the
   * type TextView, so swapping two arguments still compiles but shows text in the wrong view.
   */
  public FinancialReportsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView tvDayIncomeTitle, TextView tvDayIncome, TextView tvMonthIncomeTitle,
      TextView tvMonthIncome, TextView tvCreditTitle, TextView tvCredit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tvDayIncomeTitle = tvDayIncomeTitle;
    this.tvDayIncome = tvDayIncome;
    this.tvMonthIncomeTitle = tvMonthIncomeTitle;
    this.tvMonthIncome = tvMonthIncome;
    this.tvCreditTitle = tvCreditTitle;
    this.tvCredit = tvCredit;
  }

  @androidx.annotation.NonNull
  public static FinancialReportsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null parent with attachToParent false lets the inflater apply the parent's layout params
   * to the root without adding the root to the parent.
   */
  @androidx.annotation.NonNull
  public static FinancialReportsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FinancialReportsBinding inflateWithParent(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable Object _bindingComponent) {
    return (FinancialReportsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_financial_reports, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FinancialReportsBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object _bindingComponent) {
    // With a null parent and attachToParent false, the root comes back detached and with no layout
    // params from a container.
    return (FinancialReportsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_financial_reports, null, false, _bindingComponent);
  }

  public static FinancialReportsBinding bind(@androidx.annotation.NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FinancialReportsBinding bindWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object _bindingComponent) {
    return (FinancialReportsBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_financial_reports);
  }
}
