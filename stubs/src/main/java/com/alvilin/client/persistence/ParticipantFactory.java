/* Stand-in for the Teamworks host's class: com.alvilin.client.persistence.ParticipantFactory. */
package com.alvilin.client.persistence;

import com.alvilin.client.delegate.BusinessDelegateException;
import com.alvilin.server.library.Library;

import java.math.BigDecimal;

public class ParticipantFactory {
	private static final ParticipantFactory INSTANCE = new ParticipantFactory();

	public static ParticipantFactory getInstance() {
		return INSTANCE;
	}

	public Participant findByPrimaryKey(BigDecimal id) throws BusinessDelegateException {
		return Library.find(Library.get().participants, o -> o.id, id, "participant");
	}
}
