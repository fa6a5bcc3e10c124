/*
 * Checks the tax arithmetic of BaseApplication and the contributions of ThridFragment.calcInsure
 * against the cities that Robolectric loads by running the application's onCreate before each
 * test.
 */
package com.example.apple.xianjinbashi;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculationTest {
    private static final double CENT = 1e-6;

    private Insurance insure(int code, double income) {
        return new ThridFragment().calcInsure(BaseApplication.getCities().get(code), income);
    }

    @Test
    public void deductTaxFollowsTheBrackets() {
        // 5000 - 2000 - 3500 is negative, so bracket 0 gives a negative product, which the max
        // clamps to 0.
        assertEquals(0, BaseApplication.calcDeductTax(3500, 5000, 2000), CENT);
        // Taxable 10000 - 2223 - 3500 = 4277 falls in the 10% bracket: 427.7 - 105 = 322.7.
        assertEquals(322.7, BaseApplication.calcDeductTax(3500, 10000, 2223), CENT);
        // Taxable 4500 equals the limit and stays at 10% because bracket compares with >: 450 -
        // 105 = 345. One more gives 4501 at 20%: 900.2 - 555 = 345.2, so the brackets meet without
        // a jump.
        assertEquals(345, BaseApplication.calcDeductTax(3500, 8000, 0), CENT);
        assertEquals(345.2, BaseApplication.calcDeductTax(3500, 8001, 0), CENT);
    }

    @Test
    public void payableTaxOfANetGivesBackTheTaxOfItsGross() {
        assertEquals(0, BaseApplication.calcPayableTax(3500, 3000), CENT);
        // Each gross reaches a higher bracket in turn, and the tax computed from its net must
        // equal the tax of the gross.
        for (double gross : new double[] {5000, 8000, 12000, 30000, 50000, 70000, 100000}) {
            double tax = BaseApplication.calcDeductTax(3500, gross, 0);
            assertEquals(tax, BaseApplication.calcPayableTax(3500, gross - tax), CENT);
        }
    }

    @Test
    public void contributionsHoldTheCapAndTheMinimums() {
        Insurance capped = insure(131, 30000);
        assertEquals(21258 * 0.08, capped.private_yanglao, CENT);
        assertEquals(21258 * 0.02 + 3, capped.private_yiliao, CENT);
        assertEquals(2551, capped.private_gongjijin, CENT);

        Insurance belowBoth = insure(131, 3000);
        assertEquals(3082 * 0.08, belowBoth.private_yanglao, CENT);
        assertEquals(4252 * 0.02 + 3, belowBoth.private_yiliao, CENT);
        assertEquals(4252 * 0.005, belowBoth.company_gongshang, CENT);
        assertEquals(4252 * 0.008, belowBoth.company_shengyu, CENT);

        Insurance betweenMinimums = insure(131, 4000);
        assertEquals(4000 * 0.08, betweenMinimums.private_yanglao, CENT);
        assertEquals(4252 * 0.02 + 3, betweenMinimums.private_yiliao, CENT);

        Insurance shanghai = insure(289, 3000);
        assertEquals(3563 * 0.08, shanghai.private_yanglao, CENT);
        assertEquals(3563 * 0.01, shanghai.company_shengyu, CENT);

        assertEquals(206, insure(131, 1000).private_gongjijin, CENT);
    }
}
