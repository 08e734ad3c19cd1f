/*
 * Reads the login reply: RetCode 0 gives the SessionId, any other code ends in a service exception
 * with the bank's RetMsg.
 */
package kd.ebg.aqap.banks.gzcb.dc.loginout;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.egf.common.exception.EBExceiptionUtil;

public class LoginAndOutParser {
    /**
     * Parses the reply with a default DOM builder; a reply that is not well-formed XML becomes a
     * service exception carrying the parser's own message.
     */
    public static String parserSessionId(String returnMsg) {
        Document doc;
        try {
            doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(returnMsg)));
        } catch (Exception e) {
            throw EBExceiptionUtil.serviceException(e);
        }
        // RetCode is compared as text, so only exactly "0" counts as success; for example, RetCode
        // 1 with RetMsg 用户名或密码错误 fails with 登录失败:用户名或密码错误.
        if (!"0".equals(text(doc, "RetCode"))) {
            throw EBExceiptionUtil.serviceException(String.format(ResManager.loadKDString("登录失败:%s", "LoginAndOutParser_0", "ebg-aqap-banks-gzcb-dc", new Object[0]), text(doc, "RetMsg")));
        }
        return text(doc, "SessionId");
    }

    /**
     * Takes the text of the first element with this tag anywhere in the document; if the tag is
     * absent, item(0) is null and getTextContent throws NullPointerException.
     */
    private static String text(Document doc, String tag) {
        return doc.getElementsByTagName(tag).item(0).getTextContent();
    }
}
