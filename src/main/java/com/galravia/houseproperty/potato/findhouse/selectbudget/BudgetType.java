/*
 * Lists the budget choices, each carrying an int code from 0 to 5 that follows declaration order;
 * findByValue turns a code back into a constant and getDescription turns it into display text.
 */
package com.galravia.houseproperty.potato.findhouse.selectbudget;

public enum BudgetType {
	
	LT_100W(0),
	AEQ_150W(1),
	AEQ_200W(2),
	AEQ_300W(3),
	GT_400W(4), 
	NONE(5);

	private int _value;

	private BudgetType(int value) {
		_value = value;
	}

	public static BudgetType findByValue(int value) {
		switch (value) {
		case 0:
			return LT_100W;
		case 1:
			return AEQ_150W;
		case 2:
			return AEQ_200W;
		case 3:
			return AEQ_300W;
		case 4:
			return GT_400W;
		case 5:
			return NONE;
		}
		// Any code outside 0 to 5 yields null.
		return null;
	}

	public final String getDescription() {
		switch (_value) {
		case 0:
			return "100万以内";
		case 1:
			return "150万";
		case 2:
			return "200万";
		case 3:
			return "300万";
		case 4:
			return "400万以上";
		case 5:
			return "不确定";
		}
		return null;
	}

	public final int value() {
		return _value;
	}

}
