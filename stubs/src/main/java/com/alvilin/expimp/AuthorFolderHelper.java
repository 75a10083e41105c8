/* Stand-in for the Teamworks host's class: com.alvilin.expimp.AuthorFolderHelper. */
package com.alvilin.expimp;

import com.alvilin.client.delegate.BusinessDelegateException;
import com.alvilin.server.library.Library;

import java.math.BigDecimal;
import java.util.Map;

public class AuthorFolderHelper {

	public AuthorFolderHelper() throws BusinessDelegateException {
	}

	/** The path of the author folder, e.g. "Sales/Orders", or null when there is no such folder. */
	public String getAuthorFoderName(BigDecimal folderId) {
		for (Map.Entry<BigDecimal, String> folder : Library.get().folders.entrySet()) {
			if (Library.same(folder.getKey(), folderId)) {
				return folder.getValue();
			}
		}
		return null;
	}
}
