/*
 * Gives jxl a logger that sends warnings to standard error and can silence them with one flag.
 * getLoggerImpl returns this same object, so every class asking for a logger shares one instance
 * and one quiet setting.
 */
package app.log;

import jxl.common.Logger;
import jxl.common.log.SimpleLogger;

public class WarningLogger extends SimpleLogger {
    /**
     * Starts false, so warnings print until setSuppressWarnings(true) is called.
     */
    private boolean quiet = false;

    @Override
    protected Logger getLoggerImpl(Class clazz) {
        return this;
    }

    @Override
    public void setSuppressWarnings(boolean quiet) {
        this.quiet = quiet;
    }

    @Override
    public void warn(Object message) {
        if (!this.quiet) {
            System.err.print("Warning:  ");
            System.err.println(message);
        }

    }

    @Override
    public void warn(Object message, Throwable throwable) {
        if (!this.quiet) {
            System.err.print("Warning:  ");
            System.err.println(message);
            // printStackTrace writes to standard error, so the trace follows the message on the
            // same stream.
            throwable.printStackTrace();
        }

    }
}
