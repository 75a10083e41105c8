/* Stand-in for the Teamworks host's class: com.alvilin.client.delegate.SecurityDelegate.
   The signed-in user is the one of user.properties in the Teamworks home (keys name, id, roles). */
package com.alvilin.client.delegate;

import com.alvilin.core.UserGroup;
import com.alvilin.server.ejb.security.RegularGroupsFilter;
import com.alvilin.server.library.Library;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class SecurityDelegate {

	public String getCurrentUserName(Object context) throws BusinessDelegateException {
		return user("name");
	}

	public BigDecimal getCurrentUserId(Object context) throws BusinessDelegateException {
		try {
			return new BigDecimal(user("id").trim());
		} catch (NumberFormatException e) {
			throw new BusinessDelegateException("Invalid user id in user.properties: " + e.getMessage());
		}
	}

	/** Signs the user in; returns the user's roles. */
	public List<String> initializeNewLogin(Object context) throws BusinessDelegateException {
		List<String> roles = new ArrayList<String>();
		for (String role : user("roles").split(",")) {
			if (role.trim().length() > 0) {
				roles.add(role.trim());
			}
		}
		return roles;
	}

	public List<UserGroup> listGroups(RegularGroupsFilter filter) throws BusinessDelegateException {
		List<UserGroup> groups = new ArrayList<UserGroup>();
		for (UserGroup group : Library.get().groups) {
			if (filter.accept(group)) {
				groups.add(group);
			}
		}
		return groups;
	}

	/**
	 * The context arguments of the public methods are ignored; each call rereads user.properties
	 * from Library.home() and throws if the file or the key is missing.
	 */
	private static String user(String key) throws BusinessDelegateException {
		File file = new File(Library.home(), "user.properties");
		Properties user = new Properties();
		try (InputStream in = new FileInputStream(file)) {
			user.load(in);
		} catch (IOException e) {
			throw new BusinessDelegateException("Could not read " + file + ": " + e.getMessage());
		}
		String value = user.getProperty(key);
		if (value == null) {
			throw new BusinessDelegateException("No " + key + " in " + file);
		}
		return value;
	}
}
