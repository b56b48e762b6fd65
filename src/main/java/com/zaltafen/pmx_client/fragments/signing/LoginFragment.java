/*
 * Support Fragment with no behaviour beyond what Fragment provides.
 */
package com.zaltafen.pmx_client.fragments.signing;

import android.support.v4.app.Fragment;

public class LoginFragment extends Fragment {
}
