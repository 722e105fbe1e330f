package app.log;

import i9.c_2;

public class WarningLogger extends c_2 {
    private boolean quiet = false;

    @Override
    protected c_2 b(Class clazz) {
        // Ignores the class and returns this one instance, so quiet applies everywhere it is used.
        return this;
    }

    @Override
    public void d(boolean quiet) {
        this.quiet = quiet;
    }

    @Override
    public void e(Object message) {
        if (!this.quiet) {
            System.err.print("Warning:  ");
            System.err.println(message);
        }

    }

    @Override
    public void f(Object message, Throwable throwable) {
        if (!this.quiet) {
            System.err.print("Warning:  ");
            System.err.println(message);
            // A null throwable throws here.
            throwable.printStackTrace();
        }

    }
}
