/*
 * Supplies the bank-specific steps of the login exchange: pack builds the login message,
 * configFactory sets the configured uri and XML headers, and parse extracts the session id from
 * the reply. One shared instance comes from getLoginAndOut, and the two public helpers delegate to
 * the inherited login flow and token reset.
 */
package kd.ebg.aqap.banks.gzcb.dc.loginout;

import java.io.UnsupportedEncodingException;

import kd.ebg.aqap.business.login.AbstractLoginImpl;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.exception.EBServiceException;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.egf.common.log.EBGLogger;

public class LoginAndOut extends AbstractLoginImpl {
    private static LoginAndOut loginAndOut = null;
    private static final EBGLogger logger = EBGLogger.getInstance().getLogger(LoginAndOut.class);
    /**
     * Byte length of the last packed message, written by pack and read by configFactory; callers
     * of the shared singleton share it.
     */
    int length = 0;

    @Override
    public String pack() {
        String loginMsg = LoginAndOutPacker.packLoginMsg();
        String encoding = RequestContextUtils.getCharset();
        try {
            // Counted in bytes of the request charset because Content-Length is a byte count; on
            // an unsupported charset the previous value, initially 0, stays.
            length = loginMsg.getBytes(encoding).length;
        } catch (UnsupportedEncodingException e) {
            logger.error("length error :",e);
        }
        return loginMsg;
    }

    @Override
    public String parse(String returnMsg) {
        return LoginAndOutParser.parserSessionId(returnMsg);
    }

    @Override
    public String getConnectionURI() {
        return RequestContextUtils.getBankParameterValue("uri");
    }

    @Override
    public int getTimeout() {
        return 580;
    }

    @Override
    public void configFactory(ConnectionFactory factory) {
        String encoding = RequestContextUtils.getCharset();
        factory.setUri(RequestContextUtils.getBankParameterValue("uri"));
        // Uses whatever pack last stored, so pack must run first on this instance.
        factory.setHttpHeader("Content-Length", Integer.toString(length));
        factory.setHttpHeader("Content-Type", "text/xml; charset=" + encoding);
    }

    public static synchronized LoginAndOut getLoginAndOut() {
        if (null == LoginAndOut.loginAndOut) {
            LoginAndOut.loginAndOut = new LoginAndOut();
        }
        return LoginAndOut.loginAndOut;
    }

    public String loginSessionId4Query() throws EBServiceException {
        return super.doBiz();
    }

    public void setNeedNewLoginSession() {
        super.clearToken();
    }
}
