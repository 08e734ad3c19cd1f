/*
 * Runs LoginAndOut against a local BankServer, with the uri, credentials and GBK charset set as
 * system properties. It checks that the session id stays the same across calls and changes after
 * setNeedNewLoginSession, and that a rejected login reports the bank's RetMsg.
 */
package kd.ebg.aqap.banks.gzcb.dc.loginout;

import static org.junit.Assert.*;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import bank.BankServer;
import kd.ebg.egf.common.exception.EBServiceException;

public class LoginAndOutTest {
    @Test
    public void logsInKeepsSessionAndLogsInAnew() throws Exception {
        // Port 0 lets the system pick a free port, which the next line reads back for the uri.
        HttpServer server = BankServer.start(0, "广州用户", "secret");
        System.setProperty("uri", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        System.setProperty("userId", "广州用户");
        System.setProperty("password", "secret");
        System.setProperty("charset", "GBK");
        try {
            LoginAndOut login = LoginAndOut.getLoginAndOut();
            String first = login.loginSessionId4Query();
            assertFalse(first.isEmpty());
            assertEquals(first, login.loginSessionId4Query());
            login.setNeedNewLoginSession();
            assertNotEquals(first, login.loginSessionId4Query());

            // The bank answers a wrong password with RetCode 1, and the parser puts its RetMsg
            // after 登录失败:.
            System.setProperty("password", "wrong");
            login.setNeedNewLoginSession();
            EBServiceException e = assertThrows(EBServiceException.class, login::loginSessionId4Query);
            assertEquals("登录失败:用户名或密码错误", e.getMessage());
        } finally {
            server.stop(0);
        }
    }
}
