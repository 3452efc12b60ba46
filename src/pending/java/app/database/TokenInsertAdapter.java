package app.database;

import data.TokenEntity;

/**
 * Binds a TokenEntity to six placeholders. Both variants bind the same way and differ only in the
 * SQL from e().
 */
public final class TokenInsertAdapter extends M2.k_2 {
   // Selects between the REPLACE and IGNORE variants
   public final int classId;

   public TokenInsertAdapter(M2.I_2 database, int classId) {
      super(database, 1);
      this.classId = classId;

   }

   @Override
   public final void u(S2.i_2 statement, Object entity) {

      switch(this.classId) {
         case 0:
            this.bindToken(statement, (TokenEntity) entity);
            break;
         default:
            this.bindToken(statement, (TokenEntity) entity);
      }
   }

   @Override
   public final String e() {
      String query = "" ;
      switch(this.classId) {
         case 0:
           // Positions 1 to 6 in bindToken follow this column order.
           query = "INSERT OR REPLACE INTO `TokenEntity` (`accessToken`,`refreshToken`,`expiresIn`,`tokenType`,`createTime`,`id`) VALUES (?,?,?,?,?,?)";
            break;
         default:
           query = "INSERT OR IGNORE INTO `TokenEntity` (`accessToken`,`refreshToken`,`expiresIn`,`tokenType`,`createTime`,`id`) VALUES (?,?,?,?,?,?)";
      }
      return query;

   }

   /**
    * Only id may be absent, and a null id binds position 6 through q0. expiresIn and createTime
    * are widened to long.
    */
   public final void bindToken(S2.i_2 _stmt, TokenEntity value) {
      Long tokenId;
      switch(this.classId) {
         case 0:
            _stmt.v(1, value.accessToken);
            _stmt.v(2, value.refreshToken);
            _stmt.P(3, (long)value.expiresIn);
            _stmt.v(4, value.tokenType);
            _stmt.P(5, (long)value.createTime);
            tokenId = value.id;
            if (tokenId == null) {
               _stmt.q0(6);
            } else {
               _stmt.P(6, tokenId.longValue());
            }
            break;
         default:
            _stmt.v(1, value.accessToken);
            _stmt.v(2, value.refreshToken);
            _stmt.P(3, (long)value.expiresIn);
            _stmt.v(4, value.tokenType);
            _stmt.P(5, (long)value.createTime);
            tokenId = value.id;
            if (tokenId == null) {
               _stmt.q0(6);
            } else {
               _stmt.P(6, tokenId.longValue());
            }
      }

   }
}
