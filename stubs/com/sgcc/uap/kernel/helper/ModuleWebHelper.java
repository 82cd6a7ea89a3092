/*
 * 替身：宿主平台的ModuleWebHelper无法获得，此类只为测试与示例提供宿主web应用的servlet上下文，
 * 该上下文以stubs/webapp目录为web应用根目录（由spring-test的MockServletContext提供）。
 */
package com.sgcc.uap.kernel.helper;

import javax.servlet.ServletConfig;

import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;

public class ModuleWebHelper {

	public static ServletConfig getServletConfigDelegating() {
		return new MockServletConfig(new MockServletContext("file:stubs/webapp"));
	}
}
