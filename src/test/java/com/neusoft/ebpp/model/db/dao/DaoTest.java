/*
 * Checks two local database access classes on the Robolectric application context. OrgDao is
 * tested for replacing the organisations of the products it is given. BillDao is tested for
 * listing the organisations of stored bills by bill number and by barcode. org and bill build
 * entities through their fromJson methods from small JSON literals. Each step creates a new DAO,
 * so the assertions read what was stored.
 */
package com.neusoft.ebpp.model.db.dao;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.neusoft.ebpp.model.entity.BillEntity;
import com.neusoft.ebpp.model.entity.OrgEntity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DaoTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static OrgEntity org(String id, String product) throws Exception {
        OrgEntity org = new OrgEntity();
        // Keys are unquoted and strings single-quoted, which the org.json parser accepts.
        org.fromJson(new JSONObject("{orgId:'" + id + "', orgName:'" + id + "', productId:'" + product + "', hot:'1', autopay:false}"));
        return org;
    }

    private static BillEntity bill(String billNo, String barcode, String org) throws Exception {
        BillEntity bill = new BillEntity();
        bill.fromJson(new JSONObject("{billNo:'" + billNo + "', billBarcode:'" + barcode + "', billOrg:'" + org
                + "', billOrgName:'" + org + "', productId:'1000000209', insuranceFlag:false}"));
        return bill;
    }

    @Test
    public void replacingTheUtilityOrgsKeepsOtherProductsOrgs() throws Exception {
        new OrgDao(context).insertAll(Arrays.asList(org("M1", "1000000206"), org("W1", "1000000209")));
        // The replacement lists utility product 1000000209 (W2) and 1000000210 (E1). W1 must go,
        // while M1 of product 1000000206 must stay.
        new OrgDao(context).replaceAll(Arrays.asList(org("W2", "1000000209"), org("E1", "1000000210")));

        assertEquals("M1", new OrgDao(context).queryByProductId("1000000206").get(0).getOrgId());
        List<OrgEntity> water = new OrgDao(context).queryByProductId("1000000209");
        assertEquals(1, water.size());
        assertEquals("W2", water.get(0).getOrgId());
    }

    @Test
    public void billsNameTheirOrgsOncePerBillNumberAndPerBarcode() throws Exception {
        // Three bills under number 100: two identical rows with barcode B1 and org W1, and one
        // with B2 and E1, all with product 1000000209.
        new BillDao(context).replaceByBillNo("100", Arrays.asList(bill("100", "B1", "W1"), bill("100", "B1", "W1"), bill("100", "B2", "E1")));
        new BillDao(context).replaceByBillNo("200", Arrays.asList(bill("200", "B2", "G1")));

        List<HashMap<String, String>> byNumber = new BillDao(context).getOrgsByBillNo("100");
        // The duplicate W1 row collapses, leaving 2 organisations for number 100.
        assertEquals(2, byNumber.size());
        assertEquals("1000000209", byNumber.get(0).get("product"));
        List<HashMap<String, String>> byBarcode = new BillDao(context).getOrgsByBarcode("B2");
        // B2 appears under bill 100 (E1) and bill 200 (G1), giving 2. B1 gives 1 despite its two
        // stored rows.
        assertEquals(2, byBarcode.size());
        assertEquals(1, new BillDao(context).getOrgsByBarcode("B1").size());
    }
}
