// Stand-in for the host platform's login flow: logs in once and keeps the session id until clearToken.
package kd.ebg.aqap.business.login;

import kd.ebg.egf.common.framework.communication.ConnectionFactory;

public abstract class AbstractLoginImpl {
    private String token;

    public abstract String pack();

    public abstract String parse(String returnMsg);

    public abstract String getConnectionURI();

    public abstract int getTimeout();

    public abstract void configFactory(ConnectionFactory factory);

    protected synchronized String doBiz() {
        if (token == null) {
            String message = pack();
            ConnectionFactory factory = new ConnectionFactory();
            factory.setUri(getConnectionURI());
            configFactory(factory);
            token = parse(factory.send(message, getTimeout()));
        }
        return token;
    }

    protected synchronized void clearToken() {
        token = null;
    }
}
