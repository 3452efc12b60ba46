package app.repository2;

import nz.co.dravonia.app.infrastructure.utils.JwtTokenParser;

/**
 * Both token fields start null. The constructor sets only the parser.
 */
public final class TokenStore implements DataRegionRepository {

    public String accessToken;
    public final JwtTokenParser tokenHelper;
    public String refreshToken;

    public TokenStore(JwtTokenParser jwtTokenHelper) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jwtTokenHelper, "jwtTokenHelper");
        this.tokenHelper = jwtTokenHelper;
    }
}
