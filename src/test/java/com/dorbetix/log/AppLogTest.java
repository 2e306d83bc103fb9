/*
 * Tests AppLog end to end. A local HTTP server listens at the configured log URL, parses each form
 * POST into a map and queues it. Each test makes a log call, then takes the next queued form with
 * next(), which waits up to five seconds. It then checks the category, appKey, title and content.
 * All tests share the queue, so a form left unread could be picked up by a later test.
 */
package com.dorbetix.log;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class AppLogTest {
	/**
	 * Holds spaces, '&', '=' and non-ASCII text, so the tests check that the form is encoded and
	 * decoded intact.
	 */
	static final String MESSAGE="a=1 & b=2 日志";
	static BlockingQueue<Map<String,String>> posts=new LinkedBlockingQueue<>();
	static HttpServer server;

	@BeforeClass
	public static void start() throws Exception {
		URL url=new URL(PropertiesUtil.getUrl());
		server=HttpServer.create(new InetSocketAddress(url.getHost(),url.getPort()),0);
		server.createContext(url.getPath(),ex->{
			Map<String,String> form=new HashMap<>();
			// Because \A matches only at the start of input, next() returns the whole body as one
			// token. Splitting pairs on the raw '&' works because an encoded value carries '&' as
			// %26.
			for(String pair:new Scanner(ex.getRequestBody(),"UTF-8").useDelimiter("\\A").next().split("&")){
				String[] kv=pair.split("=",2);
				form.put(kv[0],URLDecoder.decode(kv[1],"UTF-8"));
			}
			posts.add(form);
			ex.sendResponseHeaders(200,-1);
			ex.close();
		});
		server.start();
	}

	@AfterClass
	public static void stop(){
		server.stop(0);
	}

	static Map<String,String> next() throws Exception {
		Map<String,String> form=posts.poll(5,TimeUnit.SECONDS);
		assertNotNull("nothing posted",form);
		return form;
	}

	@Test
	public void infoPostsLog() throws Exception {
		AppLog.info(MESSAGE);
		Map<String,String> form=next();
		assertEquals("LOG",form.get("category"));
		assertEquals(PropertiesUtil.getAppKey(),form.get("appKey"));
		assertEquals(MESSAGE,form.get("content"));
	}

	@Test
	public void nothingPostedWithoutExceptionFlag() throws Exception {
		Field flag=PropertiesUtil.class.getDeclaredField("exceptionFlag");
		flag.setAccessible(true);
		Object old=flag.get(null);
		// The test expects nothing to be posted while this private flag is null. The old value is
		// restored in finally so that later tests still post.
		flag.set(null,null);
		try {
			new MyThreadTask(MESSAGE,"LOG").run();
		}finally{
			flag.set(null,old);
		}
		assertTrue(posts.isEmpty());
	}

	@Test
	public void infoWarnPostsInfoWithoutTitle() throws Exception {
		AppLog.infoWarn(MESSAGE);
		Map<String,String> form=next();
		assertEquals("INFO",form.get("category"));
		assertFalse(form.containsKey("title"));
	}

	@Test
	public void infoWarnPostsTitleOnlyWhenNotEmpty() throws Exception {
		AppLog.infoWarn(MESSAGE,"标题 & x");
		Map<String,String> form=next();
		assertEquals("INFO",form.get("category"));
		assertEquals("标题 & x",form.get("title"));
		AppLog.infoWarn(MESSAGE,"");
		assertFalse(next().containsKey("title"));
	}

	@Test
	public void errorPostsMessageAndStackTrace() throws Exception {
		Exception e=new IllegalStateException("boom");
		AppLog.error(MESSAGE,e);
		StringWriter trace=new StringWriter();
		e.printStackTrace(new PrintWriter(trace));
		Map<String,String> form=next();
		assertEquals("ERROR",form.get("category"));
		assertEquals(MESSAGE+"\n"+trace,form.get("content"));
	}
}
