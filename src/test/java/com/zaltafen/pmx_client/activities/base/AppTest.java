/*
 * Robolectric tests that drive the app through its activities and check dialogs, stored settings,
 * edition folders and database rows. startSettings seeds edition folders with matching rows, and
 * click runs the main looper after each click so posted work such as dialogs, fragment changes and
 * AsyncTask results has happened before the assertions.
 */
package com.zaltafen.pmx_client.activities.base;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.view.*;
import android.widget.*;

import com.zaltafen.pmx_client.*;
import com.zaltafen.pmx_client.activities.*;
import com.zaltafen.pmx_client.database.DatabaseAdapter;
import com.zaltafen.pmx_client.fragments.SettingsFragment;
import com.zaltafen.pmx_client.fragments.signing.LoginFragment;
import com.zaltafen.pmx_client.utils.crashreport.ExceptionHandler;
import com.zaltafen.server.communication.ServerUrlHolder;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/** Edition0 of 6 was opened longest ago, then edition5. */
	private static SettingsActivity startSettings(int editionsOnDisk, Intent intent) {
		// The database outlives each application.
		DatabaseAdapter.getInstance().getWritableDatabase().delete("editions", null, null);
		// With 6 editions, last_opened is i*5 mod 6, giving 0,5,4,3,2,1 for edition0 to edition5,
		// all distinct because 5 and 6 share no factor; with 5 editions every value is 0, so all
		// tie.
		for(int i = 0; i < editionsOnDisk; i++) {
			getEdition(i).mkdirs();
			DatabaseAdapter.getInstance().getWritableDatabase().execSQL("INSERT INTO editions VALUES (?, ?)",
					new Object[] { "edition" + i, (i * 5) % editionsOnDisk });
		}
		return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
	}

	private static File getEdition(int i) {
		return new File(PMXApplication.getInstance().getFilesDir(), "editions/edition" + i);
	}

	/**
	 * Reaches controls by position within the same parent, so these tests depend on the order of
	 * children in the layouts.
	 */
	private static void clickSibling(View view, int index) {
		click(((ViewGroup) view.getParent()).getChildAt(index));
	}

	private static void click(View view) {
		view.performClick();
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Reflection is used because ServerUrlHolder offers no getter.
	 */
	private static Object getBaseServerUrl() {
		return ReflectionHelpers.getStaticField(ServerUrlHolder.class, "mBaseServerUrl");
	}

	@Test
	public void launcherStartsTheAppIntoTheSettingsScreen() {
		// The launcher intent resolves to SplashScreenActivity; besides the forward to settings,
		// the test expects launch to have set the default base URL, scheduled the alarm and
		// installed ExceptionHandler.
		Intent launchIntent = PMXApplication.getInstance().getPackageManager().getLaunchIntentForPackage("com.zaltafen.pmx_client");
		Activity splashScreen = Robolectric.buildActivity(SplashScreenActivity.class, launchIntent).setup().get();

		Intent settingsIntent = new Intent(splashScreen, SettingsActivity.class).putExtra(BaseDialogActivity.INTENT_EXTRA_TITLE, "Settings");
		assertEquals(settingsIntent.toUri(0), shadowOf(splashScreen).getNextStartedActivity().toUri(0));
		assertEquals("http://localhost:8080/", getBaseServerUrl());
		assertNotNull(shadowOf(splashScreen.getSystemService(AlarmManager.class)).getNextScheduledAlarm());
		assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler);
	}

	@Test
	public void crashLeavesAReportAndReachesThePreviousHandler() {
		Throwable[] handedOn = new Throwable[1];
		// Installed before register so that ExceptionHandler captures this lambda as its previous
		// handler.
		Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> handedOn[0] = throwable);
		ExceptionHandler.register();
		Error crash = new Error();

		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(null, crash);

		assertSame(crash, handedOn[0]);
		// Assumes the report is the first entry listed in the files directory.
		assertTrue(PMXApplication.getInstance().getFilesDir().list()[0].startsWith("crash_report_"));
	}

	@Test
	public void dialogShowsItsHeaderAndFragmentsAndClosesWithoutAskingAtTheAmountToKeep() {
		// Five editions against the default limit of 5 leave nothing over the limit, so the test
		// expects the close click to finish without an alert.
		SettingsActivity activity = startSettings(5, new Intent().putExtra(BaseDialogActivity.INTENT_EXTRA_TITLE, "Title")
				.putExtra(BaseDialogActivity.INTENT_EXTRA_ICON, "I"));
		// The dialog window is expected at 80% of the display width, truncated to an int.
		assertEquals((int) (PMXApplication.getDisplayMetrics().widthPixels * 0.80), activity.getWindow().getAttributes().width);
		TextView title = activity.findViewById(R.id.dialog_header_title);
		assertEquals("TitleI", title.getText() + "" + ((TextView) activity.findViewById(R.id.dialog_header_icon)).getText());

		activity.replaceFragmentAddBackstackAnimated(new LoginFragment());
		ShadowLooper.idleMainLooper();
		// Back pops the LoginFragment transaction, returning SettingsFragment to the content
		// container.
		activity.onBackPressed();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.base_dialog_content_fragment) instanceof SettingsFragment);

		// Index 2 within the header's parent is clicked as the close control.
		clickSibling(title, 2);
		assertTrue(activity.isFinishing() && ShadowDialog.getLatestDialog() == null);
	}

	@Test
	public void closingOverTheAmountToKeepDeletesTheLeastRecentlyOpenedEditionsOnOk() {
		SettingsActivity activity = startSettings(6, null);
		NumberPicker amountPicker = activity.findViewById(R.id.amount_of_editions_to_keep);
		// Invokes the listener directly, which stores a limit of 4 through PreferencesHelper.
		shadowOf(amountPicker).getOnValueChangeListener().onValueChange(amountPicker, 5, 4);
		clickSibling(activity.findViewById(R.id.dialog_header_title), 2);

		AlertDialog alertDialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Storage limit reached", shadowOf(alertDialog).getTitle());
		// Runs AsyncTask background work inline on the clicking thread, so the deletion completes
		// within the OK click.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		click(alertDialog.getButton(AlertDialog.BUTTON_POSITIVE));

		assertTrue(activity.isFinishing() && !((ProgressDialog) ShadowDialog.getLatestDialog()).isShowing());
		// 6 on disk minus 4 kept gives 2, so the two oldest, edition0 (0) and edition5 (1), are
		// gone and edition4 (2) is now the oldest row.
		assertFalse(getEdition(0).exists() || getEdition(5).exists());
		assertEquals("[edition4]", DatabaseAdapter.getInstance().getLeastRecentlyOpenedEditionIds(1).toString());
	}

	@Test
	public void touchOutsideAsksOnceAndCancelKeepsAllEditions() {
		SettingsActivity activity = startSettings(6, null);
		assertEquals("PMX Client", ((TextView) activity.findViewById(R.id.dialog_header_title)).getText());
		// Coordinates (-10, -10) lie outside the window; a second identical touch must not create
		// another dialog.
		MotionEvent touchOutside = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, -10, -10, 0);
		activity.dispatchTouchEvent(touchOutside);
		AlertDialog alertDialog = ShadowAlertDialog.getLatestAlertDialog();
		activity.dispatchTouchEvent(touchOutside);
		assertSame(alertDialog, ShadowDialog.getLatestDialog());

		// The default limit of 5 against 6 editions triggers the alert; cancelling keeps the
		// screen open and every folder.
		click(alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE));

		assertFalse(alertDialog.isShowing() || activity.isFinishing() || !getEdition(0).exists());
	}

	@Test
	public void brandingScreenRefusesATextThatIsNotAnHttpUrlThenSetsTheBaseUrlAndTheAppRestarts() {
		SettingsActivity settings = startSettings(0, null);
		// Index 1 beside the amount picker opens the branding screen for a result.
		clickSibling(settings.findViewById(R.id.amount_of_editions_to_keep), 1);
		Intent brandingIntent = shadowOf(settings).getNextStartedActivityForResult().intent;
		Activity branding = Robolectric.buildActivity(DebugBrandingSettingsActivity.class, brandingIntent).setup().get();
		EditText baseServerUrl = branding.findViewById(R.id.base_server_url);

		// No scheme, so ServerUrlHolder rejects it and its message becomes the toast.
		baseServerUrl.setText("localhost:9090");
		clickSibling(baseServerUrl, 1);
		assertFalse(branding.isFinishing());
		assertEquals("Not an http(s) URL: localhost:9090", ShadowToast.getTextOfLatestToast());
		assertEquals("http://localhost:8080/", getBaseServerUrl());

		baseServerUrl.setText("https://localhost:9090/api/");
		clickSibling(baseServerUrl, 1);
		assertTrue(branding.isFinishing());
		assertEquals("https://localhost:9090/api/", getBaseServerUrl());
		// Returning from the branding screen is expected to restart the app at the splash screen
		// with NEW_TASK and CLEAR_TOP flags.
		shadowOf(settings).receiveResult(brandingIntent, Activity.RESULT_CANCELED, null);
		Intent splashScreenIntent = new Intent(settings, SplashScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		assertEquals(splashScreenIntent.toUri(0), shadowOf(settings).getNextStartedActivity().toUri(0));
	}
}
