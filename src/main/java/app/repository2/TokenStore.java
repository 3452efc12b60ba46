package app.repository2;

import nz.co.dravonia.app.infrastructure.utils.JwtTokenParser;

/**
 * Both fields start null. The constructor sets only the parser.
 */
public final class TokenStore implements DataRegionRepository {

    public String region;
    public final JwtTokenParser tokenHelper;
    public String refreshToken;

    public TokenStore(JwtTokenParser jwtTokenHelper) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jwtTokenHelper, "jwtTokenHelper");
        this.tokenHelper = jwtTokenHelper;
    }

    @Override
    public final String getRegion() {
        return this.region;
    }

    /**
     * The region is the data region claim of the token; a null token clears it.
     */
    @Override
    public final void setCeloRegionSync(String accessToken) {
        this.region = accessToken == null ? null : this.tokenHelper.getIssuer(accessToken);
    }
}
