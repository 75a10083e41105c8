/* Stand-in for the Teamworks host's class: com.alvilin.client.persistence.BPDTransferDataHelperFactory. */
package com.alvilin.client.persistence;

import com.alvilin.client.delegate.BusinessDelegateException;
import com.alvilin.server.library.Library;

import java.util.ArrayList;
import java.util.List;

public class BPDTransferDataHelperFactory {
	private static final BPDTransferDataHelperFactory INSTANCE = new BPDTransferDataHelperFactory();

	public static BPDTransferDataHelperFactory getInstance() {
		return INSTANCE;
	}

	/** The stored copies of the BPD with this guid. */
	public List<BPDTransferDataHelper> findByGuid(String guid) throws BusinessDelegateException {
		List<BPDTransferDataHelper> copies = new ArrayList<BPDTransferDataHelper>();
		for (BPDTransferDataHelper copy : Library.get().bpdTransferData) {
			if (copy.guid != null && copy.guid.equals(guid)) {
				copies.add(copy);
			}
		}
		return copies;
	}
}
