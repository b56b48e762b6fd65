/*
 * Base activity for screens shown as dialogs. It sizes its window to 80% of the screen width,
 * fills a header title and icon from intent extras, and swaps content fragments into one
 * container. onCreate always places a LoginFragment first, so a subclass that wants other content
 * replaces it after calling super. The four replace helpers differ only in slide animations and
 * back-stack entries, and all of them end in one replace-and-commit step. Touches outside the
 * window go to onDismissDialog, and the close button goes to onClickDialogClose; both finish by
 * default, and subclasses override them to add checks.
 */
package com.zaltafen.pmx_client.activities.base;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.zaltafen.pmx_client.PMXApplication;
import com.zaltafen.pmx_client.R;
import com.zaltafen.pmx_client.fragments.signing.LoginFragment;
import com.zaltafen.pmx_client.interfaces.ProgressDialogInterface;
import com.zaltafen.pmx_client.utils.ProgressDialogHelper;
import com.zaltafen.pmx_client.views.IconView;

public class BaseDialogActivity extends BaseFragmentActivity implements ProgressDialogInterface {

	public final static String INTENT_EXTRA_TITLE = "dialog_header_title";
	public final static String INTENT_EXTRA_ICON = "dialog_header_icon";
	
	private TextView mDialogTitle;
	private IconView mDialogTitleIcon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dialog_base_layout);

		setDialogWidth();
		initViews();
		// Runs after initViews because it writes into the header views; with no extras, the header
		// keeps what the layout gives it.
		handleIntentExtras(getIntent().getExtras());
		
		replaceFragment(new LoginFragment());
	}

	private void setDialogWidth() {
		DisplayMetrics metrics = PMXApplication.getDisplayMetrics();
		// Example: a 1080-pixel-wide screen gives 864 pixels, with any fraction cut off by the
		// cast, while the height wraps its content.
		int screenWidth = (int) (metrics.widthPixels * 0.80);
		getWindow().setLayout(screenWidth, LayoutParams.WRAP_CONTENT);
	}

	private void initViews() {
		mDialogTitle = findViewById(R.id.dialog_header_title);
		mDialogTitleIcon = findViewById(R.id.dialog_header_icon);
	}

	protected void replaceFragment(Fragment fragment)  {
		final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		commitReplaceTransaction(fragment, transaction);
	}

	protected void replaceFragmentAnimated(Fragment fragment) {
		final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// Enter and exit use the left slides; the right slides play when the transaction is
		// reversed by popping the back stack.
		transaction.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out, R.anim.slide_right_in, R.anim.slide_right_out);
		commitReplaceTransaction(fragment, transaction);
	}

	protected void replaceFragmentAddBackstack(Fragment fragment) {
		final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// The unnamed entry lets back navigation undo this replace and restore the previous
		// fragment.
		transaction.addToBackStack(null);
		commitReplaceTransaction(fragment, transaction);
	}

	protected void replaceFragmentAddBackstackAnimated(Fragment fragment) {
		final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out, R.anim.slide_right_in, R.anim.slide_right_out);
		transaction.addToBackStack(null);
		commitReplaceTransaction(fragment, transaction);
	}

	private void commitReplaceTransaction(Fragment fragment, FragmentTransaction transaction) {
		transaction.replace(R.id.base_dialog_content_fragment, fragment);
		// commit only schedules the change, so the new fragment is not yet attached when this
		// method returns.
		transaction.commit();
	}

	private void handleIntentExtras(Bundle extras) {
		if(extras != null) {
			mDialogTitle.setText(extras.getString(INTENT_EXTRA_TITLE));
			// A missing key yields null for that value, which is passed on to the view as is.
			mDialogTitleIcon.setIcon(extras.getString(INTENT_EXTRA_ICON));
		}
	}

	/**
	 * Builds an intent carrying the title and icon extras that handleIntentExtras reads in the
	 * started activity.
	 */
	protected Intent getDialogIntent(Class activityClass, String title, String icon) {
		Intent intent = new Intent(this, activityClass);
		intent.putExtra(BaseDialogActivity.INTENT_EXTRA_TITLE, title);
		intent.putExtra(BaseDialogActivity.INTENT_EXTRA_ICON, icon);
		return intent;
	}

	public void onClickDialogClose(View view) {
		finish();
	}

	@Override
	public void showProgressDialog() {
		ProgressDialogHelper.show(this, false);
	}

	@Override
	public void dismissProgressDialog() {
		ProgressDialogHelper.dismiss();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		Rect dialogBounds = new Rect();
		getWindow().getDecorView().getHitRect(dialogBounds);
		// A touch outside the decor view's hit rect reaches no view; it triggers onDismissDialog
		// and is reported as not handled.
		if (!dialogBounds.contains((int) event.getX(), (int) event.getY())) {
			onDismissDialog();
			return false;
		} else{
			return super.dispatchTouchEvent(event);
		}
	}

	/**
	 * Subclasses override this to run checks before closing, as the settings screen does.
	 */
	protected void onDismissDialog() {
		finish();
	}
}
