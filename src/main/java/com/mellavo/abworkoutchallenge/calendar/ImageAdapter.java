package com.mellavo.abworkoutchallenge.calendar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mellavo.abworkoutchallenge.R;

/**
 * Grid of 30 day cells numbered 1 to 30. Days up to and including days get a green background, the
 * rest red.
 */
public class ImageAdapter extends BaseAdapter {
    private Context mContext;
    private float px;
    private int days;
    
    public ImageAdapter(Context c, int days) {
        mContext = c;
        // Each cell is 50 dp square, taken from the system display metrics. For example, this is
        // 100 px at density 2.0.
        px = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 50, Resources.getSystem().getDisplayMetrics());
        this.days = days;
    }

    public int getCount() {
        return 30;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }
    
    /**
     * Nothing here refreshes the grid, so the new value shows only when cells are redrawn.
     */
    public void setDays(int days) {
    	this.days = days;
    }

    // create a new TextView for each item referenced by the Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        int day = position + 1;
        if (convertView == null) {  // if it's not recycled, initialize some attributes
            textView = new TextView(mContext);
            textView.setLayoutParams(new AbsListView.LayoutParams((int)px, (int)px));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.WHITE);
        } else {
            textView = (TextView) convertView;
        }
        // The number and background are set on every call, even for recycled views, so cells
        // follow their position and the current days value.
        textView.setText(day+"");
        if (day <= days) {
        	textView.setBackgroundResource(R.drawable.button_circle_green_selector);
        }
        else {
        	textView.setBackgroundResource(R.drawable.button_circle_red_selector);
        }
        return textView;
    }

}
