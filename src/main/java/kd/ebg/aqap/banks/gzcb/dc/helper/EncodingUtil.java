/*
 * Converts between byte arrays and strings in a named character set, logging each success and
 * turning any failure, such as an unknown charset name, into a service exception with a localized
 * message.
 */
package kd.ebg.aqap.banks.gzcb.dc.helper;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.log.EBGLogger;
import kd.sdk.annotation.SdkDeprecated;

/**
 * 编码解码类
 **/
public class EncodingUtil {

    private final static EBGLogger logger = EBGLogger.getInstance().getLogger(EncodingUtil.class);

    public static String decode(byte[] bytes, String encoding) {
        String result;
        try {
            // An unsupported charset name or a null byte array throws here and is wrapped by the
            // catch below.
            result = new String(bytes, encoding);
            logger.info("解码成" + encoding + "字符集类型字符成功");
        } catch (Exception e) {
            throw EBExceiptionUtil.serviceException(String.format(ResManager.loadKDString("解码成%s", "EncodingUtil_2", "ebg-aqap-banks-gzcb-dc", new Object[0]), encoding) + String.format(ResManager.loadKDString("字符集类型字符失败:%s。", "EncodingUtil_3", "ebg-aqap-banks-gzcb-dc", new Object[0]), e.getMessage()), e);
        }
        // Trimming strips leading and trailing spaces and control characters, so padded bank
        // fields such as "  abc " come back as "abc".
        return result.trim();
    }

    /**
     * 编号串转换编码格式的字节数组
     */
    @SdkDeprecated
    public static byte[] encode(String string, String encoding) {
        byte[] bytes;
        try {
            // A null string or unsupported charset throws here; the catch logs the message before
            // wrapping it.
            bytes = string.getBytes(encoding);
            logger.info("编号成" + encoding + "字符集类型字节成功");
            return bytes;
        } catch (Exception e) {
            logger.info("编号成" + encoding + "字符集类型字节失败" + e.getMessage());
            throw EBExceiptionUtil.serviceException(e);
        }
    }
}
