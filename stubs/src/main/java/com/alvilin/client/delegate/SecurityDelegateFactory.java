/* Stand-in for the Teamworks host's class: com.alvilin.client.delegate.SecurityDelegateFactory. */
package com.alvilin.client.delegate;

public class SecurityDelegateFactory {
	private static final SecurityDelegateFactory INSTANCE = new SecurityDelegateFactory();

	public static SecurityDelegateFactory getInstance() {
		return INSTANCE;
	}

	public SecurityDelegate newInstance() {
		return new SecurityDelegate();
	}
}
