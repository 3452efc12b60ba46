package random;

import randombase.RandomSource;

import nullcheck.NullChecks;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends RandomSource {
    @Override
    public final Random getRandom() {
        ThreadLocalRandom threadLocalRandomCurrent = ThreadLocalRandom.current();
        NullChecks.checkNotNullValue(threadLocalRandomCurrent, "current(...)");
        return threadLocalRandomCurrent;
    }
}
