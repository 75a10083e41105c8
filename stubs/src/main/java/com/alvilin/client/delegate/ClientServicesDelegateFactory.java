/* Stand-in for the Teamworks host's class: com.alvilin.client.delegate.ClientServicesDelegateFactory. */
package com.alvilin.client.delegate;

public class ClientServicesDelegateFactory {
	private static final ClientServicesDelegateFactory INSTANCE = new ClientServicesDelegateFactory();

	public static ClientServicesDelegateFactory getInstance() {
		return INSTANCE;
	}

	public ClientServicesDelegate newInstance() {
		return new ClientServicesDelegate();
	}
}
