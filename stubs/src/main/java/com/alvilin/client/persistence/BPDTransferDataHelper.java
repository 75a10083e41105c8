/* Stand-in for the Teamworks host's class: com.alvilin.client.persistence.BPDTransferDataHelper,
   the stored data of one copy of a BPD; copies of one BPD share its guid. */
package com.alvilin.client.persistence;

import java.math.BigDecimal;

public class BPDTransferDataHelper {
	/** the id of this copy */
	public BigDecimal id;
	public String guid;
}
