package com.garlanix.jzgoto.phone.choosecar4valuation;

import com.garlanix.jzgoto.phone.activity.business.valuation.CarReleaseIndexActivity;

/**
 * The valuation tab's car choice: the older car choice, opened with "queryEditIsNull".
 */
public class CarReleaseIndexValuationActivity extends CarReleaseIndexActivity {
}
