/*
 * Request body linking one peripheral id to a list of extender ids.
 */
package com.torrevio.steel.network.models.request;

import java.util.List;

public class PairExtendersRequest {
    public String peripheral_id;
    public List<String> peripheral_extenders;
}
