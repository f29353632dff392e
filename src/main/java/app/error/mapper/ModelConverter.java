/*
 * Maps auth tokens between the domain AuthToken and the stored TokenEntity, copying the access
 * token, the refresh token and the expiry.
 */
package app.error.mapper;

import app.model3.AuthToken;

import entity.TokenEntity;

public class ModelConverter {
    public TokenEntity toEntity(AuthToken model){
        TokenEntity entity = new TokenEntity();
        // A null model still returns an empty entity, never null.
        if (model != null){
            entity.setAccessToken(model.getAccessToken());
            entity.setRefreshToken(model.getRefreshToken());
            entity.setExpiryDate(model.getExpiresAt());
        }

        return entity;
    }

    public AuthToken toDomain(TokenEntity entity){
        // Unlike toEntity, a null entity maps to null instead of an empty model.
        if (entity != null){
            AuthToken model = new AuthToken();
            model.setAccessToken(entity.getAccessToken());
            model.setRefreshToken(entity.getRefreshToken());
            model.setExpiresAt(entity.getExpiryDate());
            return model;
        }

        return null;
    }
}
