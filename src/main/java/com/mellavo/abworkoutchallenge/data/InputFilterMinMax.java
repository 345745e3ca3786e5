package com.mellavo.abworkoutchallenge.data;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit only when the whole text it would leave is a whole number from min to max.
 */
public class InputFilterMinMax implements InputFilter {
	private int min, max;

	public InputFilterMinMax(String min, String max) {
		this.min = Integer.parseInt(min);
		this.max = Integer.parseInt(max);
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
			int dend) {
		String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
				+ dest.subSequence(dend, dest.length());
		try {
			int input = Integer.parseInt(result);
			if (input >= min && input <= max) {
				// null keeps the edit as it is
				return null;
			}
		} catch (NumberFormatException e) {
		}
		return "";
	}
}
