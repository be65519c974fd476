/*
 * Drives the car-penalty query and payment through AppDriver, which signs in, taps views, types
 * text and exposes a server whose stored state the tests read. Three helpers share one driver:
 * pickRegion turns the picker wheels to the given texts, assertAsked checks which field carries
 * the form's error, and screen collects every text in the top window. The first test fills the
 * form from a saved car, checks the listed totals, sends the list fragment's arguments through a
 * Parcel and back, then pays and queries again. The second walks the form's field checks in order
 * before listing a newly entered car.
 */
package com.neusoft.ebpp.controller.activity.carpenalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;

import com.neusoft.ebpp.AppDriver;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.pay.NewPaySuccessActivity;
import com.neusoft.ebpp.controller.activity.pay.PayActivity;
import com.neusoft.ebpp.customize.wheel.WheelView;
import com.neusoft.ebpp.model.entity.PenaltyItemEntity;
import com.neusoft.ebpp.customize.wheel.adapters.ArrayWheelAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CarPenaltyTest {

    /** Opens the city picker from the view and turns its wheels to the province (and city). */
    static void pickRegion(AppDriver app, int opener, String... region) throws Exception {
        // The opener is tapped first so the province and city wheels exist before find looks them
        // up.
        app.tap(opener);
        // Index w pairs each region string with a wheel, so one string sets only the province
        // wheel and two set province then city; more than two would run past this array.
        int[] wheels = {R.id.province, R.id.city};
        for (int w = 0; w < region.length; w++) {
            WheelView wheel = (WheelView) app.find(wheels[w]);
            ArrayWheelAdapter<?> items = (ArrayWheelAdapter<?>) wheel.getViewAdapter();
            // The scan does not stop at a match, so a text shown twice ends on its last index, and
            // a text that never matches leaves the wheel where it was.
            for (int i = 0; i < items.getItemsCount(); i++) {
                if (region[w].equals(items.getItemText(i).toString())) {
                    wheel.setCurrentItem(i);
                }
            }
        }
        // The picker is closed with its positive button only after every requested wheel is set.
        app.tap(R.id.btn_positive);
    }

    /** The field shows its hint as the error: it is the one the form asks for. */
    static void assertAsked(AppDriver app, int id) {
        EditText field = (EditText) app.find(id);
        // String.valueOf turns a missing error into the text "null", so a field with no error
        // fails the comparison instead of throwing.
        assertEquals(field.getHint().toString(), String.valueOf(field.getError()));
    }

    static List<String> screen(AppDriver app) {
        // Reads from the top activity's decor view, so the texts come from whichever screen is
        // open at that moment.
        return AppDriver.texts(app.top().getWindow().getDecorView());
    }

    @Test
    public void aSavedCarFillsTheFormItsUnpaidPenaltiesArePaidAndLeaveTheList() throws Exception {
        AppDriver app = AppDriver.signIn("zhangsan", "abc12345").tap(R.id.layout_car_penalty);
        pickRegion(app, R.id.btn_illegal_city_sel, "苏", "苏州");
        // With this penalty city the frame-number row shows; once the saved car below switches the
        // area, the same row is expected hidden.
        assertEquals(View.VISIBLE, app.find(R.id.layout_car_id).getVisibility());

        // The first saved car is expected to fill the plate, engine number and area of the form.
        app.tap(R.id.btn_car_no_saved).tapItem(R.id.lv_card_no, 0);
        assertEquals("A12345", app.text(R.id.et_car_no));
        assertEquals("123456", app.text(R.id.et_engine));
        assertEquals("上海", app.text(R.id.btn_illegal_area_sel));
        assertEquals(View.GONE, app.find(R.id.layout_car_id).getVisibility());

        app.tap(R.id.btn_confirm).top(CarPenaltyListContainerActivity.class);
        assertEquals("沪A·12345", app.text(R.id.cp_car_number));
        // Two penalties totalling 300.00 with 3 points and a 3.00 service fee; one address must
        // appear and another must not.
        assertEquals("2", app.text(R.id.cp_number));
        assertEquals("300.00", app.text(R.id.cp_amt));
        assertEquals("3", app.text(R.id.cp_score));
        assertEquals("3.00", app.text(R.id.tv_service_fee));
        assertTrue(screen(app).contains("南京西路茂名北路口"));
        assertFalse(screen(app).contains("人民大道"));
        // the list's arguments as Android parcels them when it recreates the screen
        Bundle args = app.top(CarPenaltyListContainerActivity.class).getSupportFragmentManager().getFragments().get(0).getArguments();
        Parcel parcel = Parcel.obtain();
        args.writeToParcel(parcel, 0);
        // The parcel is rewound to position 0 after writing; without this the read would start
        // where writing ended.
        parcel.setDataPosition(0);
        Bundle restored = Bundle.CREATOR.createFromParcel(parcel);
        // The class loader is set before the list is read so the restored bundle can rebuild
        // PenaltyItemEntity objects.
        restored.setClassLoader(PenaltyItemEntity.class.getClassLoader());
        PenaltyItemEntity sent = args.<PenaltyItemEntity>getParcelableArrayList("list").get(0);
        PenaltyItemEntity read = restored.<PenaltyItemEntity>getParcelableArrayList("list").get(0);
        // Comparing four fields of the first item checks that the entity writes and reads its
        // fields in the same order.
        assertEquals(List.of(sent.getCharge(), sent.getProductName(), sent.getOfficeName(), sent.getPaid()),
                List.of(read.getCharge(), read.getProductName(), read.getOfficeName(), read.getPaid()));

        app.tap(R.id.cp_pay).top(PayActivity.class);
        app.type(R.id.edt_pay_pwd, "123456").tap(R.id.btn_positive).top(NewPaySuccessActivity.class);
        assertEquals(View.GONE, app.find(R.id.btnOpen).getVisibility()); // the penalty's org offers no autopay
        app.tap(R.id.btn_back).top(CarPenaltyCarNoActivity.class);
        // Both penalties are stored as paid once the single payment succeeds.
        assertEquals("true", app.server.state().find("penalties", "id", "P1001").getString("paid"));
        assertEquals("true", app.server.state().find("penalties", "id", "P1002").getString("paid"));

        // A second query after payment no longer shows the paid address, and the pay bar is
        // hidden.
        app.tap(R.id.btn_confirm).top(CarPenaltyListContainerActivity.class);
        assertFalse(screen(app).contains("南京西路茂名北路口"));
        assertFalse(app.find(R.id.layout_pay).isShown());
    }

    @Test
    public void theFormAsksForPlateEngineAndFrameInTurnThenListsTheCarsPenaltyOrTheEmptyPage() throws Exception {
        // Confirming an empty form flags the plate field first.
        AppDriver app = AppDriver.signIn("zhangsan", "abc12345").tap(R.id.layout_car_penalty).tap(R.id.btn_confirm);
        assertAsked(app, R.id.et_car_no);

        app.type(R.id.et_car_no, "E67890").tap(R.id.btn_confirm);
        assertAsked(app, R.id.et_engine);

        // The plate prefix picker takes a province only, so one string is passed.
        pickRegion(app, R.id.btn_car_no_city_sel, "苏");
        pickRegion(app, R.id.btn_illegal_city_sel, "苏", "苏州");
        // With an engine number the screen stays on CarPenaltyCarNoActivity and now asks for the
        // frame number.
        app.type(R.id.et_engine, "1").tap(R.id.btn_confirm).top(CarPenaltyCarNoActivity.class);
        assertAsked(app, R.id.et_car_id);

        app.type(R.id.et_car_id, "2").tap(R.id.btn_confirm).top(CarPenaltyListContainerActivity.class);
        assertEquals("苏E·67890", app.text(R.id.cp_car_number));
        assertEquals("1", app.text(R.id.cp_number));
        assertEquals("200.00", app.text(R.id.cp_amt));
        assertEquals("6", app.text(R.id.cp_score));
        // One penalty of 200.00 with 6 points is listed, and the server's car list grows to two,
        // so the queried car is stored.
        assertEquals(2, app.server.state().list("cars").length());

        app.tap(R.id.bar_left);
        pickRegion(app, R.id.btn_illegal_city_sel, "京", "北京");
        // A query for another city still opens the list screen, and its back button returns to the
        // form.
        app.tap(R.id.btn_confirm).top(CarPenaltyListContainerActivity.class);
        app.tap(R.id.back).top(CarPenaltyCarNoActivity.class);
    }
}
