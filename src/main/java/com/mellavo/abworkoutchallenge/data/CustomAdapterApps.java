/*
 * Binds an AppInformation array to list rows and makes each row open the store page for that app's
 * package through an ACTION_VIEW intent.
 */
package com.mellavo.abworkoutchallenge.data;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellavo.abworkoutchallenge.R;

/**
 * One row per app with its icon and title. A tap on a row opens that app's store page.
 */
public class CustomAdapterApps extends BaseAdapter {
	private Context context;
	private AppInformation[] apps;

	public CustomAdapterApps(Context context, AppInformation[] apps) {
		this.context = context;
		this.apps = apps;
	}

	public int getCount() {
		return apps.length;
	}

	public Object getItem(int position) {
		return apps[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			row = LayoutInflater.from(context).inflate(R.layout.list_row, parent, false);
		}
		// Final so the click listener can capture this row's app; because the listener is set on
		// every bind, recycled rows follow their new position.
		final AppInformation app = apps[position];
		((TextView) row.findViewById(R.id.textViewRow)).setText(app.getAppName());
		((ImageView) row.findViewById(R.id.imageViewRow)).setImageResource(app.getImageId());
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				context.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + app.getAppPackageName())));
			}
		});
		return row;
	}
}
