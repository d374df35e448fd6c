// Stand-in for PlayerPoints' API.
package org.black_ixx.playerpoints;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PlayerPointsAPI {

    /**
     * Points live only in memory here, while PlayerPoints keeps them in storage.
     */
    private final Map<UUID, Integer> points = new HashMap<>();

    public int look(UUID playerId) {
        return points.getOrDefault(playerId, 0);
    }

    public boolean give(UUID playerId, int amount) {
        points.merge(playerId, amount, Integer::sum);
        return true;
    }
}
