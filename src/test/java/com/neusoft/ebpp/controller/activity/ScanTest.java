/*
 * Exercises QR scanning through a stubbed camera. show() renders a text as a 240×240 QR bitmap and
 * queues it as the next preview frame; the test then taps a scan entry point and checks where the
 * decoded text leads. Because queueFrame and setOpenFailure act on CameraManager statically, the
 * stub is reset before each test so nothing set in one test reaches the next. A frame must be
 * queued before the tap that starts the scan. The cases cover the hall scan (no bill, an orgs
 * list, a direct bill), scanning into a form field, the search screen's camera icon, and a camera
 * that fails to open.
 */
package com.neusoft.ebpp.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.neusoft.ebpp.AppDriver;
import com.neusoft.ebpp.R;
import com.shfft.android_scanner.camera.CameraManager;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    @Before
    public void camera() {
        CameraManager.reset();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Holds a QR code of this text before the camera: its next preview frame. */
    private static void show(String code) throws Exception {
        // Asks for exactly 240 by 240, matching the pixel array and bitmap sizes below.
        BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 240, 240);
        int[] pixels = new int[240 * 240];
        for (int i = 0; i < pixels.length; i++) {
            // Pixels are row-major: index i is column i % 240 and row i / 240, so for example i =
            // 481 is column 1, row 2.
            pixels[i] = matrix.get(i % 240, i / 240) ? Color.BLACK : Color.WHITE;
        }
        CameraManager.queueFrame(Bitmap.createBitmap(pixels, 240, 240, Bitmap.Config.ARGB_8888));
    }

    @Test
    public void aCodeScannedInTheHallOpensItsBillOrItsOrgsAndOneWithoutBillsAnAlertThatScansAgain() throws Exception {
        AppDriver app = AppDriver.signIn("zhangsan", "abc12345");
        show("690000000000000");
        app.tap(R.id.layout_scan).top(QRCodeCaptureActivity.class);
        // The 200 ms vibration shows a frame was decoded before the result was chosen.
        assertEquals(200, shadowOf((Vibrator) app.top().getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        // This code has no bills, so the hall shows the alert. The next code is queued before the
        // positive button is tapped because that button scans again.
        assertEquals(string(R.string.no_bill_searched2), app.text(R.id.text_message));
        show("690987654321098");
        app.tap(R.id.btn_positive).top(UtilityQRCodeActivity.class);
        assertEquals(Arrays.asList("上海市自来水公司", "上海市电力公司"), AppDriver.texts(app.find(R.id.llOrgs)));

        // Finishing the orgs screen returns to the hall, and settle lets the hall resume before
        // the third scan.
        app.top().finish();
        show("690123456789012");
        app.settle().tap(R.id.layout_scan).top(PayBillActivity.class);
        assertEquals("上海燃气市北销售", app.text(R.id.tvOrg));
    }

    @Test
    public void aCodeScannedIntoAFormFillsItsNumberField() throws Exception {
        AppDriver app = AppDriver.signIn("zhangsan", "abc12345").tap(R.id.layout_tv);
        show("DF2026030001");
        app.tap(R.id.btnScan).top(TVActivity.class);
        // The scanned text lands in the number field unchanged.
        assertEquals("DF2026030001", app.text(R.id.etPhone));
    }

    @Test
    public void anEmptyCodeIsFlaggedAndAScannedOneListsTheOrgsHoldingItsBillsAndAnOrgOpensItsBill() throws Exception {
        AppDriver app = AppDriver.signIn("zhangsan", "abc12345").tap(R.id.layout_utility).tap(R.id.bar_right);
        app.tap(R.id.btnSearch).top(UtilityQRCodeActivity.class);
        // Searching with the field empty sets the field's error instead of querying.
        assertEquals(string(R.string.ple_input_code), ((EditText) app.find(R.id.etBillNo)).getError().toString());
        show("690987654321098");
        // The camera icon scans the queued code into the field, and the search then lists the orgs
        // that hold its bills.
        app.tap(R.id.ivCamera).tap(R.id.btnSearch);
        assertEquals(Arrays.asList("上海市自来水公司", "上海市电力公司"), AppDriver.texts(app.find(R.id.llOrgs)));
        ((ViewGroup) app.find(R.id.llOrgs)).getChildAt(1).performClick();
        app.settle().top(PayBillActivity.class);
        assertEquals("上海市电力公司", app.text(R.id.tvOrg));
    }

    @Test
    public void aCameraThatCannotOpenEndsTheScanAndTheHallTellsOfThePermission() throws Exception {
        AppDriver app = AppDriver.signIn("zhangsan", "abc12345");
        // With opening set to fail, the scan screen ends and the hall is on top again showing the
        // permission reminder.
        CameraManager.setOpenFailure(true);
        app.tap(R.id.layout_scan).top(MainActivity.class);
        assertEquals(string(R.string.permission_remind), app.text(R.id.text_message));
    }
}
