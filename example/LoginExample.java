// The host's part: log in, ask again (the kept session), ask for a new session, log in again.
import kd.ebg.aqap.banks.gzcb.dc.loginout.LoginAndOut;

public class LoginExample {
    public static void main(String[] args) {
        LoginAndOut login = LoginAndOut.getLoginAndOut();
        System.out.println(login.loginSessionId4Query());
        System.out.println(login.loginSessionId4Query());
        login.setNeedNewLoginSession();
        System.out.println(login.loginSessionId4Query());
    }
}
