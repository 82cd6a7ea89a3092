/*
 * Loads the default keys once. The eager static instance runs the constructor when the class
 * loads; it reads an XML properties file and copies every entry into the table that getTable
 * returns. The host web app's /WEB-INF copy wins, and the classpath root copy is the fallback.
 */
package com.lanvelix.basictech.encrypt.business.utils;

import java.io.InputStream;
import java.util.Hashtable;
import java.util.Properties;

import javax.servlet.ServletContext;

import com.lanvelix.basictech.encrypt.business.ConfigServletContext;

/**
 * 功能描述：读取配置文件encryptConfig.xml中的默认密钥；
 * 宿主web应用的/WEB-INF/encryptConfig.xml存在时读取它，否则读取类路径根下的encryptConfig.xml；
 */
public class GetXML {

	private static final String CONFIG = "encryptConfig.xml";

	private static GetXML instance = new GetXML();

	private Hashtable<String, String> table = new Hashtable<String, String>();

	public static GetXML getInstance() {
		return instance;
	}

	// 私有构造
	private GetXML() {
		ServletContext sc = ConfigServletContext.getInstance();
		InputStream in = sc == null ? null : sc.getResourceAsStream("/WEB-INF/" + CONFIG);
		if (in == null) {
			in = GetXML.class.getResourceAsStream("/" + CONFIG);
		}
		Properties properties = new Properties();
		// If neither lookup finds the file, loadFromXML(null) throws, the error is printed and the
		// table stays empty.
		try (InputStream xml = in) {
			properties.loadFromXML(xml);
		} catch (Exception e) {
			e.printStackTrace();
		}
		for (String name : properties.stringPropertyNames()) {
			table.put(name, properties.getProperty(name));
		}
	}

	public Hashtable<String, String> getTable() {
		return table;
	}
}
