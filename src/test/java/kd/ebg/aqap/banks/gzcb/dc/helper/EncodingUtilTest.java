/*
 * Tests that EncodingUtil.decode trims whitespace around the decoded text, and that decode and
 * encode both turn an unknown charset name into EBServiceException.
 */
package kd.ebg.aqap.banks.gzcb.dc.helper;

import static org.junit.Assert.*;

import org.junit.Test;

import kd.ebg.egf.common.exception.EBServiceException;

public class EncodingUtilTest {
    @Test
    public void decodesTrimmedTextOrFailsOnUnknownCharset() throws Exception {
        // The two leading spaces and the trailing space and tab are gone after the GBK bytes are
        // decoded.
        assertEquals("广州银行", EncodingUtil.decode("  广州银行 \t".getBytes("GBK"), "GBK"));
        EBServiceException e = assertThrows(EBServiceException.class, () -> EncodingUtil.decode(new byte[0], "NOPE"));
        assertEquals("解码成NOPE字符集类型字符失败:NOPE。", e.getMessage());
    }

    @Test
    public void encodesInNamedCharsetOrFailsOnUnknownCharset() throws Exception {
        assertArrayEquals("广州银行".getBytes("GBK"), EncodingUtil.encode("广州银行", "GBK"));
        assertThrows(EBServiceException.class, () -> EncodingUtil.encode("广州银行", "NOPE"));
    }
}
