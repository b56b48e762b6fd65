/*
 * Support FragmentActivity subclass adding no behaviour beyond what it inherits.
 */
package com.zaltafen.pmx_client.activities.base;

import android.support.v4.app.FragmentActivity;

public class BaseFragmentActivity extends FragmentActivity {
}
