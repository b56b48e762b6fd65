/*
 * Settings screen whose number picker edits how many editions to keep, reading and writing that
 * value through PreferencesHelper.
 */
package com.zaltafen.pmx_client.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.zaltafen.pmx_client.R;
import com.zaltafen.pmx_client.utils.PreferencesHelper;

public class SettingsFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_settings, container, false);
		final NumberPicker amountPicker = view.findViewById(R.id.amount_of_editions_to_keep);
		amountPicker.setMinValue(1);
		amountPicker.setMaxValue(50);
		amountPicker.setValue(PreferencesHelper.getAmountOfEditionsToKeep());
		// Each change is stored at once, so later reads of the limit, such as in DeletionHelper,
		// see it without a save step; the range of 1 to 50 always keeps at least one edition.
		amountPicker.setOnValueChangedListener((picker, oldValue, newValue) -> PreferencesHelper.setAmountOfEditionsToKeep(newValue));
		return view;
	}
}
