/*
 * Robolectric tests of the login, register and password-reset screens against the running API
 * server. Each test starts the server if needed and drives real screens by setting field text and
 * clicking. It then calls ApiStandIn.settle so that answers and callbacks finish, and checks
 * toasts, field errors, Constants and the next started activity. Users come from
 * ApiStandIn.signUp, so every test has its own account.
 */
package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import model.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import retrofit.NetworkingManger;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void startStandIn() throws Exception {
        ApiStandIn.start();
    }

    private LoginActivity login(String email, String password) throws Exception {
        // setupActivity runs the activity through create, start and resume, so the bound fields
        // exist before text is typed.
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        activity.emailEdittext.setText(email);
        activity.passwrodEditText.setText(password);
        activity.login.performClick();
        ApiStandIn.settle();
        return activity;
    }

    private static void assertOpened(Class<?> screen, Activity from) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // checked only once.
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void goodPasswordOpensMainScreenAndKeepsAWorkingToken() throws Exception {
        String email = ApiStandIn.signUp("secret");
        // Clearing the values that signUp stored makes the assertions below depend on the login
        // itself.
        Constants.userEmail = "";
        Constants.auth = "";

        assertOpened(NewMainActivity.class, login(email, "secret"));
        assertEquals(email, Constants.userEmail);
        // A real call with the stored token proves the screen kept a token the server accepts, not
        // just any text.
        assertTrue(NetworkingManger.getRetrofitInstance().getSensors(email, Constants.auth).execute().body().getSuccess());
    }

    @Test
    public void wrongPasswordToastsAndStays() throws Exception {
        String email = ApiStandIn.signUp("secret");

        LoginActivity activity = login(email, "guess");
        // The refusal toast shows the success flag itself, hence "false".
        assertEquals("false", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyFieldsAreRequiredAndNothingIsSent() throws Exception {
        LoginActivity activity = login("", "secret");
        assertEquals("Required", activity.emailEdittext.getError().toString());
        // The error is cleared so the next check shows that the forgot-password link validates the
        // email on its own.
        activity.emailEdittext.setError(null);
        activity.forgetPasswordTextview.performClick();
        ApiStandIn.settle();
        assertEquals("Required", activity.emailEdittext.getError().toString());

        activity = login("someone@example.com", "");
        assertEquals("Required", activity.passwrodEditText.getError().toString());
        // No toast means no request was sent and answered.
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordAsksForAResetOfTheTypedEmail() throws Exception {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        activity.emailEdittext.setText(ApiStandIn.signUp("secret"));
        activity.forgetPasswordTextview.performClick();
        ApiStandIn.settle();
        assertEquals("Password Reset Sent", ShadowToast.getTextOfLatestToast());

        // An unknown email is refused by the server, so the toast shows the false flag instead of
        // the reset message.
        activity.emailEdittext.setText("nobody@example.com");
        activity.forgetPasswordTextview.performClick();
        ApiStandIn.settle();
        assertEquals("false", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerOpensMainScreenAndTheSamePasswordLogsIn() throws Exception {
        LoginActivity start = Robolectric.setupActivity(LoginActivity.class);
        start.registarTextView.performClick();
        assertOpened(RegisterActivity.class, start);

        // The started intent is only checked, not run, so the register screen is set up directly.
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        register.nameEditText.setText("Sam");
        register.phoneEdittext.setText("0123");
        register.emailEditText.setText("sam@example.com");
        register.passwrodEditText.setText("tank pass");
        register.confirmPasswordEdittext.setText("tank pass");
        register.deviceIDEdittext.setText("DEV-9");
        register.checkTermsAndConditionsCheckBox.setChecked(true);
        register.registarBtn.performClick();
        ApiStandIn.settle();
        assertOpened(NewMainActivity.class, register);
        // Registering signs the user in and keeps the email in Constants; the same password then
        // logs in, so both screens hash it the same way.
        assertEquals("sam@example.com", Constants.userEmail);

        assertOpened(NewMainActivity.class, login("sam@example.com", "tank pass"));
    }

    @Test
    public void registerChecksFieldsInFormOrderThenTheTerms() throws Exception {
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        // With everything empty only the name gets an error, so fields are checked one at a time
        // in form order.
        register.registarBtn.performClick();
        assertEquals("Required", register.nameEditText.getError().toString());
        assertNull(register.phoneEdittext.getError());

        register.nameEditText.setText("Sam");
        register.registarBtn.performClick();
        assertNull(register.nameEditText.getError());
        assertEquals("Required", register.phoneEdittext.getError().toString());

        register.phoneEdittext.setText("0123");
        register.emailEditText.setText("terms@example.com");
        register.passwrodEditText.setText("pw");
        register.confirmPasswordEdittext.setText("pw");
        register.registarBtn.performClick();
        // Phone, email and both passwords are filled so that the check reaches the device ID.
        assertEquals("Required", register.deviceIDEdittext.getError().toString());

        register.deviceIDEdittext.setText("DEV-1");
        register.registarBtn.performClick();
        ApiStandIn.settle();
        // With all fields valid, the unchecked terms box still blocks registration with a toast
        // and no new screen.
        assertEquals("You Must Accept Terms", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void scanResultFillsDeviceIdAndHardwareKey() throws Exception {
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        register.scanCodeBtn.performClick();
        // The scan button starts the scanner app for a result; receiveResult hands back the
        // SCAN_RESULT extra as the scanner would.
        Intent scan = shadowOf(register).getNextStartedActivityForResult().intent;
        assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
        shadowOf(register).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "DEV-42"));
        assertEquals("DEV-42", register.deviceIDEdittext.getText().toString());

        AddTankerActivity addTank = Robolectric.setupActivity(AddTankerActivity.class);
        addTank.scanQRCodeBtn.performClick();
        scan = shadowOf(addTank).getNextStartedActivityForResult().intent;
        shadowOf(addTank).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "HW-7"));
        assertEquals("HW-7", addTank.hardwareKeyEdittext.getText().toString());
    }

    @Test
    public void withNoScannerAppTheMarketPageOpens() throws Exception {
        // Only this market intent can be resolved; with activity checking on, starting the scan
        // intent fails, and the screen must fall back to this store page.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.zxing.client.android"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "Store";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(market, store);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        register.scanCodeBtn.performClick();
        assertEquals(market.getData(), shadowOf(register).getNextStartedActivity().getData());
    }
}
