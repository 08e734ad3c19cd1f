/*
 * Checks that PayLoginAccess gives its token to one holder at a time: a second thread blocks in
 * getToken until unavailableRelease frees the token.
 */
package kd.ebg.aqap.banks.gzcb.dc.limit;

import static org.junit.Assert.*;

import org.junit.Test;

public class PayLoginAccessTest {
    @Test
    public void secondHolderWaitsForRelease() throws Exception {
        PayLoginAccess access = new PayLoginAccess("pay");
        access.getToken();
        Thread second = new Thread(access::getToken);
        second.start();
        // After 300 ms the second thread must still be waiting.
        second.join(300);
        assertTrue(second.isAlive());
        access.unavailableRelease();
        second.join(5000);
        assertFalse(second.isAlive());
    }
}
