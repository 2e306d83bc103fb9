/*
 * Writes each message to the local log4j logger and then starts a new thread that runs
 * MyThreadTask to post the same message to a remote log platform. The category is ERROR, INFO or
 * LOG, depending on the method, and callers never wait for the remote send.
 */
package com.dorbetix.log;

import org.apache.log4j.Logger;

/**
 * 日志输出到远程日志平台
 * */
public class AppLog {
	private static Logger logger = Logger.getLogger(AppLog.class);
	
	/**
	 * 错误
	 * */
	public static void error(Object message,Throwable t){
		logger.error(message,t);
		//执行异步线程请求
		new Thread(new MyThreadTask(message, t, "ERROR")).start();//输出到远程日志平台
	}
	
	/**
	 * 告警
	 * */
	public static void infoWarn(Object message){
		logger.info(message);
		//执行异步线程请求
		new Thread(new MyThreadTask(message, "INFO")).start();//输出到远程日志平台
	}
	
	/**
	 * 告警
	 * */
	public static void infoWarn(Object message,String title){
		// Passing the title makes the remote request carry an extra title parameter.
		logger.info(message);
		//执行异步线程请求
		new Thread(new MyThreadTask(message, "INFO",title)).start();//输出到远程日志平台
	}
	
	/**
	 * 记录日志
	 * */
	public static void info(Object message){
		logger.info(message);
		//执行异步线程请求
		new Thread(new MyThreadTask(message, "LOG")).start();//输出到远程日志平台
	}
}
