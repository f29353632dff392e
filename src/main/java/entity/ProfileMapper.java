/*
 * Copies the ten profile fields between the User2 transfer object and ProfileEntity, one field at
 * a time in each direction.
 */
package entity;

import user.User2;

public class ProfileMapper {
    /**
     * A null user gives an entity whose fields are all null, including the id primary key. The
     * result is made with new, so it is a standalone object, not one held by a Realm.
     */
    public ProfileEntity toEntity(User2 user2) {
        ProfileEntity entity = new ProfileEntity();
        if (user2 != null) {
            entity.setId(user2.getId());
            entity.setCountry(user2.getCountry());
            entity.setMobileNumber(user2.getMobileNumber());
            entity.setEmail(user2.getEmail());
            entity.setCity(user2.getCity());
            entity.setFullName(user2.getFullName());
            entity.setPostalCode(user2.getPostalCode());
            entity.setActive(user2.getActive());
            entity.setVerified(user2.getVerified());
            entity.setAddress(user2.getAddress());
        }
        return entity;
    }

    /**
     * A null entity gives an empty User2 whose fields are left at their defaults. Each value is
     * read through the entity's public getters, so an entity backed by a proxy is read through its
     * overrides.
     */
    public User2 toDto(ProfileEntity entity) {
        User2 user2 = new User2();
        if (entity != null) {
            user2.setId(entity.getId());
            user2.setCountry(entity.getCountry());
            user2.setMobileNumber(entity.getMobileNumber());
            user2.setEmail(entity.getEmail());
            user2.setCity(entity.getCity());
            user2.setFullName(entity.getFullName());
            user2.setPostalCode(entity.getPostalCode());
            user2.setActive(entity.getActive());
            user2.setVerified(entity.getVerified());
            user2.setAddress(entity.getAddress());
        }
        return user2;
    }
}
