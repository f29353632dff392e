/*
 * Converts flags both ways between a list of FlagEntity and a map from code to enabled state.
 */
package app.error.mapper;

import io.realm.RealmList;

import entity.FlagEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapConverter {

    public HashMap<Integer, Boolean> toMap(List<FlagEntity> entity) {
        HashMap<Integer, Boolean> map = new HashMap<>();
        // A null list yields an empty map. If a code repeats, the last entity's flag wins, so
        // [(5,true),(5,false)] gives {5=false}.
        if (entity != null) {
            for (FlagEntity setting : entity) {
                map.put(setting.getCode(), setting.isEnabled());
            }
        }
        return map;
    }

    /**
     * Builds one new entity per entry in the map's iteration order. A null map throws when
     * entrySet is called.
     */
    public RealmList<FlagEntity> toRealmList(Map<Integer, Boolean> map) {
        RealmList<FlagEntity> realmList = new RealmList<>();
        for (Map.Entry<Integer, Boolean> entry : map.entrySet()) {
            FlagEntity setting = new FlagEntity();
            setting.setCode(entry.getKey());
            setting.setEnabled(entry.getValue());
            realmList.add(setting);
        }
        return realmList;
    }
}
