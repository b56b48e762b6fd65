/*
 * TextView used as an icon: setIcon shows the given string as its text.
 */
package com.zaltafen.pmx_client.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class IconView extends TextView {

	public IconView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setIcon(String icon) {
		setText(icon);
	}
}
