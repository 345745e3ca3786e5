/*
 * Edits the rest time in seconds between exercises. The stored value is loaded into a number field
 * limited to 0 to 99, the plus and minus buttons step it within the same bounds, and saveRestTime
 * stores it and closes the screen.
 */
package com.mellavo.abworkoutchallenge;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.mellavo.abworkoutchallenge.data.InputFilterMinMax;
import com.mellavo.abworkoutchallenge.data.SavingData;

public class ChangeRestTimeActivity extends Activity implements
		View.OnClickListener {
	private ImageButton btnPlus, btnMinus;
	private EditText editTextNumber;
	private int timeStart = 0;
	private int timeEnd = 99;
	private int currentTime = 30;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rest_time);

		btnPlus = (ImageButton) findViewById(R.id.buttonPlus);
		btnMinus = (ImageButton) findViewById(R.id.buttonMinus);

		editTextNumber = (EditText) findViewById(R.id.editTextNumber);
		editTextNumber.setFilters(new InputFilter[] { new InputFilterMinMax(
				"0", "99") });
		currentTime = SavingData.getRestTime();	
		editTextNumber.setText(String.valueOf(currentTime));

		btnPlus.setOnClickListener(this);
		btnMinus.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		String inputText = String.valueOf(editTextNumber.getText());
		// An empty field counts as 0, so plus on an empty field gives 1 and minus does nothing.
		int editTextTime = inputText.equals("") ? timeStart : Integer.parseInt(inputText);

		// The bounds match the input filter, so plus at 99 and minus at 0 leave the text
		// unchanged.
		if (v == btnPlus) {
			if (editTextTime < timeEnd) {
				editTextTime++;
				editTextNumber.setText(String.valueOf(editTextTime));
			}
		}

		if (v == btnMinus) {
			if (editTextTime > timeStart) {
				editTextTime--;
				editTextNumber.setText(String.valueOf(editTextTime));
			}
		}
	}

	public void saveRestTime(View view) {
		String inputText = String.valueOf(editTextNumber.getText());
		
		// Empty input is not saved: the field is reset to 0 and the screen stays open until the
		// user saves again.
		if (inputText.equals("")) {
			editTextNumber.setText(String.valueOf(timeStart));
		} else {
			int editTextTime = Integer.parseInt(inputText);
			SavingData.setRestTime(editTextTime);
			finish();
		}
	}

	public void cancelRestTime(View view) {
		finish();
	}
}
