/*
 * Backs JNDI lookups in the tests with one static map: every context it creates is a proxy reading
 * the same bindings.
 */
package com.alvilin.uat.server.analyzers.tests;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.spi.InitialContextFactory;

/**
 * JNDI for the tests (named in jndi.properties): looks names up in {@link #bindings}.
 */
public class TestNamingContextFactory implements InitialContextFactory {

	public static final Map<String, Object> bindings = new HashMap<String, Object>();

	public Context getInitialContext(Hashtable<?, ?> environment) {
		return (Context) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Context.class}, (proxy, method, args) -> {
			// Keys are compared as String.valueOf of the argument, so a Name and a String with the
			// same text find the same binding; an unbound name throws NameNotFoundException, and
			// every other Context method does nothing and returns null.
			if (method.getName().equals("lookup") && bindings.containsKey(String.valueOf(args[0]))) {
				return bindings.get(String.valueOf(args[0]));
			} else if (method.getName().equals("lookup")) {
				throw new NameNotFoundException(String.valueOf(args[0]));
			}
			return null;
		});
	}
}
