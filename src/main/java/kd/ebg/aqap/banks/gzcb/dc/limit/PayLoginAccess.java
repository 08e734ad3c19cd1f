/*
 * Acts as a single-holder ticket for one key: a thread calls getToken, which blocks on this
 * object's monitor until the ticket is free and then marks it taken, and later calls
 * unavailableRelease to hand it back. The inUse flag is the only shared state and is touched only
 * inside synchronized methods, so every holder must release once or waiting threads stay blocked.
 */
package kd.ebg.aqap.banks.gzcb.dc.limit;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.log.EBGLogger;

public class PayLoginAccess {
    private final static EBGLogger logger = EBGLogger.getInstance().getLogger(PayLoginAccess.class);
    /**
     * Pause in milliseconds applied on each release before the ticket is freed.
     */
    private long interval = 1000;
    private String key;
    private boolean inUse;

    public PayLoginAccess(String key) {
        this.key = key;
        logger.info(key + ":" + interval + "(ms).");
    }

    public String getKey() {
        return key;
    }

    /**
     * 获取访问票
     */
    synchronized public void getToken() {
        String threadName = getCurrThreadName();
        logger.info(threadName + " 试图获取访问票");
        // A loop, not an if: after a notifyAll another thread may have taken the ticket first, so
        // the flag is re-checked.
        while (inUse) {
            logger.info(threadName + " 访问票不可用,等待");
            try {
                wait();
            } catch (Exception e) {
                Thread.currentThread().interrupt();
                throw EBExceiptionUtil
                        .serviceException(ResManager.loadKDString("获取访问票wait异常。","PayLoginAccess_0",
                                "ebg-aqap-banks-gzcb-dc",new Object[0]), e);
            }
        }
        logger.info(threadName + " " + "获取访问票");
        inUse = true;
        notifyAll(); // 唤醒在当前对象上等待的所有线程，再次竞争票
    }

    /**
     * 当访问票不可用时释放
     * 交给wait的线程重新竞争
     */
    synchronized public void unavailableRelease() {
        String threadName = getCurrThreadName();
        logger.info(threadName + " 正在释放访问票...");
        // Sleeps while still holding the monitor, so no waiting thread can take the ticket until
        // the interval has passed.
        sleepQuietly(interval);
        inUse = false;
        logger.info(threadName + " " + "访问票已释放");
        notifyAll();// 唤醒在当前对象上等待的所有线程，再次竞争票
    }

    final private void sleepQuietly(long time) {
        try {
            Thread.sleep(time);
        } catch (Exception e) {
            Thread.currentThread().interrupt();
        }
    }

    private String getCurrThreadName() {
        String name = "";
        try {
            name = Thread.currentThread().getName();
        } catch (Exception e) {
            throw EBExceiptionUtil.serviceException(e);
        }
        return name;
    }
}
