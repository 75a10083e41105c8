/*
 * Builds servlet API objects as dynamic proxies that route each interface method by name to a
 * small handler. Object's methods get identity-based answers, and every method not handled returns
 * null. The session keeps its attributes in a map, the request answers only getSession, and
 * Response records errors, headers and written bytes in public fields for assertions.
 */
package com.alvilin.uat.server;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * A session, request and response for calling the servlets directly in tests.
 */
public final class Fakes {

	public static HttpSession session() {
		Map<Object, Object> attributes = new HashMap<Object, Object>();
		return proxy(HttpSession.class, (proxy, method, args) -> {
			switch (method.getName()) {
			case "getAttribute":
				return attributes.get(args[0]);
			case "setAttribute":
				return attributes.put(args[0], args[1]);
			default:
				return null;
			}
		});
	}

	public static HttpServletRequest request(HttpSession session) {
		// Both getSession overloads return the given session, which may be null.
		return proxy(HttpServletRequest.class, (proxy, method, args) -> method.getName().equals("getSession") ? session : null);
	}

	/** A response that keeps its status, headers and body. */
	public static class Response {
		public int status = 200;
		public final Map<String, String> headers = new HashMap<String, String>();
		public final ByteArrayOutputStream body = new ByteArrayOutputStream();

		public HttpServletResponse servletResponse() {
			ServletOutputStream out = new ServletOutputStream() {
				public void write(int b) {
					body.write(b);
				}
				public boolean isReady() {
					return true;
				}
				public void setWriteListener(WriteListener listener) {
				}
			};
			return proxy(HttpServletResponse.class, (proxy, method, args) -> {
				switch (method.getName()) {
				case "sendError":
					status = (Integer) args[0];
					return null;
				case "setHeader":
					headers.put((String) args[0], (String) args[1]);
					return null;
				case "setContentType":
					// The content type is kept as a Content-Type header, while setContentLength
					// falls to the default and is not recorded.
					headers.put("Content-Type", (String) args[0]);
					return null;
				case "getOutputStream":
					return out;
				default:
					return null;
				}
			});
		}
	}

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return (T) Proxy.newProxyInstance(Fakes.class.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			// Answering equals, hashCode and toString here keeps these proxies usable as map keys
			// and in messages. A null from the handler for a method with a primitive return type
			// would make the proxy throw instead.
			if (method.getDeclaringClass() == Object.class) {
				return method.getName().equals("equals") ? proxy == args[0]
						: method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getSimpleName();
			}
			return handler.invoke(proxy, method, args);
		});
	}
}
