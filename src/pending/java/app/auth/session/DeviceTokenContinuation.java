/*
 * Holds state for re-entering AccessTokenProviderImpl.getAccessToken: a saved JwtTokenParser, the
 * last result and a label. j records the result, ORs Integer.MIN_VALUE into label and returns
 * getAccessToken's result unwrapped, passing itself as the only argument.
 */
package app.auth.session;

import nz.co.dravonia.app.infrastructure.utils.JwtTokenParser;

public final class DeviceTokenContinuation extends ub.c_2 {
    public JwtTokenParser savedParser;
    public Object result;
    public int label;
    public final AccessTokenProviderImpl accessTokenProvider;

    public DeviceTokenContinuation(AccessTokenProviderImpl accessTokenProvider, sb.e_2 continuation) {
        super(continuation);
        this.accessTokenProvider = accessTokenProvider;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.accessTokenProvider.getAccessToken(this);
    }
}
