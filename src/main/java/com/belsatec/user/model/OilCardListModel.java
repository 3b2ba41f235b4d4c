/*
 * A read-only card entry with id, game_userid, gasCardName and chargeType strings. Naming mixes
 * underscores and camel case, and each getter mirrors its field exactly.
 */
package com.belsatec.user.model;

import java.io.Serializable;

// oil/listCard
public class OilCardListModel implements Serializable {
    private String id;
    private String game_userid;
    private String gasCardName;
    private String chargeType;

    public String getId() { return id; }
    public String getGame_userid() { return game_userid; }
    public String getGasCardName() { return gasCardName; }
    public String getChargeType() { return chargeType; }
}
