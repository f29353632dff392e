/*
 * Wraps a raw token string in a ParsedToken together with its decoded claims, falling back to an
 * empty claim map when decoding fails.
 */
package auth;

import authapi.ParsedToken;

import com.google.android.gms.internal.firebase_auth_api.zzxv;

import java.util.HashMap;
import java.util.Map;

import logging.Logger;

public final class GetTokenResultFactory {

  private static final Logger logger = new Logger("GetTokenResultFactory");

  public static ParsedToken parseToken(String token) {
    Map<String, Object> claims;
    try {
      claims = JwtDecoder.parseClaims(token);
    } catch (zzxv e) {
      logger.error("Error parsing token claims", e);
      claims = new HashMap<>();
    }
    return new ParsedToken(token, claims);
  }
}
