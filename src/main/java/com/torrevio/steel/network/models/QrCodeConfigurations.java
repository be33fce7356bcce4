/*
 * Reply listing scan-to-open configurations along with a total count.
 */
package com.torrevio.steel.network.models;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class QrCodeConfigurations extends ResponseObject
{
	public int total_count;
	public ArrayList<ScanToOpen> list;

	/**
	 * This relies on total_count, not on the list, so it can return true while
	 * getFirstConfiguration returns null.
	 */
	public boolean hasConfigurations()
	{
		return total_count > 0;
	}

	public ScanToOpen getFirstConfiguration()
	{
		if (this.list == null || this.list.isEmpty())
			return null;

		return this.list.get(0);
	}
}
