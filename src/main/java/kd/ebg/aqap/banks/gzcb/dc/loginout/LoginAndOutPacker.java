/*
 * Builds the login request from the bank parameters userId and password, in the request charset.
 */
package kd.ebg.aqap.banks.gzcb.dc.loginout;

import kd.ebg.egf.common.context.RequestContextUtils;

public class LoginAndOutPacker {
    public static String packLoginMsg() {
        return "<?xml version=\"1.0\" encoding=\"" + RequestContextUtils.getCharset() + "\"?>"
                + "<Root><Head><TransCode>Login</TransCode></Head><Body><UserId>"
                + RequestContextUtils.getBankParameterValue("userId") + "</UserId><Password>"
                + RequestContextUtils.getBankParameterValue("password") + "</Password></Body></Root>";
    }
}
