/*
 * Pins how JsonResponse reads a server answer: which return codes mean success or a needed new
 * login, the message getter, and the list getters that parse array items into entities.
 */
package com.neusoft.ebpp.model.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.neusoft.ebpp.model.entity.BillEntity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonResponseTest {

    private static JsonResponse response(String json) throws Exception {
        return new JsonResponse(new JSONObject(json));
    }

    @Test
    public void onlyTheString0000IsSuccessAnd0052Or0053AskForANewLogin() throws Exception {
        assertTrue(response("{returnCode:'0000'}").isSuccess());
        assertFalse(response("{returnCode:'0001', returnMsg:'no'}").isSuccess());
        // The number 0 is not success, and neither is a body without returnCode or a null object.
        assertFalse(response("{returnCode:0}").isSuccess());
        assertFalse(response("{}").isSuccess());
        assertFalse(new JsonResponse(null).isSuccess());

        assertTrue(response("{returnCode:'0052'}").isRetryCode());
        assertTrue(response("{returnCode:'0053'}").isRetryCode());
        assertFalse(response("{returnCode:'0000'}").isRetryCode());
        assertEquals("no", response("{returnCode:'0001', returnMsg:'no'}").getReturnMessage());
    }

    @Test
    public void listsStopAtTheFirstItemThatDoesNotParse() throws Exception {
        // insuranceFlag is a required boolean of a bill
        JsonResponse r = response("{billList:[{billNo:'1', insuranceFlag:false}, {billNo:'2'}, {billNo:'3', insuranceFlag:true}]}");
        // The second item lacks insuranceFlag and fails, so reading stops there. The valid third
        // item is never reached, which leaves a list of one.
        assertEquals(1, r.getList("billList", new BillEntity()).size());
        assertEquals("1", r.getList("billList", new BillEntity()).get(0).getBillNo());
        // getNonEmptyList gives null even though one item parsed, because a later item failed.
        assertNull(r.getNonEmptyList("billList", new BillEntity()));

        // A missing key yields an empty list from getList, while an empty array yields null from
        // getNonEmptyList.
        assertEquals(0, response("{}").getList("billList", new BillEntity()).size());
        assertNull(response("{billList:[]}").getNonEmptyList("billList", new BillEntity()));
        // When every item parses, all of them are returned.
        assertEquals(2, response("{billList:[{billNo:'1', insuranceFlag:false}, {billNo:'3', insuranceFlag:true}]}")
                .getNonEmptyList("billList", new BillEntity()).size());
    }
}
