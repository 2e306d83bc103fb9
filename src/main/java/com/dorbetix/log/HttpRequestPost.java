/*
 * Sends one form-encoded POST, writing the body as UTF-8 and then reading the response to its end.
 * Any failure is printed, not thrown, including an error status that getInputStream raises.
 */
package com.dorbetix.log;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpRequestPost {
	/** POSTs the already encoded form params to url; a failure is printed, not thrown. */
	public static void sentPost(String url,String params){
		try {
			HttpURLConnection conn=(HttpURLConnection)new URL(url).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
			OutputStream out=conn.getOutputStream();
			out.write(params.getBytes("UTF-8"));
			out.close();
			InputStream in=conn.getInputStream();
			while(in.read()!=-1);
			in.close();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
