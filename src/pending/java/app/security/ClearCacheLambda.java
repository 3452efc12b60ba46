package app.security;

import Mb.C_2;

import app.util4.R2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A single-step coroutine body that calls b() on the Glide object it was built with.
 */
public final class ClearCacheLambda extends ub.i_2 implements Function2 {

    public final com.bumptech.glide.b_2 glideBuilder;

    public Object data;

    public ClearCacheLambda(com.bumptech.glide.b_2 glideBuilder, sb.e_2 continuation) {
        super(2, continuation);
        this.glideBuilder = glideBuilder;
    }
    // 重写
    @Override
    public final sb.e_2 g(Object value, sb.e_2 continuation) {
        // A fresh instance for each start, so the captured scope value belongs to that run only.
        ClearCacheLambda clearcachelambda = new ClearCacheLambda(glideBuilder, continuation);
        clearcachelambda.data = value;
        return clearcachelambda;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ClearCacheLambda clearcachelambda = (ClearCacheLambda)g((C_2)scope, (sb.e_2)completion);
        Unit unit = Unit.INSTANCE;
        clearcachelambda.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object value) {
        Object result;
        tb.a_2 suspended = tb.a_2.COROUTINE_SUSPENDED;
        R2_2.n(value);
        C_2 coroutinescope = (C_2)data;
        glideBuilder.b();
        result = Unit.INSTANCE;
        return result;
    }

}
