package com.dorbetix.util;

import java.io.InputStream;

public class ConfigHelper {
	/** The classpath resource of that name ("/" is the classpath root), or null when there is none. */
	public static InputStream getResourceAsStream(String name){
		return ConfigHelper.class.getResourceAsStream(name);
	}
}
