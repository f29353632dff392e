package com.prinonia.businessapp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.telephony.SubscriptionManager;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.facebook.drawee.view.SimpleDraweeView;
import com.prinonia.businessapp.BKashApplication;
import com.prinonia.businessapp.R;
import com.prinonia.businessapp.backend.Backend;
import com.prinonia.businessapp.composables.HomeActivity;
import com.prinonia.businessapp.host.AppRunner;
import com.prinonia.businessapp.start.AppDriver;
import com.prinonia.businessapp.ui.activity.LoginActivity;
import com.prinonia.businessapp.ui.activity.QRCodeDisplayActivity;

import app.core.SessionManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.util.Collections;
import java.util.List;

import user.User2;

/**
 * J3: an agent who logged in on this phone opens the app again; at the login screen the QR icon opens the
 * agent's QR screen: the QR image the back end draws for the wallet, the agent's name and number, a download
 * handed to the download manager, and back to the login screen.
 */
@RunWith(AppRunner.class)
@Config(application = BKashApplication.class)
// Real graphics: Robolectric marks an activity's window visible only then (a drawee view in a window that is
// not visible never starts its request), and the QR's PNG bytes are decoded and drawn.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AgentQrJobTest {

    private static final String NUMBER = "01712345678";
    private static final String NAME = "Rahim Store";
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.stop();
    }

    private static void press(Activity activity, int... keys) {
        for (int key : keys) {
            activity.findViewById(key).performClick();
            AppDriver.idle();
        }
    }

    @Test
    public void qrIconShowsTheAgentsQrNameAndNumber() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // The phone permission and one active SIM (ID 1, slot 0), as PinPadLogin.launch sets them
        // up.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SubscriptionManager subscriptions = (SubscriptionManager) app.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        shadowOf(subscriptions).setActiveSubscriptionInfoList(Collections.singletonList(
                SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo()));
        // The number registered on this phone and the back end, as registration leaves it (the start command's
        // set-up): the app opens at the login screen.
        backend.registerWallet(NUMBER, "12345", NAME);
        // A saved profile with the number marks the wallet as registered on this phone, so the app
        // opens at the login screen.
        new SessionManager().saveProfile(new User2(NUMBER));

        // A login through the login screen's PIN pad, which keeps the agent's profile.
        Activity login = AppDriver.launch();
        assertTrue(login instanceof LoginActivity);
        // The digits view is tapped before the pad's keys, as PinPadLogin.typePin does.
        login.findViewById(R.id.pin_digits_view).performClick();
        // The digits 12345 are the PIN the wallet was registered with above.
        press(login, R.id.pinpad_button_1, R.id.pinpad_button_2, R.id.pinpad_button_3, R.id.pinpad_button_4,
                R.id.pinpad_button_5, R.id.pinpad_button_done);
        Intent home = shadowOf(login).getNextStartedActivity();
        // The login's answer comes back over several idles; this allows up to 15. If home never
        // starts, the assertion below fails on a null intent.
        for (int i = 0; i < 15 && home == null; i++) {
            AppDriver.idle();
            home = shadowOf(login).getNextStartedActivity();
        }
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

        // The app opened again from the launcher: the login screen, with the QR icon.
        login = AppDriver.launch();
        assertTrue(login instanceof LoginActivity);
        View qrIcon = login.findViewById(R.id.ivAgentQR);
        assertEquals(View.VISIBLE, qrIcon.getVisibility());
        qrIcon.performClick();
        Intent open = shadowOf(login).getNextStartedActivity();
        assertEquals(QRCodeDisplayActivity.class.getName(), open.getComponent().getClassName());
        // Robolectric only records a started intent, so the QR screen is started by hand.
        Activity qr = AppDriver.start(open);
        // Idles until the name shows rather than for a fixed count.
        AppDriver.idleUntil(() -> AppDriver.screenText(qr).contains(NAME));

        List<String> text = AppDriver.screenText(qr);
        assertTrue(text.toString(), text.contains(NAME));
        assertTrue(text.toString(), text.contains(NUMBER));
        SimpleDraweeView image = qr.findViewById(R.id.agent_qr_code);
        // The image the QR view loads: the back end's QR of the wallet (the address is the controller's request).
        assertTrue(String.valueOf(image.getController()).contains("uri=" + backend.url() + "qr/" + NUMBER + ".png"));
        // The image fades in from its first draw, which a phone makes on the next frame: draw once, let the
        // fade's time pass, then the picture shows the QR the back end drew, dark modules on a light ground.
        image.draw(new Canvas(Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888)));
        AppDriver.idle();
        Bitmap picture;
        // The window is saved as PNG and decoded again, so the pixels are read as drawn. The file
        // stays under target for a look.
        try (FileInputStream png = new FileInputStream(AppDriver.savePng(qr, new File("target/agent-qr.png")))) {
            picture = BitmapFactory.decodeStream(png);
        }
        // Window coordinates of the image; the loops cover exactly its rectangle in the saved
        // picture.
        int[] at = new int[2];
        image.getLocationInWindow(at);
        int dark = 0;
        int light = 0;
        for (int y = at[1]; y < at[1] + image.getHeight(); y++) {
            for (int x = at[0]; x < at[0] + image.getWidth(); x++) {
                // Only the red channel is read; under 64 of 255 counts as dark.
                if (Color.red(picture.getPixel(x, y)) < 64) {
                    dark++;
                } else {
                    light++;
                }
            }
        }
        // Both counts must pass 1000, so an empty frame or an all-dark one fails.
        assertTrue("dark " + dark + ", light " + light, dark > 1000 && light > 1000);

        // Download: the back end's QR image handed to the download manager, as home's QR screen hands it.
        qr.findViewById(R.id.buttonQrDownload).performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        // The click queues exactly one request.
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request queued = null;
        // The request's ID is not read back from the click, so IDs 0 and 1 are tried. A null
        // result fails at shadowOf below.
        for (long id = 0; queued == null && id <= 1; id++) {
            queued = downloads.getRequest(id);
        }
        ShadowDownloadManager.ShadowRequest request = shadowOf(queued);
        // The download points at the same back-end address the image view loaded.
        assertEquals(backend.url() + "qr/" + NUMBER + ".png", request.getUri().toString());
        assertEquals("example_agent_qrCode.jpeg", request.getTitle().toString());

        // Back returns to the login screen.
        qr.findViewById(R.id.btn_back_to_home).performClick();
        AppDriver.idle();
        // Only finishing is checked: the login screen that started the QR screen is still below
        // it.
        assertTrue(qr.isFinishing());
    }
}
