/*
 * Resolves the web application's ServletContext once, when the class loads. It loads a helper
 * class by name, calls its static delegating accessor reflectively and then calls
 * getServletContext on the result; getInstance returns that cached value.
 */
package com.lanvelix.basictech.encrypt.business;

import java.lang.reflect.Method;

import javax.servlet.ServletContext;

public class ConfigServletContext {
	
	/**
	 * Runs during class initialisation, and the lookup is never repeated.
	 */
	private static ServletContext sc = getServletContext();
	
	public static ServletContext getInstance() {
		return sc ;
	}
	
	// 私有构造
	private ConfigServletContext() {}
	
	private static ServletContext getServletContext() {
		
		//通过反射获取当前servlet上下文
		String className = "com.sgcc.uap.kernel.helper.ModuleWebHelper";
		try {
			// 加载ModuleWebHelper类
			Class<?> clazz = Class.forName(className);
			// 获取getServletConfigDelegating方法
			Method delegatingMethod = clazz.getMethod("getServletConfigDelegating");
			// 调用 getServletConfigDelegating 方法
			Object delegating = delegatingMethod.invoke(null);
			// 获取 getServletContext 方法
			Method contextMethod = delegating.getClass().getMethod("getServletContext");
			// 调用 getServletContext 方法
			return (ServletContext)contextMethod.invoke(delegating);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any failure, such as the helper class being absent, is printed and leaves the cached
		// context null, so callers of getInstance must handle null.
		return null;
	}
	
}
