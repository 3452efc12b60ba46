package nz.co.dravonia.app.infrastructure.utils;

public interface FlagHolder {
    /**
     * Interface fields are implicitly public static final, so this is the compile-time constant 0.
     */
    int DEFAULT_FLAG = 0;
}
