/* Stand-in for the Teamworks host's class: com.alvilin.client.delegate.PersistenceServicesDelegateFactory. */
package com.alvilin.client.delegate;

public class PersistenceServicesDelegateFactory {
	private static final PersistenceServicesDelegateFactory INSTANCE = new PersistenceServicesDelegateFactory();

	public static PersistenceServicesDelegateFactory getInstance() {
		return INSTANCE;
	}

	public PersistenceServicesDelegate newInstance() {
		return new PersistenceServicesDelegate();
	}
}
