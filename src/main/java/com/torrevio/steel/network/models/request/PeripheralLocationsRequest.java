/*
 * Request body that batches location entries, starting with an empty list to add to.
 */
package com.torrevio.steel.network.models.request;

import java.util.ArrayList;
import java.util.List;

public class PeripheralLocationsRequest {
    public List<PeripheralLocationRequest> locations = new ArrayList<>();
}
