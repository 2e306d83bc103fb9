/*
 * Loads ywcommon.properties once, when the class is first used, and keeps the appkey, log_url and
 * exceptionFlag values in static fields that MyThreadTask reads.
 */
package com.dorbetix.log;

import com.dorbetix.util.ConfigHelper;

import java.io.InputStream;
import java.util.Properties;

public class PropertiesUtil {
	private static Properties prop = new Properties();
	
	private static String appKey;
	private static String url;
	private static String exceptionFlag;
	
	static { 
		try { 
			InputStream in = ConfigHelper.getResourceAsStream("/ywcommon.properties"); 
			prop.load(in); 
			in.close(); 
		} catch (Exception e) { 
			e.printStackTrace(); 
		} 
		//初始化读取日志输出的平台地址和Appkey
		appKey=prop.getProperty("appkey");
		url=prop.getProperty("log_url");
		exceptionFlag=prop.getProperty("exceptionFlag");
	}
	
	protected static String getAppKey(){
		return appKey;
	}
	
	protected static String getUrl(){
		return url;
	}
	
	protected static String getExceptionFlag(){
		return exceptionFlag;
	}
}
