/*
 * Static helpers that each create a new security delegate and return either its initializeNewLogin
 * list or the current user name.
 */
package com.alvilin.uat.server;

import com.alvilin.client.delegate.BusinessDelegateException;
import com.alvilin.client.delegate.SecurityDelegateFactory;

import java.util.List;

public class RoleHelper {
	public static List<String> getUserRoles() throws BusinessDelegateException {
		return SecurityDelegateFactory.getInstance().newInstance().initializeNewLogin(null);
	}
	public static String getUserName() throws BusinessDelegateException {
		return SecurityDelegateFactory.getInstance().newInstance().getCurrentUserName(null);
	}
}
